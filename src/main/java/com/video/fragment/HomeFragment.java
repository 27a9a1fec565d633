/*
 * Builds the home tab: a list whose header holds a banner carousel, a strip of shortcut chips and
 * a feed of ranked and grouped films, or, when presenter.canShowWeb() is true, an embedded web
 * page run through WebEmbedHelper instead. onViewReady finds the refresh layout and list, and
 * setupFeed inflates the header into rootView, puts it in front of HomeFeedAdapter through
 * QuickAdapterHelper and starts the banner, rank and category loads. Loads go through ApiClient or
 * AppApi, return to the UI thread with runOnUiThread, are parsed with Gson into shared fields such
 * as rankList, pendingItems, categories, bannerList and searchRankItems, and finish in
 * checkRefreshDone. buildFeedItems turns those fields into feed rows. checkAutoScroll, run from
 * the lifecycle callbacks, recomputes autoScrollEnabled, which gates banner auto play, poster
 * loading and several refreshes. Many methods first read a JniBridge state and return early unless
 * it is 0.
 */
package com.video.fragment;

import android.AdStateManager;
import android.AhailoveViewUtils;
import android.ApiClient;
import android.ArgsDescriber;
import android.BaseModel;
import android.ChipIconLoader;
import android.EmbedColorUtils;
import android.EmbedUtils;
import android.ImageRequestFactory;
import android.HeaderLayoutHelper;
import android.HomeBannerAdapter;
import android.HomeBannerStyler;
import android.ThemeManager;
import android.ImagePreviewOverlay;
import android.IntegralNavigator;
import android.ItemDescriber;
import android.NonInstantiable;
import android.ObjectHasher;
import android.PlaybackLauncher;
import android.PositionCalculator;
import android.RecyclerViewHelpers;
import android.RuleRepository;
import android.RuntimeThrower;
import android.SearchRankJson;
import android.PlaybackModels;
import android.ToastUtils;
import com.video.utils.ImageLoader;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.ViewAnimations;
import android.WebEmbedHelper;
import android.aj8;
import android.app.Activity;
import android.bj8;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.AppApi;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.BlurBackgroundCache;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.yq7;
import android.zq7;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.fennovo.video.PlayerActivity;
import com.fennovo.video.player.watchtogether.WatchTogetherJoinActivity;
import com.google.gson.Gson;
import com.video.R;
import com.video.activity.Activity_CategoryMore;
import com.video.activity.Activity_FeaturedSlice;
import com.video.activity.Activity_Library;
import com.video.activity.Activity_SearchRankAll;
import com.video.activity.Activity_Video_Search;
import com.video.activity.Activity_WebView;
import com.video.adapter.HomeFeedAdapter;
import com.video.adapter.HomeSectionCardDecoration;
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
import com.video.db.AppDatabase;
import com.video.helper.SearchHelper;
import com.video.main.MainActivity;
import com.video.main.fragment.Fm_Home;
import com.video.main.mine.setting.activity.Activity_Player_Settings;
import com.video.main.shortdrama.Activity_ShortDrama;
import com.video.utils.PosterUtils;
import com.video.utils.banner.CustomizedBanner;
import com.video.view.PullDownRefreshLayout;
import com.video.view.RecyclerViewEmbeddedPagerTouchListener;
import com.video.view.RubberBandHorizontalRecyclerView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Home tab fragment. Every method that reads views checks isAdded(), getActivity(), getView() or
 * the cached view fields first, because callbacks can arrive after the view is gone.
 */
//首页
public class HomeFragment extends BaseFragment {
    /**
     * Colour resource ids for the chip tile backgrounds. createTagAdapter takes the chip's list
     * position modulo this array's length, so chips cycle through the palette.
     */
    public static final int[] MINE_TILE_COLORS;
    /**
     * Accent colour resource ids for the chip icons, listed in the same colour order as
     * MINE_TILE_COLORS. createTagAdapter indexes it with the tone computed from MINE_TILE_COLORS'
     * length, so this array must be at least as long or binding a chip throws.
     */
    public static final int[] HOME_TONE_COLORS;

    static {
        // Slots 0 to 5 are written with literal indices and the last two with indices from
        // ConstEncrypt.a. The length from ConstEncrypt.a must therefore cover every index written
        // here, or class initialisation fails with ArrayIndexOutOfBoundsException.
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
        // Filled in the same colour order as mineColors, so one tone index picks a matching tile
        // and accent pair. The same sizing rule applies to its length and its two computed
        // indices.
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
     * Returns the shared static array itself, not a copy. A caller that writes into it changes the
     * palette for every chip bound afterwards.
     */
    public static int[] getMineTileColors() {
        return MINE_TILE_COLORS;
    }

    public static int[] getHomeToneColors() {
        return HOME_TONE_COLORS;
    }

    /**
     * Set in onCreateView from HomeBannerStyler.isCompactLayout. It hides the banner's built-in
     * chrome in initBanner, lets setupFeed attach the hero overlay adapter, turns on scroll
     * parallax in resizeBanner, and lets the list top padding drop to zero while a carousel shows.
     */
    public boolean compact;
    /**
     * Next rank page fetchBannerLive requests. onPullRefresh resets it to 1, parseRankJson sets 2
     * after a non-empty page, and a finished page request stores the next page based on the
     * requested one, or 1 again when that page came back empty.
     */
    public int pageNumber = 1;
    /** 排行项数量。 */
    public int itemCount;
    public int columnIndex;
    /**
     * Recomputed by checkAutoScroll from isRequesting, canLoadMore and hasRenderableContent. It is
     * the first condition of isVisibleToUser and gates banner auto play through
     * updateBannerVisibility, blurred poster loading and several refreshes.
     */
    public boolean autoScrollEnabled;
    // Index of the sub tab selected on the home screen
    public int currentIndex;

    /**
     * Schedule JSON last rendered by applyCategories. Together with lastCategoriesJson it lets
     * applyCategories skip a call whose two inputs both match what is on screen; clearState sets
     * both to null so the next call renders again.
     */
    public String lastQuery;

    /**
     * Categories JSON last rendered by applyCategories, stored only after a successful submit.
     */
    public String lastCategoriesJson;

    /**
     * When false, applyPlayerSettings hides and resets the chip strip instead of rebuilding it.
     */
    public boolean isActive = true;

    /**
     * Main-looper handler given to the banner through setExternalHandler. releaseViews removes
     * every callback and message on it, so nothing posted by the banner runs after the views are
     * released.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by refreshContent when it takes the full reload path. While it is true, maybeStartLoad
     * does not start another refreshContent from checkAutoScroll.
     */
    public boolean fallbackShown = false;

    /**
     * Chooses in applyPlayerSettings between reading the history item on AppDatabase.DB_EXECUTOR
     * (true), which can add a continue-watching chip, and rebuilding the strip at once through
     * updateHotTags with no history chip (false).
     */
    public boolean autoRefreshEnabled = true;
    /**
     * Cache for findHomeFragment, so the parent walk runs once per view. releaseViews clears it,
     * which makes the next lookup search again.
     */
    public Fm_Home parentHome;
    /**
     * Schedule list that parseCategories puts into the feed. clearState resets it to null, which
     * buildFeedItems treats as having no schedule row.
     */
    public List cachedList;
    /**
     * Recent-hot layout set by loadSearchRank2 and parseRankJson. appendFeedItems renders 3 as one
     * film strip, 2 as rank lists and any other value as rows of two; openSearchFromRank also
     * passes it to ItemDescriber.describe.
     */
    public int layoutMode = 1;

    /**
     * Mirrors the last value given to setMenuVisibility.
     */
    public boolean dataReady = true;

    /**
     * Controls for the hero overlay with the shortcut entries. setupFeed attaches it only in the
     * compact layout, so every user of this field checks it before calling.
     */
    public HomeBannerAdapter bannerAdapter;
    /** 分类数据。 */
    public List categories;
    /**
     * Banner JSON last shown by applyCategory, which ignores the same text arriving again.
     * clearState resets it, so a pull refresh on tab 0 redraws even identical banner data.
     */
    public String lastBannerJson;

    /**
     * parseRankJson sets it true when a rank page has items and false when it has none. It is one
     * of the three inputs checkAutoScroll combines into autoScrollEnabled.
     */
    public boolean canLoadMore = true;
    /**
     * True from onResume until onPause and the first input to autoScrollEnabled. It starts false,
     * so nothing auto plays before the first resume.
     */
    public boolean isRequesting = false;

    /**
     * Categories JSON key stored by saveCurrentKey. submitSearch does nothing while it is empty,
     * and applyNoticeConfig then falls back to loadCategoryCount.
     */
    public String currentKey;
    public String currentTagKey;
    public String pendingJson;

    /**
     * Shared with HeaderLayoutHelper.applyHeaderLayout. resizeBanner prefers its height over the
     * scroll range whenever it is positive.
     */
    public final HeaderLayoutHelper.HeaderState headerState = new HeaderLayoutHelper.HeaderState();
    public CustomizedBanner bannerView;
    public boolean hasHeader;
    /**
     * Adapter for the feed rows, created in setupFeed and cleared in releaseViews. Every
     * submitList call is preceded by a check on it because loads can finish after the view is
     * released.
     */
    public HomeFeedAdapter feedAdapter;
    /**
     * Set by onPullRefresh to mark a pull refresh in progress. checkRefreshDone ends the refresh
     * animation only while it is set, and refreshContent takes its full reload path on tab 0 when
     * it is set.
     */
    public boolean bannerUpdated = false;
    /**
     * Counts checkRefreshDone calls since the last pull refresh; onPullRefresh resets it to 0
     * before the loads start.
     */
    public int retryCount = 0;

    public View loadingView;

    public RecyclerView recyclerView;
    public PullDownRefreshLayout refreshLayout;
    /**
     * Wraps feedAdapter so headerAdapter can sit in front of it. The RecyclerView is given this
     * wrapper's adapter, so header positions shift the feed rows.
     */
    public QuickAdapterHelper adapterWrapper;
    public boolean hasMore;

    /**
     * Chip strip adapter, built once by createTagAdapter inside bindChipStrip; later bindings only
     * submit new lists to it.
     */
    public BaseQuickAdapter adapter;
    /**
     * Holds a pixel width from computeItemWidth, not a count. The chip binder in createTagAdapter
     * sizes each chip root to this width, and bindChipStrip rebinds all chips when it changes.
     */
    public int columnCount;
    /**
     * Header layout inflated in setupFeed with the banner, card and chip strip. It is not part of
     * the fragment view, so lookups inside it go through rootView.findViewById.
     */
    public View rootView;
    /**
     * Set by updateQuery. Until then submitSearch passes null rather than altKeyword as the
     * schedule JSON.
     */
    public boolean hasLoaded;
    /**
     * Tracks whether headerAdapter is currently inside adapterWrapper, so updateHeaderVisibility
     * adds it once and removes it once per change.
     */
    public boolean headerAttached;
    public boolean isPaused;
    public ViewHeaderAdapter headerAdapter;
    /**
     * Cached banner card from rootView. Several methods fill it with findViewById when it is null,
     * and releaseViews clears it.
     */
    public View cardView;
    /**
     * Rebound by bindGradientViews to the gradient scroll overlay when it is missing or detached
     * from the window.
     */
    public View contentView;
    public View footerView;
    /**
     * Rows from Fm_Home.getEpisodes(). currentIndex selects this tab's row and EmbedUtils reads
     * layout flags and ids from it; several methods reread it from Fm_Home before use so changes
     * made by the parent are picked up.
     */
    public List rankList;
    /**
     * Rank items for the recent-hot block, set by loadSearchRank2 and parseRankJson. Null or empty
     * means no block is rendered.
     */
    public List pendingItems;

    /**
     * While canShowWeb() is true the tab shows an embedded web page, and many methods skip their
     * native list work or hand it to this helper.
     */
    public final WebEmbedHelper presenter = new WebEmbedHelper(this);

    /**
     * Row callbacks for HomeFeedAdapter, passed to its constructor in setupFeed.
     */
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
            // ItemDescriber.coverOf chooses the cover for the row kind given by isFilm.
            String cover = ItemDescriber.coverOf(item, isFilm);
            // When SearchHelper.tryOpenPlayback reports that nothing was opened, the film name is
            // shown as a toast instead.
            if (JniBridge.ji(SearchHelper.tryOpenPlayback(getActivity(), item.getRule_id(), item.getVod_id(),
                    item.getVod_name(), cover, item.getVod_remarks()) ? 1 : 0, -330025195, -1454641157, -1333368269) != 0) {
                return;
            }
            showMessage(item.getVod_name());
        }

        @Override
        public void onRankClick(SearchRankBean.SearchRankItem item) {
            // Rank rows try direct playback first and fall back to the search screen; see
            // openSearchFromRank.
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
            // Items without a title are ignored. An empty cover is replaced by a value from
            // StringEncrypt.r before the playback attempt.
            if (JniBridge.ji(TextUtils.isEmpty(item.getTitle()) ? 1 : 0, -2111574265, -1818021304, -468095086) == 0) {
                String img = JniBridge.ji(TextUtils.isEmpty(item.getCover()) ? 1 : 0, -1337755580, -1263626858,
                        -244031729) == 0 ? item.getCover() : StringEncrypt.r(new int[]{}, 1191817130);
                if (JniBridge.ji(SearchHelper.tryOpenPlayback(getActivity(), item.getRule_id(), item.getVod_id(),
                        item.getTitle(), img, item.getEpisodeStatus()) ? 1 : 0, -358322050, 371329046, 153078453) == 0) {
                    // Falls back to a toast with the title when playback could not be opened.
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
            // An activity is needed to build the Intent, so taps arriving after detach do nothing.
            if (JniBridge.jo(getActivity(), 1765523260, -158918571, 1780815284) == null) {
                return;
            }
            // The extras carry the category id, title, image type and this tab's row id from
            // currentSectionTitle. The cover extra is added only when resolveCoverImage returns
            // text, so the receiving screen sees no cover rather than an empty one.
            String cover = ImageRequestFactory.resolveCoverImage(item);
            Intent intent = new Intent(getActivity(), Activity_CategoryMore.class);
            intent.putExtra(StringEncrypt.r(new int[]{10148, 40642, 21984, 758, 50071, 37810, 27918, 9673, 61381, 34999, 20039}, 1191817130), item.getId());
            intent.putExtra(StringEncrypt.r(new int[]{10148, 40642, 21984, 758, 50071, 37810, 27918, 9673, 61381, 34986, 20042, 1029, 45633, 61679}, 1191817130), item.getTitle());
            intent.putExtra(StringEncrypt.r(new int[]{10158, 40654, 22003, 716, 50052, 37796, 27916, 9685}, 1191817130), item.getImg_type());
            intent.putExtra(StringEncrypt.r(new int[]{10163, 40642, 22003}, 1191817130), getRegionOf(HomeFragment.this));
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
            // The hint text is a fixed string from StringEncrypt.r, whatever row asks for it.
            tv.setText(StringEncrypt.r(new int[]{19302, 63914, 13152, 23433, 38550}, 1191817130));
        }

        @Override
        public void onStateChanged(boolean isLoading) {
            // Passes isLoading straight to the parent's setPagerInputEnabled, so a row reporting
            // true enables input on the parent pager and false disables it. Without a parent the
            // flag is dropped.
            Fm_Home parent = HomeFragment.getParentHome(HomeFragment.this);
            if (JniBridge.jo(parent, 664964734, 666669779, -175657360) != null) {
                parent.setPagerInputEnabled(isLoading);
            }
        }
    };

    /**
     * Listener for the shortcut entries on the hero overlay, used only when setupFeed creates
     * bannerAdapter in the compact layout.
     */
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
            // Both entries need an activity to start their screen; taps after detach are ignored.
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
            Activity_Library.launch(getActivity());
        }
    };

    /**
     * Stores the tab index in the arguments under the key onCreateView reads back into
     * currentIndex. Returns null instead of a fragment when the state is not 0.
     */
    public static HomeFragment newInstance(int i) {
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
        bundle.putInt(StringEncrypt.r(new int[]{1595, 48962, 29800, 9079, 57885, 45578, 19588, 1111, 52833, 43327, 28639, 9616, 37834, 53612}, 1426161718), i);
        fm_home_content.setArguments(bundle);
        return fm_home_content;
    }

    /**
     * Static accessors like this one let anonymous listeners and network callbacks reach instance
     * members through an explicit fragment reference.
     */
    public static void accessOpenSearchRankAll(HomeFragment fragment) {
        fragment.openSearchRankAll();
    }

    /**
     * Returns null for empty text, text Gson cannot parse, or a null bean. Parse exceptions are
     * swallowed, so callers must treat null as having no schedule rather than as an error.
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
     * Builds the suffix buildDisplayName appends. An episode number from parseEpisodeNumber that
     * passes the JniBridge.jge test against 1 becomes a StringEncrypt prefix plus the number,
     * written through String.format with Locale.US or as plain digits depending on the
     * JniBridge.jgt test against a ConstEncrypt value; otherwise a StringEncrypt value is
     * returned. Locale.US keeps the formatted digits independent of the device locale.
     */
    public static String formatRating(PlaybackModels.RankItem item) {
        Integer number = PlaybackLauncher.parseEpisodeNumber(item);
        if (JniBridge.jo(number, -1558990185, 668218267, 1901999057) != null
                && JniBridge.jge(number, 1, 538900292, 1451742912, -2097114279)) {
            return new StringBuilder().append(StringEncrypt.r(new int[]{1647, 48902, 29756}, 1426161718))
                    .append(!JniBridge.jgt(number.intValue(), ConstEncrypt.a(-460835772, 286361232), 2071690975,
                    -91839169, 1952737597)
                    ? String.format(Locale.US, StringEncrypt.r(new int[]{1642, 48923, 29742, 9087}, 1426161718),
                    number) : Integer.toString(number.intValue())).toString();
        }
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
     * A view counts as visible when present and its visibility value is 0, View.VISIBLE, so
     * INVISIBLE and GONE both read as not visible.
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
     * A chip with a playback target gets a fixed label from StringEncrypt.r; other chips use their
     * title, or a StringEncrypt value when the title is missing.
     */
    public static String chipLabelOf(BannerEntry item) {
        if (JniBridge.jo(item.getTarget(), 1438008620, 495965042, -1113578365) != null) {
            return StringEncrypt.r(new int[]{30882, 51232}, 1426161718);
        }
        if (JniBridge.jo(item.getTitle(), 581822680, -1605257091, 2003165816) != null) {
            return item.getTitle();
        }
        return StringEncrypt.r(new int[0], 1426161718);
    }

    public static void accessParseRankJson(HomeFragment fragment, String json) {
        fragment.parseRankJson(json);
    }

    public static CustomizedBanner getBanner(HomeFragment fragment) {
        return fragment.bannerView;
    }

    /**
     * A playback target selects the history icon. Otherwise three positions, compared with
     * ConstEncrypt values, select the video, TV and watch-together icons, and any other chip
     * returns its type field, which buildChips and buildHomeItems fill with a drawable id.
     */
    public static int chipIconOf(BannerEntry item) {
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
        if (JniBridge.jo(item.getTarget(), 214061025, 1539750762, -1566751146) != null) {
            return com.video.R.drawable.ic_mine2_history_line;
        }
        if (JniBridge.jeq(item.getPosition(), ConstEncrypt.a(1995032293, 2089782213), -1749392902, 1895675927, 316566320)) {
            return com.video.R.drawable.ic_integral2_video_line;
        }
        if (JniBridge.jeq(item.getPosition(), ConstEncrypt.a(-2095889598, -1988817311), 300118784, 1610822013, -2072383328)) {
            return com.video.R.drawable.ic_set2_tv_line;
        }
        if (JniBridge.jeq(item.getPosition(), ConstEncrypt.a(-1992048301, -2094691214), -1148303053, -707741127, -1681440297)) {
            return com.video.R.drawable.ic_set2_together_line;
        }
        return item.getType();
    }

    /**
     * Writes the margin only when it differs, avoiding a layout request on every call. A null view
     * or params that are not MarginLayoutParams are left untouched.
     */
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
        if (JniBridge.jo(view, 814845777, 102575459, -1022029585) != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (JniBridge.ji(JniBridge.i(layoutParams, ViewGroup.MarginLayoutParams.class) ? 1 : 0, 1907357057,
                    -822403279, 1254971501) != 0) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                if (!JniBridge.jeq(params.bottomMargin, bottomMargin, 348376511, 269730095, -246825395)) {
                    params.bottomMargin = bottomMargin;
                    view.setLayoutParams(params);
                }
            }
        }
    }

    public static Fm_Home getParentHome(HomeFragment fm_home_content) {
        return fm_home_content.findHomeFragment();
    }

    /**
     * Routes to applyCategory, which parses the text as banner JSON.
     */
    public static void accessApplyBannerJson(HomeFragment fragment, String json) {
        fragment.applyCategory(json);
    }

    /**
     * Dispatches as if the banner item at position 0 had been tapped, without a banner view.
     */
    public static void accessOnBannerClick(HomeFragment fragment, BannerBean.DataBean bean) {
        fragment.onBannerClick(null, bean, 0);
    }

    /**
     * Pull offsets drive the banner parallax through onHeaderScroll. The offset computed here is
     * the HeaderLayoutHelper header height, or a ConstEncrypt dp value times density without a
     * context, but onHeaderScroll does not use that first argument.
     */
    private void setupRefreshLayout() {
        HomeFragment fragment = this;
        refreshLayout.setOnRefreshListener(layout -> fragment.onPullRefresh(layout));
        Context context = getContext();
        int offset = JniBridge.jo(context, 231659433, -2031350702, 2126211366) != null ? HeaderLayoutHelper.computeHeaderHeight(context)
                : (int) (ConstEncrypt.c(1829780263, -611743238) * refreshLayout.getResources().getDisplayMetrics().density);
        refreshLayout.setOnPullOffsetChangeListener(pullOffset -> fragment.onHeaderScroll(offset, pullOffset));
    }

    public static HomeFeedAdapter getFeedAdapter(HomeFragment fragment) {
        return fragment.feedAdapter;
    }

    public static void setPageNumber(HomeFragment fragment, int pageNumber) {
        fragment.pageNumber = pageNumber;
    }

    /**
     * Routes to submitSearch.
     */
    public static void accessRefreshHeader(HomeFragment fragment) {
        fragment.submitSearch();
    }

    public static int resolveChipIcon(BannerEntry item) {
        return chipIconOf(item);
    }

    public static boolean accessCanRefresh(HomeFragment fragment) {
        return fragment.canRefresh();
    }

    public static void accessScrollToTop(HomeFragment fragment) {
        fragment.scrollToTop();
    }

    /**
     * Trimmed video name followed by formatRating's episode suffix; a missing name contributes a
     * StringEncrypt value instead.
     */
    public static String buildDisplayName(PlaybackModels.RankItem item) {
        return (JniBridge.jo(item.getVideoName(), -1758690634, 1128254124, 562756295) == null
                ? StringEncrypt.r(new int[0], 1426161718) : item.getVideoName().trim()) + formatRating(item);
    }

    public static boolean accessIsLoadingData(HomeFragment fragment) {
        return fragment.isLoadingData();
    }

    /**
     * Returns each chip's width in pixels. With up to five chips by the JniBridge.jgt test the
     * usable width is shared evenly, so 1000 px after padding over 4 chips gives 250; with more
     * chips the width is divided by a ConstEncrypt constant so the strip scrolls. Before layout,
     * when width and measured width are both 0, a value derived from the screen width and a dp
     * constant is used. A count of 0 or less, or no usable width, gives 0.
     */
    public static int computeItemWidth(RecyclerView view, int count) {
        if (count <= 0) {
            return 0;
        }
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        int width = view.getWidth();
        if (width <= 0) {
            width = view.getMeasuredWidth();
        }
        int available = (width <= 0
                ? JniBridge.g(displayMetrics.widthPixels,
                Math.round(ConstEncrypt.c(-635496451, 1850123552) * displayMetrics.density)) : width)
                - view.getPaddingStart() - view.getPaddingEnd();
        if (available <= 0) {
            return 0;
        }
        if (!JniBridge.jgt(count, 5, 1900172271, 1372630917, -720679241)) {
            return available / count;
        }
        return Math.round(available / ConstEncrypt.c(741282556, -1727619039));
    }

    /**
     * True once any non-null day holds a non-empty items list. A null list, an empty list or days
     * without items all give false.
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

    /**
     * Returns currentSectionTitle(), the value EmbedUtils.idStringAt gives for this tab's row.
     */
    public static String getRegionOf(HomeFragment fragment) {
        return fragment.currentSectionTitle();
    }

    /**
     * Builds chips from rankList rows starting at index 1, so row 0 never becomes a chip, and
     * stops once result reaches a ConstEncrypt limit. Rows whose EmbedUtils.chipModeOf is 0 are
     * skipped. The chip id is the row index, which onChipClick later uses to open that row,
     * position carries the chip mode, and the three recent-hot strings are trimmed to null so
     * blank values count as absent.
     */
    public static List buildChips(List list) {
        List result = new ArrayList<>();
        if (JniBridge.jo(list, -744817729, -2056002683, -1552897305) != null) {
            for (int i = 1; !JniBridge.jge(i, list.size(), 15259629, -1387888696, 1480006392)
                    && !JniBridge.jge(result.size(), ConstEncrypt.a(794311996, -624848921), 457458512, 784094953,
                    -1067341980); i++) {
                AhailoveBean.ListBean item = (AhailoveBean.ListBean) list.get(i);
                int chipMode = EmbedUtils.chipModeOf(item);
                if (JniBridge.ji(chipMode, -752021738, -125949655, -557148958) != 0) {
                    String name = JniBridge.jo(item.getType_name(), -48248744, 1548439635, 1422731990) != null
                            ? item.getType_name().trim() : StringEncrypt.r(new int[0], 1426161718);
                    result.add(new BannerEntry(i, name, ChipIconLoader.defaultIconRes, chipMode,
                            trimToNull(item.getRecentHotChipPreset()), trimToNull(item.getRecentHotChipIcon()),
                            trimToNull(item.getRecentHotChipSvg()), null));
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
        // Only tab 0 resets AdStateManager and clearState, so the remembered JSON no longer blocks
        // identical data from redrawing.
        if (JniBridge.ji(currentIndex, 1736815075, -1538917186, 911867776) == 0) {
            AdStateManager.reset();
            clearState();
        }
        // Every tab restarts paging at 1 and marks a pull refresh with a fresh retryCount for
        // checkRefreshDone; the section's blurred posters are dropped so they are rebuilt from the
        // new banners.
        pageNumber = 1;
        bannerUpdated = true;
        retryCount = 0;
        BlurBackgroundCache.clearGroup(currentSectionTitle());
        refreshContent();
    }

    /**
     * Rebuilds the feed through refreshAll.
     */
    public static void accessShowEmptyState(HomeFragment fragment) {
        fragment.refreshAll();
    }

    /**
     * Routes banner JSON to applyCategory; loadBanners uses it for its results.
     */
    public static void accessUpdateSubtitle(HomeFragment fragment, String json) {
        fragment.applyCategory(json);
    }


    // ---- members from HomeFragment.2.java

    public View gradientBackground;
    /**
     * Lower bound for the refresh header anchor in the compact layout; updateHeaderAnchor takes
     * the larger of this and the list top padding.
     */
    public int minHeaderTop;
    public View gradientBlurHost;
    public View gradientHeaderScrim;
    /**
     * Category list applyCategories last rendered.
     */
    public List categoryList;
    /**
     * Schedule list applyCategories last rendered.
     */
    public List scheduleList;


    /**
     * Builds the chip list in a fixed order: a continue-watching chip with id -1 when the history
     * item has a non-blank name, then short drama and live chips depending on RuleRepository's
     * search status, then the watch-together chip when showWatchTogether is set, and finally the
     * members from buildChips. Returns null when the state is not 0.
     */
    public static List buildHomeItems(List members, PlaybackModels.RankItem continueWatching,
            boolean showWatchTogether) {
        // Runtime integrity check: any state other than 0 aborts.
        int state = JniBridge.x2(2015260697);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.fail();
                        return null;
                    }
                    NonInstantiable.fail();
                    return null;
                }
                StateTwoHandler.fail();
                return null;
            }
            UnsupportedHelper.fail();
            return null;
        }
        List result = new ArrayList<>();
        if (JniBridge.jo(continueWatching, 348407393, 1037076028, -594709888) != null) {
            String videoName = continueWatching.getVideoName();
            // A name made only of spaces counts as missing, so no chip with a blank label is
            // created.
            if (JniBridge.ji(TextUtils.isEmpty(videoName) ? 1 : 0, 677490982, 2066200198, -1495288451) == 0
                    && JniBridge.ji(videoName.trim().isEmpty() ? 1 : 0, -1074866970, -926266212, -2101531993) == 0) {
                result.add(new BannerEntry(-1, buildDisplayName(continueWatching), R.drawable.ic_home_chip_last_watch,
                        0, null, null, null, continueWatching));
            }
        }
        RuleRepository.SearchStatus searchStatus = RuleRepository.getSearchStatus();
        if (JniBridge.ji(searchStatus.isActive() ? 1 : 0, -1484677176, 1347801581, 38665464) != 0) {
            result.add(new BannerEntry(ConstEncrypt.decode(350106342, 515407814),
                    StringEncrypt.decrypt(new int[]{29090, 60748}, 1426161718),
                    R.drawable.ic_home_chip_shortdrama, 0, null, null, null, null));
        }
        if (JniBridge.ji(searchStatus.isPending() ? 1 : 0, -853473363, -586135289, -441910153) != 0) {
            result.add(new BannerEntry(ConstEncrypt.decode(907200336, 1014270579),
                    StringEncrypt.decrypt(new int[]{28859, 56198}, 1426161718), R.drawable.ic_home_chip_live, 0,
                    null, null, null, null));
        }
        if (JniBridge.ji(showWatchTogether ? 1 : 0, 290774910, 2138014141, -1683821538) != 0) {
            result.add(new BannerEntry(ConstEncrypt.decode(-1204112242, -1302529617),
                    StringEncrypt.decrypt(new int[]{18511, 12892, 791}, 1426161718),
                    R.drawable.ic_home_chip_watch_together_home, 0, null, null, null, null));
        }
        result.addAll(members);
        return result;
    }

    public static String describeChip(BannerEntry chip) {
        return chipLabelOf(chip);
    }

    /** Builds a fingerprint of the chip list so unchanged lists can be skipped. */
    public static String encodeItems(List items) {
        // Pre-sizes the builder to the chip count times a ConstEncrypt value; StringBuilder grows
        // as needed, so the estimate only affects reallocation.
        StringBuilder encoded = new StringBuilder(items.size() * ConstEncrypt.decode(741312768, -642368515));
        Iterator iterator = items.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -90626765, -787579917, -569447395) != 0) {
            BannerEntry chip = (BannerEntry) iterator.next();
            encoded.append(chip.getId());
            encoded.append((char) ConstEncrypt.decode(-2030499822, 1935719120));
            encoded.append(chip.getTitle());
            encoded.append((char) ConstEncrypt.decode(-123146837, 221339497));
            encoded.append(chip.getType());
            encoded.append((char) ConstEncrypt.decode(939197062, -1033719740));
            encoded.append(chip.getPosition());
            encoded.append((char) ConstEncrypt.decode(1721984609, -1824861021));
            Object subtitle = JniBridge.jo(chip.getSubtitle(), 754586144, 1895540035, -1449654850);
            int linkHash = 0;
            encoded.append(subtitle != null ? chip.getSubtitle() : StringEncrypt.decrypt(new int[0], 1426161718));
            encoded.append((char) ConstEncrypt.decode(225478741, -118932841));
            encoded.append(JniBridge.jo(chip.getImageUrl(), -653209087, -827631196, -501073544) != null
                    ? chip.getImageUrl() : StringEncrypt.decrypt(new int[0], 1426161718));
            encoded.append((char) ConstEncrypt.decode(-1496561431, 1398143531));
            if (JniBridge.jo(chip.getLinkUrl(), -262106677, 1672582834, 1716041124) != null) {
                linkHash = chip.getLinkUrl().hashCode();
            }
            encoded.append(linkHash);
            encoded.append((char) ConstEncrypt.decode(2040487773, -1945702916));
        }
        return encoded.toString();
    }

    /**
     * Returns null for null or whitespace-only text and the trimmed text otherwise, so " ab "
     * becomes "ab" and "  " becomes null.
     */
    public static String trimToNull(String text) {
        if (JniBridge.jo(text, 918257269, 1831826292, -1374830628) == null) {
            return null;
        }
        String trimmed = text.trim();
        if (JniBridge.ji(trimmed.isEmpty() ? 1 : 0, -498423219, -1119291545, -1432621065) != 0) {
            return null;
        }
        return trimmed;
    }

    /**
     * Runs on the UI thread after postTagSelection's database read. It checks isAdded, the
     * activity and rootView again because the read can finish after the view is gone.
     */
    public final void rebuildHomeItems(PlaybackModels.RankItem continueWatching, boolean showWatchTogether) {
        int state = JniBridge.x1(-1032594198);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.fail();
                        return;
                    }
                    NonInstantiable.fail();
                    return;
                }
                StateTwoHandler.fail();
                return;
            }
            UnsupportedHelper.fail();
            return;
        }
        if (JniBridge.ji(isAdded() ? 1 : 0, -667120627, -979745116, -398493580) != 0
                && JniBridge.jo(getActivity(), -182166586, -1154239014, -1148298047) != null
                && JniBridge.jo(rootView, -1822961617, -862103334, -1437386200) != null) {
            List collected = buildHomeItems(buildChips(rankList), continueWatching, showWatchTogether);
            // An empty chip list gets a fixed key from StringEncrypt.r instead of encodeItems, so
            // showHotStrip still notices a change from a non-empty list and hides the strip.
            showHotStrip(JniBridge.ji(collected.isEmpty() ? 1 : 0, 523362462, -1679579849, 1900803956) != 0
                    ? StringEncrypt.decrypt(new int[]{1552, 48974, 29809, 9067, 57868, 45612}, 1426161718)
                    : encodeItems(collected), collected);
        }
    }

    /**
     * Rebinds the gradient views first so contentView is current, then paints the overlay with the
     * activity background colour.
     */
    public final void applyBackground() {
        int state = JniBridge.x2(-1955035289);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.fail();
                        return;
                    }
                    NonInstantiable.fail();
                    return;
                }
                StateTwoHandler.fail();
                return;
            }
            UnsupportedHelper.fail();
            return;
        }
        bindGradientViews();
        if (JniBridge.jo(contentView, 1350371636, -1948116212, 772186341) != null
                && JniBridge.jo(getActivity(), -1072294265, -1685995802, -1374807364) != null) {
            contentView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.activity_background));
        }
    }

    /**
     * In the compact layout with a carousel showing, a non-zero list top padding is set to 0 and
     * the refresh header anchor follows. getAdjustedOffset applies the same rule when setTopOffset
     * pads the list.
     */
    public final void resetListTopPadding() {
        int state = JniBridge.x(-1974058169);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.fail();
                        return;
                    }
                    NonInstantiable.fail();
                    return;
                }
                StateTwoHandler.fail();
                return;
            }
            UnsupportedHelper.fail();
            return;
        }
        if (JniBridge.ji(compact ? 1 : 0, -1671509613, -98347120, -1813762850) != 0
                && JniBridge.jo(recyclerView, 2129339308, 539400848, -1420555295) != null
                && JniBridge.ji(EmbedUtils.showsCarousel(getCurrentItem()) ? 1 : 0, 1020716577, -841077432, 76642740) != 0
                && JniBridge.ji(recyclerView.getPaddingTop(), 1527739885, -1408512692, 43846268) != 0) {
            recyclerView.setPadding(
                    recyclerView.getPaddingLeft(),
                    0,
                    recyclerView.getPaddingRight(),
                    recyclerView.getPaddingBottom());
            updateHeaderAnchor();
        }
    }

    /**
     * True when pendingItems holds items and itemCount is positive. Both are needed because
     * appendFeedItems renders the smaller of the two counts.
     */
    public final boolean hasLoadedItems() {
        int state = JniBridge.x1(1977682949);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.fail();
                    } else {
                        NonInstantiable.fail();
                    }
                } else {
                    StateTwoHandler.fail();
                }
            } else {
                UnsupportedHelper.fail();
            }
            return false;
        }
        return JniBridge.jo(pendingItems, 1845172389, -1025084459, 1518655917) != null
                && JniBridge.ji(pendingItems.isEmpty() ? 1 : 0, 223219963, -207788638, 189450116) == 0
                && itemCount > 0;
    }

    /**
     * Opens the all-ranks screen for this tab's row with the row id from EmbedUtils.idAt, the
     * row's type name and the whole rankList as Gson JSON. Needs an activity and a currentIndex
     * inside rankList.
     */
    public final void openSearchRankAll() {
        if (JniBridge.jo(getActivity(), 1339785725, -1788735631, 790641745) != null
                && JniBridge.jo(rankList, 1031528871, 446521278, -763425596) != null
                && JniBridge.jgt(rankList.size(), currentIndex, 1549936647, 760508472, -2068845854)) {
            Intent intent = new Intent(getActivity(), Activity_SearchRankAll.class);
            intent.putExtra(StringEncrypt.decrypt(new int[]{1595, 48978, 29804, 9086, 57895, 45628, 19600}, 1426161718),
                    EmbedUtils.idAt(rankList, currentIndex));
            AhailoveBean.ListBean current = (AhailoveBean.ListBean) rankList.get(currentIndex);
            intent.putExtra(
                    StringEncrypt.decrypt(new int[]{1595, 48978, 29804, 9086, 57895, 45627, 19605, 1109, 52855}, 1426161718),
                    JniBridge.jo(current, 922147791, -1925317140, 1314034942) != null
                            && JniBridge.jo(current.getType_name(), -1251534976, -124163444, -1201156143) != null
                            ? current.getType_name() : StringEncrypt.decrypt(new int[0], 1426161718));

            if (JniBridge.ji(rankList.isEmpty() ? 1 : 0, 388287048, -2087264298, 1630250819) == 0) {
                intent.putExtra(
                        StringEncrypt.decrypt(new int[]{1597, 48974, 29823, 9086, 57878, 45601, 19627, 1104, 52861, 43298, 28660, 9617, 37834, 53615, 1010, 23770, 38529, 56996, 22660, 40109, 54601, 678, 16707, 38774, 11719}, 1426161718),
                        new Gson().toJson(rankList));
            }
            startActivity(intent);
        }
    }

    /**
     * Places the pull-to-refresh header anchor. Web mode uses the web root's top padding; the
     * native list uses its top padding, raised to minHeaderTop in the compact layout, so padding 0
     * with minHeaderTop 120 gives 120 in compact mode and 0 otherwise. Negative values are clamped
     * to 0.
     */
    public final void updateHeaderAnchor() {
        if (JniBridge.jo(refreshLayout, 850506565, -62290871, 996246993) != null) {
            if (JniBridge.ji(presenter.canShowWeb() ? 1 : 0, -1961844503, -1347932881, -786350309) != 0) {
                View webRoot;
                if (JniBridge.jo(getView(), 313339227, -817357598, 679248740) != null) {
                    webRoot = getView().findViewById(R.id.embed_home_web_root);
                } else {
                    webRoot = null;
                }
                if (JniBridge.jo(webRoot, 291294423, -1900462697, 1786528669) != null) {
                    refreshLayout.setHeaderAnchorTopPx(Math.max(0, webRoot.getPaddingTop()));
                }
            } else if (JniBridge.jo(recyclerView, -7092434, -1040795510, -872624775) != null) {
                int paddingTop = recyclerView.getPaddingTop();
                int anchorTop = JniBridge.ji(compact ? 1 : 0, 864159408, 516479981, -657232000) != 0
                        ? Math.max(paddingTop, minHeaderTop) : paddingTop;
                refreshLayout.setHeaderAnchorTopPx(Math.max(0, anchorTop));
            }
        }
    }

    public final void applyCategories(String categoriesJson, String query) {
        int state = JniBridge.x2(-41006595);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.fail();
                        return;
                    }
                    NonInstantiable.fail();
                    return;
                }
                StateTwoHandler.fail();
                return;
            }
            UnsupportedHelper.fail();
            return;
        }
        // Only rebuild the feed when one of the two sources changed.
        if (JniBridge.ji(isReadyToShow() ? 1 : 0, -758125697, 771448783, 179111533) != 0
                && JniBridge.jo(feedAdapter, -427861147, -969426002, -707702250) != null
                && (JniBridge.ji(TextUtils.equals(categoriesJson, lastCategoriesJson) ? 1 : 0,
                        -1106161315, 1476200341, 477488149) == 0
                || JniBridge.ji(TextUtils.equals(query, lastQuery) ? 1 : 0, -2119245984, 1141212402, 808642895) == 0)) {
            try {
                // JSON Gson cannot parse throws into the catch below, leaving the feed and the
                // last-seen values unchanged, so the next call tries again.
                FilmHomeCategoriesBean bean = new Gson().fromJson(categoriesJson, FilmHomeCategoriesBean.class);
                List categories;
                if (JniBridge.jo(bean, -1178725524, -1946317448, -942002999) != null
                        && JniBridge.jo(bean.getCategories(), 1122935701, 1764698203, -564643565) != null) {
                    categories = bean.getCategories();
                } else {
                    categories = Collections.EMPTY_LIST;
                }
                List schedule = parseFilmSchedule(query);
                // The feed is replaced when there are categories or schedule items, or when
                // nothing is shown yet. An all-empty result over an existing feed keeps the old
                // rows and does not record the inputs as rendered.
                if (JniBridge.ji(categories.isEmpty() ? 1 : 0, 420020526, -1997794497, 1685889228) == 0
                        || JniBridge.ji(hasScheduleItems(schedule) ? 1 : 0, 897219496, -801697333, 282384574) != 0
                        || JniBridge.ji(isFeedEmpty() ? 1 : 0, 1262617926, 1366160941, -273268298) != 0) {
                    categoryList = categories;
                    scheduleList = schedule;
                    ImageRequestFactory.preloadCategoryImages(getActivity(), categories);
                    feedAdapter.submitList(buildFeedItems(categories, schedule, true, true));
                    // Recorded only after a successful submit, so a skipped render is retried on
                    // the next call with the same inputs.
                    lastCategoriesJson = categoriesJson;
                    lastQuery = query;
                }
            } catch (Exception e) {
                StringEncrypt.decrypt(new int[]{1543, 48964, 29809, 9086, 57918, 45607, 19605, 1119, 52863, 43315, 28613,
                        9613}, 1426161718);
                StringEncrypt.decrypt(new int[]{1582, 48987, 29804, 9079, 57857, 45592, 19601, 1098, 52853, 43315, 28623,
                        9663, 37836, 53616, 996, 23793, 38561, 56996, 22660, 40088, 54643, 681, 16724}, 1426161718);
            }
        }
    }

    /**
     * Dispatches a chip tap in priority order: a playback target starts the player, ids equal to
     * three ConstEncrypt values open short drama, live and watch together, and any other id is
     * treated as a rankList index, as buildChips assigns, opening that row's all-ranks screen. Ids
     * outside rankList do nothing.
     */
    public final void onChipClick(BaseQuickAdapter adapter, BaseQuickAdapter sourceAdapter, View view, int position) {
        BannerEntry item = (BannerEntry) adapter.getItem(position);
        if (JniBridge.jo(getActivity(), 152082503, 1775938098, -1789689688) != null) {
            if (JniBridge.jo(item.getTarget(), -1651188768, -1021764509, -1424722594) != null) {
                PlaybackLauncher.launchPlayerFromFragment(this, item.getTarget());
                return;
            }
            if (JniBridge.jeq(item.getId(), ConstEncrypt.decode(1811416401, 1637763185), -1292064994, -193828700, -1290306201)) {
                startActivity(new Intent(getActivity(), Activity_ShortDrama.class));
                return;
            }
            if (JniBridge.jeq(item.getId(), ConstEncrypt.decode(-25921688, -200132021), 460899528, -1577115336, 1327388461)) {
                PlayerActivity.startLive(getActivity());
                return;
            }
            if (JniBridge.jeq(item.getId(), ConstEncrypt.decode(431730735, 333315342), 423192843, -704604342, 983583900)) {
                WatchTogetherJoinActivity.launch(getActivity());
                return;
            }
            if (JniBridge.jo(rankList, 683778304, 1777644122, -1263754873) != null) {
                int rankIndex = item.getId();
                if (rankIndex >= 0 && JniBridge.jlt(rankIndex, rankList.size(), 1976504640, -1553092171, 591073832)) {
                    Intent intent = new Intent(getActivity(), Activity_SearchRankAll.class);
                    intent.putExtra(StringEncrypt.decrypt(new int[]{1595, 48978, 29804, 9086, 57895, 45628, 19600},
                            1426161718), EmbedUtils.idAt(rankList, rankIndex));
                    AhailoveBean.ListBean current = (AhailoveBean.ListBean) rankList.get(rankIndex);
                    intent.putExtra(StringEncrypt.decrypt(new int[]{1595, 48978, 29804, 9086, 57895, 45627, 19605, 1109,
                            52855}, 1426161718),
                            JniBridge.jo(current, 491565146, -1716552546, 1903853081) != null
                                    && JniBridge.jo(current.getType_name(), 322903229, 523532131, -107816701) != null
                                    ? current.getType_name() : StringEncrypt.decrypt(new int[0], 1426161718));
                    if (JniBridge.jo(rankList, 1187046538, -957036461, 1974312452) != null
                            && JniBridge.ji(rankList.isEmpty() ? 1 : 0, 171130880, -1899551158, 1903023255) == 0) {
                        intent.putExtra(StringEncrypt.decrypt(new int[]{1597, 48974, 29823, 9086, 57878, 45601, 19627, 1104,
                                52861, 43298, 28660, 9617, 37834, 53615, 1010, 23770, 38529, 56996, 22660, 40109, 54601,
                                678, 16707, 38774, 11719}, 1426161718), new Gson().toJson(rankList));
                    }
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Looks the four gradient views up again only when contentView is missing or detached, so
     * repeated calls are cheap while a recreated hierarchy still gets fresh references.
     */
    public final void bindGradientViews() {
        int state = JniBridge.x(1051763502);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.fail();
                        return;
                    }
                    NonInstantiable.fail();
                    return;
                }
                StateTwoHandler.fail();
                return;
            }
            UnsupportedHelper.fail();
            return;
        }
        View container = getView();
        if (JniBridge.jo(container, 285857071, 2050044105, -1633593541) != null) {
            View overlay = contentView;
            if (JniBridge.jo(overlay, -1832182264, 1029305499, 1510692942) == null
                    || JniBridge.ji(overlay.isAttachedToWindow() ? 1 : 0, 1409208, 1946574390, -2121634733) == 0) {
                gradientBackground = container.findViewById(R.id.gradient_background);
                gradientBlurHost = container.findViewById(R.id.gradient_blur_host);
                gradientHeaderScrim = container.findViewById(R.id.gradient_header_scrim);
                contentView = container.findViewById(R.id.gradient_scroll_overlay);
            }
        }
    }

    /**
     * Reloads the recent-hot block only when this row shows one, nothing is loaded yet and
     * AdStateManager does not report the keyword as pending ready. checkAndShowRank runs
     * afterwards in either case.
     */
    public final void onKeywordChanged(String keyword) {
        if (JniBridge.ji(isReadyToShow() ? 1 : 0, -1939835236, 1223065182, 824162847) == 0) {
            return;
        }
        if (JniBridge.ji(EmbedUtils.showsRecentHotAt(rankList, currentIndex) ? 1 : 0, -653418380, -386408449, -1000092330) != 0
                && (JniBridge.jo(pendingItems, 1752195106, -1180018456, 608406039) == null
                || JniBridge.ji(pendingItems.isEmpty() ? 1 : 0, 1343003584, 1101042513, -466240948) != 0)
                && JniBridge.ji(AdStateManager.isPendingReady(keyword) ? 1 : 0, -1475807321, -1835305083, -821415169) == 0) {
            loadSearchRank2();
        }
        checkAndShowRank();
    }

    /**
     * Web-mode refresh setup: removes the pull offset listener used for the banner parallax and
     * routes a pull to bindRefresh, which reloads the page.
     */
    public final void setupRefresh() {
        int state = JniBridge.x1(-666986975);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.fail();
                        return;
                    }
                    NonInstantiable.fail();
                    return;
                }
                StateTwoHandler.fail();
                return;
            }
            UnsupportedHelper.fail();
            return;
        }
        if (JniBridge.jo(refreshLayout, -1878876267, -673978274, -1303853802) == null) {
            return;
        }
        refreshLayout.setOnPullOffsetChangeListener(null);
        refreshLayout.setOnRefreshListener(this::bindRefresh);
        updateRefreshWaveColor();
    }

    /**
     * Rereads rankList, then either rebinds the web views, reloading when autoScrollEnabled, or
     * reruns the native header setup. On tab 0 the native path also rebuilds the recent-hot block
     * and applies the cached session rank JSON.
     */
    public void refreshData() {
        if (JniBridge.ji(isAdded() ? 1 : 0, -973181961, 229460120, 1036685746) != 0) {
            rankList = Fm_Home.getEpisodes();
            if (JniBridge.ji(presenter.canShowWeb() ? 1 : 0, -1735558979, 1188692420, 734972836) != 0) {
                View container = getView();
                if (JniBridge.jo(container, 508516352, -42412051, 380517680) != null) {
                    presenter.bindViews(container);
                    if (JniBridge.ji(autoScrollEnabled ? 1 : 0, -406244943, -1127209555, -1367300415) != 0) {
                        presenter.reloadNow();
                    }
                }
            } else if (JniBridge.jo(rootView, 1057612983, -664438452, 318058278) != null) {
                applyPlayerSettings();
                setupViews();
                if (JniBridge.ji(currentIndex, 1063942464, -143301620, 1032236945) == 0) {
                    loadSearchRank2();
                    String cached = AdStateManager.getSessionKey();
                    if (JniBridge.ji(TextUtils.isEmpty(cached) ? 1 : 0, 1691623342, -755677336, 1136192027) == 0) {
                        parseRankJson(cached);
                    }
                }
            }
        }
    }

    /**
     * Tries SearchHelper.openDirect first; when it reports nothing opened, the search screen opens
     * with the video name as its query.
     */
    public final void openSearchFromRank(SearchRankBean.SearchRankItem item) {
        if (JniBridge.jo(getActivity(), -71950488, -17237302, -254322817) != null) {
            String direct = ItemDescriber.describe(item, layoutMode);
            if (JniBridge.ji(SearchHelper.openDirect(
                    getActivity(),
                    item.getRuleId(),
                    item.getVodId(),
                    item.getVodName(),
                    direct,
                    item.getVodRemarks()) ? 1 : 0, -1998549860, 1205494529, 983784768) == 0) {
                Intent intent = new Intent(getActivity(), Activity_Video_Search.class);
                intent.putExtra(StringEncrypt.decrypt(new int[]{1569, 48970, 29809, 9086}, 1426161718), item.getVodName());
                startActivity(intent);
            }
        }
    }

    public void resetHeaderHelper() {
        presenter.restoreWebView();
    }

    public boolean isHeaderReady() {
        return presenter.canShowWeb();
    }

    // ---- members from HomeFragment.3.java

    public View headerView;
    /**
     * Vertical scroll offset recorded on every scroll. restoreScrollPosition pins the list to its
     * first row only while this is 0.
     */
    public int lastOffset;
    /**
     * Schedule JSON stored by updateQuery and passed by submitSearch once hasLoaded is set.
     */
    public String altKeyword;
    public String fallbackKey;
    /**
     * Banners currently shown. Null means none; removeBanner sets it to null when the last one is
     * removed, and resetBannerViews clears it.
     */
    public List<BannerBean.DataBean> bannerList;
    public boolean needsRefresh = true;
    /**
     * Set by checkAndShowRank, which returns at once while it is true, so its work runs at most
     * once per fragment unless something clears it.
     */
    public boolean checked = false;
    public boolean loadEnabled = true;
    public boolean switching = false;

    /**
     * Maps each banner index to its poster URL and skips empty posters, so keys keep matching
     * banner positions; posters at 0 and 2 with an empty one at 1 give keys 0 and 2.
     * BlurBackgroundCache groups them under currentSectionTitle, the group onPullRefresh clears.
     */
    public final void preloadPosters() {
        if (bannerList == null || bannerList.isEmpty() || getActivity() == null) return;
        Map<Integer, String> posterMap = new HashMap<>();
        for (int i = 0; i < bannerList.size(); i++) {
            String posterImage = bannerList.get(i).getPoster_image();
            if (!TextUtils.isEmpty(posterImage)) posterMap.put(i, posterImage);
        }
        if (posterMap.isEmpty()) return;
        String systemUrl = currentSectionTitle();
        BlurBackgroundCache.preloadMap(getActivity(), posterMap, systemUrl);
    }

    public final void updateHeaderVisibility() {
        // A non-zero native check result dispatches to a failure handler instead of running the method.
        int check = JniBridge.x1(-586662535);
        if (check != 0) {
            if (check == 1) {
                NonInstantiable.fail();
            } else if (check == 2) {
                StateTwoHandler.fail();
            } else if (check == 3) {
                UnsupportedHelper.fail();
            } else {
                RuntimeThrower.fail();
            }
            return;
        }
        // Only the native list has a header row to manage.
        if (rootView == null || presenter.canShowWeb() || feedAdapter == null || adapterWrapper == null) {
            return;
        }
        // Attaches the header while the banner or chip strip is visible and detaches it when both
        // are gone, so the list has no empty header row. After removal the list jumps to its first
        // position because the rows above shifted.
        if (hasBannerViews()) {
            rootView.setVisibility(View.VISIBLE);
            if (!headerAttached) {
                if (headerAdapter == null) {
                    headerAdapter = new ViewHeaderAdapter(rootView);
                } else {
                    headerAdapter.setHeaderView(rootView);
                }
                adapterWrapper.addBeforeAdapter(headerAdapter);
                headerAttached = true;
            }
        } else if (headerAttached) {
            if (headerAdapter != null) {
                adapterWrapper.removeAdapter(headerAdapter);
            }
            headerAttached = false;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Runs only on tab 0, outside a switch, and when the row has a recent-hot section. The section
     * id and both row flags are captured now, so the four callbacks AdStateManager.prepare may run
     * later use the state from this moment.
     */
    public final void checkAndShowRank() {
        if (checked || currentIndex != 0 || switching || !EmbedUtils.showsRecentHotSection(getCurrentItem())) return;
        checked = true;

        String sectionTitle = currentSectionTitle();
        boolean showsCarousel = EmbedUtils.showsCarouselAt(rankList, currentIndex);
        boolean showsRecentHot = EmbedUtils.showsRecentHotAt(rankList, currentIndex);
        AdStateManager.prepare(
                sectionTitle,
                showsCarousel,
                showsRecentHot,
                () -> onDataReceived(sectionTitle),
                () -> handleDeepLink(showsCarousel, sectionTitle),
                () -> showMessage(sectionTitle),
                () -> loadRankFromCache(showsRecentHot)
        );
    }

    /**
     * Resets the top bar in web mode and recomputes the header fade for the native list.
     */
    public final void handleBackPress() {
        int check = JniBridge.x(1918260513);
        if (check != 0) {
            if (check == 1) {
                NonInstantiable.fail();
            } else if (check == 2) {
                StateTwoHandler.fail();
            } else if (check == 3) {
                UnsupportedHelper.fail();
            } else {
                RuntimeThrower.fail();
            }
            return;
        }
        if (presenter.canShowWeb()) {
            resetTopBar(true);
        } else {
            updateBannerHeight();
        }
    }

    /**
     * Builds the chip adapter with an empty list and then submits tagItems. Clicks go to
     * onChipClick together with the adapter itself.
     */
    public final BaseQuickAdapter createTagAdapter(List<BannerEntry> tagItems) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<BannerEntry, QuickViewHolder>(new ArrayList<>()) {
            @Override
            public void onBindViewHolder(QuickViewHolder holder, int position, BannerEntry item) {
                int check = JniBridge.x1(2001087721);
                if (check != 0) {
                    if (check == 1) {
                        NonInstantiable.fail();
                    } else if (check == 2) {
                        StateTwoHandler.fail();
                    } else if (check == 3) {
                        UnsupportedHelper.fail();
                    } else {
                        RuntimeThrower.fail();
                    }
                    return;
                }
                bindChip(holder, position, item);
            }

            public void bindChip(QuickViewHolder holder, int position, BannerEntry item) {
                if (item == null) {
                    return;
                }
                LinearLayout root = (LinearLayout) holder.getView(R.id.ll_home_tag_hot_chip_root);
                ViewGroup.LayoutParams rootParams = root.getLayoutParams();
                // Falls back to the constant width when getColumnCount gives zero or less. The params
                // are rewritten only when the width differs, to avoid a needless layout pass.
                int targetWidth = getColumnCount(HomeFragment.this) > 0
                        ? getColumnCount(HomeFragment.this) : ConstEncrypt.a(1019711421, 916570782);
                if (rootParams != null && rootParams.width != targetWidth) {
                    rootParams.width = targetWidth;
                    root.setLayoutParams(rootParams);
                }
                Context context = root.getContext();
                // The tone cycles through the palette by position: with four tile colours,
                // position 5 uses tone 1. getHomeToneColors() is indexed by the same tone, so it must be
                // at least as long as getMineTileColors().
                int tone = position % getMineTileColors().length;
                holder.getView(R.id.fl_home_tag_hot_chip_tile).setBackgroundTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(context, getMineTileColors()[tone])
                        )
                );
                int accentColor = ContextCompat.getColor(context, getHomeToneColors()[tone]);
                holder.setText(R.id.tv_home_tag_hot_chip, chipLabelOf(item));
                ImageView icon = (ImageView) holder.getView(R.id.iv_home_tag_hot_chip);
                // Chips with ids below 1, such as the continue-watching chip with -1, use a local
                // drawable tinted with the accent colour. Glide is cleared first so a recycled
                // view does not later receive a remote image from its previous chip.
                int itemId = item.getId();
                if (itemId < 1) {
                    Glide.with(icon).clear(icon);
                    icon.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    icon.setImageResource(chipIconOf(item));
                    icon.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
                    return;
                }
                // Other chips load their icon through ChipIconLoader. The accent tint is applied
                // unless position 2 has an image URL or position 3 has a link URL, in which case
                // the loaded icon keeps its own colours.
                ChipIconLoader.loadIcon(icon, item.getType(), item.getPosition(), item.getSubtitle(), item.getImageUrl(), item.getLinkUrl());
                boolean hasIcon = (item.getPosition() == 2 && !TextUtils.isEmpty(item.getImageUrl()))
                        || (item.getPosition() == 3 && !TextUtils.isEmpty(item.getLinkUrl()));
                if (!hasIcon) {
                    icon.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_home_tag_hot_chip, parent);
            }
        };
        adapter.submitList(tagItems);
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> onChipClick(adapter, clickedAdapter, view, position));
        return adapter;
    }

    public int getTabIndex() { return currentIndex; }

    public final View getBannerView() {
        int check = JniBridge.x2(-372212036);
        if (check != 0) {
            if (check == 1) {
                NonInstantiable.fail();
            } else if (check == 2) {
                StateTwoHandler.fail();
            } else if (check == 3) {
                UnsupportedHelper.fail();
            } else {
                RuntimeThrower.fail();
            }
            return null;
        }
        return bannerView;
    }

    /**
     * Long-press handler for banner images: opens the image preview when the fragment is ready and
     * the reference is non-empty. It returns true in every branch, so the long press is consumed
     * even when nothing opens.
     */
    public final boolean loadImage(String imageRef, ImageView targetView, View container) {
        if (!isReadyToShow() || TextUtils.isEmpty(imageRef)) {
            return true;
        }
        ImagePreviewOverlay.openImage(getActivity(), targetView, imageRef);
        return true;
    }

    /**
     * Rebinds the gradient views before returning footerView, which loadBannerPoster paints.
     */
    public final View getFooterView() {
        bindGradientViews();
        return footerView;
    }

    /**
     * Called when a banner poster fails to load. When no banners remain the carousel and overlay
     * are emptied and bannerList becomes null; otherwise both get the shorter list and posters are
     * preloaded again, since the indexes after the removed item moved down.
     */
    public final void removeBanner(BannerBean.DataBean record) {
        if (record == null || !isReadyToShow() || bannerList == null || bannerView == null) {
            return;
        }
        // List.remove matches with equals; a record removed by an earlier failure returns false
        // and the method stops.
        if (!bannerList.remove(record)) {
            return;
        }
        if (bannerList.isEmpty()) {
            bannerList = null;
            bannerView.setData(new ArrayList<>(), new ArrayList<>());
            if (bannerAdapter != null) {
                bannerAdapter.clear();
            }
        } else {
            List<String> desc = new ArrayList<>(bannerList.size());
            for (BannerBean.DataBean item : bannerList) {
                // A missing description is replaced by a StringEncrypt value so descriptions stay
                // index-aligned with bannerList.
                desc.add(item.getPoster_description() != null ? item.getPoster_description()
                        : StringEncrypt.r(new int[0], 1426161718));
            }
            bannerView.setData(bannerList, desc);
            if (bannerAdapter != null) {
                bannerAdapter.updateData(bannerList, bannerView.getCurrentRealPosition());
            }
            preloadPosters();
        }
        if (autoScrollEnabled) {
            loadBannerPoster();
        }
        updateBannerVisibility();
        refreshTabs();
    }

    public Fm_Home getHomeFragment() {
       return findHomeFragment();
    }

    /**
     * True for any tab other than 0 or while rankList is missing. applyPlayerSettings then clears
     * the strip, which limits chips to tab 0.
     */
    public final boolean isTabInvalid() {
        int check = JniBridge.x(1150921972);
        if (check != 0) {
            if (check == 1) {
                NonInstantiable.fail();
            } else if (check == 2) {
                StateTwoHandler.fail();
            } else if (check == 3) {
                UnsupportedHelper.fail();
            } else {
                RuntimeThrower.fail();
            }
            return false;
        }
        return currentIndex != 0 || rankList == null;
    }

    public void releasePresenter() {
        presenter.releaseAll();
    }

    /**
     * Applies parallax in the compact layout, then sets the header view height from JniBridge.f of
     * the logical height and verticalOffset. The logical height is headerState.height when
     * positive and totalRange otherwise. Large layouts skip the resize, and the scrim is
     * invalidated after a change so its drawing follows the new height.
     */
    public final void resizeBanner(int verticalOffset, int totalRange) {
        int check = JniBridge.x1(-1962044696);
        if (check != 0) {
            if (check == 1) {
                NonInstantiable.fail();
            } else if (check == 2) {
                StateTwoHandler.fail();
            } else if (check == 3) {
                UnsupportedHelper.fail();
            } else {
                RuntimeThrower.fail();
            }
            return;
        }
        if (compact) {
            applyScrollParallax(verticalOffset);
        }
        bindGradientViews();
        if (headerView == null || totalRange <= 0) {
            return;
        }
        Context context = getContext();
        if (context != null && HomeBannerStyler.isLargeLayout(context)) {
            refreshTabs();
            return;
        }
        int logicalHeight = headerState.height > 0 ? headerState.height : totalRange;
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        if (layoutParams != null) {
            int targetHeight = JniBridge.f(logicalHeight, verticalOffset);
            if (layoutParams.height != targetHeight) {
                layoutParams.height = targetHeight;
                headerView.setLayoutParams(layoutParams);
                if (gradientHeaderScrim != null) {
                    gradientHeaderScrim.invalidate();
                }
            }
        }
    }

    /**
     * Posted from onResume. Recomputes autoScrollEnabled, resumes web content in web mode,
     * refreshes the banner's on-screen state when isMainTabHidden reports true, and syncs the
     * parent pager.
     */
    public final void refreshOnVisible() {
        int check = JniBridge.x(-926649959);
        if (check != 0) {
            if (check == 1) {
                NonInstantiable.fail();
            } else if (check == 2) {
                StateTwoHandler.fail();
            } else if (check == 3) {
                UnsupportedHelper.fail();
            } else {
                RuntimeThrower.fail();
            }
            return;
        }
        if (!isAdded()) {
            return;
        }
        checkAutoScroll();
        if (presenter.canShowWeb()) {
            presenter.reloadAfterResume();
        }

        if (autoScrollEnabled && bannerView != null && isMainTabHidden()) bannerView.updateInScreenVisible();
        syncPagerState();
    }

    /**
     * Parses a rank page. layoutMode combines the row settings with the page's poster layout, and
     * PosterUtils.loadSearchRank receives the JSON before the readiness checks, so that part runs
     * even without a view. A page with items becomes pendingItems with itemCount from the row and
     * pageNumber 2; an empty page clears the block and canLoadMore. Either way refreshAll redraws.
     * Parse errors are swallowed and leave the state as it was.
     */
    public final void parseRankJson(String tagJson) {
        try {
            SearchRankBean tag = new Gson().fromJson(tagJson, SearchRankBean.class);
            layoutMode = EmbedUtils.resolveColumnsAt(rankList, currentIndex,
                    tag != null ? tag.getPoster_layout() : null);
            com.video.utils.PosterUtils.loadSearchRank(tagJson, layoutMode);
            if (!isReadyToShow()) return;
            if (feedAdapter == null) return;
            List<SearchRankBean.SearchRankItem> source = null;
            if (tag != null) {
                source = tag.getData();
            }

            if (source != null && !source.isEmpty()) {
                pendingItems = source;
                itemCount = EmbedUtils.recentHotCountAt(rankList, currentIndex);
                canLoadMore = true;
                refreshAll();
                pageNumber = 2;
            } else {
                pendingItems = null;
                itemCount = 0;
                canLoadMore = false;
                refreshAll();
            }
        } catch (Exception e) {
            StringEncrypt.r(new int[]{1543, 48964, 29809, 9086, 57918, 45607, 19605, 1119, 52863, 43315, 28613, 9613}, 1426161718);
            StringEncrypt.r(new int[]{1582, 48987, 29804, 9079, 57857, 45574, 19601, 1113, 52832, 43317, 28611, 9643, 37828, 53612, 1020, 23759, 38534, 57002, 22664}, 1426161718);
        }
    }

    /**
     * Applies the session rank JSON from AdStateManager when readFromStore is set and the JSON is
     * non-empty.
     */
    public final void loadRankFromCache(boolean readFromStore) {
        int check = JniBridge.x2(987511450);
        if (check != 0) {
            if (check == 1) {
                NonInstantiable.fail();
            } else if (check == 2) {
                StateTwoHandler.fail();
            } else if (check == 3) {
                UnsupportedHelper.fail();
            } else {
                RuntimeThrower.fail();
            }
            return;
        }
        if (!isReadyToShow()) return;
        if (readFromStore) {
            String tagJson = AdStateManager.getSessionKey();
            if (!TextUtils.isEmpty(tagJson)) {
                parseRankJson(tagJson);
            }
        }
    }

        /**
         * Tab 0 only: renders categories from currentKey, adding the schedule JSON from
         * updateQuery once hasLoaded is set. applyCategories itself skips inputs it already
         * rendered.
         */
        public final void submitSearch() {
            if (currentIndex != 0 || feedAdapter == null) return;
            if (!TextUtils.isEmpty(currentKey)) {
                applyCategories(currentKey, hasLoaded ? altKeyword : null);
            }
        }

    /**
     * When the row shows no recent-hot section, loaded rank items are dropped so the block
     * disappears; the background is updated in every case.
     */
    public final void refreshRankState() {
        if (EmbedUtils.showsRecentHotAt(rankList, currentIndex)) {
            updateBackground();
            return;
        }
        if (hasLoadedItems()) {
            pendingItems = null;
            itemCount = 0;
            canLoadMore = false;
            refreshAll();
        }
        updateBackground();
    }

    /**
     * Forwards header fade progress to the parent home container, when one is found.
     */
    public final void onHeaderOffset(float offset) {
        Fm_Home home = findHomeFragment();
        if (home != null) {
            home.applyOffset(offset);
        }
    }

    /**
     * With strictLoad the banner first tries SearchHelper.tryOpenBanner, passing a StringEncrypt
     * value when the poster type is null. Otherwise, or when that does not open anything, a
     * non-empty poster type is used as the search query.
     */
    public final void openSearchResult(BannerBean.DataBean cachedSearch, boolean strictLoad) {
        if (getActivity() == null || cachedSearch == null) return;
        String actionType = cachedSearch.getPoster_type();
        if (strictLoad && SearchHelper.tryOpenBanner(getActivity(), cachedSearch.getRule_id(), cachedSearch.getVod_id(),
                actionType != null ? actionType : StringEncrypt.r(new int[0], 1426161718),
                cachedSearch.getPoster_image(), cachedSearch.getPoster_description())) {
            return;
        }
        if (!TextUtils.isEmpty(actionType)) {
            Intent intentTag = new Intent(getActivity(), Activity_Video_Search.class);
            intentTag.putExtra(StringEncrypt.r(new int[]{1569, 48970, 29809, 9086}, 1426161718), actionType);
            startActivity(intentTag);
        }
    }

    public final void applyHeaderGradient() {
        FragmentActivity activity = getActivity();
        View view = getView();
        if (!isAdded() || activity == null || view == null || rootView == null) {
            return;
        }
        // bindGradientViews runs first so gradientHeaderScrim refers to the current view.
        bindGradientViews();
        View card = this.cardView;
        if (card == null) {
            card = rootView.findViewById(R.id.card_view);
            this.cardView = card;
        }
        // Falls back to a fresh lookup in the fragment view when bindGradientViews did not find
        // the scrim.
        View scrim = gradientHeaderScrim != null ? gradientHeaderScrim : view.findViewById(R.id.gradient_header_scrim);
        // Translation and scroll offset fall back to 0 when their view is missing, which is the
        // header's rest position.
        int translationY = refreshLayout != null ? refreshLayout.getContentTranslationYPx() : 0;
        int scrollOffset = recyclerView != null ? recyclerView.computeVerticalScrollOffset() : 0;
        // Without a carousel the gradient uses a fixed height; -1 lets the helper measure it.
        int gradientHeight = !EmbedUtils.showsCarousel(currentCategory())
                ? getResources().getDimensionPixelSize(R.dimen.home_header_gradient_carousel_off_height)
                : -1;
        HeaderLayoutHelper.applyHeaderLayout(activity, card, headerView, scrim, headerState, translationY, scrollOffset, gradientHeight);
    }

    // ---- members from HomeFragment.4.java
    public boolean hasNotice;
    public String noticeText;
    /**
     * Set once the chip strip's staggered fade-in has played, so it plays only on the first
     * binding.
     */
    public boolean animationApplied;
    /**
     * Set once the rubber-band listener is bound, so bindChipStrip binds it at most once.
     */
    public boolean overScrollListenerSet;

    /**
     * True only when auto scroll is on, the fragment is added and resumed with a view and a
     * banner, AhailoveViewUtils.isEligible does not accept the current row, and the view has a
     * window token and is VISIBLE. A row isEligible accepts reports not visible, which stops
     * banner auto play and poster loads for it.
     */
    public final boolean isVisibleToUser() {
        if (JniBridge.ji(autoScrollEnabled ? 1 : 0, -1139202823, 101893826, 1334989030) != 0
                && JniBridge.ji(isAdded() ? 1 : 0, 2092566709, -234921454, 2027739258) != 0
                && JniBridge.ji(isResumed() ? 1 : 0, 1117185281, 506433953, -1457469827) != 0
                && JniBridge.jo(getView(), 1933750716, 1025233387, -1144991094) != null
                && JniBridge.jo(bannerView, 618996817, 1768078334, -1205981838) != null) {
            if (JniBridge.jo(getContext(), 775536916, 752379112, -143124703) != null
                    && JniBridge.ji(AhailoveViewUtils.isEligible(getContext(), getCurrentItem()) ? 1 : 0, -1672243533,
                    -1026447163, -1424257877) != 0) {
                return false;
            }
            View view = getView();
            if (JniBridge.jo(view.getWindowToken(), -404648066, 2104578726, 1862889221) != null
                    && JniBridge.ji(view.getVisibility(), -1551005062, -1738849014, -833651283) == 0) {
                return true;
            }
        }
        return false;
    }

    public void setupViews() {
        int x1 = JniBridge.x1(-2038160922);
        if (x1 != 0) {
            if (x1 != 1) {
                if (x1 != 2) {
                    if (x1 != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        Context context = getContext();
        // Setup stops without a context, and also when presenter.updateContext(context) returns true.
        if (JniBridge.jo(context, -1340626583, -2000757006, -852441786) == null
                || JniBridge.ji(presenter.updateContext(context) ? 1 : 0, 333995027, -512286897, 117895553) != 0) {
            return;
        }
        // Restyles the header and reapplies the card height, reusing the cached card view when
        // there is one.
        if (JniBridge.jo(rootView, 977967365, -1061910695, 258452609) != null) {
            HomeBannerStyler.applyHomeBannerStyle(rootView, getContext());
            View cardView;
            if (JniBridge.jo(this.cardView, 738886751, 1767981748, -1326287818) != null) {
                cardView = this.cardView;
            } else {
                cardView = rootView.findViewById(com.video.R.id.card_view);
            }
            this.cardView = cardView;
            if (JniBridge.jo(cardView, -1031132965, 753333892, 469068930) != null) {
                HeaderLayoutHelper.applyHeaderHeight(getContext(), cardView);
            }
        }
        // Then reruns the dependent header steps in order: overlay refresh, gradient, fade, poster
        // load while visible and finally the wave colour, which depends on the row and mode.
        if (JniBridge.jo(bannerAdapter, 956471994, 1421339055, -1741897272) != null) {
            bannerAdapter.refresh();
        }
        applyHeaderGradient();
        updateBannerHeight();
        refreshTabs();
        if (JniBridge.ji(isVisibleToUser() ? 1 : 0, 2014728199, -1142870775, 913231827) != 0) {
            loadBannerPoster();
        }
        updateRefreshWaveColor();
    }

    // Dispatches a banner click by its jump type
    public final void handleBannerClick(String type, BannerBean.DataBean bean) {
        if (JniBridge.jo(getActivity(), 637346367, 731451906, -67271968) != null) {
            // The hashCode switch narrows the type before equals confirms it against a
            // StringEncrypt value; a matching hash with different text does nothing.
            switch (type.hashCode()) {
                case 49:
                    if (JniBridge.ji(type.equals(StringEncrypt.r(new int[]{1662}, 1426161718)) ? 1 : 0, -1067773931,
                            1243325417, 2144928033) != 0) {
                        openSearchResult(bean, false);
                    }
                    break;
                case 50:
                    if (JniBridge.ji(type.equals(StringEncrypt.r(new int[]{1661}, 1426161718)) ? 1 : 0, 1139715728,
                            2113704866, -880046097) != 0) {
                        try {
                            // An empty jump link does nothing. Exceptions while building the web
                            // view intent are caught and end the method.
                            String jump_link = bean.getJump_link();
                            if (JniBridge.ji(TextUtils.isEmpty(jump_link) ? 1 : 0, 1534140828, 165633479, -1489514874)
                                    == 0) {
                                Intent intent = new Intent(getActivity(), Activity_WebView.class);
                                intent.putExtra(StringEncrypt.r(new int[]{1595, 48978, 29804, 9086}, 1426161718),
                                        StringEncrypt.r(new int[]{1581, 48985, 29811, 9068, 57867, 45616, 19590},
                                        1426161718));
                                intent.putExtra(StringEncrypt.r(new int[]{1596, 49012, 29801, 9065, 57876}, 1426161718),
                                        jump_link);
                                intent.putExtra(StringEncrypt.r(new int[]{1595, 48962, 29800, 9079, 57885}, 1426161718),
                                        StringEncrypt.r(new int[0], 1426161718));
                                startActivity(intent);
                                return;
                            }
                        } catch (Exception e) {
                            StringEncrypt.r(new int[]{1543, 48964, 29809, 9086, 57918, 45607, 19605, 1119, 52863, 43315,
                                    28613, 9613}, 1426161718);
                            StringEncrypt.r(new int[]{1581, 48970, 29810, 9077, 57885, 45607, 19646, 1101, 52863, 43302,
                                    28555, 9627, 37847, 53613, 992, 23798, 38544, 57015}, 1426161718);
                            return;
                        }
                    }
                    break;
                case 51:
                    if (JniBridge.ji(type.equals(StringEncrypt.r(new int[]{1660}, 1426161718)) ? 1 : 0, -1674713542,
                            1674216834, 176083301) != 0) {
                        IntegralNavigator.openIntegralPage(getActivity());
                        return;
                    }
                    break;
                case 52:
                    if (JniBridge.ji(type.equals(StringEncrypt.r(new int[]{1659}, 1426161718)) ? 1 : 0, -132904777,
                            -1904515131, -2080973393) != 0) {
                        openSearchResult(bean, true);
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // Walks up the parent fragments, then the activity's fragment manager, to find the home container
    public final Fm_Home findHomeFragment() {
        if (JniBridge.jo(parentHome, 1463838523, -318618157, 1339789365) != null) {
            return parentHome;
        }
        for (Fragment parentFragment = getParentFragment(); JniBridge.jo(parentFragment, 1623896021, 1483046051,
                -852074069) != null; parentFragment = parentFragment.getParentFragment()) {
            if (JniBridge.ji(JniBridge.i(parentFragment, Fm_Home.class) ? 1 : 0, -621558150, -227695831, -586688626)
                    != 0) {
                // The first matching ancestor is cached in parentHome, so later calls skip the
                // walk.
                return parentHome = (Fm_Home) parentFragment;
            }
        }
        FragmentActivity activity = getActivity();
        if (JniBridge.ji(JniBridge.i(activity, FragmentActivity.class) ? 1 : 0, -1537761844, -1850083618, -1065887281)
                != 0) {
            // Last resort: a fragment with a fixed tag in the activity's manager. A fragment of
            // another type leaves parentHome as it was, which can be null.
            Fragment fragment = activity.getSupportFragmentManager()
                    .findFragmentByTag(StringEncrypt.r(new int[]{1577, 48923}, 1426161718));
            if (JniBridge.ji(JniBridge.i(fragment, Fm_Home.class) ? 1 : 0, -2045997594, 1300480596, 1041694063) != 0) {
                parentHome = (Fm_Home) fragment;
            }
        }
        return parentHome;
    }

    /**
     * Called from the chip strip's rubber-band helper to switch input on the parent pager.
     */
    public final void setHomeSwipeEnabled(boolean enabled) {
        Fm_Home home = findHomeFragment();
        if (JniBridge.jo(home, -526950634, -301245656, -83511581) != null) {
            home.setPagerInputEnabled(enabled);
        }
    }

    public final void checkNotice(String s) {
        int x = JniBridge.x(1240813334);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        // When AdStateManager reports s as current, a notice is marked and its secondary path text
        // is stored and shown as a toast when non-empty.
        if (JniBridge.ji(AdStateManager.isCurrentReady(s) ? 1 : 0, -1916849914, -1491846715, -550323682) != 0) {
            hasNotice = true;
            if (JniBridge.ji(TextUtils.isEmpty(noticeText = AdStateManager.getSecondaryPath(s)) ? 1 : 0, -512896072,
                    -1210251717, -1557567650) == 0) {
                ToastUtils.showShortToastNoContext(noticeText);
            }
        }
    }

    public final void updateBackground() {
        int x = JniBridge.x(-1975645014);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        // The list is made transparent; the fragment view gets the activity background when
        // AhailoveViewUtils.isHidden reports true for the context and is transparent otherwise.
        Context context = getContext();
        if (JniBridge.jo(context, 270463227, -1081169568, 1510599494) != null
                && JniBridge.jo(this.recyclerView, 1261486967, 867300010, -1927773440) != null) {
            View recycler = this.recyclerView;
            int transparent = 0;
            recycler.setBackgroundColor(Color.TRANSPARENT);
            View view = getView();
            if (JniBridge.jo(view, -1942931424, -1488041216, -555302403) != null) {
                view.setBackgroundColor(JniBridge.ji(AhailoveViewUtils.isHidden(context) ? 1 : 0, 649255081, 1875481077,
                        -1125975167) != 0
                        ? ContextCompat.getColor(context, com.video.R.color.activity_background) : transparent);
            }
        }
    }

    /**
     * Fetches banner JSON for id. Both callbacks return to the UI thread when there is an activity
     * and otherwise call checkRefreshDone directly, so a pull refresh still completes when the
     * request fails or the fragment has detached.
     */
    public final void loadBanners(String id) {
        new ApiClient().fetchWithTokenAsync(null, id, new ApiClient.ResultListener() {
            private void finishLoad() {
                int x2 = JniBridge.x2(-1380404369);
                if (x2 != 0) {
                    if (x2 != 1) {
                        if (x2 != 2) {
                            if (x2 != 3) {
                                NonInstantiable.trigger();
                                return;
                            }
                            UnsupportedHelper.trigger();
                            return;
                        }
                        StateTwoHandler.trigger();
                        return;
                    }
                    RuntimeThrower.trigger();
                    return;
                }
                HomeFragment.this.checkRefreshDone();
            }

            private void applyBanners(String json) {
                if (JniBridge.ji(HomeFragment.this.isReadyToShow() ? 1 : 0, 1212151183, 177130010,
                        -1222079160) != 0
                        && JniBridge.jo(HomeFragment.getFeedAdapter(HomeFragment.this), 1857299932, 603966160,
                        -1194172975) != null) {
                    try {
                        // The finally block keeps checkRefreshDone running even when applying the
                        // banner throws.
                        HomeFragment.accessUpdateSubtitle(HomeFragment.this, json);
                    } finally {
                        HomeFragment.this.checkRefreshDone();
                    }
                    return;
                }
                HomeFragment.this.checkRefreshDone();
            }

            @Override
            public void fail(int code, String msg) {
                Object activity = JniBridge.jo(HomeFragment.this.getActivity(), 1862908107, 1229506719, -740769143);
                HomeFragment fragment = HomeFragment.this;
                if (activity != null) {
                    fragment.getActivity().runOnUiThread(() -> finishLoad());
                    return;
                }
                fragment.checkRefreshDone();
            }

            @Override
            public void onSuccess(String json, String method) {
                Object activity = JniBridge.jo(HomeFragment.this.getActivity(), 1486952735, 1961785521, -640232589);
                HomeFragment fragment = HomeFragment.this;
                if (activity == null) {
                    fragment.checkRefreshDone();
                    return;
                }
                fragment.getActivity().runOnUiThread(() -> applyBanners(json));
            }
        });
    }

    /**
     * Decides between fetching data for the selected rank entry and clearing the banner. A missing
     * rankList or a negative currentIndex leaves item null, and null still goes through
     * EmbedUtils.showsCarousel.
     */
    public final void refreshSelection() {
        int index;
        AhailoveBean.ListBean item;
        if (JniBridge.jo(rankList, -1845362175, -860421388, -1423134168) != null && (index = this.currentIndex) >= 0
                && !JniBridge.jge(index, rankList.size(), -466062793, -746312209, -1037701883)) {
            item = (AhailoveBean.ListBean) rankList.get(this.currentIndex);
        } else {
            item = null;
        }
        if (JniBridge.ji(EmbedUtils.showsCarousel(item) ? 1 : 0, -136536319, 1528785765, 1499088569) == 0) {
            resetBannerViews();
            checkRefreshDone();
            return;
        }
        // Past the carousel check, the request goes out only when the row has a type name and a
        // positive id; otherwise the refresh step is closed at once.
        String typeName = item.getType_name();
        int categoryId = EmbedUtils.idAt(rankList, this.currentIndex);
        if (JniBridge.ji(TextUtils.isEmpty(typeName) ? 1 : 0, 1485344897, 917873520, -1683717844) == 0
                && categoryId > 0) {
            fetchHomeData(String.valueOf(categoryId));
            return;
        }
        checkRefreshDone();
    }

    /**
     * Without web mode and without a carousel, the overlay is made fully opaque and the parent
     * receives offset 1.0.
     */
    public final void hideBanner() {
        if (JniBridge.ji(presenter.canShowWeb() ? 1 : 0, -1713369347, 1784659441, 103154129) == 0
                && JniBridge.ji(EmbedUtils.showsCarousel(getCurrentItem()) ? 1 : 0, 35659747, -1759733243,
                1621440315) == 0) {
            bindGradientViews();
            if (JniBridge.jo(contentView, -1611161185, -428145082, -1944775420) != null) {
                contentView.setAlpha(1.0F);
            }
            onHeaderOffset(1.0F);
        }
    }

    /**
     * Recomputes the header fade: AhailoveViewUtils turns the list scroll against getStripHeight
     * into progress, applies it to the gradient views, and forwards it to the parent while
     * autoScrollEnabled.
     */
    public final void updateBannerHeight() {
        if (JniBridge.jo(recyclerView, 27784843, -805819122, 1002858840) != null
                && JniBridge.jo(getContext(), -722542258, -1348551561, -1897271324) != null) {
            bindGradientViews();
            int headerHeight = getStripHeight();
            if (headerHeight > 0) {
                AhailoveBean.ListBean item = getCurrentItem();
                float progress = AhailoveViewUtils.computeProgress(getContext(), false, item, recyclerView,
                        headerHeight, 0.0F);
                AhailoveViewUtils.applyVisibility(getContext(), item, gradientBackground, gradientBlurHost, contentView,
                        progress);
                if (JniBridge.ji(autoScrollEnabled ? 1 : 0, -227853755, -976544534, -1036413838) != 0) {
                    onHeaderOffset(progress);
                }
            }
        }
    }

    /**
     * Native mode: rereads the rows, clears the banner when the row no longer shows a carousel,
     * then reruns visibility, selection, gradient, fade, feed and wave colour. refreshSelection
     * may start a network load.
     */
    public final void reloadRankList() {
        if (JniBridge.jo(rootView, -429705169, 319893672, 15448666) != null
                && JniBridge.ji(presenter.canShowWeb() ? 1 : 0, 48080164, 494218764, -365872651) == 0) {
            rankList = Fm_Home.getEpisodes();
            if (JniBridge.ji(EmbedUtils.showsCarousel(getCurrentItem()) ? 1 : 0, -417926749, 1791743822,
                    2017760304) == 0) {
                resetBannerViews();
            }
            updateBannerVisibility();
            refreshSelection();
            applyHeaderGradient();
            refreshTabs();
            refreshAll();
            updateRefreshWaveColor();
        }
    }

    /**
     * False only while MainActivity reports its overlay shown; any other host activity counts as
     * interactive.
     */
    public final boolean isHomeInteractive() {
        if (JniBridge.ji(JniBridge.i(getActivity(), MainActivity.class) ? 1 : 0, -1533859444, -1357377638, -32336693)
                != 0) {
            return JniBridge.ji(((MainActivity) getActivity()).isOverlayShown() ? 1 : 0, -1143817446, 632249485,
                    1810126154) == 0;
        }
        return true;
    }

    /**
     * An empty list hides the strip with a ConstEncrypt visibility value. On tab 0 without a
     * carousel the strip gets a dedicated top margin. The chip width is recomputed on every call;
     * the first call creates the adapter and wires the horizontal list, rubber band and one-time
     * fade, later calls submit the list and rebind every chip when the width changed.
     */
    public final void bindChipStrip(RecyclerView view, List list) {
        if (JniBridge.ji(list.isEmpty() ? 1 : 0, 384397285, 1824487032, -1882215616) != 0) {
            view.setVisibility(ConstEncrypt.a(-515693577, 349868322));
            applyHeaderGradient();
            return;
        }
        view.setVisibility(View.VISIBLE);
        if (JniBridge.ji(currentIndex, -1594764661, 1590313182, 195174536) == 0
                && JniBridge.ji(EmbedUtils.showsCarousel(getCurrentItem()) ? 1 : 0, -830998406, -2121427998,
                -1167861435) == 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.topMargin = getResources()
                    .getDimensionPixelSize(com.video.R.dimen.home_chip_strip_no_banner_top);
            view.setLayoutParams(layoutParams);
        }
        int previousColumnCount = this.columnCount;
        this.columnCount = computeItemWidth(view, list.size());
        if (JniBridge.jo(adapter, 1940383093, -265071517, 1980564427) == null) {
            adapter = createTagAdapter(new ArrayList<>(list));
            FragmentActivity activity = getActivity();
            if (JniBridge.jo(activity, 934391960, -2082422353, 1103676394) == null) {
                return;
            }
            RecyclerViewHelpers.setupHorizontalList(activity, view, adapter);
            view.setClipToOutline(true);
            if (JniBridge.ji(overScrollListenerSet ? 1 : 0, -1107686530, -457419903, -1394611678) == 0
                    && JniBridge.ji(JniBridge.i(view, RubberBandHorizontalRecyclerView.class) ? 1 : 0, 450145347,
                    1509347567, -1229205903) != 0) {
                RubberBandHorizontalRecyclerView rubberBandView = (RubberBandHorizontalRecyclerView) view;
                overScrollListenerSet = true;
                HomeFragment fragment = this;
                com.video.view.TouchScrollHelper.bindRubberBand(rubberBandView, enabled -> fragment.setHomeSwipeEnabled(enabled));
            }
            if (JniBridge.ji(animationApplied ? 1 : 0, 1199930346, -199929886, 1175029461) == 0) {
                animationApplied = true;
                ViewAnimations.fadeInStaggered(view);
            }
        } else {
            adapter.submitList(list);
            if (!JniBridge.jeq(previousColumnCount, this.columnCount, 467797999, 1949274969, -1705761173)) {
                adapter.notifyItemRangeChanged(0, list.size());
            }
        }
        applyHeaderGradient();
    }

    /**
     * Saves the main path as the categories key, shows any notice and renders categories. When no
     * key is known and s is not current, banners for the row id are loaded instead.
     */
    public final void applyNoticeConfig(String s) {
        if (JniBridge.ji(isReadyToShow() ? 1 : 0, 2001902936, 1601424995, -575086106) != 0) {
            saveCurrentKey(AdStateManager.getMainPath());
            checkNotice(s);
            submitSearch();
            if (JniBridge.ji(TextUtils.isEmpty(currentKey) ? 1 : 0, 1200263207, 1770648289, -610611173) != 0
                    && JniBridge.ji(!AdStateManager.isCurrent(s) ? 1 : 0, -1407241064, 944685015, 1640511890) != 0) {
                loadCategoryCount();
            }
        }
    }

    /**
     * Fetches notice text. Success shows it as a toast and stores it, failure clears the stored
     * notice, and each path ends in checkRefreshDone.
     */
    public final void fetchNotice(String s) {
        int x = JniBridge.x(-274211526);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        NonInstantiable.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            RuntimeThrower.trigger();
            return;
        }
        new ApiClient().fetchAsync(s, new ApiClient.ResultListener() {
            private void onFailure() {
                if (JniBridge.ji(HomeFragment.this.isReadyToShow() ? 1 : 0, -1671204559, -1388996121,
                        -993043957) != 0) {
                    HomeFragment.setNoticeText(HomeFragment.this, null);
                }
                HomeFragment.this.checkRefreshDone();
            }

            private void onNotice(String text) {
                if (JniBridge.ji(HomeFragment.this.isReadyToShow() ? 1 : 0, 12674781, 1009532175,
                        -915085041) == 0) {
                    HomeFragment.this.checkRefreshDone();
                    return;
                }
                if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, -1713570593, -290872560, -2098402030) == 0) {
                    ToastUtils.showShortToastNoContext(text);
                }
                HomeFragment.setNoticeText(HomeFragment.this, text);
                HomeFragment.this.checkRefreshDone();
            }

            @Override
            public void fail(int code, String msg) {
                Object activity = JniBridge.jo(HomeFragment.this.getActivity(), -417331714, -1608688210, -1297814899);
                HomeFragment fragment = HomeFragment.this;
                if (activity != null) {
                    fragment.getActivity().runOnUiThread(() -> onFailure());
                    return;
                }
                fragment.checkRefreshDone();
            }

            @Override
            public void onSuccess(String json, String method) {
                int x2 = JniBridge.x2(2111343686);
                if (x2 != 0) {
                    if (x2 != 1) {
                        if (x2 != 2) {
                            if (x2 != 3) {
                                NonInstantiable.trigger();
                                return;
                            }
                            UnsupportedHelper.trigger();
                            return;
                        }
                        StateTwoHandler.trigger();
                        return;
                    }
                    RuntimeThrower.trigger();
                    return;
                }
                Object activity = JniBridge.jo(HomeFragment.this.getActivity(), -1312860326, -1690574484, -551746325);
                HomeFragment fragment = HomeFragment.this;
                if (activity == null) {
                    fragment.checkRefreshDone();
                    return;
                }
                fragment.getActivity().runOnUiThread(() -> onNotice(json));
            }
        });
    }

    /**
     * Hides the banner area, stops auto play and gives the banner empty lists rather than null.
     * The adapter and bannerList are cleared before the dependent refreshes run.
     */
    public final void resetBannerViews() {
        if (JniBridge.jo(rootView, 1101779746, -753561166, 1730670669) == null) {
            return;
        }
        // The banner block and card are hidden with visibility values from ConstEncrypt.
        View view = rootView.findViewById(com.video.R.id.home_banner_outer);
        if (JniBridge.jo(view, -1830925967, 1362160355, 913772879) != null) {
            view.setVisibility(ConstEncrypt.a(819512806, -985565389));
        }
        View cardView;
        if (JniBridge.jo(this.cardView, 1235727255, 5881340, -1134052170) != null) {
            cardView = this.cardView;
        } else {
            cardView = rootView.findViewById(com.video.R.id.card_view);
        }
        this.cardView = cardView;
        if (JniBridge.jo(cardView, 1869847531, -1483624281, 1031510417) != null) {
            cardView.setVisibility(ConstEncrypt.a(-833361295, 1003116708));
        }
        if (JniBridge.jo(bannerView, -68482410, -1863770459, -1633966354) != null) {
            bannerView.setAutoPlayAble(false);
            bannerView.setData(new ArrayList<>(), new ArrayList<>());
        }
        if (JniBridge.jo(bannerAdapter, -161207896, 1026870132, 1053380609) != null) {
            bannerAdapter.clear();
        }
        // Dropping bannerList before updateBannerVisibility lets that call see no banner data.
        bannerList = null;
        updateBannerVisibility();
        refreshTabs();
        hideBanner();
        applyHeaderGradient();
        updateRefreshWaveColor();
    }

    /**
     * Loads banners for the row's category id; an id of 0 or below closes the refresh step at
     * once.
     */
    public final void loadCategoryCount() {
        int categoryId = EmbedUtils.idAt(rankList, currentIndex);
        if (categoryId <= 0) {
            checkRefreshDone();
            return;
        }
        loadBanners(String.valueOf(categoryId));
    }

    /**
     * Only web mode reloads here and resets the top bar.
     */
    public void refreshOnResume() {
        if (JniBridge.ji(presenter.canShowWeb() ? 1 : 0, -1075377563, -611528135, -1846383999) == 0) {
            return;
        }
        presenter.reloadNow();
        resetTopBar(true);
    }

    // ---- members from HomeFragment.5.java
    public List feedItems;
    public boolean lifecycleResumed;
    public List searchRankItems;
    public View topHeaderView;
    /**
     * Set in onCreateView: false in theme mode 1 or in the compact layout.
     */
    public boolean bannerVisible = true;
    /**
     * Set in onCreateView: true when the theme mode is 0.
     */
    public boolean preferThemed = true;
    public int homeRenderMode = 1;
    /**
     * False while the fragment is hidden, through onHiddenChanged; third input to
     * autoScrollEnabled.
     */
    public boolean hasRenderableContent = true;

    /**
     * Renders the categories and schedule rows held in the fields. When both are empty and the
     * feed already has rows, nothing is submitted, so an empty result does not erase content.
     */
    public final void submitFeed(boolean expandHeaders, boolean withFooter) {
        if (JniBridge.ji(isReadyToShow() ? 1 : 0, 572593984, -1688307952, 1290195597) != 0
                && JniBridge.jo(feedAdapter, 2117192876, 1309055265, -978393264) != null) {
            List categories;
            if (JniBridge.jo(this.categories, 1236316688, -921934417, 1965385058) != null) {
                categories = this.categories;
            } else {
                categories = Collections.EMPTY_LIST;
            }
            if (JniBridge.ji(categories.isEmpty() ? 1 : 0, 448100738, -2040026310, 1766547557) == 0
                    || JniBridge.ji(hasItems(searchRankItems) ? 1 : 0, -1896995277, 527800624, 1677856222) != 0
                    || JniBridge.ji(isFeedEmpty() ? 1 : 0, -1123917623, -929754201, -2146516557) != 0) {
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
        presenter.reloadNow();
    }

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
                && JniBridge.ji(presenter.canShowWeb() ? 1 : 0, 991538300, 1378475986, -1666596493) == 0) {
            View target = rootView.findViewById(com.video.R.id.home_banner_outer);
            View spacer = rootView.findViewById(com.video.R.id.rv_home_tag_hot_strip);
            int height = dpToPx();
            // Both margins are cleared first, so a view that lost the margin does not keep an old
            // one.
            setBottomMargin(target, 0);
            setBottomMargin(spacer, 0);
            // The bottom margin goes to the lowest visible of the two views
            View margin = JniBridge.ji(isViewVisible(target) ? 1 : 0, 1916449890, -144145803, 1892385994) == 0
                    ? null : target;
            setBottomMargin(JniBridge.ji(isViewVisible(spacer) ? 1 : 0, 1868842491, -484339091, 2044486987) == 0
                    ? margin : spacer, height);
            // The banner or strip may have changed visibility, so the header row is rechecked.
            updateHeaderVisibility();
        }
    }

    /**
     * Builds feed rows in order: the recent-hot block from appendFeedItems, one schedule row when
     * rankItems has entries, then a header and body rows for each category with items, then an
     * optional bottom hint. Categories with a null or empty list are dropped.
     */
    public final List buildFeedItems(List categories, List rankItems, boolean expandHeaders, boolean withFooter) {
        List result = new ArrayList<>();
        appendFeedItems(result);
        if (JniBridge.ji(hasItems(rankItems) ? 1 : 0, 1376690334, -664424314, 2146607813) != 0) {
            result.add(HomeFeedAdapter.FeedItem.ofSchedules(rankItems));
        }
        Iterator iterator = categories.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 2733423, -165890891, 61649671) != 0) {
            FilmHomeCategoriesBean.CategoryBean bean = (FilmHomeCategoriesBean.CategoryBean) iterator.next();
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
                    result.add(HomeFeedAdapter.FeedItem.ofCategoryHeader(bean, expandHeaders));
                    // A mixed section shows only its first three items, so 7 items give one header
                    // and one body of 3.
                    result.add(HomeFeedAdapter.FeedItem.ofMixedBody(bean, items.subList(0, 3)));
                    continue;
                }
                if (JniBridge.ji(bean.isHorizontal() ? 1 : 0, 1195680318, -1655388986, 797561893) != 0) {
                    result.add(HomeFeedAdapter.FeedItem.ofCategoryHeader(bean, expandHeaders));
                    // Horizontal sections add one ofCategoryRanks row for each step of two items,
                    // each slice ending no later than the list size.
                    for (; !JniBridge.jge(i, items.size(), 667282423, 324045294, -1056124732); i += 2) {
                        result.add(HomeFeedAdapter.FeedItem.ofCategoryRanks(bean, items.subList(i, Math.min(JniBridge.f(i, 2), items.size()))));
                    }
                    continue;
                }
                result.add(HomeFeedAdapter.FeedItem.ofCategoryHeader(bean, expandHeaders));
                int next;
                // Other sections use rows of up to three: 7 items give slices [0,3), [3,6) and
                // [6,7).
                for (; !JniBridge.jge(i, items.size(), -846277305, -299366428, -700489602); i = next) {
                    next = i + 3;
                    result.add(HomeFeedAdapter.FeedItem.ofCategoryFilms(bean, items.subList(i, Math.min(next, items.size()))));
                }
            }
        }
        if (JniBridge.ji(withFooter ? 1 : 0, -1790184313, -1556977844, -1008721642) != 0) {
            result.add(HomeFeedAdapter.FeedItem.ofBottomHint());
        }
        return result;
    }

    /**
     * Paints the blurred background for the banner's current page. A cached bitmap for the
     * position and section that is not recycled is used directly; otherwise BlurBackgroundCache
     * loads one from the poster URL.
     */
    public final void loadBannerPoster() {
        if (JniBridge.ji(isVisibleToUser() ? 1 : 0, 1440938510, 1037690266, -1650283191) != 0
                && JniBridge.jo(bannerView, 278587967, 1147832865, -1586900285) != null
                && JniBridge.jo(bannerList, 314090427, 370827752, -247762802) != null
                && JniBridge.ji(bannerList.isEmpty() ? 1 : 0, -1725795588, 1674243435, 259075402) == 0
                && JniBridge.jo(getActivity(), 1033950822, -1928361605, 1161227712) != null) {
            try {
                int pos = bannerView.getCurrentRealPosition();
                View posterView = getFooterView();
                if (JniBridge.jo(posterView, 102180335, -638745720, 711136442) != null) {
                    String title = currentSectionTitle();
                    Bitmap cached = BlurBackgroundCache.getCachedBitmap(pos, title);
                    if (JniBridge.jo(cached, -158214497, -648322063, -632092749) != null
                            && JniBridge.ji(cached.isRecycled() ? 1 : 0, -1919826411, -547502837, -1487556157) == 0) {
                        BlurBackgroundCache.setBitmapBackground(cached, posterView);
                        return;
                    }
                    // pos comes from the banner, not from bannerList. An index outside the list
                    // throws, and the catch below absorbs it.
                    String imageUrl = bannerList.get(pos).getPoster_image();
                    BlurBackgroundCache.loadBackground(getActivity(), imageUrl, pos, posterView, title);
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

    /**
     * headerHeight is not used; only the pull offset drives the parallax.
     */
    public final void onHeaderScroll(int headerHeight, int offset) {
        applyScrollParallax(offset);
    }

    public final void checkAutoScroll() {
        autoScrollEnabled = JniBridge.ji(isRequesting ? 1 : 0, 2031732774, -239407760, 2100991883) != 0
                && JniBridge.ji(canLoadMore ? 1 : 0, 83654673, -239163961, 14380811) != 0
                && JniBridge.ji(hasRenderableContent ? 1 : 0, 1018048167, 712481171, -482343447) != 0;
        if (JniBridge.ji(presenter.canShowWeb() ? 1 : 0, 1452401120, -1189385215, 437468988) != 0) {
            if (JniBridge.ji(autoScrollEnabled ? 1 : 0, 209836903, 1208653837, -1324158537) != 0) {
                // In web mode with auto scroll on, the web view resumes and the top bar resets
                // only when the parent pager is not locked.
                Fm_Home home = findHomeFragment();
                if (JniBridge.jo(home, -629726910, -1785711782, -1166106427) != null
                        && JniBridge.ji(home.isPagerLocked() ? 1 : 0, 1399532839, 1950645607, -759766371) == 0) {
                    presenter.onResumeWeb();
                    resetTopBar(true);
                    return;
                }
            }
        } else {
            // The episode list is reread from Fm_Home on each pass, so rankList follows changes
            // made by the parent.
            rankList = Fm_Home.getEpisodes();
            // With auto scroll on, the feed redraws, a load starts if none has run, and the
            // poster, background and header steps rerun.
            if (JniBridge.ji(autoScrollEnabled ? 1 : 0, 1559850014, -2117136250, 682610245) != 0) {
                refreshAll();
            }
            updateBannerVisibility();
            if (JniBridge.ji(autoScrollEnabled ? 1 : 0, 159629127, 1883189761, -1943715941) != 0) {
                maybeStartLoad();
                loadBannerPoster();
                applyBackground();
                refreshTabs();
                handleBackPress();
            }
        }
    }

    /**
     * Requires rootView from setupFeed. The banner gets the shared handler and current visibility;
     * without a carousel it is cleared and setup stops. Otherwise a built-in banner JSON from
     * StringEncrypt.r is parsed and shown, and parse errors leave the banner empty.
     */
    public final void initBanner() {
        bannerView = (CustomizedBanner) rootView.findViewById(com.video.R.id.xbanner);
        bannerView.setExternalHandler(mainHandler);
        bannerView.setFragmentVisible(autoScrollEnabled);
        bannerView.setBuiltInChromeVisible(JniBridge.ji(compact ? 1 : 0, -1517408368, 1446396124, 102882705) == 0);
        if (JniBridge.ji(EmbedUtils.showsCarousel(getCurrentItem()) ? 1 : 0, 796868473, 799893431, -179574253) == 0) {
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
                && JniBridge.ji(EmbedUtils.showsCarouselAt(rankList, currentIndex) ? 1 : 0, -225404117, 1795784240, 1811961798) != 0) {
            String cached = AdStateManager.getCachedPath(currentSectionTitle());
            if (JniBridge.ji(TextUtils.isEmpty(cached) ? 1 : 0, -526022726, 1462527250, 1108365429) == 0) {
                applyCategory(cached);
                return;
            }
        }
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

    /**
     * Web-mode pull: reloads the page and passes triggerRefreshFeedback as the reload callback.
     */
    public final void bindRefresh(PullDownRefreshLayout refreshLayout) {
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
        presenter.reloadWithCallback(refreshLayout::triggerRefreshFeedback);
    }

    /**
     * Reads the row from the live Fm_Home list rather than the cached rankList, falling back to
     * getCurrentItem when the index is outside it.
     */
    public AhailoveBean.ListBean currentCategory() {
        List items = Fm_Home.getEpisodes();
        if (JniBridge.jo(items, 1616932634, 1288220228, -651070589) != null) {
            int index = this.currentIndex;
            if (index >= 0 && !JniBridge.jge(index, items.size(), -21553835, 295210031, 448144295)) {
                return (AhailoveBean.ListBean) items.get(this.currentIndex);
            }
        }
        return getCurrentItem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        // The tab index and layout flags are set before super.onCreateView builds the view.
        if (JniBridge.jo(getArguments(), 1558455954, 1861838355, -947588516) != null) {
            currentIndex = getArguments()
                    .getInt(StringEncrypt.r(new int[]{1595, 48962, 29800, 9079, 57885, 45578, 19588, 1111, 52833, 43327,
                    28639, 9616, 37834, 53612}, 1426161718), 0);
        }
        rankList = Fm_Home.getEpisodes();
        int themeMode = ThemeManager.getNormalizedFlag(inflater.getContext());
        compact = HomeBannerStyler.isCompactLayout(inflater.getContext());
        // bannerVisible is false in theme mode 1 or the compact layout; preferThemed is true only
        // for theme mode 0.
        bannerVisible = !JniBridge.jeq(themeMode, 1, 839165396, 1554896942, -1691300057)
                && JniBridge.ji(compact ? 1 : 0, -1867691809, -582031992, -1199956086) == 0;
        preferThemed = JniBridge.ji(themeMode, 1033617773, -2140615996, 1214953844) == 0;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web helper is reset and banner and adapter references dropped. Android calls
        // onDestroyView before onDestroy, so the web views are already released.
        presenter.resetAll();
        releaseViews();
    }

    @Override
    public void onDestroyView() {
        presenter.releaseAll();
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
        // A hidden fragment makes hasRenderableContent false, which turns auto scroll off in
        // checkAutoScroll.
        hasRenderableContent = JniBridge.ji(hidden ? 1 : 0, 1769580226, -999256087, 1485872118) == 0;
        checkAutoScroll();
    }

    @Override
    public void onPause() {
        // isRequesting is cleared before checkAutoScroll, so the banner stops auto playing while
        // paused.
        isRequesting = false;
        checkAutoScroll();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isRequesting = true;
        View root = getView();
        // The visible refresh is posted to the view so it runs after pending layout; without a
        // view it runs at once.
        Runnable action = this::refreshOnVisible;
        if (JniBridge.jo(root, -1584378586, 140564933, 1550394942) != null) {
            root.post(action);
            return;
        }
        action.run();
    }

    public final void updateHotTags(boolean refresh) {
        if (JniBridge.ji(isAdded() ? 1 : 0, 1757060343, -1736445866, 89972348) != 0
                && JniBridge.jo(getActivity(), 1330619969, 1595871988, -439810456) != null
                && JniBridge.jo(rootView, 347595312, 1319686905, -1350139372) != null) {
            // Rebuilds chips without a continue-watching entry; refresh decides whether the
            // watch-together chip is added.
            List tags = buildHomeItems(buildChips(rankList), null, refresh);
            showHotStrip(JniBridge.ji(tags.isEmpty() ? 1 : 0, -666407590, 890621470, 415961497) != 0
                    ? StringEncrypt.r(new int[]{1552, 48974, 29809, 9067, 57868, 45612}, 1426161718) : encodeItems(tags), tags);
        }
    }

    // True when the list is scrolled to within the given distance of its end
    public final boolean canScrollBy(int threshold) {
        if (JniBridge.jo(recyclerView, 1077847740, 1531465317, -286303740) == null) {
            return false;
        }
        // Compares the remaining scroll distance, computed from range, extent and offset and
        // floored at 0, with threshold. Content that fits on screen, where the range does not pass
        // the extent, returns false.
        int range = recyclerView.computeVerticalScrollRange();
        int extent = recyclerView.computeVerticalScrollExtent();
        if (extent > 0 && JniBridge.jgt(range, extent, 338545940, 82744395, -447026302)) {
            return !JniBridge.jgt(Math.max(0,
                    JniBridge.g(range, extent) - recyclerView.computeVerticalScrollOffset()),
                    threshold, -696660747, -633292868, -106903148);
        }
        return false;
    }

    public final void fetchBannerLive() {
        // Loads the recent-hot rank list. Rows without one close the refresh step at once. Tab 0
        // uses the session JSON from AdStateManager instead of a request; other tabs request page
        // pageNumber for the row id.
        if (JniBridge.ji(EmbedUtils.showsRecentHotAt(rankList, currentIndex) ? 1 : 0, -1924784064, -979423221, -1119837546) == 0) {
            checkRefreshDone();
            return;
        }
        if (JniBridge.ji(currentIndex, 70953265, 1112999496, -1275847260) == 0) {
            String json = AdStateManager.getSessionKey();
            if (JniBridge.ji(TextUtils.isEmpty(json) ? 1 : 0, 1872094948, 786429717, -1261198548) == 0) {
                parseRankJson(json);
            }
            checkRefreshDone();
            return;
        }
        int id = EmbedUtils.idAt(rankList, currentIndex);
        if (id <= 0) {
            checkRefreshDone();
            return;
        }
        new AppApi().fetchRankPage(id, pageNumber, 0, new AppApi.Callback() {
            private void finishLoad() {
                HomeFragment.this.checkRefreshDone();
            }

            private void handleSuccess(String body) {
                if (JniBridge.ji(HomeFragment.this.isReadyToShow() ? 1 : 0, 223370167, 1552462621, -1539220873) != 0
                        && JniBridge.jo(HomeFragment.getFeedAdapter(HomeFragment.this), -938383698, -1850651305, -1405511388)
                        != null) {
                    try {
                        // The page number is read before parseRankJson, which sets pageNumber to
                        // 2, so the value stored afterwards follows the page actually requested.
                        int requestedPage = HomeFragment.getPageNumber(HomeFragment.this);
                        HomeFragment.accessParseRankJson(HomeFragment.this, body);
                        List<SearchRankBean.SearchRankItem> items = new Gson().fromJson(body, SearchRankBean.class).getData();
                        if (JniBridge.jo(items, 179410877, 935106088, -929778872) != null
                                && JniBridge.ji(items.isEmpty() ? 1 : 0, -489142124, -1031533617, -708447866) == 0) {
                            HomeFragment fragment = HomeFragment.this;
                            // A non-empty page advances pageNumber by one. An empty or missing list
                            // resets it to 1 for the next request.
                            HomeFragment.setPageNumber(fragment, requestedPage + 1);
                        } else {
                            HomeFragment.setPageNumber(HomeFragment.this, 1);
                        }
                        HomeFragment.this.checkRefreshDone();
                        return;
                    } catch (Exception e) {
                        StringEncrypt.r(new int[]{2762, 45961, 30908, 12211, 61171, 48874, 16472, 2194, 49842, 42494,
                                25352, 10560}, -735864220);
                        StringEncrypt.r(new int[]{2795, 45960, 30904, 12194, 61158, 48893, 16472, 2183, 49852, 42483,
                                25396, 10581, 40710, 56740}, -735864220);
                        HomeFragment.this.checkRefreshDone();
                        return;
                    }
                }
                HomeFragment.this.checkRefreshDone();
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
                    HomeFragment.this.getActivity().runOnUiThread(this::finishLoad);
                    return;
                }
                HomeFragment.this.checkRefreshDone();
            }

            @Override
            public void onSuccess(String body, String tag) {
                if (JniBridge.jo(HomeFragment.this.getActivity(), -391634924, 271938843, 218425298) != null) {
                    HomeFragment.this.getActivity().runOnUiThread(() -> handleSuccess(body));
                    return;
                }
                HomeFragment.this.checkRefreshDone();
            }
        });
    }

    /**
     * Requests banners for the section id when the row shows a carousel; otherwise, or with an
     * empty id, the refresh step closes at once.
     */
    public final void loadSectionFromCache() {
        if (JniBridge.ji(EmbedUtils.showsCarouselAt(rankList, currentIndex) ? 1 : 0, -1963315884, 1099492481, 1055617800) == 0) {
            checkRefreshDone();
            return;
        }
        String title = currentSectionTitle();
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, -1943855426, 1370006672, 672270579) != 0) {
            checkRefreshDone();
            return;
        }
        loadBanners(title);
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
        // Stores the schedule list and redraws with expanded headers and the bottom hint.
        this.searchRankItems = searchRankItems;
        submitFeed(true, true);
    }

    public final void postTagSelection(Activity activity, boolean refresh) {
        // Runs on the database executor, reading the history item there, then rebuilds the chips
        // on the UI thread.
        PlaybackModels.RankItem selection = PlaybackLauncher.currentHistoryItem();
        activity.runOnUiThread(() -> rebuildHomeItems(selection, refresh));
    }

    public final void onQueryLoaded(String query) {
        if (JniBridge.ji(isReadyToShow() ? 1 : 0, 1677602179, -1280137612, 634730794) == 0) {
            return;
        }
        // Stores the schedule JSON and renders the categories again with it.
        updateQuery(query);
        submitSearch();
    }

    // ---- members from HomeFragment.6.java
    public BaseQuickAdapter hotStripAdapter;
    public List pendingList;
    /**
     * Key of the chip list last shown. showHotStrip does nothing for an identical key, and
     * resetTagStrip clears it.
     */
    public String hotStripKey;
    public boolean hotStripBound;
    public int hotStripScrollX;
    public boolean initialized;
    /**
     * showHotStrip does nothing while this is false.
     */
    public boolean tagStripEnabled = true;
    public int currentPage = 1;

    /**
     * Binds one banner page. An empty poster clears pending Glide work and shows the placeholder;
     * otherwise Glide loads it with disk cache options and a listener that removes the banner when
     * loading fails. A long press opens the preview.
     */
    public final void loadBannerImage(CustomizedBanner banner, Object item, ImageView imageView, int realPosition) {
        if (JniBridge.jo(item, -645560580, 1149954938, 1754718043) != null
                && JniBridge.ji(isReadyToShow() ? 1 : 0, 657332749, -1911277985, 1554226831) != 0) {
            BannerBean.DataBean bean = (BannerBean.DataBean) item;
            String poster = bean.getPoster_image();
            RequestOptions options = ImageLoader.diskCacheOptions()
                    .placeholder(R.drawable.bg_glide_thumb_placeholder);
            if (JniBridge.ji(TextUtils.isEmpty(poster) ? 1 : 0, 816963371, -1423414613, 1845495645) != 0) {
                Glide.with(imageView).clear(imageView);
                imageView.setImageResource(R.drawable.bg_glide_thumb_placeholder);
            } else {
                Glide.with(imageView).load(poster).apply(options).listener(createImageListener(bean)).into(imageView);
            }
            imageView.setOnLongClickListener(v -> loadImage(poster, imageView, v));
        }
    }

    /**
     * Converts a ConstEncrypt dp value to pixels with the list's metrics, or with system metrics
     * when the list is missing.
     */
    public final int getStripHeight() {
        Resources res = JniBridge.jo(recyclerView, 549623275, 1977176991, -1602063191) != null
                ? recyclerView.getResources() : Resources.getSystem();
        float height = ConstEncrypt.decodeFloat(-924608523, 2088379688);
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, res.getDisplayMetrics());
    }

    public final void checkRefreshDone() {
        // Only state 0 runs the body; the other states are handled by the native bridge.
        switch (JniBridge.x(1901496229)) {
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
        // Ends a pull refresh. retryCount is updated through JniBridge.f only while bannerUpdated
        // is set, because && skips the right side otherwise; once the JniBridge.jlt test against 3
        // no longer passes, the refresh feedback runs, bannerUpdated is cleared, and the poster
        // and fade are refreshed.
        if (JniBridge.ji(bannerUpdated ? 1 : 0, 108694430, 891723843, -960128768) != 0
                && !JniBridge.jlt(retryCount = JniBridge.f(retryCount, 1), 3, 1811360308, -1316445285, 803617650)) {
            bannerUpdated = false;
            if (JniBridge.jo(refreshLayout, 782582243, 1574952786, -2031932308) != null) {
                refreshLayout.triggerRefreshFeedback();
            }
            loadBannerPoster();
            refreshTabs();
        }
    }

    public final void saveCurrentKey(String currentKey) {
        // Empty keys are ignored so a known key is not lost; a new key is also passed to
        // PosterUtils.loadHomeCategories.
        if (JniBridge.ji(TextUtils.isEmpty(currentKey) ? 1 : 0, 1647801475, 1839782731, -100262635) != 0) {
            return;
        }
        this.currentKey = currentKey;
        PosterUtils.loadHomeCategories(currentKey);
    }

    public final void resetTopBar(boolean animate) {
        Fm_Home home = findHomeFragment();
        // Shows the parent's top bar fully, at 1.0, unless its pager is locked.
        if (JniBridge.jo(home, 1869458246, -26499355, 1688190846) != null
                && JniBridge.ji(home.isPagerLocked() ? 1 : 0, 1084487229, -489106540, 1474467700) == 0) {
            home.applyScroll(1.0F, animate, true);
        }
    }

    public final boolean hasContentToShow() {
        // True when the row has a recent-hot section and items are loaded; appendFeedItems renders
        // nothing otherwise.
        return JniBridge.ji(EmbedUtils.showsRecentHotAt(rankList, currentIndex) ? 1 : 0, 1680745968, -710449486, 1141961119) != 0
                && JniBridge.ji(hasLoadedItems() ? 1 : 0, -665461909, 88783569, 679924583) != 0;
    }

    // Moves the banner up and stretches its card from the top edge by the given offset.
    public final void applyScrollParallax(int offset) {
        if (JniBridge.jo(rootView, -1554998507, -1262922034, -495943930) != null) {
            View bannerOuter = rootView.findViewById(R.id.home_banner_outer);
            View cardShell = rootView.findViewById(R.id.home_banner_card_shell);
            View cardView;
            if (JniBridge.jo(this.cardView, -424848014, 1019423784, 804768647) != null) {
                cardView = this.cardView;
            } else {
                cardView = rootView.findViewById(R.id.card_view);
            }
            if (JniBridge.jo(bannerOuter, -1708076077, 740542154, 1133160388) != null
                    && JniBridge.jo(cardShell, 321899149, 462591834, -47911158) != null) {
                int pull = Math.max(0, offset);
                int stretchable = JniBridge.ji(bannerOuter.getVisibility(), -2143159795, -858217254, -1191121910) == 0
                        && JniBridge.jo(cardView, -448943555, -1145625772, -1424802892) != null && cardView.getHeight() > 0
                        && JniBridge.ji(EmbedUtils.showsCarousel(getCurrentItem()) ? 1 : 0, -289099968, 556394290, 980744879) != 0 ? 1 : 0;
                if (JniBridge.ji(pull, 676708003, 1890736873, -1384229225) != 0
                        && JniBridge.ji(stretchable, 1377969712, -981967958, 1656999751) != 0) {
                    // Scale grows with the pull relative to the card height, so a 60 px pull on a
                    // 300 px card gives 1.2. The pivot is the top centre so the card stretches
                    // downwards while the banner block moves up by the pull. The height > 0 check
                    // above keeps this division from dividing by zero.
                    float scale = (float) pull / cardView.getHeight() + 1.0F;
                    bannerOuter.setTranslationY(-pull);
                    cardShell.setPivotX(cardShell.getWidth() / 2.0F);
                    cardShell.setPivotY(0.0F);
                    cardShell.setScaleX(scale);
                    cardShell.setScaleY(scale);
                    if (JniBridge.jo(bannerAdapter, -1993127540, 169202581, 1992239300) != null) {
                        bannerAdapter.onPull(pull, scale);
                    }
                } else {
                    // No pull, a hidden banner, a card without height or no carousel put
                    // everything back at rest.
                    bannerOuter.setTranslationY(0.0F);
                    cardShell.setScaleX(1.0F);
                    cardShell.setScaleY(1.0F);
                    if (JniBridge.jo(bannerAdapter, -2120215963, -1213738287, -1013026199) != null) {
                        bannerAdapter.onPull(0, 1.0F);
                    }
                }
            }
        }
    }

    public final void maybeStartLoad() {
        // Native mode only, once per fragment while fallbackShown is false, and only with auto
        // scroll on.
        if (JniBridge.ji(presenter.canShowWeb() ? 1 : 0, -1582470618, -589629082, -1997659747) == 0
                && JniBridge.ji(fallbackShown ? 1 : 0, 854383203, -1070787784, 123239302) == 0
                && JniBridge.ji(autoScrollEnabled ? 1 : 0, -1338367647, 998057419, 2128524919) != 0) {
            refreshContent();
        }
    }

    public final int getAdjustedOffset(int offset) {
        // The compact layout with a carousel uses no list top padding; other cases keep offset.
        if (JniBridge.ji(compact ? 1 : 0, -1319691232, 455683432, 1609008021) != 0
                && JniBridge.ji(EmbedUtils.showsCarousel(getCurrentItem()) ? 1 : 0, -1976094309, -41405390, -2111391884) != 0) {
            return 0;
        }
        return offset;
    }

    /**
     * Only recomputes the header fade through updateBannerHeight.
     */
    public final void refreshTabs() {
        updateBannerHeight();
    }

    @Override
    public void onViewReady(View view) {
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        updateRefreshWaveColor();
        recyclerView = view.findViewById(R.id.recycler_view3);
        // Resolves parentHome early so the setTopOffset calls below can read its top height.
        findHomeFragment();
        // When presenter.bindViews accepts the view, the tab is a web page: the web refresh and
        // top offset are set and native setup is skipped.
        if (JniBridge.ji(presenter.bindViews(view) ? 1 : 0, 2034853296, 560327617, -1380631380) != 0) {
            setupRefresh();
            updateHeaderAnchor();
            if (JniBridge.jo(parentHome, 1495735810, 1391680461, -28444910) != null) {
                setTopOffset(parentHome.getTopHeight());
            }
            return;
        }
        updateHeaderAnchor();
        if (JniBridge.jo(getActivity(), 1965942472, 1762455976, -373774915) != null) {
            bindGradientViews();
            applyBackground();
            updateBannerHeight();
        }
        applyInsetsPadding(recyclerView);
        updateBackground();
        resetListTopPadding();
        if (JniBridge.jo(parentHome, 1852350630, -884280504, 1354490163) != null) {
            setTopOffset(parentHome.getTopHeight());
        }
        // setupFeed runs last, after backgrounds, insets and padding are in place.
        setupFeed();
    }

    public final void applyCategoriesJson(String json) {
        List items = parseFilmSchedule(json);
        setSearchRankItems(items);
    }

    public final void onDataReceived(String data) {
        // Stores the main path as the categories key, shows any notice, renders categories, and on
        // a recent-hot row applies the session rank JSON.
        String langPrefix = AdStateManager.getMainPath();
        saveCurrentKey(langPrefix);

        checkNotice(data);
        submitSearch();
        if (JniBridge.ji(EmbedUtils.showsRecentHotAt(rankList, currentIndex) ? 1 : 0, -1845213326, 84597478, 1654075209) != 0) {
            String rankData = AdStateManager.getSessionKey();
            if (JniBridge.ji(TextUtils.isEmpty(rankData) ? 1 : 0, 1505979798, 831534967, -1647646660) == 0) {
                parseRankJson(rankData);
            }
        }
    }

    /**
     * Reveals the banner block and card, then keeps the non-null items with descriptions aligned
     * index for index. With at least one item and a banner view it configures auto play, data,
     * binders and listeners, then reruns the dependent header steps.
     */
    public final void showBannerData(List dataList) {
        if (JniBridge.jo(dataList, -55924260, 1601555423, 1447481566) != null
                && JniBridge.ji(dataList.isEmpty() ? 1 : 0, -1895496610, 252813082, 1972185497) == 0
                && JniBridge.ji(isReadyToShow() ? 1 : 0, -1248288482, 1323981812, 250300471) != 0) {
            Object root = JniBridge.jo(rootView, -1803450313, -25104733, -1617374135);
            View bannerOuter = null;
            View cardView;
            if (root != null) {
                if (JniBridge.jo(this.cardView, 1027612010, 758244120, -437760849) != null) {
                    cardView = this.cardView;
                } else {
                    cardView = rootView.findViewById(R.id.card_view);
                }
            } else {
                cardView = null;
            }
            if (JniBridge.jo(rootView, 1225224322, -992881458, 2018449041) != null) {
                bannerOuter = rootView.findViewById(R.id.home_banner_outer);
            }
            if (JniBridge.jo(bannerOuter, -1562548491, -1352191434, -131865058) != null) {
                bannerOuter.setVisibility(View.VISIBLE);
            }
            if (JniBridge.jo(cardView, -2139066015, -1636958547, -344703727) != null) {
                this.cardView = cardView;
                cardView.setVisibility(View.VISIBLE);
            }
            List validBanners = new ArrayList<>();
            List bannerDescriptions = new ArrayList<>();
            Iterator iterator = dataList.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 438352039, -854996050, 582009300) != 0) {
                BannerBean.DataBean item = (BannerBean.DataBean) iterator.next();
                if (JniBridge.jo(item, -980988719, 1141434705, 1947604829) != null) {
                    validBanners.add(item);
                    bannerDescriptions.add(JniBridge.jo(item.getPoster_description(), 295426571, 1338935262, -1412632824) != null
                            ? item.getPoster_description()
                            : StringEncrypt.decrypt(new int[0], 1426161718));
                }
            }
            if (JniBridge.ji(validBanners.isEmpty() ? 1 : 0, 957682998, -1605630696, 1824563955) == 0
                    && JniBridge.jo(bannerView, 1781359884, -934771612, 1476154293) != null) {
                // bannerList is set before preloadPosters because that method reads the field.
                bannerList = validBanners;
                preloadPosters();
                bannerView.setAutoPlayAble(true);
                bannerView.setAutoPalyTime(ConstEncrypt.decodeInt(511145268, -336668503));
                bannerView.setPageChangeDuration(ConstEncrypt.decodeInt(-1160594643, 1330317848));
                bannerView.setData(validBanners, bannerDescriptions);
                if (JniBridge.jo(bannerAdapter, 928184832, 319280890, -775119321) != null) {
                    bannerAdapter.updateData(validBanners, bannerView.getCurrentRealPosition());
                }
                // New banner data can change the header height; a list resting at the top is kept
                // there.
                restoreScrollPosition();
                bannerView.setOnBindListener((banner, item, view, position) -> {
                    loadBannerImage(banner, item, view, position);
                });
                setupBannerPageListener();
                bannerView.setOnItemClickListener((banner, item, realPosition) -> {
                    onBannerClick(banner, item, realPosition);
                });
                if (JniBridge.ji(autoScrollEnabled ? 1 : 0, 201926748, 1798541733, -1834808540) != 0) {
                    loadBannerPoster();
                }
                updateBannerVisibility();
                adjustBannerMargins();
                refreshTabs();
                updateRefreshWaveColor();
            }
        }
    }

    public final void parseCategories(String categoriesJson) {
        switch (JniBridge.x1(-194515691)) {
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
        if (JniBridge.ji(isReadyToShow() ? 1 : 0, -1555335579, -1466299787, -28782899) != 0
                && JniBridge.jo(feedAdapter, 156141823, -433783808, 452183586) != null) {
            // PosterUtils receives the JSON before parsing, so it gets the text even when parsing
            // fails.
            PosterUtils.loadHomeCategories(categoriesJson);

            try {
                FilmHomeCategoriesBean categoriesBean = new Gson().fromJson(categoriesJson, FilmHomeCategoriesBean.class);
                List items;
                if (JniBridge.jo(categoriesBean, -637405408, -2129038997, -1367264106) != null
                        && JniBridge.jo(categoriesBean.getCategories(), 47230802, 1365017465, -1508532490) != null) {
                    items = categoriesBean.getCategories();
                } else {
                    items = Collections.EMPTY_LIST;
                }

                // Unlike applyCategories there is no comparison with earlier JSON; the list
                // replaces categories and renders with cachedList as the schedule, under the same
                // keep-the-old-feed rule.
                this.categories = items;
                if (JniBridge.ji(items.isEmpty() ? 1 : 0, 937785027, -1204848606, 2052308028) == 0
                        || JniBridge.ji(hasScheduleItems(this.cachedList) ? 1 : 0, 1430588183, -272608490, 1327295196) != 0
                        || JniBridge.ji(hasContentToShow() ? 1 : 0, -935411321, 980859961, 131190627) != 0) {
                    ImageRequestFactory.preloadCategoryImages(getActivity(), items);
                    feedAdapter.submitList(buildFeedItems(items, this.cachedList, true, true));
                }
            } catch (Exception ignored) {
                StringEncrypt.decrypt(new int[]{1543, 48964, 29809, 9086, 57918, 45607, 19605, 1119, 52863, 43315, 28613,
                        9613}, 1426161718);
                StringEncrypt.decrypt(new int[]{1582, 48987, 29804, 9079, 57857, 45573, 19605, 1119, 52855, 43292, 28632,
                        9622, 37835, 53579, 1009, 23763, 38548, 57001, 22671, 40122}, 1426161718);
            }
        }
    }

    public final void setupBannerPageListener() {
        if (JniBridge.jo(bannerView, -1780558248, -1077251956, -544402423) == null) {
            return;
        }
        bannerView.setOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Starts at -1, so the first page selection always passes the comparison below.
            public int lastSelectedPosition = -1;

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (JniBridge.jo(HomeFragment.getBannerAdapter(HomeFragment.this), 399719247, -969711950, 611964704) != null) {
                    HomeFragment.getBannerAdapter(HomeFragment.this).onPageScrolled(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (JniBridge.jo(HomeFragment.getBannerAdapter(HomeFragment.this), -1261828237, 1416835882, 354453124) != null) {
                    HomeFragment.getBannerAdapter(HomeFragment.this).onPageSelected(position);
                }
                // The blurred poster reloads only when the selected page differs from the last one
                // this callback handled, so repeated callbacks for the same page do no work.
                if (JniBridge.ji(HomeFragment.this.isVisibleToUser() ? 1 : 0, 973567809, -1292189319, 2103706853) != 0
                        && JniBridge.jo(HomeFragment.this.getActivity(), 770989986, -1467929528, 1894564151) != null
                        && !JniBridge.jeq(lastSelectedPosition, position, -613326705, 1903577658, 1604229224)) {
                    lastSelectedPosition = position;
                    HomeFragment.this.loadBannerPoster();
                }
            }
        });
    }

    public final void showHotStrip(String hotStripKey, List list) {
        switch (JniBridge.x1(1935950905)) {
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
        if (JniBridge.ji(tagStripEnabled ? 1 : 0, -1230207161, 1014331289, 2134917635) != 0
                && JniBridge.ji(isAdded() ? 1 : 0, 2136711077, -371359231, 1663020921) != 0
                && JniBridge.jo(rootView, -591180355, 1769385792, 1076645920) != null
                && JniBridge.ji(isHotStripHidden() ? 1 : 0, 966699416, 450776729, -690399780) == 0) {
            RecyclerView strip = rootView.findViewById(R.id.rv_home_tag_hot_strip);
            if (JniBridge.jo(strip, 397644540, 2016935905, -1709318208) != null
                    && JniBridge.ji(hotStripKey.equals(this.hotStripKey) ? 1 : 0, 1159701986, 783572441, -1640871194) == 0) {
                this.hotStripKey = hotStripKey;
                // An empty list hides the strip and moves the bottom margin back to the banner.
                if (JniBridge.ji(list.isEmpty() ? 1 : 0, -1276892729, -315994379, -1420306961) != 0) {
                    strip.setVisibility(ConstEncrypt.decodeInt(842569852, -945739095));
                    adjustBannerMargins();
                    return;
                }
                bindChipStrip(strip, list);
            }
        }
    }

    public final void resetTagStrip() {
        // Clears the stored key so the next showHotStrip call binds again even with identical
        // chips.
        hotStripKey = null;
        hotStripAdapter = null;
        hotStripBound = false;
        hotStripScrollX = 0;
        if (JniBridge.jo(rootView, 2117633155, 1003483110, -1334912584) == null) {
            return;
        }
        RecyclerView strip = rootView.findViewById(R.id.rv_home_tag_hot_strip);
        if (JniBridge.jo(strip, 1664823620, 1796741181, -38102108) != null) {
            strip.setVisibility(ConstEncrypt.decodeInt(2083435885, -1984493640));
        }
        adjustBannerMargins();
        refreshTabs();
    }

    public final void releaseViews() {
        // Releases the banner, removes pending handler work and clears view and adapter
        // references; the feed click listener is detached before the adapter reference is dropped.
        if (JniBridge.jo(bannerView, -848620183, 196071664, 861763396) != null) {
            bannerView.release();
            bannerView = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        bannerList = null;
        bannerAdapter = null;
        headerView = null;
        footerView = null;
        contentView = null;
        loadingView = null;
        cardView = null;
        parentHome = null;
        if (JniBridge.jo(feedAdapter, 2134826461, -1332111331, 977205021) != null) {
            feedAdapter.setOnItemClickListener(null);
            feedAdapter = null;
        }
    }

    public void stopLoading() {
        presenter.pauseWeb();
    }

    public void setRefreshing(boolean refreshing) {
        presenter.setVisibleFlag(refreshing);
    }

    public final void clearState() {
        // Clears the remembered JSON and keys so applyCategories, applyCategory and submitSearch
        // no longer skip their next inputs as repeats.
        lastCategoriesJson = null;
        lastQuery = null;
        lastBannerJson = null;
        currentKey = null;
        altKeyword = null;
        hasLoaded = false;
        cachedList = null;
    }

    public final AhailoveBean.ListBean getCurrentItem() {
        // Null when rankList is missing or currentIndex is outside it; EmbedUtils callers receive
        // that null.
        if (JniBridge.jo(rankList, -227429907, -328119248, -342274304) != null) {
            int index = this.currentIndex;
            if (index >= 0 && JniBridge.jlt(index, rankList.size(), -1809771356, 92725354, 1681802771)) {
                return (AhailoveBean.ListBean) rankList.get(this.currentIndex);
            }
        }
        return null;
    }

    public final void updateBannerVisibility() {
        if (JniBridge.jo(bannerView, -349113793, 901474723, 722610497) == null) {
            return;
        }
        // The banner auto plays only while autoScrollEnabled and isVisibleToUser both hold.
        boolean visible = JniBridge.ji(autoScrollEnabled ? 1 : 0, -2122238496, -87136774, -1898519865) != 0
                && JniBridge.ji(isVisibleToUser() ? 1 : 0, 1223091820, 1668678590, -569813233) != 0;
        bannerView.setFragmentVisible(visible);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The menu visibility is stored and the auto play state recomputed.
        this.dataReady = menuVisible;
        checkAutoScroll();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ahailove_home;
    }

    public final void updateRefreshWaveColor() {
        switch (JniBridge.x2(249619867)) {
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
        if (JniBridge.jo(this.refreshLayout, -246609644, 1939384186, 2001476787) != null
                && JniBridge.jo(getContext(), 233847390, 1862838042, -1755238503) != null) {
            Context context = getContext();
            // Web mode uses the embed background colour. Without a carousel the wave is black;
            // with one it is white in night mode and a ConstEncrypt colour otherwise.
            if (JniBridge.ji(presenter.canShowWeb() ? 1 : 0, 1106348995, -328685841, 1476435953) != 0) {
                this.refreshLayout.setWaveColor(EmbedColorUtils.getEmbedBackgroundColor(context, getCurrentItem()));
                return;
            }
            int useBlack = JniBridge.ji(
                    JniBridge.ji(EmbedUtils.showsCarousel(getCurrentItem()) ? 1 : 0, -1246148106, 1661449136, 589777051) != 0 ? 0 : 1,
                    -917688380, 375062157, 713974676);
            PullDownRefreshLayout refreshLayout = this.refreshLayout;
            if (useBlack != 0) {
                refreshLayout.setWaveColor(ContextCompat.getColor(context, R.color.black));
                return;
            }
            refreshLayout.setWaveColor(JniBridge.ji(ThemeManager.isSystemNightMode(context) ? 1 : 0, 370862790, -1995232230, 1787851777) != 0 ? Color.WHITE
                    : ConstEncrypt.decodeInt(-140113198, -457160720));
        }
    }

    // ---- members from HomeFragment.7.java


    public boolean isInitialized = false;


    /** 顶部偏移，用于计算列表顶部 padding。 */
    public int topOffset = 0;


    /**
     * Row of rankList that EmbedUtils reads the recent-hot layout, column count and visibility
     * from.
     */



    public List cachedCategoryAll = null;


    /** 首页 Banner。 */








    /**
     * 判断列表是否已滚动到底部附近。
     */
    public boolean isNearBottom(int threshold) {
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
        // With a LinearLayoutManager and a non-empty adapter, the last position must be visible
        // and its decorated bottom, measured against the visible bottom (height minus bottom
        // padding), must pass the threshold test. Any other layout manager or an empty adapter
        // falls back to canScrollBy.
        if (count > 0 && JniBridge.ji(JniBridge.i(layoutManager, LinearLayoutManager.class) ? 1 : 0, 1452415888,
                -211026442, 1348490427) != 0) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            int lastPosition = count - 1;
            int lastVisible = manager.findLastVisibleItemPosition();
            if (JniBridge.jeq(lastVisible, -1, 582602255, 307999644, -981741746)) {
                return false;
            }
            if (!JniBridge.jge(lastVisible, lastPosition, -1447455851, 1770236293, 899909837)) {
                return false;
            }
            View lastView = manager.findViewByPosition(lastPosition);
            if (JniBridge.jo(lastView, -1847534317, -431571527, -2109746569) == null) {
                return false;
            }
            int visibleBottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            return !JniBridge.jgt(JniBridge.g(layoutManager.getDecoratedBottom(lastView), visibleBottom), threshold,
                    1146797416, -740345098, 1646015811);
        }
        return canScrollBy(threshold);
    }

    /**
     * 初始化完成后重新应用顶部偏移。
     */
    public final void reapplyTopOffset() {
        // Prefers the parent's current top height over the stored topOffset; a value of 0 or less
        // is ignored.
        if (JniBridge.ji(isInitialized ? 1 : 0, 1141091185, 656172833, -1769570675) != 0) {
            Fm_Home home = findHomeFragment();
            int offset;
            if (JniBridge.jo(home, 1642387525, -795312409, 1155863679) != null) {
                offset = home.getTopHeight();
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
        if (JniBridge.jo(data, -971910614, 1656053252, 1362968307) != null) {
            BannerBean.DataBean item = (BannerBean.DataBean) data;
            String jumpType = item.getJump_type();
            // Banners without a jump type do nothing when tapped.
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
                // A failed poster removes its banner from the carousel. Returning true tells Glide
                // the failure is handled, so its error handling on the target is skipped.
                HomeFragment.this.removeBanner(bean);
                return true;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // JniBridge 返回 0 时才走正常逻辑
                int state = JniBridge.x1(246809721);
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
                // Returning false lets Glide set the drawable on the view as usual.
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
        // Without a header view neither the banner nor the strip can show.
        if (JniBridge.jo(rootView, -1542216186, -1682395914, -902645715) == null) {
            return false;
        }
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
        if (JniBridge.jo(tagStrip, 868634686, 720052064, -323682941) == null
                || JniBridge.jo(activity, 961162828, -1900835354, 1113592183) == null) return;

        // An inactive fragment or any tab other than 0 clears the strip instead of building it.
        if (JniBridge.ji(isActive ? 1 : 0, -298492798, 446878967, 17709736) == 0
                || JniBridge.ji(isTabInvalid() ? 1 : 0, 825653959, 412064758, -601861140) != 0) {
            resetTagStrip();
            return;
        }

        // The playback setting decides whether the watch-together chip is added.
        boolean playbackFlag = Activity_Player_Settings.isPlaybackFlagOn(activity);
        Runnable refreshUi = () -> updateHotTags(playbackFlag);
        if (JniBridge.ji(autoRefreshEnabled ? 1 : 0, 1419117840, -286673807, 1340474300) != 0) {
            // The history lookup runs on AppDatabase.DB_EXECUTOR; postTagSelection then posts the
            // rebuild back to the UI thread.
            AppDatabase.DB_EXECUTOR.execute(() -> postTagSelection(activity, playbackFlag));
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
        // When presenter.applyTopPadding accepts the offset, only the refresh anchor follows.
        if (JniBridge.ji(presenter.applyTopPadding(offsetDp) ? 1 : 0, -141652399, 57413701, 24849609) != 0) {
            updateHeaderAnchor();
            return;
        }
        // Offsets of 0 or below are ignored and not stored.
        if (JniBridge.jo(recyclerView, 123289449, 2121145221, -1934715343) == null || offsetDp <= 0) return;
        this.topOffset = offsetDp;
        int targetPadding = getAdjustedOffset(offsetDp);
        if (JniBridge.jeq(recyclerView.getPaddingTop(), targetPadding, -1602039401, -1794504050, -1072600636)) {
            updateHeaderAnchor();
            return;
        }
        // A list resting at scroll offset 0 is scrolled back to its first row with no offset after
        // the padding change, so it stays at the top.
        int isAtTop = JniBridge.ji(recyclerView.computeVerticalScrollOffset(), -2030785866, -737481359,
                -1486359270) != 0 ? 0 : 1;
        recyclerView.setPadding(recyclerView.getPaddingLeft(), targetPadding,
                recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        if (JniBridge.ji(isAtTop, 72224496, -2074684678, 1971416791) != 0) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (JniBridge.ji(JniBridge.i(lm, LinearLayoutManager.class) ? 1 : 0, 1012321338, -496688862,
                    732585925) != 0) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(0, 0);
            }
        }
        updateHeaderAnchor();
        refreshTabs();
    }

    public final void loadSearchRank2() {
        // Must run first so rankList and currentIndex are current before EmbedUtils reads
        // them.
        refreshRankState();
        if (JniBridge.ji(EmbedUtils.showsRecentHotAt(rankList, currentIndex) ? 1 : 0, -1544083340, -1758774349,
                -1052401382) == 0) return;
        try {
            // The rank items come from SearchRankJson.forCount(itemCount) rather than a request.
            // hasMore false is passed to the block's header row.
            layoutMode = EmbedUtils.recentHotLayoutAt(rankList, currentIndex);
            itemCount = EmbedUtils.columnCountAt(rankList, currentIndex);
            String json = SearchRankJson.forCount(itemCount);
            SearchRankBean bean = new Gson().fromJson(json, SearchRankBean.class);
            pendingItems = JniBridge.jo(bean, -504368176, -150642485, -478993978) != null ? bean.getData() : null;
            hasMore = false;
            submitFeed(false, false);
        } catch (Exception e) {
            StringEncrypt.r(new int[]{1543, 48964, 29809, 9086, 57918, 45607, 19605, 1119, 52863, 43315, 28613, 9613},
                    1426161718);
            StringEncrypt.r(new int[]{1574, 48965, 29813, 9071, 57898, 45616, 19607, 1117, 52860, 43298, 28643, 9622,
                    37841, 53589, 1022, 23793, 38557, 56963, 22663, 40117, 54643, 648, 16721, 38765, 11720}, 1426161718);
        }
    }

    /**
     * Renders categories from a built-in JSON string. A missing or empty list becomes EMPTY_LIST,
     * and the feed is submitted without expanded headers or the bottom hint.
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
            categories = (JniBridge.jo(list, 259935668, 1168108951, -1082649858) == null
                    || JniBridge.ji(list.isEmpty() ? 1 : 0, -1565178442, 587311615, 1949130388) != 0)
                    ? Collections.EMPTY_LIST : list;
            cachedCategoryAll = null;
            submitFeed(false, false);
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
        // Nothing is added unless hasContentToShow holds, which also guarantees pendingItems is
        // not null in the lines below.
        if (JniBridge.ji(hasContentToShow() ? 1 : 0, -910099568, -518034835, -582606048) == 0) return;
        // limit is the smaller count, so itemCount 6 with 10 items renders 6: mode 3 puts all 6 in
        // one strip, mode 2 makes rank lists starting at 0 and 3, and other modes make pairs
        // [0,2), [2,4) and [4,6).
        int limit = Math.min(itemCount, pendingItems.size());
        if (limit <= 0) return;
        items.add(HomeFeedAdapter.FeedItem.ofHeader(hasMore, EmbedUtils.getRecentHotTitle(getCurrentItem())));

        int mode = layoutMode;
        if (JniBridge.jeq(mode, 3, 1259300811, 1028630555, -2082898675)) {
            items.add(HomeFeedAdapter.FeedItem.ofFilmStrip(pendingItems.subList(0, limit), mode));
        } else if (JniBridge.jeq(mode, 2, -1784593264, 1214348188, 676957649)) {
            for (int i = 0; !JniBridge.jge(i, limit, 126278538, 962956700, -881138485); i += 3) {
                int end = Math.min(JniBridge.f(i, 3), limit);
                items.add(HomeFeedAdapter.FeedItem.ofRankList(pendingItems.subList(i, end), mode));
            }
        } else {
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
        // Shows expanded headers and the bottom hint.
        submitFeed(true, true);
    }

    public void scheduleRefresh()
    {
        if (JniBridge.ji(isAdded() ? 1 : 0, -506549837, 1782691743, 2115415281) != 0
                && JniBridge.ji(presenter.canShowWeb() ? 1 : 0, 173042318, 753035418, -752111415) == 0) {
            // Native mode: clears currentTagKey and posts applyPlayerSettings to the view's queue.
            currentTagKey = null;
            View tv = getView();
            if (JniBridge.jo(tv, -1285484531, 1625233791, 640138159) != null) {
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
        updateRefreshWaveColor();
    }

    public void hideBanner2()
    {
        if (JniBridge.jo(bannerView, -1812362518, 1478378589, 1048476778) != null) {
            bannerView.setFragmentVisible(false);
        }
    }

    public final void handleDeepLink(boolean enabled, String path)
    {
        if (JniBridge.ji(isReadyToShow() ? 1 : 0, -1925295136, -1744792461, -525896370) == 0) {
            return;
        }
        if (JniBridge.ji(enabled ? 1 : 0, -1412004721, 2082342274, 575747024) != 0) {
            // With enabled set, the cached banner JSON for path is applied when AdStateManager has
            // one.
            String h = AdStateManager.getCachedPath(path);
            if (JniBridge.ji(TextUtils.isEmpty(h) ? 1 : 0, 2083365872, -1445749897, 543656538) == 0) {
                applyCategory(h);
            }
        }
    }


    // ---- members from HomeFragment.8.java


    public final void openSearch(String query) {
        if (JniBridge.jo(getActivity(), -1478595595, 1824268906, 1056701250) == null || JniBridge.ji(TextUtils.isEmpty(query) ? 1 : 0, -1223331673, -591794792, -1640681502) != 0) return;
        Intent intent = new Intent(getActivity(), Activity_Video_Search.class);
        intent.putExtra(StringEncrypt.r(new int[]{1569, 48970, 29809, 9086}, 1426161718), query);
        startActivity(intent);
    }

    /**
     * Added with a context; many callbacks check this before touching views or adapters.
     */
    public final boolean isReadyToShow() {
        return JniBridge.ji(isAdded() ? 1 : 0, -856423390, -1837277719, -1424954602) != 0 && JniBridge.jo(getContext(), -2098335259, 1944536210, 76744618) != null;
    }

    public void showBanner() {
        // The banner is marked visible only while auto scroll is on.
        if (JniBridge.jo(bannerView, 1725749037, 151187754, -1706584870) != null && JniBridge.ji(autoScrollEnabled ? 1 : 0, 1260456685, 1420253909, -367009051) != 0) {
            bannerView.setFragmentVisible(true);
        }
    }

    public final void dispatchLoad(String searchHistory) {
        // A non-zero integrity result runs the matching trap instead of the work.
        switch (JniBridge.x2(1299610878)) {
            case 0: onKeywordChanged(searchHistory);
                break;
            case 1: NonInstantiable.trigger();
                break;
            case 2: StateTwoHandler.trigger();
                break;
            case 3: UnsupportedHelper.trigger();
                break;
            default: RuntimeThrower.trigger();
                break;
        }
    }

    public final String currentSectionTitle() {
        // The id string EmbedUtils gives for this tab's row; it keys the poster cache groups, the
        // cached banner JSON and the category screen's region extra.
        return EmbedUtils.idStringAt(rankList, currentIndex);
    }

    public final void fetchHomeData(String apiUrl) {
        // The first string onSuccess receives is applied as banner JSON; each path ends in
        // checkRefreshDone, including when the view is not ready.
        new ApiClient().fetchRedirectAsync(apiUrl, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String finalUrl, String resultJson) {
                switch (JniBridge.x2(1825941077)) {
                    case 0:
                        break;
                    case 1: NonInstantiable.trigger();
                        return;
                    case 2: StateTwoHandler.trigger();
                        return;
                    case 3: UnsupportedHelper.trigger();
                        return;
                    default: RuntimeThrower.trigger();
                        return;
                }
                if (JniBridge.jo(HomeFragment.this.getActivity(), 1733367814, -402465186, 2060088453) != null)
                    HomeFragment.this.getActivity().runOnUiThread(() -> handleSuccess(finalUrl));
                else HomeFragment.this.checkRefreshDone();
            }

            @Override
            public void fail(int code, String msg) {
                if (JniBridge.jo(HomeFragment.this.getActivity(), 1719374781, -1843298029, 29597811) != null)
                    HomeFragment.this.getActivity().runOnUiThread(() -> handleFailure());
                else HomeFragment.this.checkRefreshDone();
            }

            private void handleSuccess(String finalUrl) {
                if (JniBridge.ji(HomeFragment.this.isReadyToShow() ? 1 : 0, -1987486740, -1922375459, -243660308) == 0 ||
                    JniBridge.jo(HomeFragment.getBanner(HomeFragment.this), 817478979, -953419889, 34338833) == null) {
                    HomeFragment.this.checkRefreshDone();
                    return;
                }
                try {
                    HomeFragment.accessApplyBannerJson(HomeFragment.this, finalUrl);
                } catch (Exception e) {
                    StringEncrypt.r(new int[]{53826, 27393, 41012, 63291, 13947, 26210, 39120, 53274, 6714, 32118,
                            48000, 61896}, 1785706527);
                    StringEncrypt.r(new int[]{53880, 27403, 41000, 63275, 13912, 26211, 39109, 53311, 6710, 32125,
                            48000, 61913, 18322, 1281, 55200, 34991, 17117, 2766, 36038, 18671, 292, 55014, 38151,
                            17207}, 1785706527);
                }
                HomeFragment.this.checkRefreshDone();
            }

            private void handleFailure() {
                switch (JniBridge.x2(-554467642)) {
                    case 0: HomeFragment.this.checkRefreshDone();
                        break;
                    case 1: NonInstantiable.trigger();
                        break;
                    case 2: StateTwoHandler.trigger();
                        break;
                    case 3: UnsupportedHelper.trigger();
                        break;
                    default: RuntimeThrower.trigger();
                        break;
                }
            }
        });
    }

    public final void setupFeed() {
        // Builds the native list: adapter chain, header, chip strip, refresh wiring and banner,
        // then starts the loads.
        currentPage = 1;

        feedAdapter = new HomeFeedAdapter(feedListener);
        adapterWrapper = new QuickAdapterHelper.Builder(feedAdapter).build();
        recyclerView.setAdapter(adapterWrapper.getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new HomeSectionCardDecoration(feedAdapter));

        Context innerContext = getContext();
        if (JniBridge.jo(innerContext, -989441515, -865612670, -50844598) == null)
            return;
        // rootView is inflated without a parent; ViewHeaderAdapter then places it in the list as
        // the first row.
        rootView = View.inflate(innerContext, HomeBannerStyler.getHeadCardLayout(innerContext), null);
        HomeBannerStyler.applyHomeBannerStyle(rootView, innerContext);
        if (JniBridge.ji(compact ? 1 : 0, 726755336, -1739167372, 1184805793) != 0) {
            bannerAdapter = HomeBannerAdapter.attach(rootView.findViewById(com.video.R.id.home_banner_hero_overlay), shortcutListener);
        }
        headerAdapter = new ViewHeaderAdapter(rootView);
        adapterWrapper.addBeforeAdapter(headerAdapter);
        headerAttached = true;
        applyPlayerSettings();

        cardView = rootView.findViewById(com.video.R.id.card_view);
        if (JniBridge.jo(cardView, -200097829, -2108395498, -2082505456) != null) {
            HeaderLayoutHelper.applyHeaderHeight(getContext(), cardView);
            // Card layout changes refresh the header fade.
            cardView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> onCardLayoutChanged(v, l, t, r, b, ol, ot, or, ob));
            refreshTabs();
        }
        setupRefreshLayout();
        initBanner();
        RecyclerViewEmbeddedPagerTouchListener.attach(recyclerView, () -> getEmbeddedPager());

        // Tab 0 with a row id applies cached session data and loads the rank list first; without
        // remembered categories it also builds the built-in rank and category blocks, and
        // otherwise rebuilds the rank block only when none is loaded.
        if (JniBridge.ji(currentIndex, 354280173, 1880125102, -1869332834) == 0 && JniBridge.ji(EmbedUtils.hasIdAt(rankList, currentIndex) ? 1 : 0, -879507644, -1002372460, -95717619) != 0) {
            String t = currentSectionTitle();
            onDataReceived(t);
            fetchBannerLive();
            if (JniBridge.ji(TextUtils.isEmpty(lastCategoriesJson) ? 1 : 0, 1641848255, 1215267971, -601183263) != 0) {
                loadSearchRank2();
                loadCategories();
            } else if (JniBridge.jo(pendingItems, 685349784, -1633877854, 1138567655) == null
                && JniBridge.ji(EmbedUtils.showsRecentHotAt(rankList, currentIndex) ? 1 : 0, 1681299286, -17150842, 1867868429) != 0)
                loadSearchRank2();
            // Runs after the list has been laid out.
            recyclerView.post(() -> dispatchLoad(t));
        } else {
            // Other tabs build the built-in rank and category blocks at once.
            loadSearchRank2();
            loadCategories();
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                switch (JniBridge.x2(-437646374)) {
                    case 0:
                        break;
                    case 1: NonInstantiable.trigger();
                        return;
                    case 2: StateTwoHandler.trigger();
                        return;
                    case 3: UnsupportedHelper.trigger();
                        return;
                    default: RuntimeThrower.trigger();
                        return;
                }
                super.onScrolled(rv, dx, dy);
                // Each scroll updates the banner's on-screen state, the header fade and
                // lastOffset, then notifies the parent.
                if (JniBridge.jo(HomeFragment.getBanner(HomeFragment.this), -736505100, -616755353, -88248498) != null) HomeFragment.getBanner(HomeFragment.this).updateInScreenVisible();
                HomeFragment.this.updateBannerHeight();
                HomeFragment.this.lastOffset = rv.computeVerticalScrollOffset();
                Fm_Home home = HomeFragment.getParentHome(HomeFragment.this);
                if (JniBridge.jo(home, -1488126366, 1256019271, 403184120) != null) home.onChildScrolled(HomeFragment.this);
            }
        });
    }

    public final void refreshContent() {
        // Tab 0 with an id and no pull refresh in progress only reloads the rank list.
        if (JniBridge.ji(currentIndex, 588893317, -1281979531, 1696003373) == 0 && JniBridge.ji(bannerUpdated ? 1 : 0, -1769103361, 499649529, 2128357083) == 0 && JniBridge.ji(EmbedUtils.hasIdAt(rankList, currentIndex) ? 1 : 0, 72925139, -174057263, 73471455) != 0) {
            fetchBannerLive();
            return;
        }
        // Any other case clears remembered state and reloads the selection, banners and rank list;
        // each load ends in checkRefreshDone.
        fallbackShown = true;
        clearState();
        refreshSelection();
        loadCategoryCount();
        fetchBannerLive();
    }

    public final void applyCategory(String json) {
        // Applies banner JSON. Empty text and a repeat of the last shown JSON are ignored, and
        // PosterUtils.preloadBanner gets the text before the readiness check.
        if (JniBridge.ji(TextUtils.isEmpty(json) ? 1 : 0, -736277501, 1513552763, 2075264421) != 0 || JniBridge.ji(TextUtils.equals(json, lastBannerJson) ? 1 : 0, -812785038, 485676803, 652642220) != 0) return;
        PosterUtils.preloadBanner(json);
        if (JniBridge.ji(isReadyToShow() ? 1 : 0, 2050134175, 739432974, -1548093364) == 0 || JniBridge.jo(bannerView, 388865856, -1897904117, 1817470358) == null) return;
        try {
            BannerBean banner = new Gson().fromJson(json, BannerBean.class);
            List banners = JniBridge.jo(banner, -344109818, 1402821447, 1299817628) != null ? banner.getData() : null;
            if (JniBridge.jo(banners, -515890917, 366470662, 17724864) == null || JniBridge.ji(banners.isEmpty() ? 1 : 0, -173926499, -1488807016, -1485226280) != 0) return;
            showBannerData(banners);
            // Stored only after banners show, so a failed parse or an empty list is retried on the
            // next identical call.
            lastBannerJson = json;

        } catch (Exception e) {
            StringEncrypt.r(new int[]{1543, 48964, 29809, 9086, 57918, 45607, 19605, 1119, 52863, 43315, 28613,
                    9613}, 1426161718);
            StringEncrypt.r(new int[]{1582, 48987, 29804, 9079, 57857, 45591, 19605, 1110, 52860, 43315, 28633,
                    9663, 37847, 53613, 1018, 23759, 38534, 57002, 22664, 40087, 54640, 666, 16721, 38773,
                    11712, 58999}, 1426161718);
        }
    }

    public void applyViewVisibility(View view) {
        switch (JniBridge.x2(-232162474)) {
            case 0:
                break;
            case 1: NonInstantiable.trigger();
                return;
            case 2: StateTwoHandler.trigger();
                return;
            case 3: UnsupportedHelper.trigger();
                return;
            default: RuntimeThrower.trigger();
                return;
        }
        // Visibility values from ConstEncrypt are applied to the gradient background and the list;
        // the refresh layout is made visible.
        View gradientBg = view.findViewById(com.video.R.id.gradient_background);
        if (JniBridge.jo(gradientBg, 843767518, 711986031, -308058260) != null) gradientBg.setVisibility(ConstEncrypt.a(-1828746151, 1734753932));

        if (JniBridge.jo(recyclerView, -1661735061, 173651843, 1664346677) != null) recyclerView.setVisibility(ConstEncrypt.a(-351172095, 512243924));

        if (JniBridge.jo(refreshLayout, -1047029931, -1199978136, -1938297632) != null) refreshLayout.setVisibility(View.VISIBLE);
    }

    public final int dpToPx() {
        // Converts a ConstEncrypt dp value with rootView's metrics, so rootView must exist.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ConstEncrypt.c(-2092780070, 932906759), rootView.getResources().getDisplayMetrics());
    }

    public void handleResume() {
        // Web mode resets the top bar; the native list reruns fade, header and wave colour.
        if (JniBridge.ji(presenter.canShowWeb() ? 1 : 0, 601383308, -1417838977, 2101128494) != 0) resetTopBar(true);
        else {
            refreshTabs();
            handleBackPress();
            updateRefreshWaveColor();
        }
    }

    public void resetHomeHeader() {
        Fm_Home home = getHomeFragment();
        // Snaps the parent top bar without animation unless its pager is locked.
        if (JniBridge.jo(home, 188074460, 488340376, -474546023) != null && JniBridge.ji(home.isPagerLocked() ? 1 : 0, -1250908947, 941935150, 2026757150) != 0) return;
        resetTopBar(false);
    }

    public final void onCardLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        refreshTabs();
    }

    /**
     * Immutable chip model. id is the rankList index for rank chips and -1 for continue watching;
     * type holds a drawable id for local icons; position holds the chip mode or 0; subtitle,
     * imageUrl and linkUrl go to ChipIconLoader; target is the history item for continue watching.
     */
    public static final class BannerEntry extends BaseModel {
        public final int id;
        public final String title;
        public final int type;
        public final int position;
        public final String subtitle;
        public final String imageUrl;
        public final String linkUrl;
        public final PlaybackModels.RankItem target;

        public BannerEntry(int id, String title, int type, int position, String subtitle, String imageUrl, String linkUrl, PlaybackModels.RankItem target) {
            this.id = id;
            this.title = title;
            this.type = type;
            this.position = position;
            this.subtitle = subtitle;
            this.imageUrl = imageUrl;
            this.linkUrl = linkUrl;
            this.target = target;
        }

        /**
         * Compares every field, including target. hashCode combines the same fields, so equal
         * chips share a hash code.
         */
        private boolean equalsFields(Object o) {
            if (!(o instanceof BannerEntry)) return false;
            BannerEntry that = (BannerEntry) o;
            return id == that.id &&
                    type == that.type &&
                    position == that.position &&
                    Objects.equals(title, that.title) &&
                    Objects.equals(subtitle, that.subtitle) &&
                    Objects.equals(imageUrl, that.imageUrl) &&
                    Objects.equals(linkUrl, that.linkUrl) &&
                    Objects.equals(target, that.target);
        }

        private Object[] fieldValues() {
            return new Object[]{id, title, type, position, subtitle, imageUrl, linkUrl, target};
        }

        public int getId() {
            return id;
        }

        @Override
        public final boolean equals(Object o) {
            // Returns false without comparing when the state is not 0.
            switch (JniBridge.x(1616358949)) {
                case 0:
                    return equalsFields(o);
                case 1: NonInstantiable.trigger();
                    return false;
                case 2: StateTwoHandler.trigger();
                    return false;
                case 3: UnsupportedHelper.trigger();
                    return false;
                default: RuntimeThrower.trigger();
                    return false;
            }
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        @Override
        public final int hashCode() {
            switch (JniBridge.x1(-1235289874)) {
                case 0:
                    return ObjectHasher.hashAll(id, type, position, title, subtitle, imageUrl, linkUrl, target);
                case 1: NonInstantiable.trigger();
                    return 0;
                case 2: StateTwoHandler.trigger();
                    return 0;
                case 3: UnsupportedHelper.trigger();
                    return 0;
                default: RuntimeThrower.trigger();
                    return 0;
            }
        }

        public int getType() {
            return type;
        }

        public String getImageUrl() {
            switch (JniBridge.x1(276015664)) {
                case 0:
                    return imageUrl;
                case 1: NonInstantiable.trigger();
                    return null;
                case 2: StateTwoHandler.trigger();
                    return null;
                case 3: UnsupportedHelper.trigger();
                    return null;
                default: RuntimeThrower.trigger();
                    return null;
            }
        }

        public int getPosition() {
            return position;
        }

        public String getTitle() {
            switch (JniBridge.x(-1812012398)) {
                case 0:
                    return title;
                case 1: NonInstantiable.trigger();
                    return null;
                case 2: StateTwoHandler.trigger();
                    return null;
                case 3: UnsupportedHelper.trigger();
                    return null;
                default: RuntimeThrower.trigger();
                    return null;
            }
        }

        public String getSubtitle() {
            return subtitle;
        }

        public PlaybackModels.RankItem getTarget() {
            return target;
        }

        @Override
        public final String toString() {
            // ArgsDescriber receives the fields in constructor order together with a fixed label
            // string.
            return ArgsDescriber.describe(fieldValues(), BannerEntry.class, "du;mp;qt;se;tk;gh;bm;uu");
        }
    }

    // ---- members the pieces call that none of them defines

    /** The schedule JSON that submitSearch passes with the categories once it has loaded. */
    public final void updateQuery(String query) {
        altKeyword = query;
        hasLoaded = true;
    }

    /** New banner data changes the header's height; a list that rested at the top stays there. */
    public final void restoreScrollPosition() {
        if (recyclerView != null && lastOffset == 0
                && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }

    public static boolean hasItems(List list) {
        return list != null && !list.isEmpty();
    }

    /**
     * A missing adapter counts as empty, so submitFeed and applyCategories let the first render
     * through.
     */
    public final boolean isFeedEmpty() {
        return feedAdapter == null || feedAdapter.getItems().isEmpty();
    }

    public final boolean isMainTabHidden() {
        // A missing parent counts as hidden.
        Fm_Home home = findHomeFragment();
        return home == null || home.isHidden();
    }

    public final boolean isHotStripHidden() {
        // Checks whether the strip view exists in rootView, not whether it is visible.
        return rootView == null || rootView.findViewById(R.id.rv_home_tag_hot_strip) == null;
    }

    public final boolean isLoadingData() {
        return refreshLayout != null && refreshLayout.isRefreshing();
    }

    /**
     * Ready to show and no refresh already running.
     */
    public final boolean canRefresh() {
        return isReadyToShow() && !isLoadingData();
    }

    public final void scrollToTop() {
        if (recyclerView != null) recyclerView.scrollToPosition(0);
    }

    public final void showMessage(String message) {
        // Empty messages and a missing context show nothing.
        if (getContext() != null && !TextUtils.isEmpty(message)) {
            android.widget.Toast.makeText(getContext(), message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public static void setNoticeText(HomeFragment fragment, String text) {
        fragment.noticeText = text;
        // hasNotice follows the text, so null or empty text clears it.
        fragment.hasNotice = !TextUtils.isEmpty(text);
    }

    /** The pager the list holds (the banner), which keeps horizontal swipes that start on it. */
    public final View getEmbeddedPager() {
        return bannerView;
    }

    /** The home container keeps the pager's state; a page's visibility change is passed to it. */
    public final void syncPagerState() {
        Fm_Home home = findHomeFragment();
        // Does nothing when no parent is found.
        if (home != null) home.syncPagerState();
    }
}
