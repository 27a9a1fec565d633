/*
 * Gates both OkHttp callbacks with native checks, JniBridge.x1 on failure and JniBridge.x on
 * response, and the listener in callback hears something only when the check returns 0. A
 * transport error then becomes a fixed-text deliverFailure, and a non-success status becomes a
 * failure carrying the status code. A success wraps the body between a fixed prefix and suffix
 * before deliverResult. A non-zero check result routes to a guard helper instead.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class GuardedWrappedCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public GuardedWrappedCallback(ApiClient client, ApiClient.ResultListener listener) {
        this.callback = listener;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        int x1 = JniBridge.x1(-1219825439);
        // 1 maps to RuntimeThrower, 2 to StateTwoHandler and 3 to UnsupportedHelper, and any other
        // non-zero value maps to NonInstantiable.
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
            ApiClient.deliverFailure(this.callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[0], 2006529135));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        int x = JniBridge.x(1710584547);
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
            String body = ApiClient.bodyString(response);
            if (JniBridge.ji(response.isSuccessful() ? 1 : 0, 1953869501, 854808998, -1289796154) == 0) {
                ApiClient.ResultListener listener = this.callback;
                StringBuilder sb = new StringBuilder();
                // For example, status 502 gives this prefix followed by 502.
                sb.append(StringEncrypt.r(new int[]{14885, 33629, 18538, 8041, 56954}, 2006529135));
                sb.append(response.code());
                ApiClient.deliverFailure(listener, AppSettings.maxCacheSize, sb.toString());
                return;
            }
            // The listener receives prefix, body and suffix rather than the raw body, so an empty
            // body still yields the prefix and suffix joined together.
            StringBuilder sb2 = new StringBuilder();
            sb2.append(StringEncrypt.r(new int[]{14870, 33579, 18522, 8024, 56878, 36374, 28916, 14368}, 2006529135));
            sb2.append(body);
            sb2.append(StringEncrypt.r(new int[]{14864}, 2006529135));
            ApiClient.deliverResult(this.callback, sb2.toString(), StringEncrypt.r(new int[0], 2006529135));
        }
    }
}
