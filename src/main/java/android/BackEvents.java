/*
 * Builds an Android BackEvent by passing touch position, progress and swipe edge unchanged to its
 * constructor.
 */
package android;

import android.window.BackEvent;

public abstract class BackEvents {
    public static BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }
}
