package android;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Clips a view with a single-radius round-rect outline, but only when the shape can be expressed
 * that way.
 */
class MaterialOutlineProvider extends ViewShapeHelper {
    public float cornerRadius = 0f;
    public boolean shouldClip = false;

    public MaterialOutlineProvider(View view) {
        super();
        // The provider is installed once, at construction. updateView later decides whether the
        // outline actually clips.
        setupOutlineProvider(view);
    }

    /**
     * All four corner treatments must be RoundedCornerTreatment. Any other kind makes this return
     * false.
     */
    public static boolean isRoundedShape(ShapeAppearanceModel shape) {
        // Cannot avoid clipping if we have anything but rounded corners all the way around.
        return shape.ic() instanceof RoundedCornerTreatment
                && shape.ol() instanceof RoundedCornerTreatment
                && shape.dg() instanceof RoundedCornerTreatment
                && shape.kj() instanceof RoundedCornerTreatment;
    }

    private void setupOutlineProvider(final View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // While the shape is unset or the destination is empty, no round rect is set on
                // the outline.
                if (shape == null || destination.isEmpty()) {
                    return;
                }

                // The bounds are truncated to ints. cornerRadius is whatever updateView or
                // applyRectShape last stored.
                outline.setRoundRect(
                        (int) destination.left,
                        (int) destination.top,
                        (int) destination.right,
                        (int) destination.bottom,
                        cornerRadius);
            }
        });
    }

    public final float computeCornerRadius() {
        // Returns a radius of 0 instead of failing when either the shape or the bounds are
        // missing.
        if (shape == null || destination == null) {
            return 0;
        }
        return shape.mg.qx(destination);
    }

    public final boolean isRectShape() {
        if (!destination.isEmpty() && shape != null) {
            // A true result lets updateView clip without changing the bounds.
            return shape.or(destination);
        }

        return false;
    }

    public final boolean applyRectShape() {
        // Returns false with the destination unchanged when the shape already fits, rect mode is
        // off or there is nothing to clip.
        if (destination.isEmpty()
                || shape == null
                || !useRectShape
                || shape.or(destination)) {
            return false;
        }

        if (!isRoundedShape(shape)) {
            return false;
        }

        // Each radius is resolved against the current destination, before any of the branches
        // below change it.
        float cornerRadiusTopLeft = shape.df().qx(destination);
        float cornerRadiusBottomLeft = shape.pt().qx(destination);
        float cornerRadiusTopRight = shape.ji().qx(destination);
        float cornerRadiusBottomRight = shape.yg().qx(destination);

        // Push one straight edge of the bounds outwards so a single corner radius covers the other edge.
        // Check the opposite linear corners are the same size
        if (cornerRadiusTopLeft == 0f
                && cornerRadiusTopRight == 0f
                && cornerRadiusBottomLeft == cornerRadiusBottomRight) {
            // The destination is changed in place. For example, a bottom radius of 12 moves the
            // left edge 12 units outward.
            destination.set(
                    destination.left - cornerRadiusBottomLeft,
                    destination.top,
                    destination.right,
                    destination.bottom);
            // Replaces the radius that updateView computed earlier.
            cornerRadius = cornerRadiusBottomLeft;
        } else if (cornerRadiusTopLeft == 0f
                && cornerRadiusBottomLeft == 0f
                && cornerRadiusTopRight == cornerRadiusBottomRight) {
            // The top edge moves outward by the shared right-side radius.
            destination.set(
                    destination.left,
                    destination.top - cornerRadiusTopRight,
                    destination.right,
                    destination.bottom);
            cornerRadius = cornerRadiusTopRight;
        } else if (cornerRadiusBottomLeft == 0f
                && cornerRadiusBottomRight == 0f
                && cornerRadiusTopLeft == cornerRadiusTopRight) {
            // The right edge moves outward by the shared top radius.
            destination.set(
                    destination.left,
                    destination.top,
                    destination.right + cornerRadiusTopLeft,
                    destination.bottom);
            cornerRadius = cornerRadiusTopLeft;
        } else if (cornerRadiusTopRight == 0f
                && cornerRadiusBottomRight == 0f
                && cornerRadiusTopLeft == cornerRadiusBottomLeft) {
            // The bottom edge moves outward by the shared left-side radius.
            destination.set(
                    destination.left,
                    destination.top,
                    destination.right,
                    destination.bottom + cornerRadiusBottomLeft);
            // TopLeft equals BottomLeft under this branch's condition, so either one gives the
            // same radius.
            cornerRadius = cornerRadiusTopLeft;
        } else {
            // The rrect shape is not able to be clipped safely.
            return false;
        }

        // True only after both the destination and cornerRadius have been updated.
        return true;
    }

    @Override
    public boolean isOutlineDisabled() {
        // The outline clips only when a rect shape was found and outline clipping has not been
        // turned off.
        return !shouldClip || outlineClippingDisabled;
    }

    @Override
    public void updateView(View view) {
        // Order matters here. The computed radius can be overwritten by applyRectShape, which runs
        // second and only if isRectShape is false.
        cornerRadius = computeCornerRadius();
        shouldClip = isRectShape() || applyRectShape();

        // A full invalidate redraws the view when clipping is off. invalidateOutline makes the
        // provider run again.
        view.setClipToOutline(!isOutlineDisabled());
        if (isOutlineDisabled()) {
            view.invalidate();
        } else {
            view.invalidateOutline();
        }
    }
}
