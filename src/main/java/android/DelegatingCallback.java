/*
 * Forwards a completed OkHttp response to ApiClient.handleResponse along with the stored client
 * and listener. A transport error is reported here, through deliverFailure with a fixed message.
 */
package android;

import com.video.app.utils.StringEncrypt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DelegatingCallback implements Callback {
    public final ApiClient.ResultListener callback;
    public final ApiClient apiClient;

    public DelegatingCallback(ApiClient client, ApiClient.ResultListener listener) {
        this.callback = listener;
        this.apiClient = client;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        ApiClient.deliverFailure(this.callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[0], 94505786));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Status checks and body handling belong to handleResponse, which is why this class keeps
        // the client reference as well as the listener.
        ApiClient.handleResponse(this.apiClient, response, this.callback);
    }
}
