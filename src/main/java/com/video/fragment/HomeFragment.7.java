package com.video.fragment;

import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.RecentHotRules;
import android.AdStateManager;
import android.WebEmbedHelper;
import android.SearchRankJson;
import android.PositionCalculator;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.video.adapter.HomeFeedAdapter;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseFragment;
import com.video.bean.BannerBean;
import com.video.bean.FilmHomeCategoriesBean;
import com.video.bean.SearchRankBean;
import com.video.db.AppDatabase;
import com.video.main.fragment.Fm_Home;
import com.video.main.mine.setting.activity.Activity_Player_Settings;
import com.video.utils.banner.CustomizedBanner;
import java.util.Collections;
import java.util.List;

/**
 * Home tab fragment that builds the rank feed, the banner and the hot tag strip. Its state is kept
 * in public fields that other code reads and writes.
 */
public class HomeFragment extends BaseFragment {

    /**
     * When false, applyPlayerSettings clears the tag strip instead of refreshing categories.
     */
    public boolean isActive = true;

    /**
     * reapplyTopOffset does nothing until this is true.
     */
    public boolean isInitialized = false;

    /**
     * When true, the category refresh runs on AppDatabase.DB_EXECUTOR. When false, it runs on the
     * calling thread.
     */
    public boolean autoRefreshEnabled = true;

    /** 顶部偏移，用于计算列表顶部 padding。 */
    public int topOffset = 0;

    /**
     * Chooses the feed shape in appendFeedItems: 3 gives one film strip, 2 gives rank chunks of
     * three, and any other value gives rows of two.
     */
    public int layoutMode = 1;

    /**
     * Row of rankList that RecentHotRules reads the recent-hot layout, column count and visibility
     * from.
     */
    public int homeRowIndex;

    /** 排行项数量。 */
    public int itemCount = 0;

    /** 分类数据。 */
    public List categories;

    /**
     * Reset to null whenever categories is replaced, so nothing derived from the old list stays.
     */
    public List cachedCategoryAll = null;

    /**
     * Cleared by scheduleRefresh before the tag strip is rebuilt.
     */
    public String currentTagKey;

    /** 首页 Banner。 */
    public CustomizedBanner bottomBanner;

    public List rankList;

    public List pendingItems;

    public View headerView;

    public RecyclerView recyclerView;

    public View rootView;

    /**
     * Passed into the feed header. loadSearchRank2 always sets it to false.
     */
    public boolean hasMore;

    /**
     * When its padding handling or web view takes over, setTopOffset and scheduleRefresh skip
     * their own list work.
     */
    public final WebEmbedHelper presenter = new WebEmbedHelper(this);

    /**
     * 判断列表是否已滚动到底部附近。
     */
    public boolean isNearBottom(int threshold) {
        // Gives false while there is no list to measure.
        if (JniBridge.jo(recyclerView, -1353298485, 1836359121, 935027399) == null) {
            return false;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count;
        if (JniBridge.jo(adapter, 1032564890, -210530803, 996248650) != null) {
            count = adapter.getItemCount();
        } else {
            count = 0;
        }
        // The exact check needs items and a LinearLayoutManager. Otherwise the scroll-based check
        // decides.
        if (count > 0 && JniBridge.ji(JniBridge.i(layoutManager, LinearLayoutManager.class) ? 1 : 0, 1452415888,
                -211026442, 1348490427) != 0) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            int lastPosition = count - 1;
            int lastVisible = manager.findLastVisibleItemPosition();
            // RecyclerView.NO_POSITION (-1) means no child is laid out, so the list cannot be near
            // its bottom.
            if (JniBridge.jeq(lastVisible, -1, 582602255, 307999644, -981741746)) {
                return false;
            }
            if (!JniBridge.jge(lastVisible, lastPosition, -1447455851, 1770236293, 899909837)) {
                return false;
            }
            // Can be null while the last item is not attached, even after the position check.
            View lastView = manager.findViewByPosition(lastPosition);
            if (JniBridge.jo(lastView, -1847534317, -431571527, -2109746569) == null) {
                return false;
            }
            // The inner bottom edge: a height of 1000 with 40 bottom padding gives 960. The last
            // item's decorated bottom is measured against that edge, not the raw height.
            int visibleBottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            return !JniBridge.jgt(JniBridge.g(layoutManager.getDecoratedBottom(lastView), visibleBottom), threshold,
                    1146797416, -740345098, 1646015811);
        }
        return isNearBottomByScroll(threshold);
    }

    /**
     * 初始化完成后重新应用顶部偏移。
     */
    public final void reapplyTopOffset() {
        if (JniBridge.ji(isInitialized ? 1 : 0, 1141091185, 656172833, -1769570675) != 0) {
            // The home container's inset wins over the stored topOffset. A value of zero or less
            // is skipped, so the presenter is never asked to pad for it.
            Fm_Home home = getHomeFragment2();
            int offset;
            if (JniBridge.jo(home, 1642387525, -795312409, 1155863679) != null) {
                offset = home.getTopInset();
            } else {
                offset = topOffset;
            }
            if (offset > 0) {
                setTopOffset(offset);
            }
        }
    }

    /**
     * 处理 Banner 点击事件，按跳转类型分发。
     */
    public final void onBannerClick(CustomizedBanner banner, Object data, int position) {
        // data must be a BannerBean.DataBean, otherwise the cast throws. A null or empty jump type
        // is ignored, because TextUtils.isEmpty treats null as empty.
        if (JniBridge.jo(data, -971910614, 1656053252, 1362968307) != null) {
            BannerBean.DataBean item = (BannerBean.DataBean) data;
            String jumpType = item.getJump_type();
            if (JniBridge.ji(TextUtils.isEmpty(jumpType) ? 1 : 0, -1443047455, 1371880618, 228612502) == 0) {
                handleBannerClick(jumpType, item);
            }
        }
    }

    /**
     * 构造 Banner 图片加载监听器。
     */
    public final RequestListener createImageListener(BannerBean.DataBean bean) {
        return new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning true tells Glide the failure is handled, so the target's own failure
                // callback is not run. The banner is still opened for the item.
                HomeFragment.openBanner(HomeFragment.this, bean);
                return true;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // JniBridge 返回 0 时才走正常逻辑
                int state = JniBridge.x1(246809721);
                // Any nonzero state goes to one of the fail helpers and returns false, without
                // handling the resource.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                NonInstantiable.fail();
                                return false;
                            }
                            UnsupportedHelper.fail();
                            return false;
                        }
                        StateTwoHandler.fail();
                        return false;
                    }
                    RuntimeThrower.fail();
                    return false;
                }
                // handleResource always returns false, so Glide still delivers the drawable to the
                // target. resource must be a Drawable, or the cast throws.
                return handleResource((Drawable) resource, model, target, dataSource, isFirstResource);
            }

            public boolean handleResource(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };
    }

    /**
     * 检查 Banner 或热门标签条是否可见。
     */
    public final boolean hasBannerViews() {
        // A nonzero state goes to a fail helper and reports no visible banner views.
        int state = JniBridge.x2(113913797);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.fail();
                    } else {
                        UnsupportedHelper.fail();
                    }
                } else {
                    StateTwoHandler.fail();
                }
            } else {
                RuntimeThrower.fail();
            }
            return false;
        }
        if (JniBridge.jo(rootView, -1542216186, -1682395914, -902645715) == null) {
            return false;
        }
        // True if either the banner container or the hot tag strip is visible. A null rootView
        // gives false above.
        return JniBridge.ji(isViewVisible(rootView.findViewById(com.video.R.id.home_banner_outer)) ? 1 : 0, 481148676,
                -344496800, 37972153) != 0
                || JniBridge.ji(isViewVisible(rootView.findViewById(com.video.R.id.rv_home_tag_hot_strip)) ? 1 : 0,
                1297273041, -1117286093, 95220543) != 0;
    }

    /**
     * 读取播放设置并刷新热门标签条。
     */
    public final void applyPlayerSettings() {
        int state = JniBridge.x1(-161823203);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.fail();
                        return;
                    }
                    UnsupportedHelper.fail();
                    return;
                }
                StateTwoHandler.fail();
                return;
            }
            RuntimeThrower.fail();
            return;
        }
        RecyclerView tagStrip = JniBridge.jo(rootView, -2009537106, 1252038360, 922861995) != null
                ? (RecyclerView) rootView.findViewById(com.video.R.id.rv_home_tag_hot_strip) : null;
        Activity activity = getActivity();
        // Without the strip view or a host activity there is nothing to refresh.
        if (JniBridge.jo(tagStrip, 868634686, 720052064, -323682941) == null
                || JniBridge.jo(activity, 961162828, -1900835354, 1113592183) == null) return;

        // An inactive fragment or an invalid tab resets the strip rather than showing stale
        // categories.
        if (JniBridge.ji(isActive ? 1 : 0, -298492798, 446878967, 17709736) == 0
                || JniBridge.ji(isTabInvalid() ? 1 : 0, 825653959, 412064758, -601861140) != 0) {
            resetTagStrip();
            return;
        }

        // Read once on the calling thread. Both refresh paths use this captured value.
        boolean playbackFlag = Activity_Player_Settings.isPlaybackFlagOn(activity);
        Runnable refreshUi = () -> refreshCategories(playbackFlag);
        // refreshUi is only used on the synchronous path below.
        if (JniBridge.ji(autoRefreshEnabled ? 1 : 0, 1419117840, -286673807, 1340474300) != 0) {
            AppDatabase.DB_EXECUTOR.execute(() -> refreshOnUi(activity, playbackFlag));
        } else {
            refreshUi.run();
        }
    }

    /**
     * 设置顶部内容偏移。
     */
    public void setTopOffset(int offsetDp) {
        int state = JniBridge.x1(-553331621);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.fail();
                        return;
                    }
                    UnsupportedHelper.fail();
                    return;
                }
                StateTwoHandler.fail();
                return;
            }
            RuntimeThrower.fail();
            return;
        }
        // When the presenter applies the padding itself, only the header anchor is updated and
        // topOffset is left unchanged.
        if (JniBridge.ji(presenter.applyTopPadding(offsetDp) ? 1 : 0, -141652399, 57413701, 24849609) != 0) {
            updateHeaderAnchor();
            return;
        }
        // Offsets of zero or less are never stored.
        if (JniBridge.jo(recyclerView, 123289449, 2121145221, -1934715343) == null || offsetDp <= 0) return;
        this.topOffset = offsetDp;
        int targetPadding = getAdjustedOffset(offsetDp);
        // If the padding is already correct, setPadding and its relayout are skipped. The anchor
        // is still updated.
        if (JniBridge.jeq(recyclerView.getPaddingTop(), targetPadding, -1602039401, -1794504050, -1072600636)) {
            updateHeaderAnchor();
            return;
        }
        // Read before the padding changes, because new top padding can shift the reported scroll
        // offset.
        int isAtTop = JniBridge.ji(recyclerView.computeVerticalScrollOffset(), -2030785866, -737481359,
                -1486359270) != 0 ? 0 : 1;
        recyclerView.setPadding(recyclerView.getPaddingLeft(), targetPadding,
                recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        // A list that was at the top is pinned back to item 0, so the first row is not left under
        // or away from the new padding.
        if (JniBridge.ji(isAtTop, 72224496, -2074684678, 1971416791) != 0) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (JniBridge.ji(JniBridge.i(lm, LinearLayoutManager.class) ? 1 : 0, 1012321338, -496688862,
                    732585925) != 0) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(0, 0);
            }
        }
        updateHeaderAnchor();
        // Tabs are only refreshed when the padding really changed.
        refreshTabs();
    }

    /**
     * Rebuilds the recent-hot section from the current row of rankList. The feed is refreshed only
     * if the row shows that section.
     */
    public final void loadSearchRank2() {
        // Must run first so rankList and homeRowIndex are current before RecentHotRules reads
        // them.
        refreshRankState();
        if (JniBridge.ji(RecentHotRules.showsRecentHotAt(rankList, homeRowIndex) ? 1 : 0, -1544083340, -1758774349,
                -1052401382) == 0) return;
        try {
            // Layout and column count come from the same row, so appendFeedItems chunks with
            // matching values.
            layoutMode = RecentHotRules.recentHotLayoutAt(rankList, homeRowIndex);
            itemCount = RecentHotRules.columnCountAt(rankList, homeRowIndex);
            String json = SearchRankJson.forCount(itemCount);
            SearchRankBean bean = new Gson().fromJson(json, SearchRankBean.class);
            pendingItems = JniBridge.jo(bean, -504368176, -150642485, -478993978) != null ? bean.getData() : null;
            hasMore = false;
            refreshFeed(false, false);
        } catch (Exception e) {
            StringEncrypt.r(new int[]{1543, 48964, 29809, 9086, 57918, 45607, 19605, 1119, 52863, 43315, 28613, 9613},
                    1426161718);
            StringEncrypt.r(new int[]{1574, 48965, 29813, 9071, 57898, 45616, 19607, 1117, 52860, 43298, 28643, 9622,
                    37841, 53589, 1022, 23793, 38557, 56963, 22663, 40117, 54643, 648, 16721, 38765, 11720}, 1426161718);
        }
    }

    /**
     * Parses the bundled category JSON and refreshes the feed. On a parse failure the feed and
     * categories are left untouched.
     */
    public final void loadCategories() {
        try {
            String json = StringEncrypt.r(new int[]{1588, 48905, 29823, 9082, 57868, 45616, 19603, 1111, 52832,
                    43327, 28622, 9610, 37767, 53560, 972, 23806, 38615, 57004, 22658, 40188, 54572, 750, 16658, 38709,
                    11659, 58983, 43373, 18448, 3342, 49674, 45775, 28902, 10008, 65119, 47085, 31157, 48101, 64839,
                    13081, 24636, 41147, 63142, 3817, 18598, 34830, 60398, 9718, 25362, 20911, 8024, 50693, 40760,
                    22572, 6636, 39544, 21959, 4124, 49502, 36773, 21899, 28640, 43453, 59963, 2582, 17610, 32982,
                    63197, 16012, 26080, 47881, 63950, 15118, 32214, 13382, 61731, 42555, 27861, 13561, 52049, 35558,
                    19244, 11275, 59343, 44641, 5969, 23768, 39783, 55877, 6868, 25835, 56567, 5747, 16776, 34680,
                    52724, 60215, 43508, 27512, 13469, 52895, 34532, 29074, 13344, 64956, 47622, 31068, 14439, 34106,
                    15924, 29169, 41025, 58488, 10943, 19294, 34914, 53018, 5585, 28481, 41447, 4884, 54698, 39654,
                    22741, 6387, 56976, 42741, 8015, 53397, 33722, 19959, 2822, 43017, 59215, 12012, 30543, 32871,
                    49419, 12831, 32020, 47139, 63927, 14192, 32157, 17584, 61785, 45746, 25336, 11460, 59549, 35207,
                    17935, 3346, 54255, 41370, 25121, 21873, 39980, 55709, 7898, 22474, 40034, 58234, 21103, 37668,
                    50638, 3852, 22069, 28643, 9319, 60630, 45779, 17133, 15589, 62764, 49058, 30993, 16328, 62950,
                    49931, 591, 45949, 60476, 9872, 28323, 35081, 52232, 1296, 21060, 37182, 57493, 56596, 38543, 22794,
                    6272, 56491, 37518, 25424, 8325, 38869, 19813, 2035, 51602, 59487, 10974, 25302, 45140, 61612, 2009,
                    32341, 46891, 63581, 15351, 31268, 45986, 51, 53209, 30325, 12011, 59394, 43341, 19067, 1449, 50051,
                    37243, 24454, 9684, 40177, 55445, 6882, 23083, 38032, 53436, 8549, 28598, 54716, 2967, 18713, 35467,
                    11636, 58526, 41251, 30297, 16213, 50277, 47912, 31376, 15316, 64791, 46889, 32382, 18136, 36001,
                    13507, 27216, 43769, 60399, 3459, 18337, 37319, 55177, 7210, 39904, 23070, 6238, 50380, 40306,
                    22094, 8452, 58368, 44531, 2973, 51641, 34877, 13660, 28309, 42632, 61682, 13320, 31256, 47947,
                    63934, 16324, 26096, 49042, 61788, 49334, 33454, 19024, 59579, 43063, 28500, 5731, 53098, 33113,
                    21368, 4749, 56144, 55391, 6305, 24314, 34552, 53502, 4423, 25469, 44529, 60415, 18847, 34705,
                    52918, 62546, 41141, 25212, 12947, 64779, 47165, 31017, 14238, 64863, 42005, 29144, 12849, 34170,
                    52358, 30549, 44553, 59346, 11325, 21328, 33172, 50127, 5509, 24383, 42730, 7724, 54406, 39951,
                    17069, 4652, 54215, 42384, 28585, 51561, 36735, 17599, 29518, 45654, 57709, 15367, 29970, 48798,
                    63824, 16227, 30203, 41531, 57716, 12305, 35968, 17930, 3816, 43055, 27834, 9685, 54229, 37370,
                    18410, 7516, 54885, 39321, 6308, 23231, 37467, 49964, 72, 22513, 44589, 59187, 10302, 35706, 51792,
                    860, 45309, 28699, 9954, 64960, 47177, 31230, 15344, 62917, 46052, 24885, 12099, 63100, 52412, 2207,
                    19110, 59991, 9571, 24778, 37263, 56960, 1361, 23572, 39224, 55932, 55959, 38011, 24397, 1754,
                    53107, 38349, 27535, 10640, 60312, 19598, 1272, 52827, 63112, 15523, 25728, 47972, 64054, 15160,
                    32220, 47020, 65026, 10032, 27742, 19208, 2622, 51678, 38005, 11706, 58948, 37338, 22503, 7664,
                    55843, 39312, 22746, 25603, 40596, 55021, 243, 17309, 36310, 60243, 10740, 26768, 46376, 3677,
                    16726, 28911, 13088, 64210, 47980, 30860, 16131, 50610, 48976, 28695, 8979, 58092, 43768, 2160,
                    18637, 36559, 54620, 28560, 41376, 54032, 7671, 23495, 39004, 55029, 7853, 42122, 20567, 4545,
                    49735, 36327, 18536, 10579, 58965, 44395, 29807, 49614, 33451, 12885, 31957, 42856, 65142, 14305,
                    32140, 33599, 61946, 13039, 25791, 44241, 63120, 52956, 34684, 19593, 4908, 41727, 25495, 5167,
                    57148, 34328, 24434, 5356, 56521, 58023, 4478, 19471, 34067, 53202, 10715, 28490, 42480, 62022,
                    13000, 32902, 15547, 63219, 48663, 31140, 15321, 62815, 33736, 16742, 12303, 60696, 42561, 27062,
                    18478, 35805, 49687, 4896, 20562, 59387, 7669, 22422, 38928, 55344, 6799, 21166, 24820, 8387, 55060,
                    36104, 18356, 2412, 60321, 43522, 25444, 12330, 65192, 17921, 32080, 47302, 63867, 14910, 30015,
                    45984, 49483, 3738, 30000, 44099, 59626, 10900, 35468, 17456, 4073, 53550, 40865, 9545, 56202,
                    39210, 23095, 7304, 54488, 40504, 9776, 28649, 37964, 52016, 2517, 19208, 44088, 59278, 11847,
                    30645, 48282, 1222, 47721, 31044, 15255, 64829, 46985, 16694, 2039, 52374, 43747, 27275, 10388,
                    37965, 52534, 1748, 20777, 37791, 56716, 23086, 39262, 55485, 1335, 24284, 38770, 8239, 58191,
                    43585, 19447, 2340, 53127, 46380, 28486, 8405, 61629, 45730, 31487, 47159, 63579, 16251, 26092,
                    49081, 61871, 865, 16960, 35788, 59506, 9846, 28219, 21761, 62, 49535, 37780, 23826, 58396, 39371,
                    22052, 7910, 50318, 37092, 21178, 25189, 44527, 55087, 2521, 18334, 36251, 62517, 8493, 25188,
                    46298, 64601, 18176, 32319, 14147, 64532, 41921, 29430, 13065, 50354, 36672, 30424, 12006, 58508,
                    44402, 4750, 16835, 33589, 54695, 8139, 39414, 57210, 5253, 17022, 33530, 53355, 60459, 42253,
                    28184, 2559, 51299, 34249, 29293, 12682, 57382, 48290, 30388, 16187, 63610, 15353, 30203, 41761,
                    57806, 14243, 20058, 34453, 51379, 10257, 27387, 41504, 4954, 53257, 34792, 23973, 5978, 55547,
                    23366, 6884, 54054, 32845, 16731, 5666, 44372, 59600, 10686, 19274, 34182, 52309, 12634, 32506,
                    42720, 64622, 14544, 31232, 15232, 62968}, 1426161718);
            FilmHomeCategoriesBean bean = new Gson().fromJson(json, FilmHomeCategoriesBean.class);
            List<FilmHomeCategoriesBean.CategoryBean> list = JniBridge.jo(bean, 611626867, -1993245695, 1490837935) != null
                    ? bean.getCategories() : null;
            // After a successful parse, categories is never null. A missing or empty list becomes
            // the shared immutable Collections.EMPTY_LIST, so callers must not add to it.
            categories = (JniBridge.jo(list, 259935668, 1168108951, -1082649858) == null
                    || JniBridge.ji(list.isEmpty() ? 1 : 0, -1565178442, 587311615, 1949130388) != 0)
                    ? Collections.EMPTY_LIST : list;
            cachedCategoryAll = null;
            refreshFeed(false, false);
        } catch (Exception e) {
            StringEncrypt.r(new int[]{1543, 48964, 29809, 9086, 57918, 45607, 19605, 1119, 52863, 43315, 28613, 9613},
                    1426161718);
            StringEncrypt.r(new int[]{1574, 48965, 29813, 9071, 57918, 45628, 19590, 1099, 52838, 43270, 28618, 9630,
                    37824, 53569, 1014, 23793, 38544, 56994, 22665, 40108, 54655, 681, 16707, 38734, 11712, 58983,
                    43372, 18466, 3331, 49668, 45704, 28824, 10075, 65033, 47008}, 1426161718);
        }
    }

    /**
     * 将多行排行数据拆分渲染，按 feed 策略生成 FeedItem 列表。
     */
    public final void appendFeedItems(List items) {
        int state = JniBridge.x2(615005584);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.fail();
                        return;
                    }
                    UnsupportedHelper.fail();
                    return;
                }
                StateTwoHandler.fail();
                return;
            }
            RuntimeThrower.fail();
            return;
        }
        if (JniBridge.ji(hasContentToShow() ? 1 : 0, -910099568, -518034835, -582606048) == 0) return;
        // The shown count is capped by both itemCount and pendingItems: 8 and 5 give 5.
        int limit = Math.min(itemCount, pendingItems.size());
        if (limit <= 0) return;
        // The header is added only when limit is positive, so an empty section produces no items
        // at all.
        items.add(HomeFeedAdapter.FeedItem.ofHeader(hasMore, RecentHotRules.recentHotTitle(getCurrentItem())));

        int mode = layoutMode;
        if (JniBridge.jeq(mode, 3, 1259300811, 1028630555, -2082898675)) {
            // Every chunk is a subList view backed by pendingItems. Structurally changing
            // pendingItems later invalidates these views.
            items.add(HomeFeedAdapter.FeedItem.ofFilmStrip(pendingItems.subList(0, limit), mode));
        } else if (JniBridge.jeq(mode, 2, -1784593264, 1214348188, 676957649)) {
            // Chunks start every three positions and end at limit. With limit 5 they start at 0
            // and 3.
            for (int i = 0; !JniBridge.jge(i, limit, 126278538, 962956700, -881138485); i += 3) {
                int end = Math.min(JniBridge.f(i, 3), limit);
                items.add(HomeFeedAdapter.FeedItem.ofRankList(pendingItems.subList(i, end), mode));
            }
        } else {
            // Rows of at most two: limit 5 gives [0,2), [2,4) and [4,5), so the last row may hold
            // a single item.
            int step = 2;
            for (int i = 0; !JniBridge.jge(i, limit, -1033063027, 1643401757, 1442927949); i += step) {
                int end = Math.min(i + step, limit);
                items.add(HomeFeedAdapter.FeedItem.ofFilmRow(pendingItems.subList(i, end), mode));
            }
        }
    }

    /**
     * 计算单元高度。
     */
    public float computeItemHeight() {
        return PositionCalculator.calculate(presenter.canShowWeb(), getCurrentItem(), recyclerView, getStripHeight());
    }

    /**
     * 刷新 feed。
     */
    public final void refreshAll() {
        refreshFeed(true, true);
    }

    public void scheduleRefresh()
    {
        // Only runs while the fragment is attached and the web content is not shown.
        if (JniBridge.ji(isAdded() ? 1 : 0, -506549837, 1782691743, 2115415281) != 0
                && JniBridge.ji(presenter.canShowWeb() ? 1 : 0, 173042318, 753035418, -752111415) == 0) {
            currentTagKey = null;
            View tv = getView();
            if (JniBridge.jo(tv, -1285484531, 1625233791, 640138159) != null) {
                // Posted to the view, so applyPlayerSettings runs later on the UI thread, not
                // inside the caller's frame.
                tv.post(() -> applyPlayerSettings());
            }
        }
    }

    public boolean hasPendingLoad()
    {
        return presenter.goBackIfPossible();
    }

    public void applyBackgroundColor(int color)
    {
        View tv = getView();
        if (JniBridge.jo(tv, 1853918436, -1314048501, 716441650) != null) {
            tv.setBackgroundColor(color);
        }
        // Runs even when the view is gone, so the wave colour follows the new background.
        updateRefreshWaveColor();
    }

    public void hideBanner2()
    {
        if (JniBridge.jo(bottomBanner, -1812362518, 1478378589, 1048476778) != null) {
            bottomBanner.setFragmentVisible(false);
        }
    }

    public final void handleDeepLink(boolean enabled, String path)
    {
        // Nothing happens until the fragment is ready to show.
        if (JniBridge.ji(isReadyToShow() ? 1 : 0, -1925295136, -1744792461, -525896370) == 0) {
            return;
        }
        if (JniBridge.ji(enabled ? 1 : 0, -1412004721, 2082342274, 575747024) != 0) {
            String h = AdStateManager.getCachedPath(path);
            // A null or empty cached path is skipped, because TextUtils.isEmpty treats null as
            // empty.
            if (JniBridge.ji(TextUtils.isEmpty(h) ? 1 : 0, 2083365872, -1445749897, 543656538) == 0) {
                applyBannerJson(h);
            }
        }
    }

}
