/*
 * Drives the route and episode lists of the detail screen and starts playback for the chosen
 * episode. Detail JSON arrives through onDetailLoaded or onVideoInfoLoaded and is parsed with Gson
 * into dataList on the UI thread. dataList fills a route adapter with one entry per data bean, and
 * an episode adapter built from the shown bean's address list. Picking an episode goes through
 * playIndex, onIndexChanged and parseRoute, which hands the address to VideoParseManager; success
 * commits a pending route switch, and failure moves to the next route. The int fields groupIndex,
 * checkedRoute, playIndex, selectedIndex and pendingIndex are shared by all these paths, and
 * bindViews and initRouteList must run before any method that touches the adapters or text views.
 */
package com.fennovo.video.player.manager;

import android.ListAndCount;
import android.app.AlertDialog;
import android.app.Dialog;
import android.ToastUtils;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.GalleryEpisodeDialog;
import android.graphics.drawable.GradientDrawable;
import android.AppSettings;
import android.RecyclerViewHelpers;
import android.Logger2;
import android.VideoInfoDialog;
import android.AppUtils;
import android.CheckIndexInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.ThemeManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fennovo.video.PlayerActivity;
import com.video.R;
import com.video.adapter.AliyunPlayIndexAdapter;
import com.video.adapter.AliyunRouteAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;
import com.video.bean.AliRouteBean;
import com.video.bean.PlayerSearchDetailsBean;
import com.video.utils.LogListManager;
import com.video.view.DrawerDialogLayoutHelper;
import com.video.view.EpisodeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 详情页侧控制器：路线/剧集事件聚合。
 */
public class RoutePlayerController {

    public final PlayerActivity activity;
    /**
     * Own parser for addresses. cancel, reset and release are forwarded to it, and after bindViews
     * it shares the error icon, placeholder and status text.
     */
    public final VideoParseManager parseManager;

    /**
     * Set by both load entry points before the JSON is handled. It is used as the card title and
     * as the start of the URL built in loadPlayUrl.
     */
    public String videoId = StringEncrypt.r(new int[0], -1445828811);
    /**
     * One bean per route, replaced whole on each detail load. The address list of bean i feeds the
     * episode list when route i is shown.
     */
    public List<PlayerSearchDetailsBean.DataBean> dataList;
    /**
     * Addresses of the route shown in the episode list, which is not always the playing route.
     * updateRouteList swaps it, and parseRoute, onIndexItemClick and parseAddressItem all read it.
     */
    public List<String> addressList;
    /**
     * Set on a successful parse and cleared when the route changes. parseDetailJson passes it on
     * as the parseAll flag.
     */
    public boolean parsed = false;
    /**
     * Cached result of resolveVodType taken in parseDetailJson. It is sent with the tracking and
     * cast calls.
     */
    public String videoType = StringEncrypt.r(new int[0], -1445828811);
    public AliyunPlayIndexAdapter indexAdapter;
    public AliyunRouteAdapter routeAdapter;
    public RecyclerView indexRecycler;
    public RecyclerView routeRecycler;
    public EpisodeDialog drawerDialog;
    public GalleryEpisodeDialog routePopup;
    public VideoInfoDialog detailDialog;
    public TextView countText;
    public TextView statusText;
    public ImageView errorIcon;
    public ImageView placeholderIcon;
    /**
     * Episode position now playing in the index adapter. highlightIndex and highlightEpisode read
     * it as the item to uncheck before it is overwritten.
     */
    public int playIndex = 0;
    /**
     * Episode position last chosen. Dialogs receive it one-based (selectedIndex + 1), and their
     * callbacks subtract one.
     */
    public int selectedIndex = 0;
    /**
     * Route whose episodes are playing. It changes when applyPlayIndex runs outside a pending
     * switch, in commitPendingIndex, in setRouteIndex, or when a load resets it, so it can lag
     * behind checkedRoute.
     */
    public int groupIndex = 0;
    /**
     * Episode position the lists scroll to, and the one marked checked when the playing route is
     * shown. During a pending switch applyPlayIndex leaves it alone until commitPendingIndex.
     */
    public int pendingIndex = 0;
    /**
     * Route highlighted in the route list and shown in the episode list. When it differs from
     * groupIndex, the user is browsing or switching to another route.
     */
    public int checkedRoute = 0;
    /**
     * True while a switch started by restorePlayPosition waits for its parse. Parse failure, an
     * invalid route or commitPendingIndex clears it.
     */
    public boolean switchPending;
    /**
     * Requested starting episode, with -1 meaning none. The load paths turn -1 into 0 and clamp
     * values past the end to the last address.
     */
    public int episodeIndex = -1;
    /**
     * Notified at the start of every playIndex call, before the new episode is parsed.
     */
    public ParseFinishListener parseListener;

    /**
     * Creates its own VideoParseManager for the activity. No views or adapters exist yet, so
     * bindViews and initRouteList must follow.
     */
    public RoutePlayerController(PlayerActivity activity) {
        this.activity = activity;
        this.parseManager = new VideoParseManager(activity);
    }

    public interface ParseFinishListener {
        void onFinished();
    }

    /**
     * Lighter load path: it stores the id, then on the UI thread parses the JSON and shows the
     * data. It loads the play URL but does not start a parse of the episode address.
     */
    public void onVideoInfoLoaded(String videoInfoJson, String id) {
        videoId = id;
        activity.runOnUiThread(() -> onDetailJsonLoaded(videoInfoJson));
    }

    /**
     * Rebuilds the route list from the beans and marks groupIndex as checked. It then refreshes
     * the episode list for that route without the first-item default check and wires route taps.
     * applyFirstDetail calls it after building the numbered list, so this unnumbered list replaces
     * that one.
     */
    public void onDataListLoaded(List<PlayerSearchDetailsBean.DataBean> list) {
        Logger2.log(StringEncrypt.r(new int[]{7405, 42425, 28301, 14722, 63706, 43224, 22118, 7862, 54406, 46047, 30015, 16235, 35126, 52128, 6424, 17943, 35965, 50252, 17022, 34334}, -1445828811) + groupIndex);
        submitRoutes(toRouteBeans(list));
        checkedRoute = groupIndex;
        updateRouteList(checkedRoute, false);
        bindRouteItemClick();
    }

    /**
     * Any Gson or data failure is logged and swallowed. A null or empty list leaves the screen
     * unchanged.
     */
    public final void onDetailJsonLoaded(String videoInfoJson) {
        try {
            dataList = new Gson().fromJson(videoInfoJson, PlayerSearchDetailsBean.class).getData();
            if (dataList != null && !dataList.isEmpty()) {
                showDetailData();
            }
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{7361, 42419, 28309, 14762, 63722, 43211, 22120, 7849, 54443, 46020, 29985, 16234, 35124, 52112, 6411, 17948, 35916, 50265, 17007, 34370, 53195, 16640, 55016, 36318, 14196}, -1445828811) + e.getMessage());
        }
    }

    /**
     * Always starts on route 0, whatever groupIndex held before, and does nothing more when that
     * route has no addresses.
     */
    public final void showDetailData() {
        View view = activity.getScrollView();
        int index = 0;
        view.setVisibility(View.VISIBLE);
        activity.postUpdateOnUi();
        groupIndex = 0;
        checkedRoute = 0;
        addressList = dataList.get(0).getAddress();
        if (addressList != null && !addressList.isEmpty()) {
            activity.cardNameText.setText(videoId);
            activity.setSearchTag(resolveDescription());
            // The numbered build checks the first episode; highlightEpisode below then moves the
            // check to episodeIndex.
            updateRouteList(0, true);
            if (!dataList.isEmpty()) {
                submitRoutes(toRouteBeans(dataList));
            }
            // A negative episodeIndex becomes 0 and index stays 0; otherwise index takes its
            // value. With 5 addresses and episodeIndex 7, index is 7 and episodeIndex is clamped
            // to 4.
            int current = episodeIndex;
            if (current < 0) {
                episodeIndex = 0;
            } else {
                index = current;
            }
            if (index >= addressList.size() && !addressList.isEmpty()) {
                episodeIndex = addressList.size() - 1;
            }
            // This must run after the episode list is submitted. It also sets playIndex,
            // selectedIndex and pendingIndex, which the click listeners and the scroll below rely
            // on.
            highlightEpisode();
            bindClickListeners();
            scrollIndexListTo(episodeIndex);
            loadPlayUrl(episodeIndex);
            activity.restoreEpisode(videoId, episodeIndex);
            activity.syncEpisode(videoId, episodeIndex);
        }
    }

    /**
     * Ignored until initRouteList has created the adapter. After submitting, a posted scroll keeps
     * groupIndex in view.
     */
    public final void submitRoutes(List<AliRouteBean> list) {
        if (routeAdapter != null) {
            routeAdapter.submitList(list);
            scrollRouteToCurrent();
        }
    }

    /**
     * Marks the switch as pending first, so applyPlayIndex keeps groupIndex and pendingIndex until
     * the parse succeeds. A negative routeIndex skips route selection, a negative episode only
     * clears the flag, and an out-of-range route logs and clears the flag.
     */
    public void restorePlayPosition(int routeIndex, int episode) {
        try {
            switchPending = true;
            if (routeIndex >= 0) {
                if (routeAdapter == null || routeIndex >= routeAdapter.getItems().size()) {
                    Logger2.log(StringEncrypt.r(new int[]{21170, 10401, 6634, 28138, 37856, 22450, 10422, 37674, 43469, 60606, 63708, 19016, 35192}, -1445828811) + routeIndex);
                    switchPending = false;
                    return;
                }
                if (checkedRoute != routeIndex) {
                    // Only the route check moves here; updateRouteSelection then loads that
                    // route's episodes into the list.
                    selectRoute(routeIndex);
                }
                updateRouteSelection(routeIndex);
            }
            // playIndex leaves switchPending set. commitPendingIndex on success, or the failure
            // callback, clears it later.
            if (episode >= 0) {
                playIndex(episode);
                return;
            }
            switchPending = false;
        } catch (Exception e) {
            switchPending = false;
            Logger2.log(StringEncrypt.r(new int[]{21170, 10401, 6634, 28138, 37856, 64175, 10422, 37674, 36318, 16014, 30060, 16164}, -1445828811) + e.getMessage());
        }
    }

    public void setParseListener(ParseFinishListener listener) {
        parseListener = listener;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void setEpisodeIndex(int index) {
        episodeIndex = index;
    }

    public int getIndexCount() {
        return indexAdapter == null ? 0 : indexAdapter.getItems().size();
    }

    /**
     * Also true before bindViews, when there is no adapter yet.
     */
    public boolean isSingleIndex() {
        return indexAdapter == null || indexAdapter.getItems().size() <= 1;
    }

    public List<PlayerSearchDetailsBean.DataBean> getDataList() {
        return dataList;
    }

    public void setIndexSelectable(boolean selectable) {
        if (indexAdapter != null) {
            indexAdapter.updatePlayingState(selectable);
        }
    }

    /**
     * Only the parse in progress is cancelled; the lists and indices stay as they are.
     */
    public void stopParse() {
        parseManager.cancel();
    }

    /**
     * Re-parses the last chosen episode with parseAll set to true. The normal path in
     * onIndexChanged passes false.
     */
    public void retryParse() {
        parseRoute(selectedIndex, true);
    }

    public void dismissRouteSelector() {
        if (routePopup != null) {
            routePopup.dismissDialog();
        }
    }

    public void dismissIndexDialog() {
        if (drawerDialog != null) {
            drawerDialog.dismiss();
            drawerDialog = null;
        }
    }

    public void dismissDetailDialog() {
        if (detailDialog != null) {
            detailDialog.hide();
            detailDialog = null;
        }
    }

    /**
     * Only scrolls the episode list; nothing is reloaded.
     */
    public void refreshCurrentRoute() {
        scrollIndexListTo(selectedIndex);
    }

    /**
     * Dismisses all three dialogs, drops the adapters and lists, then releases the parse manager.
     * Methods that use indexAdapter or countText without a null check expect bindViews to run
     * again before they are called.
     */
    public void release() {
        if (routePopup != null) {
            routePopup.dismissDialog();
            routePopup = null;
        }
        if (drawerDialog != null) {
            drawerDialog.dismiss();
            drawerDialog = null;
        }
        if (detailDialog != null) {
            detailDialog.hide();
            detailDialog = null;
        }
        indexAdapter = null;
        routeAdapter = null;
        indexRecycler = null;
        routeRecycler = null;
        parseManager.release();
    }

    /**
     * Must run before any load, because countText, statusText, errorIcon and indexAdapter are read
     * without null checks elsewhere.
     */
    public void bindViews(RecyclerView indexList, TextView countText, TextView statusText,
                          ImageView errorIcon, ImageView placeholderIcon) {
        this.indexRecycler = indexList;
        this.countText = countText;
        this.statusText = statusText;
        this.errorIcon = errorIcon;
        this.placeholderIcon = placeholderIcon;
        parseManager.bindViews(errorIcon, placeholderIcon, statusText);

        if (activity.adBanner != null) {
            activity.adBanner.selectIndex(parseManager.selectedIndex);
        }

        // The card layout is used once playback has started or in fullscreen. The horizontal flag
        // follows fullscreen alone.
        boolean horizontal = activity.isFullscreen();
        boolean cardMode = activity.isStarted() || horizontal;
        indexAdapter = new AliyunPlayIndexAdapter(cardMode ? R.layout.item_video_index_card_layout
                : R.layout.item_video_index_layout, cardMode, horizontal);
        // A tap plays the tapped position directly. A long press goes to onIndexItemClick, which
        // returns whether the press was handled.
        indexAdapter.setIndexClickListener(this::playIndex);
        indexAdapter.setIndexLongClickListener(this::onIndexItemClick);
        indexList.setAdapter(indexAdapter);
        RecyclerViewHelpers.setupHorizontalList(activity, indexList, indexAdapter);
        indexList.setNestedScrollingEnabled(false);
        indexList.setHasFixedSize(true);
    }

    /**
     * Creates the route adapter with the same layout rules as the episode list. Its click listener
     * is attached later by bindRouteItemClick, once data arrives.
     */
    public void initRouteList(RecyclerView routeList) {
        this.routeRecycler = routeList;
        boolean horizontal = activity.isFullscreen();
        boolean cardMode = activity.isStarted() || horizontal;
        routeAdapter = new AliyunRouteAdapter(cardMode ? R.layout.item_ali_route_card_layout
                : R.layout.item_ali_route_layout, cardMode, horizontal);
        routeList.setAdapter(routeAdapter);
        RecyclerViewHelpers.setupHorizontalList(activity, routeList, routeAdapter);
        routeList.setNestedScrollingEnabled(false);
        routeList.setHasFixedSize(true);
    }

    /**
     * Full load path: logs the raw JSON and stores the id. It then parses on the UI thread and
     * starts parsing the chosen episode's address.
     */
    public void onDetailLoaded(String videoInfoJson, String id) {
        Logger2.log(StringEncrypt.r(new int[]{7327, 42491, 28364, 14795, 63656, 43141, 22052, 7912, 54466, 45958, 30075, 16169, 35189, 52178, 6414, 17945, 35964, 50265, 16934}, -1445828811) + videoInfoJson);
        videoId = id;
        activity.runOnUiThread(() -> parseDetailJson(videoInfoJson));
    }

    /**
     * The index is checked against addressList, which holds the route shown in the episode list.
     * After browsing another route, this therefore parses an address of that route.
     */
    public void parseRoute(int index, boolean parseAll) {
        if (addressList == null || index < 0 || index >= addressList.size()) {
            showErrorOnUi(StringEncrypt.r(new int[]{31058, 49310, 6245, 43503, 28227, 54666, 2332}, -1445828811));
            return;
        }

        // The player is reset before the parse begins, so a failing address still leaves it
        // stopped with an error shown.
        activity.resetPlayer();
        activity.player.showMessage(StringEncrypt.r(new int[]{30673, 62206, 15590, 23172}, -1445828811));
        try {
            String address = addressList.get(index);
            // This return is inside the try, so the finally block still rebinds the click
            // listeners. The range check above returns before the try, so it skips that rebind.
            if (TextUtils.isEmpty(address)) {
                Logger2.log(StringEncrypt.r(new int[]{40709, 62976, 59175, 41335, 44981, 65512, 3896, 37856, 54485, 45963, 8806, 26692, 51042, 45445}, -1445828811));
                parseManager.reset();
                showErrorOnUi(StringEncrypt.r(new int[]{31058, 51459, 59138, 24182, 28995, 12345, 313, 18821}, -1445828811));
                return;
            }

            // The callback may arrive on another thread. Success hops to the UI thread before
            // touching state, while failure clears switchPending directly and posts the route
            // change.
            parseManager.parse(address, parseAll, new VideoParseManager.ParseCallback() {
                @Override
                public void onSuccess(String parseUrl) {
                    activity.runOnUiThread(() -> {
                        parsed = true;
                        commitPendingIndex(index);
                    });
                }

                // 解析失败时切换到下一条线路
                @Override
                public void onFailure() {
                    switchPending = false;
                    RoutePlayerController.this.postPlayNextRoute();
                }
            });
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{40709, 62976, 59175, 41335, 44981, 65512, 2315, 16637, 54485, 45963}, -1445828811) + e.getMessage());
            parseManager.reset();
            showErrorOnUi(StringEncrypt.r(new int[]{31058, 51459, 59138, 24182, 28995, 12345, 313, 18821}, -1445828811));
        } finally {
            bindClickListeners();
        }
    }

    /**
     * Resets the media controller, notifies the listener and enables the banner entry right away.
     * The real work then happens in onIndexChanged on the UI thread.
     */
    public void playIndex(int index) {
        activity.resetMediaController();
        if (parseListener != null) {
            parseListener.onFinished();
        }
        if (activity.adBanner != null) {
            activity.adBanner.setEntryEnabled(true);
        }

        activity.runOnUiThread(() -> onIndexChanged(index));
    }

    /**
     * Returns the label of the selected episode item. When nothing valid is selected, it returns
     * the fallback string.
     */
    public String getCurrentUrl() {
        if (indexAdapter == null || indexAdapter.getItems().isEmpty() || selectedIndex < 0 || selectedIndex >= indexAdapter.getItems().size()) {
            return StringEncrypt.r(new int[0], -1445828811);
        }
        return indexAdapter.getItems().get(selectedIndex).getIndex();
    }

    /**
     * Reads a boolean preference that defaults to true. When it is false the method returns true.
     * When it is true, it returns true only once groupIndex is the last route: with 3 routes,
     * groupIndex 2 gives 2 >= 2. That branch needs initRouteList to have run.
     */
    public boolean shouldAutoPlayNext() {
        boolean enabled = activity.getApplicationContext().getSharedPreferences(AppSettings.spName, Context.MODE_PRIVATE)
                .getBoolean(StringEncrypt.r(new int[]{7362, 42423, 28307, 14741, 63712, 43255, 22138, 7858, 54406, 46047, 30005, 16236}, -1445828811), true);
        Logger2.log(StringEncrypt.r(new int[]{7387, 42405, 28324, 14728, 63716, 43210, 22117, 7840, 54411, 45974}, -1445828811) + enabled);
        if (!enabled) {
            return true;
        }
        return groupIndex >= routeAdapter.getItems().size() - 1;
    }

    /**
     * On the last item, it shows the same message as a toast and on the player, hides the controls
     * and stops. Otherwise it plays playIndex + 1, and exceptions are only logged.
     */
    public void playNextEpisode() {
        if (indexAdapter == null || indexAdapter.getItems().isEmpty()) {
            return;
        }
        if (playIndex >= indexAdapter.getItems().size() - 1) {
            ToastUtils.showToastDefault(activity, StringEncrypt.r(new int[]{16704, 56089, 2254, 24294, 44171, 59048, 49359}, -1445828811));
            activity.player.showMessage(StringEncrypt.r(new int[]{16704, 56089, 2254, 24294, 44171, 59048, 49359}, -1445828811));
            activity.setControlsVisible(false);
            return;
        }

        try {
            playIndex(playIndex + 1);
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{30751, 49384, 8426, 30694, 28227, 61849, 56108, 7935, 54479}, -1445828811) + e.getMessage());
        }
    }

    /**
     * Mirror of playNextEpisode for the first item. Here the player is null-checked before the
     * message is shown.
     */
    public void playPreviousEpisode() {
        if (indexAdapter == null || indexAdapter.getItems().isEmpty()) {
            return;
        }
        if (playIndex <= 0) {
            ToastUtils.showToastDefault(activity, StringEncrypt.r(new int[]{16704, 56089, 2254, 17098, 46725, 15982}, -1445828811));
            if (activity.player != null) {
                activity.player.showMessage(StringEncrypt.r(new int[]{16704, 56089, 2254, 17098, 46725, 15982}, -1445828811));
            }
            activity.setControlsVisible(false);
            return;
        }

        try {
            playIndex(playIndex - 1);
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{30751, 49384, 8427, 30694, 28227, 61849, 56108, 7935, 54479}, -1445828811) + e.getMessage());
        }
    }

    /**
     * Moves the route check one step and replays the current episode position there. With 3 routes
     * and checkedRoute 0, it selects 1 and plays playIndex again. On the last route nothing
     * happens, so the failure chain ends there. onIndexChanged then sees checkedRoute !=
     * groupIndex and treats the call as a route change.
     */
    public final void playNextRoute() {
        int failedRoute = checkedRoute;
        if (failedRoute >= routeAdapter.getItems().size() - 1) {
            return;
        }
        selectRoute(failedRoute + 1);
        updateRouteSelection(failedRoute + 1);
        playIndex(playIndex);
    }

    /**
     * Used by the parse failure callback, which may run off the UI thread.
     */
    public void postPlayNextRoute() {
        activity.runOnUiThread(this::playNextRoute);
    }

    /**
     * False before initRouteList, and false on the last route.
     */
    public boolean hasMoreRoutes() {
        return routeAdapter != null && checkedRoute < routeAdapter.getItems().size() - 1;
    }

    /**
     * True when any episode item is checked. After updateRouteList with numbered false, that
     * happens only when the shown route is the playing one.
     */
    public boolean hasCheckedItem() {
        if (indexAdapter == null || indexAdapter.getItems().isEmpty()) {
            return false;
        }
        for (CheckIndexInfo info : indexAdapter.getItems()) {
            if (info.getCheck()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Falls back to the shown route's address list when the adapter is empty. The checked position
     * is one-based: selectedIndex 4 on the playing route gives 5, and any other route gives 0. The
     * dialog receives copies of the route beans, plus buildPlayItem and onIndexPicked as
     * callbacks.
     */
    public void showIndexDialog() {
        Logger2.log(StringEncrypt.r(new int[]{31372, 56556, 65256, 44832, 41852, 9077, 15951}, -1445828811));
        List<CheckIndexInfo> dialogData = indexAdapter != null && !indexAdapter.getItems().isEmpty()
                ? new ArrayList<>(indexAdapter.getItems()) : buildRouteAddressList();
        int checkedPosition = checkedRoute == groupIndex ? selectedIndex + 1 : 0;

        DrawerDialogLayoutHelper.DisplayMode displayMode = DrawerDialogLayoutHelper.resolveDisplayMode(
                activity.fullscreenController != null && activity.fullscreenController.isLandscape(),
                activity.isPlaybackActive2()
        );

        drawerDialog = new EpisodeDialog(activity, dialogData, checkedPosition, 2, displayMode,
                copyRouteBeans(), this::buildPlayItem, this::onIndexPicked);

        // The right-side full mode shifts the activity's dialog area, and onIndexDialogDismissed
        // restores it. The other modes only clear the dialog reference when dismissed.
        if (displayMode == DrawerDialogLayoutHelper.DisplayMode.RIGHT_FULL) {
            activity.applyDialogShift(ConstEncrypt.c(308603521, -652526022));
            drawerDialog.setOnDismissListener(this::onIndexDialogDismissed);
        } else {
            drawerDialog.setOnDismissListener(this::onRouteDialogDismissed);
        }

        drawerDialog.show();
    }

    public void bindIndexDialogTrigger(TextView view) {
        if (view != null) {
            view.setOnClickListener(v -> v.post(this::showIndexDialog));
        }
    }

    public AliyunPlayIndexAdapter getIndexAdapter() {
        return indexAdapter;
    }

    /**
     * The address list is captured once here, numbered so its first item is checked, and both
     * route selector triggers show that snapshot. updateRouteSelection and parseRoute call this
     * again so the snapshot follows the shown route. countText must already be bound.
     */
    public final void bindClickListeners() {
        final List<CheckIndexInfo> addressSnapshot = buildRouteAddressList();
        countText.setOnClickListener(v -> v.post(() -> showRouteSelector(addressSnapshot)));
        if (activity.arrowsRightIcon != null) {
            activity.arrowsRightIcon.setOnClickListener(v -> v.post(this::showDetailDialog));
        }
        if (activity.cardArrowsIcon != null) {
            activity.cardArrowsIcon.setOnClickListener(v -> v.post(this::showDetailDialog));
        }
        if (activity.cardPosterImage != null) {
            activity.cardPosterImage.setOnClickListener(v -> v.post(this::showDetailDialog));
        }
        if (activity.episodeArrowIcon != null) {
            activity.episodeArrowIcon.setOnClickListener(v -> v.post(() -> showRouteSelector(addressSnapshot)));
        }
    }

    /**
     * Tapping a route only changes the shown route and its episode list. Playback stays on
     * groupIndex until an episode is picked.
     */
    public final void bindRouteItemClick() {
        if (routeAdapter == null) {
            return;
        }
        routeAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                if (checkedRoute != position) {
                    selectRoute(position);
                    updateRouteSelection(position);
                }
            } catch (Exception e) {
                Logger2.log(StringEncrypt.r(new int[]{20149, 50868, 2636, 23768, 38421, 63402, 2097, 7935, 54479}, -1445828811) + e.getMessage());
            }
        });
    }

    /**
     * Opens a new popup with the one-based selected position. The choice comes back through
     * onRouteIndexSelected.
     */
    public final void showRouteSelector(List<CheckIndexInfo> addressItems) {
        routePopup = new GalleryEpisodeDialog(activity, addressItems, videoId, selectedIndex + 1, this::onRouteIndexSelected);
        routePopup.show();
    }

    /**
     * Prefers the type from the activity's current video, then the first data bean's type, then
     * the fallback string.
     */
    public final String resolveVodType() {
        if (activity.currentVideo != null && !TextUtils.isEmpty(activity.currentVideo.getVodType())) {
            return activity.currentVideo.getVodType();
        }
        if (dataList != null && !dataList.isEmpty()) {
            String type = dataList.get(0).getType();
            if (!TextUtils.isEmpty(type)) {
                return type;
            }
        }
        return StringEncrypt.r(new int[0], -1445828811);
    }

    /**
     * Runs on the UI thread. Unlike onDetailJsonLoaded, it keeps groupIndex if it is in range,
     * reports an empty list as an error, and starts parsing the episode address.
     */
    public final void parseDetailJson(String videoInfoJson) {
        try {
            dataList = new Gson().fromJson(videoInfoJson, PlayerSearchDetailsBean.class).getData();
            if (dataList == null || dataList.isEmpty()) {
                showErrorOnUi(StringEncrypt.r(new int[]{40709, 62976, 15494, 44832, 40437, 52166, 3896, 37856}, -1445828811));
                return;
            }

            activity.getScrollView().setVisibility(View.VISIBLE);
            activity.postUpdateOnUi();
            activity.updateVideoBanner();
            applyFirstDetail();
            activity.setSearchTag(resolveDescription());

            // Must follow applyFirstDetail, which sets addressList and fills the episode adapter
            // that the clamp and highlightEpisode read.
            prepareEpisodeSelection();
            videoType = resolveVodType();
            // parsed is still false on a first load, so parseAll is false unless a parse has
            // already succeeded.
            parseRoute(episodeIndex, parsed);
            activity.sendTrackingEvent(videoId, episodeIndex, videoType);
            activity.notifyCast(videoId, episodeIndex, videoType);
            activity.getProgressBar().setVisibility(ConstEncrypt.a(-822975867, 996921424));
            scrollIndexListTo(episodeIndex);
            loadPlayUrl(episodeIndex);
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{38668, 55992, 2961, 23176, 41396, 9613, 22067, 7909}, -1445828811) + e.getMessage());
            showErrorOnUi(StringEncrypt.r(new int[]{31170, 50872, 59138, 24182, 41396, 9613}, -1445828811));
        }
    }

    /**
     * An out-of-range groupIndex, such as 3 with two routes, resets both route indices to 0. This
     * needs a non-empty dataList, which parseDetailJson checks first.
     */
    public final void applyFirstDetail() {
        if (groupIndex < 0 || groupIndex >= dataList.size()) {
            groupIndex = 0;
            checkedRoute = 0;
        }
        addressList = dataList.get(groupIndex).getAddress();
        activity.cardNameText.setText(videoId);
        updateRouteList(groupIndex, true);
        if (!dataList.isEmpty()) {
            onDataListLoaded(dataList);
        }
    }

    /**
     * Only -1 is replaced by 0. An index past the end is clamped to the last address, so 6 with 4
     * addresses becomes 3, and an empty list leaves it unchanged.
     */
    public final void prepareEpisodeSelection() {
        if (episodeIndex == -1) {
            episodeIndex = 0;
        }
        if (episodeIndex >= addressList.size()) {
            if (!addressList.isEmpty()) {
                episodeIndex = addressList.size() - 1;
            }
        }

        // The banner receives the playing route's name and the raw address only when the clamped
        // index is valid.
        if (episodeIndex >= 0 && episodeIndex < addressList.size() && activity.adBanner != null) {
            String previousName = addressList.get(episodeIndex);
            activity.adBanner.setCategory(groupIndex, getCurrentRoute());
            activity.adBanner.setSourceUrl(previousName);
        }
        highlightEpisode();
    }

    /**
     * Ignores an episodeIndex outside the adapter. Otherwise it unchecks the old playIndex first,
     * then checks the new item and sets playIndex, selectedIndex and pendingIndex to it.
     */
    public final void highlightEpisode() {
        if (episodeIndex < 0 || episodeIndex >= indexAdapter.getItems().size()) {
            return;
        }

        try {
            if (playIndex >= 0 && playIndex < indexAdapter.getItems().size()) {
                indexAdapter.getItems().get(playIndex).setCheck(false);
                indexAdapter.notifyItemChanged(playIndex);
            }
            indexAdapter.getItems().get(episodeIndex).setCheck(true);
            indexAdapter.notifyItemChanged(episodeIndex);
            playIndex = episodeIndex;
            selectedIndex = episodeIndex;
            pendingIndex = episodeIndex;
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{38668, 55992, 15719, 27156, 28227, 52696, 50688, 20712, 42585, 54186, 10836, 24892, 35170, 52191}, -1445828811) + e.getMessage());
        }
    }

    /**
     * Converts the popup's one-based position back to zero-based, so 3 plays position 2.
     */
    public final void onRouteIndexSelected(int index) {
        selectedIndex = index - 1;
        playIndex(selectedIndex);
    }

    /**
     * The same one-based conversion, for the episode drawer.
     */
    public final void onIndexPicked(int index) {
        selectedIndex = index - 1;
        playIndex(selectedIndex);
    }

    /**
     * Restores the activity's dialog shift after the right-side full dialog closes.
     */
    public final void onIndexDialogDismissed(DialogInterface dialog) {
        activity.onResumeFromDialog();
        drawerDialog = null;
    }

    public final void onRouteDialogDismissed(DialogInterface dialog) {
        drawerDialog = null;
    }

    /**
     * Cancels and resets any parse in progress before starting the next. A route change means the
     * shown route differs from the playing one; it clears parsed and the banner failures. When
     * neither the index nor the route changed, state is kept and the same address is parsed again.
     */
    public final void onIndexChanged(int index) {
        try {
            parseManager.cancel();
            statusText.setText(StringEncrypt.r(new int[]{30673, 62206, 15425, 46747, 39976, 52630, 6632, 32426}, -1445828811));
            parseManager.reset();

            boolean routeChanged = checkedRoute != groupIndex;
            boolean indexChanged = index != playIndex;

            if (routeChanged) {
                parsed = false;
                Logger2.log(StringEncrypt.r(new int[]{20149, 50868, 2636, 23768, 38421, 22436, 51140, 25003, 23820, 54331, 5958, 28059, 64494, 44030}, -1445828811));
                if (activity.adBanner != null) {
                    activity.adBanner.resetFailures();
                }
            }

            if (indexChanged || routeChanged) {
                applyPlayIndex(index, routeChanged, indexChanged);
            }

            // parseRoute reads addressList, which holds the shown checkedRoute route at this
            // point.
            parseRoute(index, false);
            activity.sendTrackingEvent(videoId, index, videoType);
            activity.notifyCast(videoId, index, videoType);
            loadPlayUrl(index);
            activity.startMedia();
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{36027, 51007, 63527, 23702, 41396, 9613, 22067, 7909}, -1445828811) + e.getMessage());
            showErrorOnUi(StringEncrypt.r(new int[]{19986, 10923, 14288, 46275, 1929, 9055, 51140, 38160}, -1445828811));
        }
    }

    /**
     * Applies a new selection to the views and indices. Outside a pending switch it also commits
     * pendingIndex and groupIndex; during one, they wait for commitPendingIndex.
     */
    public final void applyPlayIndex(int index, boolean routeChanged, boolean indexChanged) {
        try {
            errorIcon.setVisibility(View.VISIBLE);
            if (activity != null) {
                activity.setControlsVisible(true);
            } else {
                placeholderIcon.setVisibility(View.VISIBLE);
            }
            activity.setBusy(false);

            // Only an episode change hides the recommendation view and schedules clearing of the
            // log list.
            if (indexChanged) {
                activity.hideRecommendView();
                LogListManager.getInstance().scheduleClearEntries();
            }

            // This must run before playIndex is overwritten, because it uses the old playIndex to
            // uncheck the previous item and to compute the redraw range.
            highlightIndex(index);
            playIndex = index;
            selectedIndex = index;
            if (!switchPending) {
                pendingIndex = index;
            }

            if (routeChanged) {
                if (!switchPending) {
                    groupIndex = checkedRoute;
                }
                if (activity.adBanner != null) {
                    activity.adBanner.updateEntryAndTitle();
                }
                updateRouteTitle(index);
            }

            // Scrolls to pendingIndex, which during a pending switch is still the old position.
            if (indexRecycler != null) {
                scrollIndexListTo(pendingIndex);
            }
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{17846, 53712, 63527, 23702, 63658, 52229, 13111, 28757, 34615, 54623, 11367, 45601, 35170, 52191}, -1445828811) + e.getMessage());
            showErrorOnUi(StringEncrypt.r(new int[]{19986, 10923, 14288, 46275, 1929, 9055, 51140, 38160}, -1445828811));
        }
    }

    /**
     * With playIndex 2 and index 5, it redraws 4 items starting at 2; the reverse direction gives
     * the same range. An index outside the list changes nothing.
     */
    public final void highlightIndex(int index) {
        try {
            if (index < 0 || index >= indexAdapter.getItems().size()) {
                return;
            }
            if (playIndex >= 0 && playIndex < indexAdapter.getItems().size()) {
                indexAdapter.getItems().get(playIndex).setCheck(false);
            }
            indexAdapter.getItems().get(index).setCheck(true);
            indexAdapter.setSelectedIndex(index);
            int fromIndex = Math.min(playIndex, index);
            int itemCount = Math.abs(index - playIndex) + 1;
            indexAdapter.notifyItemRangeChanged(fromIndex, itemCount);
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{31302, 49254, 63527, 23702, 26764, 59013, 9407, 32452, 36318, 16014, 30060, 16164}, -1445828811) + e.getMessage());
        }
    }

    /**
     * Builds the player URL from videoId, a separator string and the normalized label of the item
     * at index. An out-of-range index only logs.
     */
    public void loadPlayUrl(int index) {
        try {
            CheckIndexInfo checkIndexInfo = indexAdapter.getItems().get(index);
            String indexValue = checkIndexInfo.getIndex();
            indexValue = AppUtils.normalizeNumericId(indexValue);
            activity.player.loadUrl(videoId + StringEncrypt.r(new int[]{7314}, -1445828811) + indexValue);
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{38668, 55992, 1766, 41342, 44168, 53592, 3896, 37856, 54485, 45963}, -1445828811) + e.getMessage());
        }
    }

    /**
     * Copies the address to the system clipboard under a fixed label and confirms with a toast.
     * The dialog arguments come from the button callback.
     */
    public final void copyToClipboard(String url, DialogInterface dialog, int which) {
        ((ClipboardManager) activity.getSystemService(StringEncrypt.r(new int[]{7377, 42426, 28296, 14742, 63719, 43207, 22120, 7863, 54411}, -1445828811)))
                .setPrimaryClip(ClipData.newPlainText(StringEncrypt.r(new int[]{30751, 49384, 14801, 28326}, -1445828811), url));
        ToastUtils.showToastDefault(activity, StringEncrypt.r(new int[]{19330, 62102, 13075, 24811, 43699, 64152, 1123, 37873, 45968}, -1445828811));
    }

    /**
     * Numbered build: the first item is checked and all others are unchecked.
     */
    public final List<CheckIndexInfo> buildRouteAddressList() {
        return buildAddressItems(true);
    }

    /**
     * Called by the episode drawer when another route tab is picked. It returns null for an
     * invalid position or the route already shown. Otherwise it switches the shown route here too
     * and returns a copy of its episodes, with the same one-based offset rule as showIndexDialog.
     */
    public final ListAndCount buildPlayItem(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return null;
        }
        if (position == checkedRoute) {
            return null;
        }
        selectRoute(position);
        updateRouteSelection(position);
        if (indexAdapter == null || indexAdapter.getItems().isEmpty()) {
            return null;
        }
        int offset = checkedRoute == groupIndex ? selectedIndex + 1 : 0;
        return new ListAndCount(new ArrayList<>(indexAdapter.getItems()), offset);
    }

    /**
     * Hides and replaces any earlier info dialog, so only one is referenced at a time. Failures
     * are logged and shown as a toast.
     */
    public final void showDetailDialog() {
        try {
            String previewUrl = activity.originUrl != null ? activity.originUrl : StringEncrypt.r(new int[]{31640, 53811}, -1445828811);
            int routeCount = routeAdapter != null ? routeAdapter.getItems().size() : 0;
            String cardDesc = resolveDescription();
            String cardChannel = activity.channelId;
            if (detailDialog != null) {
                detailDialog.hide();
                detailDialog = null;
            }
            detailDialog = new VideoInfoDialog(activity);
            detailDialog.bindVideoInfo(videoId, resolveVodType(), previewUrl, routeCount, cardDesc, cardChannel);
            detailDialog.show();
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{31372, 56556, 12688, 19361, 46948, 51399, 2352, 25682, 36318, 16014, 30060, 16164}, -1445828811) + e.getMessage());
            ToastUtils.showToastDefault(activity, StringEncrypt.r(new int[]{40709, 62976, 12688, 19361, 46948, 51399, 3896, 37856}, -1445828811));
        }
    }

    /**
     * Uses only the first bean, where vdetail wins over description. Null data, a null bean, or
     * both fields empty give the fallback string.
     */
    public final String resolveDescription() {
        try {
            if (dataList == null || dataList.isEmpty()) {
                return StringEncrypt.r(new int[0], -1445828811);
            }
            PlayerSearchDetailsBean.DataBean first = dataList.get(0);
            if (first == null) {
                return StringEncrypt.r(new int[0], -1445828811);
            }
            if (!TextUtils.isEmpty(first.getVdetail())) {
                return first.getVdetail();
            }
            if (!TextUtils.isEmpty(first.getDescription())) {
                return first.getDescription();
            }
            return StringEncrypt.r(new int[0], -1445828811);
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{40709, 62976, 12688, 19361, 33541, 58979, 3896, 37856, 54485, 45963}, -1445828811) + e.getMessage());
            return StringEncrypt.r(new int[0], -1445828811);
        }
    }

    /**
     * Must run on the UI thread; showErrorOnUi posts it for callers that may not be on it.
     */
    public final void showError(String message) {
        errorIcon.setVisibility(View.VISIBLE);
        activity.setControlsVisible(true);
        statusText.setText(message);
    }

    public final void showErrorOnUi(String message) {
        activity.runOnUiThread(() -> showError(message));
    }

    /**
     * Builds one item per address, using one-based display indices. A null or empty address list
     * gives an empty list.
     */
    public List<CheckIndexInfo> buildAddressItems(boolean numbered) {
        List<CheckIndexInfo> items = new ArrayList<>();
        if (addressList == null || addressList.isEmpty()) {
            return items;
        }

        for (int i = 1; i <= addressList.size(); i++) {
            items.add(parseAddressItem(i, numbered));
        }
        return items;
    }

    /**
     * Keeps the address text before the first separator, trimmed. If that text is longer than two
     * characters and wrapped in the two marker strings, an all-digit inner part replaces it. A
     * single digit within the ConstEncrypt.a bounds also gets a prefix. Numbered builds check
     * display index 1. Otherwise the item at pendingIndex is checked only when the shown route is
     * the playing one, so pendingIndex 2 checks display index 3.
     */
    public final CheckIndexInfo parseAddressItem(int displayIndex, boolean numbered) {
        String item = addressList.get(displayIndex - 1).split(StringEncrypt.r(new int[]{7326}, -1445828811))[0].trim();
        if (item.length() > 2 && item.startsWith(StringEncrypt.r(new int[]{26526}, -1445828811)) && item.endsWith(StringEncrypt.r(new int[]{35444}, -1445828811))) {
            String inner = item.substring(1, item.length() - 1);
            if (TextUtils.isDigitsOnly(inner)) {
                item = inner.length() == 1 && inner.charAt(0) >= ConstEncrypt.a(-1399384802, 1494132722) && inner.charAt(0) <= ConstEncrypt.a(-115995282, 210747274)
                        ? StringEncrypt.r(new int[]{7298}, -1445828811) + inner : inner;
            }
        }

        CheckIndexInfo info = new CheckIndexInfo();
        info.setIndex(item);
        if (numbered) {
            if (displayIndex == 1) {
                info.setCheck(true);
            }
        } else if (groupIndex == checkedRoute && displayIndex - 1 == pendingIndex) {
            info.setCheck(true);
        }
        return info;
    }

    /**
     * Moves the checked flag from checkedRoute to index and stores index as checkedRoute, leaving
     * groupIndex untouched. A missing adapter or an out-of-range index does nothing.
     */
    public void selectRoute(int index) {
        if (routeAdapter == null || index < 0 || index >= routeAdapter.getItems().size()) {
            return;
        }
        routeAdapter.getItems().get(checkedRoute).setChecked(false);
        routeAdapter.notifyItemChanged(checkedRoute);
        routeAdapter.getItems().get(index).setChecked(true);
        checkedRoute = index;
        routeAdapter.setSelectedPosition(index);
        routeAdapter.notifyItemChanged(index);
    }

    /**
     * Makes one route bean per data bean, checked when its position equals groupIndex. The count
     * is set only when the bean has an address list.
     */
    public final List<AliRouteBean> toRouteBeans(List<PlayerSearchDetailsBean.DataBean> beans) {
        List<AliRouteBean> list = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            AliRouteBean bean = new AliRouteBean();
            bean.setRoute(beans.get(i).getRoute());
            bean.setChecked(i == groupIndex);
            List<String> addressList = beans.get(i).getAddress();
            if (addressList != null) {
                bean.setCount(addressList.size());
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Swaps addressList to route index and rebuilds the episode list. The count text is the size
     * wrapped in a prefix and a suffix string. This needs a non-null address list and the views
     * from bindViews.
     */
    public void updateRouteList(int index, boolean numbered) {
        addressList = dataList.get(index).getAddress();
        int size = addressList.size();
        countText.setText(StringEncrypt.r(new int[]{19907}, -1445828811) + size + StringEncrypt.r(new int[]{35444}, -1445828811));
        List<CheckIndexInfo> items = buildAddressItems(numbered);
        indexAdapter.submitList(items);
    }

    /**
     * Shows route index in the episode list and keeps the scroll near the old pendingIndex: with
     * pendingIndex 8 and 5 addresses, the list scrolls to 4. The banner entry is enabled only if
     * some item came out checked, and the click listeners are rebound to the new snapshot.
     */
    public final void updateRouteSelection(int index) {
        Logger2.log(StringEncrypt.r(new int[]{7383, 42406, 28296, 14741, 63722, 43212, 22124, 7816, 54414, 46021, 30007, 16227, 35133, 52109, 6474, 17928, 35943, 50251, 17010, 34391, 53122, 6238, 23459, 36313}, -1445828811) + index);
        int previousPending = pendingIndex;
        updateRouteList(index, false);
        if (activity.adBanner != null) {
            boolean hasCheck = hasCheckedItem();
            activity.adBanner.setEntryEnabled(hasCheck);
            Logger2.log(StringEncrypt.r(new int[]{29835, 50872, 63527, 23702, 35379, 51369, 1978, 17759, 45760, 59277, 8569, 18988, 187, 44143, 19325, 52752, 64689, 38339}, -1445828811));
        }
        if (addressList != null && !addressList.isEmpty()) {
            int targetIndex = Math.min(previousPending, addressList.size() - 1);
            if (indexRecycler != null) {
                scrollIndexListTo(targetIndex);
            }
        }
        bindClickListeners();
    }

    /**
     * Skips when the index is past the shown route's addresses; negative values are not checked
     * here.
     */
    public final void updateRouteTitle(int index) {
        if (activity.adBanner != null && index < addressList.size()) {
            String name = addressList.get(index);
            activity.adBanner.setCategory(groupIndex, getCurrentRoute());
            activity.adBanner.setSourceUrl(name);
        }
    }

    /**
     * Returns the route name at groupIndex, the playing route, or null when the adapter or entry
     * is missing.
     */
    public final String getCurrentRoute() {
        if (routeAdapter == null) {
            return null;
        }
        List<AliRouteBean> routes = routeAdapter.getItems();
        if (groupIndex >= 0 && groupIndex < routes.size()) {
            AliRouteBean bean = routes.get(groupIndex);
            if (bean != null) {
                return bean.getRoute();
            }
        }
        return null;
    }

    /**
     * Bounds come from the adapter size at call time.
     */
    public final void scrollIndexListTo(int index) {
        if (indexRecycler == null || indexAdapter == null) {
            return;
        }
        scrollToPositionSafely(indexRecycler, index, indexAdapter.getItems().size());
    }

    /**
     * Out-of-range targets are dropped before posting, and the post runs after pending layout. A
     * target already visible in a LinearLayoutManager is left alone. When nothing is visible, both
     * visible positions are RecyclerView.NO_POSITION, so the scroll still happens.
     */
    public static void scrollToPositionSafely(RecyclerView recyclerView, int targetPosition, int itemCount) {
        if (targetPosition < 0 || targetPosition >= itemCount) {
            return;
        }

        recyclerView.post(() -> {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (targetPosition >= firstVisibleItem && targetPosition <= lastVisibleItem) {
                    return;
                }
            }

            recyclerView.scrollToPosition(targetPosition);
        });
    }

    /**
     * Keeps the playing route (groupIndex) in view, not checkedRoute.
     */
    public void scrollRouteToCurrent() {
        if (routeRecycler == null || routeAdapter == null) {
            return;
        }
        scrollToPositionSafely(routeRecycler, groupIndex, routeAdapter.getItems().size());
    }

    /**
     * Long-press handler that acts for only one AppSettings.deviceModel value and returns false
     * otherwise. The address after the first separator is shown in a dialog with a copy button,
     * titled with the item's normalized label. Returning true consumes the press.
     */
    public final boolean onIndexItemClick(int position) {
        if (position < 0 || position >= addressList.size()) {
            return false;
        }
        if (!Objects.equals(AppSettings.deviceModel, StringEncrypt.r(new int[]{7411, 42468, 28371, 14754, 63671, 43243, 22078, 7925, 54486, 46062, 30063, 16178, 35182, 52170, 6447, 17995, 35889, 50186, 16938, 34407, 53210, 6256, 23547, 36309, 14177, 64729, 46012, 21211, 6059, 55466, 43091, 27153}, -1445828811))) {
            return false;
        }

        String address = addressList.get(position);
        String title = AppUtils.normalizeNumericId(indexAdapter.getItems().get(position).getIndex());
        if (address.contains(StringEncrypt.r(new int[]{7374}, -1445828811))) {
            address = address.substring(address.indexOf(StringEncrypt.r(new int[]{7374}, -1445828811)) + 1);
        }

        String finalAddress = address;
        Dialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(StringEncrypt.r(new int[]{30751, 49384, 14801, 28326, 1951, 43170}, -1445828811) + address)
                .setPositiveButton(StringEncrypt.r(new int[]{17855, 63456, 14801, 28326}, -1445828811), (d, which) -> copyToClipboard(finalAddress, d, which))
                .setNegativeButton(StringEncrypt.r(new int[]{20324, 51294}, -1445828811), null)
                .create();
        dialog.setOwnerActivity(activity);

        // The window may be null, so the rounded background and dim amount are applied only when
        // it exists.
        if (dialog.getWindow() != null) {
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setColor(ContextCompat.getColor(dialog.getContext(), R.color.dialog_background));
            background.setCornerRadius(ThemeManager.resolveDimension(activity, R.dimen.corner_radius_default));
            dialog.getWindow().setBackgroundDrawable(background);
            dialog.getWindow().setDimAmount(ConstEncrypt.c(272037463, -626047862));
        }
        dialog.show();
        return true;
    }

    /**
     * Makes field-by-field copies, so the drawer can change checked flags without touching the
     * adapter's beans. A missing or empty adapter gives a new empty list.
     */
    public final List<AliRouteBean> copyRouteBeans() {
        if (routeAdapter == null || routeAdapter.getItems().isEmpty()) {
            return new ArrayList<>();
        }

        List<AliRouteBean> copiedRoutes = new ArrayList<>();
        for (AliRouteBean sourceBean : routeAdapter.getItems()) {
            AliRouteBean targetBean = new AliRouteBean();
            targetBean.setRoute(sourceBean.getRoute());
            targetBean.setCount(sourceBean.getCount());
            targetBean.setChecked(sourceBean.isChecked());
            copiedRoutes.add(targetBean);
        }
        return copiedRoutes;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getPendingIndex() {
        return pendingIndex;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    /**
     * Negative values are ignored. Otherwise the playing and shown routes are set together, so the
     * next load starts on this route.
     */
    public void setRouteIndex(int groupIndex) {
        if (groupIndex >= 0) {
            this.groupIndex = groupIndex;
            this.checkedRoute = groupIndex;
            Logger2.log(StringEncrypt.r(new int[]{38668, 55992, 15719, 27156, 34362, 9543, 6468, 25003, 11253}, -1445828811) + groupIndex);
        }
    }

    // 仅在线路切换进行中时提交新的线路与剧集位置
    public final void commitPendingIndex(int index) {
        // index is the position parseRoute was called with. Without a pending switch nothing is
        // committed, so normal episode changes rely on applyPlayIndex instead.
        if (!switchPending) {
            return;
        }
        // The route the user switched to becomes the playing route.
        groupIndex = checkedRoute;
        pendingIndex = index;
        switchPending = false;
    }
}
