package android;

import android.app.Activity;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.video.view.DrawerDialogLayoutHelper;

/** What the player's menu controllers need from the player that hosts them. */
public interface BaseHost {
    Activity getActivity();

    DrawerDialogLayoutHelper.DisplayMode getDialogStyle();

    DefaultTrackSelector getTrackSelector();

    /** Shrinks the player by the given share while a bottom dialog is open; 0 restores it. */
    void shiftDialog(float delta);

    void openMenu();
}
