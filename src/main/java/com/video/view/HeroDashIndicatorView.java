/*
 * Page indicator drawn as a row of rounded dashes. The current page's dash is widened and tinted
 * toward selectedColor, and the move to the next page is animated from an offset fraction.
 * setPageCount resets the selection and requests layout. setPageOffset and setSelected clamp and
 * store the page and offset, then invalidate. onMeasure and onDraw both size the row from
 * getTotalWidth, which reserves room for one maximum-width dash. Behind a JniBridge.jge test of
 * pageCount against 2, the view measures 0×0 and draws nothing.
 */
package com.video.view;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.yq7;
import android.zq7;

import androidx.core.graphics.ColorUtils;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public class HeroDashIndicatorView extends View {

    public final Paint paint;
    public final RectF rect;
    public final float minDashWidth;
    public final float maxDashWidth;
    public final float dashGap;
    public int pageCount;
    public int selectedPage;
    /**
     * Fraction of the way from selectedPage to the next page, kept in 0..1 by setPageOffset.
     */
    public float selectedOffset;
    public int selectedColor;
    public int unselectedColor;

    public HeroDashIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeroDashIndicatorView(Context context) {
        this(context, null);
    }

    public HeroDashIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
        selectedColor = Color.WHITE;
        // The unselected default is a packed color int from ConstEncrypt.a.
        unselectedColor = ConstEncrypt.a(1504643185, -322353837);
        // All three sizes come from dpToPx. If its gate returns 0.0f, the dashes collapse to zero
        // width.
        minDashWidth = dpToPx(ConstEncrypt.c(-823505469, 2077490974));
        maxDashWidth = dpToPx(ConstEncrypt.c(810759558, -2074441893));
        dashGap = dpToPx(ConstEncrypt.c(-1400590829, 431824078));
        paint.setStyle(Paint.Style.FILL);
    }

    public final float dpToPx(float dp) {
        // Only result 0 converts through TypedValue.applyDimension. Every other result returns
        // 0.0f.
        switch (JniBridge.x1(-117391093)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return 0.0f;
            case 2:
                zq7.qx();
                return 0.0f;
            case 3:
                aj8.qx();
                return 0.0f;
            default:
                yq7.qx();
                return 0.0f;
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setColors(int selectedColor, int unselectedColor) {
        // Identical colors return early to avoid a redundant invalidate.
        if (JniBridge.jeq(this.selectedColor, selectedColor, 410714174, -1418116564, 1184624847) && JniBridge.jeq(this.unselectedColor, unselectedColor, -287052108, 137091170, 324109323)) {
            return;
        }
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        invalidate();
    }

    public int getPageCount() {
        // Returns pageCount only on result 0 from JniBridge.x1, and 0 otherwise.
        switch (JniBridge.x1(-437664767)) {
            case 0:
                return pageCount;
            case 1:
                bj8.qx();
                return 0;
            case 2:
                zq7.qx();
                return 0;
            case 3:
                aj8.qx();
                return 0;
            default:
                yq7.qx();
                return 0;
        }
    }

    public void setPageOffset(int position, float positionOffset) {
        switch (JniBridge.x1(370200220)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        if (pageCount <= 0) {
            return;
        }
        // Clamping example: with pageCount 4, position 6 becomes 3. Offsets -0.2 and 1.5 become 0
        // and 1.
        int boundedPage = Math.max(0, Math.min(position, pageCount - 1));
        float boundedOffset = positionOffset < 0.0f ? 0.0f : Math.min(positionOffset, 1.0f);
        // Offsets are compared by their Float.floatToIntBits patterns, so the early return needs
        // an exact bitwise match.
        if (JniBridge.jeq(boundedPage, selectedPage, 1370784257, 1714066692, -1039686184) && JniBridge.jeq(Float.floatToIntBits(boundedOffset), Float.floatToIntBits(selectedOffset), 1522634370, -2111240510, 762395293)) {
            return;
        }
        selectedPage = boundedPage;
        selectedOffset = boundedOffset;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch (JniBridge.x2(747018323)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        if (!JniBridge.jge(pageCount, 2, -1628707651, -1869774757, -67119557)) {
            return;
        }
        // Centres the row inside the padding. Example: width 200, padding 10 on each side and
        // total width 100 start the row at 10 + (180 - 100) / 2 = 50.
        float currentX = getPaddingLeft() + (((((getWidth() - getPaddingLeft()) - getPaddingRight()) - getTotalWidth()) / 2.0f));
        float centerY = getPaddingTop() + (((JniBridge.g(getHeight(), getPaddingTop()) - getPaddingBottom()) / 2.0f));
        // Dashes are minDashWidth tall, so half of it as corner radius fully rounds the ends.
        float radius = minDashWidth / 2.0f;
        int secondaryIndex = JniBridge.k(selectedPage + 1, pageCount);
        for (int i = 0; !JniBridge.jge(i, pageCount, 1067879556, 1413777120, -1636058951); i++) {
            // The selected dash shrinks while the following one grows with the offset.
            float progress = JniBridge.jeq(i, selectedPage, -1356935739, -702627772, -1936081060) ? 1.0f - selectedOffset : (JniBridge.jeq(i, secondaryIndex, 488106942, 308103023, -86827508) && selectedOffset > 0.0f) ? selectedOffset : 0.0f;
            // Example: min 8, max 24 and offset 0.25 give the selected dash 8 + 16 × 0.75 = 20 and
            // the next one 8 + 16 × 0.25 = 12. The two always sum to min + max, so the row keeps
            // the width getTotalWidth reserves.
            float width = minDashWidth + (maxDashWidth - minDashWidth) * progress;
            rect.set(currentX, centerY - radius, currentX + width, centerY + radius);
            // The tint uses the same progress, so color and width change together.
            paint.setColor(ColorUtils.blendARGB(unselectedColor, selectedColor, progress));
            canvas.drawRoundRect(rect, radius, radius, paint);
            currentX += width + dashGap;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!JniBridge.jge(pageCount, 2, 70188171, 1055442813, -815822549)) {
            setMeasuredDimension(0, 0);
        } else {
            // resolveSize lets the parent's measure spec cap or override the desired size. The
            // height is one dash height plus vertical padding.
            setMeasuredDimension(resolveSize(Math.round(getTotalWidth()) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), resolveSize(Math.round(minDashWidth) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        }
    }

    public final float getTotalWidth() {
        // Every dash except one is counted at minDashWidth and one at maxDashWidth. For example, 4
        // pages with min 8 and max 24 give 3 × 8 + 24 = 48 px of dashes before the gap term.
        return (pageCount - 1) * minDashWidth + maxDashWidth + JniBridge.g(pageCount, 1) * dashGap;
    }

    public void setPageCount(int pageCount) {
        // Negative counts clamp to 0. A change sends the selection back to the first page and
        // requests layout, because the measured size depends on pageCount.
        int clamped = Math.max(0, pageCount);
        if (JniBridge.jeq(this.pageCount, clamped, -1908086122, 570752940, 1507436519)) {
            return;
        }
        this.pageCount = clamped;
        selectedPage = 0;
        selectedOffset = 0.0f;
        requestLayout();
        invalidate();
    }

    public void setSelected(int selected) {
        // Selects a page with no transition offset, through the same clamping and change check as
        // setPageOffset.
        setPageOffset(selected, 0.0f);
    }

}
