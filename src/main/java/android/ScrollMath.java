/*
 * Computes horizontal pixel positions in a RecyclerView from the tv_type TextView inside its item
 * views. JniBridge calls supply the checks and ConstEncrypt calls supply the constants.
 * computeOffset finds the holder at a position and takes its text offset via getTextOffset; when
 * progress is large enough and a next item exists, it moves that offset toward the next item's
 * offset by the clamped progress. computeItemOffset adds the list's left edge, translation and
 * overscroll to one holder's text offset. computeStartOffset works from the list's width and
 * paddings.
 */
package android;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.view.RubberBandHorizontalRecyclerView;

public abstract class ScrollMath {
    /**
     * Sums the item view's getLeft, the TextView's getLeft and its width scaled by a
     * ConstEncrypt.c factor f, i.e. itemLeft + textLeft + textWidth * f. computeOffset and
     * computeItemOffset test the result with Float.isNaN right after calling this.
     */
    public static float getTextOffset(RecyclerView.ViewHolder viewHolder) {
        TextView optionalPlaceholder = (TextView) viewHolder.itemView.findViewById(com.video.R.id.tv_type);
        // When the JniBridge.jo check on the looked-up TextView yields null, the method returns a
        // ConstEncrypt.c value instead of reading any view positions.
        if (JniBridge.jo(optionalPlaceholder, -639773121, 1831889693, 1098125311) == null) {
            return ConstEncrypt.c(-570094798, 1415363055);
        }
        return viewHolder.itemView.getLeft() + optionalPlaceholder.getLeft()
                + optionalPlaceholder.getWidth() * ConstEncrypt.c(-829104242, 67988819);
    }

    public static float computeOffset(RecyclerView recyclerView, int position, float progress, int itemCount) {
        // A position below zero, or one that the JniBridge.jlt check against itemCount rejects,
        // ends early with a ConstEncrypt.c value.
        if (position < 0 || !JniBridge.jlt(position, itemCount, 1268615182, 123494802, -1185391807)) {
            return ConstEncrypt.c(-1831867299, 412507776);
        }
        // findViewHolderForAdapterPosition can return null, for instance when that item is not
        // laid out, and that case goes to the early exit below.
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(position);
        if (JniBridge.jo(findViewHolderForAdapterPosition, 1213730964, 1485827038, -447854185) == null) {
            return ConstEncrypt.c(-52137336, 1992147029);
        }
        float textOffset = getTextOffset(findViewHolderForAdapterPosition);
        // A NaN text offset is passed to JniBridge.ji as 1; a nonzero result ends the method with
        // a ConstEncrypt.c value.
        if (JniBridge.ji(Float.isNaN(textOffset) ? 1 : 0, -1703004392, -349307821, -2067105386) != 0) {
            return ConstEncrypt.c(-1511253352, 800434245);
        }
        // nextPosition comes from JniBridge.f(position, 1), and the holder at that index supplies
        // the interpolation target below.
        int nextPosition = JniBridge.f(position, 1);
        // When progress is not above the ConstEncrypt.c bound, or the jlt check rejects
        // nextPosition against itemCount, the current item's offset is returned unmoved.
        if (progress <= ConstEncrypt.c(-698727043, 423683535)
                || !JniBridge.jlt(nextPosition, itemCount, -1598730579, 1794125799, 1071436695)) {
            return textOffset;
        }
        // Clamps progress to 0..1, so a progress of 1.7 moves by the full width and never beyond
        // it.
        float fraction = Math.max(0.0f, Math.min(1.0f, progress));
        RecyclerView.ViewHolder findViewHolderForAdapterPosition2 = recyclerView.findViewHolderForAdapterPosition(nextPosition);
        float textOffset2;
        float width;
        // The preferred span is the distance between the two text offsets. It is used when the
        // next holder passes the jo check and its offset is not NaN. For example, offsets 100 and
        // 160 give width 60, and fraction 0.25 then returns 115.
        if (JniBridge.jo(findViewHolderForAdapterPosition2, 1813829689, -1763054833, 258769387) != null
                && JniBridge.ji(Float.isNaN(textOffset2 = getTextOffset(findViewHolderForAdapterPosition2)) ? 1 : 0,
                        -370004560, -32778777, -497005942) == 0) {
            width = textOffset2 - textOffset;
        } else {
            // The fallback span is this item's laid-out width, or its measured width when the
            // laid-out width is zero or less.
            width = findViewHolderForAdapterPosition.itemView.getWidth();
            if (width <= 0.0f) {
                width = findViewHolderForAdapterPosition.itemView.getMeasuredWidth();
            }
            // A span that is still not positive leaves the offset unmoved rather than scaling by
            // zero or a negative width.
            if (!(width > 0.0f)) {
                return textOffset;
            }
        }
        return textOffset + (width * fraction);
    }

    /**
     * Adds paddingStart to JniBridge.g applied to the width remaining after paddingStart and to
     * paddingEnd, scaled by a ConstEncrypt.c factor.
     */
    public static float computeStartOffset(RecyclerView recyclerView) {
        int paddingStart = recyclerView.getPaddingStart();
        return paddingStart + JniBridge.g(recyclerView.getWidth() - paddingStart, recyclerView.getPaddingEnd())
                * ConstEncrypt.c(512190285, -736176752);
    }

    /**
     * The result includes the list's own left edge and translationX, so it moves with the
     * RecyclerView itself and not only with scrolling inside it.
     */
    public static float computeItemOffset(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        float textOffset = getTextOffset(viewHolder);
        if (JniBridge.ji(Float.isNaN(textOffset) ? 1 : 0, 1003935552, -146250080, 956760893) != 0) {
            return ConstEncrypt.c(-613347542, 1361624567);
        }
        float translationX = recyclerView.getTranslationX();
        // When the JniBridge.i check against RubberBandHorizontalRecyclerView becomes a nonzero ji
        // result, the list is cast to that class and its getOverscrollX is added, so the
        // rubber-band stretch shifts the value as well.
        if (JniBridge.ji(JniBridge.i(recyclerView, RubberBandHorizontalRecyclerView.class) ? 1 : 0, -1039740587,
                948893871, 252812071) != 0) {
            translationX += ((RubberBandHorizontalRecyclerView) recyclerView).getOverscrollX();
        }
        // Example: translationX 10, overscroll 0, left 20 and a text offset of 115 give 145.
        return translationX + recyclerView.getLeft() + textOffset;
    }
}
