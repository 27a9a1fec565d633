/*
 * Finishes an avatar upload for the profile activity, reaching it through the ProfileLoadCallback.
 * Both listener methods post their work to that activity's UI thread. On success the progress
 * dialog is dismissed and the result string is read from the body. That string is applied to the
 * activity and then passed to accessSubmitAvatarUrl. If no string is found or an error occurs, the
 * pending avatar is cleared and a prefix plus the reason is toasted.
 */
package com.video.activity;

import android.ApiClient;
import android.ApiResponse5;
import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.ToastUtils;
import android.UnsupportedHelper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import org.json.JSONObject;

public class TaskResponseCallback implements ApiClient.ResultListener {

    /**
     * Supplies the activity whose progress dialog and avatar state are changed here.
     */
    public final ProfileLoadCallback loadCallback;

    public TaskResponseCallback(ProfileLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onSuccess(final String content, String extra) {
        this.loadCallback.activity.runOnUiThread(() -> handleResponse(content));
    }

    @Override
    public void fail(int code, String message) {
        this.loadCallback.activity.runOnUiThread(() -> showFailure(message));
    }

    /**
     * Failure path: the dialog is dismissed when it passes the check, the pending avatar is
     * cleared, and message is appended to a fixed prefix.
     */
    private void showFailure(String message) {
        if (JniBridge.jo(Activity_UserProfile.accessProgressDialog(this.loadCallback.activity), 2000566002, -1104210646, 1015582981) != null) {
            Activity_UserProfile.accessProgressDialog(this.loadCallback.activity).dismiss();
        }
        Activity_UserProfile.accessClearPendingAvatar(this.loadCallback.activity);
        ToastUtils.showToastDefault(this.loadCallback.activity, StringEncrypt.r(new int[]{54256, 27582, 46744, 13707, 34519}, 1078978367) + message);
    }

    private void handleResponse(String response) {
        // non-zero native state is handled before the normal path
        int x = JniBridge.x(417066855);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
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
        // The dialog is dismissed before parsing, so it closes on every outcome below, exceptions
        // included.
        if (JniBridge.jo(Activity_UserProfile.accessProgressDialog(this.loadCallback.activity), 1623371323, -2073143281, 288703721) != null) {
            Activity_UserProfile.accessProgressDialog(this.loadCallback.activity).dismiss();
        }
        try {
            // The value is taken from the typed response only when the code matches the constant
            // and data is present.
            ApiResponse5 apiResponse = new Gson().fromJson(response, ApiResponse5.class);
            String result = null;
            if (JniBridge.jo(apiResponse, 655356309, -652625415, 193985201) != null
                    && JniBridge.jeq(apiResponse.getCode(), ConstEncrypt.a(-2115000623, 1953895620), -152747905, 703542181, 714326279)
                    && JniBridge.jo(apiResponse.getData(), 2099363991, 387241810, -1616075496) != null) {
                result = apiResponse.getData().getValue();
            }
            // Fallback read: if the typed parse gave no value, the raw body is opened with
            // org.json and the value read from its data object. Errors there are ignored, so the
            // checks below still run.
            if (JniBridge.ji(TextUtils.isEmpty(result) ? 1 : 0, -1305772942, -918096306, -1896597279) != 0) {
                try {
                    JSONObject data = new JSONObject(response).optJSONObject(StringEncrypt.r(new int[]{40350, 9471, 61405, 47311}, 1078978367));
                    if (JniBridge.jo(data, 1075363405, 639440755, -1818485789) != null) {
                        result = data.optString(StringEncrypt.r(new int[]{40335, 9452, 61381}, 1078978367), StringEncrypt.r(new int[0], 1078978367));
                    }
                } catch (Exception ignored) {
                }
            }

            if (JniBridge.ji(TextUtils.isEmpty(result) ? 1 : 0, -128535215, -1468451801, -1514785877) == 0) {
                // Trimming keeps surrounding whitespace from the server out of both the local
                // update and the submit call.
                String trimmed = result.trim();
                // The avatar is applied locally and acknowledged before the same trimmed string is
                // passed to accessSubmitAvatarUrl.
                Activity_UserProfile.accessApplyUploadedAvatar(this.loadCallback.activity, trimmed);
                ToastUtils.showToastDefault(this.loadCallback.activity, StringEncrypt.r(new int[]{50382, 29777, 41379, 63374, 7133, 31615}, 1078978367));
                Activity_UserProfile.accessSubmitAvatarUrl(this.loadCallback.activity, trimmed);
                return;
            }
            Activity_UserProfile.accessClearPendingAvatar(this.loadCallback.activity);
            // With no value found, the server message follows the prefix, or a fixed text when
            // apiResponse fails its check; a null getMessage would appear as "null".
            ToastUtils.showToastDefault(this.loadCallback.activity,
                    StringEncrypt.r(new int[]{54256, 27582, 46744, 13707, 34519}, 1078978367) +
                    (JniBridge.jo(apiResponse, -1692865720, 2001611397, 433025808) != null ? apiResponse.getMessage() : StringEncrypt.r(new int[]{64208, 43850, 47479, 57754, 10498, 32464, 32769}, 1078978367)));
            return;
        } catch (Exception e) {
            Activity_UserProfile.accessClearPendingAvatar(this.loadCallback.activity);
            ToastUtils.showToastDefault(this.loadCallback.activity, StringEncrypt.r(new int[]{54256, 27582, 46744, 13707, 34519}, 1078978367) + e.getMessage());
        }
    }
}
