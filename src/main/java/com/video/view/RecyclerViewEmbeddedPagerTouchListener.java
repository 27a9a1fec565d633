/*
 * Lets a paging view embedded in a RecyclerView keep drags away from the list's ancestors. A
 * gesture is tracked only when its down point passes the pager check. The isIntercepting flag set
 * on down gates the move and up handling. The TouchAxisLock started on down decides on each move
 * whether the ancestors may take the gesture back. attach installs an instance on the list. The
 * pager is fetched from the supplier on each down, so a different view returned later is used for
 * later gestures. onInterceptTouchEvent returns false on every path, so the list still handles
 * every event.
 */
package com.video.view;

import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.util.Supplier;
import androidx.recyclerview.widget.RecyclerView;

import com.video.app.utils.JniBridge;

/**
 * RecyclerView 内嵌分页视图时的触摸拦截器：按下点落在分页视图内时禁止父布局拦截，
 * 纵向滑动时再交还给父布局。
 */
public final class RecyclerViewEmbeddedPagerTouchListener implements RecyclerView.OnItemTouchListener {
    public final TouchAxisLock axisLock;
    /**
     * Queried on every down event rather than once.
     */
    public final Supplier<View> pagerSupplier;
    /**
     * This is true only between a down that landed inside the pager and the matching up or cancel;
     * move and up do nothing while it is false.
     */
    public boolean isIntercepting;

    public RecyclerViewEmbeddedPagerTouchListener(RecyclerView recyclerView, Supplier<View> pagerSupplier) {
        this.axisLock = new TouchAxisLock(recyclerView.getContext());
        this.pagerSupplier = pagerSupplier;
    }

    public static void attach(RecyclerView recyclerView, Supplier<View> pagerSupplier) {
        recyclerView.addOnItemTouchListener(new RecyclerViewEmbeddedPagerTouchListener(recyclerView, pagerSupplier));
    }

    /**
     * A down outside the pager clears isIntercepting, so a flag left over from an earlier gesture
     * cannot affect this one.
     */
    public final void onTouchDown(RecyclerView recyclerView, MotionEvent event) {
        View pager = pagerSupplier.get();
        // 按下时需满足：pager 存在、可见，且触点落在 pager 范围内
        boolean inside = JniBridge.jo(pager, -865506525, 84511968, 1022973214) != null
                && JniBridge.ji(pager.getVisibility(), 2091618080, 617977769, -1377326508) == 0
                && JniBridge.ji(TouchAxisLock.isTouchInside(event, pager) ? 1 : 0, 588031997, -76575534, 771398130) != 0;
        isIntercepting = inside;
        if (JniBridge.ji(inside ? 1 : 0, -1389927243, -1949797065, -747199649) != 0) {
            axisLock.begin(event.getRawX(), event.getRawY());
            // Called on the list's parent, this sets the flag on the ancestors only, so the list
            // still sees move and up. The ancestors then do not take the drag from the pager.
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    public final void onTouchMove(RecyclerView recyclerView, MotionEvent event) {
        if (JniBridge.ji(isIntercepting ? 1 : 0, -2078958930, 1371829375, 541613068) == 0) {
            return;
        }
        // Example: after a down inside the pager, a move resolved as VERTICAL passes false, so the
        // ancestors may intercept and scroll; any other axis passes true and keeps them out.
        TouchAxisLock.Axis axis = axisLock.resolveAxis(event.getRawX(), event.getRawY());
        // 纵向滑动时交还给父布局拦截
        recyclerView.getParent().requestDisallowInterceptTouchEvent(!JniBridge.jac(axis,
                TouchAxisLock.Axis.VERTICAL, -1835765206, 629541244, 1116457355));
    }

    /**
     * Clears the flag, the lock and the ancestor block only for a gesture that started inside the
     * pager; a dispatch value other than 0 ends the method first and leaves that state as it is.
     */
    public final void onTouchUp(RecyclerView recyclerView) {
        // 原生层返回的分派状态，仅为 0 时继续处理
        switch (JniBridge.x1(-1019531231)) {
            case 0:
                break;
            case 1:
                NonInstantiable.run();
                return;
            case 2:
                StateTwoHandler.run();
                return;
            case 3:
                UnsupportedHelper.run();
                return;
            default:
                RuntimeThrower.run();
                return;
        }
        if (JniBridge.ji(isIntercepting ? 1 : 0, -1818822478, 1947536175, 303710528) == 0) {
            return;
        }
        isIntercepting = false;
        axisLock.reset();
        recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Cancel is handled like up, so an aborted gesture also releases the ancestors.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(rv, e);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(rv, e);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchUp(rv);
                break;
            default:
                break;
        }
        // Returning false keeps the list in charge of the events; this class only adjusts the
        // list's ancestors.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // 原生层返回的分派状态，为 0 时不做处理
        switch (JniBridge.x1(-355098349)) {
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
     * This is never called, because onInterceptTouchEvent never returns true.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }
}
