/*
 * Turns an OkHttp call's outcome into listener notifications with no guard dispatch. A transport
 * error is delivered as a failure carrying the exception message, or a fallback string when the
 * JniBridge.jo check on that message returns null. A response's body is read first and then
 * delivered as a result, or dropped in favour of a failure message ending in the status code when
 * the success check returns 0.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Delivers the exception message on failure (HTTP body on success)
 */
public class MessageFailureCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public MessageFailureCallback(ApiClient apiClient, ApiClient.ResultListener callback) {
        this.callback = callback;
        Objects.requireNonNull(apiClient);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        String err = JniBridge.jo(e.getMessage(), 1004851977, 1937779912, -1107473124) != null ? e.getMessage() : StringEncrypt.r(new int[]{23419, 58258, 56718, 27964, 39212, 7445}, 93265772);
        ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, err);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Read before the status test, so error responses have their body consumed even though it
        // is discarded.
        String body = ApiClient.bodyString(response);
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, -1440778010, -823779044, -1855919321) == 0) {
            ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{17191, 53231, 17, 37991, 19442, 36874, 28337}, 93265772) + response.code());
        } else {
            ApiClient.deliverResult(callback, body, StringEncrypt.r(new int[]{}, 93265772));
        }
    }
}
