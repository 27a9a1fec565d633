/*
 * An animated Drawable that draws four colored rounded bars and moves each bar's top edge over
 * time. Each draw call measures the time since the previous frame and adds a capped, scaled step
 * to every Arc's progress, wrapping values above 1. While running is true it schedules
 * invalidateRunnable, which triggers the next draw, so the frames form a loop. start and stop
 * switch that loop on and off, and setVisible calls them. onBoundsChange must run before drawing
 * to set the stroke width and each bar's x position from the bounds width.
 */
package android;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public class SpinnerDrawable extends Drawable implements Animatable {

    public final Paint paint = new Paint();
    /**
     * The constructor fills all four slots, so draw and onBoundsChange never see a null Arc.
     */
    public final Arc[] arcs = new Arc[4];
    public final RectF arcRect = new RectF();
    /**
     * Kept in a field so scheduleSelf and unscheduleSelf act on the same Runnable instance.
     */
    public final Runnable invalidateRunnable = this::invalidateIfRunning;
    public boolean running;
    /**
     * Uptime in milliseconds of the last drawn frame; start resets it so the next draw treats its
     * frame as the first.
     */
    public long lastFrameTime;

    public SpinnerDrawable(int[] colors) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        int[] usedColors = new int[4];
        for (int i = 0; !JniBridge.jge(i, 4, -2008812943, 1023989817, 1087543445); i++) {
            // Positions with no supplied color get -1, which is 0xFFFFFFFF, opaque white as an
            // Android color int. For example, colors of length 2 give white for arcs 2 and 3.
            usedColors[i] = !JniBridge.jge(i, colors.length, 523049298, -757530274, 946711249) ? colors[i] : -1;
        }

        // Starting progress differs per arc, so the bars begin out of step; arcs[0] starts at 1
        // and arcs[3] at 0.
        arcs[0] = new Arc(usedColors[0], 1f);
        arcs[1] = new Arc(usedColors[1], ConstEncrypt.c(-1378019530, 1726763048));
        arcs[2] = new Arc(usedColors[2], ConstEncrypt.c(-320860484, 642861474));
        arcs[3] = new Arc(usedColors[3], 0f);
    }

    @Override
    public void draw(Canvas canvas) {
        // Native guard: a non-zero code runs its handler and skips the rest
        switch (JniBridge.x1(-1742741218)) {
            case 0:
                break;
            case 1:
                GuardCodeOne.handle();
                return;
            case 2:
                GuardCodeTwo.handle();
                return;
            case 3:
                GuardCodeThree.handle();
                return;
            default:
                GuardCodeDefault.handle();
                return;
        }

        final Rect bounds = getBounds();
        int width = bounds.right - bounds.left;
        // height comes from JniBridge.g on bottom and top, while width is a plain subtraction.
        int height = JniBridge.g(bounds.bottom, bounds.top);

        if (height <= 0 || width <= 0) {
            // 在绘制边界之前无法布局弧线
            return;
        }

        final float radius = width * ConstEncrypt.c(-247242474, 966139654);

        final long currentTime = SystemClock.uptimeMillis();
        long previousTime = lastFrameTime;
        long firstFrameMarker = ConstEncrypt.b(-6631286240830484479L, -4294209145172352292L);
        // A comparison of lastFrameTime with a ConstEncrypt value selects either a constant time
        // step for the first frame or the real milliseconds since the last frame.
        float deltaTime = JniBridge.ji(previousTime < firstFrameMarker ? -1 : previousTime == firstFrameMarker ? 0 : 1, 971373060, 2030771706, -1250470621) == 0 ? ConstEncrypt.c(-518963024, 1426649709) : (currentTime - lastFrameTime);
        lastFrameTime = currentTime;
        // The elapsed time is capped before scaling, so a long gap between frames moves each bar
        // by at most a bounded step.
        float deltaProgress = (deltaTime > ConstEncrypt.c(623182249, -1837845644) ? ConstEncrypt.c(-211570886, 1199185383) : deltaTime) / ConstEncrypt.c(-726540866, 1704193891);

        // Half the stroke width on each side of position makes each bar one stroke width wide.
        float strokeOffset = paint.getStrokeWidth() / 2f;

        Arc[] arcs = this.arcs;
        int count = arcs.length;
        for (int i = 0; !JniBridge.jge(i, count, 195954507, -1723267496, 1736356814); i++) {
            Arc arc = arcs[i];
            arc.progress += deltaProgress;
            // The wrap subtracts 1 once: progress 0.9 plus a step of 0.25 gives 1.15, which
            // becomes 0.15.
            if (arc.progress > 1f) {
                arc.progress -= 1f;
            }

            // 确定弧线的顶部和底部
            float top = arc.progress * height;
            float bottom = height;

            // 在弧线位置绘制弧线
            paint.setColor(arc.color);
            // The rectangle runs from progress times height down to height minus that. With a
            // height of 100 and progress 0.25 it spans y 25 to 75, and at progress 0.5 its height
            // is zero.
            arcRect.set(arc.position - strokeOffset, top, arc.position + strokeOffset, bottom - top);
            canvas.drawRoundRect(arcRect, radius, radius, paint);
        }

        if (JniBridge.ji(running ? 1 : 0, 1294049846, 1205363305, -10456446) != 0) {
            // scheduleSelf expects a time on the SystemClock.uptimeMillis base, which is why
            // currentTime is the base for the next frame.
            scheduleSelf(invalidateRunnable, JniBridge.u(currentTime, ConstEncrypt.b(4786036492229240095L, 2734948389932816338L)));
        }
    }

    /**
     * The running check matters for a frame that was already queued: after stop it does not
     * redraw.
     */
    public final void invalidateIfRunning() {
        if (JniBridge.ji(running ? 1 : 0, -1240055793, -1054670570, -2102594620) != 0) {
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public int getOpacity() {
        return ConstEncrypt.a(-727960138, -554010474);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Stroke width and bar positions scale with the bounds width, so they are 0 until the
        // first bounds change.
        int diameter = JniBridge.g(bounds.right, bounds.left);
        paint.setStrokeWidth(ConstEncrypt.c(-1371654154, 1713953026) * diameter);
        arcs[0].position = ConstEncrypt.c(1349851610, -1742706742) * diameter;
        arcs[1].position = ConstEncrypt.c(575611360, -379215858) * diameter;
        arcs[2].position = ConstEncrypt.c(-42862872, 938597807) * diameter;
        arcs[3].position = ConstEncrypt.c(-15284490, 903278001) * diameter;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        switch (JniBridge.x2(-1174852803)) {
            case 0:
                break;
            case 1:
                GuardCodeOne.handle();
                return;
            case 2:
                GuardCodeTwo.handle();
                return;
            case 3:
                GuardCodeThree.handle();
                return;
            default:
                GuardCodeDefault.handle();
                return;
        }
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // On any non-zero code this returns false without calling super.setVisible, so the
        // visibility state stays the same.
        switch (JniBridge.x(-197908263)) {
            case 0:
                break;
            case 1:
                GuardCodeOne.handle();
                return false;
            case 2:
                GuardCodeTwo.handle();
                return false;
            case 3:
                GuardCodeThree.handle();
                return false;
            default:
                GuardCodeDefault.handle();
                return false;
        }
        boolean changed = super.setVisible(visible, restart);
        if (JniBridge.ji(visible ? 1 : 0, 1734480743, -223593404, 1616354814) != 0) {
            // start returns at once while running, so restart does not reset lastFrameTime for a
            // spinner that is already running.
            if (JniBridge.ji(restart ? 1 : 0, -984505264, 1789951920, 1517840701) != 0
                    || JniBridge.ji(running ? 1 : 0, 1179047065, 537574404, -1814701504) == 0) {
                start();
            }
        } else {
            stop();
        }

        return changed;
    }

    @Override
    public void start() {
        if (JniBridge.ji(running ? 1 : 0, 1117465142, 1616651149, -681657498) != 0) {
            return;
        }

        running = true;
        // Resetting the frame time makes the next draw use the first-frame step instead of the
        // time since the last run.
        lastFrameTime = ConstEncrypt.b(-9069456044886605639L, -1892138549837663644L);
        // This first invalidate starts the loop; each draw then schedules the next frame while
        // running is true.
        invalidateSelf();
    }

    @Override
    public void stop() {
        switch (JniBridge.x(-2047926490)) {
            case 0:
                break;
            case 1:
                GuardCodeOne.handle();
                return;
            case 2:
                GuardCodeTwo.handle();
                return;
            case 3:
                GuardCodeThree.handle();
                return;
            default:
                GuardCodeDefault.handle();
                return;
        }
        if (JniBridge.ji(running ? 1 : 0, -2012139137, 1075687713, 1033187971) == 0) {
            return;
        }

        running = false;
        // Removes any pending frame; with running false, draw also stops scheduling new ones.
        unscheduleSelf(invalidateRunnable);
    }

    /**
     * One bar: its color is fixed, progress is the fraction of height where its top edge sits, and
     * position is its x center in pixels.
     */
    public static class Arc {
        public final int color;
        public float progress;
        public float position;

        public Arc(int color, float progress) {
            this.color = color;
            this.progress = progress;
        }
    }
}
