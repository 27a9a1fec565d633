/*
 * Holds a view, its pending back gesture event and animation timings for subclasses that animate
 * that view during a back gesture. The constructor reads three motion durations from the view's
 * theme once. Events are stored with setBackEvent or replaceBackEvent and taken with takeBackEvent
 * or pollBackEvent, which both clear the slot, so each stored event is handed out at most once.
 */
package android;

import com.google.android.material.motion.MotionUtils;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.activity.BackEventCompat;

public abstract class BackEventHelper<V extends View> {
    /**
     * Null when no gesture is pending or after it has been taken.
     */
    public BackEventCompat backEvent;
    public final int durationMedium2;
    public final int durationShort2;
    public final int durationShort3;
    /**
     * Cubic Bezier easing from (0,0) to (1,1) with control points (0.1, 0.1) and (0, 1), so
     * progress rises fast early and settles slowly.
     */
    public final TimeInterpolator interpolator = new PathInterpolator(0.1f, 0.1f, 0.0f, 1.0f);
    public final View view;

    public BackEventHelper(View view) {
        this.view = view;
        Context context = view.getContext();
        // Falls back to 300, 150 and 100 ms when the theme lacks the attribute.
        this.durationMedium2 = MotionUtils.resolveThemeDuration(context, com.google.android.material.R.attr.motionDurationMedium2, 300);
        this.durationShort3 = MotionUtils.resolveThemeDuration(context, com.google.android.material.R.attr.motionDurationShort3, 150);
        this.durationShort2 = MotionUtils.resolveThemeDuration(context, com.google.android.material.R.attr.motionDurationShort2, 100);
    }

    public BackEventCompat takeBackEvent() {
        BackEventCompat backEventCompat = this.backEvent;
        this.backEvent = null;
        return backEventCompat;
    }

    public BackEventCompat pollBackEvent() {
        BackEventCompat backEventCompat = this.backEvent;
        this.backEvent = null;
        return backEventCompat;
    }

    /**
     * Installs the new event and returns the previous one, which may be null.
     */
    public BackEventCompat replaceBackEvent(BackEventCompat backEventCompat) {
        BackEventCompat backEventCompat2 = this.backEvent;
        this.backEvent = backEventCompat;
        return backEventCompat2;
    }

    public void setBackEvent(BackEventCompat backEventCompat) {
        this.backEvent = backEventCompat;
    }

    /**
     * Maps gesture progress through the easing curve, for example 0 gives 0 and 1 gives 1.
     */
    public float interpolate(float f) {
        return this.interpolator.getInterpolation(f);
    }
}
