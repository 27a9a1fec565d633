package com.video.fragment;

import android.aj8;
import android.aw2;
import android.az2;
import android.bj8;
import android.bo0;
import android.bw2;
import android.content.Context;
import android.content.res.Resources;
import android.iw2;
import android.nz2;
import android.os.Handler;
import android.os.Looper;
import android.ox2;
import android.ry1;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.yq7;
import android.zq7;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.Gson;
import com.video.R;
import com.video.adapter.HomeFeedAdapter;
import com.video.adapter.ViewHeaderAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseFragment;
import com.video.bean.AhailoveBean;
import com.video.bean.BannerBean;
import com.video.bean.FilmHomeCategoriesBean;
import com.video.main.fragment.Fm_Home;
import com.video.utils.PosterUtils;
import com.video.utils.banner.CustomizedBanner;
import com.video.view.PullDownRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class HomeFragment extends BaseFragment {
    public View headerView;
    public boolean hasLoaded;
    public List rankList;
    public PullDownRefreshLayout refreshLayout;
    public String lastCategoriesJson;
    public BaseQuickAdapter hotStripAdapter;
    public String altKeyword;
    public boolean autoScrollEnabled;
    public HomeFeedAdapter feedAdapter;
    public List pendingList;
    public View cardView;
    public String lastBannerJson;
    public Fm_Home parentHome;
    public View footerView;
    public CustomizedBanner bannerView;
    public String currentKey;
    public String hotStripKey;
    public View loadingView;
    public ViewHeaderAdapter headerAdapter;
    public List categories;
    public RecyclerView recyclerView;
    public boolean hotStripBound;
    public boolean compact;
    public View rootView;
    public az2 bannerAdapter;
    public List bannerItems;
    public int hotStripScrollX;
    public boolean initialized;
    public int currentIndex;
    public List cachedList;
    public String lastQuery;
    public View contentView;
    public boolean tagStripEnabled = true;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean fallbackShown = false;
    public int currentPage = 1;
    public boolean dataReady = true;
    public int retryCount = 0;
    public boolean bannerUpdated = false;
    public final ry1 presenter = new ry1(this);

    /**
     * Binds one banner page. Banner views are recycled, so every bind either starts a new Glide
     * load or clears the old one.
     */
    public final void loadBannerImage(CustomizedBanner banner, Object item, ImageView imageView, int realPosition) {
        if (JniBridge.jo(item, -645560580, 1149954938, 1754718043) != null
                && JniBridge.ji(isReadyToShow() ? 1 : 0, 657332749, -1911277985, 1554226831) != 0) {
            BannerBean.DataBean bean = (BannerBean.DataBean) item;
            String poster = bean.getPoster_image();
            RequestOptions options = aw2.du(imageView.getContext())
                    .placeholder(R.drawable.bg_glide_thumb_placeholder);
            // An empty or null poster cancels any earlier request on this view before the
            // placeholder is set. Otherwise a late load from a previous bind could overwrite it.
            if (JniBridge.ji(TextUtils.isEmpty(poster) ? 1 : 0, 816963371, -1423414613, 1845495645) != 0) {
                Glide.with(imageView).clear(imageView);
                imageView.setImageResource(R.drawable.bg_glide_thumb_placeholder);
            } else {
                Glide.with(imageView).load(poster).apply(options).listener(createImageListener(bean)).into(imageView);
            }
            // The long-press handler is attached in both branches, including when the poster is
            // empty.
            imageView.setOnLongClickListener(v -> loadImage(poster, imageView, v));
        }
    }

    /**
     * Converts a dp height to pixels. At density 2.0, N dp becomes 2N px. Falls back to system
     * resources when the list is not bound yet.
     */
    public final int getStripHeight() {
        Resources res = JniBridge.jo(recyclerView, 549623275, 1977176991, -1602063191) != null
                ? recyclerView.getResources() : Resources.getSystem();
        float height = (float) ConstEncrypt.decodeFloat(-924608523, 2088379688);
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
        // With && short-circuiting, the retry counter is only updated when the first check passes.
        // It stays unchanged while no banner update is pending.
        if (JniBridge.ji(bannerUpdated ? 1 : 0, 108694430, 891723843, -960128768) != 0
                && !JniBridge.jlt(retryCount = JniBridge.f(retryCount, 1), 4, 1811360308, -1316445285, 803617650)) {
            // Cleared before reloading so one banner update triggers this refresh at most once.
            bannerUpdated = false;
            if (JniBridge.jo(refreshLayout, 782582243, 1574952786, -2031932308) != null) {
                refreshLayout.triggerRefreshFeedback();
            }
            loadBannerPoster();
            refreshTabs();
        }
    }

    /**
     * A null or empty key is ignored, so the previous key stays and no category load starts.
     */
    public final void saveCurrentKey(String currentKey) {
        if (JniBridge.ji(TextUtils.isEmpty(currentKey) ? 1 : 0, 1647801475, 1839782731, -100262635) != 0) {
            return;
        }
        this.currentKey = currentKey;
        PosterUtils.loadHomeCategories(currentKey);
    }

    /**
     * Progress 1.0 is the fully reset state. A locked top bar is left as it is.
     */
    public final void resetTopBar(boolean animate) {
        Fm_Home home = getHomeFragment2();
        if (JniBridge.jo(home, 1869458246, -26499355, 1688190846) != null
                && JniBridge.ji(home.isTopBarLocked() ? 1 : 0, 1084487229, -489106540, 1474467700) == 0) {
            home.setTopBarProgress(1.0F, animate, true);
        }
    }

    public final boolean hasContentToShow() {
        return JniBridge.ji(nz2.or(rankList, currentIndex) ? 1 : 0, 1680745968, -710449486, 1141961119) != 0
                && JniBridge.ji(canShowRecentHot() ? 1 : 0, -665461909, 88783569, 679924583) != 0;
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
                // Negative offsets are clamped to 0, so pushing up never shrinks the card below
                // its normal size.
                int pull = Math.max(0, offset);
                int stretchable = JniBridge.ji(bannerOuter.getVisibility(), -2143159795, -858217254, -1191121910) == 0
                        && JniBridge.jo(cardView, -448943555, -1145625772, -1424802892) != null && cardView.getHeight() > 0
                        && JniBridge.ji(nz2.ol(getCurrentItem()) ? 1 : 0, -289099968, 556394290, 980744879) != 0 ? 1 : 0;
                if (JniBridge.ji(pull, 676708003, 1890736873, -1384229225) != 0
                        && JniBridge.ji(stretchable, 1377969712, -981967958, 1656999751) != 0) {
                    // The float cast comes before the division. Otherwise pull/height would
                    // truncate to 0 for any pull smaller than the card. Example: height 400 and
                    // pull 100 give scale 1.25, and the banner moves up 100 px.
                    float scale = (float) pull / cardView.getHeight() + 1.0F;
                    bannerOuter.setTranslationY(-pull);
                    // The pivot is the top centre, so the card grows down and out evenly from its
                    // top edge.
                    cardShell.setPivotX(cardShell.getWidth() / 2.0F);
                    cardShell.setPivotY(0.0F);
                    cardShell.setScaleX(scale);
                    cardShell.setScaleY(scale);
                    if (JniBridge.jo(bannerAdapter, -1993127540, 169202581, 1992239300) != null) {
                        bannerAdapter.gh(pull, scale);
                    }
                } else {
                    // Any other case restores the identity transform, so no stretch is left over
                    // after the pull ends.
                    bannerOuter.setTranslationY(0.0F);
                    cardShell.setScaleX(1.0F);
                    cardShell.setScaleY(1.0F);
                    if (JniBridge.jo(bannerAdapter, -2120215963, -1213738287, -1013026199) != null) {
                        bannerAdapter.gh(0, 1.0F);
                    }
                }
            }
        }
    }

    public final void maybeStartLoad() {
        if (JniBridge.ji(presenter.az() ? 1 : 0, -1582470618, -589629082, -1997659747) == 0
                && JniBridge.ji(fallbackShown ? 1 : 0, 854383203, -1070787784, 123239302) == 0
                && JniBridge.ji(autoScrollEnabled ? 1 : 0, -1338367647, 998057419, 2128524919) != 0) {
            refreshContent();
        }
    }

    /**
     * Returns 0 in compact mode when the extra item check passes. Otherwise the offset passes
     * through unchanged.
     */
    public final int getAdjustedOffset(int offset) {
        if (JniBridge.ji(compact ? 1 : 0, -1319691232, 455683432, 1609008021) != 0
                && JniBridge.ji(nz2.ol(getCurrentItem()) ? 1 : 0, -1976094309, -41405390, -2111391884) != 0) {
            return 0;
        }
        return offset;
    }

    public final void refreshTabs() {
        updateScrollLayout();
    }

    @Override
    public void onViewReady(View view) {
        // Both views are looked up before the presenter check, because both branches below rely on
        // them.
        refreshLayout = view.findViewById(R.id.smart_refresh_layout);
        updateRefreshWaveColor();
        recyclerView = view.findViewById(R.id.recycler_view3);
        getHomeFragment2();
        // When this check passes, the fragment takes the short path and returns early. Background,
        // insets and feed setup are skipped.
        if (JniBridge.ji(presenter.xw(view) ? 1 : 0, 2034853296, 560327617, -1380631380) != 0) {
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
        // The feed is set up last, after padding and the top offset are applied.
        setupFeed();
    }

    public final void applyCategoriesJson(String json) {
        List items = parseSchedule(json);
        setRecommendations(items);
    }

    /**
     * The key is saved before the data is handled, so later steps see the current prefix.
     */
    public final void onDataReceived(String data) {
        String langPrefix = ox2.qj();
        saveCurrentKey(langPrefix);

        handleUrl(data);
        submitSearch();
        if (JniBridge.ji(nz2.or(rankList, currentIndex) ? 1 : 0, -1845213326, 84597478, 1654075209) != 0) {
            String rankData = ox2.ic();
            // An empty or null rank payload is skipped rather than parsed.
            if (JniBridge.ji(TextUtils.isEmpty(rankData) ? 1 : 0, 1505979798, 831534967, -1647646660) == 0) {
                parseRankJson(rankData);
            }
        }
    }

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
                // The outer banner and card are made visible before the item check. If every item
                // is null, they stay visible with the old banner data.
                bannerOuter.setVisibility(View.VISIBLE);
            }
            if (JniBridge.jo(cardView, -2139066015, -1636958547, -344703727) != null) {
                this.cardView = cardView;
                cardView.setVisibility(View.VISIBLE);
            }
            // These two lists always grow together, so description i belongs to banner i.
            List validBanners = new ArrayList<>();
            List bannerDescriptions = new ArrayList<>();
            Iterator iterator = dataList.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 438352039, -854996050, 582009300) != 0) {
                BannerBean.DataBean item = (BannerBean.DataBean) iterator.next();
                if (JniBridge.jo(item, -980988719, 1141434705, 1947604829) != null) {
                    validBanners.add(item);
                    // A missing description is replaced with a fallback string rather than
                    // skipped, which keeps both lists the same length.
                    bannerDescriptions.add(JniBridge.jo(item.getPoster_description(), 295426571, 1338935262, -1412632824) != null
                            ? item.getPoster_description()
                            : StringEncrypt.decrypt(new int[0], 1426161718));
                }
            }
            if (JniBridge.ji(validBanners.isEmpty() ? 1 : 0, 957682998, -1605630696, 1824563955) == 0
                    && JniBridge.jo(bannerView, 1781359884, -934771612, 1476154293) != null) {
                bannerItems = validBanners;
                preloadPosters();
                bannerView.setAutoPlayAble(true);
                bannerView.setAutoPalyTime(ConstEncrypt.decodeInt(511145268, -336668503));
                bannerView.setPageChangeDuration(ConstEncrypt.decodeInt(-1160594643, 1330317848));
                // Data is set before the adapter sync and listeners, so the current real position
                // reflects the new list.
                bannerView.setData(validBanners, bannerDescriptions);
                if (JniBridge.jo(bannerAdapter, 928184832, 319280890, -775119321) != null) {
                    bannerAdapter.rl(validBanners, bannerView.getCurrentRealPosition());
                }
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
            // The raw JSON is handed on before parsing, so it is passed even when it cannot be
            // parsed.
            PosterUtils.loadHomeCategories(categoriesJson);

            try {
                // If fromJson throws, this.categories keeps its old value, because the assignment
                // comes after parsing.
                FilmHomeCategoriesBean categoriesBean = new Gson().fromJson(categoriesJson, FilmHomeCategoriesBean.class);
                List items;
                if (JniBridge.jo(categoriesBean, -637405408, -2129038997, -1367264106) != null
                        && JniBridge.jo(categoriesBean.getCategories(), 47230802, 1365017465, -1508532490) != null) {
                    items = categoriesBean.getCategories();
                } else {
                    // A null bean or null category list becomes an empty list, so this.categories
                    // is never set to null here.
                    items = Collections.EMPTY_LIST;
                }

                this.categories = items;
                // An empty category list is still submitted when cached schedule items or rank
                // content are present.
                if (JniBridge.ji(items.isEmpty() ? 1 : 0, 937785027, -1204848606, 2052308028) == 0
                        || JniBridge.ji(hasScheduleItems(this.cachedList) ? 1 : 0, 1430588183, -272608490, 1327295196) != 0
                        || JniBridge.ji(hasContentToShow() ? 1 : 0, -935411321, 980859961, 131190627) != 0) {
                    bo0.mp(getActivity(), items);
                    feedAdapter.submitList(buildFeed(items, this.cachedList, true, true));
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
            // Starts at -1 so the first selected page is always reported.
            public int lastSelectedPosition = -1;

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (JniBridge.jo(HomeFragment.getBannerAdapter(HomeFragment.this), 399719247, -969711950, 611964704) != null) {
                    HomeFragment.getBannerAdapter(HomeFragment.this).qj(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (JniBridge.jo(HomeFragment.getBannerAdapter(HomeFragment.this), -1261828237, 1416835882, 354453124) != null) {
                    HomeFragment.getBannerAdapter(HomeFragment.this).op(position);
                }
                // Reselecting the same page is not reported again. The position is only recorded
                // when a report is actually made.
                if (JniBridge.ji(HomeFragment.shouldReportBannerPage(HomeFragment.this) ? 1 : 0, 973567809, -1292189319, 2103706853) != 0
                        && JniBridge.jo(HomeFragment.this.getActivity(), 770989986, -1467929528, 1894564151) != null
                        && !JniBridge.jeq(lastSelectedPosition, position, -613326705, 1903577658, 1604229224)) {
                    lastSelectedPosition = position;
                    HomeFragment.reportBannerExposure(HomeFragment.this);
                }
            }
        });
    }

    /**
     * The key is compared with equals, so a null key throws. The list must also be non-null.
     */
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
            // The same key as the last bind is treated as already shown and skips the rebind.
            if (JniBridge.jo(strip, 397644540, 2016935905, -1709318208) != null
                    && JniBridge.ji(hotStripKey.equals(this.hotStripKey) ? 1 : 0, 1159701986, 783572441, -1640871194) == 0) {
                // The key is stored before the empty check, so an empty list for a new key is not
                // reapplied until the key changes.
                this.hotStripKey = hotStripKey;
                if (JniBridge.ji(list.isEmpty() ? 1 : 0, -1276892729, -315994379, -1420306961) != 0) {
                    strip.setVisibility(ConstEncrypt.decodeInt(842569852, -945739095));
                    adjustBannerMargins();
                    return;
                }
                bindHotStrip(strip, list);
            }
        }
    }

    public final void resetTagStrip() {
        // Fields are reset before the view check, so the strip state clears even when no view
        // exists.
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
        // Margins are recomputed after the strip visibility changes, so the banner spacing follows
        // the strip.
        adjustBannerMargins();
        onTagStripCleared();
    }

    public final void releaseViews() {
        if (JniBridge.jo(bannerView, -848620183, 196071664, 861763396) != null) {
            bannerView.release();
            bannerView = null;
        }
        // Pending posts are dropped so no queued task touches the views released here.
        mainHandler.removeCallbacksAndMessages(null);
        bannerItems = null;
        bannerAdapter = null;
        headerView = null;
        footerView = null;
        contentView = null;
        loadingView = null;
        cardView = null;
        parentHome = null;
        if (JniBridge.jo(feedAdapter, 2134826461, -1332111331, 977205021) != null) {
            // The click listener is detached before the adapter reference is dropped.
            feedAdapter.setOnCategoryClick(null);
            feedAdapter = null;
        }
    }

    public void stopLoading() {
        presenter.ml();
    }

    public void setRefreshing(boolean refreshing) {
        presenter.mt(refreshing);
    }

    /**
     * Only the cached request state is cleared. Rank and category lists keep their values.
     */
    public final void clearState() {
        lastCategoriesJson = null;
        lastQuery = null;
        lastBannerJson = null;
        currentKey = null;
        altKeyword = null;
        hasLoaded = false;
        cachedList = null;
    }

    public final AhailoveBean.ListBean getCurrentItem() {
        if (JniBridge.jo(rankList, -227429907, -328119248, -342274304) != null) {
            int index = this.currentIndex;
            // A negative or out-of-range index yields null rather than throwing.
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
        boolean visible = JniBridge.ji(autoScrollEnabled ? 1 : 0, -2122238496, -87136774, -1898519865) != 0
                && JniBridge.ji(isPageVisible() ? 1 : 0, 1223091820, 1668678590, -569813233) != 0;
        bannerView.setFragmentVisible(visible);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Mirrors menu visibility before the visibility update runs.
        this.dataReady = menuVisible;
        updateVisibility();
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
            // This branch takes its colour from the current item and skips the rules below.
            if (JniBridge.ji(presenter.az() ? 1 : 0, 1106348995, -328685841, 1476435953) != 0) {
                this.refreshLayout.setWaveColor(iw2.ic(context, getCurrentItem()));
                return;
            }
            int useBlack = JniBridge.ji(
                    JniBridge.ji(nz2.ol(getCurrentItem()) ? 1 : 0, -1246148106, 1661449136, 589777051) != 0 ? 0 : 1,
                    -917688380, 375062157, 713974676);
            PullDownRefreshLayout refreshLayout = this.refreshLayout;
            if (useBlack != 0) {
                refreshLayout.setWaveColor(ContextCompat.getColor(context, R.color.black));
                return;
            }
            // -1 is opaque white as an ARGB int.
            refreshLayout.setWaveColor(JniBridge.ji(bw2.tk(context) ? 1 : 0, 370862790, -1995232230, 1787851777) != 0 ? -1
                    : ConstEncrypt.decodeInt(-140113198, -457160720));
        }
    }
}
