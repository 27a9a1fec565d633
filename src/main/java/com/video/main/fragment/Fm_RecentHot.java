package com.video.main.fragment;

import android.EmptyStateHelper;
import android.RecentHotRules;
import android.content.Intent;
import android.ja3;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.video.R;
import com.video.activity.Activity_Video_Search;
import com.video.adapter.LibraryTitleAdapter;
import com.video.adapter.RecentHotListAdapter;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseFragment;
import com.video.bean.AhailoveBean;
import com.video.bean.LibraryTitleBean;
import com.video.bean.SearchRankBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The library tab of the main screen: the recent-hot rank of each home channel that shows one,
 * one tab per channel. A tap searches for the title.
 */
public class Fm_RecentHot extends BaseFragment {
    public final List<AhailoveBean.ListBean> sections = new ArrayList<>();
    public int selected;
    public int requestSerial;
    public RecyclerView tabRecycler;
    public RecyclerView listRecycler;
    public ProgressBar progress;
    public View emptyView;
    public LibraryTitleAdapter tabAdapter;
    public RecentHotListAdapter listAdapter;

    public static Fm_RecentHot newInstance() {
        return new Fm_RecentHot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_recent_hot;
    }

    @Override
    public void onViewReady(View view) {
        tabRecycler = view.findViewById(R.id.recycler_view_title);
        listRecycler = view.findViewById(R.id.recycler_view);
        progress = view.findViewById(R.id.progress_loading);
        emptyView = view.findViewById(R.id.ll_no_data);
        EmptyStateHelper.bind(emptyView, R.drawable.deer_face_confused, getString(R.string.home_rank_all_empty), null, null, null);
        tabAdapter = new LibraryTitleAdapter(R.layout.med2_item_sd_tab);
        tabRecycler.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        tabRecycler.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener((adapter, v, position) -> select(position));
        listAdapter = new RecentHotListAdapter();
        listRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        listRecycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, v, position) -> openItem(position));
        loadSections();
    }

    /** The home channels that show a recent-hot rank, as Fm_Home last published them. */
    public final void loadSections() {
        sections.clear();
        List channels = RecentHotRules.filterEnabled(Fm_Home.getEpisodes());
        for (AhailoveBean.ListBean channel : (List<AhailoveBean.ListBean>) channels) {
            if (RecentHotRules.isShowRecentHot(channel)) sections.add(channel);
        }
        List<LibraryTitleBean.TypeItem> tabs = new ArrayList<>();
        for (int i = 0; i < sections.size(); i++) {
            LibraryTitleBean.TypeItem tab = new LibraryTitleBean.TypeItem();
            String title = RecentHotRules.recentHotTitle(sections.get(i));
            tab.setTypeName(TextUtils.isEmpty(title) ? sections.get(i).getType_name() : title);
            tab.setCheck(i == 0);
            tabs.add(tab);
        }
        tabAdapter.submitList(tabs);
        tabRecycler.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
        selected = 0;
        load();
    }

    public final void select(int position) {
        if (position == selected || position < 0 || position >= sections.size()) return;
        tabAdapter.getItems().get(selected).setCheck(false);
        tabAdapter.getItems().get(position).setCheck(true);
        tabAdapter.notifyItemChanged(selected);
        tabAdapter.notifyItemChanged(position);
        selected = position;
        load();
    }

    public final void load() {
        final int serial = ++requestSerial;
        listAdapter.submitList(new ArrayList<>());
        int id = sections.isEmpty() ? 0 : RecentHotRules.getId(sections.get(selected));
        if (id <= 0) {
            showState(false);
            return;
        }
        progress.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        new ja3().rc(id, 1, 0, new ja3.cy() {
            @Override
            public void fail(int type, String msg) {
                post(() -> onLoaded(serial, null));
            }

            @Override
            public void qx(String body, String tag) {
                post(() -> onLoaded(serial, body));
            }
        });
    }

    public final void post(Runnable action) {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(action);
    }

    public final void onLoaded(int serial, String body) {
        if (serial != requestSerial || !isAdded()) return;
        List<SearchRankBean.SearchRankItem> items = null;
        try {
            SearchRankBean bean = new Gson().fromJson(body, SearchRankBean.class);
            if (bean != null) items = bean.getData();
        } catch (RuntimeException ignored) {
        }
        if (items == null) items = new ArrayList<>();
        listAdapter.submitList(items);
        showState(!items.isEmpty());
    }

    public final void showState(boolean hasItems) {
        progress.setVisibility(View.GONE);
        listRecycler.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(hasItems ? View.GONE : View.VISIBLE);
    }

    public final void openItem(int position) {
        if (getActivity() == null || position < 0 || position >= listAdapter.getItems().size()) return;
        SearchRankBean.SearchRankItem item = listAdapter.getItems().get(position);
        if (item == null || TextUtils.isEmpty(item.getVodName())) return;
        Intent intent = new Intent(getActivity(), Activity_Video_Search.class);
        intent.putExtra(StringEncrypt.r(new int[]{15006, 33781, 18638, 8129}, -1825077411), item.getVodName());
        startActivity(intent);
    }
}
