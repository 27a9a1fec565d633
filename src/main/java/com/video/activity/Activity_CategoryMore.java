/*
 * Shows the films of one category in a vertical grid under a collapsing header, with
 * pull-to-refresh. initView reads the category id, group, cover tag, title and layout mode from
 * the launching Intent, picks FilmHorizontalAdapter or FilmFilmAdapter with a matching column
 * count, and initData then starts loadData. loadData asks AppApi.fetchCategoryVideos for the
 * category, and both callback paths switch to the UI thread, where the first category holding
 * items fills the adapter and the loading or empty overlay is updated. The firstLoad and loading
 * fields are shared between the request and its callback: loading marks a pull-to-refresh whose
 * spinner finishRefresh must stop, and firstLoad limits the full-screen overlay to the first load.
 * Tapping a film tries SearchHelper first and otherwise opens Activity_Video_Search.
 */
package com.video.activity;

import android.CollapsingHeaderHelper;
import android.aj8;
import android.bj8;
import android.content.Intent;
import android.ItemDescriber;
import android.AppApi;
import android.EmptyStateHelper;
import android.ListHelpers;
import android.ThemeHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.Gson;
import com.video.R;
import com.video.adapter.FilmAdapter;
import com.video.adapter.FilmHorizontalAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.bean.FilmBean;
import com.video.bean.FilmHomeCategoriesBean;
import com.video.helper.SearchHelper;
import com.video.view.PullDownRefreshLayout;

import java.util.Iterator;
import java.util.List;

/**
 * 封面主题的分类影片列表页。
 */
public class Activity_CategoryMore extends BaseActivity {

    /**
     * Owns the header: status bar, title, cover image, theme swatch, refresh action and progress
     * tint; its static helpers also stop the refresh spinner and switch the loading views.
     */
    public CollapsingHeaderHelper pageState;
    public PullDownRefreshLayout refreshLayout;
    /**
     * Raw type holding either a FilmHorizontalAdapter or a FilmAdapter; onItemClick casts its
     * items to FilmBean.DataBean, so only that type may be submitted.
     */
    public BaseQuickAdapter adapter;

    public String categoryId;
    public String categoryGroup;
    /**
     * Cover source for pageState.loadCoverImage; when the extra is empty, parseResponse replaces
     * it with the image URL of the first loaded film.
     */
    public String selectedTag;

    /**
     * Cleared after a successful or unparseable response, but not by showFailure, so after a
     * network failure the next loadData can show the full-screen overlay again.
     */
    public boolean firstLoad = true;
    /**
     * Set only by refresh and cleared only by finishRefresh, so it marks a pull-to-refresh whose
     * spinner still has to be stopped; loadData also checks it to keep the overlay off during a
     * refresh.
     */
    public boolean loading;
    /**
     * Fixed once in initView from the layout-mode extra; it selects the adapter class and the row
     * spacing, and is passed to ItemDescriber.resolveImageUrl to choose which image URL to use.
     */
    public boolean horizontal;

    /**
     * The overlay, progress bar and empty view that CollapsingHeaderHelper.updateLoadingState
     * switches between; applyTheme also recolours the empty view's two text views.
     */
    public View loadingOverlay;
    public ProgressBar loadingBar;
    public View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cover_themed_list;
    }

    @Override
    public void initView() {
        // The helper is created and bound first because the title, progress tint, refresh action,
        // cover image and the applyTheme call below all go through it.
        pageState = new CollapsingHeaderHelper(this);
        pageState.bindViews(findViewById(R.id.root_container));
        // applyTheme is registered as the theme listener, so the helper can pass it a new swatch
        // to recolour the empty texts and the adapter.
        pageState.setThemeListener(this::applyTheme);
        pageState.initStatusBar();

        // categoryId and categoryGroup are passed unchanged to the AppApi request. selectedTag may be
        // absent here; parseResponse then fills it from the first item.
        categoryId = getIntent().getStringExtra(StringEncrypt.r(
                new int[]{58033, 23511, 37109, 51171, 1666, 22183, 43035, 57564, 10960, 19874, 35666},
                2133715914));
        categoryGroup = getIntent().getStringExtra(StringEncrypt.r(new int[]{58022, 23511, 37094}, 2133715914));
        selectedTag = getIntent().getStringExtra(StringEncrypt.r(
                new int[]{58033, 23513, 37111, 51171, 1687, 22167, 43008, 57544, 10984}, 2133715914));
        pageState.setTitle(getIntent().getStringExtra(StringEncrypt.r(
                new int[]{58033, 23511, 37109, 51171, 1666, 22183, 43035, 57564, 10960, 19903, 35679, 49424, 30548, 13818}, 2133715914)));

        refreshLayout = findViewById(R.id.pull_refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        loadingOverlay = findViewById(R.id.fl_loading_overlay);
        loadingBar = findViewById(R.id.progress_loading);
        emptyView = findViewById(R.id.iv_empty_state);

        // The empty view is bound once here; applyTheme later finds its tv_deer_empty_title and
        // tv_deer_empty_sub children and colours them from the swatch.
        EmptyStateHelper.bind(emptyView, R.drawable.deer_face_confused,
                StringEncrypt.r(new int[]{27915, 5532, 49799, 48125, 35133, 14953, 53088, 49108, 22728}, 2133715914),
                StringEncrypt.r(new int[]{44249, 14719, 49846, 41526, 36144, 56605}, 2133715914), null, null);
        pageState.tintProgressBar(loadingBar);
        // A pull on refreshLayout calls refresh, which sets loading before it reloads.
        pageState.setRefreshAction(refreshLayout, this::refresh);
        applyInsetsToViews(recyclerView);

        String layoutMode = getIntent().getStringExtra(StringEncrypt.r(
                new int[]{58043, 23515, 37094, 51161, 1681, 22193, 43033, 57536}, 2133715914));
        // Combines two checks of the layout-mode extra against fixed strings; a missing extra
        // fails both equals calls and leads to the vertical-item grid.
        boolean horizontalMode = JniBridge.ji(StringEncrypt.r(
                new int[]{58042, 23513, 37107, 51183, 1695, 22183, 43015, 57553, 10990, 19879}, 2133715914)
                .equals(layoutMode) ? 1 : 0, -1115976431, 343511178, 1553706822) != 0
                || JniBridge.ji(StringEncrypt.r(
                new int[]{58047, 23519, 37113, 51171, 1665}, 2133715914)
                .equals(layoutMode) ? 1 : 0, -1600255409, 1553724844, 161238334) != 0;
        horizontal = horizontalMode;

        // The grid has 2 or 3 columns. The same value goes to the layout manager and to ListHelpers.addGridRowSpacing, so
        // the two must stay in step.
        int spanCount = JniBridge.ji(horizontalMode ? 1 : 0, 1981144315, 1271011756, -934381686) != 0 ? 2 : 3;
        // The adapter must exist before applyTheme runs on the next line, because applyTheme
        // styles it according to its class.
        adapter = JniBridge.ji(horizontal ? 1 : 0, 542640543, 1517450048, -1884043262) != 0
                ? new FilmHorizontalAdapter() : new FilmAdapter(R.layout.item_film_layout);
        // Applied before setAdapter, so the first bound rows already carry the theme colours.
        applyTheme(pageState.getCurrentTheme());
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount, RecyclerView.VERTICAL, false));
        // Row spacing is added only when this check on horizontal passes, and its size comes from
        // ConstEncrypt.c.
        if (JniBridge.ji(horizontal ? 1 : 0, 756744150, -294118501, 922441360) != 0) {
            ListHelpers.addGridRowSpacing(recyclerView, spanCount,
                    ConstEncrypt.c(1582183021, -344489808));
        }
        recyclerView.setAdapter(adapter);
        // Delegates to onItemClick, which reads from the field adapter rather than the lambda's
        // adapter parameter.
        adapter.setOnItemClickListener((adapter, view, position) ->
                onItemClick(adapter, view, position));
        // Loads the cover from the extra straight away; when the extra was empty, parseResponse
        // loads it again once the first film is known.
        pageState.loadCoverImage(selectedTag);
    }

    @Override
    public void initData() {
        // The first load runs with firstLoad still true and an empty adapter, so the full-screen
        // overlay can appear.
        loadData();
    }

    /**
     * Entry point for pull-to-refresh. Existing items stay visible while the new request runs.
     */
    public final void refresh() {
        // Only case 0 falls through to the body; every other value calls one of the qx methods and
        // returns without loading. The same switch guards the other methods below.
        switch (JniBridge.x(-243814165)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // Set before loadData because loadData reads it for the overlay check, and the callback
        // reads it in finishRefresh to stop the spinner.
        loading = true;
        loadData();
    }

    /**
     * Sends one request for the whole category. A success replaces the list through submitList
     * rather than appending, and a failure keeps any earlier items.
     */
    public final void loadData() {
        switch (JniBridge.x1(1120030335)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // The overlay depends on three checks: firstLoad, an empty adapter list and loading. Later
        // loads and refreshes therefore keep the current list on screen instead of covering it.
        if (JniBridge.ji(firstLoad ? 1 : 0, -1075431321, 1960771516, 1050768646) != 0
                && JniBridge.ji(adapter.getItems().isEmpty() ? 1 : 0, 182465931, 415106068, -406355134) != 0
                && JniBridge.ji(loading ? 1 : 0, -635617023, -1914618790, -1570386042) == 0) {
            showLoading(true, false);
        }

        // Each call sends the same categoryId and categoryGroup; the request takes no page
        // argument.
        new AppApi().fetchCategoryVideos(categoryId, categoryGroup, new AppApi.Callback() {
            @Override
            public void fail(int code, String msg) {
                switch (JniBridge.x(-619000281)) {
                    case 0:
                        break;
                    case 1:
                        bj8.qx();
                        return;
                    case 2:
                        zq7.qx();
                        return;
                    case 3:
                        aj8.qx();
                        return;
                    default:
                        yq7.qx();
                        return;
                }
                // code and msg are not used; the UI-thread hop is needed because showFailure
                // touches views.
                runOnUiThread(this::showFailure);
            }

            @Override
            public void onSuccess(String result, String url) {
                // Parsing also runs on the UI thread because it submits to the adapter and updates
                // views.
                runOnUiThread(() -> parseResponse(result));
            }

            // Shows the empty state only when no earlier items exist; otherwise the old list stays
            // and only the refresh spinner is stopped.
            private void showFailure() {
                if (JniBridge.ji(adapter.getItems().isEmpty() ? 1 : 0, 578482055, -1725128442, 1322253404) != 0) {
                    showLoading(false, true);
                }
                finishRefresh();
            }

            // Walks the categories in order and uses only the first one whose item list is
            // non-null and non-empty. Example: categories with items [], [A, B] and [C] give the
            // adapter [A, B], and C is ignored.
            private void parseResponse(String result) {
                switch (JniBridge.x(1047797223)) {
                    case 0:
                        break;
                    case 1:
                        bj8.qx();
                        return;
                    case 2:
                        zq7.qx();
                        return;
                    case 3:
                        aj8.qx();
                        return;
                    default:
                        yq7.qx();
                        return;
                }
                try {
                    Gson gson = new Gson();
                    FilmHomeCategoriesBean homeData = gson.fromJson(result, FilmHomeCategoriesBean.class);
                    // A null homeData or a null categories list skips the loop and reaches the
                    // empty-state step below.
                    List<FilmHomeCategoriesBean.CategoryBean> categories =
                            JniBridge.jo(homeData, 2091959273, -1240883764, 1059122424) != null
                                    ? homeData.getCategories() : null;
                    if (JniBridge.jo(categories, 1535533763, -847919521, 1667896897) != null) {
                        Iterator<FilmHomeCategoriesBean.CategoryBean> iterator = categories.iterator();
                        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 354612690, 20871973, -511362006) != 0) {
                            List<FilmBean.DataBean> items = iterator.next().getItems();
                            if (JniBridge.jo(items, 748717530, -2031442881, 1607701304) != null
                                    && JniBridge.ji(items.isEmpty() ? 1 : 0, -982806668, 460402496, 730010345) == 0) {
                                adapter.submitList(items);
                                if (JniBridge.ji(TextUtils.isEmpty(selectedTag) ? 1 : 0,
                                        -998248359, 284494920, 554913484) != 0) {
                                    // With no tag from the Intent, the cover comes from the first
                                    // film of the shown list.
                                    selectedTag = ItemDescriber.resolveImageUrl(items.get(0), horizontal);
                                    pageState.loadCoverImage(selectedTag);
                                }
                                showLoading(false, false);
                                firstLoad = false;
                                // The return skips the fallback below, but the finally block still
                                // calls finishRefresh.
                                return;
                            }
                        }
                    }
                    // No category had items: the empty state shows only if the adapter has nothing
                    // from an earlier load.
                    showLoading(false, adapter.getItems().isEmpty());
                    firstLoad = false;
                } catch (Exception e) {
                    StringEncrypt.r(
                            new int[]{6746, 41756, 26684, 16166, 65114, 44648, 20692, 6165, 53785, 46401, 29598, 14809, 36756, 52529, 8108, 16547, 35544, 49884, 17629, 33016, 51495},
                            -1701996423);
                    StringEncrypt.r(
                            new int[]{6775, 41744, 26665, 16171, 65128, 44640, 20692, 6157},
                            -1701996423);
                    // A parse exception is handled like a failure, except that firstLoad is
                    // cleared.
                    if (JniBridge.ji(adapter.getItems().isEmpty() ? 1 : 0, 447978816, -952607507, 672297840) != 0) {
                        showLoading(false, true);
                    }
                    firstLoad = false;
                } finally {
                    // Runs on every outcome of parsing, including the early return, so a
                    // pull-to-refresh spinner is always stopped once a response arrives.
                    finishRefresh();
                }
            }
        });
    }

    /**
     * Called from both the failure and the success paths; it does nothing unless refresh started
     * this load.
     */
    public final void finishRefresh() {
        if (JniBridge.ji(loading ? 1 : 0, 1309296579, 541249911, -1680792471) != 0) {
            // Cleared before stopRefresh, so a repeated call does nothing. A non-refresh load never
            // reaches stopRefresh.
            loading = false;
            CollapsingHeaderHelper.stopRefresh(refreshLayout);
        }
    }

    /**
     * Callers pass (true, false) for the overlay, (false, false) to show content and (false, true)
     * for the empty state; all three views go to CollapsingHeaderHelper.updateLoadingState.
     */
    public final void showLoading(boolean show, boolean empty) {
        switch (JniBridge.x(-587697811)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        CollapsingHeaderHelper.updateLoadingState(loadingOverlay, loadingBar, emptyView, show, empty);
    }

    /**
     * A negative position returns at once. The position is also checked against the current item
     * count before get, since a refresh can replace the list between binding and clicking.
     */
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0
                || JniBridge.jge(position, this.adapter.getItems().size(), 1542075049, -2110948404, 744422328)) {
            return;
        }
        // The cast only works because both adapters hold FilmBean.DataBean items.
        FilmBean.DataBean film = (FilmBean.DataBean) this.adapter.getItems().get(position);
        openSearch(film, horizontal);
    }

    /**
     * The local title holds resolveImageUrl's result and goes to SearchHelper.tryOpen with the
     * rule id, vod id, name and remarks. If the check on tryOpen's result passes, nothing more
     * happens; otherwise Activity_Video_Search opens with only the film name as an extra.
     */
    public final void openSearch(FilmBean.DataBean film, boolean horizontalItem) {
        String title = ItemDescriber.resolveImageUrl(film, horizontalItem);
        if (JniBridge.ji(SearchHelper.tryOpen(this, film.getRule_id(), film.getVod_id(),
                film.getVod_name(), title, film.getVod_remarks()) ? 1 : 0, 523735752, 1247035025, -1594220924) != 0) {
            return;
        }
        Intent intent = new Intent(this, Activity_Video_Search.class);
        intent.putExtra(StringEncrypt.r(
                new int[]{58044, 23511, 37100, 51171}, 2133715914), film.getVod_name());
        startActivity(intent);
    }

    /**
     * Runs once from initView and again whenever pageState calls it with a new swatch. The empty
     * view and both of its text views are null-checked before recolouring.
     */
    public final void applyTheme(ThemeHelper.Swatch swatch) {
        switch (JniBridge.x2(-1439512773)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        TextView emptyTitle = null;
        TextView emptySub = null;
        if (JniBridge.jo(emptyView, 672522966, 11258756, -584606833) != null) {
            emptyTitle = emptyView.findViewById(R.id.tv_deer_empty_title);
            emptySub = emptyView.findViewById(R.id.tv_deer_empty_sub);
            if (JniBridge.jo(emptyTitle, -31429764, -439053586, -294827185) != null) {
                emptyTitle.setTextColor(swatch.titleText);
            }
            if (JniBridge.jo(emptySub, -1781877187, -935577784, -1469107288) != null) {
                emptySub.setTextColor(swatch.bodyText);
            }
        }
        // Both adapter types receive the same two swatch colours, titleText and bodyText, through
        // their own styling methods.
        if (JniBridge.ji(JniBridge.i(adapter, FilmAdapter.class) ? 1 : 0, 1228311990, 1746336855, -726023364) != 0) {
            ((FilmAdapter) adapter).setHighlight(true, swatch.titleText, swatch.bodyText);
        } else if (JniBridge.ji(JniBridge.i(adapter, FilmHorizontalAdapter.class) ? 1 : 0,
                -1207975137, -1162501465, -120335515) != 0) {
            ((FilmHorizontalAdapter) adapter).setDisplayStyle(true, swatch.titleText, swatch.bodyText);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the pageState.initStatusBar() call from initView each time the page comes back to the
        // foreground.
        pageState.initStatusBar();
    }
}
