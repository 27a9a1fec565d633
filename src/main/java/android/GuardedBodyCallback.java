/*
 * Delivers the outcome of an OkHttp call to the listener in callback, with a native check guarding
 * only the transport-error path. When that check returns 0, the error is reported through
 * deliverFailure; any other value goes to a guard helper instead. onResponse runs without a check:
 * a non-success status becomes a failure with the status code appended, and a success passes the
 * body through unchanged.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class GuardedBodyCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public GuardedBodyCallback(ApiClient client, ApiClient.ResultListener listener) {
        this.callback = listener;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        int x = JniBridge.x(1410281564);
        // 1 goes to RuntimeThrower, 2 to StateTwoHandler and 3 to UnsupportedHelper, and anything
        // else goes to NonInstantiable. None of these branches notifies the listener here.
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        NonInstantiable.throwUnsupported();
                    } else {
                        UnsupportedHelper.fail();
                    }
                } else {
                    StateTwoHandler.handle();
                }
            } else {
                RuntimeThrower.throwRuntime();
            }
        } else {
            ApiClient.deliverFailure(this.callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[0], 685862582));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body = ApiClient.bodyString(response);
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, -490625892, 1819329487, 2066273678) == 0) {
            ApiClient.ResultListener listener = this.callback;
            StringBuilder sb = new StringBuilder();
            sb.append(StringEncrypt.r(new int[]{27195, 54083, 6260, 20343, 36452}, 685862582));
            sb.append(response.code());
            ApiClient.deliverFailure(listener, AppSettings.maxCacheSize, sb.toString());
            return;
        }
        ApiClient.deliverResult(this.callback, body, StringEncrypt.r(new int[0], 685862582));
    }
}
