package com.video.view;

import android.HorizontalScrollHelper;

/**
 * Joins a rubber-band list to the view that shares its gesture (a pager, a feed): the listener is
 * told false while the list is dragged and true when the drag ends.
 */
public final class TouchScrollHelper {
    public static void bindRubberBand(RubberBandHorizontalRecyclerView view,
                                      RubberBandHorizontalRecyclerView.DragListener listener) {
        view.setDragListener(listener);
    }

    public static void resetRubberBand(RubberBandHorizontalRecyclerView view) {
        HorizontalScrollHelper.resetRubberBand(view);
    }
}
