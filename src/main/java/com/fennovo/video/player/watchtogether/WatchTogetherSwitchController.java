/*
 * Runs a bottom sheet over the player where the user types a keyword, searches through
 * SearchHelper, browses the results grouped by platform, and picks a video that goes to
 * VideoSelectListener before the sheet closes. showDialog builds the sheet, binds its views and
 * lists, and starts loading rules. Showing the sheet sets up its window and queues keyboard
 * requests; dismissing it releases the animator, the helper and the views. performSearch stores a
 * new searchSeq, expands the sheet on the first search, clears earlier results and calls search,
 * whose callbacks move to the UI thread and drop any reply whose sequence no longer matches
 * searchSeq. Each reply is merged into platforms and resultsByPlatform, which the two adapters
 * mirror, and selectedIndex picks the platform whose items the details list shows.
 */
package com.fennovo.video.player.watchtogether;

import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.DialogViews;
import android.RecyclerViewHelpers;
import android.DeviceInfo;

import android.PlatformGroup;
import android.ChannelConfig;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.fennovo.video.PlayerActivity;
import com.video.R;
import com.video.adapter.PlatformAdapter;
import com.video.adapter.PlatformRightDetailsAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.SearchContentBean;
import com.video.helper.SearchHelper;
import com.video.view.AppBottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Handles one sheet at a time. releaseResources clears contentView, resultsLayout and loadingBar,
 * but keywordInput, emptyView and the two adapters keep their last values until the next
 * showDialog replaces them.
 */
public class WatchTogetherSwitchController {

    /**
     * Receives the details-list item the user taps. onVideoItemClick calls it only when that
     * item's href and title are both non-empty, just before it dismisses the sheet.
     */
    public interface VideoSelectListener {
        void onVideoSelected(SearchContentBean.DataBean videoInfo);
    }

    public final PlayerActivity activity;
    public final VideoSelectListener listener;

    /**
     * Created in initSearchHelper and released and nulled on dismissal, so each sheet gets its own
     * helper; search and applyRuleInfo return early while it is null.
     */
    public SearchHelper searchHelper;
    public BottomSheetDialog dialog;
    public View contentView;
    public View resultsLayout;
    public EditText keywordInput;
    public PlatformAdapter platformAdapter;
    public PlatformRightDetailsAdapter detailsAdapter;
    public TextView emptyView;
    public ProgressBar loadingBar;
    /**
     * Grows contentView from its current height to targetHeight in expandDialog; releaseResources
     * cancels and nulls it so no frame updates a dismissed sheet.
     */
    public ValueAnimator heightAnimator;
    /**
     * Kept as one Runnable instance so a single removeCallbacks call cancels every pending post of
     * it, both in requestInputFocus and in releaseResources.
     */
    private final Runnable showKeyboardTask = this::showKeyboard;

    /**
     * Platform tabs of the current search in the order their first reply arrived; indexes here
     * match the rows of platformAdapter and the value of selectedIndex.
     */
    public final List<PlatformGroup> platforms = new ArrayList<>();
    /**
     * All items per platform name, appended across replies, so a platform that answers more than
     * once keeps every batch.
     */
    public final Map<String, List<SearchContentBean.DataBean>> resultsByPlatform = new HashMap<>();
    /**
     * Index into platforms of the tab whose items the details list shows; resetResults sets it
     * back to 0 and selectPlatform moves it.
     */
    public int selectedIndex = 0;
    /**
     * Marks the newest search. Each scheduled search and each callback carries the value it
     * started with and does nothing once that value differs from this field.
     */
    public int searchSeq;
    /**
     * Set by expandDialog and cleared on dismissal. performSearch uses it to choose between the
     * immediate first search and the delayed later ones, and updateEmptyView shows nothing while
     * it is false.
     */
    public boolean expanded;
    /**
     * Pixel height from computeDialogHeight, used both as the sheet's peek height and as the end
     * value of the expand animation.
     */
    public int targetHeight;

    public WatchTogetherSwitchController(PlayerActivity activity, VideoSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Builds and shows a new sheet only when JniBridge.jo gives null for dialog or JniBridge.ji
     * gives 0 for its showing flag, so an open sheet is left alone. The work runs only when
     * JniBridge.x1 returns 0; other results go to the helper classes named in the remaining cases.
     */
    public void showDialog() {
        switch (JniBridge.x1(-591456092)) {
            case 0:
                if ((JniBridge.jo(dialog, -317158998, 1448772178, 1323022629) == null || JniBridge.ji(dialog.isShowing() ? 1 : 0, 1824167270, -1488169739, 1047491406) == 0)) {
                    dialog = new AppBottomSheetDialog(activity);
                    contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_watch_together_switch_video, null);
                    dialog.setContentView(contentView);

                    // targetHeight has to be set here, before setPeekHeight reads it and before
                    // any expand animation uses it as its end value.
                    targetHeight = computeDialogHeight(activity);
                    BottomSheetBehavior behavior = dialog.getBehavior();
                    // Skipping the collapsed state and starting expanded opens the sheet fully,
                    // with no stop at an intermediate height.
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setPeekHeight(targetHeight);

                    // Views are bound first, then the adapters that resetResults and
                    // parseSearchResult fill, then the helper that search needs.
                    bindViews(contentView);
                    initRecyclerViews(contentView);
                    initSearchHelper();
                    // Both listeners are set before show() so that onDialogShow fires for this
                    // showing.
                    dialog.setOnDismissListener(this::onDialogDismiss);
                    dialog.setOnShowListener(this::onDialogShow);
                    dialog.show();
                    return;
                }
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
    }

    /**
     * Dismisses only when the JniBridge checks find a sheet that is showing. The dismissal fires
     * onDialogDismiss, which tears down this controller's state.
     */
    public void dismissDialog() {
        if (JniBridge.jo(dialog, 547431429, 810408181, -445297107) != null && JniBridge.ji(dialog.isShowing() ? 1 : 0, 414566714, 2128153038, -1812630999) != 0) {
            dialog.dismiss();
        }
    }

    /**
     * Stores the result area, input, empty text and progress bar; the search button is wired here
     * but not kept. The close button, search button and keyboard action each route to a handler in
     * this class.
     */
    public final void bindViews(View root) {
        resultsLayout = root.findViewById(R.id.ll_wt_switch_results);
        keywordInput = root.findViewById(R.id.et_wt_switch_keyword);
        TextView searchButton = root.findViewById(R.id.tv_wt_switch_search);
        emptyView = root.findViewById(R.id.tv_wt_switch_empty);
        loadingBar = root.findViewById(R.id.pb_wt_switch_loading);
        root.<ImageView>findViewById(R.id.iv_wt_switch_close).setOnClickListener(this::onCloseClick);
        searchButton.setOnClickListener(this::onSearchClick);
        keywordInput.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * When JniBridge.x2 returns 0, sets up a horizontal platform list and a vertical details list
     * through RecyclerViewHelpers. A tap on a platform goes to selectPlatform and a tap on a
     * detail row goes to onVideoItemClick.
     */
    public final void initRecyclerViews(View root) {
        switch (JniBridge.x2(-1787274418)) {
            case 0:
                RecyclerView platformList = root.<RecyclerView>findViewById(R.id.rv_wt_switch_titles);
                platformAdapter = new PlatformAdapter(R.layout.item_video_search2_layout);
                RecyclerViewHelpers.setupHorizontalList(activity, platformList, platformAdapter);
                platformList.setNestedScrollingEnabled(false);

                RecyclerView detailsList = root.<RecyclerView>findViewById(R.id.rv_wt_switch_details);
                detailsAdapter = new PlatformRightDetailsAdapter(R.layout.item_video_details2_layout);
                RecyclerViewHelpers.setupVerticalList(activity, detailsList, detailsAdapter);

                platformAdapter.setOnItemClickListener(this::onPlatformItemClick);
                detailsAdapter.setOnItemClickListener(this::onDetailsItemClick);
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
        }
    }

    /**
     * Creates the helper once per sheet and starts loading its rules. Any Throwable from
     * registering the listener or from loadRules is swallowed, and searchHelper stays set even
     * then.
     */
    public final void initSearchHelper() {
        if (JniBridge.jo(searchHelper, 1748992764, -680483955, 1255576492) == null) {
            searchHelper = new SearchHelper(activity);
            try {
                searchHelper.setRuleLoadListener(new SearchHelper.RuleLoadListener() {
                    @Override
                    public void onRulesLoaded(List list2) {
                        switch (JniBridge.x2(-177699303)) {
                            case 0:
                                return;
                            case 1:
                                RuntimeThrower.throwRuntime();
                                return;
                            case 2:
                                StateTwoHandler.handle();
                                return;
                            case 3:
                                UnsupportedHelper.fail();
                                return;
                            default:
                                NonInstantiable.throwUnsupported();
                                return;
                        }
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
                searchHelper.loadRules();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Runs on every dismissal of the sheet, whether from the close button, an item pick or any
     * other path, and delegates to releaseResources.
     */
    public final void onDialogDismiss(DialogInterface dialogInterface) {
        switch (JniBridge.x1(1136167386)) {
            case 0:
                releaseResources();
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
        }
    }

    /**
     * Runs once the sheet is visible. The window is adjusted first and then keyboard requests are
     * queued; showKeyboard needs the same dialog window.
     */
    public final void onDialogShow(DialogInterface dialogInterface) {
        switch (JniBridge.x1(499509837)) {
            case 0:
                configureWindow();
                requestInputFocus();
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
        }
    }

    /**
     * The animator is stopped first so onAnimationUpdate no longer touches contentView. Queued
     * keyboard posts are then dropped, and the helper is released with any Throwable ignored.
     * References are cleared so the next showDialog builds everything fresh, and expanded is reset
     * so the next first search expands again.
     */
    public final void releaseResources() {
        if (JniBridge.jo(heightAnimator, -1994800251, 1828092590, 276171766) != null) {
            heightAnimator.cancel();
            heightAnimator = null;
        }
        if (keywordInput != null) {
            keywordInput.removeCallbacks(showKeyboardTask);
        }
        if (JniBridge.jo(searchHelper, 748735074, 1340224916, -1764012757) != null) {
            try {
                searchHelper.release();
            } catch (Throwable ignored) {
            }
        }
        searchHelper = null;
        dialog = null;
        contentView = null;
        resultsLayout = null;
        loadingBar = null;
        expanded = false;
        // Bumping the sequence makes pending search callbacks stale.
        searchSeq = JniBridge.f(searchSeq, 1);
    }

    /**
     * Clears the window background and dim, colours the navigation bar with dialog_background,
     * adds flags through JniBridge.l and sets the soft input mode. Returns early while dialog or
     * its window is missing.
     */
    public final void configureWindow() {
        if (JniBridge.jo(dialog, 385047519, 1963078452, -1771513290) == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (JniBridge.jo(window, -1983097910, -498262393, -1642528880) == null) {
            return;
        } else {
            // Set outside the try, so a failure in the later window calls still leaves the
            // transparent background in place.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            try {
                window.setDimAmount(0f);
                window.setNavigationBarColor(ContextCompat.getColor(activity, R.color.dialog_background));
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags = JniBridge.l(params.flags, ConstEncrypt.a(1536122987, 1374367049));
                window.setAttributes(params);
                window.setSoftInputMode(ConstEncrypt.a(1917950750, -2016925226));
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException is swallowed only when
                // DialogViews.isIgnoredDismissError accepts it; any other one is rethrown.
                if (JniBridge.ji(DialogViews.isIgnoredDismissError(e) ? 1 : 0, 892613912, 55457645, -1008488280) == 0) {
                    throw e;
                }
            }
        }
    }

    /**
     * Same path as any other dismissal, so releaseResources runs through onDialogDismiss.
     */
    public final void onCloseClick(View view) {
        dismissDialog();
    }

    /**
     * Runs performSearch when JniBridge.x2 returns 0; other results go to the helper classes.
     */
    public final void onSearchClick(View view) {
        switch (JniBridge.x2(-99819212)) {
            case 0:
                performSearch();
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
        }
    }

    /**
     * Consumes the editor action by returning true only when JniBridge.jeq matches actionId with
     * 3. Any other action returns false, so the default handling still runs.
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (JniBridge.jeq(actionId, 3, -1163126056, -1253304125, -92688186)) {
            performSearch();
            return true;
        }
        return false;
    }

    /**
     * Moves the platform selection through selectPlatform when JniBridge.x returns 0.
     */
    public final void onPlatformItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (JniBridge.x(-1339248771)) {
            case 0:
                selectPlatform(position);
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
        }
    }

    /**
     * Passes the tapped row's position on; range and content checks happen in onVideoItemClick.
     */
    public final void onDetailsItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onVideoItemClick(position);
    }

    /**
     * Runs at most once per sheet, only while expanded is false and contentView exists. It reveals
     * the results area and then animates the height from its current value to targetHeight, ending
     * at MATCH_PARENT. For startHeight 400 and targetHeight 1200, ofInt yields ints from 400 to
     * 1200 and each frame sets that height. When the jgt check fails, the height jumps straight to
     * MATCH_PARENT.
     */
    public final void expandDialog() {
        switch (JniBridge.x(1640542822)) {
            case 0:
                if ((JniBridge.ji(expanded ? 1 : 0, 86554365, -885664927, 998561601) == 0 && JniBridge.jo(contentView, -223222300, -1427882090, -1379112785) != null)) {
                    // Set before any animation starts, so a second call during the animation
                    // returns at the guard above.
                    expanded = true;
                    if (JniBridge.jo(resultsLayout, -1728068892, 1236182456, 617141633) != null) {
                        resultsLayout.setVisibility(View.VISIBLE);
                    }

                    int startHeight = contentView.getHeight();
                    // Before the first layout pass getHeight is 0, so the height is measured with
                    // the view's current width and no height limit.
                    if (startHeight <= 0) {
                        contentView.measure(View.MeasureSpec.makeMeasureSpec(contentView.getWidth(), ConstEncrypt.a(1929159126, -949677301)), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        startHeight = contentView.getMeasuredHeight();
                    }

                    if (JniBridge.jgt(targetHeight, startHeight, 2103719069, -267709358, 2029425170)) {
                        // Any earlier animator is cancelled so two animators never write the
                        // height at once.
                        if (JniBridge.jo(heightAnimator, 1802578246, -1467623558, 913132769) != null) {
                            heightAnimator.cancel();
                        }
                        heightAnimator = ValueAnimator.ofInt(startHeight, targetHeight);
                        heightAnimator.setDuration(ConstEncrypt.b(8865008307716716858L, 2060891415370451771L));
                        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        heightAnimator.addUpdateListener(this::onAnimationUpdate);
                        heightAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // contentView is read through the static accessor when the
                                // animation ends, not captured at start, because it may have been
                                // cleared by then. cancel() also delivers onAnimationEnd, so a
                                // cancelled animation still sets MATCH_PARENT while contentView is
                                // set.
                                if (JniBridge.jo(getContentView(WatchTogetherSwitchController.this), -238475369, -81848891, -11566961) == null) {
                                    return;
                                }
                                ViewGroup.LayoutParams params = getContentView(WatchTogetherSwitchController.this).getLayoutParams();
                                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                getContentView(WatchTogetherSwitchController.this).setLayoutParams(params);
                            }
                        });
                        heightAnimator.start();
                        return;
                    }
                    // With no animation to run, the sheet takes MATCH_PARENT at once, the same end
                    // state the animator reaches.
                    ViewGroup.LayoutParams params = contentView.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    contentView.setLayoutParams(params);
                    return;
                }
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
        }
    }

    /**
     * Applies each animated int from the ofInt animator as the sheet height; it stops once
     * contentView is null after dismissal.
     */
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (JniBridge.jo(contentView, 729738945, -1440786009, 1962411451) == null) {
            return;
        }
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.height = (Integer) animation.getAnimatedValue();
        contentView.setLayoutParams(params);
    }

    /**
     * Needs a helper that is not busy; otherwise it shows a toast and returns. The trimmed keyword
     * must be non-empty. The new searchSeq is stored before anything is scheduled, so the lambdas
     * capture it. The first search expands, hides the keyboard, clears results and searches at
     * once. Later ones hide the keyboard and run delayedSearch after a delay; a newer search
     * stored during that delay makes the older post return untouched.
     */
    public final void performSearch() {
        if ((JniBridge.jo(searchHelper, -1641253128, -1835918713, -114827614) != null && JniBridge.ji(searchHelper.isBusy() ? 1 : 0, -709639901, -1735174256, -1195826066) == 0)) {
            String keyword = JniBridge.jo(keywordInput.getText(), -1760607118, -1143701099, -649955526) == null ? StringEncrypt.r(new int[0], -183528017) : keywordInput.getText().toString().trim();
            if (JniBridge.ji(TextUtils.isEmpty(keyword) ? 1 : 0, -1656225775, 681523950, 1078888482) != 0) {
                Toast.makeText(activity, StringEncrypt.r(new int[]{51741, 30493, 25308, 15311, 55194, 41469}, -183528017), Toast.LENGTH_SHORT).show();
                return;
            }

            int seq = JniBridge.f(searchSeq, 1);
            searchSeq = seq;
            if (JniBridge.ji(expanded ? 1 : 0, -198436079, -1055097405, -1062611953) == 0) {
                expandDialog();
                hideKeyboard();
                resetResults();
                search(seq, keyword);
                return;
            }

            hideKeyboard();
            keywordInput.postDelayed(() -> delayedSearch(seq, keyword), ConstEncrypt.b(4587276172445775115L, 6356356551479379830L));
            return;
        }
        Toast.makeText(activity, StringEncrypt.r(new int[]{9718, 34220, 47741, 13991, 49911, 43457, 30139, 48273, 576, 38142, 31744, 13265, 24533}, -183528017), Toast.LENGTH_SHORT).show();
    }

    /**
     * Drops the posted search when another search has stored a new searchSeq since it was queued;
     * otherwise it clears results and searches, like the first-search path.
     */
    public final void delayedSearch(int seq, String keyword) {
        if (!JniBridge.jeq(seq, searchSeq, -1509165796, 657712067, 1956750338)) {
            return;
        }
        resetResults();
        search(seq, keyword);
    }

    /**
     * Clears focus first so the input does not pull the keyboard back, then hides the keyboard
     * through the system service cast to InputMethodManager, using the input's window token.
     */
    public final void hideKeyboard() {
        if (JniBridge.jo(keywordInput, 1326807463, 93496170, -1088526320) != null) {
            keywordInput.clearFocus();
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(StringEncrypt.r(new int[]{16771, 63712, 13257, 25803, 42409, 62895, 2876, 17400, 35267, 61083, 10337, 25144}, -183528017));
            if (JniBridge.jo(manager, -1626926217, -1637020848, -185357574) != null) {
                manager.hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
            }
        }
    }

    /**
     * Empties both model collections and hands each adapter a fresh empty list, and leaves the
     * loading bar visible until a reply or the finish callback hides it. Each adapter and view is
     * null-checked before use.
     */
    public final void resetResults() {
        platforms.clear();
        resultsByPlatform.clear();
        selectedIndex = 0;
        if (JniBridge.jo(platformAdapter, -1850600873, 1328762961, 723054811) != null) {
            platformAdapter.submitList(new ArrayList());
        }
        if (JniBridge.jo(detailsAdapter, 687240853, -1400637075, 1911307557) != null) {
            detailsAdapter.submitList(new ArrayList());
        }
        if (JniBridge.jo(emptyView, -943789523, -278176583, -582220727) != null) {
            emptyView.setVisibility(ConstEncrypt.a(-1754943783, 1660689420));
        }
        if (JniBridge.jo(loadingBar, -856883727, -828938956, -136173032) != null) {
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the helper search with the keyword, a true flag and the device user agent. Each
     * callback is forwarded with runOnUiThread, which runs it at once when already on the UI
     * thread and posts it otherwise. onStart and the hasMore flag are ignored.
     */
    public final void search(int seq, String keyword) {
        if (JniBridge.jo(searchHelper, -1004857272, 1124645421, 1921650872) == null) {
            return;
        }
        String userAgent = DeviceInfo.getUserAgent(activity.getApplicationContext());
        searchHelper.search(keyword, true, userAgent, new SearchHelper.SearchCallback() {
            @Override
            public void onResult(boolean success, String response) {
                activity.runOnUiThread(() -> handleSearchResult(seq, success, response));
            }

            @Override
            public void onFinished(boolean hasMore) {
                activity.runOnUiThread(() -> onSearchFinished(seq));
            }

            @Override
            public void onStart() {
            }

            // Callbacks from an older search than the current one are ignored.
            public final void handleSearchResult(int seq2, boolean success, String response) {
                if (!JniBridge.jeq(seq2, searchSeq, 640538999, 666646022, -200778324)) {
                    return;
                }
                parseSearchResult(success, response);
            }

            // Stale finishes are ignored. The loading bar is hidden before updateEmptyView runs,
            // because that check reads the bar's visibility.
            public final void onSearchFinished(int seq2) {
                switch (JniBridge.x(-88308093)) {
                    case 0:
                        if (!JniBridge.jeq(seq2, searchSeq, 695640195, 1892224839, -1406788327)) {
                            return;
                        }
                        if (JniBridge.jo(loadingBar, -399005719, -1999708807, -1788819379) != null) {
                            loadingBar.setVisibility(ConstEncrypt.a(-792134494, 626085495));
                        }
                        updateEmptyView();
                        return;
                    case 1:
                        RuntimeThrower.throwRuntime();
                        return;
                    case 2:
                        StateTwoHandler.handle();
                        return;
                    case 3:
                        UnsupportedHelper.fail();
                        return;
                    default:
                        NonInstantiable.throwUnsupported();
                }
            }
        });
    }

    /**
     * Returns quietly on failure, an empty response, a Gson parse error, empty data, a null first
     * item or a blank platform. Every item in one reply is filed under the platform of its first
     * item.
     */
    public final void parseSearchResult(boolean success, String response) {
        boolean shouldUpdateDetails = false;
        switch (JniBridge.x1(471489171)) {
            case 0:
                if (!(JniBridge.ji(success ? 1 : 0, -539566559, -1464158651, -2097816903) == 0 || JniBridge.ji(TextUtils.isEmpty(response) ? 1 : 0, -425851501, 51317150, 269008592) != 0)) {
                    SearchContentBean bean;
                    try {
                        bean = new Gson().fromJson(response, SearchContentBean.class);
                    } catch (Throwable throwable) {
                        return;
                    }

                    if (JniBridge.jo(bean, -1252999393, 2015612128, 954908962) == null || JniBridge.jo(bean.getData(), -134326427, -1080052234, -1107799986) == null || JniBridge.ji(bean.getData().isEmpty() ? 1 : 0, -1110755601, 1691857269, 746927431) != 0) {
                        return;
                    }

                    // The first item alone supplies the platform and href for the whole batch.
                    SearchContentBean.DataBean first = bean.getData().stream().findFirst().orElse(null);
                    if (JniBridge.jo(first, -391627101, -1542847256, -1187280746) == null) {
                        return;
                    }

                    String platform = first.getPlatform();
                    if (JniBridge.ji(TextUtils.isEmpty(platform) ? 1 : 0, -732131094, 1109069909, 1675506274) != 0) {
                        return;
                    }

                    // Runs before the items are stored, so every stored item already carries its
                    // platform's rule settings.
                    applyRuleInfo(bean.getData(), platform);
                    // A new tab is added only for a platform not seen yet in this search; the
                    // adapter gets a copy so later changes to platforms do not reach it directly.
                    if (JniBridge.ji(resultsByPlatform.containsKey(platform) ? 1 : 0, -1975636230, -1211081156, -931675621) == 0) {
                        PlatformGroup group = new PlatformGroup();
                        group.setPlatform(platform);
                        group.setHref(first.getHref());
                        // Only the first group of the current search starts selected, because
                        // resetResults empties platforms.
                        group.setSelected(platforms.isEmpty());
                        platforms.add(group);
                        platformAdapter.submitList(new ArrayList<>(platforms));
                    }

                    // Appends to any earlier batch for the same platform, so the stored list only
                    // grows until resetResults.
                    List<SearchContentBean.DataBean> items = resultsByPlatform.computeIfAbsent(platform, key -> new ArrayList<>());
                    items.addAll(bean.getData());
                    // The details list is refreshed for the only platform so far, when tab 0 is
                    // selected and the list is still empty, or when the selected tab names this
                    // reply's platform. With platforms [A, B] and B selected, a second reply for B
                    // shows both B batches, while a reply for A only grows A's stored list.
                    if (JniBridge.jeq(platforms.size(), 1, 204554166, -1732354791, 1628885106) || (JniBridge.ji(selectedIndex, 541111668, -1175071151, 1814876664) == 0 && JniBridge.ji(detailsAdapter.getItems().isEmpty() ? 1 : 0, 1244633977, 2025426823, -955275741) != 0)) {
                        shouldUpdateDetails = true;
                    } else if (selectedIndex >= 0 && !JniBridge.jge(selectedIndex, platforms.size(), -1490425180, 794215067, 2112264930) && JniBridge.ji(platform.equals(platforms.get(selectedIndex).getPlatform()) ? 1 : 0, -604932947, -330385464, -1037667912) != 0) {
                        shouldUpdateDetails = true;
                    }

                    if (JniBridge.ji(shouldUpdateDetails ? 1 : 0, -362632082, 1413303717, 1271288598) != 0) {
                        // A copy is submitted so later addAll calls on the stored list do not
                        // change the adapter's items.
                        detailsAdapter.submitList(new ArrayList<>(resultsByPlatform.get(platform)));
                    }

                    // Hides the loading bar as soon as one usable reply arrives, before the finish
                    // callback.
                    if (JniBridge.jo(loadingBar, -28960801, 1096176677, 1250554151) != null) {
                        loadingBar.setVisibility(ConstEncrypt.a(-2080167237, 1905956974));
                    }
                    return;
                }
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
        }
    }

    /**
     * Copies the JS code, both headers and the rule id from the platform's ChannelConfig onto each
     * non-null item, changing the items in place. Does nothing without a helper, with an empty
     * list, or when no config is found.
     */
    public final void applyRuleInfo(List<SearchContentBean.DataBean> videos, String platform) {
        if (JniBridge.jo(searchHelper, -1597506514, -1445308805, -58451832) == null) {
            return;
        }

        if (JniBridge.ji(videos.isEmpty() ? 1 : 0, 45315866, -807281140, 952835019) != 0) {
            return;
        }

        ChannelConfig config = searchHelper.getChannelConfig(platform);
        if (JniBridge.jo(config, 933180437, -1003916122, 103805550) == null) {
            return;
        }

        Iterator<SearchContentBean.DataBean> iterator = videos.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 45708191, -299568597, 419705705) != 0) {
            SearchContentBean.DataBean item = iterator.next();
            if (JniBridge.jo(item, 1020580823, -1976605532, 1130497454) == null) {
                continue;
            } else {
                item.setJsCode(config.getJsCode());
                item.setHeader(config.getHeader());
                item.setPlayHeader(config.getPlayHeader());
                item.setApiRuleId(config.getApiRuleId());
            }
        }
    }

    /**
     * The empty text shows only while the sheet is expanded, the loading bar is not visible and no
     * platform has arrived. The bar counts as visible when its visibility matches 0, the value of
     * View.VISIBLE.
     */
    public final void updateEmptyView() {
        boolean loadingVisible = JniBridge.jo(loadingBar, -629619858, 1014035416, 328303211) != null && JniBridge.ji(loadingBar.getVisibility(), 119267134, 647386860, -736871665) == 0;
        boolean showEmpty = !(JniBridge.ji(expanded ? 1 : 0, 1433050976, 1902819990, -778463445) == 0 || JniBridge.ji(loadingVisible ? 1 : 0, 1669984204, -16898191, 1760459360) != 0 || JniBridge.ji(platforms.isEmpty() ? 1 : 0, 732427080, -1590417840, 2131388357) == 0);

        emptyView.setVisibility(JniBridge.ji(showEmpty ? 1 : 0, -550334176, -1782681999, -1089122932) == 0 ? ConstEncrypt.a(-504691420, 343062513) : View.VISIBLE);
    }

    /**
     * Ignores positions outside platforms. It asks the adapter to move the selection from
     * selectedIndex to position, and only when that returns true updates the index and the details
     * list, using an empty list if the platform has no stored items.
     */
    public final void selectPlatform(int position) {
        if (position >= 0 && JniBridge.jlt(position, platforms.size(), -1293065066, -1688388731, -601231922)) {
            if (JniBridge.ji(platformAdapter.selectItem(selectedIndex, position) ? 1 : 0, -389201642, -1987351306, -1797284035) != 0) {
                selectedIndex = position;
                String platform = platforms.get(position).getPlatform();
                List<SearchContentBean.DataBean> items = resultsByPlatform.get(platform);
                detailsAdapter.submitList(JniBridge.jo(items, 646806564, 52129177, -804281504) == null ? new ArrayList<>() : new ArrayList<>(items));
            }
        }
    }

    /**
     * Ignores positions outside the details list and null items. An item missing its href or title
     * gets a toast instead. The listener runs before dismissDialog, while the sheet is still
     * showing and before releaseResources clears state.
     */
    public final void onVideoItemClick(int position) {
        switch (JniBridge.x2(1498402493)) {
            case 0:
                if (position >= 0 && JniBridge.jlt(position, detailsAdapter.getItems().size(), 1679569974, 961847180, -1462691481)) {
                    SearchContentBean.DataBean selected = detailsAdapter.getItems().get(position);
                    if (JniBridge.jo(selected, 464348011, -758633088, 1023212598) != null) {
                        if (JniBridge.ji(TextUtils.isEmpty(selected.getHref()) ? 1 : 0, 888883530, -1718696136, 1491877039) == 0 && JniBridge.ji(TextUtils.isEmpty(selected.getTitle()) ? 1 : 0, -1684249116, -286588663, -2131831248) == 0) {
                            listener.onVideoSelected(selected);
                            dismissDialog();
                            return;
                        }
                        Toast.makeText(activity, StringEncrypt.r(new int[]{9370, 39904, 27835, 14982, 23249, 32263, 39580, 51272}, -183528017), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
        }
    }

    /**
     * Needs the dialog, the input and the dialog window. It requests focus and then asks for the
     * keyboard twice, through the window insets controller and through InputMethodManager with
     * SHOW_IMPLICIT.
     */
    public final void showKeyboard() {
        switch (JniBridge.x2(1672913024)) {
            case 0:
                if (JniBridge.jo(dialog, 708568919, 669093367, -129771395) == null || JniBridge.jo(keywordInput, -830755001, 733439810, 274037464) == null) {
                    return;
                }
                Window window = dialog.getWindow();
                if (JniBridge.jo(window, 430837102, -870461346, 539652077) == null) {
                    return;
                } else {
                    keywordInput.requestFocus();
                    WindowCompat.getInsetsController(window, keywordInput).show(WindowInsetsCompat.Type.ime());
                    InputMethodManager manager = (InputMethodManager) activity.getSystemService(StringEncrypt.r(new int[]{16771, 63712, 13257, 25803, 42409, 62895, 2876, 17400, 35267, 61083, 10337, 25144}, -183528017));
                    if (JniBridge.jo(manager, -125193009, 1747652629, 1698371079) != null) {
                        manager.showSoftInput(keywordInput, InputMethodManager.SHOW_IMPLICIT);
                        return;
                    }
                    return;
                }
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
    }

    /**
     * Makes the input focusable, then queues showKeyboardTask at once and after three delays. The
     * removeCallbacks call before it keeps repeated showings from stacking duplicate posts.
     */
    public final void requestInputFocus() {
        if (JniBridge.jo(keywordInput, 490044380, -1999662530, 1617124159) == null) {
            return;
        }

        keywordInput.setFocusable(true);
        keywordInput.setFocusableInTouchMode(true);

        // Shows the keyboard right away and again after a few delays.
        keywordInput.removeCallbacks(showKeyboardTask);
        keywordInput.post(showKeyboardTask);
        keywordInput.postDelayed(showKeyboardTask, ConstEncrypt.b(941996301285329313L, 7677990172423732012L));
        keywordInput.postDelayed(showKeyboardTask, ConstEncrypt.b(2473817811933689361L, 5029346460706980868L));
        keywordInput.postDelayed(showKeyboardTask, ConstEncrypt.b(-7402021529183537298L, -82846655222578141L));
    }

    /**
     * Without a player view, returns a fixed density-scaled height. Otherwise it takes the
     * distance from the player's top on screen to the bottom of the visible frame and combines it
     * with the player height through JniBridge.g, never going below a second density-scaled
     * minimum. With bottom 2200 and player top 600, the distance passed in is 1600.
     */
    public static int computeDialogHeight(PlayerActivity activity) {
        float density = activity.getResources().getDisplayMetrics().density;
        View playerView = activity.findViewById(R.id.player_view);
        if (JniBridge.jo(playerView, 1011808486, -1875704890, 1508133373) == null) {
            return (int) (ConstEncrypt.c(52102763, -1253395274) * density);
        }

        int[] location = new int[2];
        playerView.getLocationOnScreen(location);
        Rect visibleFrame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);

        int available = JniBridge.g(visibleFrame.bottom - location[1], playerView.getHeight());
        return Math.max(available, (int) (ConstEncrypt.c(-1578629206, 389657975) * density));
    }

    /**
     * Lets the animation-end listener in expandDialog read contentView at the moment the animation
     * ends.
     */
    public static View getContentView(WatchTogetherSwitchController controller) {
        return controller.contentView;
    }

    /**
     * Returns the activity given to the constructor.
     */
    public static PlayerActivity getActivity(WatchTogetherSwitchController controller) {
        return controller.activity;
    }

    /**
     * Returns the current progress bar, which is null after dismissal.
     */
    public static ProgressBar getLoadingBar(WatchTogetherSwitchController controller) {
        return controller.loadingBar;
    }

    /**
     * Returns the sequence that callbacks compare their captured value against.
     */
    public static int getSearchSeq(WatchTogetherSwitchController controller) {
        return controller.searchSeq;
    }

    /**
     * Delegates to updateEmptyView, which needs emptyView to be bound.
     */
    public static void refreshEmptyView(WatchTogetherSwitchController controller) {
        controller.updateEmptyView();
    }

    /**
     * Calls parseSearchResult with no sequence check, so callers must drop stale replies
     * themselves.
     */
    public static void onSearchResult(WatchTogetherSwitchController controller, boolean success, String response) {
        controller.parseSearchResult(success, response);
    }
}
