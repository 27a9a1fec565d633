/*
 * A single shared session that searches for videos by keyword from inside the player and shows the
 * results in a two-pane bottom sheet. attach keeps the player activity weakly and creates a
 * SearchHelper; retrySearch clears earlier results and asks searchNow to run, and sources
 * finishing loading can trigger a search that is still pending. Each result JSON goes from the
 * status listener through handleResult to applyResults on the UI thread, which adds one platform
 * group per response and groups every received item by platform. platformItems and detailItems
 * hold the left and right list contents and are shared by the sheet's adapters and any registered
 * adapters. Clicking a detail item runs a check before play, then finishes the player and restarts
 * it with the chosen item as intent extras.
 */
package android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import com.video.app.utils.StringEncrypt;
import com.video.base.SearchContentBean;
import com.video.helper.SearchHelper;
import com.video.view.AppBottomSheetDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlaybackSession {
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed session.
     */
    public static volatile PlaybackSession instance;

    /**
     * Left-pane data, one PlatformGroup per response that had data. The copy-on-write list lets
     * one thread iterate it while another changes it without a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<PlatformGroup> platformItems = new CopyOnWriteArrayList<>();
    /**
     * Right-pane data: the items of the currently selected platform.
     */
    public final CopyOnWriteArrayList<SearchContentBean.DataBean> detailItems = new CopyOnWriteArrayList<>();
    /**
     * Extra adapters kept in step by syncAdapters. Iterating a synchronized list needs a lock on
     * the list, which syncAdapters takes.
     */
    public final List<PlatformAdapter> platformAdapters = Collections.synchronizedList(new ArrayList<>());
    public final List<PlatformRightDetailsAdapter> detailsAdapters = Collections.synchronizedList(new ArrayList<>());
    /**
     * Posts work to the main thread so that clearResults touches adapters only on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Held weakly so the shared session does not keep a closed player activity in memory. detach
     * sets it to null, and getActivity then returns null.
     */
    public WeakReference<PlayerActivity> activityRef;
    public SearchHelper searchHelper;
    public BottomSheetDialog sheetDialog;
    public PlatformAdapter platformAdapter;
    public PlatformRightDetailsAdapter detailsAdapter;

    public String keyword;
    /**
     * The trimmed keyword whose results filled both panes. retrySearch compares against it to skip
     * a repeat search.
     */
    public String appliedKeyword;
    /**
     * Marks a requested search that has not started yet. searchNow does nothing unless this is
     * true, and clears it once the request is sent.
     */
    public boolean searchPending;
    /**
     * True until the first applyResults after resetState. That first call fills the right pane
     * from the first platform group.
     */
    public boolean firstLoad = true;
    /**
     * Left-pane position currently selected. It is passed to PlatformAdapter.selectItem as the
     * previous position.
     */
    public int selectedIndex = 0;

    /**
     * These three stay null until resetState runs. applyResults calls loadedPlatforms.isEmpty()
     * directly, so resetState must come before any result is applied.
     */
    public List<PlatformGroup> loadedPlatforms;
    public Map<String, List<SearchContentBean.DataBean>> groupedData;
    public List<SearchContentBean.DataBean> allData;

    /**
     * Lazy creation with double-checked locking. Only the first caller that finds it null under
     * the class lock creates the instance.
     */
    public static PlaybackSession getInstance() {
        if (instance == null) {
            synchronized (PlaybackSession.class) {
                if (instance == null) {
                    instance = new PlaybackSession();
                }
            }
        }
        return instance;
    }

    /**
     * Every call creates a new SearchHelper. Callbacks from a helper made by an earlier attach are
     * ignored by the identity checks in its listener.
     */
    public void attach(PlayerActivity activity, String keyword) {
        activityRef = new WeakReference<>(activity);
        this.keyword = keyword; //搜索关键词
        initSearchHelper(); //初始化搜索助手;
    }

    /**
     * 初始化搜索助手
     */
    public final void initSearchHelper() {
        SearchHelper helper = new SearchHelper(activityRef.get());
        searchHelper = helper;
        try {
            //设置搜索助手来自源的回调
            helper.setSearchListener(new SearchHelper.SearchListener() {
                @Override
                public void onLoadFailed(String url) {
                    // The listener captured its own helper. If attach has since installed a newer
                    // one, this stale failure is dropped.
                    if (getSearchHelper(PlaybackSession.this) != helper) {
                        return;
                    }
                    // Clearing the flag means a later sources-loaded callback will not start a
                    // search. Only retrySearch sets the flag again.
                    setSearchPending(PlaybackSession.this, false);
                }

                @Override
                public void onSourcesLoaded(List searchContentBeans) {
                    if (getSearchHelper(PlaybackSession.this) != helper) {
                        return;
                    }
                    // Runs a search that retrySearch left pending, for example while the helper
                    // was busy. searchNow returns at once if nothing is pending.
                    startSearch(PlaybackSession.this);
                }
            });
            // The listener is installed before loading starts, so callbacks from loadSources reach
            // it.
            searchHelper.loadSources();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Static bridges used by the anonymous listener and callback classes to reach the session's
     * fields and methods.
     */
    public static SearchHelper getSearchHelper(PlaybackSession session) {
        return session.searchHelper;
    }

    public static void setSearchPending(PlaybackSession session, boolean searchPending) {
        session.searchPending = searchPending;
    }

    public static void startSearch(PlaybackSession session) {
        session.searchNow();
    }

    /**
     * 打开底部拉伸搜索列表选择源，并将结果返回到当前列表
     */
    public void openSheet() {
        // Each open throws away any earlier dialog and builds a new one with new adapters on the
        // UI thread. If no activity is attached, nothing happens.
        try {
            PlayerActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (sheetDialog != null && sheetDialog.isShowing()) sheetDialog.dismiss();
            sheetDialog = null;
            activity.runOnUiThread(() -> {
                showSheet(activity); //创建并设置弹框UI元素
            });

        } catch (Exception e) {
            // Failures are only logged; no sheet is shown.
            Logger2.d(StringEncrypt.r(new int[]{51639, 28872, 48120, 60647, 11711, 32177, 33560, 52223, 496, 26286, 41044,
                    59958, 23623, 7912, 52336, 37729, 22809, 20044, 51541, 21359, 6845}, 1911692848) + e.getMessage());
        }
    }

    /**
     * 展示弹框
     *
     * @param activity 当前播放界面
     */
    public final void showSheet(PlayerActivity activity) {
        try {
            // Showing a dialog on a finishing or destroyed activity has no valid window, so the
            // sheet is neither built nor shown in that case.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                buildSheet(activity); //创建并设置弹框UI元素
                // buildSheet sets sheetDialog to null when it fails, hence the null check before
                // show.
                if (sheetDialog != null) sheetDialog.show();
            }
        } catch (Exception e) {
            Logger2.d(StringEncrypt.r(new int[]{51601, 28905, 50472, 38555, 25566, 7136, 64069, 44975, 31931, 15652, 11261,
                    33332, 812, 16561, 52262, 37678}, 1911692848) + e.getMessage());
        }
    }


    /**
     * 计算播放器下方可用的弹框高度
     *
     * @param activity 当前界面
     * @return 返回弹框高度
     */
    public final int computePeekHeight(Activity activity) {
        // The sheet's peek height is the space below the player view down to the bottom of the
        // visible window frame, but never less than a fixed minimum in dp. Example at density 3:
        // player top at 200px, visible bottom at 2200px, player height 600px gives 2200 - 200 -
        // 600 = 1400px. Without a player view, a fixed dp value times density is returned.
        float density = activity.getResources().getDisplayMetrics().density;
        View anchor = activity.findViewById(R.id.player_view);
        if (anchor == null) {
            return (int) (ConstEncrypt.c(-1882203864, 966683637) * density);
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int topPx = location[1];
        Rect visible = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
        int screenHeight = visible.bottom;
        // This is the distance from the player's top edge to the visible bottom. Subtracting the
        // player's own height below leaves the space under it.
        int playerHeight = screenHeight - topPx;
        int minHeight = (int) (ConstEncrypt.c(-636354035, 1824764112) * density);
        return Math.max(playerHeight - anchor.getHeight(), minHeight);
    }

    /**
     * 构建搜索列表dialog
     *
     * @param activity 当前播放界面
     */
    public final void buildSheet(PlayerActivity activity) {
        try {
            // Inflated with no parent. The dialog supplies the container through setContentView.
            View content = LayoutInflater.from(activity).inflate(R.layout.bottom_player_search_list_layout, null);
            sheetDialog = new AppBottomSheetDialog(activity);
            //创建底部拉伸弹框
            sheetDialog.setContentView(content);
            // The peek height is still set, but with skipCollapsed and STATE_EXPANDED the sheet
            // opens fully expanded and hides instead of stopping at the collapsed height when
            // dragged down.
            int peek = computePeekHeight(activity);
            sheetDialog.getBehavior().setPeekHeight(peek);
            sheetDialog.getBehavior().setSkipCollapsed(true);
            sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

            TextView title = content.findViewById(R.id.tv_title);
            // Shows the raw keyword, not the trimmed one used for searching.
            if (title != null) title.setText(keyword);
            View cancel = content.findViewById(R.id.tv_cancel);
            if (cancel != null) cancel.setOnClickListener(this::onCancelClick);
            RecyclerView left = content.findViewById(R.id.recycler_view);
            if (left != null) {
                platformAdapter = new PlatformAdapter(R.layout.item_video_search2_layout);
                left.setAdapter(platformAdapter);
                RecyclerViewHelpers.setupHorizontalList(activity, left, platformAdapter);
                left.setNestedScrollingEnabled(false);
                // The adapter is handed the shared platformItems list itself rather than a copy.
                platformAdapter.submitList(platformItems);
                // Click handlers are bound after the adapters exist, so each click handler
                // captures the adapter of this particular sheet.
                bindPlatformClicks(platformAdapter);
            }
            RecyclerView right = content.findViewById(R.id.recycler_details);
            if (right != null) {
                detailsAdapter = new PlatformRightDetailsAdapter(R.layout.item_video_details2_layout);
                detailsAdapter.setLongClickEnabled(false);
                right.setAdapter(detailsAdapter);
                RecyclerViewHelpers.setupVerticalList(activity, right, detailsAdapter);
                // The details adapter likewise gets the shared detailItems list.
                detailsAdapter.submitList(detailItems);
                bindDetailClicks(detailsAdapter);
            }
        } catch (Exception e) {
            Logger2.d(StringEncrypt.r(new int[]{39903, 11866, 57227, 37298, 29386, 1865, 56445, 38283, 419, 26365},
                    1911692848) + e.getMessage());
            // Clearing all three means no half-built dialog or adapter is left for later calls to
            // use.
            sheetDialog = null;
            platformAdapter = null;
            detailsAdapter = null;
        }
    }

    /**
     * 取消点击
     *
     * @param v 被点击的取消按钮
     */
    public final void onCancelClick(View v) {
        dismissSheet();
    }

    /**
     * 关闭弹框
     */
    public void dismissSheet() {
        if (sheetDialog != null && sheetDialog.isShowing()) {
            sheetDialog.dismiss();
        }
    }

    /**
     * 关键词变化或结果为空时重新搜索
     */
    public void retrySearch() {
        // Nothing happens for an empty trimmed keyword, or when both panes already hold results
        // for that same keyword. Example: appliedKeyword "abc", keyword "abc" and both lists
        // non-empty, so it returns. If detailItems were empty, everything is cleared and searched
        // again.
        String newKeyword = trimKeyword(keyword);
        if (TextUtils.isEmpty(newKeyword) || (!platformItems.isEmpty() && !detailItems.isEmpty() && TextUtils.equals(newKeyword, appliedKeyword))) {
            return;
        }
        appliedKeyword = null;
        platformItems.clear();
        detailItems.clear();
        // A new search starts with the first platform selected.
        selectedIndex = 0;
        // Gives applyResults fresh collections and sets firstLoad again. The shared lists were
        // already cleared just above.
        resetState();
        // Without a helper the old results are still cleared, but no search starts.
        if (searchHelper == null) {
            return;
        }
        // searchNow only runs when pending. If the helper is busy, the flag stays true, so the
        // sources-loaded callback can start the search later.
        searchPending = true;
        searchNow();
    }

    /**
     * 清空搜索结果
     */
    public void reset() {
        // Clearing is posted to the main thread, so it runs later and not inside this call.
        clearResultsLater();
    }

    /**
     * 分离播放器，禁止操作
     *
     * @param activity 当前播放界面
     * @param clear    是否清空
     */
    public void detach(PlayerActivity activity, boolean clear) {
        // Only the currently attached activity may detach. A late call from a replaced activity is
        // ignored. The helper and the dialog are kept.
        if (getActivity() != activity) {
            return;
        }
        searchPending = false;
        activityRef = null;
        appliedKeyword = null;
        if (clear) reset();
    }

    private PlayerActivity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public final void showToast(String message) {
        Activity activity = getActivity();
        // Posted to the UI thread because fetchDetail calls this from a background thread.
        if (activity != null) activity.runOnUiThread(() -> ToastUtils.showToastDefault(activity, message));
    }

    /**
     * 重置
     */
    public final void resetState() {
        // Replaces the per-search collections used by applyResults and empties any sheet adapters.
        // platformItems and detailItems are left to the caller.
        Logger2.d(StringEncrypt.r(new int[]{22537, 4046, 57227, 37298, 23307, 11437, 58895, 43229}, 1911692848));
        loadedPlatforms = new ArrayList<>();
        allData = new ArrayList<>();
        firstLoad = true;
        groupedData = new HashMap<>();
        if (platformAdapter != null) platformAdapter.submitList(new ArrayList<>());
        if (detailsAdapter != null) detailsAdapter.submitList(new ArrayList<>());
    }

    /**
     * 在主线程清除UI、数据
     */
    public void clearResultsLater() {
        mainHandler.post(this::clearResults);
    }

    /**
     * 处理清除UI、数据
     */
    public final void clearResults() {
        // Clears the shared lists and the platform grouping, then refreshes registered adapters.
        // The sheet's own adapters are emptied only while the sheet is showing. loadedPlatforms,
        // allData and firstLoad are left untouched; only resetState restores them.
        appliedKeyword = null;
        platformItems.clear();
        detailItems.clear();
        if (groupedData != null) groupedData.clear();
        syncAdapters();
        if (sheetDialog != null && sheetDialog.isShowing()) {
            if (platformAdapter != null) platformAdapter.submitList(new ArrayList<>());
            if (detailsAdapter != null) detailsAdapter.submitList(new ArrayList<>());
        }
    }

    /**
     * 处理搜索结果回传
     *
     * @param url 搜索结果JSON
     */
    public static void dispatchResult(PlaybackSession playbackSession, boolean success, String url) {
        // Static bridge used by the anonymous status listener.
        playbackSession.handleResult(success, url);
    }

    /**
     * 处理搜索结果回传
     *
     * @param success 是否获取回数据
     * @param url     搜索结果JSON
     */
    public final void handleResult(boolean success, String url) {
        // Stops on a failed request, an empty payload, unparsable JSON, missing data or an empty
        // data list. Otherwise the same string is parsed again by applyResults on the UI thread.
        Logger2.d(StringEncrypt.r(new int[]{51633, 28882, 48123, 60614, 11708, 32141, 33602}, 1911692848) + url);
        if (!success || TextUtils.isEmpty(url)) {
            return;
        }
        SearchContentBean searchContentBean;
        boolean empty;
        try {
            searchContentBean = new Gson().fromJson(url, SearchContentBean.class);
            if (searchContentBean == null || searchContentBean.getData() == null) {
                return;
            }
            empty = searchContentBean.getData().isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Results are applied only while an activity is attached, and on its UI thread because
        // adapters are changed.
        if (!empty && this.activityRef != null && activityRef.get() != null) {
            PlayerActivity activity = activityRef.get();
            activity.runOnUiThread(() -> {
                searchFirstHit(url, searchContentBean);
            });
        }
    }

    public final void searchFirstHit(String url, SearchContentBean searchContentBean) {
        try {
            // The first item's href becomes the href of the new platform group. Any exception
            // while applying is printed and dropped.
            applyResults(url, searchContentBean.getData().get(0).getHref());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据关键词获取数据
     */
    public final void searchNow() {
        // Needs a pending request and a helper. Both checks come before the activity lookup.
        if (!searchPending || searchHelper == null) {
            return;
        }

        PlayerActivity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            //过滤关键词
            String search = trimKeyword(keyword);
            // An empty keyword or a busy helper leaves searchPending true, so a later trigger can
            // still run this search.
            if (TextUtils.isEmpty(search) || searchHelper.isSearching()) {
                return;
            }
            // The request is used up before it is sent, so a repeated trigger does not send it
            // twice.
            searchPending = false;
            String userAgent = DeviceInfo.getUserAgent(activity.getApplicationContext());
            Logger2.d(StringEncrypt.r(new int[]{51626, 28865, 48122, 60661, 11726}, 1911692848) + search);
            searchHelper.search(search, true, userAgent, createStatusListener());
        } else {
            // With no live activity the pending request is dropped rather than kept.
            searchPending = false;
        }
    }

    /**
     * 过滤关键词
     *
     * @param keyword 底部搜索的关键词
     * @return 返回过滤后的关键词
     */
    public static String trimKeyword(String keyword) {
        // null maps to a fixed string from StringEncrypt. Otherwise the keyword is trimmed and
        // every match of a fixed pattern is replaced.
        if (keyword == null) {
            return StringEncrypt.r(new int[0], 1911692848);
        }
        return keyword.trim().replaceAll(StringEncrypt.r(new int[]{59855}, 1911692848), StringEncrypt.r(new int[0], 1911692848));
    }

    /**
     * 请求状态监听
     *
     * @return 返回状态回调
     */
    public final SearchHelper.StatusListener createStatusListener() {
        // Only onResult acts, by passing the payload to handleResult; the loading and finished
        // callbacks only log.
        return new SearchHelper.StatusListener() {
            @Override
            public void onLoading(boolean show) {
                Logger2.d(StringEncrypt.r(new int[]{24011, 58542, 12196, 30869, 47602, 59852, 6012, 24507, 38330, 62162, 13357, 32354, 51234, 35468, 22536, 1803, 52515}, -1947620054) + show);
            }

            @Override
            public void onResult(boolean success, String url) {
                Logger2.d(StringEncrypt.r(new int[]{24011, 58542, 12196, 30869, 47602, 59852, 6012, 24507, 38315, 62168, 13363, 32359, 51234, 35485}, -1947620054));
                dispatchResult(PlaybackSession.this, success, url);
            }

            @Override
            public void onFinished() {
                Logger2.d(StringEncrypt.r(new int[]{24011, 58542, 12196, 30869, 47602, 59852, 6012, 24507, 38314, 62153, 13345, 32352, 51258}, -1947620054));

            }
        };
    }

    /**
     * 获取数据后执行的操作
     *
     * @param url             搜索结果JSON
     * @param searchVideoName 第一条结果的链接
     */
    public final void applyResults(String url, String searchVideoName) {
        // Each call is treated as one platform's response: one PlatformGroup is made from the
        // first item's platform. Example: the first response has 5 items of platform A, giving
        // group A selected, platformItems [A] and grouping A→5 items, and the right pane shows
        // those 5. A second response of 3 items of B adds an unselected B, gives [A,B] and B→3,
        // and leaves the right pane unchanged.
        List<PlatformGroup> newGroups = new ArrayList<>();
        /*
        解析json数据为类模型
         */
        SearchContentBean json = new Gson().fromJson(url, SearchContentBean.class);
        // Needs loadedPlatforms to be non-null, which only resetState guarantees.
        if (loadedPlatforms.isEmpty()) {
            /*
            将获取到的数据，进行拆分，同一网站的数据为一个数组，不同网站的数据全部放到另外一个数组
             */
            if (json != null && json.getData() != null && !json.getData().isEmpty()) {
                this.allData.addAll(json.getData());//获取到的全部数据加入到列表中
                /*
                获取属于同一网站的数据的搜索类型
                 */
                String platform = json.getData().get(0).getPlatform();
                PlatformGroup group = new PlatformGroup();
                if (loadedPlatforms.isEmpty()) {
                    // The first platform of a search starts selected, matching selectedIndex 0.
                    group.setSelected(true);
                }
                group.setHref(searchVideoName);
                group.setPlatform(platform);
                newGroups.add(group);
            }

            platformItems.addAll(newGroups);
            // On the first response the adapter gets only the new groups. For a response with no
            // data that is an empty list.
            platformAdapter.submitList(newGroups);
        } else {
            if (json != null && json.getData() != null && !json.getData().isEmpty()) {
                this.allData.addAll(json.getData());
                String platform = json.getData().get(0).getPlatform();
                PlatformGroup group = new PlatformGroup();
                group.setSelected(false);
                group.setHref(searchVideoName);
                group.setPlatform(platform);
                newGroups.add(group);
            }
            platformItems.addAll(newGroups);

            if (!newGroups.isEmpty()) {
                // Later responses resubmit a copy of the whole left list, and only when a group
                // was added.
                platformAdapter.submitList(new ArrayList<>(platformItems));
            }
        }

        loadedPlatforms.addAll(newGroups);
        if (!loadedPlatforms.isEmpty() && !newGroups.isEmpty()) {
            if (groupedData == null) {
                groupedData = new HashMap<>();
            }
            // Walks the adapter's current items. A platform already in groupedData is skipped, so
            // its list is fixed when first built. Items that later arrive for the same platform go
            // into allData but not into that group.
            for (int i = 0; i < platformAdapter.getItems().size(); i++) {
                List<SearchContentBean.DataBean> list = new ArrayList<>();
                String key = platformAdapter.getItems().get(i).getPlatform();
                if (groupedData.containsKey(key)) {
                    continue;
                }

                // Linear scan of every item received so far, so the cost grows with groups times
                // items.
                for (int k = 0; k < allData.size(); k++) {
                    if (key.equals(allData.get(k).getPlatform())) {
                        list.add(allData.get(k));
                    }
                }
                if (!list.isEmpty()) {
                    groupedData.put(key, list);
                }
            }

        }
        Logger2.d(StringEncrypt.r(new int[]{51639, 28869, 48099, 60610, 11653, 32154, 33566, 52167, 504, 26336}, 1911692848) + firstLoad);
        // firstLoad is used up by the first call even when that response added no group. The right
        // pane is then not filled automatically until resetState runs again.
        if (firstLoad) {
            firstLoad = false;
            if (groupedData != null && !groupedData.isEmpty() && !newGroups.isEmpty()) {
                /*
                获取第一个列表作为父元素显示
                 */
                List<SearchContentBean.DataBean> dataBeans = groupedData.get(newGroups.get(0).getPlatform());

                if (dataBeans != null && !dataBeans.isEmpty()) {
                    detailItems.clear();
                    detailItems.addAll(dataBeans);
                    // The adapter receives the grouped list itself, while detailItems holds a copy
                    // of its items.
                    detailsAdapter.submitList(dataBeans);
                }
            }
        }

        syncAdapters();
        // Only when both panes have content is the keyword recorded, so retrySearch will search
        // again after a partial or empty result.
        if (!platformItems.isEmpty() && !detailItems.isEmpty()) {
            appliedKeyword = trimKeyword(keyword);
        }
    }

    /**
     * 刷新左侧列表
     *
     * @param adapter 适配器
     */
    public final void refreshPlatform(PlatformAdapter adapter) {
        // Submits a copy of the shared list, then forces a full rebind with notifyDataSetChanged.
        if (adapter == null) {
            return;
        }
        adapter.submitList(new ArrayList<>(platformItems));
        adapter.notifyDataSetChanged();

    }

    /**
     * 刷新右侧列表
     *
     * @param adapter 适配器
     */
    public final void refreshDetails(PlatformRightDetailsAdapter adapter) {
        if (adapter == null) {
            return;
        }
        adapter.submitList(new ArrayList<>(detailItems));
        adapter.notifyDataSetChanged();
    }

    /**
     * 同步适配器
     */
    public final void syncAdapters() {
        // Each list is locked while it is iterated, as synchronizedList requires. Adapters are
        // refreshed on the calling thread.
        synchronized (platformAdapters) {
            Iterator<PlatformAdapter> iterator = platformAdapters.iterator();
            while (iterator.hasNext()) {
                refreshPlatform(iterator.next());
            }
        }
        synchronized (detailsAdapters) {
            Iterator<PlatformRightDetailsAdapter> itr = detailsAdapters.iterator();
            while (itr.hasNext()) {
                refreshDetails(itr.next());
            }

        }

    }

    /**
     * 绑定左侧列表点击事件
     *
     * @param adapter 适配器
     */
    public final void bindPlatformClicks(PlatformAdapter adapter) {

        // Binds the click handler for this adapter and no other; the handler receives it as the
        // explicit first argument.
        adapter.setOnItemClickListener(((baseQuickAdapter, view, position) -> onPlatformClick(adapter, baseQuickAdapter, view, position)));
    }

    /**
     * 左侧列表点击事件
     *
     * @param adapter          适配器
     * @param baseQuickAdapter 基础适配器
     * @param view             当前点击元素
     * @param position         当前位置索引值
     */
    public final void onPlatformClick(PlatformAdapter adapter, BaseQuickAdapter<?, ?> baseQuickAdapter, View view,
                                      int position) {
        // Ignores positions outside the adapter's current items.
        if (position < 0 || position >= adapter.getItems().size()) {
            return;
        }
        view.setPressed(true);
        // Short pressed feedback, reset after a fixed delay from ConstEncrypt.
        view.postDelayed(() -> view.setPressed(false), ConstEncrypt.b(-2548899063759942160L, -4954124471387881655L));
        // selectItem gets the old and new positions. When it reports false, nothing else changes
        // and selectedIndex is kept.
        if (!adapter.selectItem(selectedIndex, position)) {
            return;
        }
        selectedIndex = position;
        // Releases the right pane's click lock before its contents change.
        if (detailsAdapter != null && !detailsAdapter.getItems().isEmpty()) {
            detailsAdapter.disableSelect();
        }
        String platform = adapter.getItems().get(position).getPlatform();
        // A platform without grouped data empties the right pane, but detailItems itself is not
        // cleared here.
        if (groupedData == null || !groupedData.containsKey(platform)) {
            detailsAdapter.submitList(new ArrayList<>());
            return;
        }
        List<SearchContentBean.DataBean> contents = groupedData.get(platform);
        if (contents != null && !contents.isEmpty()) {
            detailItems.clear();
            detailItems.addAll(contents);
            detailsAdapter.disableSelect();
            detailsAdapter.submitList(detailItems);
        } else {
            // Adds nothing, so detailItems keeps its previous contents and is submitted again.
            detailItems.addAll(new ArrayList<>());
            detailsAdapter.submitList(detailItems);
        }

    }

    /**
     * 绑定详细列表点击事件
     *
     * @param adapter 适配器
     */
    public final void bindDetailClicks(PlatformRightDetailsAdapter adapter) {

        // Same binding for the right pane.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onDetailClick(adapter, baseQuickAdapter, view, position));
    }

    /**
     * 详细列表点击事件
     *
     * @param adapter          适配器
     * @param baseQuickAdapter 基础适配器
     * @param view             当前点击元素
     * @param position         当前位置索引值
     */
    public final void onDetailClick(PlatformRightDetailsAdapter adapter, BaseQuickAdapter<?, ?> baseQuickAdapter, View view,
                                    int position) {
        // The flag acts as a click lock: only one detail click is handled at a time. It is
        // released by disableSelect after fetchDetail's delay, on a rejected check, or in the
        // watch-together branch of openDetail.
        if (adapter.isSelectEnabled()) return;
        adapter.setSelectEnabled(true);
        view.setPressed(true);
        view.postDelayed(() -> view.setPressed(false), ConstEncrypt.b(7251795572452078091L, 233231027258523876L));
        // Reading the item runs off the main thread; fetchDetail posts back to the UI thread to
        // play.
        new Thread(() -> fetchDetail(adapter, position)).start();
    }

    public final void fetchDetail(PlatformRightDetailsAdapter adapter, int position) {
        try {
            // position is the adapter index from the click. An index no longer valid throws, which
            // is caught below and shown as a toast.
            SearchContentBean.DataBean item = adapter.getItems().get(position);
            String href = item.getHref();
            String dataOriginal = item.getDataOriginal();
            String title = item.getTitle();
            // An item without an href or title cannot be played, so only a toast is shown.
            if (TextUtils.isEmpty(href) || TextUtils.isEmpty(title)) {
                showToast(StringEncrypt.r(new int[]{44212, 5070, 58517, 45736, 54015, 63017, 4786, 16486}, 1911692848));
                return;
            }
            // Stops if the selected left position is no longer inside the left list.
            if (selectedIndex >= platformAdapter.getItems().size()) {
                return;
            }
            Activity activity = activityRef.get();
            if (activity != null) activity.runOnUiThread(() -> playOnUiThread(position, href, dataOriginal, title));
        } catch (Exception e) {
            e.printStackTrace();
            showToast(StringEncrypt.r(new int[]{44297, 16380, 58517, 45736, 54015, 63017, 4786, 16486}, 1911692848));
        } finally {
            //延迟重置选择状态(防止重复点击)
            new Handler(Looper.getMainLooper()).postDelayed(() -> adapter.disableSelect(), ConstEncrypt.b(3952047070022882622L, 5856766508470888327L));
        }
    }

    public final void playOnUiThread(int position, String href, String dataOriginal, String title) {
        requestPlay(position, href, dataOriginal, title);
    }

    /**
     * With a helper, playback continues only after checkBeforePlay passes, and a rejection
     * releases the click lock. Without a helper, the detail opens at once.
     */
    public final void requestPlay(int position, String href, String dataOriginal, String title) {
        if (searchHelper != null) {
            searchHelper.checkBeforePlay(title, new SearchHelper.PlayCheckCallback() {
                @Override
                public void onPassed() {
                    playFromCallback(PlaybackSession.this, position, href, dataOriginal, title);
                }

                @Override
                public void onRejected() {
                    getDetailsAdapter(PlaybackSession.this).disableSelect();
                }
            });
        } else {
            openDetail(position, href, dataOriginal, title);
        }
    }

    public static void playFromCallback(PlaybackSession session, int position, String href, String dataOriginal, String title) {
        session.openDetail(position, href, dataOriginal, title);
    }

    public static PlatformRightDetailsAdapter getDetailsAdapter(PlaybackSession session) {
        return session.detailsAdapter;
    }


    /**
     * Plays by relaunching the player. Extras are added to the activity's own intent, the activity
     * is finished, and that intent is started again.
     */
    public final void openDetail(int position, String href, String dataOriginal, String title) {
        PlayerActivity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // While watch-together is active, the player exits instead of switching video, and the
        // click lock is released.
        if (activity.isWatchTogetherActive()) {
            activity.exitPlayer();
            if (detailsAdapter != null) detailsAdapter.disableSelect();
            return;
        }
        Intent intent = activity.getIntent();
        intent.putExtra(StringEncrypt.r(new int[]{51632, 28889, 48103, 60661}, 1911692848),
                StringEncrypt.r(new int[]{51639, 28869, 48118, 60642, 11664, 32182}, 1911692848));
        // Reads the item again from detailsAdapter by position, so that list must not change
        // between the click and this call.
        SearchContentBean.DataBean detailBean = detailsAdapter.getItems().get(position);
        if (!TextUtils.isEmpty(detailBean.getApiRuleId()) || !TextUtils.isEmpty(detailBean.getJsCode())) {
            // Items that carry an API rule id or JS code have the intent prepared by
            // PlayerLauncher first.
            PlayerLauncher.prepareIntent(activity.getApplicationContext(), detailBean, intent);
        }
        // The href and a boolean flag are added only if that key is not already present, so a
        // value set by PlayerLauncher is not overwritten.
        if (!intent.hasExtra(StringEncrypt.r(new int[]{51634, 28873, 48115, 60661, 11676, 32129, 33546, 52161, 501}, 1911692848))) {
            intent.putExtra(StringEncrypt.r(new int[]{51634, 28873, 48115, 60661, 11676, 32129, 33546, 52161, 501}, 1911692848), href);
            intent.putExtra(StringEncrypt.r(new int[]{51629, 28883, 48072, 60657, 11651, 32183, 33568, 52160, 502, 26280, 41042, 59921, 23627}, 1911692848), true);
        }
        intent.putExtra(StringEncrypt.r(new int[]{51632, 28869, 48111, 60644}, 1911692848), detailBean.getText());
        intent.putExtra(StringEncrypt.r(new int[]{51636, 28876, 48118, 60644, 11669, 32177, 33549, 52190}, 1911692848), detailBean.getPlatform());
        intent.putExtra(StringEncrypt.r(new int[]{51616, 28865, 48099, 60657, 11708, 32172, 33558, 52180, 496, 26291, 41025, 59934}, 1911692848), dataOriginal);
        intent.putExtra(StringEncrypt.r(new int[]{51632, 28873, 48099, 60668, 11670}, 1911692848), title);
        intent.putExtra(StringEncrypt.r(new int[]{51616, 28865, 48099, 60657, 11697, 32187, 33566, 52189}, 1911692848), detailBean);
        // finish comes before startActivity, so the current player is replaced by the new launch;
        // the sheet is then dismissed.
        activity.finish();
        activity.startActivity(intent);
        dismissSheet();
    }

}
