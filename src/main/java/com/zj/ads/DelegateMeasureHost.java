package com.zj.ads;

/** A view whose measuring is decided by a RatioAdjuster. */
public interface DelegateMeasureHost {
    void setDelegateMeasuredDimension(int measuredWidth, int measuredHeight);
}
