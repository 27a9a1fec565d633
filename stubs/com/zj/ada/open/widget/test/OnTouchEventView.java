/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.open.widget.test;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A view that records where it is touched. */
public class OnTouchEventView extends FrameLayout {
    public OnTouchEventView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
