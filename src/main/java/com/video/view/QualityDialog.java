package com.video.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovo.video.player.VideoPlayer;
import com.video.R;

import java.util.List;

/**
 * Drawer listing the stream's video qualities (VideoPlayer.getTrackItems); picking one selects that
 * track and closes the drawer.
 */
public class QualityDialog extends DrawerDialog {
    public final VideoPlayer player;
    public final Context context;
    public final DrawerDialogLayoutHelper.DisplayMode displayMode;
    public LinearLayout options;

    public QualityDialog(Context context, VideoPlayer player, DrawerDialogLayoutHelper.DisplayMode displayMode) {
        super(context, displayMode == DrawerDialogLayoutHelper.DisplayMode.RIGHT_FULL ? R.style.RightDrawerDialog : R.style.CustomDialog);
        this.player = player;
        this.context = context;
        this.displayMode = displayMode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_video_quality_drawer_layout, null);
        setContentView(layout);
        DrawerDialogLayoutHelper.applyLayout(getWindow(), context, displayMode, 1f);
        options = layout.findViewById(R.id.ll_quality_dialog_options);
        populate();
        setCanceledOnTouchOutside(true);
    }

    public final void populate() {
        options.removeAllViews();
        List<VideoPlayer.ListItem> items = player.getTrackItems();
        int current = player.getCurrentTrackPosition();
        for (VideoPlayer.ListItem entry : items) {
            TextView item = SpeedDialog.optionView(context, entry.getLabel());
            item.setSelected(entry.isTrack() && entry.getIndex() == current);
            item.setEnabled(entry.isTrack());
            item.setOnClickListener(v -> {
                player.selectTrackAt(entry.getIndex());
                dismiss();
            });
            options.addView(item);
        }
    }

    @Override
    public void show() {
        showInMode(displayMode);
    }
}
