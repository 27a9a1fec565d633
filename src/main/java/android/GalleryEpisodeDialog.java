/*
 * Shows a bottom sheet for picking an episode from a list of CheckIndexInfo entries, split into a
 * row of page tabs above a four-column grid of episode cells. The constructor stores its inputs
 * and calls init, which creates the sheet and then runs setupDialog. setupDialog builds both
 * lists, marks the current tab and episode, and queues scrolls to them. Tab clicks rebuild the
 * grid for that page through fillEpisodes, and an episode click passes that cell's one-based id to
 * the listener and closes the sheet. selectedIndex is the shared state that links the checked tab
 * to the page shown.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.video.adapter.OpenGalleryAdapter;
import com.video.adapter.PlayOpenGalleryNewDialogAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.GalleryIndexBean;
import com.video.base.OpenGalleryBean;
import com.video.view.AppBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class GalleryEpisodeDialog {
    public final Context context;
    /**
     * These are the source episodes; position i becomes the grid cell with id i + 1, so list order
     * defines episode numbering.
     */
    public final List<CheckIndexInfo> items;
    public final EpisodeSelectListener listener;
    public AppBottomSheetDialog dialog;
    /**
     * This is the one-based number of the current episode; setupDialog subtracts one to get its
     * zero-based position.
     */
    public final int galleryIndex;
    public final String title;
    public final LayoutInflater inflater;
    /**
     * This is the position of the checked tab. onItemClicked unchecks this position before
     * checking the new one, so it must stay a valid index into the tab list.
     */
    public int selectedIndex = 0;
    public final int encodedLimit = ConstEncrypt.a(-2043461410, 1940582963);

    public interface EpisodeSelectListener {
        void onSelect(int episode);
    }

    public GalleryEpisodeDialog(Context context, List<CheckIndexInfo> items, String title, int galleryIndex, EpisodeSelectListener listener) {
        this.listener = listener;
        this.context = context;
        this.title = title;
        this.items = items;
        this.galleryIndex = galleryIndex;
        this.inflater = LayoutInflater.from(context);
        // init runs last because setupDialog reads items, title, galleryIndex and inflater, which
        // must already be assigned.
        init();
    }
    /**
     * Creates the sheet only when the guard state is zero. Any other state goes to a GuardState
     * handler and returns, leaving dialog null and the content unbuilt.
     */
    public final void init() {
        int state = JniBridge.x1(-892635517);
        switch (state) {
            case 0:
                break;
            case 1:
                GuardStateOne.handle();
                return;
            case 2:
                GuardStateTwo.handle();
                return;
            case 3:
                GuardStateThree.handle();
                return;
            default:
                GuardStateOther.handle();
                return;
        }
        // The dialog must exist before setupDialog runs, because setupDialog sets its content view
        // and behavior.
        dialog = new com.video.view.AppBottomSheetDialog(context);

        setupDialog();
    }

    /**
     * Closes the sheet only when it is showing, after the same kind of guard check as init; both
     * the close button and an episode click end here.
     */
    public void dismissDialog() {
        int state = JniBridge.x(1516352569);
        switch (state) {
            case 0:
                break;
            case 1:
                GuardStateOne.handle();
                return;
            case 2:
                GuardStateTwo.handle();
                return;
            case 3:
                GuardStateThree.handle();
                return;
            default:
                GuardStateOther.handle();
                return;
        }
        if (JniBridge.jo(dialog, 147469701, 1029682788, -1072942788) != null) {
            if (JniBridge.ji((dialog.isShowing() ? 1 : 0), -1451374638, 2075071006, 659253009) != 0) {
                dialog.dismiss();
            }
        }
    }
    /**
     * Opens the sheet unless it is already showing; unlike dismissDialog, it runs no guard check.
     */
    public void show() {
        if (JniBridge.jo(dialog, 492342248, -1303377586, 1519464571) != null) {
            if (JniBridge.ji((dialog.isShowing() ? 1 : 0), -12118867, -1186768732, -1281491244) == 0) {
                dialog.show();
            }
        }
    }
    public final void setupDialog() {

        View contentView = inflater.inflate(com.video.R.layout.layout_dialog_opengallery_play_new, null);
        dialog.setContentView(contentView);

        // The peek height comes from the space below the player. State 3 is STATE_EXPANDED, and
        // skipCollapsed makes a downward drag hide the sheet instead of stopping at the peek.
        dialog.getBehavior().setPeekHeight(computePeekHeight());
        dialog.getBehavior().setSkipCollapsed(true);
        dialog.getBehavior().setState(3);
        TextView titleView = contentView.findViewById(com.video.R.id.tv_title);
        ImageView cancelView = contentView.findViewById(com.video.R.id.tv_cancel);
        RecyclerView indexRecyclerView = contentView.findViewById(com.video.R.id.recycler_view);
        RecyclerView recyclerView = contentView.findViewById(com.video.R.id.recycler_view_episodes);
        titleView.setText(title);
        cancelView.setOnClickListener(this::onCloseClick);

        int numbers = items.size();
        int episodeNumber = galleryIndex;
        // 计算当前分集位号与 tab 索引
        int currentIndex = episodeNumber - 1;
        // This is the tab page size. Integer division maps the zero-based episode to its tab; for
        // example, episode 1 gives currentIndex 0 and tab 0 for any positive page size.
        int tabsSize = ConstEncrypt.a(-178933385, 13370266);
        int currentIndexTab = currentIndex / tabsSize;
        List<OpenGalleryBean> dataList = new ArrayList<>();
        // One branch yields a single checked tab labelled with the episode total; the other builds
        // one tab per page.
        if (JniBridge.jle(numbers, ConstEncrypt.a(-473944101, 374971702), 1672526518, 1466061768, -1052025949)) {
            addEntry(numbers, true, dataList);
        } else {
            int tabsCount = JniBridge.g(ConstEncrypt.a(-1178130513, 1281267010) + numbers, 1) / ConstEncrypt.a(-372590198, 475204455);
            for (int i = 0; !JniBridge.jge(i, tabsCount, 1060783415, 648369943, -335109891); i++) {
                // Tab 0 goes through addEntry, which never touches selectedIndex, so selectedIndex
                // keeps its initial 0 for that tab.
                if (JniBridge.ji(i, 891184588, -2145740564, 1084051453) == 0) {
                    addEntry(ConstEncrypt.a(260194681, -98831468), JniBridge.jeq(currentIndexTab, i, -1766240572, 15398394, 1674185187), dataList);
                    continue;
                }
                // Later tabs get their position as id and a range label; on one branch the label
                // ends with the episode total, numbers.
                OpenGalleryBean galleryBean = new OpenGalleryBean();
                galleryBean.setId(i);
                int limit = ConstEncrypt.a(1804148066, -1643073649);
                int next = i + 1;
                if ( JniBridge.jle(numbers, JniBridge.h(limit, next), 1898970750,-877362079, 1325582530)) {
                    galleryBean.setName(JniBridge.h(i, ConstEncrypt.a(-285536182, 459448999))
                            +1 + StringEncrypt.r(new int[]{17462}, 510123951) + numbers);
                } else {
                    galleryBean.setName(
                            JniBridge.f(JniBridge.h(i, ConstEncrypt.a(-1172880869, 1334767862)),1)
                                    + StringEncrypt.r(new int[]{17462}, 510123951)
                                    +  JniBridge.h(ConstEncrypt.a(-667727969, 766178674), next)
                    );
                }
                // Checking the current tab also records it in selectedIndex, which picks the grid
                // page built below.
                if (JniBridge.jeq(currentIndexTab, i, 325448549, 431505141, -12288179)) {
                    selectedIndex = i;
                    galleryBean.setCheck(true);
                } else {
                    galleryBean.setCheck(false);
                }
                dataList.add(galleryBean);
            }
        }
        OpenGalleryAdapter myRecyclerViewAdapter = new OpenGalleryAdapter(com.video.R.layout.item_open_gallery_layout, 3);
        indexRecyclerView.setAdapter(myRecyclerViewAdapter);
        RecyclerViewHelpers.setupHorizontalList(context, indexRecyclerView, myRecyclerViewAdapter);
        indexRecyclerView.setNestedScrollingEnabled(false);
        myRecyclerViewAdapter.submitList(dataList);

        // 将选中的标签滚动到可见区域
        if (currentIndexTab >= 0 && !JniBridge.jge(currentIndexTab, dataList.size(), -817902428, -1592836215, -1683406352)) {
            // The scroll is posted so it runs after the tab list has been laid out; the bounds
            // check above keeps the position within the submitted tabs.
            indexRecyclerView.post(() -> {
                RecyclerView.LayoutManager layoutManager = indexRecyclerView.getLayoutManager();
                if (JniBridge.jo(layoutManager, 1974630038, 1674529191, -471560724) != null) {
                    layoutManager.scrollToPosition(currentIndexTab);
                }
            });
        }

        PlayOpenGalleryNewDialogAdapter episodeAdapter = new PlayOpenGalleryNewDialogAdapter(com.video.R.layout.item_index_layout2);
        recyclerView.setAdapter(episodeAdapter);
        RecyclerViewHelpers.setupVerticalList(context, recyclerView, episodeAdapter);
        // Replaces any layout manager set earlier with a four-column grid; the cast in the show
        // listener depends on this.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // tab 点击事件
        myRecyclerViewAdapter.setOnItemClickListener((baseAdapter, view, position) -> onItemClicked(myRecyclerViewAdapter, episodeNumber, episodeAdapter, baseAdapter, view, position));
        List<GalleryIndexBean> listData = new ArrayList<>();
        // Large lists start on the page of selectedIndex, from selectedIndex times the page size;
        // otherwise every item is listed. fillEpisodes adds nothing for a negative index and
        // checks the rest against items.size(), so a short last page ends early.
        if (JniBridge.jgt(numbers, ConstEncrypt.a(144552179, -50068962), 1580455917, -815186353, 1690524543)) {
            int start = selectedIndex * ConstEncrypt.a(1266432667, -1092253578);
            int end = (selectedIndex + 1) * ConstEncrypt.a(-1488542851, 1390350736);
            for (int i = start; !JniBridge.jge(i, end, 169034674, -803739942, 798824373); i++) {
                fillEpisodes(listData, i, episodeNumber);
            }
        } else {
            for (int i = 0; !JniBridge.jge(i, items.size(), 675690195, -50701658, 556129960); i++) {
                fillEpisodes(listData, i, episodeNumber);
            }
        }
        episodeAdapter.submitList(listData);

        // This is the current episode's position within its page; for example, currentIndex 0
        // gives offset 0. The scroll is queued only when that offset falls inside the built list.
        int offsetIndex = currentIndex % ConstEncrypt.a(1017523535, -918577246);
        if (offsetIndex >= 0 && !JniBridge.jge(offsetIndex, listData.size(), -792781753, -1024571859, -406263625)) {
            // The scroll waits for the sheet to show and is then posted again, so the grid has
            // laid out its cells.
            dialog.setOnShowListener(dialogInterface -> {
                // 将当前分集滚动到可见区域
                recyclerView.post(() -> {
                    int state = JniBridge.x1(2080154150);
                    switch (state) {
                        case 0:
                            break;
                        case 1:
                            GuardStateOne.handle();
                            return;
                        case 2:
                            GuardStateTwo.handle();
                            return;
                        case 3:
                            GuardStateThree.handle();
                            return;
                        default:
                            GuardStateOther.handle();
                            return;
                    }
                    // The cast holds because the grid manager was set above. GridLayoutManager
                    // extends LinearLayoutManager, which supplies scrollToPositionWithOffset.
                    LinearLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (JniBridge.jo(layoutManager, -405519834, 1122217061, 1353604254) != null) {
                        layoutManager.scrollToPositionWithOffset(offsetIndex, 0);
                    }
                });
            });
        }
        episodeAdapter.setOnItemClickListener((baseAdapter, view, position) -> onEpisodeClick(episodeAdapter, baseAdapter, view, position));
    }
    /**
     * Appends one cell for the item at currentIndex, with that item's index label and a one-based
     * id; for example, position 4 gets id 5. The cell's check flag comes from comparing
     * episodeNumber with the position.
     */
    public final void fillEpisodes(List<GalleryIndexBean> listData, int currentIndex, int episodeNumber) {
        if (currentIndex >= 0 && JniBridge.jlt(currentIndex, items.size(), -237724075, -918093980, -854862868)) {
            GalleryIndexBean galleryBean = new GalleryIndexBean();
            galleryBean.setName(items.get(currentIndex).getIndex());
            galleryBean.setCheck(JniBridge.jeq(episodeNumber, JniBridge.f(currentIndex, 1), -1440835290, 881151872, 1795318907));
            galleryBean.setId(currentIndex + 1);
            listData.add(galleryBean);
        }
    }
    /**
     * Returns a height in pixels. For an Activity with a player view, it is the visible window
     * bottom minus the player's top and height, for example 2000 - 300 - 600 = 1100, floored at a
     * minimum. Without a player view or an Activity, it falls back to fixed dp values times
     * density.
     */
    public final int computePeekHeight() {
        float density = context.getResources().getDisplayMetrics().density;
        if(JniBridge.ji((JniBridge.i(context, Activity.class) ? 1 : 0), 1878970034, 874914531, -1371447668) != 0){
            Activity activity = (Activity) context;
            View videoView = activity.findViewById(com.video.R.id.player_view);
            if (JniBridge.jo(videoView, 116545755, -728105145, 670176577) != null) {
                int[] videoViewLocation = new int[2];
                videoView.getLocationOnScreen(videoViewLocation);
                Rect windowFrame = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(windowFrame);
                int bottomOfWindow = windowFrame.bottom;
                int topOfControlView = videoViewLocation[1];
                int videoViewHeight = videoView.getHeight();
                int peekHeight = bottomOfWindow - topOfControlView - videoViewHeight;
                // Math.max keeps a usable height when the player leaves little or no room, since
                // the difference can then be zero or negative.
                return Math.max(peekHeight, (int) (ConstEncrypt.c(1415903480, -491435483) * density));
            }
            return (int) (ConstEncrypt.c(277239526, -1495800773) * density);
        }
        return (int) (ConstEncrypt.c(185678313, -1119843532) * density);
    }

    /**
     * Builds a tab with id 0 whose label is a fixed prefix followed by the given count; it is used
     * for the single tab and for tab 0 of the paged list.
     */
    public final void addEntry(int limit,  boolean checked, List<OpenGalleryBean> listData) {
        OpenGalleryBean galleryBean = new OpenGalleryBean();
        galleryBean.setId(0);
        galleryBean.setName(StringEncrypt.r(new int[]{17450, 64850}, 510123951) + limit);
        galleryBean.setCheck(checked);
        listData.add(galleryBean);
    }

    public final void onCloseClick(View view) {
        dismissDialog();
    }

    /**
     * Tapping the already checked tab does nothing. Otherwise the check moves from selectedIndex
     * to position, and the grid is rebuilt for that page.
     */
    public final void onItemClicked(OpenGalleryAdapter myAdapter, int episodeNumber, PlayOpenGalleryNewDialogAdapter episodeAdapter, BaseQuickAdapter<OpenGalleryBean, ?> baseQuickAdapter, View view, int position) {
        List<OpenGalleryBean> data = myAdapter.getItems();
        boolean isChecked = data.get(position).isCheck();
        if (JniBridge.ji((isChecked ? 1 : 0), 1789976952, -1453185095, 910914588) == 0) {  // 实现单选
            // 取消之前选中的条目
            data.get(selectedIndex).setCheck(false);
            // 添加选中的条目
            selectedIndex = position;
            data.get(position).setCheck(true);
            // The beans are changed in place, so the adapter is told to redraw every item.
            myAdapter.notifyDataSetChanged();
            int size = myAdapter.getItems().size();
            List<GalleryIndexBean> listData = new ArrayList<>();
            // The last tab runs to the end of items, so a remainder shorter than a page is still
            // shown; other tabs cover their own page range.
            if (JniBridge.jeq(position, size - 1, -1914854605, -857250056, -1264355562)) {
                int start = position * ConstEncrypt.a(1189494259, -1283485922);
                for (int i = start; !JniBridge.jge(i, items.size(), 792764204, 112427963, -596988342); i++) {
                    fillEpisodes(listData, i, episodeNumber);
                }
            } else {
                int start = ConstEncrypt.a(1695771272, -1869948827) * position ;
                int end = JniBridge.h(JniBridge.f(position, 1), ConstEncrypt.a(-2023499518, 1929014255));
                for (int i = start; !JniBridge.jge(i, end, 2108872783, 1916752326, -99337388); i++) {
                    fillEpisodes(listData, i, episodeNumber);
                }
            }
            episodeAdapter.submitList(listData);
        }
    }

    /**
     * Reports the tapped cell's id, which is the one-based episode number set by fillEpisodes,
     * then closes the sheet even when no listener is set.
     */
    public final void onEpisodeClick(PlayOpenGalleryNewDialogAdapter episodeAdapter, BaseQuickAdapter<GalleryIndexBean, ?> baseQuickAdapter, View view, int position) {
        if (JniBridge.jo(listener, 1190638887, 986985508, -1984285730) != null) {
            List<GalleryIndexBean> data = episodeAdapter.getItems();
            int episodeNumber = data.get(position).getId();
            listener.onSelect(episodeNumber);
        }
        dismissDialog();
    }

}
