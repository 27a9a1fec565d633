/*
 * A mutable slot for at most one ValueAnimator; AnimatorEndListener sets it back to null on end.
 */
package android;

import android.animation.ValueAnimator;

public final class AnimatorHolder {
    public ValueAnimator animator;

    public static class Marker {
    }
}
