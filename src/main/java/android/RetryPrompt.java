package android;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.video.view.MaterialConfirmDialog;

/** Asks whether to try a failed load again; both answers are reported. */
public abstract class RetryPrompt {
    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public static void show(Activity activity, Callback callback) {
        if (activity == null || activity.isFinishing() || !(activity instanceof FragmentActivity)) {
            callback.onCancel();
            return;
        }
        MaterialConfirmDialog.newInstance()
                .setTitle(activity.getString(com.video.R.string.home_retry_title))
                .setMessage(activity.getString(com.video.R.string.home_retry_message))
                .setPositiveText(activity.getString(com.video.R.string.home_retry_confirm))
                .setNegativeText(activity.getString(com.video.R.string.home_dialog_cancel))
                .setCallback(new MaterialConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        callback.onConfirm();
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                })
                .show3(((FragmentActivity) activity).getSupportFragmentManager());
    }
}
