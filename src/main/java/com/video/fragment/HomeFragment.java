package com.video.fragment;

import android.UnsupportedHelper;
import android.HeaderLayoutHelper;
import android.HomeBannerAdapter;
import android.RuntimeThrower;
import android.GlideImageUtils;
import android.content.Context;
import android.content.Intent;
import android.ChipIconLoader;
import android.SearchRankResponse;
import android.ItemDescriber;
import android.PlaybackLauncher;
import android.RecentHotRules;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.AdStateManager;
import android.BlurBackgroundCache;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.WebEmbedHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.Gson;
import com.video.activity.Activity_CategoryMore;
import com.video.activity.Activity_FeaturedSlice;
import com.video.activity.Activity_Library;
import com.video.adapter.HomeFeedAdapter;
import com.video.adapter.ViewHeaderAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseFragment;
import com.video.bean.AhailoveBean;
import com.video.bean.BannerBean;
import com.video.bean.FilmBean;
import com.video.bean.FilmHomeCategoriesBean;
import com.video.bean.SearchRankBean;
import com.video.helper.SearchHelper;
import com.video.main.fragment.Fm_Home;
import com.video.utils.banner.CustomizedBanner;
import com.video.view.PullDownRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends BaseFragment {
    public static final int[] MINE_TILE_COLORS;
    public static final int[] HOME_TONE_COLORS;

    static {
        // Slots 0 to 5 are fixed, but the array length and the last two slots come from
        // ConstEncrypt.a. The length must cover both computed indices, or class initialisation
        // throws ArrayIndexOutOfBoundsException.
        int[] mineColors = new int[ConstEncrypt.a(-1563810628, 1465095785)];
        mineColors[0] = com.video.R.color.mine2_tile_blue;
        mineColors[1] = com.video.R.color.mine2_tile_pink;
        mineColors[2] = com.video.R.color.mine2_tile_mint;
        mineColors[3] = com.video.R.color.mine2_tile_violet;
        mineColors[4] = com.video.R.color.mine2_tile_orange;
        mineColors[5] = com.video.R.color.mine2_tile_teal;
        mineColors[ConstEncrypt.a(814220032, -988696101)] = com.video.R.color.mine2_tile_gold;
        mineColors[ConstEncrypt.a(2047332871, -1885445923)] = com.video.R.color.mine2_tile_slate;
        MINE_TILE_COLORS = mineColors;
        // Filled the same way as the tile colors. The length from ConstEncrypt.a must cover both
        // computed indices below.
        int[] toneColors = new int[ConstEncrypt.a(-2017590067, 1915205144)];
        toneColors[0] = com.video.R.color.home3_tone_blue;
        toneColors[1] = com.video.R.color.home3_tone_pink;
        toneColors[2] = com.video.R.color.home3_tone_mint;
        toneColors[3] = com.video.R.color.home3_tone_violet;
        toneColors[4] = com.video.R.color.home3_tone_orange;
        toneColors[5] = com.video.R.color.home3_tone_teal;
        toneColors[ConstEncrypt.a(-1090855795, 1264807510)] = com.video.R.color.home3_tone_gold;
        toneColors[ConstEncrypt.a(1183022653, -1290089241)] = com.video.R.color.home3_tone_slate;
        HOME_TONE_COLORS = toneColors;
    }

    /**
     * This returns the shared static array itself, so a caller that writes into it changes the
     * colors for every other user.
     */
    public static int[] getMineTileColors() {
        return MINE_TILE_COLORS;
    }

    public static int[] getHomeToneColors() {
        return HOME_TONE_COLORS;
    }

    public boolean compact;
    public int pageNumber = 1;
    public int itemCount;
    public int columnIndex;
    public boolean autoScrollEnabled;
    public int currentIndex;

    public String lastQuery;

    public String lastCategoriesJson;

    public boolean isActive = true;

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread, whichever thread
     * posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean fallbackShown = false;

    public boolean autoRefreshEnabled = true;
    public Fm_Home parentHome;
    public List cachedList;
    public int layoutMode = 1;

    public boolean dataReady = true;

    public HomeBannerAdapter bannerAdapter;
    public List categories;
    public String lastBannerJson;

    public boolean canLoadMore = true;
    public boolean isRequesting = false;

    public String currentKey;
    public String currentTagKey;
    public String pendingJson;

    public final HeaderLayoutHelper.HeaderState headerState = new HeaderLayoutHelper.HeaderState();
    public View bannerView;
    public CustomizedBanner banner;
    public boolean hasHeader;
    public HomeFeedAdapter feedAdapter;
    public boolean bannerUpdated = false;
    public int retryCount = 0;

    public View loadingView;

    public RecyclerView recyclerView;
    public PullDownRefreshLayout refreshLayout;
    public com.chad.library.adapter4.qx adapterWrapper;
    public boolean hasMore;

    public BaseQuickAdapter adapter;
    public int columnCount;
    public View rootView;
    public boolean hasLoaded;
    public boolean headerAttached;
    public boolean isPaused;
    public ViewHeaderAdapter headerAdapter;
    public View cardView;
    public View contentView;
    public View footerView;
    public List rankList;
    public List bannerItems;
    public List pendingItems;

    public final WebEmbedHelper presenter = new WebEmbedHelper(this);

    public final HomeFeedAdapter.FeedListener feedListener = new HomeFeedAdapter.FeedListener() {
        @Override
        public void onFilmClick(FilmBean.DataBean item, boolean isFilm) {
            // A non-zero state from the native bridge aborts the call.
            int state = JniBridge.x2(-1896417082);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            NonInstantiable.raise();
                            return;
                        }
                        UnsupportedHelper.raise();
                        return;
                    }
                    StateTwoHandler.handle();
                    return;
                }
                RuntimeThrower.raise();
                return;
            }
            // The toast is shown only when the ji check on the tryOpenPlayback result yields 0.
            // Any other result returns without a message.
            String cover = ItemDescriber.coverOf(item, isFilm);
            if (JniBridge.ji(SearchHelper.tryOpenPlayback(getActivity(), item.getRule_id(), item.getVod_id(),
                    item.getVod_name(), cover, item.getVod_remarks()) ? 1 : 0, -330025195, -1454641157, -1333368269) != 0) {
                return;
            }
            showMessage(item.getVod_name());
        }

        @Override
        public void onRankClick(SearchRankBean.SearchRankItem item) {
            HomeFragment.accessOpenSearchFromRank(HomeFragment.this, item);
        }

        @Override
        public void onScheduleClick(FilmHomeCategoriesBean.FilmScheduleItem item) {
            int state = JniBridge.x2(649326690);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            NonInstantiable.raise();
                            return;
                        }
                        UnsupportedHelper.raise();
                        return;
                    }
                    StateTwoHandler.handle();
                    return;
                }
                RuntimeThrower.raise();
                return;
            }
            // Items that fail the title check are dropped silently, with no playback and no
            // message.
            if (JniBridge.ji(TextUtils.isEmpty(item.getTitle()) ? 1 : 0, -2111574265, -1818021304, -468095086) == 0) {
                // When the cover check fails, a StringEncrypt default replaces the cover rather
                // than passing the item's own value.
                String img = JniBridge.ji(TextUtils.isEmpty(item.getCover()) ? 1 : 0, -1337755580, -1263626858,
                        -244031729) == 0 ? item.getCover() : StringEncrypt.r(new int[]{}, 1191817130);
                if (JniBridge.ji(SearchHelper.tryOpenPlayback(getActivity(), item.getRule_id(), item.getVod_id(),
                        item.getTitle(), img, item.getEpisodeStatus()) ? 1 : 0, -358322050, 371329046, 153078453) == 0) {
                    showMessage(item.getTitle());
                }
            }
        }

        @Override
        public void onMoreClick() {
            HomeFragment.accessOpenSearchRankAll(HomeFragment.this);
        }

        @Override
        public void onCategoryMore(FilmHomeCategoriesBean.CategoryBean item) {
            // Nothing is started unless the activity check passes, so a detached fragment never
            // builds the intent.
            if (JniBridge.jo(getActivity(), 1765523260, -158918571, 1780815284) == null) {
                return;
            }
            String cover = GlideImageUtils.resolveCoverImage(item);
            Intent intent = new Intent(getActivity(), Activity_CategoryMore.class);
            intent.putExtra(StringEncrypt.r(new int[]{10148, 40642, 21984, 758, 50071, 37810, 27918, 9673, 61381, 34999, 20039}, 1191817130), item.getId());
            intent.putExtra(StringEncrypt.r(new int[]{10148, 40642, 21984, 758, 50071, 37810, 27918, 9673, 61381, 34986, 20042, 1029, 45633, 61679}, 1191817130), item.getTitle());
            intent.putExtra(StringEncrypt.r(new int[]{10158, 40654, 22003, 716, 50052, 37796, 27916, 9685}, 1191817130), item.getImg_type());
            // The region extra is the current section title at click time, not a value stored on
            // the category item.
            intent.putExtra(StringEncrypt.r(new int[]{10163, 40642, 22003}, 1191817130), getRegionOf(HomeFragment.this));
            // The cover extra is added only when the check on the resolved cover passes. The
            // receiving screen must cope with it being absent.
            if (JniBridge.ji(TextUtils.isEmpty(cover) ? 1 : 0, -701654807, 1441833981, 1984203209) == 0) {
                intent.putExtra(StringEncrypt.r(new int[]{10148, 40652, 21986, 758, 50050, 37762, 27925, 9693, 61437}, 1191817130), cover);
            }
            startActivity(intent);
        }

        @Override
        public void bindHint(TextView tv) {
            int state = JniBridge.x(1003431850);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            NonInstantiable.raise();
                            return;
                        }
                        UnsupportedHelper.raise();
                        return;
                    }
                    StateTwoHandler.handle();
                    return;
                }
                RuntimeThrower.raise();
                return;
            }
            tv.setText(StringEncrypt.r(new int[]{19302, 63914, 13152, 23433, 38550}, 1191817130));
        }

        @Override
        public void onStateChanged(boolean isLoading) {
            // isLoading is passed straight through as the pager's input-enabled flag.
            Fm_Home parent = HomeFragment.getParentHome(HomeFragment.this);
            if (JniBridge.jo(parent, 664964734, 666669779, -175657360) != null) {
                parent.setPagerInputEnabled(isLoading);
            }
        }
    };

    public final HomeBannerAdapter.OnEntryClickListener shortcutListener = new HomeBannerAdapter.OnEntryClickListener() {
        @Override
        public void onFeaturedClick() {
            int state = JniBridge.x2(1765570856);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            NonInstantiable.raise();
                            return;
                        }
                        UnsupportedHelper.raise();
                        return;
                    }
                    StateTwoHandler.handle();
                    return;
                }
                RuntimeThrower.raise();
                return;
            }
            if (JniBridge.jo(getActivity(), 939497260, -1298377542, 1895461195) == null) {
                return;
            }
            Activity_FeaturedSlice.start(getActivity());
        }

        @Override
        public void onLibraryClick() {
            if (JniBridge.jo(getActivity(), -1984172905, -1453709667, -713525033) == null) {
                return;
            }
            Activity_Library.start(getActivity());
        }
    };

    public static HomeFragment newInstance(int i) {
        // Any non-zero state ends in one of the raise or handle calls and then returns null.
        // Callers must not assume a fragment comes back.
        int state = JniBridge.x1(-1215664043);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.raise();
                        return null;
                    }
                    UnsupportedHelper.raise();
                    return null;
                }
                StateTwoHandler.handle();
                return null;
            }
            RuntimeThrower.raise();
            return null;
        }
        HomeFragment fm_home_content = new HomeFragment();
        Bundle bundle = new Bundle();
        // The page index travels in the arguments bundle, so it survives fragment re-creation.
        // Readers must use the same StringEncrypt key.
        bundle.putInt(StringEncrypt.r(new int[]{1595, 48962, 29800, 9079, 57885, 45578, 19588, 1111, 52833, 43327, 28639, 9616, 37834, 53612}, 1426161718), i);
        fm_home_content.setArguments(bundle);
        return fm_home_content;
    }

    public static void accessOpenSearchRankAll(HomeFragment fragment) {
        fragment.openSearchRankAll();
    }

    /**
     * Returns null in three cases: a non-zero state, input that fails the emptiness check, or JSON
     * that Gson cannot parse. Callers should treat null as no schedule.
     */
    public static List parseFilmSchedule(String json) {
        int state = JniBridge.x1(-1603565368);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.raise();
                    } else {
                        UnsupportedHelper.raise();
                    }
                } else {
                    StateTwoHandler.handle();
                }
            } else {
                RuntimeThrower.raise();
            }
            return null;
        }
        if (JniBridge.ji(TextUtils.isEmpty(json) ? 1 : 0, -500346013, -426703783, -249174553) != 0) {
            return null;
        }
        // Every parse exception is swallowed here, so malformed JSON gives the same null as empty
        // input.
        try {
            FilmHomeCategoriesBean bean = new Gson().fromJson(json, FilmHomeCategoriesBean.class);
            if (JniBridge.jo(bean, -373913430, 1013456066, 541533877) != null) {
                return bean.getFilmSchedule();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * The number is formatted with Locale.US in the String.format branch, so its digits do not
     * change with the device locale.
     */
    public static String formatRating(SearchRankResponse.RankItem item) {
        Integer number = PlaybackLauncher.numberOf(item);
        if (JniBridge.jo(number, -1558990185, 668218267, 1901999057) != null
                && JniBridge.jge(number, 1, 538900292, 1451742912, -2097114279)) {
            return new StringBuilder().append(StringEncrypt.r(new int[]{1647, 48902, 29756}, 1426161718))
                    .append(!JniBridge.jgt(number.intValue(), ConstEncrypt.a(-460835772, 286361232), 2071690975,
                    -91839169, 1952737597)
                    ? String.format(Locale.US, StringEncrypt.r(new int[]{1642, 48923, 29742, 9087}, 1426161718),
                    number) : Integer.toString(number.intValue())).toString();
        }
        // Items with no number, or one that fails the jge check, get a StringEncrypt default
        // instead of the prefixed text.
        return StringEncrypt.r(new int[0], 1426161718);
    }

    public static HomeBannerAdapter getBannerAdapter(HomeFragment fragment) {
        return fragment.bannerAdapter;
    }

    public static int getColumnCount(HomeFragment fragment) {
        return fragment.columnCount;
    }

    public static void accessRefreshTabs(HomeFragment fragment) {
        fragment.refreshTabs();
    }

    public static void accessApplyCategoriesJson(HomeFragment fragment, String json) {
        fragment.applyCategoriesJson(json);
    }

    /**
     * A non-zero state also yields false, so callers cannot tell a blocked check from a hidden
     * view.
     */
    public static boolean isViewVisible(View view) {
        int state = JniBridge.x2(1377609284);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.raise();
                    } else {
                        UnsupportedHelper.raise();
                    }
                } else {
                    StateTwoHandler.handle();
                }
            } else {
                RuntimeThrower.raise();
            }
            return false;
        }
        return JniBridge.jo(view, 602837590, 49632615, -729647636) != null && JniBridge.ji(view.getVisibility(), 113444715, 544677709, -751981829) == 0;
    }

    public static void accessShowMessage(HomeFragment fragment, String message) {
        fragment.showMessage(message);
    }

    /**
     * A history entry takes precedence over the item's own label.
     */
    public static String chipLabelOf(CategoryItem item) {
        if (JniBridge.jo(item.getHistory(), 1438008620, 495965042, -1113578365) != null) {
            return StringEncrypt.r(new int[]{30882, 51232}, 1426161718);
        }
        if (JniBridge.jo(item.getLabel(), 581822680, -1605257091, 2003165816) != null) {
            return item.getLabel();
        }
        return StringEncrypt.r(new int[0], 1426161718);
    }

    public static void accessParseRankJson(HomeFragment fragment, String json) {
        fragment.parseRankJson(json);
    }

    public static CustomizedBanner getBanner(HomeFragment fragment) {
        return fragment.banner;
    }

    /**
     * Checks run in a fixed order: history first, then the three ConstEncrypt modes, then the
     * item's own icon. A history item never gets a mode icon.
     */
    public static int chipIconOf(CategoryItem item) {
        int state = JniBridge.x1(-1340737303);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.raise();
                        return 0;
                    }
                    UnsupportedHelper.raise();
                    return 0;
                }
                StateTwoHandler.handle();
                return 0;
            }
            RuntimeThrower.raise();
            return 0;
        }
        if (JniBridge.jo(item.getHistory(), 214061025, 1539750762, -1566751146) != null) {
            return com.video.R.drawable.ic_mine2_history_line;
        }
        if (JniBridge.jeq(item.getMode(), ConstEncrypt.a(1995032293, 2089782213), -1749392902, 1895675927, 316566320)) {
            return com.video.R.drawable.ic_integral2_video_line;
        }
        if (JniBridge.jeq(item.getMode(), ConstEncrypt.a(-2095889598, -1988817311), 300118784, 1610822013, -2072383328)) {
            return com.video.R.drawable.ic_set2_tv_line;
        }
        if (JniBridge.jeq(item.getMode(), ConstEncrypt.a(-1992048301, -2094691214), -1148303053, -707741127, -1681440297)) {
            return com.video.R.drawable.ic_set2_together_line;
        }
        return item.getIconRes();
    }

    public static void setBottomMargin(View view, int bottomMargin) {
        int state = JniBridge.x2(1923909596);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        // Only views whose layout params are MarginLayoutParams are changed. Other params are left
        // as they are, with no error.
        if (JniBridge.jo(view, 814845777, 102575459, -1022029585) != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (JniBridge.ji(JniBridge.i(layoutParams, ViewGroup.MarginLayoutParams.class) ? 1 : 0, 1907357057,
                    -822403279, 1254971501) != 0) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                // setLayoutParams requests a new layout, so it is skipped when the margin already
                // matches. This keeps repeated calls from relaying out the view.
                if (!JniBridge.jeq(params.bottomMargin, bottomMargin, 348376511, 269730095, -246825395)) {
                    params.bottomMargin = bottomMargin;
                    view.setLayoutParams(params);
                }
            }
        }
    }

    public static Fm_Home getParentHome(HomeFragment fm_home_content) {
        return fm_home_content.getHomeFragment2();
    }

    public static void accessApplyBannerJson(HomeFragment fragment, String json) {
        fragment.applyBannerJson(json);
    }

    public static void accessOnBannerClick(HomeFragment fragment, BannerBean.DataBean bean) {
        fragment.onBannerClick(bean);
    }

    private void setupRefreshLayout() {
        HomeFragment fragment = this;
        refreshLayout.setOnRefreshListener(layout -> fragment.onPullRefresh(layout));
        Context context = getContext();
        // The offset is computed once, at setup, and captured by the listener. A later change to
        // the top inset is not picked up until this runs again.
        int offset = JniBridge.jo(context, 231659433, -2031350702, 2126211366) != null ? HeaderLayoutHelper.topInset(context)
                : (int) (ConstEncrypt.c(1829780263, -611743238) * refreshLayout.getResources().getDisplayMetrics().density);
        refreshLayout.setOnPullOffsetChangeListener(pullOffset -> fragment.onPullOffsetChanged(offset, pullOffset));
    }

    public static HomeFeedAdapter getFeedAdapter(HomeFragment fragment) {
        return fragment.feedAdapter;
    }

    public static void setPageNumber(HomeFragment fragment, int pageNumber) {
        fragment.pageNumber = pageNumber;
    }

    public static void accessRefreshHeader(HomeFragment fragment) {
        fragment.refreshHeader();
    }

    public static int resolveChipIcon(CategoryItem item) {
        return chipIconOf(item);
    }

    public static boolean accessCanRefresh(HomeFragment fragment) {
        return fragment.canRefresh();
    }

    public static void accessScrollToTop(HomeFragment fragment) {
        fragment.scrollToTop();
    }

    /**
     * A missing name falls back to a StringEncrypt default. Otherwise the trimmed name is followed
     * directly by the formatted rating.
     */
    public static String buildDisplayName(SearchRankResponse.RankItem item) {
        return (JniBridge.jo(item.getName(), -1758690634, 1128254124, 562756295) == null
                ? StringEncrypt.r(new int[0], 1426161718) : item.getName().trim()) + formatRating(item);
    }

    public static boolean accessIsLoadingData(HomeFragment fragment) {
        return fragment.isLoadingData();
    }

    /**
     * Width per item. count <= 0 returns 0 before any division, so a zero count never divides by
     * zero.
     */
    public static int computeItemWidth(RecyclerView view, int count) {
        if (count <= 0) {
            return 0;
        }
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        int width = view.getWidth();
        // Before the first layout pass getWidth() is 0, so the measured width is tried next. After
        // that a value derived from the screen width is used.
        if (width <= 0) {
            width = view.getMeasuredWidth();
        }
        // Start and end padding are subtracted from whichever width was chosen. Padding wider than
        // the view yields a value <= 0, which returns 0 below.
        int available = (width <= 0
                ? JniBridge.g(displayMetrics.widthPixels,
                Math.round(ConstEncrypt.c(-635496451, 1850123552) * displayMetrics.density)) : width)
                - view.getPaddingStart() - view.getPaddingEnd();
        if (available <= 0) {
            return 0;
        }
        // Below this threshold the width is split evenly using integer division, e.g. 1000 px over
        // 3 items gives 333 each, with 1 px left over.
        if (!JniBridge.jgt(count, 5, 1900172271, 1372630917, -720679241)) {
            return available / count;
        }
        // Past the threshold, width is divided by a constant from ConstEncrypt.c instead of by
        // count, so item width no longer shrinks as more items arrive.
        return Math.round(available / ConstEncrypt.c(741282556, -1727619039));
    }

    /**
     * Null or empty lists and null days are skipped. This returns true at the first day whose item
     * list is non-empty. Elements must be FilmScheduleDay, or the cast throws ClassCastException.
     */
    public static boolean hasScheduleItems(List schedules) {
        if (JniBridge.jo(schedules, 1429989106, 1003725817, -1687029802) != null
                && JniBridge.ji(schedules.isEmpty() ? 1 : 0, 1513909443, 582479396, -1928187846) == 0) {
            Iterator iterator = schedules.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -696023740, 486462750, 1071964807) != 0) {
                FilmHomeCategoriesBean.FilmScheduleDay day = (FilmHomeCategoriesBean.FilmScheduleDay) iterator.next();
                if (JniBridge.jo(day, 2143222097, -726245387, 1586566265) != null
                        && JniBridge.jo(day.getItems(), -1561186903, 1221641413, 532372401) != null
                        && JniBridge.ji(day.getItems().isEmpty() ? 1 : 0, 180189963, -1198645636, 1202378666) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void accessOpenSearchFromRank(HomeFragment fragment, SearchRankBean.SearchRankItem item) {
        fragment.openSearchFromRank(item);
    }

    public static int getPageNumber(HomeFragment fragment) {
        return fragment.pageNumber;
    }

    public static String getRegionOf(HomeFragment fragment) {
        return fragment.currentSectionTitle();
    }

    /**
     * The loop starts at index 1, so list element 0 never becomes a chip. It also stops once
     * result reaches the ConstEncrypt.a cap, even if more source items remain.
     */
    public static List buildChips(List list) {
        List result = new ArrayList<>();
        if (JniBridge.jo(list, -744817729, -2056002683, -1552897305) != null) {
            for (int i = 1; !JniBridge.jge(i, list.size(), 15259629, -1387888696, 1480006392)
                    && !JniBridge.jge(result.size(), ConstEncrypt.a(794311996, -624848921), 457458512, 784094953,
                    -1067341980); i++) {
                // Elements must be AhailoveBean.ListBean, or the cast throws ClassCastException.
                AhailoveBean.ListBean item = (AhailoveBean.ListBean) list.get(i);
                int chipMode = RecentHotRules.chipModeOf(item);
                // Only items whose chip mode passes the ji check are kept, so the chip count can
                // be lower than the number of items scanned.
                if (JniBridge.ji(chipMode, -752021738, -125949655, -557148958) != 0) {
                    String name = JniBridge.jo(item.getType_name(), -48248744, 1548439635, 1422731990) != null
                            ? item.getType_name().trim() : StringEncrypt.r(new int[0], 1426161718);
                    // The source index i, not the chip's position in result, is passed as the
                    // first argument. Skipped items leave gaps in those values.
                    result.add(new CategoryItem(i, name, ChipIconLoader.defaultIconRes, chipMode,
                            trimToNull(item.getRecentHotChipPreset()), trimToNull(item.getRecentHotChipIcon()),
                            trimToNull(item.getRecentHotChipSvg()), null, null));
                }
            }
        }
        return result;
    }

    private void onPullRefresh(PullDownRefreshLayout layout) {
        int state = JniBridge.x2(-403943710);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        // Ad state and clearState() are reset only under the currentIndex check. The paging reset
        // below runs on every pull.
        if (JniBridge.ji(currentIndex, 1736815075, -1538917186, 911867776) == 0) {
            AdStateManager.reset();
            clearState();
        }
        // Paging starts again from 1 and the retry count is cleared before the reload. If this ran
        // after refreshContent(), the request would use the old page.
        pageNumber = 1;
        bannerUpdated = true;
        retryCount = 0;
        // The blur cache entry for the current section is dropped so the refreshed content does
        // not reuse the previous background.
        BlurBackgroundCache.clearKey(currentSectionTitle());
        refreshContent();
    }

    public static void accessShowEmptyState(HomeFragment fragment) {
        fragment.showEmptyState();
    }

    public static void accessUpdateSubtitle(HomeFragment fragment, String json) {
        fragment.updateSubtitle(json);
    }

}
