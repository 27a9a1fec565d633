/*
 * A FrameLayout that can hand its measurement to a RatioAdjuster. When an adjuster exists and the
 * ratio is not switched off, onMeasure lets the adjuster compute new measure specs from the
 * incoming ones and passes those to the normal frame measurement. Every constructor except the
 * context-only one builds the adjuster from the XML attributes, and setRatio both updates it and
 * decides whether it is bypassed.
 */
package com.zj.ada.ys.biz.loader.view.template.ratioview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zj.ads.RatioAdjuster;
import com.zj.ads.DelegateMeasureHost;

/**
 * 比例FrameLayout
 */
public class RatioFrameLayout extends FrameLayout implements DelegateMeasureHost {
    /**
     * Stays null when built with the context-only constructor, so no ratio is applied and setRatio
     * only updates the flag below.
     */
    private RatioAdjuster mRatioLayoutDelegate;
    private boolean ignoreRatio = false;

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRatioLayoutDelegate = RatioAdjuster.obtain(this, attrs);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRatioLayoutDelegate = RatioAdjuster.obtainStyled(this, attrs);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mRatioLayoutDelegate = RatioAdjuster.obtainWithStyle(this, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatioLayoutDelegate != null && !ignoreRatio) {
            mRatioLayoutDelegate.measure(widthMeasureSpec, heightMeasureSpec);
            widthMeasureSpec = mRatioLayoutDelegate.widthMeasureSpec;
            heightMeasureSpec = mRatioLayoutDelegate.heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Exposes the protected setMeasuredDimension so the adjuster, which holds this view as its
     * host, can set the measured size.
     */
    @Override
    public void setDelegateMeasuredDimension(int measuredWidth, int measuredHeight) {
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * 设置缩放的比例和基准
     */
    public void setRatio(RatioDatumMode ratioDatumMode, float ratioHeight, float ratioWidth) {
        // A zero on either side turns the ratio off: 16 by 0 bypasses the adjuster in onMeasure,
        // while a later 16 by 9 turns it back on.
        this.ignoreRatio = ratioWidth == 0 || ratioHeight == 0;
        if (mRatioLayoutDelegate != null) {
            mRatioLayoutDelegate.setRatio(ratioDatumMode, ratioHeight, ratioWidth);
        }
    }
}
