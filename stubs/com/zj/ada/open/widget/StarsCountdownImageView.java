/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.open.widget;

import android.content.Context;
import android.widget.ImageView;

/** A countdown ring around an image: progress runs from 1 to 0 over totalTime. */
public class StarsCountdownImageView extends ImageView {
    public float progress;
    public float totalTime;
    public Listener listener;

    public interface Listener {
        void onCountdownFinished();
    }

    public StarsCountdownImageView(Context context) {
        super(context);
    }
}
