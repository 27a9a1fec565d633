/*
 * Relays an OkHttp call's outcome to an ApiClient.ResultListener without changing the body.
 * Transport failures first pass through JniBridge.x1: a non-zero state dispatches to a guard
 * handler and stops, while zero delivers a failure. A received response has its body read before
 * the status is checked, then goes out as a result or, when the success check returns 0, as a
 * failure whose message ends with the HTTP status code.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BasicResponseCallback implements Callback {
    public final ApiClient.ResultListener callback;

    /**
     * The client is only null-checked and not kept.
     */
    public BasicResponseCallback(ApiClient apiClient, ApiClient.ResultListener callback) {
        this.callback = callback;
        Objects.requireNonNull(apiClient);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Native check: a non-zero state diverts to a guard handler
        int state = JniBridge.x1(-207831411);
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
        ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{}, 579003937));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is read even for unsuccessful responses, so it is consumed on both paths.
        String body = ApiClient.bodyString(response);
        // response.isSuccessful() is encoded as 1 or 0 and passed with three constants to
        // JniBridge.ji; only a 0 return is treated as failure.
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, -1210674695, -1065727920, -2110428300) == 0) {
            ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{15484, 34052, 20019, 6448, 55331}, 579003937) + response.code());
        } else {
            ApiClient.deliverResult(callback, body, StringEncrypt.r(new int[]{}, 579003937));
        }
    }
}
