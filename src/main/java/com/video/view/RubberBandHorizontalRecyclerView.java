package com.video.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list that stretches like a rubber band when dragged past either end and springs back
 * on release. The stretch is drawn as an x offset (getOverscrollX), not as translationX.
 */
public class RubberBandHorizontalRecyclerView extends RecyclerView {
    /** Told false while a drag is inside the list and true once it ends. */
    public interface DragListener {
        void onDragStateChanged(boolean released);
    }

    public float overscrollX;
    public float lastX;
    public boolean dragging;
    public boolean startFadingEdgeEnabled = true;
    public ValueAnimator reboundAnimator;
    public Runnable overlaySyncRunnable;
    public DragListener dragListener;

    public RubberBandHorizontalRecyclerView(Context context) {
        super(context);
    }

    public RubberBandHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RubberBandHorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getOverscrollX() {
        return overscrollX;
    }

    public void setStartFadingEdgeEnabled(boolean enabled) {
        startFadingEdgeEnabled = enabled;
        invalidate();
    }

    public void setOverlaySyncRunnable(Runnable runnable) {
        overlaySyncRunnable = runnable;
    }

    public void setDragListener(DragListener listener) {
        dragListener = listener;
    }

    /** Drops any stretch at once, without the spring-back animation. */
    public void resetRubberBand() {
        if (reboundAnimator != null) {
            reboundAnimator.cancel();
            reboundAnimator = null;
        }
        setOverscroll(0F);
    }

    public void setOverscroll(float x) {
        if (overscrollX == x) return;
        overscrollX = x;
        invalidate();
        if (overlaySyncRunnable != null) overlaySyncRunnable.run();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resetRubberBand();
                lastX = e.getX();
                dragging = true;
                if (dragListener != null) dragListener.onDragStateChanged(false);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - lastX;
                lastX = e.getX();
                // Past an end the finger's move stretches the list, damped by half.
                if (overscrollX != 0F || (dx > 0 && !canScrollHorizontally(-1)) || (dx < 0 && !canScrollHorizontally(1))) {
                    float next = overscrollX + dx / 2F;
                    if (overscrollX > 0 && next < 0 || overscrollX < 0 && next > 0) next = 0F;
                    setOverscroll(next);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                springBack();
                if (dragListener != null) dragListener.onDragStateChanged(true);
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    public void springBack() {
        if (overscrollX == 0F) return;
        reboundAnimator = ValueAnimator.ofFloat(overscrollX, 0F);
        reboundAnimator.setDuration(250L);
        reboundAnimator.setInterpolator(new DecelerateInterpolator());
        reboundAnimator.addUpdateListener(a -> setOverscroll((Float) a.getAnimatedValue()));
        reboundAnimator.start();
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        return startFadingEdgeEnabled ? super.getLeftFadingEdgeStrength() : 0F;
    }

    @Override
    public void draw(Canvas canvas) {
        if (overscrollX == 0F) {
            super.draw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.translate(overscrollX, 0F);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
