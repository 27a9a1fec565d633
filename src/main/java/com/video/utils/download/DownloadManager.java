package com.video.utils.download;

import android.aj8;
import android.AppContext;
import android.bj8;
import android.content.Context;
import android.content.SharedPreferences;
import android.DownloadStates;
import android.FileUtils;
import android.DownloadSideFiles;
import android.Logger2;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.DownloadListener;
import android.DownloadListener2;
import android.yq7;
import android.zq7;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.download.DownloadAdapter.DownloadItem;
import com.video.utils.download.DownloadAdapter.RecordItemWrapper;
import com.video.utils.download.DownloadAdapter.TaskItemWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 下载调度器
 * 负责任务队列管理、下载调度、进度通知
 */
public class DownloadManager {

    /**
     * Holds the shared manager, which getInstance creates once. It is volatile so that a thread
     * passing the unlocked first check sees a fully constructed object.
     */
    public static volatile DownloadManager instance;

    /**
     * Double-checked locking on the volatile instance. baseDir comes from AppContext.getStorageBasePath() only on first
     * creation, and the context passed in later calls is ignored.
     */
    public static DownloadManager getInstance(Context context) {
        // The outer check avoids taking the class lock once the manager exists. The inner check,
        // made under the lock, stops two threads that both saw null from each building a manager.
        if (JniBridge.jo(instance, 1597992964, -1503123702, 214885843) == null) {
            synchronized (DownloadManager.class) {
                if (JniBridge.jo(instance, 1040156330, -247615716, 962304875) == null) {
                    String baseDir = AppContext.getStorageBasePath();
                    instance = new DownloadManager(context, baseDir);
                }
            }
        }
        return instance;
    }

    /**
     * Static bridges from the downloader callbacks. Each routes to a state method, and the routing
     * is this mapping: progress to updateProgress, error to markFailed, started to markRunning,
     * paused to markPaused, waiting to queueTask and completed to markCompleted.
     */
    public static void onTaskProgress(DownloadManager manager, String downloadUrl, int progress) {
        manager.updateProgress(downloadUrl, progress);
    }

    public static void onTaskError(DownloadManager manager, String downloadUrl, String error) {
        manager.markFailed(downloadUrl, error);
    }

    public static void onTaskStarted(DownloadManager manager, String downloadUrl) {
        manager.markRunning(downloadUrl);
    }

    public static void onTaskPaused(DownloadManager manager, String downloadUrl) {
        manager.markPaused(downloadUrl);
    }

    public static void onTaskWaiting(DownloadManager manager, String downloadUrl) {
        // queueTask starts nothing by itself. It only frees a slot when the prior state held one
        // and then lets scheduleNext fill that slot.
        manager.queueTask(downloadUrl);
    }

    public static void onTaskCompleted(DownloadManager manager, String downloadUrl) {
        manager.markCompleted(downloadUrl);
    }

    // 使用DownloadCache存储
    public final DownloadCache database;

    /**
     * The application context taken in the constructor. Here only getPrefs reads it.
     */
    public final Context context;
    /**
     * Handles every item whose isCached() is false. Its callbacks identify a task by
     * android.DownloadTask.getTitle(), and addTask stores the download URL in that field.
     */
    public final android.DownloadManager downloader;
    public final String baseDir;

    /**
     * Newest first, because addTask prepends and scanTasks sorts by descending createTime. Order
     * matters: startWaitingTasks promotes waiting items from the front. Single reads iterate
     * without the lock and rely on copy-on-write snapshots. Compound changes, such as clearing and
     * refilling during a prepend, take the lock on this list.
     */
    public final CopyOnWriteArrayList<DownloadItem> tasks = new CopyOnWriteArrayList<>();
    /**
     * The slot limit. setMaxTasks clamps it to 1..5 and saves it to prefs. The constructor reads
     * the stored value back as it is, with 3 as the default.
     */
    public volatile int maxTasks = 3;
    /**
     * Counts the items treated as holding a slot. It changes step by step on state changes, every
     * decrement is floored at 0, and recountActive recomputes it from the list. startTask,
     * restartTask and startWaitingTasks compare it with maxTasks before starting anything.
     */
    public final AtomicInteger activeCount = new AtomicInteger(0);
    /**
     * The notify methods iterate this list on the main thread while addListener and removeListener
     * may run on other threads. Copy-on-write lets each iteration see a fixed snapshot without
     * locking.
     */
    public final CopyOnWriteArrayList<TaskListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Every listener callback is posted through this handler, so listeners always run on the main
     * thread whichever thread caused the change.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a URL to its position in tasks and serves only as a hint for findTask. findTask checks
     * the URL found at that position and otherwise falls back to a linear scan, so a stale entry
     * costs time but never returns the wrong item.
     */
    public final Map<String, Integer> indexByUrl = new ConcurrentHashMap<>();
    /**
     * Holds the time of the last posted progress event for each URL, used by the throttle in
     * updateProgress. The entry is removed once the percent reaches the ConstEncrypt threshold.
     */
    public final Map<String, Long> lastNotifyTime = new ConcurrentHashMap<>();
    /**
     * A single worker thread, so scans and title-index writes run one at a time in the order they
     * were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * rescan increments this value and passes it to scanTasks. For example, two quick rescans
     * queue scans 1 and 2. When scan 1 runs, the current value is already 2, so scan 1 installs
     * nothing and only scan 2's list reaches the listeners.
     */
    public final AtomicInteger scanGeneration = new AtomicInteger(0);
    /**
     * Set to true by the first scan that installs a list, so resetDownloading runs at most once
     * for each manager.
     */
    public final AtomicBoolean scanned = new AtomicBoolean(false);
    public final DownloadManager2 mediaDownloader;
    public final DownloadBackgroundManager backgroundManager; // 后台下载管理器

    /**
     * The order matters. maxTasks is read from prefs with a default of 3. A failure to create the
     * directory only reaches Logger2.d, and construction continues. The database exists before
     * DownloadManager3 is initialised with it, and both downloaders exist before bindCallbacks
     * attaches listeners to them.
     */
    public DownloadManager(Context context, String baseDir) {
        this.context = context.getApplicationContext();
        this.baseDir = baseDir;
        this.maxTasks = getPrefs().getInt(StringEncrypt.r(new int[]{2560, 45928, 30790, 12134, 60985, 48664, 16568, 2169, 49733, 42246, 25595, 10686, 40937, 56660}, 176450129), 3);
        File dir = new File(baseDir);
        if (JniBridge.ji(dir.exists() ? 1 : 0, 27528815, -1262438495, 1090325267) == 0
                && JniBridge.ji(dir.mkdirs() ? 1 : 0, -667784119, -1586772717, -1933567097) == 0) {
            Logger2.d(StringEncrypt.r(new int[]{22646, 60915, 13877, 41028, 39092, 57634, 6631, 34111, 49674, 42324}, 176450129) + baseDir);
        }
        this.database = new DownloadCache(baseDir);
        this.backgroundManager = DownloadBackgroundManager.getInstance(context);
        DownloadManager3.getInstance().init(null, database, baseDir);
        this.downloader = android.DownloadManager.getInstance(baseDir);
        this.mediaDownloader = DownloadManager2.getInstance(context, baseDir);
        bindCallbacks();
    }

    /**
     * Stops one item: a cached item is cancelled in mediaDownloader, any other item is paused in
     * downloader. The item is then set to 5 and saved, and listeners get the new list. Unlike
     * markPaused, it acts even when the item is already in 5.
     */
    public final void stopTask(String downloadUrl) {
        DownloadItem item = findTask(downloadUrl);
        if (JniBridge.jo(item, 879291153, -595183433, 494363003) == null) {
            return;
        }
        // The state is read before setState changes it, so the decrement below is decided by
        // the task's previous state.
        int state = item.getState();
        if (JniBridge.ji(item.isCached() ? 1 : 0, -1882220257, -1024471943, -1195776069) != 0) {
            mediaDownloader.cancelTask(downloadUrl);
        } else {
            downloader.pause(downloadUrl);
        }
        item.setState(5);
        persistTask(item);
        if (JniBridge.ji(DownloadStates.holdsSlot(state) ? 1 : 0, 1048939953, 1725117375, -1378939693) != 0) {
            // Floored at 0 so that a count which has drifted below the true number cannot go
            // negative.
            activeCount.updateAndGet(n -> Math.max(0, JniBridge.g(n, 1)));
        }
        List<DownloadItem> snapshot;
        synchronized (tasks) {
            snapshot = new ArrayList<>(tasks);
        }
        postUpdate(snapshot);
        // Runs after the notification so that a waiting item can take the slot that was just
        // freed.
        scheduleNext();
    }

    /**
     * Returns true at the first item in state 2 or 1. It iterates the copy-on-write list without
     * the lock, so it judges the list as it stood when iteration began.
     */
    public boolean hasActiveDownloads() {
        Iterator<DownloadItem> iterator = tasks.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1456717964, 259456688, -1405317919) != 0) {
            int state = iterator.next().getState();
            if (JniBridge.jeq(state, 2, -1961464980, -707535792, -1420032543)
                    || JniBridge.jeq(state, 1, -6922507, -2107083602, -2006476666)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A nonzero value from JniBridge.x ends the call after one of the four qx calls, and nothing
     * is scanned. Only zero reaches rescan. Other public methods here use the same pattern.
     */
    public void start() {
        int guard = JniBridge.x(-2088219562);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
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
        rescan();
    }

    public int getMaxTasks() {
        return maxTasks;
    }

    public void setMaxTasks(int max) {
        int guard = JniBridge.x(-810847111);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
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
        // Clamps the value to 1..5. For example, 0 or -2 becomes 1 and 8 becomes 5, and the
        // clamped value is both kept and saved.
        if (!JniBridge.jge(max, 1, -1563873031, 1945425612, 614749416)) {
            max = 1;
        }
        if (!JniBridge.jle(max, 5, -2107903086, 551612978, 1461891965)) {
            max = 5;
        }
        this.maxTasks = max;
        // Uses the same prefs key the constructor reads, so the clamped limit survives a restart.
        // apply writes the value asynchronously.
        getPrefs().edit().putInt(StringEncrypt.r(new int[]{2560, 45928, 30790, 12134, 60985, 48664, 16568, 2169, 49733, 42246, 25595, 10686, 40937, 56660}, 176450129), max).apply();
        // recountActive runs first so that scheduleNext compares the new limit with the real
        // number of slot holders. For example, raising the limit from 3 to 5 while 3 items hold
        // slots lets up to two waiting items start.
        recountActive();
        scheduleNext();
    }

    public void removeListener(TaskListener listener) {
        listeners.remove(listener);
    }

    public void addListener(TaskListener listener) {
        // Ignores null and listeners already registered, so each listener receives each event
        // once.
        if (JniBridge.jo(listener, 874503273, -45057554, 1020663642) != null
                && JniBridge.ji(listeners.contains(listener) ? 1 : 0, -909990124, -946865102, -69932549) == 0) {
            listeners.add(listener);
        }
    }

    /**
     * Returns a copy of the list, or null when the guard result is nonzero.
     */
    public List<DownloadItem> getTasks() {
        int guard = JniBridge.x1(1777930299);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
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
        // The copy is taken under the lock because a prepend clears and then refills the list. A
        // copy taken without the lock could catch it empty.
        synchronized (tasks) {
            return new ArrayList<>(tasks);
        }
    }

    /**
     * Calls addTask with no file name, enqueue true and fromDatabase false. For a new URL that is
     * not routed to the media downloader, this makes the item start at once in state 2.
     */
    public void enqueueTask(String downloadUrl, String titleDir, String cacheName, String filePath) {
        int guard = JniBridge.x2(1817990005);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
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
        addTask(downloadUrl, titleDir, cacheName, filePath, null, true, false);
    }

    /**
     * An item matches when both fields agree after trimming: title against getTitle and fileName
     * against getCacheName. An item field that is null matches only when the corresponding
     * argument is empty. For example, title "A" with an empty fileName matches an item titled " A
     * " whatever its cache name.
     */
    public boolean hasDuplicate(String title, String fileName) {
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, -1418571061, -230472404, -1398233798) != 0
                && JniBridge.ji(TextUtils.isEmpty(fileName) ? 1 : 0, -1925228448, 354414760, 1840847381) != 0) {
            return false;
        }
        synchronized (tasks) {
            Iterator<DownloadItem> iterator = tasks.iterator();
            int sameTitle;
            int sameFileName;
            // 空的条件视为匹配
            do {
                // Reaching the end of the list without any item matching on both fields gives
                // false.
                if (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1280110808, 792963164, -1768494503) == 0) {
                    return false;
                }
                DownloadItem item = iterator.next();
                sameTitle = JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, 997000792, 84787293, -872844072) == 0
                        && (JniBridge.jo(item.getTitle(), -212986209, 51199148, 98212078) == null
                        || JniBridge.ji(item.getTitle().trim().equals(title.trim()) ? 1 : 0, -1494301397, -705023757,
                        -2037561595) == 0) ? 0 : 1;
                sameFileName = JniBridge.ji(TextUtils.isEmpty(fileName) ? 1 : 0, -306440795, 1493525858, 1092665882) == 0
                        && (JniBridge.jo(item.getCacheName(), 732640372, -598218452, 40202117) == null
                        || JniBridge.ji(item.getCacheName().trim().equals(fileName.trim()) ? 1 : 0, -1522303941,
                        -792644448, -2145650106) == 0) ? 0 : 1;
            } while (JniBridge.ji(sameTitle, 1206894733, -1622272749, 758671171) == 0
                    || JniBridge.ji(sameFileName, 161441978, 1313675604, -1303657677) == 0);
        }
        return true;
    }

    /**
     * Moves every item with exactly this title in state 5 to state 1 and saves it. Titles are
     * compared without trimming, and items in 4 or other states keep their state. An empty title
     * returns without notifying anyone, but no matching item still sends the current list.
     */
    public void retryByTitle(String title) {
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, -938215786, -1449200224, -1810583061) != 0) {
            return;
        }
        List<DownloadItem> targets = new ArrayList<>();
        synchronized (tasks) {
            Iterator<DownloadItem> iterator = tasks.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -794041546, 1898597033, 1410865986) != 0) {
                DownloadItem item = iterator.next();
                if (JniBridge.ji(title.equals(item.getTitle()) ? 1 : 0, -975952805, 2103704005, 1294888771) != 0
                        && JniBridge.jeq(item.getState(), 5, -676294016, 1191434928, 1697315565)) {
                    targets.add(item);
                }
            }
        }
        if (JniBridge.ji(targets.isEmpty() ? 1 : 0, -957033617, -700255458, -449867092) != 0) {
            notifyTasks();
            return;
        }
        Iterator<DownloadItem> iterator = targets.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -440928997, 1423143029, 1157445555) != 0) {
            DownloadItem item = iterator.next();
            // State changes are made outside the lock on the collected items, so a callback
            // arriving in between may change an item before or after this step.
            item.setState(1);
            persistTask(item);
        }
        // recountActive runs before scheduleNext so that the count of free slots is exact.
        // scheduleNext then starts waiting items front to back, these together with any other
        // items in state 1, until the slots run out.
        recountActive();
        scheduleNext();
        notifyTasks();
    }

    /**
     * Items of this title in state 2 or 1 are collected under the lock. The downloaders are then
     * cancelled outside it, each item is set to 5, and activeCount is lowered for those for which
     * DownloadStates.holdsSlot held before the change.
     */
    public void pauseByTitle(String title) {
        int guard = JniBridge.x1(1453525813);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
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
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, 1811791357, 1709389782, -75024138) != 0) {
            return;
        }
        List<DownloadItem> targets = new ArrayList<>();
        synchronized (tasks) {
            Iterator<DownloadItem> iterator = tasks.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1246566899, -1984077314, -912902866) != 0) {
                DownloadItem item = iterator.next();
                if (JniBridge.ji(title.equals(item.getTitle()) ? 1 : 0, 1355076410, -1767461951, 872139302) != 0) {
                    int state = item.getState();
                    if (!JniBridge.jeq(state, 2, 2129909921, 1911144634, -92034362)
                            && !JniBridge.jeq(state, 1, 204047534, -1570049926, 1541064201)) {
                        continue;
                    }
                    targets.add(item);
                }
            }
        }
        // Listeners still get a fresh list even when no item of the title was in 2 or 1.
        if (JniBridge.ji(targets.isEmpty() ? 1 : 0, 1841320028, 1152272928, -587749215) != 0) {
            notifyTasks();
            return;
        }
        Iterator<DownloadItem> iterator = targets.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1726477533, 1131483906, -804301566) != 0) {
            DownloadItem item = iterator.next();
            int state = item.getState();
            if (JniBridge.ji(item.isCached() ? 1 : 0, 1416745729, 1502394027, -127608969) != 0) {
                mediaDownloader.cancelTask(item.getUrl());
            } else {
                downloader.pause(item.getUrl());
            }
            item.setState(5);
            persistTask(item);
            if (JniBridge.ji(DownloadStates.holdsSlot(state) ? 1 : 0, -1150806687, 411676728, 1450710916) != 0) {
                activeCount.updateAndGet(n -> Math.max(0, n - 1));
            }
        }
        // The freed slots can go to waiting items of other titles. This title's items are now in
        // 5, and scheduleNext only picks items in 1.
        scheduleNext();
        notifyTasks();
    }

    /**
     * Returns true when any item with exactly this title is in state 2 or 1. An empty title
     * returns false without taking the lock.
     */
    public boolean hasActiveTitle(String title) {
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, -5140364, 1901296259, 2071681066) != 0) {
            return false;
        }
        synchronized (tasks) {
            Iterator<DownloadItem> iterator = tasks.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1593336872, -970976103, 1833026156) != 0) {
                DownloadItem item = iterator.next();
                if (JniBridge.ji(title.equals(item.getTitle()) ? 1 : 0, 1648304240, 621843825, -1296693284) != 0) {
                    int state = item.getState();
                    if (!JniBridge.jeq(state, 2, -2042083508, -1160974894, -920840125)
                            && !JniBridge.jeq(state, 1, -1200179282, -298063640, -1546326629)) {
                        continue;
                    }
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Collects this title's items under the lock and hands a copy to the executor. The index write
     * in persistTaskFiles then runs off the caller's thread and in order with scans and earlier
     * writes.
     */
    public void saveTitleTasks(String title) {
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, -808058306, 164228682, 864444073) != 0) {
            return;
        }
        List<DownloadItem> targets;
        synchronized (tasks) {
            targets = new ArrayList<>();
            Iterator<DownloadItem> iterator = tasks.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 390940562, 155800717, -341990974) != 0) {
                DownloadItem item = iterator.next();
                if (JniBridge.ji(title.equals(item.getTitle()) ? 1 : 0, -1604594473, 1776495034, 1008816048) != 0) {
                    targets.add(item);
                }
            }
        }
        // The lambda captures this copy, so later changes to tasks do not alter what gets written.
        List<DownloadItem> snapshot = new ArrayList<>(targets);
        executor.execute(() -> persistTaskFiles(title, snapshot));
    }

    /**
     * For a URL already in the list, only the enqueue flag leads to any action. For a new URL,
     * this saves a record or task in the database, prepends its wrapper, notifies listeners and
     * rewrites the title index, except when the media output file already exists.
     */
    public void addTask(String downloadUrl, String titleDir, String cacheName, String filePath, String fileName, boolean enqueue, boolean fromDatabase) {
        int guard = JniBridge.x(-1369262678);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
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
        // An empty URL is only logged and nothing is added.
        if (JniBridge.ji(TextUtils.isEmpty(downloadUrl) ? 1 : 0, 1410174150, -791287150, 1900139657) != 0) {
            Logger2.d(StringEncrypt.r(new int[]{26518, 57769, 13877, 41028, 41121, 60630, 6631, 34111, 49674, 42324, 25564, 10633, 40907, 37658, 30159}, 176450129));
            return;
        }
        DownloadItem existing = findTask(downloadUrl);
        if (JniBridge.jo(existing, 140391793, -1521634390, 1485452294) != null) {
            Logger2.d(StringEncrypt.r(new int[]{17558, 57768, 9676, 29793, 47474, 48717, 16630}, 176450129) + downloadUrl);
            // For a URL already present, enqueue starts it when it is in state 5 or 1 and restarts
            // it when it is in state 4 or the ConstEncrypt state. Any other state is left as is,
            // and only the Logger2.d message is emitted.
            if (JniBridge.ji(enqueue ? 1 : 0, 57027004, 1525815818, -1408401045) != 0
                    && (JniBridge.jeq(existing.getState(), 5, 2087370968, 1598874885, -692087040)
                    || JniBridge.jeq(existing.getState(), 1, 1429701777, -1692406958, 1001512222))) {
                startTask(downloadUrl);
                Logger2.d(StringEncrypt.r(new int[]{27151, 59908, 9676, 29793, 47474, 61580, 4727, 2080, 49680}, 176450129) + downloadUrl);
                return;
            }
            if (JniBridge.ji(enqueue ? 1 : 0, -171706100, 681111038, 683845167) != 0
                    && (JniBridge.jeq(existing.getState(), 4, -1008148321, 1020849944, 178896218)
                    || JniBridge.jeq(existing.getState(), ConstEncrypt.a(-1232824623, 1125983236), 1013001374, 829352049, -124357070))) {
                restartTask(downloadUrl);
                Logger2.d(StringEncrypt.r(new int[]{39840, 54969, 10046, 30450, 45992, 58671, 6142, 18145, 37009, 42318, 25513}, 176450129) + downloadUrl);
                return;
            }
        } else {
            Logger2.d(StringEncrypt.r(new int[]{26518, 57769, 7566, 24882, 24871, 61580, 4727, 2080, 49680}, 176450129) + downloadUrl);
            // The title directory is created only when filePath is not empty. makeTitleDir
            // receives baseDir, titleDir and filePath.
            if (JniBridge.ji(TextUtils.isEmpty(filePath) ? 1 : 0, 508680753, -933118034, 598333250) == 0) {
                DownloadSideFiles.makeTitleDir(baseDir, titleDir, filePath);
            }
            // A substring test on the lowercased URL decides which downloader the item uses.
            // getUrlKey gives the key that names the task directory under titleDir.
            int useMediaDownloader = downloadUrl.toLowerCase().contains(StringEncrypt.r(new int[]{2560, 45882, 30795, 12033}, 176450129)) ? 1 : 0;
            String taskName = FileUtils.getUrlKey(downloadUrl);
            if (JniBridge.ji(useMediaDownloader, -807543199, 1231133647, 1931868019) != 0) {
                File outputFile = new File(FileUtils.buildTaskPath(baseDir, titleDir, taskName), StringEncrypt.r(new int[]{2561, 45926, 30813, 12120, 60982, 48679, 16570, 2171, 49737, 42264, 25568, 10664, 40947, 56590, 4056, 20628, 39586, 53983}, 176450129));
                // An output file already in the task directory means the media download needs no
                // work. The stored record is reused, or a new one is built; it is marked 3 with
                // the ConstEncrypt percent, saved and prepended. No downloader is called,
                // activeCount is not touched and the title index is not rewritten.
                if (JniBridge.ji(outputFile.exists() ? 1 : 0, 449900453, 1384566303, -1110469785) != 0) {
                    DownloadTask downloadTask = database.findRecord(downloadUrl);
                    if (JniBridge.jo(downloadTask, 957730139, 1245725968, -2033436010) == null) {
                        downloadTask = new DownloadTask();
                        downloadTask.setUrl(downloadUrl);
                        downloadTask.setSaveDir(titleDir);
                        downloadTask.setCacheName(cacheName);
                        downloadTask.setFilePath(filePath);
                        downloadTask.setFileName(fileName);
                        downloadTask.setSourceUrl(taskName);
                        downloadTask.setStartTime(System.currentTimeMillis());
                        // When getDetail returns null, a fresh TaskDetail is attached so that
                        // setPath has somewhere to store the output path.
                        if (JniBridge.jo(downloadTask.getDetail(), -363914271, 1138313039, 1544547955) == null) {
                            downloadTask.setDetail(new DownloadTask.TaskDetail());
                        }
                        downloadTask.getDetail().setPath(outputFile.getAbsolutePath());
                    }
                    downloadTask.setStatus(3);
                    downloadTask.setPercent(ConstEncrypt.a(-1190647282, 1284610231));
                    database.saveRecord(downloadTask);
                    DownloadItem item = new RecordItemWrapper(downloadTask);
                    List<DownloadItem> snapshot;
                    synchronized (tasks) {
                        // The new item goes to position 0 and every existing item shifts by one.
                        // rebuildIndex runs before the lock is released so that the index matches
                        // the new positions.
                        List<DownloadItem> merged = new ArrayList<>(JniBridge.f(tasks.size(), 1));
                        merged.add(item);
                        merged.addAll(tasks);
                        tasks.clear();
                        tasks.addAll(merged);
                        rebuildIndex();
                        snapshot = new ArrayList<>(tasks);
                    }
                    postUpdate(snapshot);
                    return;
                }
            }
            int initialState;
            // Worked cases: enqueue true with fromDatabase true gives 1. A media URL with enqueue
            // true gives 1 whatever fromDatabase is. A non-media URL with enqueue true and
            // fromDatabase false gives 2. enqueue false gives 5 in every case.
            if (JniBridge.ji(enqueue ? 1 : 0, -589267095, 961622513, 271121477) != 0
                    && JniBridge.ji(fromDatabase ? 1 : 0, -1812875386, 1059310636, 1498138999) != 0
                    || JniBridge.ji(useMediaDownloader, -1556002425, 901581222, 1667625724) != 0
                    && JniBridge.ji(enqueue ? 1 : 0, 462541193, -336813261, 98877543) != 0) {
                initialState = 1;
            } else if (JniBridge.ji(enqueue ? 1 : 0, -1723582823, -414574622, -1953000538) != 0) {
                initialState = 2;
            } else {
                initialState = 5;
            }

            DownloadItem item;
            // A media item is stored as a DownloadTask record and passed to
            // mediaDownloader.enqueue. The last argument is true only when enqueue is true and
            // fromDatabase is false.
            if (JniBridge.ji(useMediaDownloader, 1108295569, 1020550480, -1958555620) != 0) {
                DownloadTask downloadTask = new DownloadTask();
                downloadTask.setUrl(downloadUrl);
                downloadTask.setSaveDir(titleDir);
                downloadTask.setCacheName(cacheName);
                downloadTask.setFilePath(filePath);
                downloadTask.setFileName(fileName);
                downloadTask.setStatus(initialState);
                downloadTask.setSourceUrl(taskName);
                downloadTask.setPercent(0);
                downloadTask.setStartTime(System.currentTimeMillis());
                database.saveRecord(downloadTask);
                item = new RecordItemWrapper(downloadTask);
                mediaDownloader.enqueue(downloadUrl, titleDir, cacheName, filePath, fileName,
                        JniBridge.ji(fromDatabase ? 1 : 0, 172862635, 1640173594, -1642656148) == 0
                        && JniBridge.ji(enqueue ? 1 : 0, -279922608, 368078813, 255419728) != 0);
            } else {
                // setTitle receives the download URL. bindCallbacks reports this downloader's
                // events by getTitle, so that value is what the callbacks pass to findTask.
                android.DownloadTask downloadTask = new android.DownloadTask();
                downloadTask.setTitle(downloadUrl);
                downloadTask.setUrl(titleDir);
                downloadTask.setFileName(cacheName);
                downloadTask.setSavePath(filePath);
                downloadTask.setStatus(initialState);
                downloadTask.setDescription(taskName);
                downloadTask.setProgress(0);
                downloadTask.setCreateTime(System.currentTimeMillis());
                database.saveTask(downloadTask);
                item = new TaskItemWrapper(downloadTask);
                // The download starts here only for a fresh enqueue. An item loaded with
                // fromDatabase in state 1 waits for a later scheduleNext.
                if (JniBridge.ji(enqueue ? 1 : 0, -2125811303, -1211684538, -1022088702) != 0
                        && JniBridge.ji(fromDatabase ? 1 : 0, -802525448, -2124266866, -1529766229) == 0) {
                    downloader.startDownload(downloadUrl, titleDir, cacheName, filePath);
                }
            }

            // A slot is counted only for the case that started a download directly above. A media
            // item enqueued in state 1 is counted later, when markRunning sees it leave 1.
            if (JniBridge.ji(enqueue ? 1 : 0, -1150425402, -1481209408, -381493797) != 0
                    && JniBridge.ji(fromDatabase ? 1 : 0, 1023333002, -625279210, 333291329) == 0
                    && JniBridge.ji(useMediaDownloader, 2121287554, -52068613, 1997310884) == 0) {
                activeCount.incrementAndGet();
            }

            List<DownloadItem> snapshot;
            synchronized (tasks) {
                List<DownloadItem> merged = new ArrayList<>(tasks.size() + 1);
                merged.add(item);
                merged.addAll(tasks);
                tasks.clear();
                tasks.addAll(merged);
                rebuildIndex();
                snapshot = new ArrayList<>(tasks);
            }
            postUpdate(snapshot);
            // The title index is written with titleDir as the key, the same value stored as the
            // item's title directory.
            if (JniBridge.ji(TextUtils.isEmpty(titleDir) ? 1 : 0, 1653478939, -787058143, 1174525671) == 0) {
                saveTitleTasks(titleDir);
            }
        }
    }

    /**
     * Reconciles item states with the files on disk. It then schedules, tells backgroundManager
     * whether any item is in 2 or 1, and sends the list. It iterates without the lock and changes
     * items in place.
     */
    public void refreshStates() {
        int guard = JniBridge.x2(1294216810);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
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
        Iterator<DownloadItem> iterator = tasks.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1034524983, 578241939, -364417415) != 0) {
            DownloadItem item = iterator.next();
            if (JniBridge.jeq(item.getState(), 3, 1641533987, 2097362240, -380807746)) {
                String filePath = item.getFilePath();
                // An empty path is rebuilt from the task directory. Cached items use the
                // output-file name that addTask checks, and other items use a different file name.
                if (JniBridge.ji(TextUtils.isEmpty(filePath) ? 1 : 0, 2098672151, -2048494864, 224981562) != 0) {
                    String taskName = FileUtils.getUrlKey(item.getUrl());
                    String taskDir = FileUtils.buildTaskPath(baseDir, item.getTitle(), taskName);
                    if (JniBridge.ji(item.isCached() ? 1 : 0, -51151666, -1757461561, -1638560300) != 0) {
                        filePath = new File(taskDir,
                                StringEncrypt.r(new int[]{2561, 45926, 30813, 12120, 60982, 48679, 16570, 2171, 49737, 42264, 25568, 10664, 40947, 56590, 4056, 20628, 39586, 53983}, 176450129))
                                .getAbsolutePath();
                    } else {
                        filePath = new File(taskDir,
                                StringEncrypt.r(new int[]{2587, 45920, 30810, 12124, 60981, 48729, 16571, 2154, 49668}, 176450129))
                                .getAbsolutePath();
                    }
                    item.setFilePath(filePath);
                }
                File file = new File(filePath);
                // A cached item passes as soon as its file exists. Any other item also needs a
                // length of at least the ConstEncrypt bound. A failing item is moved to the
                // ConstEncrypt state and saved.
                if (JniBridge.ji(file.exists() ? 1 : 0, 1229531184, 343582141, -1465237680) != 0
                        && (JniBridge.ji(item.isCached() ? 1 : 0, 549935707, 752584080, -108696298) != 0
                        || file.length() >= ConstEncrypt.b(-171498947037398219L, -7349415712397275672L))) {
                    continue;
                }
                item.setState(ConstEncrypt.a(-1344980190, 1514965495));
                persistTask(item);
                continue;
            }
            // An item in this ConstEncrypt state whose media output file exists is treated as
            // finished. It gets state 3, the ConstEncrypt progress and a refreshed size, and a
            // slot is released whatever its prior state was.
            if (JniBridge.jeq(item.getState(), ConstEncrypt.a(-833715211, 1003958575), 462140719, 990317618, -720041024)) {
                String taskName = FileUtils.getUrlKey(item.getUrl());
                File outputFile = new File(FileUtils.buildTaskPath(baseDir, item.getTitle(), taskName),
                        StringEncrypt.r(new int[]{2561, 45926, 30813, 12120, 60982, 48679, 16570, 2171, 49737, 42264, 25568, 10664, 40947, 56590, 4056, 20628, 39586, 53983}, 176450129));
                if (JniBridge.ji(outputFile.exists() ? 1 : 0, -79154106, 505086405, 281708382) != 0) {
                    item.setFilePath(outputFile.getAbsolutePath());
                    item.setState(3);
                    item.setProgress(ConstEncrypt.a(-2083546049, 1985359494));
                    updateSize(item);
                    persistTask(item);
                    activeCount.updateAndGet(n -> Math.max(0, JniBridge.g(n, 1)));
                }
            }
        }
        // scheduleNext runs before the count, so items it has just moved to 2 are included in what
        // backgroundManager is told.
        scheduleNext();
        Iterator<DownloadItem> countIterator = tasks.iterator();
        int running = 0;
        while (JniBridge.ji(countIterator.hasNext() ? 1 : 0, 551763102, -1427559179, 2140381878) != 0) {
            int state = countIterator.next().getState();
            if (!JniBridge.jeq(state, 2, 1470858409, -540750711, 2113338109)
                    && !JniBridge.jeq(state, 1, -914851374, -238784770, -853170703)) {
                continue;
            }
            running++;
        }
        // Receives true as soon as one item is in 2 or 1. For example, a single waiting item with
        // nothing running still reports true.
        backgroundManager.updateState(running > 0);
        List<DownloadItem> snapshot;
        synchronized (tasks) {
            snapshot = new ArrayList<>(tasks);
        }
        postUpdate(snapshot);
    }

    /**
     * Reached from the downloaders' completed callback. It sets state 3 unless the item is already 3
     * or in the ConstEncrypt state. An item already in 3 still gets its size refreshed and is
     * saved again. The title index is rewritten after the lock is released.
     */
    public final void markCompleted(String url) {
        String title;
        List<DownloadItem> snapshot;
        synchronized (tasks) {
            DownloadItem item = findTask(url);
            if (JniBridge.jo(item, -976727292, -967997560, -165910959) == null) {
                return;
            }
            int state = item.getState();
            if (JniBridge.jeq(state, ConstEncrypt.a(-391440263, 489859746), 1095260114, 549860240, -1810377057)) {
                return;
            }
            if (!JniBridge.jeq(state, 3, 1157664542, 1821593973, -603296586)) {
                Logger2.d(StringEncrypt.r(new int[]{17510, 15476, 9138, 19753, 61024, 48727}, 176450129) + url
                        + StringEncrypt.r(new int[]{2625, 45865, 11238, 18893, 48151, 52417, 8407, 2080, 49680}, 176450129)
                        + DownloadStates.stateName(state));
                item.setState(3);
                item.setProgress(ConstEncrypt.a(1109077388, -1216176331));
                if (JniBridge.ji(DownloadStates.holdsSlot(state) ? 1 : 0, -336759888, 560556726, 1058909147) != 0) {
                    activeCount.updateAndGet(n -> Math.max(0, JniBridge.g(n, 1)));
                }
            }
            updateSize(item);
            persistTask(item);
            title = item.getTitle();
            snapshot = new ArrayList<>(tasks);
        }
        // scheduleNext and postUpdate run after the lock is released, so the downloader calls in
        // startWaitingTasks are not made while holding tasks.
        scheduleNext();
        postUpdate(snapshot);
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, 894057866, 672608490, -389759043) == 0) {
            saveTitleTasks(title);
        }
    }

    /**
     * Does nothing when the item is missing or already in 2. With a free slot it sets 2 and counts
     * the slot. It then calls mediaDownloader.addTask for a cached item or downloader.resume for
     * any other. Without a free slot it sets 1 and leaves the item for scheduleNext.
     */
    public final void startTask(String url) {
        DownloadItem item = findTask(url);
        if (JniBridge.jo(item, 3565626, 530667611, -368147780) == null
                || JniBridge.jeq(item.getState(), 2, 297873722, 578897701, -958806846)) {
            return;
        }
        // For example, with maxTasks 3 and activeCount 3 the item becomes 1. With activeCount 2 it
        // becomes 2 and the count rises to 3.
        if (!JniBridge.jge(activeCount.get(), maxTasks, 1697317888, -354856549, 2053891910)) {
            item.setState(2);
            activeCount.incrementAndGet();
            if (JniBridge.ji(item.isCached() ? 1 : 0, 999479613, 1585995028, -1870448908) != 0) {
                mediaDownloader.addTask(url);
            } else {
                downloader.resume(url);
            }
        } else {
            item.setState(1);
        }
        persistTask(item);
        List<DownloadItem> snapshot;
        synchronized (tasks) {
            snapshot = new ArrayList<>(tasks);
        }
        postUpdate(snapshot);
    }

    /**
     * Ignores final, waiting and running items. Otherwise it sets state 1, releases a slot if
     * DownloadStates.holdsSlot held for the prior state, and then schedules, so the freed slot can go to another
     * task.
     */
    public final void queueTask(String url) {
        List<DownloadItem> snapshot;
        synchronized (tasks) {
            DownloadItem item = findTask(url);
            if (JniBridge.jo(item, 248528590, 341662825, -283848582) == null) {
                return;
            }
            // isFinalState covers 5, 3, 4 and the ConstEncrypt state, so a waiting callback that
            // arrives after a stop, completion or failure leaves the item as it is.
            if (JniBridge.ji(isFinalState(item.getState()) ? 1 : 0, 158135605, 714774488, -697315280) != 0) {
                return;
            }
            if (JniBridge.jeq(item.getState(), 1, -1668433541, -1380703887, -996136233)
                    || JniBridge.jeq(item.getState(), 2, 726552325, -1022843107, 501177029)) {
                return;
            }
            int state = item.getState();
            item.setState(1);
            persistTask(item);
            if (JniBridge.ji(DownloadStates.holdsSlot(state) ? 1 : 0, -1930982497, -2050589390, -55032720) != 0) {
                activeCount.updateAndGet(n -> Math.max(0, JniBridge.g(n, 1)));
            }
            snapshot = new ArrayList<>(tasks);
        }
        postUpdate(snapshot);
        scheduleNext();
    }

    /**
     * Reached from the started callbacks. It sets 2 unless the item is in a final state, and
     * counts a slot only when the prior state was 1. An item already moved to 2 by startTask or
     * startWaitingTasks was counted there, so a repeated start event does not count it twice.
     */
    public final void markRunning(String url) {
        List<DownloadItem> snapshot;
        synchronized (tasks) {
            DownloadItem item = findTask(url);
            if (JniBridge.jo(item, 970585344, -814225873, 53977586) == null) {
                return;
            }
            if (JniBridge.ji(isFinalState(item.getState()) ? 1 : 0, -352118823, 144153470, 369966714) != 0) {
                return;
            }
            int state = item.getState();
            item.setState(2);
            persistTask(item);
            if (JniBridge.jeq(state, 1, 2044290402, -1799280959, 411169150)) {
                activeCount.incrementAndGet();
            }
            snapshot = new ArrayList<>(tasks);
        }
        postUpdate(snapshot);
    }

    /**
     * For an item in the ConstEncrypt state, the existing file is deleted first. A failed delete
     * or an exception only reaches Logger2.d, and the restart continues with progress reset to 0.
     */
    public final void restartTask(String url) {
        DownloadItem item = findTask(url);
        if (JniBridge.jo(item, 522051091, -808942832, 625799134) == null
                || JniBridge.jeq(item.getState(), 2, -2002584390, -897164336, -1212344905)) {
            return;
        }
        if (JniBridge.jeq(item.getState(), ConstEncrypt.a(950222557, -851801080), 1105742302, 1113307807, -165002852)) {
            String filePath = item.getFilePath();
            if (JniBridge.ji(TextUtils.isEmpty(filePath) ? 1 : 0, -575652678, -1476430870, -1881735795) == 0) {
                try {
                    File file = new File(filePath);
                    if (JniBridge.ji(file.exists() ? 1 : 0, 1882135948, -1860667245, 347002818) != 0
                            && JniBridge.ji(file.delete() ? 1 : 0, 1780345885, 641507209, -1179074231) == 0) {
                        Logger2.d(StringEncrypt.r(new int[]{22605, 9581, 1796, 30216, 35805, 61569, 6631, 34111, 49674, 42324}, 176450129) + filePath);
                    }
                } catch (Exception e) {
                    Logger2.d(StringEncrypt.r(new int[]{22605, 9581, 7609, 25039, 45400, 57423, 16620, 2106}, 176450129) + e.getMessage());
                }
            }
        }
        item.setProgress(0);
        // Uses the same slot test as startTask. A started item goes to download or startDownload
        // with its URL, title, cache name and save path, instead of the addTask or resume calls
        // that startTask makes.
        if (!JniBridge.jge(activeCount.get(), maxTasks, -2116056010, 1306791744, 966930859)) {
            item.setState(2);
            activeCount.incrementAndGet();
            if (JniBridge.ji(item.isCached() ? 1 : 0, 1959002404, -122985858, 2046218631) != 0) {
                mediaDownloader.download(item.getUrl(), item.getTitle(), item.getCacheName(), item.getSavePath());
            } else {
                downloader.startDownload(item.getUrl(), item.getTitle(), item.getCacheName(), item.getSavePath());
            }
        } else {
            item.setState(1);
        }
        persistTask(item);
        List<DownloadItem> snapshot;
        synchronized (tasks) {
            snapshot = new ArrayList<>(tasks);
        }
        postUpdate(snapshot);
    }

    /**
     * Reached from the paused callback. It sets state 5 and is a no-op if the item is already 5,
     * so a repeated callback does not decrement activeCount twice.
     */
    public final void markPaused(String url) {
        int guard = JniBridge.x(1442557904);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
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
        List<DownloadItem> snapshot;
        synchronized (tasks) {
            DownloadItem item = findTask(url);
            if (JniBridge.jo(item, 1416396443, 634547419, -2077777763) == null) {
                return;
            }
            int state = item.getState();
            if (JniBridge.jeq(state, 5, -2034975078, -1730042168, -338908529)) {
                return;
            }
            item.setState(5);
            persistTask(item);
            if (JniBridge.ji(DownloadStates.holdsSlot(state) ? 1 : 0, 1681340275, 1677143084, -229004926) != 0) {
                activeCount.updateAndGet(n -> Math.max(0, JniBridge.g(n, 1)));
            }
            snapshot = new ArrayList<>(tasks);
        }
        scheduleNext();
        postUpdate(snapshot);
    }

    /**
     * Reached from the error callbacks. Items in 5, 4 or this ConstEncrypt state are left as they
     * are, so an error that arrives after a stop or an earlier failure does not overwrite them.
     */
    public final void markFailed(String url, String reason) {
        List<DownloadItem> snapshot;
        synchronized (tasks) {
            DownloadItem item = findTask(url);
            if (JniBridge.jo(item, 2087636150, 41450585, -1953562062) == null) {
                return;
            }
            int state = item.getState();
            if (JniBridge.jeq(state, 5, -344932160, 590752180, 1038048169)
                    || JniBridge.jeq(state, ConstEncrypt.a(992212625, -826653622), -251729701, -340012547, -287536133)
                    || JniBridge.jeq(state, 4, 2103951031, 1659972519, -368105523)) {
                return;
            }
            Logger2.d(StringEncrypt.r(new int[]{17510, 15476, 60711, 42198, 61024, 48727}, 176450129) + url
                    + StringEncrypt.r(new int[]{2625, 45865}, 176450129) + reason);
            // holdsSlot is read before setState(4) because afterwards it would test the new state.
            int wasActive = DownloadStates.holdsSlot(item.getState()) ? 1 : 0;
            item.setState(4);
            persistTask(item);
            if (JniBridge.ji(wasActive, -537205053, 1749077138, 1109629068) != 0) {
                activeCount.updateAndGet(n -> Math.max(0, n - 1));
            }
            snapshot = new ArrayList<>(tasks);
        }
        // Runs after the lock is released so that a waiting item can take the freed slot.
        scheduleNext();
        postUpdate(snapshot);
    }

    /**
     * The item is found by a linear scan rather than findTask. It stops in the matching
     * downloader, removes the cache directory, drops the item from the list, the index and the
     * database, and only then rewrites the title index.
     */
    public void deleteTask(String downloadUrl) {
        int guard = JniBridge.x2(251035519);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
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
        if (JniBridge.ji(TextUtils.isEmpty(downloadUrl) ? 1 : 0, -742906114, 407310301, 1046911998) != 0) {
            return;
        }
        Iterator<DownloadItem> iterator = tasks.iterator();
        DownloadItem item;
        do {
            if (JniBridge.ji(iterator.hasNext() ? 1 : 0, 955708112, 975488197, -146045752) == 0) {
                item = null;
                break;
            }
            item = iterator.next();
        } while (JniBridge.ji(item.getUrl().equals(downloadUrl) ? 1 : 0, 914302167, -2065055622, 1192187504) == 0);
        if (JniBridge.jo(item, -695759644, 2124667647, 1572725958) == null) {
            return;
        }
        int state = item.getState();
        item.setState(ConstEncrypt.a(837555784, -998923117));
        if (JniBridge.ji(DownloadStates.holdsSlot(state) ? 1 : 0, 1208267283, -610822233, 1711970153) != 0) {
            // The update function has its own guard, and a nonzero result there sets the count to
            // 0 instead of subtracting one.
            activeCount.updateAndGet(n -> {
                int innerGuard = JniBridge.x2(1776625910);
                if (innerGuard != 0) {
                    if (innerGuard != 1) {
                        if (innerGuard != 2) {
                            if (innerGuard != 3) {
                                yq7.qx();
                                return 0;
                            }
                            aj8.qx();
                            return 0;
                        }
                        zq7.qx();
                        return 0;
                    }
                    bj8.qx();
                    return 0;
                }
                return Math.max(0, n - 1);
            });
        }
        if (JniBridge.ji(item.isCached() ? 1 : 0, 232674167, -2064256310, 2092045152) != 0) {
            mediaDownloader.deleteTask(downloadUrl);
        } else {
            downloader.deleteTask(downloadUrl);
        }

        File cacheDir;
        // With a title, the cache directory comes from FileUtils.buildTaskPath with the title. Without one, it
        // comes from FileUtils.findTaskDir.
        if (JniBridge.jo(item.getTitle(), -140385029, 1766367089, 1802553687) != null) {
            cacheDir = new File(FileUtils.buildTaskPath(baseDir, item.getTitle(), FileUtils.getUrlKey(downloadUrl)));
        } else {
            cacheDir = FileUtils.findTaskDir(baseDir, downloadUrl);
        }

        // findTaskDir may return null, and a directory that is already gone is simply skipped.
        if (JniBridge.jo(cacheDir, 1629807887, 1938217509, -415527433) != null
                && JniBridge.ji(cacheDir.exists() ? 1 : 0, 1155838813, -179425318, 1144204890) != 0) {
            deleteRecursive(cacheDir);
        }

        // The title is read before the item leaves the list so that its title index can be
        // rewritten without the item.
        String titleKey = item.getTitle();
        synchronized (tasks) {
            tasks.remove(item);
            rebuildIndex();
        }
        database.remove(downloadUrl);

        if (JniBridge.ji(TextUtils.isEmpty(titleKey) ? 1 : 0, -1578677060, -296578075, -1171493500) == 0) {
            saveTitleTasks(titleKey);
        }

        List<DownloadItem> snapshot;
        synchronized (tasks) {
            snapshot = new ArrayList<>(tasks);
        }
        postUpdate(snapshot);
    }

    /**
     * Acts only on records in the ConstEncrypt status. An existing output file makes the record
     * status 3, with its length taken from FileUtils.getDirSize on the directory. Otherwise, any matching file
     * in the subdirectory makes it 1, and none makes it 4. The record is saved in every case that
     * passes the first check.
     */
    public final void recoverTask(DownloadTask task, File taskDir) {
        if (!JniBridge.jeq(task.getStatus(), ConstEncrypt.a(1890001916, -2059497178), 472953573, 1866990199, -2032074161)) {
            return;
        }
        File outputFile = new File(taskDir, StringEncrypt.r(new int[]{2561, 45926, 30813, 12120, 60982, 48679, 16570, 2171, 49737, 42264, 25568, 10664, 40947, 56590, 4056, 20628, 39586, 53983}, 176450129));
        if (JniBridge.ji(outputFile.exists() ? 1 : 0, -1738089901, 2128783678, 320717232) != 0) {
            task.setStatus(3);
            task.setPercent(ConstEncrypt.a(430808449, -332124360));
            if (JniBridge.jo(task.getDetail(), 1416576825, -1832099696, 859499892) == null) {
                task.setDetail(new DownloadTask.TaskDetail());
            }
            task.getDetail().setPath(outputFile.getAbsolutePath());
            task.setContentLength(FileUtils.getDirSize(taskDir));
            database.saveRecord(task);
            return;
        }

        File subDir = new File(taskDir, StringEncrypt.r(new int[]{2585, 45946}, 176450129));
        File[] matchingFiles;
        if (JniBridge.ji(subDir.isDirectory() ? 1 : 0, -704844715, 2005532353, 1475125321) != 0) {
            matchingFiles = subDir.listFiles((dir, name) -> name.endsWith(StringEncrypt.r(new int[]{2627, 45951, 30807, 12125, 60979, 48664}, 176450129)));
        } else {
            matchingFiles = null;
        }

        if (JniBridge.jo(matchingFiles, 993152648, -507901613, 789705990) != null && matchingFiles.length > 0) {
            task.setStatus(1);
        } else {
            task.setStatus(4);
        }
        database.saveRecord(task);
    }

    /**
     * Each caller here holds the tasks lock, so findTask, which reads under the same lock, never
     * sees a half-built map. When a URL appears twice, the later position wins the map entry.
     */
    public final void rebuildIndex() {
        indexByUrl.clear();
        for (int index = 0; !JniBridge.jge(index, tasks.size(), 1068439562, -976706319, 268308006); index++) {
            indexByUrl.put(tasks.get(index).getUrl(), index);
        }
    }

    /**
     * A null filter lets any waiting item take a free slot.
     */
    public void scheduleNext() {
        startWaitingTasks(null);
    }

    /**
     * Works in two phases. Under the lock, it moves up to maxTasks minus activeCount items in
     * state 1 to state 2, front to back, saving and counting each one. After the lock is released,
     * it hands each of those items to its downloader. For example, with maxTasks 3 and activeCount
     * 1 at most two items start, and with onlyUrls {u} only u can start.
     */
    public void startWaitingTasks(Set<String> onlyUrls) {
        List<DownloadItem> started = new ArrayList<>();
        synchronized (tasks) {
            int current = activeCount.get();

            // With no free slot it returns before walking the list.
            if (!JniBridge.jlt(current, maxTasks, -1172318652, 936041697, 2018293880)) {
                return;
            }

            int remaining = JniBridge.g(maxTasks, current);

            Iterator<DownloadItem> iterator = tasks.iterator();
            int count = 0;
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1698785738, 1330874498, 544517225) != 0) {
                DownloadItem item = iterator.next();
                if (!JniBridge.jlt(count, remaining, -2073477698, -656908279, -1456935062)) {
                    break;
                }
                // 只启动等待中的任务，onlyUrls 不为空时仅限其中的地址
                if (!JniBridge.jeq(item.getState(), 1, 1845233457, 879584047, -1408706877)
                        || JniBridge.jo(onlyUrls, -291972392, -1284283794, -1468921237) != null
                        && JniBridge.ji(onlyUrls.contains(item.getUrl()) ? 1 : 0, 2054364796, -382472424, 1725514681) == 0) {
                    continue;
                }
                item.setState(2);
                persistTask(item);
                activeCount.incrementAndGet();
                started.add(item);
                count++;
            }
        }

        Iterator<DownloadItem> iterator = started.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 2093208051, 43915227, -1950059275) != 0) {
            DownloadItem item = iterator.next();
            if (JniBridge.ji(item.isCached() ? 1 : 0, -451099844, 1323001199, 1583223950) != 0) {
                mediaDownloader.download(item.getUrl(), item.getTitle(), item.getCacheName(), item.getSavePath());
                continue;
            }
            downloader.startDownload(item.getUrl(), item.getTitle(), item.getCacheName(), item.getSavePath());
        }

        // Listeners are told only when at least one item started.
        if (JniBridge.ji(started.isEmpty() ? 1 : 0, -326425807, -1717266822, -2135554154) == 0) {
            List<DownloadItem> snapshot;
            synchronized (tasks) {
                snapshot = new ArrayList<>(tasks);
            }
            postUpdate(snapshot);
        }
    }

    /**
     * Saves an item through the store method that matches its wrapper: saveTask for
     * TaskItemWrapper and saveRecord for RecordItemWrapper. Any other DownloadItem type is not
     * saved.
     */
    public final void persistTask(DownloadItem item) {
        int guard = JniBridge.x1(-1909664402);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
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
        if (JniBridge.ji(JniBridge.i(item, TaskItemWrapper.class) ? 1 : 0, -1527795702, -377557420, -1207374717) != 0) {
            android.DownloadTask task = ((TaskItemWrapper) item).getSource();
            database.saveTask(task);
            return;
        }
        if (JniBridge.ji(JniBridge.i(item, RecordItemWrapper.class) ? 1 : 0, 1352423098, -955536567, 1645104942) != 0) {
            DownloadTask task = ((RecordItemWrapper) item).getSource();
            database.saveRecord(task);
        }
    }

    /**
     * Runs on the executor. An exception only reaches Logger2.d, so a failed index write does not
     * stop later ones.
     */
    public final void persistTaskFiles(String titleKey, List<DownloadItem> list) {
        try {
            DownloadIndexes.rebuildIndex(baseDir, titleKey, list);
        } catch (Exception e) {
            Logger2.d(StringEncrypt.r(new int[]{27801, 54969, 7315, 18951, 48205, 13855, 6631, 34111, 49674, 42324}, 176450129) + e.getMessage());
        }
    }

    /**
     * An empty URL gives null. The lock makes the index hint and the list a consistent pair.
     */
    public DownloadItem findTask(String downloadUrl) {
        if (JniBridge.ji(TextUtils.isEmpty(downloadUrl) ? 1 : 0, 1696696160, 1055036796, -1369792319) != 0) {
            return null;
        }
        synchronized (tasks) {
            Integer index = indexByUrl.get(downloadUrl);
            // The hint is used only after a bounds check and a URL match. Otherwise the linear
            // scan returns the first item with that URL, or null.
            if (JniBridge.jo(index, 277652261, 109111782, -476710882) != null && index >= 0
                    && !JniBridge.jge(index, tasks.size(), -964165279, 623623893, 372903273)) {
                DownloadItem item = tasks.get(index);
                if (JniBridge.ji(downloadUrl.equals(item.getUrl()) ? 1 : 0, 2120101365, -328429575, 1739264209) != 0) {
                    return item;
                }
            }

            Iterator<DownloadItem> iterator = tasks.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -484496761, 1346271206, 1186525116) != 0) {
                DownloadItem item = iterator.next();
                if (JniBridge.ji(downloadUrl.equals(item.getUrl()) ? 1 : 0, 1016066454, 712130133, -479953634) != 0) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * A record file is tried as a DownloadTask first and then as an android.DownloadTask. An entry is skipped when
     * its URL is empty, when it is in the ConstEncrypt status, or when database.containsName
     * reports its URL.
     */
    public final DownloadItem loadTask(File taskDir, File recordFile) {
        DownloadTask record = database.readRecord(recordFile);
        if (JniBridge.jo(record, 1316314028, 440974969, -1583065336) != null
                && JniBridge.ji(TextUtils.isEmpty(record.getUrl()) ? 1 : 0, -1593566008, 1092636822, 364772995) == 0) {
            if (!JniBridge.jeq(record.getStatus(), ConstEncrypt.a(-1943237166, 2041921289), -857373605, 1024266022, 74529184)
                    && JniBridge.ji(database.containsName(record.getUrl()) ? 1 : 0, 1673386409, 331685027, -2048821289) == 0) {
                // recoverTask runs before updateRecordSize, so a record it has just set to 3 also
                // gets its size checked.
                recoverTask(record, taskDir);
                updateRecordSize(record, taskDir);
                return new RecordItemWrapper(record);
            }
            // A readable record that fails the filter returns null without trying the
            // android.DownloadTask format.
            return null;
        }

        android.DownloadTask task = database.readTask(recordFile);
        if (JniBridge.jo(task, -476034893, 1491510040, 1323260278) != null
                && JniBridge.ji(TextUtils.isEmpty(task.getTitle()) ? 1 : 0, -206396458, -1199642338, -1101662187) == 0
                && !JniBridge.jeq(task.getStatus(), ConstEncrypt.a(1436403648, -1610320613), -241253376, 1377980012, 1445279921)
                && JniBridge.ji(database.containsName(task.getTitle()) ? 1 : 0, -825037246, 1001414476, 16450515) == 0) {
            updateLocalSize(task, taskDir);
            return new TaskItemWrapper(task);
        }
        return null;
    }

    /**
     * Fills in the size of an item in state 3 whose stored size is not above the ConstEncrypt
     * bound, using FileUtils.getTaskSize by URL. The size is written only when the measured value
     * exceeds the second bound. Nothing is saved here; markCompleted and refreshStates call
     * persistTask afterwards.
     */
    public final void updateSize(DownloadItem item) {
        if (JniBridge.jo(item, 669847786, -563056764, 201641395) != null
                && JniBridge.jeq(item.getState(), 3, -2063669726, -363692262, -1691014171)
                && item.getTotalSize() <= ConstEncrypt.b(4289258629425935763L, 6636500708355966798L)) {
            long totalSize = FileUtils.getTaskSize(baseDir, item.getUrl());
            if (totalSize > ConstEncrypt.b(1432502470309774511L, 8394237657495287410L)) {
                if (JniBridge.ji(JniBridge.i(item, TaskItemWrapper.class) ? 1 : 0, -1193926067, 1494243309, 341821309) != 0) {
                    ((TaskItemWrapper) item).getSource().setTotalSize(totalSize);
                    return;
                }
                if (JniBridge.ji(JniBridge.i(item, RecordItemWrapper.class) ? 1 : 0, 1502240149, -1689313232, 928829304) != 0) {
                    ((RecordItemWrapper) item).getSource().setContentLength(totalSize);
                }
            }
        }
    }

    /**
     * This has the same rule as updateSize for android.DownloadTask tasks, but the size comes from FileUtils.getDirSize on the
     * task directory and the result is saved at once.
     */
    public final void updateLocalSize(android.DownloadTask task, File taskDir) {
        int guard = JniBridge.x2(-429847872);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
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
        if (JniBridge.jo(task, -1614603252, -772476458, -1146200313) != null
                && JniBridge.jo(taskDir, 393773182, -777349518, 860595409) != null
                && JniBridge.jeq(task.getStatus(), 3, 562892067, -1631910823, 1253030823)
                && task.getTotalSize() <= ConstEncrypt.b(-5863711743339252789L, -3962887329145454314L)) {
            long totalSize = FileUtils.getDirSize(taskDir);
            if (totalSize > ConstEncrypt.b(-4275968074321768564L, -6685696494273921711L)) {
                task.setTotalSize(totalSize);
                database.saveTask(task);
            }
        }
    }

    /**
     * The record counterpart of updateLocalSize. For a record in 3 whose contentLength is within
     * the ConstEncrypt bound, the directory size replaces it and the record is saved, but only
     * when that size passes the second bound.
     */
    public final void updateRecordSize(DownloadTask task, File taskDir) {
        if (JniBridge.jo(task, -462059087, -1287680893, -1563183121) != null
                && JniBridge.jo(taskDir, -424626214, -599704229, -815253412) != null
                && JniBridge.jeq(task.getStatus(), 3, -1706002508, 575158172, 1300361973)
                && task.getContentLength() <= ConstEncrypt.b(4610000952291786851L, 6369520011346260670L)) {
            long totalSize = FileUtils.getDirSize(taskDir);
            if (totalSize > ConstEncrypt.b(-7914873379862265826L, -740930802085989693L)) {
                task.setContentLength(totalSize);
                database.saveRecord(task);
            }
        }
    }

    /**
     * Reached from the progress callbacks. Under the lock it ignores missing or final items, moves
     * any other item to 2 and saves it, and stores the percent. A state change sends the full
     * list, and any other call sends a single progress event subject to throttling.
     */
    public final void updateProgress(String downloadUrl, int percent) {
        int guard = JniBridge.x2(943574623);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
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
        int changed;
        synchronized (tasks) {
            DownloadItem item = findTask(downloadUrl);
            if (JniBridge.jo(item, -1162804695, -2106667684, -851018328) == null) {
                return;
            }
            if (JniBridge.ji(isFinalState(item.getState()) ? 1 : 0, -1728854829, 261514359, 1660686969) != 0) {
                return;
            }
            if (!JniBridge.jeq(item.getState(), 2, 2120672427, 876007433, -1077311873)) {
                item.setState(2);
                persistTask(item);
                changed = 1;
            } else {
                changed = 0;
            }
            item.setProgress(percent);
        }
        // The full list already carries the new progress, so no separate progress event is posted.
        if (JniBridge.ji(changed, 1533816684, 2078528500, -719958459) != 0) {
            List<DownloadItem> snapshot;
            synchronized (tasks) {
                snapshot = new ArrayList<>(tasks);
            }
            postUpdate(snapshot);
            return;
        }
        // A progress event is posted when the percent is at or above the ConstEncrypt threshold,
        // when this URL has no earlier time, or when the gap since the last post reaches the
        // ConstEncrypt interval. Otherwise it is dropped. The first event for a URL always posts.
        long now = System.currentTimeMillis();
        Long last = lastNotifyTime.get(downloadUrl);
        // 限制进度通知频率
        if (JniBridge.ji(!JniBridge.jge(percent, ConstEncrypt.a(1446588928, -1549762375), -1586414338, 513273688, 1249862011)
                && JniBridge.jo(last, -221599444, -153823678, -242758221) != null
                && JniBridge.v(now, last.longValue()) < ConstEncrypt.b(8453660770026644950L, 1355152937307756483L) ? 0 : 1,
                -1630692270, 590009835, 1216281444) != 0) {
            lastNotifyTime.put(downloadUrl, now);
            // At or above the second threshold the URL's time is removed, so the next event for
            // that URL posts at once.
            if (!JniBridge.jlt(percent, ConstEncrypt.a(1183415186, -1290745557), -1241579582, 264320386, 1336309917)) {
                lastNotifyTime.remove(downloadUrl);
            }
            mainHandler.post(() -> notifyProgress(downloadUrl, percent));
        }
    }

    /**
     * Runs on the executor. It loads every record and sorts them newest first by createTime. The
     * result replaces the list only when no newer rescan has begun, and is then followed by
     * recountActive and a posted dispatchList for this generation.
     */
    public final void scanTasks(int generation) {
        try {
            List<DownloadItem> list = loadTasks();
            list.sort((left, right) -> Long.compare(right.getCreateTime(), left.getCreateTime()));
            if (JniBridge.jeq(scanGeneration.get(), generation, 2042698015, 1173012999, -911054395)) {
                synchronized (tasks) {
                    tasks.clear();
                    tasks.addAll(list);
                    rebuildIndex();
                }
                recountActive();
                List<DownloadItem> snapshot = new ArrayList<>(list);
                // dispatchList checks the generation again on the main thread, because a newer
                // rescan can begin between installing this list and delivering it.
                mainHandler.post(() -> dispatchList(generation, snapshot));
                // compareAndSet lets only the first installed scan call resetDownloading. Later
                // scans skip it.
                if (JniBridge.ji(scanned.compareAndSet(false, true) ? 1 : 0, 736491653, -996199199, 451116729) != 0) {
                    resetDownloading();
                    return;
                }
            }
        } catch (Exception e) {
            Logger2.d(StringEncrypt.r(new int[]{22733, 15476, 13877, 41028, 35626, 56601, 8148, 22050, 49674, 42324}, 176450129) + e.getMessage());
            // An error is reported only for the current generation. A failure in a superseded scan
            // stays silent apart from Logger2.d.
            if (JniBridge.jeq(scanGeneration.get(), generation, 1143897535, -344384695, 1523504171)) {
                postError(StringEncrypt.r(new int[]{22733, 15476, 13877, 41028, 35626, 56601, 6631, 34111, 49674, 42324}, 176450129) + e.getMessage());
            }
        }
    }

    /**
     * Stops both downloaders and moves every item in state 2 back to 1, saving each one.
     * recountActive and scheduleNext then start up to maxTasks of them through the normal queue.
     */
    public final void resetDownloading() {
        downloader.cancelAll();
        mediaDownloader.stopAll();
        Iterator<DownloadItem> iterator = tasks.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1094570036, 368027247, -1588870010) != 0) {
            DownloadItem item = iterator.next();
            if (JniBridge.jeq(item.getState(), 2, 392603831, -602142051, 1055068407)) {
                item.setState(1);
                persistTask(item);
            }
        }
        recountActive();
        scheduleNext();
    }

    /**
     * Sends the current list to listeners without changing any state.
     */
    public final void notifyTasks() {
        List<DownloadItem> snapshot;
        synchronized (tasks) {
            snapshot = new ArrayList<>(tasks);
        }
        postUpdate(snapshot);
    }

    /**
     * Both downloaders report through the static bridges above, with android.DownloadTask tasks keyed by getTitle() and
     * DownloadTask records keyed by getUrl(). This needs downloader and mediaDownloader to be
     * assigned already, which is why the constructor calls it last.
     */
    public final void bindCallbacks() {
        // Events from this downloader are keyed by getTitle. onProgress passes through its own
        // guard before forwarding.
        downloader.setListener(new DownloadListener2() {
            @Override
            public void onFailed(android.DownloadTask task, String error) {
                onTaskError(DownloadManager.this, task.getTitle(), error);
            }

            @Override
            public void onCompleted(android.DownloadTask task) {
                onTaskCompleted(DownloadManager.this, task.getTitle());
            }

            @Override
            public void onProgress(android.DownloadTask task, int progress) {
                int guard = JniBridge.x1(-59837799);
                if (guard != 0) {
                    if (guard != 1) {
                        if (guard != 2) {
                            if (guard != 3) {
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
                onTaskProgress(DownloadManager.this, task.getTitle(), progress);
            }

            @Override
            public void onStarted(android.DownloadTask task) {
                onTaskStarted(DownloadManager.this, task.getTitle());
            }

            @Override
            public void onWaiting(android.DownloadTask task) {
                onTaskWaiting(DownloadManager.this, task.getTitle());
            }

            @Override
            public void onPaused(android.DownloadTask task) {
                onTaskPaused(DownloadManager.this, task.getTitle());
            }
        });

        // Events from this downloader are keyed by getUrl. A cancelled event goes to the paused
        // bridge and a queued event to the waiting bridge.
        mediaDownloader.setListener(new DownloadListener() {
            @Override
            public void onError(DownloadTask task, String message) {
                onTaskError(DownloadManager.this, task.getUrl(), message);
            }

            @Override
            public void onProgress(DownloadTask task, int progress) {
                int guard = JniBridge.x1(988998494);
                if (guard != 0) {
                    if (guard != 1) {
                        if (guard != 2) {
                            if (guard != 3) {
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
                onTaskProgress(DownloadManager.this, task.getUrl(), progress);
            }

            @Override
            public void onStarted(DownloadTask task) {
                int guard = JniBridge.x1(-2032508027);
                if (guard != 0) {
                    if (guard != 1) {
                        if (guard != 2) {
                            if (guard != 3) {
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
                onTaskStarted(DownloadManager.this, task.getUrl());
            }

            @Override
            public void onCompleted(DownloadTask task) {
                int guard = JniBridge.x(-375073284);
                if (guard != 0) {
                    if (guard != 1) {
                        if (guard != 2) {
                            if (guard != 3) {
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
                onTaskCompleted(DownloadManager.this, task.getUrl());
            }

            @Override
            public void onQueued(DownloadTask task) {
                onTaskWaiting(DownloadManager.this, task.getUrl());
            }

            @Override
            public void onCancelled(DownloadTask task) {
                int guard = JniBridge.x1(1881874385);
                if (guard != 0) {
                    if (guard != 1) {
                        if (guard != 2) {
                            if (guard != 3) {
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
                onTaskPaused(DownloadManager.this, task.getUrl());
            }
        });
    }

    /**
     * Makes sure baseDir exists, reporting a failure through postError with no scan. It then
     * increments scanGeneration and queues scanTasks with the new value, so any scan still queued
     * or running for an older value discards its result.
     */
    public void rescan() {
        int guard = JniBridge.x1(-122544995);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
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
        File baseDirFile = new File(baseDir);

        if (JniBridge.ji(baseDirFile.exists() ? 1 : 0, -1212666761, -826884748, -1936251938) == 0
                && JniBridge.ji(baseDirFile.mkdirs() ? 1 : 0, -109770843, -1729881337, -1811370369) == 0) {
            postError(StringEncrypt.r(new int[]{22646, 60915, 13877, 41028, 39092, 57634, 6631, 34111, 15676, 11907, 2889, 20030, 50399, 36232, 26870, 50935}, 176450129));
            return;
        }
        int generation = scanGeneration.incrementAndGet();
        executor.execute(() -> scanTasks(generation));
    }

    /**
     * mappedState 2 restarts items in state 4 or the ConstEncrypt state and starts any other item.
     * mappedState 5 stops the item. Any other mapping is only reported through Logger2.d.
     */
    public void dispatchStateChange(DownloadItem item) {
        int guard = JniBridge.x2(-1825091767);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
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
        if (JniBridge.jo(item, -313576410, 1899695474, 1777175433) == null) {
            return;
        }

        String url = item.getUrl();
        int state = item.getState();
        int mappedState = DownloadStates.stateForTap(state);
        Logger2.d(StringEncrypt.r(new int[]{21353, 50959, 13877, 41028, 35479, 61739, 12399, 23009, 49674, 42324}, 176450129) + url
                + StringEncrypt.r(new int[]{2625, 45865, 10093, 32116, 40172, 56950, 16620, 2106}, 176450129) + DownloadStates.stateName(state)
                + StringEncrypt.r(new int[]{2625, 45865, 13877, 24889, 40172, 56950, 16620, 2106}, 176450129) + DownloadStates.stateName(mappedState));

        if (mappedState != 2) {
            if (mappedState != 5) {
                Logger2.d(StringEncrypt.r(new int[]{17504, 54822, 6975, 22973, 40172, 56950, 53178, 27512, 49674, 42324}, 176450129)
                        + DownloadStates.stateName(state) + StringEncrypt.r(new int[]{2637, 45860, 30720, 12057}, 176450129) + DownloadStates.stateName(mappedState));
                return;
            }
            stopTask(url);
            return;
        }
        if (!JniBridge.jeq(state, 4, 1407653108, 1402884587, -169805886)
                && !JniBridge.jeq(state, ConstEncrypt.a(1778164283, -1671098130), -2066330554, 148332264, 2040045683)) {
            startTask(url);
            return;
        }
        restartTask(url);
    }

    /**
     * Runs on the main thread through postUpdate, with a list copied before posting.
     */
    public final void notifyListeners(List<DownloadItem> tasks) {
        Iterator<TaskListener> iterator = listeners.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1517574771, 2136440334, 793078110) != 0) {
            iterator.next().onTasksChanged(tasks);
        }
    }

    /**
     * Delivers a throttled progress value posted by updateProgress, on the main thread.
     */
    public final void notifyProgress(String downloadUrl, int progress) {
        Iterator<TaskListener> iterator = listeners.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1948756513, -541298506, 1577216074) != 0) {
            iterator.next().onProgressChanged(downloadUrl, progress);
        }
    }

    public final void notifyError(String message) {
        Iterator<TaskListener> iterator = listeners.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1909853496, -1352548820, -724435399) != 0) {
            iterator.next().onError(message);
        }
    }

    /**
     * Posts the message so that onError always runs on the main thread.
     */
    public final void postError(String message) {
        mainHandler.post(() -> notifyError(message));
    }

    /**
     * States that late callbacks must not change: 5, 3, 4 and the ConstEncrypt state.
     * updateProgress, queueTask and markRunning return early for these.
     */
    public final boolean isFinalState(int state) {
        return JniBridge.jeq(state, 5, 754075010, -801807811, 157193570)
                || JniBridge.jeq(state, 3, -1905066160, -1609412694, -604437977)
                || JniBridge.jeq(state, 4, -376427519, -101102652, -437201640)
                || JniBridge.jeq(state, ConstEncrypt.a(-1748831893, 1650148272), 600155816, 1454090553, -2131247796);
    }

    /**
     * Posts the snapshot so that onTasksChanged always runs on the main thread. A nonzero guard
     * result drops the update.
     */
    public final void postUpdate(List<DownloadItem> snapshot) {
        int guard = JniBridge.x1(1750585155);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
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
        mainHandler.post(() -> notifyListeners(snapshot));
    }

    /**
     * Rebuilds activeCount from the item states, counting those for which DownloadStates.holdsSlot holds. This
     * undoes any drift left by the incremental updates elsewhere, and it is called after bulk
     * state changes and after scans.
     */
    public final void recountActive() {
        Iterator<DownloadItem> iterator = tasks.iterator();
        int count = 0;
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -259118763, -664594396, -579566676) != 0) {
            if (JniBridge.ji(DownloadStates.holdsSlot(iterator.next().getState()) ? 1 : 0, -1965353323, 963636918, 1177373438) != 0) {
                count++;
            }
        }
        activeCount.set(count);
    }

    /**
     * Posted by scanTasks. The second generation check drops a list that was superseded between
     * installing and delivery.
     */
    public final void dispatchList(int generation, List<DownloadItem> list) {
        if (JniBridge.jeq(scanGeneration.get(), generation, 837583922, -1630922828, 1522475355)) {
            Iterator<TaskListener> iterator = listeners.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 513503158, 807069734, -619170483) != 0) {
                iterator.next().onTasksChanged(list);
            }
        }
    }

    /**
     * Walks two levels under baseDir. It skips top-level directories whose names start with either
     * excluded prefix, and loads each subdirectory that contains the record file. A null listFiles
     * at either level counts as empty, and the order is left for scanTasks to sort.
     */
    public final List<DownloadItem> loadTasks() {
        List<DownloadItem> list = new ArrayList<>();
        File[] taskRoots = new File(baseDir).listFiles(File::isDirectory);
        if (JniBridge.jo(taskRoots, 650160109, 1115130474, -1859215526) != null) {
            int rootCount = taskRoots.length;
            for (int i = 0; !JniBridge.jge(i, rootCount, 1259237463, -1359308097, 275601461); i++) {
                File root = taskRoots[i];
                if (JniBridge.ji(root.getName().startsWith(StringEncrypt.r(new int[]{2627}, 176450129)) ? 1 : 0,
                        -1441470248, -1505076724, -104398839) == 0
                        && JniBridge.ji(root.getName().startsWith(StringEncrypt.r(new int[]{2610}, 176450129)) ? 1 : 0,
                        840827222, -753952875, 344466462) == 0) {
                    File[] children = root.listFiles(File::isDirectory);
                    if (JniBridge.jo(children, 1557896740, -845408913, 1692285334) != null) {
                        int childCount = children.length;
                        for (int j = 0; !JniBridge.jge(j, childCount, -963930735, 759948009, 509199781); j++) {
                            File child = children[j];
                            File recordFile = new File(child, StringEncrypt.r(new int[]{2569, 45926, 30793, 12119, 60982, 48664, 16567, 2174, 49775, 42269, 25575, 10685, 40936}, 176450129));
                            if (JniBridge.ji(recordFile.exists() ? 1 : 0, -243496899, 777518218, 716359274) != 0) {
                                DownloadItem item = loadTask(child, recordFile);
                                if (JniBridge.jo(item, -2011394879, 1784423704, 400104196) != null) {
                                    list.add(item);
                                }
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns the private preferences that hold maxTasks, or null when the guard result is
     * nonzero.
     */
    public final SharedPreferences getPrefs() {
        int guard = JniBridge.x1(271358865);
        if (guard != 0) {
            if (guard != 1) {
                if (guard != 2) {
                    if (guard != 3) {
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
        return context.getSharedPreferences(StringEncrypt.r(new int[]{2569, 45926, 30793, 12119, 60982, 48664, 16567, 2174, 49775, 42244, 25595, 10686, 40929, 56659}, 176450129), Context.MODE_PRIVATE);
    }

    /**
     * Deletes depth first. A failed delete only reaches Logger2.d and does not stop the walk. When
     * listFiles returns null, the target itself is still tried.
     */
    public final void deleteRecursive(File target) {
        if (JniBridge.jo(target, -1492558444, 589886209, 1907891272) != null
                && JniBridge.ji(target.exists() ? 1 : 0, 801723896, 713765185, -254028188) != 0) {
            File[] children = target.listFiles();
            if (JniBridge.jo(children, 172375727, 613921277, -616022641) != null) {
                int length = children.length;
                for (int i = 0; !JniBridge.jge(i, length, -1547544993, 1452323656, 13326282); i++) {
                    File child = children[i];
                    if (JniBridge.ji(child.isDirectory() ? 1 : 0, 100170921, 2135048269, -1893495239) != 0) {
                        deleteRecursive(child);
                    } else if (JniBridge.ji(child.delete() ? 1 : 0, 166804523, -975073538, 965279752) == 0) {
                        Logger2.d(StringEncrypt.r(new int[]{22605, 9581, 7609, 25039, 46955, 13138, 16620, 2106}, 176450129) + child.getAbsolutePath());
                    }
                }
            }
            if (JniBridge.ji(target.delete() ? 1 : 0, -1290852165, 1251166175, 201711033) == 0) {
                Logger2.d(StringEncrypt.r(new int[]{22605, 9581, 3792, 28780, 46955, 13138, 16620, 2106}, 176450129) + target.getAbsolutePath());
            }
        }
    }

    /**
     * Receives manager events, always on the main thread. onProgressChanged has a default, so an
     * implementation needs only onTasksChanged and onError.
     */
    public interface TaskListener {
        /**
         * The default runs only the guard, and with a zero result it does nothing.
         */
        default void onProgressChanged(String downloadUrl, int progress) {
            int guard = JniBridge.x(1668618807);
            if (guard != 0) {
                if (guard != 1) {
                    if (guard != 2) {
                        if (guard != 3) {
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
            }
        }

        void onTasksChanged(List<DownloadItem> tasks);

        void onError(String message);
    }

}
