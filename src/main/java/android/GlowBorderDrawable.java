/*
 * Draws an animated rounded panel: an outer glow stroke, a gradient fill that slides with
 * progress, a clipped diagonal shimmer band with a top highlight, a main border and a thin white
 * inner border. draw first computes a content rectangle inset from the bounds. It rebuilds the
 * three gradients through updateShaders when the bound size differs from the cached
 * lastWidth/lastHeight. It then moves the fill and sweep shaders with one shared matrix before
 * painting. setProgress stores the animation position and requests a redraw, and onBoundsChange
 * clears the cache so the next draw rebuilds the shaders.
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

import androidx.core.graphics.ColorUtils;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

/**
 * All geometry and paints are reused across frames, so draw allocates nothing unless the shaders
 * need rebuilding.
 */
public final class GlowBorderDrawable extends Drawable {
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Area inside the bounds, inset by two density units on every side; updateShaders reads it, so
     * it must be set before shaders are built.
     */
    public final RectF contentRect = new RectF();

    /**
     * Scratch rectangle shared by the outer glow, which grows it, and the inner border, which
     * shrinks it.
     */
    public final RectF strokeRect = new RectF();

    public final Path clipPath = new Path();

    /**
     * Reused for both the fill and sweep shaders; each is given its translation right before its
     * own setLocalMatrix call.
     */
    public final Matrix shaderMatrix = new Matrix();
    public final float density;
    public LinearGradient fillGradient;
    public LinearGradient sweepGradient;
    public float sweepWidth;
    public float gradientLength;

    /**
     * Animation position; negative values hide the sweep, and the fill treats them as zero.
     */
    public float progress = ConstEncrypt.c(491166355, 1465854030);

    /**
     * Size the current shaders were built for; -1 forces a rebuild on the next draw.
     */
    public int lastWidth;
    public int lastHeight;

    /**
     * Only the three outline paints become STROKE; fill, sweep and highlight keep the default fill
     * style.
     */
    public GlowBorderDrawable(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        Paint.Style style = Paint.Style.STROKE;
        borderPaint.setStyle(style);
        innerPaint.setStyle(style);
        outerPaint.setStyle(style);
    }
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();

        // An empty bounds has nothing to paint, and the shaders are left untouched.
        if (bounds.width() <= 0 || bounds.height() <= 0) return;

        float borderInset = density * 2.0f;
        float strokeWidth = ConstEncrypt.c(1933527431, -1188415593) * density;

        contentRect.set(
                bounds.left + borderInset,
                bounds.top + borderInset,
                bounds.right - borderInset,
                bounds.bottom - borderInset
        );
        // Bounds no wider than twice the inset leave no content area, for example 8px or less at
        // density 2.
        if (contentRect.width() <= 0f || contentRect.height() <= 0f) return;

        final float radius = ConstEncrypt.c(1270050418, -24453969) * density;

        // Rebuild the shaders whenever the size has changed
        if (!JniBridge.jeq(lastWidth, bounds.width(), -768152380, -1470125819, -1880033508)
                || !JniBridge.jeq(lastHeight, bounds.height(), 2073660382, -252156448, 2130205923)) {
            lastWidth = bounds.width();
            lastHeight = bounds.height();
            updateShaders();
        }

        // A negative progress still draws the fill, at the unshifted offset.
        float safeProgress = Math.max(0f, progress);

        // --- Draw 1: Outer Glow ---
        float baseGlowWidth = density * ConstEncrypt.c(1371010532, -1688040460);

        float finalGlowWidth = Math.max(baseGlowWidth, borderInset - (strokeWidth / 2f));

        float maxOverflow = finalGlowWidth / 2f;

        // Growing by half the border stroke plus half the glow stroke puts the glow's inner edge
        // on the border's outer edge; adding the same amount to the radius keeps the corners
        // concentric.
        float inflateAmount = (strokeWidth / 2f) + maxOverflow;

        strokeRect.set(contentRect);
        strokeRect.inset(-inflateAmount, -inflateAmount);

        outerPaint.setStrokeWidth(finalGlowWidth);
        outerPaint.setColor(ColorUtils.setAlphaComponent(ConstEncrypt.a(-1149449470, -1315253984),
                ConstEncrypt.a(947760299, -840688106)));
        canvas.drawRoundRect(strokeRect, inflateAmount + radius, inflateAmount + radius, outerPaint);

        // --- Draw 2: Main Fill ---
        if (JniBridge.jo(fillGradient, -1100867255, 1086482662, 188334962) != null) {
            // The MIRROR tile mode keeps the fill continuous while it shifts left by up to one
            // gradientLength as progress goes from 0 to 1.
            shaderMatrix.setTranslate(contentRect.left - gradientLength * safeProgress, contentRect.top);
            fillGradient.setLocalMatrix(shaderMatrix);
        }
        canvas.drawRoundRect(contentRect, radius, radius, fillPaint);

        // --- Draw 3: Shimmer & Inner Glass ---
        clipPath.reset();
        clipPath.addRoundRect(contentRect, radius, radius, Path.Direction.CW);
        // The clip keeps the shimmer and highlight inside the rounded corners and is undone by
        // restoreToCount.
        int clipState = canvas.save();
        canvas.clipPath(clipPath);

        if (progress >= 0f && JniBridge.jo(sweepGradient, 92775928, 1676647714, -1812887033) != null) {
            // At progress 0 the band starts at left - sweepWidth - height, fully outside on the
            // left; at 1 it reaches right + sweepWidth. For example, with width 200, height 40 and
            // sweepWidth 60, it moves from left - 100 to right + 60.
            float sweepTranslate = contentRect.left - sweepWidth - contentRect.height()
                    + (safeProgress * (contentRect.width() + (sweepWidth * 2) +  contentRect.height() ));
            shaderMatrix.setTranslate(sweepTranslate, contentRect.top);
            sweepGradient.setLocalMatrix(shaderMatrix);
            canvas.drawRect(contentRect, sweepPaint);
        }

        // The highlight covers only a top fraction of the content, fading through its own vertical
        // gradient.
        canvas.drawRect(contentRect.left, contentRect.top, contentRect.right, contentRect.top + (contentRect.height() * ConstEncrypt.c(-891326291, 4637296)), highlightPaint);
        canvas.restoreToCount(clipState);

        // --- Draw 4: Main Strong Border ---
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setColor(ColorUtils.setAlphaComponent(ConstEncrypt.a(-298408796, -466562426),
                ConstEncrypt.a(-1768663570, 1661855727)));
        canvas.drawRoundRect(contentRect, radius, radius, borderPaint);

        // --- Draw 5: Inner White "Glass" Border ---
        float innerInset = strokeWidth * ConstEncrypt.c(1481336377, -1834883113);
        strokeRect.set(contentRect);
        strokeRect.inset(innerInset, innerInset);
        if (strokeRect.width() > 0f && strokeRect.height() > 0f) {
            // The stroke is never thinner than one pixel on low-density screens.
            float innerStroke = Math.max(1f, density * ConstEncrypt.c(599129357, -381015626));
            innerPaint.setStrokeWidth(innerStroke);
            innerPaint.setColor(ColorUtils.setAlphaComponent(Color.WHITE, ConstEncrypt.a(339566834, -509291909)));
            // The radius shrinks by the inset so the inner border stays parallel to the main
            // border.
            canvas.drawRoundRect(strokeRect, radius - innerInset, radius - innerInset, innerPaint);
        }
    }

    /**
     * Stores the value unclamped; draw decides how out-of-range values are shown.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Setting the cache to -1 can never match a positive width, so the shaders are rebuilt on
        // the next draw.
        super.onBoundsChange(bounds);
        // The highlight shader uses canvas coordinates, so any bounds change forces a rebuild.
        lastWidth = -1;
    }

    /**
     * Returns a density-scaled constant in pixels.
     */
    public float getGlowWidth() {
        return ConstEncrypt.c(-1846224534, 604859319) * density;
    }
    public float getBorderWidth() {
        return ConstEncrypt.c(868155996, -2033799039) * density;
    }
    /**
     * Depends on contentRect from the current draw; the fill gradient length is at least a
     * density-scaled minimum, so narrow panels still get a visible gradient.
     */
    public final void updateShaders() {
        gradientLength = Math.max(contentRect.width(), density * ConstEncrypt.c(-63549998, 1215299343));
        float h = contentRect.height() * ConstEncrypt.c(1844183182, -1489404258);
        fillGradient = new LinearGradient(
                0f, 0f, gradientLength, h,
                new int[]{ConstEncrypt.a(-1289869935, -1179116621), ConstEncrypt.a(573031444, 686107958),
                        ConstEncrypt.a(-842778741, -942159703)},
                new float[]{0f, ConstEncrypt.c(172830149, -1059807464), 1f},
                Shader.TileMode.MIRROR
        );
        fillPaint.setShader(fillGradient);

        // The shimmer band is the larger of a fraction of the content width and a density-scaled
        // minimum.
        sweepWidth = Math.max(contentRect.width() * ConstEncrypt.c(-1104929685, 1977411864),
                density * ConstEncrypt.c(-823301869, 2054478798));
        sweepGradient = new LinearGradient(
                0f, 0f, sweepWidth, contentRect.height(),
                new int[]{
                        ConstEncrypt.a(881173926, -1042028412),
                        ColorUtils.setAlphaComponent(ConstEncrypt.a(931571631, 1039656077),
                                ConstEncrypt.a(-2018458543, 1915320020)),
                        ConstEncrypt.a(1497571212, -1406840146)},
                new float[]{0f, ConstEncrypt.c(-921000481, 58922754), 1f},
                Shader.TileMode.CLAMP
        );
        sweepPaint.setShader(sweepGradient);
        // Built in absolute coordinates from contentRect.top, so it is valid only for the bounds
        // it was made with.
        highlightPaint.setShader(new LinearGradient(0, contentRect.top, 0, contentRect.top + (contentRect.height() * ConstEncrypt.c(-1800031070, 1579943551)), new int[]{ColorUtils.setAlphaComponent(Color.WHITE, ConstEncrypt.a(-151147143, 56893320)), ConstEncrypt.a(1469622485, -1560353289)}, null, Shader.TileMode.CLAMP));
    }
    /**
     * Only the fill and border take the alpha and color filter; glow, sweep, highlight and inner
     * border do not.
     */
    @Override public void setAlpha(int alpha) { fillPaint.setAlpha(alpha); borderPaint.setAlpha(alpha); invalidateSelf(); }
    @Override public void setColorFilter(ColorFilter colorFilter) { fillPaint.setColorFilter(colorFilter); borderPaint.setColorFilter(colorFilter); invalidateSelf();}
    @Override public int getOpacity() { return ConstEncrypt.a(-1822642746, -1724194586); }
}
