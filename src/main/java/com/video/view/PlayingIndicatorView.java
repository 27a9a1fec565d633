package com.video.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Three bars that bounce while the episode plays and rest at mid height while it is paused. Drawn
 * in the view's colour (colorPrimary unless set).
 */
public class PlayingIndicatorView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;
    public float phase;
    public boolean playing;

    public PlayingIndicatorView(Context context) {
        this(context, null);
    }

    public PlayingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getColor(com.video.R.color.colorPrimary));
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        updateAnimation();
        invalidate();
    }

    public boolean isPlaying() {
        return playing;
    }

    public final void updateAnimation() {
        boolean run = playing && isAttachedToWindow() && getVisibility() == VISIBLE;
        if (run && animator == null) {
            animator = ValueAnimator.ofFloat(0F, (float) (2 * Math.PI));
            animator.setDuration(900L);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                phase = (Float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else if (!run && animator != null) {
            animator.cancel();
            animator = null;
            phase = 0F;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) return;
        float barWidth = w / 5F;
        for (int i = 0; i < 3; i++) {
            float level = playing ? 0.3F + 0.7F * (float) (0.5 + 0.5 * Math.sin(phase + i * 2.1)) : 0.5F;
            float left = getPaddingLeft() + i * 2 * barWidth;
            float top = getPaddingTop() + h * (1F - level);
            canvas.drawRoundRect(left, top, left + barWidth, getPaddingTop() + h, barWidth / 2F, barWidth / 2F, paint);
        }
    }
}
