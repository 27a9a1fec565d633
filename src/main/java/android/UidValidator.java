package android;

import android.text.TextUtils;

/** Whether a rule group's owner uid is the signed-in user's. */
public final class UidValidator {

    private UidValidator() {
    }

    public static boolean isValid(String uid) {
        return !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(AppSettings.userId) && uid.trim().equals(AppSettings.userId.trim());
    }
}
