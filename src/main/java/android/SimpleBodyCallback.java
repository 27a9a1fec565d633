/*
 * Relays an OkHttp result to the listener in callback through ApiClient. Failures of either kind
 * go to deliverFailure with AppSettings.maxCacheSize as the second argument, and successes go to
 * deliverResult with the raw body.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SimpleBodyCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public SimpleBodyCallback(ApiClient client, ApiClient.ResultListener listener) {
        this.callback = listener;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        ApiClient.deliverFailure(this.callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[0], 975928937));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is read ahead of the status test, so it is fetched on both branches, though
        // only a success delivers it.
        String body = ApiClient.bodyString(response);
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, 34664329, 1269037541, -1138056015) == 0) {
            ApiClient.ResultListener listener = this.callback;
            StringBuilder sb = new StringBuilder();
            // For example, a 404 reply produces this prefix followed by 404.
            sb.append(StringEncrypt.r(new int[]{7660, 42132, 28579, 14496, 63923}, 975928937));
            sb.append(response.code());
            ApiClient.deliverFailure(listener, AppSettings.maxCacheSize, sb.toString());
            return;
        }
        ApiClient.deliverResult(this.callback, body, StringEncrypt.r(new int[0], 975928937));
    }
}
