package android;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsAnimationFactory {
    /**
     * This constructor needs API level 30; each call returns a new animation.
     */
    public static WindowInsetsAnimation createInsetsAnimation(int type, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(type, interpolator, durationMillis);
    }
}
