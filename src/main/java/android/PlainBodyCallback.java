/*
 * Maps an OkHttp result onto ApiClient for the listener in callback. A transport error sends a
 * fixed text to deliverFailure together with AppSettings.maxCacheSize, and responses are split on
 * their success flag.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PlainBodyCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public PlainBodyCallback(ApiClient client, ApiClient.ResultListener listener) {
        this.callback = listener;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        ApiClient.deliverFailure(this.callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[0], 639985778));
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body = ApiClient.bodyString(response);
        // A zero result means failure. The text is a fixed prefix with the status code appended,
        // for example the prefix then 500 for a server error, and the method returns before
        // deliverResult. Otherwise the unmodified body is delivered.
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, -1062792678, -1462443348, -1645591957) == 0) {
            ApiClient.ResultListener listener = this.callback;
            StringBuilder sb = new StringBuilder();
            sb.append(StringEncrypt.r(new int[]{5981, 44581, 25874, 12817, 62210}, 639985778));
            sb.append(response.code());
            ApiClient.deliverFailure(listener, AppSettings.maxCacheSize, sb.toString());
            return;
        }
        ApiClient.deliverResult(this.callback, body, StringEncrypt.r(new int[0], 639985778));
    }
}
