/*
 * Shows the user's download tasks as a list grouped by trimmed title, lets the user add a task
 * from intent extras, delete whole groups in a selection mode, and builds cover images for
 * finished tasks. onCreate runs a fixed sequence: storage path, manager and listener, views, a
 * permission-gated load, and then intent handling. Task lists reach onTasksChanged from the
 * DownloadManager that this activity registers with. They replace allItems, and refreshGroups
 * rebuilds visibleItems from them for the adapter. Worker threads handle enqueueing, deleting and
 * cover extraction, and they return to the UI through mainHandler. allItems is the state they
 * share, and it is locked for replace, prune and copy.
 */
package com.video.activity;

import android.UnsupportedHelper;
import android.ToastUtils;
import android.AppContext;
import android.SystemBarsHelper;
import android.content.Intent;
import android.FileUtils;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.ItemAnimations;
import android.VideoFrameUtils;
import android.ScreenInsets;
import android.EmptyStateHelper;
import android.Logger2;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.GradientBackground;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.ThemeManager;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.RuntimeThrower;
import android.LoadingDialog;

import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.utils.PermissionUtils;
import com.video.utils.download.DownloadAdapter.DownloadItem;
import com.video.utils.download.DownloadBackgroundManager;
import com.video.utils.download.DownloadGroup;
import com.video.utils.download.DownloadGroupAdapter;
import com.video.utils.download.DownloadManager;
import com.video.view.MaterialConfirmDialog;
import com.video.view.PullDownRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * This screen lists download tasks grouped by trimmed title and handles adding, deleting and
 * multi-select. It hears from DownloadManager through TaskListener.
 */
public class Activity_Download extends BaseActivity implements DownloadManager.TaskListener{
    /**
     * Static handle to the live screen. onCreate sets it, and onDestroy clears it after a
     * JniBridge.jac test of instance against this.
     */
    public static Activity_Download instance;
    public PullDownRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public com.video.utils.download.DownloadGroupAdapter groupAdapter;
    public View emptyView;
    public DownloadManager downloadManager;
    /**
     * Starting value only. initDownloadDir overwrites it with the storage base path before
     * isDownloadDirValid or organizeDownloadedFiles read it.
     */
    public String downloadDir = StringEncrypt.r(new int[0], -1839684084);
    /**
     * Flat task list behind the screen. onDataReceived replaces it, removeDownloads prunes it and
     * organizeDownloadedFiles copies it, each while holding this list's lock, because the cover
     * pass reads it from a worker thread.
     */
    public final List<DownloadItem> allItems = new ArrayList<>();
    /**
     * Grouped form of allItems, rebuilt only by refreshGroups. Its emptiness decides the empty
     * state and whether selection mode may start.
     */
    public final List<DownloadGroup> visibleItems = new ArrayList<>();
    public View loadingOverlay;
    public ProgressBar loadingProgress;
    public FrameLayout multiSelectTools;
    /**
     * Bound to the main looper so worker threads can hand UI work back. onDestroy drops everything
     * still queued on it, including the delayed cover pass.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once by the first loadData so the adapter is built a single time. Later loadData calls
     * only refresh the empty state, and onResume reads it to decide whether to restart the
     * manager.
     */
    public boolean dataStarted = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_layout;
    }

    /**
     * Wires the toolbar, list, empty and loading views and the selection tools. multiSelectTools
     * is looked up before bindSelectButtons and setupInsets run, because setupInsets reads that
     * field.
     */
    @Override
    public void initView() {
        applyStatusBarStyle();
        // Paints the gradient wash onto the top background view.
        GradientBackground.applyGradientBackground(findViewById(R.id.v_dl2_top_wash));
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(R.id.tv_title)).setText(StringEncrypt.r(new int[]{13545, 19707, 29456, 11184}, -1839684084));
        // The right-hand toolbar label enters selection mode.
        TextView mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setText(StringEncrypt.r(new int[]{1524, 19479}, -1839684084));
        mTvRight.setOnClickListener(this::onManageClick);

        // This label opens the local video screen.
        android.widget.TextView mTvLook = (TextView) findViewById(R.id.tv_look);
        mTvLook.setText(StringEncrypt.r(new int[]{7630, 38070, 33143, 50983}, -1839684084));
        mTvLook.setOnClickListener(this::onLookClick);

        refreshLayout = findViewById(R.id.pull_down_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.tv_no_content);
        // Starts the empty view with the same image and text pair that updateContentVisibility and
        // updateEmptyState use for an empty list, so the first frame matches the later state.
        EmptyStateHelper.bind(emptyView, R.drawable.deer_face_sing,
                StringEncrypt.r(new int[]{62778, 44839, 28600, 4541, 4520, 40829, 27616}, -1839684084),
                StringEncrypt.r(new int[]{1521, 39134, 32309, 3537, 2067, 33250, 24995, 2853, 58775, 23074, 33482}, -1839684084),
                null, null);
        loadingOverlay = findViewById(R.id.fl_loading_overlay);
        loadingProgress = findViewById(R.id.progress_loading);

        // Pull-to-refresh is attached only if the JniBridge.jo test on refreshLayout passes.
        // stopRefreshing and onRefresh use the same kind of test before touching it.
        if (JniBridge.jo(refreshLayout, -1943710683, 931408333, 1312345909) != null) refreshLayout.setOnRefreshListener(this::onRefresh);

        multiSelectTools = findViewById(R.id.ll_multi_select_tools);
        bindSelectButtons();
        // Registers back handling, the bottom-inset listener and the list's inset padding, in that
        // order, once every view field is set.
        registerBackCallback();
        setupInsets();
        applyInsetsToViews(recyclerView);
    }

    /**
     * Goes through the dispatcher instead of calling finish(), so the callback from
     * registerBackCallback can leave selection mode first.
     */
    private void onBackClick(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }
    private void onManageClick(View v) {
        enterSelectMode();
    }
    private void onLookClick(View v) {
        Intent intent = new Intent(this, Activity_LocalVideo.class);
        startActivity(intent);
    }
    /**
     * The select-all, unselect-all, delete and cancel handlers are bound in bindSelectButtons and
     * act on groupAdapter.
     */
    public final void onSelectAllClick(View v) {
        if (JniBridge.jo(groupAdapter, -1622222303, 1201330438, 760066554) != null) groupAdapter.selectAll();
    }
    public final void onUnselectAllClick(View v) {
        if (JniBridge.jo(groupAdapter, 745372333, 353289310, -856028114) != null) groupAdapter.clearSelection();
    }
    /**
     * Deleting goes on to the confirmation dialog only when at least one group is selected, so a
     * press with nothing selected does nothing.
     */
    public final void onDeleteSelectedClick(View v) {
        if (JniBridge.jo(groupAdapter, 1227201088, -1423199603, 395811344) != null && groupAdapter.getSelectedCount() > 0) confirmDeleteSelected();
    }
    public final void onCancelSelectClick(View v) {
        exitSelectMode();
    }
    /**
     * JniBridge.x1 gates the method. A nonzero result calls one of four raise helpers, chosen by
     * the value 1, 2, 3 or any other, and returns. Only zero lets the refresh go ahead. If
     * downloadManager passes its test it is restarted, and its task callback later stops the
     * spinner. Otherwise the spinner is finished at once so it cannot stay open.
     */
    public final void onRefresh(PullDownRefreshLayout layout) {
        int check = JniBridge.x1(52640508);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        if (JniBridge.jo(downloadManager, 1918268565, 1342991324, -675041900) != null) downloadManager.start();
        else layout.finishIfRefreshing();
    }

    /**
     * Returns early depending on JniBridge tests of groupAdapter and of visibleItems being empty.
     * Otherwise it switches the adapter into selection mode and shows the tools bar.
     */
    public final void enterSelectMode() {
        if (JniBridge.jo(groupAdapter, 1009768519, -1857894999, 1492430643) == null
                || JniBridge.ji(visibleItems.isEmpty() ? 1 : 0, -895173183, 154038883, 907246975) != 0) return;
        groupAdapter.setSelectionMode(true);
        setSelectToolsVisible(true);
    }

    /**
     * The tools bar is hidden even when the adapter test fails, so the bar cannot stay visible
     * without an adapter.
     */
    public final void exitSelectMode() {
        if (JniBridge.jo(groupAdapter, 296254260, 1239524552, -1378849503) != null) groupAdapter.exitSelectionMode();
        setSelectToolsVisible(false);
    }

    /**
     * The same four-way JniBridge.x gate as the other guarded methods runs first. The visible
     * flag, passed through JniBridge.ji, chooses View.VISIBLE or a value from ConstEncrypt.a.
     */
    public final void setSelectToolsVisible(boolean visible) {
        int check = JniBridge.x(-513802859);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        if (JniBridge.jo(multiSelectTools, 268431686, -76623260, 17338879) != null) multiSelectTools.setVisibility(
                JniBridge.ji(visible ? 1 : 0, -1946954253, -1979999989, -141427163) != 0 ? View.VISIBLE
                        : ConstEncrypt.a(800754854, -635224461));
    }

    /**
     * After the JniBridge.x gate, this adds an enabled callback owned by this activity, so every
     * back press, including the toolbar arrow, passes through it. In selection mode a press only
     * leaves selection mode. Otherwise the screen finishes.
     */
    public final void registerBackCallback() {
        int check = JniBridge.x(-195327164);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (JniBridge.jo(groupAdapter, -941721398, 1156771887, 1991588408) != null
                        && JniBridge.ji(groupAdapter.isSelectionMode() ? 1 : 0, -439316151, 1348001485, 1074920793) != 0) exitSelectMode();
                else finish();
            }
        });
    }

    /**
     * Resets the status bar colour and sets light status-bar icons from the system night-mode
     * result passed through JniBridge.ji. It also sets the navigation bar colour, automatic light
     * nav icons and soft-input adjust. onResume calls it again so a theme change made while the
     * screen was away is picked up.
     */
    public final void applyStatusBarStyle() {
        SystemBarsHelper.forActivity(this)
                .resetStatusBarColor()
                .setLightStatusBars(JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, 223151843, -2000284731, 1880270843) == 0)
                .setNavigationBarColor(R.color.nav_bar_bg)
                .autoLightNavBars(true)
                .setSoftInputAdjust(true)
                .apply();
    }

    /**
     * Tools bar height is the navigation bar inset plus ScreenInsets' bar height in dp,
     * scaled to px. For example, an inset of 48 px, a bar height of 56 and a density of 2.75 give
     * 48 + 154 = 202 px.
     */
    public final void setupInsets() {
        // Nothing is installed if the tools bar fails its JniBridge.jo test.
        if (JniBridge.jo(multiSelectTools, -2008573646, -1399748192, -783310257) == null) return;
        final float density = getResources().getDisplayMetrics().density;
        ViewCompat.setOnApplyWindowInsetsListener(multiSelectTools, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            // The bar's height is derived from the navigation inset, so it is computed again on
            // every inset dispatch.
            int spacer = bars.bottom + Math.round(ScreenInsets.computeBarHeight(this, bars.bottom) * density);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            // lp.height is compared with spacer through JniBridge.jeq, and the params are written
            // back only then, which avoids a new layout request on every dispatch.
            if (JniBridge.jo(lp, 1485741152, 169708377, -1492474396) != null
                    && !JniBridge.jeq(lp.height, spacer, 1430431647, 1092579874, -507222176)) {
                lp.height = spacer;
                v.setLayoutParams(lp);
            }
            // Bottom padding equals the navigation inset, so the buttons sit above the system bar
            // while the taller background reaches under it.
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bars.bottom);
            // The insets are returned unconsumed, so views further down the dispatch still receive
            // them.
            return insets;
        });
        // Asks for a fresh dispatch so the listener runs even if insets were already delivered
        // before it was attached.
        ViewCompat.requestApplyInsets(multiSelectTools);
    }

    /**
     * Setup happens in the explicit onCreate sequence instead of here.
     */
    @Override
    public void initData() { /* no-op */ }

    /**
     * Behind the JniBridge.x2 gate, this points downloadDir at the storage base path and creates
     * the folder if it is missing. A failed mkdirs is only logged, and start-up goes on with the
     * path unchanged.
     */
    public final void initDownloadDir() {
        int check = JniBridge.x2(1122998564);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        downloadDir = AppContext.getStorageBasePath();
        File dir = new File(downloadDir);
        if (JniBridge.ji(dir.exists() ? 1 : 0, -751377220, -332950391, -897006872) == 0
                && JniBridge.ji(dir.mkdirs() ? 1 : 0, -1839308898, -1530660036, -1023142273) == 0) {
            Logger2.error(StringEncrypt.r(new int[]{10489, 40316, 18106, 53451, 59451, 37293, 26984, 62896, 45701, 54747}, -1839684084) + dir.getAbsolutePath());
        }
    }

    /**
     * Reads the add-download extras. If the permission flag is set and storage permission is
     * missing, it shows the permission prompt and stops, so no add dialog appears. Otherwise a set
     * confirm flag together with a URL, title and suffix opens the add dialog. The file path is
     * optional and only used on cancel.
     */
    public final void handleIntent() {
        int check = JniBridge.x2(-440535866);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        Intent intent = getIntent();
        if (JniBridge.jo(intent, -1659798662, 110380275, 1847364948) == null) return;
        String downloadUrl = intent.getStringExtra(StringEncrypt.r(new int[]{31380, 50159, 2261, 24531, 40634, 52903, 12332, 30951, 45779}, -1839684084));
        String title = intent.getStringExtra(StringEncrypt.r(new int[]{31380, 50159, 2261, 24531, 40634, 52903, 12333, 30972, 45771, 54679, 4963}, -1839684084));
        String suffix = intent.getStringExtra(StringEncrypt.r(new int[]{31380, 50159, 2261, 24531, 40634, 52903, 12336, 30971, 45787, 54686, 4990}, -1839684084));
        String filepath = intent.getStringExtra(StringEncrypt.r(new int[]{31374, 50153, 2258, 24535, 40633, 52903, 12329, 30969, 45790, 54658, 4970, 22845, 61307, 44507, 32613, 8280, 59961, 41500, 9251}, -1839684084));
        boolean showConfirm = intent.getBooleanExtra(StringEncrypt.r(new int[]{31377, 50158, 2270, 24513, 40586, 52892, 12342, 30946, 45777, 54679, 4969, 22837, 61292, 44528, 32606, 8257, 59961, 41476, 9252, 57364}, -1839684084), false);
        if (JniBridge.ji(intent.getBooleanExtra(StringEncrypt.r(new int[]{31377, 50158, 2270, 24513, 40586, 52872, 12348, 30951, 45778, 54674, 4981, 22823, 61281, 44480, 32596, 8311, 59964, 41473, 9258, 57375, 43476, 32262}, -1839684084), false) ? 1 : 0, 384911884, 988351186, -645795325) != 0
                && JniBridge.ji(PermissionUtils.hasStoragePermission(this) ? 1 : 0, 1585102519, -343105791, 1081054059) == 0) {
            confirmPermissionRequest();
            return;
        }
        if (JniBridge.ji(showConfirm ? 1 : 0, -1035786474, -1870706145, -1482301484) != 0
                && JniBridge.jo(downloadUrl, -1328452192, 651548440, 1671235685) != null
                && JniBridge.jo(title, 549235269, -1026908102, 401586338) != null
                && JniBridge.jo(suffix, -1199358059, -2062155793, -938511705) != null) showAddConfirm(downloadUrl, title, suffix, filepath);
    }

    /**
     * The title is trimmed and run through the same replaceAll as addDownloadTask, then the suffix
     * is appended, so the dialog shows the name the task will be given.
     */
    public final void showAddConfirm(String downloadUrl, String title, String suffix, String filepath) {
        String fileName = title.trim().replaceAll(StringEncrypt.r(new int[]{23273}, -1839684084), StringEncrypt.r(new int[0], -1839684084)) + suffix;
        MaterialConfirmDialog.newInstance()
                .setTitle(fileName + StringEncrypt.r(new int[]{13545, 19707, 40015, 15379}, -1839684084))
                .setMessage(downloadUrl)
                .setCallback(new MaterialConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        addDownload(downloadUrl, title, suffix);
                    }

                    @Override
                    public void onCancel() {
                        if (JniBridge.jo(filepath, -1763024913, 1572347784, 1053553338) != null) {
                            File file = new File(filepath);
                            if (JniBridge.ji(file.exists() ? 1 : 0, -965940882, 1873023850, 1548830937) != 0) {
                                file.delete();
                            }
                            File parentDir = file.getParentFile();
                            if (JniBridge.jo(parentDir, 841136183, 1862882785, -1464705269) != null
                                    && JniBridge.ji(parentDir.exists() ? 1 : 0, -2119701383, -1439454007, -569511315) != 0) {
                                String[] remainingFiles = parentDir.list();
                                // A null from list() is handled like an empty listing. File.delete
                                // only removes a directory that is empty, so a folder with other
                                // files stays.
                                if (JniBridge.jo(remainingFiles, 1261883581, -1048827756, 2144553716) == null
                                        || JniBridge.ji(remainingFiles.length, -1279996178, -811346528, -1987139181) == 0) {
                                    parentDir.delete();
                                }
                            }
                        }
                    }
                }).show3(getSupportFragmentManager());
    }

    /**
     * The JniBridge.x2 gate runs first. The duplicate test is an exact String.equals on URLs over
     * allItems, run on the calling thread. A match shows a toast and returns, so the same URL is
     * never enqueued twice from here.
     */
    public final void addDownload(String downloadUrl, String title, String suffix) {
        int check = JniBridge.x2(-1509717294);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        // Skip URLs that are already in the task list
        Iterator<DownloadItem> iterator = allItems.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1957907120, 347505260, 1784907233) != 0) {
            if (JniBridge.ji(iterator.next().getUrl().equals(downloadUrl) ? 1 : 0, -1292870322, 1791382149, 766491926) != 0) {
                ToastUtils.showShortToastNoContext(StringEncrypt.r(new int[]{61703, 36221, 23056, 580, 51709, 33011, 48932, 10882, 15063, 39894}, -1839684084));
                return;
            }
        }
        // Enqueueing goes to a new thread, so any file work in the manager stays off the UI
        // thread.
        new Thread(() -> addDownloadTask(title, downloadUrl, suffix)).start();
    }

    /**
     * Runs on the worker started by addDownload, behind the JniBridge.x2 gate. It enqueues under
     * the cleaned title and then asks the manager to schedule the next task. The success toast is
     * posted after the if block, so it is shown whether or not the enqueue branch ran.
     */
    public final void addDownloadTask(String title, String downloadUrl, String suffix) {
        int check = JniBridge.x2(-1199580535);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        try {
            if (JniBridge.jo(downloadManager, -1520173452, -169420442, -1524853297) != null) {
                String fileName = title.trim().replaceAll(StringEncrypt.r(new int[]{23273}, -1839684084), StringEncrypt.r(new int[0], -1839684084));
                downloadManager.enqueueTask(downloadUrl, fileName, suffix, StringEncrypt.r(new int[0], -1839684084));
                downloadManager.scheduleNext();
            }
            mainHandler.post(() -> ToastUtils.showShortToastNoContext(StringEncrypt.r(new int[]{10000, 44669, 23057, 3462, 53470, 16773, 25166, 61693}, -1839684084)));
        } catch (Exception e) {
            mainHandler.post(() -> {
                int postCheck = JniBridge.x2(615357835);
                if (postCheck != 0) {
                    if (postCheck != 1) {
                        if (postCheck != 2) {
                            if (postCheck != 3) {
                                NonInstantiable.raise();
                                return;
                            }
                            UnsupportedHelper.raise();
                            return;
                        }
                        StateTwoHandler.raise();
                        return;
                    }
                    RuntimeThrower.raise();
                    return;
                }
                ToastUtils.showShortToastNoContext(StringEncrypt.r(new int[]{5913, 37158, 18106, 53451, 53294, 40025, 26984, 62896, 45701, 54747}, -1839684084) + e.getMessage());
            });
        }
    }

    /**
     * Runs on the main thread. The selected adapter positions are captured before anything is
     * removed, because the animation needs the rows as they are now. The URLs of every item in
     * every selected group are gathered. The manager listener is detached so task callbacks cannot
     * clear and rebuild allItems during deletion and animation, and onDeleteFinished attaches it
     * again.
     */
    public final void deleteDownloads(List selectedGroups, int totalCount) {
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        List snapshot = groupAdapter.getSelectedPositions();
        List<String> downloadUrls = new ArrayList<>();
        Iterator groupIterator = selectedGroups.iterator();
        while (JniBridge.ji(groupIterator.hasNext() ? 1 : 0, 2066233001, 613651512, -1440608180) != 0) {
            Iterator itemIterator = ((DownloadGroup) groupIterator.next()).getItems().iterator();
            while (JniBridge.ji(itemIterator.hasNext() ? 1 : 0, -1685233961, 755029041, 1125398587) != 0) {
                downloadUrls.add(((DownloadItem) itemIterator.next()).getUrl());
            }
        }
        if (JniBridge.jo(downloadManager, 1655472740, 1816843346, -75504405) != null) downloadManager.removeListener(this);
        new Thread(() -> deleteFilesInBackground(downloadUrls, snapshot, loadingDialog, totalCount)).start();
    }

    /**
     * Worker step. Each URL is passed to deleteTask one at a time, and only then is the result
     * posted back to the main thread.
     */
    public final void deleteFilesInBackground(List<String> downloadUrls, List snapshot, LoadingDialog loadingDialog, int totalCount) {
        Iterator<String> iterator = downloadUrls.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1523003597, -1084397973, -268690555) != 0) {
            String url = iterator.next();
            if (JniBridge.jo(downloadManager, 1304167688, 886379717, -1930386672) != null) downloadManager.deleteTask(url);
        }
        mainHandler.post(() -> showDeleteResult(snapshot, downloadUrls, loadingDialog, totalCount));
    }

    /**
     * Behind the JniBridge.x2 gate, this animates the captured rows. It passes two callbacks: one
     * prunes the deleted URLs from allItems, and one finishes the operation.
     */
    public final void showDeleteResult(List snapshot, List<String> downloadUrls, LoadingDialog loadingDialog, int totalCount) {
        int check = JniBridge.x2(-752528769);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        ItemAnimations.animateItems(this, recyclerView, snapshot,
                () -> removeDownloads(downloadUrls),
                () -> onDeleteFinished(loadingDialog, totalCount)
        );
    }

    /**
     * Ends a delete: the listener is re-attached, the loading dialog is dismissed, selection mode
     * is left, and a toast reports totalCount, the item total computed in confirmDeleteSelected.
     */
    public final void onDeleteFinished(LoadingDialog loadingDialog, int totalCount) {
        if (JniBridge.jo(downloadManager, -139763166, 2060630902, 2027973513) != null) downloadManager.addListener(this);
        loadingDialog.dismiss();
        exitSelectMode();
        ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{10000, 37286, 40661, 24470}, -1839684084) + totalCount + StringEncrypt.r(new int[]{31426, 36268, 18106, 53451}, -1839684084));
    }

    /**
     * Behind the JniBridge.x gate, every item whose URL is in the deleted list is dropped under
     * the allItems lock, and then the groups are rebuilt. List.contains makes this a linear scan
     * per item.
     */
    public final void removeDownloads(List<String> downloadUrls) {
        int check = JniBridge.x(-318495907);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        synchronized (allItems) {
            allItems.removeIf(item -> downloadUrls.contains(item.getUrl()));
        }
        refreshGroups();
    }

    /**
     * Behind the JniBridge.x gate, this takes the shared manager, marks the background manager
     * active and registers as listener. onCreate calls it before initView, so downloadManager is
     * already set when the views and the load path test it.
     */
    public final void initDownloadManager() {
        int check = JniBridge.x(-184830036);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        downloadManager = DownloadManager.getInstance(this);
        DownloadBackgroundManager.getInstance(this).markActive();
        downloadManager.addListener(this);
        LoadingDialog.ensureInstance(this);
    }

    /**
     * If recyclerView fails its test, an error empty state is shown and no adapter is created, so
     * groupAdapter stays unset and onResume may try loadData again.
     */
    public final void setupAdapter() {
        if (JniBridge.jo(recyclerView, 1970795729, -233558692, 1929014096) == null) {
            showEmptyState(R.drawable.deer_face_sweat_smile,
                    StringEncrypt.r(new int[]{4014, 21732, 23212, 1661, 52675, 38857, 48508, 34713, 14664, 17462, 39123}, -1839684084),
                    null);
            return;
        }
        groupAdapter = new DownloadGroupAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // The view cache size comes from ConstEncrypt.a. setHasFixedSize is set because the list's
        // size does not follow its content.
        recyclerView.setItemViewCacheSize(ConstEncrypt.a(-1327770974, 1161977973));
        recyclerView.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(this::onItemClick);
        groupAdapter.setOnItemLongClickListener(this::onItemLongClick);
        updateContentVisibility();
    }

    /**
     * In selection mode a tap toggles that group. Otherwise it opens the group screen, keyed by
     * the group's name, which is the trimmed title that groupByTitle grouped on.
     */
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (JniBridge.ji(groupAdapter.isSelectionMode() ? 1 : 0, -414565025, -1223927152, -1512057582) != 0) {
            groupAdapter.toggleSelection(position);
        } else {
            DownloadGroup group = (DownloadGroup) adapter.getItem(position);
            if (JniBridge.jo(group, -1745021653, 1073189595, 1569928493) != null) DownloadGroupActivity.launch(this, group.getName());
        }
    }
    /**
     * When the JniBridge.x2 gate is nonzero, the matching raise helper is called and false is
     * returned, leaving the press unconsumed. Outside selection mode, a long press selects only
     * this row and shows the tools. Inside selection mode it does nothing but still consumes the
     * event.
     */
    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        int check = JniBridge.x2(1987517370);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                    } else {
                        UnsupportedHelper.raise();
                    }
                } else {
                    StateTwoHandler.raise();
                }
            } else {
                RuntimeThrower.raise();
            }
            return false;
        }
        if (JniBridge.ji(groupAdapter.isSelectionMode() ? 1 : 0, 2014575807, -45448571, 1891683559) == 0) {
            groupAdapter.selectOnly(position);
            setSelectToolsVisible(true);
        }
        return true;
    }

    /**
     * Buttons inside the selection tools bar.
     */
    public final void bindSelectButtons() {
        findViewById(R.id.tv_select_all).setOnClickListener(this::onSelectAllClick);
        findViewById(R.id.tv_unselect_all).setOnClickListener(this::onUnselectAllClick);
        findViewById(R.id.tv_delete_selected).setOnClickListener(this::onDeleteSelectedClick);
        findViewById(R.id.tv_cancel_select).setOnClickListener(this::onCancelSelectClick);
    }

    /**
     * With permission, data loads at once. Without it, the outcome depends on the intent's
     * permission flag. If the intent or the flag test sends it down the request branch, permission
     * is asked for here. Otherwise it loads directly, because handleIntent then shows its own
     * prompt. A denial still loads after a toast that depends on doNotAskAgain. A grant loads only
     * if allGranted is true, so a partial grant loads nothing.
     */
    public final void checkPermissionAndLoad() {
        boolean hasPermission = JniBridge.ji(PermissionUtils.hasStoragePermission(this) ? 1 : 0, 898959087, -1887566413, 1332916609) != 0;
        if (hasPermission) {
            loadData();
        } else {
            if (JniBridge.jo(getIntent(), 1308401258, 496918631, -1510257456) == null
                    || JniBridge.ji(getIntent().getBooleanExtra(StringEncrypt.r(new int[]{31377, 50158, 2270, 24513, 40586, 52872, 12348, 30951, 45778, 54674, 4981, 22823, 61281, 44480, 32596, 8311, 59964, 41473, 9258, 57375, 43476, 32262}, -1839684084), false) ? 1 : 0, -216322511, 1818033391, 1792958467) == 0) {
                PermissionUtils.requestPermission(this, PermissionUtils.storagePermission, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onDenied(List permissions, boolean doNotAskAgain) {
                        if (JniBridge.ji(doNotAskAgain ? 1 : 0, -1503981915, 1815377438, 1073138278) != 0) {
                            ToastUtils.showToastDefault(Activity_Download.this,
                                    StringEncrypt.r(new int[]{22504, 14155, 53943, 34708, 45974, 5995, 55433, 21901, 19158, 1582, 50047, 39146, 57253, 39582, 20133, 55765, 6282, 24525, 53790, 8653, 39190}, 799148182));
                        } else {
                            ToastUtils.showToastDefault(Activity_Download.this,
                                    StringEncrypt.r(new int[]{34631, 13779, 51471, 28443, 23456, 3910, 53141, 21325}, 799148182));
                        }
                        loadData();
                    }

                    @Override
                    public void onGranted(List permissions, boolean allGranted) {
                        if (JniBridge.ji(allGranted ? 1 : 0, 2039550623, 222284683, -2127074359) != 0) {
                            loadData();
                        }
                    }
                });
            } else {
                loadData();
            }
        }
    }

    /**
     * Behind the JniBridge.x1 gate, this is the request made from the confirmation dialog. Its
     * callback only gives feedback and does not call loadData.
     */
    public final void requestPermission() {
        int check = JniBridge.x1(1960890806);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        PermissionUtils.requestPermission(this, PermissionUtils.storagePermission, new DownloadPermissionCallback(this));
    }

    /**
     * Behind the JniBridge.x gate, this shows an explanation dialog whose confirm action calls
     * requestPermission.
     */
    public final void confirmPermissionRequest() {
        int check = JniBridge.x(535173183);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{7585, 21974, 27489, 9868}, -1839684084))
                .setMessage(StringEncrypt.r(new int[]{63829, 36944, 21481, 3870, 63894, 22696, 21012, 63592, 61113, 39920, 40059, 12240, 26318, 13630, 12519, 31600, 48496, 50500, 29563, 34292, 59213, 10072}, -1839684084))
                .setCallback(this::requestPermission)
                .show3(getSupportFragmentManager());
    }

    /**
     * Binds the image and two texts into the empty view and shows it. The view is left alone if it
     * fails its JniBridge.jo test.
     */
    public final void showEmptyState(int imageRes, String reason, String warning) {
        if (JniBridge.jo(emptyView, 1496947450, 369266192, -1163745737) == null) return;
        EmptyStateHelper.bind(emptyView, imageRes, reason, warning, null, null);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * An empty visibleItems shows the standard empty-list state. Otherwise the empty view gets a
     * visibility value from ConstEncrypt.a.
     */
    public final void updateContentVisibility() {
        if (JniBridge.ji(visibleItems.isEmpty() ? 1 : 0, 614870136, -9415218, 776981355) != 0) {
            showEmptyState(R.drawable.deer_face_sing,
                    StringEncrypt.r(new int[]{62778, 44839, 28600, 4541, 4520, 40829, 27616}, -1839684084),
                    StringEncrypt.r(new int[]{1521, 39134, 32309, 3537, 2067, 33250, 24995, 2853, 58775, 23074, 33482}, -1839684084));
            return;
        }
        emptyView.setVisibility(ConstEncrypt.a(1075580794, -1249526353));
    }

    /**
     * Ends the pull-to-refresh animation. onTasksChanged and onError call it when the manager
     * answers.
     */
    public final void stopRefreshing() {
        if (JniBridge.jo(refreshLayout, 1293385808, -1362751050, 373826363) != null) refreshLayout.finishIfRefreshing();
    }

    /**
     * Sums itemCount over the selected groups. For example, selecting groups of 3 and 1 items puts
     * 2 groups and 4 items in the message, and 4 is passed on as totalCount. The copy into the
     * final deleteCount lets the lambda capture it.
     */
    public final void confirmDeleteSelected() {
        List selectedGroups = groupAdapter.getSelectedItems();
        if (JniBridge.ji(selectedGroups.isEmpty() ? 1 : 0, 525789246, 1175073065, -1396347958) != 0) return;
        int totalCount = 0;
        Iterator iterator = selectedGroups.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -844487738, 738797488, 339392171) != 0) totalCount += ((DownloadGroup) iterator.next()).itemCount();
        final int deleteCount = totalCount;
        MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{652, 18466, 23185, 51666}, -1839684084))
                .setMessage(StringEncrypt.r(new int[]{652, 38940, 33072, 3478, 2225, 24305, 32372, 3601, 45727}, -1839684084) + selectedGroups.size() + StringEncrypt.r(new int[]{31426, 21358, 22464, 11761, 25053, 40841, 12409}, -1839684084) + deleteCount + StringEncrypt.r(new int[]{31426, 21824, 63416, 2977, 25034}, -1839684084))
                .setCallback(() -> deleteDownloads(selectedGroups, deleteCount))
                .show3(getSupportFragmentManager());
    }

    /**
     * Behind the JniBridge.x2 gate, which returns false when nonzero. The method returns false
     * only when the folder exists, is a directory, lists its subfolders, and one of them starts
     * with neither of the two prefixes. A missing folder, a plain file, or a failed listing gives
     * true.
     */
    public final boolean isDownloadDirValid() {
        int check = JniBridge.x2(-268645624);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return false;
                    }
                    UnsupportedHelper.raise();
                    return false;
                }
                StateTwoHandler.raise();
                return false;
            }
            RuntimeThrower.raise();
            return false;
        }
        File downloadDirFile = new File(downloadDir);
        if (JniBridge.ji(downloadDirFile.exists() ? 1 : 0, 2076566601, -1980463085, 128507527) != 0
                && JniBridge.ji(downloadDirFile.isDirectory() ? 1 : 0, 303123150, 1697978058, -2101481767) != 0) {
            File[] subDirs = downloadDirFile.listFiles(File::isDirectory);
            if (JniBridge.jo(subDirs, 304989146, -1733031415, 2130737934) != null) {
                int length = subDirs.length;
                for (int i = 0; !JniBridge.jge(i, length, 372159457, 893123963, -695403449); i++) {
                    String dirName = subDirs[i].getName();
                    if (JniBridge.ji(dirName.startsWith(StringEncrypt.r(new int[]{31436}, -1839684084)) ? 1 : 0, -1565535741, -1974225189, -580528635) == 0
                            && JniBridge.ji(dirName.startsWith(StringEncrypt.r(new int[]{31421}, -1839684084)) ? 1 : 0, 1576505698, 1664541085, -883375582) == 0) return false;
                }
            }
        }
        return true;
    }

    /**
     * Cover pass, run on a worker thread. allItems is copied under its lock so the scan cannot
     * clash with replacement on the main thread. Only items whose state passes the JniBridge.jeq
     * comparison with 3 are looked at. An item is skipped when a cover file already exists and is
     * longer than a ConstEncrypt.b threshold. A failure for one item is logged and the loop goes
     * on.
     */
    public final void organizeDownloadedFiles() {
        // Stops early if the activity is finishing or destroyed, because it can start after a
        // delayed post.
        if (JniBridge.ji(isFinishing() ? 1 : 0, 1295806896, 1283745439, -199121422) != 0
                || JniBridge.ji(isDestroyed() ? 1 : 0, -902828967, 1100128131, 2116337927) != 0) return;
        boolean hasUpdates = false;
        List<DownloadItem> items;
        synchronized (allItems) {
            items = new ArrayList<>(allItems);
        }

        Iterator<DownloadItem> iterator = items.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1192964251, -168230313, 1199276049) != 0) {
            DownloadItem item = iterator.next();
            if (!JniBridge.jeq(item.getState(), 3, -888102324, -1454342402, -1747358097)) continue;
            String fileExtension = FileUtils.getUrlSuffix(item.getUrl());
            String fileNameWithoutExt = item.getTitle();
            String taskDirPath = FileUtils.buildTaskDirPath(downloadDir, fileNameWithoutExt, fileExtension);
            File taskDir = new File(taskDirPath);
            String coverFileName = StringEncrypt.r(new int[]{31361, 50153, 2247, 24531, 40615, 52950, 12339, 30949, 45784}, -1839684084);
            File coverImgFile = new File(taskDir, coverFileName);

            if (JniBridge.ji(coverImgFile.exists() ? 1 : 0, -1499722068, 846635339, 1634934074) != 0
                    && coverImgFile.length() > ConstEncrypt.b(6958910184116341297L, 507803078964279532L)) {
                continue;
            }

            try {
                if (JniBridge.ji(item.isCached() ? 1 : 0, 875057174, -1380182141, 1812854088) != 0) {
                    // Cached tasks keep their parts in a subfolder. One matching file is picked at
                    // random and a frame is grabbed from it into the cover path.
                    File videoDirectory = new File(taskDir, StringEncrypt.r(new int[]{31382, 50165}, -1839684084));
                    if (JniBridge.ji(videoDirectory.exists() ? 1 : 0, -1177528659, 73334805, 1209459813) != 0
                            && JniBridge.ji(videoDirectory.isDirectory() ? 1 : 0, 1545562562, 1191594468, -293563653) != 0) {
                        File[] videoFiles = videoDirectory.listFiles((dir, name) -> name.endsWith(StringEncrypt.r(new int[]{31436, 50160, 2264, 24530, 40636, 52887}, -1839684084)));
                        if (JniBridge.jo(videoFiles, -309379052, 1897304142, 1761632903) != null && videoFiles.length > 0) {
                            File randomVideoFile = videoFiles[new Random().nextInt(videoFiles.length)];
                            VideoFrameUtils.getVideoFrame(randomVideoFile.getAbsolutePath(), coverImgFile.getAbsolutePath());
                            hasUpdates = true;
                        }
                    }
                } else {
                    // Other tasks use a single source file in the task folder, read only if it is
                    // larger than a ConstEncrypt.b threshold.
                    File sourceFile = new File(taskDir, StringEncrypt.r(new int[]{31380, 50159, 2261, 24531, 40634, 52950, 12340, 30949, 45707}, -1839684084));
                    if (JniBridge.ji(sourceFile.exists() ? 1 : 0, 335531233, 1764720409, -1891040987) != 0
                            && sourceFile.length() > ConstEncrypt.b(2789004671675946170L, 4696022117211170407L)) {
                        VideoFrameUtils.extractFrameToFile(sourceFile.getAbsolutePath(), coverImgFile.getAbsolutePath());
                        hasUpdates = true;
                    }
                }
            } catch (Exception e) {
                Logger2.error(StringEncrypt.r(new int[]{60207, 42550, 27489, 3168, 49876, 22938, 26984, 62896, 45701, 54747}, -1839684084) + e.getMessage());
            }
        }

        // refreshGroups is posted back only when at least one cover was produced, which saves a
        // rebuild when nothing changed.
        if (JniBridge.ji(hasUpdates ? 1 : 0, -1197211742, -360356148, -1480643661) != 0) {
            mainHandler.post(this::refreshGroups);
        }
    }

    /**
     * Starts organizeDownloadedFiles on a new thread. scheduleRefresh posts this call with a
     * delay.
     */
    public final void initDownloadDirDeferred() {
        new Thread(this::organizeDownloadedFiles).start();
    }

    /**
     * Behind the JniBridge.x1 gate, this posts the cover pass after a delay from ConstEncrypt.b.
     * Every new task list posts another one, and onDestroy removes any still waiting.
     */
    public final void scheduleRefresh() {
        int check = JniBridge.x1(-2017718939);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        mainHandler.postDelayed(this::initDownloadDirDeferred, ConstEncrypt.b(5315176720691573960L, 3340644898614707709L));
    }

    /**
     * Loading mode gives the empty view a ConstEncrypt.a visibility value and shows the overlay.
     * The spinner animation is started through post so it runs after the progress bar is laid out.
     * Leaving loading mode only changes the overlay's visibility.
     */
    public final void setLoading(boolean isLoading) {
        if (JniBridge.jo(emptyView, 826408257, 460894590, -543097118) == null
                || JniBridge.jo(loadingOverlay, -1551910132, -1923393395, -608349860) == null) return;
        if (JniBridge.ji(isLoading ? 1 : 0, -1617270362, 897509839, 1602040500) != 0) {
            emptyView.setVisibility(ConstEncrypt.a(-607676554, 777921955));
            loadingOverlay.setVisibility(View.VISIBLE);
            if (JniBridge.jo(loadingProgress, -656932029, -568200177, -211794543) != null) {
                loadingProgress.post(this::startLoadingAnimation);
            }
        } else {
            loadingOverlay.setVisibility(ConstEncrypt.a(-629700505, 804141746));
        }
    }

    /**
     * The indeterminate drawable is started only if the JniBridge.i test against Animatable
     * passes.
     */
    public final void startLoadingAnimation() {
        Drawable d = loadingProgress.getIndeterminateDrawable();
        if (JniBridge.ji(JniBridge.i(d, Animatable.class) ? 1 : 0, 100195964, 1941311220, -2083036587) != 0) {
            ((Animatable) d).start();
        }
    }

    /**
     * Behind the JniBridge.x2 gate, and ignored once the activity is finishing or destroyed. The
     * loading overlay is cleared, allItems is replaced under its lock, the groups are rebuilt, and
     * a cover pass is scheduled. Any exception is logged instead of being thrown.
     */
    public final void onDataReceived(final List items) {
        int check = JniBridge.x2(-1888584979);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        if (JniBridge.ji(isFinishing() ? 1 : 0, -1339811275, -1208206298, -230583090) != 0
                || JniBridge.ji(isDestroyed() ? 1 : 0, -969252277, 379378986, 624889276) != 0) return;
        try {
            setLoading(false);
            synchronized (allItems) {
                allItems.clear();
                if (JniBridge.jo(items, -1912544943, 1140761434, 946335958) != null) allItems.addAll(items);
            }
            refreshGroups();
            scheduleRefresh();
        } catch (Exception e) {
            Logger2.error(StringEncrypt.r(new int[]{9190, 46976, 18106, 53451, 64421, 44438, 28507, 9901, 45701, 54747}, -1839684084) + e.getMessage());
        }
    }

    /**
     * Listener entry point for new task lists. It is guarded like onDataReceived, ends any
     * pull-to-refresh, and then hands the list on.
     */
    @Override
    public void onTasksChanged(final List items) {
        int check = JniBridge.x2(-1554069588);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        if (JniBridge.ji(isFinishing() ? 1 : 0, 1019593250, -717059237, 471792548) != 0
                || JniBridge.ji(isDestroyed() ? 1 : 0, 1078147954, -1060722351, 1964777726) != 0) return;
        stopRefreshing();
        onDataReceived(items);
    }

    /**
     * Behind the JniBridge.x gate, this rebuilds visibleItems from allItems. The adapter gets a
     * copy, so the later clear of visibleItems does not change the list the adapter holds.
     */
    public final void refreshGroups() {
        int check = JniBridge.x(-2090862520);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        visibleItems.clear();
        visibleItems.addAll(groupByTitle(allItems));
        if (JniBridge.jo(groupAdapter, -643190118, -1786198377, -1179072816) != null) groupAdapter.submitList(new ArrayList<>(visibleItems));
        updateContentVisibility();
    }

    /**
     * A LinkedHashMap keeps the groups in the order each title first appears. Titles are trimmed,
     * and a missing title goes into one shared fallback group. For example, titles " A", "A " and
     * "B" give group A with 2 items, then group B with 1.
     */
    public final List<DownloadGroup> groupByTitle(List<DownloadItem> items) {
        Map<String, DownloadGroup> groupMap = new LinkedHashMap<>();
        Iterator<DownloadItem> iterator = items.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 407983250, 787587126, -1019656583) != 0) {
            DownloadItem item = iterator.next();
            String rawTitle = JniBridge.jo(item.getTitle(), 1410454205, 484542718, -1117132642) != null ? item.getTitle().trim() : StringEncrypt.r(new int[]{7624, 46179, 33143, 50983}, -1839684084);
            DownloadGroup group = groupMap.get(rawTitle);
            if (JniBridge.jo(group, 160845096, 1026657612, -1052872007) == null) {
                group = new DownloadGroup(rawTitle);
                groupMap.put(rawTitle, group);
            }
            group.addItem(item);
        }
        return new ArrayList<>(groupMap.values());
    }

    /**
     * The first call builds the adapter and then the empty state. Later calls only run the
     * empty-state step. If setup throws, an error state with the exception message is shown, and
     * dataStarted stays true.
     */
    public final void loadData() {
        if (JniBridge.ji(dataStarted ? 1 : 0, -2117370197, 1744112971, 329761085) != 0) {
            updateEmptyState();
            return;
        }
        dataStarted = true;
        try {
            setupAdapter();
            updateEmptyState();
        } catch (Exception e) {
            showEmptyState(R.drawable.deer_face_sweat_smile,
                    StringEncrypt.r(new int[]{10495, 39501, 23463, 1671, 5104}, -1839684084),
                    e.getMessage());
        }
    }

    /**
     * Needs the manager. With no items, a valid folder shows the empty list and an invalid one
     * shows the loading overlay. In both cases, and when items exist, the manager is then started
     * so it can report its tasks.
     */
    public final void updateEmptyState() {
        if (JniBridge.jo(downloadManager, -2057974430, -580803519, -1381114882) == null) return;
        if (JniBridge.ji(allItems.isEmpty() ? 1 : 0, 2023076248, 425232856, -1806398819) != 0) {
            if (JniBridge.ji(isDownloadDirValid() ? 1 : 0, 779662234, 1875091116, -1272799253) != 0) {
                setLoading(false);
                showEmptyState(R.drawable.deer_face_sing,
                        StringEncrypt.r(new int[]{62778, 44839, 28600, 4541, 4520, 40829, 27616}, -1839684084),
                        StringEncrypt.r(new int[]{1521, 39134, 32309, 3537, 2067, 33250, 24995, 2853, 58775, 23074, 33482}, -1839684084));
            } else {
                setLoading(true);
            }
        }
        downloadManager.start();
    }

    /**
     * The order matters: the folder path is set first, then the manager and listener, then the
     * views, then the permission-gated load. Intent handling comes last so its dialogs open over a
     * built screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        initDownloadDir();
        initDownloadManager();
        initView();
        checkPermissionAndLoad();
        handleIntent();
    }

    /**
     * The listener is removed and every pending post is dropped, so a late cover pass or delete
     * callback cannot reach a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (JniBridge.jac(instance, this, 1235746503, -24274034, 1119082388)) instance = null;
        if (JniBridge.jo(downloadManager, 2067428012, -115262758, 2005072555) != null) downloadManager.removeListener(this);
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Re-registers the listener that onDestroy or a delete removed. If no adapter exists yet but
     * the list view does, the load is tried again. Otherwise, once data has started, the manager
     * is restarted to refresh the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        applyStatusBarStyle();
        if (JniBridge.jo(downloadManager, 1176822287, 405438892, -1416113794) != null) {
            downloadManager.addListener(this);
            if (JniBridge.jo(groupAdapter, -1128366634, -1321709964, -132152961) == null
                    && JniBridge.jo(recyclerView, 1620420151, -1193628104, 769047250) != null) {
                loadData();
            } else if (JniBridge.ji(dataStarted ? 1 : 0, 165107120, -1468637375, 1413003308) != 0) {
                downloadManager.start();
            }
        }
    }

    /**
     * Behind the JniBridge.x gate, and ignored when finishing, destroyed, or when the empty view
     * fails its test. It stops both spinners and shows an error state carrying the manager's
     * message.
     */
    @Override
    public void onError(String message) {
        int check = JniBridge.x(-756084546);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        if (JniBridge.ji(isFinishing() ? 1 : 0, 1280697813, -870500780, 1976656220) != 0
                || JniBridge.ji(isDestroyed() ? 1 : 0, 1414242077, 932977057, -1773259679) != 0
                || JniBridge.jo(emptyView, 631978580, 630380773, -174043028) == null) return;
        stopRefreshing();
        setLoading(false);
        showEmptyState(R.drawable.deer_face_sweat_smile, StringEncrypt.r(new int[]{10306, 19707, 20864, 53907}, -1839684084), message);
    }
}
