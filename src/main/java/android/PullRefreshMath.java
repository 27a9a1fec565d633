package android;

import android.view.View;

/** The pull-to-refresh arithmetic: when a pull may start, and how much the content follows. */
public abstract class PullRefreshMath {
    /** A pull down may start only while the content is scrolled to its top (or there is none). */
    public static boolean canPullDown(View content) {
        return content == null || !content.canScrollVertically(-1);
    }

    /** A pull up (bounce) may start only while the content is scrolled to its end. */
    public static boolean canPullUp(View content) {
        return content == null || !content.canScrollVertically(1);
    }

    /** Damps a drag: the content follows one for one at first and ever less as it nears half the limit. */
    public static float damp(float raw, float limit) {
        if (raw <= 0F || limit <= 0F) return 0F;
        float x = Math.min(raw, limit);
        return x * (1F - x / (2F * limit));
    }

    /** The content offset for a downward drag of raw pixels on a screen of the given height. */
    public static int pullDownOffset(float raw, int minOffset, int screenHeight, int height) {
        return Math.round(damp(raw, Math.max(screenHeight, height)));
    }

    /** The pull-up offset for an upward drag of raw pixels, within [0, maxOffset]. */
    public static int pullUpOffset(float raw, int maxOffset, int height) {
        int value = Math.round(damp(raw, Math.max(maxOffset * 2, height)));
        return Math.max(0, Math.min(value, maxOffset));
    }

    /** Offsets below 0 are 0; while refreshing the header stays open at least minOffset (at most its height). */
    public static int clampOffset(int value, int minOffset, int headerHeight, boolean refreshing) {
        int floor = refreshing ? Math.min(minOffset, headerHeight) : 0;
        return Math.max(floor, value);
    }
}
