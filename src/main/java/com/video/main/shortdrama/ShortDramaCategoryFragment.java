package com.video.main.shortdrama;

import android.ChannelConfig;
import android.EmptyStateHelper;
import android.ScriptHelper;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.video.R;
import com.video.adapter.PlatformRightDetailsAdapter;
import com.video.base.BaseFragment;
import com.video.base.SearchContentBean;
import com.video.helper.SearchHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One category page of the short-drama screen: the dramas the channel's rule lists for the
 * category key, a page at a time, or the empty state when it lists none or fails.
 */
public class ShortDramaCategoryFragment extends BaseFragment {
    public static final String ARG_KEY = "key";
    public static final String ARG_CATEGORY = "category";
    public static final String ARG_HAS_CONTENT = "has_content";
    public static final int PAGE_SIZE = 20;

    public String key;
    public ChannelConfig channel;
    public boolean hasContent;
    public int page = 1;
    public boolean loading;
    public boolean hasMore = true;
    public RecyclerView recyclerView;
    public ProgressBar progress;
    public View emptyView;
    public PlatformRightDetailsAdapter adapter;

    public static ShortDramaCategoryFragment newInstance(String key, String category, boolean hasContent) {
        ShortDramaCategoryFragment fragment = new ShortDramaCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        args.putString(ARG_CATEGORY, category);
        args.putBoolean(ARG_HAS_CONTENT, hasContent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shortdrama_fragment_category;
    }

    @Override
    public void onViewReady(View view) {
        Bundle args = getArguments();
        if (args != null) {
            key = args.getString(ARG_KEY);
            hasContent = args.getBoolean(ARG_HAS_CONTENT);
            try {
                channel = new Gson().fromJson(args.getString(ARG_CATEGORY), ChannelConfig.class);
            } catch (RuntimeException e) {
                channel = null;
            }
        }
        recyclerView = view.findViewById(R.id.recycler_view);
        progress = view.findViewById(R.id.progress_loading);
        emptyView = view.findViewById(R.id.ll_no_data);
        EmptyStateHelper.bind(emptyView, R.drawable.deer_face_confused,
                getString(R.string.home_short_drama_empty), null, null, null);
        adapter = new PlatformRightDetailsAdapter(R.layout.item_video_details_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> openItem(position));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) loadPage();
            }
        });
        loadPage();
    }

    /** Asks the channel's rule for the next page of this category. */
    public final void loadPage() {
        if (loading || !hasMore || getContext() == null) return;
        if (channel == null || TextUtils.isEmpty(channel.getSearchUrl())) {
            showState(false);
            return;
        }
        loading = true;
        progress.setVisibility(adapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        final int requested = page;
        ScriptHelper.fetchPage(requireContext(), channel.getSearchUrl(), channel, requested, PAGE_SIZE,
                hasContent ? key : "", "", null, null, new ScriptHelper.PageCallback() {
                    @Override
                    public void onSuccess(boolean ok, String itemsJson, String notice) {
                        post(() -> onPage(requested, itemsJson));
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        post(() -> onPage(requested, null));
                    }
                });
    }

    public final void post(Runnable action) {
        Activity activity = getActivity();
        if (activity != null) activity.runOnUiThread(action);
    }

    public final void onPage(int requested, String itemsJson) {
        loading = false;
        if (!isAdded() || recyclerView == null) return;
        List<SearchContentBean.DataBean> items = new ArrayList<>();
        try {
            SearchContentBean bean = new Gson().fromJson(itemsJson, SearchContentBean.class);
            if (bean != null && bean.getData() != null) items.addAll(bean.getData());
        } catch (RuntimeException ignored) {
        }
        // A failed request (no answer) keeps hasMore, so the next scroll asks for the page again.
        if (itemsJson != null) hasMore = items.size() >= PAGE_SIZE;
        if (requested == 1) {
            adapter.submitList(items);
        } else if (!items.isEmpty()) {
            adapter.addAll(items);
        }
        if (!items.isEmpty()) page = requested + 1;
        showState(!adapter.getItems().isEmpty());
    }

    public final void showState(boolean hasItems) {
        progress.setVisibility(View.GONE);
        recyclerView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(hasItems ? View.GONE : View.VISIBLE);
    }

    public final void openItem(int position) {
        Activity activity = getActivity();
        if (activity == null || position < 0 || position >= adapter.getItems().size()) return;
        SearchHelper.openResult(activity, adapter.getItems().get(position), false);
    }
}
