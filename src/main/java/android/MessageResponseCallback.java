/*
 * Maps an OkHttp outcome onto an ApiClient.ResultListener in the same shape as
 * MessageFailureCallback; only the constants handed to JniBridge and StringEncrypt.r differ.
 * Transport errors deliver the exception message when the JniBridge.jo check on it is non-null,
 * and a fallback string otherwise.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MessageResponseCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public MessageResponseCallback(ApiClient apiClient, ApiClient.ResultListener callback) {
        this.callback = callback;
        Objects.requireNonNull(apiClient);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        String err = JniBridge.jo(e.getMessage(), 1004550001, -9351927, 822659237) != null ? e.getMessage() : StringEncrypt.r(new int[]{37273, 10608, 5996, 42974, 21454, 55287}, 1683061661);
        ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, err);
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body = ApiClient.bodyString(response);
        // A 0 return for the success flag sends a failure whose text ends with response.code(), so
        // a 404 response yields the fixed prefix followed by 404; the body read above is
        // discarded.
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, -1380281164, 211558060, 1421818053) == 0) {
            ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{35269, 1293, 51955, 24197, 33040, 23272, 42067}, 1683061661) + response.code());
        } else {
            ApiClient.deliverResult(callback, body, StringEncrypt.r(new int[]{}, 1683061661));
        }
    }
}
