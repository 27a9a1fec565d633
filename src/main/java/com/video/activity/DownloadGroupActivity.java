/*
 * Shows the download tasks that share one title as a two-page screen. Page 0 lists tasks in state
 * 3, ordered by a number parsed from their subtitles. Page 1 lists every other task, ordered by
 * state rank, and has pause-or-resume-all and concurrent-task controls. The activity is a
 * DownloadManager.TaskListener: task lists from the manager are filtered by trimmed title into
 * allItems, refreshPages splits allItems into the two page adapters, and a reload or task update
 * that leaves allItems empty finishes the screen. A tab list, an underline and a ViewPager2 are
 * kept in step through selectChannel, onPageScrolled and a shared ScrollStateHelper, while
 * deletion runs deleteTask calls on a worker thread before removing rows on the main thread. Many
 * methods begin with a switch on a JniBridge call where only case 0 continues into the body; every
 * other case calls one of the qx methods and returns early, with 0, false or null where a value is
 * due.
 */
package com.video.activity;

import android.RecyclerViewHelpers;
import android.aj8;
import android.ToastUtils;
import android.AppContext;
import android.bj8;
import android.ScrollStateHelper;
import android.FileUtils;
import android.GradientBackground;
import android.LoadingDialog;
import android.ScreenInsets;
import android.DownloadSideFiles;
import android.ListRowRemoval;
import android.EmptyStateHelper;
import android.CarouselUtils;
import android.ListHelpers;
import android.Logger2;
import android.ThemeColors2;
import android.ChannelTypeItem;
import android.yq7;
import android.zq7;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.fennovo.video.PlayerActivity;
import com.video.R;
import com.video.adapter.ChannelTypAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.fragment.DownloadGroupPageFragment;
import com.video.utils.download.DownloadAdapter;
import com.video.utils.download.DownloadManager;
import com.video.utils.download.DownloadManager2;
import com.video.view.MaterialConfirmDialog;
import com.video.view.RubberBandHorizontalRecyclerView;
import com.video.view.TouchScrollHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 标题组下载任务管理页面
 */
public class DownloadGroupActivity extends BaseActivity implements DownloadManager.TaskListener {

    /**
     * Compiled once and shared. parseLeadingNumber runs find() with it on a subtitle, so the first
     * match in the string, not the whole string, becomes the sort key of the finished page.
     */
    public static final Pattern numberPattern =
            Pattern.compile(StringEncrypt.r(new int[]{46688, 3900, 50244}, 1370801222));
    
    public TextView dialogTitle;
    /**
     * Bottom bar with the select all, unselect all, delete and cancel buttons. It is made visible
     * when a page enters selection mode and hidden through exitEditMode, and setupWindowInsets
     * resizes it for the navigation bar.
     */
    public FrameLayout multiSelectTools;

    /**
     * Container of the tab list. updateTabUnderline passes it to CarouselUtils.animateItem
     * together with tabUnderline and titleRecycler.
     */
    public View tabStrip;
    public RecyclerView titleRecycler;
    public View tabUnderline;
    /**
     * Hosts the two pages. Its current item is the page index used by getCurrentAdapter,
     * getCurrentPageIndex, the tab click handler and syncTabUnderlineToPage.
     */
    public ViewPager2 viewPager;
    /**
     * Holds the two tab items from buildChannelTypes. Tab positions are used directly as page
     * indexes, so tab 0 drives page 0 and tab 1 drives page 1.
     */
    public ChannelTypAdapter channelTypeAdapter;
    /**
     * Obtained in initData. The activity adds itself as a listener in initData, onResume and
     * showDeleteResult, and removes itself in showDeleteConfirm and onDestroy.
     */
    public DownloadManager downloadManager;
    /**
     * Title read from the launch intent. Only tasks whose trimmed title equals this value are kept
     * in allItems, and the value is also the key for the pauseByTitle, retryByTitle,
     * hasActiveTitle and saveTitleTasks calls.
     */
    public String groupTitle;
    /**
     * Storage root from AppContext. openDownloadedItem builds the task path, the cover path and
     * the play URL from it.
     */
    public String downloadDir;
    
    // 分页相关
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The page arrays, DownloadPagerAdapter and the page loops all use this count. TAB_FINISHED
     * and TAB_UNFINISHED are the indexes into those arrays.
     */
    private static final int PAGE_COUNT = 2;
    private static final int TAB_FINISHED = 0;
    private static final int TAB_UNFINISHED = 1;
    /**
     * Set by setupPager and selectChannel. getSelectedChannel and the tab click handler read it on
     * their alternative branches instead of the adapter or the pager.
     */
    public int currentPage = 0;
    /**
     * Tab positions touched by the previous onPageScrolled call. -1 means none, and
     * highlightChannelItem returns at once for a negative index.
     */
    public int lastPage = -1;
    public int nextPage = -1;
    
    // 未完成页面中的控制栏控件，在绑定该页面时获取
    public TextView pauseAllText;
    /**
     * These three fields are found in bindPage only for the unfinished page, so they stay null
     * until that page's view is bound. updatePauseAllButton and the concurrency label code write
     * to them.
     */
    public ImageView pauseIcon;
    public TextView concurrentCountView;
    
    /**
     * Shared by the pager callback, which feeds it scroll states, and by the tab list's scroll
     * listener and overlay runnable, so both sides work from one scroll state.
     */
    public final ScrollStateHelper scrollHelper = new ScrollStateHelper();
    
    // 每个页面独立管理数据和适配器
    public final DownloadAdapter[] pageAdapters = new DownloadAdapter[PAGE_COUNT];
    /**
     * Filled by bindPage for each page index. confirmDelete reads the current page's entry and
     * hands it to ListRowRemoval.
     */
    public final RecyclerView[] pageRecyclers = new RecyclerView[PAGE_COUNT];
    /**
     * Entries stay null until bindPage runs for that page. refreshPageEmptyViews walks this array.
     */
    public final View[] emptyViews = new View[PAGE_COUNT];
    
    // 当前标题组的全部任务
    public final List<DownloadAdapter.DownloadItem> allItems = new ArrayList<>();
    /**
     * Kept so that onDestroy can unregister the same instance from viewPager.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    // 标记是否已完成初始页面自动切换，避免重复执行
    public boolean pageReady = false;
    
    // 启动页面
    public static void launch(Context context, String title) {
        // Same as launchWithFlag with false. With that flag, autoSelectInitialPage takes its plain
        // branch when there are no unfinished tasks.
        launchWithFlag(context, title, false);
    }
    
    /**
     * Puts the title and the flag under two keys. initData and autoSelectInitialPage read these
     * back with identical StringEncrypt.r arguments, so a key changed here must be changed in its
     * reader too.
     */
    public static void launchWithFlag(Context context, String title, boolean fromClick) {
        Intent intent = new Intent(context, DownloadGroupActivity.class);
        intent.putExtra(StringEncrypt.r(new int[]{46683, 3882, 50176, 37661, 21115, 633, 64755, 46114, 32277, 6473, 57277}, 1370801222), title);
        intent.putExtra(StringEncrypt.r(new int[]{46668, 3882, 50186, 37646, 21102, 596, 64728, 46120, 32256, 6470, 57264, 38371, 9144, 24854, 46011, 60546, 9959, 28372}, 1370801222), fromClick);
        context.startActivity(intent);
    }
    
    @Override
    public int getLayoutId() {
        // Only case 0 reaches the layout id. Every other result calls one qx method and returns 0
        // as the layout.
        switch (JniBridge.x2(-1402087062)) {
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
        return R.layout.activity_download_group;
    }
    
    @Override
    public void initView() {
        // All views are looked up before the setup calls. setupChannelBar binds the method
        // reference viewPager::setUserInputEnabled, which captures viewPager at that moment and
        // throws if it is still null.
        dialogTitle = findViewById(R.id.tv_dialog_title);
        multiSelectTools = findViewById(R.id.ll_multi_select_tools);
        tabStrip = findViewById(R.id.fl_tab_strip);
        titleRecycler = findViewById(R.id.recycler_view_title);
        tabUnderline = findViewById(R.id.view_tab_underline);
        viewPager = findViewById(R.id.view_pager);
        GradientBackground.applyGradientBackground(findViewById(R.id.v_dl2_top_wash));
        
        // 返回按钮
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        
        // 编辑按钮
        findViewById(R.id.tv_edit).setOnClickListener(this::onEditClick);
        
        // setupPager runs first so that pageAdapters is filled and pageChangeCallback is
        // registered before the tab list and its click handler start driving the pager.
        setupPager();
        setupChannelBar();
        bindSelectionButtons();
        // The callback registered here serves both the toolbar back button, which onBackClick
        // routes through the dispatcher, and system back.
        registerBackHandler();
        setupWindowInsets();
    }

    /**
     * Sends the toolbar back press through the dispatcher rather than calling finish. This lets
     * the callback from registerBackHandler leave selection mode first.
     */
    private void onBackClick(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void bindSelectionButtons() {
        // An early return here leaves the four selection buttons without listeners.
        switch (JniBridge.x1(-676889252)) {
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
        findViewById(R.id.tv_select_all).setOnClickListener(this::onSelectAllClick);
        findViewById(R.id.tv_unselect_all).setOnClickListener(this::onUnselectAllClick);
        findViewById(R.id.tv_delete_selected).setOnClickListener(this::onDeleteSelectedClick);
        findViewById(R.id.tv_cancel_select).setOnClickListener(this::onCancelSelectClick);
    }

    private void registerBackHandler() {
        // Passing this as the lifecycle owner ties the callback to the activity's lifecycle. The
        // true argument enables the callback from the start, so it takes over back handling.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                switch (JniBridge.x(1771823644)) {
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
                // isAnyAdapterEditing is passed as 1 or 0. A nonzero result from JniBridge.ji
                // leads to exitEditMode and zero leads to finish, so one back press either ends
                // selection or closes the screen.
                if (JniBridge.ji(isAnyAdapterEditing() ? 1 : 0, -804039630, 805210426, 175402965) != 0) {
                    exitEditMode();
                } else {
                    finish();
                }
            }
        });
    }

    private void setupWindowInsets() {
        switch (JniBridge.x(1367453303)) {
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
        // Returning here leaves the bar without an insets listener.
        if (JniBridge.jo(multiSelectTools, -1993278137, -103668651, -2055509041) == null) return;
        // Density is read once here and captured by the listener, so every later inset pass reuses
        // the same scale.
        final float scale = getResources().getDisplayMetrics().density;
        ViewCompat.setOnApplyWindowInsetsListener(multiSelectTools, (v, insets) -> {
            Insets navBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            // The extra height is a value from ScreenInsets.computeBarHeight multiplied by screen density. For example, 8
            // × 2.75 = 22 px; with a 66 px navigation bar, the bar's height becomes 88.
            int extra = Math.round(ScreenInsets.computeBarHeight(this, navBars.bottom) * scale);
            int expected = navBars.bottom + extra;
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            // setLayoutParams, which requests a new layout, is called only inside this branch. The
            // branch is decided by JniBridge.jo on lp and JniBridge.jeq on lp.height and expected.
            if (JniBridge.jo(lp, 1848835095, -1804866735, 264283547) != null
                    && !JniBridge.jeq(lp.height, expected, -377441144, 863305279, 795736170)) {
                lp.height = expected;
                v.setLayoutParams(lp);
            }
            // Bottom padding equals the navigation-bar inset. With the numbers above, the 88 px
            // bar keeps its 66 px bottom padding, so its children get the 22 px above it, less any
            // top padding.
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), navBars.bottom);
            // Returning the insets without consuming them lets them continue through the dispatch
            // to other views.
            return insets;
        });
        // Asks for an insets pass now, so the listener runs even if insets were dispatched before
        // it was set.
        ViewCompat.requestApplyInsets(multiSelectTools);
    }

    private void onEditClick(View v) {
        // Selection is started with -1 rather than a row index, unlike onItemLongClick, which
        // passes the pressed row. The branch depends on JniBridge.ji results for the
        // selection-mode flag and the empty-list flag, each passed as 1 or 0.
        DownloadAdapter pageAdapter = getCurrentAdapter();
        if (JniBridge.jo(pageAdapter, 334174570, 1954079552, -1844819721) != null) {
            if (JniBridge.ji(pageAdapter.getSelectionMode() ? 1 : 0, 998334359, 2038244799, -1218066187) == 0
                    && JniBridge.ji(pageAdapter.getItems().isEmpty() ? 1 : 0, -383180764, -1486916393, -1141905874) == 0) {
                pageAdapter.enterSelectionMode(-1);
                setMultiSelectToolsVisible(true);
            }
        }
    }

    private void onUnselectAllClick(View v) {
        switch (JniBridge.x(1853255380)) {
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
        // Only the visible page's adapter is cleared; selection on the other page is left as it
        // is.
        DownloadAdapter pageAdapter = getCurrentAdapter();
        if (JniBridge.jo(pageAdapter, -954343878, 1844755584, 1601228903) != null) {
            pageAdapter.clearSelection();
        }
    }

    private void onSelectAllClick(View v) {
        DownloadAdapter pageAdapter = getCurrentAdapter();
        if (JniBridge.jo(pageAdapter, -559361594, -2067206911, -1342599654) != null) {
            // selectAll applies to the visible page's adapter only.
            pageAdapter.selectAll();
        }
    }

    private void onDeleteSelectedClick(View v) {
        DownloadAdapter pageAdapter = getCurrentAdapter();
        // Only a positive selected count opens the confirmation. The list handed on comes from
        // getSelectedItems of the visible page.
        if (JniBridge.jo(pageAdapter, -691391987, -273050578, -857074434) != null && pageAdapter.getSelectedCount() > 0) {
            confirmDelete(pageAdapter.getSelectedItems());
        }
    }

    private void onCancelSelectClick(View v) {
        // Ends selection on both pages and may hide the bar, the same call the back handler makes.
        exitEditMode();
    }
    
    @Override
    public void initData() {
        // 获取传入的标题
        groupTitle = getIntent().getStringExtra(StringEncrypt.r(new int[]{46683, 3882, 50176, 37661, 21115, 633, 64755, 46114, 32277, 6473, 57277}, 1370801222));
        // The screen closes here before downloadManager is assigned or any listener is registered.
        if (JniBridge.ji(TextUtils.isEmpty(groupTitle) ? 1 : 0, -938484824, -1661015039, -1586985612) != 0) {
            finish();
            return;
        }
        
        downloadDir = AppContext.getStorageBasePath();
        // The activity registers itself as a listener before the first reload, so task changes
        // that arrive during or after the reload are delivered.
        downloadManager = DownloadManager.getInstance(this);

        // 注册监听器
        downloadManager.addListener(this);

        // allItems is still empty at this point, so the title first shows a count of 0.
        // refreshPages inside reloadItems writes the real count.
        updateTitleText();

        // 加载数据
        reloadItems();

        // pauseIcon and pauseAllText exist only after bindPage has run for the unfinished page,
        // and bindPage calls this method again itself.
        updatePauseAllButton();
        // 初始化并发数显示
        if (JniBridge.jo(concurrentCountView, 402859011, 1376412739, -1081019747) != null
                && JniBridge.jo(downloadManager, -1332512119, -340716992, -1363420652) != null) {
            // The label is a prefix plus the manager's current limit. bindPage and
            // onConcurrentMenuClick write the same prefix, so all three places must agree.
            concurrentCountView.setText(StringEncrypt.r(new int[]{57904, 27310, 35428, 7189, 14203, 64828}, 1370801222) + downloadManager.getMaxTasks());
        }
    }
    
    public final void setupChannelBar() {
        channelTypeAdapter = new ChannelTypAdapter(R.layout.item_channel_type_layout);
        channelTypeAdapter.setTextSizes(ConstEncrypt.c(-1439700232, 507402277), ConstEncrypt.c(-1364187211, 442078568));
        titleRecycler.setAdapter(channelTypeAdapter);
        RecyclerViewHelpers.setupHorizontalList(this, titleRecycler, channelTypeAdapter);
        // Clipping is turned off on the tab list and, in the branch below, on its parent. This
        // lets tab views draw past their own bounds and the list's padding.
        titleRecycler.setClipChildren(false);
        titleRecycler.setClipToPadding(false);
        ViewParent parent = titleRecycler.getParent();
        if (JniBridge.ji(JniBridge.i(parent, ViewGroup.class) ? 1 : 0, 1197556061, 1166934779, -143199877) != 0) {
            ((ViewGroup) parent).setClipChildren(false);
        }

        // Submits the two tabs with the first already selected, then centres tab 0 to match the
        // pager's initial item 0 set in setupPager.
        channelTypeAdapter.submitList(buildChannelTypes());
        channelTypeAdapter.scrollToCenter(titleRecycler, 0);

        // 滚动监听
        titleRecycler.addOnScrollListener(scrollHelper.createScrollListener(this::syncTabUnderlineToPage));

        // 橡皮筋效果
        if (JniBridge.ji(JniBridge.i(titleRecycler, RubberBandHorizontalRecyclerView.class) ? 1 : 0, 1228116275,
                117314103, -1168887335) != 0) {
            RubberBandHorizontalRecyclerView rubberBandView = (RubberBandHorizontalRecyclerView) titleRecycler;
            // TouchScrollHelper receives viewPager::setUserInputEnabled, a handle that turns pager
            // swiping on or off. The rubber-band list decides when to use it.
            TouchScrollHelper.bindRubberBand(rubberBandView, viewPager::setUserInputEnabled);
            // scrollHelper builds the overlay runnable from syncTabUnderlineToPage and
            // updateTabUnderline. This lets the rubber-band list refresh the underline through the
            // same two methods the pager uses.
            rubberBandView.setOverlaySyncRunnable(
                scrollHelper.bindRunnable(this::syncTabUnderlineToPage, this::updateTabUnderline));
        }

        // Tab 点击切换页面
        channelTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (JniBridge.x2(636767843)) {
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
            // The current page comes from the pager, or from currentPage on the other branch.
            int currentIndex;
            if (JniBridge.jo(viewPager, 1531319020, 1195664066, -375667981) != null) {
                currentIndex = viewPager.getCurrentItem();
            } else {
                currentIndex = currentPage;
            }
            // Two JniBridge.jeq tests, of position against the selected tab and of position
            // against the current page, decide whether anything happens. With PAGE_COUNT 2, the
            // distance |position - currentIndex| is 0 or 1; for example, tapping tab 1 while on
            // page 0 gives 1.
            if (!JniBridge.jeq(position, getSelectedChannel(), -1375704131, -1221862474, -323878186) || !JniBridge.jeq(position, currentIndex, 1612321057, 388668888, -2102837724)) {
                // 跨度超过一页时直接跳转，不做平滑滚动
                boolean jumpDirectly = !JniBridge.jle(Math.abs(position - currentIndex), 1, 897586393, 1300450581, -1919227119);
                selectChannel(position);
                if (JniBridge.jo(viewPager, 1173021865, -565224805, 1849429231) != null) {
                    // The smooth-scroll flag is the JniBridge.ji result on jumpDirectly compared
                    // with 0. selectChannel runs before this call, so the tab list starts centring
                    // before the page moves.
                    viewPager.setCurrentItem(position, JniBridge.ji(jumpDirectly ? 1 : 0, -397487150, 27391150, 477533601) == 0);
                }
            }
        });
        // Posted rather than called, so the underline is first placed on a later main-loop turn,
        // after the submitted tabs have had a chance to lay out.
        titleRecycler.post(this::syncTabUnderlineToPage);
    }

    /**
     * Places the underline at the pager's current item with offset 0, its resting position. It is
     * used at startup, after selectChannel, and by the tab list's scroll listener and overlay
     * runnable.
     */
    public final void syncTabUnderlineToPage() {
        switch (JniBridge.x2(-1788036734)) {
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
        if (JniBridge.jo(viewPager, -1399104788, -1329796562, -373423585) == null) return;
        updateTabUnderline(viewPager.getCurrentItem(), 0f);
    }
    
    public final List<ChannelTypeItem> buildChannelTypes() {
        // On the early-return branches null is returned, and setupChannelBar submits that null to
        // the adapter.
        switch (JniBridge.x1(1990829888)) {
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
        // Order matters: index 0 must be the finished page's tab and index 1 the unfinished page's
        // tab, because tab positions are used as page indexes.
        List<ChannelTypeItem> list = new ArrayList<>();
        ChannelTypeItem item1 = new ChannelTypeItem();
        item1.setTitle(StringEncrypt.r(new int[]{60366, 21716, 42623}, 1370801222));
        // Only the first tab starts selected, matching setCurrentItem(0) in setupPager.
        item1.setSelected(true);
        list.add(item1);
        
        ChannelTypeItem item2 = new ChannelTypeItem();
        item2.setTitle(StringEncrypt.r(new int[]{51503, 21504, 35394}, 1370801222));
        list.add(item2);
        
        return list;
    }
    
    /**
     * Negative positions are rejected, and the JniBridge.jlt test compares position with the tab
     * count. The method then scrolls and centres the tab, records currentPage and posts an
     * underline sync. It is called from tab clicks, onPageSelected and autoSelectInitialPage.
     */
    public final void selectChannel(int position) {
        if (JniBridge.jo(channelTypeAdapter, 1550519213, -87105431, 1396463897) == null
                || JniBridge.jo(titleRecycler, -714490798, -1792311724, -1243909925) == null) return;
        if (position < 0 || !JniBridge.jlt(position, channelTypeAdapter.getItemCount(), 52194561, -2063074728, 1937909124)) return;
        
        channelTypeAdapter.scrollToCenter(titleRecycler, position);
        
        // currentPage is updated between the two scroll calls, and getSelectedChannel and the tab
        // handler may read it on their fallback branches.
        currentPage = position;
        ListHelpers.centerItem(titleRecycler, position);
        
        if (JniBridge.jo(titleRecycler, -1001484376, -271407575, -570057892) != null) {
            // Posted, so the underline sync runs only after this method and its scroll calls have
            // returned.
            titleRecycler.post(this::syncTabUnderlineToPage);
        }
    }

    /**
     * Prefers the adapter's selected position; currentPage is the answer on the other branch.
     */
    public final int getSelectedChannel() {
        if (JniBridge.jo(channelTypeAdapter, 1602993981, 42925660, -1466108996) == null) {
            return currentPage;
        }
        return channelTypeAdapter.getSelectedPosition();
    }
    
    public final void setupPager() {
        // 初始化适配器
        for (int i = 0; !JniBridge.jge(i, PAGE_COUNT, -1813677960, 791546954, 1230161647); i++) {
            DownloadAdapter pageAdapter = createPageAdapter();
            pageAdapters[i] = pageAdapter;
        }
        
        DownloadPagerAdapter pagerAdapter = new DownloadPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        
        // With only two pages, keeping one page off screen keeps the neighbour, so both page
        // fragments can stay alive together.
        viewPager.setOffscreenPageLimit(1);
        
        // Starts on page 0 without animation and records it, matching the preselected first tab.
        viewPager.setCurrentItem(0, false);
        currentPage = 0;
        
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Scroll states go to scrollHelper, which the tab list's scroll listener shares.
                scrollHelper.setState(state);
            }
            
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (JniBridge.jo(channelTypeAdapter, 1322647636, 36646051, -1184850390) == null
                        || JniBridge.jo(titleRecycler, 1456206676, 1000543770, -1729013869) == null) return;

                int count = channelTypeAdapter.getItemCount();
                if (position < 0 || !JniBridge.jlt(position, count, 1355533079, -264948122, 1432833964)) return;

                int next = -1;
                if (positionOffset > 0f && !JniBridge.jge(position + 1, count, 966912069, 1328602434, -2096592934)) {
                    next = position + 1;
                }
                // 复位上一帧高亮、但已不是当前页或下一页的 tab
                highlightChannelItem(lastPage, position, next);
                highlightChannelItem(nextPage, position, next);
                lastPage = position;
                nextPage = next;
                // The underline, the tab scaling and the overlay helper all receive the same
                // position and offset for this frame, so they move together.
                updateTabUnderline(position, positionOffset);
                channelTypeAdapter.onPageScrolled(titleRecycler, position, positionOffset, count);

                // 同步 overlay 状态
                scrollHelper.smoothScrollToPosition(titleRecycler, position, positionOffset, count);
            }
            
            @Override
            public void onPageSelected(int position) {
                switch (JniBridge.x(2107329787)) {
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
                selectChannel(position);
                exitEditMode();
                refreshPageEmptyViews();
                updatePauseAllButton();
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Resets the scale of one tab left over from a previous frame. Negative indexes return at
     * once; the tests against currentPos, nextPos and the tab count, made through JniBridge,
     * decide whether the remaining indexes are touched.
     */
    public final void highlightChannelItem(int index, int currentPos, int nextPos) {
        if (JniBridge.jo(channelTypeAdapter, 1994322008, -1224251961, 876619586) == null
                || JniBridge.jo(titleRecycler, -1830439067, 832986339, 1457150299) == null) return;
        if (index < 0) return;
        if (JniBridge.jeq(index, currentPos, 160800186, -257425858, 212586841)
                || JniBridge.jeq(index, nextPos, 595568885, 1437090249, -2092016671)) return;
        if (!JniBridge.jlt(index, channelTypeAdapter.getItemCount(), -141804543, -1747768935, -1782143163)) return;

        int selectedPos = channelTypeAdapter.getSelectedPosition();
        // The scale is 1.0 or 0.0 depending on JniBridge.jeq over index and the adapter's selected
        // position. For example, index 1 gets 1.0 when the result is true and 0.0 otherwise.
        float scale = JniBridge.jeq(index, selectedPos, -1444717035, -853070090, -1856126402) ? 1.0f : 0.0f;
        channelTypeAdapter.updateItemScale(titleRecycler, index, scale);
    }

    public final DownloadAdapter createPageAdapter() {
        // Both pages get identically configured adapters. Each listener lambda captures its own
        // adapter, so onItemClick and onItemLongClick know which page was tapped.
        DownloadAdapter adapter = new DownloadAdapter(R.layout.item_download_layout);
        adapter.setEditable(true);
        adapter.setOnItemClickListener((a, view, position) -> onItemClick(adapter, a, view, position));
        adapter.setOnItemLongClickListener((a, view, position) -> onItemLongClick(adapter, a, view, position));
        return adapter;
    }
    
    public final void onItemClick(DownloadAdapter adapter, BaseQuickAdapter<?, ?> a, View view, int position) {
        // The selection-mode flag, passed as 1 or 0, picks between toggling the row and handing
        // the row's item to handleItemClick.
        if (JniBridge.ji(adapter.getSelectionMode() ? 1 : 0, -252977042, -209120300, -151305881) != 0) {
            adapter.toggleSelection(position);
        } else {
            DownloadAdapter.DownloadItem item = adapter.getItem(position);
            if (JniBridge.jo(item, 1184587320, -813792253, 2088528102) != null) {
                handleItemClick(item);
            }
        }
    }
    
    public final boolean onItemLongClick(DownloadAdapter adapter, BaseQuickAdapter<?, ?> a, View view, int position) {
        // A long press starts selection at the pressed row and shows the bar. Returning true
        // reports the long click as handled, including when selection mode was already on.
        if (JniBridge.ji(adapter.getSelectionMode() ? 1 : 0, -763410326, 1776283730, 1312361189) == 0) {
            adapter.enterSelectionMode(position);
            setMultiSelectToolsVisible(true);
        }
        return true;
    }

    public final void handleItemClick(DownloadAdapter.DownloadItem item) {
        if (JniBridge.jo(item, -273306491, -1768949135, -1935416279) == null) return;

        // State 3 is the same value splitByState uses for the finished page, so items on that page
        // open in the player.
        int state = item.getState();

        // 已完成的点击：直接播放
        if (JniBridge.jeq(state, 3, 655244276, 806195552, -493217719)) {
            openDownloadedItem(item);
            return;
        }

        // For this state the item's state is set to 1 before the change is dispatched, so the
        // manager receives the updated state.
        if (JniBridge.jeq(state, ConstEncrypt.a(1709295121, -1871153980), 335716407, 895146537, -725497661)) {
            item.setState(1);
            if (JniBridge.jo(downloadManager, 612100887, 2106288016, -1402388902) != null) {
                downloadManager.dispatchStateChange(item);
            }
            // The toast follows the dispatch. The return keeps the general dispatch below from
            // sending this item a second time, since the check below still reads the original
            // state.
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{56671, 22640, 21922, 63192, 7168, 36187, 30017, 11482}, 1370801222));
            return;
        }

        // 其余状态（一种状态除外）交给下载管理器切换
        if (!JniBridge.jeq(state, ConstEncrypt.a(-1780187529, 1618857132), -1151150699, -874206919, -2061513103)
                && JniBridge.jo(downloadManager, 1581251742, -911437767, 1644879482) != null) {
            downloadManager.dispatchStateChange(item);
        }
    }
    
    /**
     * Opens a finished task in PlayerActivity, resolving and caching its file path on the item if
     * needed. If no file is found, it marks the task in memory and in the matching store and shows
     * a toast.
     */
    public final void openDownloadedItem(DownloadAdapter.DownloadItem item) {
        String filePath = item.getFilePath();
        // A missing path is rebuilt from downloadDir, the task title and a key derived from the
        // URL. Cached items look for two file names in order; other items look for one.
        if (JniBridge.ji(TextUtils.isEmpty(filePath) ? 1 : 0, -1138931782, -474126034, -1439065015) != 0) {
            String fileName = FileUtils.getUrlKey(item.getUrl());
            File file = new File(FileUtils.buildTaskPath(downloadDir, item.getTitle(), fileName));

            if (JniBridge.ji(item.isCached() ? 1 : 0, 100680932, -196243632, 131365225) != 0) {
                filePath = findDownloadedFile(file,
                        StringEncrypt.r(new int[]{46672, 3895, 50188, 37641, 21095, 630, 64747, 46122, 32280, 6473, 57265, 38393, 9122, 24927, 45961, 60613, 9971, 28302}, 1370801222),
                        StringEncrypt.r(new int[]{46666, 3889, 50187, 37645, 21092, 520, 64746, 46139, 32341}, 1370801222));
            } else {
                filePath = findDownloadedFile(file, StringEncrypt.r(new int[]{46666, 3889, 50187, 37645, 21092, 520, 64746, 46139, 32341}, 1370801222));
            }

            // The search result is stored even when it is null. TextUtils.isEmpty treats null as
            // empty, so the next click searches again.
            item.setFilePath(filePath);
        }

        // Playable only when a path was found and the file exists at that path; otherwise the else
        // branch marks the task.
        if (JniBridge.jo(filePath, 501327375, 1402958929, -1142464381) != null
                && JniBridge.ji(new File(filePath).exists() ? 1 : 0, -987903125, -1887560169, -1074108511) != 0) {
            Intent intent = new Intent(this, PlayerActivity.class);
            intent.putExtra(StringEncrypt.r(new int[]{46664, 3873, 50207, 37645}, 1370801222), StringEncrypt.r(new int[]{46680, 3895, 50200, 37638, 21095, 585, 64742, 46127, 32260, 6487, 57223, 38380, 9151, 24861, 45953}, 1370801222));
            intent.putExtra(StringEncrypt.r(new int[]{46666, 3889, 50187, 37645, 21092, 633, 64754, 46137, 32269}, 1370801222), filePath);
            intent.putExtra(StringEncrypt.r(new int[]{46664, 3889, 50203, 37636, 21102}, 1370801222), item.getTitle());

            // The play URL extra and the cover path extra are each added only when their value is
            // present.
            String url = DownloadSideFiles.playUrl(downloadDir, item.getTitle(), item.getUrl(), filePath);
            if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -1835096244, 165568449, 1859734096) == 0) {
                intent.putExtra(StringEncrypt.r(new int[]{46680, 3897, 50203, 37641, 21060, 596, 64750, 46124, 32264, 6475, 57273, 38374}, 1370801222), url);
            }

            String coverPath = FileUtils.getIndexPath(downloadDir, item.getTitle());
            if (JniBridge.ji(new File(coverPath).exists() ? 1 : 0, -2034463568, 1248642075, 961149558) != 0) {
                intent.putExtra(StringEncrypt.r(new int[]{46672, 3895, 50188, 37641, 21095, 633, 64759, 46119, 32256, 6492, 57268, 38371, 9125, 24837, 46011, 60550, 9959, 28354, 59645}, 1370801222), coverPath);
            }
            startActivity(intent);
        } else {
            // 文件不存在：更新任务的记录状态
            item.setState(ConstEncrypt.a(-274744902, 436603759));
            if (JniBridge.ji(item.isCached() ? 1 : 0, 2118155235, 394928536, -1672222554) != 0) {
                DownloadManager2.getInstance(this, downloadDir).getStore()
                    .updateStatus(item.getUrl(), ConstEncrypt.a(-943844987, 841458512));
            } else {
                android.DownloadManager.getInstance(downloadDir)
                    .updateStatus(item.getUrl(), ConstEncrypt.a(-506444906, 340390211));
            }
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{16378, 38857, 41448, 56734, 7174, 22910, 43951, 19271, 62870, 35048, 47720, 56193, 44203}, 1370801222));
        }
    }
    
    /**
     * Tries the names in order inside baseDir and returns the absolute path of the first usable
     * file, or null. A name ending in the suffix tested below only has to exist. Any other name
     * must exist and be longer, in bytes, than the threshold from ConstEncrypt.b. For a cached
     * item, the first name wins when both qualify.
     */
    public final String findDownloadedFile(File baseDir, String... names) {
        for (int i = 0; !JniBridge.jge(i, names.length, 1202395285, 931259534, -2051846458); i++) {
            String name = names[i];
            File file = new File(baseDir, name);
            if (JniBridge.ji(name.endsWith(StringEncrypt.r(new int[]{46610, 3893, 50268, 37661, 21043}, 1370801222)) ? 1 : 0,
                    -1549592133, 2035876969, 795062031) != 0) {
                if (JniBridge.ji(file.exists() ? 1 : 0, -840560452, 645913091, 503347298) != 0) {
                    return file.getAbsolutePath();
                }
            } else if (JniBridge.ji(file.exists() ? 1 : 0, -1942361479, -1597045583, -647013355) != 0
                    && file.length() > ConstEncrypt.b(573594579688126220L, 6947584177365565905L)) {
                return file.getAbsolutePath();
            }
        }
        return null;
    }
    
    /**
     * Rebuilds both pages from allItems into fresh lists, so allItems keeps its own order.
     * Afterwards it updates the title count, then the one-time initial page choice, then the empty
     * views; autoSelectInitialPage reads the adapter contents submitted just before it.
     */
    public final void refreshPages() {
        List<DownloadAdapter.DownloadItem> finished = new ArrayList<>();
        List<DownloadAdapter.DownloadItem> unfinished = new ArrayList<>();
        splitByState(allItems, finished, unfinished);
        // List.sort is stable, so items with equal keys keep their allItems order. For example,
        // two subtitles that both fall back to the same default stay in arrival order.
        sortByNumber(finished);
        sortByState(unfinished);

        if (JniBridge.jo(pageAdapters[TAB_FINISHED], 830554209, 1201303789, -2088598959) != null) {
            pageAdapters[TAB_FINISHED].submitItems(finished);
        }
        if (JniBridge.jo(pageAdapters[TAB_UNFINISHED], -1648269422, -764271029, -1171590396) != null) {
            pageAdapters[TAB_UNFINISHED].submitItems(unfinished);
        }

        updateTitleText();
        autoSelectInitialPage();
        refreshPageEmptyViews();
    }

    /**
     * Clears both outputs first, so reusing the lists never duplicates items. Items on the
     * continue branch land in neither list. The remaining items are split by the JniBridge.jeq
     * test of their state against 3, with a true result going to finished.
     */
    public static void splitByState(List<DownloadAdapter.DownloadItem> items,
                                    List<DownloadAdapter.DownloadItem> finished,
                                    List<DownloadAdapter.DownloadItem> unfinished) {
        finished.clear();
        unfinished.clear();
        Iterator<DownloadAdapter.DownloadItem> iterator = items.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 776775533, 1367380343, -1974106937) != 0) {
            DownloadAdapter.DownloadItem item = iterator.next();
            if (JniBridge.jo(item, 1525250966, -757103935, 2108640138) == null) continue;
            if (JniBridge.jeq(item.getState(), 3, -2040891366, 1268944210, 945899413)) {
                finished.add(item);
            } else {
                unfinished.add(item);
            }
        }
    }

    public final void sortByNumber(List<DownloadAdapter.DownloadItem> list) {
        list.sort(this::compareByNumber);
    }

    /**
     * Integer.compare avoids the overflow that subtracting two ints could cause. For example, keys
     * 2 and 10 give -1, so 2 sorts first, whereas string order would put "10" before "2".
     */
    public final int compareByNumber(DownloadAdapter.DownloadItem a, DownloadAdapter.DownloadItem b) {
        int first = parseLeadingNumber(a.getSubtitle());
        int second = parseLeadingNumber(b.getSubtitle());
        return Integer.compare(first, second);
    }

    /**
     * Ranks states for the unfinished page: 1 and 2 map to 0, 5 to 1, 4 and 8 to 2, 3 to 3, and
     * anything else to 4. For example, states [4, 7, 1, 5] sort to [1, 5, 4, 7]. On the
     * early-return branches every state ranks 0, so the stable sort keeps the input order.
     */
    public final int mapStateToOrder(int state) {
        switch (JniBridge.x(1796011604)) {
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
        switch (state) {
            case 1:
            case 2:
                return 0;
            case 5:
                return 1;
            case 4:
            case 8:
                return 2;
            case 3:
                return 3;
            default:
                return 4;
        }
    }

    public final void sortByState(List<DownloadAdapter.DownloadItem> list) {
        list.sort(this::compareByState);
    }

    public final int compareByState(DownloadAdapter.DownloadItem a, DownloadAdapter.DownloadItem b) {
        int orderA = mapStateToOrder(a.getState());
        int orderB = mapStateToOrder(b.getState());
        return Integer.compare(orderA, orderB);
    }

    /**
     * Null or empty input returns one ConstEncrypt default. Otherwise find() takes the first match
     * of numberPattern and Integer.parseInt converts it. A match that does not fit an int throws
     * NumberFormatException, which is swallowed, and the method falls through to a second
     * ConstEncrypt default, the same one returned when nothing matches.
     */
    public final int parseLeadingNumber(String value) {
        if (JniBridge.jo(value, 1407680236, -2062571156, 594634077) == null
                || JniBridge.ji(value.isEmpty() ? 1 : 0, -448221159, 1654518587, 1917645311) != 0) {
            return ConstEncrypt.a(-1504199238, 741470360);
        }
        Matcher matcher = numberPattern.matcher(value);
        if (JniBridge.ji(matcher.find() ? 1 : 0, -1951700794, -1686157983, -447897734) != 0) {
            try {
                return Integer.parseInt(matcher.group());
            } catch (NumberFormatException ignored) {
                // 解析失败时返回默认值
            }
        }
        return ConstEncrypt.a(-7767061, 1978611401);
    }
    
    /**
     * Calls exitSelectionMode on every page adapter that reports selection mode. The bar is then
     * hidden when an adapter changed or isMultiSelectToolsVisible reports it showing, both tested
     * through JniBridge.ji.
     */
    private void exitEditMode() {
        switch (JniBridge.x(-1837500999)) {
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
        boolean hasChanged = false;
        for (int i = 0; !JniBridge.jge(i, pageAdapters.length, 2020667660, 338325879, -1715260762); i++) {
            DownloadAdapter pageAdapter = pageAdapters[i];
            if (JniBridge.jo(pageAdapter, 1014838994, -1660941541, 1424264980) != null
                    && JniBridge.ji(pageAdapter.getSelectionMode() ? 1 : 0, 610830048, -1075370900, 1846939729) != 0) {
                pageAdapter.exitSelectionMode();
                hasChanged = true;
            }
        }
        if (JniBridge.ji(hasChanged ? 1 : 0, 1097051148, -156856390, 1113362795) != 0
                || JniBridge.ji(isMultiSelectToolsVisible() ? 1 : 0, -210549675, -1289331715, -1244877451) != 0) {
            setMultiSelectToolsVisible(false);
        }
    }

    /**
     * Scans both page adapters and answers true at the first one in selection mode. The
     * early-return branches answer false.
     */
    public final boolean isAnyAdapterEditing() {
        switch (JniBridge.x(1897571604)) {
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
        for (int i = 0; !JniBridge.jge(i, pageAdapters.length, -881537388, -727438303, -364294040); i++) {
            DownloadAdapter adapter = pageAdapters[i];
            if (JniBridge.jo(adapter, 1281124454, -120740071, 1091075490) != null
                    && JniBridge.ji(adapter.getSelectionMode() ? 1 : 0, -1792493255, -736125332, -1263626872) != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Uses the pager's current item, or 0 on the other branch, and returns null for an index
     * outside pageAdapters.
     */
    public final DownloadAdapter getCurrentAdapter() {
        int pos = JniBridge.jo(viewPager, 1444510549, -170107927, 1448907361) != null ? viewPager.getCurrentItem() : 0;
        if (pos >= 0 && JniBridge.jlt(pos, pageAdapters.length, 953614923, -1275582356, 2125895930)) {
            return pageAdapters[pos];
        }
        return null;
    }
    
    /**
     * The early-return branches give 0, the finished page. confirmDelete indexes pageRecyclers
     * with this value directly.
     */
    public final int getCurrentPageIndex() {
        switch (JniBridge.x(-318325541)) {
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
        return JniBridge.jo(viewPager, 1258231954, 1635109036, -569154845) != null ? viewPager.getCurrentItem() : 0;
    }
    
    private void setMultiSelectToolsVisible(boolean visible) {
        if (JniBridge.jo(multiSelectTools, -756569028, -52751096, -609940503) != null) {
            // The hidden value is a visibility constant from ConstEncrypt.a rather than a named
            // View constant.
            multiSelectTools.setVisibility(JniBridge.ji(visible ? 1 : 0, -1144888210, 1411260062, 440780845) != 0
                    ? View.VISIBLE : ConstEncrypt.a(369646301, -476977144));
        }
    }

    public final boolean isMultiSelectToolsVisible() {
        switch (JniBridge.x2(1835139651)) {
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
        // The visibility int is passed to JniBridge.ji, and the result is compared with 0, the
        // value of View.VISIBLE.
        return JniBridge.jo(multiSelectTools, 1987037701, 1424863428, -686045156) != null
                && JniBridge.ji(multiSelectTools.getVisibility(), -455594663, 1065410369, 784416965) == 0;
    }

    /**
     * bindPage calls this only for the unfinished page.
     */
    public final void bindPageControls(View container) {
        container.findViewById(R.id.ll_pause_all_container).setOnClickListener(this::onPauseAllClick);
        container.findViewById(R.id.ll_concurrent_container).setOnClickListener(v -> showConcurrentMenu(v));
    }

    /**
     * Each menu item's id and order are its number i, starting at 1, and its title is i plus a
     * suffix. onConcurrentMenuClick reads the id back as the new task limit. The upper end of the
     * loop comes from the JniBridge.jgt test against 5.
     */
    public final void showConcurrentMenu(View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        for (int i = 1; !JniBridge.jgt(i, 5, 444411092, -508162379, 240292028); i++) {
            popup.getMenu().add(0, i, i, i + StringEncrypt.r(new int[]{46620, 24405}, 1370801222));
        }
        popup.setOnMenuItemClickListener(this::onConcurrentMenuClick);
        popup.show();
    }

    /**
     * The early-return branches report the click as unhandled. Otherwise the item id becomes the
     * manager's task limit, and the label shows that id directly rather than a value read back
     * from the manager; for example, item 3 sets the limit to 3 and the label to prefix + 3.
     */
    public final boolean onConcurrentMenuClick(MenuItem item) {
        switch (JniBridge.x1(-1951929595)) {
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
        int maxTasks = item.getItemId();
        if (JniBridge.jo(downloadManager, 427987015, 1120242184, -1361139566) != null) {
            downloadManager.setMaxTasks(maxTasks);
        }
        if (JniBridge.jo(concurrentCountView, 1876908343, -734438593, 1316991189) != null) {
            concurrentCountView.setText(StringEncrypt.r(new int[]{57904, 27310, 35428, 7189, 14203, 64828}, 1370801222) + maxTasks);
        }
        return true;
    }

    /**
     * Wires one page's views to its adapter and records them in pageRecyclers and emptyViews. For
     * the unfinished page, it also captures the pause and concurrency controls, fills the count
     * label and draws the pause button, since those fields are null until now. It ends by
     * refreshing the empty views, which accounts for data that arrived before this page existed.
     */
    public void bindPage(int pageIndex, View page) {
        if (pageIndex < 0 || !JniBridge.jlt(pageIndex, pageAdapters.length, -640736351, -954828371, -348067631)) return;
        RecyclerView recyclerView = page.findViewById(R.id.rv_page);
        View emptyView = page.findViewById(R.id.tv_no_content);
        if (JniBridge.jo(recyclerView, -1919768385, -1093787683, -960166465) == null
                || JniBridge.jo(emptyView, -741329251, -1635444435, -1194549907) == null) return;

        // pageIndex itself is passed to JniBridge.ji. A zero result binds the first drawable and
        // string pair; any other result binds the second.
        if (JniBridge.ji(pageIndex, 1413028681, 1445503314, -142079802) == 0) {
            EmptyStateHelper.bind(emptyView, R.drawable.deer_face_drool, StringEncrypt.r(new int[]{14820, 25593, 41830, 60539, 2387, 22954, 40599, 49871, 11270, 36835}, 1370801222), StringEncrypt.r(new int[]{63543, 32805, 40931, 61816, 1541, 20937, 45666, 52720, 222, 37095, 43219}, 1370801222), null, null);
        } else {
            EmptyStateHelper.bind(emptyView, R.drawable.deer_face_yawn, StringEncrypt.r(new int[]{55965, 26705, 44812, 50240, 11544, 22910, 35331, 58924, 59559}, 1370801222), StringEncrypt.r(new int[]{54156, 31196, 35428, 7189, 7408, 20615, 45981, 58801, 3537, 19981, 20481, 1094}, 1370801222), null, null);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(ConstEncrypt.a(376661348, -471148621));
        // pageAdapters[pageIndex] was created in setupPager, so the adapter outlives the page
        // view, and a recreated page gets the same adapter attached again.
        recyclerView.setAdapter(pageAdapters[pageIndex]);

        // A rebind overwrites the earlier entries for this index.
        pageRecyclers[pageIndex] = recyclerView;
        emptyViews[pageIndex] = emptyView;

        applyInsetsToViews(recyclerView);

        // Only this page's layout is searched for the pause icon, pause label and count label, so
        // these fields stay bound to the unfinished page.
        if (JniBridge.jeq(pageIndex, TAB_UNFINISHED, -1453955062, 516121806, 1108131353)) {
            pauseIcon = page.findViewById(R.id.iv_pause_all_icon);
            pauseAllText = page.findViewById(R.id.tv_pause_all);
            concurrentCountView = page.findViewById(R.id.tv_concurrent_count);
            bindPageControls(page);
            if (JniBridge.jo(concurrentCountView, 1926855547, -2079602473, 55247217) != null
                    && JniBridge.jo(downloadManager, -1824344166, 804526555, 1227824284) != null) {
                concurrentCountView.setText(StringEncrypt.r(new int[]{57904, 27310, 35428, 7189, 14203, 64828}, 1370801222) + downloadManager.getMaxTasks());
            }
            updatePauseAllButton();
        }

        refreshPageEmptyViews();
    }

    /**
     * Picks the page to show once data first arrives, then sets pageReady, which the first check
     * reads on later calls. If the unfinished page has items, the method jumps there without
     * animation. Otherwise, a launch without fromClick simply sets pageReady, while a launch with
     * fromClick sets it only after the loop below runs off the end of allItems.
     */
    public final void autoSelectInitialPage() {
        if (JniBridge.ji(pageReady ? 1 : 0, -1004314199, -150029033, -961253789) != 0
                || JniBridge.jo(viewPager, 732205588, -739536282, 232174255) == null) return;
        DownloadAdapter finished = pageAdapters[TAB_FINISHED];
        DownloadAdapter unfinished = pageAdapters[TAB_UNFINISHED];
        if (JniBridge.jo(finished, -1864358793, 1281307386, 690398288) == null
                || JniBridge.jo(unfinished, -889968837, -1220706052, -2008017638) == null
                || JniBridge.ji(allItems.isEmpty() ? 1 : 0, 502401989, -996722093, 754746187) != 0) return;

        // 有未完成任务时切换到未完成页
        if (JniBridge.ji(unfinished.getItems().isEmpty() ? 1 : 0, 625549767, -1846153861, 1092976225) == 0) {
            // pageReady is set before the page switch, and the switch is not animated, so the user
            // lands on the unfinished page directly.
            pageReady = true;
            viewPager.setCurrentItem(TAB_UNFINISHED, false);
            selectChannel(TAB_UNFINISHED);
            return;
        }

        // The flag written by launchWithFlag; launch passes false.
        boolean fromClick = getIntent().getBooleanExtra(StringEncrypt.r(new int[]{46668, 3882, 50186, 37646, 21102, 596, 64728, 46120, 32256, 6470, 57264, 38371, 9144, 24854, 46011, 60546, 9959, 28372}, 1370801222), false);
        if (JniBridge.ji(fromClick ? 1 : 0, 1203712231, -270751945, 1576674573) != 0) {
            // 只有全部任务均为已完成状态时才标记为就绪
            Iterator<DownloadAdapter.DownloadItem> iterator = allItems.iterator();
            // When the iterator is exhausted, pageReady is set. An item whose state fails the
            // JniBridge.jeq test against 3 ends the loop, and the return below leaves pageReady
            // false, so the next refreshPages decides again.
            do {
                if (JniBridge.ji(iterator.hasNext() ? 1 : 0, 2119929767, 599092253, -1468575385) == 0) {
                    pageReady = true;
                    return;
                }
            } while (JniBridge.jeq(iterator.next().getState(), 3, -1385571214, 1032355506, 1702367261));
            return;
        }

        pageReady = true;
    }

    /**
     * For each page with a recorded empty view, hasData is true when the adapter has a non-empty
     * item list. The value hasData ? 0 : 1 goes to JniBridge.ji, and a nonzero result selects
     * View.VISIBLE; the other result selects a ConstEncrypt.a constant. Unbound pages are skipped
     * until bindPage calls this again.
     */
    public final void refreshPageEmptyViews() {
        for (int i = 0; !JniBridge.jge(i, PAGE_COUNT, -1461754550, -1113823072, -522535113); i++) {
            View emptyView = emptyViews[i];
            if (JniBridge.jo(emptyView, -32557961, -341029607, -533017677) == null) continue;
            DownloadAdapter adapter = pageAdapters[i];
            boolean hasData = JniBridge.jo(adapter, 1423979598, 1663896345, -1034646134) != null
                    && JniBridge.ji(adapter.getItems().isEmpty() ? 1 : 0, -1956383714, -1097955845, -1066089672) == 0;
            emptyView.setVisibility(JniBridge.ji(hasData ? 0 : 1, 310113200, -1273881254, 1408261175) != 0
                    ? View.VISIBLE : ConstEncrypt.a(294587207, -468272750));
        }
    }

    /**
     * A count of zero or less returns, so an empty tab list never reaches
     * CarouselUtils.animateItem. The primary colour is resolved on every call and passed with the
     * position, offset and tab count.
     */
    public final void updateTabUnderline(int position, float positionOffset) {
        switch (JniBridge.x(977725529)) {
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
        if (JniBridge.jo(tabUnderline, -977883579, -1996465952, -1188084616) == null
                || JniBridge.jo(tabStrip, 369930378, -538126584, 1014617439) == null
                || JniBridge.jo(titleRecycler, 126184309, 327695610, -510335662) == null
                || JniBridge.jo(channelTypeAdapter, -1353190116, -1058659794, -1708628497) == null) return;
        int count = channelTypeAdapter.getItemCount();
        if (count <= 0) return;
        int color = ThemeColors2.resolveThemeColorOrZero(this, R.attr.colorPrimary);
        CarouselUtils.animateItem(tabUnderline, tabStrip, titleRecycler, position, positionOffset, count, color);
    }

    /**
     * 确认删除
     */
    public final void confirmDelete(List<DownloadAdapter.DownloadItem> selectedItems) {
        if (JniBridge.jo(selectedItems, 1263328159, -1008318278, 2100503032) == null
                || JniBridge.ji(selectedItems.isEmpty() ? 1 : 0, 1604797780, 703321780, -2083184323) != 0) return;
        // The adapter, page index and recycler are read now and captured by the dialog callback.
        // The delete therefore acts on the page that was visible when the dialog opened, even if
        // the pager moves in between.
        DownloadAdapter adapter = getCurrentAdapter();
        int pageIndex = getCurrentPageIndex();
        RecyclerView recyclerView = pageRecyclers[pageIndex];
        if (JniBridge.jo(adapter, 719244591, -221207877, 764927305) == null
                || JniBridge.jo(recyclerView, 1205351194, 146330275, -1158065308) == null) return;

        // The message includes selectedItems.size(). Nothing is deleted until the dialog invokes
        // the callback that calls showDeleteConfirm.
        MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{52818, 34044, 38479, 1292}, 1370801222))
                .setMessage(StringEncrypt.r(new int[]{52818, 21698, 19950, 49480, 50287, 37423, 45738, 49871, 32321}, 1370801222) + selectedItems.size() + StringEncrypt.r(new int[]{46620, 16754, 35428, 7189, 55739, 23923, 43152, 19284}, 1370801222))
                .setCallback(() -> showDeleteConfirm(adapter, selectedItems, recyclerView))
                .show3(getSupportFragmentManager());
    }

    /**
     * Shows a loading dialog and snapshots the adapter's current rows for ListRowRemoval. It then
     * collects the URLs to delete and removes the activity as a listener, so onTasksChanged and
     * onProgressChanged stop arriving until showDeleteResult adds it back. Finally it starts a
     * worker thread for the file work.
     */
    public final void showDeleteConfirm(DownloadAdapter adapter, List<DownloadAdapter.DownloadItem> selectedItems, RecyclerView recyclerView) {
        switch (JniBridge.x2(731496918)) {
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
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        // A copy, so the snapshot keeps the rows as they were before deletion even after the
        // adapter's list changes.
        List<DownloadAdapter.DownloadItem> currentList = new ArrayList<>(adapter.getItems());
        final List<String> urlsToDelete = new ArrayList<>();
        Iterator<DownloadAdapter.DownloadItem> iterator = selectedItems.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -637115618, -828383551, -520089854) != 0) {
            urlsToDelete.add(iterator.next().getUrl());
        }

        if (JniBridge.jo(downloadManager, -1924309415, 526623724, 1740066664) != null) {
            downloadManager.removeListener(this);
        }

        // A plain Thread runs the deletes off the main thread, and its results return through
        // mainHandler.
        new Thread(() -> {
            deleteFilesThenRefresh(urlsToDelete, recyclerView, currentList, loadingDialog, selectedItems);
        }).start();
    }

    /**
     * Calls deleteTask once per URL, in list order, on the worker thread, then posts
     * afterDeleteFiles to mainHandler so that all view work happens on the main thread.
     */
    public final void deleteFilesThenRefresh(List<String> urlsToDelete, RecyclerView recyclerView,
                                             List<DownloadAdapter.DownloadItem> currentList,
                                             LoadingDialog loadingDialog, List<DownloadAdapter.DownloadItem> selectedItems) {
        Iterator<String> iterator = urlsToDelete.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1075681745, -1658601664, -682071118) != 0) {
            String url = iterator.next();
            if (JniBridge.jo(downloadManager, 571388457, 1808645779, -1134903705) != null) {
                downloadManager.deleteTask(url);
            }
        }

        mainHandler.post(() -> afterDeleteFiles(recyclerView, currentList, urlsToDelete, loadingDialog, selectedItems));
    }

    /**
     * Hands ListRowRemoval the recycler and the pre-delete snapshot with two callbacks. One
     * callback drops the deleted URLs from allItems and rebuilds the pages; the other restores the
     * listener, dismisses the loading dialog and reports the count.
     */
    public final void afterDeleteFiles(RecyclerView recyclerView, List<DownloadAdapter.DownloadItem> currentList,
                                       List<String> urlsToDelete, LoadingDialog loadingDialog,
                                       List<DownloadAdapter.DownloadItem> selectedItems) {
        switch (JniBridge.x1(1403936767)) {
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
        ListRowRemoval.removeRows(this, recyclerView, currentList,
            () -> { removeItemsByUrl(urlsToDelete); },
            () -> { showDeleteResult(loadingDialog, selectedItems); });
    }

    /**
     * Removes every allItems entry whose URL is in the list, using a linear contains per item, and
     * rebuilds both pages. Unlike reloadItems and onTasksChanged, it does not finish when allItems
     * ends up empty.
     */
    private void removeItemsByUrl(List<String> urls) {
        switch (JniBridge.x2(-1396356320)) {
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
        allItems.removeIf(item -> urls.contains(item.getUrl()));
        refreshPages();
    }

    /**
     * Re-adds the listener removed in showDeleteConfirm, dismisses the loading dialog and toasts
     * selectedItems.size(), the number of tasks chosen for deletion. It then leaves selection mode
     * on both pages.
     */
    public final void showDeleteResult(LoadingDialog loadingDialog, List<DownloadAdapter.DownloadItem> selectedItems) {
        switch (JniBridge.x2(529483587)) {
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
        if (JniBridge.jo(downloadManager, 1037210233, -1491755721, 1868479891) != null) {
            downloadManager.addListener(this);
        }
        loadingDialog.dismiss();
        ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{60366, 23928, 21003, 865, 7206, 29858, 64679}, 1370801222) + selectedItems.size() + StringEncrypt.r(new int[]{46620, 16754, 35428, 7189, 55739, 23923}, 1370801222));
        exitEditMode();
    }

    /**
     * Toggles the whole title group: pauseByTitle when hasActiveTitle returns true, retryByTitle
     * otherwise. It then redraws the button from the manager's new state.
     */
    public final void onPauseAllClick(View v) {
        if (JniBridge.jo(downloadManager, -77589111, 760177326, 599180794) == null
                || JniBridge.ji(TextUtils.isEmpty(groupTitle) ? 1 : 0, -325433544, 558766108, 944631289) != 0) return;
        boolean hasActive = downloadManager.hasActiveTitle(groupTitle);
        if (JniBridge.ji(hasActive ? 1 : 0, -395749992, -1739146342, -2052694817) != 0) {
            downloadManager.pauseByTitle(groupTitle);
        } else {
            downloadManager.retryByTitle(groupTitle);
        }
        updatePauseAllButton();
    }

    /**
     * Draws the pause-all button from the manager's activity: the pause icon and first label when
     * something is active, the play icon and second label otherwise. With an empty groupTitle, it
     * asks hasActiveDownloads for the whole manager instead of hasActiveTitle. It needs the
     * controls captured by bindPage and returns early while the icon is not attached to a window.
     */
    public final void updatePauseAllButton() {
        switch (JniBridge.x1(531553408)) {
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
        if (JniBridge.jo(pauseIcon, -1487145089, 1767765172, 1000321302) == null
                || JniBridge.jo(pauseAllText, -598062226, -181822613, -588619048) == null
                || JniBridge.jo(downloadManager, 1766691904, 1117795191, -562817558) == null) return;
        if (JniBridge.ji(pauseIcon.isAttachedToWindow() ? 1 : 0, -647647927, -382865392, -976097404) == 0) return;
        boolean hasActive = JniBridge.ji(TextUtils.isEmpty(groupTitle) ? 1 : 0, 848495149, 2138610348, -1200477604) != 0
                ? downloadManager.hasActiveDownloads()
                : downloadManager.hasActiveTitle(groupTitle);
        int iconRes = JniBridge.ji(hasActive ? 1 : 0, 1574488320, -249941734, 1499155143) != 0
                ? R.drawable.dl2_ic_pause : R.drawable.hot2_ic_play;
        String text = JniBridge.ji(hasActive ? 1 : 0, -1591089017, -1169815499, -285846929) != 0
                ? StringEncrypt.r(new int[]{59220, 40880, 41709, 49972}, 1370801222)
                : StringEncrypt.r(new int[]{59220, 40880, 39791, 51875}, 1370801222);
        pauseIcon.setImageResource(iconRes);

        // 按需获取主题色
        int primaryColor = ThemeColors2.resolveThemeColorOrZero(this, R.attr.colorPrimary);
        // SRC_IN keeps only the icon's alpha shape and fills it with the resolved primary colour.
        pauseIcon.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);

        pauseAllText.setText(text);
        pauseAllText.setTextColor(ContextCompat.getColor(this, R.color.mine2_ink));
    }
    
    /**
     * Shows the title, then a prefix, the size of allItems and a suffix; for example, 12 matching
     * tasks give title + prefix + 12 + suffix. It is called from initData and from refreshPages,
     * so the count follows deletions and task updates.
     */
    public final void updateTitleText() {
        if (JniBridge.jo(dialogTitle, 1311452000, 1276236973, -140292848) != null
                && JniBridge.jo(groupTitle, 1724738377, 1501339334, -903329966) != null) {
            dialogTitle.setText(groupTitle + StringEncrypt.r(new int[]{18740}, 1370801222) + allItems.size() + StringEncrypt.r(new int[]{8442, 61521}, 1370801222));
        }
    }

    /**
     * Ignored once the activity is finishing or destroyed. The first allItems entry with the URL
     * gets the new progress. Then, on each page, the first row with that URL is notified with a
     * payload, allowing a partial rebind. The lists refreshPages passes to the adapters contain
     * the same item references as allItems.
     */
    @Override
    public void onProgressChanged(String url, int progress) {
        if (JniBridge.ji(isFinishing() ? 1 : 0, -553363077, -472240939, -918042765) != 0
                || JniBridge.ji(isDestroyed() ? 1 : 0, -1084900354, 1625128026, 705787257) != 0) return;
        // 更新allItems中的进度
        Iterator<DownloadAdapter.DownloadItem> iterator = allItems.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1916381791, 31808532, -2042280810) != 0) {
            DownloadAdapter.DownloadItem item = iterator.next();
            if (JniBridge.ji(url.equals(item.getUrl()) ? 1 : 0, -1793043466, -240721659, -1860239314) != 0) {
                item.setProgress(progress);
                break;
            }
        }
        
        // 更新页面adapter中的进度
        for (int p = 0; !JniBridge.jge(p, pageAdapters.length, -1531745492, -667543163, -1994604428); p++) {
            DownloadAdapter pageAdapter = pageAdapters[p];
            if (JniBridge.jo(pageAdapter, -934459193, -717329731, -387280729) != null) {
                List<DownloadAdapter.DownloadItem> adapterItems = pageAdapter.getItems();
                for (int i = 0; !JniBridge.jge(i, adapterItems.size(), 161481947, 35842761, -31761201); i++) {
                    DownloadAdapter.DownloadItem adapterItem = adapterItems.get(i);
                    if (JniBridge.ji(url.equals(adapterItem.getUrl()) ? 1 : 0, -289190978, 246707704, 367955099) != 0) {
                        pageAdapter.notifyItemChanged(i, StringEncrypt.r(new int[]{46668, 3882, 50176, 37647, 21113, 579, 64756, 46136}, 1370801222));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Receives the manager's full task list and rebuilds allItems from the tasks whose trimmed
     * title equals groupTitle; a null title is replaced by a fixed string before the comparison.
     * If nothing is left, the activity finishes. Otherwise the pages are rebuilt, and the pause
     * button is redrawn once its label has been bound.
     */
    @Override
    public void onTasksChanged(List<DownloadAdapter.DownloadItem> list) {
        switch (JniBridge.x(-683596526)) {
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
        if (JniBridge.ji(isFinishing() ? 1 : 0, 1426296232, 626795828, -2050614719) != 0
                || JniBridge.ji(isDestroyed() ? 1 : 0, 1544855717, 1531394429, -221631739) != 0) return;
        allItems.clear();
        if (JniBridge.jo(list, -50264185, 297331814, 421550396) != null) {
            Iterator<DownloadAdapter.DownloadItem> iterator = list.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -2140733908, 1263829851, 1051447210) != 0) {
                DownloadAdapter.DownloadItem item = iterator.next();
                // 只显示当前标题组的内容
                String itemTitle = JniBridge.jo(item.getTitle(), -2113713729, 19896123, 1991601241) != null
                        ? item.getTitle().trim() : StringEncrypt.r(new int[]{53526, 30909, 19881, 3065}, 1370801222);
                if (JniBridge.ji(itemTitle.equals(groupTitle) ? 1 : 0, -2095820101, -1292236084, -998774102) != 0) {
                    allItems.add(item);
                }
            }
        }
        
        // 如果当前title已经没有任务，自动finish()
        if (JniBridge.ji(allItems.isEmpty() ? 1 : 0, -1711737444, 1155725269, 679719060) != 0) {
            finish();
            return;
        }
        
        refreshPages();

        if (JniBridge.jo(pauseAllText, 820200182, -1323732735, 1952678186) != null) {
            if (JniBridge.jo(downloadManager, -87779010, -401513356, -414429289) != null) {
                updatePauseAllButton();
            }
        }
    }

    /**
     * Errors are only logged with a prefix; nothing in the UI changes.
     */
    @Override
    public void onError(String errorMsg) {
        Logger2.d(StringEncrypt.r(new int[]{46712, 3895, 50200, 37638, 21095, 585, 64742, 46127, 32294, 6487, 57271, 38399, 9126, 24880, 45959, 60546, 9967, 28352, 59644, 11481, 25884, 45727, 41955, 43031, 50411, 56133, 6477, 63543}, 1370801222) + errorMsg);
    }
    
    /**
     * Pulls the manager's current task list directly instead of waiting for onTasksChanged. It
     * applies the same trimmed-title filter and the same finish-when-empty rule, and it leaves
     * allItems untouched on either early return.
     */
    public final void reloadItems() {
        if (JniBridge.jo(downloadManager, -2124100132, 1446269638, 583609799) == null) return;

        List<DownloadAdapter.DownloadItem> items = downloadManager.getTasks();

        if (JniBridge.jo(items, 1469361668, -188944038, 1454501251) == null) return;

        allItems.clear();
        Iterator<DownloadAdapter.DownloadItem> iterator = items.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 539365240, -391362064, 1024717909) != 0) {
            DownloadAdapter.DownloadItem item = iterator.next();
            // 只保留当前标题组的任务
            String itemTitle = JniBridge.jo(item.getTitle(), -129854666, 370300870, 466187821) != null
                    ? item.getTitle().trim() : StringEncrypt.r(new int[]{53526, 30909, 19881, 3065}, 1370801222);
            if (JniBridge.ji(itemTitle.equals(groupTitle) ? 1 : 0, -368549401, 2016786853, 1738828447) != 0) {
                allItems.add(item);
            }
        }

        // 如果当前title已经没有任务，自动finish()
        if (JniBridge.ji(allItems.isEmpty() ? 1 : 0, -1310228399, 770799762, 1770998302) != 0) {
            finish();
            return;
        }
        
        refreshPages();
    }
    
    /**
     * Runs each time the screen returns to the foreground. It re-registers the listener, reloads
     * tasks that may have changed while the screen was hidden, and calls saveTitleTasks when
     * groupTitle is not empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (JniBridge.jo(downloadManager, -1371980905, -179644276, -1360375354) != null) {
            downloadManager.addListener(this);
            reloadItems();
            if (JniBridge.ji(TextUtils.isEmpty(groupTitle) ? 1 : 0, 1916632437, 800893721, -1474796367) == 0) {
                downloadManager.saveTitleTasks(groupTitle);
            }
        }
    }
    
    /**
     * Supplies exactly PAGE_COUNT fragments, each created with its position, which is the same
     * index that pageAdapters and the page arrays use.
     */
    public class DownloadPagerAdapter extends FragmentStateAdapter {
        public DownloadPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }
        
        @Override
        public Fragment createFragment(int position) {
            return DownloadGroupPageFragment.newInstance(position);
        }
        
        @Override
        public int getItemCount() {
            return PAGE_COUNT;
        }
        
        @Override
        public long getItemId(int position) {
            // Ids equal positions. With a fixed page count each page keeps one id, which
            // FragmentStateAdapter uses to match saved fragment state to its page.
            return position;
        }
    }
    
    /**
     * Unregisters the pager callback and the task listener, then drops any mainHandler posts still
     * pending at this moment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (JniBridge.jo(viewPager, -1705845922, 270784567, 2145956276) != null
                && JniBridge.jo(pageChangeCallback, -1148287666, 2025367738, 917479209) != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        
        if (JniBridge.jo(downloadManager, 1081282151, -326718858, 1500255948) != null) {
            downloadManager.removeListener(this);
        }
        
        // 清理Handler
        mainHandler.removeCallbacksAndMessages(null);
    }
}
