/*
 * Shows a drawer-style dialog that lists the audio track options of a TrackMenuController as
 * tappable text rows. The constructor picks the dialog style from the display mode and keeps an
 * inflater. onCreate then calls buildContent, which inflates the layout, applies the window layout
 * for that mode through DrawerDialogLayoutHelper and fills the option container through
 * populateOptions. Tapping a row passes that row's index to the controller and then closes the
 * dialog through the Runnable it was given. show is overridden so that the stored display mode
 * decides how the dialog is shown.
 */
package com.video.view;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.video.player.TrackMenuController;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

import java.util.Objects;

/**
 * 音轨选择对话框
 */
public class AudioTrackDialog extends DrawerDialog {
    /**
     * Supplies the option list and the selected index, and receives selectOption when a row is
     * tapped.
     */
    public final TrackMenuController player;
    public final Context context;
    public final com.video.view.DrawerDialogLayoutHelper.DisplayMode displayMode;
    public final LayoutInflater inflater;

    /**
     * The style must be chosen here because the theme is passed to the super constructor. The
     * context and mode are kept for the layout and sizing calls made later in buildContent.
     */
    public AudioTrackDialog(Context context, TrackMenuController player, com.video.view.DrawerDialogLayoutHelper.DisplayMode displayMode) {
        // 根据窗口模式选择样式
        super(context, JniBridge.jac(displayMode, com.video.view.DrawerDialogLayoutHelper.DisplayMode.RIGHT_FULL, 40063987, -1443807081, 1577820601) ? R.style.RightDrawerDialog : R.style.CustomDialog);
        this.player = player;
        this.context = context;
        this.displayMode = displayMode;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Static, so it can fill any LinearLayout. It clears the container first, so calling it again
     * rebuilds the rows instead of adding a second set. Rows are created in the controller's list
     * order, so row i stands for option i, and that is the index the click listener passes to
     * selectOption.
     */
    public static void populateOptions(LinearLayout container, android.content.Context context, TrackMenuController menuController, Runnable onDismiss) {
        // 校验结果非 0 时交由对应处理并返回
        switch (JniBridge.x(-1057645561)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                UnsupportedHelper.trigger();
                return;
            case 3:
                NonInstantiable.trigger();
                return;
            default:
                StateTwoHandler.trigger();
                return;
        }
        container.removeAllViews();
        java.util.List<TrackMenuController.TrackOption> options = menuController.getOptions();
        int selected = menuController.getSelectedIndex();
        // Computed once before the loop and reused for the top margin of every row after the
        // first.
        int height = dpToPx(context, ConstEncrypt.a(137783789,  -38806726));
        for (int i = 0; !JniBridge.jge(i, options.size(), 115440591, -213198231, 3281787); i++) {
            TrackMenuController.TrackOption option = options.get(i);
            TextView item = new TextView(context);
            // Each row fills the container's width.
            LinearLayout.LayoutParams ip = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConstEncrypt.a(-38586635, -137004074));
            // The first row gets no top margin, so spacing appears only between rows and not above
            // the list.
            if (i > 0) ip.topMargin = JniBridge.j(height, 2);
            item.setLayoutParams(ip);
            item.setGravity(ConstEncrypt.a(-1784597270, 1614317094));
            item.setMinHeight(dpToPx(context, ConstEncrypt.a(-146873982, 44520307)));
            item.setPadding(0, dpToPx(context, ConstEncrypt.a(1149736678, -1323424719)), 0, dpToPx(context, ConstEncrypt.a(-289853775, 455122022)));
            // The size follows the user's font scale.
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstEncrypt.c(1680654010, -791344025));
            item.setText(option.label());
            item.setClickable(true);
            item.setFocusable(true);
            item.setBackgroundResource(R.drawable.dlg2_bg_drawer_option);
            item.setTextColor(androidx.core.content.ContextCompat.getColorStateList(context, R.color.dlg2_drawer_option_text));
            // setSelected drives the drawable background and the color state list, which is how
            // the current track looks different from the others.
            if (JniBridge.jeq(i, selected, -1785180964, 849876223, 1386867454)) item.setSelected(true);
            // Copied into a final local because the click lambda cannot capture the changing loop
            // variable.
            final int index = i;
            item.setOnClickListener(v -> {
                menuController.selectOption(index);
                // The selection is applied before onDismiss runs, so the controller already holds
                // the new choice when the dialog closes.
                onDismiss.run();
            });
            container.addView(item);
        }
    }

    /**
     * Multiplies dp by the display density, adds a constant and truncates the result to int. When
     * the gate before the conversion takes one of its early branches, the method returns 0, and
     * callers then size margins, heights and padding as zero.
     */
    public static int dpToPx(android.content.Context context, int dp) {
        // 校验结果非 0 时交由对应处理并返回
        switch (JniBridge.x2(1824704288)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return 0;
            case 2:
                UnsupportedHelper.trigger();
                return 0;
            case 3:
                NonInstantiable.trigger();
                return 0;
            default:
                StateTwoHandler.trigger();
                return 0;
        }
        float density = context.getResources().getDisplayMetrics().density;
        float dpVal = dp;
        return (int) (dpVal * density + ConstEncrypt.c(-2005133618,  1122346003));
    }

    public final void buildContent() {
        // 校验结果非 0 时交由对应处理并返回
        switch (JniBridge.x2(-447555451)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                UnsupportedHelper.trigger();
                return;
            case 3:
                NonInstantiable.trigger();
                return;
            default:
                StateTwoHandler.trigger();
                return;
        }
        // Inflated with a null parent, so no parent ViewGroup supplies layout params for the root
        // view before setContentView.
        View layout = inflater.inflate(R.layout.dialog_audio_track_drawer_layout, null);
        setContentView(layout);
        Window w = getWindow();
        // getWindow may return null. requireNonNull makes that case fail here with a
        // NullPointerException instead of inside applyLayout.
        Objects.requireNonNull(w);
        com.video.view.DrawerDialogLayoutHelper.applyLayout(w, context, displayMode, ConstEncrypt.c(1147499493,  -1884287499));
        LinearLayout container = layout.findViewById(R.id.ll_audio_dialog_options);
        // this::dismiss is the Runnable that each row runs after selecting, which is how a tap
        // closes the dialog.
        populateOptions(container, context, player, this::dismiss);
        // Together with setCancelable, a touch outside the dialog or the back key closes it
        // without changing the track.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, and the content is built only after it, so the window exists
        // when buildContent sets the content view and applies the layout.
        super.onCreate(savedInstanceState);
        buildContent();
    }

    @Override
    public void show() {
        // 根据窗口模式显示对话框并设置位置和样式
        showInMode(displayMode);
    }
}
