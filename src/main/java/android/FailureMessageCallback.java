/*
 * Reports an OkHttp call's outcome to an ApiClient.ResultListener, using the IOException's own
 * message for transport errors when the check on it allows. onFailure first runs the JniBridge.x2
 * guard dispatch and returns on any non-zero state. onResponse reads the body before the status
 * check and delivers either the body or a failure message ending in the HTTP status code.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FailureMessageCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public FailureMessageCallback(ApiClient apiClient, ApiClient.ResultListener callback) {
        this.callback = callback;
        Objects.requireNonNull(apiClient);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Native check: a non-zero state diverts to a guard handler
        int state = JniBridge.x2(983044928);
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
        // The message goes to JniBridge.jo; a non-null result selects e.getMessage() itself rather
        // than the jo result, and a null result falls back to a fixed string.
        String err = JniBridge.jo(e.getMessage(), -648798100, 270573355, 1022168474) != null ? e.getMessage() : StringEncrypt.r(new int[]{32024, 50673, 64493, 19295, 48975, 15222}, -801554392);
        ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, err);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Read before the status test, so error responses have their body consumed even though it
        // is discarded.
        String body = ApiClient.bodyString(response);
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, 2067192235, -386808203, 1717480707) == 0) {
            ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{25924, 59788, 9842, 45572, 28049, 46697, 18642}, -801554392) + response.code());
        } else {
            ApiClient.deliverResult(callback, body, StringEncrypt.r(new int[]{}, -801554392));
        }
    }
}
