/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.media;

import android.app.Activity;

/** Tracks the playback of splash videos per request. */
public class PlaybackManager {
    public static class Holder {
        public static final PlaybackManager INSTANCE = new PlaybackManager();
    }

    public void onPause(Activity activity, String requestId) {
    }

    public void onResume(Activity activity, String requestId, int reason) {
    }
}
