/*
 * Reports an OkHttp call to the listener in callback. A transport error and a non-success status
 * both go through deliverFailure, each with its own fixed text, and a success delivers the raw
 * body through deliverResult.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ErrorBodyCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public ErrorBodyCallback(ApiClient client, ApiClient.ResultListener listener) {
        this.callback = listener;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // The text is the StringEncrypt.r result for a six-value array, and nothing from the
        // IOException is passed on.
        ApiClient.deliverFailure(this.callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{15158, 33759, 47594, 662, 63841, 32088}, -1795079365));
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body = ApiClient.bodyString(response);
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, -295079843, 1621084168, 2070874760) == 0) {
            ApiClient.ResultListener listener = this.callback;
            StringBuilder sb = new StringBuilder();
            // The status code is appended to this prefix, so a 500 reply gives the prefix followed
            // by 500.
            sb.append(StringEncrypt.r(new int[]{17455, 64855, 13920, 24931, 41072}, -1795079365));
            sb.append(response.code());
            ApiClient.deliverFailure(listener, AppSettings.maxCacheSize, sb.toString());
            return;
        }
        ApiClient.deliverResult(this.callback, body, StringEncrypt.r(new int[0], -1795079365));
    }
}
