/*
 * Downloads segmented playlists (a playlist text listing segment addresses) into per-task folders
 * under a cache root, with at most five tasks started and not yet finished at any time. enqueue
 * and addTask record a DownloadTask in the DownloadCache, put it on pendingTasks and call
 * scheduleNext, which hands as many runnable tasks as there are free slots to startTask. Each
 * started task then runs on downloadPool through runTask: it takes the segment list from an
 * encrypted local index or from fetchPlaylist, downloads missing segments in parallel on
 * segmentPool, and asks DownloadManager3 to build the final index. The integer status on each task
 * is the state every stage shares: cancelTask, deleteTask and stopAll stop work only by changing
 * it, and workers check it between steps. onTaskFinished frees the slot and calls scheduleNext
 * again, and within this class listener callbacks are only made through posts to the main thread.
 */
package com.video.utils.download;

import android.NetworkChecker;
import android.AppUtils;
import android.AppContext;
import android.DownloadListener;
import android.FileUtils;
import android.Logger2;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fennovo.video.player.datasource.M3u8FilterDataSource;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;
import com.video.utils.aes.AesNative;
import com.video.utils.aes.VideoCrypto;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

/**
 * One instance, created by getInstance, owns the queue, the bookkeeping of running tasks and both
 * pools. The status codes it writes are 1 when a task is queued, 2 while it runs, 3 once an output
 * file is in place, 4 after a failed run and 5 after cancellation, plus further codes that come
 * from ConstEncrypt.a.
 */
public class DownloadManager2 {

    // 单例
    public static volatile DownloadManager2 instance;

    // 任务存储
    public final DownloadCache taskStore;

    // 下载上下文与缓存根目录
    public final Context appContext;
    /**
     * Root under which every task folder is resolved through FileUtils; it is fixed at
     * construction, so a later getInstance call with another directory has no effect.
     */
    public final String cacheDir;

    // 任务与分片线程池
    public final ExecutorService downloadPool;
    /**
     * Shared by the segments of all running tasks. How many segment downloads are in flight at
     * once is bounded by slotSemaphore, a fair semaphore that downloadSegments acquires before
     * each submission and downloadSegment releases when that job ends; its permits are shared
     * across tasks, not allotted per task.
     */
    public final ExecutorService segmentPool;
    /**
     * Bound to the main looper; every listener callback in this class is posted through it, so
     * DownloadListener methods run on the UI thread rather than on pool threads.
     */
    public final Handler mainHandler;

    // 任务调度与状态
    public final Semaphore slotSemaphore = new Semaphore(ConstEncrypt.a(-271040265, 440529418), true);
    /**
     * Tasks waiting for a slot, in arrival order. scheduleNext removes entries by URL when it
     * starts them; entries whose status is not runnable stay here until cancelTask,
     * removeTaskFromQueue, removeTaskById or stopAll removes them.
     */
    public final Queue<DownloadTask> pendingTasks;
    /**
     * Number of tasks handed to downloadPool and not yet finished: startTask increments it,
     * onTaskFinished decrements it, and getAvailableSlots subtracts it from five. cancelTask does
     * not touch it, so a cancelled running task keeps its slot until its thread returns.
     */
    public final AtomicInteger activeCount;
    /**
     * URLs of the same running tasks, kept in step with activeCount; enqueue and addTask use it to
     * ignore a URL that is already running, and findTask uses it to choose the stored record.
     */
    public final ConcurrentLinkedQueue<String> activeIds;

    // 监听
    public DownloadListener listener;

    /**
     * Called by getInstance with the application context. It builds both pools and the queue,
     * creates the DownloadCache on cacheDir and initialises DownloadManager3 without a listener;
     * setListener later repeats that initialisation with one.
     */
    public DownloadManager2(Context c, String d) {
        // 初始化上下文和存储目录
        appContext = c.getApplicationContext();

        // An empty d falls back to the AppContext base path. A failed mkdirs is only logged and
        // construction continues.
        cacheDir = TextUtils.isEmpty(d) ? AppContext.getStorageBasePath() : d;
        File baseDir = new File(cacheDir);
        if (!baseDir.exists() && !baseDir.mkdirs()) {
            Logger2.log(StringEncrypt.r(new int[]{49841, 30516, 46339, 52670, 627, 31717, 33568, 8184, 22733, 16275}, 1710583660) + cacheDir);
        }
        // 初始化线程池
        downloadPool = Executors.newFixedThreadPool(5);
        // The segment pool's thread count and slotSemaphore's permit count both come from
        // ConstEncrypt.a and are set independently of each other.
        segmentPool = Executors.newFixedThreadPool(ConstEncrypt.a(-1528426555, 1367326008));

        // 初始化主线程与队列
        mainHandler = new Handler(Looper.getMainLooper());
        pendingTasks = new ConcurrentLinkedQueue<>();
        activeCount = new AtomicInteger(0);
        activeIds = new ConcurrentLinkedQueue<>();

        // 初始化任务存储
        taskStore = new DownloadCache(cacheDir);
        // 初始化索引/清理器
        DownloadManager3.getInstance().init(null, taskStore, cacheDir);
    }

    // 单例获取入口，懒加载避免重复创建
    public static DownloadManager2 getInstance(Context c, String d) {
        // Double-checked locking: the unsynchronised read lets later calls skip the lock, and the
        // volatile field makes a fully constructed instance visible to other threads. c and d only
        // matter on the first call; after that they are ignored.
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2(c.getApplicationContext(), d);
                }
            }
        }

        return instance;
    }

    /**
     * Stores the listener and initialises DownloadManager3 again with it and the same store and
     * directory. Until this is called, listener is null; the notify methods below dereference it
     * without a check, so every caller tests listener before posting them.
     */
    public void setListener(DownloadListener listener) {
        this.listener = listener;
        DownloadManager3.getInstance().init(listener, taskStore, cacheDir);
    }

    // 任务恢复排队通知
    public final void notifyReady(DownloadTask task) {
        // Forwards to onQueued; addTask posts it after a stopped or failed record is put back on
        // the queue.
        listener.onQueued(task);
    }

    // 任务重新排队通知
    public final void notifyQueued(DownloadTask task) {
        // Also forwards to onQueued; enqueue posts it when a stored record is requeued and its old
        // status was not 2.
        listener.onQueued(task);
    }

    // 本地文件就绪通知
    public final void notifyStarted(DownloadTask task) {
        // Forwards to onCompleted; onLocalFileReady posts it after marking the task status 3.
        listener.onCompleted(task);
    }

    // 任务开始通知
    public final void notifyRunning(DownloadTask task) {
        // Forwards to onStarted; startTask posts it right after setting status 2 and before the
        // work is submitted.
        listener.onStarted(task);
    }

    // 已完成任务的恢复请求通知
    public final void notifyWaiting(DownloadTask task) {
        // Forwards to onCompleted; addTask posts it when asked to resume a record already in
        // status 3.
        listener.onCompleted(task);
    }

    // 已完成任务被再次执行时的通知
    public final void notifyFailed(DownloadTask task) {
        // Forwards to onCompleted; runTask posts it when a task reaches a worker thread already in
        // status 3.
        listener.onCompleted(task);
    }

    // 任务取消通知
    public final void notifyFinished(DownloadTask task) {
        // Forwards to onCancelled; cancelTask posts it whether or not the status was changed.
        listener.onCancelled(task);
    }

    // 本地已存在文件时的完成通知
    public final void notifyCompleted(DownloadTask task) {
        // Forwards to onCompleted; enqueue posts it when checkLocalFile finds the output file
        // already on disk.
        listener.onCompleted(task);
    }

    // 任务进度更新通知
    public final void notifyProgress(DownloadTask task, int progress) {
        // Posted by updateProgress only when the rounded percentage changes.
        listener.onProgress(task, progress);
    }

    // 任务错误通知
    public final void notifyError(DownloadTask task, Exception e) {
        // Only the exception's message reaches the listener, and that message can be null.
        listener.onError(task, e.getMessage());
    }

    public final void notifyChanged() {
        // Posted by deleteTask when a task was found before its files and record were removed.
        listener.onChanged();
    }

    // 上报任务失败信息
    public final void reportError(DownloadTask task, String message) {
        // Receives failures that escaped runTask's own handling and hands them to
        // DownloadManager3.markFailed; this method does not change the status or post a listener
        // callback itself.
        DownloadManager3.getInstance().markFailed(task, message);
    }

    // 新增任务调度入口
    public void enqueue(String url, String saveDir, String cacheName, String filePath, String filename, boolean localIsOk) {
        // A null or empty URL is ignored before any file work.
        if (TextUtils.isEmpty(url)) return;
        // 创建缓存目录与索引文件
        File cacheDirFile = FileUtils.getTaskDir(cacheDir, saveDir, url);
        File indexFile = new File(cacheDirFile, StringEncrypt.r(new int[]{37081, 10657, 57996, 46476, 29950, 9429, 55871, 37552, 22724, 16326, 63862}, 1710583660));
        // Seeding only happens when no index exists yet, so an index written earlier, here or by
        // runTask, is never overwritten by this method.
        if (!indexFile.exists()) {
            M3u8FilterDataSource.CachedPlaylist cached = M3u8FilterDataSource.getCache(url);
            // A playlist the player already cached for this URL is reused, so the task can start
            // from the index without fetching the playlist again.
            if (cached != null && cached.data != null && cached.data.length > 0) {
                String content = new String(cached.data, StandardCharsets.UTF_8);
                // Content carrying the marker that fetchPlaylist resolves through
                // PlaylistFetcher.findRedirect is not seeded, so runTask falls back to fetchPlaylist
                // to follow it.
                boolean needsResolve = content.contains(StringEncrypt.r(new int[]{37001, 10635, 58017, 46506, 29872, 9448, 55868, 37518, 22691, 16353, 63755, 45917, 1293, 18378, 38203, 51758, 86}, 1710583660));
                if (!needsResolve) {
                    // 以 cached.url 为基准路径，而非原始 url
                    String baseUrl = (cached.url != null && !cached.url.isEmpty()) ? cached.url : url;
                    String prefix;
                    // The prefix keeps baseUrl up to and including the last occurrence of the
                    // ConstEncrypt separator character; if that character is absent, lastIndexOf
                    // gives -1 and the prefix is cut to zero characters.
                    if (baseUrl.contains(StringEncrypt.r(new int[]{36997}, 1710583660))) prefix = baseUrl.substring(0, baseUrl.lastIndexOf(ConstEncrypt.a(-839231348, 946072190)) + 1);
                    else prefix = baseUrl;
                    StringBuilder builder = new StringBuilder();
                    // The layout matches what runTask reads back: a first line starting with the
                    // same StringEncrypt marker and carrying the base prefix, then the playlist
                    // text, whose relative segment lines parseSegments later joins to that prefix.
                    builder.append(StringEncrypt.r(new int[]{37001, 10636, 58040, 46509, 29912, 9373, 55876, 37519, 22715, 16265}, 1710583660)).append(prefix).append((char) ConstEncrypt.a(803158533, -632911662)).append(content);
                    // A terminating character is appended when the text does not already end with
                    // the given suffix, so the last playlist line is complete.
                    if (!content.endsWith(StringEncrypt.r(new int[]{37024}, 1710583660))) builder.append((char) ConstEncrypt.a(-210232881, 115452696));
                    // A failed write is ignored: without an index file runTask obtains the segment
                    // list through fetchPlaylist instead.
                    try {
                        writeEncrypted(indexFile, builder.toString());
                    } catch (IOException ignored) {}
                }
            }
        }
        // With localIsOk false the method stops after seeding the index; nothing is queued or
        // started.
        if (!localIsOk) return;
        // 本地文件已存在时直接通知完成
        if (checkLocalFile(url, saveDir)) {
            Logger2.log(StringEncrypt.r(new int[]{37095, 10749, 58028, 46534, 10607, 27323, 21868, 51537, 15079, 49343, 29885, 15579, 26811, 5447, 38216, 51776}, 1710583660) + saveDir);
            // checkLocalFile has just saved a status 3 record for this URL, creating one if none
            // existed, so the listener sees the task as completed.
            DownloadTask record = taskStore.findRecord(url);
            if (record != null && listener != null) {
                mainHandler.post(() -> notifyCompleted(record));
            }
            return;
        }
        // 正在执行的任务直接忽略
        if (activeIds.contains(url)) {
            Logger2.log(StringEncrypt.r(new int[]{37095, 10749, 58028, 46534, 14950, 30225, 34787, 50677, 5884, 45262, 46947, 45862, 1376}, 1710583660) + saveDir);
            return;
        }
        // 已在队列中的任务保持排队
        for (DownloadTask pending : pendingTasks) {
            // A request for a URL already waiting is dropped, so this path never adds a second
            // queue entry for the same URL.
            if (url.equals(pending.getUrl())) {
                Logger2.log(StringEncrypt.r(new int[]{37095, 10749, 58028, 46534, 14950, 30225, 34787, 50677, 52968, 28068, 46947, 45862, 1376}, 1710583660) + pending.getSaveDir());
                return;
            }
        }
        // 已存在历史记录时按状态分支
        DownloadTask existing = taskStore.findRecord(url);
        // Statuses 1, 2, 4, 5 and the ConstEncrypt code are requeued with the new paths. A record
        // in status 3 whose output file is missing does not match and falls through, so a fresh
        // task is built below.
        if (existing != null && (existing.getStatus() == 1 || existing.getStatus() == 5 || existing.getStatus() == 2 || existing.getStatus() == 4 || existing.getStatus() == ConstEncrypt.a(1115332371, -1209848378))) {
            int oldStatus = existing.getStatus();
            existing.setSaveDir(saveDir);
            existing.setCacheName(cacheName);
            existing.setFilePath(filePath);
            existing.setStatus(1);
            Logger2.log(StringEncrypt.r(new int[]{61640, 28867, 48907, 61094, 9141, 21044, 55900, 37614, 22690, 16267, 47029, 57789, 1402, 18375}, 1710583660) + existing.getSaveDir() + StringEncrypt.r(new int[]{36998, 10734, 27938, 60248, 29863, 9360}, 1710583660) + existing.getType() + StringEncrypt.r(new int[]{37007, 10722, 58073, 59404, 14998, 43981, 55877, 37518, 10928, 21510, 63860, 45884}, 1710583660) + existing.getProgress());
            taskStore.save(existing);
            pendingTasks.offer(existing);
            // A record still in status 2 only gets here if its URL is not in activeIds, so it is
            // not running in this process; it is requeued without a queued callback.
            if (oldStatus != 2 && listener != null)
                mainHandler.post(() -> notifyQueued(existing));
            scheduleNext();
            return;
        }
        // 第一次入队：生成基础任务信息
        DownloadTask task = new DownloadTask();
        task.setUrl(url);
        task.setSaveDir(saveDir);
        task.setCacheName(cacheName);
        task.setFilePath(filePath);
        task.setFileName(filename);
        task.setStatus(1);
        // sourceUrl holds FileUtils.getUrlKey(url), the folder key that runTask, downloadSegments
        // and checkLocalFile combine with saveDir.
        task.setSourceUrl(FileUtils.getUrlKey(url));
        // 初始化进度/分类/开始时间
        task.setPercent(0);
        task.setProgress(0);
        // type holds the segment count; it stays 0 until downloadSegments sets it from the parsed
        // playlist.
        task.setType(0);
        task.setStartTime(System.currentTimeMillis());
        // 由 scheduleNext 启动任务并触发通知
        taskStore.save(task);
        pendingTasks.offer(task);
        scheduleNext();
    }

    // 调度等待任务填满可用槽位
    public final synchronized void scheduleNext() {
        // Synchronised, so concurrent calls from enqueue, addTask, cancelTask and finishing
        // workers cannot hand out the same free slot twice. Example: with activeCount 3 and a
        // queue A(1), B(5), C(4), D(1), slots is 2, the batch is A and C, B is skipped and stays,
        // and D waits.
        if (pendingTasks.isEmpty()) return;
        int slots = this.getAvailableSlots();
        if (slots <= 0) return;
        List<DownloadTask> batch = new ArrayList<>();

        for (DownloadTask t : this.pendingTasks) {
            if (batch.size() >= slots) {
                break;
            }

            // Tasks in status 2, 3 or 5 are skipped but remain in the queue.
            if (this.isDownloadable(t)) {
                batch.add(t);
            }
        }

        for (DownloadTask t : batch) {
            // Removal is by URL, so any other queue entry with the same URL is dropped as well.
            this.pendingTasks.removeIf((x) -> x.getUrl().equals(t.getUrl()));
            this.startTask(t);
        }

    }

    // 标记任务启动并提交执行
    public final void startTask(DownloadTask task) {
        // 在同步块中确保状态一致，避免并发重复启动
        synchronized (task) {
            task.setStatus(2);
            taskStore.save(task);
        }
        // The counters are updated on the scheduling thread before submission, so onTaskFinished,
        // which undoes them in the worker, runs after this.
        activeCount.incrementAndGet();
        activeIds.add(task.getUrl());
        // 已进入执行队列，抛出开始通知供 UI 更新
        if (listener != null) mainHandler.post(() -> notifyRunning(task));
        // 提交后台线程处理下载
        this.downloadPool.execute(() -> this.runTaskInThread(task));
    }

    // 下载执行入口
    public final void runTaskInThread(DownloadTask task) {
        try {
            // 为工作线程命名，便于日志追踪
            Thread.currentThread().setName(StringEncrypt.r(new int[]{37095, 10749, 58028, 46534, 29872, 9460, 55934, 37546, 22681, 16351, 63777, 45949, 1316, 18378}, 1710583660) + task.getSourceUrl());
            this.runTask(task);
        } catch (Exception ex) {
            // 输出异常，避免吞错
            Logger2.log(StringEncrypt.r(new int[]{37095, 10749, 58028, 46534, 14998, 43981, 42158, 59606, 2037, 24971, 63860, 45884}, 1710583660) + ex.getMessage());
            reportError(task, ex.getMessage());
            return;
        } finally {
            // Runs after success, failure and the return in the catch alike, releasing the slot.
            onTaskFinished(task);
        }
    }

    // 执行具体的下载流程
    public final void runTask(DownloadTask task) {
        // 空对象防御
        if (task == null) {
            Logger2.log(StringEncrypt.r(new int[]{62794, 19590, 38013, 64501, 64480, 27211, 34992}, 1710583660));
            return;
        }
        // 重新读取最新状态
        int status = task.getStatus();
        // startTask set status 2 before submission, so a different value here means the status was
        // changed, for example by cancelTask or deleteTask, while the task waited for a pool
        // thread.
        if (status == 5 || status == ConstEncrypt.a(-1856045218, 1690783109)) {
            Logger2.log(StringEncrypt.r(new int[]{56913, 31599, 48907, 54140, 9409, 18086, 34865, 1209, 43003, 29118, 39721, 15184, 19275, 51354, 38216, 51776}, 1710583660) + task.getUrl());
            return;
        }
        // 已完成任务直接通知
        if (status == 3) {
            // A task that reaches this point already in status 3 is reported through notifyFailed,
            // which calls onCompleted.
            Logger2.log(StringEncrypt.r(new int[]{56913, 31599, 48907, 61042, 5773, 56252, 37916, 1501, 53622, 44670, 40190, 64791, 35389, 18397, 38226}, 1710583660) + task.getUrl());
            if (listener != null) {
                mainHandler.post(() -> notifyFailed(task));
            }
            return;
        }
        // 状态置为执行中
        task.setStatus(2);
        taskStore.save(task);
        try {
            Logger2.log(StringEncrypt.r(new int[]{53162, 28677, 44274, 14979, 29904, 9347, 55876, 37605, 22733, 16275}, 1710583660) + task.getUrl());
            // The folder comes from cacheDir, saveDir and the URL key, the same path
            // checkLocalFile and downloadSegments build.
            String saveDir = FileUtils.buildTaskPath(cacheDir, task.getSaveDir(), task.getSourceUrl());
            File cacheDirFile = new File(saveDir);
            // 创建缓存目录
            if (!cacheDirFile.exists() && !cacheDirFile.mkdirs()) {
                throw new IOException(StringEncrypt.r(new int[]{49841, 30516, 44274, 14979, 627, 31717, 33568, 8184, 22733, 16275}, 1710583660) + saveDir);
            }

            // 本地文件优先
            File localFile = new File(cacheDirFile, StringEncrypt.r(new int[]{37062, 10657, 58010, 46495, 29937, 9440, 55933, 37564, 22670, 16351, 63783, 45935, 1332, 18377, 38175, 51795, 101, 18456}, 1710583660));
            if (localFile.exists()) {
                // 写入本地文件信息并完成
                onLocalFileReady(task, localFile.getAbsolutePath());
                return;
            }

            // 判断是否已取消
            if (task.getStatus() == 2) {
                // 有索引文件则离线解析；没有则在线解析 M3U8
                File indexFile = new File(cacheDirFile, StringEncrypt.r(new int[]{37081, 10657, 57996, 46476, 29950, 9429, 55871, 37552, 22724, 16326, 63862}, 1710583660));
                DownloadTask.TaskDetail detail = null;
                if (indexFile.exists()) {
                    Logger2.log(StringEncrypt.r(new int[]{56932, 20194, 46537, 51129, 10184, 17618, 33564, 37607, 22743}, 1710583660) + indexFile.getName());
                    // readEncrypted decrypts the whole index; decryption failures yield its
                    // fallback text rather than an exception.
                    try (BufferedReader sr = new BufferedReader(new StringReader(readEncrypted(indexFile)))) {
                        String line;
                        String base = StringEncrypt.r(new int[0], 1710583660);
                        StringBuilder sb = new StringBuilder();
                        while ((line = sr.readLine()) != null) {
                            // The marker line written by enqueue or buildPlaylistText carries the
                            // base address; it is taken out so parseSegments sees only playlist
                            // lines and receives the base as a separate argument.
                            if (line.startsWith(StringEncrypt.r(new int[]{37001, 10636, 58040, 46509, 29912, 9373, 55876, 37519, 22715, 16265}, 1710583660))) {
                                base = line.substring(StringEncrypt.r(new int[]{37001, 10636, 58040, 46509, 29912, 9373, 55876, 37519, 22715, 16265}, 1710583660).length());
                            } else {
                                // Other lines are rejoined with a ConstEncrypt separator character
                                // so that parseSegments can split them again.
                                sb.append(line).append((char) ConstEncrypt.a(822499073, -996153898));
                            }
                        }
                        List<DownloadTask.Segment> items = parseSegments(sb.toString(), base);
                        if (!items.isEmpty()) {
                            detail = new DownloadTask.TaskDetail();
                            detail.setBaseUrl(base);
                            detail.setItems(items);
                        }
                    } catch (IOException e) {
                        Logger2.log(StringEncrypt.r(new int[]{6993, 31256, 34261, 58062, 1754, 30693, 33568, 8184, 22733, 16275}, 1710583660) + e.getMessage());
                    }
                }
                // 解析在线 M3U8
                if (detail == null || detail.getItems() == null || detail.getItems().isEmpty()) {
                    Logger2.log(StringEncrypt.r(new int[]{63366, 32510, 37054, 59051, 14992, 32744, 36153, 28113, 5689, 16610, 34706, 53717, 22166, 18346, 38209, 51765, 40}, 1710583660));
                    // fetchPlaylist either returns a detail or throws, so detail is non-null after
                    // this line; a throw lands in the outer catch and marks the task failed.
                    detail = fetchPlaylist(task.getUrl(), task.getFileName());
                }

                // 结构校验
                if (detail.getItems() == null || detail.getItems().isEmpty()) {
                    throw new IOException(StringEncrypt.r(new int[]{6473, 20062, 58036, 46541, 29896, 9352, 33568, 8184, 43003, 22681, 39728, 57644, 1300, 18356, 61685, 33942, 20999, 49224}, 1710583660));
                }

                // 写入 M3U8 索引文件
                if (!indexFile.exists() && detail.getItems() != null) {
                    try {
                        writeEncrypted(indexFile, (buildPlaylistText(detail)).toString());
                    } catch (IOException e) {
                        Logger2.log(StringEncrypt.r(new int[]{57207, 29334, 37054, 59051, 11692, 43413, 55851, 37629}, 1710583660) + e.getMessage());
                    }
                }

                task.setDetail(detail);
                Logger2.log(StringEncrypt.r(new int[]{53162, 28677, 44274, 14979, 5853, 17337, 55877, 37518, 15728, 28997}, 1710583660));
                // Returns normally when all segments are present, when the status left 2, and also
                // when only some segments succeeded; it throws when none did.
                downloadSegments(task, detail.getItems());
                // 仍在执行中才校验索引
                if (task.getStatus() == 2) {
                    Logger2.log(StringEncrypt.r(new int[]{58805, 19422, 34261, 58062, 4144, 16782, 34822, 6837}, 1710583660));
                    // verifyTask delegates to DownloadManager3.buildIndex; a false result is
                    // handled like any other failure, including after a partial download.
                    if (!verifyTask(task)) {
                        throw new IOException(StringEncrypt.r(new int[]{58805, 19422, 34261, 58062, 4144, 16782, 34822, 6837, 454, 45718}, 1710583660));
                    }
                    Logger2.log(StringEncrypt.r(new int[]{37095, 10749, 58028, 46534, 14998, 43981, 33181, 61645, 22733, 16275}, 1710583660) + task.getUrl());
                }
            }
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{37095, 10749, 58028, 46534, 14998, 43981, 33568, 8184, 22733, 16275}, 1710583660) + e.getMessage());
            // 仅当状态仍为执行中才置为失败；状态已被用户修改时不做任何处理
            if (task.getStatus() == 2) {
                task.setStatus(4);
                taskStore.save(task);
                if (listener != null) {
                    // e is captured for the posted callback; notifyError passes only its message
                    // on.
                    mainHandler.post(() -> notifyError(task, e));
                }
            }
        }
    }

    /**
     * Returns the segment list for a playlist URL, taking the player's cached copy from
     * M3u8FilterDataSource when there is one and otherwise downloading through PlaylistFetcher
     * with a new OkHttp client; it returns a detail or throws, never null.
     */
    public final DownloadTask.TaskDetail fetchPlaylist(String urls, String filename) throws IOException {
        if (TextUtils.isEmpty(urls)) {
            throw new IOException(StringEncrypt.r(new int[]{37095, 10749, 58028, 46534, 29885, 9445, 55875, 37521, 5837, 17865}, 1710583660));
        }
        Logger2.log(StringEncrypt.r(new int[]{56993, 42675, 48271, 15389, 4877, 9469, 55842, 37512, 22735, 16265, 63854}, 1710583660) + urls);
        DownloadTask.TaskDetail detail = new DownloadTask.TaskDetail();
        detail.setName(urls);
        String realUrl = urls;
        String m3u8Str;
        // 1. 优先从 M3u8FilterDataSource 缓存读取（播放时已下载好的内容）
        M3u8FilterDataSource.CachedPlaylist cached = M3u8FilterDataSource.getCache(urls);
        boolean fromCache = cached != null && cached.data != null && cached.data.length > 0;
        if (fromCache) {
            m3u8Str = new String(cached.data, StandardCharsets.UTF_8);
            // The cached entry's own URL, when present, replaces the requested one as the base for
            // relative segment paths.
            if (cached.url != null && !cached.url.isEmpty()) realUrl = cached.url;
            // 需要跳转时解析实际地址后重新获取
            if (m3u8Str.contains(StringEncrypt.r(new int[]{37001, 10635, 58017, 46506, 29872, 9448, 55868, 37518, 22691, 16353, 63755, 45917, 1293, 18378, 38203, 51758, 86}, 1710583660))) {
                String resolved = com.fennovo.video.player.datasource.PlaylistFetcher.findRedirect(m3u8Str, realUrl);
                if (!TextUtils.isEmpty(resolved)) {
                    return fetchPlaylist(resolved, filename);
                }
                throw new IOException(StringEncrypt.r(new int[]{62794, 17691, 24910, 58920, 5021, 48744, 41488, 57690, 11891, 16382, 63869, 45897, 1400, 4311, 49714}, 1710583660));
            }
        } else {
            // 2. 缓存无数据时，通过 PlaylistFetcher 下载
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(ConstEncrypt.b(-7669759849621983469L, -1004129228156576316L), TimeUnit.SECONDS).readTimeout(ConstEncrypt.b(4350822239784291150L, 6628786289652005261L), TimeUnit.MINUTES).followRedirects(true).build();
            com.fennovo.video.player.datasource.PlaylistFetcher.FetchResult fetched = com.fennovo.video.player.datasource.PlaylistFetcher.fetch(appContext, client, urls, filename, null, true);
            m3u8Str = new String(fetched.data, StandardCharsets.UTF_8);
            realUrl = fetched.url;
        }

        // An empty playlist from either source fails here.
        if (TextUtils.isEmpty(m3u8Str)) {
            throw new IOException(StringEncrypt.r(new int[]{56993, 42675, 58036, 46541, 29896, 9352, 35732, 51556, 454, 45718}, 1710583660));
        }

        // The base is the directory part of the real URL, so relative segment lines resolve
        // against where the playlist came from rather than the address first requested.
        detail.setBaseUrl(trimToDirectory(realUrl));
        List<DownloadTask.Segment> items = parseSegments(m3u8Str, detail.getBaseUrl());
        detail.setItems(items);
        Logger2.log(StringEncrypt.r(new int[]{37095, 10749, 58028, 46534, 64894, 17184, 33181, 61645, 43003, 28354, 40519, 45884}, 1710583660) + items.size() + StringEncrypt.r(new int[]{37002, 26596, 58029, 46509, 1754, 20229}, 1710583660) + (fromCache ? StringEncrypt.r(new int[]{28578, 20139, 25363, 53587, 4515, 29400, 42242, 51589, 43006}, 1710583660) : StringEncrypt.r(new int[0], 1710583660)));
        return detail;
    }

    public final String trimToDirectory(String playlistUrl) {
        // Keeps everything up to and including the last ConstEncrypt separator character. If that
        // character sits at index 20, the first 21 characters are returned; if it is absent or
        // only at index 0, last is -1 or 0 and the URL comes back unchanged.
        int last = playlistUrl.lastIndexOf(ConstEncrypt.a(-109056474, 216423636));
        if (last > 0) return playlistUrl.substring(0, last + 1);
        return playlistUrl;
    }

    // 按行解析播放列表，生成分片列表
    public final List<DownloadTask.Segment> parseSegments(String content, String baseUrl) {
        // Two kinds of line matter: duration tag lines set the weight for the next segment, and
        // non-empty lines that do not start with the tag marker become segments; every other tag
        // line is ignored.
        List<DownloadTask.Segment> segments = new ArrayList<>();
        String[] lines = content.split(StringEncrypt.r(new int[]{37110, 10684, 58054, 46498, 29939}, 1710583660));
        // weight is reset only on a duration tag line, so a segment line with no tag of its own
        // inherits the previous segment's weight.
        float weight = 0.0F;
        for (String raw : lines) {
            String line = raw.trim();
            if (line.startsWith(StringEncrypt.r(new int[]{37001, 10635, 58017, 46506, 29908, 9470, 55895, 37607}, 1710583660))) {
                weight = 0.0F;
                try {
                    int comma = line.indexOf(StringEncrypt.r(new int[]{36998}, 1710583660));
                    // The number is read from a fixed start index up to the first comma, or to the
                    // line end when the comma index is not above a ConstEncrypt threshold; a
                    // malformed value leaves weight at 0.
                    weight = Float.parseFloat((comma > ConstEncrypt.a(-1472698403, 1570886920) ? line.substring(ConstEncrypt.a(561620119, -723511742), comma) : line.substring(ConstEncrypt.a(-1831322656, 1732348213))).trim());
                } catch (Exception e) {
                    // 解析失败时按 0 处理
                }
            } else if (!line.startsWith(StringEncrypt.r(new int[]{37001}, 1710583660)) && !line.isEmpty()) {
                DownloadTask.Segment segment = new DownloadTask.Segment();
                // 相对路径拼接基准地址
                if (!line.startsWith(StringEncrypt.r(new int[]{37058, 10682, 57997, 46478}, 1710583660))) {
                    line = baseUrl + line;
                }
                segment.setPath(line);
                segment.setName(FileUtils.getUrlFileName(line));
                segment.setWeight(weight);
                segments.add(segment);
            }
        }
        return segments;
    }

    /**
     * Downloads every segment not yet on disk, one job per segment on segmentPool, and waits for
     * them, checking the task status before each submission and while waiting.
     */
    public final void downloadSegments(DownloadTask task, List<DownloadTask.Segment> segments) throws IOException {
        // 记录分片总数
        int total = segments.size();
        task.setType(total);

        // 准备保存位置
        String segmentDirPath = FileUtils.buildTaskPath(cacheDir, task.getSaveDir(), task.getSourceUrl()) + File.separator + StringEncrypt.r(new int[]{37086, 10685}, 1710583660);
        File segmentDir = new File(segmentDirPath);

        // 创建目录
        if (!segmentDir.exists() && !segmentDir.mkdirs()) {
            throw new IOException(StringEncrypt.r(new int[]{49841, 30516, 58029, 46509, 14998, 43981, 44287, 52616, 454, 45718, 63860, 45884}, 1710583660) + segmentDirPath);
        }

        // 扫描完整文件，推进进度 & 构建 segments 列表
        this.scanSegments(task, segmentDirPath, total);
        // scanSegments has just rebuilt progress and the segment set from the files on disk, so a
        // resumed task only downloads what is missing; if everything is there, no segment is
        // fetched.
        if (task.getProgress() >= total) {
            Logger2.log(StringEncrypt.r(new int[]{62186, 20167, 58029, 46509, 4378, 27206, 34787, 56534, 55178, 25663, 39774}, 1710583660));
        } else {
            // 剩余分片数
            int remain = total - task.getProgress();
            // 初始化计数器
            CountDownLatch latch = new CountDownLatch(remain);
            // 初始化失败控制标志
            AtomicBoolean downloadFailed = new AtomicBoolean(false);

            // 遍历分片，跳过已存在分片
            for (int i = 0; i < total; ++i) {
                // 跳过已存在分片，避免重复下载
                if (task.hasSegment(i)) continue;

                // 检查任务状态
                if (task.getStatus() != 2) {
                    // Checked before waiting for a permit, so a cancelled task stops submitting;
                    // jobs already submitted run to their end on their own.
                    Logger2.log(StringEncrypt.r(new int[]{56913, 31599, 48907, 54140, 9409, 9375, 34865, 1209, 43003, 28655, 37420, 53452, 19428, 18355, 38177, 51802, 48}, 1710583660) + task.getUrl());
                    break;
                }
                // 获取信号量以控制并发
                try {
                    // Blocks until one of the shared permits is free, so when many segments are in
                    // flight the task waits on this thread rather than in segmentPool's queue.
                    slotSemaphore.acquire();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    // The interrupt flag is restored before converting to IOException, which
                    // runTask turns into status 4 if the status is still 2.
                    throw new IOException(StringEncrypt.r(new int[]{37118, 10653, 33065, 64346, 64566, 27293, 49084}, 1710583660));
                }
                // 二次检查任务状态，避免无效提交
                if (task.getStatus() != 2) {
                    // The permit was taken for a job that will not be submitted, so it is given
                    // back here; no job would release it otherwise.
                    slotSemaphore.release();
                    break;
                }

                String url = segments.get(i).getPath();
                // Segment i is saved under its index, so file names stay stable across runs and
                // scanSegments can match them back to positions in the list.
                File out = new File(segmentDirPath, String.format(StringEncrypt.r(new int[]{37007, 10750, 58060, 46490, 29880, 9411}, 1710583660), i, StringEncrypt.r(new int[]{36996, 10680, 58000, 46490, 29940, 9439}, 1710583660)));
                // index copies the loop variable because the lambda needs an effectively final
                // value.
                int index = i;

                // 提交分片下载任务到线程池
                segmentPool.execute(() -> this.downloadSegment(task, url, out, index, total, downloadFailed, latch));
            }

            // 等待所有分片完成或超时
            try {
                // The latch starts at the number of missing segments and each submitted job counts
                // it down once. If the loop above broke early, fewer jobs were submitted than the
                // count, so await could never succeed; the timed wait lets this loop notice the
                // status change and leave. Example: 10 missing, stopped after 4 submissions: the
                // count can only fall to 6.
                while (!latch.await(ConstEncrypt.b(-7170333488034338037L, -296449868988573228L), TimeUnit.SECONDS)) {
                    if (task.getStatus() != 2) {
                        Logger2.log(StringEncrypt.r(new int[]{56913, 31599, 44276, 58483, 4786, 27323, 21868, 57451, 14582, 49343, 46947, 55422, 32265, 6242, 38216, 51776}, 1710583660) + task.getUrl());
                        break;
                    }

                    // 进度已满则结束等待
                    if (task.getProgress() >= total) {
                        Logger2.log(StringEncrypt.r(new int[]{49602, 47398, 58029, 46509, 10607, 30849, 42235, 28113, 9764, 22764, 33287, 60569, 1402, 18375}, 1710583660) + task.getProgress() + StringEncrypt.r(new int[]{36997}, 1710583660) + total);
                        break;
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(StringEncrypt.r(new int[]{37118, 10653, 44274, 14979, 64566, 27293, 49084}, 1710583660));
            }

            // 最终状态检查
            if (task.getStatus() != 2) {
                Logger2.log(StringEncrypt.r(new int[]{56913, 31599, 48907, 54140, 9409, 18086, 34865, 1209, 43003, 29086, 37420, 64791, 35389, 18397, 38226}, 1710583660) + task.getUrl());
                return;
            }

            // 以进度为准，全部完成则结束
            if (task.getProgress() >= total) {
                Logger2.log(StringEncrypt.r(new int[]{37118, 10653, 34686, 64264, 14998, 43981, 42178, 62850, 22751, 28379, 27046, 61229, 31658, 18382, 38216, 51776}, 1710583660) + task.getProgress() + StringEncrypt.r(new int[]{36997}, 1710583660) + total);
                return;
            }

            // 统计与提示信息
            if (task.getProgress() <= 0) {
                // Not a single segment is present, which is treated as a failure; a partial result
                // returns normally and leaves the decision to verifyTask.
                throw new IOException(StringEncrypt.r(new int[]{62186, 20167, 58029, 46509, 4378, 27206, 37914, 7584, 454, 45718}, 1710583660));
            } else {
                if (downloadFailed.get()) {
                    Logger2.log(StringEncrypt.r(new int[]{66, 31688, 58029, 46509, 14998, 43981, 33568, 8184, 43003, 25153, 39774, 57731, 1402, 18375}, 1710583660) + task.getProgress() + StringEncrypt.r(new int[]{36997}, 1710583660) + total);
                }

                Logger2.log(StringEncrypt.r(new int[]{37118, 10653, 34686, 64264, 14998, 43981, 42178, 62850, 22733, 16275}, 1710583660) + task.getProgress() + StringEncrypt.r(new int[]{36997}, 1710583660) + total);
            }
        }
    }

    // 最终校验索引完整性
    public final boolean verifyTask(DownloadTask task) {
        // The result comes entirely from DownloadManager3.buildIndex.
        return DownloadManager3.getInstance().buildIndex(task);
    }

    // 处理完成后释放资源
    public final void onTaskFinished(DownloadTask task) {
        // Removes the URL from activeIds and decrements activeCount, undoing startTask;
        // runTaskInThread calls it once per started task from its finally.
        if (task == null) return;
        activeIds.remove(task.getUrl());
        activeCount.decrementAndGet();
        // 无论成功/失败/取消，都触发下一轮调度
        this.scheduleNext();
    }

    // 下载单个分片
    public final void downloadSegment(DownloadTask task, String segmentUrl, File out, int idx, int total, AtomicBoolean downloadFailed, CountDownLatch latch) {
        try {
            // A job that starts after the task left status 2 downloads nothing, yet still releases
            // its permit and counts down in finally.
            if (task.getStatus() == 2) {
                boolean success = downloadWithRetry(segmentUrl, out);
                // 状态校验
                if (task.getStatus() == 2) {
                    // A file must be longer than a ConstEncrypt.b threshold to count, the same
                    // test scanSegments applies on resume, so a file at or below it is downloaded
                    // again on the next run.
                    if (success && out.exists() && out.length() > ConstEncrypt.b(7656343758954923178L, 999759335599912567L)) {
                        // Segment jobs of one task run concurrently; locking on the task keeps the
                        // segment set and the read-then-increment of progress consistent with each
                        // other.
                        synchronized (task) {
                            task.addSegment(idx);
                            task.setProgress(task.getProgress() + 1);
                        }
                        updateProgress(task, task.getProgress(), total);
                    } else {
                        downloadFailed.set(true);
                        Logger2.log(StringEncrypt.r(new int[]{37118, 10653, 34686, 64264, 14998, 43981, 33568, 8184, 22733, 16275}, 1710583660) + segmentUrl);
                    }
                }
            }
        } catch (Exception e) {
            // 仅标记失败，不中断其他分片
            if (task.getStatus() == 2) {
                downloadFailed.set(true);
                Logger2.log(StringEncrypt.r(new int[]{37118, 10653, 44274, 14979, 11167, 31368, 55851, 37629}, 1710583660) + e.getMessage());
            }
        } finally {
            // Each job releases exactly the permit downloadSegments acquired for it and counts the
            // latch down once, whatever happened above.
            slotSemaphore.release();
            latch.countDown();
        }
    }

    // 分片下载，失败后重试一次
    public final boolean downloadWithRetry(String url, File output) {
        // At most two attempts, with no delay between them.
        if (downloadUrl(url, output)) return true;
        Logger2.log(StringEncrypt.r(new int[]{37118, 10653, 34686, 64264, 14998, 43981, 33568, 8184, 43003, 21712, 44646, 8913, 36501, 18397, 38226}, 1710583660) + url);
        return downloadUrl(url, output);
    }

    // 直接下载地址内容到文件
    public final boolean downloadUrl(String url, File output) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            connection = (HttpURLConnection) (new URL(url)).openConnection();
            // The request method, both timeouts, the buffer size and the single accepted response
            // code all come from StringEncrypt and ConstEncrypt.
            connection.setRequestMethod(StringEncrypt.r(new int[]{37101, 10635, 58029}, 1710583660));
            connection.setConnectTimeout(ConstEncrypt.a(-1403193936, 1506107517));
            connection.setReadTimeout(ConstEncrypt.a(1649603878, -1747963717));

            int responseCode = connection.getResponseCode();
            // Any other response code fails the attempt before the output file is opened, so an
            // existing file at that path is left untouched.
            if (responseCode != ConstEncrypt.a(-1519268010, 1357413699)) {
                Logger2.log(StringEncrypt.r(new int[]{37118, 10653, 34686, 64264, 65386, 18674, 33568, 8184, 22733, 16275}, 1710583660) + url + StringEncrypt.r(new int[]{36998, 10734, 46644, 60266, 3228, 9354, 55857}, 1710583660) + responseCode);
                return false;
            } else {
                inputStream = connection.getInputStream();
                outputStream = new FileOutputStream(output);

                // 如果启用加密，使用加密输出流
                if (NetworkChecker.isDismissed()) {
                    outputStream = VideoCrypto.wrapOutputStream(outputStream);
                }

                byte[] buffer = new byte[ConstEncrypt.a(-517645426, 347990355)];

                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                outputStream.flush();
                return true;
            }
        } catch (IOException e) {
            Logger2.log(StringEncrypt.r(new int[]{56993, 42675, 58029, 46509, 4378, 27206, 33568, 8184, 22733, 16275}, 1710583660) + e.getMessage());
            // An I/O failure deletes the partial file, so scanSegments will not count it and the
            // retry or the next run starts from nothing.
            output.delete();
            return false;
        } finally {
            // 关闭输出流
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Logger2.log(StringEncrypt.r(new int[]{49625, 48163, 58006, 46475, 29929, 9408, 55908, 37545, 22692, 16327, 63804, 45945, 1313, 18314, 51824, 37976, 42, 18432}, 1710583660) + e.getMessage());
                }
            }

            // 关闭输入流
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Logger2.log(StringEncrypt.r(new int[]{49625, 48163, 58000, 46480, 29933, 9413, 55909, 37518, 22659, 16321, 63787, 45949, 1325, 6373, 52042, 51802, 48}, 1710583660) + e.getMessage());
                }
            }

            // 断开连接
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    // 进度刷新与持久化
    public final void updateProgress(DownloadTask task, int progress, int total) {
        // Ignored for a null task, a non-positive total or a task no longer in status 2.
        if (task == null) return;
        if (total <= 0) return;
        // 仅在执行中时更新进度
        if (task.getStatus() != 2) return;
        // 四舍五入百分比并设上限
        int pct = Math.min(ConstEncrypt.a(-484829093, 377727717), (int) Math.round(ConstEncrypt.d(-7020209421832280950L, -5092124782563977641L) * progress / total));
        // An unchanged value returns early, so the listener gets one callback per distinct
        // percentage rather than one per segment.
        if (pct == task.getPercent()) return;
        task.setPercent(pct);
        if (listener != null) {
            mainHandler.post(() -> notifyProgress(task, pct));
        }
        // 百分比为 3 的倍数时才持久化
        if (pct % 3 == 0) {
            taskStore.save(task);
        }
    }

    // 根据文件统计构建分片信息并同步进度
    public final void scanSegments(DownloadTask task, String segmentDir, int total) {
        // 重置任务进度
        task.setProgress(0);
        // 重置已下载segment索引集合并重新扫描
        if (task.getSegments() == null) {
            task.setSegments(new ArrayList<>());
        } else {
            task.getSegments().clear();
        }
        // Segment i counts as present only if its file exists and is longer than a ConstEncrypt.b
        // threshold. Example: total 4, files for 0, 1 and 3 valid, file 2 missing: progress
        // becomes 3 and the set holds 0, 1 and 3.
        for (int i = 0; i < total; ++i) {
            File f = new File(segmentDir, String.format(StringEncrypt.r(new int[]{37007, 10750, 58060, 46490, 29880, 9411}, 1710583660), i, StringEncrypt.r(new int[]{36996, 10680, 58000, 46490, 29940, 9439}, 1710583660)));
            if (f.exists() && f.length() > ConstEncrypt.b(9218738803082274770L, 1761081030158947599L)) {
                task.addSegment(i);
                task.setProgress(task.getProgress() + 1);
            }
        }
        // 补充扫描结果日志，帮助定位缺失
        Logger2.log(StringEncrypt.r(new int[]{52568, 19376, 45257}, 1710583660) + task.getProgress() + StringEncrypt.r(new int[]{56960, 10650, 58026, 53369, 14955, 56252, 47658, 6524}, 1710583660) + total + StringEncrypt.r(new int[]{56960}, 1710583660));
        // 已有分片时同步进度
        if (task.getProgress() > 0) {
            // Skipped when nothing is on disk; updateProgress itself only acts while the status is
            // 2, which runTask has set by now.
            updateProgress(task, task.getProgress(), total);
        }

    }

    // 添加或恢复指定 URL 的任务
    public synchronized void addTask(String url) {
        // Unlike enqueue, this only resumes an existing record: it never creates a task, checks
        // for an output file or seeds an index.
        if (TextUtils.isEmpty(url)) return;
        Logger2.log(StringEncrypt.r(new int[]{61640, 28867, 58036, 46541, 29896, 9352, 38122, 49276, 22733, 16275}, 1710583660) + url);
        // 执行中的任务直接拦截
        if (activeIds.contains(url)) {
            Logger2.log(StringEncrypt.r(new int[]{56913, 31599, 48907, 52017, 9141, 27323, 21868, 56560, 43003, 23123, 28238, 54142, 23629}, 1710583660));
            return;
        }
        // 等待队列中的任务保持排队状态
        for (DownloadTask pending : this.pendingTasks) {
            if (url.equals(pending.getUrl())) {
                Logger2.log(StringEncrypt.r(new int[]{56913, 31599, 48907, 58070, 57986, 30375, 37948, 28113, 15639, 43187, 26755, 59921, 26811, 5447}, 1710583660));
                return;
            }
        }
        DownloadTask task = taskStore.findRecord(url);
        if (task != null) {
            // Resumable statuses are 5, 4 and the ConstEncrypt code; they are reset to 1, which
            // isDownloadable accepts in scheduleNext.
            boolean isStartedTask = task.getStatus() == 5 || task.getStatus() == 4 || task.getStatus() == ConstEncrypt.a(363250296, -532713299);
            if (isStartedTask) {
                task.setStatus(1);
                taskStore.save(task);
                pendingTasks.offer(task);
                // 抛出排队通知，UI 可显示排队状态
                if (listener != null) mainHandler.post(() -> notifyReady(task));
                this.scheduleNext();
            } else {
                // 已完成任务不重复恢复
                if (task.getStatus() == 3) {
                    Logger2.log(StringEncrypt.r(new int[]{56913, 31599, 48907, 61042, 5773, 56252, 49137, 1501, 14485, 26302}, 1710583660));
                    // Reported to the listener as completed through notifyWaiting, which calls
                    // onCompleted.
                    if (listener != null) mainHandler.post(() -> notifyWaiting(task));
                    return;
                }

                // 其他状态不处理
                Logger2.log(StringEncrypt.r(new int[]{56913, 31599, 36943, 54783, 14992, 46258, 36377, 62143, 506, 16265, 63854}, 1710583660) + task.getStatus());
            }

        } else {
            // 查询丢失时记录日志
            Logger2.log(StringEncrypt.r(new int[]{62164, 26563, 45257, 64261, 9788, 56252, 49137, 65032, 14485, 26302, 63860, 45884}, 1710583660) + url);
        }

    }

    // 取消指定任务
    public synchronized void cancelTask(String url) {
        if (TextUtils.isEmpty(url)) return;
        // 取消任务时兼容内存查询，避免列表映射缺失
        DownloadTask task = taskStore.findRecord(url);
        if (task == null) {
            task = findTask(url);
        }

        if (task == null) return;
        // A completed task and one carrying the excluded ConstEncrypt code keep their status; any
        // other status becomes 5, which runTask, downloadSegments and downloadSegment treat as a
        // stop because it is not 2.
        if (task.getStatus() != 3 && task.getStatus() != ConstEncrypt.a(-690158019, 591705318)) {
            task.setStatus(5);
            taskStore.save(task);
        }
        // The running thread is not interrupted; it stops at its next status check. activeCount and
        // activeIds are left to onTaskFinished, which removes the URL once that thread exits.
        removeTaskById(url);
        // The cancelled callback is posted even when the status was left unchanged, for example
        // for a completed task.
        if (listener != null) {
            DownloadTask current = task;
            mainHandler.post(() -> notifyFinished(current));
        }
        // A running task's slot is still held until its thread exits, so this call only starts
        // work if slots were already free.
        this.scheduleNext();
    }

    // 本地文件已就绪，直接标记完成
    public final void onLocalFileReady(DownloadTask task, String localPath) {
        // 构造详情并直接标记完成
        if (task.getDetail() == null) {
            task.setDetail(new DownloadTask.TaskDetail());
        }
        task.getDetail().setPath(localPath);
        task.setStatus(3);
        task.setPercent(ConstEncrypt.a(917196941, -1020075468));
        // 统计所在目录大小
        File localFile = new File(localPath);
        // contentLength is the size of the whole task folder through FileUtils.getDirSize, so the
        // index and any segment files beside the output are counted too.
        File cacheDirFile = localFile.getParentFile();
        if (cacheDirFile != null) {
            task.setContentLength(FileUtils.getDirSize(cacheDirFile));
        }
        taskStore.save(task);
        if (listener != null) {
            // Posted as notifyStarted, which calls onCompleted.
            mainHandler.post(() -> notifyStarted(task));
        }
    }

    // 检查是否存在本地文件以决定跳过下载，并同步任务记录
    public final boolean checkLocalFile(String url, String saveDir) {
        // The folder is built from saveDir and the URL key exactly as runTask builds it from a
        // task, so both look at the same output file.
        String fileName = FileUtils.getUrlKey(url);
        File dir = new File(FileUtils.buildTaskPath(cacheDir, saveDir, fileName));
        File localFile = new File(dir, StringEncrypt.r(new int[]{37062, 10657, 58010, 46495, 29937, 9440, 55933, 37564, 22670, 16351, 63783, 45935, 1332, 18377, 38175, 51795, 101, 18456}, 1710583660));

        boolean exist = localFile.exists();

        if (exist) {
            DownloadTask record = taskStore.findRecord(url);
            if (record != null) {
                // A record that exists but is not yet status 3 is brought in line with the file on
                // disk: status, percentage, output path and folder size.
                if (record.getStatus() != 3) {
                    Logger2.log(StringEncrypt.r(new int[]{50043, 23166, 48907, 64501, 64480, 32572, 47105, 37552, 22724, 16326, 63862, 54939, 19382, 47339, 62342, 45008, 20203, 6785, 48309, 27194, 17353, 37897}, 1710583660) + url);
                    record.setStatus(3);
                    record.setPercent(ConstEncrypt.a(-909448244, 1012095349));
                    if (record.getDetail() == null) record.setDetail(new DownloadTask.TaskDetail());
                    record.getDetail().setPath(localFile.getAbsolutePath());
                    record.setContentLength(FileUtils.getDirSize(dir));
                    taskStore.save(record);
                }
            } else {
                Logger2.log(StringEncrypt.r(new int[]{50043, 23166, 44274, 14979, 29936, 9347, 55908, 37605, 15728, 28997, 46600, 55036, 19387, 5446, 7874, 38197, 65308, 6715, 37113, 28555, 51267, 52092, 55279, 476}, 1710583660) + url);
                // Without any record one is created, so the finished file shows up in the store;
                // its saveDir is the part after the last '/' of the URL as File.getName returns
                // it, or a fixed fallback when that part is empty.
                DownloadTask newTask = new DownloadTask();
                newTask.setUrl(url);
                newTask.setSourceUrl(fileName);
                newTask.setStatus(3);
                newTask.setPercent(ConstEncrypt.a(1155334722, -1320898309));
                newTask.setStartTime(System.currentTimeMillis());
                String name = new File(url).getName();
                newTask.setSaveDir(!name.isEmpty() ? name : StringEncrypt.r(new int[]{63360, 24107, 27455, 11631}, 1710583660));
                newTask.setDetail(new DownloadTask.TaskDetail());
                newTask.getDetail().setPath(localFile.getAbsolutePath());
                newTask.setContentLength(FileUtils.getDirSize(dir));
                taskStore.save(newTask);
            }
        }

        return exist;
    }

    // 移除等待队列中的任务
    public final void removeTaskFromQueue(String url) {
        // Same removal as removeTaskById but logs each removed entry; every queued task is
        // expected to carry a non-null URL, since getUrl() is dereferenced.
        this.pendingTasks.removeIf((t) -> {
            if (t.getUrl().equals(url)) {
                Logger2.log(StringEncrypt.r(new int[]{56932, 10627, 58058, 46507, 29861, 45743, 34822, 60198, 52883, 29000, 44015, 45862, 1376}, 1710583660) + t.getSaveDir());
                return true;
            } else {
                return false;
            }
        });
    }

    // 删除指定任务及本地文件
    public void deleteTask(String url) {
        // 避免无效输入导致误删
        if (TextUtils.isEmpty(url)) return;
        // 先确定任务，优先使用内存实例
        DownloadTask task = this.findTask(url);
        // 找到任务后立即标记删除状态
        if (task != null) {
            // The status is set before cancelTask so a running thread can already see something
            // other than 2; cancelTask may still replace it with 5.
            task.setStatus(ConstEncrypt.a(-265877528, 96384307));
        }

        // 取消任务
        cancelTask(url);
        // 从 pendingTasks 移除
        removeTaskFromQueue(url);
        // 再次查找任务以获取 saveDir
        DownloadTask current = this.findTask(url);
        // The record is still in the store here, since taskStore.delete comes last, so its saveDir
        // can locate the folder.
        String saveDir = current != null ? current.getSaveDir() : StringEncrypt.r(new int[0], 1710583660);

        // 定位本地文件
        File f;
        if (!TextUtils.isEmpty(saveDir)) {
            // With a saveDir the folder is built the same way runTask builds it; otherwise
            // FileUtils.findTaskDir locates it from the cache root and the URL alone.
            f = new File(FileUtils.buildTaskPath(cacheDir, saveDir, FileUtils.getUrlKey(url)));
        } else {
            // 兜底路径
            f = FileUtils.findTaskDir(cacheDir, url);
        }

        if (f != null && f.exists()) {
            // The whole task folder is removed: output file, index and segment subfolder together.
            boolean ok = AppUtils.deleteRecursively(f);
            Logger2.log(StringEncrypt.r(new int[]{49802, 49066, 58036, 46541, 29896, 9352, 38122, 49276, 15728, 28997, 63860, 45884}, 1710583660) + (ok ? StringEncrypt.r(new int[]{62138, 31569}, 1710583660) : StringEncrypt.r(new int[]{51611, 42219}, 1710583660)) + StringEncrypt.r(new int[]{36998, 10734, 28438, 60026, 29863, 9360}, 1710583660) + f.getAbsolutePath());
        }

        // The record goes after the files, and the changed callback is posted only when a task was
        // found at the start.
        taskStore.delete(url);
        if (this.listener != null && task != null) {
            // 通知 UI 同步删除状态
            this.mainHandler.post(() -> notifyChanged());
        }

    }

    // 暂停全部任务
    public void stopAll() {
        // 停止所有
        Logger2.log(StringEncrypt.r(new int[]{63016, 31122, 32953, 54007, 29904, 9347, 55876, 37605, 5644, 27922}, 1710583660));
        // 取消所有执行中的任务
        for (String id : new ArrayList<>(activeIds)) {
            // activeIds is copied first because cancelTask runs during the loop; running tasks are
            // only marked 5, stop at their next status check and keep their slots until then.
            this.cancelTask(id);
        }

        // Queued tasks are marked 5 and saved before the queue is cleared, so addTask can later
        // resume them from the store.
        for (DownloadTask t : this.pendingTasks) {
            t.setStatus(5);
            taskStore.save(t);
        }

        pendingTasks.clear();
    }

    public static StringBuilder buildPlaylistText(DownloadTask.TaskDetail detail) {
        // Produces the index layout runTask parses: a marker line with the base, a header line,
        // one duration tag and one path per segment, and a closing line.
        String path = StringEncrypt.r(new int[0], 1710583660);
        if (detail.getBaseUrl() != null) {
            path = detail.getBaseUrl();
        }

        StringBuilder builder = new StringBuilder();
        builder.append(StringEncrypt.r(new int[]{37001, 10636, 58040, 46509, 29912, 9373, 55876, 37519, 22715, 16265}, 1710583660)).append(path).append((char) ConstEncrypt.a(1081574546, -1242679739));
        builder.append(StringEncrypt.r(new int[]{37001, 10635, 58017, 46506, 29904, 9347, 55876, 37591}, 1710583660));
        for (DownloadTask.Segment seg : detail.getItems()) {
            String p = seg.getPath();
            // Paths under the base are stored relative and joined back by parseSegments on
            // reading. Example: base B and segment path B + x are written as x and read back as B
            // + x; a path that does not start with B is written whole.
            if (p.startsWith(path) && !path.isEmpty()) p = p.substring(path.length());
            // The weight is written with StringBuilder's float formatting, which Float.parseFloat
            // in parseSegments reads back.
            builder.append(StringEncrypt.r(new int[]{37001, 10635, 58017, 46506, 29908, 9470, 55895, 37607}, 1710583660)).append(seg.getWeight()).append(StringEncrypt.r(new int[]{36998, 10692}, 1710583660)).append(p).append((char) ConstEncrypt.a(-1984000116, 2082946395));
        }
        return builder.append(StringEncrypt.r(new int[]{37001, 10635, 58017, 46506, 29872, 9448, 55868, 37528, 22713, 16375, 63746, 45909, 1299, 18355, 38264}, 1710583660));
    }

    // 通过ID移除等待中的任务
    public final void removeTaskById(String id) {
        // Empty ids are ignored; every queue entry with that URL is removed, without logging.
        if (TextUtils.isEmpty(id)) return;
        this.pendingTasks.removeIf((t) -> t.getUrl().equals(id));
    }

    // 在等待队列与任务存储中查找任务
    public DownloadTask findTask(String id) {
        // For a running URL the stored record is returned, not an in-memory copy; for a queued URL
        // it is the queued instance itself, the object scheduleNext would start.
        if (this.activeIds.contains(id)) {
            return taskStore.findRecord(id);
        } else {
            for (DownloadTask t : this.pendingTasks) {
                if (id.equals(t.getUrl())) {
                    return t;
                }
            }

            return taskStore.findRecord(id);
        }
    }

    public static void writeEncrypted(File file, String content) throws IOException {
        // The whole text is encrypted by AesNative as one string and written as UTF-8, replacing
        // any earlier content of the file.
        String encrypted = AesNative.encrypt(content);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(encrypted.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static String readEncrypted(File file) throws IOException {
        long fileSize = file.length();
        // The file length only sizes the initial buffer and is used only within the ConstEncrypt.b
        // bounds; otherwise a ConstEncrypt.a default is used and the buffer grows as needed.
        int safeSize = (fileSize > ConstEncrypt.b(1775297901202309169L, 9168264299157697260L) && fileSize <= ConstEncrypt.b(476383946788022972L, 6990540347060905886L)) ? (int) fileSize : ConstEncrypt.a(-46515870, 144944063);
        byte[] fileBytes;
        try (FileInputStream fis = new FileInputStream(file);
             ByteArrayOutputStream baos = new ByteArrayOutputStream(safeSize)) {
            byte[] buf = new byte[ConstEncrypt.a(-1174754756, 1281571041)];
            for (int len; (len = fis.read(buf)) != -1; ) baos.write(buf, 0, len);
            fileBytes = baos.toByteArray();
        }
        // Empty or whitespace-only files, a null decryption result and any Throwable from
        // AesNative.decrypt all return the fallback from StringEncrypt.r(new int[0]) instead of
        // throwing; only read errors propagate as IOException.
        if (fileBytes.length == 0) return StringEncrypt.r(new int[0], 1710583660);
        String encText = new String(fileBytes, StandardCharsets.UTF_8).trim();
        if (encText.isEmpty()) return StringEncrypt.r(new int[0], 1710583660);
        try {
            String dec = AesNative.decrypt(encText);
            return dec != null ? dec : StringEncrypt.r(new int[0], 1710583660);
        } catch (Throwable t) {
            return StringEncrypt.r(new int[0], 1710583660);
        }
    }

    // 获取当前可用并发槽
    public final synchronized int getAvailableSlots() {
        // 当前活跃任务数
        int real = activeCount.get();
        // Five matches the size of downloadPool. Example: activeCount 3 gives 2 slots; 5 or more
        // gives 0, never a negative number.
        return Math.max(0, 5 - real);
    }

    // 判定任务是否需要进入调度
    public final boolean isDownloadable(DownloadTask t) {
        // 过滤掉空值，避免调度流程提前异常
        if (t == null) return false;
        // Accepts statuses 1 and 4 and the ConstEncrypt code; tasks in status 2, 3 or 5 are never
        // started from the queue.
        return t.getStatus() == 1 || t.getStatus() == 4 || t.getStatus() == ConstEncrypt.a(1181850634, -1276629281);
    }

    // 添加下载任务，已有本地文件时直接完成
    public void download(String u, String videoPath, String infoPath, String cachePath) {
        // Passes the arguments to enqueue in order as saveDir, cacheName and filePath, with no
        // file name and localIsOk true, so an existing output file completes the task at once
        // instead of queuing it.
        this.enqueue(u, videoPath, infoPath, cachePath, null, true);
    }

    public DownloadCache getStore() {
        // Exposes the same DownloadCache that DownloadManager3 was initialised with.
        return this.taskStore;
    }
}
