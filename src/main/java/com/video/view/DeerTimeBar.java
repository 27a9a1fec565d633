/*
 * Extends the media3 DefaultTimeBar so that its own scrubber is painted transparent. In its place
 * it draws the ic_deer_run_head drawable as a runner at the playback or scrub position. While
 * playing or dragging, the runner bounces, tilts, squashes and trails dust streaks. setPosition,
 * setDuration and the scrub listener feed position, duration, scrubPosition and scrubbing;
 * setRunning and a scrub start reset the frame timing and post a frame. onDraw advances
 * activeLevel and wavePhase by the time since the previous frame, then places, transforms and
 * draws the runner, and it keeps posting frames while there is motion. getOrientationScale scales
 * all runner sizes according to the configuration orientation.
 */
package com.video.view;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.yq7;
import android.zq7;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.R;
import androidx.media3.ui.TimeBar;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public class DeerTimeBar extends DefaultTimeBar {

    public final Paint paint;
    public final Drawable runnerDrawable;
    /**
     * Derived in setScrubberColor from the alpha of the requested color. onDraw draws no runner
     * while this is false.
     */
    public boolean scrubberVisible;
    public boolean running;
    public boolean scrubbing;
    /**
     * Eased in onDraw toward 1 while running or scrubbing and toward 0 otherwise. It scales the
     * bounce, the tilt, the squash and the dust alpha, so at 0 the runner stands still.
     */
    public float activeLevel;
    /**
     * Phase fed to Math.sin for the bounce and tilt. It advances only while activeLevel is above 0
     * and is wrapped by a modulo in onDraw.
     */
    public float wavePhase;
    /**
     * SystemClock.uptimeMillis of the previous frame. resetFrameTime overwrites it with a
     * ConstEncrypt value, which onDraw compares against when choosing the frame delta.
     */
    public long lastFrameTime;
    /**
     * Local copies of the values given to setPosition, setDuration and the scrub callbacks, kept
     * because onDraw places the runner from them.
     */
    public long position;
    public long duration;
    public long scrubPosition;
    /**
     * Half the largest of the three scrubber sizes plus 1 px, used as an inset at both track ends.
     * For example, sizes 12, 0 and 16 px give (16 + 1) / 2 = 8.5 px.
     */
    public final float scrubberRadius;
    public final float density;
    public final float runnerBaseSize;
    public final float runnerVerticalOffset;
    public final float bounceHeight;

    public DeerTimeBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scrubberVisible = true;
        float densityValue = context.getResources().getDisplayMetrics().density;
        // The defaults are ConstEncrypt values multiplied by density, in px. The disabled size
        // defaults to 0.
        float enabledSize = ConstEncrypt.c(879711067, -2122915450) * densityValue;
        float disabledSize = 0.0f;
        float draggedSize = ConstEncrypt.c(2112696575, -923499998) * densityValue;
        // Theme attributes are read only behind this JniBridge.jo test on attrs. The three
        // dimensions override the defaults, and recycle in finally releases the TypedArray even if
        // a read throws.
        if (JniBridge.jo(attrs, -2102616903, 1840549656, 444703100) != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DefaultTimeBar, defStyle, 0);
            try {
                enabledSize = attributes.getDimension(R.styleable.DefaultTimeBar_scrubber_enabled_size, enabledSize);
                disabledSize = attributes.getDimension(R.styleable.DefaultTimeBar_scrubber_disabled_size, 0.0f);
                draggedSize = attributes.getDimension(R.styleable.DefaultTimeBar_scrubber_dragged_size, draggedSize);
            } finally {
                attributes.recycle();
            }
        }
        scrubberRadius = ((Math.max(disabledSize, Math.max(enabledSize, draggedSize)) + 1.0f) / 2.0f);
        density = densityValue;
        runnerBaseSize = ConstEncrypt.c(202271167, -1203250334) * density;
        runnerVerticalOffset = ConstEncrypt.c(1312290725, -80853640) * density;
        bounceHeight = ConstEncrypt.c(-1548009612, 375557545) * density;
        // onDraw tests this through JniBridge.jo before using it.
        runnerDrawable = AppCompatResources.getDrawable(context, com.video.R.drawable.ic_deer_run_head);
        // The stroke is 2dp wide, so 6 px at density 3.
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density * 2.0f);
        // Color 0 is fully transparent ARGB, so the base scrubber vanishes and the runner is the
        // only visible handle.
        super.setScrubberColor(0);
        // While dragging, the runner follows scrubPosition instead of position. onScrubStart also
        // resets the frame timing, so the first drag frame gets a fresh delta.
        addListener(new OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long time) {
                scrubbing = true;
                scrubPosition = time;
                resetFrameTime();
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long time) {
                scrubPosition = time;
                invalidate();
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long time, boolean canceled) {
                // After scrubbing ends, the runner returns to position, and activeLevel eases back
                // down unless running is set.
                scrubbing = false;
                invalidate();
            }
        });
    }

    public DeerTimeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeerTimeBar(Context context) {
        this(context, null);
    }

    public final void resetFrameTime() {
        // Only result 0 from JniBridge.x1 lets the timing reset and the frame request happen.
        switch (JniBridge.x1(-1698407152)) {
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
        // Writes the reset marker that onDraw compares lastFrameTime against, then requests a
        // frame so the animation loop resumes.
        lastFrameTime = ConstEncrypt.b(-3400863648497001093L, -5236943907306754138L);
        postInvalidateOnAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here, when the scrubber is hidden, the drawable test fails or duration is at
        // or below a ConstEncrypt threshold, draws only the base bar. It also ends the frame loop,
        // because no further postInvalidateOnAnimation is issued.
        if (JniBridge.ji(scrubberVisible ? 1 : 0, -1075391654, 979068022, 1881409009) == 0 || JniBridge.jo(runnerDrawable, -901893538, -1369580852, -1845863857) == null || duration <= ConstEncrypt.b(9121298010074156278L, 1804338104835456555L)) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        long resetTime = ConstEncrypt.b(-8817026883804301011L, -2144638079923663888L);
        // Frame delta: a fixed ConstEncrypt value when the comparison with resetTime passes.
        // Otherwise it is the elapsed milliseconds, capped by Math.min so a long pause cannot
        // produce one huge animation step.
        long delta = JniBridge.ji(Long.compare(lastFrameTime, resetTime), -100139508, -683275782, -656915157) == 0 ? ConstEncrypt.b(-9018132504704034253L, -1925781968810678018L) : Math.min(ConstEncrypt.b(1536744309974324265L, 8272139491293456052L), now - lastFrameTime);
        lastFrameTime = now;
        boolean animating = JniBridge.ji(running ? 1 : 0, -680197811, 57371648, 562552720) != 0 || JniBridge.ji(scrubbing ? 1 : 0, 202419127, -1866207337, 1766520573) != 0;
        float targetActive = JniBridge.ji(animating ? 1 : 0, 1091586518, -275638623, 1528556970) != 0 ? 1.0f : 0.0f;
        // Ease the activity level towards its target.
        activeLevel += (targetActive - activeLevel) * Math.min(1.0f, ((float) delta) / ConstEncrypt.c(-2108025669, 886023782));
        // Snaps to the target once within a small threshold, so activeLevel reaches exactly 0.
        // Only then can the redraw condition at the end stop posting frames.
        if (Math.abs(targetActive - activeLevel) < ConstEncrypt.c(1740953859, -1367425836)) {
            activeLevel = targetActive;
        }
        if (activeLevel > 0.0f) {
            // The phase grows in proportion to delta and is reduced modulo a ConstEncrypt period,
            // which keeps the float small over long playback.
            wavePhase = ((wavePhase + ((ConstEncrypt.c(-514215374, 1409879860) * ((float) delta)) / ConstEncrypt.c(-993879810, 1971005987))) % ConstEncrypt.c(1764970059, -597429427));
        }
        float startX = getPaddingLeft() + scrubberRadius;
        // Maps the progress fraction, clamped to 0..1, linearly onto the track between the two
        // scrubber-radius insets. It uses scrubPosition while scrubbing and position otherwise.
        // Example: padding 0, width 200, radius 10, position 250 of 1000 gives 10 + 180 × 0.25 =
        // 55.
        float centerX = startX + (((getWidth() - getPaddingRight()) - scrubberRadius) - startX) * Math.max(0.0f, Math.min(1.0f, ((float) (JniBridge.ji(scrubbing ? 1 : 0, -2017734409, 374207874, 1685034920) != 0 ? scrubPosition : position)) / duration));
        float orientationScale = getOrientationScale();
        float runnerSize = runnerBaseSize * orientationScale;
        float centerY = (getHeight() / 2.0f) + (runnerVerticalOffset * orientationScale);
        // abs(sin) makes the bounce peak twice per 2π of phase. squash is 1 when the runner is
        // down and 0 at the peak, and cubing it below concentrates the vertical squash near ground
        // contact.
        float wave = (float) Math.abs(Math.sin(wavePhase));
        float bounceOffset = bounceHeight * orientationScale * activeLevel * wave;
        // canvas.rotate takes degrees. The signed sine makes the runner rock both ways, while the
        // bounce uses the absolute value.
        float tilt = ConstEncrypt.c(-1053462669, 1974263214) * activeLevel * ((float) Math.sin(wavePhase));
        float squash = 1.0f - wave;
        float verticalScale = 1.0f - ((ConstEncrypt.c(-1328969403, 2029251730) * activeLevel) * squash * squash * squash);
        float centerYWithBounce = centerY - bounceOffset;
        // Dust streaks trail behind the runner while it is active.
        if (activeLevel > ConstEncrypt.c(-1622343873, 1469677871)) {
            float[][] dustOffsets = {
                {ConstEncrypt.c(-761032230, 405052245), ConstEncrypt.c(-1664363240, 699557829)},
                {ConstEncrypt.c(-1971867645, 1091069112), ConstEncrypt.c(-378887914, 1574114251)},
                {ConstEncrypt.c(2915768, -885353652), ConstEncrypt.c(-1298195756, 130459657)}
            };
            for (int i = 0; !JniBridge.jge(i, 3, 1511247335, 1323058822, -514442820); i++) {
                // Each streak scrolls with uptime, offset per index, and wraps modulo a
                // ConstEncrypt span before conversion to px. The streaks therefore drift away from
                // the runner and repeat.
                float dustScroll = ((now / ConstEncrypt.c(2057709101, -853568272)) + (i * ConstEncrypt.c(751146362, -1719916633))) % ConstEncrypt.c(1621589054, -704721181) * density * orientationScale;
                float dustX = centerX - ConstEncrypt.c(1895575466, -1145923766) * runnerSize - ConstEncrypt.c(1659256706, -1463841441) * density - dustScroll;
                float dustY = centerYWithBounce - (dustOffsets[i][0] * runnerSize);
                // Alpha fades with activeLevel and drops for later streaks. Math.round yields the
                // int that Paint.setAlpha takes.
                paint.setAlpha(Math.round(ConstEncrypt.c(648468664, -1874826651) * activeLevel * (ConstEncrypt.c(186445269, -1047948347) - (i * ConstEncrypt.c(-936495991, 4343003)))));
                // Each streak is a horizontal line ending at dustX and extending further left by
                // its own length in dp, scaled by orientation.
                canvas.drawLine(dustX - dustOffsets[i][1] * density * orientationScale, dustY, dustX, dustY, paint);
            }
        }
        // Translate, then rotate, then scale, so the tilt and the squash both pivot on the runner
        // centre rather than the canvas origin. restore undoes all three before anything else
        // draws.
        canvas.save();
        canvas.translate(centerX, centerYWithBounce);
        canvas.rotate(tilt);
        // Width grows as height shrinks, in proportion to the squash, giving a squash-and-stretch
        // look.
        float widthScale = 1.0f + ConstEncrypt.c(-2049415628, 1331187059) * (1.0f - verticalScale);
        canvas.scale(widthScale, verticalScale);
        // Bounds are relative to the translated origin. left and top are fractions of runnerSize,
        // and the far edges come from JniBridge.f with the rounded size.
        int left = Math.round(runnerSize * ConstEncrypt.c(-1053169034, -1952425813));
        int top = Math.round(runnerSize * ConstEncrypt.c(294952541, 1533897993));
        runnerDrawable.setBounds(left, top, JniBridge.f(left, Math.round(runnerSize)), JniBridge.f(top, Math.round(runnerSize)));
        runnerDrawable.draw(canvas);
        canvas.restore();
        // Frames keep being posted while activeLevel is above 0 or animating holds, so the loop
        // stops only after the runner has eased back to rest.
        if (activeLevel > 0.0f || JniBridge.ji(animating ? 1 : 0, -203143340, 393085202, 286520475) != 0) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only visibility values that pass this test reach resetFrameTime, which restarts the
        // frame timing and posts a frame.
        if (JniBridge.ji(visibility, 575301874, -989996964, 321782387) != 0) {
            return;
        }
        resetFrameTime();
    }

    public final float getOrientationScale() {
        // Only result 0 continues. Every other result returns 0.0f, which would collapse every
        // size multiplied by the scale.
        switch (JniBridge.x(217125396)) {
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
        // Compares the orientation with 2 (Configuration.ORIENTATION_LANDSCAPE). The result is 1.0
        // on a match and otherwise a ConstEncrypt factor, which multiplies the runner size, its
        // offset, the bounce and the dust.
        return JniBridge.jeq(getResources().getConfiguration().orientation, 2, 77616708, 284786465, -507470920) ? 1.0f : ConstEncrypt.c(1721356149, -1405285108);
    }

    @Override
    public void setDuration(long duration) {
        switch (JniBridge.x2(1134934648)) {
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
        // Stored before the base call so that onDraw's progress fraction uses the same duration as
        // the base bar.
        this.duration = duration;
        super.setDuration(duration);
    }

    @Override
    public void setPosition(long position) {
        // Kept locally for onDraw's runner placement, then forwarded to the base bar.
        this.position = position;
        super.setPosition(position);
    }

    public void setRunning(boolean isRunning) {
        // An unchanged value returns early, so frame timing resets only on a real transition.
        if (JniBridge.jeq(this.running ? 1 : 0, isRunning ? 1 : 0, -1416212332, -967668090, -1738707761)) {
            return;
        }
        this.running = isRunning;
        resetFrameTime();
    }

    @Override
    public void setScrubberColor(int color) {
        // The requested color is never applied. Only its alpha decides scrubberVisible, and the
        // base scrubber stays at color 0.
        this.scrubberVisible = JniBridge.ji(Color.alpha(color), 2112393738, -1005187516, 1281830547) != 0;
        super.setScrubberColor(0);
        invalidate();
    }

}
