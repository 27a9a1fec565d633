package com.video.fragment;

import android.UnsupportedHelper;
import android.HeaderLayoutHelper;
import android.HomeBannerController;
import android.RuntimeThrower;
import android.HomeBannerStyler;
import android.content.Context;
import android.content.Intent;
import android.IntegralNavigator;
import android.ApiClient;
import android.RecyclerViewHelpers;
import android.RecentHotRules;
import android.ViewAnimations;
import android.AdStateManager;
import android.WebEmbedHelper;
import android.text.TextUtils;
import android.AhailoveViewUtils;
import android.view.View;
import android.view.ViewGroup;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.video.activity.Activity_WebView;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseFragment;
import com.video.bean.AhailoveBean;
import com.video.bean.BannerBean;
import com.video.main.MainActivity;
import com.video.main.fragment.Fm_Home;
import com.video.utils.banner.CustomizedBanner;
import com.video.view.RubberBandHorizontalRecyclerView;

import java.util.ArrayList;
import java.util.List;

//首页
public class HomeFragment extends BaseFragment {
    public boolean hasNotice;
    public List rankList;
    public int columnIndex;
    public BaseQuickAdapter adapter;
    public String noticeText;
    public boolean autoScrollEnabled;
    public List pendingItems;
    public View cardView;
    public Fm_Home parentHome;
    public View backgroundView;
    public CustomizedBanner bannerView;
    public String currentKey;
    public View overlayView;
    public RecyclerView recyclerView;
    public boolean animationApplied;
    public View rootView;
    public HomeBannerController bannerAdapter;
    public List bannerItems;
    public int columnCount;
    public boolean overScrollListenerSet;
    public int currentIndex;
    public boolean hasLoaded;
    public View contentView;
    public boolean hasMore = true;
    public boolean isActive = true;
    public final WebEmbedHelper web = new WebEmbedHelper(this);

    /**
     * Reports whether the banner area counts as on screen. Several fragment-state checks come
     * first, then the root view must be attached to a window and visible. An eligible current item
     * returns false even when everything else holds.
     */
    public final boolean isVisibleToUser() {
        if (JniBridge.ji(autoScrollEnabled ? 1 : 0, -1139202823, 101893826, 1334989030) != 0
                && JniBridge.ji(isAdded() ? 1 : 0, 2092566709, -234921454, 2027739258) != 0
                && JniBridge.ji(isResumed() ? 1 : 0, 1117185281, 506433953, -1457469827) != 0
                && JniBridge.jo(getView(), 1933750716, 1025233387, -1144991094) != null
                && JniBridge.jo(bannerView, 618996817, 1768078334, -1205981838) != null) {
            // Eligibility is checked before the window check, so an eligible item returns false
            // without reading the view's window token.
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

    /**
     * Re-applies header, banner and tab state. Only a zero from the leading switch value lets
     * setup run; any other value ends in one of the trigger helpers and returns.
     */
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
        // Setup stops without a context, and also when web.updateContext(context) returns true.
        if (JniBridge.jo(context, -1340626583, -2000757006, -852441786) == null
                || JniBridge.ji(web.updateContext(context) ? 1 : 0, 333995027, -512286897, 117895553) != 0) {
            return;
        }
        if (JniBridge.jo(rootView, 977967365, -1061910695, 258452609) != null) {
            HomeBannerStyler.applyHomeBannerStyle(rootView, getContext());
            View cardView;
            // The card view is looked up only while the cached field is null. The result is stored
            // back even if it is null, so a later call retries the lookup.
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
        if (JniBridge.jo(bannerAdapter, 956471994, 1421339055, -1741897272) != null) {
            bannerAdapter.refresh();
        }
        refreshHeaderTheme();
        updateBannerHeight();
        refreshTabs();
        // The banner poster is only requested while isVisibleToUser holds, so a paused or hidden
        // fragment requests nothing.
        if (JniBridge.ji(isVisibleToUser() ? 1 : 0, 2014728199, -1142870775, 913231827) != 0) {
            loadBannerPoster();
        }
        updateRefreshWaveColor();
    }

    // Dispatches a banner click by its jump type
    public final void handleBannerClick(String type, BannerBean.DataBean bean) {
        // Clicks are ignored once the fragment has no activity, since every branch opens a screen
        // from it.
        if (JniBridge.jo(getActivity(), 637346367, 731451906, -67271968) != null) {
            // The hash only narrows the case and equals confirms it, because different strings can
            // share a hash code. An unmatched type does nothing.
            switch (type.hashCode()) {
                case 49:
                    if (JniBridge.ji(type.equals(StringEncrypt.r(new int[]{1662}, 1426161718)) ? 1 : 0, -1067773931,
                            1243325417, 2144928033) != 0) {
                        // This case and the last one differ only in the flag passed to
                        // openBannerVideo.
                        openBannerVideo(bean, false);
                    }
                    break;
                case 50:
                    if (JniBridge.ji(type.equals(StringEncrypt.r(new int[]{1661}, 1426161718)) ? 1 : 0, 1139715728,
                            2113704866, -880046097) != 0) {
                        try {
                            String jump_link = bean.getJump_link();
                            // An empty or null jump link opens nothing, and the case ends
                            // silently.
                            if (JniBridge.ji(TextUtils.isEmpty(jump_link) ? 1 : 0, 1534140828, 165633479, -1489514874)
                                    == 0) {
                                // The link travels in the second extra; the other two extras set
                                // up Activity_WebView.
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
                        IntegralNavigator.open(getActivity());
                        return;
                    }
                    break;
                case 52:
                    if (JniBridge.ji(type.equals(StringEncrypt.r(new int[]{1659}, 1426161718)) ? 1 : 0, -132904777,
                            -1904515131, -2080973393) != 0) {
                        openBannerVideo(bean, true);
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
        // The container is cached in parentHome, so the walk and tag lookup run only until one
        // succeeds.
        if (JniBridge.jo(parentHome, 1463838523, -318618157, 1339789365) != null) {
            return parentHome;
        }
        for (Fragment parentFragment = getParentFragment(); JniBridge.jo(parentFragment, 1623896021, 1483046051,
                -852074069) != null; parentFragment = parentFragment.getParentFragment()) {
            if (JniBridge.ji(JniBridge.i(parentFragment, Fm_Home.class) ? 1 : 0, -621558150, -227695831, -586688626)
                    != 0) {
                return parentHome = (Fm_Home) parentFragment;
            }
        }
        // The tag lookup is the fallback when this fragment is not nested under the container.
        FragmentActivity activity = getActivity();
        if (JniBridge.ji(JniBridge.i(activity, FragmentActivity.class) ? 1 : 0, -1537761844, -1850083618, -1065887281)
                != 0) {
            Fragment fragment = activity.getSupportFragmentManager()
                    .findFragmentByTag(StringEncrypt.r(new int[]{1577, 48923}, 1426161718));
            if (JniBridge.ji(JniBridge.i(fragment, Fm_Home.class) ? 1 : 0, -2045997594, 1300480596, 1041694063) != 0) {
                parentHome = (Fm_Home) fragment;
            }
        }
        // Reaching here means parentHome was null on entry, so null is returned unless the tag
        // lookup found the container.
        return parentHome;
    }

    /**
     * This has no effect when no home container can be found.
     */
    public final void setHomeSwipeEnabled(boolean enabled) {
        Fm_Home home = findHomeFragment();
        if (JniBridge.jo(home, -526950634, -301245656, -83511581) != null) {
            home.setSwipeEnabled(enabled);
        }
    }

    /**
     * hasNotice is set here but never cleared. noticeText is overwritten even with an empty
     * message, and only a non-empty one is toasted.
     */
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
        if (JniBridge.ji(AdStateManager.isEnabled(s) ? 1 : 0, -1916849914, -1491846715, -550323682) != 0) {
            hasNotice = true;
            if (JniBridge.ji(TextUtils.isEmpty(noticeText = AdStateManager.messageFor(s)) ? 1 : 0, -512896072,
                    -1210251717, -1557567650) == 0) {
                com.video.utils.ToastHelper.show(noticeText);
            }
        }
    }

    /**
     * The list background is cleared first. The root view then gets either the activity background
     * colour or transparent, depending on AhailoveViewUtils.isHidden(context).
     */
    public final void applyBackground() {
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
        Context context = getContext();
        if (JniBridge.jo(context, 270463227, -1081169568, 1510599494) != null
                && JniBridge.jo(this.recyclerView, 1261486967, 867300010, -1927773440) != null) {
            View recycler = this.recyclerView;
            // An ARGB colour of 0 is fully transparent.
            int transparent = 0;
            recycler.setBackgroundColor(0);
            View view = getView();
            if (JniBridge.jo(view, -1942931424, -1488041216, -555302403) != null) {
                view.setBackgroundColor(JniBridge.ji(AhailoveViewUtils.isHidden(context) ? 1 : 0, 649255081, 1875481077,
                        -1125975167) != 0
                        ? ContextCompat.getColor(context, com.video.R.color.activity_background) : transparent);
            }
        }
    }

    /**
     * Fetches banner data for a category id. Completion is reported whether the activity is gone,
     * the request fails, or the result is applied.
     */
    public final void loadBanners(String id) {
        new ApiClient().fetchWithTokenAsync(null, id, new ApiClient.RequestCallback() {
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
                HomeFragment.onLoadComplete(HomeFragment.this);
            }

            // The subtitle is updated only while the header is shown and the feed adapter exists;
            // otherwise the result is dropped and only completion is reported.
            private void applyBanners(String json) {
                if (JniBridge.ji(HomeFragment.isHeaderShown(HomeFragment.this) ? 1 : 0, 1212151183, 177130010,
                        -1222079160) != 0
                        && JniBridge.jo(HomeFragment.getFeedAdapter(HomeFragment.this), 1857299932, 603966160,
                        -1194172975) != null) {
                    // The finally block keeps onLoadComplete running even if updateSubtitle throws
                    // on the payload.
                    try {
                        HomeFragment.updateSubtitle(HomeFragment.this, json);
                    } finally {
                        HomeFragment.onLoadComplete(HomeFragment.this);
                    }
                    return;
                }
                HomeFragment.onLoadComplete(HomeFragment.this);
            }

            @Override
            public void fail(int code, String msg) {
                // UI work is posted with runOnUiThread. Without an activity, completion is
                // reported directly on the callback's thread.
                Object activity = JniBridge.jo(HomeFragment.this.getActivity(), 1862908107, 1229506719, -740769143);
                HomeFragment fragment = HomeFragment.this;
                if (activity != null) {
                    fragment.getActivity().runOnUiThread(() -> finishLoad());
                    return;
                }
                HomeFragment.onLoadComplete(fragment);
            }

            @Override
            public void onSuccess(String json, String method) {
                Object activity = JniBridge.jo(HomeFragment.this.getActivity(), 1486952735, 1961785521, -640232589);
                HomeFragment fragment = HomeFragment.this;
                if (activity == null) {
                    HomeFragment.onLoadComplete(fragment);
                    return;
                }
                fragment.getActivity().runOnUiThread(() -> applyBanners(json));
            }
        });
    }

    /**
     * Decides between fetching data for the selected rank entry and clearing the banner. A missing
     * rankList or a negative currentIndex leaves item null, and null still goes through
     * RecentHotRules.showsCarousel.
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
        if (JniBridge.ji(RecentHotRules.showsCarousel(item) ? 1 : 0, -136536319, 1528785765, 1499088569) == 0) {
            resetBannerViews();
            checkRefreshDone();
            return;
        }
        String typeName = item.getType_name();
        int categoryId = RecentHotRules.idAt(rankList, this.currentIndex);
        // A fetch needs both a non-empty type name and a positive id. For example, an id of 0 or
        // -1 falls back to checkRefreshDone.
        if (JniBridge.ji(TextUtils.isEmpty(typeName) ? 1 : 0, 1485344897, 917873520, -1683717844) == 0
                && categoryId > 0) {
            fetchHomeData(String.valueOf(categoryId));
            return;
        }
        checkRefreshDone();
    }

    /**
     * Pins the header at offset 1.0 with the content fully opaque. This happens only when neither
     * the web view nor a carousel is showing.
     */
    public final void hideBanner() {
        if (JniBridge.ji(web.canShowWeb() ? 1 : 0, -1713369347, 1784659441, 103154129) == 0
                && JniBridge.ji(RecentHotRules.showsCarousel(getCurrentItem()) ? 1 : 0, 35659747, -1759733243,
                1621440315) == 0) {
            bindGradientViews();
            if (JniBridge.jo(contentView, -1611161185, -428145082, -1944775420) != null) {
                contentView.setAlpha(1.0F);
            }
            onHeaderOffset(1.0F);
        }
    }

    /**
     * Recomputes the header gradient from the list's scroll position. Nothing changes until the
     * header has a positive height.
     */
    public final void updateBannerHeight() {
        if (JniBridge.jo(recyclerView, 27784843, -805819122, 1002858840) != null
                && JniBridge.jo(getContext(), -722542258, -1348551561, -1897271324) != null) {
            bindGradientViews();
            int headerHeight = getHeaderHeight();
            if (headerHeight > 0) {
                AhailoveBean.ListBean item = getCurrentItem();
                float progress = AhailoveViewUtils.computeHeaderProgress(getContext(), false, item, recyclerView,
                        headerHeight, 0.0F);
                AhailoveViewUtils.applyHeaderGradient(getContext(), item, backgroundView, overlayView, contentView,
                        progress);
                // The progress reaches onHeaderOffset only while autoScrollEnabled is set; the
                // gradient is applied either way.
                if (JniBridge.ji(autoScrollEnabled ? 1 : 0, -227853755, -976544534, -1036413838) != 0) {
                    onHeaderOffset(progress);
                }
            }
        }
    }

    /**
     * Reloads the shared rank list and reruns every dependent refresh. It is skipped without a
     * root view or while the web view can show.
     */
    public final void reloadRankList() {
        if (JniBridge.jo(rootView, -429705169, 319893672, 15448666) != null
                && JniBridge.ji(web.canShowWeb() ? 1 : 0, 48080164, 494218764, -365872651) == 0) {
            rankList = Fm_Home.getRankList();
            // The banner is cleared before the refreshes below, so they see the new entry's
            // carousel state.
            if (JniBridge.ji(RecentHotRules.showsCarousel(getCurrentItem()) ? 1 : 0, -417926749, 1791743822,
                    2017760304) == 0) {
                resetBannerViews();
            }
            updateBannerVisibility();
            refreshBanner();
            syncHeaderState();
            refreshTabs();
            updateEmptyView();
            updateRefreshWaveColor();
        }
    }

    /**
     * Only a MainActivity host showing its overlay makes the home non-interactive; any other host
     * returns true.
     */
    public final boolean isHomeInteractive() {
        if (JniBridge.ji(JniBridge.i(getActivity(), MainActivity.class) ? 1 : 0, -1533859444, -1357377638, -32336693)
                != 0) {
            return JniBridge.ji(((MainActivity) getActivity()).isOverlayShown() ? 1 : 0, -1143817446, 632249485,
                    1810126154) == 0;
        }
        return true;
    }

    public final void bindChipStrip(RecyclerView view, List list) {
        // An empty list hides the strip but still syncs header state.
        if (JniBridge.ji(list.isEmpty() ? 1 : 0, 384397285, 1824487032, -1882215616) != 0) {
            view.setVisibility(ConstEncrypt.a(-515693577, 349868322));
            syncHeaderState();
            return;
        }
        view.setVisibility(0);
        // The top margin is replaced only on the first tab when no carousel shows. The cast
        // requires MarginLayoutParams and throws ClassCastException otherwise.
        if (JniBridge.ji(currentIndex, -1594764661, 1590313182, 195174536) == 0
                && JniBridge.ji(RecentHotRules.showsCarousel(getCurrentItem()) ? 1 : 0, -830998406, -2121427998,
                -1167861435) == 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.topMargin = getResources()
                    .getDimensionPixelSize(com.video.R.dimen.home_chip_strip_no_banner_top);
            view.setLayoutParams(layoutParams);
        }
        // The old column count decides whether existing rows must rebind. For example, going from
        // 3 to 4 columns with 10 chips rebinds positions 0 to 9 after submitList.
        int previousColumnCount = this.columnCount;
        this.columnCount = computeColumnCount(view, list.size());
        if (JniBridge.jo(adapter, 1940383093, -265071517, 1980564427) == null) {
            // The first adapter is built from a copy of list; later binds submit list itself.
            adapter = createChipAdapter(new ArrayList<>(list));
            FragmentActivity activity = getActivity();
            if (JniBridge.jo(activity, 934391960, -2082422353, 1103676394) == null) {
                return;
            }
            RecyclerViewHelpers.setupHorizontal(activity, view, adapter);
            view.setClipToOutline(true);
            // These flags make the over-scroll listener and the animation attach at most once per
            // fragment instance.
            if (JniBridge.ji(overScrollListenerSet ? 1 : 0, -1107686530, -457419903, -1394611678) == 0
                    && JniBridge.ji(JniBridge.i(view, RubberBandHorizontalRecyclerView.class) ? 1 : 0, 450145347,
                    1509347567, -1229205903) != 0) {
                RubberBandHorizontalRecyclerView rubberBandView = (RubberBandHorizontalRecyclerView) view;
                overScrollListenerSet = true;
                HomeFragment fragment = this;
                com.video.view.OverScrollHelper.setListener(rubberBandView, enabled -> fragment.setHomeSwipeEnabled(enabled));
            }
            if (JniBridge.ji(animationApplied ? 1 : 0, 1199930346, -199929886, 1175029461) == 0) {
                animationApplied = true;
                ViewAnimations.attach(view);
            }
        } else {
            adapter.submitList(list);
            if (!JniBridge.jeq(previousColumnCount, this.columnCount, 467797999, 1949274969, -1705761173)) {
                adapter.notifyItemRangeChanged(0, list.size());
            }
        }
        syncHeaderState();
    }

    /**
     * Nothing happens until the config is ready. currentKey is updated before checkNotice and
     * updateHeader run. The category count is loaded only when there is no current key and a
     * reload is needed for s.
     */
    public final void applyNoticeConfig(String s) {
        if (JniBridge.ji(isConfigReady() ? 1 : 0, 2001902936, 1601424995, -575086106) != 0) {
            setCurrentKey(AdStateManager.currentValue());
            checkNotice(s);
            updateHeader();
            if (JniBridge.ji(TextUtils.isEmpty(currentKey) ? 1 : 0, 1200263207, 1770648289, -610611173) != 0
                    && JniBridge.ji(AdStateManager.needsReload(s) ? 1 : 0, -1407241064, 944685015, 1640511890) != 0) {
                loadCategoryCount();
            }
        }
    }

    /**
     * Fetches notice text behind the same switch guard as setup. Every outcome reports completion.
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
        new ApiClient().fetchAsync(s, new ApiClient.RequestCallback() {
            private void onFailure() {
                // On failure the notice text is cleared only while the header is shown.
                if (JniBridge.ji(HomeFragment.isHeaderShown(HomeFragment.this) ? 1 : 0, -1671204559, -1388996121,
                        -993043957) != 0) {
                    HomeFragment.setNoticeText(HomeFragment.this, null);
                }
                HomeFragment.onLoadComplete(HomeFragment.this);
            }

            private void onNotice(String text) {
                if (JniBridge.ji(HomeFragment.isHeaderShown(HomeFragment.this) ? 1 : 0, 12674781, 1009532175,
                        -915085041) == 0) {
                    HomeFragment.onLoadComplete(HomeFragment.this);
                    return;
                }
                // Empty text is not toasted, but it is still stored and replaces any earlier
                // notice.
                if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, -1713570593, -290872560, -2098402030) == 0) {
                    com.video.utils.ToastHelper.show(text);
                }
                HomeFragment.setNoticeText(HomeFragment.this, text);
                HomeFragment.onLoadComplete(HomeFragment.this);
            }

            @Override
            public void fail(int code, String msg) {
                Object activity = JniBridge.jo(HomeFragment.this.getActivity(), -417331714, -1608688210, -1297814899);
                HomeFragment fragment = HomeFragment.this;
                if (activity != null) {
                    fragment.getActivity().runOnUiThread(() -> onFailure());
                    return;
                }
                HomeFragment.onLoadComplete(fragment);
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
                    HomeFragment.onLoadComplete(fragment);
                    return;
                }
                fragment.getActivity().runOnUiThread(() -> onNotice(json));
            }
        });
    }

    /**
     * Hides the banner area, stops auto play and gives the banner empty lists rather than null.
     * The adapter and bannerItems are cleared before the dependent refreshes run.
     */
    public final void resetBannerViews() {
        if (JniBridge.jo(rootView, 1101779746, -753561166, 1730670669) == null) {
            return;
        }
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
            bannerView.setBannerData(new ArrayList<>(), new ArrayList<>());
        }
        if (JniBridge.jo(bannerAdapter, -161207896, 1026870132, 1053380609) != null) {
            bannerAdapter.clear();
        }
        // Dropping bannerItems before updateBannerVisibility lets that call see no banner data.
        bannerItems = null;
        updateBannerVisibility();
        refreshTabs();
        hideBanner();
        syncHeaderState();
        updateRefreshWaveColor();
    }

    public final void loadCategoryCount() {
        int categoryId = RecentHotRules.idAt(rankList, currentIndex);
        // Without a positive id no request is made, and the refresh is finished straight away.
        if (categoryId <= 0) {
            checkRefreshDone();
            return;
        }
        loadBanners(String.valueOf(categoryId));
    }

    /**
     * This acts only while the web view can show: it reloads the web view and then updates the
     * home header.
     */
    public void refreshOnResume() {
        if (JniBridge.ji(web.canShowWeb() ? 1 : 0, -1075377563, -611528135, -1846383999) == 0) {
            return;
        }
        web.reloadNow();
        updateHomeHeader(true);
    }
}
