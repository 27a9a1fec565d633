package com.video.fragment;

import android.AdStateManager;
import android.EmbedUtils;
import android.GlideImageUtils;
import android.ItemDescriber;
import android.NonInstantiable;
import android.PlaybackLauncher;
import android.RuleRepository;
import android.RuntimeThrower;
import android.SearchRankResponse;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.WebEmbedHelper;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fennovo.video.PlayerActivity;
import com.fennovo.video.player.watchtogether.WatchTogetherJoinActivity;
import com.video.R;
import com.video.activity.Activity_SearchRankAll;
import com.video.activity.Activity_Video_Search;
import com.video.adapter.HomeFeedAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseFragment;
import com.video.bean.AhailoveBean;
import com.video.bean.FilmHomeCategoriesBean;
import com.video.bean.SearchRankBean;
import com.video.helper.SearchHelper;
import com.video.main.fragment.Fm_Home;
import com.video.main.shortdrama.Activity_ShortDrama;
import com.video.view.PullDownRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Home tab fragment. Every method that reads views checks isAdded(), getActivity(), getView() or
 * the cached view fields first, because callbacks can arrive after the view is gone.
 */
public class HomeFragment extends BaseFragment {

    public View gradientBackground;
    public List rankList;
    public PullDownRefreshLayout refreshLayout;
    public String lastCategoriesJson;
    public int minHeaderTop;
    public boolean autoScrollEnabled;
    public HomeFeedAdapter feedAdapter;
    public List pendingItems;
    public int itemCount;
    public View gradientBlurHost;
    public View gradientHeaderScrim;
    public List categoryList;
    public RecyclerView recyclerView;
    public boolean compact;
    public View rootView;
    public int currentIndex;
    public List scheduleList;
    public String lastQuery;
    public View contentView;
    public int layoutMode = 1;

    public final WebEmbedHelper presenter = new WebEmbedHelper(this);

    /**
     * Builds the chip row with fixed chips first, in this order: continue-watching, short drama,
     * live, watch-together. The given members are appended after them unchanged.
     */
    public static List buildHomeItems(List members, SearchRankResponse.RankItem continueWatching,
            boolean showWatchTogether) {
        // Runtime integrity check: any state other than 0 aborts.
        int state = JniBridge.x2(2015260697);
        // States 1, 2 and 3 each go to their own fail helper and any other non-zero state goes to
        // RuntimeThrower. Every path returns null, so callers never get a partial list.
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
            // A name that is null, empty or only whitespace gets no continue-watching chip, so the
            // chip never has a blank label.
            if (JniBridge.ji(TextUtils.isEmpty(videoName) ? 1 : 0, 677490982, 2066200198, -1495288451) == 0
                    && JniBridge.ji(videoName.trim().isEmpty() ? 1 : 0, -1074866970, -926266212, -2101531993) == 0) {
                // Id -1 never passes the rankIndex >= 0 check in onChipClick, so this chip is
                // never read as an index into rankList.
                result.add(new BannerEntry(-1, buildDisplayName(continueWatching), R.drawable.ic_home_chip_last_watch,
                        0, null, null, null, continueWatching, null));
            }
        }
        RuleRepository.SearchStatus searchStatus = RuleRepository.getSearchStatus();
        if (JniBridge.ji(searchStatus.isActive() ? 1 : 0, -1484677176, 1347801581, 38665464) != 0) {
            result.add(new BannerEntry(ConstEncrypt.decode(350106342, 515407814),
                    StringEncrypt.decrypt(new int[]{29090, 60748}, 1426161718),
                    R.drawable.ic_home_chip_shortdrama, 0, null, null, null, null, null));
        }
        if (JniBridge.ji(searchStatus.isPending() ? 1 : 0, -853473363, -586135289, -441910153) != 0) {
            result.add(new BannerEntry(ConstEncrypt.decode(907200336, 1014270579),
                    StringEncrypt.decrypt(new int[]{28859, 56198}, 1426161718), R.drawable.ic_home_chip_live, 0,
                    null, null, null, null, null));
        }
        if (JniBridge.ji(showWatchTogether ? 1 : 0, 290774910, 2138014141, -1683821538) != 0) {
            result.add(new BannerEntry(ConstEncrypt.decode(-1204112242, -1302529617),
                    StringEncrypt.decrypt(new int[]{18511, 12892, 791}, 1426161718),
                    R.drawable.ic_home_chip_watch_together_home, 0, null, null, null, null, null));
        }
        // Members are added last, so the fixed chips always lead the row.
        result.addAll(members);
        return result;
    }

    public static String describeChip(BannerEntry chip) {
        return resolveTitle(chip);
    }

    /** Builds a fingerprint of the chip list so unchanged lists can be skipped. */
    public static String encodeItems(List items) {
        // Presizes the builder by a per-chip estimate; appending past it still works.
        StringBuilder encoded = new StringBuilder(items.size() * ConstEncrypt.decode(741312768, -642368515));
        Iterator iterator = items.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -90626765, -787579917, -569447395) != 0) {
            BannerEntry chip = (BannerEntry) iterator.next();
            // One character is appended after each field so neighbouring values stay apart in the
            // key.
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
            // A null subtitle or image URL is replaced by a fallback string, so StringBuilder
            // never appends the text "null".
            encoded.append(subtitle != null ? chip.getSubtitle() : StringEncrypt.decrypt(new int[0], 1426161718));
            encoded.append((char) ConstEncrypt.decode(225478741, -118932841));
            encoded.append(JniBridge.jo(chip.getImageUrl(), -653209087, -827631196, -501073544) != null
                    ? chip.getImageUrl() : StringEncrypt.decrypt(new int[0], 1426161718));
            encoded.append((char) ConstEncrypt.decode(-1496561431, 1398143531));
            if (JniBridge.jo(chip.getLinkUrl(), -262106677, 1672582834, 1716041124) != null) {
                // Only the link's hashCode goes into the key. Two different links with equal
                // hashes would look the same here.
                linkHash = chip.getLinkUrl().hashCode();
            }
            encoded.append(linkHash);
            encoded.append((char) ConstEncrypt.decode(2040487773, -1945702916));
        }
        return encoded.toString();
    }

    /**
     * Returns null for null, empty or whitespace-only input; otherwise the trimmed text.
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

    public final void rebuildHomeItems(SearchRankResponse.RankItem continueWatching, boolean showWatchTogether) {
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
        // Chips are rebuilt only while attached with a root view, because showHotTags works on
        // views.
        if (JniBridge.ji(isAdded() ? 1 : 0, -667120627, -979745116, -398493580) != 0
                && JniBridge.jo(getActivity(), -182166586, -1154239014, -1148298047) != null
                && JniBridge.jo(rootView, -1822961617, -862103334, -1437386200) != null) {
            List collected = buildHomeItems(toRankChips(rankList), continueWatching, showWatchTogether);
            // An empty chip list is passed a fixed key instead of an encodeItems result.
            showHotTags(JniBridge.ji(collected.isEmpty() ? 1 : 0, 523362462, -1679579849, 1900803956) != 0
                    ? StringEncrypt.decrypt(new int[]{1552, 48974, 29809, 9067, 57868, 45612}, 1426161718)
                    : encodeItems(collected), collected);
        }
    }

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
        // Views are re-bound first so the background color goes to the current contentView, not
        // one from an earlier view.
        bindGradientViews();
        if (JniBridge.jo(contentView, 1350371636, -1948116212, 772186341) != null
                && JniBridge.jo(getActivity(), -1072294265, -1685995802, -1374807364) != null) {
            contentView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.activity_background));
        }
    }

    /**
     * Only for compact mode with the carousel showing and a non-zero top padding; in every other
     * case the padding is left as is.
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
            // Must run after setPadding, because updateHeaderAnchor reads the new top padding to
            // place the refresh header.
            updateHeaderAnchor();
        }
    }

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
            // Any non-zero integrity state reports nothing loaded, after the fail helper has run.
            return false;
        }
        // True only when pendingItems is non-null and non-empty and itemCount is positive.
        return JniBridge.jo(pendingItems, 1845172389, -1025084459, 1518655917) != null
                && JniBridge.ji(pendingItems.isEmpty() ? 1 : 0, 223219963, -207788638, 189450116) == 0
                && itemCount > 0;
    }

    public final void openSearchRankAll() {
        // currentIndex must be below rankList.size() before rankList.get(currentIndex) is called.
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

            // The whole rank list goes into the intent as Gson JSON, so the target screen gets
            // every tab along with the selected one.
            if (JniBridge.ji(rankList.isEmpty() ? 1 : 0, 388287048, -2087264298, 1630250819) == 0) {
                intent.putExtra(
                        StringEncrypt.decrypt(new int[]{1597, 48974, 29823, 9086, 57878, 45601, 19627, 1104, 52861, 43298, 28660, 9617, 37834, 53615, 1010, 23770, 38529, 56996, 22660, 40109, 54601, 678, 16707, 38774, 11719}, 1426161718),
                        new Gson().toJson(rankList));
            }
            startActivity(intent);
        }
    }

    /**
     * Places the pull-to-refresh header. The web layout uses the web root's top padding; the list
     * layout uses the RecyclerView's.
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
                    // Clamped at 0 so a negative padding never moves the anchor above the layout.
                    refreshLayout.setHeaderAnchorTopPx(Math.max(0, webRoot.getPaddingTop()));
                }
            } else if (JniBridge.jo(recyclerView, -7092434, -1040795510, -872624775) != null) {
                int paddingTop = recyclerView.getPaddingTop();
                // In compact mode the anchor is at least minHeaderTop. Example: paddingTop 0 and
                // minHeaderTop 48 give 48. Outside compact mode the padding is used, here 0.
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
            // Parse failures are caught here, so bad JSON leaves the current feed and the
            // last-seen values as they were.
            try {
                FilmHomeCategoriesBean bean = new Gson().fromJson(categoriesJson, FilmHomeCategoriesBean.class);
                List categories;
                if (JniBridge.jo(bean, -1178725524, -1946317448, -942002999) != null
                        && JniBridge.jo(bean.getCategories(), 1122935701, 1764698203, -564643565) != null) {
                    categories = bean.getCategories();
                } else {
                    categories = Collections.EMPTY_LIST;
                }
                List schedule = parseScheduleList(query);
                // The feed is replaced only when there are categories, schedule content, or no
                // current feed. An empty result never wipes a populated feed.
                if (JniBridge.ji(categories.isEmpty() ? 1 : 0, 420020526, -1997794497, 1685889228) == 0
                        || JniBridge.ji(hasScheduleContent(schedule) ? 1 : 0, 897219496, -801697333, 282384574) != 0
                        || JniBridge.ji(isFeedEmpty() ? 1 : 0, 1262617926, 1366160941, -273268298) != 0) {
                    categoryList = categories;
                    scheduleList = schedule;
                    GlideImageUtils.preloadCategories(getActivity(), categories);
                    feedAdapter.submitList(buildFeedItems(categories, schedule, true, true));
                    // The last-seen values change only after a submit, so a call that was skipped
                    // or failed is tried again when the same input comes back.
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

    public final void onChipClick(BaseQuickAdapter adapter, BaseQuickAdapter sourceAdapter, View view, int position) {
        BannerEntry item = (BannerEntry) adapter.getItem(position);
        if (JniBridge.jo(getActivity(), 152082503, 1775938098, -1789689688) != null) {
            // An item action takes priority over the fixed-id checks that follow.
            if (JniBridge.jo(item.getAction(), -1651188768, -1021764509, -1424722594) != null) {
                PlaybackLauncher.launch(this, item.getAction());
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
                WatchTogetherJoinActivity.start(getActivity());
                return;
            }
            if (JniBridge.jo(rankList, 683778304, 1777644122, -1263754873) != null) {
                // Any other id is treated as an index into rankList and is bounds-checked on both
                // ends before use.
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
     * Looks up the gradient views only when contentView is missing or detached. This skips
     * repeated findViewById calls while attached and picks up new views after the view is
     * recreated.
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

    public final void onKeywordChanged(String keyword) {
        if (JniBridge.ji(isReadyToShow() ? 1 : 0, -1939835236, 1223065182, 824162847) == 0) {
            return;
        }
        // Rank chips are refreshed only when the tab at currentIndex shows recent-hot, no items
        // are pending, and the keyword fails AdStateManager.matchesSession. applyKeyword runs
        // whenever the fragment is ready.
        if (JniBridge.ji(EmbedUtils.showsRecentHotAt(rankList, currentIndex) ? 1 : 0, -653418380, -386408449, -1000092330) != 0
                && (JniBridge.jo(pendingItems, 1752195106, -1180018456, 608406039) == null
                || JniBridge.ji(pendingItems.isEmpty() ? 1 : 0, 1343003584, 1101042513, -466240948) != 0)
                && JniBridge.ji(AdStateManager.matchesSession(keyword) ? 1 : 0, -1475807321, -1835305083, -821415169) == 0) {
            refreshRankChips();
        }
        applyKeyword(keyword);
    }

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
        // The pull-offset listener is cleared before the refresh listener is set, so only
        // bindRefresh reacts to pulls.
        refreshLayout.setOnPullOffsetChangeListener(null);
        refreshLayout.setOnRefreshListener(this::bindRefresh);
        updateRefreshWaveColor();
    }

    public void refreshData() {
        if (JniBridge.ji(isAdded() ? 1 : 0, -973181961, 229460120, 1036685746) != 0) {
            // rankList is reloaded from Fm_Home on every refresh, so index checks elsewhere use
            // the latest list.
            rankList = Fm_Home.getEpisodes();
            if (JniBridge.ji(presenter.canShowWeb() ? 1 : 0, -1735558979, 1188692420, 734972836) != 0) {
                View container = getView();
                if (JniBridge.jo(container, 508516352, -42412051, 380517680) != null) {
                    presenter.bindViews(container);
                    // In web mode the views are bound every time, but the page reloads only when
                    // autoScrollEnabled is set.
                    if (JniBridge.ji(autoScrollEnabled ? 1 : 0, -406244943, -1127209555, -1367300415) != 0) {
                        presenter.reloadNow();
                    }
                }
            } else if (JniBridge.jo(rootView, 1057612983, -664438452, 318058278) != null) {
                applyPlayerSettings();
                refreshHeaderViews();
                // Chips and the cached session key are refreshed only on the first tab, index 0.
                if (JniBridge.ji(currentIndex, 1063942464, -143301620, 1032236945) == 0) {
                    refreshRankChips();
                    String cached = AdStateManager.getSessionKey();
                    // An empty cached key is skipped, so applySessionKey always receives a
                    // non-empty value.
                    if (JniBridge.ji(TextUtils.isEmpty(cached) ? 1 : 0, 1691623342, -755677336, 1136192027) == 0) {
                        applySessionKey(cached);
                    }
                }
            }
        }
    }

    public final void openSearchFromRank(SearchRankBean.SearchRankItem item) {
        if (JniBridge.jo(getActivity(), -71950488, -17237302, -254322817) != null) {
            String direct = ItemDescriber.describe(item, layoutMode);
            // When SearchHelper cannot open the item directly, the search screen opens with the
            // item's name instead.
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
}
