package com.video.view;

/**
 * Joins a rubber-band list to the view that shares its gesture (a pager, a feed): the listener is
 * told false while the list is dragged and true when the drag ends.
 */
public final class TouchScrollHelper {
    public interface BooleanListener {
        void accept(boolean enabled);
    }

    public static void bindRubberBand(RubberBandHorizontalRecyclerView view, BooleanListener listener) {
        view.setDragListener(listener == null ? null : listener::accept);
    }

    public static void resetRubberBand(RubberBandHorizontalRecyclerView view) {
        view.resetRubberBand();
    }
}
