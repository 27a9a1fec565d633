/*
 * A RelativeLayout whose measure specs are first rewritten by a RatioAdjuster built from the XML
 * attributes and then passed to the normal relative layout measurement. Built with only a context,
 * it has no adjuster and lays out like a plain RelativeLayout. The adjuster sits in a public
 * field, and no ratio switch is kept here.
 */
package com.zj.ada.ys.biz.loader.view.template.ratioview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zj.ads.RatioAdjuster;
import com.zj.ads.DelegateMeasureHost;

public class RatioRelativeLayout extends RelativeLayout implements DelegateMeasureHost {
    public RatioAdjuster ratioDelegate;

    public RatioRelativeLayout(Context context) {
        super(context);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratioDelegate = RatioAdjuster.obtain(this, attrs);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ratioDelegate = RatioAdjuster.obtainStyled(this, attrs);
    }

    public RatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        ratioDelegate = RatioAdjuster.obtainWithStyle(this, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * When an adjuster exists, its widthMeasureSpec and heightMeasureSpec fields, filled by
     * measure, replace both arguments before the superclass measures the children.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratioDelegate != null) {
            ratioDelegate.measure(widthMeasureSpec, heightMeasureSpec);
            widthMeasureSpec = ratioDelegate.widthMeasureSpec;
            heightMeasureSpec = ratioDelegate.heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Public bridge to the protected setMeasuredDimension, so the adjuster acting through
     * DelegateMeasureHost can set this layout's size.
     */
    @Override
    public void setDelegateMeasuredDimension(int measuredWidth, int measuredHeight) {
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
