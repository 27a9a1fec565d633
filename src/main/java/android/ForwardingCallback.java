/*
 * Forwards each received OkHttp response to ApiClient.handleResponse together with the stored
 * client and listener. Transport failures go through the JniBridge.x guard dispatch first: a zero
 * state reports a failure to the listener, and any other state runs a guard handler instead.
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
 * Forwards the response to ApiClient.handleResponse
 */
public class ForwardingCallback implements Callback {
    public final ApiClient.ResultListener callback;
    /**
     * Kept as a field because handleResponse takes the client as its first argument.
     */
    public final ApiClient apiClient;

    public ForwardingCallback(ApiClient apiClient, ApiClient.ResultListener callback) {
        this.callback = callback;
        Objects.requireNonNull(apiClient);
        this.apiClient = apiClient;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Native check: a non-zero state diverts to a guard handler
        int state = JniBridge.x(81096966);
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
        ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{}, -1391600428));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // No status or body handling happens here; handleResponse decides what the listener
        // receives.
        ApiClient.handleResponse(apiClient, response, callback);
    }
}
