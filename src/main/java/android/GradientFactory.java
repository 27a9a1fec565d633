package android;

import android.graphics.SweepGradient;

public abstract class GradientFactory {
    /**
     * colors and positions must be the same length; long colors require API 29.
     */
    public static SweepGradient createSweepGradient(float centerX, float centerY, long[] colors, float[] positions) {
        return new SweepGradient(centerX, centerY, colors, positions);
    }
}
