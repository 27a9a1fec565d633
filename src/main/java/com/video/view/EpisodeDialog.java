/*
 * Presents an episode picker in a drawer dialog. It has a horizontal strip of page groups, a
 * four-column grid with the episodes of the chosen group, and a horizontal strip of routes when
 * one can be shown. onCreate runs initViews, which inflates the layout, binds the route section,
 * creates both adapters and their click handlers, and then calls refreshData to build the group
 * and episode lists from items and selectedIndex. A group tap rebuilds the grid for one page, and
 * a route tap replaces items from the PageProvider and rebuilds everything. An episode tap reports
 * that episode's id to the listener and closes the dialog. currentPage and selectedIndex are the
 * state these paths share.
 */
package com.video.view;

import android.CheckIndexInfo;
import android.ListAndCount;
import android.NonInstantiable;
import android.PageProvider;
import android.RecyclerViewHelpers;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.video.R;
import com.video.adapter.HorizontalEpisodeDialogAdapter;
import com.video.adapter.LandscapeDialogRouteAdapter;
import com.video.adapter.OpenGalleryAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.GalleryIndexBean;
import com.video.base.OpenGalleryBean;
import com.video.bean.AliRouteBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 选集对话框组件
 * 封装选集对话框的UI逻辑和数据绑定
 */
public class EpisodeDialog extends DrawerDialog {
    public final int pageSize = ConstEncrypt.a(-1292455676, 1198457833);
    public final Context context;
    /**
     * A private copy of the list passed in. Route changes clear and refill this copy, so the
     * caller's list is left untouched.
     */
    public final ArrayList items;
    public final int layoutMode;
    public final DrawerDialogLayoutHelper.DisplayMode displayMode;
    public final OnEpisodeSelectedListener listener;
    /**
     * Always a fresh list, empty when the guard in the constructor does not copy the argument.
     * This lets bindRouteSection call size() without a null check.
     */
    public final List routes;
    public final PageProvider pageProvider;
    public RecyclerView galleryRecycler;
    public RecyclerView episodeRecycler;
    public final LayoutInflater inflater;
    public OpenGalleryAdapter galleryAdapter;
    public HorizontalEpisodeDialogAdapter episodeAdapter;
    /**
     * Episode selection read by refreshData and addIndexItem. Values of 0 or below count as no
     * selection through the plain <= 0 test in refreshData.
     */
    public int selectedIndex;
    /**
     * Index of the checked bean in the group strip. onGroupClick unchecks the bean at this index
     * before moving on, so it has to match the bean that is actually checked.
     */
    public int currentPage = 0;
    /**
     * Assigned only in bindRouteSection, after the route section is made visible. It stays null
     * whenever that method returns early.
     */
    public LandscapeDialogRouteAdapter routeAdapter;

    /**
     * Copies items, and routes where given, so later clear/addAll calls on a route change do not
     * reach the caller's lists. currentIndex becomes the initial selectedIndex.
     */
    public EpisodeDialog(Context context, List items, int currentIndex, 
            int layoutMode, DrawerDialogLayoutHelper.DisplayMode displayMode, List routes, PageProvider pageProvider, OnEpisodeSelectedListener listener) {
        super(context, JniBridge.jac(displayMode, DrawerDialogLayoutHelper.DisplayMode.RIGHT_FULL, 530272748, 590299712, -919756431) ? R.style.RightDrawerDialog : R.style.CustomDialog);
        this.listener = listener;
        this.context = context;
        this.items = new ArrayList<>(items);
        this.selectedIndex = currentIndex;
        this.layoutMode = layoutMode;
        this.displayMode = displayMode;
        this.pageProvider = pageProvider;
        if (JniBridge.jo(routes, -2003896964, 1218650179, 901015522) != null) {
            this.routes = new ArrayList<>(routes);
        } else {
            this.routes = new ArrayList<>();
        }
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The order matters. The content view must be set before findViewById. refreshData runs last
     * because it submits lists to galleryAdapter and episodeAdapter, which stay null until they
     * are created here.
     */
    private void initViews() {
        // 校验结果非 0 时交由对应处理并返回
        switch (JniBridge.x2(-1489498535)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                UnsupportedHelper.trigger();
                return;
            case 3:
                NonInstantiable.trigger();
                return;
            default:
                StateTwoHandler.trigger();
                return;
        }
        View view = inflater.inflate(R.layout.layout_dialog_opengallery_play_new2, null);
        setContentView(view);
        galleryRecycler = view.findViewById(R.id.recycler_view);
        episodeRecycler = view.findViewById(R.id.recycler_view2);
        // 设置点击外部可取消
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        bindRouteSection(view);
        // 设置窗口属性
        if (JniBridge.jeq(layoutMode, 2, -24519130, 1157137680, 1340664299)) {
            Window window = getWindow();
            Objects.requireNonNull(window);
            com.video.view.DrawerDialogLayoutHelper.applyLayout(window, context, displayMode, ConstEncrypt.c(-1360668235, 1704594702));
        }
        // 初始化适配器
        galleryAdapter = new OpenGalleryAdapter(R.layout.item_open_gallery_layout2, 2);
        galleryRecycler.setAdapter(galleryAdapter);
        RecyclerViewHelpers.setupHorizontalList(context, galleryRecycler, galleryAdapter);

        episodeAdapter = new HorizontalEpisodeDialogAdapter(R.layout.item_index_layout2);
        episodeRecycler.setAdapter(episodeAdapter);
        RecyclerViewHelpers.setupVerticalList(context, episodeRecycler, episodeAdapter);
        // 重要：设置 GridLayoutManager
        episodeRecycler.setLayoutManager(new GridLayoutManager(context, 4));

        // 设置点击事件
        galleryAdapter.setOnItemClickListener((adapter, clickedView, position) ->
                onGroupClick(adapter, clickedView, position));

        episodeAdapter.setOnItemClickListener((adapter, clickedView, position) ->
                onEpisodeClick(adapter, clickedView, position));

        // 刷新数据
        refreshData();
    }

    /**
     * With offset 0, scrollToPositionWithOffset puts the item at the top edge of the grid instead
     * of only scrolling it into view.
     */
    public final void scrollEpisodesTo(int position) {
        GridLayoutManager layoutManager = (GridLayoutManager) episodeRecycler.getLayoutManager();
        if (JniBridge.jo(layoutManager, 1678216288, 1134792905, -767709580) != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Reports the id that addIndexItem derived from the bean's position in items, not the grid
     * position. The dialog is dismissed even when the listener guard skips the callback.
     */
    public final void onEpisodeClick(BaseQuickAdapter adapter, View view, int position) {
        // 通知监听器选中的集数
        if (JniBridge.jo(listener, -527492811, -702004385, -1019287369) != null) {
            listener.onEpisodeSelected(episodeAdapter.getItems().get(position).getId());
        }
        dismiss();
    }

    /**
     * Appends one GalleryIndexBean for items[i] and skips any index that fails the range guard.
     * The name comes from the item's getIndex, and the checked flag comes from comparing
     * maxSelectedId with i + 1. Each item must be a CheckIndexInfo; a failed cast or any other
     * exception is printed, that entry is dropped, and the caller's loop continues.
     */
    public final void addIndexItem(List list, int i, int maxSelectedId) {
        try {
            if (i >= 0 && JniBridge.jlt(i, items.size(), 898629612, 774428322, -297886829)) {
                GalleryIndexBean indexBean = new GalleryIndexBean();
                indexBean.setName(((CheckIndexInfo) items.get(i)).getIndex());
                indexBean.setCheck(maxSelectedId > 0 && JniBridge.jeq(maxSelectedId, i + 1, 786439197, -1579753481, 2058318135));
                indexBean.setId(JniBridge.f(i, 1));
                list.add(indexBean);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void onRouteClick(BaseQuickAdapter adapter, View view, int position) {
        // 校验结果非 0 时交由对应处理并返回
        switch (JniBridge.x1(898855473)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                UnsupportedHelper.trigger();
                return;
            case 3:
                NonInstantiable.trigger();
                return;
            default:
                StateTwoHandler.trigger();
                return;
        }
        // Asks the provider for the page at the tapped route position. The dialog is rebuilt only
        // when the guard accepts both the result and its item list; otherwise nothing changes.
        PageProvider provider = pageProvider;
        ListAndCount listAndCount = provider.getPage(position);
        if (JniBridge.jo(listAndCount, 1036663949, -655710257, 280570271) != null && JniBridge.jo(listAndCount.getItems(), 494293370, 1101217308, -1454580293) != null) {
            items.clear();
            // 更新当前数据源，确保后续适配器刷新时使用的是新线路的列表
            items.addAll(listAndCount.getItems());
            // 同时刷新默认选中索引
            selectedIndex = listAndCount.getCount();
            // A negative count becomes 0, which refreshData's <= 0 test treats as no selection.
            if (selectedIndex < 0) selectedIndex = 0;
            // The route is checked before refreshData, so the strip and the rebuilt lists update
            // together.
            markRouteChecked(position);
            refreshData();
        }
    }

    public final void scrollGalleryTo(int position) {
        RecyclerView.LayoutManager layoutManager = galleryRecycler.getLayoutManager();
        if (JniBridge.jo(layoutManager, -428738567, 1139983045, 1343916001) != null) {
            layoutManager.scrollToPosition(position);
        }
    }

    /**
     * Builds a group bean with id 0 and a name made of a fixed prefix followed by number.
     * refreshData uses it in the single-group branch and for the first branch of its group loop.
     */
    public final void addGroupItem(int number, boolean b, List list) {
        OpenGalleryBean openGalleryBean = new OpenGalleryBean();
        openGalleryBean.setId(0);
        openGalleryBean.setName(StringEncrypt.r(new int[]{31356, 49924}, -538396999) + number);
        openGalleryBean.setCheck(b);
        list.add(openGalleryBean);
    }

    /**
     * Sets each route bean's checked flag by comparing its position with index, then redraws the
     * whole adapter. An index that fails the range guard changes nothing, and so does a call made
     * while routeAdapter is null.
     */
    public final void markRouteChecked(int index) {
        if (JniBridge.jo(routeAdapter, 698466574, 32664014, -573957603) != null) {
            List<AliRouteBean> data = routeAdapter.getItems();
            if (index >= 0 && JniBridge.jlt(index, data.size(), 2801165, -1966737047, 2138502585)) {
                for (int i = 0; !JniBridge.jge(i, data.size(), 182625086, 970823185, -962164750); i++) {
                    data.get(i).setChecked(JniBridge.jeq(i, index, -665712068, -435662128, -876352975));
                }
                routeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window exists for setContentView and applyLayout.
        initViews();
    }

    /**
     * 分组项点击事件处理
     */
    public final void onGroupClick(BaseQuickAdapter adapter, View view, int position) {
        // 校验结果非 0 时交由对应处理并返回
        switch (JniBridge.x(-994973456)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                UnsupportedHelper.trigger();
                return;
            case 3:
                NonInstantiable.trigger();
                return;
            default:
                StateTwoHandler.trigger();
                return;
        }
        // The guard looks at whether the group list is empty and whether the tapped group is
        // already checked. When it passes, the checked mark moves to the tapped group and the grid
        // is rebuilt for that page only. selectedIndex is not changed, so the chosen episode keeps
        // its mark on any page that shows it.
        if (JniBridge.ji(galleryAdapter.getItems().isEmpty() ? 1 : 0, 186308524, -1774728525, 1756671938) == 0 && JniBridge.ji(galleryAdapter.getItems().get(position).isCheck() ? 1 : 0, -1835431538, -319023206, -1946407735) == 0) {
            // This needs currentPage to still point at the checked bean; otherwise two groups
            // would end up checked.
            galleryAdapter.getItems().get(currentPage).setCheck(false);
            currentPage = position;
            galleryAdapter.getItems().get(position).setCheck(true);
            galleryAdapter.notifyDataSetChanged();
            // 构建章节列表
            int maxCount = galleryAdapter.getItems().size();
            List indexList = new ArrayList();
            // Both branches start at position times a page constant. The first branch is bounded
            // only by items.size(). The second branch also stops at a bound computed from position
            // + 1 and the page constant, so it covers one page's span.
            if (JniBridge.jeq(position, JniBridge.g(maxCount, 1), -820667664, 2025798994, 1110644095)) {
                for (int i = position * ConstEncrypt.a(-610311223, 772198692); !JniBridge.jge(i, items.size(), -801214169, 45471151, 655496789); i++) {
                    addIndexItem(indexList, i, selectedIndex);
                }
            } else {
                for (int i = position * ConstEncrypt.a(-1382041281, 1476791250); !JniBridge.jge(i, JniBridge.h(JniBridge.f(position, 1), ConstEncrypt.a(686609647, -579508734)), -1988946547, -413337067, -1682547387) && !JniBridge.jge(i, items.size(), -1829858771, 1723026284, 29649820); i++) {
                    addIndexItem(indexList, i, selectedIndex);
                }
            }
            episodeAdapter.submitList(indexList);
        }
    }

    /**
     * Rebuilds both lists from items and selectedIndex. The first guard on the item count clears
     * both adapters and returns. Otherwise the method picks the default group, builds the group
     * strip, submits the episodes of that page and posts a scroll. It also overwrites currentPage,
     * so any page chosen earlier through onGroupClick is discarded.
     */
    public final void refreshData() {
        // 校验结果非 0 时交由对应处理并返回
        switch (JniBridge.x2(-1022251132)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                UnsupportedHelper.trigger();
                return;
            case 3:
                NonInstantiable.trigger();
                return;
            default:
                StateTwoHandler.trigger();
                return;
        }
        int numbers = items.size();
        if (JniBridge.ji(numbers, 2137790545, 1906390390, -78340102) == 0) {
            OpenGalleryAdapter openGalleryAdapter = galleryAdapter;
            openGalleryAdapter.submitList(new ArrayList());
            episodeAdapter.submitList(new ArrayList());
            return;
        }
// 计算默认选中位置
        int noSelection = selectedIndex <= 0 ? 1 : 0;
        if (JniBridge.ji(noSelection, 405224185, -2126593597, 1820346855) == 0) {
            selectedIndex = !JniBridge.jle(selectedIndex, numbers, 1870947946, -1739203348, 38275163) ? numbers : selectedIndex;
        }

        // Depending on noSelection, the page is either 0 or a value derived from selectedIndex
        // divided by a page constant.
        int defaultPosition = JniBridge.ji(noSelection, -1792383766, 548691411, 1074236388) != 0 ? 0 : JniBridge.g(selectedIndex, 1) / ConstEncrypt.a(-1758536869, 1656187318);
        this.currentPage = defaultPosition;
        // 构建分组列表
        List galleryList = new ArrayList();
        // A single group is built when the count passes this guard. Otherwise one bean is added
        // per index below groupNumber.
        if (JniBridge.jle(numbers, ConstEncrypt.a(522205276, -356939087), 1453697402, -1201690505, 459518928)) {
            addGroupItem(numbers, true, galleryList);
        } else {
            int groupCount = JniBridge.f(numbers, ConstEncrypt.a(-351845606, 513733111));
            // groupNumber is derived from the item count and bounds the group loop below.
            int groupNumber = (groupCount - 1) / ConstEncrypt.a(-773649966, 612023103);
            for (int i = 0; !JniBridge.jge(i, groupNumber, 1967193548, -1300468796, 849683669); i++) {
                if (JniBridge.ji(i, 471992620, -539926523, 912972788) == 0) {
                    boolean lastIsSelected = JniBridge.jeq(defaultPosition, i, -1408465376, -1136728242, -441723981);
                    addGroupItem(ConstEncrypt.a(1313292169, -1143042716), lastIsSelected, galleryList);
                } else {
                    OpenGalleryBean gallery = new OpenGalleryBean();
                    gallery.setId(i);
                    // Each later group is named as a number range joined by a separator. In the
                    // else branch the end of the range is numbers, the total item count, instead
                    // of a computed page end.
                    if (!JniBridge.jle(numbers, JniBridge.h(ConstEncrypt.a(2146950605, -1972474080), i + 1), -1356592609, 108912479, 1556113309)) {
                        gallery.setName(JniBridge.h(i, ConstEncrypt.a(1904411411,  -2078625282)) + 1 + StringEncrypt.r(new int[]{31328}, -538396999) + ConstEncrypt.a(1457977466, -1551938921) * JniBridge.f(i, 1));
                    } else {
                        gallery.setName(JniBridge.f(JniBridge.h(i, ConstEncrypt.a(-38771560, 136959605)), 1) + StringEncrypt.r(new int[]{31328}, -538396999) + numbers);
                    }
                    gallery.setCheck(JniBridge.jeq(defaultPosition, i, -696497092, -1119503153, -1633664466));
                    galleryList.add(gallery);
                }
            }
        }
        galleryAdapter.submitList(galleryList);
        // The gallery scroll is posted, so it runs after the submitted group list has been applied
        // to the RecyclerView, and only for a position within the group list.
        if (defaultPosition >= 0 && !JniBridge.jge(defaultPosition, galleryList.size(), -57510190, -837136510, -955151475)) {
            RecyclerView recyclerView = galleryRecycler;
            recyclerView.post(() -> scrollGalleryTo(defaultPosition));
        }
        // 构建章节列表
        List indexList = new ArrayList();
        if (JniBridge.jgt(numbers, ConstEncrypt.a(-131537391, 229725436), -1639123800, -672209358, -1136943033)) {
            // The grid covers the items from start up to the next page boundary, and it is also
            // bounded by items.size().
            int start = currentPage * ConstEncrypt.a(-1917760922, 2015950987);
            for (int i = start; !JniBridge.jge(i, (currentPage + 1) * ConstEncrypt.a(26561912, -200474731), -1597748302, 2120794575, 724908192) && !JniBridge.jge(i, items.size(), -1952854132, 755323421, 1392848716); i++) {
                addIndexItem(indexList, i, selectedIndex);
            }
        } else {
            for (int i = 0; !JniBridge.jge(i, items.size(), -213705, -482649570, -379693580); i++) {
                addIndexItem(indexList, i, selectedIndex);
            }
        }
        episodeAdapter.submitList(indexList);
        // 选中项跳转，通过post确保数据列表先加载完成，再跳转
        if (JniBridge.ji(noSelection, -1254525639, 968583716, 2031857088) == 0) {
            // The target position is derived from selectedIndex and a page constant so that it
            // points into the current page's list. The scroll is skipped when the target fails the
            // guard against indexList.size().
            int defaultScrollPosition = JniBridge.k(JniBridge.g(selectedIndex, 1), ConstEncrypt.a(1236835995, -1138676618));
            if (!JniBridge.jge(defaultScrollPosition, indexList.size(), -1334748373, -1253001375, -256352617)) {
                episodeRecycler.post(() -> scrollEpisodesTo(defaultScrollPosition));
            }
        } else {
            episodeRecycler.post(() -> scrollEpisodesToStart());
        }
    }

    @Override
    public void show() {
        // 根据窗口模式显示对话框并设置位置和样式
        showInMode(displayMode);
    }

    /** 绑定线路选择区域 */
    public final void bindRouteSection(View root) {
        // 校验结果非 0 时交由对应处理并返回
        switch (JniBridge.x1(-176130880)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.trigger();
                return;
            case 2:
                UnsupportedHelper.trigger();
                return;
            case 3:
                NonInstantiable.trigger();
                return;
            default:
                StateTwoHandler.trigger();
                return;
        }
        // The route views are looked up in the same inflated root that initViews passes in.
        LinearLayout routeSection = root.findViewById(R.id.ll_dialog_route_section);
        RecyclerView routeRecycler = root.findViewById(R.id.recycler_dialog_routes);
        // 视图不存在时直接返回
        if (JniBridge.jo(routeSection, 548156759, -1435854405, 2136940081) == null || JniBridge.jo(routeRecycler, 1577269704, 1398588597, -121221216) == null) return;

        // 仅在存在多条线路且有有效的 PageProvider 时显示
        if (JniBridge.jle(routes.size(), 1, 358814070, -942834077, 657972680) || JniBridge.jo(pageProvider, -648135547, -1166687344, -1766699576) == null) {
            routeSection.setVisibility(ConstEncrypt.a(-923489638, 1030559823));
            return;
        }
        routeSection.setVisibility(View.VISIBLE);
        // 查找已选中的线路
        for (int i = 0; !JniBridge.jge(i, routes.size(), -886736180, -1268205589, -1965785094) && JniBridge.ji(((AliRouteBean) routes.get(i)).isChecked() ? 1 : 0, -2015329990, -570613418, -1350298959) == 0; i++) {
        }
        // The only place routeAdapter is assigned, so markRouteChecked has no effect until this
        // line has run.
        routeRecycler.setAdapter(routeAdapter = new LandscapeDialogRouteAdapter(R.layout.item_landscape_dialog_route));
        RecyclerViewHelpers.setupHorizontalList(context, routeRecycler, routeAdapter);

        // A new list is submitted, but its beans are the same objects as in routes (ArrayList
        // copies are shallow), so checked flags set by markRouteChecked show in both.
        routeAdapter.submitList(new ArrayList(routes));
        
        routeAdapter.setOnItemClickListener((adapter, view, position) ->
                onRouteClick(adapter, view, position));
    }

    /**
     * Used when there is no selection, so the grid opens at its first row.
     */
    public final void scrollEpisodesToStart() {
        GridLayoutManager layoutManager = (GridLayoutManager) episodeRecycler.getLayoutManager();
        if (JniBridge.jo(layoutManager, -1544376318, 1022557547, 1788477364) != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * 选集选择监听器接口
     */
    public interface OnEpisodeSelectedListener {
        /**
         * 当选集被选中时回调
         * @param episodeIndex 选中的集数编号
         */
        void onEpisodeSelected(int episodeIndex);
    }
}
