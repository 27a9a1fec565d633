/*
 * Reports an OkHttp call to the listener in callback and passes 0 as the second argument of
 * deliverFailure instead of AppSettings.maxCacheSize. A native check from JniBridge.x1 gates
 * onResponse: 0 continues to status handling, and other values go to a guard helper. Past the
 * check, a non-success status becomes a failure carrying the status code, and a success delivers
 * the body unchanged. Transport errors are reported without any check.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ZeroCodeCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public ZeroCodeCallback(ApiClient client, ApiClient.ResultListener listener) {
        this.callback = listener;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        ApiClient.deliverFailure(this.callback, 0, StringEncrypt.r(new int[0], 1221179589));
    }

    @Override
    public void onResponse(Call call, Response response) {
        int x1 = JniBridge.x1(-2013294391);
        // 1 goes to RuntimeThrower, 2 to StateTwoHandler and 3 to UnsupportedHelper, and other
        // non-zero values go to NonInstantiable. The listener gets nothing from these branches.
        if (x1 != 0) {
            if (x1 != 1) {
                if (x1 != 2) {
                    if (x1 != 3) {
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
            String body = ApiClient.bodyString(response);
            if (JniBridge.ji(response.isSuccessful() ? 1 : 0, 324916165, 1232241809, -1346968183) == 0) {
                ApiClient.ResultListener listener = this.callback;
                StringBuilder sb = new StringBuilder();
                // For example, a 404 reply gives this prefix followed by 404, sent with 0 as the
                // second argument.
                sb.append(StringEncrypt.r(new int[]{29768, 52528, 1543, 20740, 36887}, 1221179589));
                sb.append(response.code());
                ApiClient.deliverFailure(listener, 0, sb.toString());
                return;
            }
            ApiClient.deliverResult(this.callback, body, StringEncrypt.r(new int[0], 1221179589));
        }
    }
}
