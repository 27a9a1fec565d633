/*
 * Shows one slice's detail screen: a header describing the slice, then a paged list of films
 * fetched by the slice id, with pull-to-refresh and load-more. initView builds the views, wraps
 * the film adapter in a helper that puts the header ahead of it and drives load-more through
 * loadData. initData reads the slice from the intent extras, binds the header and asks for page 1,
 * so initView has to have run first. Each response is parsed on the UI thread into films plus a
 * name list kept index-aligned with the adapter items, and page, hasMore, refreshing and
 * sliceNames carry the paging state between calls.
 */
package com.video.activity;

import android.CollapsingHeaderHelper;
import android.UnsupportedHelper;
import android.app.Activity;
import android.SystemBarsHelper;
import android.RuntimeThrower;
import android.content.Context;
import android.content.Intent;
import android.OverlayBinder;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.ItemDescriber;
import android.ApiClient;
import android.EmptyStateHelper;
import android.RecyclerViewHelpers;
import android.Logger2;
import android.ImagePreviewOverlay;
import android.os.Bundle;
import android.text.TextUtils;
import android.ThemeColors2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.ThemeManager;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.os.BundleCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.video.R;
import com.video.adapter.ViewHeaderAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.bean.FilmBean;
import com.video.bean.SliceBean;
import com.video.bean.SliceStyleBean;
import com.video.helper.SearchHelper;
import com.video.utils.HomePosterSize;
import com.video.utils.ImageLoader;
import com.video.view.PullDownRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 切片详情页。
 *
 * 按 SliceBean.DataBean 的 id 分页加载影片列表，点击后通过 SearchHelper 打开。
 */
public class Activity_Slice extends BaseActivity {

    public RecyclerView recyclerView;
    public ProgressBar loadingProgress;
    /**
     * The overlay, progress bar and empty view are switched together by showLoading, and the
     * overlay's top padding is moved below the header by adjustLoadingPadding.
     */
    public View loadingOverlay;
    public View emptyView;
    public PullDownRefreshLayout refreshLayout;
    /**
     * Inflated in initView and shown as a separate header adapter, so it is not part of
     * filmAdapter's items or positions.
     */
    public View headerView;

    /**
     * Read from the intent extras in initData; its id is the request key for every page.
     */
    public SliceBean.DataBean slice;
    public SliceFilmAdapter filmAdapter;
    /**
     * Helper around filmAdapter that owns the header adapter and the trailing load-more state;
     * parseSlices and finishWithEmpty set that state after each response.
     */
    public QuickAdapterHelper adapter;

    /**
     * Next page to request; it starts at 1, returns to 1 on refresh and only grows after a
     * response that fills a whole page.
     */
    public int page = 1;
    /**
     * Holds one entry per film in filmAdapter at the same index, so getSliceNameAt can look up by
     * adapter position; it is null before the first parsed page and after refresh.
     */
    public List<String> sliceNames;
    /**
     * Only read by loadData's overlay check; it is set false by any successful non-empty page and
     * by an empty first page, and refresh does not set it back.
     */
    public boolean hasMore = true;
    /**
     * True from refresh() until stopRefreshing runs in the response callback; while set, loadData
     * does not show the full-screen loading overlay.
     */
    public boolean refreshing;

    @Override
    public int getLayoutId() {
        // Only case 0 returns the layout; every other outcome calls a trigger helper and then
        // reaches return 0.
        switch (JniBridge.x(486511582)) {
            case 0:
                return R.layout.cat2_activity_slice;
            case 1:
                RuntimeThrower.trigger();
                break;
            case 2:
                StateTwoHandler.trigger();
                break;
            case 3:
                UnsupportedHelper.trigger();
                break;
            default:
                NonInstantiable.trigger();
                break;
        }
        return 0;
    }

    @Override
    public void initData() {
        // getExtras can be empty, so the Serializable is only looked up when the check on extras
        // passes; BundleCompat gives a typed lookup across API levels.
        Bundle extras = getIntent().getExtras();
        slice = JniBridge.jo(extras, 1733438280, -2137940261, 307889998) != null
                ? BundleCompat.getSerializable(
                extras,
                StringEncrypt.r(new int[]{8833, 39904, 20674, 2000, 50832, 38554, 26687, 8444}, 1685073917),
                SliceBean.DataBean.class
        )
                : null;
        // When this check yields null, neither the header is bound nor any page is requested, so
        // the screen keeps its unbound header and an empty list.
        if (JniBridge.jo(slice, -557225057, -1542302463, -1891464125) == null) {
            return;
        }
        bindHeader(slice);
        loadData();
    }

    @Override
    public void initView() {
        // Back simply finishes the activity; the top wash view gets the theme gradient and the
        // status bar icons match the current night mode.
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        applyGradientBackground(findViewById(R.id.v_cat2_detail_top_wash));
        applyStatusBarStyle();

        refreshLayout = findViewById(R.id.pull_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        loadingOverlay = findViewById(R.id.fl_loading_overlay);
        loadingProgress = findViewById(R.id.progress_loading);
        emptyView = findViewById(R.id.iv_empty_state);
        // The empty view is configured once here with an illustration and two texts;
        // showLoading(false, true) later decides when it is visible.
        EmptyStateHelper.setup(
                emptyView,
                R.drawable.deer_face_speechless,
                StringEncrypt.r(new int[]{44348, 54699, 8945, 21732, 18698, 64094, 3927, 32739, 39167}, 1685073917),
                StringEncrypt.r(new int[]{44322, 61492, 13632, 37445, 38751, 61850, 8021, 22425}, 1685073917),
                null,
                null
        );
        // The pull listener is only attached when the check on the refresh layout passes.
        if (JniBridge.jo(refreshLayout, 1880763559, 1555910111, -650194011) != null) {
            refreshLayout.setOnRefreshListener(this::onRefresh);
        }
        applyItemSpacing(recyclerView);

        filmAdapter = new SliceFilmAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The same loadData serves the first page, load-more and refresh, so which page is fetched
        // depends only on the page field at call time.
        adapter = RecyclerViewHelpers.setupLoadMore(
                recyclerView,
                filmAdapter,
                this::loadData,
                false
        );

        // Inflated with the list as parent for layout params but not attached, because the helper
        // adds it through its own header adapter.
        headerView = LayoutInflater.from(this).inflate(R.layout.cat2_slice_detail_header, recyclerView, false);
        adapter.addBeforeAdapter(new ViewHeaderAdapter(headerView));
        filmAdapter.setOnItemClickListener(this::onItemClick);
    }

    /** Leaves room before the first film and after the last, so the list clears the header and the bottom edge. */
    private void applyItemSpacing(RecyclerView list) {
        RecyclerViewHelpers.addEdgeSpacing(list, 12F);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Adapts the refresh layout's callback signature to refresh().
     */
    public final void onRefresh(PullDownRefreshLayout layout) {
        refresh();
    }

    /**
     * 下拉刷新：页码回到起点，清空旧标题缓存后重新请求详情。
     */
    public final void refresh() {
        // The flag is set before loadData so that call skips the loading overlay, and the list
        // items are not cleared here because the page-1 response replaces them through submitList.
        refreshing = true;
        page = 1;
        sliceNames = null;
        loadData();
    }

    /**
     * 首屏和翻页都走同一个详情接口。
     */
    public final void loadData() {
        // Only case 0 continues to the request; other outcomes call a trigger helper and return
        // without fetching.
        switch (JniBridge.x2(-868610606)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                NonInstantiable.trigger();
                return;
        }
        // The overlay appears only for a first load: more data expected, no films shown yet and no
        // pull refresh in progress.
        if (JniBridge.ji(hasMore ? 1 : 0, 1392812770, -175521709, 1393873004) != 0
                && JniBridge.ji(filmAdapter.getItems().isEmpty() ? 1 : 0, -325332074, 1794170210, 1945287721) != 0
                && JniBridge.ji(refreshing ? 1 : 0, 830725490, 2139758195, -1148161572) == 0) {
            showLoading(true, false);
        }
        // Both callbacks hop back to the UI thread with runOnUiThread because parsing and error
        // handling touch the adapter and views.
        new ApiClient().fetchSectionAsync(
                slice.getId() + StringEncrypt.r(new int[0], 1685073917),
                page,
                new ApiClient.ResultListener() {
                    @Override
                    public void onSuccess(String data, String type) {
                        // Logs the raw response text before it is parsed.
                        Logger2.log(StringEncrypt.r(new int[]{11927, 38902, 23764, 3014, 51961}, -1941559686) + data);
                        runOnUiThread(() -> parseSlices(data));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        runOnUiThread(this::finishWithEmpty);
                    }

                    private void parseSlices(String data) {
                        try {
                            // A malformed body or a null response lands in the catch below,
                            // because getData is called on the parsed result.
                            SliceStyleBean response = new Gson().fromJson(data, SliceStyleBean.class);
                            List<SliceStyleBean.Slice> slices = response.getData();
                            // An empty result on page 1 clears films and names, shows the empty
                            // state and marks paging finished; on a later page the empty state
                            // appears only if no film is shown. Either way NotLoading(true) tells
                            // the helper the list has ended, so load-more stops.
                            if (JniBridge.jo(slices, 1756662583, -1880904925, 315527881) == null
                                    || JniBridge.ji(slices.isEmpty() ? 1 : 0, 438370895, 1537968739, -1273808143) != 0) {
                                if (JniBridge.jeq(page, 1, -1485942178, 1441943240, 117812811)) {
                                    filmAdapter.submitList(new ArrayList<>());
                                    sliceNames = new ArrayList<>();
                                    showLoading(false, true);
                                    hasMore = false;
                                } else if (JniBridge.ji(filmAdapter.getItems().isEmpty() ? 1 : 0, -265002615, 1536173762, 1581118870) != 0) {
                                    showLoading(false, true);
                                }
                                adapter.setTrailingLoadState(new LoadState.NotLoading(true));
                                return;
                            }

                            // Hides the overlay and empty state because this page has films.
                            showLoading(false, false);
                            hasMore = false;
                            // Films and names are built in the same loop so index i of names
                            // always belongs to index i of items, which keeps sliceNames aligned
                            // with the adapter after submitList or addAll.
                            List<FilmBean.DataBean> items = new ArrayList<>(slices.size());
                            List<String> names = new ArrayList<>(slices.size());
                            Iterator<SliceStyleBean.Slice> iterator = slices.iterator();
                            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 815693088, -1875233332, 1430125105) != 0) {
                                SliceStyleBean.Slice item = iterator.next();
                                items.add(toFilm(item));
                                // A missing video text still adds an entry, so later names do not
                                // shift onto the wrong film.
                                names.add(JniBridge.jo(item.getVideoText(), -2117083518, 1805196153, 533690150) != null
                                        ? item.getVideoText() : StringEncrypt.r(new int[0], -1941559686));
                            }

                            // Page 1 replaces the name list; later pages append to it, and a later
                            // page arriving with no list starts a new one from this page's names.
                            boolean firstPage = JniBridge.jeq(page, 1, 1946998699, 90551091, -2064591291);
                            if (firstPage) {
                                sliceNames = names;
                            } else if (JniBridge.jo(sliceNames, -1785363572, 1546794724, 1010698165) != null) {
                                sliceNames.addAll(names);
                            } else {
                                sliceNames = names;
                            }

                            // A page counts as full when its size reaches the threshold from
                            // ConstEncrypt; only then does page advance and load-more stay armed
                            // with NotLoading(false).
                            boolean hasFullPage = JniBridge.jge(slices.size(), ConstEncrypt.a(646206093, -753016780),
                                    -706475497, -1317312025, -1861824211);
                            // Example: page 1 returns a full page, so the list is replaced and
                            // page becomes 2. The next load-more fetches page 2, and a short reply
                            // is appended with NotLoading(true), leaving page at 2 and ending
                            // paging.
                            if (hasFullPage && JniBridge.jeq(page, 1, -564725683, -10939316, -728342820)) {
                                filmAdapter.submitList(items);
                                page += 1;
                                adapter.setTrailingLoadState(new LoadState.NotLoading(false));
                            } else if (hasFullPage) {
                                filmAdapter.addAll(items);
                                page += 1;
                                adapter.setTrailingLoadState(new LoadState.NotLoading(false));
                            } else if (JniBridge.jeq(page, 1, 90173533, -1866302565, 1610889499)) {
                                filmAdapter.submitList(items);
                                adapter.setTrailingLoadState(new LoadState.NotLoading(true));
                            } else {
                                filmAdapter.addAll(items);
                                adapter.setTrailingLoadState(new LoadState.NotLoading(true));
                            }
                        } catch (Exception e) {
                            Logger2.log(StringEncrypt.r(new int[]{11935, 38904, 23745, 3011, 51860, 39560, 25647, 11489, 59022, 33178, 18294, 3383, 47978, 63963, 11019, 29788, 48699, 62987, 28725, 46096, 64912, 10832}, -1941559686) + e.getMessage());
                            if (JniBridge.ji(filmAdapter.getItems().isEmpty() ? 1 : 0, -1417334286, -1984839545, -676510808) != 0) {
                                showLoading(false, true);
                            }
                        } finally {
                            // Runs on every path, including the early return for an empty result,
                            // so a pull refresh is always stopped once a response arrives.
                            stopRefreshing();
                        }
                    }

                    // Called on request failure. The empty state is shown only when nothing is
                    // listed, and the trailing footer is marked as an error only when page is
                    // above 1, meaning the failed request was a load-more after a full first page.
                    private void finishWithEmpty() {
                        if (JniBridge.ji(filmAdapter.getItems().isEmpty() ? 1 : 0, 1417671956, 1460602998, -152481857) != 0) {
                            showLoading(false, true);
                        }
                        if (page > 1) {
                            adapter.setTrailingLoadState(new LoadState.Error(new Exception()));
                        }
                        stopRefreshing();
                    }
                }
        );
    }

    /**
     * Acts only while a pull refresh is active: it clears the flag and stops the refresh layout's
     * indicator.
     */
    private void stopRefreshing() {
        if (JniBridge.ji(refreshing ? 1 : 0, -1033641302, 856123796, 83704291) != 0) {
            refreshing = false;
            CollapsingHeaderHelper.stopRefresh(refreshLayout);
        }
    }

    /**
     * Only case 0 reaches the view updates; other outcomes call a trigger helper and return.
     */
    private void showLoading(boolean loading, boolean showEmpty) {
        switch (JniBridge.x1(-1709975900)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                NonInstantiable.trigger();
                return;
        }
        CollapsingHeaderHelper.updateLoadingState(loadingOverlay, loadingProgress, emptyView, loading, showEmpty);
        // When the overlay or empty state becomes visible, padding is adjusted in a posted
        // runnable so the header has been laid out and its bottom is known.
        if ((JniBridge.ji(loading ? 1 : 0, -1816924284, -619901599, -1121497032) != 0
                || JniBridge.ji(showEmpty ? 1 : 0, -803809864, 1198514118, 1658894499) != 0)
                && JniBridge.jo(loadingOverlay, 28793082, 1313032083, -1167217228) != null
                && JniBridge.jo(headerView, 1584819505, -1015792768, 1755047020) != null) {
            headerView.post(this::adjustLoadingPadding);
        }
    }

    /**
     * Rejects positions outside filmAdapter's items; positions here are within the film adapter,
     * so index 0 is the first film below the header.
     */
    private void onItemClick(BaseQuickAdapter<FilmBean.DataBean, ?> adapter, View view, int position) {
        if (position < 0 || JniBridge.jge(position, filmAdapter.getItems().size(), 1951362964, -658362688, 1494545289)) {
            return;
        }
        openSearch(filmAdapter.getItems().get(position), position);
    }

    /**
     * Without a film name there is nothing to open or search, so the click is ignored.
     */
    public final void openSearch(FilmBean.DataBean film, int position) {
        if (JniBridge.jo(film, -519801639, -2111851639, -1769835123) == null
                || JniBridge.ji(TextUtils.isEmpty(film.getVod_name()) ? 1 : 0, -1543176872, 202217743, 1569773194) != 0) {
            return;
        }
        String vodName = film.getVod_name().trim();
        String sliceName = getSliceNameAt(position);
        // SearchHelper.openDetail is tried first with the film ids, trimmed name, poster and the
        // slice name at the same position; only when it returns false does the code fall back to
        // the search screen with the film name as an extra.
        if (JniBridge.ji(SearchHelper.openDetail(this, film.getRule_id(), film.getVod_id(), vodName, film.getVod_pic(), sliceName) ? 1 : 0,
                -1725261146, -1858331533, -40946680) != 0) {
            return;
        }
        Intent intent = new Intent(this, Activity_Video_Search.class);
        intent.putExtra(StringEncrypt.r(new int[]{8843, 39904, 20699, 2004}, 1685073917), vodName);
        startActivity(intent);
    }

    /**
     * Returns a fixed string when the list is null or the index is out of range. Example: with
     * three names, index 3 or -1 gets that string, and index 2 gets the third name.
     */
    public final String getSliceNameAt(int index) {
        if (JniBridge.jo(sliceNames, 1201565545, 1645035250, -804592826) == null || index < 0
                || JniBridge.jge(index, sliceNames.size(), -484619744, -6153961, -383327766)) {
            return StringEncrypt.r(new int[0], 1685073917);
        }
        return sliceNames.get(index);
    }

    /**
     * Copies only the name, poster, ids and three overlay values into a new FilmBean item; it
     * reads no activity state.
     */
    public static FilmBean.DataBean toFilm(SliceStyleBean.Slice slice) {
        FilmBean.DataBean film = new FilmBean.DataBean();
        film.setVod_name(slice.getVideoName());
        film.setVod_pic(slice.getImageUrl());
        film.setVod_id(slice.getVodId());
        film.setRule_id(slice.getRuleId());
        film.setOverlay1(slice.getOverlay1());
        film.setOverlay2(slice.getOverlay2());
        film.setOverlay3(slice.getOverlay3());
        return film;
    }

    /**
     * Fills the header from the slice: the cover card is given a ConstEncrypt visibility when the
     * image URL is blank, otherwise it is made visible and the trimmed URL is loaded.
     */
    public final void bindHeader(SliceBean.DataBean slice) {
        if (JniBridge.jo(headerView, 1894401530, -328830981, 1763023068) == null) {
            return;
        }
        View heroCard = headerView.findViewById(R.id.card_cat2_slice_cover);
        ImageView heroView = headerView.findViewById(R.id.iv_cat2_slice_cover);
        if (JniBridge.ji(ImageLoader.isBlank(slice.getSliceImg()) ? 1 : 0, 2073920571, -1669709369, 310277921) != 0) {
            heroCard.setVisibility(ConstEncrypt.a(-43990096, 150565221));
        } else {
            heroCard.setVisibility(View.VISIBLE);
            ImageLoader.loadDefault(heroView, slice.getSliceImg().trim());
        }

        TextView nameView = headerView.findViewById(R.id.tv_cat2_slice_name);
        nameView.setText(JniBridge.ji(TextUtils.isEmpty(slice.getSliceName()) ? 1 : 0, -2100366653, 778475171, 1496438461) != 0
                ? StringEncrypt.r(new int[0], 1685073917) : slice.getSliceName());

        TextView countView = headerView.findViewById(R.id.tv_cat2_slice_count);
        // The count line is shown only for a positive count, wrapped by a prefix and a suffix
        // string; a null or zero count gets the ConstEncrypt visibility.
        Integer videoCount = slice.getVideoCount();
        if (JniBridge.jo(videoCount, -191320189, 1765902262, 1749064424) != null && videoCount > 0) {
            countView.setText(StringEncrypt.r(new int[]{29588, 39841}, 1685073917) + videoCount + StringEncrypt.r(new int[]{8901, 2921}, 1685073917));
            countView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(ConstEncrypt.a(-2114974457, 1953087442));
        }

        TextView introView = headerView.findViewById(R.id.tv_cat2_slice_intro);
        String intro = slice.getSliceText();
        // Text that is empty or only whitespace counts as no intro. Example: "  " fails the
        // trimmed check, so the view gets a fixed string and the ConstEncrypt visibility, while "
        // Hi " is shown as "Hi".
        boolean hasIntro = JniBridge.ji(TextUtils.isEmpty(intro) ? 1 : 0, 782334892, -1239231254, 1830428059) == 0
                && JniBridge.ji(TextUtils.isEmpty(intro.trim()) ? 1 : 0, -516109996, 1569944532, 1228277853) == 0;
        introView.setText(JniBridge.ji(hasIntro ? 1 : 0, -1691614031, 393364539, 2043146839) != 0
                ? intro.trim() : StringEncrypt.r(new int[0], 1685073917));
        introView.setVisibility(JniBridge.ji(hasIntro ? 1 : 0, -240820198, -725298539, -789053358) == 0
                ? ConstEncrypt.a(-1392605435, 1499936208) : View.VISIBLE);
    }

    /**
     * Moves the overlay's content below the header by using the header's bottom as top padding;
     * before the header has a height the padding is 0, and Math.max keeps a negative bottom from
     * giving negative padding. Example: a header bottom of 480 gives a top padding of 480.
     */
    public final void adjustLoadingPadding() {
        int headerBottom = headerView.getHeight() > 0 ? headerView.getBottom() : 0;
        loadingOverlay.setPadding(
                loadingOverlay.getPaddingLeft(),
                Math.max(0, headerBottom),
                loadingOverlay.getPaddingRight(),
                loadingOverlay.getPaddingBottom()
        );
    }

    /**
     * Inner, non-static adapter, so each bound row can read the activity's sliceNames through
     * getSliceNameAt.
     */
    public class SliceFilmAdapter extends BaseQuickAdapter<FilmBean.DataBean, QuickViewHolder> {

        public SliceFilmAdapter() {
            super(new ArrayList<>());
        }

        @Override
        public void onBindViewHolder(QuickViewHolder holder, int position, FilmBean.DataBean item) {
            bindFilm(holder, position, item);
        }

        @Override
        public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            // Only case 0 builds a holder; other outcomes call a trigger helper and reach return
            // null.
            switch (JniBridge.x2(-2088591653)) {
                case 0:
                    return createFilmHolder(context, parent, viewType);
                case 1:
                    RuntimeThrower.trigger();
                    break;
                case 2:
                    StateTwoHandler.trigger();
                    break;
                case 3:
                    UnsupportedHelper.trigger();
                    break;
                default:
                    NonInstantiable.trigger();
                    break;
            }
            return null;
        }

        /**
         * Every view type uses the same film row layout.
         */
        public QuickViewHolder createFilmHolder(Context context, ViewGroup parent, int viewType) {
            switch (JniBridge.x(-1301094669)) {
                case 0:
                    return new QuickViewHolder(R.layout.cat2_item_slice_film, parent);
                case 1:
                    RuntimeThrower.trigger();
                    break;
                case 2:
                    StateTwoHandler.trigger();
                    break;
                case 3:
                    UnsupportedHelper.trigger();
                    break;
                default:
                    NonInstantiable.trigger();
                    break;
            }
            return null;
        }

        /**
         * Only case 0 binds the row; other outcomes call a trigger helper and return.
         */
        public void bindFilm(QuickViewHolder holder, int position, FilmBean.DataBean item) {
            switch (JniBridge.x1(-2141938950)) {
                case 0:
                    break;
                case 1:
                    RuntimeThrower.trigger();
                    return;
                case 2:
                    StateTwoHandler.trigger();
                    return;
                case 3:
                    UnsupportedHelper.trigger();
                    return;
                default:
                    NonInstantiable.trigger();
                    return;
            }
            if (JniBridge.jo(item, -1781137986, -2020907780, -406377569) == null) {
                return;
            }
            ImageView posterView = (ImageView) holder.getView(R.id.image_view);
            String posterUrl = ItemDescriber.getPosterUrl(item);
            // The poster is loaded at the size of the three-column vertical grid slot.
            ImageLoader.loadPoster(posterView, posterUrl, HomePosterSize.Slot.VERTICAL_GRID_3);
            // The listener is set again on every bind and captures this row's view and URL, so a
            // recycled row previews its current film. Returning true consumes the long press, so
            // it does not also count as a click.
            holder.itemView.setOnLongClickListener(v -> {
                switch (JniBridge.x2(1922458235)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.trigger();
                        return false;
                    case 2:
                        StateTwoHandler.trigger();
                        return false;
                    case 3:
                        UnsupportedHelper.trigger();
                        return false;
                    default:
                        NonInstantiable.trigger();
                        return false;
                }
                Context context = v.getContext();
                // The preview needs an Activity, so it opens only when the check on the row's
                // context passes.
                if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0, -29026026, -104314265, -233512532) != 0) {
                    ImagePreviewOverlay.openImage((Activity) context, posterView, posterUrl);
                }
                return true;
            });
            holder.setText(R.id.tv_cat2_film_name,
                    JniBridge.ji(TextUtils.isEmpty(item.getVod_name()) ? 1 : 0, 1675950292, 824080413, -1486671340) != 0
                            ? StringEncrypt.r(new int[0], -2064955758) : item.getVod_name().trim());
            // The description is the slice name stored at the same position; when it is blank
            // after trimming, the view is cleared and hidden.
            String sliceName = getSliceNameAt(position);
            boolean hasSliceName = JniBridge.ji(TextUtils.isEmpty(sliceName) ? 1 : 0, -213794969, -1909251672, -1997853678) == 0
                    && JniBridge.ji(TextUtils.isEmpty(sliceName.trim()) ? 1 : 0, -1354051895, -2086047397, -646312625) == 0;
            holder.setText(R.id.tv_cat2_film_desc,
                    JniBridge.ji(hasSliceName ? 1 : 0, -213791205, -1461082440, -1372464514) != 0
                            ? sliceName.trim() : StringEncrypt.r(new int[0], -2064955758));
            holder.setGone(R.id.tv_cat2_film_desc, JniBridge.ji(hasSliceName ? 1 : 0, 575783445, 718604263, -48400593) == 0);
            // The three overlay values are passed to OverlayBinder on every bind.
            OverlayBinder.bind(holder.itemView, item.getOverlay1(), item.getOverlay2(), item.getOverlay3());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar style is applied again on each resume, as well as once in initView.
        applyStatusBarStyle();
    }

    /**
     * The status bar color is reset, and dark icons on a light bar are requested only when the
     * system is not in night mode.
     */
    public final void applyStatusBarStyle() {
        SystemBarsHelper.forActivity(this)
                .resetStatusBarColor()
                .setLightStatusBars(JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, -1536148068, 1848142632, 1069671529) == 0)
                .apply();
    }

    /**
     * 详情页顶部柔化渐变背景
     */
    private void applyGradientBackground(View view) {
        // Only case 0 builds the gradient; other outcomes call a trigger helper and return.
        switch (JniBridge.x(-892263019)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                NonInstantiable.trigger();
                return;
        }
        if (JniBridge.jo(view, -1009480114, 278971291, 653131528) == null) {
            return;
        }
        // The bottom color is the activity background, and the top is the theme's light primary
        // background, falling back to the bottom color. In day mode the top is blended toward
        // white, and the middle stop is a blend of top and bottom, giving a three-stop gradient
        // from top to bottom.
        int bottom = ContextCompat.getColor(this, R.color.activity_background);
        int top = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, bottom);
        if (JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, 1203626048, -676703057, 1703806514) == 0) {
            top = ColorUtils.blendARGB(top, Color.WHITE, ConstEncrypt.c(-1508689246, 1841710258));
        }
        int middle = ColorUtils.blendARGB(top, bottom, ConstEncrypt.c(1939450571, -1191176170));
        view.setBackground(new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{top, middle, bottom}
        ));
    }
}
