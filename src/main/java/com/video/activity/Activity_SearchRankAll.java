package com.video.activity;

import android.EmbedUtils;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.video.R;
import com.video.adapter.SearchRankAllAdapter;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.bean.AhailoveBean;
import com.video.bean.LibraryTitleBean;
import com.video.bean.RankedItem;
import com.video.main.fragment.Fm_RecentHot;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole hot rank of a home section, opened from the home feed's "more" on the rank: one tab
 * per rank the home channels give, the chosen one first. A tap searches for the title.
 */
public class Activity_SearchRankAll extends BaseActivity {
    public List<AhailoveBean.ListBean> ranks = new ArrayList<>();
    public int rankId;
    public TextView titleView;
    public Fm_RecentHot.RankList rankList;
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
                if (parsed != null) ranks = EmbedUtils.filterEnabled(parsed);
            } catch (RuntimeException ignored) {
            }
        }
        titleView = findViewById(R.id.tv_title);
        titleView.setText(TextUtils.isEmpty(typeName) ? getString(R.string.home_rank_all_title) : typeName);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        rankAdapter = new SearchRankAllAdapter();
        rankList = new Fm_RecentHot.RankList(findViewById(android.R.id.content), position -> EmbedUtils.itemId(ranks.get(position)),
                items -> rankAdapter.submitList(RankedItem.wrapAll(items, false)), () -> !isFinishing(), this::runOnUiThread);
        rankList.listRecycler.setLayoutManager(SearchRankAllAdapter.createLayoutManager(this, rankAdapter));
        rankList.listRecycler.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener((adapter, view, position) -> openItem(position));
    }

    @Override
    public void initData() {
        List<LibraryTitleBean.TypeItem> tabs = new ArrayList<>();
        int selected = 0;
        for (int i = 0; i < ranks.size(); i++) {
            LibraryTitleBean.TypeItem tab = new LibraryTitleBean.TypeItem();
            tab.setTypeName(ranks.get(i).getType_name());
            tab.setTypeId(EmbedUtils.itemId(ranks.get(i)));
            if (EmbedUtils.itemId(ranks.get(i)) == rankId) selected = i;
            tabs.add(tab);
        }
        rankList.setTabs(tabs, selected, rankId);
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
