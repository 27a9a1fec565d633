/*
 * Runs the home screen: a ViewPager2 of HomeFragment pages tied to a horizontal title strip, a
 * search bar with a rotating hint, a filter row that can open an expanding "more" menu, and a
 * resume-watching bar with a countdown. onViewReady wires the views and pager callbacks.
 * initRemoteConfig then reads a cached JSON from SharedPreferences, and parseResumeJson turns it
 * into titles through submitTitles and into pages through bindTitleAdapter. Pager scrolling flows
 * through applyPageScroll and applyScroll into the shared fields scrollProgress, progressRatio,
 * lastOffset and lastDarkMode, which drive tinting, the lens drawable, the tab underline and the
 * colors pushed to MainActivity. History is read on AppDatabase.DB_EXECUTOR and handed back on the
 * UI thread to handleResume, which decides whether the resume bar slides in, stays or hides.
 */
package com.video.main.fragment;

import android.UnsupportedHelper;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.AppContext;
import android.RuntimeThrower;
import android.HomeBannerStyler;
import android.ScrollStateHelper;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.ApiResponse3;
import android.LaunchGate;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.PlaybackModels;
import android.EmbedColorUtils;
import android.ScreenInsets;
import android.CarouselUtils;
import android.AppSettings;
import android.RecyclerViewHelpers;
import android.RuleRepository;
import android.PlaybackLauncher;
import androidx.core.math.MathUtils;
import android.LiquidLensDrawable;
import android.EmbedUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.AdStateManager;
import android.VideoSyncManager;
import android.PositionCalculator;
import android.ThemeColors2;
import android.AhailoveViewUtils;
import android.ThemeManager;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fennovo.video.PlayerActivity;
import com.fennovo.video.player.watchtogether.WatchTogetherJoinActivity;
import com.video.R;
import com.video.activity.Activity_AboutUs;
import com.video.activity.Activity_FeaturedSlice;
import com.video.activity.Activity_Video_Search;
import com.video.adapter.AhailoveTitleAdapter;
import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseFragment;
import com.video.bean.AhailoveBean;
import com.video.db.AppDatabase;
import com.video.fragment.HomeFragment;
import com.video.main.MainActivity;
import com.video.main.mine.setting.activity.Activity_Player_Settings;
import com.video.main.shortdrama.Activity_ShortDrama;
import com.video.view.RubberBandHorizontalRecyclerView;
import com.video.view.TouchScrollHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Child pages are found through the child FragmentManager rather than owned here; homeFragments is
 * only a lookup cache and may hold null entries for pages the pager has not created yet.
 */
public class Fm_Home extends BaseFragment {
    /**
     * Holds the list most recently passed to publishEpisodes; volatile so a reader on another
     * thread sees the newest reference without locking.
     */
    public static volatile List episodes;
    /**
     * A CopyOnWriteArrayList, so publishEpisodes iterates a snapshot and an observer may add or
     * remove listeners while it is being notified without a ConcurrentModificationException.
     */
    public static final CopyOnWriteArrayList<ListObserver> listObservers = new CopyOnWriteArrayList<>();
    /**
     * Set by updateResumeQuery only for items whose id fails the nonzero test; it then stands in
     * for lastResumeId when deciding whether a new resume item is the same one as before.
     */
    public String lastResumeName;
    public View popupOverlay;
    public View tabStripView;
    public TextView resumeTitleView;
    /**
     * Last raw JSON string handed to parseResumeJson; loadResumeCache compares against it to skip
     * re-parsing an unchanged preference value.
     */
    public String cachedResumeJson;
    /**
     * Written by applyPageScroll from PositionResult.scale while swiping and by applyScroll from
     * the chrome alpha of the current title at rest; always read together with scrollProgress.
     */
    public float progressRatio;
    public ImageView searchIcon;
    public boolean resumeEnabled;
    /**
     * lastDarkMode and lastOffset stay null until the first applyScroll that passes
     * shouldUpdateTint, so that first call can never be skipped as unchanged.
     */
    public Boolean lastDarkMode;
    public TextSwitcher searchSwitcher;
    public TextView resumeEpisodeView;
    public LiquidLensDrawable liquidDrawable;
    public ImageView resumeThumb;
    public ImageView filterIcon;
    /**
     * Offset value applied on the last tint pass; compared bit for bit in shouldUpdateTint.
     */
    public Float lastOffset;
    public ImageView appIconView;
    public View searchBgView;
    /**
     * True while countdownTick is posted on resumeCloseButton; prevents a second posting that
     * would make the countdown run twice as fast.
     */
    public boolean resumeScheduled;
    public int accentColor;
    /**
     * Recomputed by refreshLayoutFlags; it is one of the two conditions that put the filter row
     * into grid mode.
     */
    public boolean filterToggleVisible;
    /**
     * Set by captureResumeQuery when the user closes or continues the resume bar, so
     * isResumeHidden can keep that item from coming back.
     */
    public String dismissedName;
    public ViewPager2 viewPager;
    /**
     * Raised when notifyTopHeight is called while the pager is mid-scroll; the idle branch of
     * onPageStateIdle delivers the deferred offset.
     */
    public boolean topOffsetPending;
    public View tabUnderline;
    /**
     * The rotation runnable currently queued on mainHandler; kept so stopTitleRotation can remove
     * exactly that instance.
     */
    public Runnable refreshTask;
    public GradientDrawable tabUnderlineDrawable;
    public View resumeProgressFg;
    /**
     * Cache built by updateInitialFragments for the current pager adapter; clearFragmentCache
     * drops it whenever a new adapter is installed.
     */
    public HomeFragment[] homeFragments;
    public ImageView heroSearchIcon;
    public GradientDrawable searchBgDrawable;
    public RecyclerView titleRecycler;
    public PlaybackModels.RankItem resumeItem;
    public View resumeBar;
    /**
     * Tint scale most recently applied by applyScroll; also read by updateTabOverlay,
     * updateLensColors and updateMainActivityColor.
     */
    public float scrollProgress;
    public OnBackPressedCallback backCallback;
    public AhailoveTitleAdapter titleAdapter;
    public View topContainer;
    /**
     * True from the start of the slide-out in hideResumeAnimated until onResumeHidden runs; while
     * set, countdown ticks do nothing and updateResumeBar treats the bar as not shown.
     */
    public boolean resumeAnimating;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public View morePopup;
    public View filterRow;
    /**
     * Follows the pager scroll state in onPageStateIdle; while set, tab selection skips strip
     * scrolling and top-offset and resume work is deferred.
     */
    public boolean pagerLocked;
    public TextView resumeCloseButton;
    public FrameLayout resumeProgress;
    public TextView filterText;
    /**
     * Set while the more menu is opening or closing; handleClick ignores filter-row taps during
     * that window.
     */
    public boolean moreOpen;
    /**
     * True only for a stored theme mode of 1 outside hero mode, as computed in onViewReady.
     */
    public boolean compactLayout;
    public boolean heroMode;
    public int selectedTab = 0;
    /**
     * Makes initRemoteConfig run once per fragment instance; resetInitialized clears it so the
     * next onViewReady runs it again.
     */
    public boolean initialized = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Server titles for the rotating search hint; entries are cast to ApiResponse3.Item when
     * shown.
     */
    public final List titleList = new ArrayList<>();
    /**
     * Index of the hint currently shown by the search switcher; wraps modulo titleList.size().
     */
    public int carouselIndex = 0;
    /**
     * previousPosition and secondPosition remember the two tabs whose title progress
     * applyPageScroll last touched, so they can be reset when they leave the scroll window; -1
     * means none.
     */
    public int previousPosition = -1;
    public int secondPosition = -1;
    public final ScrollStateHelper scrollHelper = new ScrollStateHelper();
    /**
     * Height of topContainer in pixels; 0 until the first layout with a positive height, and
     * notifyTopHeight does nothing while it is 0.
     */
    public int topHeight = 0;
    /**
     * Seconds left before the resume bar closes itself; reset to a ConstEncrypt value whenever a
     * new resume target appears.
     */
    public int countdownSeconds = ConstEncrypt.decryptInt(-1104747718, 1270829551);
    public int lastResumeId = ConstEncrypt.decryptInt(813210727, 1172385466);
    /**
     * One Runnable instance for the whole fragment, so postDelayed and removeCallbacks always
     * refer to the same object.
     */
    public final Runnable countdownTick;
    /**
     * Id recorded at dismissal; isResumeHidden only compares ids when this passes the nonzero
     * test, and otherwise falls back to dismissedName.
     */
    public int dismissedId;
    /**
     * Page index whose swipe setting syncPagerState last applied; -1 forces the next sync to apply
     * it again.
     */
    public int lastSelectedIndex;

    /**
     * Builds countdownTick here rather than per call, so removing the callback in
     * cancelResumeTimer can match what showResumeCountdown posted.
     */
    public Fm_Home() {
        countdownTick = () -> onCountdownTick();
        dismissedId = 0;
        lastSelectedIndex = -1;
    }

    /**
     * Stores the list in the static field first, then notifies each registered observer with the
     * same list object, so getEpisodes and the callbacks agree.
     */
    public static void publishEpisodes(List data) {
        episodes = data;
        Iterator iterator = listObservers.iterator();
        // Walks the snapshot taken when iterator() was called; observers added during the walk are
        // not called this round.
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1655092826, -1625316952, -136357165) != 0) {
            ((ListObserver) iterator.next()).onListChanged(data);
        }
    }

    /**
     * Shows or hides the drama, live and watch-together rows of the more menu from the search
     * status and the player-settings playback flag.
     */
    public static void bindMoreMenu(View view, RuleRepository.SearchStatus status) {
        int hasDrama = status.isActive() ? 1 : 0;
        int hasLive = status.isPending() ? 1 : 0;
        int showWatchTogether = Activity_Player_Settings.isPlaybackFlagOn(view.getContext()) ? 1 : 0;
        View dramaView = view.findViewById(R.id.tv_more_drama);
        int dramaFlag = JniBridge.ji(hasDrama, 475893280, -723194053, 1025561542);
        int visible = 0;
        // The hidden state used here and for the live row is a ConstEncrypt value, not a View
        // constant.
        dramaView.setVisibility(dramaFlag != 0 ? View.VISIBLE : ConstEncrypt.decryptInt(369040224, -530142795));
        view.findViewById(R.id.tv_more_live)
                .setVisibility(JniBridge.ji(hasLive, 1779112084, 1302108901, -770821972) != 0 ? View.VISIBLE
                : ConstEncrypt.decryptInt(530049235, -368158202));
        View watchTogether = view.findViewById(R.id.tv_more_watch_together);
        // The watch-together row is touched only after the JniBridge check on it; visible holds 0,
        // which is the value of View.VISIBLE.
        if (JniBridge.jo(watchTogether, -1949732785, -385753660, -1756291242) != null) {
            watchTogether.setVisibility(JniBridge.ji(showWatchTogether, 26962173, 148673701, -52539771) == 0
                    ? ConstEncrypt.decryptInt(-1113938083, 1208161672) : visible);
        }
    }

    /**
     * Reacts to a tap on a title tab by moving the pager, unless the tapped tab is already both
     * the selected tab and the current page.
     */
    private void onTitleClicked(BaseQuickAdapter adapter, View view, int position) {
        // Any nonzero result from JniBridge.x1 sends control to one of four fail helpers and
        // returns before the tap is handled.
        int flow = JniBridge.x1(867208494);
        boolean animate = true;
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        // Falls back to selectedTab when the viewPager check does not pass, so the comparison
        // below still has a page index.
        int currentItem;
        if (JniBridge.jo(viewPager, 229292503, -1480015693, 1610337209) != null) {
            currentItem = viewPager.getCurrentItem();
        } else {
            currentItem = selectedTab;
        }
        // Work proceeds when either the adapter's selection or the pager's page differs from the
        // tapped position.
        if (!JniBridge.jeq(position, getCurrentTab(), 837793948, 1958413983, -1328739106)
                || !JniBridge.jeq(position, currentItem, 45727861, 1131410154, -1269858238)) {
            // farJump depends on the JniBridge test of the distance between the tapped tab and the
            // current page against 1; a far jump centers the tab and switches pages without smooth
            // scrolling.
            int farJump = !JniBridge.jle(Math.abs(JniBridge.g(position, currentItem)), 1, -1640827533, 969758166,
                    1382421112) ? 1 : 0;
            selectTab(position, farJump != 0);
            if (JniBridge.jo(viewPager, -1225212191, 309952900, 1360563640) != null) {
                viewPager.setCurrentItem(position,
                        JniBridge.ji(farJump, 1814883061, -461869056, 2110597160) != 0 ? false : animate);
                // Posted so selectPage runs after the pager has handled setCurrentItem and reports
                // the new page.
                viewPager.post(() -> onPostSelect(position));
            }
        }
    }

    /**
     * Unregisters an observer; the JniBridge check keeps a null argument away from the list.
     */
    public static void removeListener(ListObserver observer) {
        int flow = JniBridge.x(-528379222);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        if (JniBridge.jo(observer, -1259959758, -730908863, -1794109522) != null) {
            listObservers.remove(observer);
        }
    }

    /**
     * Routes taps on the filter row, the search bar and the app icon.
     */
    private void handleClick(View view) {
        int id = view.getId();
        if (JniBridge.jeq(id, R.id.ll_film, -654800584, -2067454579, -1448862104)) {
            // In filter grid mode the filter row toggles the more menu; outside it, the row opens
            // Activity_FeaturedSlice directly.
            if (JniBridge.ji(isFilterGridMode() ? 1 : 0, -1689339972, 348710655, 2048910238) != 0) {
                // While the moreOpen test passes, an animation is running and the tap is dropped;
                // otherwise the menu opens when no popup exists and closes when one does.
                if (JniBridge.ji(moreOpen ? 1 : 0, -252129933, 791760337, 709898879) == 0) {
                    if (JniBridge.jo(morePopup, 58045447, 1275027323, -1122805343) == null) {
                        showMoreMenu(view);
                        return;
                    }
                    dismissMorePopup(view);
                    return;
                }
            } else if (JniBridge.jo(getActivity(), 772286997, 1747197647, -1279949305) != null) {
                Activity_FeaturedSlice.start(getActivity());
                return;
            }
        } else {
            // The search bar and the hero search icon both open Activity_Video_Search.
            if (JniBridge.jeq(id, R.id.rl_search, 1577880555, 1170566732, -296724614)) {
                startActivity(new Intent(getActivity(), Activity_Video_Search.class));
                return;
            }
            // The app icon opens the about screen only while an activity is attached.
            if (JniBridge.jeq(id, R.id.iv_home_app_icon, 2052997907, -1323283854, 1055374268)
                    && JniBridge.jo(getActivity(), 1671126089, -1737326816, 242258356) != null) {
                Activity_AboutUs.launch(getActivity());
            }
        }
    }

    /**
     * Sets the top margin of a view whose LayoutParams are MarginLayoutParams; other layout params
     * are left untouched.
     */
    public static void setTopMargin(View view, int topMargin) {
        int flow = JniBridge.x2(-781293659);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The JniBridge type test guards the cast to MarginLayoutParams below.
        if (JniBridge.ji(JniBridge.i(lp, ViewGroup.MarginLayoutParams.class) ? 1 : 0, 1214613211, 2122712327,
                -1015402239) != 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
            // setLayoutParams requests a new layout, so it is skipped when the margin is already
            // right; the insets listener in applyHeroStyle can call this on every insets dispatch.
            if (!JniBridge.jeq(params.topMargin, topMargin, -291942479, -1007998458, -655632534)) {
                params.topMargin = topMargin;
                view.setLayoutParams(params);
            }
        }
    }

    public static List getEpisodes() {
        return episodes;
    }

    /**
     * Reads the status bar height from a system dimension looked up by name, falling back to a dp
     * constant scaled by screen density.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources()
                .getIdentifier(StringEncrypt.decrypt(new int[]{119, 47380, 29238, 9508, 58438, 46189, 19168, 529, 51256,
                44911, 27071, 9178, 38283, 55072, 1467, 23206, 37066}, -1631933079),
                StringEncrypt.decrypt(new int[]{96, 47369, 29242, 9525, 58461}, -1631933079),
                StringEncrypt.decrypt(new int[]{101, 47374, 29235, 9506, 58460, 46199, 19163}, -1631933079));
        // getIdentifier returns 0 when no such resource exists; a lookup failure is also caught
        // and falls through to the fallback.
        if (resId > 0) {
            try {
                return context.getResources().getDimensionPixelSize(resId);
            } catch (Exception ignored) {
            }
        }
        // The fallback scales a ConstEncrypt dp value by density and rounds, e.g. a value D on a
        // density-3 screen gives round(3 × D) pixels.
        return Math.round(ConstEncrypt.decryptFloat(-731476752, 1614757421)
                * context.getResources().getDisplayMetrics().density);
    }

    /**
     * An item counts as empty when it or its video name fails the null checks, or when the name is
     * blank after trim(); both handleResume and updateResumeBar skip empty items.
     */
    public static boolean isEmptyResume(PlaybackModels.RankItem item) {
        if (JniBridge.jo(item, -944384653, -1935673595, -1095528277) == null) {
            return true;
        }
        String name = item.getVideoName();
        return JniBridge.jo(name, 291714244, 1010037422, -657886025) == null
                || JniBridge.ji(name.trim().isEmpty() ? 1 : 0, 614848282, 1658603854, -1277154167) != 0;
    }

    /**
     * addIfAbsent means registering the same observer twice still yields one notification per
     * publish.
     */
    public static void addListener(ListObserver observer) {
        listObservers.addIfAbsent(observer);
    }

    /**
     * Prefers the adapter's own selection, which can run ahead of selectedTab while a tap is being
     * handled.
     */
    private int getCurrentTab() {
        if (JniBridge.jo(titleAdapter, -27430322, 1775351151, 1645573628) == null) {
            return selectedTab;
        }
        return titleAdapter.getSelectedPosition();
    }

    /**
     * Resets the title progress of a tab that has left the scroll window: the selected tab goes to
     * 1, any other tab to 0.
     */
    private void updateFragmentVisibility(int index, int currentPage, int secondPage) {
        int flow = JniBridge.x1(465771709);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        // Skips negative or out-of-range indices and the tabs that are still part of the current
        // swipe, i.e. currentPage and secondPage.
        if (JniBridge.jo(titleAdapter, -2139058869, -685250643, -1572939717) != null
                && JniBridge.jo(titleRecycler, 339845854, -1705197301, 2072301832) != null && index >= 0
                && !JniBridge.jeq(index, currentPage, 91303459, 1753303226, -1737894844)
                && !JniBridge.jeq(index, secondPage, 1320345640, 1152963410, -7110233)
                && JniBridge.jlt(index, titleAdapter.getItemCount(), 305348672, 2104060622, -1698457517)) {
            // The tab left behind keeps full emphasis only if it is the adapter's selected one, so
            // swiping back and forth does not leave half-faded titles.
            float progress = JniBridge.jeq(index, titleAdapter.getSelectedPosition(), 810286752, -2069295100,
                    1098603641) ? 1.0F : 0.0F;
            titleAdapter.updateItemProgress(titleRecycler, index, progress);
        }
    }

    /**
     * Handles pager scroll-state changes; the idle branch does the work that was held back during
     * the swipe.
     */
    public final void onPageStateIdle(int state) {
        int flow = JniBridge.x(-167137643);
        boolean scrolling = true;
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        // pagerLocked is cleared only when the JniBridge test of state gives zero and is set for
        // any other result.
        pagerLocked = JniBridge.ji(state, 564219738, 715940956, -23815717) == 0 ? false : scrolling;
        // ViewPager2 reports SCROLL_STATE_IDLE as 0; only this branch performs the settled-page
        // work.
        if (JniBridge.ji(state, -322906977, -148820114, -294106836) == 0
                && JniBridge.jo(viewPager, -1653936130, 412495685, 1885696614) != null) {
            // Delivers a top offset that notifyTopHeight deferred while the pager was moving.
            if (JniBridge.ji(topOffsetPending ? 1 : 0, 1766579756, -1664690179, 1358604) != 0) {
                notifyTopHeight();
            }
            updateOverlay();
            if (JniBridge.jo(titleAdapter, -942267407, -206030842, -1040733910) != null
                    && JniBridge.jo(titleRecycler, 568257885, -939746791, 331072921) != null) {
                // Rebinds the strip so title items recomputed during the swipe are redrawn in
                // their settled state.
                titleAdapter.bindRecyclerView(titleRecycler);
            }
            int currentIndex = viewPager.getCurrentItem();
            // Captures the index now and posts the call, so selectPage runs after the pager
            // callbacks for this state change have returned.
            viewPager.post(() -> onScrollFinished(currentIndex));
        }
    }

    /**
     * Sets the home icon on appIconView once both the view and the context are present.
     */
    public final void loadAppIcon() {
        if (JniBridge.jo(appIconView, 1970871412, -364199998, 1789530475) != null
                && JniBridge.jo(getContext(), 2002478370, 1472583732, -720957493) != null) {
            AppContext.applyImageResource(appIconView, R.drawable.ic_launcher_foreground_home);
            clearDecorations();
        }
    }

    /**
     * Makes the resume bar visible at zero alpha, starts the countdown and posts the slide-in so
     * the bar has a layout height to measure.
     */
    public final void showResumeBar() {
        View bar = this.resumeBar;
        if (JniBridge.jo(bar, -1639046933, 1883139483, 468320173) != null
                && JniBridge.ji(isAdded() ? 1 : 0, -1286745571, -1474466323, -288813779) != 0) {
            // Cancelling first stops a running slide-out, whose end action would otherwise hide
            // the bar again right after it is shown.
            bar.animate().cancel();
            resumeAnimating = false;
            bar.setAlpha(0.0F);
            bar.setTranslationY(0.0F);
            bar.setVisibility(View.VISIBLE);
            showResumeCountdown();
            // animateResumeIn measures the bar; running it after the next layout pass lets
            // measureResumeHeight use a real height.
            bar.post(() -> animateResumeIn(bar));
        }
    }

    /**
     * Records the dismissal before hiding, so the updateResumeBar call that follows the hide sees
     * the item as hidden and does not bring it back.
     */
    public final void onResumeCloseClick(View view) {
        captureResumeQuery();
        hideResumeAnimated();
    }

    /**
     * Hero layout only: hides the plain search row, shows the large search icon, restyles the
     * title strip and places the tab row below the status bar.
     */
    public final void applyHeroStyle(View view) {
        if (JniBridge.ji(heroMode ? 1 : 0, -167251587, 1838975864, 1845676248) != 0
                && JniBridge.jo(getContext(), 1730222662, -1082365272, 767869491) != null) {
            Context context = view.getContext();
            // Takes the theme's colorPrimary, or the app color resource when the attribute is
            // missing; updateTabOverlay uses it for the underline in hero mode.
            accentColor = ThemeColors2.resolveThemeColor(context, R.attr.colorPrimary,
                    ContextCompat.getColor(context, R.color.colorPrimary));
            float density = context.getResources().getDisplayMetrics().density;
            View searchRow = view.findViewById(R.id.ll_home_search_row);
            if (JniBridge.jo(searchRow, -190012005, 1021254255, 1038748969) != null) {
                // The search row visibility comes from a ConstEncrypt value.
                searchRow.setVisibility(ConstEncrypt.decryptInt(1350510699, -1511613762));
            }
            if (JniBridge.jo(heroSearchIcon = (ImageView) view.findViewById(R.id.iv_home_hero_search), 1543551564,
                    849117378, -1694136237) != null) {
                heroSearchIcon.setVisibility(View.VISIBLE);
                heroSearchIcon.setOnClickListener(v -> onSearchIconClick(v));
            }
            RecyclerView titleBar = (RecyclerView) view.findViewById(R.id.recycler_view_title);
            if (JniBridge.jo(titleBar, 1971151537, 989266429, -1173106287) != null) {
                // Start and bottom paddings are ConstEncrypt dp values multiplied by density;
                // clipToPadding is off so items scroll through the padding area.
                titleBar.setPaddingRelative(Math.round(ConstEncrypt.decryptFloat(-87434996, 1322806225) * density),
                        titleBar.getPaddingTop(), 0,
                        Math.round(ConstEncrypt.decryptFloat(-867917758, 2040337055) * density));
                titleBar.setClipToPadding(false);
                titleBar.setHorizontalFadingEdgeEnabled(true);
                titleBar.setFadingEdgeLength(Math.round(ConstEncrypt.decryptFloat(296035836, -1516464351) * density));
                if (JniBridge.ji(JniBridge.i(titleBar, RubberBandHorizontalRecyclerView.class) ? 1 : 0, -922910064,
                        1527470506, 1718577639) != 0) {
                    ((RubberBandHorizontalRecyclerView) titleBar).setStartFadingEdgeEnabled(false);
                }
            }
            View tabStrip = view.findViewById(R.id.fl_home_tab_strip);
            if (JniBridge.jo(tabStrip, -76577989, -411138415, -376916105) != null) {
                // Clipping the strip to its bounds keeps the moving underline from drawing outside
                // the strip.
                tabStrip.setOutlineProvider(ViewOutlineProvider.BOUNDS);
                tabStrip.setClipToOutline(true);
            }
            View tabRow = view.findViewById(R.id.ll_home_tab_row);
            if (JniBridge.jo(tabRow, 1748424111, 1773213762, -199327952) != null) {
                // searchRowHeight is a dp constant in pixels and is combined with the status bar
                // height through JniBridge.f to form the tab row's top margin.
                int searchRowHeight = Math.round(ConstEncrypt.decryptFloat(348296420, -1579473351) * density);
                setTopMargin(tabRow, JniBridge.f(getStatusBarHeight(context), searchRowHeight));
                // Uses the statusBars top inset when it is positive, and the resource-based height
                // otherwise, for example before real insets have been dispatched.
                ViewCompat.setOnApplyWindowInsetsListener(tabRow, (v, insets) -> {
                    int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
                    setTopMargin(v, JniBridge.f(top <= 0 ? getStatusBarHeight(v.getContext()) : top, searchRowHeight));
                    return insets;
                });
                // Asks for an insets dispatch at once so the listener runs without waiting for the
                // next system change.
                ViewCompat.requestApplyInsets(tabRow);
            }
        }
    }

    /**
     * End action of the slide-out; it hides the bar only if it is still the bar that was animated,
     * then re-evaluates whether it should show.
     */
    public final void onResumeHidden(View view) {
        resumeAnimating = false;
        // The JniBridge test compares the current resumeBar with the view passed in; after a view
        // rebuild the old bar's end action must not hide the new bar.
        if (JniBridge.jac(resumeBar, view, -547186580, 858431201, 433173584)) {
            hideResumeBar();
        }
        // Lets the bar reappear right away if the page state changed during the slide-out.
        updateResumeBar();
    }

    /**
     * Applies the four colors from computeTintColors to the search icon, search text, filter label
     * and icon, and to the two rounded backgrounds.
     */
    public final void applyScrollTint(float progress, float offset) {
        if (JniBridge.jo(getContext(), -353045795, -1698575678, -2052289854) != null) {
            boolean isDark = ThemeManager.isSystemNightMode(getContext());
            int fullAccent = EmbedColorUtils.blendAccentColors(progress, offset, isDark);
            // Index 0 tints the search icon, 1 the search text, 2 both background drawables and 3
            // the filter label and icon.
            int[] colors = computeTintColors(progress, offset, isDark);
            int overlayColor = colors[2];
            Object icon = JniBridge.jo(searchIcon, -2021488609, -506744112, -1815050222);
            int visible = 0;
            if (icon != null) {
                ImageViewCompat.setImageTintList(searchIcon, ColorStateList.valueOf(colors[0]));
            }
            if (JniBridge.jo(heroSearchIcon, 71805276, -1489486063, 1457923216) != null) {
                // The hero search icon takes the full accent color instead of the blend used for
                // the plain search icon.
                ImageViewCompat.setImageTintList(heroSearchIcon, ColorStateList.valueOf(fullAccent));
            }
            if (JniBridge.jo(filterText, 1021356541, 614942541, -304194451) != null) {
                filterText.setTextColor(colors[3]);
            }
            if (JniBridge.jo(filterIcon, -1127964973, 1187886396, 261134642) != null) {
                ImageViewCompat.setImageTintList(filterIcon, ColorStateList.valueOf(colors[3]));
            }
            // Both switcher children are recolored, so the next hint slides in with the same
            // color.
            setSearchTextColor(colors[1]);
            ensureBackgroundDrawables();
            if (JniBridge.jo(searchBgDrawable, -1503328187, -912069305, -1705093153) != null) {
                searchBgDrawable.setColor(overlayColor);
            }
            if (JniBridge.jo(tabUnderlineDrawable, 443525046, 1813296621, -2082299770) != null) {
                tabUnderlineDrawable.setColor(overlayColor);
            }
            // The app icon is shown or hidden from the eligibility of the current page's title
            // item; the hidden state is a ConstEncrypt value.
            if (JniBridge.jo(appIconView, 1822320069, 1718378977, -9718023) != null
                    && JniBridge.jo(viewPager, 1741616580, 1387933672, -1058182927) != null) {
                int eligible = AhailoveViewUtils.isEligible(getContext(), getTitleItem(viewPager.getCurrentItem()))
                        ? 1 : 0;
                appIconView.setVisibility(JniBridge.ji(eligible, -1779683463, -2131888234, -526882254) == 0
                        ? ConstEncrypt.decryptInt(2089700244, -1994917567) : visible);
            }
            if (JniBridge.jo(titleAdapter, 234320404, -151411389, 244802954) != null) {
                // The strip receives a single mix value computed from both inputs, so titles fade
                // together with the background colors.
                float mix = PositionCalculator.computeProgress(progress, offset);
                titleAdapter.updateVisibleTitles(mix, titleRecycler);
            }
        }
    }

    /**
     * Passes topHeight to every attached HomeFragment so page content starts below the top
     * container.
     */
    public final void notifyTopHeight() {
        if (topHeight > 0 && JniBridge.ji(isAdded() ? 1 : 0, 937227745, -1996008359, 1262621541) != 0) {
            // During a swipe the update is only flagged; onPageStateIdle delivers it once the
            // pager is idle, so page offsets do not jump mid-drag.
            if (JniBridge.ji(pagerLocked ? 1 : 0, 1796427190, 999624656, -1524633413) != 0) {
                topOffsetPending = true;
                return;
            }
            topOffsetPending = false;
            // Goes through the child FragmentManager, so every attached page is updated, including
            // ones missing from homeFragments.
            Iterator<Fragment> iterator = getChildFragmentManager().getFragments().iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1887346170, -328647786, -1770919091) != 0) {
                Fragment fragment = iterator.next();
                if (JniBridge.ji(JniBridge.i(fragment, HomeFragment.class) ? 1 : 0, 296469432, -1492670378, 1127602483)
                        != 0) {
                    ((HomeFragment) fragment).setTopOffset(topHeight);
                }
            }
        }
    }

    /**
     * Refreshes the page at currentIndex and marks only that page as refreshing among all attached
     * pages.
     */
    public final void reloadFragmentAt(int currentIndex) {
        int flow = JniBridge.x(1000873747);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        if (JniBridge.ji(isAdded() ? 1 : 0, 482798899, -1444379938, 1085791536) != 0) {
            try {
                // Stops loading on the first ready page before the refresh is started.
                updateInitialFragmentsTitle();
                // getFragment also builds the homeFragments cache when it is missing.
                HomeFragment current = getFragment(currentIndex);
                if (JniBridge.jo(current, 1090464971, -1444726649, 478520977) != null
                        && JniBridge.ji(current.isHeaderReady() ? 1 : 0, 1804047911, -2070169954, 444961380) != 0) {
                    current.refreshOnResume();
                }
                // Pages whose tab index differs get setRefreshing(false) according to the
                // JniBridge test, so only the chosen page shows the refresh state; exceptions from
                // the manager are swallowed.
                Iterator<Fragment> iterator = getChildFragmentManager().getFragments().iterator();
                while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 718611228, 222758764, -770992467) != 0) {
                    Fragment fragment = iterator.next();
                    if (JniBridge.ji(JniBridge.i(fragment, HomeFragment.class) ? 1 : 0, -583609378, 1150542544,
                            1815905235) != 0) {
                        HomeFragment homeFragment = (HomeFragment) fragment;
                        if (JniBridge.ji(homeFragment.isHeaderReady() ? 1 : 0, 1305787304, -1619714444, 657987329)
                                != 0) {
                            homeFragment.setRefreshing(JniBridge.jeq(homeFragment.getTabIndex(), currentIndex,
                                    -575444329, -1387577494, -2057181408));
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Despite its name, a true result means the resume bar should be out of the way: either the
     * current page's header is ready, or the page reports being near its bottom.
     */
    public final boolean hasVisibleResume() {
        int flow = JniBridge.x(-245821467);
        int noMargin = 0;
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        // Without a resume bar or pager there is nothing to cover, so the result is false.
        if (JniBridge.jo(resumeBar, 1337452470, -1780632556, 804512127) != null
                && JniBridge.jo(viewPager, 1784605697, 480033605, -2091129447) != null) {
            HomeFragment current = getFragment(viewPager.getCurrentItem());
            if (JniBridge.jo(current, -1480239022, -1729666326, -893679515) == null) {
                return false;
            }
            // A ready header returns true at once, without looking at the bar's size.
            if (JniBridge.ji(current.isHeaderReady() ? 1 : 0, 422993539, -2102382112, 1847582142) != 0) {
                return true;
            }
            // Only MarginLayoutParams contribute a bottom margin; any other layout params count as
            // 0.
            ViewGroup.LayoutParams lp = resumeBar.getLayoutParams();
            int bottomMargin = JniBridge.ji(JniBridge.i(lp, ViewGroup.MarginLayoutParams.class) ? 1 : 0, 477673789,
                    -360501897, 56764055) != 0 ? ((ViewGroup.MarginLayoutParams) lp).bottomMargin : noMargin;
            int height = resumeBar.getHeight();
            // density multiplied by 0.0F rounds to 0 on every device, so threshold is always 0 and
            // a bar with no height yet contributes nothing.
            int threshold = Math.round(resumeBar.getResources().getDisplayMetrics().density * 0.0F);
            return current.isNearBottom(JniBridge.f(JniBridge.f(height <= 0 ? threshold : height, bottomMargin),
                    threshold));
        }
        return false;
    }

    /**
     * Selects a tab in the strip and records it as selectedTab; out-of-range positions are
     * ignored.
     */
    public final void selectTab(int position, boolean scroll) {
        if (JniBridge.jo(titleAdapter, -1092474482, -2058955105, -834843188) != null
                && JniBridge.jo(titleRecycler, -1181871729, -1275207762, -1409796) != null && position >= 0
                && JniBridge.jlt(position, titleAdapter.getItemCount(), 2061257099, -2084884001, 218024585)) {
            // While the pager is mid-scroll, only the selection is moved, because applyPageScroll
            // is already scrolling the strip with the finger.
            int locked = JniBridge.ji(pagerLocked ? 1 : 0, -566068481, 33135361, 706892579);
            AhailoveTitleAdapter adapter = titleAdapter;
            if (locked != 0) {
                adapter.selectPosition(position);
            } else {
                adapter.selectAndScroll(titleRecycler, position);
                // The overlay is placed after the strip has scrolled, so the underline lines up
                // with the tab's new position.
                titleRecycler.post(() -> updateOverlay());
            }
            this.selectedTab = position;
            // scroll set by a tap also centers the tab through RecyclerViewHelpers.
            if (JniBridge.ji(scroll ? 1 : 0, -1189149722, 618301430, 1750873805) != 0) {
                centerTab(position);
            }
        }
    }

    /**
     * Slides the resume bar up from below its own height and fades it in, but only if the view is
     * still the current bar.
     */
    public final void animateResumeIn(View view) {
        int flow = JniBridge.x1(1819095885);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        if (JniBridge.ji(isAdded() ? 1 : 0, 1847911014, -1085488374, 619811761) != 0
                && JniBridge.jac(resumeBar, view, 709176085, 1887508000, -1352822808)) {
            // The start offset is the bar's height plus a ConstEncrypt dp margin, so the bar
            // begins fully below its resting place.
            view.setTranslationY(measureResumeHeight(view, ConstEncrypt.decryptFloat(994848318, -1892311837)));
            // Alpha starts from the 0 set in showResumeBar; the decelerating interpolator slows
            // the bar as it lands.
            view.animate().translationY(0.0F).alpha(1.0F)
                    .setDuration(ConstEncrypt.decryptLong(6080214199372587567L, 3746525799591317994L))
                    .setInterpolator(new DecelerateInterpolator()).start();
        }
    }

    /**
     * Opens the more menu as a popup that grows out of the anchor row, with a transparent overlay
     * underneath that closes it on an outside tap.
     */
    public final void showMoreMenu(View anchor) {
        int flow = JniBridge.x2(-137243860);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        Activity activity = getActivity();
        View root = getView();
        if (JniBridge.jo(activity, 1554347414, 756945237, -2078091746) != null
                && JniBridge.ji(JniBridge.i(root, ViewGroup.class) ? 1 : 0, -171550760, -1867664006, -1863167873)
                != 0) {
            ViewGroup container = (ViewGroup) root;
            if (JniBridge.jo(morePopup, -282541980, -832333141, -724375534) == null) {
                // Before the anchor has been laid out its width or height is 0, and the menu is
                // not shown at all.
                int anchorHeight = anchor.getHeight();
                int anchorWidth = anchor.getWidth();
                if (anchorWidth > 0 && anchorHeight > 0) {
                    float density = activity.getResources().getDisplayMetrics().density;
                    int[] anchorLoc = new int[2];
                    anchor.getLocationInWindow(anchorLoc);
                    int[] rootLoc = new int[2];
                    container.getLocationInWindow(rootLoc);
                    // Positions are taken relative to the fragment root, so the popup can be
                    // placed with setX and setY inside that root.
                    float anchorRight = JniBridge.g(anchorLoc[0], rootLoc[0]) + anchorWidth;
                    // The width is at least the anchor's width or a dp minimum, whichever is
                    // larger, but capped so the left edge keeps a dp margin; e.g. an anchor 200 px
                    // wide ending at x 1000 on a density-2 screen gives max(200, 2·W) capped at
                    // 1000 − 2·M, W and M being the two ConstEncrypt dp values.
                    int menuWidth = (int) Math.min(
                            Math.max(anchorWidth, ConstEncrypt.decryptFloat(-321778715, 1523169592) * density),
                            anchorRight - ConstEncrypt.decryptFloat(1360900048, -439083763) * density);
                    // Right-aligning the popup with the anchor means any extra width grows to the
                    // left.
                    float menuLeft = anchorRight - menuWidth;
                    float menuTop = JniBridge.g(anchorLoc[1], rootLoc[1]);
                    // Added before the popup, so the popup draws above it and taps outside the
                    // popup land on the overlay.
                    View overlay = new View(activity);
                    overlay.setBackgroundColor(Color.TRANSPARENT);
                    container.addView(overlay, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    overlay.setOnClickListener(clicked -> onOverlayClick(anchor, clicked));
                    popupOverlay = overlay;
                    // Inflated with attachToRoot false so the code can set its own size and
                    // position before adding it.
                    View popup = LayoutInflater.from(activity).inflate(R.layout.popup_home_more_functions, container,
                            false);
                    bindMoreMenu(popup, RuleRepository.getSearchStatus());
                    // Measuring at the final width with an unspecified height gives the full
                    // height the popup grows to.
                    popup.measure(View.MeasureSpec.makeMeasureSpec(menuWidth,
                            ConstEncrypt.decryptInt(285821630, -1534003101)), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    int fullHeight = popup.getMeasuredHeight();
                    // If the JniBridge test of fullHeight against anchorHeight fails, the overlay
                    // is removed again and no menu is shown.
                    if (!JniBridge.jgt(fullHeight, anchorHeight, 1379818165, 1419004950, -214719362)) {
                        container.removeView(overlay);
                        popupOverlay = null;
                        return;
                    }
                    // The popup starts exactly over the anchor at the anchor's height, then grows
                    // to fullHeight.
                    popup.setLayoutParams(new RelativeLayout.LayoutParams(menuWidth, anchorHeight));
                    popup.setX(menuLeft);
                    popup.setY(menuTop);
                    popup.setAlpha(0.0F);
                    container.addView(popup);
                    morePopup = popup;
                    popup.findViewById(R.id.ll_more_header).setOnClickListener(clicked -> onMoreHeaderClick(anchor, clicked));
                    popup.findViewById(R.id.tv_more_close).setOnClickListener(clicked -> onMoreCloseClick(anchor, clicked));
                    popup.findViewById(R.id.tv_more_film)
                            .setOnClickListener(clicked -> dmOnFilm(anchor, activity, clicked));
                    popup.findViewById(R.id.tv_more_drama)
                            .setOnClickListener(clicked -> dmOnDrama(anchor, activity, clicked));
                    popup.findViewById(R.id.tv_more_live)
                            .setOnClickListener(clicked -> dmOnLive(anchor, activity, clicked));
                    popup.findViewById(R.id.tv_more_watch_together)
                            .setOnClickListener(clicked -> dmOnWatchTogether(anchor, activity, clicked));
                    // Marks an animation in progress; the end listener clears it once the popup
                    // has fully opened.
                    moreOpen = true;
                    anchor.animate().cancel();
                    anchor.animate().alpha(0.0F)
                            .setDuration(ConstEncrypt.decryptLong(-8344029512682912219L, -1465048009066580956L))
                            .start();
                    popup.animate().alpha(1.0F)
                            .setDuration(ConstEncrypt.decryptLong(-5885490852971819003L, -3905291009699585532L))
                            .start();
                    // Animates the popup's height from anchorHeight to fullHeight while the anchor
                    // fades out and the popup fades in.
                    ValueAnimator anim = ValueAnimator.ofInt(anchorHeight, fullHeight);
                    anim.setDuration(ConstEncrypt.decryptLong(-1081749620657031936L, -7537955163390392575L));
                    anim.setInterpolator(new DecelerateInterpolator());
                    anim.addUpdateListener(valueAnimator -> {
                        int listenerFlow = JniBridge.x1(1969330707);
                        if (listenerFlow != 0) {
                            if (listenerFlow != 1) {
                                if (listenerFlow != 2) {
                                    if (listenerFlow != 3) {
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
                        // If the popup was dismissed or replaced meanwhile, the animator cancels
                        // itself instead of resizing a popup that is closing.
                        if (morePopup != popup) {
                            valueAnimator.cancel();
                            return;
                        }
                        ViewGroup.LayoutParams lp = popup.getLayoutParams();
                        lp.height = (Integer) valueAnimator.getAnimatedValue();
                        popup.setLayoutParams(lp);
                    });
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            int endFlow = JniBridge.x1(945714406);
                            if (endFlow != 0) {
                                if (endFlow != 1) {
                                    if (endFlow != 2) {
                                        if (endFlow != 3) {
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
                            // An opening that was interrupted by a dismissal must not hide the
                            // anchor the dismissal has just restored.
                            if (morePopup != popup) {
                                return;
                            }
                            // The anchor is hidden with its alpha reset to 1, so dismissMorePopup
                            // only has to make it visible and fade it in.
                            anchor.setVisibility(View.INVISIBLE);
                            anchor.setAlpha(1.0F);
                            moreOpen = false;
                        }
                    });
                    anim.start();
                }
            }
        }
    }

    /**
     * Shows the first server title in the search hint, then cycles through the list on
     * mainHandler.
     */
    public final void startTitleRotation() {
        int flow = JniBridge.x(-2139878820);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        if (JniBridge.ji(titleList.isEmpty() ? 1 : 0, -143741871, -483128371, -507308735) == 0
                && JniBridge.jo(searchSwitcher, -170759625, -1142320929, -1146992587) != null) {
            // Removes a previous chain first, so only one rotation runnable is ever queued.
            stopTitleRotation();
            carouselIndex = 0;
            // setCurrentText shows the first title without the slide animation.
            searchSwitcher.setCurrentText(((ApiResponse3.Item) titleList.get(0)).getVideoName());
            // The runnable advances carouselIndex modulo the list size, e.g. with 3 titles the
            // index goes 0, 1, 2, 0; it reposts itself only while the list, switcher and activity
            // checks pass.
            Runnable task = refreshTask = new Runnable() {
                @Override
                public void run() {
                    if (JniBridge.ji(titleList.isEmpty() ? 1 : 0, -2068846415, 496912725, 1822954297) == 0
                            && JniBridge.jo(searchSwitcher, 239519193, -1485445214, 1554682022) != null
                            && JniBridge.jo(getActivity(), -414196683, 1012369295, 780265831) != null) {
                        carouselIndex = (carouselIndex + 1) % titleList.size();
                        searchSwitcher.setText(((ApiResponse3.Item) titleList.get(carouselIndex)).getVideoName());
                        mainHandler.postDelayed(this,
                                ConstEncrypt.decryptLong(-591738689313184560L, -8046051231560874619L));
                    }
                }
            };
            // The first change waits for a ConstEncrypt delay, and each later change waits for
            // another.
            mainHandler.postDelayed(task, ConstEncrypt.decryptLong(1221305005906442180L, 8605786983075944081L));
        }
    }

    /**
     * Closes the menu first so the anchor is restored before the new screen opens.
     */
    public final void dmOnLive(View anchor, Activity activity, View v) {
        dismissMorePopup(anchor);
        PlayerActivity.launch(activity);
    }

    /**
     * ViewFactory for the search TextSwitcher; each of its two children is built here.
     */
    public final View createSwitcherText() {
        int flow = JniBridge.x2(382535593);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
            return null;
        }
        TextView textView = new TextView(getActivity());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstEncrypt.decryptFloat(1964150617, -1041547900));
        // The initial color is the sub text color; setSearchTextColor overrides it when the tint
        // changes.
        textView.setTextColor(getSubTextColor());
        textView.setGravity(ConstEncrypt.decryptInt(-935591562, 1034269627));
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Removes the queued rotation runnable and forgets it; calling this with nothing queued does
     * nothing.
     */
    public final void stopTitleRotation() {
        int flow = JniBridge.x(-1838782415);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        if (JniBridge.jo(refreshTask, -1276820435, -923866753, -1903026289) != null) {
            mainHandler.removeCallbacks(refreshTask);
            refreshTask = null;
        }
    }

    /**
     * Sends the combined scroll progress to MainActivity so its chrome follows the home tint;
     * other host activities are skipped.
     */
    public void updateMainActivityColor() {
        int flow = JniBridge.x1(-731030955);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        FragmentActivity activity = getActivity();
        if (JniBridge.ji(JniBridge.i(activity, MainActivity.class) ? 1 : 0, -1379918118, -403418206, -1079115867)
                != 0) {
            ((MainActivity) activity).onPageScrolled(PositionCalculator.computeProgress(scrollProgress, progressRatio));
        }
    }

    /**
     * Tells whether the user already dismissed this resume item, matching by id when one was
     * recorded and by trimmed name otherwise.
     */
    public final boolean isResumeHidden(PlaybackModels.RankItem item) {
        int flow = JniBridge.x(-1138620907);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        if (JniBridge.jo(item, 749717677, -1695152201, 1136688583) == null) {
            return false;
        }
        // With a recorded id, only the id decides; the name is not consulted.
        if (JniBridge.ji(dismissedId, 1043334688, -1376637582, 1717279119) != 0) {
            return JniBridge.jeq(item.getItemId(), dismissedId, -792369206, 369966860, 861006363);
        }
        // With neither an id nor a name recorded, nothing has been dismissed.
        if (JniBridge.jo(dismissedName, -844235614, 1558261066, 1691706165) == null) {
            return false;
        }
        // The name is trimmed before comparison, matching how captureResumeQuery stored it.
        String name = item.getVideoName();
        return JniBridge.jo(name, -126608091, 216968948, android.R.style.TextAppearance_Holo_Widget_DropDownItem)
                != null && JniBridge.ji(dismissedName.equals(name.trim()) ? 1 : 0, 2087366878, 571980528,
                -1411073805) != 0;
    }

    /**
     * Sets up the search hint switcher with vertical slide animations and the TextView factory,
     * then shows a fixed StringEncrypt text until titles arrive.
     */
    public final void setupSearchSwitcher(View view) {
        if (JniBridge.jo(searchSwitcher = (TextSwitcher) view.findViewById(R.id.textSwitcher_search), -903512196,
                977825304, 99918777) != null
                && JniBridge.jo(getActivity(), -1353375340, -1427859481, -265812818) != null) {
            // The incoming text starts one full own height below (1.0 relative to self) and slides
            // up to its place.
            searchSwitcher.setInAnimation(createSlideAnimation(1.0F, 0.0F));
            searchSwitcher.setOutAnimation(createSlideAnimation(0.0F, ConstEncrypt.decryptFloat(216530421, 1191071528)));
            searchSwitcher.setFactory(() -> createSwitcherText());
            // This placeholder stays until startTitleRotation replaces it with the first server
            // title.
            searchSwitcher.setCurrentText(StringEncrypt.decrypt(
                    new int[]{25624, 62976, 4119, 17827, 58387, 49941, 1503, 25216, 48978}, -1631933079));
        }
    }

    /**
     * Computes four colors, for search icon, search text, background and filter, blending from the
     * neutral palette toward accent targets by offset.
     */
    public final int[] computeTintColors(float progress, float offset, boolean isDark) {
        Context context = requireContext();
        int ink = ContextCompat.getColor(context, R.color.mine2_ink);
        int sub = ContextCompat.getColor(context, R.color.mine2_sub);
        // The background moves from the card color to the scrolled pill color as progress goes
        // from 0 to 1; values outside that range are clamped.
        int overlay = ColorUtils.blendARGB(ContextCompat.getColor(context, R.color.mine2_card),
                ContextCompat.getColor(context, R.color.home2_pill_scrolled), MathUtils.clamp(progress, 0.0F, 1.0F));
        // mix is the clamped offset, e.g. 1.4 becomes 1 (pure targets) and −0.3 becomes 0 (neutral
        // palette).
        float mix = MathUtils.clamp(offset, 0.0F, 1.0F);
        // At 0 or below the neutral palette is returned without calling EmbedColorUtils.
        if (mix <= 0.0F) {
            return new int[]{sub, sub, overlay, ink};
        }
        int[] colors = new int[4];
        int accent = EmbedColorUtils.blendAccentColors(progress, offset, isDark);
        int searchTextTarget = EmbedColorUtils.blendDarkColors(progress, offset, isDark);
        int overlayTarget = EmbedColorUtils.blendLightColors(progress, offset, isDark);
        // Each output is a linear blend, e.g. at mix 0.5 every color sits halfway between its
        // neutral value and its target.
        colors[0] = ColorUtils.blendARGB(sub, accent, mix);
        colors[1] = ColorUtils.blendARGB(sub, searchTextTarget, mix);
        colors[2] = ColorUtils.blendARGB(overlay, overlayTarget, mix);
        colors[3] = ColorUtils.blendARGB(ink, accent, mix);
        return colors;
    }

    /**
     * The filter toggle appears when the rule repository reports any flag or the playback flag is
     * on; a missing context counts as the flag being off.
     */
    public final void refreshLayoutFlags() {
        int rankEnabled = RuleRepository.getSearchStatus().hasAnyFlag() ? 1 : 0;
        Context context = getContext();
        int playbackEnabled = JniBridge.jo(context, 709307627, -161527053, 696374469) != null
                && JniBridge.ji(Activity_Player_Settings.isPlaybackFlagOn(context) ? 1 : 0, -1677526888, -453753204,
                -1922102071) != 0 ? 1 : 0;
        filterToggleVisible = JniBridge.ji(rankEnabled, 1212343571, 342542737, -1447977377) != 0
                || JniBridge.ji(playbackEnabled, -1333958541, 1115773786, 124092916) != 0;
    }

    /**
     * Grid mode requires the compact layout and the filter toggle together; the final result then
     * depends on the viewPager check and the JniBridge test of the current item.
     */
    public final boolean isFilterGridMode() {
        if (JniBridge.ji(compactLayout ? 1 : 0, 509267897, -1451325997, 1119746231) != 0
                && JniBridge.ji(filterToggleVisible ? 1 : 0, 1962025824, 1049203344, -1075707091) != 0) {
            return JniBridge.jo(viewPager, -1286729647, -600586647, -1696307995) == null
                    || JniBridge.ji(viewPager.getCurrentItem(), 498142061, -1600017096, 1216943240) == 0;
        }
        return false;
    }

    /**
     * Refreshes the page at index once it is ready, retrying on later message-queue passes until
     * remaining runs out.
     */
    public final void prefetchFragment(int index, int remaining) {
        if (JniBridge.ji(isAdded() ? 1 : 0, -1742099522, 1515464937, 937701770) != 0
                && JniBridge.jo(viewPager, -1317856888, -471680581, -1492643090) != null && remaining > 0) {
            // A ready page is refreshed at once and the retries stop.
            HomeFragment fragment = getFragment(index);
            if (JniBridge.jo(fragment, -453232962, -1612733696, -1900402845) != null
                    && JniBridge.ji(fragment.isHeaderReady() ? 1 : 0, 875225793, -1312158290, 1887002034) != 0) {
                fragment.refreshOnResume();
                return;
            }
            // Each retry goes through prefetchFragmentAt, which lowers remaining by one; starting
            // from 3, the page is checked at most three times.
            viewPager.post(() -> prefetchFragmentAt(index, remaining));
        }
    }

    /**
     * Decides whether the resume bar should slide in or slide out for the current page, given a
     * loaded, non-dismissed resume item.
     */
    public void updateResumeBar() {
        if (JniBridge.ji(resumeEnabled ? 1 : 0, 1887190485, -508585703, 1682576913) != 0
                && JniBridge.jo(this.resumeBar, -1849387337, 1167494131, 566996889) != null
                && JniBridge.ji(isAdded() ? 1 : 0, 315751177, -470393208, 79566684) != 0) {
            PlaybackModels.RankItem item = this.resumeItem;
            // Empty or dismissed items are left alone here; handleResume is the path that hides
            // the bar for them.
            if (JniBridge.ji(isEmptyResume(item) ? 1 : 0, 1371182903, 680460055, -1934763267) == 0
                    && JniBridge.ji(isResumeHidden(item) ? 1 : 0, -1916225329, 447076106, 1660214552) == 0) {
                // A true result from hasVisibleResume means the bar should get out of the way.
                int readyToHide = hasVisibleResume() ? 1 : 0;
                View bar = this.resumeBar;
                int visibility = JniBridge.ji(bar.getVisibility(), -1216309506, 539185764, 1647998535);
                int shown = 1;
                // A bar that is mid slide-out is not treated as shown, so it can be brought back.
                if (JniBridge.ji(visibility == View.VISIBLE ? 1 : 0, -2100035816, 270494805, 1733632400) == 0
                        || JniBridge.ji(resumeAnimating ? 1 : 0, 1554828830, -1731443485, 838416416) != 0) {
                    shown = 0;
                }
                // Showing: a running slide-out is snapped back to rest before showResumeBar
                // restarts the fade-in.
                if (JniBridge.ji(readyToHide, 919191070, -1096378967, 2113313130) == 0
                        && JniBridge.ji(shown, 1579291340, 88988601, -1359578200) == 0) {
                    if (JniBridge.ji(resumeAnimating ? 1 : 0, 579856416, -1830076463, 1174234412) != 0) {
                        bar.animate().cancel();
                        resumeAnimating = false;
                        bar.setTranslationY(0.0F);
                        bar.setAlpha(1.0F);
                        bar.setVisibility(View.VISIBLE);
                    }
                    showResumeBar();
                    return;
                }
                // Hiding happens only for a bar that is counted as shown, so repeated scroll
                // events do not restart the slide-out.
                if (JniBridge.ji(readyToHide, 365826487, 2144456332, -1618579994) != 0
                        && JniBridge.ji(shown, 449470721, 1396634736, -1133697108) != 0) {
                    hideResumeAnimated();
                }
            }
        }
    }

    /**
     * Drops the cache, so the next getFragment builds it again with the new adapter's page count.
     */
    public final void clearFragmentCache() {
        int flow = JniBridge.x(1231752194);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        homeFragments = null;
    }

    /**
     * Copies the server list into titleList and restarts the hint rotation; a null or empty list
     * leaves the previous titles in place.
     */
    public final void loadTitles() {
        int flow = JniBridge.x2(-1817267669);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        // YcApp.getServerList is read on the calling thread; onCacheReady calls this once
        // LaunchGate reports the list ready.
        List cache = YcApp.getServerList();
        if (JniBridge.jo(cache, -343409631, -347569015, -178861451) != null
                && JniBridge.ji(cache.isEmpty() ? 1 : 0, -1774781107, -1461276729, -884350889) == 0) {
            titleList.clear();
            titleList.addAll(cache);
            startTitleRotation();
        }
    }

    /**
     * Hides the resume bar at once and stops its countdown.
     */
    public final void hideResumeBar() {
        if (JniBridge.jo(resumeBar, -1264499710, -2096545734, -1036929307) == null) {
            return;
        }
        resumeAnimating = false;
        // Translation and alpha are reset, so the next showResumeBar starts from clean values.
        resumeBar.animate().cancel();
        resumeBar.setTranslationY(0.0F);
        resumeBar.setAlpha(1.0F);
        resumeBar.setVisibility(ConstEncrypt.decryptInt(-1855748000, 1694120629));
        cancelResumeTimer();
    }

    /**
     * Finds topContainer and watches its global layouts to track its height.
     */
    public final void setupTopContainer(View view) {
        if (JniBridge.jo(topContainer = view.findViewById(R.id.top_container), 205105884, -1475650480, 1370178641)
                == null) {
            return;
        }
        // The listener is kept in a field so onDestroyView can remove the same instance from the
        // ViewTreeObserver.
        layoutListener = () -> onLayoutChanged();
        topContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Calls resetHeaderHelper on every attached HomeFragment whose header is ready; exceptions
     * from the child manager are swallowed.
     */
    public void restartTitleRotation() {
        int flow = JniBridge.x2(1878873967);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        if (JniBridge.ji(isAdded() ? 1 : 0, 1434221170, -1356196005, 265281524) != 0) {
            try {
                Iterator<Fragment> iterator = getChildFragmentManager().getFragments().iterator();
                while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 393360076, -2002346186, 1783439143) != 0) {
                    Fragment fragment = iterator.next();
                    if (JniBridge.ji(JniBridge.i(fragment, HomeFragment.class) ? 1 : 0, -1864209891, 1578850056,
                            996184008) != 0) {
                        HomeFragment homeFragment = (HomeFragment) fragment;
                        if (JniBridge.ji(homeFragment.isHeaderReady() ? 1 : 0, -824771857, 845454988, 153867966)
                                != 0) {
                            homeFragment.resetHeaderHelper();
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Posted from onPageStateIdle once the pager has settled.
     */
    public final void onScrollFinished(int position) {
        selectPage(position);
    }

    /**
     * Reads the cached title JSON from the app's preferences and parses it only when it differs
     * from the last string parsed.
     */
    public final void loadResumeCache() {
        if (JniBridge.ji(isAdded() ? 1 : 0, -92500648, -887823058, -990782805) != 0) {
            // The preference key is a StringEncrypt value; a missing key yields null and nothing
            // is parsed.
            String json = YcApp.getContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE)
                    .getString(StringEncrypt.decrypt(new int[]{71, 47393, 29204, 9496, 58486, 46170, 19168, 567, 51224,
                    44873, 27041}, -1631933079), null);
            if (JniBridge.jo(json, -1332625902, -46471117, -1204624132) != null
                    && JniBridge.ji(json.equals(cachedResumeJson) ? 1 : 0, -1610875903, -496576453, -2012965145)
                    == 0) {
                // Stored before parsing, so a string that fails to parse is not tried again on
                // every later call.
                cachedResumeJson = json;
                try {
                    parseResumeJson(new JSONObject(json));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Returns true when the tint inputs are unchanged since the last applied state.
    public final boolean shouldUpdateTint(float progress, float offset, boolean isDark, boolean animating,
                                          boolean updateOverlay) {
        // An animating call returns false at once, so applyScroll always re-applies during
        // animations.
        if (JniBridge.ji(animating ? 1 : 0, -622916054, 881876985, 467067662) != 0) {
            return false;
        }
        // Floats are compared through floatToIntBits, so NaN matches NaN while 0.0 and −0.0 count
        // as different.
        if (JniBridge.jo(lastDarkMode, -135508312, 1574226845, 1604401128) != null
                && JniBridge.jo(lastOffset, 902943499, -1716377136, 1509574662) != null
                && JniBridge.jeq(Float.floatToIntBits(progress), Float.floatToIntBits(scrollProgress), -539515861,
                1740494459, 1307820173)
                && JniBridge.jeq(Float.floatToIntBits(offset), Float.floatToIntBits(lastOffset), -1560001472,
                -967531524, -1865853599)
                && JniBridge.jeq(isDark ? 1 : 0, lastDarkMode.booleanValue() ? 1 : 0, 911678754, 1328510268,
                -1931355453)) {
            // Even when the tint is skipped, the underline can still be re-placed if the caller
            // asked for an overlay update.
            if (JniBridge.ji(updateOverlay ? 1 : 0, 557248882, -1373675168, 2058363599) != 0) {
                updateOverlay();
            }
            return true;
        }
        return false;
    }

    public int getTopHeight() {
        return topHeight;
    }

    /**
     * Registers the newly selected page with MainActivity and lets it handle its resume logic,
     * unless it is ready and the pager is still moving.
     */
    public final void notifyFragmentSelected(int index) {
        if (JniBridge.ji(isAdded() ? 1 : 0, -1071215554, 852809339, 124512408) != 0) {
            try {
                // Without a FragmentStateAdapter the page index itself is used as the item id.
                long id = index;
                if (JniBridge.jo(viewPager, -695301292, 186765599, 674687126) != null) {
                    RecyclerView.Adapter adapter = viewPager.getAdapter();
                    if (JniBridge.ji(JniBridge.i(adapter, FragmentStateAdapter.class) ? 1 : 0, 1248222029, -1943811861,
                            870064507) != 0) {
                        id = ((FragmentStateAdapter) adapter).getItemId(index);
                    }
                }
                // The child is looked up by a tag made of a fixed StringEncrypt prefix and the
                // adapter's item id.
                Fragment fragment = getChildFragmentManager()
                        .findFragmentByTag(StringEncrypt.decrypt(new int[]{98}, -1631933079) + id);
                FragmentActivity activity = getActivity();
                if (JniBridge.ji(JniBridge.i(fragment, HomeFragment.class) ? 1 : 0, 1809774803, 1827632353, -223854865)
                        != 0) {
                    HomeFragment homeFragment = (HomeFragment) fragment;
                    if (JniBridge.ji(JniBridge.i(activity, MainActivity.class) ? 1 : 0, 524223487, 1705460001,
                            -1895698429) != 0) {
                        ((MainActivity) activity).setHomeFragment(homeFragment);
                        // A ready page is left alone while the pager is mid-swipe; the idle path
                        // reaches it through selectPage later.
                        if (JniBridge.ji(homeFragment.isHeaderReady() ? 1 : 0, -441992544, 925026418, 656195599) != 0
                                && JniBridge.ji(pagerLocked ? 1 : 0, -2142393810, -358162040, -1619854981) != 0) {
                            return;
                        }
                        homeFragment.handleResume();
                        return;
                    }
                }
                // When no HomeFragment is found, MainActivity is told to drop any previous home
                // page reference.
                if (JniBridge.ji(JniBridge.i(activity, MainActivity.class) ? 1 : 0, 1355137810, 84462208, -1605059761)
                        != 0) {
                    ((MainActivity) activity).setHomeFragment(null);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public final void onSearchIconClick(View view) {
        startActivity(new Intent(getActivity(), Activity_Video_Search.class));
    }

    /**
     * Work done once a page is settled: re-sync pager settings, refresh the page and retry a
     * prefetch up to 3 times.
     */
    public final void selectPage(int position) {
        if (JniBridge.ji(isAdded() ? 1 : 0, 1631785400, 965358541, -1387229016) != 0
                && JniBridge.jo(viewPager, -1736286580, -624007717, -1210742390) != null) {
            // Resetting to −1 forces syncPagerState to re-apply the swipe setting even when the
            // page index has not changed.
            lastSelectedIndex = -1;
            syncPagerState();
            reloadFragmentAt(position);
            prefetchFragment(position, 3);
        }
    }

    /**
     * Calls clearState on every page in the adapter, then re-syncs the pager state. submitTitles
     * calls it after a new title list is submitted.
     */
    public final void resetAllFragments() {
        int flow = JniBridge.x(-1818487636);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        // The adapter's item count bounds the loop; pages that are not attached yet are skipped.
        if (JniBridge.ji(isAdded() ? 1 : 0, 1518335661, -1885111766, 541408858) != 0
                && JniBridge.jo(viewPager, 2115026707, -1863905590, 460194564) != null
                && JniBridge.jo(viewPager.getAdapter(), 106434537, 1016166103, -816788509) != null) {
            int count = viewPager.getAdapter().getItemCount();
            for (int i = 0; !JniBridge.jge(i, count, -975276143, -23377798, -824406730); i++) {
                HomeFragment fragment = getFragment(i);
                if (JniBridge.jo(fragment, 1110357888, -1752760841, 540145834) != null) {
                    fragment.clearState();
                }
            }
            syncPagerState();
        }
    }

    /**
     * Fills the resume bar with the item's title, episode label, thumbnail and watch progress.
     */
    public final void bindResumeItem(PlaybackModels.RankItem item) {
        if (JniBridge.jo(resumeTitleView, -429052005, -1797699827, -2027038133) != null) {
            // Assumes a non-null name; handleResume calls this only after isEmptyResume has
            // rejected null or blank names.
            resumeTitleView.setText(item.getVideoName().trim());
        }
        if (JniBridge.jo(resumeEpisodeView, -730174170, -780541218, -258327259) != null) {
            Integer episode = PlaybackLauncher.parseEpisodeNumber(item);
            int hasEpisode;
            // The episode label is shown only when parseEpisodeNumber gives a number and the
            // JniBridge test against 1 does not report it as lower.
            if (JniBridge.jo(episode, 82575463, 1745161800, -1720664846) != null
                    && !JniBridge.jlt(episode, 1, 1766054185, -1591985970, 1036407610)) {
                hasEpisode = 1;
            } else {
                hasEpisode = 0;
            }
            resumeEpisodeView.setVisibility(JniBridge.ji(hasEpisode, -1967639979, 1147654204, 994463924) != 0 ? View.VISIBLE
                    : ConstEncrypt.decryptInt(-897410031, 1058746052));
            if (JniBridge.ji(hasEpisode, -1114135711, -563641644, -1771465880) != 0) {
                // The label is a StringEncrypt prefix, the number and a StringEncrypt suffix.
                resumeEpisodeView.setText(StringEncrypt.decrypt(new int[]{30479, 60240, 2427, 9584}, -1631933079)
                        + episode + StringEncrypt.decrypt(new int[]{36, 12198}, -1631933079));
            }
        }
        if (JniBridge.jo(resumeThumb, 2049417202, -346531538, 1692824577) != null
                && JniBridge.jo(getContext(), -1335216196, -751782145, -1765592162) != null) {
            // The corner radius comes from the shared default dimension, rounded to whole pixels
            // for RoundedCorners.
            int radius = Math.round(ThemeManager.resolveDimension(getContext(), R.dimen.corner_radius_default));
            // MultiTransformation applies center crop before rounding, so the corners are rounded
            // on the final cropped bounds.
            Glide.with(this).load(item.getPicture())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(radius))))
                    .into(resumeThumb);
        }
        PlaybackLauncher.attachView(resumeProgress, resumeProgressFg, item);
    }

    /**
     * Moves the tab underline to the tab at position, offset toward the next one, colored by hero
     * accent or by the scroll blend.
     */
    public final void updateTabOverlay(int position, float offset) {
        if (JniBridge.jo(tabUnderline, -342692533, -1731401287, -2033732049) != null
                && JniBridge.jo(tabStripView, 1100630637, 966172258, -1919588654) != null
                && JniBridge.jo(titleRecycler, -37341111, -1067134845, -935634409) != null
                && JniBridge.jo(titleAdapter, 2001086443, 209717190, -1906339088) != null
                && JniBridge.jo(getContext(), 1656367525, 1394047171, -1003166789) != null) {
            int itemCount = titleAdapter.getItemCount();
            if (itemCount > 0 && position >= 0) {
                // An out-of-range position is pinned to the last tab, e.g. with 5 tabs an index of
                // 7 becomes 4.
                int clamped = !JniBridge.jlt(position, itemCount, -173282295, 363818672, 362623076) ? itemCount - 1
                        : position;
                float progress = PositionCalculator.computeProgress(scrollProgress, progressRatio);
                // Hero mode keeps the fixed accent; otherwise the color follows the combined
                // scroll progress.
                int color = JniBridge.ji(heroMode ? 1 : 0, 1887003356, 2072219961, -27049672) != 0 ? accentColor
                        : CarouselUtils.blendBackgroundColor(getContext(), progress);
                CarouselUtils.animateItem(tabUnderline, tabStripView, titleRecycler, clamped, offset, itemCount, color);
            }
        }
    }

    /**
     * UI-thread entry point for the history result from loadHomeAsync.
     */
    public final void onResumeLoaded(PlaybackModels.RankItem record) {
        int flow = JniBridge.x(1802753216);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        handleResume(record);
    }

    /**
     * Without a context a ConstEncrypt color value is returned instead of the resource color.
     */
    public final int getSubTextColor() {
        if (JniBridge.jo(getContext(), -112158280, -1441991634, -1496981685) == null) {
            return ConstEncrypt.decryptInt(1508744509, 1409204089);
        }
        return ContextCompat.getColor(getContext(), R.color.mine2_sub);
    }

    /**
     * Closes the more menu by shrinking it back to the anchor's height, fading the anchor in, and
     * then removing popup and overlay.
     */
    public final void dismissMorePopup(View anchor) {
        int flow = JniBridge.x2(-2034381953);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        // The fields are cleared before anything else, so a second dismiss call returns at once
        // and the open animator stops on its next frame.
        View popup = morePopup;
        View overlay = popupOverlay;
        morePopup = null;
        popupOverlay = null;
        if (JniBridge.jo(popup, -1231558833, -1058957818, -2081438828) == null) {
            return;
        }
        // Set for the length of the close animation so filter-row taps are ignored until the end
        // listener clears it.
        moreOpen = true;
        // Before layout getHeight is 0, so the measured height from showMoreMenu is used.
        int fullHeight = popup.getHeight();
        if (fullHeight <= 0) {
            fullHeight = popup.getMeasuredHeight();
        }
        // An anchor without a height yet makes the popup shrink to its own height, i.e. not at
        // all.
        int anchorHeight = anchor.getHeight() > 0 ? anchor.getHeight() : fullHeight;
        anchor.animate().cancel();
        // The anchor may have been made invisible by the open animation; it comes back at alpha 0
        // and fades in.
        anchor.setVisibility(View.VISIBLE);
        anchor.setAlpha(0.0F);
        anchor.animate().alpha(1.0F)
                .setDuration(ConstEncrypt.decryptLong(5950757095113677334L, 3821939562561366039L)).start();
        popup.animate().alpha(0.0F)
                .setDuration(ConstEncrypt.decryptLong(-8272736840515155817L, -1536217407078057322L)).start();
        // The accelerating interpolator makes the popup pick up speed as it closes.
        ValueAnimator anim = ValueAnimator.ofInt(fullHeight, anchorHeight);
        anim.setDuration(ConstEncrypt.decryptLong(-46150022126216925L, -7439070237924529374L));
        anim.setInterpolator(new AccelerateInterpolator());
        anim.addUpdateListener(valueAnimator -> {
            int listenerFlow = JniBridge.x(-1528209018);
            if (listenerFlow != 0) {
                if (listenerFlow != 1) {
                    if (listenerFlow != 2) {
                        if (listenerFlow != 3) {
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
            // Unlike the open animator, this one does not check morePopup, because the fields are
            // already null.
            ViewGroup.LayoutParams lp = popup.getLayoutParams();
            lp.height = (Integer) valueAnimator.getAnimatedValue();
            popup.setLayoutParams(lp);
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                int endFlow = JniBridge.x2(-571370492);
                if (endFlow != 0) {
                    if (endFlow != 1) {
                        if (endFlow != 2) {
                            if (endFlow != 3) {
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
                // The overlay and popup are removed only if they still have a parent;
                // onDestroyView may already have detached them.
                ViewGroup parent = (ViewGroup) popup.getParent();
                if (JniBridge.jo(parent, -989606579, -2067924497, -1272478081) != null) {
                    parent.removeView(popup);
                }
                if (JniBridge.jo(overlay, 856149295, 1284742289, -1978801309) != null) {
                    ViewParent overlayParent = overlay.getParent();
                    if (JniBridge.ji(JniBridge.i(overlayParent, ViewGroup.class) ? 1 : 0, -1853536847, 1423085682,
                            818833182) != 0) {
                        ((ViewGroup) overlayParent).removeView(overlay);
                    }
                }
                // Restores full alpha even if the fade-in was cut short.
                anchor.setAlpha(1.0F);
                moreOpen = false;
            }
        });
        anim.start();
    }

    /**
     * Called on every pager scroll frame; drives title progress, tint, strip scroll, lens, host
     * frame style and tab underline from the page position and fraction.
     */
    public final void applyPageScroll(int position, float offset) {
        Context context = getContext();
        if (JniBridge.jo(titleAdapter, 1472698722, -990809169, 1722767376) != null
                && JniBridge.jo(titleRecycler, 653437196, -1019082983, 271129800) != null
                && JniBridge.jo(context, -725661050, -381962023, -937607038) != null) {
            int itemCount = titleAdapter.getItemCount();
            if (position >= 0 && JniBridge.jlt(position, itemCount, -1328640175, -977143397, -2137603049)) {
                // secondIndex is the neighboring page that the swipe is revealing.
                int secondIndex = PositionCalculator.computeSecondary(position, offset, itemCount);
                // The previous frame's tabs are reset first, using the old values of
                // previousPosition and secondPosition before they are overwritten.
                updateFragmentVisibility(this.previousPosition, position, secondIndex);
                updateFragmentVisibility(secondPosition, position, secondIndex);
                this.previousPosition = position;
                // secondPosition stays −1 when no second page is visible, e.g. when the fraction
                // is 0.
                secondPosition = JniBridge.ji(PositionCalculator.isSecondVisible(position, offset, itemCount) ? 1 : 0,
                        2012615086, 1713299261, -462324658) != 0 ? secondIndex : -1;
                // The result blends both visible pages and their title items into scale, offset,
                // colors, radii and alpha.
                PositionCalculator.PositionResult result = PositionCalculator.PositionResult.create(context, position,
                        offset, itemCount, getFragment(position),
                        JniBridge.ji(PositionCalculator.isSecondVisible(position, offset, itemCount) ? 1 : 0,
                        1121005543, 1276730899, -78527703) != 0 ? getFragment(secondIndex) : null,
                        getTitleItem(position), getTitleItem(secondIndex));
                // Storing scale here lets applyScroll and updateTabOverlay use the swipe blend
                // instead of the resting value.
                progressRatio = result.scale;
                // Not animating and no overlay update: updateTabOverlay below places the underline
                // with the fractional offset instead.
                applyScroll(result.offset, false, false);
                titleAdapter.scrollToPositionWithOffset(titleRecycler, position, offset, itemCount);
                ensureLiquidDrawable();
                if (JniBridge.jo(liquidDrawable, 528281228, -377873227, 60768484) != null) {
                    liquidDrawable.update(result.startColor, result.endColor, result.startRadius, result.endRadius,
                            result.alpha);
                }
                // Non-MainActivity hosts get no frame style.
                FragmentActivity activity = getActivity();
                if (JniBridge.ji(JniBridge.i(activity, MainActivity.class) ? 1 : 0, -1098665660, 1293187583,
                        101612134) != 0) {
                    ((MainActivity) activity).applyFrameStyle(PositionCalculator.NavLayoutState.create(context,
                            position, offset, itemCount, getTitleItem(position), getTitleItem(secondIndex)));
                }
                // The underline follows the finger, using the fractional offset rather than the
                // settled page.
                updateTabOverlay(position, offset);
                scrollHelper.smoothScrollToPosition(titleRecycler, position, offset, itemCount);
            }
        }
    }

    /**
     * Re-places the underline on the settled page with no fractional offset.
     */
    public final void updateOverlay() {
        if (JniBridge.jo(viewPager, -263934432, -1924068469, -2004084874) == null) {
            return;
        }
        updateTabOverlay(viewPager.getCurrentItem(), 0.0F);
    }

    public final void onMoreHeaderClick(View anchor, View v) {
        dismissMorePopup(anchor);
    }

    /**
     * Selects without centering; used by onPageSelected, where the swipe already positioned the
     * strip.
     */
    public final void selectTabSilently(int position) {
        selectTab(position, false);
    }

    /**
     * Re-applies the tint with the overlay refresh but without forcing past shouldUpdateTint.
     */
    public void setResumeProgress(float progress, boolean animating) {
        applyScroll(progress, animating, true);
    }

    public final void centerTab(int position) {
        if (JniBridge.jo(titleRecycler, -2106853859, 928486690, 1084608994) == null) {
            return;
        }
        RecyclerViewHelpers.applyOrientedSpacing(titleRecycler, position, true);
    }

    /**
     * Returns the attached HomeFragment for a page, trying the cache first and falling back to a
     * tag lookup.
     */
    public final HomeFragment getFragment(int index) {
        updateInitialFragments();
        // Out-of-range indices bypass the cache and go straight to a lookup that returns null for
        // a missing page.
        if (JniBridge.jo(homeFragments, -1685360518, 1249286094, 610555241) != null && index >= 0
                && !JniBridge.jge(index, homeFragments.length, -1072032861, -484558458, -694314760)) {
            HomeFragment fragment = homeFragments[index];
            if (JniBridge.jo(fragment, -2125417595, -2136858031, -194305271) != null
                    && JniBridge.ji(fragment.isAdded() ? 1 : 0, -1466784821, -742465143, -1900679009) != 0) {
                return fragment;
            }
            // A cached entry that is null or not attached is looked up again and replaced,
            // possibly with null.
            HomeFragment found = createFragment2(index);
            homeFragments[index] = found;
            return found;
        }
        return createFragment2(index);
    }

    /**
     * Stops the resume countdown; removeCallbacks on a tick that is not queued does nothing.
     */
    public final void cancelResumeTimer() {
        int flow = JniBridge.x(1595276979);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        resumeScheduled = false;
        if (JniBridge.jo(resumeCloseButton, 1635861842, 370384827, -2113181644) != null) {
            // The tick was posted on resumeCloseButton, so it has to be removed from that same
            // view.
            resumeCloseButton.removeCallbacks(countdownTick);
        }
    }

    /**
     * One retry step of prefetchFragment, with one fewer attempt left.
     */
    public final void prefetchFragmentAt(int index, int remaining) {
        int flow = JniBridge.x2(1280140792);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        prefetchFragment(index, remaining - 1);
    }

    /**
     * Flags are refreshed first so the filter label and each page's scheduleRefresh see the
     * current mode.
     */
    public final void refreshPages() {
        refreshLayoutFlags();
        updateFilterLabelText();
        if (JniBridge.jo(viewPager, 9170794, 1897278360, -2080082385) != null
                && JniBridge.jo(viewPager.getAdapter(), -2024591845, -1708482805, -387972147) != null) {
            int count = viewPager.getAdapter().getItemCount();
            // getFragment may return null for pages not yet attached; those pages are skipped.
            for (int i = 0; !JniBridge.jge(i, count, 2050201770, -1108915269, 843932108); i++) {
                HomeFragment fragment = getFragment(i);
                if (JniBridge.jo(fragment, 1874633423, -1024999153, 1489162525) != null) {
                    fragment.scheduleRefresh();
                }
            }
        }
    }

    /**
     * Compares against the pager's current item; false without a pager.
     */
    public boolean isCurrentPage(int position) {
        return JniBridge.jo(viewPager, -1229115116, -944253977, -2070720466) != null
                && JniBridge.jeq(viewPager.getCurrentItem(), position, 846861107, 1482349501, -1615234477);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int flow = JniBridge.x(-1143946829);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
            return null;
        }
        // Inflation is left to BaseFragment, which uses getLayoutId.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        int flow = JniBridge.x1(1831828548);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        // The rotation runnable lives on a main-looper Handler that outlasts the fragment, so it
        // is removed here.
        super.onDestroy();
        stopTitleRotation();
    }

    @Override
    public void onDestroyView() {
        // Removes the exact listener instance added in setupTopContainer before topContainer is
        // released.
        if (JniBridge.jo(topContainer, -1801396458, -1031720058, -1548198323) != null
                && JniBridge.jo(layoutListener, -1686512217, -1411258950, -989754688) != null) {
            topContainer.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = null;
        topContainer = null;
        liquidDrawable = null;
        heroSearchIcon = null;
        // Popup and overlay are added straight to the root, so they are detached explicitly along
        // with the view.
        if (JniBridge.jo(morePopup, -1982642980, 375006993, 1779486992) != null) {
            ViewParent parent = morePopup.getParent();
            if (JniBridge.ji(JniBridge.i(parent, ViewGroup.class) ? 1 : 0, -1524518543, -1637090266, -824967286)
                    != 0) {
                ((ViewGroup) parent).removeView(morePopup);
            }
        }
        if (JniBridge.jo(popupOverlay, 1482576517, -204625500, 1577732604) != null) {
            ViewParent parent = popupOverlay.getParent();
            if (JniBridge.ji(JniBridge.i(parent, ViewGroup.class) ? 1 : 0, 667801403, -1907022695, 1543586175) != 0) {
                ((ViewGroup) parent).removeView(popupOverlay);
            }
        }
        morePopup = null;
        popupOverlay = null;
        moreOpen = false;
        // Cancels a slide in progress so its end action does not act on a bar that is being
        // released.
        if (JniBridge.jo(resumeBar, -1329813416, -1188602152, -66960291) != null) {
            resumeBar.animate().cancel();
        }
        cancelResumeTimer();
        // View references are cleared so nothing from the destroyed view is kept; resumeItem is
        // cleared so a new view binds afresh.
        resumeBar = null;
        resumeProgress = null;
        resumeProgressFg = null;
        resumeThumb = null;
        resumeTitleView = null;
        resumeEpisodeView = null;
        resumeCloseButton = null;
        resumeItem = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        int flow = JniBridge.x2(1278659702);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        // Stops the hint rotation while paused; onResume starts it again if there are titles.
        super.onPause();
        stopTitleRotation();
    }

    @Override
    public void onResume() {
        // Restores everything that follows theme, settings and history while the screen was away.
        super.onResume();
        // The rotation restarts only when titles were loaded before.
        if (JniBridge.ji(titleList.isEmpty() ? 1 : 0, -565963825, 783569702, 90829364) == 0) {
            startTitleRotation();
        }
        // Re-applies the stored scroll tint, e.g. after a night-mode change, without the animating
        // flag that would force a repaint.
        setResumeProgress(scrollProgress, false);
        updateMainActivityColor();
        if (JniBridge.jo(titleRecycler, 1988389613, -1766274590, 363139538) != null) {
            // Posted so the underline is placed after the strip has laid out again.
            titleRecycler.post(() -> updateOverlay());
        }
        // Settings may have changed on another screen, so flags and the filter label are read
        // again.
        refreshLayoutFlags();
        updateFilterLabelText();
        // Reloads watch history in the background; handleResume decides what the resume bar shows.
        loadResumeHistory();
    }

    /**
     * Page scroll callback from a HomeFragment; only the current page's scrolling can move the
     * resume bar.
     */
    public void onChildScrolled(HomeFragment fragment) {
        if (JniBridge.ji(resumeEnabled ? 1 : 0, 183362014, -1293391053, 1302083632) != 0
                && JniBridge.jo(viewPager, -1591590569, -911869142, -1658976096) != null
                && JniBridge.jac(getFragment(viewPager.getCurrentItem()), fragment, 235975562, -1041355205,
                979840876)) {
            updateResumeBar();
        }
    }

    /**
     * True for the pager's current page or for the strip's selected tab, which can differ briefly
     * after a tap.
     */
    public boolean isTabSelected(int position) {
        if (JniBridge.ji(isCurrentPage(position) ? 1 : 0, -783396307, 1742760585, 1127713401) != 0) {
            return true;
        }
        return JniBridge.jo(titleAdapter, 81695385, -1718097284, 1758513720) != null
                && JniBridge.jeq(titleAdapter.getSelectedPosition(), position, -1735981813, -1871487049, -43128735);
    }

    /**
     * Closes the menu before starting Activity_ShortDrama.
     */
    public final void dmOnDrama(View anchor, Activity activity, View v) {
        dismissMorePopup(anchor);
        startActivity(new Intent(activity, Activity_ShortDrama.class));
    }

    public final void onOverlayClick(View anchor, View v) {
        dismissMorePopup(anchor);
    }

    /**
     * Central tint update: computes the tint scale from progress and the current title, skips
     * unchanged input, then applies colors and optionally the lens and underline.
     */
    public void applyScroll(float progress, boolean animating, boolean updateOverlay) {
        int flow = JniBridge.x(1886956715);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        if (JniBridge.jo(getContext(), 1435314467, 1984075025, -699003153) != null) {
            // Progress is clamped, e.g. 1.7 becomes 1 and −0.2 becomes 0.
            float transitionProgress = MathUtils.clamp(progress, 0.0F, 1.0F);
            // An overlay update also re-reads the alpha from the current title, dropping any value
            // left by a swipe in applyPageScroll.
            if (JniBridge.ji(updateOverlay ? 1 : 0, -1426129475, 1904404286, 786802782) != 0
                    && JniBridge.jo(viewPager, 1027228100, -1888285806, 1204877451) != null
                    && JniBridge.jo(titleAdapter, -567190936, 1167556317, 1849661032) != null) {
                this.progressRatio = EmbedColorUtils.getChromeColorAlpha(getTitleItem(viewPager.getCurrentItem()));
            }
            float progressAlpha = this.progressRatio;
            AhailoveBean.ListBean current = JniBridge.jo(viewPager, -1470176447, -1081528108, -498179768) != null
                    ? getTitleItem(viewPager.getCurrentItem()) : null;
            // nextScale, not the raw progress, is what gets stored in scrollProgress and compared
            // by shouldUpdateTint.
            float nextScale = AhailoveViewUtils.resolveScale(getContext(), current, transitionProgress, progressAlpha);
            boolean isDark = ThemeManager.isSystemNightMode(getContext());
            if (JniBridge.ji(shouldUpdateTint(nextScale, progressAlpha, isDark, animating, updateOverlay) ? 1 : 0,
                    -1680618552, -735792914, -1167144453) == 0) {
                // The inputs are saved before painting, so an identical call that follows is
                // skipped.
                scrollProgress = nextScale;
                lastDarkMode = isDark;
                lastOffset = progressAlpha;
                applyScrollTint(nextScale, progressAlpha);
                // The lens and underline are updated only on overlay requests; during swipes
                // applyPageScroll handles them.
                if (JniBridge.ji(updateOverlay ? 1 : 0, -2032791485, 1138424323, 815093917) != 0) {
                    updateLensColors();
                    updateOverlay();
                }
                // Animating calls also push the color to MainActivity.
                if (JniBridge.ji(animating ? 1 : 0, -1832836772, 163139356, 1860295837) != 0) {
                    updateMainActivityColor();
                }
            }
        }
    }

    /**
     * Calls releasePresenter on every attached HomeFragment whose header is ready; exceptions are
     * swallowed.
     */
    public void refreshFragments() {
        if (JniBridge.ji(isAdded() ? 1 : 0, 65415337, -1045144554, 936101474) != 0) {
            try {
                Iterator<Fragment> iterator = getChildFragmentManager().getFragments().iterator();
                while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 757118044, -214012958, 730295651) != 0) {
                    Fragment fragment = iterator.next();
                    if (JniBridge.ji(JniBridge.i(fragment, HomeFragment.class) ? 1 : 0, 622091033, 1077840237,
                            -1867292503) != 0) {
                        HomeFragment homeFragment = (HomeFragment) fragment;
                        if (JniBridge.ji(homeFragment.isHeaderReady() ? 1 : 0, -102688793, -227970849, -32385563)
                                != 0) {
                            homeFragment.releasePresenter();
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The next onViewReady runs initRemoteConfig again.
     */
    public final void resetInitialized() {
        initialized = false;
    }

    /**
     * Makes the channel root and the pager transparent once a context exists.
     */
    public final void setupTopPadding(View view) {
        if (JniBridge.jo(getContext(), -1722728002, -1673371857, -259347380) != null) {
            View channelRoot = view.findViewById(R.id.fm_home_channel_root);
            if (JniBridge.jo(channelRoot, 790865505, 886069053, -295025791) != null) {
                channelRoot.setBackgroundColor(Color.TRANSPARENT);
            }
            if (JniBridge.jo(viewPager, 1532112696, 1118734468, -328919711) != null) {
                viewPager.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Works out whether the resume item is a new target; a new one resets the countdown, and the
     * label is refreshed in either case.
     */
    public final void updateResumeQuery(PlaybackModels.RankItem item) {
        int itemId = item.getItemId();
        Object rawName = JniBridge.jo(item.getVideoName(), 1535478881, 802361988, -2117129160);
        int sameTarget = 0;
        String name;
        // A missing name is replaced with a StringEncrypt fallback so the comparisons below never
        // see null.
        if (rawName == null) {
            name = StringEncrypt.decrypt(new int[0], -1631933079);
        } else {
            name = item.getVideoName().trim();
        }
        // Items that pass the nonzero id test are matched by id; the others are matched by trimmed
        // name.
        if (JniBridge.ji(itemId, 1565413810, 491425104, -1247973825) != 0) {
            if (JniBridge.jeq(itemId, lastResumeId, 1605940, 1618670536, -1778663391)) {
                sameTarget = 1;
            }
        } else {
            sameTarget = name.equals(JniBridge.jo(lastResumeName, -286011000, -718071673, -832996398) == null
                    ? StringEncrypt.decrypt(new int[0], -1631933079) : lastResumeName) ? 1 : 0;
        }
        // Only a new target restarts the countdown, so reloading history for the same item keeps
        // the time already counted.
        if (JniBridge.ji(sameTarget, -1024654014, 2063114506, 1301026453) == 0) {
            lastResumeId = itemId;
            // The name is kept only for items matched by name; id-matched items store null.
            lastResumeName = JniBridge.ji(itemId, -1703269774, 1507697365, 910047866) != 0 ? null : name;
            countdownSeconds = ConstEncrypt.decryptInt(-786446449, 612791642);
            cancelResumeTimer();
        }
        updateCountdownText();
    }

    /**
     * Records the dismissal and hides the bar before launching playback, so the bar stays away on
     * return.
     */
    public final void onResumeContinueClick(View view) {
        PlaybackModels.RankItem item = this.resumeItem;
        if (JniBridge.jo(item, 712802632, -402951194, 941506675) == null) {
            return;
        }
        captureResumeQuery();
        hideResumeAnimated();
        PlaybackLauncher.launchPlayerFromFragment(this, item);
    }

    /**
     * Shows the remaining seconds and starts the countdown chain if it is not already running.
     */
    public final void showResumeCountdown() {
        int flow = JniBridge.x1(189889165);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        if (JniBridge.jo(resumeCloseButton, 835322793, 280592027, -722808849) != null
                && JniBridge.ji(isAdded() ? 1 : 0, -1534329287, 1965465419, 607441839) != 0) {
            updateCountdownText();
            // resumeScheduled keeps a second chain from starting; a count of 0 or less shows the
            // label without ticking.
            if (JniBridge.ji(resumeScheduled ? 1 : 0, 548119521, 1220182624, -1651993764) == 0
                    && countdownSeconds > 0) {
                resumeScheduled = true;
                resumeCloseButton.postDelayed(countdownTick,
                        ConstEncrypt.decryptLong(6763562067644627233L, 4198454473587820564L));
            }
        }
    }

    /**
     * Slides the resume bar down and fades it out; if it cannot be measured, or the visibility
     * test fails, it hides at once instead.
     */
    public final void hideResumeAnimated() {
        int flow = JniBridge.x2(-14429310);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        View bar = this.resumeBar;
        // The slide is used only when the JniBridge test of the bar's visibility gives zero.
        if (JniBridge.ji(isAdded() ? 1 : 0, -705435661, 1863726988, 1333551778) != 0
                && JniBridge.jo(bar, -1279636200, -1407277633, -365077894) != null
                && JniBridge.ji(bar.getVisibility(), -514869621, -613702463, -809656169) == 0) {
            // The slide distance is the bar's height plus a ConstEncrypt dp margin.
            float distance = measureResumeHeight(bar, ConstEncrypt.decryptFloat(2146959818, -878595305));
            if (distance <= 0.0F) {
                hideResumeBar();
                updateResumeBar();
                return;
            }
            // The countdown stops before the slide so no tick fires during the animation.
            bar.animate().cancel();
            cancelResumeTimer();
            resumeAnimating = true;
            bar.animate().translationY(distance).alpha(0.0F)
                    .setDuration(ConstEncrypt.decryptLong(-2721487351116227879L, -4781623887191987940L))
                    .setInterpolator(new AccelerateInterpolator()).withEndAction(() -> onResumeHidden(bar)).start();
            return;
        }
        // The immediate path still re-runs updateResumeBar, just like the animated path does in
        // onResumeHidden.
        hideResumeBar();
        updateResumeBar();
    }

    /**
     * Keeps the resume bar above the navigation bar and the bottom navigation by recomputing its
     * bottom margin from insets.
     */
    public final void applyResumeInsets() {
        if (JniBridge.jo(resumeBar, 761903519, 1882314384, -1463689774) == null) {
            return;
        }
        float density = resumeBar.getResources().getDisplayMetrics().density;
        // lift is a ConstEncrypt dp value in pixels, computed once here.
        int lift = Math.round(ConstEncrypt.decryptFloat(628985850, -1849410265) * density);
        ViewCompat.setOnApplyWindowInsetsListener(resumeBar, (view, insets) -> {
            int bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            // computeBarHeight's result is scaled by density, so it is treated as a dp value.
            int minOverlap = Math.round(ScreenInsets.computeBarHeight(view.getContext(), bottomInset) * density);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (JniBridge.ji(JniBridge.i(lp, ViewGroup.MarginLayoutParams.class) ? 1 : 0, -1540734621,
                    818537862, 1635391032) != 0) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
                // The margin sums the bar height, the lift and the raw inset, e.g. on a density-3
                // screen with a 48 px inset and a computed height of 56, it is 168 + lift + 48 px.
                int newBottomMargin = minOverlap + lift + bottomInset;
                if (!JniBridge.jeq(params.bottomMargin, newBottomMargin, -1149074781, 239131027, 1079765485)) {
                    params.bottomMargin = newBottomMargin;
                    view.setLayoutParams(params);
                }
            }
            return insets;
        });
        // Requests an immediate dispatch so the margin is right before the bar is first shown.
        ViewCompat.requestApplyInsets(resumeBar);
    }

    /**
     * Finds the resume bar and its parts and wires its two buttons; nothing is set up when the
     * resume feature is off or the bar is missing from the layout.
     */
    public final void setupResumeBar(View view) {
        if (JniBridge.ji(resumeEnabled ? 1 : 0, 2081171991, 952124934, -1319772468) == 0
                || JniBridge.jo(resumeBar = view.findViewById(R.id.fl_home_resume_watch_bar), 1101014041, -1111277762,
                167422458) == null) {
            return;
        }
        resumeThumb = (ImageView) resumeBar.findViewById(R.id.iv_home_resume_thumb);
        resumeProgress = (FrameLayout) resumeBar.findViewById(R.id.fl_home_resume_progress);
        resumeProgressFg = resumeBar.findViewById(R.id.view_home_resume_progress_fg);
        resumeTitleView = (TextView) resumeBar.findViewById(R.id.tv_home_resume_title);
        resumeEpisodeView = (TextView) resumeBar.findViewById(R.id.tv_home_resume_episode);
        resumeCloseButton = (TextView) resumeBar.findViewById(R.id.btn_home_resume_close);
        resumeBar.findViewById(R.id.btn_home_resume_continue).setOnClickListener(v -> onResumeContinueClick(v));
        resumeBar.findViewById(R.id.btn_home_resume_close).setOnClickListener(v -> onResumeCloseClick(v));
        // The insets listener is installed last, once resumeBar is known to exist.
        applyResumeInsets();
    }

    public final void clearDecorations() {
    }

    /**
     * Waits on LaunchGate and refreshes every page once startup data is available, showing a toast
     * first if it continued without it.
     */
    public final void fetchStartupData() {
        Activity activity = getActivity();
        if (JniBridge.jo(activity, 619178446, -673499800, 111505019) == null) {
            return;
        }
        // LaunchGate runs onReady once the server list is there, onFallback when the start went on without it.
        class StartupCallback {
            /**
             * Callbacks go to the UI thread through runOnUiThread before touching the fragment or
             * its views.
             */
            public void onSuccess() {
                activity.runOnUiThread(() -> refreshIfAdded());
            }

            public final void refreshIfAdded() {
                int flow = JniBridge.x(409489327);
                if (flow != 0) {
                    if (flow != 1) {
                        if (flow != 2) {
                            if (flow != 3) {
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
                // The fragment may have been detached while waiting; refreshing is skipped then.
                if (JniBridge.ji(Fm_Home.this.isAdded() ? 1 : 0, -735302758, 1818456011, 1305933452) != 0) {
                    refreshPages();
                }
            }

            public final void showFailure(Activity host) {
                if (JniBridge.ji(Fm_Home.this.isAdded() ? 1 : 0, -1380749637, -950676855, -1619063057) == 0) {
                    return;
                }
                // The toast text is a StringEncrypt value; pages are refreshed anyway after it.
                Toast.makeText(host,
                        StringEncrypt.decrypt(new int[]{46036, 53613, 11959, 31476, 48183, 56469}, -830098881),
                        Toast.LENGTH_SHORT).show();
                refreshPages();
            }

            public void onFailure() {
                activity.runOnUiThread(() -> showFailure(activity));
            }
        }
        StartupCallback callback = new StartupCallback();
        // Method references tie the gate's two outcomes to this callback object.
        LaunchGate.setup(activity, callback::onSuccess, callback::onFailure);
    }

    /**
     * Shows, keeps or hides the resume bar for a freshly loaded history item.
     */
    public final void handleResume(PlaybackModels.RankItem item) {
        int flow = JniBridge.x1(34480898);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        if (JniBridge.ji(isAdded() ? 1 : 0, -2000032684, 996378469, 1177803244) != 0
                && JniBridge.jo(resumeBar, 1054709737, -993279902, 261088598) != null) {
            // A valid item that was not dismissed is bound before deciding on visibility, so the
            // bar is never shown with stale content.
            if (JniBridge.ji(isEmptyResume(item) ? 1 : 0, -44920178, 875779842, 1022916433) == 0
                    && JniBridge.ji(isResumeHidden(item) ? 1 : 0, -1058852466, 1117938162, 2010702497) == 0) {
                this.resumeItem = item;
                bindResumeItem(item);
                updateResumeQuery(item);
                // If the page wants the bar out of the way, it is hidden at once rather than
                // animated.
                if (JniBridge.ji(hasVisibleResume() ? 1 : 0, 617577932, 953984927, -376805234) != 0) {
                    hideResumeBar();
                    return;
                }
                // A bar that passes the visibility test is snapped to rest and keeps counting;
                // otherwise it slides in through showResumeBar.
                if (JniBridge.ji(resumeBar.getVisibility(), 928187803, 1526089527, -1740836751) == 0) {
                    resumeBar.animate().cancel();
                    resumeBar.setTranslationY(0.0F);
                    resumeBar.setAlpha(1.0F);
                    showResumeCountdown();
                    return;
                }
                showResumeBar();
                return;
            }
            // Empty or dismissed items clear resumeItem so later updates have nothing to show.
            this.resumeItem = null;
            hideResumeAnimated();
        }
    }

    /**
     * The label never shows less than 1, e.g. a count of 0 still displays "1" during the final
     * slide-out.
     */
    public final void updateCountdownText() {
        if (JniBridge.jo(resumeCloseButton, 606711820, -1952464887, 1513079512) != null) {
            resumeCloseButton.setText(String.valueOf(Math.max(countdownSeconds, 1)));
        }
    }

    /**
     * Turns the cached JSON into titles and pages; all errors are printed and leave the current
     * state unchanged.
     */
    public final void parseResumeJson(JSONObject object) {
        try {
            // The JSONObject is serialized back to a string for Gson to map onto AhailoveBean.
            if (JniBridge.ji(submitTitles(new Gson().fromJson(String.valueOf(object), AhailoveBean.class)).isEmpty()
                    ? 1 : 0, 1561061453, 949691409, -1878425983) != 0) {
                return;
            }
            // The pager is rebuilt and the raw JSON saved only when at least one enabled title
            // came out.
            bindTitleAdapter(titleAdapter);
            AdStateManager.saveBean(cachedResumeJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills homeFragments once per adapter with the attached pages, in page order; entries stay
     * null for pages not created yet.
     */
    public final void updateInitialFragments() {
        if (JniBridge.jo(homeFragments, -1478165265, 1062245433, 1831721483) == null
                && JniBridge.jo(viewPager, -1507301029, -1863384809, -1017193839) != null
                && JniBridge.jo(viewPager.getAdapter(), 672857966, 1947382241, -1450050478) != null) {
            int count = viewPager.getAdapter().getItemCount();
            // The array is sized from the adapter's item count, so it has to be dropped whenever
            // the adapter changes.
            homeFragments = new HomeFragment[count];
            for (int i = 0; !JniBridge.jge(i, count, 245153175, 738664909, -687722873); i++) {
                homeFragments[i] = createFragment2(i);
            }
        }
    }

    /**
     * Loads the cached titles now and again after the history sync reports its end.
     */
    public final void initRemoteConfig() {
        int flow = JniBridge.x1(1140541109);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        // The immediate load shows whatever was cached; the second load is skipped by
        // loadResumeCache if the JSON did not change.
        loadResumeCache();
        // The history sync reports its end, whether it imported or failed, through the finish listener.
        new VideoSyncManager().setFinishListener(() -> loadResumeCache());
    }

    /**
     * Recolors each TextView child of the switcher, i.e. both the visible hint and the one that
     * slides in next.
     */
    public final void setSearchTextColor(int color) {
        if (JniBridge.jo(searchSwitcher, -980027471, 163836127, 969913779) != null) {
            for (int i = 0; !JniBridge.jge(i, searchSwitcher.getChildCount(), -1248299428, 637378769, 1711039568);
                 i++) {
                View child = searchSwitcher.getChildAt(i);
                if (JniBridge.ji(JniBridge.i(child, TextView.class) ? 1 : 0, 647468146, 278178123, -1013280796) != 0) {
                    ((TextView) child).setTextColor(color);
                }
            }
        }
    }

    /**
     * Wires the whole screen once the layout is inflated; several steps rely on the order used
     * here.
     */
    @Override
    public void onViewReady(View view) {
        // The stored theme mode decides three things: whether the resume bar is used, whether the
        // layout is compact, and, with heroMode, which title layout is used.
        int themeType = ThemeManager.getStoredMode(view.getContext());
        resumeEnabled = JniBridge.ji(themeType, -1563127656, 311008420, 1170521825) != 0;
        heroMode = HomeBannerStyler.isLargeLayout(view.getContext());
        compactLayout = JniBridge.jeq(themeType, 1, 1712176857, -8741706, 1827573938)
                && JniBridge.ji(heroMode ? 1 : 0, 2028979818, -669423422, 1433345141) == 0;
        // viewPager must be found before setupTopPadding and applyHeroStyle, which both use it.
        viewPager = (ViewPager2) view.findViewById(R.id.viewPager);
        setupTopPadding(view);
        applyHeroStyle(view);
        setupTopContainer(view);
        // ViewPager2's first child is its internal RecyclerView; turning off overscroll removes
        // the edge glow when swiping past the ends.
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // The scroll helper gets the state before onPageStateIdle runs the settled-page
                // work.
                scrollHelper.setState(state);
                onPageStateIdle(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Every scroll frame feeds the tint, strip and underline updates.
                applyPageScroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // onPageSelected runs before the swipe settles, so the tab moves without centering
                // and the page is registered right away.
                selectTabSilently(position);
                notifyFragmentSelected(position);
                updateFilterLabelText();
                updateResumeBar();
                updateMainActivityColor();
            }
        });
        ((RelativeLayout) view.findViewById(R.id.rl_search)).setOnClickListener(v -> handleClick(v));
        // The filter row shares handleClick with the search bar and the app icon.
        view.findViewById(R.id.ll_film).setOnClickListener(v -> handleClick(v));
        setupSearchSwitcher(view);
        searchIcon = (ImageView) view.findViewById(R.id.iv_search_icon);
        if (JniBridge.jo(appIconView = (ImageView) view.findViewById(R.id.iv_home_app_icon), 1725257552, 557461700,
                -1300834999) != null) {
            appIconView.setOnClickListener(v -> handleClick(v));
            loadAppIcon();
        }
        searchBgView = view.findViewById(R.id.view_search_bg);
        filterText = (TextView) view.findViewById(R.id.tv_film_filter);
        filterIcon = (ImageView) view.findViewById(R.id.iv_film_filter);
        filterRow = view.findViewById(R.id.ll_film);
        // Flags are read before the label so the label reflects the current mode.
        refreshLayoutFlags();
        updateFilterLabelText();
        setupResumeBar(view);
        // Outside hero mode, the search hint rotation starts once LaunchGate reports the server
        // list ready; the failure callback does nothing.
        if (JniBridge.jo(getContext(), 265677149, 602491648, -643493760) != null
                && JniBridge.ji(heroMode ? 1 : 0, 1128817548, -1692626587, 768426036) == 0) {
            LaunchGate.setup(getContext(), () -> onCacheReady(), () -> {
            });
        }
        // The title strip is set up after the search views, and before applyOffset, which needs
        // the adapter and strip for tinting.
        titleRecycler = (RecyclerView) view.findViewById(R.id.recycler_view_title);
        tabStripView = view.findViewById(R.id.fl_home_tab_strip);
        tabUnderline = view.findViewById(R.id.view_home_tab_underline);
        (titleAdapter = new AhailoveTitleAdapter(JniBridge.ji(heroMode ? 1 : 0, -1253424121, -2109821188, -1024632794)
                != 0 ? R.layout.item_ahailove_title_layout_hero : R.layout.item_ahailove_title_layout))
                .setFixedScale(heroMode, ConstEncrypt.decryptFloat(-2080060290, 806715043));
        titleRecycler.setAdapter(titleAdapter);
        RecyclerViewHelpers.setupHorizontalList(getActivity(), titleRecycler, titleAdapter);
        // Scrolling the strip by hand keeps the underline attached to its tab.
        titleRecycler.addOnScrollListener(scrollHelper.createScrollListener(() -> updateOverlay()));
        RecyclerView recycler = titleRecycler;
        if (JniBridge.ji(JniBridge.i(recycler, RubberBandHorizontalRecyclerView.class) ? 1 : 0, -736109551,
                -1442957698, -2005378894) != 0) {
            RubberBandHorizontalRecyclerView rubberView = (RubberBandHorizontalRecyclerView) recycler;
            // The rubber-band strip turns pager swiping off and on while it is being dragged, so
            // the two gestures do not fight.
            TouchScrollHelper.bindRubberBand(rubberView, viewPager::setUserInputEnabled);
            rubberView.setOverlaySyncRunnable(scrollHelper.bindRunnable(() -> updateOverlay(),
                    (position, offset) -> updateTabOverlay(position, offset)));
        }
        titleAdapter.setOnItemClickListener((adapter, clicked, position) -> onTitleClicked(adapter, clicked, position));
        // Paints the initial tint with progress 0; as an animating call it is never skipped.
        applyOffset(0.0F);
        // Registered with each new view lifecycle, so the callback goes away with this view.
        registerBackCallback();
        if (JniBridge.ji(initialized ? 1 : 0, 159463905, 583513405, -555794943) == 0) {
            initialized = true;
            initRemoteConfig();
        }
        // Runs on every view creation, unlike initRemoteConfig, which runs once per instance.
        fetchStartupData();
    }

    /**
     * Calls stopLoading on the first attached HomeFragment with a ready header, then stops; later
     * pages are not touched.
     */
    public final void updateInitialFragmentsTitle() {
        if (JniBridge.ji(isAdded() ? 1 : 0, -516087381, 1636096943, 1965050073) != 0) {
            try {
                Iterator<Fragment> iterator = getChildFragmentManager().getFragments().iterator();
                while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 2035764652, -1963337419, 104277572) != 0) {
                    Fragment fragment = iterator.next();
                    if (JniBridge.ji(JniBridge.i(fragment, HomeFragment.class) ? 1 : 0, -997329670, 1702501598,
                            1416518393) != 0) {
                        HomeFragment homeFragment = (HomeFragment) fragment;
                        if (JniBridge.ji(homeFragment.isHeaderReady() ? 1 : 0, -1141111719, -1092775549, -256366841)
                                != 0) {
                            homeFragment.stopLoading();
                            return;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public int getLayoutId() {
        int flow = JniBridge.x1(-215637692);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
            return 0;
        }
        return R.layout.fm_channer_type_layout;
    }

    /**
     * Rebuilds theme-dependent drawing after the fragment is restored: backgrounds, accent, tint,
     * insets, titles and the current page's header anchor.
     */
    public void onFragmentRestored() {
        int flow = JniBridge.x(1153832795);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        // Dropping both drawables makes ensureBackgroundDrawables create new ones with the current
        // corner radius.
        searchBgDrawable = null;
        tabUnderlineDrawable = null;
        Context context = getContext();
        if (JniBridge.ji(heroMode ? 1 : 0, -411732340, 198838766, 423022015) != 0
                && JniBridge.jo(context, -879232191, -517826489, -550710821) != null) {
            accentColor = ThemeColors2.resolveThemeColor(context, R.attr.colorPrimary,
                    ContextCompat.getColor(context, R.color.colorPrimary));
        }
        // Re-applies the stored scroll progress as an animating call, so it is not skipped as
        // unchanged.
        applyOffset(scrollProgress);
        if (JniBridge.jo(resumeBar, -1978845744, 1527763738, 614159383) != null) {
            ViewCompat.requestApplyInsets(resumeBar);
        }
        if (JniBridge.jo(titleAdapter, 1948412554, -925139542, 1231070717) != null) {
            // Rebinding every title lets the items pick up the restored theme.
            titleAdapter.notifyDataSetChanged();
        }
        // The current page is found by the same tag scheme as in notifyFragmentSelected; any
        // failure is swallowed.
        try {
            if (JniBridge.jo(viewPager, -1078615953, -167700113, -1137898531) != null) {
                int currentItem = viewPager.getCurrentItem();
                RecyclerView.Adapter adapter = viewPager.getAdapter();
                long id = JniBridge.ji(JniBridge.i(adapter, FragmentStateAdapter.class) ? 1 : 0, -769686867,
                        -1586092245, -2031085733) != 0 ? ((FragmentStateAdapter) adapter).getItemId(currentItem)
                        : currentItem;
                Fragment fragment = getChildFragmentManager()
                        .findFragmentByTag(StringEncrypt.decrypt(new int[]{98}, -1631933079) + id);
                if (JniBridge.ji(JniBridge.i(fragment, HomeFragment.class) ? 1 : 0, -1405024683, 904525879,
                        1815170239) != 0) {
                    ((HomeFragment) fragment).updateHeaderAnchor();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Paints the lens drawable behind the top container in the current title's chrome color, with
     * the same color and radius at both ends.
     */
    public final void updateLensColors() {
        if (JniBridge.jo(topContainer, 1259944169, -1694405493, 629270207) != null
                && JniBridge.jo(viewPager, 281471237, 1641460500, -2071336756) != null
                && JniBridge.jo(titleAdapter, -1778075135, -163870416, -1784249876) != null
                && JniBridge.jo(getContext(), 219894218, 1561421804, -1517058821) != null) {
            int color = EmbedColorUtils.resolveChromeColor(getContext(), getTitleItem(viewPager.getCurrentItem()));
            ensureLiquidDrawable();
            if (JniBridge.jo(liquidDrawable, -1052563521, 1626654931, 1412324785) != null) {
                // The radius follows the combined scroll progress, as the underline color does.
                float radius = PositionCalculator.computeRadius(scrollProgress, progressRatio);
                liquidDrawable.update(color, color, radius, radius, 1.0F);
            }
        }
    }

    /**
     * Records the current resume item as dismissed: its id always, and its trimmed name only for
     * items without a usable id.
     */
    public final void captureResumeQuery() {
        int flow = JniBridge.x(-1114825625);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        PlaybackModels.RankItem item = this.resumeItem;
        if (JniBridge.jo(item, 1897696178, 791893424, -1414107937) == null) {
            return;
        }
        // When the id test passes, dismissedName becomes null, so isResumeHidden compares ids
        // only.
        dismissedName = JniBridge.ji(dismissedId = item.getItemId(), 1214781737, 1079817336, -38985844) == 0
                && JniBridge.jo(item.getVideoName(), 2075735601, 1836471950, -480849310) != null
                ? item.getVideoName().trim() : null;
    }

    /**
     * Starts reading watch history on the database executor when the resume feature is on and the
     * bar exists.
     */
    public final void loadResumeHistory() {
        int flow = JniBridge.x2(423475766);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        if (JniBridge.ji(resumeEnabled ? 1 : 0, 1757130433, 912406818, -1421859522) != 0
                && JniBridge.jo(resumeBar, 1986866940, -1534724781, 661743986) != null) {
            Activity activity = getActivity();
            if (JniBridge.jo(activity, -2004542627, 537264290, 1562028322) != null) {
                // The activity is captured here, on the UI thread, so the background task does not
                // call getActivity.
                AppDatabase.DB_EXECUTOR.execute(() -> loadHomeAsync(activity));
            }
        }
    }

    /**
     * Creates the rounded backgrounds of the search bar and the filter row once, so tint updates
     * only change their color.
     */
    public final void ensureBackgroundDrawables() {
        Context context = getContext();
        if (JniBridge.jo(context, 1269710642, -1266979071, 172810990) == null) {
            return;
        }
        float radius = ThemeManager.resolveDimension(context, R.dimen.corner_radius_default);
        // The search background is created only if the view exists and no drawable was made
        // before.
        if (JniBridge.jo(searchBgView, 580689170, 807908773, -417162646) != null
                && JniBridge.jo(searchBgDrawable, -1362454521, -1893954460, -732977474) == null) {
            (searchBgDrawable = new GradientDrawable()).setCornerRadius(radius);
            searchBgView.setBackground(searchBgDrawable);
        }
        if (JniBridge.jo(filterRow, 1251957371, -714241850, 1785421920) != null
                && JniBridge.jo(tabUnderlineDrawable, 1191526151, 1437516438, -416133300) == null) {
            (tabUnderlineDrawable = new GradientDrawable()).setCornerRadius(radius);
            filterRow.setBackground(tabUnderlineDrawable);
        }
        clearDecorations();
    }

    /**
     * Loads titles only while the fragment is still added, since LaunchGate may call after detach.
     */
    public final void onCacheReady() {
        if (JniBridge.ji(isAdded() ? 1 : 0, -927213716, 1028421220, 7214037) == 0) {
            return;
        }
        loadTitles();
    }

    /**
     * Applies the current page's block config: pager swipe setting on page change and navigation
     * strip color every time.
     */
    public void syncPagerState() {
        if (JniBridge.jo(viewPager, 276493246, 1143107057, -1581175662) != null
                && JniBridge.ji(isAdded() ? 1 : 0, 1577353217, 1912810180, -643950568) != 0) {
            int pageIndex = viewPager.getCurrentItem();
            EmbedColorUtils.BlockConfig config = EmbedColorUtils.buildBlockConfig(getTitleItem(pageIndex));
            // The swipe setting is applied only when the page index differs from
            // lastSelectedIndex; selectPage resets that index to force it.
            if (!JniBridge.jeq(pageIndex, lastSelectedIndex, 523914166, 448806615, -261896260)) {
                lastSelectedIndex = pageIndex;
                setPagerInputEnabled(JniBridge.ji(config.pagerSwipe ? 1 : 0, -1260192186, 1371991256, 280862787)
                        == 0);
            }
            // The navigation strip color is re-applied on each call, even for the same page.
            FragmentActivity activity = getActivity();
            if (JniBridge.ji(JniBridge.i(activity, MainActivity.class) ? 1 : 0, -696732474, 1014763337, 530385234)
                    != 0) {
                ((MainActivity) activity).applyNavStripColor(config.bottomNavColor);
            }
        }
    }

    /**
     * Builds a vertical slide whose fromY and toY are fractions of the view's own height, with a
     * ConstEncrypt duration.
     */
    public final Animation createSlideAnimation(float fromY, float toY) {
        int flow = JniBridge.x2(1499617071);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
            return null;
        }
        // X stays at 0; only Y moves, relative to the view itself.
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(ConstEncrypt.decryptLong(728869540795705349L, 7890976393056705324L));
        return anim;
    }

    /**
     * Closes the menu before opening Activity_FeaturedSlice.
     */
    public final void dmOnFilm(View anchor, Activity activity, View v) {
        dismissMorePopup(anchor);
        Activity_FeaturedSlice.start(activity);
    }

    public final void onMoreCloseClick(View anchor, View v) {
        dismissMorePopup(anchor);
    }

    public boolean isPagerLocked() {
        int flow = JniBridge.x(-968349114);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        return pagerLocked;
    }

    /**
     * Forces a full tint pass: as an animating call it is never skipped and also updates
     * MainActivity.
     */
    public void applyOffset(float progress) {
        applyScroll(progress, true, true);
    }

    /**
     * Looks up the attached page for an index without creating one; returns null before an adapter
     * exists or when the page is not attached.
     */
    public final HomeFragment createFragment2(int index) {
        if (JniBridge.jo(viewPager, -1195403104, 1380956017, 527015180) != null
                && JniBridge.ji(isAdded() ? 1 : 0, 1841852443, -1655998791, 85636223) != 0) {
            // Without a FragmentStateAdapter the index itself serves as the item id.
            long fallbackId = index;
            try {
                RecyclerView.Adapter adapter = viewPager.getAdapter();
                // The tag is the fixed StringEncrypt prefix plus the adapter's item id, the same
                // scheme used in notifyFragmentSelected.
                long id = JniBridge.ji(JniBridge.i(adapter, FragmentStateAdapter.class) ? 1 : 0, -591033554,
                        1714218380, 1332796543) != 0 ? ((FragmentStateAdapter) adapter).getItemId(index) : fallbackId;
                Fragment fragment = getChildFragmentManager()
                        .findFragmentByTag(StringEncrypt.decrypt(new int[]{98}, -1631933079) + id);
                if (JniBridge.ji(JniBridge.i(fragment, HomeFragment.class) ? 1 : 0, -591141295, 470479249, 894477597)
                        != 0) {
                    return (HomeFragment) fragment;
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Creates the back handler once and registers it with each view lifecycle, so it is removed
     * with the view.
     */
    public final void registerBackCallback() {
        int flow = JniBridge.x(-1470468116);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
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
        if (JniBridge.jo(backCallback, -164999017, 1768572235, 1792648961) == null) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Back is absorbed only on MainActivity's home tab when the current page
                    // reports a pending load.
                    if (JniBridge.jo(viewPager, -536326304, 1981606064, 1670190349) != null) {
                        FragmentActivity hostActivity = Fm_Home.this.getActivity();
                        if (JniBridge.ji(JniBridge.i(hostActivity, MainActivity.class) ? 1 : 0, 229234742,
                                -1192428577, 1088196916) != 0
                                && JniBridge.ji(((MainActivity) hostActivity).isOnHomeTab() ? 1 : 0, -603200239,
                                -144241057, -554346093) != 0) {
                            HomeFragment fragment = getFragment(viewPager.getCurrentItem());
                            if (JniBridge.jo(fragment, 1272477217, -1628004095, 548890109) != null
                                    && JniBridge.ji(fragment.hasPendingLoad() ? 1 : 0, -1727384339, -1168946155,
                                    -692008411) != 0) {
                                return;
                            }
                        }
                    }
                    // Disabling before re-dispatching keeps the dispatcher from calling this
                    // callback again, which would recurse; the next handler in line gets the
                    // press.
                    setEnabled(false);
                    ComponentActivity activity = Fm_Home.this.getActivity();
                    if (JniBridge.jo(activity, -481423619, 1988410276, 1616054148) == null) {
                        // Without an activity the callback is re-enabled and the press is left
                        // unhandled.
                        setEnabled(true);
                        return;
                    }
                    // After the dispatch the callback is enabled again for the next back press.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            };
        }
        // addCallback with the view lifecycle owner unregisters the callback when the view is
        // destroyed.
        ComponentActivity activity = getActivity();
        if (JniBridge.jo(activity, 1726510951, -1552779397, 805548737) != null
                && JniBridge.jo(backCallback, -2054936952, -473333980, -1814762639) != null) {
            activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        }
    }

    /**
     * Turns user swiping on the pager on or off; nothing happens before the pager exists.
     */
    public void setPagerInputEnabled(boolean enabled) {
        if (JniBridge.jo(viewPager, 234217498, 451293767, -494247808) != null) {
            viewPager.setUserInputEnabled(enabled);
        }
    }

    /**
     * Sorts and filters the incoming titles, marks the first as checked, fills the strip and
     * resets every page; returns the filtered list.
     */
    public final List submitTitles(AhailoveBean data) {
        int flow = JniBridge.x2(1879021363);
        if (flow != 0) {
            if (flow != 1) {
                if (flow != 2) {
                    if (flow != 3) {
                        NonInstantiable.fail();
                        return null;
                    }
                    UnsupportedHelper.fail();
                    return null;
                }
                StateTwoHandler.fail();
                return null;
            }
            RuntimeThrower.fail();
            return null;
        }
        // A null bean, a null list or an empty list all produce a new empty ArrayList.
        if (JniBridge.jo(data, 1238894398, -902634676, 1987270319) != null
                && JniBridge.jo(data.getList(), 1562112772, 1859928163, -966917702) != null
                && JniBridge.ji(data.getList().isEmpty() ? 1 : 0, -562044410, -318870040, -954712781) == 0) {
            // Sorting changes the bean's own list before filtering, so filterEnabled sees titles
            // in position order.
            EmbedUtils.sortByPosition(data.getList());
            List list = EmbedUtils.filterEnabled(data.getList());
            // Selection restarts at the first tab for every new list.
            selectedTab = 0;
            if (JniBridge.ji(list.isEmpty() ? 1 : 0, -1868270296, -1153314605, -562292954) != 0) {
                return list;
            }
            // setCheck gets true only where the JniBridge test of i gives zero; all other titles
            // are unchecked.
            for (int i = 0; !JniBridge.jge(i, list.size(), -1505563756, -666404938, -1952698625); i++) {
                ((AhailoveBean.ListBean) list.get(i)).setCheck(JniBridge.ji(i, -243419767, 1512632740, 1590490864)
                        == 0);
            }
            // The strip is filled before selecting, so selectAndScroll has items to work on.
            titleAdapter.submitList(list);
            if (JniBridge.jo(titleRecycler, 928619023, -1795494278, 1446692520) != null) {
                titleAdapter.selectAndScroll(titleRecycler, selectedTab);
            }
            // Observers get the filtered list, the same one the strip shows.
            publishEpisodes(list);
            // Each page clears its state so it reloads against the new titles.
            resetAllFragments();
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * One countdown step: lower the count and repost, or, at zero, record the dismissal and slide
     * the bar out.
     */
    public final void onCountdownTick() {
        // Cleared first, so any early return leaves the chain stopped and showResumeCountdown can
        // start it again.
        resumeScheduled = false;
        // Ticks only while the bar passes the visibility test and is not animating; otherwise the
        // chain ends.
        if (JniBridge.ji(isAdded() ? 1 : 0, 1689835800, -1557350854, 839769599) != 0
                && JniBridge.jo(resumeCloseButton, -1392325761, -1274342352, -326079086) != null
                && JniBridge.jo(resumeBar, 1790526193, -966828399, 1501540029) != null
                && JniBridge.ji(resumeBar.getVisibility(), -1509625779, 1492788901, 191325237) == 0
                && JniBridge.ji(resumeAnimating ? 1 : 0, -374844862, 612064071, 944421848) == 0) {
            // The count is replaced by JniBridge.g(countdownSeconds, 1); a result of 0 or less
            // ends the countdown.
            if ((countdownSeconds = JniBridge.g(countdownSeconds, 1)) <= 0) {
                captureResumeQuery();
                hideResumeAnimated();
                return;
            }
            updateCountdownText();
            // Set again before posting so a concurrent showResumeCountdown does not start a second
            // chain.
            resumeScheduled = true;
            resumeCloseButton.postDelayed(countdownTick,
                    ConstEncrypt.decryptLong(3532918476996326016L, 6239848772690379701L));
        }
    }

    /**
     * Refreshes the current page and, when its header is ready, reloads its data.
     */
    public void refreshCurrentFragment() {
        if (JniBridge.ji(isAdded() ? 1 : 0, -1287351835, 1974080447, 863449223) != 0
                && JniBridge.jo(viewPager, -1572772136, 1724143879, 823954690) != null) {
            try {
                int currentIndex = viewPager.getCurrentItem();
                reloadFragmentAt(currentIndex);
                HomeFragment current = getFragment(currentIndex);
                if (JniBridge.jo(current, 153434015, -36504246, 24016904) != null
                        && JniBridge.ji(current.isHeaderReady() ? 1 : 0, -1971615109, -1601521798, -546795556) != 0) {
                    current.loadData();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Closes the menu before launching WatchTogetherJoinActivity.
     */
    public final void dmOnWatchTogether(View anchor, Activity activity, View v) {
        dismissMorePopup(anchor);
        WatchTogetherJoinActivity.launch(activity);
    }

    /**
     * Sets the filter label and icon for grid or list mode, using StringEncrypt texts.
     */
    public final void updateFilterLabelText() {
        if (JniBridge.jo(filterText, 958960301, -549301961, 334721351) != null) {
            int gridMode = isFilterGridMode() ? 1 : 0;
            filterText.setText(JniBridge.ji(gridMode, -314624518, -2120036271, -1727768714) != 0
                    ? StringEncrypt.decrypt(new int[]{26352, 57466, 8392, 42413}, -1631933079)
                    : StringEncrypt.decrypt(new int[]{31930, 10601, 16, 30213}, -1631933079));
            if (JniBridge.jo(filterIcon, 2016558087, -1176163512, 877569426) != null) {
                filterIcon.setImageResource(JniBridge.ji(gridMode, -1801525806, -572918838, -1126259515) != 0
                        ? R.drawable.home2_ic_grid_mono : R.drawable.home2_ic_list_mono);
            }
            // Leaving grid mode closes an open more menu, using filterRow as the anchor to
            // restore.
            if (JniBridge.ji(gridMode, -1526127209, 1732142298, 934212496) == 0
                    && JniBridge.jo(morePopup, -94193072, -1658353460, -1831043007) != null
                    && JniBridge.jo(filterRow, 415056518, 1225491380, -1540394001) != null) {
                dismissMorePopup(filterRow);
            }
        }
    }

    /**
     * Returns the view's height plus a dp margin in pixels, measuring the view if it has not been
     * laid out.
     */
    public final float measureResumeHeight(View view, float dp) {
        float height = view.getHeight();
        // Before layout getHeight is 0, so the view is measured at its current width with an
        // unspecified height.
        if (height <= 0.0F) {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(),
                    ConstEncrypt.decryptInt(1728511715, -761312194)), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight();
        }
        // The dp margin is converted with the display metrics, e.g. a 180 px bar with 8 dp at
        // density 2.5 gives 180 + 20 = 200 px.
        return height + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                view.getResources().getDisplayMetrics());
    }

    /**
     * Builds a new pager adapter with one HomeFragment per title and moves to the first page.
     */
    public final void bindTitleAdapter(AhailoveTitleAdapter adapter) {
        if (JniBridge.ji(isAdded() ? 1 : 0, 2039530475, -438265767, 1776937327) != 0) {
            publishEpisodes(adapter.getItems());
            int count = adapter.getItemCount();
            // count is captured when the adapter is made, so the page count changes only with a
            // new adapter.
            FragmentStateAdapter fragmentAdapter = new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
                @Override
                public Fragment createFragment(int position) {
                    return HomeFragment.newInstance(position);
                }

                @Override
                public int getItemCount() {
                    return count;
                }
            };
            viewPager.setAdapter(fragmentAdapter);
            // Switching to page 0 without animation avoids a swipe across every page from an old
            // position.
            viewPager.setCurrentItem(0, false);
            // The old cache belongs to the previous adapter and is dropped.
            clearFragmentCache();
            // Keeps every page alive off screen, e.g. 6 titles give a limit of 6; with 0 titles
            // the limit stays 1 because ViewPager2 rejects values below 1.
            viewPager.setOffscreenPageLimit(Math.max(1, count));
            // Registers page 0 with the host right away instead of waiting for a page callback.
            notifyFragmentSelected(0);
            if (JniBridge.jo(titleRecycler, -834873773, -356877015, -786490969) != null) {
                // Posted so the underline is placed after the strip lays out its new items.
                titleRecycler.post(() -> updateOverlay());
            }
        }
    }

    /**
     * Returns the title at position, or null when there is no adapter or the index is out of
     * range.
     */
    public final AhailoveBean.ListBean getTitleItem(int position) {
        if (JniBridge.jo(titleAdapter, -2040617483, -1792317556, -420712284) != null && position >= 0
                && JniBridge.jlt(position, titleAdapter.getItemCount(), 314110628, 2018762813, -1619877820)) {
            return titleAdapter.getItem(position);
        }
        return null;
    }

    /**
     * Runs on AppDatabase.DB_EXECUTOR; only the result is handed back to the UI thread.
     */
    public final void loadHomeAsync(Activity activity) {
        // Reads the current history item on the executor thread and hands it to onResumeLoaded on
        // the UI thread.
        PlaybackModels.RankItem record = PlaybackLauncher.currentHistoryItem();
        activity.runOnUiThread(() -> onResumeLoaded(record));
    }

    /**
     * Posted by onTitleClicked after setCurrentItem.
     */
    public final void onPostSelect(int position) {
        selectPage(position);
    }

    /**
     * Global layouts fire often; the height is forwarded only when it is positive and different
     * from the last one.
     */
    public final void onLayoutChanged() {
        if (JniBridge.jo(topContainer, -1223573043, 2116975288, 1017514408) != null) {
            int newHeight = topContainer.getHeight();
            if (newHeight > 0 && !JniBridge.jeq(newHeight, topHeight, 675508446, -1740406752, 1167671843)) {
                topHeight = newHeight;
                notifyTopHeight();
            }
        }
    }

    /**
     * Creates the lens drawable and sets it as topContainer's background only once per view;
     * onDestroyView clears it so a new view gets its own.
     */
    public final void ensureLiquidDrawable() {
        if (JniBridge.jo(liquidDrawable, -2066685611, -276548927, -1630707383) == null
                && JniBridge.jo(topContainer, 1506922838, 969994973, -1785163434) != null) {
            LiquidLensDrawable lens = liquidDrawable = new LiquidLensDrawable();
            topContainer.setBackground(lens);
        }
    }

    /**
     * Callback registered through addListener; publishEpisodes calls it with each new title list.
     */
    public interface ListObserver {
        void onListChanged(List list);
    }
}
