/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.open.widget;

import android.content.Context;
import android.widget.TextView;

import com.zj.ada.event.PausableTimer;

/** The skip control of a Stars splash, with its countdown. */
public class StarsSkipView extends TextView {
    public PausableTimer timer;

    public StarsSkipView(Context context) {
        super(context);
    }

    public void pause() {
        if (timer != null) {
            timer.pause();
        }
    }
}
