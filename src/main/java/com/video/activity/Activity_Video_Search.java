/*
 * Runs a search screen with two paths. Typed text triggers debounced suggestion requests, and a
 * submitted query runs a full search whose results arrive one platform batch at a time and fill a
 * platform column and a details list. Each suggestion request carries the current searchSerial
 * through SearchCallback, and the reply is dropped if the serial or the input has changed
 * meanwhile. Full searches start from performSearch or submitSearch, which reset the shared lists
 * and map; each batch then goes through handleSearchResponse, openFirstResult and openSearchPage
 * to handleSearchResult on the UI thread. Search rules load through SearchHelper first, and a
 * lasting load failure sets hasError, which later searches check before showing a permission
 * dialog.
 */
package com.video.activity;

import android.AdPlacements;
import android.AppUtils;
import android.AsyncTaskRunner;
import android.EmptyStateHelper;
import android.HotSearchCache;
import android.Logger2;
import android.DeviceInfo;
import android.ApiClient;
import android.NetworkChecker;
import android.NonInstantiable;
import android.PlatformGroup;
import android.RecyclerViewHelpers;
import android.RetryPrompt;
import android.RuntimeThrower;
import android.SearchHintController;
import android.StateTwoHandler;
import android.SuggestItem;
import android.SystemBarsHelper;
import android.ThemeColors2;
import android.ThemeManager;
import android.ToastUtils;
import android.UnsupportedHelper;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.video.R;
import com.video.ad.AdViewHelper;
import com.video.ad.BannerAdLoader;
import com.video.ad.BannerScheduler;
import com.video.ad.CustomAdConfig;
import com.video.ad.PageBannerScheduleConfig;
import com.video.adapter.PlatformAdapter;
import com.video.adapter.PlatformRightDetailsAdapter;
import com.video.adapter.SearchSuggestAdapter;
import com.video.adapter.TelevisionSearchesAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.base.SearchContentBean;
import com.video.helper.SearchHelper;
import com.video.utils.PermissionUtils;
import com.video.view.MaterialConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All screen state lives in public fields shared by the view listeners, SearchHelper callbacks and
 * SearchCallback. The callbacks parse where they are called, then hand view work to the UI thread
 * with runOnUiThread or AsyncTaskRunner.postToMain.
 */
public class Activity_Video_Search extends BaseActivity {
    /**
     * Details list for the selected platform, fed from platformResultsMap through detailsAdapter.
     */
    public RecyclerView detailsRecycler;
    /**
     * Platform column with one PlatformGroup per usable result batch; adjustResultPadding and
     * handleSearchResult set its visibility from compactMode.
     */
    public RecyclerView resultRecycler;
    public RecyclerView suggestRecycler;
    public RecyclerView searchesRecycler;
    public LinearLayout contentLayout;
    public LinearLayout historyLayout;
    public LinearLayout discoveryOverlay;
    public LinearLayout searchesContainer;
    public EditText searchInput;
    public ChipGroup historyChips;
    public PlatformAdapter platformAdapter;
    public PlatformRightDetailsAdapter detailsAdapter;
    public SearchSuggestAdapter suggestAdapter;
    public TelevisionSearchesAdapter televisionAdapter;
    public View noDataView;
    public View bannerContainer;
    /**
     * Platform groups added in the current search. resetSearchResults creates it empty before each
     * search. While it is empty, the next usable batch is marked selected and replaces the adapter
     * list instead of being appended.
     */
    public List<PlatformGroup> resultList;
    /**
     * Every item from every batch of the current search, in arrival order; handleSearchResult
     * scans it to build the per-platform lists.
     */
    public List<SearchContentBean.DataBean> allResults;
    /**
     * Per-platform item lists keyed by platform name. An entry is stored only when non-empty and
     * is not rebuilt once present. Whether the map is empty decides if showSearchFinished reveals
     * the no-data view.
     */
    public Map<String, List<SearchContentBean.DataBean>> platformResultsMap;
    /**
     * Read once in initView and passed as the third argument of every SearchHelper.search call.
     */
    public String regionCode;
    /**
     * Adapter position of the selected platform. It is reset to 0 for each search and changes only
     * when platformAdapter.selectItem accepts a tap.
     */
    public int selectedPlatform = 0;
    /**
     * Cleared by a search-button tap and set again by enableSearch after a delay, so repeated taps
     * in that window start no extra search.
     */
    public boolean searchEnabled = true;
    /**
     * True until the first batch of a search is handled; only that batch fills the details list by
     * itself.
     */
    public boolean firstLoad = true;
    /**
     * Set when rule loading has failed for good. While it is set, performSearch and submitSearch
     * show the permission dialog instead of searching.
     */
    public boolean hasError = false;
    /**
     * Read from an intent extra. It picks the SearchHelper rule scope and the hint controller
     * variant, and it turns off the hot-search load in initData.
     */
    public boolean shortDramaMode;
    /**
     * Lets the first rule-load failure in initData offer one retry; a successful load clears it
     * again.
     */
    public boolean retriedRuleLoad = false;
    /**
     * Set when Activity_Regular is started after a permission grant. The next onResume clears it
     * and reloads rules through onLoginReturned.
     */
    public boolean openedRegularPage = false;
    public FrameLayout adContainer;
    public AlertDialog dialog;
    /**
     * Size of the loaded rule list, or 0 for a null list; compactMode comes from a jeq check of
     * this count against 1.
     */
    public int resultCount = 0;
    /**
     * When set, adjustResultPadding hides the platform column and pads the details parent on the
     * left.
     */
    public boolean compactMode = false;
    public SearchHelper searchHelper;
    public SearchHintController searchTipsHelper;
    public BannerScheduler bannerAdController;
    public BannerAdLoader adBanner;
    /**
     * Read from an intent extra. When set, a toast is posted on open, and opening a result also
     * finishes this screen.
     */
    public boolean finishOnSelect;
    /**
     * Set when a full search starts and cleared by the clear button. Only while it is set does a
     * result batch hide the discovery overlay and show the content.
     */
    public boolean searchStarted;
    /**
     * Host handed to the banner scheduler. It reports the screen active only when the ji results
     * for isFinishing and isDestroyed are both zero, and it ignores shown updates.
     */
    public final BannerScheduler.BannerHost adListener = new BannerScheduler.BannerHost() {
        @Override
        public boolean isActive() {
            // Both lifecycle flags are passed as 1 or 0, so the host counts as active only while
            // neither check is non-zero.
            return JniBridge.ji(Activity_Video_Search.this.isFinishing() ? 1 : 0, 686405384, 1177257178, -1688502001) == 0
                    && JniBridge.ji(Activity_Video_Search.this.isDestroyed() ? 1 : 0, 1580975714, -878197317, 1610985732) == 0;
        }

        @Override
        public void setShown(boolean shown) {
        }
    };
    /**
     * Tags each suggestion request. A new request, a clear, the tips state or the offline state
     * increments it, and emptying the input reassigns it. A reply carrying an older value fails
     * the check in runSearchInBackground or showSuggestions.
     */
    public int searchSerial = 0;
    /**
     * Uptime of the last suggestion request. onSearchText_Changed shortens its debounce delay by
     * the time since then, and the resets store a ConstEncrypt.b value here.
     */
    public long lastInputTime = ConstEncrypt.b(8043732580724335565L, -593916525150654737L);
    /**
     * Main-looper handler that owns the posted searchRunnable, so removeCallbacks on it cancels a
     * debounced request that has not run yet.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_search_layout;
    }

    @Override
    public void initView() {
        // The system bars are styled before any view is bound; onResume styles them again.
        applyStatusBarStyle();
        regionCode = DeviceInfo.getUserAgent(getApplicationContext());
        shortDramaMode = getIntent().getBooleanExtra(StringEncrypt.r(new int[]{14979, 33788, 18636, 8150, 57011, 36533, 28719, 14581, 62156, 38276, 21365, 6425, 44917, 60883, 16196, 24643, 43541, 57865, 25660, 40960, 59867, 15888, 32231}, -1825077411), false);
        finishOnSelect = getIntent().getBooleanExtra(StringEncrypt.r(new int[]{14995, 33766, 18630, 8133, 57011, 36495, 28692, 14576, 62169, 38326, 21350, 6441, 44917, 60880, 16247, 24661, 43556, 57893, 25641, 40968, 59850, 15896}, -1825077411), false);
        if (JniBridge.ji(finishOnSelect ? 1 : 0, -1749066752, 329841161, 1905136852) != 0) {
            // Posted to the main looper rather than shown inline, so the toast runs after initView
            // has returned.
            new Handler(Looper.getMainLooper()).post(this::showToastMessage);
        }
        applyTopWashBackground(findViewById(R.id.v_search2_top_wash));
        findViewById(R.id.iv_search2_back).setOnClickListener(v -> onBackClicked(v));
        searchInput = findViewById(R.id.et_search);
        ((LinearLayout) findViewById(R.id.tv_search)).setOnClickListener(v -> onClick(v));
        ImageView clearBtn = findViewById(R.id.iv_clear_search);
        clearBtn.setOnClickListener(v -> onClick(v));
        resultRecycler = findViewById(R.id.recycler_view);
        detailsRecycler = findViewById(R.id.recycler_details);
        searchesRecycler = findViewById(R.id.recycler_searches);
        contentLayout = findViewById(R.id.ll_content);
        discoveryOverlay = findViewById(R.id.ll_search_discovery_overlay);
        // Starting state of the clear button; onTextChanged and onEditorAction update it
        // afterwards.
        clearBtn.setVisibility(ConstEncrypt.a(1045902593, -875657260));
        adContainer = findViewById(R.id.adview_container);
        bannerContainer = findViewById(R.id.landscape_banner_container);
        adBanner = new BannerAdLoader();
        bannerAdController = new BannerScheduler(PageBannerScheduleConfig.Slot.SEARCH);
        // Pads the banner container's bottom by the navigation-bar inset and keeps its other
        // padding. The insets are returned unconsumed, so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(bannerContainer, (v, insets) -> {
            Insets navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), navBars.bottom);
            return insets;
        });
        // Must run before SearchHintController.create near the end, which receives
        // searchesContainer and televisionAdapter as assigned here.
        setupTelevisionSearches();
        suggestRecycler = findViewById(R.id.rv_search_suggest);
        suggestAdapter = new SearchSuggestAdapter(R.layout.item_search_suggest_layout);
        suggestRecycler.setAdapter(suggestAdapter);
        RecyclerViewHelpers.setupVerticalList(this, suggestRecycler, suggestAdapter);
        // With no item animator, a resubmitted suggestion list redraws without change animations.
        suggestRecycler.setItemAnimator(null);
        suggestRecycler.setHasFixedSize(true);
        suggestRecycler.setItemViewCacheSize(ConstEncrypt.a(-245419607, 80118624));
        applyInsetsToViews(suggestRecycler);
        suggestAdapter.setOnItemClickListener((adapter, view, position) -> onSuggestionClicked(adapter, view, position));
        noDataView = findViewById(R.id.ll_no_data);
        EmptyStateHelper.bind(noDataView, R.drawable.deer_face_detective, StringEncrypt.r(new int[]{22097, 58525, 10973, 19860, 43071, 57241, 8654, 25406}, -1825077411), StringEncrypt.r(new int[]{22930, 52670, 6608, 35466, 21770, 1343, 64414}, -1825077411), null, null);
        platformAdapter = new PlatformAdapter(R.layout.item_video_search_layout);
        resultRecycler.setAdapter(platformAdapter);
        RecyclerViewHelpers.setupVerticalList(this, resultRecycler, platformAdapter);
        setupPlatformListener();
        detailsAdapter = new PlatformRightDetailsAdapter(R.layout.item_video_details_layout);
        detailsRecycler.setAdapter(detailsAdapter);
        RecyclerViewHelpers.setupVerticalList(this, detailsRecycler, detailsAdapter);
        setupDetailListener();
        // Every edit updates the clear button, then reschedules the suggestion request through
        // onSearchText_Changed.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text gives the clear button a ConstEncrypt.a visibility; any text makes it
                // visible.
                clearBtn.setVisibility(JniBridge.ji(TextUtils.isEmpty(s) ? 1 : 0, 611734424, 147456075, -651828978) != 0 ? ConstEncrypt.a(158861124, -52316783) : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                onSearchText_Changed();
            }
        });
        // The clear button is passed along so the editor action can set its visibility after
        // trimming the text.
        searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(clearBtn, v, actionId, event));
        historyChips = findViewById(R.id.chip_group_history);
        historyLayout = findViewById(R.id.ll_history);
        ((ImageView) findViewById(R.id.iv_del)).setOnClickListener(v -> onClick(v));
        // SHORT_DRAMA scope in short-drama mode, MAIN_APP otherwise; the same flag also picks the
        // hint controller variant below.
        searchHelper = new SearchHelper(this, false, JniBridge.ji(shortDramaMode ? 1 : 0, 1202605807, -133327540, 1245342078) != 0 ? SearchHelper.SearchRuleScope.SHORT_DRAMA : SearchHelper.SearchRuleScope.MAIN_APP);
        searchTipsHelper = SearchHintController.create(shortDramaMode, this, searchesContainer, televisionAdapter, searchInput);
        applyInsetsToViews(detailsRecycler, findViewById(R.id.nsv_search2_discovery));
    }

    @Override
    public void initData() {
        // A JniBridge.x1 result other than 0 calls one of the trigger helpers and returns before
        // any loading starts. The other such switches in this file gate their methods the same
        // way, with x or x2 in place of x1.
        switch (JniBridge.x1(646650177)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        try {
            // One-slot holder so retryLoad can pass this same listener back to loadRules, and a
            // failed retry then meets the retriedRuleLoad check again.
            SearchHelper.RuleLoadListener[] holder = new SearchHelper.RuleLoadListener[1];
            SearchHelper.RuleLoadListener listener = holder[0] = new SearchHelper.RuleLoadListener() {
                @Override
                public void onFailure(String s) {
                    // The first failure offers one retry; a second failure asks the user to act.
                    if (JniBridge.ji(retriedRuleLoad ? 1 : 0, -1833894170, -1503033334, -1052720079) == 0) {
                        retriedRuleLoad = true;
                        // Both dialog buttons run this retry, so a second load attempt happens
                        // whichever button the user picks.
                        final Runnable retry = () -> retryOnUiThread(holder);
                        RetryPrompt.show(Activity_Video_Search.this, new RetryPrompt.Callback() {
                            @Override
                            public void onConfirm() {
                                switch (JniBridge.x1(973279004)) {
                                    case 0: break;
                                    case 1: RuntimeThrower.trigger(); return;
                                    case 2: StateTwoHandler.trigger(); return;
                                    case 3: UnsupportedHelper.trigger(); return;
                                    default: NonInstantiable.trigger(); return;
                                }
                                retry.run();
                            }

                            @Override
                            public void onCancel() {
                                retry.run();
                            }
                        });
                        // Returns before hasError is set, so searches are not blocked while the
                        // retry is pending.
                        return;
                    }
                    // Second failure in a row: searches stay blocked until a later load succeeds,
                    // and the permission dialog opens now.
                    hasError = true;
                    showConfirmDialog();
                }

                @Override
                public void onLoaded(List list) {
                    switch (JniBridge.x(1645334668)) {
                        case 0: break;
                        case 1: RuntimeThrower.trigger(); return;
                        case 2: StateTwoHandler.trigger(); return;
                        case 3: UnsupportedHelper.trigger(); return;
                        default: NonInstantiable.trigger(); return;
                    }
                    retriedRuleLoad = false;
                    hasError = false;
                    // A null list counts as zero rules; compactMode is then derived from that
                    // count.
                    resultCount = JniBridge.jo(list, -1491813017, -1051821848, -1815906478) != null ? list.size() : 0;
                    compactMode = JniBridge.jeq(resultCount, 1, 1140905657, 705610233, -1684560483);
                    // Tests whether the intent carries a query extra. With one, hot searches and
                    // history are hidden and that query runs at once; without one, the discovery
                    // overlay, history chips and tips are shown.
                    int noIntentQuery = JniBridge.ji(TextUtils.isEmpty(getIntent().getStringExtra(StringEncrypt.r(new int[]{2637, 45862, 30749, 12050}, -1335417021))) ? 1 : 0, -74163167, 248359204, 12601304);
                    if (noIntentQuery == 0) {
                        searchesContainer.setVisibility(ConstEncrypt.a(-1123768383, 1218254100));
                        historyLayout.setVisibility(ConstEncrypt.a(1193815229, -1296982424));
                        applyIntentQuery();
                        return;
                    }
                    showDiscoveryOverlay();
                    renderHistoryTags();
                    refreshTips();
                }

                public final void retryOnUiThread(SearchHelper.RuleLoadListener[] listeners) {
                    // Posts the reload to the UI thread; holder[0] is the listener that just
                    // failed, so its next failure ends in the error dialog.
                    runOnUiThread(() -> retryLoad(listeners));
                }

                public final void retryLoad(SearchHelper.RuleLoadListener[] listeners) {
                    searchHelper.loadRules(listeners[0]);
                }
            };
            // Rules are requested before start runs, and hot searches are requested only outside
            // short-drama mode.
            searchHelper.loadRules(listener);
            if (JniBridge.ji(shortDramaMode ? 1 : 0, 1651544717, 696006844, -1097525012) == 0) {
                searchHelper.loadHotSearches(list -> submitTelevisionSearches(list));
            }
            searchHelper.start();
        } catch (Exception ignored) {
            Logger2.log(StringEncrypt.r(new int[]{15025, 33783, 18647, 8141, 57009, 36483, 28735, 14590, 62194, 38335, 21373, 6434, 44927, 60882, 16247, 24681, 43567, 57883, 25643, 40962, 59841, 15955, 12178, 62061, 16896, 49116, 63189, 11754, 48376}, -1825077411));
        }
    }

    /** Runs the debounced suggestion request for the current text. */
    private void performDelayedSearch() {
        switch (JniBridge.x1(-1874804615)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        // No request is made while a tips helper exists; in that case onSearchText_Changed also
        // returns early through showTipsState, so this guard seldom runs.
        if (JniBridge.jo(searchTipsHelper, -830596880, 1808935808, 1345683885) != null) {
            return;
        }
        // No request is made when the network checker reports disabled or the trimmed input is
        // empty.
        if (JniBridge.ji(NetworkChecker.isEnabled() ? 1 : 0, 2145568299, 529976797, -1779582677) == 0) {
            return;
        }
        String query = getInputText();
        if (JniBridge.ji(TextUtils.isEmpty(query) ? 1 : 0, 739760976, -1281343822, 1781421887) != 0) {
            return;
        }
        // A non-zero ji result for the overlay's visibility shows it again, which also cancels any
        // running full search and hides content and no-data views.
        if (JniBridge.ji(discoveryOverlay.getVisibility(), 299321412, 789321444, -884806531) != 0) {
            showDiscoveryOverlay();
        }
        // The timestamp and the new serial are taken together. The serial travels inside
        // SearchCallback, so any later request or reset makes this reply stale.
        lastInputTime = SystemClock.uptimeMillis();
        int serial = ++searchSerial;
        new ApiClient().uploadTokenIfValid(query, new SearchCallback(this, query, serial));
    }

    /** Parses a suggestion response off the main thread. */
    public final void processSuggestResponse(String raw, int serial, String keyword) {
        // Runs on a background thread started by runSearchInBackground; raw is null when
        // SearchCallback.fail fired.
        List<SuggestItem> items = SuggestItem.parseList(raw);
        // Only when nothing parsed from a non-null, non-empty body is the body read as JSON, to
        // log a non-zero code with its message. JSON errors are ignored, and the empty list still
        // goes on to showSuggestions.
        if (JniBridge.ji(items.isEmpty() ? 1 : 0, 754109156, 1600654106, -2046594269) != 0
                && JniBridge.jo(raw, -807663097, 1431084020, 1862869806) != null
                && JniBridge.ji(raw.isEmpty() ? 1 : 0, -1468395019, -875206502, -1774793806) == 0) {
            try {
                JSONObject root = new JSONObject(raw);
                int code = root.optInt(StringEncrypt.r(new int[]{14995, 33787, 18631, 8129}, -1825077411), 0);
                if (JniBridge.ji(code, 963538547, 2069300467, -1214195619) != 0) {
                    Logger2.log(StringEncrypt.r(new int[]{24300, 65206, 51447, 32599, 48482, 56585, 28779, 14564, 62146, 38285, 21361, 6523}, -1825077411) + code + StringEncrypt.r(new int[]{15056, 33785, 18640, 8131, 57082}, -1825077411)
                            + root.optString(StringEncrypt.r(new int[]{15005, 33767, 18628}, -1825077411)));
                }
            } catch (JSONException ignored) {
            }
        }
        // The serial and keyword travel with the list, so showSuggestions can drop a result that
        // went stale during parsing.
        AsyncTaskRunner.postToMain(() -> showSuggestions(serial, keyword, items));
    }

    /** Shows suggestions if no newer request has started meanwhile. */
    public final void showSuggestions(int serial, String keyword, List<SuggestItem> items) {
        // Checked again on the main thread, because during the background hop the screen may have
        // started finishing, a newer request may have changed searchSerial, or the box may have
        // been emptied.
        if (JniBridge.ji(isFinishing() ? 1 : 0, 1209196777, -474956516, 1580986152) != 0
                || !JniBridge.jeq(serial, searchSerial, 734108438, 663005930, -102989023)
                || JniBridge.ji(TextUtils.isEmpty(getInputText()) ? 1 : 0, 1855042119, -1234584975, 761379563) != 0) {
            return;
        }
        // The keyword is set before the list is submitted, so new rows are bound with it.
        suggestAdapter.setKeyword(keyword);
        suggestAdapter.submitList(items);
        suggestRecycler.scrollToPosition(0);
        // An empty result hides the suggestion list and brings back hot searches and history in
        // its place.
        if (JniBridge.ji(items.isEmpty() ? 1 : 0, -1738383745, -1876901279, -35967293) != 0) {
            suggestRecycler.setVisibility(ConstEncrypt.a(196583520, -30534987));
            updateSearchesVisibility();
            renderHistoryTags();
            return;
        }
        // Non-empty: the overlay stays, searches and history give way, and the list is shown.
        showDiscoveryOverlay();
        searchesContainer.setVisibility(ConstEncrypt.a(1906361001, -2076610436));
        historyLayout.setVisibility(ConstEncrypt.a(755650093, -661390088));
        suggestRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Hops to the UI thread because handleSearchResult changes adapters and views.
     */
    public final void openSearchPage(String json, String href) {
        switch (JniBridge.x2(2128979432)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        runOnUiThread(() -> handleSearchResult(json, href));
    }

    public final void openFirstResult(String json, SearchContentBean bean) {
        try {
            // The href of the batch's first item becomes the platform's href. If there is no first
            // item, the exception is only logged and that batch is dropped.
            openSearchPage(json, bean.getData().get(0).getHref());
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{15025, 33783, 18647, 8141, 57009, 36483, 28735, 14590, 62194, 38335, 21373, 6434, 44927, 60882, 16247, 24681, 43567, 57883, 25643, 40962, 59841, 15955, 63025, 54472, 19696, 38155, 61643, 6069, 26860, 29685}, -1825077411));
        }
    }

    /** Adds one platform's results and groups all results by platform. */
    public final void handleSearchResult(String json, String href) {
        switch (JniBridge.x2(1129383291)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        try {
            // Holds at most one PlatformGroup, built from this batch alone.
            List<PlatformGroup> audioList = new ArrayList<>();
            SearchContentBean bean = new Gson().fromJson(json, SearchContentBean.class);
            // First usable batch of a search: its platform is marked selected and the adapter list
            // is replaced. Later batches are appended unselected.
            if (JniBridge.ji(resultList.isEmpty() ? 1 : 0, -1189291853, 1281599934, 15123408) != 0) {
                if (JniBridge.jo(bean, 1182510260, 2038791175, -899194258) != null
                        && JniBridge.jo(bean.getData(), 1351842908, -286925849, 1273959782) != null
                        && JniBridge.ji(bean.getData().isEmpty() ? 1 : 0, 1972444161, -935492999, 1211444389) == 0) {
                    allResults.addAll(bean.getData());
                    String platformName = bean.getData().get(0).getPlatform();
                    PlatformGroup platform = new PlatformGroup();
                    if (JniBridge.ji(resultList.isEmpty() ? 1 : 0, -1844067708, -166355088, -1852182743) != 0) {
                        platform.setSelected(true);
                    }
                    platform.setHref(href);
                    platform.setPlatform(platformName);
                    audioList.add(platform);
                }
                // In compactMode the platform column takes a non-zero visibility value; otherwise
                // it is shown.
                resultRecycler.setVisibility(JniBridge.ji(compactMode ? 1 : 0, -1935337382, -919703287, -1340941426) != 0 ? ConstEncrypt.a(-1876049162, 1706324003) : View.VISIBLE);
                // Submitted even when this batch was unusable, which leaves the column with no
                // rows.
                platformAdapter.submitList(audioList);
                resultRecycler.scrollToPosition(0);
            } else {
                if (JniBridge.jo(bean, 1972943513, -826826146, 1320593946) != null
                        && JniBridge.jo(bean.getData(), 516603177, 20113312, -362682284) != null
                        && JniBridge.ji(bean.getData().isEmpty() ? 1 : 0, -1514735229, 1659812855, 851570857) == 0) {
                    allResults.addAll(bean.getData());
                    String platformName = bean.getData().get(0).getPlatform();
                    PlatformGroup platform = new PlatformGroup();
                    platform.setSelected(false);
                    platform.setHref(href);
                    platform.setPlatform(platformName);
                    audioList.add(platform);
                }
                resultRecycler.setVisibility(JniBridge.ji(compactMode ? 1 : 0, -776344912, -1173526865, -1641201982) != 0 ? ConstEncrypt.a(1075808103, -1249495630) : View.VISIBLE);
                // Later batches reach the adapter only when they produced a platform.
                if (JniBridge.ji(audioList.isEmpty() ? 1 : 0, -1238437021, -2117110741, -1032309355) == 0) {
                    platformAdapter.addAll(audioList);
                }
            }
            resultList.addAll(audioList);
            // Grouping runs only when this batch produced a platform; otherwise the content layout
            // gets a ConstEncrypt.a visibility.
            if (JniBridge.ji(resultList.isEmpty() ? 1 : 0, 1096424545, 838809720, -2059626812) == 0
                    && JniBridge.ji(audioList.isEmpty() ? 1 : 0, -173046443, 1001966561, 999226473) == 0) {
                // Content is revealed only for a started search, so after the clear button a late
                // batch leaves the discovery overlay in place.
                if (JniBridge.ji(searchStarted ? 1 : 0, -152513243, 1567407157, 1579015117) != 0) {
                    hideDiscoveryOverlay();
                    contentLayout.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(ConstEncrypt.a(-1784931687, 1610983500));
                }
                // Guards against a null map, though resetSearchResults normally creates one before
                // each search.
                if (JniBridge.jo(platformResultsMap, 405519490, 945457059, -706180612) == null) {
                    platformResultsMap = new HashMap<>();
                }
                // For each adapter platform not yet in the map, every matching item in allResults
                // is collected. Example: allResults holding items of platforms A, A, B and adapter
                // rows A and B stores A with two items and B with one. A later batch for A would
                // not change A's stored list.
                for (int platformIndex = 0; !JniBridge.jge(platformIndex, platformAdapter.getItems().size(), -633898961, -1833568220, -1122290986); platformIndex++) {
                    List<SearchContentBean.DataBean> platformItems = new ArrayList<>();
                    String platformName = platformAdapter.getItems().get(platformIndex).getPlatform();
                    if (JniBridge.ji(platformResultsMap.containsKey(platformName) ? 1 : 0, -1879441138, -335487971, -1771868210) == 0) {
                        for (int dataIndex = 0; !JniBridge.jge(dataIndex, allResults.size(), -1738190078, -902068214, -1480103467); dataIndex++) {
                            if (JniBridge.ji(platformName.equals(allResults.get(dataIndex).getPlatform()) ? 1 : 0, 1948842910, -1914708823, 208573930) != 0) {
                                platformItems.add(allResults.get(dataIndex));
                            }
                        }
                        // Platforms with no matching items get no entry, so onPlatformClicked
                        // treats them as empty.
                        if (JniBridge.ji(platformItems.isEmpty() ? 1 : 0, 1327647127, 1033725153, -2027511893) == 0) {
                            platformResultsMap.put(platformName, platformItems);
                        }
                    }
                }
            } else {
                contentLayout.setVisibility(ConstEncrypt.a(1482601001, -1379467012));
            }
            // Only the first handled batch fills the details list with its platform's items, or
            // hides the list with a ConstEncrypt.a visibility when nothing was stored. firstLoad
            // is cleared even if this batch added nothing.
            if (JniBridge.ji(firstLoad ? 1 : 0, 622074957, 705407251, -91879549) != 0) {
                firstLoad = false;
                if (JniBridge.jo(platformResultsMap, 1956699003, -554224426, 1607359856) != null
                        && JniBridge.ji(platformResultsMap.isEmpty() ? 1 : 0, -1843550636, 1920207854, 368058215) == 0
                        && JniBridge.ji(audioList.isEmpty() ? 1 : 0, -208729708, 1016652601, 982407280) == 0) {
                    List<SearchContentBean.DataBean> firstItems = platformResultsMap.get(audioList.get(0).getPlatform());
                    if (JniBridge.jo(firstItems, -1681193656, -1988002828, -405549983) != null
                            && JniBridge.ji(firstItems.isEmpty() ? 1 : 0, -2036923411, 702438562, 1523641746) == 0) {
                        detailsAdapter.submitList(firstItems);
                        detailsRecycler.scrollToPosition(0);
                        detailsRecycler.setVisibility(View.VISIBLE);
                        return;
                    }
                    detailsRecycler.setVisibility(ConstEncrypt.a(500163191, -396996446));
                }
            }
        } catch (Exception ignored) {
            Logger2.log(StringEncrypt.r(new int[]{15025, 33783, 18647, 8141, 57009, 36483, 28735, 14590, 62194, 38335, 21373, 6434, 44927, 60882, 16247, 24681, 43567, 57883, 25643, 40962, 59841, 15955, 9355, 57248, 29962, 42894, 60264, 4935, 21677, 40382, 55139, 49478}, -1825077411));
        }
    }

    private void setupPlatformListener() {
        platformAdapter.setOnItemClickListener((adapter, view, position) -> onPlatformClicked(adapter, view, position));
    }

    private void onPlatformClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (JniBridge.x(47241806)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        // Positions below 0, or failing the jlt check against the platform count, are ignored.
        if (position < 0 || !JniBridge.jlt(position, platformAdapter.getItems().size(), 1764714649, 2140587719, -484434813)) {
            return;
        }
        view.setPressed(true);
        // The press highlight is removed after a ConstEncrypt.b delay.
        view.postDelayed(() -> view.setPressed(false), ConstEncrypt.b(-9194191270610862486L, -1731427329686352685L));
        // selectItem gets the old and the new position. Only when it returns true do
        // selectedPlatform and the details list change.
        if (JniBridge.ji(platformAdapter.selectItem(selectedPlatform, position) ? 1 : 0, -1933328561, -2029117957, -28045207) != 0) {
            selectedPlatform = position;
            // Existing detail rows lose their selection before the list is swapped.
            if (JniBridge.jo(detailsAdapter, -65699615, -1996052751, -2138401587) != null
                    && JniBridge.ji(detailsAdapter.getItems().isEmpty() ? 1 : 0, -2029568323, 1890695933, 36648605) == 0) {
                detailsAdapter.disableSelect();
            }
            String platformName = platformAdapter.getItems().get(position).getPlatform();
            List<SearchContentBean.DataBean> results;
            // A platform with a stored, non-empty list shows it from the top; any other platform
            // leaves the details list empty.
            if (JniBridge.jo(platformResultsMap, 1152753712, 660996106, -1773530393) != null
                    && JniBridge.ji(platformResultsMap.containsKey(platformName) ? 1 : 0, -542953742, 298220970, 1006428549) != 0
                    && JniBridge.jo((results = platformResultsMap.get(platformName)), 664525220, 319188508, -1056701083) != null
                    && JniBridge.ji(results.isEmpty() ? 1 : 0, -838130692, 1380185468, 1775330397) == 0) {
                detailsAdapter.disableSelect();
                detailsAdapter.submitList(results);
                // A non-zero ji result for the list's current visibility makes it visible again.
                if (JniBridge.ji(detailsRecycler.getVisibility(), 1614369563, 1184461445, -751201469) != 0) {
                    detailsRecycler.setVisibility(View.VISIBLE);
                }
                detailsRecycler.scrollToPosition(0);
            } else {
                detailsAdapter.submitList(new ArrayList<>());
            }
        }
    }

    public final void setupTelevisionSearches() {
        switch (JniBridge.x2(-330338257)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        searchesContainer = findViewById(R.id.ll_searches);
        searchesRecycler = findViewById(R.id.recycler_searches);
        televisionAdapter = new TelevisionSearchesAdapter(R.layout.item_television_searches_layout);
        searchesRecycler.setAdapter(televisionAdapter);
        // One span, orientation 1 (RecyclerView.VERTICAL), not reversed. It is set after the
        // helper call, so this manager is the one in effect.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, 1, false);
        RecyclerViewHelpers.setupVerticalList(this, searchesRecycler, televisionAdapter);
        searchesRecycler.setLayoutManager(layoutManager);
        televisionAdapter.setOnItemClickListener((adapter, view, position) -> onTelevisionItemClicked(adapter, view, position));
    }

    /**
     * Receives the hot-search list from SearchHelper.loadHotSearches; nothing happens if the
     * adapter has not been built.
     */
    public final void submitTelevisionSearches(List keys) {
        if (JniBridge.jo(televisionAdapter, -1738589857, 1673907172, 235094118) != null) {
            televisionAdapter.submitList(keys);
        }
    }

    public final void onTelevisionItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onTelevisionSearchClicked(position);
    }

    public final void onTelevisionSearchClicked(int position) {
        // Without a tips helper, the tapped name is searched directly. With one, a cached bean for
        // that position opens at once, and only otherwise is the name searched after bounds and
        // empty checks.
        if (JniBridge.jo(searchTipsHelper, 1921598732, 241151764, -1991288635) == null) {
            String text = televisionAdapter.getItems().get(position).getVideoName();
            searchInput.setText(text);
            searchInput.setSelection(text.length());
            performSearch();
            return;
        }
        // The keyboard is hidden before either branch, because opening a cached hot search skips
        // performSearch, which would otherwise hide it.
        AppUtils.hideKeyboard(searchInput);
        // The cache is looked up by the same position as the tapped adapter row.
        SearchContentBean.DataBean cached = HotSearchCache.getBean(position);
        if (JniBridge.jo(cached, -1026778746, -1028307456, -169841317) != null) {
            SearchHelper.openHotSearch(this, cached);
        } else {
            if (position < 0 || JniBridge.jge(position, televisionAdapter.getItems().size(), 2102847691, 103216683, -1897288643)) {
                return;
            }
            String text = televisionAdapter.getItems().get(position).getVideoName();
            if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, 130666839, -238547080, 60321010) == 0) {
                searchInput.setText(text);
                searchInput.setSelection(text.length());
                performSearch();
            }
        }
    }

    /**
     * Shown when SearchHelper.checkTitle blocks a title; its single button's callback does
     * nothing.
     */
    public final void showPrompt() {
        switch (JniBridge.x1(-1640124117)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{25800, 2645, 56653, 34620}, -1825077411))
                .setMessage(StringEncrypt.r(new int[]{26911, 873, 49990, 31672, 41957, 57199, 11250, 27522, 42630, 6708, 10901, 37515, 52492, 28088, 19808, 1913, 16292, 31458, 61358, 50837, 35531, 28421, 13145, 53178, 27700, 60078}, -1825077411))
                .setPositiveText(StringEncrypt.r(new int[]{22753, 58778, 16094, 20770}, -1825077411))
                .setCallback(() -> {})
                .show3(getSupportFragmentManager());
    }

    public final void dismissDialog() {
        // Dismiss errors are swallowed. The field is nulled only when a showing dialog was found,
        // whether or not dismissal threw.
        if (JniBridge.jo(dialog, -1630396701, 1650139265, 152079551) != null && JniBridge.ji(dialog.isShowing() ? 1 : 0, -692088264, 874628114, 386393335) != 0) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
            dialog = null;
        }
    }

    public final void applyIntentQuery() {
        // Called from onLoaded once rules exist. It fills the box with the intent query, places
        // the cursor at its end, hides hot searches and history, and runs submitSearch.
        String query = getIntent().getStringExtra(StringEncrypt.r(new int[]{15006, 33781, 18638, 8129}, -1825077411));
        if (JniBridge.ji(TextUtils.isEmpty(query) ? 1 : 0, -1379690788, -858359538, -1802740465) == 0) {
            searchInput.setText(query);
            searchInput.setSelection(query.length());
            searchesContainer.setVisibility(ConstEncrypt.a(414455920, -315774299));
            historyLayout.setVisibility(ConstEncrypt.a(-615692324, 785708297));
            submitSearch(query);
        }
    }

    public final void loadBannerAd() {
        CustomAdConfig.Slot slot = CustomAdConfig.Slot.SEARCH_BANNER;
        // When the custom slot is enabled, any scheduled banner is cancelled and the loader
        // destroyed before the custom image ad shows. Otherwise the scheduler loads a banner, but
        // only if the loader, container and scheduler all exist.
        if (JniBridge.ji(CustomAdConfig.isEnabled(slot) ? 1 : 0, 1480952455, 1994886032, -616844342) != 0) {
            if (JniBridge.jo(bannerAdController, -2133886496, 834591814, 1156061051) != null) {
                bannerAdController.cancelPending();
            }
            if (JniBridge.jo(adBanner, -550891975, -1458076972, -2086388176) != null) {
                adBanner.destroy();
            }
            // Width and height are the same ConstEncrypt.c value scaled by density; a constant of
            // 300 on a 2.0-density screen would give 600 px.
            int widthPx = (int) (ConstEncrypt.c(-528473907, 1414107664) * getResources().getDisplayMetrics().density);
            float radius = ThemeManager.resolveDimension(this, R.dimen.corner_radius_default);
            AdViewHelper.showImageAd(this, bannerContainer, adContainer, slot, widthPx, widthPx, radius);
        } else if (JniBridge.jo(adBanner, -623988378, 2105609951, 1389759844) != null
                && JniBridge.jo(adContainer, -1299619657, 1491846073, 536547795) != null
                && JniBridge.jo(bannerAdController, 1594569882, 430402561, -1288312250) != null) {
            // adListener lets the scheduler check that the screen is still active before it shows
            // the banner.
            bannerAdController.loadBanner(this, adBanner, AdPlacements.SEARCH,
                    StringEncrypt.r(new int[]{14994, 33781, 18637, 8138, 56994, 36504}, -1825077411),
                    adContainer, bannerContainer, adListener);
        }
    }

    private void applyTopWashBackground(View topWash) {
        switch (JniBridge.x1(463702101)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        if (JniBridge.jo(topWash, 846938627, -705710901, 302859285) == null) {
            return;
        }
        // Three-stop top-to-bottom gradient: the theme's light color, a ConstEncrypt.c blend of it
        // with the activity background, then the plain background. A missing theme attribute falls
        // back to the background.
        int background = ContextCompat.getColor(this, R.color.activity_background);
        int topColor = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, background);
        // Outside system night mode the top color is first blended toward white by a
        // ConstEncrypt.c fraction; in night mode it is used as resolved.
        if (JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, -595414840, -1294574913, -1681041238) == 0) {
            topColor = ColorUtils.blendARGB(topColor, Color.WHITE, ConstEncrypt.c(2000480298, -1125542342));
        }
        GradientDrawable wash = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        topColor,
                        ColorUtils.blendARGB(topColor, background, ConstEncrypt.c(174405812, -1057191319)),
                        background
                });
        topWash.setBackground(wash);
    }

    public final void renderHistoryTags() {
        List<String> history = searchHelper.getHistory();
        // An empty history hides the whole section instead of drawing chips.
        if (JniBridge.ji(history.isEmpty() ? 1 : 0, 303109381, 549026053, -953032995) != 0) {
            historyLayout.setVisibility(ConstEncrypt.a(-1920010504, 2014790701));
            return;
        }
        historyLayout.setVisibility(View.VISIBLE);
        // All chips are removed and rebuilt from the current history each time, so calling this
        // repeatedly adds no duplicates.
        historyChips.removeAllViews();
        Iterator<String> iterator = history.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1328927976, 1254439426, 261530567) != 0) {
            String keyword = iterator.next();
            // A null entry is replaced by a StringEncrypt.r fallback, and an entry that is blank
            // after trimming gets no chip.
            String normalized = JniBridge.jo(keyword, 2142549732, -171723134, 2146349755) != null
                    ? keyword.trim()
                    : StringEncrypt.r(new int[0], -1825077411);
            if (JniBridge.ji(TextUtils.isEmpty(normalized) ? 1 : 0, 368190789, 731357242, -872663134) != 0) {
                continue;
            }
            historyChips.addView(createHistoryTag(normalized));
        }
    }

    public final TextView createHistoryTag(String keyword) {
        // Inflated with historyChips as parent for layout params but not attached;
        // renderHistoryTags adds it.
        TextView tag = (TextView) LayoutInflater.from(this).inflate(R.layout.item_search_history_tag, historyChips, false);
        tag.setText(keyword);
        tag.setOnClickListener(view -> onHistoryTagClicked(keyword, view));
        return tag;
    }

    public final void onHistoryTagClicked(String keyword, View view) {
        searchInput.setText(keyword);
        // The cursor goes to the end of the new text before performSearch reads and trims it.
        searchInput.setSelection(searchInput.length());
        performSearch();
    }

    public final void requestPermission() {
        PermissionUtils.requestPermission(this, PermissionUtils.storagePermission, new PermissionUtils.PermissionCallback() {
            @Override
            public void onDenied(List deniedPermissions, boolean foreverDenied) {
                // A permanent denial opens the app settings for the denied permissions; any other
                // denial only shows a toast.
                if (JniBridge.ji(foreverDenied ? 1 : 0, 746889341, 586332161, -68179295) != 0) {
                    PermissionUtils.openAppSettings(Activity_Video_Search.this, deniedPermissions);
                    return;
                }
                ToastUtils.showToastDefault(Activity_Video_Search.this, StringEncrypt.r(new int[]{28184, 51709, 53267, 36068, 31340, 56146, 53742, 31634, 40968, 10607, 6456, 34999}, 1681089026));
            }

            @Override
            public void onGranted(List permissions, boolean allGranted) {
                switch (JniBridge.x(2007737215)) {
                    case 0: break;
                    case 1: RuntimeThrower.trigger(); return;
                    case 2: StateTwoHandler.trigger(); return;
                    case 3: UnsupportedHelper.trigger(); return;
                    default: NonInstantiable.trigger(); return;
                }
                // Activity_Regular opens only when every requested permission was granted.
                if (JniBridge.ji(allGranted ? 1 : 0, 417710189, 1030169410, -803515918) != 0) {
                    openRegularPage();
                }
            }
        });
    }

    public final void showConfirmDialog() {
        switch (JniBridge.x1(-1261726570)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        // Reached after two failed rule loads, or when a search is tried with hasError set. The
        // message depends on whether storage permission is already held, and the positive button
        // leads to requestPermission.
        String message = JniBridge.ji(PermissionUtils.hasStoragePermission(this) ? 1 : 0, 53505817, 233383334, -79628190) != 0
                ? StringEncrypt.r(new int[]{23666, 58558, 55466, 20873, 22275, 56563, 36679, 45936, 41184, 51817, 56016, 19295, 15959, 37587, 42845, 63320, 14915, 32915, 60829, 62072}, -1825077411)
                : StringEncrypt.r(new int[]{25000, 54076, 12256, 35316, 33589, 57241, 58790, 51083, 38733, 63804, 55535, 19088, 9950, 49060, 3882, 60365, 62794, 46677, 16129, 61641, 36586, 43043, 10625, 14955, 39619}, -1825077411);
        MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{25800, 2645, 56653, 34620}, -1825077411))
                .setMessage(message)
                .setPositiveText(StringEncrypt.r(new int[]{26813, 56340, 49949, 24778}, -1825077411))
                .setNegativeText(StringEncrypt.r(new int[]{26918, 60956}, -1825077411))
                .setCallback(() -> requestPermission())
                .show3(getSupportFragmentManager());
    }

    public final void applyStatusBarStyle() {
        switch (JniBridge.x2(-912645271)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        SystemBarsHelper builder = SystemBarsHelper.forActivity(this).resetStatusBarColor();
        // Light status-bar icons are used outside system night mode.
        boolean lightBars = JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, 1407209723, 1860809744, -930064842) == 0;
        builder.setLightStatusBars(lightBars)
                .setNavigationBarColor(R.color.nav_bar_bg)
                .autoLightNavBars(true)
                .setSoftInputAdjust(true)
                .setInsetsListener((shown, height) -> onAppBarOffsetChanged(shown, height))
                .apply();
    }

    private void onBackClicked(View view) {
        switch (JniBridge.x2(-1938875331)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        // Goes through the dispatcher, so registered back callbacks run the same as for the system
        // back.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onClick(View v) {
        int id = v.getId();
        if (JniBridge.jeq(id, R.id.iv_clear_search, -147626466, 333425380, 292912679)) {
            // Clear button: emptying the box fires the text watcher, then the overlay, history and
            // hot searches come back. searchStarted is cleared so handleSearchResult no longer
            // reveals the content.
            searchInput.setText(StringEncrypt.r(new int[0], -1825077411));
            showDiscoveryOverlay();
            historyLayout.setVisibility(View.VISIBLE);
            updateSearchesVisibility();
            searchStarted = false;
            renderHistoryTags();
        } else if (JniBridge.jeq(id, R.id.tv_search, -1777218176, -662774649, -1141464102)) {
            // Ignores repeated taps until the delayed re-enable runs.
            if (JniBridge.ji(searchEnabled ? 1 : 0, -733527051, -899543671, -339936095) != 0) {
                searchEnabled = false;
                performSearch();
                new Handler(Looper.getMainLooper()).postDelayed(() -> enableSearch(), ConstEncrypt.b(-446728868879182554L, -7038016049633892849L));
            }
        } else if (JniBridge.jeq(id, R.id.iv_del, 1755317644, -419858069, 2076233274)) {
            // Delete icon: the stored history is cleared and re-rendered, which hides the section.
            searchHelper.clearHistory();
            renderHistoryTags();
        }
    }

    public final void enableSearch() {
        switch (JniBridge.x(-238505848)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        searchEnabled = true;
    }

    public final void performSearch() {
        // Shared entry for the search button, editor action, history chips, hot searches and
        // suggestions. The keyboard hides first, and an empty trimmed query only shows a toast.
        AppUtils.hideKeyboard(searchInput);
        String query = searchInput.getText().toString().trim();
        if (JniBridge.ji(TextUtils.isEmpty(query) ? 1 : 0, -2134541628, -521383020, -1783587955) != 0) {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{24300, 65206, 6438, 17437, 37066, 3607, 15985, 17149}, -1825077411));
            return;
        }
        // The error check comes before any state is cleared, so a blocked search leaves the
        // current results as they are.
        if (JniBridge.ji(checkErrorAndPrompt() ? 1 : 0, -1537359618, 1777363384, 942939035) != 0) {
            return;
        }
        // clearSuggestions runs before the reset; it increments searchSerial, so a suggestion
        // reply still in flight cannot show over the new results.
        clearSuggestions();
        searchStarted = true;
        searchesContainer.setVisibility(ConstEncrypt.a(2030427761, -1935905628));
        historyLayout.setVisibility(ConstEncrypt.a(-1672850464, 1775493429));
        resetSearchResults();
        adjustResultPadding();
        if (JniBridge.jo(searchHelper, 393183801, -1004574575, 652826741) != null) {
            // The second argument is true here and false in submitSearch; a new listener from
            // createSearchCallback receives this search's batches.
            searchHelper.search(query, true, regionCode, createSearchCallback());
        }
    }

    public final SearchHelper.SearchListener createSearchCallback() {
        // A fresh listener per search. onResult parses batches and hands them on, while onError
        // and onComplete switch to the UI thread for the failed and finished views.
        return new SearchHelper.SearchListener() {
            @Override
            public void onResult(boolean shown, String keyword) {
                handleSearchResponse(shown, keyword);
            }

            @Override
            public void onError() {
                runOnUiThread(() -> showSearchFailed());
            }

            public final void showSearchFinished() {
                hideDiscoveryOverlay();
                // The no-data view shows only when no platform list was stored; otherwise it gets
                // a ConstEncrypt.a visibility.
                int hasResults = JniBridge.jo(platformResultsMap, -762502434, 1887443931, 1469352920) != null
                        && JniBridge.ji(platformResultsMap.isEmpty() ? 1 : 0, 1004192462, -936664458, 107532901) == 0 ? 1 : 0;
                noDataView.setVisibility(JniBridge.ji(hasResults, -2063747122, -2084644934, -220540247) != 0
                        ? ConstEncrypt.a(316182678, -415161789) : View.VISIBLE);
            }

            public final void showSearchFailed() {
                switch (JniBridge.x2(-1921870200)) {
                    case 0: break;
                    case 1: RuntimeThrower.trigger(); return;
                    case 2: StateTwoHandler.trigger(); return;
                    case 3: UnsupportedHelper.trigger(); return;
                    default: NonInstantiable.trigger(); return;
                }
                // On error the overlay and the content both take ConstEncrypt.a visibilities, and
                // the no-data view is left as it was.
                hideDiscoveryOverlay();
                contentLayout.setVisibility(ConstEncrypt.a(1093919650, -1263906441));
            }

            @Override
            public void onComplete(boolean hasResults) {
                switch (JniBridge.x1(-541160167)) {
                    case 0: break;
                    case 1: RuntimeThrower.trigger(); return;
                    case 2: StateTwoHandler.trigger(); return;
                    case 3: UnsupportedHelper.trigger(); return;
                    default: NonInstantiable.trigger(); return;
                }
                runOnUiThread(() -> showSearchFinished());
            }
        };
    }

    public final void resetSearchResults() {
        switch (JniBridge.x1(-2110476170)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        // New collections are created rather than old ones cleared, so grouping starts fresh.
        // firstLoad and selectedPlatform return to their start values and both adapters are
        // emptied.
        resultList = new ArrayList<>();
        allResults = new ArrayList<>();
        firstLoad = true;
        selectedPlatform = 0;
        platformResultsMap = new HashMap<>();
        // Content and no-data views take ConstEncrypt.a visibilities until a batch or onComplete
        // shows one of them.
        contentLayout.setVisibility(ConstEncrypt.a(808935446, -978398525));
        noDataView.setVisibility(ConstEncrypt.a(-70525709, 240283174));
        hideDiscoveryOverlay();
        if (JniBridge.jo(platformAdapter, 1018588732, 729012507, -497285638) != null) {
            platformAdapter.submitList(new ArrayList<>());
        }
        if (JniBridge.jo(detailsAdapter, -1431500956, 452050243, 1170540794) != null) {
            detailsAdapter.submitList(new ArrayList<>());
        }
    }

    public final void hideDiscoveryOverlay() {
        switch (JniBridge.x(121636309)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        // Only the overlay changes here, unlike showDiscoveryOverlay, which also cancels the
        // search and hides other views.
        discoveryOverlay.setVisibility(ConstEncrypt.a(1515479615, -1345466134));
    }

    public final void showDiscoveryOverlay() {
        // Any running SearchHelper search is cancelled before the overlay covers the content and
        // no-data views.
        if (JniBridge.jo(searchHelper, -1645336349, -333823511, -2073175081) != null) {
            searchHelper.cancelSearch();
        }
        contentLayout.setVisibility(ConstEncrypt.a(-2066860797, 1901561814));
        noDataView.setVisibility(ConstEncrypt.a(1066108064, -904776075));
        discoveryOverlay.setVisibility(View.VISIBLE);
    }

    public final boolean checkErrorAndPrompt() {
        switch (JniBridge.x2(1595087388)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return false;
            case 2: StateTwoHandler.trigger(); return false;
            case 3: UnsupportedHelper.trigger(); return false;
            default: NonInstantiable.trigger(); return false;
        }
        // Returns true after showing the permission dialog when hasError is set; callers then skip
        // their search.
        if (JniBridge.ji(hasError ? 1 : 0, 181098349, 1906879658, -1896199910) != 0) {
            showConfirmDialog();
            return true;
        }
        return false;
    }

    public final void submitSearch(String keyword) {
        switch (JniBridge.x1(657853914)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        // Used for the intent query. Unlike performSearch, it keeps the keyword as given and
        // leaves the keyboard, hot searches and history alone, since applyIntentQuery already hid
        // the last two.
        if (JniBridge.ji(TextUtils.isEmpty(keyword) ? 1 : 0, -930697720, -90682276, -947433335) != 0) {
            return;
        }
        if (JniBridge.ji(checkErrorAndPrompt() ? 1 : 0, 2030389221, -1621009223, 335391105) != 0) {
            return;
        }
        clearSuggestions();
        searchStarted = true;
        resetSearchResults();
        adjustResultPadding();
        if (JniBridge.jo(searchHelper, 1190569721, 55887788, -1338256504) != null) {
            // The false second argument differs from performSearch's true.
            searchHelper.search(keyword, false, regionCode, createSearchCallback());
        }
    }

    public final void refreshTips() {
        // Skipped when no hint controller was created.
        if (JniBridge.jo(searchTipsHelper, -1677867768, -2099089821, -326755914) != null) {
            searchTipsHelper.refreshSuggestions();
        }
    }

    public final void updateSearchesVisibility() {
        // The hint controller's pending state becomes the container's visibility; with no
        // controller it is 0, which is View.VISIBLE.
        int pendingVisibility = JniBridge.jo(searchTipsHelper, -1728738930, -1907084252, -482865289) != null
                ? searchTipsHelper.getPendingState()
                : 0;
        searchesContainer.setVisibility(pendingVisibility);
    }

    /** Debounces suggestion requests while the user types. */
    public final void onSearchText_Changed() {
        switch (JniBridge.x2(-1610817985)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        // Any pending request is cancelled first, so only the last edit within the delay leads to
        // a request.
        mainHandler.removeCallbacks(searchRunnable);
        String query = getInputText();
        // Emptied input: the timestamp is reset and the serial reassigned so in-flight suggestions
        // are dropped. Then the suggestion list hides and the discovery view comes back with hot
        // searches and history.
        if (JniBridge.ji(TextUtils.isEmpty(query) ? 1 : 0, 475147015, 37217313, -335774213) != 0) {
            lastInputTime = ConstEncrypt.b(6871544238324985127L, -4090313921421352955L);
            searchSerial = JniBridge.f(searchSerial, 1);
            suggestRecycler.setVisibility(ConstEncrypt.a(1547342945, -1448925516));
            showDiscoveryOverlay();
            updateSearchesVisibility();
            renderHistoryTags();
            return;
        }
        // With a tips helper, or without network, those methods reset the state themselves and no
        // request is scheduled.
        if (JniBridge.ji(showTipsState() ? 1 : 0, 481394945, -1065828161, 693171043) != 0) {
            return;
        }
        if (JniBridge.ji(showOfflineState() ? 1 : 0, 802770737, -1888621280, 1429016780) != 0) {
            return;
        }
        // The delay starts at a ConstEncrypt.b default. When the jle check of the length against 1
        // fails and lastInputTime is at least a ConstEncrypt.b value, it becomes the larger of a
        // floor and a base minus the time since the last request. With a base of 400, a floor of
        // 100 and 150 ms elapsed, the delay would be max(100, 250) = 250 ms.
        long curRate = ConstEncrypt.b(8761504831625608448L, 2163990605992038365L);
        if (!JniBridge.jle(query.length(), 1, 1681065708, 41295028, -1814255483)
                && lastInputTime >= ConstEncrypt.b(-527691225202490665L, -6975420081833594870L)) {
            curRate = Math.max(ConstEncrypt.b(4829049678709002409L, 2637751330624742004L),
                    ConstEncrypt.b(-7849413783791238111L, -824633700975626700L) - (SystemClock.uptimeMillis() - lastInputTime));
        }
        mainHandler.postDelayed(searchRunnable, curRate);
    }

    public final boolean onEditorAction(final ImageView clearBtn, TextView v, int actionId, KeyEvent event) {
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH. The trimmed text is written back before
        // searching, and the action is consumed even when the text is blank.
        if (JniBridge.jeq(actionId, 3, -587326859, -614853676, -230835332)) {
            String query = searchInput.getText().toString().trim();
            if (JniBridge.ji(TextUtils.isEmpty(query) ? 1 : 0, 1923534070, 559990022, -1503675603) == 0) {
                searchInput.setText(query);
                searchInput.setSelection(query.length());
                performSearch();
            }
            clearBtn.setVisibility(JniBridge.ji(TextUtils.isEmpty(query) ? 1 : 0, -1153021805, 431340597, 1466582651) != 0 ? ConstEncrypt.a(-515438093, 350141222) : View.VISIBLE);
            return true;
        }
        return false;
    }

    public final void showToastMessage() {
        // Posted from initView only when finishOnSelect is set.
        ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{24300, 61907, 55466, 28131, 57063, 53996, 61857, 27183, 44461, 49606, 7444, 37937, 55313}, -1825077411));
    }

    public final String getInputText() {
        // Returns the trimmed box text, or a StringEncrypt.r fallback when the field or its text
        // is null.
        if (JniBridge.jo(searchInput, -1612654323, 44396176, 1759249728) == null) {
            return StringEncrypt.r(new int[0], -1825077411);
        }
        Editable editable = searchInput.getText();
        return JniBridge.jo(editable, -1997965934, -2030662209, -75085072) != null
                ? editable.toString().trim()
                : StringEncrypt.r(new int[0], -1825077411);
    }

    public final void clearSuggestions() {
        switch (JniBridge.x1(-552588455)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        // Cancels the pending request, resets the timestamp and increments the serial, so replies
        // still in flight are dropped.
        mainHandler.removeCallbacks(searchRunnable);
        lastInputTime = ConstEncrypt.b(2191356782084639858L, -8788304798992957104L);
        searchSerial++;
        if (JniBridge.jo(suggestRecycler, 1332962136, 1174160335, -15297974) == null) {
            return;
        }
        // Clears Glide requests on the poster views of visible suggestion rows before the list is
        // hidden, so their loads do not keep running.
        for (int childIndex = 0; !JniBridge.jge(childIndex, suggestRecycler.getChildCount(), -33704927, 701231349, 565179913); childIndex++) {
            View child = suggestRecycler.getChildAt(childIndex);
            if (JniBridge.jo(child, -709564611, 1731064034, 1191224578) != null) {
                ImageView poster = child.findViewById(R.id.iv_suggest_poster);
                if (JniBridge.jo(poster, 492534408, -1283861868, 1538988737) != null) {
                    Glide.with(Activity_Video_Search.this).clear(poster);
                }
            }
        }
        suggestRecycler.setVisibility(ConstEncrypt.a(-795282394, 620840691));
    }

    public final boolean showTipsState() {
        // While a tips helper exists, typed text never leads to suggestions. The request state is
        // reset, the discovery view and history are shown, and true tells onSearchText_Changed to
        // stop.
        if (JniBridge.jo(searchTipsHelper, -1265976914, 328511445, 1384621222) == null) {
            return false;
        }
        lastInputTime = ConstEncrypt.b(535555337801839017L, -6985570633826927477L);
        searchSerial++;
        suggestRecycler.setVisibility(ConstEncrypt.a(-1406008312, 1504425693));
        showDiscoveryOverlay();
        searchesContainer.setVisibility(ConstEncrypt.a(1028633775, -925497734));
        historyLayout.setVisibility(View.VISIBLE);
        renderHistoryTags();
        return true;
    }

    public final boolean showOfflineState() {
        switch (JniBridge.x1(-2106546889)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return false;
            case 2: StateTwoHandler.trigger(); return false;
            case 3: UnsupportedHelper.trigger(); return false;
            default: NonInstantiable.trigger(); return false;
        }
        // Same reset as showTipsState, but it applies only when the network checker reports
        // disabled; with network it returns false and changes nothing.
        if (JniBridge.ji(NetworkChecker.isEnabled() ? 1 : 0, 1366673621, -1260741262, 272033658) != 0) {
            return false;
        }
        lastInputTime = ConstEncrypt.b(4024240478790532109L, -5784854617621204689L);
        searchSerial++;
        suggestRecycler.setVisibility(ConstEncrypt.a(-1802345229, 1628165670));
        showDiscoveryOverlay();
        searchesContainer.setVisibility(ConstEncrypt.a(-1973307614, 2146960887));
        historyLayout.setVisibility(View.VISIBLE);
        renderHistoryTags();
        return true;
    }

    /** Hands a suggestion response to a background thread if it is still current. */
    public final void runSearchInBackground(String response, String keyword, int serial) {
        // A reply is stale when searchSerial has moved on or the box is now empty; parsing is then
        // not started at all.
        if (!JniBridge.jeq(serial, searchSerial, 829729459, -1158331689, 2115525305)
                || JniBridge.ji(TextUtils.isEmpty(getInputText()) ? 1 : 0, 2039021671, 2117515269, -232387905) != 0) {
            return;
        }
        AsyncTaskRunner.executeBackground(() -> processSuggestResponse(response, serial, keyword));
    }

    public final int getResultPadding() {
        // A ConstEncrypt.c value scaled by screen density and truncated to an int.
        return (int) (ConstEncrypt.c(735516360, -1628527595) * getResources().getDisplayMetrics().density);
    }

    public final void adjustResultPadding() {
        View parent = (View) detailsRecycler.getParent();
        // In compactMode the platform column gets a ConstEncrypt.a visibility and the details
        // parent gets getResultPadding on the left. Otherwise the column shows and the left
        // padding is 0. Top, right and bottom padding are kept.
        if (JniBridge.ji(compactMode ? 1 : 0, 1617619135, -1826402547, 114300271) != 0) {
            resultRecycler.setVisibility(ConstEncrypt.a(-579467102, 686799479));
            parent.setPadding(getResultPadding(), parent.getPaddingTop(), parent.getPaddingRight(), parent.getPaddingBottom());
            return;
        }
        resultRecycler.setVisibility(View.VISIBLE);
        parent.setPadding(0, parent.getPaddingTop(), parent.getPaddingRight(), parent.getPaddingBottom());
    }

    public final void onAppBarOffsetChanged(boolean increased, int count) {
        // Throttled by wall-clock time: events within a ConstEncrypt.b interval of the last
        // handled one are ignored. Only handled events with increased set schedule the empty
        // check.
        if (System.currentTimeMillis() - lastOffsetChangeTime > ConstEncrypt.b(1363066175226786132L, 8463814776234410989L)) {
            lastOffsetChangeTime = System.currentTimeMillis();
            if (JniBridge.ji(increased ? 1 : 0, 2121857512, 1367737181, -630765464) != 0) {
                scheduleEmptyCheck();
            }
        }
    }

    public final void scheduleEmptyCheck() {
        switch (JniBridge.x(1520143609)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        // Called from onResume and from inset changes; the check runs after a ConstEncrypt.b
        // delay.
        new Handler(Looper.getMainLooper()).postDelayed(() -> checkEmptyInput(), ConstEncrypt.b(-3705256007097816142L, -6121695304458380955L));
    }

    public final void checkEmptyInput() {
        // Reads the untrimmed text, so a box holding only spaces counts as non-empty here.
        if (JniBridge.ji(TextUtils.isEmpty(searchInput.getText().toString()) ? 1 : 0, 908299033, 1258130830, -1991789494) != 0) {
            showDiscoveryOverlay();
            renderHistoryTags();
        }
    }

    public final void setupDetailListener() {
        detailsAdapter.setOnItemClickListener((adapter, view, position) -> onDetailItemClicked(adapter, view, position));
    }

    public final void onDetailItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (JniBridge.x2(-824465717)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        // Selection is enabled for this tap and cleared on every path: by disableSelect on a
        // rejected item, by onBlocked, or by the delayed clearDetailSelection posted at the end.
        detailsAdapter.setSelectEnabled(true);
        view.setPressed(true);
        view.postDelayed(() -> view.setPressed(false), ConstEncrypt.b(-5669078629122252019L, -2968869681278922316L));
        try {
            SearchContentBean.DataBean selectedItem = detailsAdapter.getItems().get(position);
            String href = selectedItem.getHref();
            String title = selectedItem.getTitle();
            // Items missing either an href or a title show a toast and are not opened.
            if (JniBridge.ji(TextUtils.isEmpty(href) ? 1 : 0, -1405886734, -344726183, -1294366346) != 0
                    || JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, 466611959, -305512340, 60562502) != 0) {
                ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{24448, 57594, 6049, 16796, 8651, 1309, 57734, 45906}, -1825077411));
                detailsAdapter.disableSelect();
                return;
            }
            // Before opening, selectedPlatform must still pass the jlt check against the platform
            // count.
            if (!JniBridge.jlt(selectedPlatform, platformAdapter.getItems().size(), 919664566, -72757012, 954242439)) {
                detailsAdapter.disableSelect();
                return;
            }
            openDetailPage(position, title);
        } catch (Exception e) {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{24125, 52424, 6049, 16796, 8651, 1309, 57734, 45906}, -1825077411));
            detailsAdapter.disableSelect();
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> clearDetailSelection(), ConstEncrypt.b(2842139040550019702L, 4678775618959659107L));
    }

    public final void openDetailPage(int position, String title) {
        // With a SearchHelper, the title is checked first: an allowed title opens the result, and
        // a blocked one shows showPrompt and clears selection. Without one, the result opens
        // directly.
        if (JniBridge.jo(searchHelper, 124083719, -1444928061, 1528613145) != null) {
            searchHelper.checkTitle(title, new SearchHelper.TitleCheckCallback() {
                @Override
                public void onAllowed() {
                    openDetailAndMaybeFinish(position);
                }

                @Override
                public void onBlocked() {
                    showPrompt();
                    detailsAdapter.disableSelect();
                }
            });
            return;
        }
        openDetailAndMaybeFinish(position);
    }

    public final void clearDetailSelection() {
        detailsAdapter.disableSelect();
    }

    public final void openRegularPage() {
        switch (JniBridge.x2(-1563792734)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        // The flag makes the next onResume reload rules through onLoginReturned.
        openedRegularPage = true;
        startActivity(new Intent(this, Activity_Regular.class));
    }

    public final void onLoginReturned() {
        switch (JniBridge.x(780439942)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        // A failure here only sets hasError again, with no dialog or retry. Success clears it,
        // recomputes compactMode and the padding, and shows a toast if rules were failing before
        // and the new list is non-empty.
        if (JniBridge.jo(searchHelper, -898829422, -447281905, -626899904) != null) {
            searchHelper.loadRules(new SearchHelper.RuleLoadListener() {
                @Override
                public void onFailure(String s) {
                    hasError = true;
                }

                @Override
                public void onLoaded(List list) {
                    switch (JniBridge.x1(-928427608)) {
                        case 0: break;
                        case 1: RuntimeThrower.trigger(); return;
                        case 2: StateTwoHandler.trigger(); return;
                        case 3: UnsupportedHelper.trigger(); return;
                        default: NonInstantiable.trigger(); return;
                    }
                    int hadError = hasError ? 1 : 0;
                    hasError = false;
                    resultCount = JniBridge.jo(list, -642148180, 636757650, 164891875) != null ? list.size() : 0;
                    compactMode = JniBridge.jeq(resultCount, 1, -1457511621, -663308621, -2066798763);
                    adjustResultPadding();
                    if (JniBridge.ji(hadError, -1656298162, -1549434262, -881142279) != 0
                            && JniBridge.jo(list, -1579195535, 1788521503, 1054637491) != null
                            && JniBridge.ji(list.isEmpty() ? 1 : 0, -765030974, 358579341, 849363858) == 0) {
                        ToastUtils.showToastDefault(Activity_Video_Search.this, StringEncrypt.r(new int[]{2665, 26832, 41822, 10628, 1418, 25896}, 596579452));
                    }
                }
            });
        }
    }

    public final void openDetailAndMaybeFinish(int position) {
        SearchContentBean.DataBean item = detailsAdapter.getItems().get(position);
        // finishOnSelect is passed to openResult and, when set, also closes this screen
        // afterwards.
        SearchHelper.openResult(this, item, finishOnSelect);
        if (JniBridge.ji(finishOnSelect ? 1 : 0, -102124031, -1451132575, -1510900291) != 0) {
            finish();
        }
    }

    public final void onSuggestionClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        SuggestItem item = suggestAdapter.getItems().get(position);
        // Null items and blank keywords are ignored. setText fires the text watcher, which
        // schedules a suggestion request; clearSuggestions cancels it before performSearch starts.
        String keyword = JniBridge.jo(item, 1054910668, -11780905, 875898566) != null ? item.getKeyword() : null;
        if (JniBridge.ji(TextUtils.isEmpty(keyword) ? 1 : 0, -2112880024, 153290065, 2125116900) == 0) {
            searchInput.setText(keyword);
            searchInput.setSelection(keyword.length());
            clearSuggestions();
            performSearch();
        }
    }

    public final void handleSearchResponse(boolean shown, String data) {
        // The raw data is logged before anything is checked. Batches with shown false, empty data,
        // a null or empty item list, or unparsable JSON are dropped.
        Logger2.log(StringEncrypt.r(new int[]{14981, 33766, 18639, 8178, 56968, 36537, 28790}, -1825077411) + data);
        if (JniBridge.ji(shown ? 1 : 0, 31777071, 1275561869, -1199909761) == 0 || JniBridge.ji(TextUtils.isEmpty(data) ? 1 : 0, 1230535299, -957603495, 2049829127) != 0) {
            return;
        }
        SearchContentBean bean;
        try {
            bean = new Gson().fromJson(data, SearchContentBean.class);
            if (JniBridge.jo(bean, 142762206, -93369199, 125083282) == null || JniBridge.jo(bean.getData(), 2134206810, 2004695151, -36576280) == null) {
                return;
            }
            if (JniBridge.ji(bean.getData().isEmpty() ? 1 : 0, -1471153483, -1360537638, -214851662) != 0) {
                return;
            }
        } catch (Exception ignored) {
            Logger2.log(StringEncrypt.r(new int[]{15025, 33783, 18647, 8141, 57009, 36483, 28735, 14590, 62194, 38335, 21373, 6434, 44927, 60882, 16247, 24681, 43567, 57883, 25643, 40962, 59841, 15955, 62572, 52278, 29962, 42894, 60264, 4935, 21677, 40382, 55139, 49478}, -1825077411));
            return;
        }
        // The bean supplies the first item's href, while handleSearchResult parses the same JSON
        // again on the UI thread.
        runOnUiThread(() -> openFirstResult(data, bean));
    }

    /**
     * A single instance, so removeCallbacks on mainHandler can find and cancel the posted request.
     */
    public final Runnable searchRunnable = () -> performDelayedSearch();
    /**
     * Wall-clock time of the last handled inset event, used by the throttle in
     * onAppBarOffsetChanged.
     */
    public long lastOffsetChangeTime = ConstEncrypt.b(5867553842814816733L, 3959414923220296448L);

    @Override
    public void onResume() {
        switch (JniBridge.x2(1189487703)) {
            case 0: break;
            case 1: RuntimeThrower.trigger(); return;
            case 2: StateTwoHandler.trigger(); return;
            case 3: UnsupportedHelper.trigger(); return;
            default: NonInstantiable.trigger(); return;
        }
        super.onResume();
        applyStatusBarStyle();
        // Clears any detail selection left over from before leaving the screen.
        if (JniBridge.jo(detailsAdapter, 471584453, -174176279, 471612401) != null) {
            detailsAdapter.disableSelect();
        }
        // Returning after openRegularPage reloads rules once.
        if (JniBridge.ji(openedRegularPage ? 1 : 0, -473415582, 965678898, 803136909) != 0) {
            openedRegularPage = false;
            onLoginReturned();
        }
        // The banner, empty check and tips refresh run on every resume; onPause cancels pending
        // banner work.
        loadBannerAd();
        scheduleEmptyCheck();
        refreshTips();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (JniBridge.jo(bannerAdController, -181456744, -787679868, -776308799) != null) {
            bannerAdController.cancelPending();
        }
    }

    @Override
    public void onDestroy() {
        // The pending suggestion request and the running search are cancelled first. Then the
        // banner is dismissed, the loader destroyed and the custom ad hidden before the ad fields
        // are nulled.
        mainHandler.removeCallbacks(searchRunnable);
        if (JniBridge.jo(searchHelper, -1087870603, 1432512055, 533970335) != null) {
            searchHelper.cancelSearch();
        }
        if (JniBridge.jo(bannerAdController, 1678551925, 146145144, -1725897008) != null) {
            bannerAdController.cancelAndDismiss(adBanner, bannerContainer, adListener);
            bannerAdController = null;
        }
        if (JniBridge.jo(adBanner, -982207987, 229979759, 1029191359) != null) {
            adBanner.destroy();
        }
        AdViewHelper.hideCustomAd(bannerContainer, adContainer);
        adBanner = null;
        adContainer = null;
        dismissDialog();
        if (JniBridge.jo(searchTipsHelper, 199762405, -1137672911, 1111617033) != null) {
            // Pending hint state is dispatched before super.onDestroy runs.
            searchTipsHelper.dispatchPending();
        }
        super.onDestroy();
    }
}
