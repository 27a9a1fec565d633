/*
 * On a successful response, delivers the body wrapped between two fixed strings to an
 * ApiClient.ResultListener; on an unsuccessful one, a failure message ending in the status code.
 * Transport failures are ignored, so the listener is not notified when the call fails to complete.
 * onResponse begins with a JniBridge.x1 guard dispatch, and a non-zero state runs a guard handler
 * and returns before the body is read.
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
 * Wraps the body in fixed strings on success; reports the status code otherwise
 */
public class ResponseCodeCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public ResponseCodeCallback(ApiClient apiClient, ApiClient.ResultListener callback) {
        this.callback = callback;
        Objects.requireNonNull(apiClient);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Failures are ignored
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Native check: a non-zero state diverts to a guard handler
        int state = JniBridge.x1(-10966252);
        if (state != 0) {
            if (state == 1) {
                GuardBranchOne.trigger();
            } else if (state == 2) {
                GuardBranchTwo.trigger();
            } else if (state == 3) {
                GuardBranchThree.trigger();
            } else {
                GuardBranchDefault.trigger();
            }
            return;
        }
        // Read before the status check, so the body is consumed on both branches even though the
        // failure branch drops it.
        final String body = ApiClient.bodyString(response);
        
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, -1129939885, 842504887, 2064143417) == 0) {
            ApiClient.deliverFailure(callback, AppSettings.maxCacheSize,
                    StringEncrypt.r(new int[]{35857, 13673, 65118, 43357, 26702},
                                    865745659)
                            + response.code());
        } else {
            // The result is prefix + body + suffix, so an empty body yields just the two fixed
            // strings joined; the third argument, as in the other deliverResult calls, is
            // StringEncrypt.r of an empty array.
            ApiClient.deliverResult(callback,
                    StringEncrypt.r(new int[]{35874, 13599, 65134, 43372, 26650, 14370, 50880, 36372},
                                    865745659)
                            + body
                            + StringEncrypt.r(new int[]{35876}, 865745659),
                    StringEncrypt.r(new int[]{}, 865745659));
        }
    }
}
