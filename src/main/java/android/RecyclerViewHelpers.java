package android;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.video.adapter.AutoTrailingLoadStateAdapter;

/**
 * Sets up the app's lists: linear layout managers, paging with a trailing load-state row, centring
 * a tab and spacing at the list's ends.
 */
public abstract class RecyclerViewHelpers {
    public static void setupVerticalList(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    public static void setupHorizontalList(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    /** A trailing row that asks the listener for the next page once fewer than preloadSize items remain. */
    public static AutoTrailingLoadStateAdapter createTrailingAdapter(TrailingLoadStateAdapter.OnTrailingListener listener, int preloadSize) {
        AutoTrailingLoadStateAdapter trailing = new AutoTrailingLoadStateAdapter();
        trailing.setOnLoadMoreListener(listener);
        trailing.setPreloadSize(preloadSize);
        return trailing;
    }

    /**
     * Puts the adapter behind a helper with a trailing load-state row that runs loadMore; showEnd
     * says whether the row shows an end marker once all data is loaded.
     */
    public static QuickAdapterHelper setupLoadMore(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter,
                                                   Runnable loadMore, boolean showEnd) {
        AutoTrailingLoadStateAdapter trailing = createTrailingAdapter(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public void onLoad() {
                loadMore.run();
            }

            @Override
            public void onFailRetry() {
                loadMore.run();
            }

            @Override
            public boolean isAllowLoading() {
                return true;
            }
        }, 1);
        trailing.setShowEndView(showEnd);
        QuickAdapterHelper helper = new QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(trailing).build();
        recyclerView.setAdapter(helper.getAdapter());
        return helper;
    }

    /** Scrolls the list so the item at position sits in the middle, smoothly or at once. */
    public static void applyOrientedSpacing(RecyclerView recyclerView, int position, boolean smooth) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || position < 0) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (!smooth) {
            boolean horizontal = manager.getOrientation() == RecyclerView.HORIZONTAL;
            int size = horizontal ? recyclerView.getWidth() : recyclerView.getHeight();
            manager.scrollToPositionWithOffset(position, size / 2);
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        manager.startSmoothScroll(scroller);
    }

    /** Adds the given dp of space before the first item and after the last, along the list's direction. */
    public static void addEdgeSpacing(RecyclerView recyclerView, float dp) {
        final int px = Math.round(dp * recyclerView.getResources().getDisplayMetrics().density);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int count = state.getItemCount();
                boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                        && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
                int start = position == 0 ? px : 0;
                int end = position == count - 1 ? px : 0;
                if (horizontal) {
                    outRect.set(start, 0, end, 0);
                } else {
                    outRect.set(0, start, 0, end);
                }
            }
        });
    }
}
