/*
 * Text view that draws its text heavier by an adjustable amount, boldStrokeWidth, using one of
 * three means picked by updatePaint. A width of zero or less gives the plain typeface; below an
 * SDK level the paint uses fake bold; otherwise a typeface with a numeric weight is derived from
 * the width. baseTypeface keeps the last typeface set from outside, so each update starts from it.
 * settingTypeface marks typeface changes made by updatePaint itself so they are not taken for
 * outside ones. The static helpers act only on BoldTextView instances and leave other text views
 * alone, and asBoldView returns null for them.
 */
package com.video.view;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.ranges.RangesKt;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public class BoldTextView extends AppCompatTextView {
    /**
     * Starting value, replaced by the XML attribute when one is given; zero or less means no extra
     * weight.
     */
    public float boldStrokeWidth = ConstEncrypt.c(-1819700949, 1493809772);
    /**
     * Holds the typeface from XML or from setTypeface(tf, style), never the weighted one that
     * updatePaint derives, so repeated updates do not compound.
     */
    public Typeface baseTypeface;
    public boolean settingTypeface;

    public static BoldTextView asBoldView(TextView tv) {
        if (JniBridge.ji(JniBridge.i(tv, BoldTextView.class) ? 1 : 0,
                         -1393428356, 1490916713, 28696520) != 0) {
            BoldTextView boldTextView = (BoldTextView) tv;
            // Besides the cast, asBoldView overwrites any earlier width with this fixed value.
            boldTextView.setBoldStrokeWidth(ConstEncrypt.c(467802382, -772315362));
            return boldTextView;
        }
        return null;
    }

    public static void setBoldWidth(TextView tv, float boldStrokeWidth) {
        if (JniBridge.ji(JniBridge.i(tv, BoldTextView.class) ? 1 : 0,
                         -570145588, 813424112, 468069345) != 0) {
            BoldTextView boldTextView = (BoldTextView) tv;
            boldTextView.setBoldStrokeWidth(boldStrokeWidth);
        }
    }

    public static void setBold(TextView tv, boolean isBold) {
        // Turning bold off passes 0.0F, which updatePaint handles as the plain-typeface case.
        setBoldWidth(tv, JniBridge.ji(isBold ? 1 : 0, 1937206139, -1735847612, 510118114) != 0
                         ? ConstEncrypt.c(890244763, -16420725)
                         : 0.0F);
    }

    private void setTypefaceInternal(Typeface typeface) {
        // The flag is raised around the call, so a re-entrant setTypeface(tf, style) neither
        // replaces baseTypeface nor runs updatePaint again.
        this.settingTypeface = true;
        super.setTypeface(typeface);
        this.settingTypeface = false;
    }

    public BoldTextView(Context context) {
        this(context, null);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (JniBridge.jo(attrs, 444403556, 1656007522, -1924131109) != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BoldTextView);
            try {
                // The attribute is read under its name boldStorkeWidth, with the current field
                // value as the default when it is absent.
                this.boldStrokeWidth = array.getFloat(R.styleable.BoldTextView_boldStorkeWidth, this.boldStrokeWidth);
            } catch (Throwable e) {
                // On failure the array is still recycled, and any error from that call is
                // attached as suppressed before rethrowing.
                if (JniBridge.jo(array, 1089138773, 1019925927, -1984325841) != null) {
                    try {
                        array.recycle();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                }
                throw e;
            }
            if (JniBridge.jo(array, 374435834, -1572449374, 1099861637) != null) {
                array.recycle();
            }
        }
        // Captured after the super constructor has applied any XML typeface and before
        // updatePaint, which relies on it.
        this.baseTypeface = getTypeface();
        updatePaint();
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        if (JniBridge.ji(this.settingTypeface ? 1 : 0, -1501924266, 1969271095, 646150076) == 0) {
            // A null tf clears baseTypeface; updatePaint then sets a null typeface on the first
            // two paths and falls back to Typeface.DEFAULT on the weighted one.
            this.baseTypeface = JniBridge.jo(tf, -749072739, -1955863754, -1381474442) != null
                                ? Typeface.create(tf, style)
                                : null;
        }
        super.setTypeface(tf, style);
        if (JniBridge.ji(this.settingTypeface ? 1 : 0, 1562175660, -264732630, 1488837211) == 0) {
            updatePaint();
        }
    }

    public void setBoldStrokeWidth(float boldWidth) {
        float f = this.boldStrokeWidth;
        // The nested conditional maps greater, equal and smaller to 1, 0 and -1; when ji returns 0
        // for it, the width is left as it is and no redraw is requested.
        if (JniBridge.ji(f > boldWidth ? 1 : f == boldWidth ? 0 : -1,
                         -673754601, 1147403609, 1714232723) == 0) {
            return;
        }
        this.boldStrokeWidth = boldWidth;
        updatePaint();
        // invalidate requests a redraw so that paint-only changes such as fake bold appear on
        // screen.
        invalidate();
    }

    public final void updatePaint() {
        // a non-zero native state hands off to its handler and aborts
        int x2 = JniBridge.x2(-1048178131);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        Paint paint = getPaint();
        // Stroke settings are reset on every update, so no path thickens glyphs by stroking; extra
        // weight comes only from fake bold or the typeface.
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0.0F);
        if (this.boldStrokeWidth <= 0.0F) {
            paint.setFakeBoldText(false);
            setTypefaceInternal(this.baseTypeface);
        } else if (JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(1874640233, -1708847192),
                                 -1213775602, 782418081, 1822176114)) {
            paint.setFakeBoldText(true);
            setTypefaceInternal(this.baseTypeface);
        } else {
            paint.setFakeBoldText(false);
            // A null baseTypeface is replaced by Typeface.DEFAULT here so the weighted create call
            // has a family to start from; its italic flag is carried over.
            Typeface typeface = JniBridge.jo(this.baseTypeface, 452331068, 1868645193, -2146502744) != null
                                ? this.baseTypeface
                                : Typeface.DEFAULT;
            // The weight is a rounded linear function of the width, passed with two bounds to
            // RangesKt.coerceIn. Typeface.create with a weight exists only from API 28, so this branch
            // depends on the SDK test above.
            int weight = RangesKt.coerceIn(Math.round(
                    ConstEncrypt.c(1239448996, -5124231) + (this.boldStrokeWidth * ConstEncrypt.c(281192032, -1483533123))),
                    ConstEncrypt.a(-2126035477, 1960769218), ConstEncrypt.a(-1922803935, 2029905728));
            setTypefaceInternal(Typeface.create(typeface, weight, typeface.isItalic()));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        // If anything switched the shared paint to another style, it is set back to FILL with zero
        // stroke before drawing, matching what updatePaint set.
        if (!JniBridge.jac(paint.getStyle(), Paint.Style.FILL, 706617512, -852363240, 313944685)) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0.0f);
        }
        super.onDraw(canvas);
    }
}
