/*
 * Stand-in for an internal class of the bundled garlaren DSP ad SDK, which the tree does not hold:
 * only the members the SDK's ui classes call.
 */
package com.garlaren.dsp.internal.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/** A DSP ad view that remembers where it was last pressed and released, for click reports. */
public class BaseView extends FrameLayout {
    private float downX;
    private float downY;
    private float upX;
    private float upY;

    public BaseView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            upX = event.getX();
            upY = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    /** The last press and release in view coordinates, with the view's size. */
    public Map<String, Object> getTouchCoordsMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("down_x", downX);
        map.put("down_y", downY);
        map.put("up_x", upX);
        map.put("up_y", upY);
        map.put("width", getWidth());
        map.put("height", getHeight());
        return map;
    }
}
