/*
 * Shows the local watch history as a list split into three time sections with headers, and lets
 * the user clear it all or delete chosen entries in a multi-select mode. Loading runs loadHistory
 * on the DB executor, which reads the rows, reverses them, turns them into RankItems and groups
 * them with buildDateGroups. It then hands the list to onDataLoaded on the UI thread, which
 * submits it and updates the empty state. Deleting goes through a confirm dialog, sends the item
 * ids to AppApi, animates the rows out, removes them and any header left without entries from the
 * adapter list, and deletes matching DB rows in the background. A back callback, enabled only
 * while selecting, makes back leave selection mode first.
 */
package com.video.activity;

import android.SystemBarsHelper;
import android.RecyclerViewHelpers;
import android.ContentSpec;
import android.PlaybackModels;
import android.ItemAnimations;
import android.AppApi;
import android.ScreenInsets;
import android.EmptyStateHelper;
import android.Logger2;
import android.os.Bundle;
import android.ThemeColors2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.ThemeManager;
import android.ThreadUtils;
import android.VideoHistoryDao;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.fennovo.video.PlayerActivity;
import com.video.R;
import com.video.adapter.CorrlationDetail2Adapter;
import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.base.SearchContentBean;
import com.video.db.AppDatabase;
import com.video.db.VideoHistoryDB;
import com.video.helper.SearchHelper;
import com.video.view.MaterialConfirmDialog;
import com.video.view.PullDownRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class Activity_Historys extends BaseActivity {

    public PullDownRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View emptyView;
    public TextView rightView;

    /**
     * Holds the flat list of date headers and video entries; an entry's index in
     * adapter.getItems() is the position used by clicks, selection and removal.
     */
    public CorrlationDetail2Adapter adapter;
    /**
     * Toolbar that enterMultiSelect shows and exitMultiSelect hides, so it is visible only while
     * selection mode is on.
     */
    public FrameLayout multiSelectTools;
    public TextView selectAllView, unselectAllView, deleteView, cancelView;
    /**
     * Created disabled in onCreate and enabled only while selection mode is active, so outside
     * selection the back press takes its default path.
     */
    public OnBackPressedCallback backCallback;

    /**
     * 提交分组后的历史列表并刷新空态。
     *
     * @param contentList 展示项列表
     * @param onComplete  完成回调，可为 null
     */
    public final void onDataLoaded(List<ContentSpec> contentList, Runnable onComplete) {
        // Results arrive through runOnUiThread after a background load, so the activity may
        // already be finishing, and the adapter stays null until initView has run; in both cases
        // the data is dropped and onComplete is not run.
        if (isFinishing() || adapter == null) return;
        adapter.submitList(contentList);
        updateEmptyState();
        if (onComplete != null) {
            onComplete.run();
        }
    }

    /**
     * 在后台线程查询本地 DB，主线程更新 UI。
     *
     * @param onComplete 完成回调，可为 null
     */
    public final void loadHistory(Runnable onComplete) {
        try {
            // 本地DB
            VideoHistoryDao db = YcApp.getInstance().getOtherDao();
            // A null DAO yields an empty list, which becomes an empty display list and brings up
            // the empty view.
            List<VideoHistoryDB> localList = db != null
                    ? db.getAll()
                    : new ArrayList<>();
            // Reverses the rows returned by getAll in place; grouping keeps this reversed order
            // inside each section.
            Collections.reverse(localList);

            // 转换并分组
            List<PlaybackModels.RankItem> mergedList = toHistoryItems(localList);
            List<ContentSpec> contentList = buildDateGroups(mergedList);

            // The whole list is built on the executor thread; only submitting it touches views, so
            // that part is posted to the UI thread.
            runOnUiThread(() -> onDataLoaded(contentList, onComplete));
        } catch (Exception e) {
            e.printStackTrace();

            // Any exception during the read or grouping skips onDataLoaded, so the list keeps its
            // previous content, while onLoadError still runs onComplete so a refresh animation can
            // end.
            runOnUiThread(() -> onLoadError(onComplete));
        }
    }

    /**
     * 将本地历史视频记录转换为展示项列表（PlaybackModels.RankItem）。
     *
     * @param videoHistoryDBList 本地视频历史记录列表
     * @return 可用于适配器展示的列表
     */
    public static List<PlaybackModels.RankItem> toHistoryItems(List<VideoHistoryDB> videoHistoryDBList) {
        // Produces exactly one RankItem per row, in the same order, with no filtering.
        List<PlaybackModels.RankItem> rankItemList = new ArrayList<>();
        for (int index = 0; index < videoHistoryDBList.size(); index++) {
            VideoHistoryDB item = videoHistoryDBList.get(index);

            PlaybackModels.RankItem rankItem = new PlaybackModels.RankItem();
            rankItem.setItemId(item.getPosition());
            rankItem.setAddress(item.getUrl());
            rankItem.setEpisodes(item.getEpisodeCount());
            rankItem.setVideoName(item.getCover());
            rankItem.setPicture(item.getSource());
            rankItem.setApiSource(item.isFinished());
            rankItem.setPlatform(item.getImageUrl());
            rankItem.setApiRuleId(item.getPlayUrl());
            rankItem.setSeconds(item.getLastPlayedAt());
            rankItem.setDuration(item.getDuration());
            // The watch time is stored as its decimal string; buildDateGroups reads it back
            // through parseTimestamp to pick a section.
            rankItem.setUpdateTime(String.valueOf(item.getWatchTime()));
            rankItemList.add(rankItem);
        }
        return rankItemList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_corrlation_details_layout;
    }

    @Override
    public void initView() {
        SystemBarsHelper.forActivity(this)
                .resetStatusBarColor()
                .setLightStatusBars(!ThemeManager.isNightModeOn(this))
                .setSoftInputAdjust(true)
                .apply();
        // 顶部叠加一层主题色渐变背景。
        applyTopWashBackground(findViewById(R.id.v_his2_top_wash));

        TextView tvTitle = findViewById(R.id.tv_title);
        rightView = findViewById(R.id.tv_right);
        tvTitle.setText(StringEncrypt.r(new int[]{24604, 10161, 4157, 37855}, -226435545));
        rightView.setText(StringEncrypt.r(new int[]{34779, 10944}, -226435545));
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

        refreshLayout = findViewById(R.id.pull_down_refresh_layout);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.ll_no_content);

        EmptyStateHelper.bind(
                emptyView, R.drawable.deer_face_smug,
                StringEncrypt.r(new int[]{26118, 15387, 64644, 17736, 31458, 54900, 64560}, -226435545),
                StringEncrypt.r(new int[]{40661, 57213, 60681, 37883, 32686, 4830, 62111, 38937, 30379, 51486, 4598},
                        -226435545),
                null, null);

        setupRefreshLayout();

        multiSelectTools = findViewById(R.id.ll_multi_select_tools);
        selectAllView = findViewById(R.id.tv_select_all);
        unselectAllView = findViewById(R.id.tv_unselect_all);
        deleteView = findViewById(R.id.tv_delete);
        cancelView = findViewById(R.id.tv_cancel);

        // 多选工具条贴底，做底部导航栏安全区适配。
        final float density = getResources().getDisplayMetrics().density;
        // The listener runs on each insets dispatch and recomputes the toolbar size each time;
        // requestApplyInsets below asks for a first pass right away.
        ViewCompat.setOnApplyWindowInsetsListener(multiSelectTools, (v, insets) ->
                applyNavBarInset(density, v, insets));
        ViewCompat.requestApplyInsets(multiSelectTools);

        // Clearing always goes through a confirm dialog, and only its callback runs clear.
        rightView.setOnClickListener(v -> showClearConfirm(rightView));

        // 创建适配器并设置给 RecyclerView
        adapter = new CorrlationDetail2Adapter();
        // The adapter must exist before setupAdapterListeners registers click handlers on it.
        RecyclerViewHelpers.setupVerticalList(this, recyclerView, adapter);

        applyInsetsToViews(recyclerView);
        setupAdapterListeners();
        setupButtons();

        // 初始化返回拦截状态
        if (backCallback != null && adapter != null) {
            // backCallback is assigned in onCreate only after super.onCreate returns, so the null
            // check keeps this step from failing if initView is reached before then.
            backCallback.setEnabled(adapter.isSelectionMode());
        }
    }

    /**
     * 为顶部视图设置自上而下的主题色渐变背景；非夜间模式下主题色再混入白色。
     */
    private void applyTopWashBackground(View view) {
        if (view == null) return;

        int baseColor = ContextCompat.getColor(this, R.color.activity_background);
        // The theme attribute falls back to the activity background colour when it cannot be
        // resolved.
        int washColor = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, baseColor);
        if (!ThemeManager.isNightModeOn(this)) {
            // -1 is the ARGB int 0xFFFFFFFF, opaque white, so outside night mode the wash is
            // lightened by the ratio ConstEncrypt.c returns.
            washColor = ColorUtils.blendARGB(washColor, -1, ConstEncrypt.c(-112010703, 847750177));
        }
        // Three-stop top-to-bottom gradient of the wash colour, a blend of wash and base, and then
        // the base colour, so the bottom edge matches the page background.
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{washColor,
                        ColorUtils.blendARGB(washColor, baseColor, ConstEncrypt.c(416956104, -767325163)),
                        baseColor}));
    }

    /**
     * 配置下拉刷新；刷新逻辑与初始加载共用 {@link #loadData(Runnable)}。
     */
    public final void setupRefreshLayout() {
        // Skips setup when the layout has no view with this id.
        if (refreshLayout == null) return;

        refreshLayout.setPullUpBounceEnabled(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * 注册列表项点击与长按监听器。
     */
    public final void setupAdapterListeners() {
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
    }

    /**
     * 绑定多选工具条按钮点击监听。
     */
    public final void setupButtons() {
        selectAllView.setOnClickListener(this::onSelectAllClick);
        unselectAllView.setOnClickListener(this::onUnselectAllClick);
        deleteView.setOnClickListener(this::onDeleteClick);
        cancelView.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void initData() {
        loadData(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a fresh DB load, so history changes made while this screen was in the
        // background show up on return.
        initData();
    }

    /**
     * 重新加载历史列表，完成后可选执行回调（如结束刷新动画）。
     *
     * @param onComplete 完成回调，可为 null
     */
    public final void loadData(Runnable onComplete) {
        // Every load, including the reload after clearing, reads the DB on AppDatabase.DB_EXECUTOR
        // so the UI thread does not wait on the query.
        AppDatabase.DB_EXECUTOR.execute(() -> loadHistory(onComplete));
    }

    /**
     * 加载失败时恢复界面状态，并可选执行回调。
     *
     * @param onComplete 完成回调，可为 null
     */
    public final void onLoadError(Runnable onComplete) {
        if (rightView != null) {
            // Only the right-hand button's visibility changes here; the list and empty view keep
            // the state they had.
            rightView.setVisibility(ConstEncrypt.a(508825089, -338838316));
        }
        if (onComplete != null) {
            onComplete.run();
        }
    }

    /**
     * 下拉刷新：异步重载历史，完成后结束刷新动画。
     */
    public final void onRefresh(PullDownRefreshLayout layout) {
        ThreadUtils.execute(() -> onRefreshLoad(layout));

        loadData(layout::triggerRefreshFeedback);
    }

    /**
     * 执行历史列表重新加载；完成后结束刷新动画。
     */
    public final void onRefreshLoad(PullDownRefreshLayout layout) {
        // Starts another executor load whose completion callback calls triggerRefreshFeedback on
        // the layout.
        loadData(layout::triggerRefreshFeedback);
    }

    /**
     * 根据列表是否有数据，切换空态视图与清空按钮显隐。
     */
    public final void updateEmptyState() {
        // Emptiness is judged on the adapter's current items, so it reflects both a fresh load and
        // in-place removals done by removeSelected.
        boolean isEmpty = adapter.getItems().isEmpty();
        recyclerView.setVisibility(isEmpty ? ConstEncrypt.a(1585404435, -1410930490) : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : ConstEncrypt.a(1255138750, -1084860565));
        // This method only hides the right button; when items exist, its visibility is left as it
        // was.
        if (isEmpty) {
            rightView.setVisibility(ConstEncrypt.a(-1828304891, 1721760464));
        }
    }

    /**
     * 处理列表项点击：非视频项直接跳过；多选模式下切换选中；
     * 否则先交给 SearchHelper 处理，未处理则启动 {@link PlayerActivity} 播放。
     */
    public final void onItemClick(BaseQuickAdapter<?, ?> parentAdapter, View itemView, int position) {
        // position indexes the adapter's flat list, which mixes headers and video entries.
        ContentSpec contentSpec = adapter.getItems().get(position);
        // Only type 2 entries that carry a RankItem react to a tap; headers and entries without a
        // source are ignored, even in selection mode.
        if (contentSpec.getType() != 2 || contentSpec.getSource() == null) return;

        PlaybackModels.RankItem item = contentSpec.getSource();
        // In selection mode a tap only toggles the entry and does not open playback.
        if (adapter.isSelectionMode()) {
            adapter.toggleSelection(position);
            return;
        }

        // SearchHelper.tryOpenDirect gets the first chance, and when it returns true the player is
        // not started from here.
        if (SearchHelper.tryOpenDirect(this, item)) return;

        String title = item.getVideoName();
        // A null or blank name is replaced by a fixed fallback string before it goes into the
        // intent.
        if (title == null || title.trim().isEmpty()) title = StringEncrypt.r(new int[]{36596, 10079}, -226435545);
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra(StringEncrypt.r(new int[]{59818, 20675, 39933, 52463}, -226435545),
                StringEncrypt.r(new int[]{59830, 20691, 39934, 52478, 3462, 23990, 41756}, -226435545));
        intent.putExtra(StringEncrypt.r(new int[]{59816, 20691, 39913, 52463, 3462, 23963, 41744, 60379, 8687},
                -226435545), item.getAddress());
        intent.putExtra(StringEncrypt.r(new int[]{59818, 20703, 39925, 52478}, -226435545), title);
        intent.putExtra(StringEncrypt.r(new int[]{59822, 20694, 39916, 52478, 3471, 23979, 41751, 60356},
                -226435545), item.getPlatform());
        intent.putExtra(StringEncrypt.r(new int[]{59834, 20699, 39929, 52459, 3494, 23990, 41740, 60366, 8682,
                18089, 32859, 51716}, -226435545), item.getEpisodes());
        intent.putExtra(StringEncrypt.r(new int[]{59818, 20691, 39929, 52454, 3468}, -226435545), title);
        intent.putExtra(StringEncrypt.r(new int[]{59831, 20681, 39890, 52459, 3481, 23981, 41786, 60378, 8684,
                18098, 32840, 51723, 31825}, -226435545), true);
        SearchContentBean.DataBean bean = SearchHelper.buildDataBean(this, item, intent);
        // The activity starts only when buildDataBean returns a bean; with null the prepared
        // intent is discarded and the tap does nothing.
        if (bean != null) {
            intent.putExtra(StringEncrypt.r(new int[]{59834, 20699, 39929, 52459, 3499, 23969, 41732, 60359},
                    -226435545), bean);
            startActivity(intent);
        }
    }

    /**
     * 处理列表项长按：仅视频项可进入多选，选中当前项。
     */
    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> parentAdapter, View itemView, int position) {
        ContentSpec contentSpec = adapter.getItems().get(position);
        // Headers return false, leaving the long press unconsumed.
        if (contentSpec.getType() != 2) return false;

        if (!adapter.isSelectionMode()) {
            enterMultiSelect(position);
            return true;
        }
        // While already selecting, a long press is not consumed and the selection stays as it is.
        return false;
    }

    /**
     * 显示清空所有历史的确认对话框。
     */
    private void showClearConfirm(View unused) {
        MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{37296, 56094, 62856, 46832, 33835, 10959, 10453, 46332},
                        -226435545))
                .setMessage(StringEncrypt.r(new int[]{37296, 2848, 4620, 44781, 34213, 13249, 55583, 36708, 28383,
                        4816, 32549}, -226435545))
                .setCallback(this::clear)
                .show3(getSupportFragmentManager());
    }

    /**
     * 确认后在后台清空本地播放历史，切换为空态，并请求接口后刷新列表。
     */
    private void clear() {
        // The DB is cleared on the executor while the UI below switches to the empty state at
        // once, without waiting for that task.
        AppDatabase.DB_EXECUTOR.execute(() -> {
            // 本地DB
            VideoHistoryDao db = YcApp.getInstance().getOtherDao();
            if (db != null) {
                db.clearAll();
            }
        });

        // 切换为空态
        rightView.setVisibility(ConstEncrypt.a(1587213950, -1425849173));
        recyclerView.setVisibility(ConstEncrypt.a(1141778854, -1315464333));
        emptyView.setVisibility(View.VISIBLE);

        // The server-side clear runs separately from the local one; only its success triggers the
        // reload, and a failure leaves the screen in the empty state just set.
        new AppApi().clearHistory(new AppApi.Callback() {
            @Override
            public void onSuccess(String data, String status) {
                Logger2.d(StringEncrypt.r(new int[]{42061, 7468, 54798, 33052, 16419}, -1439143675) + data);
                // Posted with runOnUiThread so setResult and the reload run on the UI thread,
                // whatever thread delivers onSuccess.
                runOnUiThread(this::finishWithResult);
            }

            @Override
            public void fail(int code, String message) {}

            /**
             * 设置 RESULT_OK 并刷新列表。
             */
            public final void finishWithResult() {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                // RESULT_OK marks the history as changed for the caller; the activity stays open
                // and the list is rebuilt from the DB.
                initData(); // 重新加载
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts disabled, and while disabled the dispatcher skips it, so back follows the default
        // path.
        backCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                if (adapter != null && adapter.isSelectionMode()) {
                    exitMultiSelect();
                } else {
                    finish();
                }
            }
        };
        // Registered with this activity as lifecycle owner, so the dispatcher drops it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /**
     * 进入多选模式：显示多选工具条、启动适配器选中并启用返回拦截。
     */
    public final void enterMultiSelect(int position) {
        multiSelectTools.setVisibility(View.VISIBLE);
        adapter.startSelection(position);
        // With the callback enabled, the next back press calls exitMultiSelect instead of leaving
        // the screen.
        if (backCallback != null) {
            backCallback.setEnabled(true);
        }
    }

    /**
     * 退出多选模式：隐藏多选工具条并恢复默认返回行为。
     */
    private void exitMultiSelect() {
        multiSelectTools.setVisibility(ConstEncrypt.a(-1501847012, 1407324361));
        // Reached from the cancel button, from a back press while selecting, and after a confirmed
        // delete.
        adapter.exitSelectionMode();
        if (backCallback != null) {
            backCallback.setEnabled(false);
        }
    }

    /**
     * 按导航栏底部 inset 调整多选工具条的高度与底部内边距。
     */
    public final WindowInsetsCompat applyNavBarInset(float density, View view, WindowInsetsCompat windowInsets) {
        final Insets sys = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
        // computeBarHeight's result is scaled by display density and rounded; with sys.bottom = 48
        // px, a result of 56 and density 2.75, extra = round(154.0) = 154 px.
        final int extra = Math.round(
                ScreenInsets.computeBarHeight(this, sys.bottom) * density);
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        // Height is the computeBarHeight extra height plus the bottom navigation bar inset. The
        // matching bottom padding keeps the content above the bar.
        params.height = extra + sys.bottom;
        view.setLayoutParams(params);
        // Continuing the example, the height becomes 154 + 48 = 202 px with 48 px bottom padding,
        // leaving 154 px for the toolbar's contents.
        view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                sys.bottom);
        // The insets are returned unconsumed, so they are passed on rather than marked as used.
        return windowInsets;
    }

    /**
     * 处理返回按钮点击，结束当前 Activity。
     */
    private void onBackClick(View unused) {
        finish();
    }

    /**
     * 处理多选工具条「全选」点击。
     */
    public final void onSelectAllClick(View unused) {
        adapter.refreshSelection();
    }

    /**
     * 处理多选工具条「取消选择」点击。
     */
    public final void onUnselectAllClick(View unused) {
        adapter.clearSelection();
    }

    /**
     * 处理多选工具条「删除」点击；无选中项时提示，有选中项则弹出批量删除确认。
     */
    public final void onDeleteClick(View unused) {
        // A delete with nothing selected only shows a toast and leaves selection mode on.
        if (adapter.getSelectedCount() > 0) {
            showDeleteConfirm();
        } else {
            Toast.makeText(this, StringEncrypt.r(new int[]{25129, 498, 2948, 44643, 33896, 4068, 13569, 40237, 43571,
                    6546}, -226435545), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理多选工具条「取消」点击，退出多选模式。
     */
    public final void onCancelClick(View unused) {
        exitMultiSelect();
    }

    /**
     * Builds the message from two fixed strings around the selected count read when the dialog is
     * created; confirming runs onDeleteConfirmed.
     */
    public final void showDeleteConfirm() {
        MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{48126, 50910, 4687, 48001, 34393, 657}, -226435545))
                .setMessage(StringEncrypt.r(new int[]{37296, 2848, 4620, 40618, 39821, 52685, 60744, 40237},
                        -226435545)
                        + adapter.getSelectedCount()
                        + StringEncrypt.r(new int[]{42996, 56074, 50392, 39069, 62198}, -226435545))
                .setCallback(this::onDeleteConfirmed)
                .show3(getSupportFragmentManager());
    }

    /**
     * 删除确认后：删除选中记录并退出多选。
     */
    public final void onDeleteConfirmed() {
        // deleteSelectedHistory reads the selection first, and exitMultiSelect is called right
        // after it returns.
        deleteSelectedHistory();
        exitMultiSelect();
    }

    /**
     * 删除选中历史：提交选中项 id，延迟执行删除动画，并在后台清理本地 DB。
     */
    public final void deleteSelectedHistory() {
        try {
            // 1. 获取选中的 positions
            List<Integer> selectedPositions = adapter.getSelectedPositions();
            // With no selected positions, nothing is sent, animated or deleted.
            if (selectedPositions.isEmpty()) return;

            // 2. 提前获取一份选中的数据（用于后续 DB 清理）
            List<PlaybackModels.RankItem> selectedFilms = adapter.getSelectedFilms();

            // 3. 提取选中项的 id
            List<Integer> videoIds = new ArrayList<>();
            // The ids come from the selected films rather than from list positions, and
            // AppApi.deleteHistory receives them in one call.
            for (PlaybackModels.RankItem film : selectedFilms) {
                videoIds.add(film.getItemId());
            }

            // The ir() ids of the selected films are passed to AppApi before the local list and DB
            // are changed.
            new AppApi().deleteHistory(videoIds);

            // 4. 延迟执行删除动画
            recyclerView.postDelayed(() -> showRemoveConfirm(selectedPositions), ConstEncrypt.b(2880374706093054221L, 4640451769077066566L));

            // 5. 异步清理本地数据库
            AppDatabase.DB_EXECUTOR.execute(() -> {
                // The DB task uses selectedFilms captured above rather than the adapter, whose
                // list removeSelected changes on the UI thread.
                VideoHistoryDao db = YcApp.getInstance().getOtherDao();

                // 本地DB
                if (db != null) {
                    for (PlaybackModels.RankItem film : selectedFilms) {
                        // Rows are looked up by the trimmed uu() value, and every row that matches
                        // is deleted. Items whose uu() is null are skipped.
                        String videoName = film.getVideoName();
                        // Because the lookup is by name, two history rows with the same name are
                        // both removed even when only one was selected.
                        if (videoName == null) continue;
                        List<VideoHistoryDB> historyItems = db.searchHistory(videoName.trim());
                        for (VideoHistoryDB historyItem : historyItems) {
                            db.delete(historyItem);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // An exception while preparing the delete is printed and swallowed, and steps already
            // started are not undone.
            e.printStackTrace();
        }
    }

    /**
     * 执行删除动画，结束后从列表移除指定位置项。
     *
     * @param positions 待删除的列表位置
     */
    public final void showRemoveConfirm(List<Integer> positions) {
        // The positions are the ones captured when the delete began, and removeSelected runs only
        // from the animation's end callback.
        ItemAnimations.animateItems(
                this,
                recyclerView,
                positions,
                () -> {
                    removeSelected(positions);
                },
                null);
    }

    /**
     * 从本地列表删除指定位置项，并移除悬空日期标题后刷新适配器。
     *
     * @param positions 待删除的列表位置
     */
    public final void removeSelected(List<Integer> positions) {
        // 降序 positions（避免下标错位）
        List<Integer> sortedPositions = new ArrayList<>(positions);
        // Descending order keeps earlier indices valid. With positions [1, 3] it removes 3 and
        // then 1; in ascending order, removing 1 first would shift the old item 3 to index 2, and
        // the wrong row would go.
        sortedPositions.sort((a, b) -> Integer.compare(b, a)); // 降序

        List<ContentSpec> data = adapter.getItems();

        for (int pos : sortedPositions) {
            // Out-of-range positions are skipped, for example when the list changed between
            // selection and the delayed removal.
            if (pos >= 0 && pos < data.size()) {
                // 先删 item
                data.remove(pos);
                adapter.notifyItemRemoved(pos);
                // 后面的 item 位置变了，刷新
                adapter.notifyItemRangeChanged(pos, data.size() - pos);
            }
        }

        // Removing entries can leave a header followed by another header or by the list end, so
        // those headers are removed before the final refresh.
        removeOrphanHeaders();

        // Rebinds every remaining row once all removals are done.
        adapter.notifyItemRangeChanged(0, data.size());
        updateEmptyState();
    }

    /**
     * 删除悬空日期头：从后往前遍历列表，若日期标题项的下一项不是视频项，则删除该标题项。
     */
    public final void removeOrphanHeaders() {
        List<ContentSpec> data = adapter.getItems();

        // Walks backwards so removing index i does not shift indices not yet visited. With [H1, V,
        // H2], i = 2 finds H2 with no next item and removes it; i = 0 finds H1 followed by V and
        // keeps it.
        for (int i = data.size() - 1; i >= 0; --i) {
            ContentSpec spec = data.get(i);
            // Type 1 entries are the only ones checked as headers; type 2 are the video entries
            // that keep a header alive.
            if (spec.getType() != 1) continue;

            ContentSpec nextSpec = (i + 1 < data.size()) ? data.get(i + 1) : null;
            if (nextSpec != null && nextSpec.getType() == 2) continue;

            // 代码走到这里，表示当前是日期标题项，且下一项不是视频项
            data.remove(i);
            adapter.notifyItemRemoved(i);
            adapter.notifyItemRangeChanged(i, data.size() - i);
        }
    }

    // ==================== 辅助方法 ====================

    /**
     * 获取今天 00:00 的时间戳（毫秒）
     */
    public static long getStartOfToday() {
        // Starts from the current local time, sets four calendar fields chosen by ConstEncrypt.a
        // to zero, and returns the result in epoch milliseconds.
        Calendar cal = Calendar.getInstance();
        cal.set(ConstEncrypt.a(-1501258705, 1394421497), 0);
        cal.set(ConstEncrypt.a(-693991920, 591082689), 0);
        cal.set(ConstEncrypt.a(-1529689042, 1363902206), 0);
        cal.set(ConstEncrypt.a(1010992490, -908380231), 0);
        return cal.getTimeInMillis();
    }

    /**
     * 按三段时间区间分组影片列表，
     * 生成带日期标题的展示列表；区间内无影片则跳过该标题。
     */
    public static List<ContentSpec> buildDateGroups(List<PlaybackModels.RankItem> rawList) {
        long startOfToday = getStartOfToday();
        // The second boundary lies a fixed span, given by ConstEncrypt.b, before the first; items
        // between the two boundaries go to the second section.
        long startOfYesterday = startOfToday - ConstEncrypt.b(-3861101231410183577L, -5911665932064352070L);

        List<PlaybackModels.RankItem> todayList = new ArrayList<>();
        List<PlaybackModels.RankItem> yesterdayList = new ArrayList<>();
        List<PlaybackModels.RankItem> olderList = new ArrayList<>();

        for (PlaybackModels.RankItem item : rawList) {
            long ts = parseTimestamp(item.getUpdateTime());
            // Checks run from the newer boundary down, so each item lands in exactly one list, and
            // anything below both boundaries goes to the third, including any parseTimestamp
            // fallback value that is below them.
            if (ts >= startOfToday) {
                todayList.add(item);
            } else if (ts >= startOfYesterday) {
                yesterdayList.add(item);
            } else {
                olderList.add(item);
            }
        }

        // Sections are appended in a fixed order. With two items in the first range, none in the
        // second and one older, the result is [title1, item, item, title3, item], and the empty
        // second section adds no header.
        List<ContentSpec> result = new ArrayList<>();
        addSection(result, StringEncrypt.r(new int[]{42772, 13663}, -226435545), todayList);
        addSection(result, StringEncrypt.r(new int[]{42974, 1234, 51720}, -226435545), yesterdayList);
        addSection(result, StringEncrypt.r(new int[]{36650, 13651}, -226435545), olderList);
        return result;
    }

    /**
     * 将一段时间区间的影片写入展示项列表：先输出标题项，再逐条输出影片项；
     * 区间为空时不写入任何内容。
     *
     * @param result 展示项列表（就地追加）
     * @param title  区间标题文案
     * @param items  该区间内的影片数据
     */
    public static void addSection(List<ContentSpec> result, String title, List<PlaybackModels.RankItem> items) {
        // Skipping empty sections keeps a freshly loaded list from showing a header without
        // entries.
        if (items == null || items.isEmpty()) {
            return;
        }
        // The header comes from ContentSpec.ofText and each film from ContentSpec.ofSource, in the
        // order given by items.
        result.add(ContentSpec.ofText(title));
        for (PlaybackModels.RankItem item : items) {
            result.add(ContentSpec.ofSource(item));
        }
    }

    /**
     * 解析时间字符串为时间戳，为空或解析失败时返回默认值。
     */
    public static long parseTimestamp(String updateTime) {
        // A null string gets the fallback value from ConstEncrypt.b; updateTime is normally the
        // decimal watch time set in toHistoryItems.
        if (updateTime == null) return ConstEncrypt.b(-8286718019166629183L, -1485978861842259940L);
        try {
            // Surrounding whitespace is trimmed before parsing; any other non-numeric text,
            // including an empty string, throws and gets the second fallback.
            return Long.parseLong(updateTime.trim());
        } catch (NumberFormatException e) {
            return ConstEncrypt.b(8180963374861544416L, 1591891749645834557L);
        }
    }
}
