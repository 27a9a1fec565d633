/*
 * Custom view that draws a list of integers as a smoothed line with a gradient fill beneath it.
 * The line is revealed from left to right by an animator, and a ring then pulses at its end point.
 * setData copies the values and cancels pending work, then lays out at once or posts the layout
 * until the view has a size. tryLayout and onSizeChanged call rebuildPath, which fills linePath,
 * fillPath, pathLength and the fill shader that onDraw reads. The reveal moves progress from 0 to
 * 1, and onDraw draws a partial segment until progress reaches 1, where the repeating pulse
 * starts. Several methods first check a JniBridge state and, when it is nonzero, return early
 * after a trigger helper.
 */
package com.video.view;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

import java.util.ArrayList;
import java.util.List;

public class WaveChartView extends View {

    /**
     * linePaint strokes the curve, and fillPaint carries the gradient from buildShader. dotPaint
     * draws the end and tip dots, and pulsePaint draws the expanding ring.
     */
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint pulsePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Path linePath = new Path();
    public final Path fillPath = new Path();
    /**
     * Reused buffer for the revealed part of linePath while progress is below 1.
     */
    public final Path segmentPath = new Path();
    /**
     * Set to linePath in rebuildPath, and used by onDraw to cut segments and to find the growing
     * tip.
     */
    public final PathMeasure pathMeasure = new PathMeasure();

    /**
     * setData replaces this list with a fresh copy instead of changing it.
     */
    public List<Integer> data = new ArrayList<>();

    /**
     * Reveal fraction from 0 to 1. At 1, onDraw paints the cached full curve, the fill and the
     * dot.
     */
    public float progress = 0f;
    /**
     * Measured length of linePath. Zero makes onDraw draw nothing and makes startReveal do
     * nothing.
     */
    public float pathLength = 0f;
    /**
     * Written by onPulseUpdate on each pulse frame and read by drawDot.
     */
    public float pulseRadius = 0f;
    public float pulseAlpha = 1f;

    // 末端点坐标，供脉冲点绘制
    public float endX;
    public float endY;

    // 基线 Y（最低点），用于填充区域底边
    public float baseY;

    public int lineColor = Color.WHITE;
    public int pulseColor = Color.WHITE;

    /**
     * Set by setData. onSizeChanged and clearData check it through JniBridge.ji to decide whether
     * the delayed clear applies.
     */
    public boolean hasData = false;

    public ValueAnimator revealAnimator;
    public ValueAnimator pulseAnimator;
    /**
     * Posted layout that waits for the view to get a size.
     */
    public Runnable pendingRunnable;
    /**
     * Delayed call to clearData, posted by scheduleClear.
     */
    public Runnable clearRunnable;

    public WaveChartView(Context context) {
        super(context);
        initPaints(context);
    }

    public WaveChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public WaveChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * Every constructor calls this. The stroke width is converted from dp to pixels once here, and
     * computeInset and computeEdgeInset derive their margins from it.
     */
    public final void initPaints(Context context) {
        setLayerType(LAYER_TYPE_HARDWARE, null);
        float lineSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, ConstEncrypt.c(343053541, -1588910536), context.getResources().getDisplayMetrics());

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineSize);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setColor(lineColor);
        linePaint.setDither(true);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(lineColor);

        pulsePaint.setStyle(Paint.Style.FILL);
        pulsePaint.setColor(pulseColor);
    }

    public void setColors(int lineColor, int pulseColor) {
        int state = JniBridge.x(-459072077);
        // A nonzero state picks a trigger helper, and the colours stay unchanged.
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                NonInstantiable.trigger();
            } else {
                UnsupportedHelper.trigger();
            }
            return;
        }
        // The paints and shader are updated only when JniBridge.ji, given the combined equality
        // test, returns nonzero. The shader is rebuilt because its gradient is derived from
        // lineColor.
        if (JniBridge.ji(JniBridge.jeq(this.lineColor, lineColor, 1584933875, -2108272096, 699910926)
                && JniBridge.jeq(this.pulseColor, pulseColor, 1803758802, 1745907020, -167054525) ? 0 : 1,
                -2001319653, -1333252869, -844638403) != 0) {
            this.lineColor = lineColor;
            this.pulseColor = pulseColor;
            linePaint.setColor(lineColor);
            dotPaint.setColor(lineColor);
            pulsePaint.setColor(pulseColor);
            refreshShader();
            invalidate();
        }
    }

    public void setData(List<Integer> values) {
        int state = JniBridge.x1(185027240);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                NonInstantiable.trigger();
            } else {
                UnsupportedHelper.trigger();
            }
            return;
        }
        // The data counts as set, and the delayed clear is cancelled before the comparison, so
        // even an unchanged list stops a scheduled clear.
        hasData = true;
        cancelScheduledClear();
        // A null list becomes an empty one. The copy keeps later changes made by the caller out of
        // the drawn data.
        final List<Integer> newData = JniBridge.jo(values, 67358657, -25501846, 266379894) != null
                ? new ArrayList<>(values) : new ArrayList<Integer>();
        // Re-animating is skipped when the current data is non-empty and equal to the new list, as
        // decided by JniBridge.ji on both tests.
        if (JniBridge.ji(this.data.isEmpty() ? 1 : 0, 1060370901, 260051948, -987080476) == 0
                && JniBridge.ji(this.data.equals(newData) ? 1 : 0, -2138821324, 981673423, 1335802406) != 0) {
            return;
        }
        // The pending layout, the running reveal and the pulse are all stopped before the swap, so
        // none of them acts on the old geometry.
        if (JniBridge.jo(pendingRunnable, -1490894242, 675621854, 2063489885) != null) {
            removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
        if (JniBridge.jo(revealAnimator, -2115466869, 712187527, 1577199057) != null) {
            // ValueAnimator.cancel runs the end listener, which sets progress to 1, so progress
            // has to be reset after this cancel.
            revealAnimator.cancel();
            revealAnimator = null;
        }
        cancelPulse();
        this.data = newData;
        // With both values at zero, onDraw draws nothing until rebuildPath measures the new path.
        this.progress = 0f;
        this.pathLength = 0f;

        final Runnable layoutRunnable = new Runnable() {
            @Override
            public void run() {
                tryLayout();
            }
        };
        // If the posted layout still finds no size when it runs, tryLayout returns, and
        // onSizeChanged starts the reveal later.
        if (getWidth() > 0 && getHeight() > 0) {
            layoutRunnable.run();
        } else {
            pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    pendingRunnable = null;
                    layoutRunnable.run();
                }
            };
            post(pendingRunnable);
        }
    }

    public final void scheduleClear() {
        cancelScheduledClear();
        // Any earlier clear is removed first, so only one delayed clear is pending at a time.
        clearRunnable = new Runnable() {
            @Override
            public void run() {
                clearRunnable = null;
                clearData();
            }
        };
        // The delay comes from ConstEncrypt.b.
        postDelayed(clearRunnable, ConstEncrypt.b(1941626163823621404L, 9037912400532477001L));
    }

    public final void clearData() {
        // 仅在尚未设置过数据时清空
        if (JniBridge.ji(hasData ? 1 : 0, -30742769, 1009357233, 932889699) == 0) {
            setData(new java.util.ArrayList<Integer>());
        }
    }

    public final void cancelScheduledClear() {
        int state = JniBridge.x2(1417311722);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                NonInstantiable.trigger();
            } else {
                UnsupportedHelper.trigger();
            }
            return;
        }
        // Forgetting the runnable after removing it lets setData, scheduleClear and detach call
        // this more than once.
        if (JniBridge.jo(clearRunnable, 1745204175, -743457559, 1312013819) != null) {
            removeCallbacks(clearRunnable);
            clearRunnable = null;
        }
    }

    // 绘制区上下边距
    public final float computeInset() {
        int state = JniBridge.x(1015086958);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                NonInstantiable.trigger();
            } else {
                UnsupportedHelper.trigger();
            }
            return 0f;
        }
        // The margin is the larger of half the stroke width and a sum of two dp sizes, plus 2dp.
        // For example, a 4px stroke gives 2, and if the dp sum is 10px the result is 10px plus
        // 2dp.
        float arrow = dp(ConstEncrypt.c(1141662536, -250228331)) + dp(ConstEncrypt.c(-1690167276, 805022409));
        return Math.max(linePaint.getStrokeWidth() / 2f, arrow) + dp(2);
    }

    // 左侧内缩：线宽一半加 1dp
    public final float computeEdgeInset() {
        // buildLinePath and onDraw both start the curve and the fill at this x.
        return linePaint.getStrokeWidth() / 2f + dp(1);
    }

    // 右侧内缩，曲线与填充的末端止于此处
    public final float computeEndInset() {
        // buildLinePath ends the curve here and buildFillPath closes the fill here, so the two
        // right edges line up.
        return dp(ConstEncrypt.c(1256249723, -431194)) + dp(ConstEncrypt.c(-205877330, 1191394675)) + dp(2);
    }

    /**
     * Run through setData's layout runnable. Without a size it returns before starting the reveal.
     */
    public final void tryLayout() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        rebuildPath();
        startReveal();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        int state = JniBridge.x1(1243943841);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                NonInstantiable.trigger();
            } else {
                UnsupportedHelper.trigger();
            }
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // Rebuilds at the new size without restarting a started reveal, so the current
            // progress carries over.
            rebuildPath();
            invalidate();
            if (hasData && revealAnimator == null && progress < 1f) {
                // A reveal that tryLayout skipped before the view had a size starts here.
                if (pendingRunnable != null) {
                    removeCallbacks(pendingRunnable);
                    pendingRunnable = null;
                }
                startReveal();
            }
            // While JniBridge.ji reports that no data has been set, a delayed clear is scheduled;
            // clearData then sets an empty list, which draws the flat midline.
            if (JniBridge.ji(hasData ? 1 : 0, -1825826168, -1554234812, -974525935) == 0) {
                scheduleClear();
            }
        }
    }

    /**
     * The order matters: buildFillPath copies linePath and uses the baseY that buildLinePath sets,
     * and pathLength must come from the new path before startReveal or onDraw read it.
     */
    public final void rebuildPath() {
        buildLinePath(linePath);
        buildFillPath();
        pathMeasure.setPath(linePath, false);
        pathLength = pathMeasure.getLength();
        buildShader();
    }

    public final void buildLinePath(Path path) {
        // The path is left empty when the view or the usable area has no size.
        path.reset();
        final int n = data.size();
        final int w = getWidth();
        final int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }

        final float leftInset = computeEdgeInset();
        final float rightInset = computeEndInset();
        final float topInset = computeInset();
        final float bottomInset = topInset;
        // Example: w=300 with insets of 3 and 20 gives usableW 277; h=100 with a 12px inset gives
        // top 12, bottom 88 and usableH 76.
        final float usableW = w - leftInset - rightInset;
        final float top = topInset;
        final float bottom = h - bottomInset;
        final float usableH = bottom - top;

        if (usableW <= 0 || usableH <= 0) {
            return;
        }
        // Set before the data branches, so every non-empty path has a baseline for the fill.
        baseY = bottom;

        if (JniBridge.ji(n, -527793444, -220959882, -406365321) == 0) {
            // 空数据：画一条水平中线
            float midY = top + usableH / 2;
            path.moveTo(leftInset, midY);
            path.lineTo(w - rightInset, midY);
            endX = w - rightInset;
            endY = midY;
            return;
        }

        // Both bounds start from ConstEncrypt values and are tightened by the loop, which compares
        // through the JniBridge helpers.
        int minVal = ConstEncrypt.a(-2098957467, 142753351);
        int maxVal = ConstEncrypt.a(-1940205235, -104635504);
        for (int i = 0; !JniBridge.jge(i, n, 601577610, 1636840975, -1210917800); i++) {
            final int v = data.get(i);
            if (!JniBridge.jge(v, minVal, 1857346650, 1598643982, -1000066679)) minVal = v;
            if (!JniBridge.jle(v, maxVal, -1513348294, 1830013028, 1028020611)) maxVal = v;
        }
        // Zero always lies inside the range. For example, values from 5 to 20 give a range from 0
        // to 20, so 5 maps a quarter of usableH above bottom.
        final int rangeMin = Math.min(0, minVal);
        final int rangeMax = Math.max(0, maxVal);
        float range = rangeMax - rangeMin;
        // When JniBridge.ji, given the sign of the range, returns zero, the range becomes 1 so the
        // divisions below stay finite.
        if (JniBridge.ji(range > 0 ? 1 : range == 0 ? 0 : -1, -49927638, 304295707, 448575468) == 0) {
            range = 1;
        }

        // A single value draws a flat line across the usable width at its mapped height.
        if (JniBridge.jeq(n, 1, -2135473150, -43061539, -2009065470)) {
            final float midY = bottom - ((data.get(0) - rangeMin) / range) * usableH;
            path.moveTo(leftInset, midY);
            path.lineTo(w - rightInset, midY);
            endX = w - rightInset;
            endY = midY;
            return;
        }

        // 预计算点坐标（X 等距，Y 线性映射）
        final float step = usableW / JniBridge.g(n, 1);
        final float[] xs = new float[n];
        final float[] ys = new float[n];
        for (int i = 0; !JniBridge.jge(i, n, 1049643816, 1768373149, -1569799576); i++) {
            xs[i] = leftInset + i * step;
            // This maps rangeMin to bottom and rangeMax to top; for example, with usableH 76,
            // rangeMax lands at 88 - 76 = 12.
            ys[i] = bottom - ((data.get(i) - rangeMin) / range) * usableH;
        }

        // Catmull-Rom 三次贝塞尔插值：边界以镜像外延数据处理
        path.moveTo(xs[0], ys[0]);
        ConstEncrypt.c(-1309474515, 78296048);
        ConstEncrypt.c(-1798483541, 1582621558);
        for (int i = 0; !JniBridge.jge(i, n - 1, -417730118, -405976632, -179500369); i++) {
            // On the first segment the missing previous point is mirrored about xs[0]. For
            // example, xs 3 and 72 give p0x 3 - 69 = -66.
            final float p0x = i > 0 ? xs[i - 1] : xs[0] - (xs[1] - xs[0]);
            final float p0y = i > 0 ? ys[i - 1] : ys[0] - (ys[1] - ys[0]);
            final float p1x = xs[i];
            final float p1y = ys[i];
            final float p2x = xs[JniBridge.f(i, 1)];
            final float p2y = ys[JniBridge.f(i, 1)];
            // On the last segment the missing following point is built by extending past xs[n-1]
            // with the difference between the final points.
            final float p3x = !JniBridge.jge(JniBridge.f(i, 2), n, -1296603593, -2070492644, -1011343626)
                    ? xs[i + 2] : xs[n - 1] + (xs[JniBridge.g(n, 1)] - xs[n - 2]);
            final float p3y = !JniBridge.jge(JniBridge.f(i, 2), n, -861455527, 1300450202, 1958593054)
                    ? ys[JniBridge.f(i, 2)] : ys[n - 1] + (ys[JniBridge.g(n, 1)] - ys[n - 2]);

            // Each control point leans along the line through the neighbours of its end point, so
            // the curve bends smoothly through each sample.
            float cp1x = p1x + (p2x - p0x) / ConstEncrypt.c(-1338787068, 90835417);
            float cp1y = p1y + (p2y - p0y) / ConstEncrypt.c(476029918, -1459220221);
            float cp2x = p2x - (p3x - p1x) / ConstEncrypt.c(-578248223, 1758532412);
            float cp2y = p2y - (p3y - p1y) / ConstEncrypt.c(-446609740, 1345909865);

            // 相邻点 Y 几乎相同时抑制 Y 过冲
            if (Math.abs(p1y - p2y) < ConstEncrypt.c(-803120803, 448326528)) {
                float avgY = (p1y + p2y) * ConstEncrypt.c(740804397, -423725584);
                cp1y = avgY;
                cp2y = avgY;
            }

            path.cubicTo(cp1x, cp1y, cp2x, cp2y, p2x, p2y);
        }
        // 保存末端点（用于脉冲点）
        endX = xs[JniBridge.g(n, 1)];
        endY = ys[n - 1];
    }

    /**
     * 由曲线路径向下闭合到基线，得到填充区域。
     */
    public final void buildFillPath() {
        int state = JniBridge.x2(-520890376);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                NonInstantiable.trigger();
            } else {
                UnsupportedHelper.trigger();
            }
            return;
        }
        // The reset comes first, so a sizeless view or an empty curve leaves no stale fill for
        // onDraw.
        fillPath.reset();
        int w = getWidth();
        if (w <= 0 || JniBridge.ji(linePath.isEmpty() ? 1 : 0, 649114706, -1131739337, 1872888248) != 0) {
            return;
        }

        // The curve is copied, then closed down to baseY at the same right and left insets that
        // buildLinePath uses.
        fillPath.addPath(linePath);
        fillPath.lineTo(w - computeEndInset(), baseY);
        fillPath.lineTo(computeEdgeInset(), baseY);
        fillPath.close();
    }

    public final void buildShader() {
        final int h = getHeight();
        if (h <= 0) {
            return;
        }

        // The gradient runs from the top inset to h minus that inset, and CLAMP keeps the end
        // colours beyond them.
        float top = computeInset();

        // 线性渐变：从线上方到底部透明
        int alpha = Color.alpha(lineColor);
        // When JniBridge.ji returns zero for the colour's alpha, a ConstEncrypt value replaces it
        // before scaling.
        if (JniBridge.ji(alpha, 1619103956, -1041928815, 1425887128) == 0) {
            alpha = ConstEncrypt.a(-64931571, 163089199);
        }
        int topColor = Color.argb(
                Math.round(alpha * ConstEncrypt.c(-1004949168, 244947479)),
                Color.red(lineColor), Color.green(lineColor), Color.blue(lineColor));
        // The bottom keeps the line's RGB with zero alpha, so the fill fades out toward the base.
        int bottomColor = Color.argb(0,
                Color.red(lineColor), Color.green(lineColor), Color.blue(lineColor));

        fillPaint.setShader(new LinearGradient(0, top, 0, h - top, topColor, bottomColor, Shader.TileMode.CLAMP));
    }

    public final void refreshShader() {
        int state = JniBridge.x2(-101164089);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                NonInstantiable.trigger();
            } else {
                UnsupportedHelper.trigger();
            }
            return;
        }
        // Without a height the shader is not built here; rebuildPath builds it once a size
        // arrives.
        if (getHeight() > 0) {
            buildShader();
        }
    }

    public final void startReveal() {
        int state = JniBridge.x2(1509588074);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                NonInstantiable.trigger();
            } else {
                UnsupportedHelper.trigger();
            }
            return;
        }
        // With no measured path there is nothing to reveal, and tryLayout or onSizeChanged call
        // this again after a size arrives.
        if (pathLength <= 0) {
            return;
        }
        if (JniBridge.jo(revealAnimator, 1476215645, -1775942500, 876721436) != null) {
            revealAnimator.cancel();
        }
        revealAnimator = ValueAnimator.ofFloat(0f, 1f);
        revealAnimator.setDuration(ConstEncrypt.b(-846936962079934809L, -7809236715703759646L));
        // The easing curve and the duration come from ConstEncrypt values.
        revealAnimator.setInterpolator(new PathInterpolator(ConstEncrypt.c(1652429962, -1452825001),
                ConstEncrypt.c(1756446041, -1595653303), ConstEncrypt.c(1997513519, -1139404302), 1f));
        revealAnimator.addUpdateListener(this::onRevealUpdate);
        // The end listener pins progress to 1 on finish or cancel, so onDraw switches to the full
        // curve.
        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress = 1f;
                invalidate();
            }
        });
        revealAnimator.start();
    }

    public final void onRevealUpdate(ValueAnimator animation) {
        int state = JniBridge.x2(-938886024);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                NonInstantiable.trigger();
            } else {
                UnsupportedHelper.trigger();
            }
            return;
        }
        progress = (float) animation.getAnimatedValue();
        // The final frame starts the pulse, and startPulse ignores repeated calls while its
        // animator runs.
        if (progress >= 1f) {
            startPulse();
        }
        invalidate();
    }

    public final void startPulse() {
        int state = JniBridge.x2(-1684739928);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                NonInstantiable.trigger();
            } else {
                UnsupportedHelper.trigger();
            }
            return;
        }
        // This returns while a pulse animator exists and JniBridge.ji reports it running.
        if (JniBridge.jo(pulseAnimator, 1154333107, -1800897041, 637302401) != null
                && JniBridge.ji(pulseAnimator.isRunning() ? 1 : 0, 1385534808, -1606816300, 120965713) != 0) {
            return;
        }
        pulseAnimator = ValueAnimator.ofFloat(0f, 1f);
        pulseAnimator.setDuration(ConstEncrypt.b(1041345119115762945L, 7632631713706994076L));
        // The pulse repeats until cancelPulse or detach cancels it.
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.RESTART);
        pulseAnimator.addUpdateListener(this::onPulseUpdate);
        pulseAnimator.start();
    }

    public final void onPulseUpdate(ValueAnimator animation) {
        float t = (float) animation.getAnimatedValue();
        // Within each cycle the radius grows linearly from a base dp size by a second dp size
        // while the alpha falls from 1 to 0. At t=0.5 the radius is the base plus half the growth
        // and the alpha is 0.5.
        pulseRadius = dp(ConstEncrypt.c(322156608, -1507194211)) + dp(ConstEncrypt.c(621313727, -1850618782)) * t;
        pulseAlpha = 1f - t;
        invalidate();
    }

    public final void cancelPulse() {
        if (JniBridge.jo(pulseAnimator, -1049067837, -242967866, -983214376) != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }

    /**
     * 画末端圆点及外扩的脉冲圆
     */
    public final void drawDot(Canvas canvas, float x, float y, float baseRadius) {
        canvas.drawCircle(x ,y, baseRadius, dotPaint);

        // The ring is drawn only while pulseAlpha is above a ConstEncrypt threshold, with
        // pulseAlpha scaled into a paint alpha.
        if (pulseAlpha > ConstEncrypt.c(-71056981, 846832764)) {
            pulsePaint.setAlpha((int) (pulseAlpha * ConstEncrypt.c(-1076794286, 147381903)));
            canvas.drawCircle(x, y, pulseRadius, pulsePaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until rebuildPath has measured a non-empty path, which includes the
        // frames right after setData.
        if (pathLength <= 0f) {
            return;
        }

        float lineHalfStroke = linePaint.getStrokeWidth() / 2f;
        // 末端圆点半径
        float endDotR = dp(ConstEncrypt.c(1009685281, -1992875524));

        // After the reveal, the cached fill and line are drawn whole, followed by the end dot and
        // the pulse ring.
        if (progress >= 1f) {
            canvas.drawPath(fillPath, fillPaint);
            canvas.drawPath(linePath, linePaint);
            drawDot(canvas, endX, endY, endDotR);
            return;
        }

        float currentLen = pathLength * progress;
        // Revealed lengths shorter than the stroke width are skipped.
        if (currentLen < linePaint.getStrokeWidth()) {
            return;
        }

        segmentPath.reset();
        pathMeasure.getSegment(0f, currentLen, segmentPath, true);
        segmentPath.rLineTo(0, 0);

        // 当前生长尖端坐标
        float posX, posY;
        float[] pos = new float[2];
        // The tip position at the revealed length closes the partial fill and places the growing
        // dot.
        pathMeasure.getPosTan(currentLen, pos, null);
        posX = pos[0];
        posY = pos[1];

        // 随生长延伸的填充：临时路径（生长点向下到基线后闭合），不污染缓存的 fillPath。
        Path segmentFill = new Path();
        segmentFill.addPath(segmentPath);
        segmentFill.lineTo(posX, baseY);
        segmentFill.lineTo(computeEdgeInset(), baseY);
        segmentFill.close();
        canvas.drawPath(segmentFill, fillPaint);

        canvas.drawPath(segmentPath, linePaint);

        // 生长后段：尖端圆点逐渐淡入并放大到末端圆点尺寸。
        float growPhase = ConstEncrypt.c(-385656546, 601237262);
        if (progress > growPhase) {
            // gt rises linearly from 0 at growPhase to 1 at progress 1, so the tip dot grows from
            // half the stroke width to endDotR.
            float gt = (progress - growPhase) / (1f - growPhase);
            dotPaint.setAlpha((int) (ConstEncrypt.c(-1957550809, 1035245562) * gt));
            float dotR = lineHalfStroke + (endDotR - lineHalfStroke) * gt;
            canvas.drawCircle(pos[0], pos[1], dotR, dotPaint);
            // The alpha is restored because dotPaint is shared with the end dot that drawDot
            // draws.
            dotPaint.setAlpha(ConstEncrypt.a(1941220901, -2043864057));
        }
    }

    public final float dp(float dp) {
        int state = JniBridge.x2(337112605);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                NonInstantiable.trigger();
            } else {
                UnsupportedHelper.trigger();
            }
            return 0f;
        }
        // Converts dp to pixels with the current resources' display metrics. A nonzero state
        // returns 0 instead.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both posted runnables are removed and both animators stopped, so nothing runs or
        // invalidates the view after it is detached.
        cancelScheduledClear();
        if (JniBridge.jo(pendingRunnable, 685840475, 1639772203, -1127982419) != null) {
            removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
        if (JniBridge.jo(revealAnimator, 131923180, -985297741, 922796674) != null) {
            revealAnimator.cancel();
            revealAnimator = null;
        }
        cancelPulse();
    }
}
