/*
 * Corner size stored as a fraction of a rectangle's shorter side and turned back into pixels for
 * any bounds on request.
 */
package android;

import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {
    public final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    /**
     * An instance that is already relative is returned as is. Any other size is measured against
     * rectF: an 8 px corner on a 100x40 rect gives 8 / 40 = 0.2. A zero width or height gives an
     * infinite or NaN percent.
     */
    public static RelativeCornerSize fromSize(RectF rectF, CornerSize cornerSize) {
        if (cornerSize instanceof RelativeCornerSize) {
            return (RelativeCornerSize) cornerSize;
        }
        return new RelativeCornerSize(cornerSize.getCornerSize(rectF) / minDimension(rectF));
    }

    private static float minDimension(RectF rect) {
        return Math.min(rect.width(), rect.height());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeCornerSize)) {
            return false;
        }
        RelativeCornerSize otherSize = (RelativeCornerSize) other;
        return percent == otherSize.percent;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(percent)});
    }

    public float getPercent() {
        return percent;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // Scales by the current bounds, so 0.2 on a 50x80 rect gives 10.
        return percent * minDimension(bounds);
    }

    @Override
    public String toString() {
        // The fraction is truncated to a whole percent: 0.2 prints "20%", and 0.125 prints "12%".
        return ((int) (getPercent() * 100)) + "%";
    }
}
