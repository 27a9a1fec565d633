/*
 * Relays an OkHttp outcome to an ApiClient.ResultListener, with a guard dispatch at the start of
 * both callbacks: JniBridge.x1 before a transport failure is reported and JniBridge.x2 before a
 * response is read. A non-zero state in either runs one of four guard handlers, and the listener
 * is not notified. Past the guard, a transport error becomes a fixed failure text, and a response
 * becomes its body or a status-code failure.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ResponseCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public ResponseCallback(ApiClient apiClient, ApiClient.ResultListener callback) {
        this.callback = callback;
        Objects.requireNonNull(apiClient);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Native check: a non-zero state diverts to a guard handler
        int state = JniBridge.x1(-947279309);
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
        // The code argument is AppSettings.maxCacheSize, the same value every failure in these
        // callbacks passes except the HTTP error branch of StatusCodeCallback.
        ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{1832, 49089, 34292, 16008, 50559, 16710}, -1515462498));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Native check: a non-zero state diverts to a guard handler
        int state = JniBridge.x2(-1422774843);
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
        // The guard returns before this point, so on a non-zero state the response body is never
        // read.
        String body = ApiClient.bodyString(response);
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, -380984570, -1743474802, -2067284395) == 0) {
            // The failure text is a fixed prefix plus response.code(), so a 500 response ends the
            // message with 500.
            ApiClient.deliverFailure(callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{30769, 49481, 2686, 23933, 40046}, -1515462498) + response.code());
        } else {
            ApiClient.deliverResult(callback, body, StringEncrypt.r(new int[]{}, -1515462498));
        }
    }
}
