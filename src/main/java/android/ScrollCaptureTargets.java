package android;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

/**
 * A utility class used to {@linkplain #createScrollCaptureTarget(View, Rect, Point, ScrollCaptureCallback) create}
 * scroll capture targets.
 */
public abstract class ScrollCaptureTargets {
    /**
     * Create a ScrollCaptureTarget with the callback to handle capture requests.
     *
     * @return a {@code ScrollCaptureTarget} instance
     */
    public static ScrollCaptureTarget createScrollCaptureTarget(View containingView, Rect targetBounds, Point positionInWindow, ScrollCaptureCallback callback) {
        // All four arguments pass unchanged to a new ScrollCaptureTarget; nothing is checked here.
        return new ScrollCaptureTarget(containingView, targetBounds, positionInWindow, callback);
    }

}
