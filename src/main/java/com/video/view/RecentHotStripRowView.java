/*
 * Builds a horizontally scrolling strip of rank cards and forwards two kinds of events to a
 * HomeFeedAdapter.FeedListener: card taps go to onRankClick, and edge state from the rubber-band
 * binding goes to onStateChanged. setItems stores the listener together with the list, so both
 * kinds of event use the listener from the latest setItems call, and the field stays null before
 * the first call. The inner adapter binds each row through CellBinder and the card layout. Its
 * click handler reads the outer view's listener field when the tap happens.
 */
package com.video.view;

import android.NonInstantiable;
import android.CellBinder;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.adapter.HomeFeedAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.bean.SearchRankBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近/热门横向行视图组件。
 * <p>
 * 封装了一个横向滚动的 RecyclerView：卡片点击回调、边界回弹。
 */
public final class RecentHotStripRowView extends FrameLayout {

    public final RubberBandHorizontalRecyclerView recyclerView;
    public final HotStripAdapter adapter;
    public HomeFeedAdapter.FeedListener feedListener;

    public RecentHotStripRowView(Context context) {
        this(context, null);
    }

    public RecentHotStripRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clipping is on, so anything the list draws outside this frame is cut off at the row's
        // edges.
        setClipChildren(true);

        recyclerView = new RubberBandHorizontalRecyclerView(context);
        recyclerView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, ConstEncrypt.a(943129277, 844189598)));
        // The layout is horizontal and not reversed, so position 0 sits at the start (left) end of
        // the strip.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is off, so horizontal drags on the strip are not dispatched to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // With clipToPadding off, the start and end padding act as insets: cards scroll through
        // the padding area instead of being cut at its edge.
        recyclerView.setClipToPadding(false);
        // Padding is converted from dp with the screen density; the end padding scales 2dp by
        // density and adds a further constant before the int cast.
        float d = context.getResources().getDisplayMetrics().density;
        recyclerView.setPadding((int) (ConstEncrypt.c(484069001, -1476133804) * d + ConstEncrypt.c(493531274, -671940009)),
                0, (int) (d * 2.0F + ConstEncrypt.c(391222792, -574085931)), 0);

        adapter = new HotStripAdapter();
        recyclerView.setAdapter(adapter);

        // Edge state from the rubber-band binding is routed through notifyBoundary, which passes
        // it on to whatever listener is current.
        TouchScrollHelper.bindRubberBand(recyclerView, this::notifyBoundary);

        addView(recyclerView);
    }

    /**
     * The listener is stored before the list is submitted, and BaseQuickAdapter's submitList then
     * replaces the adapter's data with items.
     */
    public void setItems(List<SearchRankBean.SearchRankItem> items, HomeFeedAdapter.FeedListener listener) {
        this.feedListener = listener;
        adapter.submitList(items);
    }

    /**
     * atEdge is forwarded to onStateChanged only when the check on feedListener gives non-null;
     * otherwise it is dropped.
     */
    public final void notifyBoundary(boolean atEdge) {
        if (JniBridge.jo(feedListener, -168523964, -1813219640, -1820245167) != null) {
            feedListener.onStateChanged(atEdge);
        }
    }

    /**
     * This is an inner class, so its click handler can read the enclosing view's feedListener at
     * tap time instead of at bind time.
     */
    public final class HotStripAdapter extends BaseQuickAdapter<SearchRankBean.SearchRankItem, QuickViewHolder> {

        public HotStripAdapter() {
            // The adapter starts with an empty mutable list, and setItems fills it.
            super(new ArrayList<>());
        }

        @Override
        public void onBindViewHolder(QuickViewHolder holder, int position,
                                     SearchRankBean.SearchRankItem item) {
            // When this check gives null, the row is returned without binding and without a new
            // click listener.
            if (JniBridge.jo(item, -727451288, -1467110720, -1984437899) == null) {
                return;
            }
            CellBinder.bindStripItem(holder, item, position);
            // The lambda captures this row's item, so a tap reports the item bound here.
            holder.itemView.setOnClickListener(v -> onItemClick(item, v));
        }

        /**
         * The values 1 to 3 and any other value each run a separate handler class and end the
         * method before the listener is reached.
         */
        public final void onItemClick(SearchRankBean.SearchRankItem item, View view) {
            // 原生层返回的分派状态，仅为 0 时继续处理点击
            switch (JniBridge.x(1585389223)) {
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
            if (JniBridge.jo(feedListener, 1960294525, 1533396767, -634663489) != null) {
                feedListener.onRankClick(item);
            }
        }

        @Override
        public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent,
                                                  int viewType) {
            // Every row uses the item_film_schedule_card layout, and viewType is ignored.
            return new QuickViewHolder(R.layout.item_film_schedule_card, parent);
        }
    }
}
