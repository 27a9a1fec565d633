/*
 * Handles the result of a profile request for Activity_UserProfile, moving all follow-up work onto
 * the UI thread with runOnUiThread. A successful response is parsed as JSON, and a numeric field
 * picks one of two outcomes: finish with a fixed toast, or relabel the progress dialog and upload
 * the avatar file through a TaskResponseCallback built from this object. Error endings dismiss the
 * dialog, clear the pending avatar and toast a prefixed message.
 */
package com.video.activity;

import android.ApiClient;
import android.ToastUtils;
import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileLoadCallback implements ApiClient.ResultListener {

    public final Activity_UserProfile activity;

    public ProfileLoadCallback(Activity_UserProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String content, String source) {
        // Parsing runs on the UI thread because it touches the dialog and shows toasts; the source
        // argument is not used.
        activity.runOnUiThread(() -> parseResponse(content));
    }

    @Override
    public void fail(final int code, final String message) {
        // The native bridge selects the branch; only state 0 reports the failure to the user
        int state = JniBridge.x1(-2133909828);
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
        // Only the message text is shown; the numeric code is ignored.
        activity.runOnUiThread(() -> showFailure(message));
    }

    private void showFailure(String message) {
        // The dialog is dismissed only when the JniBridge.jo result for it is non-null; the same
        // guard appears before every dialog call below.
        if (JniBridge.jo(Activity_UserProfile.accessProgressDialog(activity), -1920656719, 96738969, 2111354613) != null) {
            Activity_UserProfile.accessProgressDialog(activity).dismiss();
        }
        Activity_UserProfile.accessClearPendingAvatar(activity);
        // The toast shows a fixed decrypted prefix followed by the message; if the message is
        // null, string concatenation appends the text null.
        ToastUtils.showToastDefault(activity, StringEncrypt.decrypt(new int[]{50514, 22671, 35135, 56243, 11946, 43667, 9741}, 1578645549) + message);
    }

    private void parseResponse(String content) {
        try {
            JSONObject response = new JSONObject(content);
            // Missing fields fall back to defaults: the number becomes 0, the flag false, and the
            // text a decrypted default, so an empty object is handled like any other unmatched
            // number unless 0 matches a constant below.
            int value = response.optInt(StringEncrypt.decrypt(new int[]{37839, 10919, 57755, 46749}, 1578645549), 0);
            boolean optBoolean = response.optBoolean(StringEncrypt.decrypt(new int[]{37839, 10919, 57745, 46732, 30714, 10207, 55673, 37288, 23456, 15591, 64011, 45173, 1570, 17540}, 1578645549), false);
            String message = response.optString(StringEncrypt.decrypt(new int[]{37825, 10939, 57752}, 1578645549), StringEncrypt.decrypt(new int[0], 1578645549));
            // First outcome: the number matches the first decrypted constant and the JniBridge.ji
            // result for the flag, passed as 1 or 0, is non-zero; the request then ends with a
            // fixed toast and no upload.
            if (JniBridge.jeq(value, ConstEncrypt.decrypt(-165712816, 59170373), 2122849629, 1147573766, -814270074)
                    && JniBridge.ji(optBoolean ? 1 : 0, -1029067100, -946171163, -257257828) != 0) {
                if (JniBridge.jo(Activity_UserProfile.accessProgressDialog(activity), -1806840971, 1365486817, 817354057) != null) {
                    Activity_UserProfile.accessProgressDialog(activity).dismiss();
                }
                Activity_UserProfile.accessClearPendingAvatar(activity);
                ToastUtils.showToastDefault(activity, StringEncrypt.decrypt(new int[]{51864, 31239, 45818, 58067, 14615, 22850, 41238, 28375, 8816, 22487, 46146, 65338}, 1578645549));
                return;
            }
            // Second outcome: the dialog stays open with a new message while the file at the
            // activity's avatar path is uploaded.
            if (JniBridge.jeq(value, ConstEncrypt.decrypt(-57635524, 151600937), -254171334, -1970788038, -1882702627)) {
                if (JniBridge.jo(Activity_UserProfile.accessProgressDialog(activity), 1848576815, 478827897, -2026050421) != null) {
                    Activity_UserProfile.accessProgressDialog(activity).setMessage(StringEncrypt.decrypt(new int[]{63695, 32224, 45045, 63960, 11951, 30585, 55609, 37365, 23519}, 1578645549));
                }
                ApiClient apiClient = new ApiClient();
                apiClient.uploadFileAsync(Activity_UserProfile.accessAvatarPath(activity), new TaskResponseCallback(this));
                return;
            }
            // Any other number counts as a failure and shows the server message after the same
            // prefix that showFailure uses.
            if (JniBridge.jo(Activity_UserProfile.accessProgressDialog(activity), -337752125, 1932836839, 1836270329) != null) {
                Activity_UserProfile.accessProgressDialog(activity).dismiss();
            }
            Activity_UserProfile.accessClearPendingAvatar(activity);
            ToastUtils.showToastDefault(activity, StringEncrypt.decrypt(new int[]{50514, 22671, 35135, 56243, 11946, 43667, 9741}, 1578645549) + message);
        } catch (JSONException e) {
            if (JniBridge.jo(Activity_UserProfile.accessProgressDialog(activity), 1746927819, -1478614543, 979866599) != null) {
                Activity_UserProfile.accessProgressDialog(activity).dismiss();
            }
            Activity_UserProfile.accessClearPendingAvatar(activity);
            ToastUtils.showToastDefault(activity, StringEncrypt.decrypt(new int[]{50514, 22671, 35135, 56243, 11946, 43667, 9741}, 1578645549) + e.getMessage());
        }
    }
}
