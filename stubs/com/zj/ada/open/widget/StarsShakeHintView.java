/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.open.widget;

import android.content.Context;
import android.view.View;

/** The shake hint of a Stars ad; it stops shaking while the app is paused. */
public class StarsShakeHintView extends View {
    public StarsShakeHintView(Context context) {
        super(context);
    }

    public void pause() {
        pauseShake();
    }

    public void resume() {
        resumeShake();
    }

    public void pauseShake() {
    }

    public void resumeShake() {
    }
}
