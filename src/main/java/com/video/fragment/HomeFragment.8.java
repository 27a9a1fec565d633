package com.video.fragment;

import android.ApiClient;
import android.ArgsDescriber;
import android.BaseModel;
import android.HeaderLayoutHelper;
import android.HeroOverlay;
import android.HomeBannerStyler;
import android.NonInstantiable;
import android.ObjectHasher;
import android.RecentHotRules;
import android.RuntimeThrower;
import android.SearchRankResponse;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.WebEmbedHelper;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.google.gson.Gson;
import com.video.activity.Activity_Video_Search;
import com.video.adapter.HomeFeedAdapter;
import com.video.adapter.HomeSectionCardDecoration;
import com.video.adapter.ViewHeaderAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseFragment;
import com.video.bean.BannerBean;
import com.video.main.fragment.Fm_Home;
import com.video.utils.PosterUtils;
import com.video.utils.banner.CustomizedBanner;
import com.video.view.PullDownRefreshLayout;
import com.video.view.RecyclerViewEmbeddedPagerTouchListener;
import java.util.List;
import java.util.Objects;

public class HomeFragment extends BaseFragment {

    public List rankList;
    public PullDownRefreshLayout refreshLayout;
    public String lastCategoriesJson;
    public boolean autoScrollEnabled;
    public HomeFeedAdapter feedAdapter;
    public List pendingItems;
    public View cardView;
    public String lastBannerJson;
    public CustomizedBanner bannerView;
    public boolean headerAttached;
    public ViewHeaderAdapter headerAdapter;
    public RecyclerView recyclerView;
    public boolean compact;
    public View rootView;
    public HeroOverlay bannerAdapter;
    public QuickAdapterHelper adapterWrapper;
    public int currentIndex;
    public boolean isActive = true;
    public boolean autoRefreshEnabled = true;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean fallbackShown = false;
    public int currentPage = 1;
    public boolean bannerUpdated = false;
    public final WebEmbedHelper presenter = new WebEmbedHelper(this);

    public final void openSearch(String query) {
        if (JniBridge.jo(getActivity(), -1478595595, 1824268906, 1056701250) == null || JniBridge.ji(TextUtils.isEmpty(query) ? 1 : 0, -1223331673, -591794792, -1640681502) != 0) return;
        Intent intent = new Intent(getActivity(), Activity_Video_Search.class);
        intent.putExtra(StringEncrypt.r(new int[]{1569, 48970, 29809, 9086}, 1426161718), query);
        startActivity(intent);
    }

    public final boolean isReadyToShow() {
        return JniBridge.ji(isAdded() ? 1 : 0, -856423390, -1837277719, -1424954602) != 0 && JniBridge.jo(getContext(), -2098335259, 1944536210, 76744618) != null;
    }

    public void showBanner() {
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
        return RecentHotRules.idStringAt(rankList, currentIndex);
    }

    /**
     * Callbacks may arrive off the main thread. Each outcome is posted to the UI thread when an
     * activity is available; otherwise onLoadComplete runs directly, so every path that passes the
     * check still finishes the load.
     */
    public final void fetchHomeData(String apiUrl) {
        new ApiClient().fetchRedirectAsync(apiUrl, new ApiClient.RequestCallback() {
            @Override
            public void onSuccess(String finalUrl, String resultJson) {
                // On a non-zero result this returns before either branch, so onLoadComplete is not
                // called for this response.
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
                else HomeFragment.onLoadComplete(HomeFragment.this);
            }

            @Override
            public void fail(int code, String msg) {
                if (JniBridge.jo(HomeFragment.this.getActivity(), 1719374781, -1843298029, 29597811) != null)
                    HomeFragment.this.getActivity().runOnUiThread(() -> handleFailure());
                else HomeFragment.onLoadComplete(HomeFragment.this);
            }

            // The redirect result is applied only while the header and banner pass their checks;
            // otherwise the load is finished without applying anything.
            private void handleSuccess(String finalUrl) {
                if (JniBridge.ji(HomeFragment.isHeaderShown(HomeFragment.this) ? 1 : 0, -1987486740, -1922375459, -243660308) == 0 ||
                    JniBridge.jo(HomeFragment.bannerOf(HomeFragment.this), 817478979, -953419889, 34338833) == null) {
                    HomeFragment.onLoadComplete(HomeFragment.this);
                    return;
                }
                try {
                    // Exceptions thrown here are caught, and onLoadComplete still runs after the
                    // try.
                    HomeFragment.applyRedirectResult(HomeFragment.this, finalUrl);
                } catch (Exception e) {
                    StringEncrypt.r(new int[]{53826, 27393, 41012, 63291, 13947, 26210, 39120, 53274, 6714, 32118,
                            48000, 61896}, 1785706527);
                    StringEncrypt.r(new int[]{53880, 27403, 41000, 63275, 13912, 26211, 39109, 53311, 6710, 32125,
                            48000, 61913, 18322, 1281, 55200, 34991, 17117, 2766, 36038, 18671, 292, 55014, 38151,
                            17207}, 1785706527);
                }
                HomeFragment.onLoadComplete(HomeFragment.this);
            }

            // The failure code and message are not used; on a zero result the load is just
            // finished.
            private void handleFailure() {
                switch (JniBridge.x2(-554467642)) {
                    case 0: HomeFragment.onLoadComplete(HomeFragment.this);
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

    /**
     * Order matters: the header is added to adapterWrapper, so the wrapper must exist first. If
     * the context check returns early, the list has an adapter but no header, refresh listeners,
     * scroll listener or initial loads.
     */
    public final void setupFeed() {
        // Paging restarts at 1 whenever the feed is rebuilt.
        currentPage = 1;

        feedAdapter = new HomeFeedAdapter(feedListener);
        adapterWrapper = new QuickAdapterHelper.Builder(feedAdapter).build();
        recyclerView.setAdapter(adapterWrapper.fw());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new HomeSectionCardDecoration(feedAdapter));

        Context innerContext = getContext();
        if (JniBridge.jo(innerContext, -989441515, -865612670, -50844598) == null)
            return;
        rootView = View.inflate(innerContext, HomeBannerStyler.getHeadCardLayout(innerContext), null);
        HomeBannerStyler.applyHomeBannerStyle(rootView, innerContext);
        // The hero overlay is attached only in compact mode; otherwise bannerAdapter keeps its
        // previous value.
        if (JniBridge.ji(compact ? 1 : 0, 726755336, -1739167372, 1184805793) != 0) {
            bannerAdapter = HeroOverlay.attach(rootView.findViewById(com.video.R.id.home_banner_hero_overlay), shortcutListener);
        }
        headerAdapter = new ViewHeaderAdapter(rootView);
        adapterWrapper.du(headerAdapter);
        headerAttached = true;
        applyPlayerSettings();

        cardView = rootView.findViewById(com.video.R.id.card_view);
        // refreshTabs runs once now and again after every layout change of the card.
        if (JniBridge.jo(cardView, -200097829, -2108395498, -2082505456) != null) {
            HeaderLayoutHelper.applyHeaderHeight(getContext(), cardView);
            cardView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> onCardLayoutChanged(v, l, t, r, b, ol, ot, or, ob));
            refreshTabs();
        }
        setupRefreshListeners();
        configureList();
        // The pager is looked up through the lambda at touch time rather than captured here.
        RecyclerViewEmbeddedPagerTouchListener.attach(recyclerView, () -> getEmbeddedPager());

        // The branch is chosen from currentIndex and whether rankList has an id at it. The other
        // branch always loads both recent-hot and categories.
        if (JniBridge.ji(currentIndex, 354280173, 1880125102, -1869332834) == 0 && JniBridge.ji(RecentHotRules.hasIdAt(rankList, currentIndex) ? 1 : 0, -879507644, -1002372460, -95717619) != 0) {
            // The title is read once here, so the posted dispatchLoad uses the same value as
            // onDataReceived.
            String t = currentSectionTitle();
            onDataReceived(t);
            loadCurrentFeed();
            // Categories load only while none have been stored; once stored, recent-hot is
            // reloaded only with no pending items and a rank that shows it.
            if (JniBridge.ji(TextUtils.isEmpty(lastCategoriesJson) ? 1 : 0, 1641848255, 1215267971, -601183263) != 0) {
                loadRecentHot();
                loadCategories();
            } else if (JniBridge.jo(pendingItems, 685349784, -1633877854, 1138567655) == null
                && JniBridge.ji(RecentHotRules.showsRecentHotAt(rankList, currentIndex) ? 1 : 0, 1681299286, -17150842, 1867868429) != 0)
                loadRecentHot();
            // Runs after the list has been laid out.
            recyclerView.post(() -> dispatchLoad(t));
        } else {
            loadRecentHot();
            loadCategories();
        }

        // Runs on every scroll callback: the banner's on-screen state is updated, the scroll is
        // handled and synced, and then the parent Fm_Home is notified.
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
                if (JniBridge.jo(HomeFragment.bannerOf(HomeFragment.this), -736505100, -616755353, -88248498) != null) HomeFragment.bannerOf(HomeFragment.this).updateInScreenVisible();
                HomeFragment.handleScroll(HomeFragment.this);
                HomeFragment.syncScrollState(HomeFragment.this);
                Fm_Home home = HomeFragment.parentHomeOf(HomeFragment.this);
                if (JniBridge.jo(home, -1488126366, 1256019271, 403184120) != null) home.onFragmentResumed(HomeFragment.this);
            }
        });
    }

    /**
     * The light path reloads only the current feed. Any other state clears the feed and reloads
     * banner, category count and keywords, and marks fallbackShown.
     */
    public final void refreshContent() {
        if (JniBridge.ji(currentIndex, 588893317, -1281979531, 1696003373) == 0 && JniBridge.ji(bannerUpdated ? 1 : 0, -1769103361, 499649529, 2128357083) == 0 && JniBridge.ji(RecentHotRules.hasIdAt(rankList, currentIndex) ? 1 : 0, 72925139, -174057263, 73471455) != 0) {
            loadCurrentFeed();
            return;
        }
        fallbackShown = true;
        clearFeed();
        loadBanner();
        loadCategoryCount();
        refreshKeywords();
    }

    /**
     * Empty JSON, or JSON equal to the last shown banner, is ignored.
     */
    public final void applyCategory(String json) {
        if (JniBridge.ji(TextUtils.isEmpty(json) ? 1 : 0, -736277501, 1513552763, 2075264421) != 0 || JniBridge.ji(TextUtils.equals(json, lastBannerJson) ? 1 : 0, -812785038, 485676803, 652642220) != 0) return;
        // The preload runs before the readiness check, so it also happens while the fragment
        // cannot show the banner.
        PosterUtils.preloadBanner(json);
        if (JniBridge.ji(isReadyToShow() ? 1 : 0, 2050134175, 739432974, -1548093364) == 0 || JniBridge.jo(bannerView, 388865856, -1897904117, 1817470358) == null) return;
        try {
            BannerBean banner = new Gson().fromJson(json, BannerBean.class);
            List banners = JniBridge.jo(banner, -344109818, 1402821447, 1299817628) != null ? banner.getData() : null;
            // A null or empty banner list returns without recording the JSON.
            if (JniBridge.jo(banners, -515890917, 366470662, 17724864) == null || JniBridge.ji(banners.isEmpty() ? 1 : 0, -173926499, -1488807016, -1485226280) != 0) return;
            showBannerData(banners);
            // The JSON is recorded only after the banners are shown. A parse failure or empty list
            // therefore lets the same JSON be tried again later.
            lastBannerJson = json;

        } catch (Exception e) {
            StringEncrypt.r(new int[]{1543, 48964, 29809, 9086, 57918, 45607, 19605, 1119, 52863, 43315, 28613,
                    9613}, 1426161718);
            StringEncrypt.r(new int[]{1582, 48987, 29804, 9079, 57857, 45591, 19605, 1110, 52860, 43315, 28633,
                    9663, 37847, 53613, 1018, 23759, 38534, 57002, 22664, 40087, 54640, 666, 16721, 38773,
                    11712, 58999}, 1426161718);
        }
    }

    /**
     * Nothing changes unless the check result is 0.
     */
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
        View gradientBg = view.findViewById(com.video.R.id.gradient_background);
        if (JniBridge.jo(gradientBg, 843767518, 711986031, -308058260) != null) gradientBg.setVisibility(ConstEncrypt.a(-1828746151, 1734753932));

        if (JniBridge.jo(recyclerView, -1661735061, 173651843, 1664346677) != null) recyclerView.setVisibility(ConstEncrypt.a(-351172095, 512243924));

        // 0 is View.VISIBLE.
        if (JniBridge.jo(refreshLayout, -1047029931, -1199978136, -1938297632) != null) refreshLayout.setVisibility(0);
    }

    /**
     * rootView must already be inflated by setupFeed; the dp value is converted using its display
     * metrics.
     */
    public final int dpToPx() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ConstEncrypt.c(-2092780070, 932906759), rootView.getResources().getDisplayMetrics());
    }

    /**
     * When the web view can be shown, only the header is updated. Otherwise tabs, back-press
     * handling and the refresh wave color are refreshed.
     */
    public void handleResume() {
        if (JniBridge.ji(presenter.canShowWeb() ? 1 : 0, 601383308, -1417838977, 2101128494) != 0) updateHomeHeader(true);
        else {
            refreshTabs();
            handleBackPress();
            updateRefreshWaveColor();
        }
    }

    /**
     * The header is left as is while the parent Fm_Home reports its pager locked. With no parent
     * it is still reset.
     */
    public void resetHomeHeader() {
        Fm_Home home = getHomeFragment();
        if (JniBridge.jo(home, 188074460, 488340376, -474546023) != null && JniBridge.ji(home.isPagerLocked() ? 1 : 0, -1250908947, 941935150, 2026757150) != 0) return;
        updateHomeHeader(false);
    }

    /**
     * The layout bounds are unused; any layout change re-runs refreshTabs.
     */
    public final void onCardLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        refreshTabs();
    }

    /**
     * Immutable banner value. equals and hashCode cover the same eight fields, so equal entries
     * hash alike; a field added later must go into both, plus fieldValues and the toString labels.
     */
    public static final class BannerEntry extends BaseModel {
        public final int id;
        public final String title;
        public final int type;
        public final int position;
        public final String subtitle;
        public final String imageUrl;
        public final String linkUrl;
        public final SearchRankResponse.RankItem target;

        public BannerEntry(int id, String title, int type, int position, String subtitle, String imageUrl, String linkUrl, SearchRankResponse.RankItem target) {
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
         * instanceof rejects null and other types. Objects.equals lets the reference fields be
         * null.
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

        /**
         * The order here is the declaration order and must match the eight labels in toString.
         */
        private Object[] fieldValues() {
            return new Object[]{id, title, type, position, subtitle, imageUrl, linkUrl, target};
        }

        public int getId() {
            return id;
        }

        /**
         * On a non-zero check result an entry is unequal even to itself, which breaks lookups in
         * hashed collections.
         */
        @Override
        public final boolean equals(Object o) {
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
            // On a non-zero check result every entry hashes to 0.
            switch (JniBridge.x1(-1235289874)) {
                case 0:
                    return ObjectHasher.hash(id, type, position, title, subtitle, imageUrl, linkUrl, target);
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
            // Returns null on a non-zero check result, so callers must handle null even when
            // imageUrl was set.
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
            // Like getImageUrl, this can return null regardless of the stored title.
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

        public SearchRankResponse.RankItem getTarget() {
            return target;
        }

        @Override
        public final String toString() {
            // The labels are matched to fieldValues by position, one per value, separated by
            // semicolons.
            return ArgsDescriber.describe(fieldValues(), BannerEntry.class, "du;mp;qt;se;tk;gh;bm;uu");
        }
    }
}
