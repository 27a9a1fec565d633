/*
 * Passes an OkHttp outcome to the listener in callback. A transport error and a non-success status
 * each reach deliverFailure with their own fixed text, and a success reaches deliverResult with
 * the body unchanged.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PlainErrorCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public PlainErrorCallback(ApiClient client, ApiClient.ResultListener listener) {
        this.callback = listener;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // The failure text comes from a six-value StringEncrypt.r array and includes nothing from
        // the IOException.
        ApiClient.deliverFailure(this.callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{5050, 43859, 37222, 10778, 53741, 21972}, 1765547010));
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body = ApiClient.bodyString(response);
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, 1208941630, -609048893, 1713760288) == 0) {
            ApiClient.ResultListener listener = this.callback;
            StringBuilder sb = new StringBuilder();
            // For example, status 429 gives this prefix followed by 429.
            sb.append(StringEncrypt.r(new int[]{27811, 54747, 7916, 18927, 35068}, 1765547010));
            sb.append(response.code());
            ApiClient.deliverFailure(listener, AppSettings.maxCacheSize, sb.toString());
            return;
        }
        ApiClient.deliverResult(this.callback, body, StringEncrypt.r(new int[0], 1765547010));
    }
}
