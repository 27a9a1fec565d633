/*
 * Shows a bottom sheet for two skip times, a head and a tail, in a player screen. attachActivity
 * must come first, since the weak activity reference feeds every other step. showFor stores the
 * SkipController, closes any open sheet and posts showDialog to the UI thread. showDialog inflates
 * a new sheet, wires the seek bars and buttons, then loads the saved values. Confirm saves both
 * values through the controller; reset only moves the bars.
 */
package android;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fennovo.video.PlayerActivity;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.view.AppBottomSheetDialog;

import java.lang.ref.WeakReference;

public class SkipDialogController {
    /**
     * volatile so the double-checked lock in getInstance publishes a fully built object.
     */
    public static volatile SkipDialogController instance;
    /**
     * Weak, so the singleton does not keep a finished activity alive; it stays null until
     * attachActivity is called.
     */
    public WeakReference activityRef;
    public SkipController skipSettings;
    /**
     * Current sheet; cleared by showFor and by a failed inflate.
     */
    public BottomSheetDialog dialog;

    private PlayerActivity getActivity() {
        if (JniBridge.jo(this.activityRef, 1575851147, 1985579184, -567431450) != null) {
            // get() gives null once the activity is collected.
            return (PlayerActivity) this.activityRef.get();
        }
        return null;
    }

    public static SkipDialogController getInstance() {
        if (JniBridge.jo(instance, -1056145206, -1224870937, -2107063824) == null) {
            synchronized (SkipDialogController.class) {
                if (JniBridge.jo(instance, -989194463, -421378391, -697179307) == null) {
                    instance = new SkipDialogController();
                }
            }
        }
        return instance;
    }

    /**
     * Skips finishing or destroyed activities; exceptions are logged rather than thrown.
     */
    public final void showDialog(PlayerActivity activity) {
        int jj = JniBridge.x(1638989796);
        if (jj != 0) {
            if (jj == 1) {
                RuntimeThrower.throwRuntime();
                return;
            }
            if (jj == 2) {
                StateTwoHandler.throwState();
                return;
            } else if (jj != 3) {
                NonInstantiable.throwUnsupported();
                return;
            } else {
                UnsupportedHelper.fail();
                return;
            }
        }
        try {
            if (JniBridge.ji(activity.isFinishing() ? 1 : 0, 1615105642, 1231966346, -592221123) == 0) {
                if (JniBridge.ji(activity.isDestroyed() ? 1 : 0, 131454436, 43356240, -254150807) == 0) {
                    inflateDialog(activity);
                    if (JniBridge.jo(this.dialog, 465123162, -1670986165, 1917207500) != null) {
                        this.dialog.show();
                    }
                }
            }
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[] { 23172, 58364, 22077, 1422, 61643, 35061, 26960, 863, 6481, 40334, 27703, 10079, 52993, 36284 }, -1853132194) + e.getMessage());
        }
    }

    /**
     * Does nothing unless an activity is attached and manager is non-null. The new sheet appears
     * later on the UI thread, so dialog is still null when this returns.
     */
    public void showFor(SkipController manager) {
        try {
            PlayerActivity activity = getActivity();
            if (JniBridge.jo(activity, -1889556256, -884655076, -1316805087) != null) {
                if (JniBridge.jo(manager, 2120093110, 1503162084, -765472369) != null) {
                    this.skipSettings = manager;
                    if (JniBridge.jo(this.dialog, 1436774815, 88839267, -1519298783) != null) {
                        if (JniBridge.ji(this.dialog.isShowing() ? 1 : 0, 446865917, 602603557, -858778875) != 0) {
                            this.dialog.dismiss();
                        }
                    }
                    this.dialog = null;
                    activity.runOnUiThread(() -> showDialog(activity));
                }
            }
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[] { 23202, 58333, 10477, 32754, 48821, 61088, 4099, 22742, 37599, 62893, 13121, 30995, 53074, 36338, 24430, 104, 51759, 33330, 1049, 49196, 35303, 24117, 17068, 38335, 28941, 47789 }, -1853132194) + e.getMessage());
        }
    }

    public final void inflateDialog(PlayerActivity activity) {
        try {
            // Inflated with a null root, since the sheet becomes the dialog's content view.
            View sheet = LayoutInflater.from(activity).inflate(com.video.R.layout.bottom_sheet_skip_settings, null);
            BottomSheetDialog bottomSheetDialog = new AppBottomSheetDialog(activity);
            // Assigned before refreshValues, which reads this.dialog.
            this.dialog = bottomSheetDialog;
            bottomSheetDialog.setContentView(sheet);
            setupListeners(sheet);
            refreshValues();
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[] { 2250, 48463, 42353, 61506, 13656, 37285, 20307, 8753, 52622, 44016, 13071, 31047 }, -1853132194) + e.getMessage());
            // Cleared so showDialog shows nothing after a failure.
            this.dialog = null;
        }
    }

    public void dismissDialog() {
        if (JniBridge.jo(this.dialog, 1781053274, 1353256322, -820508667) != null) {
            if (JniBridge.ji(this.dialog.isShowing() ? 1 : 0, 237382745, -699655711, 770934629) != 0) {
                this.dialog.dismiss();
            }
        }
    }

    public final void refreshValues() {
        View layout;
        int jj = JniBridge.x(1174762174);
        if (jj != 0) {
            if (jj == 1) {
                RuntimeThrower.throwRuntime();
                return;
            }
            if (jj == 2) {
                StateTwoHandler.throwState();
                return;
            } else if (jj != 3) {
                NonInstantiable.throwUnsupported();
                return;
            } else {
                UnsupportedHelper.fail();
                return;
            }
        }
        // Returns quietly without a sheet, settings or the container view, whose id comes from
        // ConstEncrypt.a.
        if (JniBridge.jo(this.dialog, -872592223, 1172307513, 2075852869) == null || JniBridge.jo(this.skipSettings, 25681080, 987502603, -826116498) == null || JniBridge.jo(layout = this.dialog.findViewById(ConstEncrypt.a(342291477, -520272182)), -1728854075, -23063507, -1815453387) == null) {
            return;
        }
        try {
            TextView headValue = (TextView) layout.findViewById(com.video.R.id.tv_skip_head_value);
            TextView tailValue = (TextView) layout.findViewById(com.video.R.id.tv_skip_tail_value);
            ProgressBar seek_bar_head = (SeekBar) layout.findViewById(com.video.R.id.seek_bar_head);
            ProgressBar seek_bar_tail = (SeekBar) layout.findViewById(com.video.R.id.seek_bar_tail);
            int savedPosition = this.skipSettings.getSavedPosition();
            int savedSegment = this.skipSettings.getSavedSegment();
            seek_bar_head.setProgress(savedPosition);
            seek_bar_tail.setProgress(savedSegment);
            // Labels are also set directly, because setProgress calls the listener only when the
            // value actually changes.
            headValue.setText(SkipController.formatTimeLabel(savedPosition));
            tailValue.setText(SkipController.formatTimeLabel(savedSegment));
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[] { 15397, 34309, 30651, 1298, 61146, 45513, 20050, 22684, 37548 }, -1853132194) + e.getMessage());
        }
    }

    public void attachActivity(PlayerActivity activity) {
        // Replaces any earlier activity, so later sheets use this one.
        this.activityRef = new WeakReference(activity);
    }

    /**
     * Saves under the activity's skip key, then closes the sheet. Nothing happens while
     * skipSettings is null.
     */
    public final void onConfirmClick(SeekBar headSeek, SeekBar tailSeek, PlayerActivity activity, View v) {
        if (JniBridge.jo(this.skipSettings, 1754693875, -463363858, 2037289664) != null) {
            // Head and tail progress are saved together under the key from getSkipKey.
            this.skipSettings.savePosition(headSeek.getProgress(), tailSeek.getProgress(), activity.getSkipKey());
            dismissDialog();
            Toast.makeText(activity, StringEncrypt.r(new int[] { 53615, 40155, 30064, 12376, 58814 }, -1853132194), Toast.LENGTH_SHORT).show();
        }
    }

    public final void onCancelClick(View v) {
        dismissDialog();
    }

    public final void setupListeners(View dialogView) {
        // Without an attached activity nothing is wired, and the buttons stay inert.
        final PlayerActivity activity = getActivity();
        if (JniBridge.jo(activity, -197421932, 1255636022, 1265982079) == null) {
            return;
        }
        final SeekBar headSeek = (SeekBar) dialogView.findViewById(com.video.R.id.seek_bar_head);
        final SeekBar tailSeek = (SeekBar) dialogView.findViewById(com.video.R.id.seek_bar_tail);
        final TextView headValue = (TextView) dialogView.findViewById(com.video.R.id.tv_skip_head_value);
        final TextView tailValue = (TextView) dialogView.findViewById(com.video.R.id.tv_skip_tail_value);
        TextView confirmButton = (TextView) dialogView.findViewById(com.video.R.id.tv_confirm);
        ImageView cancelButton = (ImageView) dialogView.findViewById(com.video.R.id.tv_cancel);
        TextView resetButton = (TextView) dialogView.findViewById(com.video.R.id.tv_reset);
        headSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on every progress change, from the user or from code, keeping the label in
                // step with the bar.
                headValue.setText(SkipController.formatTimeLabel(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        tailSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tailValue.setText(SkipController.formatTimeLabel(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        confirmButton.setOnClickListener(v -> onConfirmClick(headSeek, tailSeek, activity, v));
        cancelButton.setOnClickListener(v -> onCancelClick(v));
        // Only moves the bars and labels to zero; nothing is saved until confirm.
        resetButton.setOnClickListener(v -> {
            headSeek.setProgress(0);
            tailSeek.setProgress(0);
            headValue.setText(SkipController.formatTimeLabel(0));
            tailValue.setText(SkipController.formatTimeLabel(0));
        });
    }
}
