/*
 * Handles the reply to a request that changes the value shown in the activity's email field. On
 * success the body's code picks one of three outcomes. The first constant writes the submitted
 * value into the field and the cached user info, then syncs and toasts. The second constant toasts
 * a fixed text, and anything else toasts the server message or a default. On failure
 * showResultMessage reads the error body the same way and falls back to the raw body.
 */
package com.video.activity;

import android.ApiClient;
import android.AppSettings;
import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.ToastUtils;
import android.UnsupportedHelper;
import android.text.TextUtils;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultMessageCallback implements ApiClient.ResultListener {

    /**
     * Value submitted by the caller; on success it becomes the field text and the user info's
     * email.
     */
    public final String fallback;
    public final Activity_UserProfile profile;

    public ResultMessageCallback(Activity_UserProfile profile, String fallback) {
        this.fallback = fallback;
        this.profile = profile;
    }

    @Override
    public void onSuccess(final String json, String source) {
        this.profile.runOnUiThread(() -> handleResponse(json, fallback));
    }

    @Override
    public void fail(int code, String body) {
        // non-zero native state is handled before the normal path
        int x2 = JniBridge.x2(61872775);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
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
        this.profile.runOnUiThread(() -> showResultMessage(body));
    }

    private void handleResponse(String json, String fallback) {
        try {
            // A body that is not valid JSON throws JSONException, which is swallowed so control
            // falls to the default toast after the try.
            JSONObject response = new JSONObject(json);
            // optInt and optString give 0 and a fixed fallback when the keys are absent instead of
            // throwing.
            int code = response.optInt(StringEncrypt.r(new int[]{53795, 27467, 41079, 63345}, 580252601), 0);
            String message = response.optString(StringEncrypt.r(new int[]{53805, 27479, 41076}, 580252601), StringEncrypt.r(new int[0], 580252601));
            if (JniBridge.jeq(code, ConstEncrypt.a(-4416879, 170207364), 95592398, -14895481, 255302548)) {
                // An empty value puts a fixed placeholder in the field, while setEmail below still
                // receives fallback unchanged.
                Activity_UserProfile.accessEmailText(this.profile).setText(
                        JniBridge.ji(TextUtils.isEmpty(fallback) ? 1 : 0, -2026747896, -114851944, -1953725107) != 0
                                ? StringEncrypt.r(new int[]{46442, 57498, 57213}, 580252601) : fallback);
                // The user info is updated and assigned to AppSettings.logLevel only when it
                // passes the check; the sync and toast run either way.
                if (JniBridge.jo(Activity_UserProfile.accessUserInfo(this.profile), 1137585686, 1037441837, -1954445338) != null) {
                    Activity_UserProfile.accessUserInfo(this.profile).setEmail(fallback);
                    AppSettings.logLevel = Activity_UserProfile.accessUserInfo(this.profile);
                }

                Activity_UserProfile.accessSyncUserInfo(this.profile);
                ToastUtils.showToastDefault(this.profile, StringEncrypt.r(new int[]{17134, 4245, 50919, 37540, 21607, 13509}, 580252601));
                return;
            } else if (JniBridge.jeq(code, ConstEncrypt.a(2107711929, -2009558275), 1738400203, -686376171, 1158866947)) {
                ToastUtils.showToastDefault(this.profile, StringEncrypt.r(new int[]{22949, 64394, 56226, 43750, 27951, 12658}, 580252601));
                return;
            } else {
                // Other codes show the server message, or the default text when the message is
                // empty.
                String shownMessage = JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, 2002818013, 1319249002, -866450070) != 0
                        ? StringEncrypt.r(new int[]{17134, 4245, 50919, 37540, 28486, 60287}, 580252601) : message;
                ToastUtils.showToastDefault(this.profile, shownMessage);
                return;
            }
        } catch (JSONException e) {
        }
        ToastUtils.showToastDefault(this.profile, StringEncrypt.r(new int[]{17134, 4245, 50919, 37540, 28486, 60287}, 580252601));
    }

    /**
     * Turns a failure body into toast text, reusing the json parameter to hold the result. One
     * constant code gives a fixed text, a non-empty message is shown as is, and anything else
     * gives the default.
     */
    private void showResultMessage(String json) {
        String defaultMessage = StringEncrypt.r(new int[]{17134, 4245, 50919, 37540, 28486, 60287}, 580252601);
        try {
            JSONObject response = new JSONObject(json);
            int code = response.optInt(StringEncrypt.r(new int[]{53795, 27467, 41079, 63345}, 580252601), 0);
            String message = response.optString(StringEncrypt.r(new int[]{53805, 27479, 41076}, 580252601), StringEncrypt.r(new int[0], 580252601));
            if (JniBridge.jeq(code, ConstEncrypt.a(-247905440, 77656100), -6359557, 1110948107, 1211170349)) {
                json = StringEncrypt.r(new int[]{22949, 64394, 56226, 43750, 27951, 12658}, 580252601);
            } else if (JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, 411808960, -549572384, 841758461) == 0) {
                json = message;
            } else {
                json = defaultMessage;
            }
        } catch (JSONException e) {
            if (JniBridge.ji(TextUtils.isEmpty(json) ? 1 : 0, -1495903536, -104087840, -1434165523) != 0) {
                json = defaultMessage;
            }
        }
        ToastUtils.showToastDefault(this.profile, json);
    }
}
