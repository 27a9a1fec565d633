package android;

import android.util.TypedValue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.video.adapter.AutoTrailingLoadStateAdapter;
import com.video.view.GridVerticalSpacingDecoration;

/** List helpers of the catalogue and tab strips: centring a tab, grid row spacing, the load-more footer. */
public abstract class ListHelpers {
    /** Scrolls a horizontal strip so the item at position sits in its middle (once laid out). */
    public static void centerItem(RecyclerView recyclerView, int position) {
        if (recyclerView == null || position < 0) return;
        recyclerView.post(() -> {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (!(manager instanceof LinearLayoutManager)) {
                recyclerView.scrollToPosition(position);
                return;
            }
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            int itemWidth = holder == null ? 0 : holder.itemView.getWidth();
            int offset = Math.max(0, (recyclerView.getWidth() - itemWidth) / 2);
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, offset);
        });
    }

    /** Puts spacingDp between the rows of a grid of spanCount columns. */
    public static void addGridRowSpacing(RecyclerView recyclerView, int spanCount, float spacingDp) {
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp,
                recyclerView.getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new GridVerticalSpacingDecoration(spanCount, spacing));
    }

    /** The list's load-more footer, asking the listener for the next page. */
    public static AutoTrailingLoadStateAdapter newLoadMoreFooter(TrailingLoadStateAdapter.OnTrailingListener listener) {
        AutoTrailingLoadStateAdapter adapter = new AutoTrailingLoadStateAdapter();
        adapter.setOnLoadMoreListener(listener);
        return adapter;
    }
}
