/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.open.widget.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

/** The video of a Stars creative. */
public class StarsVideoView extends FrameLayout {
    public MediaPlayer mediaPlayer;
    public int currentPosition;
    public boolean needResume;

    public StarsVideoView(Context context) {
        super(context);
    }

    public void pause() {
        pause(false);
    }

    public void pause(boolean byUser) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            currentPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
            needResume = !byUser;
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void resume() {
        if (mediaPlayer != null && needResume) {
            mediaPlayer.seekTo(currentPosition);
            mediaPlayer.start();
            needResume = false;
        }
    }
}
