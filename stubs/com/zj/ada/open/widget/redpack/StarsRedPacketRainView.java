/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.open.widget.redpack;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

/** The red packet rain of a Stars splash; animator runs the rain. */
public class StarsRedPacketRainView extends View {
    public ValueAnimator animator;

    public StarsRedPacketRainView(Context context) {
        super(context);
    }
}
