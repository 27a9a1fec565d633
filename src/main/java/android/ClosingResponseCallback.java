/*
 * Delivers an OkHttp response body to an ApiClient.ResultListener and closes the Response on each
 * exit path. Both callbacks start with a cancellation test passed through JniBridge.ji, and a call
 * that tests as canceled is dropped without notifying the listener. onResponse reads the body and
 * routes it to a result or a status-code failure. It then closes the response on one of three
 * paths, each gated by a non-null return from JniBridge.jo; a throwable raised midway closes the
 * response and is rethrown.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ClosingResponseCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public ClosingResponseCallback(ApiClient apiClient, ApiClient.ResultListener callback) {
        this.callback = callback;
        Objects.requireNonNull(apiClient);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // When the canceled flag passed through JniBridge.ji yields non-zero, the failure is
        // dropped and the listener is not told.
        if (JniBridge.ji(call.isCanceled() ? 1 : 0, -1897701096, 1218448885, 869981744) != 0) {
            return;
        }
        ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{}, 1508557836));
    }

    @Override
    public void onResponse(Call call, Response response) {
        boolean canceled;
        // Starts at 0 because the canceled path never assigns it; the canceled branch below is
        // tested first, so that value is not consulted then.
        int success = 0;
        // canceled has no initializer; the catch always rethrows, so the code after the try runs
        // only once canceled has been assigned.
        try {
            canceled = JniBridge.ji(call.isCanceled() ? 1 : 0, 204926416, 2131635139, -2036239154) != 0;
            if (!canceled) {
                String body = ApiClient.bodyString(response);
                success = JniBridge.ji(response.isSuccessful() ? 1 : 0, 82271617, -1078729109, 1322060087);
                if (success == 0) {
                    ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{61279, 22055, 40208, 51731, 2816}, 1508557836) + response.code());
                } else {
                    ApiClient.deliverResult(callback, body, StringEncrypt.r(new int[]{}, 1508557836));
                }
            }
        } catch (Throwable e) {
            // Close the response and keep a failing close as a suppressed exception
            if (JniBridge.jo(response, -1602465582, -805173969, -2048399584) != null) {
                try {
                    response.close();
                } catch (Throwable closeError) {
                    // A close failure is attached to the original error instead of replacing it,
                    // so the first cause stays the one thrown.
                    e.addSuppressed(closeError);
                }
            }
            // The original error is rethrown after the close attempt, so OkHttp sees the real
            // cause.
            throw e;
        }
        // Each exit path closes the response behind its own native check
        if (canceled) {
            if (JniBridge.jo(response, 1999289987, -1562162188, 542132138) != null) {
                response.close();
            }
        } else if (success == 0) {
            if (JniBridge.jo(response, 188611875, -425211610, 402884312) != null) {
                response.close();
            }
        } else {
            if (JniBridge.jo(response, 992582841, 347956097, -636662299) != null) {
                response.close();
            }
        }
    }
}
