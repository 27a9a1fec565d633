/*
 * For each gesture, decides whether a RecyclerView's parent may intercept touches, so a list can
 * scroll on one axis inside a parent that scrolls on the other. On down it records the start point
 * in a TouchAxisLock and blocks parent interception. On each move the resolved axis either hands
 * the gesture back (vertical) or keeps it (horizontal). On up or cancel the lock is reset and
 * interception is allowed again. It never consumes events, because onInterceptTouchEvent returns
 * false on every path.
 */
package com.video.view;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.video.app.utils.JniBridge;

public final class RecyclerViewAxisTouchListener implements RecyclerView.OnItemTouchListener {
    public final TouchAxisLock axisLock;

    public RecyclerViewAxisTouchListener(RecyclerView recyclerView) {
        // Only the list's context is taken, for the lock; the list itself is not stored.
        this.axisLock = new TouchAxisLock(recyclerView.getContext());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        ViewParent parent = rv.getParent();
        // When this check gives null there is no parent to block, so the event passes without
        // touching the lock.
        if (JniBridge.jo(parent, -1435472534, -1985538988, -699479069) == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                axisLock.begin(e.getRawX(), e.getRawY()); // 记录按下点坐标
                // 按下时先禁止父布局拦截
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 纵向滑动交还父布局拦截，横向滑动禁止父布局拦截
                updateDisallowIntercept(parent, e.getRawX(), e.getRawY());
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 手势结束，重置方向锁并恢复父布局拦截
                axisLock.reset();
                parent.requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Returning false lets RecyclerView keep handling the event as usual.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // 原生层返回的分派状态，为 0 时不做处理
        switch (JniBridge.x1(1319802762)) {
            case 0:
                break;
            case 1:
                NonInstantiable.run();
                break;
            case 2:
                StateTwoHandler.run();
                break;
            case 3:
                UnsupportedHelper.run();
                break;
            default:
                RuntimeThrower.run();
                break;
        }
    }

    /**
     * Any resolved value other than VERTICAL or HORIZONTAL leaves the flag from the previous event
     * in place.
     */
    public final void updateDisallowIntercept(ViewParent parent, float rawX, float rawY) {
        switch (axisLock.resolveAxis(rawX, rawY)) {
            case VERTICAL:
                parent.requestDisallowInterceptTouchEvent(false);
                break;
            case HORIZONTAL:
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }
    }

    /**
     * This is empty because the listener never intercepts, so RecyclerView does not route events
     * here.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }
}
