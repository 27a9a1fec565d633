package com.video.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Decides once per gesture whether it is horizontal or vertical: undecided until the finger has
 * moved past the touch slop, then the axis of the larger move, kept until reset.
 */
public final class TouchAxisLock {
    public enum Axis {
        NONE,
        HORIZONTAL,
        VERTICAL
    }

    public final int touchSlop;
    public float startX;
    public float startY;
    public Axis axis = Axis.NONE;

    public TouchAxisLock(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void begin(float x, float y) {
        startX = x;
        startY = y;
        axis = Axis.NONE;
    }

    public void onDown(float x, float y) {
        begin(x, y);
    }

    public Axis resolveAxis(float x, float y) {
        if (axis == Axis.NONE) {
            float dx = Math.abs(x - startX);
            float dy = Math.abs(y - startY);
            if (Math.max(dx, dy) > touchSlop) axis = dx > dy ? Axis.HORIZONTAL : Axis.VERTICAL;
        }
        return axis;
    }

    public Axis onMove(float x, float y) {
        return resolveAxis(x, y);
    }

    public void reset() {
        axis = Axis.NONE;
    }

    /** Whether the event's screen position falls inside the view as it is on screen. */
    public static boolean isTouchInside(MotionEvent event, View view) {
        if (event == null || view == null || !view.isShown()) return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }
}
