/*
 * Plays a shatter effect over a bitmap: each rectangular piece stays in place until its own delay
 * has passed, then flies off and fades, and a caller-supplied action runs when the animation ends.
 * start cuts the bitmap through splitIntoShards, which fills the fixed-size shards array through
 * addShard. It then runs a ValueAnimator whose updates store progress and call invalidate, so
 * onDraw repaints every shard from progress alone. When the animation ends, or the view is
 * detached or stopped, release can drop shards and bmp, which makes onDraw return without drawing.
 */
package com.video.drawable;

import android.UnsupportedHelper;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.NonInstantiable;
import android.RuntimeThrower;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.StateTwoHandler;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

import java.util.Random;

/**
 * Shatter transition: the bitmap is cut into rectangular shards that drift
 * outward, fall, spin, shrink and fade out, after which an end action runs.
 */
public class ShatterAnimationView extends View {

    /**
     * Source of every shard's pixels; onDraw draws nothing while this is null or recycled.
     */
    public Bitmap bmp;
    /**
     * Global fraction from 0 to 1, written only by the animator's update listener and read by
     * onDraw.
     */
    public float progress;
    public ValueAnimator animator;
    /**
     * May be null; it is read from the field when the animation ends, so it is whatever start
     * stored last.
     */
    public Runnable endAction;
    /**
     * x, y, width and height are the shard's rectangle in bitmap pixels and also its resting place
     * in the view; the remaining fields are randomized in addShard and consumed in onDraw.
     */
    public static class Shard {
        public int x, y, width, height;
        public float driftX, driftY, rotationSpeed, startDelay, endScale, gravity;
    }

    /**
     * Fixed capacity set in splitIntoShards; shardCount counts the filled slots, and addShard
     * drops any shard beyond capacity.
     */
    public Shard[] shards;
    public int shardCount;

    /**
     * Shared by all shards; its alpha is changed per shard and reset at the end of onDraw.
     */
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    /**
     * Both rects are reused on every draw call so a frame allocates nothing.
     */
    public final Rect srcRect = new Rect();
    public final RectF dstRect = new RectF();

    public ShatterAnimationView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public void start(Bitmap bitmap, Runnable onEnd) {
        // Only proceed when the native state check returns 0
        int state = JniBridge.x2(-890830610);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        // Cancelling still delivers onAnimationEnd to the old listener, which runs the previous
        // endAction and release before the new bitmap and action are stored below.
        if (animator != null && animator.isRunning()) animator.cancel();
        this.bmp = bitmap;
        this.endAction = onEnd;
        // Shards exist before the animator starts, so the first frame already has pieces to draw.
        splitIntoShards(bitmap);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ConstEncrypt.b(8957113532784490959L, 2004410289804478772L));
        // Linear timing keeps progress proportional to elapsed time; each shard applies its own
        // delay and easing in onDraw.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // release comes before endAction, so by the time endAction runs the view has
                // nothing left to draw.
                release();
                setLayerType(View.LAYER_TYPE_NONE, null);
                if (endAction != null) endAction.run();
            }
        });

        animator.start();
    }


    public final void splitIntoShards(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Random rnd = new Random();

        // Cells are at least 1 px; for example, with a count of 4 and w = 1001, cellW = 250 and
        // the last column starts at 750 with width 251.
        int cellW = Math.max(1, w / ConstEncrypt.a(-1244417520, 1078591721));
        int cellH = Math.max(1, h / ConstEncrypt.a(-1267263286, 1106160129));

        shards = new Shard[ConstEncrypt.a(-509239063, 339481604)];
        shardCount = 0;

        for (int row = 0; row < ConstEncrypt.a(-867044445, 969425256); row++) {
            for (int col = 0; col < ConstEncrypt.a(294330349, -468538092); col++) {
                int x = col * cellW, y = row * cellH;
                int width  = (col == ConstEncrypt.a(1395045830, -1497430216)) ? w - x : cellW;
                int height = (row == ConstEncrypt.a(-12542253, 182004763)) ? h - y : cellH;

                // When the bitmap is smaller than the grid, clamped cells can start at or past the
                // edge, leaving a remainder of zero or less, so that cell is skipped.
                if (width <= 0 || height <= 0) continue;

                // Occasionally split a cell into three smaller shards
                if (rnd.nextFloat() < ConstEncrypt.c(904440709, -8530539) && width > 3 && height > 3) {
                    // The split point falls between half and three quarters of the cell; for width
                    // 20 it is 10 to 14, and clamping to width - 1 keeps the right piece at least
                    // 1 px wide.
                    int splitX = width / 2 + rnd.nextInt(Math.max(1, width / 4));
                    int splitY = height / 2 + rnd.nextInt(Math.max(1, height / 4));
                    splitX = Math.min(splitX, width - 1);
                    splitY = Math.min(splitY, height - 1);
                    // The cell becomes a top-left piece, a top-right piece and a full-width bottom
                    // piece.
                    addShard(x, y, splitX, splitY, rnd, w, h);
                    addShard(x + splitX, y, width - splitX, splitY, rnd, w, h);
                    addShard(x, y + splitY, width, height - splitY, rnd, w, h);
                } else {
                    addShard(x, y, width, height, rnd, w, h);
                }
            }
        }
    }

    public final void addShard(int x, int y, int width, int height, Random rnd,
                          int screenW, int screenH) {
        // Silently ignores empty pieces and any piece arriving after the array is full.
        if (width <= 0 || height <= 0 || shardCount >= shards.length) return;

        Shard s = new Shard();
        s.x = x;
        s.y = y;
        s.width = width;
        s.height = height;

        // dx and dy are the shard centre as a fraction of the bitmap size minus a fixed offset;
        // dist is the centre's distance from that offset point.
        float dx = (x + width  / 2.0F) / screenW - ConstEncrypt.c(-912231959, 54117172);
        float dy = (y + height / 2.0F) / screenH - ConstEncrypt.c(696331344, -484925811);
        float dist = (float) Math.sqrt(dx * dx + dy * dy);

        // Horizontal drift follows dx plus random jitter; vertical drift follows dy minus a
        // randomized term.
        s.driftX     = dx * ConstEncrypt.c(24811405, -1237375664) + (rnd.nextFloat() - ConstEncrypt.c(1473475178, -1656045385)) * ConstEncrypt.c(1992823327, -1069047614);
        s.driftY     = dy * ConstEncrypt.c(902113611, -2100651114) - ConstEncrypt.c(1419207086, -501689485) * (ConstEncrypt.c(-213412608, 944225863) + rnd.nextFloat() * ConstEncrypt.c(-70853524, 829185410));
        s.rotationSpeed = (rnd.nextFloat() - ConstEncrypt.c(-1988361345, 1139126690)) * ConstEncrypt.c(1685638426, -710311993);
        // A greater dist gives a later release, so shards leave in an order set by their distance
        // plus some randomness.
        s.startDelay = dist * ConstEncrypt.c(-443080019, 771445503) + rnd.nextFloat() * ConstEncrypt.c(558954462, -378891767);
        s.endScale   = ConstEncrypt.c(368492241, -593834365) + rnd.nextFloat() * ConstEncrypt.c(1887290367, -1140987720);
        s.gravity    = ConstEncrypt.c(-1767255638, 1551675322) + rnd.nextFloat() * ConstEncrypt.c(-132816781, 859840099);

        shards[shardCount++] = s;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // True after release or once the bitmap is recycled.
        if (shards == null || bmp == null || bmp.isRecycled()) return;

        float t = progress;
        float e = ConstEncrypt.c(1790961213, -1607821267);

        for (int i = 0; i < shardCount; i++) {
            Shard s = shards[i];
            if (s == null) continue;

            // Maps global progress from [startDelay, 1] onto [0, 1]; with startDelay 0.2 and t
            // 0.6, pt = 0.4 / 0.8 = 0.5.
            float pt = Math.min(Math.max(0, (t - s.startDelay) / (1f - s.startDelay)), 1.0F);
            srcRect.set(s.x, s.y, s.x + s.width, s.y + s.height);

            if (pt <= 0.0F) {
                // Not released yet: draw the shard in place.
                dstRect.set(s.x, s.y, s.x + s.width, s.y + s.height);
                paint.setAlpha(ConstEncrypt.a(-678630294, 571825736));
                canvas.drawBitmap(bmp, srcRect, dstRect, paint);
            } else {
                // Released: the drift decays exponentially while gravity adds a
                // quadratic fall; the shard also spins, shrinks and fades.
                float eased = pt * e;
                // At release eased is 0, so exp gives 1 and both the drift and gravity terms are
                // 0, and the shard starts exactly where the unreleased branch drew it.
                float progressLog = (float) Math.exp(ConstEncrypt.c(-1217410544, -2101693440) * eased);

                float dx = s.driftX * (1.0F - progressLog) / ConstEncrypt.c(272116139, -1511172165);
                float dy = s.driftY * (1.0F - progressLog) / ConstEncrypt.c(157058839, -1131808505)
                        + ConstEncrypt.c(-786548798, 1733264671) * s.gravity * eased * eased;

                // Canvas.rotate takes degrees, so the shard has turned rotationSpeed degrees by pt
                // = 1.
                float rot = s.rotationSpeed * pt;
                // Linear shrink from 1 to endScale; with endScale 0.4 and pt 0.5, scale = 0.7.
                float scale = 1.0F - (1.0F - s.endScale) * pt;
                float fade = 1.0F;
                if (!(pt < ConstEncrypt.c(-1097381591, 1947139060))) {
                    fade = 1.0F - (pt - ConstEncrypt.c(-391633971, 573673744)) * 2.0F;
                }
                // Squaring fade makes alpha fall off faster than fade itself.
                float alpha = Math.max(0.0F, fade * fade);

                // Half sizes centre dstRect on the origin, so the rotation and scale below pivot
                // about the shard's middle.
                float w = s.width  / 2.0F;
                float h = s.height / 2.0F;
                float cx = s.x + w + dx;
                float cy = s.y + h + dy;

                // save and restore keep one shard's transform from carrying into the next.
                canvas.save();
                canvas.translate(cx, cy);
                canvas.rotate(rot);
                canvas.scale(scale, scale);
                dstRect.set(-w, -h, w, h);
                paint.setAlpha((int)(alpha * ConstEncrypt.c(2109308429, -882914096)));
                canvas.drawBitmap(bmp, srcRect, dstRect, paint);
                canvas.restore();
            }
        }

        // Resets the shared paint so the next frame's resting shards start from a known alpha.
        paint.setAlpha(ConstEncrypt.a(373264756, -475651242));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation once the view leaves the window; the cancel still triggers the end
        // listener and its endAction.
        stopAnimation();
    }

    public void stopAnimation() {
        if (animator != null && animator.isRunning()) animator.cancel();
        // release also runs from the end listener when cancel fires it, so it can run twice here.
        release();
    }

    public final void release() {
        // Only proceed when the native state check returns 0
        int state = JniBridge.x2(1590331692);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        // shardCount is left as it was; onDraw returns early on the null shards before it reads
        // the count.
        shards = null;
        bmp = null;
    }
}
