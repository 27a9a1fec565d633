/*
 * Package-private interface to create BoundsF values, apply them to a RectF and test them.
 */
package android;

import android.graphics.RectF;

interface ShapeFactory2 {
    BoundsF create(float f, float f2, float f3, float f4, float f5, float f6, float f7);

    void apply(RectF rectF, float f, BoundsF bounds);

    boolean accept(BoundsF bounds);
}
