/*
 * Reports an OkHttp outcome to an ApiClient.ResultListener and passes the real HTTP status as the
 * failure code for unsuccessful responses. onFailure runs the JniBridge.x guard dispatch first and
 * otherwise delivers a failure coded with AppSettings.maxCacheSize. onResponse has no guard: it
 * reads the body and delivers it, or a status failure when the success check returns 0.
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
 * Delivers result with HTTP status code on failure, body on success
 */
public class StatusCodeCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public StatusCodeCallback(ApiClient apiClient, ApiClient.ResultListener callback) {
        this.callback = callback;
        Objects.requireNonNull(apiClient);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Native check: a non-zero state diverts to a guard handler
        int state = JniBridge.x(918561836);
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
        ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{}, 2034275974));
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body = ApiClient.bodyString(response);
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, 253770621, 836026250, -882035158) == 0) {
            // Here the first deliverFailure argument is response.code(), unlike in the sibling
            // callbacks, so a 403 response reports 403 both as the code and at the end of the
            // message.
            ApiClient.deliverFailure(callback, response.code(), StringEncrypt.r(new int[]{25517, 56021, 4578, 18145, 34802}, 2034275974) + response.code());
        } else {
            ApiClient.deliverResult(callback, body, StringEncrypt.r(new int[]{}, 2034275974));
        }
    }
}
