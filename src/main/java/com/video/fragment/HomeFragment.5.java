package com.video.fragment;

import android.aj8;
import android.app.Activity;
import android.bj8;
import android.bw2;
import android.graphics.Bitmap;
import android.hz4;
import android.ja3;
import android.lz2;
import android.nz2;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.ox2;
import android.qa0;
import android.ry1;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.ThemeManager;
import android.yq7;
import android.zq7;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.video.adapter.HomeFeedAdapter;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseFragment;
import com.video.bean.AhailoveBean;
import com.video.bean.BannerBean;
import com.video.bean.FilmBean;
import com.video.bean.FilmHomeCategoriesBean;
import com.video.bean.SearchRankBean;
import com.video.main.fragment.Fm_Home;
import com.video.utils.banner.CustomizedBanner;
import com.video.view.PullDownRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class HomeFragment extends BaseFragment {
    public List seriesList;
    public boolean autoScrollEnabled;
    public HomeFeedAdapter feedAdapter;
    public List feedItems;
    public CustomizedBanner xBanner;
    public boolean lifecycleResumed;
    public List homeCategories;
    public RecyclerView recyclerView;
    public boolean compatibilityMode;
    public View rootView;
    public List bannerItems;
    // Index of the sub tab selected on the home screen
    public int currentIndex;
    public List searchRankItems;
    public View topHeaderView;
    public boolean bannerVisible = true;
    public boolean preferThemed = true;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int pageIndex = 1;
    public int homeRenderMode = 1;
    public boolean canLoadMore = true;
    public boolean hasRenderableContent = true;
    public boolean isRequesting = false;
    public final ry1 webPresenter = new ry1(this);

    /**
     * Rebuilds the whole feed list and hands it to the adapter. Nothing is submitted unless the
     * checks below pass.
     */
    public final void submitFeed(boolean expandHeaders, boolean withFooter) {
        if (JniBridge.ji(isReadyToShow() ? 1 : 0, 572593984, -1688307952, 1290195597) != 0
                && JniBridge.jo(feedAdapter, 2117192876, 1309055265, -978393264) != null) {
            List categories;
            if (JniBridge.jo(this.homeCategories, 1236316688, -921934417, 1965385058) != null) {
                categories = this.homeCategories;
            } else {
                // categories falls back to an empty list, so buildFeedItems can call isEmpty and
                // iterator on it without a null check.
                categories = Collections.EMPTY_LIST;
            }
            if (JniBridge.ji(categories.isEmpty() ? 1 : 0, 448100738, -2040026310, 1766547557) == 0
                    || JniBridge.ji(hasItems(searchRankItems) ? 1 : 0, -1896995277, 527800624, 1677856222) != 0
                    || JniBridge.ji(shouldShowEmpty() ? 1 : 0, -1123917623, -929754201, -2146516557) != 0) {
                // The rank items are passed along even when the category list is empty. The hot
                // strip can then still produce a feed.
                feedAdapter.submitList(buildFeedItems(categories, searchRankItems, expandHeaders, withFooter));
            }
        }
    }

    public void loadData() {
        // Native integrity check: any non-zero result diverts to a failure handler
        int x = JniBridge.x(-1466676468);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        webPresenter.zn();
    }

    /**
     * The branch on the result of x works as in loadData. Any non-zero result runs one handler and
     * returns before any margin changes.
     */
    public final void adjustBannerMargins() {
        int x = JniBridge.x(-1665213117);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        if (JniBridge.jo(rootView, -870422512, -7337955, -971517232) != null
                && JniBridge.ji(webPresenter.az() ? 1 : 0, 991538300, 1378475986, -1666596493) == 0) {
            View target = rootView.findViewById(com.video.R.id.home_banner_outer);
            View spacer = rootView.findViewById(com.video.R.id.rv_home_tag_hot_strip);
            int height = dpToPx();
            // Both margins are cleared first so a view that is now hidden keeps no margin from an
            // earlier layout.
            setBottomMargin(target, 0);
            setBottomMargin(spacer, 0);
            // The bottom margin goes to the lowest visible of the two views
            View margin = JniBridge.ji(isViewVisible(target) ? 1 : 0, 1916449890, -144145803, 1892385994) == 0
                    ? null : target;
            // The spacer takes precedence when it is visible. Otherwise the banner gets the margin
            // if visible, or null is passed when neither is.
            setBottomMargin(JniBridge.ji(isViewVisible(spacer) ? 1 : 0, 1868842491, -484339091, 2044486987) == 0
                    ? margin : spacer, height);
            updateHeaderVisibility();
        }
    }

    /**
     * Order of the list: leading items, then the hot strip, then one block per category, then the
     * footer last.
     */
    public final List buildFeedItems(List categories, List rankItems, boolean expandHeaders, boolean withFooter) {
        List result = new ArrayList<>();
        addLeadingItems(result);
        if (JniBridge.ji(hasItems(rankItems) ? 1 : 0, 1376690334, -664424314, 2146607813) != 0) {
            result.add(HomeFeedAdapter.FeedItems.hotStrip(rankItems));
        }
        Iterator iterator = categories.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 2733423, -165890891, 61649671) != 0) {
            FilmHomeCategoriesBean.CategoryBean bean = (FilmHomeCategoriesBean.CategoryBean) iterator.next();
            // Categories with a missing or empty item list add nothing, not even a header.
            List<FilmBean.DataBean> items = bean.getItems();
            if (JniBridge.jo(items, -1710357498, 548009241, 1329480642) != null
                    && JniBridge.ji(items.isEmpty() ? 1 : 0, -2038353579, 993987223, 1210550559) == 0) {
                int mixed = JniBridge.ji(bean.isMixed() ? 1 : 0, 939553370, -1914981237, 1078096908);
                int i = 0;
                if (mixed != 0) {
                    // Mixed sections need at least three items
                    if (!JniBridge.jge(items.size(), 3, -1509213651, 2088833948, 789814124)) {
                        continue;
                    }
                    result.add(HomeFeedAdapter.FeedItems.sectionHeader(bean, expandHeaders));
                    // Only the first three items appear in a mixed row. Items beyond the third are
                    // dropped.
                    result.add(HomeFeedAdapter.FeedItems.mixedRow(bean, items.subList(0, 3)));
                    continue;
                }
                if (JniBridge.ji(bean.isHorizontal() ? 1 : 0, 1195680318, -1655388986, 797561893) != 0) {
                    result.add(HomeFeedAdapter.FeedItems.sectionHeader(bean, expandHeaders));
                    // Two items per row. Math.min keeps each sublist end within items.size(), so
                    // an odd count ends with a one-item row.
                    for (; !JniBridge.jge(i, items.size(), 667282423, 324045294, -1056124732); i += 2) {
                        result.add(HomeFeedAdapter.FeedItems
                                .pairRow(bean, items.subList(i, Math.min(JniBridge.f(i, 2), items.size()))));
                    }
                    continue;
                }
                result.add(HomeFeedAdapter.FeedItems.sectionHeader(bean, expandHeaders));
                int next;
                // Three items per row. For example, 7 items give rows [0,3), [3,6) and [6,7).
                for (; !JniBridge.jge(i, items.size(), -846277305, -299366428, -700489602); i = next) {
                    next = i + 3;
                    result.add(HomeFeedAdapter.FeedItems.tripleRow(bean, items.subList(i, Math.min(next, items.size()))));
                }
            }
        }
        if (JniBridge.ji(withFooter ? 1 : 0, -1790184313, -1556977844, -1008721642) != 0) {
            result.add(HomeFeedAdapter.FeedItems.loadMoreFooter());
        }
        return result;
    }

    /**
     * Shows the poster for the banner's current real position. A cached bitmap is used when
     * available, otherwise the image is loaded from its URL.
     */
    public final void loadBannerPoster() {
        if (JniBridge.ji(isVisibleToUser() ? 1 : 0, 1440938510, 1037690266, -1650283191) != 0
                && JniBridge.jo(xBanner, 278587967, 1147832865, -1586900285) != null
                && JniBridge.jo(bannerItems, 314090427, 370827752, -247762802) != null
                && JniBridge.ji(bannerItems.isEmpty() ? 1 : 0, -1725795588, 1674243435, 259075402) == 0
                && JniBridge.jo(getActivity(), 1033950822, -1928361605, 1161227712) != null) {
            try {
                int pos = xBanner.getCurrentRealPosition();
                View posterView = getFooterView();
                if (JniBridge.jo(posterView, 102180335, -638745720, 711136442) != null) {
                    String title = currentSectionTitle();
                    Bitmap cached = qa0.of(pos, title);
                    // A recycled Bitmap cannot be drawn, so a recycled cache entry is treated as a
                    // miss.
                    if (JniBridge.jo(cached, -158214497, -648322063, -632092749) != null
                            && JniBridge.ji(cached.isRecycled() ? 1 : 0, -1919826411, -547502837, -1487556157) == 0) {
                        qa0.yg(cached, posterView);
                        return;
                    }
                    // pos comes from the banner, not from bannerItems. An index outside the list
                    // throws, and the catch below absorbs it.
                    String imageUrl = ((BannerBean.DataBean) bannerItems.get(pos)).getPoster_image();
                    qa0.sf(getActivity(), imageUrl, pos, posterView, title);
                    return;
                }
            } catch (Exception e) {
                StringEncrypt.r(new int[]{1543, 48964, 29809, 9086, 57918, 45607, 19605, 1119, 52863, 43315, 28613,
                        9613}, 1426161718);
                StringEncrypt.r(new int[]{1594, 48987, 29816, 9082, 57868, 45616, 19639, 1101, 52832, 43300, 28622,
                        9623, 37841, 53568, 1014, 23787, 38555, 56992, 22676, 40092, 54650, 697, 16706}, 1426161718);
            }
        }
    }

    public final void onHeaderScroll(int headerHeight, int offset) {
        setScrollPosition(offset, headerHeight);
    }

    /**
     * autoScrollEnabled depends on isRequesting (resumed), canLoadMore and hasRenderableContent
     * (not hidden). Callers update those fields before calling this.
     */
    public final void checkAutoScroll() {
        autoScrollEnabled = JniBridge.ji(isRequesting ? 1 : 0, 2031732774, -239407760, 2100991883) != 0
                && JniBridge.ji(canLoadMore ? 1 : 0, 83654673, -239163961, 14380811) != 0
                && JniBridge.ji(hasRenderableContent ? 1 : 0, 1018048167, 712481171, -482343447) != 0;
        if (JniBridge.ji(webPresenter.az() ? 1 : 0, 1452401120, -1189385215, 437468988) != 0) {
            if (JniBridge.ji(autoScrollEnabled ? 1 : 0, 209836903, 1208653837, -1324158537) != 0) {
                Fm_Home home = getHomeParent();
                if (JniBridge.jo(home, -629726910, -1785711782, -1166106427) != null
                        && JniBridge.ji(home.isPagerLocked() ? 1 : 0, 1399532839, 1950645607, -759766371) == 0) {
                    webPresenter.hr();
                    updateHomeHeader(true);
                    return;
                }
            }
        } else {
            // The episode list is reread from Fm_Home on each pass, so seriesList follows changes
            // made by the parent.
            seriesList = Fm_Home.getEpisodes();
            if (JniBridge.ji(autoScrollEnabled ? 1 : 0, 1559850014, -2117136250, 682610245) != 0) {
                refreshAll();
            }
            updateBannerVisibility();
            if (JniBridge.ji(autoScrollEnabled ? 1 : 0, 159629127, 1883189761, -1943715941) != 0) {
                // These steps run only while auto scroll is enabled. A paused or hidden fragment
                // skips loading and UI refresh.
                maybeStartLoad();
                loadBannerPoster();
                applyBackground();
                refreshTabs();
                handleBackPress();
            }
        }
    }

    /**
     * rootView must already be inflated, because findViewById is called on it directly.
     */
    public final void initBanner() {
        xBanner = (CustomizedBanner) rootView.findViewById(com.video.R.id.xbanner);
        xBanner.setExternalHandler(mainHandler);
        xBanner.setFragmentVisible(autoScrollEnabled);
        xBanner.setBuiltInChromeVisible(JniBridge.ji(compatibilityMode ? 1 : 0, -1517408368, 1446396124, 102882705) == 0);
        if (JniBridge.ji(nz2.ol(getCurrentItem()) ? 1 : 0, 796868473, 799893431, -179574253) == 0) {
            resetBannerViews();
            updateBannerVisibility();
            return;
        }
        updateBannerVisibility();
        if (JniBridge.ji(isVisibleToUser() ? 1 : 0, -1127179873, 1977787007, 1017874749) != 0) {
            loadBannerPoster();
        }
        // On the first tab a cached banner is shown when one exists
        if (JniBridge.ji(currentIndex, -779298317, 1119865172, 1722458746) == 0
                && JniBridge.ji(nz2.qt(seriesList, currentIndex) ? 1 : 0, -225404117, 1795784240, 1811961798) != 0) {
            String cached = ox2.ig(currentSectionTitle());
            if (JniBridge.ji(TextUtils.isEmpty(cached) ? 1 : 0, -526022726, 1462527250, 1108365429) == 0) {
                applyCachedBanner(cached);
                return;
            }
        }
        // Fallback banner data is parsed from a built-in string. Parse failures are caught and
        // leave the banner as it was.
        try {
            showBannerData(new Gson()
                    .fromJson(StringEncrypt.r(new int[]{1588, 48905, 29823, 9076, 57884, 45616, 19670, 1026, 52786,
                    43367, 28551, 9691, 37825, 53603, 995, 23780, 38615, 57087, 22726, 40069, 54582, 748, 16715, 38715,
                    11737, 59004, 43383, 18448, 3335, 49693, 45746, 28853, 10071, 65052, 47014, 31218, 48046, 64784,
                    13150, 24641, 41197, 63219, 3769, 18657, 34830, 60398, 9716, 25362, 20897, 8022, 50764, 40814,
                    22635, 6587, 39467, 21959, 4100, 49449, 36862, 21899, 28596, 43496, 60031, 2667, 17542, 32923,
                    63120, 16075, 26080, 47881, 63948, 15118, 32216, 13337, 61817, 42505, 27805, 13444, 52044, 35580,
                    19240, 11275, 59343, 44643, 5969, 23766, 39736}, 1426161718), BannerBean.class).getData());
            return;
        } catch (Exception e) {
            StringEncrypt.r(new int[]{1543, 48964, 29809, 9086, 57918, 45607, 19605, 1119, 52863, 43315, 28613, 9613},
                    1426161718);
            StringEncrypt.r(new int[]{1574, 48965, 29813, 9071, 57914, 45620, 19610, 1110, 52855, 43300, 28668, 9616,
                    37841, 53610, 977, 23780, 38558, 56992, 22690, 40127, 54626, 685}, 1426161718);
            return;
        }
    }

    public final void bindRefresh(PullDownRefreshLayout refreshLayout) {
        // Same early return as loadData: nothing is bound unless the result is zero.
        int x = JniBridge.x(735952163);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        webPresenter.qv(refreshLayout::triggerRefreshFeedback);
    }

    /**
     * Returns the episode at currentIndex. When the episode list or index cannot be used, it
     * returns getCurrentItem() instead.
     */
    public AhailoveBean.ListBean currentCategory() {
        List items = Fm_Home.getEpisodes();
        if (JniBridge.jo(items, 1616932634, 1288220228, -651070589) != null) {
            int index = this.currentIndex;
            // Both ends are checked, so a negative index or one at or past the size falls through
            // to the default.
            if (index >= 0 && !JniBridge.jge(index, items.size(), -21553835, 295210031, 448144295)) {
                return (AhailoveBean.ListBean) items.get(this.currentIndex);
            }
        }
        return getCurrentItem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-zero result returns a null view, and super.onCreateView is never reached.
        int x1 = JniBridge.x1(-1743305236);
        if (x1 != 0) {
            if (x1 != 1) {
                if (x1 != 2) {
                    if (x1 != 3) {
                        yq7.qx();
                        return null;
                    }
                    aj8.qx();
                    return null;
                }
                zq7.qx();
                return null;
            }
            bj8.qx();
            return null;
        }
        if (JniBridge.jo(getArguments(), 1558455954, 1861838355, -947588516) != null) {
            // currentIndex stays 0 when the argument key is missing.
            currentIndex = getArguments()
                    .getInt(StringEncrypt.r(new int[]{1595, 48962, 29800, 9079, 57885, 45578, 19588, 1111, 52833, 43327,
                    28639, 9616, 37834, 53612}, 1426161718), 0);
        }
        seriesList = Fm_Home.getEpisodes();
        int themeMode = ThemeManager.getNormalizedFlag(inflater.getContext());
        compatibilityMode = bw2.gh(inflater.getContext());
        bannerVisible = !JniBridge.jeq(themeMode, 1, 839165396, 1554896942, -1691300057)
                && JniBridge.ji(compatibilityMode ? 1 : 0, -1867691809, -582031992, -1199956086) == 0;
        preferThemed = JniBridge.ji(themeMode, 1033617773, -2140615996, 1214953844) == 0;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The parent is torn down first, then the presenter and views held here are released.
        super.onDestroy();
        webPresenter.mh();
        releaseViews();
    }

    @Override
    public void onDestroyView() {
        // The presenter is released while the view still exists, before super.onDestroyView.
        webPresenter.ra();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        int x2 = JniBridge.x2(2039831226);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment clears hasRenderableContent, which turns auto scroll off in
        // checkAutoScroll.
        hasRenderableContent = JniBridge.ji(hidden ? 1 : 0, 1769580226, -999256087, 1485872118) == 0;
        checkAutoScroll();
    }

    @Override
    public void onPause() {
        // Cleared before checkAutoScroll so the recomputed flag already treats the fragment as
        // paused.
        isRequesting = false;
        checkAutoScroll();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after super.onResume so the resumed state is in place when onResumeVisible runs.
        isRequesting = true;
        View root = getView();
        Runnable action = this::onResumeVisible;
        if (JniBridge.jo(root, -1584378586, 140564933, 1550394942) != null) {
            // Posting to the root view defers the work until after the current main thread task.
            // Without a view it runs at once.
            root.post(action);
            return;
        }
        action.run();
    }

    public final void updateHotTags(boolean refresh) {
        if (JniBridge.ji(isAdded() ? 1 : 0, 1757060343, -1736445866, 89972348) != 0
                && JniBridge.jo(getActivity(), 1330619969, 1595871988, -439810456) != null
                && JniBridge.jo(rootView, 347595312, 1319686905, -1350139372) != null) {
            // When no tags remain, a fixed label is shown in place of the joined tag names. The
            // empty tag list is still passed along.
            List tags = filterTags(collectTags(seriesList), null, refresh);
            showHotTags(JniBridge.ji(tags.isEmpty() ? 1 : 0, -666407590, 890621470, 415961497) != 0
                    ? StringEncrypt.r(new int[]{1552, 48974, 29809, 9067, 57868, 45612}, 1426161718) : joinTagNames(tags), tags);
        }
    }

    // True when the list is scrolled to within the given distance of its end
    public final boolean canScrollBy(int threshold) {
        if (JniBridge.jo(recyclerView, 1077847740, 1531465317, -286303740) == null) {
            return false;
        }
        int range = recyclerView.computeVerticalScrollRange();
        int extent = recyclerView.computeVerticalScrollExtent();
        if (extent > 0 && JniBridge.jgt(range, extent, 338545940, 82744395, -447026302)) {
            // Math.max clamps the remaining distance at 0, so an overscrolled list still counts as
            // near its end.
            return !JniBridge.jgt(Math.max(0,
                    JniBridge.g(range, extent) - recyclerView.computeVerticalScrollOffset()),
                    threshold, -696660747, -633292868, -106903148);
        }
        // A list that fits on screen, or has no extent yet, is never reported as scrollable.
        return false;
    }

    /**
     * Every early exit calls checkRefreshDone, so a pending refresh always finishes even when no
     * request is sent.
     */
    public final void fetchBannerLive() {
        if (JniBridge.ji(nz2.or(seriesList, currentIndex) ? 1 : 0, -1924784064, -979423221, -1119837546) == 0) {
            checkRefreshDone();
            return;
        }
        if (JniBridge.ji(currentIndex, 70953265, 1112999496, -1275847260) == 0) {
            String json = ox2.ic();
            if (JniBridge.ji(TextUtils.isEmpty(json) ? 1 : 0, 1872094948, 786429717, -1261198548) == 0) {
                applySessionData(json);
            }
            checkRefreshDone();
            return;
        }
        int id = nz2.zt(seriesList, currentIndex);
        // Ids of zero or less are not requested.
        if (id <= 0) {
            checkRefreshDone();
            return;
        }
        new ja3().rc(id, pageIndex, 0, new ja3.cy() {
            private void finishLoad() {
                HomeFragment.onLoadComplete(HomeFragment.this);
            }

            private void handleSuccess(String body) {
                if (JniBridge.ji(HomeFragment.isHeaderShown(HomeFragment.this) ? 1 : 0, 223370167, 1552462621, -1539220873) != 0
                        && JniBridge.jo(HomeFragment.getFeedAdapter(HomeFragment.this), -938383698, -1850651305, -1405511388)
                        != null) {
                    try {
                        // onQueryChanged runs before parsing, so it still sees the body when
                        // parsing later fails.
                        HomeFragment.onQueryChanged(HomeFragment.this, body);
                        List<SearchRankBean.SearchRankItem> items = new Gson().fromJson(body, SearchRankBean.class).getData();
                        if (JniBridge.jo(items, 179410877, 935106088, -929778872) != null
                                && JniBridge.ji(items.isEmpty() ? 1 : 0, -489142124, -1031533617, -708447866) == 0) {
                            HomeFragment fragment = HomeFragment.this;
                            // A non-empty page advances pageIndex by one. An empty or missing list
                            // resets it to 1 for the next request.
                            HomeFragment.setPageIndex(fragment, HomeFragment.getPageIndex(fragment) + 1);
                        } else {
                            HomeFragment.setPageIndex(HomeFragment.this, 1);
                        }
                        HomeFragment.onLoadComplete(HomeFragment.this);
                        return;
                    } catch (Exception e) {
                        StringEncrypt.r(new int[]{2762, 45961, 30908, 12211, 61171, 48874, 16472, 2194, 49842, 42494,
                                25352, 10560}, -735864220);
                        StringEncrypt.r(new int[]{2795, 45960, 30904, 12194, 61158, 48893, 16472, 2183, 49852, 42483,
                                25396, 10581, 40710, 56740}, -735864220);
                        // Parse failures still end the load, so the loading state never stays
                        // open.
                        HomeFragment.onLoadComplete(HomeFragment.this);
                        return;
                    }
                }
                HomeFragment.onLoadComplete(HomeFragment.this);
            }

            @Override
            public void fail(int type, String msg) {
                int x1 = JniBridge.x1(550898085);
                if (x1 != 0) {
                    if (x1 != 1) {
                        if (x1 != 2) {
                            if (x1 != 3) {
                                yq7.qx();
                                return;
                            }
                            aj8.qx();
                            return;
                        }
                        zq7.qx();
                        return;
                    }
                    bj8.qx();
                    return;
                }
                if (JniBridge.jo(HomeFragment.this.getActivity(), 900303310, -1569589305, 1648479444) != null) {
                    // Callbacks may arrive off the main thread, so finishing is moved to the UI
                    // thread while an activity is attached.
                    HomeFragment.this.getActivity().runOnUiThread(this::finishLoad);
                    return;
                }
                HomeFragment.onLoadComplete(HomeFragment.this);
            }

            @Override
            public void qx(String body, String tag) {
                if (JniBridge.jo(HomeFragment.this.getActivity(), -391634924, 271938843, 218425298) != null) {
                    HomeFragment.this.getActivity().runOnUiThread(() -> handleSuccess(body));
                    return;
                }
                // Without an activity the result is discarded, but the load is still completed.
                HomeFragment.onLoadComplete(HomeFragment.this);
            }
        });
    }

    /**
     * Exits through checkRefreshDone when the section check fails or the title is empty. Only then
     * is requestSection skipped.
     */
    public final void loadSectionFromCache() {
        if (JniBridge.ji(nz2.qt(seriesList, currentIndex) ? 1 : 0, -1963315884, 1099492481, 1055617800) == 0) {
            checkRefreshDone();
            return;
        }
        String title = currentSectionTitle();
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, -1943855426, 1370006672, 672270579) != 0) {
            checkRefreshDone();
            return;
        }
        requestSection(title);
    }

    public final void setSearchRankItems(List searchRankItems) {
        int x2 = JniBridge.x2(149753803);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // Stored before refreshFeed so the rebuilt feed includes the new rank items.
        this.searchRankItems = searchRankItems;
        refreshFeed();
    }

    public final void postTagSelection(Activity activity, boolean refresh) {
        // The selection is read on the calling thread. Only applying it is moved to the UI thread.
        hz4.qx selection = lz2.ir();
        activity.runOnUiThread(() -> applyTagSelection(selection, refresh));
    }

    public final void onQueryLoaded(String query) {
        if (JniBridge.ji(isReadyToShow() ? 1 : 0, 1677602179, -1280137612, 634730794) == 0) {
            return;
        }
        // The query is updated first so refreshHeader renders the new value.
        updateQuery(query);
        refreshHeader();
    }
}
