package com.video.activity;

import android.EmptyStateHelper;
import android.RecentHotRules;
import android.content.Intent;
import android.ja3;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.video.R;
import com.video.adapter.LibraryTitleAdapter;
import com.video.adapter.SearchRankAllAdapter;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.bean.AhailoveBean;
import com.video.bean.LibraryTitleBean;
import com.video.bean.RankedItem;
import com.video.bean.SearchRankBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole hot rank of a home section, opened from the home feed's "more" on the rank: one tab
 * per rank the home channels give, the chosen one first. A tap searches for the title.
 */
public class Activity_SearchRankAll extends BaseActivity {
    public List<AhailoveBean.ListBean> ranks = new ArrayList<>();
    public int rankId;
    public int selected;
    public int requestSerial;
    public TextView titleView;
    public RecyclerView tabRecycler;
    public RecyclerView listRecycler;
    public ProgressBar progress;
    public View emptyView;
    public LibraryTitleAdapter tabAdapter;
    public SearchRankAllAdapter rankAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_rank_all;
    }

    @Override
    public void initView() {
        // The extras are the ones HomeFragment.openSearchRankAll puts.
        Intent intent = getIntent();
        rankId = intent.getIntExtra(StringEncrypt.decrypt(new int[]{1595, 48978, 29804, 9086, 57895, 45628, 19600}, 1426161718), 0);
        String typeName = intent.getStringExtra(StringEncrypt.decrypt(new int[]{1595, 48978, 29804, 9086, 57895, 45627, 19605, 1109, 52855}, 1426161718));
        String ranksJson = intent.getStringExtra(StringEncrypt.decrypt(new int[]{1597, 48974, 29823, 9086, 57878, 45601, 19627, 1104, 52861, 43298, 28660, 9617, 37834, 53615, 1010, 23770, 38529, 56996, 22660, 40109, 54601, 678, 16707, 38774, 11719}, 1426161718));
        if (!TextUtils.isEmpty(ranksJson)) {
            try {
                List<AhailoveBean.ListBean> parsed = new Gson().fromJson(ranksJson, new TypeToken<List<AhailoveBean.ListBean>>() {}.getType());
                if (parsed != null) ranks = RecentHotRules.filterEnabled(parsed);
            } catch (RuntimeException ignored) {
            }
        }
        titleView = findViewById(R.id.tv_title);
        titleView.setText(TextUtils.isEmpty(typeName) ? getString(R.string.home_rank_all_title) : typeName);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tabRecycler = findViewById(R.id.recycler_view_title);
        listRecycler = findViewById(R.id.recycler_view);
        progress = findViewById(R.id.progress_loading);
        emptyView = findViewById(R.id.ll_no_data);
        EmptyStateHelper.bind(emptyView, R.drawable.deer_face_confused, getString(R.string.home_rank_all_empty), null, null, null);

        tabAdapter = new LibraryTitleAdapter(R.layout.med2_item_sd_tab);
        tabRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        tabRecycler.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> selectRank(position));

        rankAdapter = new SearchRankAllAdapter();
        listRecycler.setLayoutManager(SearchRankAllAdapter.createLayoutManager(this, rankAdapter));
        listRecycler.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener((adapter, view, position) -> openItem(position));
    }

    @Override
    public void initData() {
        List<LibraryTitleBean.TypeItem> tabs = new ArrayList<>();
        selected = 0;
        for (int i = 0; i < ranks.size(); i++) {
            LibraryTitleBean.TypeItem tab = new LibraryTitleBean.TypeItem();
            tab.setTypeName(ranks.get(i).getType_name());
            tab.setTypeId(RecentHotRules.getId(ranks.get(i)));
            if (RecentHotRules.getId(ranks.get(i)) == rankId) selected = i;
            tabs.add(tab);
        }
        for (int i = 0; i < tabs.size(); i++) tabs.get(i).setCheck(i == selected);
        tabAdapter.submitList(tabs);
        tabRecycler.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
        load(ranks.isEmpty() ? rankId : RecentHotRules.getId(ranks.get(selected)));
    }

    public final void selectRank(int position) {
        if (position == selected || position < 0 || position >= ranks.size()) return;
        tabAdapter.getItems().get(selected).setCheck(false);
        tabAdapter.getItems().get(position).setCheck(true);
        tabAdapter.notifyItemChanged(selected);
        tabAdapter.notifyItemChanged(position);
        selected = position;
        load(RecentHotRules.getId(ranks.get(position)));
    }

    /** Loads the first page of a rank; an older request's answer is dropped. */
    public final void load(int id) {
        final int serial = ++requestSerial;
        rankAdapter.submitList(new ArrayList<>());
        if (id <= 0) {
            showState(false);
            return;
        }
        progress.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        new ja3().rc(id, 1, 0, new ja3.cy() {
            @Override
            public void fail(int type, String msg) {
                runOnUiThread(() -> onLoaded(serial, null));
            }

            @Override
            public void qx(String body, String tag) {
                runOnUiThread(() -> onLoaded(serial, body));
            }
        });
    }

    public final void onLoaded(int serial, String body) {
        if (serial != requestSerial || isFinishing()) return;
        List<SearchRankBean.SearchRankItem> items = null;
        try {
            SearchRankBean bean = new Gson().fromJson(body, SearchRankBean.class);
            if (bean != null) items = bean.getData();
        } catch (RuntimeException ignored) {
        }
        if (items == null) items = new ArrayList<>();
        rankAdapter.submitList(RankedItem.wrapAll(items, false));
        showState(!items.isEmpty());
    }

    public final void showState(boolean hasItems) {
        progress.setVisibility(View.GONE);
        listRecycler.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(hasItems ? View.GONE : View.VISIBLE);
    }

    /** Searches for the tapped title, as the home rank does. */
    public final void openItem(int position) {
        if (position < 0 || position >= rankAdapter.getItems().size()) return;
        RankedItem item = rankAdapter.getItems().get(position);
        if (item == null || item.getItem() == null || TextUtils.isEmpty(item.getItem().getVodName())) return;
        Intent intent = new Intent(this, Activity_Video_Search.class);
        intent.putExtra(StringEncrypt.decrypt(new int[]{1569, 48970, 29809, 9086}, 1426161718), item.getItem().getVodName());
        startActivity(intent);
    }
}
