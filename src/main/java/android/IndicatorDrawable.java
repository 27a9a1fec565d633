package android;

import android.content.Context;
import android.graphics.Canvas;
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
 * 自定义Drawable，绘制带渐变动画和十字标记的圆角矩形
 */
public final class IndicatorDrawable extends Drawable {
    // 画笔定义
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint leadingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint trailingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint innerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 形状和渐变
    public final RectF boundsRect = new RectF();
    public final RectF insetRect = new RectF();
    public final Path clipPath = new Path();
    public final Matrix shaderMatrix = new Matrix();

    /**
     * These stay null until initShaders has run; draw checks each one before using it.
     */
    public LinearGradient leadingShader;
    public LinearGradient trailingShader;
    public LinearGradient overlayShader;

    // 动画和尺寸
    public float progress;
    /**
     * Set in initShaders from the bounds width. They are the band widths and stretch the sweep so
     * bands enter and leave fully outside the shape.
     */
    public float horizontalInset;
    public float verticalInset;
    public final float density;
    /**
     * Bounds size the shaders were last built for, compared in draw to decide on a rebuild.
     */
    public int cachedWidth;
    public int cachedHeight;

    /**
     * Density is read once, and every dp-based size below is scaled by it, so a density change
     * needs a new instance.
     */
    public IndicatorDrawable(Context context) {
        density = context.getResources().getDisplayMetrics().density;

        // 初始化画笔样式
        ringPaint.setStyle(Paint.Style.STROKE);
        innerRingPaint.setStyle(Paint.Style.STROKE);
        outerRingPaint.setStyle(Paint.Style.STROKE);
        crossPaint.setStyle(Paint.Style.STROKE);
        crossPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        // Empty bounds draw nothing and never reach the gradient builders.
        if (bounds.width() <= 0 || bounds.height() <= 0) return;

        // 计算基础尺寸
        final float expansion = ConstEncrypt.c(-678348798, 1644447250) * density;
        final float ringWidth = ConstEncrypt.c(1975793322, -1077666323) * density;
        boundsRect.set(
                bounds.left + expansion,
                bounds.top + expansion,
                bounds.right - expansion,
                bounds.bottom - expansion
        );
        // Expansion can consume small bounds entirely, so stop before shaders are built from an
        // inverted rect.
        if (boundsRect.width() <= 0 || boundsRect.height() <= 0) return;

        final float cornerRadius = ConstEncrypt.c(-2097157988, 933648961) * density;

        // 尺寸变化时重新初始化渐变
        if (!JniBridge.jeq(cachedWidth, bounds.width(), 1408849207, 567914281, -2017900349)
                || !JniBridge.jeq(cachedHeight, bounds.height(), -983858231, -600805313, -319667925)) {
            cachedWidth = bounds.width();
            cachedHeight = bounds.height();
            initShaders();
        }

        // 计算动画参数
        final float normalizedProgress = (progress * ConstEncrypt.c(1986321846, -1008898197) + ConstEncrypt.c(1174889980, -1928900933)) % 1;
        // wave follows normalizedProgress and drives the pulsing alphas and cross sizes below.
        final float wave = (float) Math.sin(normalizedProgress * ConstEncrypt.c(730194564, -1630183550)) * ConstEncrypt.c(-1328165821, 2051833502) + ConstEncrypt.c(-893407382, 2497975);

        // 绘制最外层圆环
        float minOuterRingWidth = density * ConstEncrypt.c(38085581, -930062883);
        // Ring width is at least the dp minimum, otherwise it fills the gap outside the border
        // stroke, which is expansion minus half the ring width.
        float outerRingWidth = Math.max(minOuterRingWidth, expansion - ringWidth / 2);
        float ringInset;
        ringInset = outerRingWidth / 2 + ringWidth / 2;
        insetRect.set(boundsRect);
        // A negative inset grows the rect outward. The radius grows by the same ringInset, so the
        // ring stays concentric with the border.
        insetRect.inset(-ringInset, -ringInset);
        outerRingPaint.setStrokeWidth(outerRingWidth);
        final int shadowAlpha = ColorUtils.setAlphaComponent(ConstEncrypt.a(-1907757551, -2077248156), ConstEncrypt.a(296276968, -466525875));
        outerRingPaint.setColor(shadowAlpha);
        // The same rect is drawn twice with outerRingPaint: first the shadow colour, then a
        // wave-pulsed white over it.
        canvas.drawRoundRect(insetRect, ringInset + cornerRadius, ringInset + cornerRadius, outerRingPaint);

        // 绘制外环（白色）
        final int whiteAlpha = ColorUtils.setAlphaComponent(-1, JniBridge.f(ConstEncrypt.a(1018238814, -920083033), (int) (ConstEncrypt.c(-717119777, 1630022658) * wave)));
        outerRingPaint.setColor(whiteAlpha);
        canvas.drawRoundRect(insetRect, ringInset + cornerRadius, ringInset + cornerRadius, outerRingPaint);

        // 绘制背景
        canvas.drawRoundRect(boundsRect, cornerRadius, cornerRadius, backgroundPaint);

        // 设置裁剪区域
        clipPath.reset();
        clipPath.addRoundRect(boundsRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Save before clipping; restoreToCount below lifts the clip so the border strokes are not
        // cut in half.
        final int clipCount = canvas.save();
        canvas.clipPath(clipPath);

        // 绘制渐变效果
        final float leadingOffset = boundsRect.left - horizontalInset +
                progress * (boundsRect.width() + horizontalInset * 2);

        // leadingOffset runs from horizontalInset left of the shape to horizontalInset past its
        // right edge. With left 10, width 100 and inset 20, progress 0 gives -10 and progress 1
        // gives 130.
        if (JniBridge.jo(leadingShader, 1272076365, -1259827794, 178480958) != null) {
            // The shader is built at the origin and moved by its local matrix each frame, so
            // animating never rebuilds a gradient.
            shaderMatrix.setTranslate(leadingOffset, boundsRect.top);
            leadingShader.setLocalMatrix(shaderMatrix);
            canvas.drawRect(boundsRect, leadingPaint);
        }

        if (JniBridge.jo(trailingShader, -2064215190, -407580804, -1763971381) != null) {
            // The start also subtracts the height, which keeps the band off-shape at 0. With left
            // 10, width 100, inset 20 and height 30, the range is -40 to 130.
            final float trailingOffset = boundsRect.left - verticalInset - boundsRect.height() +
                    normalizedProgress * (boundsRect.width() + verticalInset * 2 + boundsRect.height());
            shaderMatrix.setTranslate(trailingOffset, boundsRect.top);
            trailingShader.setLocalMatrix(shaderMatrix);
            canvas.drawRect(boundsRect, trailingPaint);
        }

        // 绘制轨道
        canvas.drawRect(boundsRect.left, boundsRect.top, boundsRect.right,
                boundsRect.top + boundsRect.height() * ConstEncrypt.c(-927531472, 36654317), trackPaint);
        // Everything after this draws unclipped.
        canvas.restoreToCount(clipCount);

        // 绘制外边框
        ringPaint.setStrokeWidth(ringWidth);
        // ringPaint is shared with the overlay pass, so its shader is cleared before the solid
        // border.
        ringPaint.setShader(null);
        ringPaint.setColor(ConstEncrypt.a(-1474845503, -1569599886));
        canvas.drawRoundRect(boundsRect, cornerRadius, cornerRadius, ringPaint);

        // 绘制重叠渐变
        if (JniBridge.jo(overlayShader, 1528778444, 41976560, -1408860447) != null) {
            // No vertical shift; the overlay moves in step with the leading band.
            shaderMatrix.setTranslate(leadingOffset, 0);
            overlayShader.setLocalMatrix(shaderMatrix);
            ringPaint.setShader(overlayShader);
            canvas.drawRoundRect(boundsRect, cornerRadius, cornerRadius, ringPaint);
            // Clearing the shader here leaves ringPaint solid for the next frame.
            ringPaint.setShader(null);
        }

        // 绘制内边框
        final float innerInset = ringWidth * ConstEncrypt.c(-1810069756, 1593181930);
        // Inset by a fraction of the ring width, with the radius reduced by the same amount. The
        // border is skipped if the rect collapses.
        insetRect.set(boundsRect);
        insetRect.inset(innerInset, innerInset);
        if (insetRect.width() > 0 && insetRect.height() > 0) {
            // The stroke is never thinner than one pixel, even at low density.
            innerRingPaint.setStrokeWidth(Math.max(1, density * ConstEncrypt.c(1961652325, -1106008866)));
            innerRingPaint.setColor(ColorUtils.setAlphaComponent(-1,
                    ConstEncrypt.a(-816896338, 987141149)));
            canvas.drawRoundRect(insetRect, cornerRadius - innerInset,
                    cornerRadius - innerInset, innerRingPaint);
        }

        // 绘制十字标记
        final float crossSize = ConstEncrypt.c(1811979634, -1505708491) * density;
        // Same one-pixel floor as the inner border.
        crossPaint.setStrokeWidth(Math.max(1, density * ConstEncrypt.c(139559586, -1028762087)));

        // 左侧十字
        crossPaint.setColor(ColorUtils.setAlphaComponent(-1,
                (int) (ConstEncrypt.c(1440981563, -489811738) + ConstEncrypt.c(1189607640, -262452731) * wave)));
        // The top-left cross grows with wave.
        drawCross(canvas, boundsRect.left + ConstEncrypt.c(-1068362712, 1968940789) * density,
                boundsRect.top + ConstEncrypt.c(-1857646412, 614408809) * density,
                crossSize * (ConstEncrypt.c(-328288804, 650392626) + ConstEncrypt.c(-435451392, 755736903) * wave));

        // 右侧十字
        crossPaint.setColor(ColorUtils.setAlphaComponent(ConstEncrypt.a(-1655514806, -1758164867),
                (int) (ConstEncrypt.c(-603473147, 1797917144) + ConstEncrypt.c(930152558, -2117225805) * (1 - wave))));
        // The bottom-right cross uses 1 - wave for alpha and shrinks as wave grows, so it pulses
        // against the left cross.
        drawCross(canvas, boundsRect.right - ConstEncrypt.c(1433121702, -530448005) * density,
                boundsRect.bottom - ConstEncrypt.c(-671731651, 1647280864) * density,
                crossSize * (1 - ConstEncrypt.c(1150253720, -1886432801) * wave));
    }

    /**
     * 绘制交叉线
     */
    public final void drawCross(Canvas canvas, float cx, float cy, float size) {
        // Only result 0 draws. Any other result enters a guard path and returns with nothing
        // drawn.
        final int action = JniBridge.x1(-942534859);
        switch (action) {
            case 0: break;
            case 1: GuardPathOne.enter(); return;
            case 2: GuardPathTwo.enter(); return;
            case 3: GuardPathThree.enter(); return;
            default: GuardPathDefault.enter(); return;
        }

        // Two strokes of length 2 * size, centred on (cx, cy).
        canvas.drawLine(cx - size, cy, cx + size, cy, crossPaint);
        canvas.drawLine(cx, cy - size, cx, cy + size, crossPaint);
    }

    public void setProgress(float progress) {
        // draw reads progress as a fraction of the sweep; invalidateSelf asks for a redraw with
        // it.
        this.progress = progress;
        invalidateSelf();
    }

    public float getTrackWidth() {
        // A dp-scaled constant that does not depend on bounds.
        return ConstEncrypt.c(-681510179, 1654212608) * density;
    }

    public float getStrokeInset() {
        // Returns the dp-scaled inset only for result 0; every other result enters a guard path
        // and returns 0.
        final int action = JniBridge.x(1299534396);
        switch (action) {
            case 0: return ConstEncrypt.c(-1979988790, 1029862935) * density;
            case 1: GuardPathOne.enter(); break;
            case 2: GuardPathTwo.enter(); break;
            case 3: GuardPathThree.enter(); break;
            default: GuardPathDefault.enter(); break;
        }
        return 0f;
    }

    /**
     * 初始化渐变效果
     */
    public final void initShaders() {
        // A diagonal gradient in absolute canvas coordinates spanning boundsRect at the time it is
        // built.
        backgroundPaint.setShader(new LinearGradient(
                boundsRect.left, boundsRect.top,
                boundsRect.right, boundsRect.bottom,
                new int[]{
                        ConstEncrypt.a(763251310, 655380352),
                        ConstEncrypt.a(-1464158243, -1563320530),
                        ConstEncrypt.a(-1173118661, -1335465549),
                        ConstEncrypt.a(-786176969, -614920300)
                },
                new float[]{0, ConstEncrypt.c(-2093255724, 1215172036), ConstEncrypt.c(-499441430, 685937207), 1},
                Shader.TileMode.CLAMP
        ));

        // 领先渐变
        horizontalInset = Math.max(boundsRect.width() * ConstEncrypt.c(334903300, -638184637),
                ConstEncrypt.c(-1115104009, 175205930) * density);
        // horizontalInset is the larger of a width fraction and a dp floor. It is also the band
        // width and the margin in leadingOffset.
        float leadingWidth = horizontalInset;
        float leadingHeight = boundsRect.height() * ConstEncrypt.c(1366000996, -1679053277);
        // Lengths come from constants and six entries are filled, so both must be at least six and
        // equal; LinearGradient rejects colour and position arrays of different lengths.
        int[] leadingColors = new int[ConstEncrypt.a(1524521537, -1354241894)];
        leadingColors[0] = ConstEncrypt.a(1345809611, -1521409559);
        leadingColors[1] = ColorUtils.setAlphaComponent(ConstEncrypt.a(-1166632063, -1341079308),
                ConstEncrypt.a(-157711251, 50345680));
        leadingColors[2] = ColorUtils.setAlphaComponent(-1, ConstEncrypt.a(-2139515728, 1977624261));
        leadingColors[3] = ColorUtils.setAlphaComponent(ConstEncrypt.a(881436001, 1055913046),
                ConstEncrypt.a(223581825, -120970180));
        leadingColors[4] = ColorUtils.setAlphaComponent(ConstEncrypt.a(-1424574720, -1586438733),
                ConstEncrypt.a(1095079600, -1260641199));
        leadingColors[5] = ConstEncrypt.a(22400848, -197950862);
        float[] leadingStops = new float[ConstEncrypt.a(-1761806884, 1667581703)];
        leadingStops[0] = 0;
        leadingStops[1] = ConstEncrypt.c(-605768488, 284318252);
        leadingStops[2] = ConstEncrypt.c(-2019019580, 1287931030);
        leadingStops[3] = ConstEncrypt.c(-1844216431, 1487476806);
        leadingStops[4] = ConstEncrypt.c(-502288751, 685428865);
        leadingStops[5] = 1;
        // Built at the origin; draw positions it every frame through shaderMatrix.
        leadingShader = new LinearGradient(0, 0, leadingWidth, leadingHeight,
                leadingColors, leadingStops, Shader.TileMode.CLAMP);
        leadingPaint.setShader(leadingShader);

        // 跟随渐变
        verticalInset = Math.max(boundsRect.width() * ConstEncrypt.c(-1776123582, 1568891507),
                ConstEncrypt.c(-1945356913, 949323602) * density);
        float trailingWidth = verticalInset;
        float trailingHeight = boundsRect.height();
        int[] trailingColors = new int[]{
                ConstEncrypt.a(2098953098, -2005059928),
                ColorUtils.setAlphaComponent(-1, ConstEncrypt.a(1814906246, -1716193331)),
                ConstEncrypt.a(315430884, -408200506)
        };
        float[] trailingStops = new float[]{0, ConstEncrypt.c(-851812058, 128177147), 1};

        // Spans the full bounds height, unlike the leading band.
        trailingShader = new LinearGradient(0, 0, trailingWidth, trailingHeight,
                trailingColors, trailingStops, Shader.TileMode.CLAMP);
        trailingPaint.setShader(trailingShader);

        // 轨道渐变
        trackPaint.setShader(new LinearGradient(
                0, boundsRect.top,
                0, boundsRect.top + boundsRect.height() * ConstEncrypt.c(1686854232, -1374492539),
                new int[]{
                        ColorUtils.setAlphaComponent(-1, ConstEncrypt.a(-322248319, 424891252)),
                        ConstEncrypt.a(634909750, -793659116)
                },
                null,
                Shader.TileMode.CLAMP
        ));

        // 重叠渐变
        float overlayWidth = horizontalInset * ConstEncrypt.c(1264451277, -2116168310);
        // An end y of 0 makes the overlay gradient purely horizontal.
        float crossWidth = 0;
        int[] overlayColors = new int[]{
                ConstEncrypt.a(358533199, -533166739),
                ConstEncrypt.a(-1160934934, -1330917913),
                ConstEncrypt.a(640270846, -749761316)
        };
        // Positions need not start at 0 or end at 1; CLAMP extends the edge colours beyond them.
        float[] overlayStops = new float[]{
                ConstEncrypt.c(-581128720, 375162551),
                ConstEncrypt.c(1544890175, -1769171486),
                ConstEncrypt.c(-217892583, 967424247)
        };
        overlayShader = new LinearGradient(0, 0, overlayWidth, crossWidth, overlayColors,
                overlayStops, Shader.TileMode.CLAMP);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only result 0 applies alpha, and only to the background and ring paints; the other
        // paints keep their own alpha.
        final int action = JniBridge.x1(-1053794659);
        switch (action) {
            case 0: break;
            case 1: GuardPathOne.enter(); return;
            case 2: GuardPathTwo.enter(); return;
            case 3: GuardPathThree.enter(); return;
            default: GuardPathDefault.enter(); return;
        }

        backgroundPaint.setAlpha(alpha);
        ringPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Same gating as setAlpha; only the background and ring paints get the filter.
        final int action = JniBridge.x2(-1701743873);
        switch (action) {
            case 0: break;
            case 1: GuardPathOne.enter(); return;
            case 2: GuardPathTwo.enter(); return;
            case 3: GuardPathThree.enter(); return;
            default: GuardPathDefault.enter(); return;
        }

        backgroundPaint.setColorFilter(colorFilter);
        ringPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // A fixed constant, whatever alpha or filter is set.
        return ConstEncrypt.a(954552171, 847446603);
    }
}
