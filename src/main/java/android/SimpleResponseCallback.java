/*
 * Relays an OkHttp outcome to an ApiClient.ResultListener with no guard dispatch. A transport
 * error becomes a failure with a fixed text. A response becomes its unchanged body, or a failure
 * ending in the status code when the JniBridge.ji success check returns 0.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SimpleResponseCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public SimpleResponseCallback(ApiClient apiClient, ApiClient.ResultListener callback) {
        this.callback = callback;
        Objects.requireNonNull(apiClient);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{}, -1665679358));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Read before the status check, so error responses have their body consumed even though it
        // is discarded.
        String body = ApiClient.bodyString(response);
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, 1277838210, -1302955902, 199592413) == 0) {
            ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{11620, 37916, 24363, 2088, 51515}, -1665679358) + response.code());
        } else {
            ApiClient.deliverResult(callback, body, StringEncrypt.r(new int[]{}, -1665679358));
        }
    }
}
