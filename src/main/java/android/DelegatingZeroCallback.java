/*
 * Reports a transport error to the listener in callback through deliverFailure with a fixed text.
 * Every completed response is passed on, with the stored client and listener, to
 * ApiClient.handleResponse.
 */
package android;

import com.video.app.utils.StringEncrypt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DelegatingZeroCallback implements Callback {
    public final ApiClient.ResultListener callback;
    public final ApiClient apiClient;

    public DelegatingZeroCallback(ApiClient client, ApiClient.ResultListener listener) {
        this.callback = listener;
        this.apiClient = client;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        ApiClient.deliverFailure(this.callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[0], -1073974138));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // This class reads neither the status nor the body; handleResponse decides what the
        // listener receives.
        ApiClient.handleResponse(this.apiClient, response, this.callback);
    }
}
