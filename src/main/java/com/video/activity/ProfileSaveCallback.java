/*
 * Reports the result of saving a new signature for Activity_UserProfile, and both outcomes run on
 * the UI thread. On success, the signature label and the cached user info are updated, and that
 * object is stored in AppSettings.logLevel before a sync and a toast. On failure, the state
 * returned by JniBridge.x1 decides whether the error toast or another handler runs.
 */
package com.video.activity;

import android.ApiClient;
import android.ToastUtils;
import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.AppSettings;

import android.text.TextUtils;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

public class ProfileSaveCallback implements ApiClient.ResultListener {

    /**
     * The signature captured when the save started; it is applied only after success is reported.
     */
    public final String updatedName;
    public final Activity_UserProfile activity;

    public ProfileSaveCallback(Activity_UserProfile activity, String updatedName) {
        this.updatedName = updatedName;
        this.activity = activity;
    }

    @Override
    public void fail(int code, String message) {
        // The code and message are ignored; showError shows only a fixed decrypted text.
        activity.runOnUiThread(this::showError);
    }

    @Override
    public void onSuccess(String content, String source) {
        activity.runOnUiThread(() -> applyUpdatedName(updatedName));
    }

    private void showError() {
        // The native bridge selects the branch; only state 0 shows the error toast
        int state = JniBridge.x1(-940349893);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        UnsupportedHelper.handle();
                        return;
                    }
                    RuntimeThrower.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            NonInstantiable.handle();
            return;
        }
        ToastUtils.showToastDefault(activity, StringEncrypt.decrypt(new int[]{8404, 46787, 20237, 6990, 59052, 25237}, -1902126785));
    }

    private void applyUpdatedName(String signature) {
        // The label shows a decrypted placeholder when the JniBridge.ji result for the isEmpty
        // flag is non-zero, and the signature otherwise; the raw value, even when empty, is still
        // stored below.
        Activity_UserProfile.accessSignatureText(activity).setText(JniBridge.ji(TextUtils.isEmpty(signature) ? 1 : 0, -1401250099, -835971788, -1748027100) != 0 ? StringEncrypt.decrypt(new int[]{15656, 34606, 21127, 10995}, -1902126785) : signature);
        if (JniBridge.jo(Activity_UserProfile.accessUserInfo(activity), 1833712211, -749467637, 1266778245) != null) {
            Activity_UserProfile.accessUserInfo(activity).setSignature(signature);
            AppSettings.logLevel = Activity_UserProfile.accessUserInfo(activity);
        }
        // The sync runs after the label is set, whether or not user info was present.
        Activity_UserProfile.accessSyncUserInfo(activity);
        ToastUtils.showToastDefault(activity, StringEncrypt.decrypt(new int[]{8404, 46787, 20237, 6990, 56717, 48431}, -1902126785));
    }
}
