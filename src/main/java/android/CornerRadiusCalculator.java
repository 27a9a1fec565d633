/*
 * Works out four corner radii in pixels for drawing a shape in a Compose draw scope, each capped
 * at half the scope's shorter side. A corner-based shape has each corner resolved against the
 * scope's size and density, with start and end swapped under right-to-left layout; any other shape
 * gets the cap on every corner.
 */
package android;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class CornerRadiusCalculator {
  public static final float[] computeCornerRadii(DrawScope scope, Shape shape) {
    float[] radii;
    CornerBasedShape cornerShape;
    float initialTopStart;
    float initialTopEnd;
    float initialBottomEnd;
    float initialBottomStart;

    long size = scope.getSize_NH_jbRc();
    // The cap is half the shorter side: a 200 by 100 size gives a minimum dimension of 100, so no
    // radius exceeds 50.
    float height = Size.getMinDimension_impl(size) / 2.0F;
    if (shape instanceof CornerBasedShape) {
      cornerShape = (CornerBasedShape) shape;
    } else {
      cornerShape = null;
    }
    // Any shape that is not corner-based falls back to full rounding, with all four entries set to
    // the cap.
    if (cornerShape == null) {
      radii = new float[4];
      int index = 0;
      do {
        if (index >= 4) {
          return radii;
        }
        radii[index] = height;
        ++index;
      } while (true);
    }

    // Under right-to-left layout the visual top-left corner is the shape's top-end, so start and
    // end swap in both rows, and the array always lists top-left, top-right, bottom-right,
    // bottom-left as drawn.
    boolean ltr = scope.getLayoutDirection() == LayoutDirection.Ltr;
    if (ltr) {
      initialTopStart = cornerShape.getTopStart().toPx_TmRCtEA(size, scope);
    } else {
      initialTopStart = cornerShape.getTopEnd().toPx_TmRCtEA(size, scope);
    }
    if (ltr) {
      initialTopEnd = cornerShape.getTopEnd().toPx_TmRCtEA(size, scope);
    } else {
      initialTopEnd = cornerShape.getTopStart().toPx_TmRCtEA(size, scope);
    }
    if (ltr) {
      initialBottomEnd = cornerShape.getBottomEnd().toPx_TmRCtEA(size, scope);
    } else {
      initialBottomEnd = cornerShape.getBottomStart().toPx_TmRCtEA(size, scope);
    }
    if (ltr) {
      initialBottomStart = cornerShape.getBottomStart().toPx_TmRCtEA(size, scope);
    } else {
      initialBottomStart = cornerShape.getBottomEnd().toPx_TmRCtEA(size, scope);
    }

    // Each resolved radius is clamped to the cap, so a 60px top-start against a cap of 50 yields
    // 50.
    return new float[] {
      initialTopStart > height ? height : initialTopStart,
      initialTopEnd > height ? height : initialTopEnd,
      initialBottomEnd > height ? height : initialBottomEnd,
      !(initialBottomStart > height) ? initialBottomStart : height,
    };
  }

  /**
   * Delegates unchanged to computeCornerRadii with the same scope and shape.
   */
  public static final float[] getCornerRadii(DrawScope drawScope, Shape shape) {
    return computeCornerRadii(drawScope, shape);
  }

}
