/*
 * Maps a rectangle from a descendant view's coordinates into an ancestor's, using a Matrix that
 * combines each view's position, its parents' scroll and each view's own transform. The Matrix and
 * RectF are thread-local and reused, so repeated calls on a thread allocate nothing after the
 * first.
 */
package android;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewGeometry {
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<Matrix>();
    public static final ThreadLocal<RectF> rectFCache = new ThreadLocal<RectF>();

    public static void accumulateParentOffsets(ViewParent view, View anchor, Matrix matrix) {
        ViewParent parent = anchor.getParent();
        // Recursion stops at view itself or at a parent that is not a View, so only the chain
        // between them contributes.
        if (parent instanceof View && parent != view) {
            View parentView = (View) parent;
            // Recursing first and then pre-multiplying means a point goes through the anchor's own
            // matrix first, then its offset, then each parent's scroll and offset, working
            // outward.
            accumulateParentOffsets(view, parentView, matrix);
            // Scroll is subtracted because scrolled content appears shifted by that amount inside
            // the parent.
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }

        matrix.preTranslate(anchor.getLeft(), anchor.getTop());

        if (!anchor.getMatrix().isIdentity()) {
            matrix.preConcat(anchor.getMatrix());
        }
    }

    public static void offsetDescendantRect(ViewGroup view, View anchor, Rect bounds) {
        Matrix matrix = matrixCache.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            matrix.reset();
        }

        accumulateParentOffsets(view, anchor, matrix);

        RectF tempRect = rectFCache.get();
        if (tempRect == null) {
            tempRect = new RectF();
            rectFCache.set(tempRect);
        }

        tempRect.set(bounds);
        matrix.mapRect(tempRect);
        // Adding 0.5 before the int cast rounds non-negative coordinates to nearest, so 10.6
        // becomes 11, while -0.6 becomes 0 because the cast truncates toward zero.
        bounds.set((int) (tempRect.left + 0.5f),
                (int) (tempRect.top + 0.5f),
                (int) (tempRect.right + 0.5f),
                (int) (tempRect.bottom + 0.5f));
    }

    public static void getDescendantRect(ViewGroup view, View anchor, Rect bounds) {
        // Starts from the anchor's own bounds at its origin, so the result is the anchor's
        // rectangle in view's coordinates.
        bounds.set(0, 0, anchor.getWidth(), anchor.getHeight());
        offsetDescendantRect(view, anchor, bounds);
    }
}
