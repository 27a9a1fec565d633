/*
 * Paints an animated, rounded progress bar whose palette and extra layers depend on an integer
 * type. draw shrinks the bounds by a 2dp margin into the shared bounds field and rebuilds the
 * gradient shaders when the size changes. When progress is not negative it also derives a
 * sine-based pulse from it. It then layers an outer ring, the body fill, a clipped sweep or
 * overlay with a top highlight, a double border and a small dot, which drawDot gates with its own
 * check. updateShaders and every draw helper read this.bounds, so they are only valid after draw
 * has set it; drawRing and drawBorder also share insetBounds as scratch space.
 */
package android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public final class ProgressDrawable extends Drawable {

    /**
     * getColors picks one of these arrays by type. Each array must keep exactly three entries to
     * match the three stop positions in updateShaders, because LinearGradient rejects colour and
     * position arrays of unequal length.
     */
    public static final int[] colorsDefault = new int[]{
            ConstEncrypt.a(1291238603, 1188631125),
            ConstEncrypt.a(-1266536874, -1097823045),
            ConstEncrypt.a(-1716307804, -1821212572)
    };

    public static final int[] colorsType1 = new int[]{
            ConstEncrypt.a(-1676943438, -1761679927),
            ConstEncrypt.a(2030566402, 1943612255),
            ConstEncrypt.a(1782509139, 1619597778)
    };

    public static final int[] colorsType2 = new int[]{
            ConstEncrypt.a(-926923307, -1033093216),
            ConstEncrypt.a(1568967253, 1460247299),
            ConstEncrypt.a(-303001474, -412919861)
    };

    /**
     * Pixels per dp; every size in this class is a dp constant multiplied by it.
     */
    public final float density;

    /**
     * Selects palette and layers: getColors, getTypeColorId and getTypeAlphaId give 1 and 2 their
     * own values and all other types the default.
     */
    public final int type;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint innerStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The drawable's bounds shrunk by the 2dp margin, set at the start of each draw and read by
     * all helpers and by updateShaders.
     */
    public final RectF bounds = new RectF();
    /**
     * Scratch rectangle: drawRing grows it outward and drawBorder shrinks it inward, and each
     * resets it from bounds first.
     */
    public final RectF insetBounds = new RectF();

    public final Path clipPath = new Path();

    /**
     * Reused every frame to place the sweep gradient instead of allocating a new matrix.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Left null when updateShaders builds no sweep, and then drawGradientFill draws nothing after
     * its type-2 branch.
     */
    public LinearGradient gradient;
    /**
     * Raw bounds size at the last shader rebuild; onBoundsChange sets lastWidth to -1 so the next
     * draw always rebuilds.
     */
    public int lastWidth;
    public int lastHeight;

    /**
     * A negative value turns off the pulse, sweep and dot animation. Values from 0 to 1 move the
     * sweep from fully left of the bar to fully right of it.
     */
    public float progress = ConstEncrypt.c(549278897, 1789191788);
    /**
     * Width of the sweep gradient, written by updateShaders and used by drawGradientFill to work
     * out how far the band travels.
     */
    public float gradientWidth;

    public ProgressDrawable(Context context, int type) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.type = type;

        // Only styles and the cap are fixed here; widths and colours are set on each draw because
        // they depend on density and the pulse.
        strokePaint.setStyle(Paint.Style.STROKE);
        innerStrokePaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * The value is used raw for the sweep position and through a sine for the pulse.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        // The gradients use canvas coordinates, so any bounds change forces a rebuild.
        lastWidth = -1;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Any non-zero result of the native check goes to its handler and nothing is drawn.
        switch (JniBridge.x(-790113754)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }

        Rect bounds = getBounds();
        // Empty raw bounds leave nothing to paint and would give zero-size gradients.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }

        // A 2dp margin is kept free for the outer ring; at density 3 a 100x30 bounds becomes an
        // 88x18 bar.
        final float mW = density * 2f;

        final float lineWidth = ConstEncrypt.c(-1055786783, 184846065) * density;

        this.bounds.set(
                bounds.left + mW,
                bounds.top + mW,
                bounds.right - mW,
                bounds.bottom - mW
        );

        // The margin can use up a tiny bounds completely, for example one 4px tall at density 3.
        if (this.bounds.width() <= 0 || this.bounds.height() <= 0) {
            return;
        }

        final float h = ConstEncrypt.c(1874118665, -628262188) * density;

        // The gradients are built in absolute pixel coordinates, so they are rebuilt when the size
        // changes or onBoundsChange resets lastWidth, and reused otherwise.
        if (!JniBridge.jeq(lastWidth, bounds.width(), -83048583, -1686621486, -1779611786)
                || !JniBridge.jeq(lastHeight, bounds.height(), -1226921044, -1668321286, -540510581)) {
            lastWidth = bounds.width();
            lastHeight = bounds.height();
            updateShaders();
        }

        // Computed once so the pulse, ring, sweep and dot all agree on whether animation is on.
        int animationRequested = progress >= 0f ? 1 : 0;

        float effectiveProgress = 0f;
        if (JniBridge.ji(animationRequested, 43212209, 835166575, -959623677) != 0) {
            // The sine makes the pulse rise and fall as progress changes instead of growing
            // steadily with it.
            effectiveProgress = ConstEncrypt.c(1769002758, -1544985125) + ConstEncrypt.c(-1509304707, 1821402272) * (float) Math.sin(progress * ConstEncrypt.c(511244907, -1423423635));
        }

        // Without animation the ring gets a fixed value instead of the pulse.
        drawRing(canvas, mW, h, lineWidth,
                JniBridge.ji(animationRequested, -1927716370, -1788667784, -303838389) != 0
                        ? effectiveProgress
                        : ConstEncrypt.c(-1542519758, -300501265));

        // Body fill with the diagonal palette gradient, using the same corner radius h as the clip
        // and the border.
        canvas.drawRoundRect(this.bounds, h, h, fillPaint);

        clipPath.reset();
        clipPath.addRoundRect(this.bounds, h, h, Path.Direction.CW);

        // The clip limits only the sweep and the highlight; restoreToCount removes it before the
        // border and the dot are drawn.
        int saved = canvas.save();
        canvas.clipPath(clipPath);

        if (JniBridge.ji(animationRequested, 191615791, 1756111079, -1772207851) != 0) {
            drawGradientFill(canvas, effectiveProgress);
        }

        // Highlight over the top part of the bar, using the vertical fade that updateShaders puts
        // on trackPaint.
        canvas.drawRect(
                this.bounds.left,
                this.bounds.top,
                this.bounds.right,
                this.bounds.top + this.bounds.height() * ConstEncrypt.c(213691210, -970647145),
                trackPaint
        );

        canvas.restoreToCount(saved);

        // Drawn after the restore, because the clip would cut off the outer half of a stroke
        // centred on the bar's edge.
        drawBorder(canvas, h, lineWidth);

        drawDot(canvas, animationRequested != 0, effectiveProgress);
    }

    public final void drawDot(Canvas canvas, boolean animated, float progressValue) {
        if (!JniBridge.jeq(type, 1, 1648405420, -899650000, 1572435777)) {
            return;
        }

        // The dot sits near the left edge of the inset bar, offset vertically from its centre,
        // with all distances in dp scaled by density.
        final float cx = bounds.left + ConstEncrypt.c(1221937413, -35665685) * density;
        final float cy = bounds.centerY() - ConstEncrypt.c(-309979498, 654720465) * density;
        final float r = ConstEncrypt.c(1229138473, -2096955026) * density;

        // When animated, the alpha rises linearly with progressValue and is clamped; otherwise a
        // fixed alpha is used. The outline alpha below is derived from this value.
        int alpha = JniBridge.ji(animated ? 1 : 0, 622590541, -1550883146, 1930243622) != 0
                ? clampAlpha(ConstEncrypt.c(-568223038, 1754408991) + ConstEncrypt.c(1897428544, -957234019) * progressValue)
                : ConstEncrypt.a(2110614275, -2007705248);

        // The paint switches between fill and stroke on each call, so it is left in stroke style
        // afterwards.
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(ColorUtils.setAlphaComponent(ConstEncrypt.a(792086128, 625411670), alpha));
        canvas.drawCircle(cx, cy, r, dotPaint);

        dotPaint.setStyle(Paint.Style.STROKE);
        // At least one pixel so the line stays visible at low density.
        dotPaint.setStrokeWidth(Math.max(1f, density * ConstEncrypt.c(-758717937, 406402740)));
        dotPaint.setColor(ColorUtils.setAlphaComponent(
                ConstEncrypt.a(1010296912, 910600310),
                clampAlpha(alpha * ConstEncrypt.c(1291792237, -2044289616))
        ));

        // Endpoints are offsets from the centre scaled by r, so the mark grows and shrinks with
        // the dot.
        float x1 = cx + ConstEncrypt.c(-1445524481, 1655234372) * r;
        float y1 = cy + ConstEncrypt.c(1844867433, -1500928558) * r;
        float x2 = cx + ConstEncrypt.c(2074914999, -1309893648) * r;
        float y2 = cy + ConstEncrypt.c(1690383219, -782309432) * r;

        canvas.drawLine(x1, y1, x2, y2, dotPaint);
    }

    public final void drawRing(
            Canvas canvas,
            float margin,
            float h,
            float lineWidth,
            float effectiveProgress
    ) {
        // The ring width has a dp minimum but otherwise fills the margin that is left outside the
        // border's outer half.
        float arcWidth = Math.max(density * ConstEncrypt.c(-220074698, 942969638), margin - (lineWidth / 2f));
        // Places the ring so its inner edge meets the border's outer edge. With lineWidth 3 and
        // arcWidth 4, arcGap is 3.5 and the ring covers 1.5 to 5.5 px outside bounds, while the
        // border reaches out 1.5 px.
        float arcGap = (lineWidth / 2f) + (arcWidth / 2f);

        insetBounds.set(bounds);
        // A negative inset grows the rectangle outward.
        insetBounds.inset(-arcGap, -arcGap);

        arcPaint.setStrokeWidth(arcWidth);

        // This value is the ring's base colour; its alpha is replaced below.
        int ringColor = getTypeAlphaId();
        int ringAlpha;
        if (JniBridge.jeq(type, 1, -213849782, 1837427843, 1801303828)) {
            ringAlpha = ConstEncrypt.a(-259788256, 85606581);
        } else {
            ringAlpha = ConstEncrypt.a(1850484592, -1680501307);
        }
        float pulse;
        // Type 1 keeps a steady ring. Otherwise a non-negative pulse scales the ring's alpha, so a
        // factor of 0.5 halves it before clamping.
        if (effectiveProgress >= 0f && !JniBridge.jeq(type, 1, 322082181, -52511520, 443915192)) {
            pulse = ConstEncrypt.c(1827726340, -1504759617) + ConstEncrypt.c(-1915729105, 1196449896) * effectiveProgress;
        } else {
            pulse = 1f;
        }

        arcPaint.setColor(ColorUtils.setAlphaComponent(
                ringColor,
                clampAlpha(ringAlpha * pulse)
        ));

        // A radius of h + arcGap keeps the ring's corners concentric with the body's radius h.
        canvas.drawRoundRect(
                insetBounds,
                h + arcGap,
                h + arcGap,
                arcPaint
        );

        // A second pass over the same rectangle in another colour, taken only when the bridge
        // result for type is zero.
        if (JniBridge.ji(type, -2084636635, -2131177629, -153123429) == 0) {
            arcPaint.setColor(ColorUtils.setAlphaComponent(
                    ConstEncrypt.a(737237727, 563547044),
                    clampAlpha(ConstEncrypt.c(1306681015, -94638998) * pulse)
            ));

            canvas.drawRoundRect(
                    insetBounds,
                    h + arcGap,
                    h + arcGap,
                    arcPaint
            );
        }
    }

    public final void drawBorder(Canvas canvas, float h, float lineWidth) {
        strokePaint.setStrokeWidth(lineWidth);
        strokePaint.setColor(ColorUtils.setAlphaComponent(
                getTypeColorId(),
                ConstEncrypt.a(1637942674, -1808222289)
        ));

        canvas.drawRoundRect(bounds, h, h, strokePaint);

        // The inner outline sits a fraction of the stroke width inside the border, with radius h -
        // inset so its corners stay concentric.
        float inset = lineWidth * ConstEncrypt.c(-727747562, 511047160);
        insetBounds.set(bounds);
        insetBounds.inset(inset, inset);

        // A wide line on a thin bar can collapse the inner rectangle, and then only the outer
        // border is drawn.
        if (insetBounds.width() <= 0 || insetBounds.height() <= 0) {
            return;
        }

        float innerHighlightWidth = Math.max(1f, density * ConstEncrypt.c(1642730322, -1424635927));
        innerStrokePaint.setStrokeWidth(innerHighlightWidth);
        innerStrokePaint.setColor(
                JniBridge.ji(type, -941944259, -945303882, -169513386) == 0
                        ? ColorUtils.setAlphaComponent(
                        ConstEncrypt.a(-1738978470, -1841358303),
                        ConstEncrypt.a(-982253536, 820884095)
                )
                        : ColorUtils.setAlphaComponent(
                        Color.WHITE,
                        ConstEncrypt.a(592204558, -690626169)
                )
        );

        canvas.drawRoundRect(
                insetBounds,
                h - inset,
                h - inset,
                innerStrokePaint
        );
    }

    public final void drawGradientFill(Canvas canvas, float progressValue) {
        switch (JniBridge.x2(-1968135244)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }

        // Instead of a sweep, this branch draws a flat white overlay whose alpha is a constant
        // times progressValue, cast to int without going through clampAlpha.
        if (JniBridge.jeq(type, 2, -868575465, 231875101, 879822807)) {
            overlayPaint.setShader(null);
            overlayPaint.setColor(ColorUtils.setAlphaComponent(
                    Color.WHITE,
                    (int) (ConstEncrypt.c(-781494479, 1698883052) * progressValue)
            ));
            canvas.drawRect(bounds, overlayPaint);
            return;
        }

        if (JniBridge.jo(gradient, 241458731, 1443074377, -1375830593) == null) {
            return;
        }

        // The band travels the bar width, plus its own width on both sides, plus the height. For
        // example, left 0, width 200, height 20 and gradientWidth 40 give dx 300. startX is then
        // -60 at progress 0, so the band covers -60 to -20, and 240 at progress 1, which is past
        // the right edge at 200.
        float dx = bounds.width() + gradientWidth * 2f + bounds.height();
        // Uses raw progress rather than the pulse, so the band moves in step with progress.
        float startX = (bounds.left - gradientWidth - bounds.height()) + (progress * dx);

        // The shader is defined from 0 to gradientWidth in its own space; the translation moves it
        // to startX and the top of the bar.
        matrix.setTranslate(startX, bounds.top);
        gradient.setLocalMatrix(matrix);

        canvas.drawRect(bounds, gradientPaint);
    }

    public final void updateShaders() {
        // Must run after draw has set bounds, because every gradient here uses its absolute
        // coordinates.
        int[] colors = getColors();

        // Diagonal gradient from top-left to bottom-right, with stops at 0, a middle fraction and
        // 1.
        fillPaint.setShader(new LinearGradient(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom,
                colors,
                new float[]{0f, ConstEncrypt.c(312138088, -670665459), 1f},
                Shader.TileMode.CLAMP
        ));

        // Cleared first, so a type that gets no sweep leaves gradient null instead of keeping a
        // shader from before.
        gradient = null;

        if (JniBridge.ji(type, 755267687, -2002128362, 1345599660) == 0) {
            // The sweep width is a fraction of the bar width with a dp minimum, so short bars
            // still show a visible band.
            gradientWidth = Math.max(bounds.width() * ConstEncrypt.c(-693325950, 496699684), ConstEncrypt.c(-172700200, 1101889285) * density);
            gradient = new LinearGradient(
                    0f,
                    0f,
                    gradientWidth,
                    bounds.height(),
                    new int[]{
                            ConstEncrypt.a(-1772518633, 1665125941),
                            ColorUtils.setAlphaComponent(ConstEncrypt.a(-1733098183, -1831516372), ConstEncrypt.a(-1109297356, 1215874501)),
                            ColorUtils.setAlphaComponent(ConstEncrypt.a(-226763624, -132276595), ConstEncrypt.a(791753963, -626489670)),
                            ColorUtils.setAlphaComponent(ConstEncrypt.a(1227664380, 1128983017), ConstEncrypt.a(-1208904907, 1114120644)),
                            ConstEncrypt.a(2005401799, -2098311707)
                    },
                    new float[]{0f, ConstEncrypt.c(1743717926, -1396340792), ConstEncrypt.c(-1720147133, 1407259038), ConstEncrypt.c(947422176, -221816997), 1f},
                    Shader.TileMode.CLAMP
            );
        } else if (JniBridge.jeq(type, 1, -1842080250, 1868533056, 150088091)) {
            gradientWidth = Math.max(bounds.width() * ConstEncrypt.c(-579764306, 376296395), ConstEncrypt.c(-593833693, 1747149822) * density);
            gradient = new LinearGradient(
                    0f,
                    0f,
                    gradientWidth,
                    bounds.height(),
                    new int[]{
                            ConstEncrypt.a(-1750809769, 1656917621),
                            ColorUtils.setAlphaComponent(ConstEncrypt.a(-1078557345, -1243754627), ConstEncrypt.a(493454848, -386911087)),
                            ConstEncrypt.a(-170147306, 12422964)
                    },
                    new float[]{0f, ConstEncrypt.c(-924831210, 41517259), 1f},
                    Shader.TileMode.CLAMP
            );
        }

        gradientPaint.setShader(gradient);

        float trackHeight = bounds.top + bounds.height() * ConstEncrypt.c(476966129, -688628180);
        // Vertical fade from a type-dependent white to a second colour; with null positions the
        // two colours spread evenly from bounds.top to trackHeight.
        trackPaint.setShader(new LinearGradient(
                0f,
                bounds.top,
                0f,
                trackHeight,
                new int[]{
                        ColorUtils.setAlphaComponent(Color.WHITE, JniBridge.ji(type, 2049982103, -309114982, 1648020432) == 0
                                ? ConstEncrypt.a(-1304325416, 1205346349)
                                : ConstEncrypt.a(-1055377385, 880904954)),
                        ConstEncrypt.a(651844443, -742648199)
                },
                null,
                Shader.TileMode.CLAMP
        ));
    }

    /**
     * Truncates toward zero, raises negatives to 0 and caps the result, so -5.0 becomes 0 and 12.9
     * becomes 12 unless the cap is lower.
     */
    public static int clampAlpha(float alpha) {
        return Math.min(ConstEncrypt.a(-978770597, 808490873), Math.max(0, (int) alpha));
    }

    /**
     * The result is used as the ring's base colour in drawRing; types 1 and 2 have their own
     * values and all other types share one.
     */
    public final int getTypeAlphaId() {
        if (type == 1) {
            return ConstEncrypt.a(1590806429, 1412945284);
        }

        if (type == 2) {
            return ConstEncrypt.a(811593111, 983204750);
        }

        return ConstEncrypt.a(-1686459235, -1861503218);
    }

    /**
     * Base colour of the outer border, chosen by type in the same way.
     */
    public final int getTypeColorId() {
        if (type == 1) {
            return ConstEncrypt.a(816389365, 981885640);
        }

        if (type == 2) {
            return ConstEncrypt.a(1152585354, 1320440458);
        }

        return ConstEncrypt.a(1689385283, 1859814119);
    }

    public final int[] getColors() {
        if (type == 1) {
            return colorsType1;
        }

        if (type == 2) {
            return colorsType2;
        }

        return colorsDefault;
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the fill and border paints take the alpha; the ring, sweep, highlight and dot
        // paints keep their own.
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        switch (JniBridge.x2(-1610220366)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }

        // As with setAlpha, only the fill and border paints get the filter.
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return ConstEncrypt.a(-243406957, -82072909);
    }

    /**
     * Size in pixels from a dp constant: types 1 and 0 each have their own constant and every
     * other type uses the fallback.
     */
    public float getDensityScaledSize() {
        switch (type) {
            case 1: {
                return ConstEncrypt.c(473607546, -1464655961) * density;
            }
            case 0: {
                return ConstEncrypt.c(-2097826522, 913049595) * density;
            }
        }

        return ConstEncrypt.c(-708696171, 1622906184) * density;
    }

    public float getLineWidth() {
        return density * ConstEncrypt.c(-1730707814, 758041671);
    }

    public int getType() {
        return type;
    }

    /**
     * Types 2 and 1 each get their own long key; every other type gets the fallback.
     */
    public static long getTypeKey(int type) {
        switch (type) {
            case 2: {
                return ConstEncrypt.b(-7007419186630499232L, -477466615462994683L);
            }
            case 1: {
                return ConstEncrypt.b(-7386325616411996275L, -80668726239906360L);
            }
        }

        return ConstEncrypt.b(-5495877216273156195L, -3159927085653717072L);
    }
}
