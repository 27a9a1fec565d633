/*
 * Callbacks for a swipe gesture: whether a swipe is active, its maximum overshoot, progress
 * reports for a target view, and completion for a target index.
 */
package android;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SwipeListener {
    boolean isSwiping();

    int getSwipeMaxOvershoot();

    void onSwipeProgress(int targetIndex, View view, int progress);

    void onSwipe(int targetIndex);

    @Retention(RetentionPolicy.SOURCE)
    @interface SourceRetainedMarkerA {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface SourceRetainedMarkerB {
    }
}
