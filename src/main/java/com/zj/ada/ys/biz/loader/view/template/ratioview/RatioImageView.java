/*
 * An ImageView whose measure specs are first rewritten by a RatioAdjuster built from the XML
 * attributes and then handed to the usual image measurement. Built with only a context, it has no
 * adjuster and measures as a plain ImageView. It has no switch to bypass the ratio, and the
 * adjuster is a public field that callers can reach directly.
 */
package com.zj.ada.ys.biz.loader.view.template.ratioview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zj.ads.RatioAdjuster;
import com.zj.ads.DelegateMeasureHost;

public class RatioImageView extends ImageView implements DelegateMeasureHost {
    public RatioAdjuster ratioDelegate;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratioDelegate = RatioAdjuster.obtain(this, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ratioDelegate = RatioAdjuster.obtainStyled(this, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        ratioDelegate = RatioAdjuster.obtainWithStyle(this, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The adjuster reads the incoming specs and leaves its results in its widthMeasureSpec and
     * heightMeasureSpec fields, which replace the arguments before the superclass measures.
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
     * Public bridge to the protected setMeasuredDimension, needed by DelegateMeasureHost so the
     * adjuster can set the size.
     */
    @Override
    public void setDelegateMeasuredDimension(int measuredWidth, int measuredHeight) {
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
