/*
 * Handles a request whose JSON reply carries a numeric code and a message, reporting the outcome
 * as a toast on the UI thread. onSuccess runs a native-state dispatch first and posts
 * handleJsonResponse only when the state is zero. fail posts showMessage, which does its own
 * dispatch there. handleJsonResponse parses the body with Gson into a map and compares the code
 * with a fixed constant. It then shows either a fixed success text or the server message.
 */
package com.video.activity;

import android.ApiClient;
import android.Logger2;
import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.ToastUtils;
import android.UnsupportedHelper;

import com.google.gson.Gson;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.Map;

public class JsonResponseCallback implements ApiClient.ResultListener {

    public final Activity_UserProfile profile;
    public JsonResponseCallback(Activity_UserProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onSuccess(final String json, String extra) {
        // non-zero native state is handled before the normal path
        int x1 = JniBridge.x1(-714846776);
        if (x1 != 0) {
            if (x1 != 1) {
                if (x1 != 2) {
                    if (x1 != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        // Parsing and toasting are posted to the UI thread because the toast uses the activity.
        this.profile.runOnUiThread(() -> handleJsonResponse(json));
    }

    @Override
    public void fail(int code, String message) {
        this.profile.runOnUiThread(() -> showMessage(message));
    }

    private void showMessage(String message) {
        // non-zero native state is handled before the normal path
        int x1 = JniBridge.x1(-1427069487);
        if (x1 != 0) {
            if (x1 != 1) {
                if (x1 != 2) {
                    if (x1 != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        // The checks on message and on its emptiness choose between a fixed text and the message
        // itself.
        ToastUtils.showToastDefault(
                this.profile,
                JniBridge.jo(message, 728004621, -85172604, 605131860) == null
                        || JniBridge.ji(message.isEmpty() ? 1 : 0, -1679866043, -1933185847, -494724783) != 0
                        ? StringEncrypt.r(new int[]{34539, 51389, 9322, 42873}, -115827281) : message
        );
    }

    /**
     * Any exception from Gson, such as malformed JSON, is logged with its message and ends in the
     * fixed toast.
     */
    private void handleJsonResponse(String response) {
        boolean success = false;
        try {
            Map stringObjectMap = new Gson().fromJson(response, new JsonResponseTypeToken(this).getType());
            if (JniBridge.jo(stringObjectMap, 494965920, 188265793, -484338884) != null) {
                Object codeValue = stringObjectMap.get(StringEncrypt.r(new int[]{3947, 46595, 32063, 10809}, -115827281));
                // A code that is not a Number counts as 0. Gson reads JSON numbers in an Object
                // map as Double, so intValue truncates, e.g. 200.0 gives 200.
                int code = JniBridge.ji(JniBridge.i(codeValue, Number.class) ? 1 : 0, -1310794379, 722492437, 1867985853) != 0
                        ? ((Number) codeValue).intValue() : 0;
                Object messageValue = stringObjectMap.get(StringEncrypt.r(new int[]{3941, 46623, 32060}, -115827281));
                // toString gives the text of the value, so a numeric message such as 5 would show
                // as 5.0; a value failing the check uses a fixed fallback.
                String message = JniBridge.jo(messageValue, 145536641, 1056366856, -1010571948) != null
                        ? messageValue.toString() : StringEncrypt.r(new int[0], -115827281);
                // success is set only when code matches the constant; the flag then picks between
                // the success toast and the message toast.
                if (JniBridge.jeq(code, ConstEncrypt.a(179162664, -13337539), 401892885, -241972071, 335419473)) {
                    success = true;
                }
                if (success) {
                    ToastUtils.showToastDefault(this.profile, StringEncrypt.r(new int[]{34539, 51389, 8011, 30915}, -115827281));
                    return;
                }
                // Any other code shows the server message, or the fixed text when the emptiness
                // check selects it.
                ToastUtils.showToastDefault(
                        this.profile,
                        JniBridge.ji(message.isEmpty() ? 1 : 0, -1216160077, 982613547, 2022314565) != 0
                                ? StringEncrypt.r(new int[]{34539, 51389, 9322, 42873}, -115827281) : message
                );
                return;
            }
            // Reached when the parsed map fails its check; Gson returns null for an empty body.
            ToastUtils.showToastDefault(
                    this.profile,
                    StringEncrypt.r(new int[]{34539, 51389, 9322, 42873}, -115827281)
            );
            return;
        } catch (Exception e) {
            Logger2.error(StringEncrypt.r(new int[]{34539, 53756, 62648, 21645, 38380, 56462, 7298, 32858, 51055, 41009}, -115827281) + e.getMessage());
            ToastUtils.showToastDefault(this.profile, StringEncrypt.r(new int[]{34539, 51389, 9322, 42873}, -115827281));
        }
    }
}
