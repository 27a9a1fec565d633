/*
 * Delivers a response body as read to an ApiClient.ResultListener and logs it to DebugLog first;
 * no decryption step takes place. Both callbacks start with a guard dispatch that returns early on
 * a non-zero state, JniBridge.x in onFailure and JniBridge.x1 in onResponse. A successful status
 * logs and delivers the body, and a 0 success result delivers a failure ending in the status code.
 * Any exception is logged with its message and reported as a fixed failure text.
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
 * Logs the response body before delivering it
 */
public class LoggingDecryptCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public LoggingDecryptCallback(ApiClient apiClient, ApiClient.ResultListener callback) {
        this.callback = callback;
        Objects.requireNonNull(apiClient);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Native check: a non-zero state diverts to a guard handler
        int state = JniBridge.x(1875372074);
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
        ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{57188, 26509, 23992, 59076, 7475, 39178}, 348884578));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Native check: a non-zero state diverts to a guard handler
        int state = JniBridge.x1(-1355559907);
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
        // The try covers reading the body, the status check, logging and delivery, so an exception
        // from any of them, deliverResult included, is handled by the catch below.
        try {
            String body = ApiClient.bodyString(response);
            if (JniBridge.ji(response.isSuccessful() ? 1 : 0, 1260018304, -2043863682, 950990115) == 0) {
                ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{41085, 6405, 53810, 34097, 17442}, 348884578) + response.code());
            } else {
                // Logged only on the success path and before delivery, so the body reaches the log
                // even when deliverResult throws.
                DebugLog.log(StringEncrypt.r(new int[]{41042, 6452, 53778, 34098, 17514, 5198, 60156, 41511, 26660, 3909, 51647, 33768, 13823, 30492, 42380, 64139, 12526, 30850}, 348884578) + body);
                ApiClient.deliverResult(callback, body, StringEncrypt.r(new int[]{}, 348884578));
            }
        } catch (Exception e) {
            // e.getMessage() may be null; string concatenation then appends the text null instead
            // of failing.
            DebugLog.log(StringEncrypt.r(new int[]{41042, 6452, 53778, 34098, 17514, 5198, 60156, 41511, 26660, 3909, 51647, 33768, 13823, 30493, 42399, 64141, 12512, 30925, 65190, 14980}, 348884578) + e.getMessage());
            // This uses a different StringEncrypt.r array from the other failure paths, so
            // exceptions reach the listener with a separate message.
            ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{10710, 32449, 35671, 2116}, 348884578));
        }
    }
}
