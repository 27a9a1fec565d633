package com.zj.ads;

import android.util.AttributeSet;
import android.view.View;

import com.zj.ada.ys.biz.loader.view.template.ratioview.RatioDatumMode;

/**
 * Keeps a view at a width:height ratio: measure() rewrites the measure specs so that the side that is
 * not the datum follows the datum side. No ratio set means the specs pass through.
 */
public class RatioAdjuster {
    public final View host;
    public RatioDatumMode datumMode = RatioDatumMode.DATUM_WIDTH;
    public float ratioWidth;
    public float ratioHeight;
    public int widthMeasureSpec;
    public int heightMeasureSpec;

    public RatioAdjuster(View host) {
        this.host = host;
    }

    public static RatioAdjuster obtain(View host, AttributeSet attrs) {
        return new RatioAdjuster(host);
    }

    public static RatioAdjuster obtainStyled(View host, AttributeSet attrs) {
        return new RatioAdjuster(host);
    }

    public static RatioAdjuster obtainWithStyle(View host, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return new RatioAdjuster(host);
    }

    public void setRatio(RatioDatumMode mode, float ratioWidth, float ratioHeight) {
        this.datumMode = mode;
        this.ratioHeight = ratioHeight;
        this.ratioWidth = ratioWidth;
    }

    public void measure(int widthSpec, int heightSpec) {
        widthMeasureSpec = widthSpec;
        heightMeasureSpec = heightSpec;
        if (ratioWidth <= 0 || ratioHeight <= 0) {
            return;
        }
        if (datumMode == RatioDatumMode.DATUM_WIDTH) {
            int width = View.MeasureSpec.getSize(widthSpec);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(width * ratioHeight / ratioWidth), View.MeasureSpec.EXACTLY);
        } else {
            int height = View.MeasureSpec.getSize(heightSpec);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(height * ratioWidth / ratioHeight), View.MeasureSpec.EXACTLY);
        }
    }
}
