/*
 * Drives the trailing load-more footer of a paged list: one inflated layout holds four child
 * views, and each bind shows at most one of them according to the load state. Creating and binding
 * a holder each begin with a native route call, and they continue only when it returns 0. Any
 * other value goes to one of four handlers, and creation then returns null. The listeners wired at
 * creation send fail-view clicks to a retry and complete-view clicks to a load-more request.
 * showEndView is the shared flag that decides whether the end view appears once pagination has
 * ended.
 */
package com.video.adapter;

import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.LoadStateMapper;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

import java.util.Objects;

/**
 * 尾部分页加载状态适配器，失败视图可点击重试。
 */
public class AutoTrailingLoadStateAdapter extends TrailingLoadStateAdapter<AutoTrailingLoadStateAdapter.VH> {

    /**
     * Read only in the end-of-pagination branch of onBindViewHolder, so changing it affects a
     * holder only when that holder is bound again.
     */
    public boolean showEndView = true;

    public AutoTrailingLoadStateAdapter() {
        super(true);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        // 原生校验：仅返回 0 时继续执行
        int route = JniBridge.x2(1090993802);
        // Route 1 goes to onRuntimeFault, 2 to onStateTwo and 3 to onUnsupported, and any other
        // non-zero value goes to onInvalidState, after which no holder is built.
        if (route != 0) {
            if (route != 1) {
                if (route != 2) {
                    if (route != 3) {
                        NonInstantiable.onInvalidState();
                    } else {
                        UnsupportedHelper.onUnsupported();
                    }
                } else {
                    StateTwoHandler.onStateTwo();
                }
            } else {
                RuntimeThrower.onRuntimeFault();
            }
            return null;
        }
        return createLoadStateViewHolder(parent, loadState);
    }

    /**
     * Passing false for attachToRoot leaves attaching to RecyclerView, and because the listeners
     * are set here once per holder, later rebinds never stack extra listeners.
     */
    public VH createLoadStateViewHolder(ViewGroup parent, LoadState loadState) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_trailing_load_more, parent, false);
        VH vh = new VH(view);
        vh.failView.setOnClickListener(v -> onRetryClick(v));
        vh.completeView.setOnClickListener(v-> onCompleteViewClick(v));
        return vh;
    }

    @Override
    public int getStateViewType(LoadState loadState) {
        // Returning the layout id for every state gives all load states a single view type, so one
        // holder is reused and only its child visibilities change between states.
        return R.layout.layout_trailing_load_more;
    }

    @Override
    public void onBindViewHolder(VH holder, LoadState loadState) {
        int route = JniBridge.x2(54464426);
        if (route != 0) {
            if (route != 1) {
                if (route != 2) {
                    if (route != 3) {
                        NonInstantiable.onInvalidState();
                        return;
                    }
                    UnsupportedHelper.onUnsupported();
                    return;
                }
                StateTwoHandler.onStateTwo();
                return;
            }
            RuntimeThrower.onRuntimeFault();
            return;
        }
        // A null state fails here with a NullPointerException before it is mapped to a code.
        Objects.requireNonNull(loadState);
        // Code 0 is cast to LoadState.NotLoading below, so the mapper must return 0 only for that
        // state or the cast throws.
        switch (LoadStateMapper.toStateCode(loadState, 0)) {
            case 0:
                // 到达末尾时按 showEndView 显示结束视图
                if (JniBridge.ji(((LoadState.NotLoading) loadState).getEndOfPaginationReached() ? 1 : 0, 558756313, 1790983642,
                        -1105953058) != 0) {
                    setViewVisible(holder.completeView, false);
                    setViewVisible(holder.loadingView, false);
                    setViewVisible(holder.failView, false);
                    // For example, when the end has been reached and showEndView is false, all
                    // four children are hidden and the footer shows nothing.
                    setViewVisible(holder.endView, showEndView);
                } else {
                    // Before the end is reached only the complete view shows, and tapping it
                    // requests the next page through onCompleteViewClick.
                    setViewVisible(holder.completeView, true);
                    setViewVisible(holder.loadingView, false);
                    setViewVisible(holder.failView, false);
                    setViewVisible(holder.endView, false);
                }
                return;
            case 1:
                setViewVisible(holder.completeView, false);
                setViewVisible(holder.loadingView, true);
                setViewVisible(holder.failView, false);
                setViewVisible(holder.endView, false);
                return;
            case 2:
                setViewVisible(holder.completeView, false);
                setViewVisible(holder.loadingView, false);
                setViewVisible(holder.failView, true);
                setViewVisible(holder.endView, false);
                return;
            // Any code other than 0, 1 or 2 hides all four children.
            default:
                setViewVisible(holder.completeView, false);
                setViewVisible(holder.loadingView, false);
                setViewVisible(holder.failView, false);
                setViewVisible(holder.endView, false);
                return;
        }
    }

    public void setShowEndView(boolean show) {
        showEndView = show;
    }

    public static void setViewVisible(View v, boolean visible) {
        // On a non-zero route the view keeps its current visibility, because the method returns
        // before touching it.
        int route = JniBridge.x1(-1362155778);
        if (route != 0) {
            if (route != 1) {
                if (route != 2) {
                    if (route != 3) {
                        NonInstantiable.onInvalidState();
                        return;
                    }
                    UnsupportedHelper.onUnsupported();
                    return;
                }
                StateTwoHandler.onStateTwo();
                return;
            }
            RuntimeThrower.onRuntimeFault();
            return;
        }
        // A true flag that passes the native check gives View.VISIBLE, and any other outcome uses
        // the value from ConstEncrypt.a.
        v.setVisibility(JniBridge.ji(visible ? 1 : 0, 546992109, -600240984, 154849688) != 0 ? View.VISIBLE
                : ConstEncrypt.a(256098840, -86347571));
    }

    public final void onRetryClick(View v) {
        int route = JniBridge.x(-689479458);
        if (route != 0) {
            if (route != 1) {
                if (route != 2) {
                    if (route != 3) {
                        NonInstantiable.onInvalidState();
                        return;
                    }
                    UnsupportedHelper.onUnsupported();
                    return;
                }
                StateTwoHandler.onStateTwo();
                return;
            }
            RuntimeThrower.onRuntimeFault();
            return;
        }
        // A click on the failure view reaches invokeFailRetry() only after the same native check passes.
        invokeFailRetry();
    }

    public final void onCompleteViewClick(View v) {
        // Unlike the retry path, this click calls invokeLoadMore without a native route check.
        invokeLoadMore();
    }

    /**
     * Each child is looked up once by id, so the layout must contain all four ids, and the end
     * view must be a TextView or the cast in the constructor throws.
     */
    public static final class VH extends RecyclerView.ViewHolder {
        public final View completeView;
        public final View loadingView;
        public final View failView;
        public final TextView endView;

        public VH(View itemView) {
            super(itemView);
            completeView = itemView.findViewById(R.id.load_more_load_complete_view);
            loadingView = itemView.findViewById(R.id.load_more_loading_view);
            failView = itemView.findViewById(R.id.load_more_load_fail_view);
            endView = (TextView) itemView.findViewById(R.id.load_more_load_end_view);
        }
    }
}
