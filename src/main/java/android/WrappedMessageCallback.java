/*
 * Delivers an OkHttp call to the listener in callback, with a native check from JniBridge.x
 * guarding only the transport-error path. A check result of 0 lets that error reach deliverFailure
 * with a fixed text. Other results go to a guard helper, and the listener hears nothing.
 * onResponse runs without a check: it sends a success as prefix, body and suffix through
 * deliverResult, or a non-success status as a failure carrying its code.
 */
package android;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WrappedMessageCallback implements Callback {
    public final ApiClient.ResultListener callback;

    public WrappedMessageCallback(ApiClient client, ApiClient.ResultListener listener) {
        this.callback = listener;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        int x = JniBridge.x(-1209240063);
        // 1 goes to RuntimeThrower, 2 to StateTwoHandler and 3 to UnsupportedHelper, and any other
        // non-zero value goes to NonInstantiable.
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
            ApiClient.deliverFailure(this.callback, AppSettings.maxCacheSize, StringEncrypt.r(new int[0], -1170701874));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body = ApiClient.bodyString(response);
        if (JniBridge.ji(response.isSuccessful() ? 1 : 0, -2024356361, -1411279759, -651238565) == 0) {
            ApiClient.ResultListener listener = this.callback;
            StringBuilder sb = new StringBuilder();
            // For example, a 503 reply gives this prefix followed by 503.
            sb.append(StringEncrypt.r(new int[]{40561, 9993, 60478, 47933, 31278}, -1170701874));
            sb.append(response.code());
            ApiClient.deliverFailure(listener, AppSettings.maxCacheSize, sb.toString());
            return;
        }
        // The body is wrapped as read, so an empty body still yields prefix plus suffix.
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringEncrypt.r(new int[]{40514, 10111, 60430, 47884, 31354, 10818, 54432, 40052}, -1170701874));
        sb2.append(body);
        sb2.append(StringEncrypt.r(new int[]{40516}, -1170701874));
        ApiClient.deliverResult(this.callback, sb2.toString(), StringEncrypt.r(new int[0], -1170701874));
    }
}
