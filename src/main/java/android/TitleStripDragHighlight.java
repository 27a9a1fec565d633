package android;

import androidx.recyclerview.widget.RecyclerView;

/** Moves a title strip's highlight with the pager while it is dragged between two pages. */
public abstract class TitleStripDragHighlight {
    /**
     * At offset 0 the tab at position is fully highlighted; as the offset grows toward 1 the
     * highlight passes to the next tab (when there is one).
     */
    public static void followDrag(RecyclerView recyclerView, int position, float offset, int count, TitleStripSelection.ProgressUpdater updater) {
        if (position < 0 || position >= count) return;
        updater.update(recyclerView, position, 1F - offset);
        if (position + 1 < count) updater.update(recyclerView, position + 1, offset);
    }
}
