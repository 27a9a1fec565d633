/*
 * Applies corner sizes to a ShapePath through a hook that subclasses override.
 * applyCornerSizeFromRect resolves a CornerSize against a rectangle and passes the result as
 * bottomRight to applyCornerSize. That method forwards only topLeft, topRight and the path to
 * onCornerSizeChanged, which is empty here. bottomRight is not passed on.
 */
package android;

import com.google.android.material.shape.CornerSize;

import com.google.android.material.shape.ShapePath;

import android.graphics.RectF;

public class ShapeCornerUpdater {
    public void applyCornerSize(
            ShapePath shapeDrawable,
            float topLeft,
            float topRight,
            float bottomRight
    ) {
        onCornerSizeChanged(topLeft, topRight, shapeDrawable);
    }

    public void applyCornerSizeFromRect(
            ShapePath shapeDrawable,
            float topLeft,
            float topRight,
            RectF rectF,
            CornerSize cornerSize
    ) {
        applyCornerSize(shapeDrawable, topLeft, topRight, cornerSize.getCornerSize(rectF));
    }

    public void onCornerSizeChanged(
            float topLeft,
            float topRight,
            ShapePath shapeDrawable
    ) {
    }
}
