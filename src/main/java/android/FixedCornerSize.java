/*
 * A Material CornerSize that holds one fixed radius and clamps it to the bounds it is drawn in.
 * Equality and hashing depend only on that radius.
 */
package android;

import com.google.android.material.shape.AbsoluteCornerSize;

import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import androidx.core.math.MathUtils;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSize {
    public final float size;

    public FixedCornerSize(float sz) {
        this.size = sz;
    }

    public static FixedCornerSize fromDimension(AbsoluteCornerSize d) {
        // The dimension's current float is copied once, so later changes to the source are not
        // seen.
        return new FixedCornerSize(d.getCornerSize());
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // The radius is clamped between zero and half the shorter side. For example, size 40 on
        // 60x100 bounds gives a maximum of min(30, 50) = 30, so 30 is returned, and a negative
        // size gives 0.
        return MathUtils.clamp(this.size, 0.0F, maxCornerSize(bounds));
    }

    public static float maxCornerSize(RectF bounds) {
        return Math.min(bounds.width() / 2.0f, bounds.height() / 2.0f);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FixedCornerSize)) {
            return false;
        }
        FixedCornerSize that = (FixedCornerSize) o;
        return this.size == that.size;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
