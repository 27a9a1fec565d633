package android;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.video.view.MaterialConfirmDialog;

import org.json.JSONObject;

/**
 * Shows the notice a server response may carry with it ("popup": {"title", "content"} inside its
 * data) as a confirm dialog, and tells the caller whether it did, so the caller's own success toast
 * is shown only when no notice was.
 */
public final class ResponsePopup {

    private ResponsePopup() {
    }

    public static boolean tryShow(AppCompatActivity activity, String json) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject data = new JSONObject(json).optJSONObject("data");
            JSONObject popup = data == null ? null : data.optJSONObject("popup");
            if (popup == null || TextUtils.isEmpty(popup.optString("content"))) {
                return false;
            }
            MaterialConfirmDialog.newInstance()
                    .setTitle(popup.optString("title"))
                    .setMessage(popup.optString("content"))
                    .setNegativeText(null)
                    .show3(activity.getSupportFragmentManager());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
