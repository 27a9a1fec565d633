package com.video.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennovo.video.player.VideoPlayer;
import com.video.R;

import java.util.Locale;

/** Drawer listing the playback speeds; picking one sets it on the player and closes the drawer. */
public class SpeedDialog extends DrawerDialog {
    public static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f, 3.0f};

    public final VideoPlayer player;
    public final Context context;
    public final DrawerDialogLayoutHelper.DisplayMode displayMode;
    public float speed = 1.0f;
    public LinearLayout options;

    public SpeedDialog(Context context, VideoPlayer player, DrawerDialogLayoutHelper.DisplayMode displayMode) {
        super(context, displayMode == DrawerDialogLayoutHelper.DisplayMode.RIGHT_FULL ? R.style.RightDrawerDialog : R.style.CustomDialog);
        this.player = player;
        this.context = context;
        this.displayMode = displayMode;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (options != null) populate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_video_speed_drawer_layout, null);
        setContentView(layout);
        DrawerDialogLayoutHelper.applyLayout(getWindow(), context, displayMode, 1f);
        options = layout.findViewById(R.id.ll_speed_dialog_options);
        populate();
        setCanceledOnTouchOutside(true);
    }

    public final void populate() {
        options.removeAllViews();
        for (float value : SPEEDS) {
            TextView item = optionView(context, label(value));
            item.setSelected(Math.abs(value - speed) < 0.01f);
            item.setOnClickListener(v -> {
                speed = value;
                if (player != null) player.setPlaybackSpeed(value);
                dismiss();
            });
            options.addView(item);
        }
    }

    public static String label(float value) {
        String text = String.format(Locale.US, "%.2f", value);
        while (text.endsWith("0")) text = text.substring(0, text.length() - 1);
        if (text.endsWith(".")) text = text.substring(0, text.length() - 1);
        return text + "X";
    }

    /** One row of a player drawer, in the look of the audio track drawer's rows. */
    public static TextView optionView(Context context, CharSequence text) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView item = new TextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (6 * density);
        item.setLayoutParams(lp);
        item.setGravity(Gravity.CENTER);
        item.setMinHeight((int) (44 * density));
        item.setTextSize(15);
        item.setText(text);
        item.setClickable(true);
        item.setFocusable(true);
        item.setBackgroundResource(R.drawable.dlg2_bg_drawer_option);
        item.setTextColor(ContextCompat.getColorStateList(context, R.color.dlg2_drawer_option_text));
        return item;
    }

    @Override
    public void show() {
        showInMode(displayMode);
    }
}
