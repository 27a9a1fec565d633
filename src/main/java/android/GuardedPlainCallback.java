/*
 * Reports an OkHttp call to the listener in callback, with each callback gated by its own native
 * check: JniBridge.x2 on failure and JniBridge.x on response. Only a result of 0 lets a callback
 * reach ApiClient. Other results hand control to a guard helper, and this class delivers nothing
 * in that case. Past the gate, failures and non-success statuses go to deliverFailure, and a
 * success passes the raw body to deliverResult.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class GuardedPlainCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public GuardedPlainCallback(ApiClient client, ApiClient.ResultListener listener) {
        this.callback = listener;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        int x2 = JniBridge.x2(420536440);
        // 1 goes to RuntimeThrower, 2 to StateTwoHandler and 3 to UnsupportedHelper, and other
        // non-zero values go to NonInstantiable.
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
            ApiClient.deliverFailure(this.callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[]{37850, 11059, 4358, 43642, 20877, 54708}, -226636127));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        int x = JniBridge.x(-1416144025);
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
            // The body is read before the status test, so it is fetched even when the reply is
            // then reported as a failure.
            String body = ApiClient.bodyString(response);
            if (JniBridge.ji(response.isSuccessful() ? 1 : 0, -597994476, 1261005485, 1659604068) == 0) {
                ApiClient.ResultListener listener = this.callback;
                StringBuilder sb = new StringBuilder();
                // For example, a 403 reply produces this prefix followed by 403.
                sb.append(StringEncrypt.r(new int[]{60611, 21947, 40588, 51599, 2204}, -226636127));
                sb.append(response.code());
                ApiClient.deliverFailure(listener, AppSettings.maxCacheSize, sb.toString());
                return;
            }
            ApiClient.deliverResult(this.callback, body, StringEncrypt.r(new int[0], -226636127));
        }
    }
}
