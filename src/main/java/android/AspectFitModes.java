/*
 * Chooses and applies one of two strategies that shrink a RectF so content fits an aspect ratio.
 * forFitMode picks heightFit or widthFit from a mode number, and mode 0 uses shouldFitWidth to
 * compare two rectangles' proportions. In each strategy, create builds a BoundsF from content and
 * container sizes through InterpolationUtil, and accept tests that BoundsF. apply then pulls the
 * rectangle's edges in by a fraction f of the measured overflow.
 */
package android;

import android.graphics.RectF;

class AspectFitModes {

    public static final ShapeFactory2 heightFit;
    public static final ShapeFactory2 widthFit;

    static {
        // Trims only the bottom edge. With bottom 500, innerBottom 400 and f 0.5, apply raises
        // rectF.bottom by 50, to 450.
        heightFit = new ShapeFactory2() {
            @Override
            public boolean accept(BoundsF bounds2f) {
                return bounds2f.bottom > bounds2f.innerBottom;
            }

            @Override
            public void apply(RectF rectF, float f, BoundsF bounds2f) {
                float difference = Math.abs(bounds2f.innerBottom - bounds2f.bottom);
                rectF.bottom -= difference * f;
            }

            @Override
            public BoundsF create(float x, float y, float targetSize, float contentWidth, float contentHeight, float containerWidth, float containerHeight) {
                // dimen2Ratio scales the content height and dimenRatio scales the container
                // height, each by how the interpolated width compares with the matching original
                // width.
                float dimen = InterpolationUtil.interpolate(contentWidth, containerWidth, y, targetSize, x, true);
                float dimen2Ratio = dimen / contentWidth;
                float dimenRatio = dimen / containerWidth;
                return new BoundsF(dimen2Ratio, dimenRatio, dimen, contentHeight * dimen2Ratio, dimen, containerHeight * dimenRatio);
            }
        };
        widthFit = new ShapeFactory2() {
            @Override
            public boolean accept(BoundsF bounds2f) {
                return bounds2f.right > bounds2f.innerLeft;
            }

            @Override
            public void apply(RectF rectF, float f, BoundsF bounds2f) {
                // Splits the overflow evenly between both sides. With right 300, innerLeft 200 and
                // f 1, each side moves inward by 50.
                float num = Math.abs(bounds2f.innerLeft - bounds2f.right) / 2.0f;
                rectF.left += num * f;
                rectF.right -= num * f;
            }

            @Override
            public BoundsF create(float x, float y, float targetSize, float contentWidth, float contentHeight, float containerWidth, float containerHeight) {
                // Mirrors heightFit's create with the axes swapped: the interpolated value is a
                // height, and the two ratios scale the content and container widths.
                float dimen = InterpolationUtil.interpolate(contentHeight, containerHeight, y, targetSize, x, true);
                float dimenRatio = dimen / contentHeight;
                float dimenHeightRatio = dimen / containerHeight;
                return new BoundsF(dimenRatio, dimenHeightRatio, contentWidth * dimenRatio, dimen, containerWidth * dimenHeightRatio, dimen);
            }
        };
    }

    /**
     * Cross-multiplies instead of dividing aspect ratios. For rectF 100x200 and rectF2 100x100,
     * hResult is 100, below 200, so portrait returns false. vResult is 200, at least 100, so
     * landscape returns true.
     */
    public static boolean shouldFitWidth(boolean isPortrait, RectF rectF, RectF rectF2) {
        float width = rectF.width();
        float height = rectF.height();
        float width2 = rectF2.width();
        float height2 = rectF2.height();
        float hResult = ((height2 * width) / width2);
        float vResult = ((width2 * height) / width);
        if (isPortrait) {
            return hResult >= height;
        } else {
            return vResult >= height2;
        }
    }

    /**
     * Mode 1 gives heightFit, mode 2 gives widthFit, and mode 0 decides through shouldFitWidth,
     * with true meaning heightFit. Any other value goes to ArgumentErrors3.throwIllegalArgument,
     * and the null return is reached only if that call returns normally.
     */
    public static ShapeFactory2 forFitMode(int fitMode, boolean fitToHeight, RectF rectF, RectF rectF3) {
        if (fitMode == 0) {
            return shouldFitWidth(fitToHeight, rectF, rectF3) ? heightFit : widthFit;
        }
        if (fitMode != 1) {
            if (fitMode == 2) {
                return widthFit;
            }
            ArgumentErrors3.throwIllegalArgument("Invalid fit mode: ", fitMode);
            return null;
        }
        return heightFit;
    }
}
