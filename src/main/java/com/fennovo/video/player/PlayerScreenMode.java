package com.fennovo.video.player;

/** The three layouts of the player screen. */
public enum PlayerScreenMode {
    PORTRAIT_WINDOWED,
    PORTRAIT_FULLSCREEN,
    LANDSCAPE_FULLSCREEN;

    public static PlayerScreenMode of(boolean fullscreen, boolean portraitVideo) {
        if (!fullscreen) return PORTRAIT_WINDOWED;
        return portraitVideo ? PORTRAIT_FULLSCREEN : LANDSCAPE_FULLSCREEN;
    }

    public boolean isLandscapeFullscreen() {
        return this == LANDSCAPE_FULLSCREEN;
    }

    public boolean isPortraitFullscreen() {
        return this == PORTRAIT_FULLSCREEN;
    }

    /** The windowed layout, with the portrait chrome (tabs, details) under the player. */
    public boolean isPortraitChrome() {
        return this == PORTRAIT_WINDOWED;
    }
}
