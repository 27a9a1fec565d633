/*
 * Keeps a newest-first, size-capped list of title and URL records and shows it in a bottom sheet
 * over the player activity. Callers on any thread use addLogEntry, which builds a LogEntry and
 * posts it to a main-looper handler; addEntry then prepends it, trims the oldest and pushes a
 * snapshot to the adapter while the sheet is showing. showLogList needs setActivity first and
 * builds a new sheet each time through showSheet and createDialog, sized to the space below the
 * player view. Row taps check at most one entry to reveal its buttons, which either play the URL
 * in the activity's player or send it to another app through an Intent. Many getters and setters
 * first ask JniBridge for a status and, when it is nonzero, call a handler and return a default
 * instead.
 */
package com.video.utils;

import android.UnsupportedHelper;
import android.ToastUtils;
import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.Logger2;
import android.LinkOpener;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fennovo.video.PlayerActivity;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.view.AppBottomSheetDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * 日志列表管理器
 */
public class LogListManager {

    // 存储日志条目
    public final Deque<LogEntry> entries = new ConcurrentLinkedDeque<>();
    /**
     * Main-looper handler: addLogEntry and both schedule methods post through it, so list changes
     * and adapter updates run on the UI thread in posting order.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only from createDialog until dismissDialog or a failed build; refreshAdapter needs
     * both this and adapter before it touches the visible list.
     */
    public BottomSheetDialog dialog;
    /**
     * Weak, so this process-wide singleton does not keep a finished activity alive; release sets
     * it to null.
     */
    public WeakReference<PlayerActivity> activityRef;
    /**
     * Built again with every sheet and set to null with the dialog, so it never points at a list
     * that is no longer on screen.
     */
    public LogAdapter adapter;

    // 单例模式，确保全局只有一个日志管理器实例
    public static volatile LogListManager instance;
    /**
     * 获取日志管理器单例实例
     * 使用双重检查锁定模式确保线程安全
     */
    public static LogListManager getInstance() {
        if (instance == null) {
            synchronized (LogListManager.class) {
                if (instance == null) {
                    instance = new LogListManager();
                }
            }
        }
        return instance;
    }

    public final int maxEntries = ConstEncrypt.a(1014773595, -907704722);

    /**
     * 单条日志：标题、地址及是否展开操作按钮
     */
    public static class LogEntry {
        public String url;
        /**
         * Set by row taps. The adapter's list is a shallow copy of entries, so the flag lives on
         * the shared LogEntry and carries over into later snapshots.
         */
        public boolean checked;
        public String title;
        public void setTitle(String title) {
            this.title = title;
        }
        public void setUrl(String url) {
            // 原生状态检查，非0时交由对应处理器
            int x1 = JniBridge.x1(236088158);
            // On a nonzero status the handler runs and url is never assigned, so the entry keeps a
            // null url; getUrl callers and onBindViewHolder must handle that.
            if (x1 != 0) {
                if (x1 == 1) {
                    RuntimeThrower.handle();
                } else if (x1 == 2) {
                    StateTwoHandler.handle();
                } else if (x1 == 3) {
                    UnsupportedHelper.handle();
                } else {
                    NonInstantiable.handle();
                }
                return;
            }
            this.url = url;
        }
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
        public String getTitle() {
            // 原生状态检查，非0时交由对应处理器
            int x = JniBridge.x(-868143056);
            // A nonzero status returns null even when a title was set; onBindViewHolder then shows
            // its fallback text.
            if (x != 0) {
                if (x == 1) {
                    RuntimeThrower.handle();
                } else if (x == 2) {
                    StateTwoHandler.handle();
                } else if (x == 3) {
                    UnsupportedHelper.handle();
                } else {
                    NonInstantiable.handle();
                }
                return null;
            }
            return title;
        }
        public String getUrl() {
            // 原生状态检查，非0时交由对应处理器
            int x = JniBridge.x(1017661819);
            // A null result here makes onItemButtonClick return early and makes the row-tap
            // listener treat the entry as not matching.
            if (x != 0) {
                if (x == 1) {
                    RuntimeThrower.handle();
                } else if (x == 2) {
                    StateTwoHandler.handle();
                } else if (x == 3) {
                    UnsupportedHelper.handle();
                } else {
                    NonInstantiable.handle();
                }
                return null;
            }
            return url;
        }
        public boolean isChecked() {
            return checked;
        }
    }

    /**
     * 从弱引用中获取当前PlayerActivity
     */
    private PlayerActivity getActivity() {
        // 原生状态检查，非0时交由对应处理器
        int x = JniBridge.x(898564718);
        // Every caller treats a null from a nonzero status like a cleared reference: showLogList
        // and the button handlers just do nothing.
        if (x != 0) {
            if (x == 1) {
                RuntimeThrower.handle();
            } else if (x == 2) {
                StateTwoHandler.handle();
            } else if (x == 3) {
                UnsupportedHelper.handle();
            } else {
                NonInstantiable.handle();
            }
            return null;
        }
        // Null when setActivity was never called, after release, or once the activity has been
        // garbage collected.
        return activityRef != null ? activityRef.get() : null;
    }
    
    /**
     * 保存当前PlayerActivity的弱引用
     */
    public void setActivity(PlayerActivity activity) {
        // Must run before showLogList; a later call replaces the reference for all later sheets
        // and button actions.
        this.activityRef = new WeakReference<>(activity);
    }
    
    /**
     * 添加日志条目
     */
    public void addLogEntry(String url, String message) {
        // 确保URL有效
        if (TextUtils.isEmpty(url)) {
            // A null or empty URL is neither stored nor logged.
            return;
        }
        
        // 确保消息有效
        if (TextUtils.isEmpty(message)) {
            // An empty message is replaced by a fixed fallback title, so rows always have a title
            // to show.
            message = StringEncrypt.r(new int[]{653, 33243}, -1133160612);
        }

        final LogEntry entry = new LogEntry();
        entry.setTitle(message);
        // May leave url null if the native status is nonzero (see setUrl).
        entry.setUrl(url);
        
        // The entry is stored only when the posted runnable runs, so even a main-thread caller
        // will not find it in entries right after this returns.
        handler.post(() -> addEntry(entry));
        // Logged at once on the calling thread, before the posted add has happened.
        Logger2.log(StringEncrypt.r(new int[]{26419}, -1133160612) + message + StringEncrypt.r(new int[]{26421, 56876}, -1133160612) + url);
    }
    
    public final void addEntry(LogEntry entry) {
        // Head insertion keeps the newest entry first, which is also the row order in the sheet.
        entries.addFirst(entry);
        // The cap is read on each pass. With a cap of N, a deque holding N+1 entries after the add
        // loses its oldest one to a single pollLast. ConcurrentLinkedDeque.size walks the whole
        // deque on each check.
        while (entries.size() > ConstEncrypt.a(1037258466, -934608937)) {
            entries.pollLast();
        }
        // Only reaches the screen while the sheet is showing; otherwise the next createDialog
        // takes its own snapshot.
        refreshAdapter();
    }
    
    /**
     * 清空所有日志条目
     */
    public final void clearEntries() {
        // Also drops every checked flag, because the flags live on the removed entries.
        entries.clear();
        refreshAdapter();
    }
    
    /**
     * 刷新日志列表适配器
     */
    public final void refreshAdapter() {
        // When the sheet is hidden nothing happens and nothing is lost, since createDialog copies
        // entries when it builds the next list.
        if (dialog != null && dialog.isShowing() && adapter != null) {
            // A fresh copy means the adapter's list never changes under RecyclerView when entries
            // changes; setItems then rebinds every row.
            adapter.setItems(new ArrayList<>(entries));
        }
    }
    
    /**
     * 显示日志列表底部弹窗
     */
    public void showLogList() {
        
        try {
            PlayerActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            
            // An open sheet is closed and forgotten, so each call builds a new sheet with the
            // current activity and a fresh adapter.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
            
            // Dialog creation has to happen on the UI thread; when the caller is already on it,
            // Activity.runOnUiThread runs the block at once.
            activity.runOnUiThread(() -> showSheet(activity));
        } catch (Exception e) {
            // Any failure is only logged with the exception's message; the sheet just does not
            // appear.
            Logger2.log(StringEncrypt.r(new int[]{26395, 56932, 5460, 16971, 33555, 54045, 11700, 25939,
                44892, 51202, 3832, 17562, 62187, 45124, 25308, 15821, 63413,
                57568, 26617, 64963, 46097}, -1133160612) + e.getMessage());
        }
    }
    
    /**
     * 显示底部弹窗
     */
    public final void showSheet(PlayerActivity activity) {
        try {
            // The activity was captured before posting and may have finished by now; showing a
            // dialog on it would fail.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            
            createDialog(activity);
            
            // createDialog sets dialog to null when building fails, so this check skips show in
            // that case.
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{26429, 56901, 27524, 14391, 52594, 46412, 21737, 250, 61666, 37768,
                34129, 11416, 44416, 60957, 25226, 15746}, -1133160612) + e.getMessage());
        }
    }
    
    /**
     * 创建底部弹窗对话框
     */
    public final void createDialog(PlayerActivity activity) {
        try {
            // Inflated without a parent because the dialog provides the container once
            // setContentView runs.
            View contentView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_log_list, null);
            dialog = new AppBottomSheetDialog(activity);
            dialog.setContentView(contentView);
            
            int desiredHeight = computeSheetHeight(activity);
            // Sets the peek height from the space below the player; the next two calls open the
            // sheet at full height.
            dialog.getBehavior().setPeekHeight(desiredHeight);
            dialog.getBehavior().setSkipCollapsed(true);
            // State 3 is BottomSheetBehavior.STATE_EXPANDED; with skipCollapsed set, dragging down
            // hides the sheet instead of stopping at the peek height.
            dialog.getBehavior().setState(3);
            
            // 设置标题
            TextView title = contentView.findViewById(R.id.tv_title);
            if (title != null) {
                title.setText(StringEncrypt.r(new int[]{653, 33243, 18220, 51796}, -1133160612));
            }
            
            // 设置关闭按钮
            ImageView closeButton = contentView.findViewById(R.id.tv_cancel);
            if (closeButton != null) {
                // The close icon goes through dismissDialog, which also sets dialog and adapter to
                // null.
                closeButton.setOnClickListener(this::onCancelClicked);
            }
            
            // 设置RecyclerView
            RecyclerView list = contentView.findViewById(R.id.recycler_view_log);
            if (list != null) {
                list.setLayoutManager(new LinearLayoutManager(activity));
                // Filled at once with a snapshot, because refreshAdapter ignores the list until
                // dialog.isShowing() is true.
                adapter = new LogAdapter();
                adapter.setItems(new ArrayList<>(entries));
                list.setAdapter(adapter);
                
                // The listeners hold this adapter and activity strongly, for as long as the
                // dialog's views exist.
                setupAdapterListeners(adapter, activity);
            }

            
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{13683, 33014, 28894, 7659, 56422, 43493, 29393, 15143, 44815, 51281}, -1133160612) + e.getMessage());
            // Setting both to null on failure keeps refreshAdapter and showSheet from using a
            // half-built sheet.
            dialog = null;
            adapter = null;
        }
    }
    
    /**
     * 计算BottomSheet高度
     */
    public final int computeSheetHeight(PlayerActivity activity) {
        // 原生状态检查，非0时交由对应处理器
        int x = JniBridge.x(2088457219);
        // A nonzero status gives a peek height of 0.
        if (x != 0) {
            if (x == 1) {
                RuntimeThrower.handle();
            } else if (x == 2) {
                StateTwoHandler.handle();
            } else if (x == 3) {
                UnsupportedHelper.handle();
            } else {
                NonInstantiable.handle();
            }
            return 0;
        }
        // Density turns the two dp constants below into pixels.
        float density = activity.getResources().getDisplayMetrics().density;
        View playerView = activity.findViewById(R.id.player_view);
        if (playerView == null) {
            // Without a player view the sheet uses a fixed height, scaled from dp to pixels.
            return (int)(ConstEncrypt.c(115795797, -1330162296) * density);
        }
        int[] loc = new int[2];
        playerView.getLocationOnScreen(loc);
        Rect visible = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
        // Space from the player's bottom edge to the bottom of the visible frame. For example,
        // bottom 2340, player top 96 and height 675 give 2340 - 96 - 675 = 1569 px.
        int available = visible.bottom - loc[1] - playerView.getHeight();
        // A density-scaled floor; if the player reaches below the visible frame, available is
        // negative and the floor is used.
        return Math.max(available, (int)(ConstEncrypt.c(-363752290, 1551902275) * density));
    }
    
    /**
     * 设置列表项监听器
     */
    public final void setupAdapterListeners(LogAdapter adapter, PlayerActivity activity) {
        adapter.setOnItemClickListener((view, position) -> {
            // getBindingAdapterPosition gives -1 (RecyclerView.NO_POSITION) for an unbound holder,
            // and this range check drops such taps.
            if (position >= 0 && position < adapter.getItems().size()) {
                String url = adapter.getItems().get(position).getUrl();

                // True when the URL is null, empty, or its lowercased form lacks a fixed
                // substring; such rows can be unchecked but never checked.
                boolean notMatched = TextUtils.isEmpty(url) || !url.toLowerCase().contains(StringEncrypt.r(new int[]{26368, 56952, 5455, 16972}, -1133160612));

                // A second tap on the checked row collapses it and leaves all the others as they
                // are.
                if (adapter.getItems().get(position).isChecked()) {
                    adapter.getItems().get(position).setChecked(false);
                    adapter.notifyDataSetChanged();
                    return;
                }

                // Unchecking every row first keeps at most one row showing buttons. Example: row 0
                // is checked and row 2 is tapped, so row 0 is cleared and row 2 is checked if it
                // matches.
                int i = 0;
                while (!(i >= adapter.getItems().size())) {
                    adapter.getItems().get(i).setChecked(false);
                    i=i+1;
                }
                if (!notMatched) {
                    adapter.getItems().get(position).setChecked(true);
                }
                // A full rebind is needed because up to two rows change their button visibility.
                adapter.notifyDataSetChanged();
            }
        });
        
        adapter.setOnItemLongClickListener((view, position) -> {
            if (position >= 0 && position < adapter.getItems().size()) {
                String url = adapter.getItems().get(position).getUrl();
                // The toast is shown before the link is opened.
                ToastUtils.showToastDefault(activity, StringEncrypt.r(new int[]{15002, 34561, 18189, 4108, 53557, 24134, 19116}, -1133160612));
                LinkOpener.openUrl(activity, url);
                // Returning true consumes the long press, so Android does not also deliver a click
                // for it.
                return true;
            }
            return false;
        });
        
        // One listener serves both row buttons; onItemButtonClick tells them apart by the clicked
        // view's id.
        adapter.setOnButtonClickListener((view, position) -> onItemButtonClick(adapter, view, position));
    }
    
    /**
     * 取消按钮点击处理
     */
    public final void onCancelClicked(View v) {
        dismissDialog();
    }
    
    /**
     * 列表项按钮点击处理（打开或跳转）
     */
    public final void onItemButtonClick(LogAdapter adapter, View view, int position) {
        if (position >= 0 && position < adapter.getItems().size()) {
            String url = adapter.getItems().get(position).getUrl();
            
            if (TextUtils.isEmpty(url)) {
                return;
            }
            
            // This id belongs to VH.openButton; the jump branch below uses VH.jumpButton.
            if (view.getId() == R.id.tv_url_open) {
                PlayerActivity activity = getActivity();
                if (activity != null) {
                    // lastQuery is stored before playback starts.
                    activity.lastQuery = url;
                    activity.player.play(url, StringEncrypt.r(new int[]{1339, 33036, 29078, 9986}, -1133160612));
                    // Closing after play also sets dialog and adapter to null, so the next
                    // showLogList builds a new sheet.
                    dismissDialog();
                }
            } else if (view.getId() == R.id.tv_jump) {
                // Reads the same weak reference again, so the jump path does nothing once the
                // activity is gone.
                Context ctx = getActivity();
                if (ctx != null) {
                    // Only URLs whose lowercased form starts with one of two fixed prefixes go to
                    // another app, so the prefix check ignores case.
                    if (url.toLowerCase().startsWith(StringEncrypt.r(new int[]{26368, 56952, 5455, 16972, 33637, 54109, 11772}, -1133160612)) || url.toLowerCase().startsWith(StringEncrypt.r(new int[]{26368, 56952, 5455, 16972, 33580, 54088, 11772, 25904}, -1133160612))) {
                        try {
                            // A failure, for example ActivityNotFoundException when no app takes
                            // the Intent, is shown as a toast with its message.
                            ctx.startActivity(new Intent(StringEncrypt.r(new int[]{26377, 56930, 5471, 16974, 33584, 54043, 11703, 25905, 44892, 51231, 3832, 17595, 62188, 45137, 25246, 15811, 63409, 49046, 14760, 64918, 46175, 25541, 8257, 63095, 19659, 34659}, -1133160612), Uri.parse(url)));
                        } catch (Exception e) {
                            ToastUtils.showToastDefault(ctx, StringEncrypt.r(new int[]{648, 45785, 30568, 7484, 59451, 54055, 11649, 25939, 44815, 51281}, -1133160612) + e.getMessage());
                        }
                    } else {
                        // Any other URL only gets a toast and is not sent anywhere.
                        ToastUtils.showToastDefault(ctx, StringEncrypt.r(new int[]{648, 47940, 25535, 17001, 33549, 54078, 17903, 14864}, -1133160612));
                    }
                }
            }
        }
    }
    
    /**
     * RecyclerView适配器 - 展示日志列表
     */
    public static class LogAdapter extends RecyclerView.Adapter<LogAdapter.VH> {
        /**
         * Replaced as a whole by setItems; apart from checked flags, rows never change in place.
         */
        public List<LogEntry> items = new ArrayList<>();
        public OnItemClickListener clickListener;
        public OnItemLongClickListener longClickListener;
        public OnButtonClickListener buttonListener;
        
        /**
         * 列表项点击回调接口
         */
        public interface OnItemClickListener {
            void onClick(View view, int position);
        }
        
        public interface OnItemLongClickListener {
            boolean onLongClick(View view, int position);
        }
        
        /**
         * 按钮点击回调接口
         */
        public interface OnButtonClickListener {
            void onButtonClick(View view, int position);
        }
        
        public void setItems(List<LogEntry> newItems) {
            // A null list becomes an empty one, so getItemCount and the listeners' range checks
            // still work.
            this.items = newItems != null ? newItems : new ArrayList<>();
            // Rebinds every row, with no item-level diffing.
            notifyDataSetChanged();
        }
        
        public List<LogEntry> getItems() {
            return items;
        }
        
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // 原生状态检查，非0时交由对应处理器
            int x2 = JniBridge.x2(-457097578);
            // A nonzero status returns null instead of a holder.
            if (x2 != 0) {
                if (x2 == 1) {
                    RuntimeThrower.handle();
                } else if (x2 == 2) {
                    StateTwoHandler.handle();
                } else if (x2 == 3) {
                    UnsupportedHelper.handle();
                } else {
                    NonInstantiable.handle();
                }
                return null;
            }
            // The parent is passed with attachToRoot false, so the row gets the parent's layout
            // params while RecyclerView still does the attaching.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sniffing, parent, false);
            return new VH(view);
        }
        
        @Override
        public void onBindViewHolder(VH holder, int position) {
            // 原生状态检查，非0时交由对应处理器
            int x = JniBridge.x(-1732253896);
            // A nonzero status leaves the recycled holder showing whatever it last displayed.
            if (x != 0) {
                if (x == 1) {
                    RuntimeThrower.handle();
                } else if (x == 2) {
                    StateTwoHandler.handle();
                } else if (x == 3) {
                    UnsupportedHelper.handle();
                } else {
                    NonInstantiable.handle();
                }
                return;
            }
            LogEntry entry = items.get(position);
            // Null title or URL gets a fixed fallback text; unchecked rows get a button-row
            // visibility value from ConstEncrypt.
            holder.titleView.setText(entry.getTitle() != null ? entry.getTitle() : StringEncrypt.r(new int[]{}, 1704584709));
            holder.addressView.setText(entry.getUrl() != null ? entry.getUrl() : StringEncrypt.r(new int[]{}, 1704584709));
            
            // 显示或隐藏操作按钮区域
            if (holder.buttonsLayout != null) {
                // Only checked entries show the button row.
                holder.buttonsLayout.setVisibility(!entry.isChecked() ? ConstEncrypt.a(260702806, -99372925) : View.VISIBLE);
            }
            
            // 设置点击事件监听器
            holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
            // Listeners are set again on each bind and read the holder's position only at tap
            // time, so a recycled holder reports its current row.
            holder.itemView.setOnLongClickListener(v -> onItemLongClick(holder, v));
            
            // 设置按钮点击事件
            if (holder.openButton != null) {
                // Both buttons pass their own view to the same listener, which checks the view id.
                holder.openButton.setOnClickListener(v -> onOpenClick(holder, v));
            }
            if (holder.jumpButton != null) {
                holder.jumpButton.setOnClickListener(v -> onJumpClick(holder, v));
            }
        }
        
        @Override
        public int getItemCount() {
            // 原生状态检查，非0时交由对应处理器
            int x2 = JniBridge.x2(-1456181644);
            // A nonzero status reports 0 rows, so the list appears empty.
            if (x2 != 0) {
                if (x2 == 1) {
                    RuntimeThrower.handle();
                } else if (x2 == 2) {
                    StateTwoHandler.handle();
                } else if (x2 == 3) {
                    UnsupportedHelper.handle();
                } else {
                    NonInstantiable.handle();
                }
                return 0;
            }
            return items.size();
        }
        
        public final void onItemClick(VH holder, View v) {
            if (clickListener != null) {
                // The position can be -1 for a holder being removed; the manager's listener checks
                // the range.
                clickListener.onClick(v, holder.getBindingAdapterPosition());
            }
        }
        
        public final boolean onItemLongClick(VH holder, View v) {
            // False when no listener is set, so the system handles the long press as usual.
            return longClickListener != null && longClickListener.onLongClick(v, holder.getBindingAdapterPosition());
        }
        
        public final void onOpenClick(VH holder, View v) {
            if (buttonListener != null) {
                buttonListener.onButtonClick(v, holder.getBindingAdapterPosition());
            }
        }
        
        public final void onJumpClick(VH holder, View v) {
            if (buttonListener != null) {
                buttonListener.onButtonClick(v, holder.getBindingAdapterPosition());
            }
        }
        
        public void setOnItemClickListener(OnItemClickListener errorChecklistener) {
            // 原生状态检查，非0时交由对应处理器
            int x1 = JniBridge.x1(-2098871928);
            // On a nonzero status the previous listener, or none, stays in place.
            if (x1 != 0) {
                if (x1 == 1) {
                    RuntimeThrower.handle();
                } else if (x1 == 2) {
                    StateTwoHandler.handle();
                } else if (x1 == 3) {
                    UnsupportedHelper.handle();
                } else {
                    NonInstantiable.handle();
                }
                return;
            }
            this.clickListener = errorChecklistener;
        }
        
        public void setOnItemLongClickListener(OnItemLongClickListener errorChecklistener) {
            // 原生状态检查，非0时交由对应处理器
            int x1 = JniBridge.x1(578163433);
            // Same rule: the earlier long-press listener stays when the status is nonzero.
            if (x1 != 0) {
                if (x1 == 1) {
                    RuntimeThrower.handle();
                } else if (x1 == 2) {
                    StateTwoHandler.handle();
                } else if (x1 == 3) {
                    UnsupportedHelper.handle();
                } else {
                    NonInstantiable.handle();
                }
                return;
            }
            this.longClickListener = errorChecklistener;
        }
        
        public void setOnButtonClickListener(OnButtonClickListener errorChecklistener) {
            // 原生状态检查，非0时交由对应处理器
            int x1 = JniBridge.x1(-1294093867);
            // Same rule for the shared button listener.
            if (x1 != 0) {
                if (x1 == 1) {
                    RuntimeThrower.handle();
                } else if (x1 == 2) {
                    StateTwoHandler.handle();
                } else if (x1 == 3) {
                    UnsupportedHelper.handle();
                } else {
                    NonInstantiable.handle();
                }
                return;
            }
            this.buttonListener = errorChecklistener;
        }
        
        /**
         * ViewHolder - 缓存列表项视图，提高性能
         */
        public static class VH extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView addressView;
            public TextView openButton;
            public TextView jumpButton;
            public View buttonsLayout;
            
            public VH(View itemView) {
                super(itemView);
                // findViewById returns null when the layout lacks an id; onBindViewHolder checks
                // the buttons and button row for null, but not these two text views.
                titleView = itemView.findViewById(R.id.tv_title);
                addressView = itemView.findViewById(R.id.tv_address);
                openButton = itemView.findViewById(R.id.tv_url_open);
                jumpButton = itemView.findViewById(R.id.tv_jump);
                buttonsLayout = itemView.findViewById(R.id.ll_buttons);
            }
        }
    }
    
    /**
     * 关闭对话框
     */
    public void dismissDialog() {
        // Dismisses only a showing sheet, but always sets both fields to null, so refreshAdapter
        // stops and the next showLogList builds again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        adapter = null;
    }
    
    /**
     * 释放所有资源
     */
    public void release() {
        // Afterwards getActivity returns null, and showLogList does nothing until setActivity is
        // called again.
        dismissDialog();
        dialog = null;
        adapter = null;
        activityRef = null;
    }


    /**
     * 检查对话框是否显示
     */
    public boolean isDialogShowing() {
        // False once dismissDialog has run, even if the user closed the sheet another way first.
        return dialog != null && dialog.isShowing();
    }
    
    /**
     * 清空所有日志条目
     */
    public final void clearAndRefresh() {
        // Wipes every entry, including checked flags, then updates the list only if it is on
        // screen.
        entries.clear();
        refreshAdapter();
    }
    
    /**
     * 安排清空操作
     */
    public void scheduleClear() {
        // 原生状态检查，非0时交由对应处理器
        int x1 = JniBridge.x1(-1032843046);
        // A nonzero status skips the clear completely.
        if (x1 != 0) {
            if (x1 == 1) {
                RuntimeThrower.handle();
            } else if (x1 == 2) {
                StateTwoHandler.handle();
            } else if (x1 == 3) {
                UnsupportedHelper.handle();
            } else {
                NonInstantiable.handle();
            }
            return;
        }
        // Runs after runnables already in the main queue, so entries posted by addLogEntry before
        // this call are cleared and later ones are kept.
        handler.post(() -> clearEntries());
    }

    /**
     * 安排清空操作
     */
    public void scheduleClearEntries() {
        // Same ordering as scheduleClear, but with no status check first.
        handler.post(() -> clearAndRefresh());
    }

}
