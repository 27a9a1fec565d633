/*
 * Shows a rule document in a WebView, built from an asset that readDecryptedAsset reads and XORs
 * back into HTML, with one tab per document section and an in-page search bar. A static opener
 * starts the activity with a section name in an extra; initData maps it to a tab index, loads the
 * page once, and the first onPageFinished scrolls to that tab's anchor. After that, tab clicks
 * scroll the page through JavaScript, and scrolling runs a delayed script whose numeric answer
 * moves the highlight to the section in view. Search passes the query to the WebView find API and
 * shows the match count in searchCountView. The fields are shared by all callbacks, and initData
 * expects initView to have set webView and tabViews first.
 */
package com.video.activity;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.content.Intent;
import android.GradientBackground;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import androidx.core.content.ContextCompat;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.view.BoldTextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Activity_ApiRuleDoc extends BaseActivity {

    /**
     * Tab labels, indexed in step with TAB_PATHS: entry i of each belongs to the same tab, and
     * both arrays have three entries.
     */
    public static final String[] TAB_TITLES = new String[]{
            StringEncrypt.r(new int[]{28990, 56398, 29684, 9468, 58768, 49776, 6491}, 479676076),
            StringEncrypt.r(new int[]{30579, 56398}, 479676076),
            StringEncrypt.r(new int[]{458, 47312, 29569, 9451, 58768, 14938, 9688}, 479676076)
    };
    /**
     * Anchor for each tab, handed to scrollToAnchor and spliced into its script; index i matches
     * TAB_TITLES[i].
     */
    public static final String[] TAB_PATHS = new String[]{
            StringEncrypt.r(new int[]{497, 47244, 29616}, 479676076),
            StringEncrypt.r(new int[]{491, 47242, 29602, 9398}, 479676076),
            StringEncrypt.r(new int[]{490, 47312, 29601, 9451}, 479676076)
    };

    /**
     * Kept as one final instance because removeCallbacks matches by identity, so scheduleReload
     * and onDestroy can only cancel a pending run if they pass this same object.
     */
    public final Runnable reloadRunnable = () -> requestCurrentSection();

    public WebView webView;
    public EditText searchInput;
    public TextView searchCountView;
    public View searchBar;
    public TextView searchToggleButton;
    /**
     * Filled by buildTabs and sized from TAB_TITLES, so selectTab can restyle every tab by index.
     */
    public final TextView[] tabViews = new TextView[TAB_TITLES.length];
    /**
     * Tab requested by the launching intent; onPageFinished reads it to pick the first anchor to
     * scroll to.
     */
    public int currentIndex;
    /**
     * Offset in pixels from dpToPx, spliced into the section-detection script in
     * requestCurrentSection.
     */
    public int topOffset;
    /**
     * Index of the highlighted tab, -1 before any; onSectionResult compares against it so an
     * unchanged section doesn't restyle the tabs again.
     */
    public int selectedTab = -1;
    /**
     * Cached document HTML, null until the first loadDocHtml, so the asset is read and decoded
     * only once.
     */
    public String htmlContent;
    /**
     * Set in initData and cleared by the first onPageFinished that sees it, so the initial scroll
     * to the requested anchor runs once and not on later page finishes.
     */
    public boolean pendingLoad;

    /**
     * Opens the document on the section that parseTabIndex tests first; the argument is built from
     * the same encoded array, so it leads to tab 1.
     */
    public static void openApiRuleDoc(Context context) {
        launchDoc(context, StringEncrypt.r(new int[]{491, 47242, 29602, 9398, 58863, 46574, 19283, 901, 51624, 44797, 26630}, 479676076));
    }

    public static void openSecondaryRuleDoc(Context context) {
        // The call goes ahead to launchDoc only when JniBridge.x1 returns 0; results 1 to 3 and
        // any other value each call a different qx method and return without starting the
        // activity.
        switch (JniBridge.x1(747839747)) {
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
        // Its encoded argument is the array parseTabIndex tests second, which selects tab 2.
        launchDoc(context, StringEncrypt.r(new int[]{490, 47312, 29601, 9451, 58863, 46587, 19285, 924, 51630, 44795, 26641}, 479676076));
    }

    public static void openDefaultRuleDoc(Context context) {
        // Same gate as openSecondaryRuleDoc, keyed by a different argument to JniBridge.x1.
        switch (JniBridge.x1(-1903401455)) {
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
        // This array differs from both arrays parseTabIndex compares against, so the activity
        // opens on the fallback tab 0.
        launchDoc(context, StringEncrypt.r(new int[]{486, 47251, 29629}, 479676076));
    }

    private static void launchDoc(Context context, String section) {
        // Nothing is started when JniBridge.jo returns null for the context.
        if (JniBridge.jo(context, -1356900174, 1942724194, 692941837) == null) return;
        // The extra key is built from the same encoded array that initData passes to
        // getStringExtra, so the section name gets through.
        context.startActivity(new Intent(context, Activity_ApiRuleDoc.class)
                .putExtra(StringEncrypt.r(new int[]{483, 47244, 29623, 9356, 58820, 46564, 19276, 917}, 479676076), section));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_api_rule_doc;
    }

    @Override
    public void initData() {
        switch (JniBridge.x2(1817303633)) {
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
        // A missing or unknown section extra falls through parseTabIndex to tab 0.
        currentIndex = parseTabIndex(getIntent().getStringExtra(StringEncrypt.r(new int[]{483, 47244, 29623, 9356, 58820, 46564, 19276, 917}, 479676076)));
        // Arms the one-time scroll in onPageFinished before loadDocHtml can start the page load.
        pendingLoad = true;
        // Reset so the first section result after loading is not mistaken for a repeat of an
        // earlier selection.
        selectedTab = -1;
        loadDocHtml();
        // Highlights the requested tab at once, before the page has finished loading.
        selectTab(currentIndex);
    }

    /**
     * Maps a section name to a tab index: 1 and 2 for the two recognised names, 0 for anything
     * else, including null. The guard branches also return 0.
     */
    public static int parseTabIndex(String section) {
        switch (JniBridge.x(-1499770600)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return 0;
            case 2:
                zq7.qx();
                return 0;
            case 3:
                aj8.qx();
                return 0;
            default:
                yq7.qx();
                return 0;
        }
        // The string is the receiver of equals, so a null section gives false here without
        // throwing.
        if (JniBridge.ji(StringEncrypt.r(new int[]{491, 47242, 29602, 9398, 58863, 46574, 19283, 901, 51624, 44797, 26630}, 479676076).equals(section) ? 1 : 0, 1794288459, -90970631, 1710816367) != 0) return 1;
        if (JniBridge.ji(StringEncrypt.r(new int[]{490, 47312, 29601, 9451, 58863, 46587, 19285, 924, 51630, 44795, 26641}, 479676076).equals(section) ? 1 : 0, -1830434466, -287316514, -1985765795) != 0) return 2;
        return 0;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
        webView = findViewById(R.id.web_doc);
        LinearLayout tabsLayout = findViewById(R.id.ll_doc_tabs);
        View webContainer = findViewById(R.id.web_container);
        TextView titleView = findViewById(R.id.tv_title);
        if (JniBridge.jo(titleView, -992896808, -984907581, -201086266) != null) {
            titleView.setText(StringEncrypt.r(new int[]{34883, 60154, 63520, 17117}, 479676076));
        }
        GradientBackground.applyGradientBackground(findViewById(R.id.v_dev2_top_wash));

        // JavaScript must be on, because scrollToAnchor and requestCurrentSection drive the page
        // with evaluateJavascript; LOAD_NO_CACHE makes the WebView load without using its cache.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Computed once here and reused by every section query.
        topOffset = dpToPx(ConstEncrypt.a(-1165361221, 1326468354));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                switch (JniBridge.x(1631461515)) {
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
                // Returns without scrolling once the armed pendingLoad has been used, so later
                // page finishes don't pull the view back to the start anchor.
                if (JniBridge.ji(pendingLoad ? 1 : 0, -1619506551, -1944118607, -419503387) == 0) return;
                // Cleared before the delayed post, so a second finish event arriving inside the
                // delay can't queue another scroll.
                pendingLoad = false;
                // Read now and captured, so the delayed scroll uses the tab requested at launch
                // even if currentIndex is changed later.
                String targetAnchor = TAB_PATHS[currentIndex];
                // The delay gives the page time to lay out before the anchor is looked up.
                view.postDelayed(() -> onPageLoadedHandler(targetAnchor, view), ConstEncrypt.b(-2949125606067648656L, -5724763257025202691L));
            }

            public final void onPageLoadedHandler(String targetAnchor, WebView view) {
                scrollToAnchor(targetAnchor);
                // After the jump, a section query is queued so the highlight matches what is
                // actually on screen.
                view.postDelayed(reloadRunnable, ConstEncrypt.b(-4841054347077060397L, -2644165500396516712L));
            }
        });
        // Each scroll event goes through onWebScrolled, which restarts the debounce in
        // scheduleReload.
        webView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onWebScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY));

        applyBottomInset(webContainer, 0);
        buildTabs(tabsLayout);

        searchBar = findViewById(R.id.ll_doc_search_bar);
        searchInput = findViewById(R.id.et_doc_search);
        searchCountView = findViewById(R.id.tv_doc_search_count);
        searchToggleButton = findViewById(R.id.tv_right);
        if (JniBridge.jo(searchToggleButton, -1717457670, -1912278850, -499323239) != null) {
            searchToggleButton.setText(StringEncrypt.r(new int[]{26011, 50625}, 479676076));
            BoldTextView.asBoldView(searchToggleButton);
            searchToggleButton.setTextColor(ContextCompat.getColor(this, R.color.mine2_ink));
            searchToggleButton.setOnClickListener(this::onSearchToggleClicked);
        }
        // findAllAsync answers through this listener, so all match counts reach the UI through
        // onFindResult.
        webView.setFindListener((activeMatchOrdinal, numberOfMatches, isDoneCounting) -> onFindResult(activeMatchOrdinal, numberOfMatches, isDoneCounting));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Besides this guard the callback does nothing; the query is handled in
                // afterTextChanged.
                switch (JniBridge.x2(-576687412)) {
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
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString();
                // Clearing the field removes highlights and resets the count instead of searching
                // for an empty string.
                if (JniBridge.ji(TextUtils.isEmpty(query) ? 1 : 0, 395495305, 1930899163, -1860412529) != 0) {
                    webView.clearMatches();
                    searchCountView.setText(StringEncrypt.r(new int[0], 450129428));
                } else {
                    // Asynchronous: the count shows up later through onFindResult, not on return.
                    webView.findAllAsync(query);
                }
            }
        });
        // Pressing the keyboard action in the field is handled by onSearchEditorAction, which
        // steps to the next match.
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        findViewById(R.id.iv_doc_search_prev).setOnClickListener(this::onPrevMatchClicked);
        findViewById(R.id.iv_doc_search_next).setOnClickListener(this::onNextMatchClicked);
    }

    public final int dpToPx(int dp) {
        switch (JniBridge.x2(-1190435136)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return 0;
            case 2:
                zq7.qx();
                return 0;
            case 3:
                aj8.qx();
                return 0;
            default:
                yq7.qx();
                return 0;
        }
        // Converts dp to px as dp times screen density plus the offset from ConstEncrypt.c; the
        // int cast truncates the sum toward zero. The guard branches give 0, which would collapse
        // any padding built from it.
        return (int) (dp * getResources().getDisplayMetrics().density + ConstEncrypt.c(1125239817, -1987543340));
    }

    /**
     * Adds one bold TextView per entry in TAB_TITLES to the row, each with its own click handler,
     * and keeps it in tabViews for later restyling.
     */
    public final void buildTabs(LinearLayout tabsLayout) {
        for (int i = 0; !JniBridge.jge(i, TAB_TITLES.length, -421431764, -2051158246, -1765471253); i++) {
            BoldTextView tv = new BoldTextView(this);
            tv.setText(TAB_TITLES[i]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstEncrypt.c(1247268642, -21070337));
            tv.setGravity(ConstEncrypt.a(-1043752657, 877669347));
            tv.setPadding(
                    dpToPx(ConstEncrypt.a(-744162996, 641551259)),
                    dpToPx(ConstEncrypt.a(75624200, -250061347)),
                    dpToPx(ConstEncrypt.a(1377921325, -1481057286)),
                    dpToPx(ConstEncrypt.a(46040281, -148425202))
            );
            tv.setIncludeFontPadding(false);
            // A per-iteration copy, because the lambda below needs an effectively final value of
            // the loop index.
            int tabIndex = i;
            tv.setOnClickListener(v -> onTabClicked(tabIndex, v));

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ConstEncrypt.a(1790206978, 1624385825),
                    ConstEncrypt.a(-830563679, -1005004926));
            // Only tabs after the first get a left margin, so the spacing falls between tabs and
            // not before the first one.
            if (i > 0) {
                lp.leftMargin = dpToPx(ConstEncrypt.a(-416107831, 313196562));
            }
            tabsLayout.addView(tv, lp);
            tabViews[i] = tv;
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    public final void onTabClicked(int index, View view) {
        loadTabPage(index);
    }

    private void onSearchToggleClicked(View view) {
        // JniBridge.ji is given the bar's visibility, and View.VISIBLE is 0; a zero result hides
        // the bar and any other result shows it, so the button toggles.
        if (JniBridge.ji(searchBar.getVisibility(), -1197966409, 2054907623, 930787213) == 0) {
            hideSearchBar();
        } else {
            showSearchBar();
        }
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (JniBridge.x1(1920984296)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return false;
            case 2:
                zq7.qx();
                return false;
            case 3:
                aj8.qx();
                return false;
            default:
                yq7.qx();
                return false;
        }
        // Action id 3 is the IME search action; pressing it moves forward to the next match,
        // wrapping at the end.
        if (JniBridge.jeq(actionId, 3, 1259283285, 1639509788, -550601068)) {
            webView.findNext(true);
        }
        // Returns the same test, so the search action is reported as consumed and other actions
        // pass on to the default handling.
        return JniBridge.jeq(actionId, 3, -1922473151, 2061464587, 36677015);
    }

    public final void onPrevMatchClicked(View view) {
        // Passing false steps backward through the current matches; the new position comes back
        // through onFindResult.
        webView.findNext(false);
    }

    public final void onNextMatchClicked(View view) {
        webView.findNext(true);
    }

    /**
     * Shows the active match as a 1-based position next to the total, a fixed message when there
     * are no matches, or clears the label when the field is empty.
     */
    public final void onFindResult(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        switch (JniBridge.x(-597439436)) {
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
        // Intermediate results are skipped, and only the update tied to isDoneCounting changes the
        // label, so the count doesn't flicker while it is still being counted.
        if (JniBridge.ji(isDoneCounting ? 1 : 0, -151354079, 692880968, 707768756) == 0) return;
        if (numberOfMatches > 0) {
            // activeMatchOrdinal is 0-based, so the first of 5 matches shows 1, then the
            // separator, then 5.
            searchCountView.setText((activeMatchOrdinal + 1) + StringEncrypt.r(new int[]{424}, 479676076) + numberOfMatches);
        } else if (JniBridge.ji(TextUtils.isEmpty(searchInput.getText()) ? 1 : 0, -1763249763, 999688965, 1491683397) != 0) {
            searchCountView.setText(StringEncrypt.r(new int[0], 479676076));
        } else {
            searchCountView.setText(StringEncrypt.r(new int[]{439, 47308, 29668}, 479676076));
        }
    }

    public final void onWebScrolled(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (JniBridge.x1(1333388810)) {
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
        scheduleReload();
    }

    /**
     * Acts as a debounce: each call cancels the pending run and starts the delay again, so during
     * a continuous scroll the section query runs once, a set time after the last scroll event.
     */
    public final void scheduleReload() {
        webView.removeCallbacks(reloadRunnable);
        webView.postDelayed(reloadRunnable, ConstEncrypt.b(3612867856590795609L, 6177931435322425812L));
    }

    public final void requestCurrentSection() {
        // The script is assembled around topOffset, so the section boundary is taken that many
        // pixels below the top of the view; its result is passed as a string to onSectionResult.
        String script = StringEncrypt.r(new int[]{431, 47237, 29601, 9405, 58835, 46569, 19285, 927, 51636, 44726, 26698, 8778, 37915, 54955, 1069, 23405, 37200, 55600}, 479676076) + topOffset + StringEncrypt.r(new int[]{427, 47234, 29673, 9352, 58775, 46571, 19283, 916, 51709, 44722, 26692, 8797, 37892, 54972, 1082, 23402, 37137, 55594, 24387, 39717, 53931, 1340, 18143, 37004, 10829, 57785, 44785, 20380, 2705, 50625, 46410, 30566, 8410, 63939, 45160, 32301, 48228, 64139, 13451, 26523, 42812, 61822, 2413, 20330, 36810, 60528, 8825, 25750, 22060, 6342, 49612, 39103, 24552, 7778, 40424, 20996, 6037, 50875, 34935, 21011, 26750, 44671, 60842, 3557, 17155, 34588, 61709, 14668, 25199, 48277, 65104, 15562, 31317, 13257, 63209, 41433, 27413, 13067, 52356, 36130, 19689, 11157, 57471, 43506, 4338, 23384, 40101, 56730, 7464, 25390, 56125, 4593, 17943, 32952, 51753, 60580, 44667, 27820, 13137, 51472, 33151, 30225, 13302, 64034, 48634, 32404, 16318, 33475, 14838, 30257, 42890, 58290, 11542, 19648, 36833, 51349, 4699, 26847, 42507, 5334, 53861, 40197, 24389, 8059, 55573, 41323, 6354, 55055, 33900, 18990, 3201, 44958, 57482, 10621, 28849, 34807, 50898, 13764, 31434, 49132, 65064, 12528, 31257, 17274, 63118, 46445, 25910, 11015, 61195, 36361}, 479676076);
        webView.evaluateJavascript(script, this::onSectionResult);
    }

    public final void onSectionResult(String result) {
        // Stops on a null result, or on a result equal to the encoded string checked here, before
        // any parsing.
        if (JniBridge.jo(result, 1831086497, 1451056726, -826227414) == null
                || JniBridge.ji(StringEncrypt.r(new int[]{489, 47254, 29624, 9407}, 479676076).equals(result) ? 1 : 0, 962292173, -1590985959, 1844027401) != 0) return;
        // Removes every occurrence of the encoded one-character string from the trimmed result
        // before parsing it as an integer.
        String raw = result.trim().replace(StringEncrypt.r(new int[]{421}, 479676076), StringEncrypt.r(new int[0], 479676076));
        final int index;
        // Anything that is not an integer after cleanup is dropped silently, and the highlight
        // stays as it was.
        try {
            index = Integer.parseInt(raw);
        } catch (NumberFormatException e) {
            return;
        }
        // Indices outside TAB_PATHS and the tab already selected are ignored, so a repeated answer
        // from a still page doesn't restyle every tab again.
        if (index < 0 || JniBridge.jge(index, TAB_PATHS.length, -1711775244, -863805910, -1595765501)
                || JniBridge.jeq(index, selectedTab, -336975280, -552440976, -1050545155)) return;
        // Tab styling touches views, so the selection is posted to the UI thread.
        runOnUiThread(() -> onSectionIndexParsed(index));
    }

    public final void onSectionIndexParsed(int index) {
        selectTab(index);
    }

    public final void selectTab(int index) {
        // Recorded first, so onSectionResult's repeat check sees the new value.
        selectedTab = index;
        // Every tab is restyled, so the previous selection is cleared in the same pass that sets
        // the new one.
        for (int i = 0; !JniBridge.jge(i, tabViews.length, 68986931, -996853125, 890249365); i++) {
            styleTab(tabViews[i], JniBridge.jeq(i, index, -1570278864, 784445159, 2034200074));
        }
    }

    public final void styleTab(TextView tv, boolean selected) {
        // Selected tabs get bold text, the indicator drawable and the ink colour; others get no
        // background and the secondary colour, so calling this for every tab leaves exactly one
        // styled as selected.
        BoldTextView.setBold(tv, selected);
        tv.setBackground(JniBridge.ji(selected ? 1 : 0, 1258887643, -671515827, 1768542283) != 0
                ? ContextCompat.getDrawable(this, R.drawable.dev2_tab_indicator) : null);
        tv.setTextColor(ContextCompat.getColor(this,
                JniBridge.ji(selected ? 1 : 0, 1710005391, -182272141, 1700237601) != 0 ? R.color.mine2_ink : R.color.mine2_sub));
    }

    public final void loadTabPage(int index) {
        // Makes sure the page is requested before scrolling, since a tab can be clicked before any
        // content has loaded.
        loadDocHtml();
        // With no content there is nothing to scroll, so the highlight stays unchanged instead of
        // pointing at a section that isn't shown.
        if (JniBridge.jo(htmlContent, -552733138, -33368340, -728329697) != null
                && JniBridge.ji(htmlContent.isEmpty() ? 1 : 0, -896726920, -1734611306, -1483779021) == 0) {
            selectTab(index);
            scrollToAnchor(TAB_PATHS[index]);
        }
    }

    public final void loadDocHtml() {
        if (JniBridge.jo(htmlContent, 1872772781, -1124605036, 651063268) == null) {
            // Only the first call reads the asset; later calls reuse the cached text even when it
            // was the fallback returned after a read failure.
            htmlContent = readDecryptedAsset();
        }
        // The page is loaded only when the content passes the emptiness check and webView.getUrl()
        // passes the JniBridge.jo check.
        if (JniBridge.ji(htmlContent.isEmpty() ? 1 : 0, 824866581, 1682456315, -1594098893) == 0
                && JniBridge.jo(webView.getUrl(), -474037487, -479025633, -178923565) == null) {
            // The HTML is loaded from memory with a base URL, a MIME type and a charset all built
            // from StringEncrypt.r, and no history URL.
            webView.loadDataWithBaseURL(
                    StringEncrypt.r(new int[]{481, 47242, 29624, 9398, 58762, 46514, 19219, 991, 51643, 44784, 26631, 8771, 37890, 54947, 1083, 23314, 37212, 55678, 24413, 39795, 53930, 1323}, 479676076),
                    htmlContent,
                    StringEncrypt.r(new int[]{499, 47238, 29612, 9383, 58783, 46581, 19272, 925, 51638}, 479676076),
                    StringEncrypt.r(new int[]{466, 47287, 29586, 9470, 58760}, 479676076),
                    null);
        }
    }

    /**
     * Shows the bar, relabels the toggle, focuses the field and asks for the soft keyboard without
     * forcing it.
     */
    public final void showSearchBar() {
        searchBar.setVisibility(View.VISIBLE);
        if (JniBridge.jo(searchToggleButton, 424021392, 1918746162, -1635647105) != null) {
            searchToggleButton.setText(StringEncrypt.r(new int[]{23051, 56051}, 479676076));
        }
        searchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(StringEncrypt.r(new int[]{494, 47245, 29604, 9382, 58820, 46530, 19281, 917, 51630, 44790, 26636, 8789}, 479676076));
        if (JniBridge.jo(imm, 453281355, -1033685410, 754844360) != null) {
            imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
        }

        // Restarts the search for text left in the field, since hideSearchBar cleared the
        // highlights while the text stayed.
        CharSequence query = searchInput.getText();
        if (JniBridge.jo(query, 1042420750, 1251310967, -2127635548) != null && query.length() > 0) {
            webView.findAllAsync(query.toString());
        }
    }

    /**
     * Reverses showSearchBar: hides the bar, restores the toggle's label, removes highlights and
     * the count, and closes the keyboard for the field's window.
     */
    public final void hideSearchBar() {
        searchBar.setVisibility(ConstEncrypt.a(-633026248, 803044333));
        if (JniBridge.jo(searchToggleButton, 552403915, -1709863886, 1331772708) != null) {
            searchToggleButton.setText(StringEncrypt.r(new int[]{26011, 50625}, 479676076));
        }
        // Matches are cleared here so hidden highlights don't stay in the page after the bar
        // closes.
        webView.clearMatches();
        searchCountView.setText(StringEncrypt.r(new int[0], 479676076));
        InputMethodManager imm = (InputMethodManager) getSystemService(StringEncrypt.r(new int[]{494, 47245, 29604, 9382, 58820, 46530, 19281, 917, 51630, 44790, 26636, 8789}, 479676076));
        if (JniBridge.jo(imm, -590325935, -34677338, -727238614) != null) {
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }

    /**
     * Scrolls the page to a section by putting the anchor between two fixed script pieces and
     * evaluating the result; the script's return value is ignored.
     */
    public final void scrollToAnchor(String targetAnchor) {
        switch (JniBridge.x2(-325893409)) {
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
        // Skips the call when the anchor is empty, and when webView doesn't pass the JniBridge.jo
        // check.
        if (JniBridge.jo(webView, 1067336339, -1095788940, 1957193274) != null
                && JniBridge.ji(TextUtils.isEmpty(targetAnchor) ? 1 : 0, 709293103, 18568340, -557575578) == 0) {
            // The anchor goes into the script as plain text, so anchor values must not contain
            // characters that would change the script.
            String js = StringEncrypt.r(new int[]{431, 47237, 29601, 9405, 58835, 46569, 19285, 927, 51636, 44726, 26698, 8778, 37915, 54955, 1069, 23405, 37208, 55600, 24394, 39801, 53949, 1393, 18069, 37044, 10767, 57775, 44770, 20427, 2767, 50643, 46432, 30584, 8343, 63960, 45164, 32305, 48176, 64160, 13519, 26594, 42851, 61759, 2422}, 479676076) + targetAnchor + StringEncrypt.r(new int[]{416, 47306, 29679, 9402, 58838, 46517, 19289, 985, 51617, 44795, 26701, 8770, 37902, 54968, 1072, 23329, 37201, 55620, 24384, 39778, 53937, 1362, 18065, 37044, 10774, 57843, 44727, 20430, 2758, 50632, 46406, 30591, 8392, 63890, 45178, 32299, 48165, 64144, 13506, 26508, 42874, 61758, 2410, 20342, 36761, 60469, 8756, 25809, 22128}, 479676076);
            webView.evaluateJavascript(js, null);
        }
    }

    /**
     * Reads the whole asset into memory, XORs it back into plain bytes and decodes them as UTF-8;
     * the guard branches return null.
     */
    public final String readDecryptedAsset() {
        switch (JniBridge.x(1617333635)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return null;
            case 2:
                zq7.qx();
                return null;
            case 3:
                aj8.qx();
                return null;
            default:
                yq7.qx();
                return null;
        }
        // try-with-resources closes the asset stream on every path, including the early return
        // from the catch.
        try (InputStream is = getAssets().open(StringEncrypt.r(new int[]{486, 47251, 29629, 9356, 58818, 46568, 19280, 917, 51589, 44788, 26640, 8814, 37897, 54949, 1084, 23395, 37205, 55673, 24387, 39802}, 479676076))) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The chunk size only sets how many bytes each read can return; the loop appends
            // exactly len bytes of each chunk.
            byte[] buffer = new byte[ConstEncrypt.a(-787957432, 613489557)];
            int len;
            while (!JniBridge.jeq(len = is.read(buffer), -1, 807014037, 315589638, -682870706)) {
                baos.write(buffer, 0, len);
            }
            byte[] encrypted = baos.toByteArray();
            // The asset is stored XOR-ed with a repeating key
            byte[] keyBytes = StringEncrypt.r(new int[]{451, 47244, 29623, 9355, 58847, 46575, 19319, 917, 51619, 44718, 26707, 8705, 37981, 55034}, 479676076).getBytes(StandardCharsets.UTF_8);
            // Each byte is XORed with key byte i modulo the key length; with an 8-byte key, byte
            // 20 would use key byte 4. Applying the same XOR twice gives back the input.
            for (int i = 0; !JniBridge.jge(i, encrypted.length, -1417586623, -383386886, -1220734874); i++) {
                encrypted[i] = (byte) (encrypted[i] ^ keyBytes[i % keyBytes.length]);
            }
            // Bytes that are not valid UTF-8 become replacement characters here rather than
            // raising an error.
            return new String(encrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure to open, read or decode gives this fallback string instead of
            // propagating, so loadDocHtml still gets a non-null value.
            return StringEncrypt.r(new int[0], 479676076);
        }
    }

    @Override
    public void onDestroy() {
        if (JniBridge.jo(webView, -1969500710, -336514557, -1795994364) != null) {
            // A queued section query would otherwise run against a destroyed WebView, so it is
            // cancelled before destroy.
            webView.removeCallbacks(reloadRunnable);
            webView.stopLoading();
            webView.setFindListener(null);
            webView.setOnScrollChangeListener(null);
            webView.destroy();
        }
        // The superclass is called last, after the WebView's callbacks and listeners are detached.
        super.onDestroy();
    }
}
