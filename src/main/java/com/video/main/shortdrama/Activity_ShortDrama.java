/*
 * Shows one short-drama channel at a time, with a tab strip, a ViewPager2 of category pages and an
 * expandable tag grid, all built from keywords parsed out of the channel's key. On each resume,
 * refreshCurrent reloads the channel list from ChannelRegistry and restores the selection from the
 * key saved in preferences. It rebuilds the pager only when that key differs from lastKey. Tab and
 * grid clicks move the pager, and the pager's page callback then marks the checked tab and scrolls
 * the strip. The expanded flag and backCallback's enabled state are switched together, so Back
 * collapses the panel only while it is open.
 */
package com.video.main.shortdrama;

import android.AppSettings;
import android.ChannelConfig;
import android.ChannelRegistry;
import android.KeywordParser;
import android.NonInstantiable;
import android.PrefsHelper;
import android.RecyclerViewHelpers;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.SystemBarsHelper;
import android.ThemeColors2;
import android.ThemeManager;
import android.ToastUtils;
import android.UnsupportedHelper;
import android.HotSearchCache;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.video.R;
import com.video.adapter.LibraryTitleAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.bean.LibraryTitleBean;
import com.video.view.BoldTextView;
import com.video.view.MaterialSingleChoiceDialog;
import com.video.view.RubberBandHorizontalRecyclerView;
import com.video.view.TouchScrollHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * ShortDrama 主页：在多个短剧频道间切换，
 * tagExpand 按钮展开类型网格，点击同步切换 pager 页面。
 * 只有一个频道时隐藏切换按钮。
 */
public class Activity_ShortDrama extends BaseActivity {

    /**
     * Shared serializer that turns the selected ChannelConfig into the string handed to every
     * pager adapter built in loadCategories.
     */
    public static final Gson gson = new Gson();

    public TextView title;
    public ImageView ruleSwitch;
    public ImageView tagExpand;
    public View tagRow;
    public RecyclerView tagRecycler;
    public ViewPager2 categoryPager;
    public View dimView;
    public View expandPanel;
    public LinearLayout expandTagRows;
    public LibraryTitleAdapter tabAdapter;

    /**
     * Replaced on every refreshCurrent; selectedIndex indexes into it and is range-checked before
     * each use.
     */
    public List<ChannelConfig> items = new ArrayList<>();
    public int selectedIndex;
    /**
     * Set in showExpandPanel and cleared in collapsePanel, each time alongside
     * backCallback.setEnabled with the same value.
     */
    public boolean expanded;
    /**
     * Key of the channel whose categories are currently loaded; setting it to null makes the next
     * refreshCurrent rebuild the pager even for the same channel.
     */
    public String lastKey;
    /**
     * Kept so the previous callback can be unregistered before a new one is added, and again in
     * onDestroy.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Created disabled, so Back gets normal handling until showExpandPanel enables this callback.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            collapsePanel();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_shortdrama;
    }

    @Override
    public void initView() {
        // 原生校验返回非 0 时转交处理并返回
        int check = JniBridge.x1(-1411799094);
        if (check != 0) {
            // Results 1, 2 and 3 each have their own handler, and any other nonzero value goes to
            // RuntimeThrower.
            if (check == 1) {
                NonInstantiable.handle();
            } else if (check == 2) {
                StateTwoHandler.handle();
            } else if (check == 3) {
                UnsupportedHelper.handle();
            } else {
                RuntimeThrower.handle();
            }
            return;
        }
        findViewById(R.id.iv_shortdrama_back).setOnClickListener(v -> onBackClick(v));
        title = findViewById(R.id.tv_shortdrama_title);
        ruleSwitch = findViewById(R.id.iv_shortdrama_rule_switch);
        tagExpand = findViewById(R.id.iv_shortdrama_tag_expand);
        tagRow = findViewById(R.id.ll_shortdrama_tag_row);
        tagRecycler = findViewById(R.id.recycler_shortdrama_tags);
        categoryPager = findViewById(R.id.pager_shortdrama_categories);
        dimView = findViewById(R.id.v_shortdrama_dim);
        expandPanel = findViewById(R.id.shortdrama_expand_panel);
        expandTagRows = findViewById(R.id.ll_shortdrama_expand_tag_rows);

        applyTopWash(findViewById(R.id.v_med2_sd_top_wash));
        // Adds a bold width and an underline to the tab row, deriving the checked state from the
        // item and its isCheck flag, which setSelectedTab sets for every row.
        tabAdapter = new LibraryTitleAdapter(R.layout.med2_item_sd_tab) {
            @Override
            public void onBindViewHolder(QuickViewHolder holder, int position, LibraryTitleBean.TypeItem item) {
                super.onBindViewHolder(holder, position, item);
                boolean checked = JniBridge.jo(item, -1491213257, 2073730978, 689883464) != null
                        && JniBridge.ji(item.isCheck() ? 1 : 0, -697858987, 1977154484, 1445383484) != 0;
                BoldTextView.setBoldWidth(holder.getView(R.id.tv_type),
                        JniBridge.ji(checked ? 1 : 0, 607070073, -1678802329, 1247352771) != 0
                                ? ConstEncrypt.c(1835655885, -1486239350) : 0f);
                View line = holder.getView(R.id.v_med2_tab_line);
                line.setVisibility(JniBridge.ji(checked ? 1 : 0, -875661461, 1596981284, 1634190738) == 0
                        ? View.INVISIBLE : View.VISIBLE);
            }
        };
        RecyclerViewHelpers.setupHorizontalList(this, tagRecycler, tabAdapter);
        // The rubber-band binding applies only when the recycler is a
        // RubberBandHorizontalRecyclerView; categoryPager::setUserInputEnabled lets the helper
        // switch pager swiping on and off.
        if (JniBridge.ji(JniBridge.i(tagRecycler, RubberBandHorizontalRecyclerView.class) ? 1 : 0, -1651199541,
                -992921157, -1394853203) != 0) {
            TouchScrollHelper.bindRubberBand(
                    (RubberBandHorizontalRecyclerView) tagRecycler, categoryPager::setUserInputEnabled);
        }

        tabAdapter.setOnItemClickListener((quickAdapter, view, position) -> onTabItemClick(quickAdapter, view, position));

        ruleSwitch.setOnClickListener(v -> onRuleSwitchClick(v));
        findViewById(R.id.iv_shortdrama_search).setOnClickListener(v -> openSearch(v));
        tagExpand.setOnClickListener(v -> onTagExpandClick(v));
        dimView.setOnClickListener(v -> onDimClick(v));

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        applyStatusBarStyle();
    }

    /**
     * Runs the same kind of check as initView, but there is no further work after it, so no early
     * return is needed.
     */
    @Override
    public void initData() {
        int check = JniBridge.x1(-1892355906);
        if (check != 0) {
            if (check == 1) {
                NonInstantiable.handle();
            } else if (check == 2) {
                StateTwoHandler.handle();
            } else if (check == 3) {
                UnsupportedHelper.handle();
            } else {
                RuntimeThrower.handle();
            }
        }
    }

    /**
     * Builds a three-stop top-to-bottom gradient: the theme's primary-light colour (falling back
     * to the activity background), a blend of that colour with the background, and the background
     * itself. Depending on the night-mode result, the primary is first blended toward -1, which as
     * ARGB is opaque white.
     */
    private void applyTopWash(View topWash) {
        if (JniBridge.jo(topWash, 412953161, 1094946569, -1404627043) == null) return;
        int background = ContextCompat.getColor(this, R.color.activity_background);
        int primary = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, background);
        if (JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, 1868990247, 334780859, -1995740095) == 0) {
            primary = ColorUtils.blendARGB(primary, -1, ConstEncrypt.c(1187084398, -1928067458));
        }
        int middle = ColorUtils.blendARGB(primary, background, ConstEncrypt.c(1025630814, -138915709));
        GradientDrawable bg = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[]{primary, middle, background});
        topWash.setBackground(bg);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void openSearch(View v) {
        startActivity(new Intent(this, Activity_ShortDrama_Search.class));
    }

    private void onRuleSwitchClick(View v) {
        showTagDialog();
    }

    /**
     * Toggles the tag grid: it collapses the panel when expanded is set and opens it otherwise.
     */
    private void onTagExpandClick(View v) {
        int check = JniBridge.x2(-828266343);
        if (check != 0) {
            if (check == 1) {
                NonInstantiable.handle();
            } else if (check == 2) {
                StateTwoHandler.handle();
            } else if (check == 3) {
                UnsupportedHelper.handle();
            } else {
                RuntimeThrower.handle();
            }
            return;
        }
        if (JniBridge.ji(expanded ? 1 : 0, -1860497392, -1058526493, -1536522194) != 0) {
            collapsePanel();
            return;
        }
        showExpandPanel();
    }

    /**
     * Called by the channel dialog. The selection is saved before refreshCurrent because
     * refreshCurrent runs restoreSelection, which would otherwise bring back the previously saved
     * channel. Clearing lastKey forces the category reload.
     */
    public final void onTagSelected(int index, String value) {
        if (index < 0 || !JniBridge.jlt(index, items.size(), 1544817347, -87802065, 1397327665)) return;
        selectedIndex = index;
        saveSelection();
        lastKey = null;
        refreshCurrent();
    }

    /**
     * Only moves the pager. The registered page callback then updates the tab checks and the
     * scroll, so the strip is not touched here.
     */
    private void onTabItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
        if (!JniBridge.jeq(position, categoryPager.getCurrentItem(), 232877627, 625669725, -583914821)) {
            categoryPager.setCurrentItem(position, true);
        }
    }

    private void onDimClick(View v) {
        collapsePanel();
    }

    /**
     * Every tab item gets the result of comparing its position with index as its check flag. The
     * whole adapter is then notified so each row rebinds. The grid is rebuilt while open so it
     * shows the same selection.
     */
    public final void setSelectedTab(int index) {
        int check = JniBridge.x(-107590462);
        if (check != 0) {
            if (check == 1) {
                NonInstantiable.handle();
            } else if (check == 2) {
                StateTwoHandler.handle();
            } else if (check == 3) {
                UnsupportedHelper.handle();
            } else {
                RuntimeThrower.handle();
            }
            return;
        }
        int i = 0;
        while (!JniBridge.jge(i, tabAdapter.getItemCount(), 141864914, -1027533497, 1059850312)) {
            tabAdapter.getItems().get(i)
                    .setCheck(JniBridge.jeq(i, index, -636477614, 521615607, 815699320));
            i++;
        }
        tabAdapter.notifyDataSetChanged();
        if (JniBridge.ji(expanded ? 1 : 0, 905024825, 1089509012, -2137476752) != 0) rebuildExpandTags();
    }

    /**
     * Returns early depending on how size compares with 2. The titles array is built in the same
     * order as items, so the index the dialog reports maps straight back into items in
     * onTagSelected.
     */
    public final void showTagDialog() {
        int size = items.size();
        if (!JniBridge.jge(size, 2, 1407348450, -1607641297, 106334992)) return;

        String[] values = new String[size];
        int i = 0;
        while (!JniBridge.jge(i, size, -1399950566, 1963879491, 739880324)) {
            values[i] = KeywordParser.titleOf(items.get(i));
            i++;
        }

        MaterialSingleChoiceDialog.create()
                .setDialogTitle(StringEncrypt.r(new int[]{27548, 63346}, -1689402398))
                .setItems(values)
                .setSelectedIndex(selectedIndex)
                .setOnSelectListener((index, value) -> onTagSelected(index, value))
                .showDialog(getSupportFragmentManager());
    }

    /**
     * Skips opening when already expanded, when the tab count fails the threshold comparison, or
     * depending on tagExpand's visibility value.
     */
    public final void showExpandPanel() {
        if (JniBridge.ji(expanded ? 1 : 0, 1646453643, -1914327565, 442432677) != 0
                || JniBridge.jle(tabAdapter.getItemCount(), ConstEncrypt.a(971859608, -864758705), 1638409765,
                -1930989407, 416736345)) return;
        if (JniBridge.ji(tagExpand.getVisibility(), -665422702, -1964504021, -1490564508) != 0) return;
        rebuildExpandTags();
        expanded = true;
        backCallback.setEnabled(true);
        // Alpha is set to 0 before the view is made visible, so the fade starts from transparent
        // instead of showing one opaque frame.
        dimView.setAlpha(0f);
        dimView.setVisibility(View.VISIBLE);
        dimView.animate().alpha(1f).setDuration(ConstEncrypt.b(-2349030764694699087L, -5117910844617707100L))
                .start();
        expandPanel.setAlpha(0f);
        expandPanel.setVisibility(View.VISIBLE);
        expandPanel.animate()
                .alpha(1f)
                .setDuration(ConstEncrypt.b(5653905927839100000L, 3020123939034275445L))
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * expanded is cleared at once, so a repeat call during the fade returns early. The views are
     * hidden only in the end actions, after the fade completes. onResume and loadCategories also
     * call this.
     */
    public final void collapsePanel() {
        if (JniBridge.ji(expanded ? 1 : 0, 1289898557, -1444538305, 278782175) == 0) return;
        expanded = false;
        backCallback.setEnabled(false);
        dimView.animate().alpha(0f).setDuration(ConstEncrypt.b(-1461641662900093803L, -8347383004972970274L))
                .withEndAction(this::hideDim).start();
        expandPanel.animate().alpha(0f).setDuration(ConstEncrypt.b(238865200594950947L, 7264175797621205352L))
                .withEndAction(this::hideExpandPanel).start();
    }

    /**
     * End action of the dim fade-out; the visibility value comes from ConstEncrypt.
     */
    public final void hideDim() {
        dimView.setVisibility(ConstEncrypt.a(-424300259, 321651656));
    }

    /**
     * End action of the panel fade-out, run after the alpha animation finishes.
     */
    public final void hideExpandPanel() {
        expandPanel.setVisibility(ConstEncrypt.a(-545458425, 719668690));
    }

    /**
     * With no tabs the grid rows are cleared. Otherwise TagGridLayout lays out the adapter's own
     * items with dp_10 and dp_5 spacing, and each tag click is forwarded to onExpandTagClick.
     */
    public final void rebuildExpandTags() {
        if (JniBridge.ji(tabAdapter.getItemCount(), -1233879482, -2111483857, -1043817292) == 0) {
            expandTagRows.removeAllViews();
            return;
        }
        TagGridLayout.populateTagGrid(expandTagRows, getLayoutInflater(), tabAdapter.getItems(),
                ConstEncrypt.a(-1516323159, 1342639218),
                getResources().getDimensionPixelSize(R.dimen.dp_10),
                getResources().getDimensionPixelSize(R.dimen.dp_5),
                position -> onExpandTagClick(position));
    }

    /**
     * A different page goes through the pager, whose callback scrolls the strip. The current page
     * produces no page-change event, so the strip is scrolled directly. The panel collapses in
     * both cases.
     */
    public final void onExpandTagClick(int position) {
        if (!JniBridge.jeq(position, categoryPager.getCurrentItem(), -413205124, 1143198642, 1457822739)) {
            categoryPager.setCurrentItem(position, true);
        } else {
            scrollTagTo(position);
        }
        collapsePanel();
    }

    /**
     * Scrolls the strip so the chosen tab keeps a neighbour in view. One branch targets the tab
     * before it, clamped at 0 (position 0 gives target 0). The other targets the tab after it,
     * clamped to the last index (position 9 of 10 items gives target 9).
     */
    public final void scrollTagTo(int position) {
        int check = JniBridge.x(-1765047733);
        if (check != 0) {
            if (check == 1) {
                NonInstantiable.handle();
            } else if (check == 2) {
                StateTwoHandler.handle();
            } else if (check == 3) {
                UnsupportedHelper.handle();
            } else {
                RuntimeThrower.handle();
            }
            return;
        }
        RecyclerView.LayoutManager layoutManager = tagRecycler.getLayoutManager();
        if (JniBridge.ji(JniBridge.i(layoutManager, LinearLayoutManager.class) ? 1 : 0, -895250955, 1386357814,
                1838684958) == 0) return;
        
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int itemCount = tabAdapter.getItemCount();
        // Without this guard, an empty list would make itemCount - 1 equal -1 and give a negative
        // scroll target.
        if (itemCount <= 0) return;

        int firstVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        
        if (!JniBridge.jgt(position, firstVisible, 1991021473, 108453359, -2059141997)) {
            int target = Math.max(0, position - 1);
            tagRecycler.smoothScrollToPosition(target);
        } else if (!JniBridge.jlt(position, lastVisible, -54311777, -1037422101, -881801303)) {
            int target = Math.min(position + 1, itemCount - 1);
            tagRecycler.smoothScrollToPosition(target);
        }
    }

    /**
     * Called from both initView and onResume, so the status bar style is reapplied after returning
     * from another screen. The light-icons flag comes from the night-mode result.
     */
    public final void applyStatusBarStyle() {
        int check = JniBridge.x(-1332183300);
        if (check != 0) {
            if (check == 1) {
                NonInstantiable.handle();
            } else if (check == 2) {
                StateTwoHandler.handle();
            } else if (check == 3) {
                UnsupportedHelper.handle();
            } else {
                RuntimeThrower.handle();
            }
            return;
        }
        SystemBarsHelper.forActivity(this)
                .resetStatusBarColor()
                .setLightStatusBars(JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, 1916295091,
                        1264261258, -855966236) == 0)
                .apply();
    }

    /**
     * Order matters: refreshCurrent can call finish when the channel list is empty, and the
     * isFinishing check after it then skips the hot-search fetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        applyStatusBarStyle();
        collapsePanel();
        refreshCurrent();
        if (JniBridge.ji(isFinishing() ? 1 : 0, -725542256, 790085394, 240064351) == 0) {
            HotSearchCache.fetchResults(this);
        }
    }

    /**
     * Persists the current channel's key whenever the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveSelection();
    }

    /**
     * The page callback is unregistered and cleared before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (JniBridge.jo(pageChangeCallback, 180732652, -1030422206, 1036611955) != null) {
            categoryPager.unregisterOnPageChangeCallback(pageChangeCallback);
            pageChangeCallback = null;
        }
        super.onDestroy();
    }

    /**
     * Reloads the channels each time it runs. An empty list shows a toast and finishes the
     * activity. The title and the rule-switch visibility are updated on every call, but
     * loadCategories runs only when the selected channel's key differs from lastKey.
     */
    public final void refreshCurrent() {
        int check = JniBridge.x2(-872117895);
        if (check != 0) {
            if (check == 1) {
                NonInstantiable.handle();
            } else if (check == 2) {
                StateTwoHandler.handle();
            } else if (check == 3) {
                UnsupportedHelper.handle();
            } else {
                RuntimeThrower.handle();
            }
            return;
        }
        items = ChannelRegistry.getChannels();
        if (JniBridge.ji(items.isEmpty() ? 1 : 0, 1954643056, 904796082, -1258890977) != 0) {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{31475, 49397, 6607, 27458}, -1689402398));
            finish();
            return;
        }

        // restoreSelection changes selectedIndex only on a match; otherwise the previous index is
        // kept. The range check then resets it to 0 if the list shrank. For example, a previous
        // index of 4 with 3 channels and no matching key gives 0.
        restoreSelection();
        if (selectedIndex < 0 || !JniBridge.jlt(selectedIndex, items.size(), -1054932976, -1599210253,
                -1809101250)) {
            selectedIndex = 0;
        }

        ChannelConfig item = items.get(selectedIndex);
        title.setText(KeywordParser.titleOf(item));
        // The rule-switch button's visibility depends on how the channel count compares with 1,
        // matching the dialog's own size guard.
        ruleSwitch.setVisibility(JniBridge.jle(items.size(), 1, 677355586, 197462150, -704439783)
                ? ConstEncrypt.a(-861212342, 959660959) : View.VISIBLE);

        String key = KeywordParser.keyOf(item);
        if (JniBridge.ji(Objects.equals(key, lastKey) ? 1 : 0, 541032844, -1311204078, 1686023747) != 0) return;
        lastKey = key;
        loadCategories(item);
    }

    /**
     * An empty channel key returns early, leaving the existing tabs and pager unchanged.
     */
    public final void loadCategories(ChannelConfig item) {
        if (JniBridge.ji(TextUtils.isEmpty(item.getKey()) ? 1 : 0, -1407023165, 1406882821, 174088475) != 0) return;

        List<String> keys = KeywordParser.parseKeywords(item.getKey());
        boolean hasContent = JniBridge.ji(keys.isEmpty() ? 1 : 0, 1288500912, 535420229, -1497589464) == 0;

        if (JniBridge.jo(tagRow, -1067966135, -539230799, -367366619) != null) {
            tagRow.setVisibility(JniBridge.ji(hasContent ? 1 : 0, -229520739, -1474748305, -1345234897) != 0
                    ? View.VISIBLE : ConstEncrypt.a(-851709378, 950157547));
        }
        tagRecycler.setVisibility(JniBridge.ji(hasContent ? 1 : 0, -213607602, -2051777806, -2090241183) != 0
                ? View.VISIBLE : ConstEncrypt.a(-169653139, 8060600));
        tagExpand.setVisibility(JniBridge.ji(hasContent ? 1 : 0, 989396457, -1491204548, 1753172232) != 0
                && !JniBridge.jle(keys.size(), ConstEncrypt.a(745017170, -638468731), 1404890572, -1124598327,
                450011864) ? View.VISIBLE : ConstEncrypt.a(419254306, -312155401));
        // The open grid belongs to the old tags, so it is collapsed before the adapter receives
        // the new list.
        collapsePanel();

        tabAdapter.submitList(KeywordParser.toList(keys));
        tabAdapter.notifyDataSetChanged();

        // The old callback must go before the new one is registered; otherwise both would react to
        // page changes on the new adapter.
        if (JniBridge.jo(pageChangeCallback, -406149967, -307052199, -1976523) != null) {
            categoryPager.unregisterOnPageChangeCallback(pageChangeCallback);
            pageChangeCallback = null;
        }

        // When no keywords were parsed, the pager still gets a single-entry list, so one page is
        // shown with hasContent passed as false.
        List<String> pagerKeys = JniBridge.ji(hasContent ? 1 : 0, 1043272249, 204439957, -946265743) == 0
                ? Collections.singletonList(StringEncrypt.r(new int[0], -1689402398)) : keys;
        categoryPager.setAdapter(
                new ShortDramaPagerAdapter(this, gson.toJson(item), pagerKeys, hasContent));
        // Keeps one neighbouring page on each side alive beyond the visible one.
        categoryPager.setOffscreenPageLimit(1);
        categoryPager.setCurrentItem(0, false);
        // Registered only after the reset to page 0, so that jump does not reach this callback.
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                int check = JniBridge.x(-1467098504);
                if (check != 0) {
                    if (check == 1) {
                        NonInstantiable.handle();
                    } else if (check == 2) {
                        StateTwoHandler.handle();
                    } else if (check == 3) {
                        UnsupportedHelper.handle();
                    } else {
                        RuntimeThrower.handle();
                    }
                    return;
                }
                setSelectedTab(position);
                scrollTagTo(position);
            }
        };
        categoryPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Linear search for the saved key that stops at the first match, so duplicate keys resolve to
     * the earliest channel. A missing or empty saved value leaves selectedIndex unchanged.
     */
    public final void restoreSelection() {
        String saved = PrefsHelper.getPrefs(getApplicationContext(), AppSettings.spName)
                .getString(StringEncrypt.r(new int[]{7170, 42365, 28237, 14679, 63538, 43060, 22190, 7796, 54349, 45829, 30196, 16280, 35319, 52061, 6618, 18127, 35988, 50312, 17079, 34453, 53082, 6289, 23403, 36216, 14332, 64584, 45891}, -1689402398), null);
        if (JniBridge.ji(TextUtils.isEmpty(saved) ? 1 : 0, 1427256014, -1509323954, 109185885) != 0) return;

        int i = 0;
        while (!JniBridge.jge(i, items.size(), -832618446, -1899419683, -1257253582)) {
            if (JniBridge.ji(saved.equals(KeywordParser.keyOf(items.get(i))) ? 1 : 0, 201903170, 1648312111,
                    -1683078736) != 0) {
                selectedIndex = i;
                return;
            }
            i++;
        }
    }

    /**
     * Stores the channel's key rather than its index, so the selection still finds the right
     * channel if the registry reorders the list. Out-of-range indexes are not written.
     */
    public final void saveSelection() {
        if (selectedIndex < 0 || !JniBridge.jlt(selectedIndex, items.size(), 346115847, -1881939409, 1860902901)) {
            return;
        }

        PrefsHelper.editPrefs(getApplicationContext(), AppSettings.spName)
                .putString(StringEncrypt.r(new int[]{7170, 42365, 28237, 14679, 63538, 43060, 22190, 7796, 54349, 45829, 30196, 16280, 35319, 52061, 6618, 18127, 35988, 50312, 17079, 34453, 53082, 6289, 23403, 36216, 14332, 64584, 45891}, -1689402398), KeywordParser.keyOf(items.get(selectedIndex)))
                .apply();
    }
}
