package com.video.fragment;

import android.AdStateManager;
import android.BannerAdapter;
import android.BlurBackgroundCache;
import android.ChipIconLoader;
import android.HeaderLayoutHelper;
import android.HomeThemeHelper;
import android.ImagePreviewOverlay;
import android.NonInstantiable;
import android.RecentHotRules;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.WebEmbedHelper;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.video.R;
import com.video.activity.Activity_Video_Search;
import com.video.adapter.HomeFeedAdapter;
import com.video.adapter.ViewHeaderAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseFragment;
import com.video.bean.BannerBean;
import com.video.bean.SearchRankBean;
import com.video.helper.SearchHelper;
import com.video.main.fragment.Fm_Home;
import com.video.utils.banner.CustomizedBanner;
import com.video.view.PullDownRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {

    public View headerView;
    public boolean hasLoaded;
    public List rankList;
    public PullDownRefreshLayout refreshLayout;
    public int lastOffset;
    public String altKeyword;
    public boolean autoScrollEnabled;
    public HomeFeedAdapter feedAdapter;
    public List<SearchRankBean.SearchRankItem> cachedItems;
    public int cachedPageNum;
    public View cardView;
    public View footerView;
    public CustomizedBanner bannerImpl;
    public boolean headerAttached;
    public String cachedKey;
    public String fallbackKey;
    public View scrimView;
    public ViewHeaderAdapter headerAdapter;
    public RecyclerView recyclerView;
    public boolean compact;
    public View rootView;
    public BannerAdapter bannerAdapter;
    public List<BannerBean.DataBean> bannerList;
    public com.chad.library.adapter4.qx adapterWrapper;
    public int pager;
    public boolean canLoadMore;
    public boolean isActive = true;
    public boolean needsRefresh = true;
    public boolean checked = false;
    public int pageNumber = 1;
    public int layoutMode = 1;
    public boolean loadEnabled = true;
    public boolean isRequesting = false;
    public final HeaderLayoutHelper.HeaderState headerState = new HeaderLayoutHelper.HeaderState();
    public boolean switching = false;
    public final WebEmbedHelper embedHelper = new WebEmbedHelper(this);

    public final void preloadPosters() {
        // Returns early when there are no banners or no activity.
        if (bannerList == null || bannerList.isEmpty() || getActivity() == null) return;
        Map<Integer, String> posterMap = new HashMap<>();
        for (int i = 0; i < bannerList.size(); i++) {
            String posterImage = bannerList.get(i).getPoster_image();
            // Keys are banner positions, so a banner without a poster leaves a gap. Posters at 0
            // and 2 with an empty one at 1 give keys {0, 2}.
            if (!TextUtils.isEmpty(posterImage)) posterMap.put(i, posterImage);
        }
        // Every poster was empty, so there is nothing to preload.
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
        // The header is left alone while web content is shown, or before both adapters exist.
        if (rootView == null || embedHelper.canShowWeb() || feedAdapter == null || adapterWrapper == null) {
            return;
        }
        if (hasBannerViews()) {
            rootView.setVisibility(View.VISIBLE);
            // headerAttached keeps the same header adapter from being added to the wrapper twice.
            if (!headerAttached) {
                // The adapter is created once and later only rebound to rootView.
                if (headerAdapter == null) {
                    headerAdapter = new ViewHeaderAdapter(rootView);
                } else {
                    headerAdapter.setHeaderView(rootView);
                }
                adapterWrapper.du(headerAdapter);
                headerAttached = true;
            }
        } else if (headerAttached) {
            if (headerAdapter != null) {
                adapterWrapper.mg(headerAdapter);
            }
            headerAttached = false;
            if (recyclerView != null) {
                // Resets the list to the top once the header row is gone.
                recyclerView.scrollToPosition(0);
            }
        }
    }

    public final void checkAndShowRank() {
        // Runs at most once, and only on tab 0, when no tab switch is in progress and the current
        // section is recent or hot.
        if (checked || pager != 0 || switching || !RecentHotRules.isRecentOrHotSection(rankList, pager)) return;
        // Set before scheduling the work, so a repeat call while AdStateManager is still waiting
        // schedules nothing more.
        checked = true;

        String sectionTitle = currentSectionTitle();
        boolean showsCarousel = RecentHotRules.showsCarousel(rankList, pager);
        boolean showsRecentHot = RecentHotRules.showsRecentHot(rankList, pager);
        AdStateManager.runWhenReady(
                sectionTitle,
                showsCarousel,
                showsRecentHot,
                () -> handleInitialUrl(sectionTitle),
                () -> handleDeepLink(showsCarousel, sectionTitle),
                () -> showMessage(sectionTitle),
                () -> loadRankFromCache(showsRecentHot)
        );
    }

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
        if (embedHelper.canShowWeb()) {
            updateHomeHeader(true);
        } else {
            updateBannerHeight();
        }
    }

    /**
     * The adapter starts with an empty list and receives tagItems through submitList.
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
                LinearLayout root = (LinearLayout) holder.qx(R.id.ll_home_tag_hot_chip_root);
                ViewGroup.LayoutParams rootParams = root.getLayoutParams();
                // Falls back to the constant width when chipWidthOf gives zero or less. The params
                // are rewritten only when the width differs, to avoid a needless layout pass.
                int targetWidth = chipWidthOf(HomeFragment.this) > 0
                        ? chipWidthOf(HomeFragment.this) : ConstEncrypt.a(1019711421, 916570782);
                if (rootParams != null && rootParams.width != targetWidth) {
                    rootParams.width = targetWidth;
                    root.setLayoutParams(rootParams);
                }
                Context context = root.getContext();
                // The tone cycles through the palette by position: with four tile colours,
                // position 5 uses tone 1. toneColors() is indexed by the same tone, so it must be
                // at least as long as tileColors().
                int tone = position % tileColors().length;
                holder.qx(R.id.fl_home_tag_hot_chip_tile).setBackgroundTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(context, tileColors()[tone])
                        )
                );
                int accentColor = ContextCompat.getColor(context, toneColors()[tone]);
                holder.mg(R.id.tv_home_tag_hot_chip, labelOf(item));
                ImageView icon = (ImageView) holder.qx(R.id.iv_home_tag_hot_chip);
                int itemId = item.getId();
                // Ids below 1 use a bundled icon. Any pending Glide request is cleared first, so a
                // recycled view can't later receive an older remote image over this resource.
                if (itemId < 1) {
                    Glide.with(icon).clear(icon);
                    icon.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    icon.setImageResource(iconResOf(item));
                    icon.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
                    return;
                }
                ChipIconLoader.loadIcon(icon, item.getType(), item.getPosition(), item.getSubtitle(), item.getImageUrl(), item.getLinkUrl());
                // Only position 2 with an image URL, or position 3 with a link URL, counts as
                // carrying its own icon. Every other chip is tinted with the accent colour.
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
        adapter.ua((clickedAdapter, view, position) -> onChipClick(adapter, clickedAdapter, view, position));
        return adapter;
    }

    public int getTabIndex() { return pager; }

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
            // Returns null rather than the banner when the check fails.
            return null;
        }
        return bannerImpl;
    }

    public final boolean loadImage(String imageRef, ImageView targetView, View container) {
        if (!isReadyToShow() || TextUtils.isEmpty(imageRef)) {
            // Returns true on every path, whether or not a preview was opened.
            return true;
        }
        ImagePreviewOverlay.openImage(getActivity(), targetView, imageRef);
        return true;
    }

    public final View getFooterView() {
        bindGradientViews();
        return footerView;
    }

    public final void removeBanner(BannerBean.DataBean record) {
        if (record == null || !isReadyToShow() || bannerList == null || bannerImpl == null) {
            return;
        }
        // A record that isn't in the list changes nothing.
        if (!bannerList.remove(record)) {
            return;
        }
        if (bannerList.isEmpty()) {
            // An emptied list becomes null, so later null checks treat the fragment as having no
            // banners.
            bannerList = null;
            bannerImpl.setData(new ArrayList<>(), new ArrayList<>());
            if (bannerAdapter != null) {
                bannerAdapter.clear();
            }
        } else {
            List<String> desc = new ArrayList<>(bannerList.size());
            for (BannerBean.DataBean item : bannerList) {
                // The descriptions run parallel to bannerList. A null description is replaced so
                // both lists keep the same size.
                desc.add(item.getPoster_description() != null ? item.getPoster_description()
                        : StringEncrypt.r(new int[0], 1426161718));
            }
            bannerImpl.setData(bannerList, desc);
            if (bannerAdapter != null) {
                // Passes the current real position so the adapter keeps its place after the
                // removal.
                bannerAdapter.updateData(bannerList, bannerImpl.getCurrentRealPosition());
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
       return resolveHomeFragment();
    }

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
        // Only tab 0 with a rank list counts as valid.
        return pager != 0 || rankList == null;
    }

    public void releasePresenter() {
        embedHelper.releaseWebViews();
    }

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
        // Bound before the early returns, so it happens even when there is no header or range.
        bindGradientViews();
        if (headerView == null || totalRange <= 0) {
            return;
        }
        Context context = getContext();
        // With a desktop header the height is not resized; only the tabs are refreshed.
        if (context != null && HomeThemeHelper.isDesktopHeader(context)) {
            refreshTabs();
            return;
        }
        // The stored height is preferred; otherwise totalRange is used, which is positive at this
        // point.
        int logicalHeight = headerState.height > 0 ? headerState.height : totalRange;
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        if (layoutParams != null) {
            int targetHeight = JniBridge.f(logicalHeight, verticalOffset);
            // Written only when the height changes. The scrim is redrawn because it sits over the
            // resized header.
            if (layoutParams.height != targetHeight) {
                layoutParams.height = targetHeight;
                headerView.setLayoutParams(layoutParams);
                if (scrimView != null) {
                    scrimView.invalidate();
                }
            }
        }
    }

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
        updateVisibility();
        if (embedHelper.canShowWeb()) {
            embedHelper.reloadAfterResume();
        }

        // Banner visibility is updated only while auto-scroll is on and the main tab is hidden.
        if (autoScrollEnabled && bannerImpl != null && isMainTabHidden()) bannerImpl.updateInScreenVisible();
        syncPagerState();
    }

    public final void parseRankJson(String tagJson) {
        try {
            SearchRankBean tag = new Gson().fromJson(tagJson, SearchRankBean.class);
            // The layout mode and poster rank are applied before the readiness checks, so they
            // update even when the fragment can't show the items.
            layoutMode = RecentHotRules.resolveColumnsAt(rankList, pager,
                    tag != null ? tag.getPoster_layout() : null);
            com.video.utils.PosterUtils.loadSearchRank(tagJson, layoutMode);
            if (!isReadyToShow()) return;
            if (feedAdapter == null) return;
            List<SearchRankBean.SearchRankItem> source = null;
            if (tag != null) {
                source = tag.getData();
            }

            if (source != null && !source.isEmpty()) {
                cachedItems = source;
                cachedPageNum = RecentHotRules.recentHotCountAt(rankList, pager);
                canLoadMore = true;
                refreshAll();
                // The first page came from this JSON, so the next request starts at page 2. The
                // empty branch leaves pageNumber as it was.
                pageNumber = 2;
            } else {
                cachedItems = null;
                cachedPageNum = 0;
                canLoadMore = false;
                refreshAll();
            }
        } catch (Exception e) {
            StringEncrypt.r(new int[]{1543, 48964, 29809, 9086, 57918, 45607, 19605, 1119, 52863, 43315, 28613, 9613}, 1426161718);
            StringEncrypt.r(new int[]{1582, 48987, 29804, 9079, 57857, 45574, 19601, 1113, 52832, 43317, 28611, 9643, 37828, 53612, 1020, 23759, 38534, 57002, 22664}, 1426161718);
        }
    }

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
        // With readFromStore false nothing is loaded. An empty session value is skipped as well.
        if (readFromStore) {
            String tagJson = AdStateManager.getSessionKey();
            if (!TextUtils.isEmpty(tagJson)) {
                parseRankJson(tagJson);
            }
        }
    }

        public final void submitSearch() {
            if (pager != 0 || feedAdapter == null) return;
            if (!TextUtils.isEmpty(cachedKey)) {
                // The alternate keyword is passed only after hasLoaded is set.
                applyCategories(cachedKey, hasLoaded ? altKeyword : null);
            }
        }

    public final void refreshRankState() {
        // Recent or hot sections keep their cached items; only the background is updated.
        if (RecentHotRules.showsRecentHot(rankList, pager)) {
            updateBackground();
            return;
        }
        // Clears the feed only when it holds loaded items, to avoid a needless refresh.
        if (hasLoadedItems()) {
            cachedItems = null;
            cachedPageNum = 0;
            canLoadMore = false;
            refreshAll();
        }
        updateBackground();
    }

    public final void onHeaderOffset(float offset) {
        Fm_Home home = resolveHomeFragment();
        if (home != null) {
            home.applyOffset(offset);
        }
    }

    public final void openSearchResult(BannerBean.DataBean cachedSearch, boolean strictLoad) {
        if (getActivity() == null || cachedSearch == null) return;
        String actionType = cachedSearch.getPoster_type();
        // In strict mode SearchHelper gets the first chance to open the banner. If it doesn't
        // handle it, the search screen opens instead, but only for a non-empty action type.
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
        bindGradientViews();
        View card = this.cardView;
        // The card view is looked up once and cached in the field.
        if (card == null) {
            card = rootView.findViewById(R.id.card_view);
            this.cardView = card;
        }
        // Unlike the card, a scrim found here is not cached.
        View scrim = scrimView != null ? scrimView : view.findViewById(R.id.gradient_header_scrim);
        // Both offsets count as zero when their views are absent.
        int translationY = refreshLayout != null ? refreshLayout.getContentTranslationYPx() : 0;
        int scrollOffset = recyclerView != null ? recyclerView.computeVerticalScrollOffset() : 0;
        // Without a carousel the gradient uses a fixed height; -1 lets the helper measure it.
        int gradientHeight = !RecentHotRules.hasCarousel(currentSection())
                ? getResources().getDimensionPixelSize(R.dimen.home_header_gradient_carousel_off_height)
                : -1;
        HeaderLayoutHelper.applyGradient(activity, card, headerView, scrim, headerState, translationY, scrollOffset, gradientHeight);
    }
}
