/*
 * A FrameLayout that lets the user pull down above a NestedScrollView to grow a sliding view's
 * height from 0 up to maxOffset, then snaps it open or closed on release. onInterceptTouchEvent
 * claims a vertical drag only while the scroll view is at its top. onTouchEvent then applies
 * resisted movement through setOffset, which clamps the value and writes it into the sliding
 * view's layout height. On release, fling velocity or position picks a target, and animateSettle
 * and animateTo run a ValueAnimator whose updates call setOffset again. setup must supply the
 * sliding view and a handle bar whose height sets maxOffset; until then maxOffset is 0 and touches
 * are ignored.
 */
package com.fennovo.video.player;

import android.aj8;
import android.animation.ValueAnimator;
import android.bj8;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.yq7;
import android.zq7;

import androidx.core.widget.NestedScrollView;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public class PlayerSecondFloorPullLayout extends FrameLayout {
    /**
     * Used after a fast fling and for the open animation; the ease-in-out curve below serves slow
     * releases and collapse.
     */
    public static final Interpolator decelerateInterpolator = new DecelerateInterpolator(2.0F);
    public static final Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * Kept in a field so this one listener instance is registered on the scroll view in
     * onFinishInflate.
     */
    public final NestedScrollView.OnScrollChangeListener scrollListener =
            (view, x, y, oldX, oldY) -> PlayerSecondFloorPullLayout.this.onContentScrolled(view, x, y, oldX, oldY);

    /**
     * System touch slop in pixels; vertical travel from DOWN must exceed it before a drag is
     * intercepted.
     */
    public final int touchSlop;
    public NestedScrollView scrollView;
    public View slidingView;
    /**
     * Last height written to the sliding view; -1 makes the next setOffset write even a height of
     * 0, and setup resets it.
     */
    public int lastHeight = -1;
    /**
     * Current panel height in pixels, always stored already clamped to 0..maxOffset.
     */
    public float currentOffset;
    /**
     * Fully open height, taken from the handle bar in setup; 0 disables all touch handling.
     */
    public int maxOffset;
    /**
     * lastY is the previous event's Y, used for per-move deltas; downY and downX mark the gesture
     * start for the slop test.
     */
    public float lastY;
    public float downY;
    public float downX;
    /**
     * True once a move has changed the offset in the current gesture, which lets release tell a
     * drag from a tap.
     */
    public boolean dragging;
    /**
     * When false, touches and content scrolls are ignored and the panel is kept closed.
     */
    public boolean portraitEnabled = true;

    public View exchangeView;
    public OnClickListener exchangeClickListener;

    public VelocityTracker velocityTracker;
    /**
     * Running settle or open animation, or null when idle; cancelAnimation stops and clears it
     * before a new one starts.
     */
    public ValueAnimator animator;

    public PlayerSecondFloorPullLayout(Context context) {
        this(context, null);
    }

    public PlayerSecondFloorPullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Looked up only after children are inflated; with no child of this id, scrollView stays
        // null and touch handling stays off.
        scrollView = findViewById(R.id.nestedScrollView);
        if (scrollView != null) {
            scrollView.setOnScrollChangeListener(scrollListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the animator and returns the velocity tracker so neither outlives the view.
        cancelAnimation();
        recycleVelocityTracker();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Same guard as onTouchEvent: nothing to pull unless enabled, a scroll view exists and
        // maxOffset is positive.
        if (!portraitEnabled || scrollView == null || maxOffset <= 0) return false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN is never intercepted so children still receive taps; it only records the
                // start point.
                lastY = downY = event.getY();
                downX = event.getX();
                return false;
            case MotionEvent.ACTION_MOVE:
                // While the content is scrolled away from its top, the scroll view keeps the
                // gesture.
                if (scrollView.getScrollY() > 0) return false;
                float dy = event.getY() - downY;
                float dx = event.getX() - downX;
                // Claims only a mostly vertical move beyond the slop, measured from DOWN: a
                // downward pull always, an upward one only when the panel is open past a threshold
                // so it can be pushed shut. Example: slop 16, dy 20, dx 5 claims the gesture.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (dy > 0 || currentOffset > ConstEncrypt.c(1984812439, -1126930614)) {
                        // Restarting lastY here keeps the slop distance out of the first delta
                        // that onTouchEvent applies.
                        lastY = event.getY();
                        cancelAnimation();
                        // Stops ancestors from taking the drag once this view owns it.
                        setParentDisallowIntercept(true);
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!portraitEnabled || scrollView == null || maxOffset <= 0) return false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN arrives here only when no child consumed it; returning true keeps the rest
                // of the gesture coming to this view.
                ensureVelocityTracker();
                velocityTracker.addMovement(event);
                lastY = event.getY();
                cancelAnimation();
                return true;

            case MotionEvent.ACTION_MOVE:
                // Once the content has scrolled, the drag is handed back: tracking stops and the
                // parent may intercept again.
                if (scrollView.getScrollY() > 0) {
                    recycleVelocityTracker();
                    setParentDisallowIntercept(false);
                    return false;
                }
                ensureVelocityTracker();
                velocityTracker.addMovement(event);
                // Delta from the previous event rather than from DOWN, so each move adds only its
                // own distance.
                float dy = event.getY() - lastY;
                lastY = event.getY();
                if (dy != 0) {
                    // Drag resistance grows as the panel opens
                    float ratio = maxOffset > 0 ? currentOffset / maxOffset : 0f;
                    float resistance = ConstEncrypt.c(2126085854, -1271613726)
                            - ConstEncrypt.c(1483980163, -1824327012) * ratio;
                    // setOffset clamps the result, so overshooting past 0 or maxOffset just pins
                    // the height at that end.
                    setOffset(currentOffset + dy * resistance);
                    dragging = true;
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setParentDisallowIntercept(false);
                // A release with the panel closed and no drag needs no animation.
                if (!dragging && currentOffset <= 0) {
                    recycleVelocityTracker();
                    dragging = false;
                    return true;
                }
                float velocity = 0f;
                // Velocity is measured only on UP; a CANCEL settles by position alone.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(ConstEncrypt.a(-1994774780, 2088998449));
                    velocity = velocityTracker.getYVelocity();
                }
                recycleVelocityTracker();
                float snap;
                boolean useAccel;
                // A fast downward fling opens fully and a fast upward one closes, both
                // decelerating; otherwise the panel snaps to whichever side of a fraction of
                // maxOffset it is on, easing in and out.
                if (velocity > ConstEncrypt.c(864528384, -2113398051)) {
                    snap = maxOffset;
                    useAccel = true;
                } else if (velocity < ConstEncrypt.c(275418057, 568670484)) {
                    snap = 0;
                    useAccel = true;
                } else {
                    snap = currentOffset < maxOffset * ConstEncrypt.c(784119336, -442170123)
                            ? 0 : maxOffset;
                    useAccel = false;
                }
                animateSettle(snap, useAccel ? decelerateInterpolator : accelerateDecelerateInterpolator);
                dragging = false;
                return true;
        }
        // Other actions, such as extra pointers, are consumed without effect.
        return true;
    }

    public final void onContentScrolled(NestedScrollView v, int x, int y, int oldX, int oldY) {
        if (!portraitEnabled) return;
        // Once the content scrolls past a threshold while the panel is open beyond a small offset,
        // the panel collapses.
        if (y > ConstEncrypt.a(-3896598, 173881393)) {
            if (currentOffset > ConstEncrypt.c(-703567262, 478795967)) collapse();
        }
    }

    /**
     * The clamped offset is always stored, but layout is requested only when a sliding view exists
     * and the rounded height changes; for example 120.3 then 119.8 both round to 120 and cause one
     * layout pass.
     */
    public final void setOffset(float offset) {
        currentOffset = clampOffset(offset);
        if (slidingView == null) return;

        int exact = Math.round(currentOffset);
        if (exact == lastHeight) return;

        lastHeight = exact;
        ViewGroup.LayoutParams lp = slidingView.getLayoutParams();
        if (lp != null) {
            lp.height = exact;
            slidingView.requestLayout();
        }
    }

    /**
     * With maxOffset 300: -20 gives 0, 150 stays 150, and 420 gives 300.
     */
    public final float clampOffset(float offset) {
        return Math.max(0, Math.min(maxOffset, offset));
    }

    public final void setParentDisallowIntercept(boolean b) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(b);
        }
    }

    /**
     * Clamps the target and cancels any running animation first; a distance under one pixel is
     * applied directly instead of animated.
     */
    public final void animateTo(float target, int durationMs, Interpolator interpolator) {
        target = clampOffset(target);
        cancelAnimation();
        if (Math.abs(currentOffset - target) < 1f) {
            setOffset(target);
            return;
        }
        animator = ValueAnimator.ofFloat(currentOffset, target);
        animator.setDuration(durationMs);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> onAnimationUpdate(a));
        animator.start();
    }

    /**
     * Duration scales with the fraction of maxOffset still to travel, with a minimum; when
     * maxOffset is 0 the ratio is taken as 1. Travelling half of maxOffset gives half the full
     * scaled duration unless that falls below the minimum.
     */
    public final void animateSettle(float target, Interpolator interpolator) {
        float ratio = (maxOffset > 0) ? Math.abs(target - currentOffset) / maxOffset : 1f;
        int duration = Math.max(ConstEncrypt.a(1867167143, -1697446114), (int) (ConstEncrypt.c(-135564178, 1106298547) * ratio));
        animateTo(target, duration, interpolator);
    }

    public final void animateOpen(float target) {
        // Uses a fixed duration instead of the distance-based one.
        animateTo(target, ConstEncrypt.a(1582882048, -1413386675), decelerateInterpolator);
    }

    public final void collapse() {
        animateSettle(0, accelerateDecelerateInterpolator);
    }

    public final void onAnimationUpdate(ValueAnimator a) {
        setOffset((Float) a.getAnimatedValue());
    }

    public void snapOpenIfNeeded() {
        // Animates fully open unless pulling is disabled, setup is incomplete, or the panel is
        // already within one pixel of maxOffset.
        if (!portraitEnabled || scrollView == null || maxOffset <= 0 || slidingView == null) return;
        if (currentOffset >= maxOffset - 1f) return;
        animateOpen(maxOffset);
    }

    /**
     * Obtained lazily on the first DOWN or MOVE of a gesture and returned to the pool by
     * recycleVelocityTracker.
     */
    public final void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    public final void recycleVelocityTracker() {
        // Native route code: only 0 continues with the normal path
        switch (JniBridge.x2(-1268489038)) {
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
        // Nulling it after recycle lets ensureVelocityTracker obtain a fresh tracker for the next
        // gesture.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public final void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * maxOffset comes only from a positive fixed height on the handle bar; a null bar or a
     * MATCH_PARENT/WRAP_CONTENT height (negative constants) leaves it 0, which disables pulling.
     * lastHeight is reset so the next setOffset writes the height, and a listener set earlier is
     * attached to the new exchange view.
     */
    public void setup(View sliding, View handleBar, View exchange) {
        this.slidingView = sliding;
        this.maxOffset = 0;
        if (handleBar != null) {
            ViewGroup.LayoutParams lp = handleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                this.maxOffset = lp.height;
            }
        }
        this.exchangeView = exchange;
        lastHeight = -1;
        if (exchange != null && exchangeClickListener != null) {
            exchange.setOnClickListener(exchangeClickListener);
        }
    }

    /**
     * Stored so a later setup can attach it, and applied now if an exchange view already exists.
     */
    public void setOnExchangeClickListener(OnClickListener l) {
        this.exchangeClickListener = l;
        if (exchangeView != null) {
            exchangeView.setOnClickListener(l);
        }
    }

    public void setPortraitEnabled(boolean enabled) {
        // Native route code: only 0 continues with the normal path
        switch (JniBridge.x2(1843070455)) {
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
        portraitEnabled = enabled;
        // Disabling cancels any animation and closes the panel at once.
        if (!enabled) {
            cancelAnimation();
            setOffset(0);
        }
    }
}
