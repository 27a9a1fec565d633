package android;

/**
 * Linear interpolation over a sub-range of a transition's progress (FadeModes, FadeTransition,
 * AspectFitModes): below startFraction the start value holds, above endFraction the end value.
 */
public abstract class InterpolationUtil {
    public static float lerp(float startValue, float endValue, float fraction) {
        return startValue + fraction * (endValue - startValue);
    }

    public static float lerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        return interpolate(startValue, endValue, startFraction, endFraction, fraction, false);
    }

    public static int lerp(int startValue, int endValue, float startFraction, float endFraction, float fraction) {
        if (fraction < startFraction) {
            return startValue;
        }
        if (fraction > endFraction) {
            return endValue;
        }
        return (int) lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }

    /** With allowOvershoot false, a fraction outside 0..1 is applied to the whole range as is. */
    public static float interpolate(float startValue, float endValue, float startFraction, float endFraction, float fraction, boolean allowOvershoot) {
        if (!allowOvershoot && (fraction < 0.0f || fraction > 1.0f)) {
            return lerp(startValue, endValue, fraction);
        }
        if (fraction < startFraction) {
            return startValue;
        }
        if (fraction > endFraction) {
            return endValue;
        }
        return lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }
}
