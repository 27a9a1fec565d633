package android;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Passes touches that fall outside the dialog content on to the dialog, so it can react to outside
 * taps.
 */
public class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect frame) {
        this.dialog = dialog;
        this.left = frame.left;
        this.top = frame.top;
        // The touch slop is read once, when the listener is built, from the dialog's context.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // changes coordinates to be relative to the parent.
        View windowFrame = view.findViewById(android.R.id.content);
        // Adds the frame offsets so the content bounds line up with the event coordinates.
        int windowFrameLeft = windowFrame.getLeft() + left;
        int windowFrameRight = windowFrameLeft + windowFrame.getWidth();
        int windowFrameTop = windowFrame.getTop() + top;
        int windowFrameBottom = windowFrameTop + windowFrame.getHeight();

        RectF windowFrameRect = new RectF(windowFrameLeft, windowFrameTop, windowFrameRight, windowFrameBottom);

        // Touches inside the content return false, so normal view handling still takes place.
        if (windowFrameRect.contains(event.getX(), event.getY())) {
            return false;
        }

        // clone the event, allowing us to change the location
        MotionEvent localEvent = MotionEvent.obtain(event);
        // Only UP becomes ACTION_OUTSIDE. On P and later, every other action keeps its type.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // change up to outside
            localEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below P the action is always set to DOWN, even for an UP that was just changed to
        // OUTSIDE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // resend as a down event placed just beyond the touch slop outside the window
            localEvent.setAction(MotionEvent.ACTION_DOWN);
            // With a slop of 8, the location becomes (-9, -9), one pixel beyond the slop.
            localEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        // performClick runs for every outside touch, whatever the dialog then returns.
        view.performClick();
        // dispatch the touch
        return dialog.onTouchEvent(localEvent);
    }
}
