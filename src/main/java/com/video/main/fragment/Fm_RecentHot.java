package com.video.main.fragment;

import android.EmbedUtils;
import android.EmptyStateHelper;
import android.content.Intent;
import android.AppApi;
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
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.IntUnaryOperator;

/**
 * The library tab of the main screen: the recent-hot rank of each home channel that shows one,
 * one tab per channel. A tap searches for the title.
 */
public class Fm_RecentHot extends BaseFragment {
    public final List<AhailoveBean.ListBean> sections = new ArrayList<>();
    public RankList rankList;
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
        listAdapter = new RecentHotListAdapter();
        rankList = new RankList(view, position -> EmbedUtils.itemId(sections.get(position)), listAdapter::submitList, this::isAdded, this::post);
        rankList.listRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        rankList.listRecycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, v, position) -> openItem(position));
        loadSections();
    }

    /** The home channels that show a recent-hot rank, as Fm_Home last published them. */
    public final void loadSections() {
        sections.clear();
        List channels = EmbedUtils.filterEnabled(Fm_Home.getEpisodes());
        for (AhailoveBean.ListBean channel : (List<AhailoveBean.ListBean>) channels) {
            if (EmbedUtils.isShowRecentHot(channel)) sections.add(channel);
        }
        List<LibraryTitleBean.TypeItem> tabs = new ArrayList<>();
        for (int i = 0; i < sections.size(); i++) {
            LibraryTitleBean.TypeItem tab = new LibraryTitleBean.TypeItem();
            String title = EmbedUtils.getRecentHotTitle(sections.get(i));
            tab.setTypeName(TextUtils.isEmpty(title) ? sections.get(i).getType_name() : title);
            tabs.add(tab);
        }
        rankList.setTabs(tabs, 0, 0);
    }

    public final void post(Runnable action) {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.runOnUiThread(action);
    }

    public final void openItem(int position) {
        if (getActivity() == null || position < 0 || position >= listAdapter.getItems().size()) return;
        SearchRankBean.SearchRankItem item = listAdapter.getItems().get(position);
        if (item == null || TextUtils.isEmpty(item.getVodName())) return;
        Intent intent = new Intent(getActivity(), Activity_Video_Search.class);
        intent.putExtra(StringEncrypt.r(new int[]{15006, 33781, 18638, 8129}, -1825077411), item.getVodName());
        startActivity(intent);
    }

    /**
     * A rank screen's tab row, list, progress and empty views, and the loading of the chosen tab's
     * rank; Activity_SearchRankAll has one too. The screen gives each tab's rank id, how its list
     * shows the items, whether it is still there and how it reaches its UI thread.
     */
    public static final class RankList {
        public final IntUnaryOperator idOf;
        public final Consumer<List<SearchRankBean.SearchRankItem>> show;
        public final BooleanSupplier alive;
        public final Consumer<Runnable> post;
        public int selected;
        public int requestSerial;
        public RecyclerView tabRecycler;
        public RecyclerView listRecycler;
        public ProgressBar progress;
        public View emptyView;
        public LibraryTitleAdapter tabAdapter;

        public RankList(View root, IntUnaryOperator idOf, Consumer<List<SearchRankBean.SearchRankItem>> show, BooleanSupplier alive, Consumer<Runnable> post) {
            this.idOf = idOf;
            this.show = show;
            this.alive = alive;
            this.post = post;
            tabRecycler = root.findViewById(R.id.recycler_view_title);
            listRecycler = root.findViewById(R.id.recycler_view);
            progress = root.findViewById(R.id.progress_loading);
            emptyView = root.findViewById(R.id.ll_no_data);
            EmptyStateHelper.bind(emptyView, R.drawable.deer_face_confused, root.getContext().getString(R.string.home_rank_all_empty), null, null, null);
            tabAdapter = new LibraryTitleAdapter(R.layout.med2_item_sd_tab);
            tabRecycler.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
            tabRecycler.setAdapter(tabAdapter);
            tabAdapter.setOnItemClickListener((adapter, v, position) -> select(position));
        }

        /** Shows the tabs with the chosen one checked and loads its rank (emptyId's when there is no tab). */
        public void setTabs(List<LibraryTitleBean.TypeItem> tabs, int chosen, int emptyId) {
            for (int i = 0; i < tabs.size(); i++) tabs.get(i).setCheck(i == chosen);
            tabAdapter.submitList(tabs);
            tabRecycler.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
            selected = chosen;
            load(tabs.isEmpty() ? emptyId : idOf.applyAsInt(chosen));
        }

        public void select(int position) {
            if (position == selected || position < 0 || position >= tabAdapter.getItems().size()) return;
            tabAdapter.getItems().get(selected).setCheck(false);
            tabAdapter.getItems().get(position).setCheck(true);
            tabAdapter.notifyItemChanged(selected);
            tabAdapter.notifyItemChanged(position);
            selected = position;
            load(idOf.applyAsInt(position));
        }

        /** Loads the first page of a rank; an older request's answer is dropped. */
        public void load(int id) {
            final int serial = ++requestSerial;
            show.accept(new ArrayList<>());
            if (id <= 0) {
                showState(false);
                return;
            }
            progress.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            new AppApi().fetchRankPage(id, 1, 0, new AppApi.Callback() {
                @Override
                public void fail(int type, String msg) {
                    post.accept(() -> onLoaded(serial, null));
                }

                @Override
                public void onSuccess(String body, String tag) {
                    post.accept(() -> onLoaded(serial, body));
                }
            });
        }

        public void onLoaded(int serial, String body) {
            if (serial != requestSerial || !alive.getAsBoolean()) return;
            List<SearchRankBean.SearchRankItem> items = null;
            try {
                SearchRankBean bean = new Gson().fromJson(body, SearchRankBean.class);
                if (bean != null) items = bean.getData();
            } catch (RuntimeException ignored) {
            }
            if (items == null) items = new ArrayList<>();
            show.accept(items);
            showState(!items.isEmpty());
        }

        public void showState(boolean hasItems) {
            progress.setVisibility(View.GONE);
            listRecycler.setVisibility(hasItems ? View.VISIBLE : View.GONE);
            emptyView.setVisibility(hasItems ? View.GONE : View.VISIBLE);
        }
    }
}
