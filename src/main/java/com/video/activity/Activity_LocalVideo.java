/*
 * Lists the device's videos from MediaStore in a two-column grid, with folder tabs, a name search,
 * four sort orders and a multi-select mode for delete, share, rename and details. A scan runs
 * queryVideos on a worker thread and hands the rows to applyScanResult on the UI thread, which
 * rebuilds allVideos and folderMap, then the folder tabs, then the visible list. refreshVideoList
 * derives the shown list from currentFolder, searchKeyword and sortType each time one of them
 * changes. selectedPositions holds indexes into the adapter's current list and is the same Set the
 * adapter reads, so changes that refilter or reorder the list clear it first. Delete and rename
 * change MediaStore rows and then rescan without the progress bar to pick up the result.
 */
package com.video.activity;

import android.EmptyStateHelper;
import android.GradientBackground;
import android.Logger2;
import android.RuntimeThrower;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.ThemeColors2;
import android.ThemeManager;
import android.ToastUtils;
import android.UnsupportedHelper;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.fennovo.video.PlayerActivity;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.utils.PermissionUtils;
import com.video.view.BoldTextView;
import com.video.view.MaterialConfirmDialog;
import com.video.view.MaterialInputDialog;
import com.video.view.MaterialSingleChoiceDialog;
import com.video.view.PullDownRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Activity_LocalVideo extends BaseActivity {
    /**
     * The index of each entry is what onSortChosen stores in sortType, so this order must stay in
     * step with the cases in sortVideos: 0 newest added first, 1 by name, 2 largest first, 3
     * longest first.
     */
    public static final String[] sortOptions = {
            StringEncrypt.r(new int[]{8196, 40863, 42154}, -1569349723),
            StringEncrypt.r(new int[]{8196, 44644, 18606}, -1569349723),
            StringEncrypt.r(new int[]{8196, 41806, 27985}, -1569349723),
            StringEncrypt.r(new int[]{8196, 40863, 42017}, -1569349723)
    };
    public PullDownRefreshLayout refreshLayout;
    public RecyclerView videoList;
    public LinearLayout folderContainer;
    public View folderScroll;
    public View emptyView;
    public TextView countText;
    public ProgressBar loadingProgress;
    public EditText searchInput;
    public TextView sortButton;
    public FrameLayout multiSelectTools;
    public VideoAdapter adapter;

    /**
     * Every scanned video in query order; the all-videos tab shows a copy of this list, and its
     * size is the total in the count text and on that tab.
     */
    public final List<VideoItem> allVideos = new ArrayList<>();
    /**
     * Videos grouped by folderName; the LinkedHashMap keeps folders in the order they are first
     * met in the scan, and that order becomes the order of the folder tabs.
     */
    public final LinkedHashMap<String, List<VideoItem>> folderMap = new LinkedHashMap<>();
    /**
     * Tab views in the order they were added; updateFolderTabs restyles each one by comparing its
     * tag with currentFolder.
     */
    public final List<TextView> folderTabs = new ArrayList<>();
    /**
     * Positions in the currently shown list, not video ids; the adapter is given this same Set
     * instance, so a change here shows up on the next bind of the affected row.
     */
    public final Set<Integer> selectedPositions = new HashSet<>();
    /**
     * Value of the chosen sortOptions index; anything other than 1, 2 or 3 falls through to the
     * date-added order.
     */
    public int sortType = 0;
    public boolean multiSelectMode;
    /**
     * Name of the selected folder tab; its starting value is the same fixed label used for the
     * first tab, which refreshVideoList checks to pick allVideos instead of a folderMap entry.
     */
    public String currentFolder = StringEncrypt.r(new int[]{4709, 27265}, -1569349723);
    /**
     * Trimmed search text; while it is empty no name filter is applied and the empty-state message
     * is the folder one.
     */
    public String searchKeyword = StringEncrypt.r(new int[0], -1569349723);

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_video;
    }

    @Override
    public void initData() {
        // The native state gate runs before anything loads; only state 0 lets the permission check
        // and scan go ahead.
        switch (JniBridge.x1(1311716767)) {
            case 0 -> { }
            case 1 -> { UnsupportedHelper.handle(); return; }
            case 2 -> { StateTwoHandler.handle(); return; }
            case 3 -> { StateThreeHandler.handle(); return; }
            default -> { RuntimeThrower.handle(); return; }
        }
        // With storage permission already held, scanning starts at once with the progress bar;
        // otherwise the request callback decides between a scan and an empty state.
        if (JniBridge.ji(PermissionUtils.hasStoragePermission(this) ? 1 : 0, 1985268326, -1580247067, 570568542) != 0) {
            startScan(true);
        } else {
            PermissionUtils.requestPermission(this, PermissionUtils.storagePermission,
                    new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted(List granted, boolean allGranted) {
                            // A scan starts only when the callback's allGranted flag passes the
                            // check; a partial grant shows the empty state instead of a list built
                            // on missing access.
                            if (JniBridge.ji(allGranted ? 1 : 0, 1735595544, 2102238565, -274253408) != 0) {
                                startScan(true);
                            } else {
                                showEmpty(R.drawable.deer_face_pout,
                                        StringEncrypt.r(new int[]{62240, 21701, 19755, 4572, 59220, 18026}, 851726349),
                                        StringEncrypt.r(new int[]{15136, 35179, 17021, 9017, 234, 45649, 19796, 1052, 52039, 23285, 31552, 52816, 26971}, 851726349));
                            }
                        }

                        @Override
                        public void onDenied(List denied, boolean permanent) {
                            // On a permanent denial the app settings page is opened for the denied
                            // permissions; the empty state is shown either way so the screen is
                            // not left with a spinner or a blank grid.
                            if (JniBridge.ji(permanent ? 1 : 0, 912442278, -948532156, 76414271) != 0) {
                                PermissionUtils.openAppSettings(Activity_LocalVideo.this, denied);
                            }
                            showEmpty(R.drawable.deer_face_pout,
                                    StringEncrypt.r(new int[]{778, 48844, 22779, 6700, 53439, 46969, 47307}, 851726349),
                                    StringEncrypt.r(new int[]{15136, 35179, 17021, 9017, 234, 45649, 19796, 1052, 52039, 23285, 31552, 52816, 26971}, 851726349));
                        }
                    });
        }
    }

    @Override
    public void initView() {
        // Native state check: any state other than 0 is handed to its handler and setup stops.
        switch (JniBridge.x(-1117810533)) {
            case 0 -> { }
            case 1 -> { UnsupportedHelper.handle(); return; }
            case 2 -> { StateTwoHandler.handle(); return; }
            case 3 -> { StateThreeHandler.handle(); return; }
            default -> { RuntimeThrower.handle(); return; }
        }
        // The back arrow goes through the dispatcher so the callback from registerBackHandler
        // handles it too, leaving multi-select before closing the screen.
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        GradientBackground.applyGradientBackground(findViewById(R.id.v_dl2_top_wash));
        refreshLayout = findViewById(R.id.pull_down_refresh_layout);
        videoList = findViewById(R.id.rv_videos);
        folderContainer = findViewById(R.id.ll_folders);
        folderScroll = findViewById(R.id.hsv_folders);
        emptyView = findViewById(R.id.tv_empty);
        countText = findViewById(R.id.tv_count);
        loadingProgress = findViewById(R.id.progress_loading);
        searchInput = findViewById(R.id.et_search);
        sortButton = findViewById(R.id.tv_sort);
        multiSelectTools = findViewById(R.id.ll_multi_select_tools);

        adapter = new VideoAdapter();
        // Two columns per row; the adapter starts with an empty list and is filled by the first
        // scan result.
        videoList.setLayoutManager(new GridLayoutManager(this, 2));
        videoList.setHasFixedSize(true);
        videoList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);

        // The pull listener is attached only when the layout was found; a pull rescans without the
        // progress bar, and stopRefresh ends the pull feedback when results arrive.
        if (JniBridge.jo(refreshLayout, 571911440, -1026690572, 356707897) != null) {
            refreshLayout.setOnRefreshListener(this::onPullRefresh);
        }
        sortButton.setOnClickListener(this::onSortClick);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                switch (JniBridge.x2(-395368079)) {
                    case 0 -> { }
                    case 1 -> { UnsupportedHelper.handle(); return; }
                    case 2 -> { StateTwoHandler.handle(); return; }
                    case 3 -> { StateThreeHandler.handle(); return; }
                    default -> { RuntimeThrower.handle(); return; }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null CharSequence yields the empty keyword; the selection is cleared before
                // rebuilding because the filter changes which video sits at each position.
                searchKeyword = JniBridge.jo(s, -73541956, 1554853295, 1386826190) != null
                        ? s.toString().trim() : StringEncrypt.r(new int[0], 1308673498);
                selectedPositions.clear();
                refreshVideoList();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Wires the multi-select toolbar buttons once; their actions all read the current
        // selection through getSelectedItems.
        bindActionButtons();
        registerBackHandler();
        // No extra bottom space at start; enterMultiSelect and exitMultiSelect change this inset
        // as the toolbar is shown or hidden.
        applyBottomInset(videoList, 0);
    }

    private void onBackClick(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onSortClick(View v) {
        showSortDialog();
    }

    /**
     * The callback is tied to this activity's lifecycle and is created enabled, so it takes every
     * back press, including those from the back arrow.
     */
    private void registerBackHandler() {
        switch (JniBridge.x1(-1430793047)) {
            case 0 -> { }
            case 1 -> { UnsupportedHelper.handle(); return; }
            case 2 -> { StateTwoHandler.handle(); return; }
            case 3 -> { StateThreeHandler.handle(); return; }
            default -> { RuntimeThrower.handle(); return; }
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The multiSelectMode flag decides the outcome: in multi-select a back press only
                // leaves that mode, and only outside it does the activity finish.
                if (JniBridge.ji(multiSelectMode ? 1 : 0, 1616804583, 476596642, -1984986728) != 0) {
                    exitMultiSelect();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Each toolbar button is bound to a one-line handler that forwards to the action method, so
     * the actions can also be called without a View.
     */
    public final void bindActionButtons() {
        switch (JniBridge.x1(-1361023265)) {
            case 0 -> { }
            case 1 -> { UnsupportedHelper.handle(); return; }
            case 2 -> { StateTwoHandler.handle(); return; }
            case 3 -> { StateThreeHandler.handle(); return; }
            default -> { RuntimeThrower.handle(); return; }
        }
        findViewById(R.id.tv_select_all).setOnClickListener(this::onSelectAllClick);
        findViewById(R.id.tv_delete).setOnClickListener(this::onDeleteClick);
        findViewById(R.id.tv_share).setOnClickListener(this::onShareClick);
        findViewById(R.id.tv_rename).setOnClickListener(this::onRenameClick);
        findViewById(R.id.tv_detail).setOnClickListener(this::onDetailClick);
        findViewById(R.id.tv_cancel_select).setOnClickListener(this::onCancelSelectClick);
    }

    /**
     * Each call starts a new Thread and nothing stops two scans overlapping; since applyScanResult
     * replaces all state, the result that reaches the UI thread last is the one shown.
     */
    public final void startScan(boolean showLoading) {
        if (JniBridge.ji(showLoading ? 1 : 0, 1846054634, -1652128150, 102218333) != 0) {
            setLoading(true);
        }
        new Thread(this::scanInBackground).start();
    }

    public final void scanInBackground() {
        // The MediaStore query runs on the worker thread; only the finished list is passed to the
        // UI thread, where all view and field updates happen.
        List<VideoItem> videos = queryVideos();
        runOnUiThread(() -> onScanFinished(videos));
    }

    public final void onScanFinished(List<VideoItem> videos) {
        // The activity may have closed while the query ran, so a result arriving after finish or
        // destroy is dropped without touching any view.
        if (JniBridge.ji(isFinishing() ? 1 : 0, -893927943, 915059865, 161790909) != 0
                || JniBridge.ji(isDestroyed() ? 1 : 0, 578947936, -160866545, 561178290) != 0) {
            return;
        }
        // Pull feedback is ended before the list changes, for pull scans and silent rescans alike.
        stopRefresh();
        applyScanResult(videos);
    }

    public final void applyScanResult(List<VideoItem> videos) {
        switch (JniBridge.x2(-1007418635)) {
            case 0 -> { }
            case 1 -> { UnsupportedHelper.handle(); return; }
            case 2 -> { StateTwoHandler.handle(); return; }
            case 3 -> { StateThreeHandler.handle(); return; }
            default -> { RuntimeThrower.handle(); return; }
        }
        // Loading stops first; then all state from an earlier scan is cleared, and the selection
        // must go as well because positions would now point at different videos.
        setLoading(false);
        allVideos.clear();
        folderMap.clear();
        selectedPositions.clear();
        allVideos.addAll(videos);
        Iterator<VideoItem> iterator = videos.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1229071402, 674744401, -1796448602) != 0) {
            VideoItem video = iterator.next();
            // computeIfAbsent creates each folder's list the first time that folder appears;
            // folderName is never empty here because queryVideos substitutes a fixed label.
            folderMap.computeIfAbsent(video.folderName, k -> new ArrayList<>()).add(video);
        }
        // On an empty scan the folder strip is hidden, the count text reset and the adapter given
        // an empty list, so no tabs or rows from an earlier scan remain on screen.
        if (JniBridge.ji(allVideos.isEmpty() ? 1 : 0, -652248897, -1291983286, -1636094936) != 0) {
            showEmpty(R.drawable.deer_face_look_around,
                    StringEncrypt.r(new int[]{12204, 40288, 21280, 13417, 49174, 40999, 32880, 55787}, -1569349723),
                    StringEncrypt.r(new int[]{8518, 40275, 41106, 4317, 12028, 28550, 27697, 3980, 50250, 48622, 22873, 14227, 22846, 1420}, -1569349723));
            folderScroll.setVisibility(ConstEncrypt.a(-1823780642, 1725096459));
            countText.setText(StringEncrypt.r(new int[0], -1569349723));
            adapter.submitList(new ArrayList<>());
            return;
        }
        emptyView.setVisibility(ConstEncrypt.a(-1764040964, 1665362985));
        // The count is the total across all folders, not the size of the filtered list.
        countText.setText(allVideos.size() + StringEncrypt.r(new int[]{17197, 46147}, -1569349723));
        buildFolderTabs();
        // Each scan ends on the all-videos list whatever folder was chosen before, so a delete or
        // rename also returns the user there.
        currentFolder = StringEncrypt.r(new int[]{4709, 27265}, -1569349723);
        refreshVideoList();
    }

    /**
     * Rebuilds the tab strip from folderMap; it must run after folderMap is filled, as
     * applyScanResult does.
     */
    public final void buildFolderTabs() {
        switch (JniBridge.x1(-2057649552)) {
            case 0 -> { }
            case 1 -> { UnsupportedHelper.handle(); return; }
            case 2 -> { StateTwoHandler.handle(); return; }
            case 3 -> { StateThreeHandler.handle(); return; }
            default -> { RuntimeThrower.handle(); return; }
        }
        // Old tabs are removed from both the layout and folderTabs so the two lists stay in step.
        folderContainer.removeAllViews();
        folderTabs.clear();
        folderScroll.setVisibility(View.VISIBLE);
        // The first tab always covers every video; for example 12 videos split 7 and 5 across
        // folders A and B give three tabs with counts 12, 7 and 5, in that order.
        addFolderTab(StringEncrypt.r(new int[]{4709, 27265}, -1569349723), allVideos.size());
        Iterator<String> iterator = folderMap.keySet().iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -613646389, -1759551670, -1175809444) != 0) {
            String folder = iterator.next();
            addFolderTab(folder, folderMap.get(folder).size());
        }
        updateFolderTabs();
    }

    /**
     * Builds one tab whose label is the folder name, a fixed separator and the count; text size,
     * padding and margin come from ConstEncrypt values converted to pixels by dp.
     */
    public final void addFolderTab(String folderName, int size) {
        switch (JniBridge.x(670190157)) {
            case 0 -> { }
            case 1 -> { UnsupportedHelper.handle(); return; }
            case 2 -> { StateTwoHandler.handle(); return; }
            case 3 -> { StateThreeHandler.handle(); return; }
            default -> { RuntimeThrower.handle(); return; }
        }
        BoldTextView tab = new BoldTextView(this);
        tab.setText(folderName + StringEncrypt.r(new int[]{17197}, -1569349723) + size);
        tab.setTextSize(ConstEncrypt.c(1689057207, -798669462));
        tab.setSingleLine(true);
        int paddingH = dp(ConstEncrypt.c(-740027140, 1732093473));
        int paddingV = dp(ConstEncrypt.c(1109280027, -144181306));
        tab.setPadding(paddingH, paddingV, paddingH, paddingV);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ConstEncrypt.a(1113901983, 1208125116),
                ConstEncrypt.a(1461399469, 1568498318)
        );
        params.rightMargin = dp(ConstEncrypt.c(-923438078, 2087503583));
        tab.setLayoutParams(params);
        // The tag is the folder name that onFolderClick reads back into currentFolder and
        // updateFolderTabs compares to find the active tab.
        tab.setTag(folderName);
        tab.setOnClickListener(this::onFolderClick);
        folderTabs.add(tab);
        folderContainer.addView(tab);
    }

    public final void onFolderClick(View v) {
        // The tag is either a folderMap key or the all-videos label, matching the two branches in
        // refreshVideoList.
        currentFolder = (String) v.getTag();
        // Positions from the old folder would point at other videos in the new one, so the
        // selection is dropped; the grid then scrolls to its top.
        selectedPositions.clear();
        updateFolderTabs();
        refreshVideoList();
        videoList.scrollToPosition(0);
    }

    /**
     * Colours and corner radius are resolved once per call and shared by every tab in the loop.
     */
    public final void updateFolderTabs() {
        int primaryColor = ThemeColors2.resolveThemeColorOrZero(this, R.attr.colorPrimary);
        int cardColor = ContextCompat.getColor(this, R.color.mine2_card);
        int primarySoft = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, cardColor);
        int inkColor = ContextCompat.getColor(this, R.color.mine2_ink);
        float cornerRadius = ThemeManager.resolveDimension(this, R.dimen.corner_radius_default);

        Iterator<TextView> iterator = folderTabs.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -180975173, 2042836363, 2037124845) != 0) {
            TextView tab = iterator.next();
            // The active tab gets the soft primary background, primary text and bold; the others
            // get the card background and ink text.
            boolean active = currentFolder.equals(tab.getTag());
            // Each tab gets its own drawable; sharing one GradientDrawable would let a later
            // setColor recolour every tab.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(cornerRadius);
            bg.setColor(JniBridge.ji(active ? 1 : 0, 1966330060, -823708115, 1313690684) != 0 ? primarySoft : cardColor);
            tab.setBackground(bg);
            tab.setTextColor(JniBridge.ji(active ? 1 : 0, -72363440, 97064039, 201290986) != 0 ? primaryColor : inkColor);
            BoldTextView.setBold(tab, active);
        }
    }

    /**
     * Derives the shown list in three steps, folder then name filter then sort, and pushes it with
     * the current mode and selection into the adapter.
     */
    public final void refreshVideoList() {
        switch (JniBridge.x1(-1930217414)) {
            case 0 -> { }
            case 1 -> { UnsupportedHelper.handle(); return; }
            case 2 -> { StateTwoHandler.handle(); return; }
            case 3 -> { StateThreeHandler.handle(); return; }
            default -> { RuntimeThrower.handle(); return; }
        }
        List<VideoItem> filtered;
        if (JniBridge.ji(StringEncrypt.r(new int[]{4709, 27265}, -1569349723).equals(currentFolder) ? 1 : 0,
                729078534, -1760418727, 1241468290) != 0) {
            // Both branches copy, so sortVideos sorts the copy and never reorders allVideos or the
            // lists inside folderMap.
            filtered = new ArrayList<>(allVideos);
        } else {
            // getOrDefault covers a folder name that is no longer in folderMap after a rescan,
            // showing an empty list.
            filtered = new ArrayList<>(folderMap.getOrDefault(currentFolder, new ArrayList<>()));
        }
        if (JniBridge.ji(TextUtils.isEmpty(searchKeyword) ? 1 : 0, -2052956235, 768425020, 1576456532) == 0) {
            // Keyword and name are both lowercased with Locale.ROOT, making this a
            // case-insensitive substring test: keyword Trip matches my_trip_2.mp4 but not
            // tr_ip.mp4.
            String keyword = searchKeyword.toLowerCase(Locale.ROOT);
            List<VideoItem> matched = new ArrayList<>();
            Iterator<VideoItem> iterator = filtered.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -364637866, -1044606418, -564055643) != 0) {
                VideoItem video = iterator.next();
                // Videos with a null displayName are skipped by the filter rather than matched.
                if (JniBridge.jo(video.displayName, -1650324074, -264601203, -1744748858) != null
                        && JniBridge.ji(video.displayName.toLowerCase(Locale.ROOT).contains(keyword) ? 1 : 0,
                        2014967088, 1444474278, -610751925) != 0) {
                    matched.add(video);
                }
            }
            filtered = matched;
        }
        // Mode and selection go to the adapter before submitList so rows bound for the new list
        // already show the right check state.
        sortVideos(filtered);
        adapter.setMultiSelect(multiSelectMode);
        adapter.setSelectedPositions(selectedPositions);
        adapter.submitList(filtered);
        // An empty result gets one of two messages: without a keyword the folder itself is empty,
        // with one it is a no-match message with a second line.
        if (JniBridge.ji(filtered.isEmpty() ? 1 : 0, 460100466, -1425999394, 1173739633) != 0) {
            if (JniBridge.ji(TextUtils.isEmpty(searchKeyword) ? 1 : 0, 50579184, 733703986, -585032929) != 0) {
                EmptyStateHelper.show(emptyView, R.drawable.deer_face_yawn,
                        StringEncrypt.r(new int[]{51432, 40942, 32680, 16224, 49592, 37623, 32880, 55787}, -1569349723), null, null, null);
            } else {
                EmptyStateHelper.show(emptyView, R.drawable.deer_face_detective,
                        StringEncrypt.r(new int[]{12204, 40288, 21280, 13417, 53698, 42596, 22579, 6851}, -1569349723),
                        StringEncrypt.r(new int[]{8303, 46147, 24621, 62327, 11511, 31938, 33379}, -1569349723), null, null);
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(ConstEncrypt.a(-606853208, 776836477));
        }
    }

    /**
     * Sorts the given list in place; the descending orders pass b before a, so sizes 5 and 9 give
     * Long.compare(9, 5) greater than 0 and the 9 comes first.
     */
    public final void sortVideos(List<VideoItem> list) {
        Collections.sort(list, switch (sortType) {
            case 1 -> (a, b) -> {
                // On a nonzero native state the comparator reports the pair as equal instead of
                // comparing names.
                switch (JniBridge.x(925265508)) {
                    case 0 -> { }
                    case 1 -> { UnsupportedHelper.handle(); return 0; }
                    case 2 -> { StateTwoHandler.handle(); return 0; }
                    case 3 -> { StateThreeHandler.handle(); return 0; }
                    default -> { RuntimeThrower.handle(); return 0; }
                }
                // Case-insensitive ascending by name; queryVideos fills displayName from the file
                // name when MediaStore has none.
                return a.displayName.compareToIgnoreCase(b.displayName);
            };
            case 2 -> (a, b) -> {
                switch (JniBridge.x(1247713117)) {
                    case 0 -> { }
                    case 1 -> { UnsupportedHelper.handle(); return 0; }
                    case 2 -> { StateTwoHandler.handle(); return 0; }
                    case 3 -> { StateThreeHandler.handle(); return 0; }
                    default -> { RuntimeThrower.handle(); return 0; }
                }
                // Largest file first.
                return Long.compare(b.size, a.size);
            };
            // Longest duration first.
            case 3 -> (a, b) -> Long.compare(b.duration, a.duration);
            // Default for sortType 0 and any other value: most recently added first.
            default -> (a, b) -> Long.compare(b.dateAdded, a.dateAdded);
        });
    }

    /**
     * The dialog opens with the current sortType preselected; the choice comes back through
     * onSortChosen.
     */
    public final void showSortDialog() {
        MaterialSingleChoiceDialog.create()
                .setDialogTitle(StringEncrypt.r(new int[]{8351, 42214, 21735, 14678}, -1569349723))
                .setItems(sortOptions)
                .setSelectedIndex(sortType)
                .setListener((position, text) -> onSortChosen(position, text))
                .showDialog(getSupportFragmentManager());
    }

    /**
     * The chosen position becomes sortType and its label the button text; the selection is cleared
     * because the order of positions changes.
     */
    public final void onSortChosen(int position, String text) {
        sortType = position;
        sortButton.setText(text);
        selectedPositions.clear();
        refreshVideoList();
    }

    /**
     * A long press outside multi-select enters it with the pressed item selected; inside the mode
     * it does nothing more, and true reports the long press as handled.
     */
    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (JniBridge.ji(multiSelectMode ? 1 : 0, -913194719, -252932432, -857408180) == 0) {
            enterMultiSelect(position);
        }
        return true;
    }

    /**
     * In multi-select a tap only toggles that row; outside it the item is played if the adapter
     * has one at that position.
     */
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (JniBridge.ji(multiSelectMode ? 1 : 0, 1157318610, 1624110476, -777060221) != 0) {
            toggleSelection(position);
            return;
        }
        VideoItem item = (VideoItem) adapter.getItem(position);
        if (JniBridge.jo(item, -359618436, -955833179, -670155260) != null) {
            playVideo(item);
        }
    }

    /**
     * Shows the toolbar, adds bottom space for it and rebuilds the list so every row shows its
     * check icon; the pressed position stays selected because refreshVideoList does not clear
     * selectedPositions.
     */
    private void enterMultiSelect(int position) {
        multiSelectMode = true;
        selectedPositions.clear();
        selectedPositions.add(position);
        multiSelectTools.setVisibility(View.VISIBLE);
        applyBottomInset(videoList, ConstEncrypt.a(1538759260, -1372706627));
        refreshVideoList();
    }

    /**
     * Reverses enterMultiSelect: mode off, selection empty, toolbar hidden, inset back to 0, rows
     * rebound without check icons.
     */
    private void exitMultiSelect() {
        switch (JniBridge.x2(2020460665)) {
            case 0 -> { }
            case 1 -> { UnsupportedHelper.handle(); return; }
            case 2 -> { StateTwoHandler.handle(); return; }
            case 3 -> { StateThreeHandler.handle(); return; }
            default -> { RuntimeThrower.handle(); return; }
        }
        multiSelectMode = false;
        selectedPositions.clear();
        multiSelectTools.setVisibility(ConstEncrypt.a(333935728, -427899227));
        applyBottomInset(videoList, 0);
        refreshVideoList();
    }

    /**
     * Because the adapter reads this same Set, only the touched row needs rebinding to show its
     * new state.
     */
    public final void toggleSelection(int position) {
        switch (JniBridge.x2(-50663669)) {
            case 0 -> { }
            case 1 -> { UnsupportedHelper.handle(); return; }
            case 2 -> { StateTwoHandler.handle(); return; }
            case 3 -> { StateThreeHandler.handle(); return; }
            default -> { RuntimeThrower.handle(); return; }
        }
        if (JniBridge.ji(selectedPositions.contains(position) ? 1 : 0, 1645944977, -1840850673, 96750403) != 0) {
            selectedPositions.remove(position);
        } else {
            selectedPositions.add(position);
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Selects positions 0 to itemCount minus 1 of the shown list, so three shown items give {0, 1,
     * 2}; every row is rebound.
     */
    public final void selectAll() {
        selectedPositions.clear();
        for (int i = 0; !JniBridge.jge(i, adapter.getItemCount(), -1630632165, -2028173035, -330580781); i++) {
            selectedPositions.add(i);
        }
        adapter.notifyDataSetChanged();
    }

    public final void playVideo(VideoItem item) {
        switch (JniBridge.x1(-1943959062)) {
            case 0 -> { }
            case 1 -> { UnsupportedHelper.handle(); return; }
            case 2 -> { StateTwoHandler.handle(); return; }
            case 3 -> { StateThreeHandler.handle(); return; }
            default -> { RuntimeThrower.handle(); return; }
        }
        // A missing file, or one whose length is not above the ConstEncrypt threshold, gets a
        // toast instead of opening the player.
        File video = new File(item.path);
        if (JniBridge.ji(video.exists() ? 1 : 0, 200876641, 1094438590, -1084531198) == 0
                || video.length() <= ConstEncrypt.b(-8118231744755375818L, -1672760734597524501L)) {
            ToastUtils.showToastDefault(this,
                    StringEncrypt.r(new int[]{9866, 46239, 32595, 15617, 61458, 38145, 21572, 51665, 55664, 31344}, -1569349723));
            return;
        }
        // Opens PlayerActivity with fixed extras, the file path and a title; the title falls back
        // to the file's own name when displayName is empty.
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra(StringEncrypt.r(new int[]{17273, 64016, 12590, 26172}, -1569349723),
                StringEncrypt.r(new int[]{17257, 64006, 12585, 26167, 42838, 63352, 2519, 16670, 35637, 60518, 10934, 24797, 54926, 37932, 18096}, -1569349723));
        intent.putExtra(StringEncrypt.r(new int[]{17249, 64006, 12605, 26168, 42838, 63304, 2496, 16659, 35636, 60529, 10886, 24804, 54912, 37921, 18105, 6571, 54226, 39925, 7645}, -1569349723), true);
        intent.putExtra(StringEncrypt.r(new int[]{17275, 64000, 12602, 26172, 42837, 63304, 2499, 16648, 35644}, -1569349723), item.path);
        intent.putExtra(StringEncrypt.r(new int[]{17273, 64000, 12586, 26165, 42847}, -1569349723),
                JniBridge.ji(TextUtils.isEmpty(item.displayName) ? 1 : 0, -155477155, 131818859, 83447019) != 0
                        ? video.getName() : item.displayName);
        intent.putExtra(StringEncrypt.r(new int[]{17257, 64012, 12600, 26168, 42831, 63355, 2498, 16677, 35618, 60539, 10908, 24783, 54914}, -1569349723), StringEncrypt.r(new int[]{9249, 44377, 47256, 65224}, -1569349723));
        startActivity(intent);
    }

    public final void onSelectAllClick(View v) {
        selectAll();
    }

    public final void onDeleteClick(View v) {
        confirmDelete();
    }

    public final void onShareClick(View v) {
        shareSelected();
    }

    public final void onRenameClick(View v) {
        switch (JniBridge.x2(-1887544355)) {
            case 0 -> { }
            case 1 -> { UnsupportedHelper.handle(); return; }
            case 2 -> { StateTwoHandler.handle(); return; }
            case 3 -> { StateThreeHandler.handle(); return; }
            default -> { RuntimeThrower.handle(); return; }
        }
        renameSelected();
    }

    public final void onDetailClick(View v) {
        showDetail();
    }

    public final void onCancelSelectClick(View v) {
        exitMultiSelect();
    }

    /**
     * Nothing happens with an empty selection; the selected items are captured now, so the
     * callback deletes this exact list even if the selection changes later.
     */
    public final void confirmDelete() {
        List<VideoItem> selected = getSelectedItems();
        if (JniBridge.ji(selected.isEmpty() ? 1 : 0, 1226435304, 1284573901, -267300104) != 0) {
            return;
        }
        MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{15203, 29133, 25470, 61501}, -1569349723))
                .setMessage(StringEncrypt.r(new int[]{15203, 41459, 25470, 61501, 14131, 47418, 32562, 16730}, -1569349723) + selected.size()
                        + StringEncrypt.r(new int[]{17197, 46147, 47256, 65224, 62253, 2056}, -1569349723))
                .setCallback(() -> deleteInBackground(selected))
                .show3(getSupportFragmentManager());
    }

    /**
     * Deletion runs on a new thread so the ContentResolver calls stay off the UI thread; the
     * result comes back through runOnUiThread.
     */
    public final void deleteInBackground(List<VideoItem> selected) {
        new Thread(() -> deleteVideos(selected)).start();
    }

    /**
     * Deletes each item by its content uri and counts only calls that removed at least one row; an
     * exception is logged and the loop moves on to the next item.
     */
    public final void deleteVideos(List<VideoItem> selected) {
        int success = 0;
        Iterator<VideoItem> iterator = selected.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1825045704, 923198588, -1369920919) != 0) {
            VideoItem item = iterator.next();
            try {
                int rows = getContentResolver().delete(item.uri, null, null);
                if (rows > 0) {
                    success++;
                }
            } catch (Exception e) {
                Logger2.log(StringEncrypt.r(new int[]{4397, 27661, 47256, 65224, 65035, 31282, 2444, 16730}, -1569349723) + e.getMessage());
            }
        }
        // A final copy of the counter so the lambda can capture it.
        int result = success;
        runOnUiThread(() -> onDeleteFinished(result));
    }

    /**
     * Reports how many deletions succeeded, leaves multi-select and rescans without the progress
     * bar to drop the removed rows.
     */
    public final void onDeleteFinished(int success) {
        switch (JniBridge.x(1346909759)) {
            case 0 -> { }
            case 1 -> { UnsupportedHelper.handle(); return; }
            case 2 -> { StateTwoHandler.handle(); return; }
            case 3 -> { StateThreeHandler.handle(); return; }
            default -> { RuntimeThrower.handle(); return; }
        }
        ToastUtils.showToastDefault(this,
                StringEncrypt.r(new int[]{7935, 43081, 42810, 26233}, -1569349723) + success + StringEncrypt.r(new int[]{17197, 46147, 47256, 65224}, -1569349723));
        exitMultiSelect();
        startScan(false);
    }

    /**
     * Sharing needs exactly one item: an empty selection does nothing and more than one gets a
     * toast.
     */
    public final void shareSelected() {
        List<VideoItem> selected = getSelectedItems();
        if (JniBridge.ji(selected.isEmpty() ? 1 : 0, 384693797, -300635839, 224456121) != 0) {
            return;
        }
        if (!JniBridge.jle(selected.size(), 1, -1933234178, -221096634, -1953576859)) {
            ToastUtils.showToastDefault(this,
                    StringEncrypt.r(new int[]{51450, 27232, 21431, 10329, 59664, 32465, 37159, 52897, 796, 48658, 25666}, -1569349723));
            return;
        }
        VideoItem item = selected.get(0);
        try {
            File video = new File(item.path);
            // The FileProvider authority is the package name plus a fixed suffix; getUriForFile
            // throws IllegalArgumentException when the path is outside the provider's configured
            // paths, which the catch turns into a failure toast.
            Uri shareUri = FileProvider.getUriForFile(
                    this,
                    getPackageName() + StringEncrypt.r(new int[]{17187, 64025, 12588, 26166, 42828, 63358, 2514, 16671, 35618}, -1569349723),
                    video
            );
            Intent intent = new Intent(StringEncrypt.r(new int[]{17260, 64007, 12602, 26155, 42837, 63358, 2514, 16724, 35641, 60538, 10909, 24798, 54921, 37940, 18171, 6566, 54228, 39923, 7629, 55795, 36922, 18336, 1057, 53790, 26789, 41749}, -1569349723));
            intent.setType(StringEncrypt.r(new int[]{17275, 64000, 12602, 26172, 42837, 63288, 2460}, -1569349723));
            intent.putExtra(StringEncrypt.r(new int[]{17260, 64007, 12602, 26155, 42837, 63358, 2514, 16724, 35641, 60538, 10909, 24798, 54921, 37940, 18171, 6562, 54223, 39923, 7638, 55805, 36986, 18397, 1062, 53769, 26798, 41744, 60427}, -1569349723), shareUri);
            // The read grant lets the receiving app open the content uri without storage
            // permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, StringEncrypt.r(new int[]{4363, 46274, 47256, 65224}, -1569349723)));
        } catch (Exception e) {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{4363, 46274, 26735, 60284}, -1569349723));
        }
    }

    /**
     * Renaming also needs exactly one selected item; the dialog shows the name without its
     * extension and renameVideo adds the extension back.
     */
    public final void renameSelected() {
        List<VideoItem> selected = getSelectedItems();
        if (JniBridge.ji(selected.isEmpty() ? 1 : 0, -180525378, -1353174508, -1342380425) != 0) {
            return;
        }
        if (!JniBridge.jle(selected.size(), 1, -2109095941, 303616787, 1707662901)) {
            ToastUtils.showToastDefault(this,
                    StringEncrypt.r(new int[]{51450, 27232, 21431, 10329, 59664, 32465, 37159, 52897, 796, 47209, 32484}, -1569349723));
            return;
        }
        VideoItem item = selected.get(0);
        String oldName = item.displayName;
        // The split point is the last occurrence of the ConstEncrypt separator; at index 0 or when
        // absent the whole name is kept and the extension is empty, otherwise a 9-character name
        // with the separator at index 4 gives characters 0 to 3 and 4 to 8, the extension
        // including the separator.
        int dot = oldName.lastIndexOf(ConstEncrypt.a(-840955954, 947500349));
        String nameWithoutExt = dot > 0 ? oldName.substring(0, dot) : oldName;
        String ext = dot > 0 ? oldName.substring(dot) : StringEncrypt.r(new int[0], -1569349723);
        MaterialInputDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{6000, 44644}, -1569349723))
                .setHint(StringEncrypt.r(new int[]{51450, 30202, 24635, 1001, 49853, 47585, 23995}, -1569349723))
                .setInitialText(nameWithoutExt)
                .setCallback(input -> renameVideo(ext, item, input))
                .show4(getSupportFragmentManager());
    }

    /**
     * Trims the input and ignores an empty result; the new display name is the trimmed input with
     * the old extension appended.
     */
    public final void renameVideo(String ext, VideoItem item, String input) {
        String newName = input.trim();
        if (JniBridge.ji(TextUtils.isEmpty(newName) ? 1 : 0, 702340099, 324555922, -820168116) != 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(StringEncrypt.r(new int[]{17234, 64013, 12599, 26154, 42826, 63355, 2519, 16643, 35599, 60538, 10888, 24790, 54914}, -1569349723), newName + ext);
        try {
            // The update runs on the UI thread; the success toast, leaving multi-select and the
            // rescan follow whenever update returns without throwing, while an exception only
            // shows the failure toast.
            getContentResolver().update(item.uri, values, null, null);
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{6000, 44644, 21326, 13510}, -1569349723));
            exitMultiSelect();
            startScan(false);
        } catch (Exception e) {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{6000, 44644, 26735, 60284}, -1569349723));
        }
    }

    /**
     * Details also need exactly one selected item and are shown in a confirm dialog with only a
     * positive button.
     */
    public final void showDetail() {
        List<VideoItem> selected = getSelectedItems();
        if (JniBridge.ji(selected.isEmpty() ? 1 : 0, -1034369032, 1011207980, 193247753) != 0) {
            return;
        }
        if (!JniBridge.jle(selected.size(), 1, 1062686578, -972246025, 214060632)) {
            ToastUtils.showToastDefault(this,
                    StringEncrypt.r(new int[]{51450, 27232, 21431, 10329, 59664, 32465, 37159, 9887, 64603, 26610, 18988}, -1569349723));
            return;
        }
        VideoItem item = selected.get(0);
        // Resolution is width, separator, height only when both are positive; otherwise a fixed
        // fallback label is used.
        String resolution = (item.width > 0 && item.height > 0)
                ? item.width + StringEncrypt.r(new int[]{17197, 64190, 12670}, -1569349723) + item.height
                : StringEncrypt.r(new int[]{9255, 36236}, -1569349723);
        // Builds a multi-line message of name, resolution, formatted size, formatted duration,
        // folder and path.
        String detail = StringEncrypt.r(new int[]{9866, 46239, 25939, 39235}, -1569349723) + item.displayName + StringEncrypt.r(new int[]{17159, 43119, 48886, 5598, 22560}, -1569349723) + resolution + StringEncrypt.r(new int[]{17159, 41806, 27985, 39235}, -1569349723) + formatFileSize(item.size) + StringEncrypt.r(new int[]{17159, 40863, 42017, 39235}, -1569349723) + formatDurationHms(item.duration) + StringEncrypt.r(new int[]{17159, 40942, 32680, 16224, 22560}, -1569349723) + item.folderName + StringEncrypt.r(new int[]{17159, 30598, 28378, 39235}, -1569349723) + item.path;
        MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{51915, 25336, 47800, 1692}, -1569349723))
                .setMessage(detail)
                .setPositiveText(StringEncrypt.r(new int[]{13544, 27194, 32728}, -1569349723))
                .setNegativeText(StringEncrypt.r(new int[0], -1569349723))
                .show3(getSupportFragmentManager());
    }

    /**
     * Turns stored positions into items from the adapter's current list; positions outside 0 to
     * itemCount minus 1 and null items are skipped, and HashSet iteration means the result need
     * not follow position order.
     */
    public final List<VideoItem> getSelectedItems() {
        List<VideoItem> selected = new ArrayList<>();
        Iterator<Integer> iterator = selectedPositions.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 72012336, 702529021, -670245616) != 0) {
            int position = iterator.next();
            if (position >= 0 && !JniBridge.jge(position, adapter.getItemCount(), -2097002751, 691334666, 1605311446)) {
                VideoItem item = adapter.getItem(position);
                if (JniBridge.jo(item, -45620608, -1221229533, -1075063682) != null) {
                    selected.add(item);
                }
            }
        }
        return selected;
    }

    /**
     * Reads every row of the external video collection into VideoItems; any failure is logged and
     * whatever was read so far is returned, never null.
     */
    public final List<VideoItem> queryVideos() {
        List<VideoItem> list = new ArrayList<>();
        // The array length comes from ConstEncrypt; slots 0 to 5 are set directly and three more
        // at indexes also from ConstEncrypt, giving the same columns that are looked up below.
        String[] projection = new String[ConstEncrypt.a(1695245494, -1869425054)];
        projection[0] = StringEncrypt.r(new int[]{17234, 64000, 12602}, -1569349723);
        projection[1] = StringEncrypt.r(new int[]{17234, 64013, 12607, 26157, 42843}, -1569349723);
        projection[2] = StringEncrypt.r(new int[]{17234, 64013, 12599, 26154, 42826, 63355, 2519, 16643, 35599, 60538, 10888, 24790, 54914}, -1569349723);
        projection[3] = StringEncrypt.r(new int[]{17257, 64028, 12588, 26168, 42830, 63358, 2521, 16660}, -1569349723);
        projection[4] = StringEncrypt.r(new int[]{17234, 64026, 12599, 26147, 42847}, -1569349723);
        projection[5] = StringEncrypt.r(new int[]{17274, 64000, 12602, 26157, 42834}, -1569349723);
        projection[ConstEncrypt.a(-1350060471, 1511916690)] = StringEncrypt.r(new int[]{17253, 64012, 12599, 26174, 42834, 63331}, -1569349723);
        projection[ConstEncrypt.a(698946059, -600792879)] = StringEncrypt.r(new int[]{17257, 64008, 12586, 26172, 42853, 63354, 2521, 16670, 35641, 60530, 10880, 24798, 54915}, -1569349723);
        projection[ConstEncrypt.a(846893619, -941416218)] = StringEncrypt.r(new int[]{17263, 64028, 12605, 26162, 42847, 63331, 2537, 16670, 35641, 60519, 10905, 24791, 54918, 37945, 18058, 6569, 54230, 39914, 7617}, -1569349723);
        // try-with-resources closes the cursor on every exit, including exceptions; the last
        // argument is the sort order for the query.
        try (Cursor cursor = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                StringEncrypt.r(new int[]{17257, 64008, 12586, 26172, 42853, 63354, 2521, 16670, 35641, 60530, 10880, 24798, 54915, 37984, 18065, 6530, 54244, 39876}, -1569349723)
        )) {
            // ContentResolver.query can return null, in which case the empty list is returned.
            if (JniBridge.jo(cursor, 1032526656, -2102210678, 1252025879) != null) {
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column; the
                // outer catch logs it and the list stays empty.
                int idIdx = cursor.getColumnIndexOrThrow(StringEncrypt.r(new int[]{17234, 64000, 12602}, -1569349723));
                int dataIdx = cursor.getColumnIndexOrThrow(StringEncrypt.r(new int[]{17234, 64013, 12607, 26157, 42843}, -1569349723));
                int nameIdx = cursor.getColumnIndexOrThrow(StringEncrypt.r(new int[]{17234, 64013, 12599, 26154, 42826, 63355, 2519, 16643, 35599, 60538, 10888, 24790, 54914}, -1569349723));
                int durIdx = cursor.getColumnIndexOrThrow(StringEncrypt.r(new int[]{17257, 64028, 12588, 26168, 42830, 63358, 2521, 16660}, -1569349723));
                int sizeIdx = cursor.getColumnIndexOrThrow(StringEncrypt.r(new int[]{17234, 64026, 12599, 26147, 42847}, -1569349723));
                int wIdx = cursor.getColumnIndexOrThrow(StringEncrypt.r(new int[]{17274, 64000, 12602, 26157, 42834}, -1569349723));
                int hIdx = cursor.getColumnIndexOrThrow(StringEncrypt.r(new int[]{17253, 64012, 12599, 26174, 42834, 63331}, -1569349723));
                int dateIdx = cursor.getColumnIndexOrThrow(StringEncrypt.r(new int[]{17257, 64008, 12586, 26172, 42853, 63354, 2521, 16670, 35641, 60530, 10880, 24798, 54915}, -1569349723));
                int folderIdx = cursor.getColumnIndexOrThrow(StringEncrypt.r(new int[]{17263, 64028, 12605, 26162, 42847, 63331, 2537, 16670, 35641, 60519, 10905, 24791, 54918, 37945, 18058, 6569, 54230, 39914, 7617}, -1569349723));

                while (JniBridge.ji(cursor.moveToNext() ? 1 : 0, 2132198742, 302370231, -1735738820) != 0) {
                    String path = cursor.getString(dataIdx);
                    // Rows without a path are skipped, since playback, sharing and file names all
                    // depend on it.
                    if (JniBridge.ji(TextUtils.isEmpty(path) ? 1 : 0, -485690118, -1298060272, -1540068809) != 0) {
                        continue;
                    }
                    VideoItem item = new VideoItem();
                    item.id = cursor.getLong(idIdx);
                    item.path = path;
                    // The content uri built from the row id is what delete, rename and the Glide
                    // thumbnails use.
                    item.uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.id);
                    item.displayName = cursor.getString(nameIdx);
                    item.duration = cursor.getLong(durIdx);
                    item.size = cursor.getLong(sizeIdx);
                    item.width = cursor.getInt(wIdx);
                    item.height = cursor.getInt(hIdx);
                    item.dateAdded = cursor.getLong(dateIdx);
                    item.folderName = cursor.getString(folderIdx);
                    // An empty folder name gets a fixed label so every item has a folderMap key.
                    if (JniBridge.ji(TextUtils.isEmpty(item.folderName) ? 1 : 0, 1229045497, -1502889483, 447985105) != 0) {
                        item.folderName = StringEncrypt.r(new int[]{4731, 46271}, -1569349723);
                    }
                    // An empty display name falls back to the last segment of the path, keeping
                    // sort and search working on a real name.
                    if (JniBridge.ji(TextUtils.isEmpty(item.displayName) ? 1 : 0, 1997485721, 503275337, -1620452595) != 0) {
                        item.displayName = new File(path).getName();
                    }
                    list.add(item);
                }
            }
        } catch (Exception e) {
            // Logs the failure; the method still returns the items gathered before it.
            Logger2.log(StringEncrypt.r(new int[]{8550, 39334, 22130, 12649, 12028, 28550, 20615, 52319, 35690, 60468}, -1569349723) + e.getMessage());
        }
        return list;
    }

    /**
     * Either view may be missing, so each is checked; starting a load hides the empty view, while
     * stopping does not show it, leaving that to showEmpty or refreshVideoList.
     */
    public final void setLoading(boolean loading) {
        if (JniBridge.jo(loadingProgress, -2033137484, 1608066461, 747659252) != null) {
            loadingProgress.setVisibility(JniBridge.ji(loading ? 1 : 0, -759134815, 1476284160, 1890023548) != 0
                    ? View.VISIBLE : ConstEncrypt.a(-1480648865, 1378264458));
        }
        if (JniBridge.ji(loading ? 1 : 0, 1471915569, -770743594, 1882027578) != 0
                && JniBridge.jo(emptyView, -1171224767, 958466941, 1988640481) != null) {
            emptyView.setVisibility(ConstEncrypt.a(-948186918, 853697039));
        }
    }

    /**
     * Called when scan results arrive and from showEmpty, so the pull indicator ends whether rows
     * or an empty state follow.
     */
    public final void stopRefresh() {
        if (JniBridge.jo(refreshLayout, 407731820, -950343881, 713960326) != null) {
            refreshLayout.triggerRefreshFeedback();
        }
    }

    private void onPullRefresh(PullDownRefreshLayout layout) {
        startScan(false);
    }

    /**
     * Converts dp to pixels with rounding; 16 dp at density 2.75 gives 44.
     */
    public final int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Stops loading and pull feedback first so no spinner stays above the message, then fills and
     * shows the empty view with a face image and two text lines.
     */
    public final void showEmpty(int faceResId, String primary, String secondary) {
        setLoading(false);
        stopRefresh();
        if (JniBridge.jo(emptyView, -284690351, -1459177435, -1281822039) != null) {
            EmptyStateHelper.show(emptyView, faceResId, primary, secondary, null, null);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One MediaStore row as read by queryVideos; size, duration and dateAdded drive the sort
     * orders, and uri is the content uri derived from id.
     */
    public static class VideoItem {
        public long id;
        public String path;
        public String displayName;
        public String folderName;
        public long duration;
        public long size;
        public int width;
        public int height;
        public long dateAdded;
        public Uri uri;
    }

    public static class VideoAdapter extends BaseQuickAdapter<VideoItem, QuickViewHolder> {
        /**
         * One shared option set for every thumbnail: a single frame at a ConstEncrypt time offset,
         * centre-cropped, with the transformed result cached on disk and one drawable for both
         * placeholder and error.
         */
        public static final RequestOptions THUMB_OPT;

        static {
            THUMB_OPT = new RequestOptions()
                    .frame(ConstEncrypt.b(6105131551347523045L, 3685878571652337016L))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.bg_glide_thumb_placeholder)
                    .error(R.drawable.bg_glide_thumb_placeholder);
        }

        public boolean multiSelect;
        /**
         * Replaced by setSelectedPositions with the activity's own Set, so both sides read one
         * collection.
         */
        public Set<Integer> selectedSet = new HashSet<>();

        public VideoAdapter() {
            super(new ArrayList<>());
        }

        public void setMultiSelect(boolean multiSelect) {
            switch (JniBridge.x2(-1259008504)) {
                case 0 -> { }
                case 1 -> { UnsupportedHelper.handle(); return; }
                case 2 -> { StateTwoHandler.handle(); return; }
                case 3 -> { StateThreeHandler.handle(); return; }
                default -> { RuntimeThrower.handle(); return; }
            }
            this.multiSelect = multiSelect;
        }

        public void setSelectedPositions(Set<Integer> selectedPositions) {
            // A null argument becomes a fresh empty set so contains in onBindViewHolder never runs
            // on null.
            this.selectedSet = JniBridge.jo(selectedPositions, -1808820958, 2141349796, 504643675) == null
                    ? new HashSet<>() : selectedPositions;
        }

        @Override
        public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_local_video, parent);
        }

        @Override
        public void onBindViewHolder(QuickViewHolder holder, int position, VideoItem item) {
            switch (JniBridge.x1(-272147523)) {
                case 0 -> { }
                case 1 -> { UnsupportedHelper.handle(); return; }
                case 2 -> { StateTwoHandler.handle(); return; }
                case 3 -> { StateThreeHandler.handle(); return; }
                default -> { RuntimeThrower.handle(); return; }
            }
            holder.setText(R.id.tv_name, item.displayName);
            holder.setText(R.id.tv_duration, formatDuration(item.duration));
            holder.setText(R.id.tv_meta, formatFileSizeLabel(item.size));
            View maskView = holder.getView(R.id.fl_selected_mask);
            View checkIcon = holder.getView(R.id.iv_dl2_check);
            // The selection lookup uses getBindingAdapterPosition, the same index space as the
            // positions the activity stores.
            int pos = holder.getBindingAdapterPosition();
            // A row counts as selected only in multi-select and when its position is in the set;
            // the mask follows selected, the check icon is visible in multi-select and activated
            // when selected.
            boolean selected = JniBridge.ji(multiSelect ? 1 : 0, 1768074964, 549982900, -1137504579) != 0
                    && JniBridge.ji(selectedSet.contains(pos) ? 1 : 0, -781762484, 1897011857, 1441589248) != 0;
            maskView.setVisibility(JniBridge.ji(selected ? 1 : 0, -1365327181, -1001401024, -1622629074) != 0
                    ? View.VISIBLE : ConstEncrypt.a(-1633077761, 1798342442));
            checkIcon.setVisibility(JniBridge.ji(multiSelect ? 1 : 0, -101138667, -1402494337, -1610174537) == 0
                    ? ConstEncrypt.a(-481697909, 382758238) : View.VISIBLE);
            checkIcon.setActivated(selected);

            ImageView thumb = holder.getView(R.id.iv_thumb);
            // Glide loads the thumbnail from the content uri with THUMB_OPT.
            Glide.with(thumb.getContext())
                    .load(item.uri)
                    .apply(THUMB_OPT)
                    .into(thumb);
        }
    }

    /**
     * A size at or below a ConstEncrypt threshold gives a fixed string; otherwise the size is
     * divided by two ConstEncrypt values and formatted with one of two patterns chosen by a third
     * threshold.
     */
    public static String formatFileSize(long size) {
        if (size <= ConstEncrypt.b(7619541414613235162L, 1018125017365317383L)) {
            return StringEncrypt.r(new int[0], -1569349723);
        }
        double mb = size / ConstEncrypt.d(-4057095760006174513L, -2252544036482115054L) / ConstEncrypt.d(-6784221220701211882L, -8730635270137429557L);
        if (mb < ConstEncrypt.d(-4415388079874519782L, -1894198862746452025L)) {
            return String.format(Locale.US, StringEncrypt.r(new int[]{17192, 64071, 12655, 26175, 42871, 63317}, -1569349723), mb);
        }
        return String.format(Locale.US, StringEncrypt.r(new int[]{17192, 64071, 12652, 26175, 42877, 63317}, -1569349723), mb / ConstEncrypt.d(-5198299603103496654L, -8010503193531255569L));
    }

    /**
     * A duration at or below a ConstEncrypt threshold gives a fixed string; otherwise min, sec and
     * milli are derived from totalSec with ConstEncrypt divisors, and a min above another
     * threshold selects the longer three-field pattern over the two-field one.
     */
    public static String formatDurationHms(long durationMs) {
        if (durationMs <= ConstEncrypt.b(7206004172947450009L, 261148688424524356L)) {
            return StringEncrypt.r(new int[]{17213, 64089, 12644, 26217, 42762}, -1569349723);
        }
        long totalSec = durationMs / ConstEncrypt.b(-7208626041549430801L, -258175182466093350L);
        long min = totalSec / ConstEncrypt.b(-7048975069569420683L, -454277241243480392L);
        long sec = (totalSec % ConstEncrypt.b(-2510238521515865705L, -4992591370409331366L)) / ConstEncrypt.b(-506801377000166675L, -6960193301003610100L);
        long milli = totalSec % ConstEncrypt.b(4478288054007066408L, 6465203717421325769L);
        if (min > ConstEncrypt.b(-6392654094915793381L, -4550978422657991482L)) {
            return String.format(Locale.US, StringEncrypt.r(new int[]{17192, 64013, 12644, 26236, 42762, 63269, 2514, 16704, 35701, 60452, 10971, 24799}, -1569349723), min, sec, milli);
        }
        return String.format(Locale.US, StringEncrypt.r(new int[]{17192, 64089, 12652, 26173, 42752, 63282, 2438, 16712, 35636}, -1569349723), sec, milli);
    }

    /**
     * Size label used by the adapter rows; it gives the same text as the details dialog.
     */
    public static String formatFileSizeLabel(long size) {
        return formatFileSize(size);
    }

    /**
     * Duration label used by the adapter rows, identical to the details dialog's format.
     */
    public static String formatDuration(long durationMs) {
        return formatDurationHms(durationMs);
    }
}
