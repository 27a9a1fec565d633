/*
 * Corner size that adds a fixed offset to another CornerSize and never goes below zero.
 */
package android;

import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    public final CornerSize inner;
    public final float offset;

    /**
     * Nested offsets are flattened: an offset of 2 around an offset of 3 on size X stores inner X
     * with offset 5.
     */
    public OffsetCornerSize(float f, CornerSize cornerSize) {
        while (cornerSize instanceof OffsetCornerSize) {
            f += ((OffsetCornerSize) cornerSize).offset;
            cornerSize = ((OffsetCornerSize) cornerSize).inner;
        }
        this.inner = cornerSize;
        this.offset = f;
    }

    @Override
    public float getCornerSize(RectF rectF) {
        // Negative sums clamp to 0, e.g. inner 4 with offset -6 gives 0.
        return Math.max(0.0f, this.inner.getCornerSize(rectF) + this.offset);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) obj;
        // Compares the flattened inner size and offset, the same two values hashCode combines.
        if (this.inner.equals(offsetCornerSize.inner) && this.offset == offsetCornerSize.offset) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.inner, Float.valueOf(this.offset)});
    }
}
