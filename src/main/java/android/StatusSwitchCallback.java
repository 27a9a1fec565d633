/*
 * Runs only native checks on both OkHttp callbacks. It never reads the response and never notifies
 * a listener, since none is kept. A result of 0 from JniBridge.x1 or JniBridge.x2 makes the
 * callback return with no effect, and other values pass control to a guard helper.
 */
package android;

import com.video.app.utils.JniBridge;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class StatusSwitchCallback implements Callback {
    public StatusSwitchCallback(ApiClient client) {
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // A non-zero native result hands control to one of the guard handlers.
        int x1 = JniBridge.x1(1897764055);
        // 1 goes to RuntimeThrower, 2 to StateTwoHandler and 3 to UnsupportedHelper, and any other
        // non-zero value goes to NonInstantiable.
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
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // This uses the same mapping as onFailure, keyed to JniBridge.x2 instead; a 0 result
        // leaves the response untouched.
        int x2 = JniBridge.x2(-283219627);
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
        }
    }
}
