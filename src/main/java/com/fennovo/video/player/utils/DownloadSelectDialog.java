/*
 * Shows the episodes of the player's current route in a four-column grid and turns the chosen ones
 * into DownloadManager tasks. startDownload copies the chosen items into pendingQueue. parseNext
 * runs on a single-thread parse executor and settles each item in one of three ways: it reuses an
 * address it already has, it calls EpisodeUrlParser, or it fetches a playlist on a second
 * single-thread executor. The usual endings of an item (finishItem, onItemFailed, skipUnparsable,
 * ParseCallback.onFailed) raise completedCount and call scheduleParse, which runs parseNext again.
 * When the queue is empty, releaseResources stops both executors, enqueueSelected adds the ready
 * items and the result is posted to the main thread. The running and cancelled flags, the counters
 * and the queue are shared by the UI and worker threads, and cancelAll sets them to null so that
 * late callbacks stop.
 */
package com.fennovo.video.player.utils;

import android.aj8;
import android.app.Dialog;
import android.ParamParser;
import android.bj8;
import android.BaseModel;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.EpisodeUrlParser;
import android.Logger2;
import android.ArgsDescriber;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.PageSniffer;
import android.CheckIndexInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.ThemeManager;
import android.yq7;
import android.zq7;
import android.TwoFieldHasher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fennovo.video.PlayerActivity;
import com.fennovo.video.player.datasource.M3u8FilterDataSource;
import com.fennovo.video.player.datasource.PlaylistFetcher;
import com.fennovo.video.player.manager.RoutePlayerController;
import com.fennovo.video.player.manager.VideoParseManager;
import com.video.R;
import com.video.activity.Activity_Download;
import com.video.activity.DownloadGroupActivity;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.ParseBean;
import com.video.bean.PlayerSearchDetailsBean;
import com.video.utils.download.DownloadManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

/**
 * 播放页：选集并下载对话框。
 * <p>
 * 展示从播放页播放器提取的当前线路集数，
 * 确认后将选中集数创建为下载任务。
 * </p>
 */
public class DownloadSelectDialog extends BottomSheetDialogFragment
        implements DownloadManager.TaskListener, DownloadSelectAdapter.OnSelectionChangedListener {

    // ─── 视图 ───
    public PlayerActivity activity;
    public RecyclerView episodeList;
    public DownloadSelectAdapter adapter;
    public TextView selectAllText;
    public TextView selectedCountText;
    /**
     * The checked state is read from SharedPreferences in onViewCreated, with true as the default,
     * and saveAutoStart writes it back on every toggle. enqueueSelected passes it to addTask and
     * decides from it whether to call startWaitingTasks, and the result hint text also depends on
     * it.
     */
    public SwitchMaterial autoStartSwitch;
    public TextView cancelDownloadText;
    public TextView startDownloadText;

    // ─── 两态切换 View ───
    public View bottomNormalLayout;
    /**
     * Shown instead of bottomNormalLayout after a run or a cancel added at least one task.
     * showNormalControls hides it again, and so does onSelectionChanged when something new is
     * selected.
     */
    public View goConfirmLayout;
    public TextView startedHintText;

    // ─── 解析依赖 ───
    public EpisodeUrlParser parser;
    /**
     * Read from activity.adBanner.getSourceUrl() at the start of each run and passed to
     * parser.parse. It stays null when adBanner is null, and for one parse method an empty value
     * makes startDownload stop or makes parseNext skip the item.
     */
    public String parseUrl;
    /**
     * Either the parse selected in adBanner or a default ParseBean built in startDownload.
     * cancelAll sets it to null, and parseNext then returns before parsing anything.
     */
    public ParseBean parseBean;
    /** 未配置解析时使用默认解析配置 */
    public boolean fallbackParse;

    // ─── 状态 ───
    public boolean autoSelectCurrent;
    /**
     * One-shot copy of autoSelectCurrent. reloadEpisodes passes it on and clears it after its
     * first true use, so only the first reload after construction re-selects the current episode.
     */
    public boolean pendingAutoSelect;

    /** 下载进行中标记（进行中时列表回调不重新加载） */
    public volatile boolean running;
    /**
     * Set by cancelAll before any executor is stopped, and cleared by startDownload. Worker code
     * and parser callbacks test it before they touch an item, so work that finishes after a cancel
     * changes nothing.
     */
    public volatile boolean cancelled;
    /**
     * Bound to the main looper. Worker threads route every view change and the final result
     * through it, and cancelAll drops all its pending posts at the end.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs the playlist fetches in parseItem and is created anew for each run. releaseResources
     * shuts it down and cancelAll calls shutdownNow on it; after either, dispatchDownload goes
     * straight to finishItem.
     */
    public ExecutorService downloadExecutor;
    /**
     * Runs parseNext. scheduleParse submits parseNext again after each item, so items are settled
     * strictly one after another on this one thread.
     */
    public ExecutorService parseExecutor;
    /**
     * A concurrent queue is used because parseNext polls it on the parse thread while
     * enqueueNewSelections appends to it on the main thread. It is null outside a run, and that
     * null also stops enqueueNewSelections from appending.
     */
    public Queue<DownloadSelectAdapter.DownloadItem> pendingQueue;

    /**
     * Created for each run in startDownload and set to null by cancelAll. finishItem and
     * onItemFailed return when it is null, so results that arrive after a cancel are not counted.
     */
    public AtomicInteger completedCount;
    public AtomicInteger readyCount;
    /**
     * Raised only by onItemFailed. ParseCallback.onFailed, skipUnparsable and the cache-miss path
     * of finishItem raise completedCount without touching it.
     */
    public AtomicInteger failCount;
    /**
     * Set to the size of the list that startDownload queued, and updated through JniBridge.f in
     * enqueueNewSelections for each item appended later. releaseResources passes it to
     * showDownloadResult as the total.
     */
    public int totalCount;

    /**
     * With this constructor activity starts as null. onAttach may fill it from the context, and
     * onCreateDialog, onCreateView and onViewCreated give up when the JniBridge.jo check on
     * activity returns null.
     */
    public DownloadSelectDialog() {
    }

    /**
     * pendingAutoSelect gets its own copy of the flag so that reloadEpisodes can consume it while
     * autoSelectCurrent stays as constructed for the first load in onViewCreated.
     */
    public DownloadSelectDialog(PlayerActivity activity, boolean autoSelectCurrent) {
        this.activity = activity;
        this.autoSelectCurrent = autoSelectCurrent;
        this.pendingAutoSelect = autoSelectCurrent;
    }

    /**
     * Returns ThemeManager.getSkinThemeRes() only when JniBridge.x yields 0. Any other value runs
     * one qx call and returns 0 as the theme: 1 runs bj8, 2 runs zq7, 3 runs aj8 and anything else
     * runs yq7.
     */
    @Override
    public int getTheme() {
        // JniBridge 状态非 0 时不执行后续逻辑
        int state = JniBridge.x(2132840703);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                    } else {
                        aj8.qx();
                    }
                } else {
                    zq7.qx();
                }
            } else {
                bj8.qx();
            }
            return 0;
        }
        return ThemeManager.getSkinThemeRes();
    }

    /**
     * Uses the same value-to-qx mapping as getTheme, here with JniBridge.x1. On a nonzero value
     * super.onAttach is never reached.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        // JniBridge 状态非 0 时不执行后续逻辑
        int state = JniBridge.x1(-728274609);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        super.onAttach(context);
        // activity is replaced by the context only when both checks pass: the jo check on the
        // current activity, and the ji check on JniBridge.i applied to the context and
        // PlayerActivity.class.
        if (JniBridge.jo(activity, -1836728156, 1244184186, 758434819) == null
                && JniBridge.ji(JniBridge.i(context, PlayerActivity.class) ? 1 : 0, -877408905, -2063241029,
                -1154543855) != 0) {
            activity = (PlayerActivity) context;
        }
    }

    /**
     * Returns null under a nonzero JniBridge.x1 value. When the activity check returns null, the
     * sheet dismisses itself but still returns the default dialog, because this method must return
     * one.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // JniBridge 状态非 0 时不执行后续逻辑
        int state = JniBridge.x1(-1525067266);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return null;
                    }
                    aj8.qx();
                    return null;
                }
                zq7.qx();
                return null;
            }
            bj8.qx();
            return null;
        }
        if (JniBridge.jo(activity, 459855194, 1276318360, -1562217185) == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog in its own
        // onCreateDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        ThemeManager.applyThemeFromContext(dialog.getContext());
        // computeSheetHeight reads views from activity, which is why the activity check comes
        // first. The height becomes the peek height; together with skipCollapsed and
        // STATE_EXPANDED, the sheet opens fully and a drag down dismisses it instead of stopping
        // at a collapsed height.
        int h = computeSheetHeight();
        dialog.getBehavior().setPeekHeight(h);
        dialog.getBehavior().setSkipCollapsed(true);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A null view means the Fragment never calls onViewCreated, so none of the view fields are
        // set and no DownloadManager listener is added.
        if (JniBridge.jo(activity, -108238005, 1431463336, 1497873470) == null) {
            return null;
        }
        return inflater.inflate(R.layout.dialog_download_select, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every later step needs activity and a context. Without either, the sheet dismisses
        // itself and all view fields stay null.
        if (JniBridge.jo(activity, 1867615299, 18253567, -1679902623) == null) {
            dismissAllowingStateLoss();
            return;
        }
        Context context = getContext();
        if (JniBridge.jo(context, 1659135510, -1523646892, 844311199) == null) {
            dismissAllowingStateLoss();
            return;
        }

        ImageView closeBtn = view.findViewById(R.id.iv_download_close);
        selectAllText = view.findViewById(R.id.tv_select_all);
        autoStartSwitch = view.findViewById(R.id.sw_auto_start);

        // 读取自动开始开关的持久化偏好
        SharedPreferences downloadPrefs = context.getSharedPreferences(StringEncrypt.r(new int[]{60918, 21657,
                40886, 51368, 2505, 23015, 42824, 61313, 9616, 17147, 33796, 52801, 30750, 15020}, -789675996),
                Context.MODE_PRIVATE);
        // The preference file and key are the same strings that saveAutoStart writes. A missing
        // key reads as true, so auto start is on until the user switches it off.
        autoStartSwitch.setChecked(downloadPrefs.getBoolean(StringEncrypt.r(new int[]{60915, 21635, 40885, 51369,
                2554, 23035, 42845, 61316, 9661, 17151}, -789675996), true));
        autoStartSwitch.setOnCheckedChangeListener(this::saveAutoStart);

        selectedCountText = view.findViewById(R.id.tv_selected_count);
        episodeList = view.findViewById(R.id.rv_download_episodes);
        cancelDownloadText = view.findViewById(R.id.tv_cancel_download);
        startDownloadText = view.findViewById(R.id.tv_start_download);
        TextView openDownloadText = view.findViewById(R.id.tv_open_download);

        // ── 两态切换 View 初始化 ──
        bottomNormalLayout = view.findViewById(R.id.ll_download_bottom_normal);
        goConfirmLayout = view.findViewById(R.id.ll_download_go_confirm);
        startedHintText = view.findViewById(R.id.tv_download_started_hint);

        // 确认控件的按钮事件
        TextView goCancelText = view.findViewById(R.id.tv_go_cancel);
        goCancelText.setOnClickListener(this::onGoCancelClick);

        TextView goConfirmText = view.findViewById(R.id.tv_go_confirm);
        goConfirmText.setOnClickListener(this::openGroup);

        closeBtn.setOnClickListener(this::onCloseClick);
        cancelDownloadText.setOnClickListener(this::onCancelClick);
        openDownloadText.setOnClickListener(this::openDownloadList);

        // The adapter reports selection changes through onSelectionChanged. That method writes to
        // selectedCountText, startDownloadText and selectAllText, which are all looked up above,
        // before any item exists.
        adapter = new DownloadSelectAdapter();
        adapter.setListener(this);

        episodeList.setLayoutManager(new GridLayoutManager(context, 4));
        episodeList.setAdapter(adapter);

        // The first load uses autoSelectCurrent directly and leaves pendingAutoSelect set. The
        // first reloadEpisodes triggered by a DownloadManager callback therefore also selects the
        // current episode, and only later reloads do not.
        loadEpisodes(autoSelectCurrent);
        // The listener is removed in onDestroyView. onResume calls start again whenever the sheet
        // comes back with no run active.
        DownloadManager.getInstance(context).addListener(this);
        DownloadManager.getInstance(context).start();

        selectAllText.setOnClickListener(this::onSelectAllClick);
        startDownloadText.setOnClickListener(this::onStartClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the manager only when the fragment is added, no run is active, and both
        // activity and a context are present.
        if (JniBridge.ji(isAdded() ? 1 : 0, 438199412, -574044652, 844042429) != 0
                && JniBridge.ji(running ? 1 : 0, 987882784, -1621060040, 1343799749) == 0
                && JniBridge.jo(activity, -1333543068, -547218114, -1703407481) != null
                && JniBridge.jo(getContext(), -1258493221, 987424233, 2076163567) != null) {
            DownloadManager.getInstance(getContext()).start();
        }
    }

    /**
     * Uses the same x1 value-to-qx gate as onAttach. When it passes, the DownloadManager listener
     * is removed and cancelAll stops the parser and both executors before the views go away, so
     * worker threads stop posting into a torn-down view tree.
     */
    @Override
    public void onDestroyView() {
        // JniBridge 状态非 0 时不执行后续逻辑
        int state = JniBridge.x1(-1470641279);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        Context context = getContext();
        if (JniBridge.jo(context, 2085001450, 1974746345, -60090658) != null) {
            DownloadManager.getInstance(context).removeListener(this);
        }
        // When no run is active, cancelAll only clears the run state and resets item statuses; it
        // adds no tasks and shows no toast.
        cancelAll();
        super.onDestroyView();
    }

    /**
     * Called by the adapter and directly after loads, resets and results. Outside a run, the start
     * button shows the count and is enabled only for a count above 0.
     */
    @Override
    public void onSelectionChanged(int selectedCount) {
        selectedCountText.setText(StringEncrypt.r(new int[]{45152, 50431, 40929}, -789675996) + selectedCount
                + StringEncrypt.r(new int[]{60850, 49712}, -789675996));
        // During a run, a new selection is appended to pendingQueue, and the start button keeps
        // its busy text and stays disabled until showDownloadResult or cancelAll clears running.
        if (JniBridge.ji(running ? 1 : 0, -2141554229, -1504184938, -745259392) != 0) {
            enqueueNewSelections();
            startDownloadText.setText(StringEncrypt.r(new int[]{28197, 1824, 53740, 51343, 2539, 22991},
                    -789675996));
            startDownloadText.setEnabled(false);
        } else {
            startDownloadText.setText(StringEncrypt.r(new int[]{45714, 3389, 53706, 18363, 2437, 22944}, -789675996)
                    + selectedCount + StringEncrypt.r(new int[]{60859}, -789675996));
            startDownloadText.setEnabled(selectedCount > 0);
            // 有新选中项时，切回常规底栏
            if (selectedCount > 0 && JniBridge.jo(goConfirmLayout, 1725180212, -743080881, 1090054054) != null
                    && JniBridge.ji(goConfirmLayout.getVisibility(), 1085415722, -914951505, 2086494552) == 0) {
                showNormalControls();
            }
        }
        // The label flips between two texts depending on adapter.areAllSelected(), matching what
        // onSelectAllClick will do on the next click.
        selectAllText.setText(JniBridge.ji(adapter.areAllSelected() ? 1 : 0, -421710601, 928888187, 605631313) != 0
                ? StringEncrypt.r(new int[]{48708, 14718, 52905, 22735}, -789675996)
                : StringEncrypt.r(new int[]{48378, 50431}, -789675996));
    }

    /**
     * 重新加载选集列表，首次加载时按需自动选中当前集。
     */
    public final void reloadEpisodes() {
        // The flag is read before it is cleared, so the load that consumes it still auto-selects.
        // A false value leaves the field untouched.
        boolean autoSelect = pendingAutoSelect;
        if (JniBridge.ji(autoSelect ? 1 : 0, -15120817, 1925625521, 2017870371) != 0) {
            pendingAutoSelect = false;
        }
        loadEpisodes(autoSelect);
    }

    // ─── 加载集数 ───

    /**
     * 从 PlayerActivity 的播放控制器提取当前线路集数列表。
     */
    public final void loadEpisodes(boolean autoSelect) {
        // Every dependency (activity, its playerManager, the index adapter, the route data, the
        // address list and a context) is checked in turn. Any missing one returns and leaves the
        // grid as it was, with no onSelectionChanged call.
        if (JniBridge.jo(activity, -1917630098, -409175883, -1615428858) == null) return;
        RoutePlayerController playerManager = activity.playerManager;
        if (JniBridge.jo(playerManager, -646153653, -274977330, -1015421608) == null) return;

        var indexAdapter = playerManager.getIndexAdapter();
        if (JniBridge.jo(indexAdapter, 1398889228, -107982898, 1600693791) == null) return;

        // 获取当前线路的地址列表
        List<PlayerSearchDetailsBean.DataBean> dataList = playerManager.getDataList();
        // The route index must lie within dataList, because dataList.get(routeIndex) below would
        // otherwise throw.
        int routeIndex = playerManager.getGroupIndex();
        if (JniBridge.jo(dataList, 1786434237, -170026162, 1782512430) == null || routeIndex < 0
                || !JniBridge.jlt(routeIndex, dataList.size(), 443100951, -33322930, 301143428)) return;

        PlayerSearchDetailsBean.DataBean currentData = dataList.get(routeIndex);
        List<String> addressList = currentData.getAddress();
        List<CheckIndexInfo> indexList = indexAdapter.getItems();

        if (JniBridge.jo(addressList, 1652587053, -2099599804, 365129396) == null) return;

        int currentIndex = playerManager.getSelectedIndex();

        Context context = getContext();
        if (JniBridge.jo(context, 838625039, 250342175, -896647475) == null) return;
        DownloadManager dm = DownloadManager.getInstance(context);

        // 获取 sourceUrl 用于检查是否已有下载任务
        String sourceUrl = JniBridge.jo(activity.sourceUrl, -1247461530, 749235161, 1821697634) != null
                ? activity.sourceUrl.trim() : StringEncrypt.r(new int[0], -789675996);

        // The source URL is trimmed before it is used as the lookup key for existing tasks. A null
        // source URL becomes the empty string from StringEncrypt.r.
        List<DownloadSelectAdapter.DownloadItem> items = new ArrayList<>();

        // Titles come from the index adapter and addresses from the route, paired by position.
        // With 12 addresses and 10 index entries, only 10 cells are built and the last two
        // addresses are dropped.
        int minLen = Math.min(addressList.size(), indexList.size());
        for (int i = 0; !JniBridge.jge(i, minLen, 1025441755, -2114536637, 1232205381); i++) {
            String cleanTitle = indexList.get(i).getIndex();
            String originalName = addressList.get(i);
            // The cleaned address becomes the item's URL, while the raw address is kept as the
            // third constructor argument.
            String cleanUrl = EpisodeUrlParser.episodeAddress(originalName);
            DownloadSelectAdapter.DownloadItem item = new DownloadSelectAdapter.DownloadItem(cleanTitle, cleanUrl,
                    originalName);
            // locked marks the episode now playing. parseNext uses it to reuse the address already
            // resolved by the player instead of parsing again.
            item.locked = JniBridge.jeq(i, currentIndex, -944285960, 27705723, 864560478);
            // 已有下载任务的集数默认灰显不可选
            if (JniBridge.ji(dm.hasDuplicate(sourceUrl, cleanTitle) ? 1 : 0, -1267680685, 519214861, 1595645827) != 0) {
                // The duplicate check is keyed by the trimmed source URL plus the title, not the
                // address. A matched episode is greyed out with a fixed status, so it can only be
                // selected again after a reload finds no task.
                item.enabled = false;
                item.status = ConstEncrypt.a(2077642345, -1907360580);
            }
            // 自动选中当前集（仅可选时）
            if (JniBridge.ji(autoSelect ? 1 : 0, -1308509987, 901702938, 1915154202) != 0
                    && JniBridge.jeq(i, currentIndex, -821940490, 452023088, 543870747)
                    && JniBridge.ji(item.enabled ? 1 : 0, 1390211832, -1271193267, 327049576) != 0) {
                // An episode that already has a task stays unselected even when autoSelect asks
                // for the current one.
                item.selected = true;
            }
            items.add(item);
        }

        // Replacing the items and then calling onSelectionChanged keeps the count label, the start
        // button and the select-all label in step with the new list.
        adapter.replaceItems(items);
        onSelectionChanged(adapter.getSelectedCount());

        // autoSelect：找到第一个已勾选项并滚动过去
        if (JniBridge.jo(episodeList, 1209835845, 1937635710, -822547738) != null
                && JniBridge.ji(autoSelect ? 1 : 0, 1215852624, 1275438500, -236689623) != 0) {
            // The scroll target is the first selected cell. With autoSelect that is at most the
            // current episode, for example index 37 in a long list.
            int firstSelectedIndex = -1;
            for (int i = 0; !JniBridge.jge(i, items.size(), 964713605, 997407965, -143994235); i++) {
                if (JniBridge.ji(items.get(i).selected ? 1 : 0, 788303900, -341773369, 818270470) != 0) {
                    firstSelectedIndex = i;
                    break;
                }
            }
            if (firstSelectedIndex >= 0) {
                final int targetIndex = firstSelectedIndex;
                // The scroll is posted so that it runs after the RecyclerView has laid out the
                // replaced items. The post re-checks isAdded because the sheet may be gone by
                // then.
                episodeList.post(() -> {
                    if (JniBridge.ji(isAdded() ? 1 : 0, 2019351727, -1685274513, 373927453) != 0
                            && JniBridge.jo(episodeList, 1409695767, 514496279, -1087019555) != null) {
                        episodeList.scrollToPosition(targetIndex);
                    }
                });
            }
        }
    }

    // ─── 全选/取消 ───

    /**
     * 全选/取消全选按钮点击。
     */
    public final void onSelectAllClick(View v) {
        // Toggles between selectAll and deselectAll based on the adapter's current state, which is
        // also what the label set in onSelectionChanged shows.
        int allSelected = JniBridge.ji(adapter.areAllSelected() ? 1 : 0, 2066400259, -662230598, 1446272868);
        if (allSelected != 0) {
            adapter.deselectAll();
        } else {
            adapter.selectAll();
        }
    }

    // ─── 确认下载 ───

    /**
     * 开始下载：获取选中集数，未选中时提示，否则启动串行解析。
     */
    public final void onStartClick(View v) {
        // JniBridge 状态非 0 时不执行后续逻辑
        int state = JniBridge.x1(-161098473);
        // Same x1 gate as onAttach. After it, the running check stops a second start while a run
        // is active, and an empty selection only shows a short toast.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        if (JniBridge.ji(running ? 1 : 0, -810657245, -611621930, -507737304) != 0) return;
        List<DownloadSelectAdapter.DownloadItem> selected = adapter.getSelectedItems();
        if (JniBridge.ji(selected.isEmpty() ? 1 : 0, 4252633, 608548712, -778246548) != 0) {
            showToast(StringEncrypt.r(new int[]{26213, 1470, 4040, 43567, 32804, 6019, 10324, 39265, 45833, 10235},
                    -789675996), Toast.LENGTH_SHORT);
            return;
        }
        startDownload(selected);
    }

    /**
     * Filters the items, locks the sheet, settles the parse configuration, then creates new
     * counters, a new parser, both executors and the queue, and starts the chain on the parse
     * thread. Every early exit before the executors exist leaves no worker running.
     */
    public final void startDownload(List<DownloadSelectAdapter.DownloadItem> selected) {
        // 过滤已在下载列表中的集数（防重复下载）
        List<DownloadSelectAdapter.DownloadItem> toDownload = new ArrayList<>();
        // Items whose status equals the filtered constant are not queued. If nothing remains, a
        // toast is shown and running is never set.
        Iterator<DownloadSelectAdapter.DownloadItem> iterator = selected.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -337756109, 1893336560, 1855846174) != 0) {
            DownloadSelectAdapter.DownloadItem item = iterator.next();
            if (!JniBridge.jeq(item.status, ConstEncrypt.a(1095823677, -1261878296), 4049545, -800873568,
                    635952116)) {
                toDownload.add(item);
            }
        }
        if (JniBridge.ji(toDownload.isEmpty() ? 1 : 0, 1560063179, -1446719882, 10604640) != 0) {
            showToast(StringEncrypt.r(new int[]{36818, 50431, 2311, 44470, 24290, 1146, 59682, 24728}, -789675996),
                    Toast.LENGTH_SHORT);
            return;
        }
        // running is set before the context is checked. The null-context exit below clears only
        // running and leaves the sheet locked and the button texts changed.
        running = true;
        cancelled = false;

        // 禁用关闭
        if (JniBridge.jo(getDialog(), -1191804670, 771539867, 1620308036) != null) {
            // While workers hold references to the items and views, back and outside taps cannot
            // dismiss the sheet. Every ending of a run makes it cancelable again: resetState,
            // showDownloadResult and cancelAll.
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }

        // The busy text and the disabled start button stay until showDownloadResult, cancelAll or
        // resetState calls onSelectionChanged with running false.
        startDownloadText.setText(StringEncrypt.r(new int[]{28197, 1824, 53740, 51343, 2539, 22991}, -789675996));
        startDownloadText.setEnabled(false);
        if (JniBridge.jo(cancelDownloadText, 221035426, -2074157179, 2095830778) != null) {
            cancelDownloadText.setText(StringEncrypt.r(new int[]{48590, 16276}, -789675996));
        }

        // 读取解析配置
        String url = JniBridge.jo(activity.adBanner, -983998408, -1430905556, -1703489591) != null
                ? activity.adBanner.getSourceUrl() : null;

        // Both values come from activity.adBanner, and adBanner is read without a null check on
        // activity itself.
        parseUrl = url;
        ParseBean bean = null;
        if (JniBridge.jo(activity.adBanner, -498038593, 1657499178, 1963086920) != null) {
            bean = activity.adBanner.getSelectedParse();
        }
        parseBean = bean;
        // With no parse chosen, fallbackParse lets parseNext use a direct address as is, and a
        // default ParseBean stands in so that parseBean is never null here.
        int noParseBean = JniBridge.jo(bean, 200326393, -836542163, 810184457) == null ? 1 : 0;
        fallbackParse = noParseBean != 0;

        if (JniBridge.ji(noParseBean, 185526718, -1102170572, 1087991127) != 0) {
            // 未配置解析时使用默认解析配置
            parseBean = new ParseBean();
            parseBean.setName(StringEncrypt.r(new int[]{37571, 11823, 51716, 43876}, -789675996));
            parseBean.setUrl(StringEncrypt.r(new int[]{60905, 21635, 40883, 51370, 2520}, -789675996));
        }
        // The literal is compared first, so a null method simply does not match. resetState is
        // enough here because no counter, executor or queue has been created yet.
        if (JniBridge.ji(StringEncrypt.r(new int[]{60920, 21637, 40878, 51368}, -789675996)
                .equals(parseBean.getMethod()) ? 1 : 0, 1991776300, 1103220867, -1025475982) != 0
                && JniBridge.ji(TextUtils.isEmpty(parseUrl) ? 1 : 0, -1705759507, -1586656141, -828370365) != 0) {
            showToast(StringEncrypt.r(new int[]{60888, 21669, 40846, 51336, 32838, 15896, 12329, 26212, 44043, 4242,
                    33852, 52855, 34676, 45352, 47362, 57456, 6533, 20518, 11086, 9635, 45494}, -789675996),
                    Toast.LENGTH_LONG);
            resetState();
            return;
        }

        // The counters are created for each run because cancelAll sets them to null to stop late
        // callbacks from counting.
        completedCount = new AtomicInteger(0);
        readyCount = new AtomicInteger(0);
        failCount = new AtomicInteger(0);
        totalCount = toDownload.size();

        Iterator<DownloadSelectAdapter.DownloadItem> pendingIterator = toDownload.iterator();
        while (JniBridge.ji(pendingIterator.hasNext() ? 1 : 0, 1281312145, 1879691046, -909166486) != 0) {
            DownloadSelectAdapter.DownloadItem item = pendingIterator.next();
            // Queued items are set to status 1 and enabled. Both cancelAll and
            // enqueueNewSelections look at these values later.
            item.status = 1;
            item.enabled = true;
        }
        // Redraws every cell so that the queued statuses show at once.
        adapter.notifyDataSetChanged();

        Context context = getContext();
        if (JniBridge.jo(context, -1673445315, 1963495763, 483419059) == null) {
            running = false;
            return;
        }

        // 初始化解析器
        parser = new EpisodeUrlParser(context);
        parser.setSniffer(new PageSniffer(context));
        downloadExecutor = Executors.newSingleThreadExecutor();
        parseExecutor = Executors.newSingleThreadExecutor();
        // The queue holds the same item objects as the adapter, so status changes made by workers
        // show up in the grid after refreshItem.
        pendingQueue = new ConcurrentLinkedQueue<>(toDownload);

        // 启动解析串行链
        parseExecutor.execute(this::parseNext);
    }

    /**
     * 强制重置状态——解析未开始就返回时，调此方法恢复 UI。
     */
    private void resetState() {
        // JniBridge 状态非 0 时不执行后续逻辑
        int state = JniBridge.x1(-167753666);
        // Same x1 gate as onAttach. Clears running and makes the sheet cancelable again, but
        // leaves item statuses alone, since it runs before startDownload sets them.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        running = false;

        if (JniBridge.jo(getDialog(), -486301047, 356923334, 64759698) != null) {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
        // The start button is enabled first, and onSelectionChanged then disables it again when
        // the selection is empty.
        startDownloadText.setEnabled(true);
        if (JniBridge.jo(cancelDownloadText, -657348907, -1917718046, -1594235414) != null) {
            cancelDownloadText.setText(StringEncrypt.r(new int[]{48708, 14718}, -789675996));
        }

        // 同步选中数量与按钮
        onSelectionChanged(adapter.getSelectedCount());
    }

    /**
     * 交给下载线程拉取播放列表；下载线程不可用时直接结束该项。
     */
    public final void dispatchDownload(DownloadSelectAdapter.DownloadItem item) {
        // Called from checkItem on the parse thread or from ParseCallback.onSuccess. A live
        // download executor gets the fetch; a shut-down or missing one sends the item to
        // finishItem, which fails it when its playlist is not cached.
        if (JniBridge.jo(downloadExecutor, 1277037126, 1478478807, -510102708) != null
                && JniBridge.ji(downloadExecutor.isShutdown() ? 1 : 0, -2121851274, 145364789, 2092219294) == 0) {
            Context context = getContext();
            if (JniBridge.jo(context, 778219006, 16318008, -620502757) == null) {
                postParseFailed(item);
                return;
            }
            // Only the application context goes to the worker thread, so the fetch does not hold
            // the fragment's context.
            Context appContext = context.getApplicationContext();
            downloadExecutor.execute(() -> parseItem(appContext, item));
            return;
        }
        // After release or cancel, finishItem returns early once the sheet is detached or counters
        // are null, so this path adds no count then.
        finishItem(item);
    }

    /**
     * 下载线程中拉取播放列表，成功后写入缓存。
     */
    public final void parseItem(Context context, DownloadSelectAdapter.DownloadItem item) {
        // Runs on the download thread. cancelled is checked before the blocking fetch and again
        // after it, and a cancelled item returns without posting anything or being counted.
        int cancelledFlag = JniBridge.ji(cancelled ? 1 : 0, 1787939270, 438866610, -2061440599);
        try {
            if (cancelledFlag != 0) return;

            // A separate client is built for each item, with connect and read timeouts in seconds
            // from ConstEncrypt.b, and it follows redirects.
            OkHttpClient parseClient = new OkHttpClient.Builder()
                    .connectTimeout(ConstEncrypt.b(-8179268195943607701L, -1593586877234405188L), TimeUnit.SECONDS)
                    .readTimeout(ConstEncrypt.b(-6034627337935040307L, -3756101404857671137L), TimeUnit.SECONDS)
                    .followRedirects(true)
                    .build();

            // The fetch gets the item's resolved path and its merged token JSON.
            PlaylistFetcher.FetchResult fetchResult = PlaylistFetcher.fetch(
                    context, parseClient, item.path, item.token,
                    StringEncrypt.r(new int[]{41881, 56203, 1861, 18177, 26433}, -789675996), true);

            if (JniBridge.ji(cancelled ? 1 : 0, -1623385216, 1018573960, 1444060629) != 0) return;

            // Only a non-empty body is cached under item.path, together with the final URL from
            // the fetch. finishItem later reads that cache entry, so an empty body is reported as
            // a failure instead.
            if (JniBridge.jo(fetchResult.data, 1614515979, -590729694, 1231557620) != null
                    && JniBridge.ji(fetchResult.data.length, -1045785614, -582960420, -378299405) != 0) {
                M3u8FilterDataSource.putCache(item.path, fetchResult.data, fetchResult.url);
                // 主线程校验结果
                postComplete(item);
            } else {
                postParseFailed(item);
            }

        } catch (Exception e) {
            // Any exception from client building, fetching or caching is logged with the item name
            // and posted as a failure, so the chain still advances.
            Logger2.d(StringEncrypt.r(new int[]{60895, 21701, 40852, 51454, 37153, 54863, 51661, 46804, 43242, 17073,
                    33878}, -789675996) + item.name + StringEncrypt.r(new int[]{60850, 21723, 40929}, -789675996)
                    + e.getMessage());
            postParseFailed(item);
        }
    }

    // ─── 解析串行循环 ───

    /**
     * 逐个取出待解析集数：可直接使用的地址立即校验并下载，其余交给解析器，完成后再取下一个。
     * 队列耗尽时释放资源并展示结果。
     */
    public final void parseNext() {
        // Runs on the parse thread and takes one item per call. Each branch either hands the item
        // to checkItem or the parser, or counts it and calls scheduleParse. The state check at the
        // top stops the chain after a cancel or once the sheet is detached.
        if (JniBridge.ji(cancelled ? 1 : 0, 704104940, 1149935214, -1729829537) != 0
                || JniBridge.ji(isAdded() ? 1 : 0, -490444736, -1379235181, -1164488690) == 0) return;

        // An empty or nulled queue ends the run. releaseResources runs here on the parse thread,
        // and shutting down its own executor lets this task finish while refusing new ones.
        if (JniBridge.jo(pendingQueue, -195063245, -115353022, -119932244) == null
                || JniBridge.ji(pendingQueue.isEmpty() ? 1 : 0, 2031543274, -1297872442, 1043028209) != 0) {
            // 队列耗尽，释放解析器和下载池，触发结果展示
            releaseResources();
            return;
        }

        // poll can still return null if the queue emptied between the check and the poll, and that
        // case also ends the run.
        DownloadSelectAdapter.DownloadItem item = pendingQueue.poll();
        if (JniBridge.jo(item, 1681674681, 179052280, -1693844068) == null) {
            // 队列已空（并发取消等边缘情况）
            releaseResources();
            return;
        }

        // 跳过无需处理的项
        if (JniBridge.jeq(item.status, ConstEncrypt.a(1506370019, -1403989191), 556357054, 545179037, -187817218)) {
            // An item with this status is counted as completed but not as ready, and the chain
            // moves on.
            completedCount.incrementAndGet();
            scheduleParse();
            return;
        }

        // 跳过已取消勾选的
        if (JniBridge.ji(item.selected ? 1 : 0, -9202305, 307118185, 413427659) == 0) {
            // The user can untick an item while it waits in the queue; it is counted as completed
            // and skipped.
            completedCount.incrementAndGet();
            scheduleParse();
            return;
        }

        // 当前集数：优先使用播放页已解析的地址
        if (JniBridge.ji(item.locked ? 1 : 0, -952017535, 884077472, 107551996) != 0) {
            // For the playing episode, the player's last resolved query is used as the path. The
            // status becomes 2 and checkItem runs directly on this thread with no parser call;
            // without a query the item falls through to normal parsing.
            if (JniBridge.jo(activity, -1406564653, 947476211, 1640588029) != null
                    && JniBridge.ji(TextUtils.isEmpty(activity.lastQuery) ? 1 : 0, 1385833175, 946633307,
                    -1620055471) == 0) {
                item.path = activity.lastQuery;
                // The adBanner user agent and the item's existing token are combined by
                // ParamParser.mergeJsonObjects into one JSON token for the fetch and the task.
                item.token = ParamParser.mergeJsonObjects(
                        JniBridge.jo(activity.adBanner, -1969594671, 812890045, 1332763569) != null
                                ? activity.adBanner.getUserAgent() : null,
                        item.token);
                item.status = 2;
                refreshItemOnUi(item);
                checkItem(item);
                return;
            }
            // 否则走常规解析
        }

        // 使用默认解析配置时，可直接使用的地址无需解析
        if (JniBridge.ji(fallbackParse ? 1 : 0, 1987555408, -1597792802, 590192467) != 0
                && JniBridge.ji(VideoParseManager.isDirectUrl(item.fileName) ? 1 : 0, 1308588868, -946467646,
                2146485595) != 0) {
            // With the default parse, an address that VideoParseManager.isDirectUrl accepts is
            // used as the path directly, which skips the parser.
            item.path = item.fileName;
            item.token = ParamParser.mergeJsonObjects(
                    JniBridge.jo(activity.adBanner, 1868053642, 1340376965, -718992942) != null
                            ? activity.adBanner.getUserAgent() : null,
                    item.token);
            item.status = 2;
            refreshItemOnUi(item);
            checkItem(item);
            return;
        }

        // Fields are copied to locals because cancelAll on the main thread may set them to null at
        // any moment. When either is null, this returns without scheduling another pass.
        ParseBean bean = parseBean;
        EpisodeUrlParser currentParser = parser;
        if (bean == null || currentParser == null) return;
        // For this one method an empty parseUrl cannot be parsed, so the item is skipped instead
        // of being sent to the parser.
        if (JniBridge.ji(StringEncrypt.r(new int[]{60920, 21637, 40878, 51368}, -789675996)
                .equals(bean.getMethod()) ? 1 : 0, -1374878447, -1946305263, -798422307) != 0) {
            if (JniBridge.ji(TextUtils.isEmpty(parseUrl) ? 1 : 0, 2003005319, -175195205, 2004117217) != 0) {
                // 解析地址为空 → 跳过该项
                skipUnparsable(item);
                return;
            }
        }

        // The status becomes 2 when the method matches the literal and 3 otherwise. cancelAll
        // resets both values to 0.
        item.status = JniBridge.ji(StringEncrypt.r(new int[]{60920, 21637, 40878, 51368}, -789675996)
                .equals(bean.getMethod()) ? 1 : 0, -2047062703, 2111196311, 229880603) == 0 ? 3 : 2;
        refreshItemOnUi(item);

        // The callback holds the sheet only through a WeakReference, so a parser that outlives the
        // sheet keeps no strong path to it. A cleared reference makes both callbacks return.
        currentParser.parse(item.fileName, bean, parseUrl,
                new ParseCallback(new WeakReference<>(this), item));
    }

    /** 无法解析的项：标记状态并推进串行循环 */
    public final void skipUnparsable(DownloadSelectAdapter.DownloadItem item) {
        // Runs on the parse thread. The item is counted as completed but neither as ready nor as
        // failed, so it is missing from done without raising failCount.
        item.status = ConstEncrypt.a(781381862, -620019140);
        refreshItemOnUi(item);
        Logger2.d(StringEncrypt.r(new int[]{41881, 56203, 50928, 17891, 2463, 22952}, -789675996) + item.name
                + StringEncrypt.r(new int[]{60850, 21723, 40929, 51340, 2550, 22983, 42855, 26118, 16991, 54667, 3575,
                18400, 10849, 14997, 59417}, -789675996));
        completedCount.incrementAndGet();
        scheduleParse();
    }

    /**
     * A static nested class carries no hidden reference to the sheet; it reaches the sheet only
     * through dialogRef. One instance is created per parse call and captures the item being
     * resolved.
     */
    public static final class ParseCallback extends BaseModel implements EpisodeUrlParser.Callback {
        public final WeakReference<DownloadSelectDialog> dialogRef;
        public final DownloadSelectAdapter.DownloadItem item;

        public ParseCallback(WeakReference<DownloadSelectDialog> dialogRef,
                             DownloadSelectAdapter.DownloadItem item) {
            this.dialogRef = dialogRef;
            this.item = item;
        }

        /**
         * Equality requires both fields to match. WeakReference does not override equals, so
         * dialogRef matches only the same reference object.
         */
        private boolean isEqual(Object o) {
            if (o instanceof ParseCallback) {
                ParseCallback other = (ParseCallback) o;
                if (Objects.equals(dialogRef, other.dialogRef) && Objects.equals(item, other.item)) {
                    return true;
                }
            }
            return false;
        }

        private Object[] fieldValues() {
            return new Object[]{dialogRef, item};
        }

        @Override
        public final boolean equals(Object o) {
            return isEqual(o);
        }

        @Override
        public final int hashCode() {
            // The hash uses the same two fields as equals, so instances that are equal hash alike.
            return TwoFieldHasher.hash(dialogRef, item);
        }

        /**
         * Returns when the sheet is gone, cancelled or detached. Otherwise the parsed URL becomes
         * the path, and the headers are merged in a fixed order: user agent with extraJson first,
         * then that result with the item's earlier token.
         */
        @Override
        public void onSuccess(String parsedUrl, String extraJson) {
            DownloadSelectDialog dialog = dialogRef.get();
            if (JniBridge.jo(dialog, -1530877998, 167296126, 1486989681) == null
                    || JniBridge.ji(dialog.cancelled ? 1 : 0, 1977866246, -671761588, 1469043095) != 0
                    || JniBridge.ji(dialog.isAdded() ? 1 : 0, -2130896785, 324932882, 1715126176) == 0) return;

            item.path = parsedUrl;
            String merged = ParamParser.mergeJsonObjects(
                    JniBridge.jo(dialog.activity, -426830536, -1030257813, -780065650) != null
                            && JniBridge.jo(dialog.activity.adBanner, -413746044, -652293700, -875444251) != null
                            ? dialog.activity.adBanner.getUserAgent() : null,
                    extraJson);
            item.token = ParamParser.mergeJsonObjects(merged, item.token);
            dialog.checkItem(item);
        }

        @Override
        public void onFailed(String error) {
            // Marks the item with a failure status and advances the chain. It raises only
            // completedCount, not failCount, and leaves the item enabled, unlike onItemFailed.
            DownloadSelectDialog dialog = dialogRef.get();
            if (JniBridge.jo(dialog, -13417275, -829492610, -1004272538) == null
                    || JniBridge.ji(dialog.cancelled ? 1 : 0, 1638138962, -2124110398, 358159181) != 0
                    || JniBridge.ji(dialog.isAdded() ? 1 : 0, 77021425, 1813281670, -1659205206) == 0) return;

            item.status = ConstEncrypt.a(1737791015, -1844632323);
            dialog.refreshItemOnUi(item);
            Logger2.d(StringEncrypt.r(new int[]{9150, 23468, 38405, 12145, 53427, 21642, 10036, 28642}, 1710167919)
                    + item.name + StringEncrypt.r(new int[]{28053, 54524, 8134}, 1710167919) + error);
            dialog.completedCount.incrementAndGet();
            dialog.scheduleParse();
        }

        /**
         * Same x value-to-qx mapping as getTheme, returning null on a nonzero value. Otherwise
         * ArgsDescriber formats both field values with the given pattern.
         */
        @Override
        public final String toString() {
            // JniBridge 状态非 0 时不执行后续逻辑
            int state = JniBridge.x(1881588117);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            yq7.qx();
                            return null;
                        }
                        aj8.qx();
                        return null;
                    }
                    zq7.qx();
                    return null;
                }
                bj8.qx();
                return null;
            }
            return ArgsDescriber.describe(fieldValues(), ParseCallback.class, "du;mp");
        }
    }

    /**
     * 校验解析出的地址：已有列表缓存或无需拉取时直接结束该项，否则交给下载线程拉取。
     */
    public final void checkItem(DownloadSelectAdapter.DownloadItem item) {
        // Returns once cancelled or detached. A path containing the marker string needs a
        // playlist: a non-empty cached copy finishes the item at once, otherwise the item is set
        // to status 4 and fetched. Any other path finishes without a fetch.
        if (JniBridge.ji(cancelled ? 1 : 0, -1999400839, -1981990433, -191423621) != 0
                || JniBridge.ji(isAdded() ? 1 : 0, 545234167, 1021785622, -385804228) == 0) return;
        String url = item.path;
        // Lower-casing makes the marker match case-insensitive, for example on a path whose
        // extension is in upper case.
        if (JniBridge.jo(url, 914336857, 1408700631, -1877930413) != null && JniBridge.ji(url.toLowerCase()
                .contains(StringEncrypt.r(new int[]{60927, 21701, 40884, 51454}, -789675996)) ? 1 : 0, 205843652,
                2093646463, -2062033818) != 0) {
            M3u8FilterDataSource.CachedPlaylist cached = M3u8FilterDataSource.getCache(url);
            if (JniBridge.jo(cached, 766044736, 97564346, -572395993) != null
                    && JniBridge.jo(cached.data, -855129149, -267964442, -929472776) != null
                    && cached.data.length > 0) {
                finishItem(item);
                return;
            }
            item.status = 4;
            refreshItemOnUi(item);
            dispatchDownload(item);
            return;
        }
        finishItem(item);
    }

    /** 通知主线程：某集数列表已拉取 */
    public final void postComplete(DownloadSelectAdapter.DownloadItem item) {
        // JniBridge 状态非 0 时不执行后续逻辑
        int state = JniBridge.x(320057671);
        // Same x value-to-qx mapping as getTheme, and on a nonzero value nothing is posted.
        // Otherwise the result check moves from the download thread to the main thread.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        mainHandler.post(() -> handleItemResult(item));
    }

    /**
     * Runs on the main thread. Any status except the one constant goes to finishItem, which checks
     * the cache entry that parseItem has just written.
     */
    public final void handleItemResult(DownloadSelectAdapter.DownloadItem item) {
        if (!JniBridge.jeq(item.status, ConstEncrypt.a(1174494470, -1281822756), 947136874, -121453968,
                892295623)) {
            finishItem(item);
        }
    }

    /** 通知主线程：某集数解析失败 */
    public final void postParseFailed(DownloadSelectAdapter.DownloadItem item) {
        // Moves the failure handling to the main thread, because onItemFailed changes item state
        // and counters alongside other main-thread work.
        mainHandler.post(() -> onItemFailed(item));
    }

    /** 主线程：解析失败——标记失败状态，推进串行循环 */
    public final void onItemFailed(DownloadSelectAdapter.DownloadItem item) {
        // Returns when the sheet is detached or cancelAll has set the counters to null. Otherwise
        // the item is marked failed and disabled, completedCount and failCount are raised, and the
        // chain advances.
        if (JniBridge.ji(isAdded() ? 1 : 0, 1577343920, -163536439, 1574783140) == 0
                || JniBridge.jo(completedCount, 2103314694, 1376257015, -623921108) == null) return;
        item.status = ConstEncrypt.a(-1973777299, 2143502009);
        item.enabled = false;
        refreshItemOnUi(item);
        completedCount.incrementAndGet();
        if (JniBridge.jo(failCount, 2144750728, 1655964829, -386139448) != null) failCount.incrementAndGet();
        scheduleParse();
    }

    /** 安排下一次解析循环 */
    public final void scheduleParse() {
        // Called from the main, parse and download paths. Once either releaseResources or
        // cancelAll has shut the executor down, or set it to null, nothing more is submitted.
        if (JniBridge.jo(parseExecutor, 662127587, 184058100, -669617718) != null
                && JniBridge.ji(parseExecutor.isShutdown() ? 1 : 0, 1605793197, -250511791, 1530837281) == 0) {
            parseExecutor.execute(this::parseNext);
        }
    }

    /**
     * 主线程刷新单个适配器项。
     */
    public final void refreshItemOnUi(DownloadSelectAdapter.DownloadItem item) {
        // Always posts, so that worker threads never touch the RecyclerView directly.
        mainHandler.post(() -> refreshItem(item));
    }

    public final void refreshItem(DownloadSelectAdapter.DownloadItem item) {
        if (JniBridge.ji(isAdded() ? 1 : 0, 748850345, 307161893, -881470127) == 0) return;
        // Finds the item's position through the adapter's item list. An item that was replaced by
        // a reload is not found and is ignored.
        int pos = adapter.getItems().indexOf(item);
        if (pos >= 0) {
            // The payload string is passed to notifyItemChanged so that only the changed cell is
            // rebound, with that payload.
            adapter.notifyItemChanged(pos,
                    StringEncrypt.r(new int[]{60897, 21634, 40864, 51378, 2512, 23035}, -789675996));
        }
    }

    /** 释放解析器和下载池，然后加入下载并展示结果 */
    public final void releaseResources() {
        // JniBridge 状态非 0 时不执行后续逻辑
        int state = JniBridge.x2(-724902480);
        // Same x2 gate as onAttach. Normally reached from parseNext on the parse thread. The queue
        // is set to null first so enqueueNewSelections stops appending; then the parse executor,
        // the parser and the download executor are released, enqueueSelected runs on this same
        // thread, and only the result display is posted to the main thread.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        pendingQueue = null;
        if (JniBridge.jo(parseExecutor, 927857161, -1015806857, 27282595) != null
                && JniBridge.ji(parseExecutor.isShutdown() ? 1 : 0, 975812875, 1673131428, -1408631182) == 0) {
            // shutdown rather than shutdownNow, because this may be the parse executor's own
            // running task.
            parseExecutor.shutdown();
            parseExecutor = null;
        }
        if (JniBridge.jo(parser, 221520672, -1538648689, 1558676594) != null) {
            // An exception from release is swallowed so that the download executor is still shut
            // down and the result still posted.
            try { parser.release(); } catch (Exception ignored) {}
            parser = null;
        }
        if (JniBridge.jo(downloadExecutor, -2114697997, -1143278891, -810089221) != null
                && JniBridge.ji(downloadExecutor.isShutdown() ? 1 : 0, 528745498, -703845859, 1007787226) == 0) {
            downloadExecutor.shutdown();
            downloadExecutor = null;
        }
        // 返回结果
        int done = enqueueSelected();
        // done is the number of distinct paths added as tasks, and total comes from totalCount;
        // showDownloadResult derives the number not added from the two.
        int total = totalCount;
        postResult(done, total);
    }

    /**
     * 结束单个集数的处理：列表缓存缺失或为空时按失败处理，否则标记就绪；随后推进串行循环。
     */
    public final void finishItem(DownloadSelectAdapter.DownloadItem item) {
        // Called on the main or parse thread. Returns when the sheet is detached or the counters
        // are null. A marker path whose cache entry is missing or empty is failed and counted as
        // completed only; any other path is marked ready and raises both readyCount and
        // completedCount.
        if (JniBridge.ji(isAdded() ? 1 : 0, 2059441393, 1251703984, -977118564) == 0
                || JniBridge.jo(completedCount, -1213469040, -235475462, -1278955081) == null
                || JniBridge.jo(readyCount, 90793661, 826868130, -1044785726) == null) return;
        String url = item.path;
        if (JniBridge.jo(url, -670661363, 1891788278, 1566396966) != null && JniBridge.ji(url.toLowerCase()
                .contains(StringEncrypt.r(new int[]{60927, 21701, 40884, 51454}, -789675996)) ? 1 : 0, -871416308,
                1459267772, 1869358189) != 0) {
            M3u8FilterDataSource.CachedPlaylist cached = M3u8FilterDataSource.getCache(url);
            if (JniBridge.jo(cached, 2095183210, 206933182, -2060596471) == null
                    || JniBridge.jo(cached.data, 123913447, -157133232, 72949866) == null
                    || JniBridge.ji(cached.data.length, 898080235, 550948855, -523706175) == 0) {
                item.status = ConstEncrypt.a(-491544001, 388632811);
                item.enabled = false;
                refreshItemOnUi(item);
                Logger2.d(StringEncrypt.r(new int[]{60895, 21701, 40852, 51454, 31714, 2781, 9374, 48179, 31998, 53166,
                        31610, 32809, 10968, 27578, 42561, 14373, 12095, 48496, 45825, 30499}, -789675996)
                        + item.name);
                completedCount.incrementAndGet();
                scheduleParse();
                return;
            }
        }
        // Ready items are disabled so they cannot be ticked again. enqueueSelected picks them up
        // by status at the end of the run.
        item.status = ConstEncrypt.a(-583345198, 681797897);
        item.enabled = false;
        refreshItemOnUi(item);
        readyCount.incrementAndGet();
        completedCount.incrementAndGet();
        scheduleParse();
    }

    /** 解析完成，展示结果并恢复取消功能，主线程调用 */
    public final void showDownloadResult(int done, int total) {
        // Runs on the main thread. running is cleared and the sheet unlocked even when it is
        // already detached, so no stale lock remains.
        running = false;
        if (JniBridge.jo(getDialog(), -1518147072, 1860144824, 1053087333) != null) {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
        if (JniBridge.ji(isAdded() ? 1 : 0, 546408667, 746916533, -108187469) == 0
                || JniBridge.jo(getContext(), 239192558, -407519748, 476956367) == null) return;

        // 刷新列表与按钮文本
        if (JniBridge.jo(adapter, -1171324931, -581532924, -1830695388) != null) adapter.notifyDataSetChanged();
        if (JniBridge.jo(cancelDownloadText, 1126162178, -1218885577, 31401448) != null) {
            cancelDownloadText.setText(StringEncrypt.r(new int[]{48708, 14718}, -789675996));
        }
        // Because running is now false, onSelectionChanged restores the normal start button text
        // and enabled state from the remaining selection.
        onSelectionChanged(adapter.getSelectedCount());

        // 未加入下载的集数
        int failed = JniBridge.g(total, done);
        String toastMsg;
        // When some items were not added, a longer toast lists both counts; otherwise a short
        // toast gives only the number added.
        if (failed > 0) {
            toastMsg = StringEncrypt.r(new int[]{45152, 14605, 52577, 51430}, -789675996) + done
                    + StringEncrypt.r(new int[]{60850, 6876, 53562, 39527, 63145}, -789675996) + failed
                    + StringEncrypt.r(new int[]{60850, 6876, 50928, 17891}, -789675996);
        } else {
            toastMsg = StringEncrypt.r(new int[]{45152, 14605, 52577, 51430}, -789675996) + done
                    + StringEncrypt.r(new int[]{60850, 6876, 53562, 39527}, -789675996);
        }
        showToast(toastMsg, failed > 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);

        // ── 切换底栏为已开始下载提示 ──
        int selectedCount = done;
        // The confirm bar appears only when at least one task was added, and its hint depends on
        // the auto start switch.
        if (selectedCount > 0) {
            // 文案按自动开始开关分支
            if (JniBridge.jo(startedHintText, 1741746290, 292054562, -2094979955) != null) {
                startedHintText.setText(JniBridge.ji(autoStartSwitch.isChecked() ? 1 : 0, 667354832, -1894002568,
                        1564828789) != 0
                        ? StringEncrypt.r(new int[]{48355}, -789675996) + selectedCount
                        + StringEncrypt.r(new int[]{41912, 56624, 1872, 38196, 22181, 67, 59682, 24728}, -789675996)
                        : StringEncrypt.r(new int[]{35773, 208, 52620, 38726, 22181, 3495, 59682, 24728, 27444,
                        4138}, -789675996));
            }
            bottomNormalLayout.setVisibility(ConstEncrypt.a(236916539, -75055634));
            goConfirmLayout.setVisibility(View.VISIBLE);
        }
    }

    /** 恢复为常规底栏 */
    public final void showNormalControls() {
        // The two bars are always shown as a pair: one VISIBLE, the other set through
        // ConstEncrypt.a.
        bottomNormalLayout.setVisibility(View.VISIBLE);
        goConfirmLayout.setVisibility(ConstEncrypt.a(2021876391, -1927622542));
    }

    /** 确认状态下点击取消按钮，切回常规底栏 */
    public final void onGoCancelClick(View v) {
        showNormalControls();
    }

    /**
     * Opens DownloadGroupActivity for the trimmed source URL of this video, with the flag set to
     * true.
     */
    public final void openGroup(View v) {
        showNormalControls();
        String groupSourceUrl = JniBridge.jo(activity, -1235806242, -77614534, -1198450887) != null
                && JniBridge.jo(activity.sourceUrl, 1431243559, -1255038647, 367466675) != null
                ? activity.sourceUrl.trim() : StringEncrypt.r(new int[0], -789675996);
        Context context = getContext();
        if (JniBridge.jo(context, 832752483, 532130737, -611528177) != null) {
            DownloadGroupActivity.launchWithFlag(context, groupSourceUrl, true);
        }
    }

    /** 在主线程展示结果 */
    public final void postResult(int done, int total) {
        // Lets releaseResources, which runs on the parse thread, update views safely on the main
        // thread.
        mainHandler.post(() -> showDownloadResult(done, total));
    }

    // ─── 取消 ───

    /**
     * 取消下载按钮点击。
     * <p>
     * 下载进行中时统一取消：
     * <ol>
     *   <li>停止所有线程</li>
     *   <li>按自动开始开关将已就绪项加入下载</li>
     *   <li>进行中的项回退为可选中空闲</li>
     *   <li>Toast 反馈结果</li>
     * </ol>
     * 未进行时关闭弹窗。
     * </p>
     */
    public final void onCancelClick(View v) {
        // During a run, cancelling keeps the tasks that are already ready and stops the rest, and
        // the sheet stays open. Outside a run, the same button closes the sheet.
        if (JniBridge.ji(running ? 1 : 0, 1748133374, 137031624, -1786693397) != 0) {
            cancelAll();
            return;
        }
        dismissAllowingStateLoss();
    }

    /**
     * 停止解析与下载线程，将已就绪项加入下载，并重置列表状态。
     */
    public final void cancelAll() {
        // running is read before anything is cleared, because enqueueing and the feedback below
        // happen only for a run that was active. cancelled is set first so that workers see it
        // before their executors stop.
        boolean wasRunning = running;
        cancelled = true;

        // 停解析
        if (JniBridge.jo(parser, -1092656631, -579611378, -1774909990) != null) {
            // Each call is wrapped on its own so that a failing cancel still lets release run, and
            // teardown continues either way.
            try { parser.cancel(); } catch (Exception ignored) {}
            try { parser.release(); } catch (Exception ignored) {}
            parser = null;
        }

        // 停解析循环
        if (JniBridge.jo(parseExecutor, 2068095494, 247804544, -2145901989) != null
                && JniBridge.ji(parseExecutor.isShutdown() ? 1 : 0, -972490401, -604528126, -395908736) == 0) {
            // shutdownNow also interrupts the running task, so a blocking parse or fetch is asked
            // to stop instead of running to its end.
            parseExecutor.shutdownNow();
            parseExecutor = null;
        }

        // 停下载线程池
        if (JniBridge.jo(downloadExecutor, -415457114, 1634229048, 1942833475) != null
                && JniBridge.ji(downloadExecutor.isShutdown() ? 1 : 0, 1540010250, 977411949, -1810817862) == 0) {
            downloadExecutor.shutdownNow();
            downloadExecutor = null;
        }

        // A null queue stops enqueueNewSelections, and a null parseBean makes any parseNext still
        // in flight return before parsing.
        pendingQueue = null;
        parseBean = null;

        // 将已就绪的选中项加入下载
        int enqueued;
        // Ready items are kept as tasks only for a run that was active, and only while the sheet
        // is attached.
        if (JniBridge.ji(wasRunning ? 1 : 0, -747007577, 1226168353, 1878391643) != 0
                && JniBridge.jo(adapter, 374933390, -1385296160, 1320074163) != null
                && JniBridge.ji(isAdded() ? 1 : 0, 543609985, -1612371575, 1243238357) != 0) {
            enqueued = enqueueSelected();
        } else {
            enqueued = 0;
        }

        // 计数器清空，后续回调不再推进
        completedCount = null;
        // The counters are cleared after enqueueSelected has run, so onItemFailed and finishItem
        // return early for any callback still on its way.
        readyCount = null;
        failCount = null;

        running = false;

        if (JniBridge.jo(adapter, -1361902853, 1094929170, 436861748) != null) {
            // 进行中的项恢复为可选状态
            Iterator<DownloadSelectAdapter.DownloadItem> iterator = adapter.getItems().iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 199447549, 606966369, -631803071) != 0) {
                DownloadSelectAdapter.DownloadItem item = iterator.next();
                int s = item.status;
                // In-flight statuses 1 to 4, plus two constant statuses, go back to status 0 and
                // enabled, so those items can be picked again. Finished and added items keep their
                // status.
                if (JniBridge.jeq(s, 1, 1191907206, 208375076, -1090965377)
                        || JniBridge.jeq(s, 2, -486529773, 453784220, 227910994)
                        || JniBridge.jeq(s, 3, -186296074, -2054917702, -2064082031)
                        || JniBridge.jeq(s, 4, 54788482, -1637692532, 1757378771)
                        || JniBridge.jeq(s, ConstEncrypt.a(455593426, -289505530), 241961248, -1535315453, 1602832894)
                        || JniBridge.jeq(s, ConstEncrypt.a(-1494008634, 1399492125), -2086226802, -1844311900,
                        -466809097)) {
                    item.status = 0;
                    item.enabled = true;
                }
            }
            adapter.notifyDataSetChanged();
        }

        // 恢复可关闭
        if (JniBridge.jo(getDialog(), 552749392, -186572853, 562750534) != null) {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }

        // 恢复按钮文本
        if (JniBridge.jo(cancelDownloadText, 2038873381, 1346971410, -598333206) != null) {
            cancelDownloadText.setText(StringEncrypt.r(new int[]{48708, 14718}, -789675996));
        }

        // 同步选中数量与按钮
        if (JniBridge.jo(adapter, 1792423685, 1683979791, -82773033) != null
                && JniBridge.ji(isAdded() ? 1 : 0, 1705734232, -354710654, 2062108935) != 0) {
            // Restores the start button and the labels from the current selection, now that
            // running is false.
            onSelectionChanged(adapter.getSelectedCount());
        }

        // 视觉反馈 + 切换底栏控件
        if (JniBridge.ji(wasRunning ? 1 : 0, 954097278, 1321273800, -2088311445) != 0
                && JniBridge.ji(isAdded() ? 1 : 0, 1958562595, -1993080886, 135726644) != 0) {
            // Shows a toast with the number added and switches to the confirm bar when at least
            // one task was added; otherwise a short toast reports the cancel alone.
            if (enqueued > 0) {
                showToast(StringEncrypt.r(new int[]{45152, 1194, 62627, 14282, 21591, 2856, 63052, 61381},
                        -789675996) + enqueued
                        + StringEncrypt.r(new int[]{60850, 6876, 53706, 18363, 18270, 2857}, -789675996),
                        Toast.LENGTH_SHORT);

                // 文案按自动开始开关分支
                if (JniBridge.jo(startedHintText, 989326511, -1230208875, 2042814183) != null) {
                    int autoStart = JniBridge.jo(autoStartSwitch, -232425032, 1518676095, 1564074778) != null
                            && JniBridge.ji(autoStartSwitch.isChecked() ? 1 : 0, 1916612917, 1672459915,
                            -469027485) == 0 ? 0 : 1;
                    startedHintText.setText(JniBridge.ji(autoStart, -1726052399, -1540652556, -928205576) != 0
                            ? StringEncrypt.r(new int[]{48355}, -789675996) + enqueued
                            + StringEncrypt.r(new int[]{41912, 56624, 1872, 38196, 22181, 67, 59682, 24728},
                            -789675996)
                            : StringEncrypt.r(new int[]{35773, 208, 52620, 38726, 22181, 3495, 59682, 24728, 27444,
                            4138}, -789675996));
                }

                bottomNormalLayout.setVisibility(ConstEncrypt.a(1446522135, -1549688894));
                goConfirmLayout.setVisibility(View.VISIBLE);
            } else {
                showToast(StringEncrypt.r(new int[]{45152, 1194, 62627}, -789675996), Toast.LENGTH_SHORT);
            }
        }

        // Drops every pending post on the main handler, such as a result display or cell refresh
        // queued before the cancel, so none of them runs afterwards.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 下载进行中新勾选的集数追加到待解析队列。
     */
    public final void enqueueNewSelections() {
        // Appends items that are selected, enabled and in one of the accepted statuses, marks them
        // status 1, refreshes their cells and raises totalCount. It does nothing once the run has
        // ended or was cancelled.
        if (JniBridge.jo(pendingQueue, -648875413, -222678757, -562990675) == null
                || JniBridge.ji(cancelled ? 1 : 0, -1563674388, -336029433, -1129508042) != 0) return;
        Iterator<DownloadSelectAdapter.DownloadItem> iterator = adapter.getItems().iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -2124817157, 1829876691, 433184245) != 0) {
            DownloadSelectAdapter.DownloadItem item = iterator.next();
            if (JniBridge.ji(item.selected ? 1 : 0, -1077597607, -2027610298, -847673406) != 0
                    && JniBridge.ji(item.enabled ? 1 : 0, -1612055038, 1172542450, 798220077) != 0
                    && (JniBridge.ji(item.status, -2085355218, 1159517571, 858875504) == 0
                    || JniBridge.jeq(item.status, ConstEncrypt.a(-1055152197, 880940385), -2066608026, -1964124880,
                    -72976501))) {
                item.status = 1;
                refreshItemOnUi(item);
                pendingQueue.add(item);
                totalCount = JniBridge.f(totalCount, 1);
            }
        }
    }

    /**
     * 将状态就绪且已有播放地址的项加入下载列表。
     * 开启自动开始时立即启动这些任务。
     *
     * @return 加入的任务数
     */
    public final int enqueueSelected() {
        // Scans every adapter item, not only the queued ones. An item qualifies by its ready
        // status and a non-empty path, and is added with the group source URL, its name, the
        // channel id, its token and the auto start flag.
        if (JniBridge.jo(adapter, -150852792, 876646029, 920327960) == null) return 0;
        Context context = getContext();
        if (JniBridge.jo(context, -1778747924, 2141931148, 533234109) == null) return 0;

        String groupSourceUrl = JniBridge.jo(activity, 827787069, 228848021, -915585931) != null
                && JniBridge.jo(activity.sourceUrl, -93188656, 1219426998, 1195722171) != null
                ? activity.sourceUrl : StringEncrypt.r(new int[0], -789675996);
        String channelId = JniBridge.jo(activity, -668091528, 724592691, 109339030) != null
                && JniBridge.jo(activity.channelId, 50617774, -291318271, 406796658) != null
                ? activity.channelId : StringEncrypt.r(new int[0], -789675996);
        int autoStart = JniBridge.jo(autoStartSwitch, -1444305231, 280628554, 1288313126) != null
                && JniBridge.ji(autoStartSwitch.isChecked() ? 1 : 0, -487150835, 1660342487, 1973012743) == 0
                ? 0 : 1;

        // Counting distinct paths means that two items with the same path return 1, even though
        // addTask was called for both.
        Set<String> addedUrls = new HashSet<>();

        Iterator<DownloadSelectAdapter.DownloadItem> iterator = adapter.getItems().iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1559194787, 2140142992, -688315410) != 0) {
            DownloadSelectAdapter.DownloadItem item = iterator.next();
            if (!JniBridge.jeq(item.status, ConstEncrypt.a(-1926769494, 2025743985), 928434209, -1306065390,
                    1894284526)) continue;
            if (JniBridge.ji(TextUtils.isEmpty(item.path) ? 1 : 0, -1036045271, -1039295657, -173335133) != 0)
                continue;
            try {
                // On success the item's status is set to the added constant and the item is
                // disabled, and its path is recorded for starting.
                DownloadManager.getInstance(context).addTask(
                        item.path, groupSourceUrl, item.name, channelId, item.token,
                        autoStart != 0, autoStart != 0);
                // 成功加入 → 更新状态
                item.status = ConstEncrypt.a(-343306978, 504381387);
                item.enabled = false;
                addedUrls.add(item.path);
            } catch (Exception e) {
                // A failing addTask is logged and skipped; the other items are still added and the
                // item keeps its ready status.
                Logger2.d(StringEncrypt.r(new int[]{36843, 50489, 62010, 39526, 18350, 55029, 59858, 48452, 31998,
                        53166, 33868, 52740}, -789675996) + item.name
                        + StringEncrypt.r(new int[]{60850, 21723, 40929}, -789675996) + e.getMessage());
            }
        }

        // 自动开始模式：启动刚加入的任务
        if (JniBridge.ji(autoStart, -1941512099, -302878057, -1808981993) != 0
                && JniBridge.ji(addedUrls.isEmpty() ? 1 : 0, -105334040, -1297097819, -1097935984) == 0) {
            // Only the paths added in this call are started, and only when auto start is on and at
            // least one was added.
            DownloadManager.getInstance(context).startWaitingTasks(addedUrls);
        }

        return addedUrls.size();
    }

    // ─── 工具 ───

    /**
     * 计算弹窗高度：播放器下方的可见高度，不小于预设最小值。
     */
    public final int computeSheetHeight() {
        // Takes the larger of two values: the height derived from the visible frame bottom and the
        // player's screen top, minus the player's height; and a preset in dp from ConstEncrypt.c,
        // multiplied by density. For example, a 300 dp preset at density 3.0 gives 900 px.
        float density = getResources().getDisplayMetrics().density;
        View playerView = activity.findViewById(R.id.player_view);
        if (JniBridge.jo(playerView, 22613551, 783613386, -629915336) == null) {
            // Without a player view, a different preset in dp, scaled by density, is used alone.
            return (int) (ConstEncrypt.c(-1962985496, 1018070325) * density);
        }
        int[] loc = new int[2];
        playerView.getLocationOnScreen(loc);
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int ceil = JniBridge.g(rect.bottom, loc[1]);
        return Math.max(ceil - playerView.getHeight(), (int) (ConstEncrypt.c(411656905, -1369911276) * density));
    }

    /**
     * Uses the same file and key that onViewCreated reads. apply writes asynchronously, so a
     * toggle never blocks the UI thread.
     */
    public final void saveAutoStart(CompoundButton buttonView, boolean isChecked) {
        Context context = getContext();
        if (JniBridge.jo(context, -538940566, 1406841413, 2040753138) == null) return;
        context.getSharedPreferences(StringEncrypt.r(new int[]{60918, 21657, 40886, 51368, 2505, 23015, 42824,
                61313, 9616, 17147, 33796, 52801, 30750, 15020}, -789675996), Context.MODE_PRIVATE)
                .edit().putBoolean(StringEncrypt.r(new int[]{60915, 21635, 40885, 51369, 2554, 23035, 42845, 61316,
                9661, 17151}, -789675996), isChecked).apply();
    }

    /**
     * Closing is refused with a toast while a run is active, because the sheet is also locked
     * against back and outside taps then.
     */
    public final void onCloseClick(View view) {
        if (JniBridge.ji(running ? 1 : 0, -432653228, 1769476695, 2060950750) != 0) {
            showToast(StringEncrypt.r(new int[]{26213, 1470, 53149, 41892, 35346, 2654}, -789675996),
                    Toast.LENGTH_SHORT);
            return;
        }
        dismissAllowingStateLoss();
    }

    /**
     * 打开下载列表页面；下载进行中时仅提示。
     */
    public final void openDownloadList(View view) {
        // Opening the download list is blocked while a run is active; otherwise Activity_Download
        // is started from the sheet's context.
        if (JniBridge.ji(running ? 1 : 0, -2087005349, -764589956, -1536284166) != 0) {
            showToast(StringEncrypt.r(new int[]{38619, 2931, 53562, 39527, 21033, 15256}, -789675996),
                    Toast.LENGTH_SHORT);
            return;
        }
        Context context = getContext();
        if (JniBridge.jo(context, 556294606, 279651971, -1004866160) == null) return;
        context.startActivity(new Intent(context, Activity_Download.class));
    }

    /**
     * A detached sheet has no context, so the toast is dropped silently; a null message is dropped
     * too.
     */
    public final void showToast(String message, int duration) {
        Context context = getContext();
        if (JniBridge.jo(context, -41036262, 659128672, 794682791) != null
                && JniBridge.jo(message, 1209888120, 190006480, -1227383947) != null) {
            Toast.makeText(context, message, duration).show();
        }
    }

    // ─── TaskListener ───

    @Override
    public void onTasksChanged(List tasks) {
        // 非下载进行中时重新加载列表
        if (JniBridge.ji(isAdded() ? 1 : 0, 477568250, -1094172473, 1462169312) != 0
                && JniBridge.ji(running ? 1 : 0, 325787102, -717278638, 869113169) == 0) {
            // Reloads only while no run is active, because replaceItems would throw away the
            // statuses the workers are updating; the reload also consumes pendingAutoSelect.
            reloadEpisodes();
        }
    }

    /**
     * Reacts like onTasksChanged, reloading the grid outside a run; the message itself is not
     * shown.
     */
    @Override
    public void onError(String message) {
        if (JniBridge.ji(isAdded() ? 1 : 0, 1686251602, 1051429759, -1347415568) != 0
                && JniBridge.ji(running ? 1 : 0, -184987007, -1650351619, -1665056351) == 0) {
            reloadEpisodes();
        }
    }
}
