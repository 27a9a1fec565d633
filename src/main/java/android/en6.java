package android;

import androidx.recyclerview.widget.RecyclerView;

/** Selection of a title strip: which tab is checked, and the highlight progress of each tab. */
public abstract class en6 {
    /** Draws a tab's highlight at a progress from 0 (plain) to 1 (selected). */
    public interface ProgressUpdater {
        void update(RecyclerView recyclerView, int position, float progress);
    }

    /** Told each tab's checked state, then the selected position. */
    public interface qx {
        void du(int position, boolean isSelected);

        void qx(int position);
    }

    /** Full highlight on the selected tab, none on the other laid-out tabs. */
    public static void fw(RecyclerView recyclerView, int selected, ProgressUpdater updater) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            updater.update(recyclerView, i, i == selected ? 1F : 0F);
        }
    }

    /** Checks only the tab at position, redraws the strip and scrolls the tab into view. */
    public static void du(int count, int position, qx selection, Runnable refresh, RecyclerView recyclerView,
                          ProgressUpdater updater) {
        for (int i = 0; i < count; i++) {
            selection.du(i, i == position);
        }
        selection.qx(position);
        refresh.run();
        fw(recyclerView, position, updater);
        recyclerView.smoothScrollToPosition(position);
    }
}
