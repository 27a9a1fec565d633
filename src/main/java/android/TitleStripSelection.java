package android;

import androidx.recyclerview.widget.RecyclerView;

/** Selection of a title strip: which tab is checked, and the highlight progress of each tab. */
public abstract class TitleStripSelection {
    /** Draws a tab's highlight at a progress from 0 (plain) to 1 (selected). */
    public interface ProgressUpdater {
        void update(RecyclerView recyclerView, int position, float progress);
    }

    /** Told each tab's checked state, then the selected position. */
    public interface Listener {
        void onChecked(int position, boolean isSelected);

        void onSelected(int position);
    }

    /** Full highlight on the selected tab, none on the other laid-out tabs. */
    public static void highlightSelected(RecyclerView recyclerView, int selected, ProgressUpdater updater) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            updater.update(recyclerView, i, i == selected ? 1F : 0F);
        }
    }

    /** Checks only the tab at position, redraws the strip and scrolls the tab into view. */
    public static void select(int count, int position, Listener selection, Runnable refresh, RecyclerView recyclerView,
                          ProgressUpdater updater) {
        for (int i = 0; i < count; i++) {
            selection.onChecked(i, i == position);
        }
        selection.onSelected(position);
        refresh.run();
        highlightSelected(recyclerView, position, updater);
        recyclerView.smoothScrollToPosition(position);
    }
}
