/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.open.widget;

import android.content.Context;
import android.view.View;

/** An interaction control of a Stars splash; its animation pauses with the app. */
public class StarsShakeView extends View {
    public StarsShakeView(Context context) {
        super(context);
    }

    public void pause() {
    }

    public void resume() {
    }
}
