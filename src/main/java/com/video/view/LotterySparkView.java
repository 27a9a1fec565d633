/*
 * Shows a short burst of coloured sparks on top of whatever lies beneath the view. spawnParticles
 * builds a batch of Particle objects around an anchor point, appends them to the shared sparks
 * list and restarts a single ValueAnimator. Each animator callback calls updateParticles to move,
 * damp and age every spark and drop the spent ones, then invalidates so that onDraw paints the
 * survivors. When the list is empty, the animator is cancelled and the view hides itself again.
 * Density scales positions, sizes, speeds and gravity so that the burst looks alike across
 * screens.
 */
package com.video.view;

import android.aj8;
import android.animation.ValueAnimator;
import android.bj8;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.yq7;
import android.zq7;

import androidx.core.content.ContextCompat;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Lottery burst effect view that temporarily renders colorful sparks.
 */
public class LotterySparkView extends View {

    /**
     * One Paint is shared by all sparks; onDraw resets its colour and alpha before each shape, so
     * nothing carries over from the previous spark.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Random random = new Random();
    /**
     * Live sparks: spawnParticles appends, updateParticles removes through its iterator, and
     * onDraw only reads.
     */
    public final List<Particle> sparks = new ArrayList<>();
    /**
     * Only one animator is kept; startAnimation cancels the previous one before replacing it, and
     * detaching from the window cancels it too.
     */
    public ValueAnimator animator;
    /**
     * Added to the vertical velocity on every update step; init replaces the constructor's value
     * with a density-scaled one.
     */
    public float gravity;
    /**
     * Stays 1 until init reads the display metrics.
     */
    public float density = 1f;

    public LotterySparkView(Context context) {
        super(context);
        // Overwritten by init just below, so only the density-scaled value reaches
        // updateParticles.
        gravity = ConstEncrypt.c(-1560220229, 1753168128);
        init();
    }

    public LotterySparkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gravity = ConstEncrypt.c(-1990234871, 1109440946);
        init();
    }

    /**
     * Density must be read before gravity is computed, because gravity is multiplied by it; the
     * view starts invisible until the first burst.
     */
    public final void init() {
        setVisibility(INVISIBLE);
        paint.setStyle(Paint.Style.FILL);
        density = getResources().getDisplayMetrics().density;
        gravity = ConstEncrypt.c(485563818, -697782409) * density;
    }

    /**
     * Bursts can overlap, because new sparks are appended to whichever ones are still live. The
     * spark count grows linearly with the multiplier: an intensity of 2 gives twice the base
     * count, truncated to an int.
     */
    public void spawnParticles(float centerX, float centerY, float intensity) {
        // A non-zero result from JniBridge.x2 runs one of the qx calls and returns before any
        // spark is created.
        switch (JniBridge.x2(-1658266357)) {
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
        // Intensity 0 or -3 becomes 1, while 1.5 stays 1.5. A coordinate of exactly 0 is also
        // treated as missing and replaced by the half-size fallback.
        float multiplier = intensity <= 0f ? 1f : intensity;
        float anchorX = centerX <= 0f ? getFallbackHalfWidth() : centerX;
        float anchorY = centerY <= 0f ? getFallbackHalfHeight() : centerY;
        int[] colors = createColors();

        // The cast truncates, so a small multiplier can give zero sparks; startAnimation still
        // runs, and the first frame finds the list empty and hides the view.
        int count = (int) (ConstEncrypt.c(1562246904, -343520219) * multiplier);
        for (int i = 0; !JniBridge.jge(i, count, -1143555987, -1437495009, -467756113); i++) {
            Particle p = new Particle();
            // The start position is jittered around the anchor by an offset given in dp and
            // converted to pixels through density.
            p.x = anchorX + randomFloat(ConstEncrypt.c(376506917, 579385592), ConstEncrypt.c(1368542194, -445908689)) * density;
            p.y = anchorY + randomFloat(ConstEncrypt.c(2036117569, 1302659740), ConstEncrypt.c(-527917503, 1416703132)) * density;

            // The angle is in radians because Math.cos and Math.sin expect radians: it is a base
            // direction plus a random spread, split into x and y velocity below.
            double radian = ConstEncrypt.d(2574613963797329656L, -298103999289366211L)
                + randomDouble(ConstEncrypt.d(-8487337980438946686L, 5934729796650104773L),
                    ConstEncrypt.d(-4790429911187560768L, -1878432890518090361L));
            // speed = (base + random extra) × density × (offset + multiplier × factor), so a
            // stronger intensity launches sparks faster as well as creating more of them.
            float speed = (ConstEncrypt.c(198411451, -1096141210) + random.nextFloat() * ConstEncrypt.c(-825608497, 2047050770)) * density
                * (ConstEncrypt.c(408631040, -755910930) + multiplier * ConstEncrypt.c(1973242840, -1094175288));
            p.velocityX = (float) (Math.cos(radian) * speed);
            p.velocityY = (float) (Math.sin(radian) * speed);

            // life and maxLife start out equal; updateParticles counts life down and onDraw fades
            // the spark by life / maxLife.
            p.maxLife = p.life = ConstEncrypt.c(1614641762, -1440217998)
                + random.nextFloat() * ConstEncrypt.c(1569381515, -1753937872);
            // The shape flag also selects the size, sway amplitude, vertical damping and drawing
            // path later on.
            p.isRect = random.nextFloat() < ConstEncrypt.c(2080559500, -1230818627);
            if (JniBridge.ji(p.isRect ? 1 : 0, -17481451, -386871488, -476300152) != 0) {
                p.width = (ConstEncrypt.c(1892111650, -975247361)
                    + random.nextFloat() * ConstEncrypt.c(277210345, -1514383820)) * density;
                p.height = (ConstEncrypt.c(320467120, -1484766611)
                    + random.nextFloat() * ConstEncrypt.c(-407853529, 1395201274)) * density;
            } else {
                // Circles use one value for both width and height, and onDraw uses width / 2 as
                // the radius.
                p.width = p.height = (ConstEncrypt.c(1486481157, -314550824)
                    + random.nextFloat() * ConstEncrypt.c(1465440420, -496932231)) * density;
            }
            p.rotation = random.nextFloat() * ConstEncrypt.c(-1436571328, 477240221);
            // Added to rotation on every step, in degrees because canvas.rotate takes degrees;
            // only rectangles are drawn rotated.
            p.rotationSpeed = randomFloat(ConstEncrypt.c(490189392, 690880653), ConstEncrypt.c(707878792, -1641484971));
            p.age = 0f;
            float amplitudeMin;
            float amplitudeMax;
            if (JniBridge.ji(p.isRect ? 1 : 0, -1402364767, -15650204, -1495196648) != 0) {
                amplitudeMin = ConstEncrypt.c(-1482830939, 1832340043);
                amplitudeMax = ConstEncrypt.c(1810623563, -1584121616);
            } else {
                amplitudeMin = ConstEncrypt.c(-410114907, 744184501);
                amplitudeMax = ConstEncrypt.c(-1239997311, 2092803439);
            }
            // The sideways sway range depends on the shape and is scaled to pixels.
            p.amplitude = randomFloat(amplitudeMin, amplitudeMax) * density;
            p.frequency = randomFloat(ConstEncrypt.c(-1350042972, 450775161), ConstEncrypt.c(-1176471976, 221889669));
            // A random phase keeps the sparks from swaying in step with one another.
            p.phaseOffset = (float) (random.nextFloat() * ConstEncrypt.d(4658227878237937284L, 7436410196608155969L)
                * ConstEncrypt.d(-616612057332565438L, -3391688406531471201L));
            // The palette is rebuilt on each call, so theme colours are read afresh for every
            // burst.
            p.color = colors[random.nextInt(colors.length)];

            sparks.add(p);
        }
        startAnimation();
    }

    /**
     * Visibility and alpha are restored here because onAnimationFrame hides the view once the list
     * empties. The animated 0→1 value is never read; the animator serves only as a frame clock for
     * the set duration.
     */
    public final void startAnimation() {
        setVisibility(VISIBLE);
        setAlpha(1f);
        if (JniBridge.jo(animator, 1474251344, 1980850382, -732456893) != null) {
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ConstEncrypt.b(111456227889585336L, 7355767002235185589L));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::onAnimationFrame);
        animator.start();
    }

    /**
     * Motion advances by one fixed timeStep per callback, whatever the animated fraction or
     * elapsed time.
     */
    public final void onAnimationFrame(ValueAnimator animation) {
        updateParticles();
        invalidate();
        if (JniBridge.ji(sparks.isEmpty() ? 1 : 0, 79762838, -1369709678, 1594049753) != 0) {
            if (JniBridge.jo(animator, -1166306224, 644150743, 1770443610) != null) {
                animator.cancel();
            }
            setVisibility(INVISIBLE);
        }
    }

    public final void updateParticles() {
        float timeStep = ConstEncrypt.c(-200859479, 1024858877);
        float padding = ConstEncrypt.c(-1308249857, 99353122) * density;
        // The padding lets a spark pass fully below the bottom edge before it is removed; before
        // layout, getHeight() is 0 and only the padding applies.
        float targetHeight = getHeight() + padding;
        Iterator<Particle> iterator = sparks.iterator();

        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1726310179, 1279064262, -549442248) != 0) {
            Particle p = iterator.next();
            p.age += timeStep;
            // The sway offset goes straight into x instead of into velocityX, so the horizontal
            // drag below never reduces it.
            float offset = (float) (p.amplitude * Math.sin(p.age * p.frequency + p.phaseOffset));
            p.x += p.velocityX + offset;
            p.y += p.velocityY;
            float damping;
            if (JniBridge.ji(p.isRect ? 1 : 0, 397149428, -1652412999, 2142739344) != 0) {
                damping = ConstEncrypt.c(212367359, -967971372);
            } else {
                damping = ConstEncrypt.c(-1499713408, 1820015119);
            }
            // Damping is applied before gravity, so for a damping d below 1 the vertical speed
            // settles at gravity / (1 − d): with d = 0.9 and gravity 1, that is 10 px per step.
            p.velocityY = p.velocityY * damping + gravity;
            p.velocityX *= ConstEncrypt.c(569316711, -351516942);
            p.rotation += p.rotationSpeed;
            p.life -= timeStep;

            if (p.life <= 0f || p.y > targetHeight) {
                // Removal has to go through the iterator; removing from sparks directly during the
                // loop would throw ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Iterator<Particle> iterator = sparks.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -702432336, 1963456919, 1455419642) != 0) {
            Particle p = iterator.next();
            // Alpha is a base value times life / maxLife clamped to [0, 1], so a spark with half
            // its life left is drawn at half the base alpha.
            float progress = p.life / p.maxLife;
            int alpha = (int) (ConstEncrypt.c(1433252465, -477429588)
                * Math.max(0f, Math.min(1f, progress)));
            paint.setColor(p.color);
            paint.setAlpha(alpha);
            if (JniBridge.ji(p.isRect ? 1 : 0, 1607278331, 513070805, -1262454029) != 0) {
                // save and restore confine the rotation to this spark; the rectangle is rotated
                // about its own centre, with 2 dp corner radii.
                canvas.save();
                canvas.rotate(p.rotation, p.x, p.y);
                canvas.drawRoundRect(
                    p.x - p.width / 2f,
                    p.y - p.height / 2f,
                    p.x + p.width / 2f,
                    p.y + p.height / 2f,
                    density * 2f,
                    density * 2f,
                    paint);
                canvas.restore();
            } else {
                // Circles skip rotation, since turning a circle would not change it.
                canvas.drawCircle(p.x, p.y, p.width / 2f, paint);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling stops frame callbacks to a detached view; the sparks list is left unchanged.
        if (JniBridge.jo(animator, -1707639597, 725706975, 1156556497) != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Returns a uniform value in [min, max); if min > max, the range simply runs the other way.
     */
    public final float randomFloat(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    public final double randomDouble(double min, double max) {
        // A non-zero result from JniBridge.x2 returns 0.0 in place of a random value.
        switch (JniBridge.x2(-1807007234)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return 0.0;
            case 2:
                zq7.qx();
                return 0.0;
            case 3:
                aj8.qx();
                return 0.0;
            default:
                yq7.qx();
                return 0.0;
        }
        return min + random.nextDouble() * (max - min);
    }

    public final float getFallbackHalfWidth() {
        // The fallback order is the view's own width once laid out, then the parent's width if the
        // parent is a View (this can also be 0 before layout), then the screen width in pixels.
        int width = getWidth() > 0 ? getWidth()
            : (JniBridge.ji(JniBridge.i(getParent(), View.class) ? 1 : 0, -1859377847, 1020680112, 1482932260) != 0
                ? ((View) getParent()).getWidth() : getResources().getDisplayMetrics().widthPixels);
        return width / 2f;
    }

    /**
     * Follows the same fallback order as the width, except that the final step divides the screen
     * height by a constant instead of by 2.
     */
    public final float getFallbackHalfHeight() {
        if (getHeight() > 0) {
            return getHeight() / 2f;
        }
        if (JniBridge.ji(JniBridge.i(getParent(), View.class) ? 1 : 0, -85742504, 1492776468, 1468262545) != 0) {
            return ((View) getParent()).getHeight() / 2f;
        }
        return getResources().getDisplayMetrics().heightPixels / ConstEncrypt.c(-1108373784, 137772085);
    }

    public final int[] createColors() {
        int primary = resolveThemeColor(R.attr.colorPrimary, ConstEncrypt.a(-2099832665, -2006855291));
        // When the accent attribute does not resolve, the secondary colour equals the primary.
        int secondary = resolveThemeColor(R.attr.themePrimaryAccent, primary);
        int[] colors = new int[ConstEncrypt.a(-2038186695, 1931087843)];
        colors[0] = primary;
        colors[1] = secondary;
        colors[2] = ConstEncrypt.a(-540150857, -710178730);
        colors[3] = ConstEncrypt.a(176732204, 15619242);
        colors[4] = ConstEncrypt.a(1680761056, 1854079396);
        colors[5] = ConstEncrypt.a(-1348076505, -1514728948);
        colors[ConstEncrypt.a(1093942562, -1263693831)] = Color.WHITE;
        return colors;
    }

    /**
     * With resolveRefs set, an attribute whose type lies within the two constant bounds yields its
     * data as the colour itself; otherwise a non-zero resourceId is loaded through ContextCompat.
     * Everything else falls back.
     */
    public final int resolveThemeColor(int attrId, int fallback) {
        switch (JniBridge.x(515449992)) {
            case 0:
                break;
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
        TypedValue typedValue = new TypedValue();
        if (JniBridge.ji(getContext().getTheme().resolveAttribute(attrId, typedValue, true) ? 1 : 0,
                -2064631743, 1622396476, 299517088) != 0) {
            if (!JniBridge.jlt(typedValue.type, ConstEncrypt.a(216646624, -110071519), -1759655462, -2048524395, -413039470)
                    && !JniBridge.jgt(typedValue.type, ConstEncrypt.a(-428376148, 334417262), -796193662, 1969472924,
                    1349614531)) {
                return typedValue.data;
            }
            if (JniBridge.ji(typedValue.resourceId, -1153175001, -82801818, -1245000804) != 0) {
                return ContextCompat.getColor(getContext(), typedValue.resourceId);
            }
        }
        return fallback;
    }

    /**
     * Mutable per-spark state, in view pixel coordinates: velocities in pixels per update step,
     * rotation in degrees, life in the same units as timeStep.
     */
    public static class Particle {
        public float x, y;
        public float velocityX, velocityY;
        public float life, maxLife;
        public float width, height;
        public float rotation, rotationSpeed;
        public int color;
        public boolean isRect;
        public float age;
        public float amplitude;
        public float frequency;
        public float phaseOffset;
    }
}
