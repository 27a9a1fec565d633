/*
 * Handles an OkHttp call for the listener in callback, but onResponse first needs a native check
 * from JniBridge.x2 to return 0. Any other result hands control to a guard helper, and this method
 * then delivers nothing to the listener. Past the check, a non-success status goes to
 * deliverFailure with the status code appended, and a success passes the body to deliverResult.
 * Transport errors go straight to deliverFailure with a fixed text.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CodeCheckCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public CodeCheckCallback(ApiClient client, ApiClient.ResultListener listener) {
        this.callback = listener;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        ApiClient.deliverFailure(this.callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[0], 1850445956));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // 0 continues to normal handling. 1 goes to RuntimeThrower, 2 to StateTwoHandler and 3 to
        // UnsupportedHelper, and any other value goes to NonInstantiable.
        int x2 = JniBridge.x2(-2128879033);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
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
            if (JniBridge.ji(response.isSuccessful() ? 1 : 0, 1327058981, -1564800404, 406579348) == 0) {
                ApiClient.ResultListener listener = this.callback;
                StringBuilder sb = new StringBuilder();
                sb.append(StringEncrypt.r(new int[]{57374, 22886, 37457, 50514, 1089}, 1850445956));
                sb.append(response.code());
                ApiClient.deliverFailure(listener, AppSettings.maxCacheSize, sb.toString());
                return;
            }
            ApiClient.deliverResult(this.callback, body, StringEncrypt.r(new int[0], 1850445956));
        }
    }
}
