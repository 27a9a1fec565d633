/*
 * Shows the saved video collection from a local DAO in a RecyclerView with an empty-state view,
 * pull-to-refresh, and a long-press multi-select mode for deleting entries. Loads run on
 * AppDatabase.DB_EXECUTOR and map each VideoCollectionDB row to a ResponseData.Item. They then
 * post back to the UI thread, where submitData replaces the adapter list and updateEmptyState
 * picks between the list and the empty view. Long press calls enterSelectMode, which shows the
 * selection toolbar and enables a back callback so Back leaves select mode first. Deleting sends
 * the selected items to ApiClient, removes matching DB rows on the executor, and animates the rows
 * out before removeItems drops them from the adapter.
 */
package com.video.main.fragment;

import android.ApiClient;
import android.EmptyStateHelper;
import android.SystemBarsHelper;
import android.ItemAnimations;
import android.NonInstantiable;
import android.ThemeManager;
import android.ResponseData;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.VideoCollectionDao;
import android.VideoSyncManager;

import android.os.Bundle;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.video.R;
import com.video.activity.Activity_Video_Search;
import com.video.adapter.AliCollectionAdapter;
import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseFragment;
import com.video.db.AppDatabase;
import com.video.db.VideoCollectionDB;
import com.video.main.MainActivity;
import com.video.view.MaterialConfirmDialog;
import com.video.view.PullDownRefreshLayout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class Fm_Correlation extends BaseFragment {

    /**
     * Set right after onViewReady queues the first load; the next visible onResume clears it
     * instead of loading again. onDestroyView also clears it.
     */
    public boolean skipNextLoad;
    /**
     * True only from the end of onViewReady's setup until onDestroyView; onResume and
     * onHiddenChanged reload only while it is set, so no load is started for a view that is not
     * bound.
     */
    public boolean viewCreated;
    /**
     * Light-status-bar value last applied in onResume, null until the first apply; onDestroyView
     * does not reset it, so the cached value carries over to a new view.
     */
    public Boolean lastStatusBarLight;
    /**
     * Selection toolbar found in the host activity, not in the fragment's view; onDestroyView
     * nulls it so enterSelectMode binds it again for a new view.
     */
    public FrameLayout multiSelectTools;
    /**
     * Created disabled in onViewReady; enterSelectMode enables it and exitSelectMode disables it,
     * so it intercepts Back only during select mode.
     */
    public OnBackPressedCallback backCallback;
    public AliCollectionAdapter collectionAdapter;
    public View emptyView;
    public PullDownRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    private void bindAdapterListeners() {
        // A tap either toggles selection or opens search, depending on edit mode; a long press
        // enters select mode.
        collectionAdapter.setOnItemClickListener(this::onItemClick);
        collectionAdapter.setOnItemLongClickListener(this::onItemLongClick);
    }

    /**
     * Looks up the toolbar and its four buttons through the activity and wires the buttons only
     * when all four JniBridge.jo checks return non-null, so if one fails, none of the four buttons
     * gets a listener.
     */
    private void bindMultiSelectTools() {
        // Any non-zero route from the native bridge leaves through a trap call.
        int route = JniBridge.x1(-700609320);
        if (route != 0) {
            if (route == 1) {
                RuntimeThrower.trigger();
            } else if (route == 2) {
                UnsupportedHelper.trigger();
            } else if (route == 3) {
                NonInstantiable.trigger();
            } else {
                StateTwoHandler.trigger();
            }
            return;
        }
        // Throws ClassCastException if the host is not an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (JniBridge.jo(activity, 1800151852, -4281096, 1634417929) != null) {
            multiSelectTools = activity.findViewById(R.id.ll_multi_select_tools);
            TextView btnSelectAll = activity.findViewById(R.id.tv_select_all);
            TextView btnUnselectAll = activity.findViewById(R.id.tv_unselect_all);
            TextView btnDelete = activity.findViewById(R.id.tv_delete);
            TextView btnCancel = activity.findViewById(R.id.tv_cancel);

            if (JniBridge.jo(btnSelectAll, -41767526, 1770354018, 1637771813) != null
                    && JniBridge.jo(btnUnselectAll, 852151352, 2057748507, -1107968258) != null
                    && JniBridge.jo(btnDelete, -806510277, 324370612, 690066258) != null
                    && JniBridge.jo(btnCancel, -278255551, 20885835, 466430935) != null) {
                btnSelectAll.setOnClickListener(this::onSelectAllClick);
                btnUnselectAll.setOnClickListener(this::onUnselectAllClick);
                btnDelete.setOnClickListener(this::onDeleteClick);
                btnCancel.setOnClickListener(this::onCancelClick);
            }
        }
    }

    /**
     * Dialog callback. deleteSelected must read the selection before exitSelectMode calls the
     * adapter's exitEditMode, so these two calls must stay in this order.
     */
    private void confirmDeleteAndExit() {
        deleteSelected();
        exitSelectMode();
    }

    /**
     * Three steps share one try: an ApiClient submit, a DB delete queued on the executor, and an
     * animated removal from the adapter. An exception is printed and swallowed, so any step
     * already started before it is not undone.
     */
    private void deleteSelected() {
        try {
            List selectedPositions = this.collectionAdapter.getSelectedPositions();
            // With no selected positions, the method does nothing: no request, no DB change, no
            // animation.
            if (JniBridge.ji(selectedPositions.isEmpty() ? 1 : 0, -1370618568, -88792391, -1587374756) == 0) {
                // The executor task and the animation callback run after confirmDeleteAndExit has
                // left select mode, so they depend on these lists as captured here.
                List deleteVideos = this.collectionAdapter.getSelectedItems();
                new ApiClient().submitItemsAsync(deleteVideos);
                AppDatabase.DB_EXECUTOR.execute(() -> {
                    int route = JniBridge.x2(840144385);
                    if (route != 0) {
                        if (route == 1) {
                            RuntimeThrower.trigger();
                        } else if (route == 2) {
                            UnsupportedHelper.trigger();
                        } else if (route == 3) {
                            NonInstantiable.trigger();
                        } else {
                            StateTwoHandler.trigger();
                        }
                        return;
                    }
                    // Runs on DB_EXECUTOR, off the UI thread, and after the ApiClient submit has
                    // been started.
                    VideoCollectionDao videoCollectionDao = YcApp.getInstance().getDefaultDao();
                    if (JniBridge.jo(videoCollectionDao, 349725969, 139898949, -384342135) != null) {
                        Iterator iterator = deleteVideos.iterator();
                        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1231353698, 137227914, -1261393099) != 0) {
                            // Each selected item's trimmed video name is passed to findByTitle,
                            // and every row it returns is deleted, so several rows sharing one
                            // title are all removed.
                            String videoName = ((ResponseData.Item) iterator.next()).getVideoName().trim();
                            Iterator<VideoCollectionDB> records = videoCollectionDao.findByTitle(videoName).iterator();
                            while (JniBridge.ji(records.hasNext() ? 1 : 0, 937609332, -2111322135, 1079819584) != 0) {
                                videoCollectionDao.delete(records.next());
                            }
                        }
                    }
                });
                FragmentActivity activity = getActivity();
                if (JniBridge.jo(activity, -1249570529, 257923800, 1329805594) != null) {
                    // The adapter rows are removed only through removeItems, handed to
                    // animateItems here; if this check fails, the rows stay on screen until the
                    // next reload.
                    ItemAnimations.animateItems(activity, this.recyclerView, selectedPositions, () -> this.removeItems(selectedPositions), null);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Binds the toolbar lazily when onDestroyView has cleared it, shows the selection chrome, and
     * starts the adapter's edit mode with the long-pressed position.
     */
    private void enterSelectMode(int position) {
        if (JniBridge.jo(this.multiSelectTools, -195421294, 1077457560, 1106975703) == null) {
            bindMultiSelectTools();
        }
        setChromeVisible(true);
        this.collectionAdapter.startEditMode(position);
        if (JniBridge.jo(this.backCallback, -2125227196, -1386771128, -643980079) != null
                && JniBridge.jo(this.collectionAdapter, -954559142, -33625486, -813838859) != null) {
            // From here on, Back is handled by backCallback, which leaves select mode instead of
            // leaving the screen.
            this.backCallback.setEnabled(true);
        }
    }

    /**
     * Reverses enterSelectMode: hides the chrome, ends the adapter's edit mode and disables
     * backCallback so Back behaves normally again.
     */
    private void exitSelectMode() {
        setChromeVisible(false);
        this.collectionAdapter.exitEditMode();
        if (JniBridge.jo(this.backCallback, 18973075, 1810276868, -1621192374) != null
                && JniBridge.jo(this.collectionAdapter, 1731358042, 1316851720, -589934705) != null) {
            this.backCallback.setEnabled(false);
        }
    }

    public final boolean isHostMainActivity() {
        return JniBridge.i(getActivity(), MainActivity.class);
    }

    /**
     * Run on DB_EXECUTOR by onRefresh. It builds items the same way as loadList, but on both the
     * success and the failure path it ends with triggerRefreshFeedback on the UI thread, as long
     * as an activity is present.
     */
    public final void loadForRefresh(PullDownRefreshLayout refreshLayout) {
        try {
            VideoCollectionDao videoCollectionDao = YcApp.getInstance().getDefaultDao();
            // If this check fails, an empty list is used, so the screen ends in the empty state
            // rather than an error.
            List videoEntities = JniBridge.jo(videoCollectionDao, -889783342, -2023576969, -1207049352) != null
                    ? videoCollectionDao.getAll() : new ArrayList();
            List items = new ArrayList();
            Iterator iterator = videoEntities.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 520181901, 985443800, -802928760) != 0) {
                VideoCollectionDB videoEntity = (VideoCollectionDB) iterator.next();
                ResponseData.Item item = new ResponseData.Item();
                // The item's video name is taken from the entity's getCover and its picture from
                // getUrl; deleteSelected later matches rows by this name through findByTitle.
                item.setVideoName(videoEntity.getCover());
                item.setPicture(videoEntity.getUrl());
                // updatedAt becomes its decimal string, e.g. 1700 becomes "1700".
                item.setTime(String.valueOf(videoEntity.getUpdatedAt()));
                items.add(item);
            }
            if (JniBridge.jo(getActivity(), 1762808814, -1985059246, 354781025) != null) {
                // Adapter and view changes must run on the UI thread, hence the hop from the
                // executor.
                getActivity().runOnUiThread(() -> onRefreshLoaded(items, refreshLayout));
            }
        } catch (Exception exception) {
            // A failed read still reaches the UI thread below, so the pull gesture is given its
            // feedback.
            exception.printStackTrace();
            if (JniBridge.jo(getActivity(), -729081332, -1831087712, -1278641807) != null) {
                getActivity().runOnUiThread(() -> {
                    if (JniBridge.jo(refreshLayout, -1972165073, -2023581444, -125301746) != null) {
                        refreshLayout.triggerRefreshFeedback();
                    }
                });
            }
        }
    }

    /**
     * Run on DB_EXECUTOR by reloadCollections. It builds items with an indexed loop, and the
     * result is dropped when the fragment no longer has an activity.
     */
    public final void loadList() {
        try {
            VideoCollectionDao videoCollectionDao = YcApp.getInstance().getDefaultDao();
            List videoEntities = JniBridge.jo(videoCollectionDao, 1021653942, 1910248316, -1197436393) != null
                    ? videoCollectionDao.getAll() : new ArrayList();
            List items = new ArrayList();
            for (int index = 0; !JniBridge.jge(index, videoEntities.size(), 1471020034, 311315785, -1329986666); index++) {
                VideoCollectionDB videoEntity = (VideoCollectionDB) videoEntities.get(index);
                ResponseData.Item item = new ResponseData.Item();
                item.setVideoName(videoEntity.getCover());
                item.setPicture(videoEntity.getUrl());
                item.setTime(String.valueOf(videoEntity.getUpdatedAt()));
                items.add(item);
            }
            if (JniBridge.jo(getActivity(), 1839079773, -1030372673, 1519538495) == null) {
                return;
            }
            // onListLoaded runs later on the UI thread and rechecks isAdded inside submitData.
            getActivity().runOnUiThread(() -> onListLoaded(items));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void onCancelClick(View view) {
        exitSelectMode();
    }

    private void onDeleteClick(View view) {
        // With nothing selected, only a short toast is shown, never the confirm dialog.
        if (this.collectionAdapter.getSelectedCount() > 0) {
            showDeleteConfirm();
        } else {
            Context context = getContext();
            if (JniBridge.jo(context, 1158123117, -628393625, 1779779031) != null) {
                Toast.makeText(context,
                        StringEncrypt.r(new int[]{1359, 26260, 27874, 51461, 58126, 26754, 21095, 64075, 9171, 42094},
                                -2102185384), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * In edit mode a tap only toggles that row's selection. Otherwise it opens
     * Activity_Video_Search with the row's trimmed video name as an extra.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int route = JniBridge.x1(-1317792317);
        if (route != 0) {
            if (route == 1) {
                RuntimeThrower.trigger();
            } else if (route == 2) {
                UnsupportedHelper.trigger();
            } else if (route == 3) {
                NonInstantiable.trigger();
            } else {
                StateTwoHandler.trigger();
            }
            return;
        }
        if (JniBridge.ji(this.collectionAdapter.isEditMode() ? 1 : 0, 1651256331, -106575978, 1850759488) != 0) {
            this.collectionAdapter.toggleSelection(position);
            return;
        }
        // Read from the adapter's current list, so position must be valid for it.
        String clickedVideoName = this.collectionAdapter.getItems().get(position).getVideoName();
        FragmentActivity activity = getActivity();
        if (JniBridge.jo(activity, -1937915235, 1096989474, 948357986) == null) {
            return;
        }
        Intent intent = new Intent(activity, Activity_Video_Search.class);
        intent.putExtra(StringEncrypt.r(new int[]{36566, 14269, 64646, 43913}, -2102185384), clickedVideoName.trim());
        startActivity(intent);
    }

    /**
     * Returns true, consuming the long press, only when it enters select mode; a long press while
     * already in edit mode returns false and changes nothing.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        int route = JniBridge.x(-1740371319);
        if (route != 0) {
            if (route == 1) {
                RuntimeThrower.trigger();
            } else if (route == 2) {
                UnsupportedHelper.trigger();
            } else if (route == 3) {
                NonInstantiable.trigger();
            } else {
                StateTwoHandler.trigger();
            }
            return false;
        }
        if (JniBridge.ji(this.collectionAdapter.isEditMode() ? 1 : 0, -911338917, -421582271, -622294329) != 0) {
            return false;
        }
        enterSelectMode(position);
        return true;
    }

    /**
     * UI-thread end of loadList; it only forwards to submitData.
     */
    public final void onListLoaded(List items) {
        int route = JniBridge.x(-603166172);
        if (route != 0) {
            if (route == 1) {
                RuntimeThrower.trigger();
            } else if (route == 2) {
                UnsupportedHelper.trigger();
            } else if (route == 3) {
                NonInstantiable.trigger();
            } else {
                StateTwoHandler.trigger();
            }
            return;
        }
        submitData(items);
    }

    /**
     * Moves the DAO read for a pull-to-refresh onto DB_EXECUTOR; loadForRefresh posts the outcome
     * back itself.
     */
    public final void onRefresh(PullDownRefreshLayout refreshLayout) {
        AppDatabase.DB_EXECUTOR.execute(() -> loadForRefresh(refreshLayout));
    }

    /**
     * Replaces the list first, then gives the refresh layout its feedback, so the new data is in
     * place when the gesture ends.
     */
    public final void onRefreshLoaded(List items, PullDownRefreshLayout refreshLayout) {
        submitData(items);
        if (JniBridge.jo(refreshLayout, 31755294, -1759103151, 1666910610) != null) {
            refreshLayout.triggerRefreshFeedback();
        }
    }

    private void onSelectAllClick(View view) {
        this.collectionAdapter.selectAll();
    }

    private void onUnselectAllClick(View view) {
        this.collectionAdapter.clearSelection();
    }

    /**
     * Shared entry for reloads from onViewReady, onResume, onHiddenChanged and the
     * VideoSyncManager listener. Each call queues a separate loadList, so calls in quick
     * succession each submit a full list in turn.
     */
    public final void reloadCollections() {
        AppDatabase.DB_EXECUTOR.execute(() -> loadList());
    }

    /**
     * Positions are copied and sorted in descending order so removing one index never shifts those
     * still pending. E.g. positions [1, 4] on a 6-item list remove index 4, then 1; ascending
     * order would remove 1 first and then take the wrong row at 4.
     */
    private void removeItems(List removedPositions) {
        int route = JniBridge.x(928280997);
        if (route != 0) {
            if (route == 1) {
                RuntimeThrower.trigger();
            } else if (route == 2) {
                UnsupportedHelper.trigger();
            } else if (route == 3) {
                NonInstantiable.trigger();
            } else {
                StateTwoHandler.trigger();
            }
            return;
        }
        if (JniBridge.jo(getActivity(), -550252405, 891029058, 532046868) == null
                || JniBridge.jo(this.collectionAdapter, 1685433957, -251218309, 1625991875) == null) {
            return;
        }
        // The copy keeps the sort from reordering the list that deleteSelected captured.
        List positionsToRemove = new ArrayList(removedPositions);
        positionsToRemove.sort((Comparator<Integer>) (left, right) -> Integer.compare(right, left));
        List items = this.collectionAdapter.getItems();
        Iterator iterator = positionsToRemove.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1590260494, 523031788, 1266936515) != 0) {
            int index = (Integer) iterator.next();
            // Indexes outside 0 to size-1 are skipped instead of throwing.
            if (index >= 0 && !JniBridge.jge(index, items.size(), -580201925, -775020557, -113410283)) {
                items.remove(index);
                this.collectionAdapter.notifyItemRemoved(index);
                // Rebinds the rows from the removed index to the end; e.g. with 5 items left after
                // removing index 2, rows 2 to 4 are refreshed.
                this.collectionAdapter.notifyItemRangeChanged(index, items.size() - index);
            }
        }
        // After the loop, every remaining row is rebound once more, and the empty view is shown if
        // nothing is left.
        this.collectionAdapter.notifyItemRangeChanged(0, items.size());
        updateEmptyState();
    }

    /**
     * If the host passes the MainActivity check, that activity shows or hides its own toolbar.
     * Otherwise the fragment toggles multiSelectTools and changes the list's bottom padding so the
     * toolbar does not cover the last rows.
     */
    public final void setChromeVisible(boolean visible) {
        int route = JniBridge.x2(1786950974);
        if (route != 0) {
            if (route == 1) {
                RuntimeThrower.trigger();
            } else if (route == 2) {
                UnsupportedHelper.trigger();
            } else if (route == 3) {
                NonInstantiable.trigger();
            } else {
                StateTwoHandler.trigger();
            }
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (JniBridge.ji(JniBridge.i(activity, MainActivity.class) ? 1 : 0, -525117663, -1136382195, -1452356879) != 0) {
            MainActivity mainActivity = (MainActivity) activity;
            if (JniBridge.ji(visible ? 1 : 0, 1893771553, -443966143, 1626375869) != 0) {
                mainActivity.showMultiSelectTools();
            } else {
                mainActivity.hideMultiSelectTools();
            }
        } else if (JniBridge.jo(this.multiSelectTools, -1970329552, 349107028, 1809344953) != null) {
            this.multiSelectTools.setVisibility(JniBridge.ji(visible ? 1 : 0, 837328196, -1840327900, 1447034045) != 0
                    ? View.VISIBLE : ConstEncrypt.a(-532605346, 366519435));
            applyBottomPadding(this.recyclerView, JniBridge.ji(visible ? 1 : 0, -980536514, -1589091959, -1855987606) != 0
                    ? ConstEncrypt.a(1073635000, -899159005)
                    : ConstEncrypt.a(1258780944, -1096889401));
        }
    }

    private void setupRefresh() {
        int route = JniBridge.x(-1022215326);
        if (route != 0) {
            if (route == 1) {
                RuntimeThrower.trigger();
            } else if (route == 2) {
                UnsupportedHelper.trigger();
            } else if (route == 3) {
                NonInstantiable.trigger();
            } else {
                StateTwoHandler.trigger();
            }
            return;
        }
        // A pull triggers onRefresh rather than reloadCollections, so it is the only load path
        // that reports back to the refresh layout.
        this.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void showDeleteConfirm() {
        int route = JniBridge.x1(-562467515);
        if (route != 0) {
            if (route == 1) {
                RuntimeThrower.trigger();
            } else if (route == 2) {
                UnsupportedHelper.trigger();
            } else if (route == 3) {
                NonInstantiable.trigger();
            } else {
                StateTwoHandler.trigger();
            }
            return;
        }
        // The message is built from a prefix, the current selected count and a suffix; confirming
        // runs confirmDeleteAndExit.
        MaterialConfirmDialog confirmDialog = MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{56472, 41400, 39389, 11811}, -2102185384))
                .setMessage(StringEncrypt.r(new int[]{63190, 27718, 30058, 63948, 64747, 43691, 35374, 64075, 18117},
                        -2102185384)
                        + this.collectionAdapter.getSelectedCount()
                        + StringEncrypt.r(new int[]{36504, 31222, 39389, 11811, 16024, 50621}, -2102185384))
                .setCallback(this::confirmDeleteAndExit);
        confirmDialog.show3(getParentFragmentManager());
    }

    /**
     * Paired with showListState; updateEmptyState chooses between the two from the adapter's item
     * count.
     */
    public final void showEmptyState() {
        this.recyclerView.setVisibility(ConstEncrypt.a(1966241468, -2136226711));
        this.emptyView.setVisibility(View.VISIBLE);
    }

    public final void showListState() {
        this.recyclerView.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(ConstEncrypt.a(423558925, -324579880));
    }

    /**
     * Applies the list only while the fragment is added and the adapter check passes, because
     * results posted from the executor can arrive after the fragment has been removed. Exceptions
     * are printed and ignored.
     */
    public final void submitData(List items) {
        int route = JniBridge.x(1395150726);
        if (route != 0) {
            if (route == 1) {
                RuntimeThrower.trigger();
            } else if (route == 2) {
                UnsupportedHelper.trigger();
            } else if (route == 3) {
                NonInstantiable.trigger();
            } else {
                StateTwoHandler.trigger();
            }
            return;
        }
        try {
            if (JniBridge.ji(isAdded() ? 1 : 0, 1973188708, -1045997922, 1101175847) != 0
                    && JniBridge.jo(this.collectionAdapter, 1804633884, 580329967, -1130490834) != null) {
                this.collectionAdapter.submitList(items);
                // Must follow submitList, since updateEmptyState reads the adapter's items.
                updateEmptyState();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void updateEmptyState() {
        // Decides from the adapter's current items, so it is correct after both submitData and
        // removeItems.
        if (JniBridge.ji(this.collectionAdapter.getItems().isEmpty() ? 1 : 0, 175852913, -1903400439, 1903072677) != 0) {
            showEmptyState();
        } else {
            showListState();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int route = JniBridge.x2(-200933511);
        if (route != 0) {
            if (route == 1) {
                RuntimeThrower.trigger();
            } else if (route == 2) {
                UnsupportedHelper.trigger();
            } else if (route == 3) {
                NonInstantiable.trigger();
            } else {
                StateTwoHandler.trigger();
            }
            return null;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Resets both flags and the toolbar reference so onResume and onHiddenChanged stop
        // reloading until onViewReady runs again for a new view.
        new VideoSyncManager().setRefreshListener(null);
        this.viewCreated = false;
        this.skipNextLoad = false;
        this.multiSelectTools = null;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        int route = JniBridge.x1(1324875336);
        if (route != 0) {
            if (route == 1) {
                RuntimeThrower.trigger();
            } else if (route == 2) {
                UnsupportedHelper.trigger();
            } else if (route == 3) {
                NonInstantiable.trigger();
            } else {
                StateTwoHandler.trigger();
            }
            return;
        }
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes shown and its view is set up; hiding it triggers
        // no work.
        if (JniBridge.ji(hidden ? 1 : 0, -892763889, 1991254009, 1239428139) == 0
                && JniBridge.ji(this.viewCreated ? 1 : 0, 255586776, 222229401, -140726116) != 0) {
            reloadCollections();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when the view exists and the fragment is shown, except for the one resume right
        // after onViewReady, which only clears skipNextLoad because that load is already queued.
        if (JniBridge.ji(this.viewCreated ? 1 : 0, 2024503430, 2042245388, -192349353) != 0
                && JniBridge.ji(isHidden() ? 1 : 0, -1202655056, -349176627, -1494827360) == 0) {
            if (JniBridge.ji(this.skipNextLoad ? 1 : 0, -1424408169, -1270908200, -356546158) != 0) {
                this.skipNextLoad = false;
            } else {
                reloadCollections();
            }
        }
        Context context = getContext();
        if (JniBridge.jo(context, 492166504, 1340823225, -1490601716) == null) {
            return;
        }
        boolean nightMode = ThemeManager.isSystemNightMode(context);
        boolean nightOff = JniBridge.ji(nightMode ? 1 : 0, -1443257945, -1449134554, -167778980) == 0;
        // Bar setup is skipped when a value was stored before and the JniBridge.jeq comparison
        // with nightOff holds; otherwise the bars are applied and the value is cached below.
        if (JniBridge.jo(this.lastStatusBarLight, 37786836, -305605087, 437383208) != null
                && JniBridge.jeq(this.lastStatusBarLight ? 1 : 0, nightOff ? 1 : 0, -1471568342, 759158397, 1894761098)) {
            return;
        }
        SystemBarsHelper.forFragment(this)
                .resetStatusBarColor()
                .setLightStatusBars(nightOff)
                .setNavigationBarColor(ConstEncrypt.a(303722004, -427434812))
                .autoLightNavBars(true)
                .setSoftInputAdjust(true)
                .apply();
        // Cached so later resumes skip the bar setup unless the night-mode result changes.
        this.lastStatusBarLight = nightOff;
    }

    /**
     * Sets up the views in order: empty state first, then the adapter, host-dependent padding, the
     * listeners and toolbar, viewCreated, the first load guarded by skipNextLoad, and finally the
     * back callback.
     */
    @Override
    public void onViewReady(View view) {
        this.recyclerView = view.findViewById(R.id.recycler_view2);
        this.emptyView = view.findViewById(R.id.iv_no_content);
        EmptyStateHelper.show(this.emptyView, R.drawable.deer_face_heart_eyes,
                StringEncrypt.r(new int[]{352, 23421, 39906, 52954, 61248}, -2102185384),
                StringEncrypt.r(new int[]{56100, 23806, 35439, 62621, 6344, 18971, 35331, 49860, 13524, 32354, 47981,
                        11763, 19578, 54828, 6828, 46604, 19506}, -2102185384), null, null);
        this.refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        setupRefresh();
        showEmptyState();
        // The adapter is created here, so methods that use collectionAdapter must not run before
        // onViewReady.
        this.collectionAdapter = new AliCollectionAdapter(R.layout.item_drama_collection_layout2);
        this.recyclerView.setAdapter(this.collectionAdapter);
        FragmentActivity activity = getActivity();
        if (JniBridge.jo(activity, 1670242568, -362691215, 2088081060) == null) {
            // Without an activity, setup stops here: no layout manager, listeners or back callback
            // are set, and viewCreated stays false, so no reload runs later.
            return;
        }
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Under MainActivity the list gets insets padding. Elsewhere it gets a fixed bottom
        // padding, and the fragment's own top space and title get their visibility set.
        if (JniBridge.ji(isHostMainActivity() ? 1 : 0, 225861734, 407063467, -525559536) != 0) {
            applyInsetsPadding(this.recyclerView);
        } else {
            applyBottomPadding(this.recyclerView, ConstEncrypt.a(937350321, -1035508122));
            View topSpace = view.findViewById(R.id.v_collection_top_space);
            View title = view.findViewById(R.id.tv_collection_title);
            if (JniBridge.jo(topSpace, -1396529575, -1182980551, -534367555) != null) {
                topSpace.setVisibility(ConstEncrypt.a(1721250675, -1828617818));
            }
            if (JniBridge.jo(title, -662714972, -810418483, -497579596) != null) {
                title.setVisibility(ConstEncrypt.a(1789526789, -1624002096));
            }
        }
        bindAdapterListeners();
        bindMultiSelectTools();
        this.viewCreated = true;
        // Lets VideoSyncManager trigger the same reload path as onResume.
        new VideoSyncManager().setRefreshListener(this::reloadCollections);
        // Set before the load is queued so the next onResume does not queue a second one.
        this.skipNextLoad = true;
        reloadCollections();
        // Starts disabled; only enterSelectMode turns it on.
        this.backCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                if (JniBridge.jo(Fm_Correlation.this.collectionAdapter, 1738962687, -2070033720, 379719402) != null
                        && JniBridge.ji(Fm_Correlation.this.collectionAdapter.isEditMode() ? 1 : 0, 241403487,
                        1780855135, -1847622179) != 0) {
                    // In edit mode, Back only leaves select mode and does not reach the activity.
                    Fm_Correlation.this.exitSelectMode();
                    return;
                }
                FragmentActivity parentActivity = Fm_Correlation.this.getActivity();
                if (JniBridge.jo(parentActivity, -2091140084, 417463704, 1847849801) == null) {
                    return;
                }
                parentActivity.getOnBackPressedDispatcher().onBackPressed();
            }
        };
        // Registered against the view lifecycle owner, so the dispatcher removes it when the view
        // is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), this.backCallback);
        if (JniBridge.jo(this.backCallback, -926626897, -906522299, -190126025) != null
                && JniBridge.jo(this.collectionAdapter, 2005661484, -1102879178, 1011950535) != null) {
            // Aligns the new callback with the adapter's current edit mode.
            this.backCallback.setEnabled(this.collectionAdapter.isEditMode());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_video_correlation2_layout;
    }
}
