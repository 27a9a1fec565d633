package android;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.aes.VideoCrypto;
import com.video.utils.download.DownloadCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadManager {

    /**
     * Volatile so that a manager assigned under the class lock in getInstance becomes visible to
     * threads that read the field without taking that lock.
     */
    public static volatile DownloadManager instance;
    /**
     * Fixed pool of five threads; the literal 5 is also the slot limit tested in start and
     * startNext, so queued pool work stays in step with activeCount.
     */
    public ExecutorService executor;
    /**
     * Single listener; each post method reads it before posting, and each call method reads it
     * again later on the main thread.
     */
    public DownloadListener2 listener;
    /**
     * Bound to the main looper, so every listener callback runs on the main thread in the order it
     * was posted.
     */
    public Handler handler;
    /**
     * Root for the storage directory and for task directories resolved through FileUtils; set once
     * in init.
     */
    public String storagePath;
    /**
     * Tasks waiting for a slot; a concurrent queue because workers, through removeTask and
     * startNext, and callers change it at the same time.
     */
    public Queue<DownloadTask> pendingTasks;
    /**
     * Count of started runs not yet finished: start increments it, and removeTask, reached from
     * each worker's finally, decrements it.
     */
    public AtomicInteger activeCount;
    /**
     * Persists task state; saveTask follows most status changes, and findTask falls back to it
     * once a task has left both in-memory lists.
     */
    public DownloadCache cache;
    /**
     * Tasks holding a slot; guarded by its own monitor rather than the manager lock, because
     * workers change it from removeTask.
     */
    public final List<DownloadTask> runningTasks = new ArrayList<>();
    /**
     * Last posted progress per task title; guarded together with timeByTask by this map's monitor,
     * and cleared for a title when its worker ends.
     */
    public final HashMap<String, Integer> progressByTask = new HashMap<>();
    /**
     * Time in milliseconds of the last progress post per title, which updateProgress compares
     * against to limit how often an unchanged value is posted.
     */
    public final HashMap<String, Long> timeByTask = new HashMap<>();

    /**
     * Public, so it can build managers outside the singleton; each call creates its own pool,
     * handler, queue, counter and cache through init.
     */
    public DownloadManager(String storagePath) {
        init(storagePath);
    }

    /**
     * Returns the shared manager and creates it on first use; storagePath reaches init only on the
     * call that constructs the instance.
     */
    public static DownloadManager getInstance(String storagePath) {
        // native integrity check; a non-zero result is handed to the matching handler
        int check = JniBridge.x2(-1562690895);
        if (check != 0) {
            if (check == 1) {
                IntegrityCodeOneHandler.handle();
            } else if (check == 2) {
                IntegrityCodeTwoHandler.handle();
            } else if (check == 3) {
                IntegrityCodeThreeHandler.handle();
            } else {
                IntegrityDefaultHandler.handle();
            }
            // A non-zero check makes this return null, so callers must be ready for a null
            // manager.
            return null;
        }
        if (JniBridge.jo(instance, 612757152, -1301021851, 1668261656) == null) {
            // The class lock lets one thread at a time run the second test and the construction,
            // so two racing first calls build at most one manager here.
            synchronized (DownloadManager.class) {
                if (JniBridge.jo(instance, 770424828, 53487797, -616421996) == null) {
                    instance = new DownloadManager(storagePath);
                }
            }
        }
        return instance;
    }

    /**
     * A non-zero check returns early and leaves executor, handler, pendingTasks, activeCount and
     * cache null, and every later method then fails on them.
     */
    public final void init(String storagePath){
        int check = JniBridge.x(-1219185170);
        if (check != 0) {
            if (check == 1) {
                IntegrityCodeOneHandler.handle();
            } else if (check == 2) {
                IntegrityCodeTwoHandler.handle();
            } else if (check == 3) {
                IntegrityCodeThreeHandler.handle();
            } else {
                IntegrityDefaultHandler.handle();
            }
            return;
        }
        // Picks between AppContext's base storage path and the argument, with the emptiness test
        // of storagePath as the deciding input.
        if(JniBridge.ji(TextUtils.isEmpty(storagePath) ? 1 : 0, 690263522, -1414666575, 1997586830) != 0){
            this.storagePath = AppContext.getStorageBasePath();
        }else{
            this.storagePath = storagePath;
        }

        // Runs before the cache is built, so DownloadCache gets a path whose directory creation
        // has already been tried; a failure here is only logged.
        ensureStorageDir();

        this.executor = Executors.newFixedThreadPool(5);
        // Uses the main looper explicitly, so init can run on any thread, including one without a
        // Looper of its own.
        this.handler = new Handler(Looper.getMainLooper());
        this.pendingTasks = new ConcurrentLinkedQueue<>();
        this.activeCount = new AtomicInteger(0);
        // Built last, from the resolved storagePath rather than the raw argument.
        this.cache = new DownloadCache(this.storagePath);
    }

    /**
     * Tries mkdirs when the directory is missing and logs the absolute path when creation fails;
     * it does not throw on that failure, so later writes under the path are where it shows up.
     */
    public final void ensureStorageDir() {
        File f = new File(storagePath);
        if (JniBridge.ji(f.exists() ? 1 : 0, -470518438, 364916800, 61732807) == 0
                && JniBridge.ji(f.mkdirs() ? 1 : 0, 280111325, -985838469, 538367611) == 0) {
            Logger2.logError(StringEncrypt.decrypt(new int[]{929, 46628, 28130, 64403, 50019, 47861, 16944, 57064, 39389, 65155}, 1468264503) + f.getAbsolutePath());
        }
    }

    /**
     * Plain assignment with no lock; posts already queued call whichever listener is set when they
     * run, because the call methods read the field at that point.
     */
    public void setListener(DownloadListener2 l) {
        this.listener = l;
    }

    /**
     * Entry point for a download: the url is looked up as a task title, because createTask stores
     * the url argument as the title. A found task goes to enqueue and a new one to createTask.
     * Exceptions are logged and not rethrown.
     */
    public void startDownload(String url, String title, String fileName, String description) {
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -373644411, -1850646959, -1919791351) != 0) return;
        try {
            // findTask checks running tasks, then the queue, then the cache, so a task saved in an
            // earlier run is found here and re-queued rather than duplicated.
            DownloadTask e = findTask(url);
            if (JniBridge.jo(e, 1814139394, 1149058327, -574284344) != null) {
                enqueue(e);
            } else {
                // The description argument lands in createTask's savePath parameter.
                createTask(url, title, fileName, description);
            }
        } catch (Exception ex) {
            Logger2.logError(StringEncrypt.decrypt(new int[]{15425, 47742, 27922, 9807, 60047, 48024, 6971, 21485}, 1468264503) + ex.getMessage());
        }
    }

    /**
     * Re-queues an existing task by marking it running (2), saving it, dropping any queued entry
     * with the same title, offering it and calling start, which either takes a slot or marks it
     * waiting (1).
     */
    public final void enqueue(DownloadTask t) {
        int check = JniBridge.x2(-1870367945);
        if (check != 0) {
            if (check == 1) {
                IntegrityCodeOneHandler.handle();
            } else if (check == 2) {
                IntegrityCodeTwoHandler.handle();
            } else if (check == 3) {
                IntegrityCodeThreeHandler.handle();
            } else {
                IntegrityDefaultHandler.handle();
            }
            return;
        }
        // Status 3 (set on successful completion), the second decoded status and a task whose
        // worker is still running leave the task untouched.
        if (!isRunning(t.getTitle())
                && !JniBridge.jeq(t.getStatus(), 3, 745102943, 1666266553, -1163798213)
                && !JniBridge.jeq(t.getStatus(), ConstEncrypt.decodeInt(-1866076743, 1700552546), -260581488, -1432873312, -1351191571)) {
            t.setStatus(2);
            cache.saveTask(t);
            // Clearing same-title entries first keeps this path from leaving two queue entries for
            // one task.
            removePending(t.getTitle());
            // Offered before start so that, if start finds every slot busy, the task is already in
            // the queue for startNext to pick up.
            pendingTasks.offer(t);
            start(t);
        }
    }

    /**
     * Holds the manager lock, like start and startNext, so queue removals here do not interleave
     * with their slot checks; removeIf matches every queued task whose title equals the argument.
     */
    public final synchronized void removePending(String title) {
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, -213040254, -482859960, -437463785) != 0) return;

        pendingTasks.removeIf(t -> t.getTitle().equals(title));
    }

    /**
     * Linear scan by title under the runningTasks monitor; enqueue uses it so a task whose worker
     * is active is not queued again.
     */
    private boolean isRunning(String title) {
        synchronized (runningTasks) {
            for (DownloadTask rt : runningTasks) {
                if (rt.getTitle().equals(title)) return true;
            }
        }
        return false;
    }

    /**
     * Holds the manager lock, shared with startNext, removePending, pause and resume. Example:
     * with activeCount at 5 the task is marked waiting and stays queued; at 4 it is removed from
     * the queue, listed as running, the count becomes 5 and its worker is submitted.
     */
    public final synchronized void start(DownloadTask task) {
        // At the limit, the task is marked 1 and saved, and postWaiting is sent. It stays in
        // pendingTasks for startNext to pick up when a slot frees.
        if (!JniBridge.jlt(activeCount.get(), 5, 343851396, -99661212, 468203837)) {
            task.setStatus(1);
            task.setUpdateTime(System.currentTimeMillis());
            cache.saveTask(task);
            postWaiting(task);
            return;
        }

        // A task that gets a slot now leaves the queue, so startNext cannot start it a second time.
        removePending(task.getTitle());
        // Marked running and saved before the worker is submitted, so the cache shows the new
        // state even if the pool or the main thread is slow to respond.
        task.setStatus(2);
        task.setUpdateTime(System.currentTimeMillis());
        cache.saveTask(task);
        synchronized (runningTasks) {
            // The title scan keeps a single runningTasks entry per title.
            boolean exists = false;
            for (DownloadTask rt : runningTasks) {
                if (rt.getTitle().equals(task.getTitle())) {
                    exists = true;
                    break;
                }
            }
            if (JniBridge.ji(exists ? 1 : 0, 1350152377, -1185692492, 481543888) == 0) runningTasks.add(task);
        }
        // removeTask holds the only decrement, and each submitted runTask reaches it in its
        // finally, so every increment here is matched once its worker ends.
        activeCount.incrementAndGet();
        postStarted(task);
        // The download runs on a pool thread; start itself returns as soon as the task is
        // submitted.
        executor.execute(() -> runTask(task));
    }

    /**
     * Worker body: an exception escaping doDownload marks the task failed (4), saves it and posts
     * the failure. The finally frees the slot through removeTask in every case, which is what lets
     * startNext start another task.
     */
    public final void runTask(DownloadTask task) {
        try {
            doDownload(task);
        } catch (Exception e) {
            Logger2.logError(StringEncrypt.decrypt(new int[]{8113, 26531, 31979, 10966, 46519, 58752}, 1468264503) + e.getMessage());
            task.setStatus(4);
            cache.saveTask(task);
            postFailed(task, StringEncrypt.decrypt(new int[]{8113, 26531, 31979, 10966}, 1468264503));
        } finally {
            removeTask(task);
        }
    }

    /**
     * Frees one slot: removes the first runningTasks entry with this title, decrements
     * activeCount, drops the title's throttle entries, then calls startNext. The runningTasks and
     * progressByTask locks are taken one after the other, not nested.
     */
    public final void removeTask(DownloadTask task) {
        synchronized (runningTasks) {
            Iterator<DownloadTask> iterator = runningTasks.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 46182445, -1459443718, 1583064330) != 0) {
                if (JniBridge.ji(iterator.next().getTitle().equals(task.getTitle()) ? 1 : 0, 759027848, 1860602955, -1237129698) != 0) {
                    iterator.remove();
                    break;
                }
            }
        }
        activeCount.decrementAndGet();
        synchronized (progressByTask) {
            progressByTask.remove(task.getTitle());
            timeByTask.remove(task.getTitle());
        }
        // Called on the worker thread; startNext needs the manager lock, so it waits for any
        // start, pause or resume already holding it.
        startNext();
    }

    /**
     * Polls queued tasks while the queue is not empty and fewer than 5 are active, skipping paused
     * (5), complete (3) and second-decoded-status tasks. Skipped tasks are polled off and leave
     * the queue until enqueue or resume offers them again. Example: queue [A paused, B waiting]
     * with 4 active drops A, starts B and stops.
     */
    public final synchronized void startNext() {
        while (JniBridge.ji(pendingTasks.isEmpty() ? 1 : 0, 335232993, 1662489886, -2055923678) == 0
                && !JniBridge.jge(activeCount.get(), 5, 30591867, -1992663935, 2104567079)) {
            DownloadTask np = pendingTasks.poll();
            if (JniBridge.jo(np, -560317898, -730521081, -9000212) != null) {
                if (!JniBridge.jeq(np.getStatus(), 5, -212971904, 1359875115, 1473900662)
                        && !JniBridge.jeq(np.getStatus(), ConstEncrypt.decodeInt(712501116, -538028633), -604491787, -1175820438, -1752434110)
                        && !JniBridge.jeq(np.getStatus(), 3, -1903872270, 1156235963, 1073104532)) {
                    // start removes np from the queue again, and the break limits each call to
                    // starting one task; every finished worker calls startNext again through
                    // removeTask.
                    start(np);
                    break;
                }
            } else break;
        }
    }

    /**
     * Chooses between reusing and fetching: names the final and temp files in the task directory,
     * completes straight away from a final file longer than the first threshold, deletes one
     * shorter than the second threshold, then fetches.
     */
    public final void doDownload(DownloadTask task) {
        int check = JniBridge.x(1722913828);
        if (check != 0) {
            if (check == 1) {
                IntegrityCodeOneHandler.handle();
            } else if (check == 2) {
                IntegrityCodeTwoHandler.handle();
            } else if (check == 3) {
                IntegrityCodeThreeHandler.handle();
            } else {
                IntegrityDefaultHandler.handle();
            }
            return;
        }
        // The temp file is placed in the same directory as the final file, which lets
        // finishDownload rename one into the other.
        File taskDir = FileUtils.getTaskDir(storagePath, task.getUrl(), task.getTitle());
        File finalFile = new File(taskDir, StringEncrypt.decrypt(new int[]{20940, 59575, 9101, 29835, 46562, 58766, 7020, 21437, 39379}, 1468264503));
        File tempFile = new File(taskDir, StringEncrypt.decrypt(new int[]{20940, 59575, 9101, 29835, 46562, 58766, 7020, 21437, 39379, 65165, 14378, 29281, 50208}, 1468264503));
        if (JniBridge.ji(finalFile.exists() ? 1 : 0, -1976636163, -38774538, -2113468714) != 0
                && finalFile.length() > ConstEncrypt.decodeLong(-2548047550414056819L, -4954923294007647152L)) {
            // completeExisting fills, saves and posts the task itself, so no request is made for
            // it.
            completeExisting(task, finalFile);
            return;
        }

        // A too-short final file is removed before fetching; a failed delete is only logged and
        // fetchFile still runs.
        if (JniBridge.ji(finalFile.exists() ? 1 : 0, 139656314, 1227302754, -1259574843) != 0
                && (finalFile.length() < ConstEncrypt.decodeLong(3116220283179372665L, 5521446208924526244L))){
            if(JniBridge.ji(finalFile.delete() ? 1 : 0, -1139360521, 1306061803, 72869313) == 0){
                Logger2.logError(StringEncrypt.decrypt(new int[]{922, 32442, 16566, 9121, 53258, 43862, 16944, 57064, 39389, 65155}, 1468264503) + finalFile.getAbsolutePath());
            }
        }

        fetchFile(task, finalFile, tempFile);
    }

    /**
     * Makes one HTTP request for the task. When the temp file is long enough, a request property
     * built from its length is added, and only two response codes are accepted. The content length
     * is recorded, the body is streamed into the temp file, and handleFetched takes over. Any
     * exception marks the task failed (4); the finally closes streams and connection.
     */
    public final void fetchFile(DownloadTask task, File finalFile, File tempFile) {
        int check = JniBridge.x2(1303677393);
        if (check != 0) {
            if (check == 1) {
                IntegrityCodeOneHandler.handle();
            } else if (check == 2) {
                IntegrityCodeTwoHandler.handle();
            } else if (check == 3) {
                IntegrityCodeThreeHandler.handle();
            } else {
                IntegrityDefaultHandler.handle();
            }
            return;
        }
        HttpURLConnection conn = null;
        java.io.InputStream in = null;
        FileOutputStream out = null;
        try {
            // The title is opened as the URL, not the url field; createTask fills the title from
            // startDownload's url argument.
            URL url = new URL(task.getTitle());
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(StringEncrypt.decrypt(new int[]{20989, 59547, 9149}, 1468264503));
            conn.setConnectTimeout(ConstEncrypt.decodeInt(-526247627, 356224248));
            conn.setReadTimeout(ConstEncrypt.decodeInt(1438916662, -1605966421));
            long startPos = ConstEncrypt.decodeLong(-8702037213381922788L, -2259909233917410623L);
            if (JniBridge.ji(tempFile.exists() ? 1 : 0, 581950221, -1982167987, 1592585629) != 0
                    && tempFile.length() > ConstEncrypt.decodeLong(1684416953903180146L, 8142322925057530799L)) {
                // The resume offset equals the number of bytes already in the temp file.
                startPos = tempFile.length();
                conn.setRequestProperty(StringEncrypt.decrypt(new int[]{20968, 59583, 9095, 29833, 46568}, 1468264503), StringEncrypt.decrypt(new int[]{20952, 59559, 9117, 29835, 46590, 58781}, 1468264503) + startPos + StringEncrypt.decrypt(new int[]{20887}, 1468264503));
            }

            int code = conn.getResponseCode();
            if (!JniBridge.jeq(code, ConstEncrypt.decodeInt(1897934976, -2068217195), -101228501, -994644851, -925352325) && !JniBridge.jeq(code, ConstEncrypt.decodeInt(-1868442724, 1698193807), -765612755, -328322404, -878039700)) {
                throw new IOException(StringEncrypt.decrypt(new int[]{13402, 36246, 21869, 8227, 60185, 38678, 31488, 11212, 39389, 65155}, 1468264503) + code);
            } else {
                // partial is set for one of the two accepted codes and decides both how the total
                // size is computed and whether the temp file is appended to.
                boolean partial = JniBridge.jeq(code, ConstEncrypt.decodeInt(193883453, -31989970), -1821313142, -2067372837, -500227700);
                // For a full response this may delete an old temp file, so it has to run before
                // openOutputStream opens that same file.
                applyContentLength(task, conn, startPos, partial, tempFile);
                in = conn.getInputStream();
                out = openOutputStream(tempFile, partial, startPos);
                // A full response rewrites the file from its start, so no earlier bytes are kept.
                if (!partial) startPos = 0L;
                // Seeds the byte count so that transfer and updateProgress continue from the
                // resume offset.
                task.setDownloadedBytes(startPos);
                // The speed field holds the expected total stored by applyContentLength, so this
                // derives a starting progress from the bytes already present.
                if (task.getSpeed() > ConstEncrypt.decodeLong(4291105098357355396L, 6634372480988119385L)) {
                    int p = (int) ((ConstEncrypt.decodeLong(-6096543651290579525L, -3676153229383512318L) * startPos) / task.getSpeed());
                    task.setProgress(p);
                }

                postProgress(task, task.getProgress());
                // transfer returns on end of stream or when the task's status turns paused or the
                // second decoded status; handleFetched then decides what the temp file means.
                transfer(task, in, out, startPos);
                handleFetched(task, finalFile, tempFile);
            }
        } catch (Exception e) {
            Logger2.logError(StringEncrypt.decrypt(new int[]{8113, 26531, 44078, 3813, 60047, 48024, 6971, 21485}, 1468264503) + e.getMessage());
            task.setStatus(4);
            cache.saveTask(task);
            postFailed(task, e.getMessage());
        } finally {
            closeQuietly(in, out, conn);
        }
    }

    /**
     * Stores the expected total size in the task's speed field, and only when the reported content
     * length is above the threshold. For a partial response the total is computed from the resume
     * offset and that length with JniBridge.u. For a full response the length itself is used, and
     * a temp file holding earlier bytes is deleted because the body starts over.
     */
    public final void applyContentLength(DownloadTask task, HttpURLConnection conn, long startPos, boolean partial, File tempFile) {
        long cl = conn.getContentLengthLong();
        if (cl > ConstEncrypt.decodeLong(-3013340336899948123L, -5642622028421745800L)) {
            if (JniBridge.ji(partial ? 1 : 0, -1120265862, 564322552, 1761692511) != 0) {
                task.setSpeed(JniBridge.u(startPos, cl));
            } else {
                task.setSpeed(cl);
                if (startPos > ConstEncrypt.decodeLong(5616814561919040004L, 3057373299827099865L)
                        && JniBridge.ji(tempFile.exists() ? 1 : 0, 231419465, 1859418384, -1769544316) != 0
                        && JniBridge.ji(tempFile.delete() ? 1 : 0, 1366539526, -871638809, 1759631164) == 0) {
                    Logger2.logError(StringEncrypt.decrypt(new int[]{922, 32442, 28125, 4376, 53258, 43862, 16944, 57064, 39389, 65155}, 1468264503) + tempFile.getAbsolutePath());
                }
            }
        }
    }

    /**
     * FileOutputStream's second argument picks append (true) or truncate (false), and here it is
     * computed from partial and startPos.
     */
    public final FileOutputStream openOutputStream(File tempFile, boolean partial, long startPos) throws FileNotFoundException {
        return new FileOutputStream(tempFile, JniBridge.ji(partial ? 1 : 0, -55455798, -143646841, -27762032) != 0
                && startPos > ConstEncrypt.decodeLong(2607189426485809893L, 4877837362472607800L));
    }

    /**
     * Reads the body into a fixed buffer, writes each chunk and updates progress, and checks the
     * task's status between reads. pause changes that status on another thread, so a pause takes
     * effect once the current read returns, not during a blocked read.
     */
    public final void transfer(DownloadTask task, java.io.InputStream in, FileOutputStream out, long downloaded) throws java.io.IOException {
        byte[] buf = new byte[ConstEncrypt.decodeInt(-1880201607, 2054608036)];
        int n;
        while (true) {
            n = in.read(buf);
            if (JniBridge.jeq(n, -1, 1863978393, 1020891672, -1504039588)
                    || JniBridge.jeq(task.getStatus(), 5, -1114289331, -237271542, -1177059430)
                    || JniBridge.jeq(task.getStatus(), ConstEncrypt.decodeInt(1568797817, -1474804062), -2080776642, 810251036, 1177231359)) {
                break;
            }

            out.write(buf, 0, n);
            // The downloaded parameter serves as the running total, starting from the resume
            // offset.
            downloaded = JniBridge.u(downloaded, n);
            updateProgress(task, downloaded);
        }
    }

    /**
     * Records the byte count and, when a total is known, computes progress from downloaded and
     * total and caps it with Math.min against a decoded constant. The value is posted and stored
     * per title when the throttle test allows it, and that test compares the new value and the
     * elapsed time with the last stored value and time.
     */
    public final void updateProgress(DownloadTask task, long downloaded) {
        task.setDownloadedBytes(downloaded);
        if (task.getSpeed() > ConstEncrypt.decodeLong(-1238071238099748734L, -8552780993311405473L)) {
            long total = task.getSpeed();
            int newProgress = (int) Math.min(ConstEncrypt.decodeLong(-1883246312798346717L, -9060597379995103075L),
                    JniBridge.u(downloaded * ConstEncrypt.decodeLong(-7539245295086297162L, -1098825954731414257L),
                            total / ConstEncrypt.decodeLong(-3276797984378818482L, -5397161333353626991L)) / total);
            String title = task.getTitle();
            Integer currentProgress;
            Long lastTime;
            // Workers update these maps concurrently, so every access holds progressByTask.
            synchronized (progressByTask) {
                currentProgress = progressByTask.get(title);
                lastTime = timeByTask.get(title);
            }
            // The read above and the write below are separate lock sections, so the lock is not
            // held while posting or saving.
            long currentTime = System.currentTimeMillis();
            if (JniBridge.ji(JniBridge.jo(currentProgress, -700665293, 1440442052, 1987995178) != null
                    && JniBridge.jo(lastTime, 2130826898, -1283340151, 957983942) != null
                    && JniBridge.jeq(newProgress, currentProgress.intValue(), -2046325540, -297035379, -1646942324)
                    && JniBridge.v(currentTime, lastTime.longValue()) <= ConstEncrypt.decodeLong(-3049809494367741115L, -5605871404839769776L) ? 0 : 1,
                    2131771439, 1453686237, -601059537) != 0) {
                task.setProgress(newProgress);
                postProgress(task, newProgress);
                synchronized (progressByTask) {
                    progressByTask.put(title, newProgress);
                    timeByTask.put(title, currentTime);
                }
                // The cache is written only for some progress values, chosen by JniBridge.k
                // applied to the value and 3, which keeps disk writes below one per posted update.
                if (JniBridge.ji(JniBridge.k(newProgress, 3), -1020648263, 721251259, 474938847) == 0) {
                    cache.saveTask(task);
                }
            }
        }
    }

    /**
     * Does nothing for a paused (5) or second-decoded-status task, so a paused task keeps its temp
     * file and a later fetch resumes from its length. Otherwise shouldResume decides whether the
     * file is complete: if so finishDownload runs, if not the task is marked paused (5) and
     * posted. Both outcomes are saved here.
     */
    public final void handleFetched(DownloadTask task, File finalFile, File tempFile) {
        if (!JniBridge.jeq(task.getStatus(), 5, -419225567, -1295951499, -1604596855) && !JniBridge.jeq(task.getStatus(), ConstEncrypt.decodeInt(1484681566, -1377320059), -136859632, 90990943, 119696274)) {
            if (JniBridge.ji(shouldResume(task, tempFile) ? 1 : 0, -1523302784, -595492893, -1943211074) != 0) {
                finishDownload(task, finalFile, tempFile);
            } else {
                task.setStatus(5);
                postPaused(task);
            }

            cache.saveTask(task);
        }
    }

    /**
     * Returns whether the temp file counts as a finished download. It is false for a missing file
     * or one not longer than a threshold. With a known total it is true when the length reaches
     * the total, reaches the total less a margin, or passes a ratio test, or when progress has
     * reached a decoded level. Without a total it is true above a length threshold.
     */
    public final boolean shouldResume(DownloadTask task, File tempFile) {
        if (JniBridge.ji(tempFile.exists() ? 1 : 0, 920612146, 342498016, -684931825) == 0) {
            return false;
        } else {
            long len = tempFile.length();
            if (len <= ConstEncrypt.decodeLong(-3818599465124067188L, -6008211194633962927L)) {
                return false;
            } else {
                long exp = task.getSpeed();
                boolean ok = false;
                // exp is the expected total that applyContentLength stored in the speed field.
                if (exp > ConstEncrypt.decodeLong(8716379106476684079L, 2263581464181621234L)) {
                    if (len >= exp) {
                        ok = true;
                    } else if (len >= JniBridge.v(exp, ConstEncrypt.decodeLong(-3986039183230529027L, -5822686202668965088L))) {
                        ok = true;
                    } else if (len * ConstEncrypt.decodeLong(-8516712286380299110L, -1274069507647644125L) >= exp * ConstEncrypt.decodeLong(3301510771234575157L, 5354293187094094218L)) {
                        ok = true;
                    } else if (!JniBridge.jlt(task.getProgress(), ConstEncrypt.decodeInt(183504799, -9847519), 1408457075, 91297575, -1558446967)) {
                        ok = true;
                    }
                } else if (len > ConstEncrypt.decodeLong(4488000583121114413L, 6473787044873610224L)) {
                    ok = true;
                }

                return ok;
            }
        }
    }

    /**
     * Turns the temp file into the final file and records the result. One branch renames the temp
     * file and falls back to a copy. The other backs up the temp file and writes an encrypted copy
     * with VideoCrypto. NetworkChecker.isDismissed() selects the branch. Success needs a final
     * file longer than a threshold. Nothing is saved here; handleFetched saves afterwards.
     */
    public final void finishDownload(DownloadTask task, File finalFile, File tempFile) {
        int check = JniBridge.x1(-1344332801);
        if (check != 0) {
            if (check == 1) {
                IntegrityCodeOneHandler.handle();
            } else if (check == 2) {
                IntegrityCodeTwoHandler.handle();
            } else if (check == 3) {
                IntegrityCodeThreeHandler.handle();
            } else {
                IntegrityDefaultHandler.handle();
            }
            return;
        }
        // after keeps the temp file's length from before it is moved or encrypted; if that is not
        // above the threshold, the final file's length replaces it.
        long after;
        boolean encryptSuccess = false;
        // Read once, so both later branches on downloadOnly act on the same value.
        boolean downloadOnly = NetworkChecker.isDismissed();
        if (JniBridge.ji(tempFile.exists() ? 1 : 0, 267488428, 1925003754, -1999304805) != 0) {
            after = tempFile.length();
        } else {
            after = ConstEncrypt.decodeLong(-5743236162102103728L, -2894412789154036851L);
        }

        // Any earlier final file is deleted first, so the rename, copy or encryption starts
        // without one; a failed delete is only logged.
        if (JniBridge.ji(finalFile.exists() ? 1 : 0, 404588341, 1458662942, -1149936650) != 0
                && JniBridge.ji(finalFile.delete() ? 1 : 0, 576633407, -1369157182, 2040748320) == 0) {
            Logger2.logError(StringEncrypt.decrypt(new int[]{922, 32442, 32283, 12214, 58021, 27750, 33680, 13898, 55057, 42898, 46459, 29238, 50288}, 1468264503) + finalFile.getAbsolutePath());
        }

        if (JniBridge.ji(downloadOnly ? 1 : 0, -1856309796, -1484285843, -1018896532) == 0) {
            // renameTo reports failure by returning false rather than throwing, so the copy below
            // is tried in that case.
            if (JniBridge.ji(tempFile.renameTo(finalFile) ? 1 : 0, 2138395538, 1115138035, -929347908) == 0) {
                try {
                    ImageFileCache.copyFile(tempFile, finalFile);
                    // The temp file is deleted only after the copy is confirmed to exist with a
                    // length above the threshold.
                    if (JniBridge.ji(finalFile.exists() ? 1 : 0, -1550421709, 1340821118, 434408848) != 0
                            && finalFile.length() > ConstEncrypt.decodeLong(5015236210083889288L, 2451828493061960277L)) {
                        encryptSuccess = true;
                        if (JniBridge.ji(tempFile.delete() ? 1 : 0, 821587425, -1154393438, 2119206302) == 0) {
                            Logger2.logError(StringEncrypt.decrypt(new int[]{922, 32442, 28125, 4376, 53258, 43862, 16944, 57064, 39389, 65155}, 1468264503) + tempFile.getAbsolutePath());
                        }
                    }
                } catch (Exception e) {
                    Logger2.logError(StringEncrypt.decrypt(new int[]{13373, 42536, 31460, 9944, 60604, 26757, 6971, 21485}, 1468264503) + e.getMessage());
                }
            } else {
                encryptSuccess = true;
            }
        } else {
            // The temp file is backed up before encryption, so the backup copies the bytes as they
            // were downloaded.
            backupFile(task, tempFile);
            encryptSuccess = VideoCrypto.encryptFile(tempFile, finalFile);
            if (JniBridge.ji(encryptSuccess ? 1 : 0, 76425025, -171606755, 80930945) != 0
                    && JniBridge.ji(finalFile.exists() ? 1 : 0, 1610657550, 1646475933, -138795186) != 0
                    && finalFile.length() > ConstEncrypt.decodeLong(-6889985954898593728L, -4035562250611783027L)) {
                if (JniBridge.ji(tempFile.delete() ? 1 : 0, -409867259, 1006983148, 772606260) == 0) {
                    Logger2.logError(StringEncrypt.decrypt(new int[]{922, 32442, 28125, 4376, 53258, 43862, 16944, 57064, 39389, 65155}, 1468264503) + tempFile.getAbsolutePath());
                }
            } else {
                // A failed or too-short encryption result is deleted, so a later doDownload does
                // not find a partial final file.
                encryptSuccess = false;
                if (JniBridge.ji(finalFile.exists() ? 1 : 0, -1553733550, -1931777814, -635358619) != 0
                        && JniBridge.ji(finalFile.delete() ? 1 : 0, 967505095, 689741810, -449848856) == 0) {
                    Logger2.logError(StringEncrypt.decrypt(new int[]{922, 32442, 29001, 12072, 60604, 26757, 28037, 55819, 374, 39716, 30376, 11069, 18805, 34509, 21570}, 1468264503) + finalFile.getAbsolutePath());
                }
            }
        }

        if (JniBridge.ji(encryptSuccess ? 1 : 0, -809858292, 523662663, 622152854) != 0
                && JniBridge.ji(finalFile.exists() ? 1 : 0, -1176023203, -2128026501, -849995269) != 0
                && finalFile.length() > ConstEncrypt.decodeLong(6535720367230774692L, 4408070548925111161L)) {
            if (after <= ConstEncrypt.decodeLong(8090103796941299383L, 1718903149565062250L)) {
                after = finalFile.length();
            }

            task.setStatus(3);
            task.setProgress(ConstEncrypt.decodeInt(-885498769, 1050799830));
            task.setSpeed(after);
            task.setDownloadedBytes(after);
            // The taskId field is reused to hold the final file's absolute path.
            task.setTaskId(finalFile.getAbsolutePath());
            File taskDir = finalFile.getParentFile();
            if (JniBridge.jo(taskDir, 1202313812, -161231710, 1146332203) != null) {
                task.setTotalSize(FileUtils.sizeOf(taskDir));
            }

            if (JniBridge.ji(downloadOnly ? 1 : 0, -1473166254, 1110895889, 530455454) == 0) {
                backupFile(task, finalFile);
            }

            postCompleted(task);
        } else {
            // Marks failure without saving; the cache.saveTask in handleFetched stores the failed
            // status.
            task.setStatus(4);
            postFailed(task, StringEncrypt.decrypt(new int[]{13373, 42536, 29296, 9611, 60604, 26757}, 1468264503));
        }
    }

    /**
     * Copies the given file to a fixed name beside it unless a backup longer than the threshold
     * already exists, then points savePath at the copy if it exists. Every exception is logged and
     * swallowed, so a failed backup does not fail the download.
     */
    public final void backupFile(DownloadTask task, File finalFile) {
        try {
            File bak = new File(finalFile.getParentFile(), StringEncrypt.decrypt(new int[]{20953, 59569, 9119, 29835, 46591, 58766, 7019, 21437, 39296}, 1468264503));
            if (JniBridge.ji(bak.exists() ? 1 : 0, -1583909253, 352436676, 1091503458) == 0
                    || bak.length() <= ConstEncrypt.decodeLong(-4162636992275662108L, -6799238682288355271L)) {
                ImageFileCache.copyFile(finalFile, bak);
                if (JniBridge.ji(bak.exists() ? 1 : 0, 667528397, -356924818, 954850430) != 0) {
                    task.setSavePath(bak.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            Logger2.logError(StringEncrypt.decrypt(new int[]{20983, 59534, 9181, 5950, 58971, 47521, 35939, 3279, 51167, 65177, 14462}, 1468264503) + e.getMessage());
        }
    }

    /**
     * Used when the final file already exists: fills the same fields as finishDownload's success
     * branch from the file's length, backs the file up, saves the task and posts completion, with
     * no network access.
     */
    public final void completeExisting(DownloadTask task, File finalFile) {
        int check = JniBridge.x(-651790255);
        if (check != 0) {
            if (check == 1) {
                IntegrityCodeOneHandler.handle();
            } else if (check == 2) {
                IntegrityCodeTwoHandler.handle();
            } else if (check == 3) {
                IntegrityCodeThreeHandler.handle();
            } else {
                IntegrityDefaultHandler.handle();
            }
            return;
        }
        long size = finalFile.length();
        task.setStatus(3);
        task.setProgress(ConstEncrypt.decodeInt(190697267, -20677238));
        task.setSpeed(size);
        task.setDownloadedBytes(size);
        task.setTaskId(finalFile.getAbsolutePath());
        File taskDir = finalFile.getParentFile();
        if (JniBridge.jo(taskDir, 1797321619, 226787992, -1824668714) != null) {
            task.setTotalSize(FileUtils.sizeOf(taskDir));
        }

        backupFile(task, finalFile);
        cache.saveTask(task);
        postCompleted(task);
    }

    /**
     * Creates and registers a task: the url argument becomes the title, the title argument the url
     * field, and the description is the file name taken from the url. The task is saved, queued
     * and passed to start, which either gives it a slot or marks it waiting.
     */
    public final void createTask(String url, String title, String fileName, String savePath) {
        DownloadTask t = new DownloadTask();
        t.setTitle(url);
        t.setUrl(title);
        t.setFileName(fileName);
        t.setSavePath(savePath);
        t.setStatus(2);
        t.setDescription(FileUtils.fileNameOf(url));
        t.setProgress(0);
        // Speed and downloaded bytes start at decoded defaults; applyContentLength and fetchFile
        // overwrite them once a response arrives.
        t.setSpeed(ConstEncrypt.decodeLong(6385067466757190328L, 4540550695525187685L));
        t.setDownloadedBytes(ConstEncrypt.decodeLong(6405644074519851814L, 4574105381387551227L));
        t.setCreateTime(System.currentTimeMillis());
        cache.saveTask(t);
        pendingTasks.offer(t);
        start(t);
    }

    /**
     * Marks a task paused (5) unless it is complete (3) or in the second decoded status, saves it
     * and removes it from the queue. A running worker is not interrupted: transfer sees the status
     * after its next read, and runTask's finally then frees the slot.
     */
    public synchronized void pause(String title) {
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, 2046801113, -1833269454, 517767478) != 0) return;
        DownloadTask task = findTask(title);
        if (JniBridge.jo(task, -1007383681, 1629453828, 1467107238) == null) return;
        if (!JniBridge.jeq(task.getStatus(), 3, -1392901858, 533839589, 1186073894)
                && !JniBridge.jeq(task.getStatus(), ConstEncrypt.decodeInt(-1407814170, 1502594877), -1447918845, -1197629607, -457789817)) {
            task.setStatus(5);
            task.setUpdateTime(System.currentTimeMillis());
            cache.saveTask(task);
            removePending(title);
            postPaused(task);
        }
    }

    /**
     * Unlike the other methods, a non-zero check here throws, with a different exception type for
     * codes 1, 2, 3 and anything else. A paused (5), failed (4) or second-decoded-status task is
     * marked waiting (1), saved, queued and posted, and startNext then tries to start it; tasks in
     * any other status are left alone.
     */
    public synchronized void resume(String title) {
        int check = JniBridge.x2(-560697512);
        if (check != 0) {
            if (check == 1) {
                throw new RuntimeException();
            }
            if (check == 2) {
                throw new Error();
            }
            if (check != 3) {
                throw new UnsupportedOperationException();
            }
            throw new IllegalStateException();
        }
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, -783689902, 986176648, 504871175) != 0) return;
        DownloadTask task = findTask(title);
        if (JniBridge.jo(task, -1389763474, 663111232, 2134249715) == null) return;
        if (JniBridge.jeq(task.getStatus(), 5, -1064085397, -1467622360, -1651558754)
                || JniBridge.jeq(task.getStatus(), 4, 205204662, -1571022750, 1543407113)
                || JniBridge.jeq(task.getStatus(), ConstEncrypt.decodeInt(683964303, -581057190), -1690382640, 1714886222, 143682115)) {
            task.setStatus(1);
            cache.saveTask(task);
            // offer does not remove an earlier queued entry with the same title, unlike enqueue,
            // which calls removePending first.
            pendingTasks.offer(task);
            postWaiting(task);
            // Java monitors are reentrant, so startNext can take the manager lock this method
            // already holds.
            startNext();
        }
    }

    /**
     * Sets any status and saves it, without posting to the listener or changing the queue or
     * running list; exceptions are logged only.
     */
    public void updateStatus(String title, int status) {
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, 1798177879, -307532098, 1931270196) != 0) return;
        try {
            DownloadTask task = findTask(title);
            if (JniBridge.jo(task, 1738573102, -129279542, 1785884217) != null) {
                task.setStatus(status);
                cache.saveTask(task);
            }
        } catch (Exception e) {
            Logger2.logError(StringEncrypt.decrypt(new int[]{14158, 36206, 27922, 9807, 51003, 34209, 17411, 3573, 39389, 65155}, 1468264503) + e.getMessage());
        }
    }

    /**
     * Pauses the task, removes it from the queue, resets its cached status and deletes its
     * directory. The path comes from the task's url and the file name of the title when both task
     * and url are known, and otherwise from a default directory built from the title.
     */
    public void deleteTask(String title) {
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, 1578383594, -1382033141, 101864252) != 0) return;
        pause(title);
        removePending(title);
        cache.resetStatus(title);
        DownloadTask task = findTask(title);
        File taskDir;
        if (JniBridge.jo(task, 831230056, -470983565, 671055558) != null
                && JniBridge.jo(task.getUrl(), 1362227764, 207057010, -1459670885) != null) {
            File dir = new File(FileUtils.getTaskDirPath(storagePath, task.getUrl(), FileUtils.fileNameOf(title)));
            taskDir = dir;
        } else {
            taskDir = FileUtils.getDefaultTaskDir(storagePath, title);
        }

        if (JniBridge.jo(taskDir, -1049074578, -322895614, -668936271) != null
                && JniBridge.ji(taskDir.exists() ? 1 : 0, 169869284, 509762345, -505145840) != 0) {
            deleteRecursive(taskDir);
        }
    }

    /**
     * Searches the running list, then the queue, then the persistent cache, so an in-memory object
     * is returned before any cached copy; pause, resume and updateStatus change and save that same
     * object.
     */
    public DownloadTask findTask(String title) {
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, 196450818, -272043166, 300211133) != 0) return null;
        synchronized (runningTasks) {
            Iterator<DownloadTask> iterator = runningTasks.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -85292136, -70651626, -189085613) != 0) {
                DownloadTask t = iterator.next();
                if (JniBridge.ji(title.equals(t.getTitle()) ? 1 : 0, 89419705, -1604179928, 1353708876) != 0) return t;
            }
        }
        // The queue is iterated without a lock; ConcurrentLinkedQueue's iterator tolerates
        // concurrent changes and does not throw ConcurrentModificationException.
        Iterator<DownloadTask> iterator = pendingTasks.iterator();

        DownloadTask t;
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 75966002, 1415201086, -1522215471) != 0) {
            t = iterator.next();
            if (JniBridge.ji(title.equals(t.getTitle()) ? 1 : 0, -791470346, 1666423166, 1176057173) != 0) return t;
        }
        if (JniBridge.jo(cache, -282965157, -601663124, -963075862) != null) return cache.findTask(title);
        return null;
    }

    /**
     * Pauses each running task from a copy of runningTasks, so the loop continues while workers
     * remove entries, then clears the queue. Queued tasks are dropped without being marked paused
     * or saved.
     */
    public synchronized void cancelAll() {
        Iterator<DownloadTask> iterator = new ArrayList<>(runningTasks).iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1363787304, -1883411885, 728589990) != 0) {
            pause(iterator.next().getTitle());
        }
        pendingTasks.clear();
    }

    /**
     * Closes output, then input, then disconnects, all in one try, so an exception skips the
     * remaining steps and is only logged.
     */
    public final void closeQuietly(java.io.InputStream in, FileOutputStream out, HttpURLConnection conn) {
        int check = JniBridge.x2(659826201);
        if (check != 0) {
            if (check == 1) {
                IntegrityCodeOneHandler.handle();
            } else if (check == 2) {
                IntegrityCodeTwoHandler.handle();
            } else if (check == 3) {
                IntegrityCodeThreeHandler.handle();
            } else {
                IntegrityDefaultHandler.handle();
            }
            return;
        }
        try {
            if (JniBridge.jo(out, 1412335862, 1036881179, -1669679312) != null) out.close();
            if (JniBridge.jo(in, 1615634801, 966504644, -1404132504) != null) in.close();
            if (JniBridge.jo(conn, -1001181973, -1954855981, -1162748443) != null) conn.disconnect();
        } catch (Exception e) {
            Logger2.logError(StringEncrypt.decrypt(new int[]{201, 32051, 44717, 6782, 60047, 48024, 6971, 21485}, 1468264503) + e.getMessage());
        }
    }

    /**
     * Deletes depth first: files in a directory are removed, subdirectories recurse, then the
     * directory itself is removed; each failed delete is logged and the walk goes on. listFiles
     * returns null on an I/O error, and the directory delete is still attempted then.
     */
    public final void deleteRecursive(File f) {
        int check = JniBridge.x1(-1452436841);
        if (check != 0) {
            if (check == 1) {
                IntegrityCodeOneHandler.handle();
            } else if (check == 2) {
                IntegrityCodeTwoHandler.handle();
            } else if (check == 3) {
                IntegrityCodeThreeHandler.handle();
            } else {
                IntegrityDefaultHandler.handle();
            }
            return;
        }
        if (JniBridge.jo(f, -885075159, -1629388697, -1605967469) == null
                || JniBridge.ji(f.exists() ? 1 : 0, -1486998777, -599307431, -1904162173) == 0) return;
        try {
            if (JniBridge.ji(f.isDirectory() ? 1 : 0, 2118418322, -429877465, 1841125992) != 0) {
                File[] children = f.listFiles();
                if (JniBridge.jo(children, 626959423, -2117532315, 1359876999) != null) {
                    int length = children.length;
                    for (int i = 0; !JniBridge.jge(i, length, 1771839333, 195170074, -1750621534); i++) {
                        File c = children[i];
                        if (JniBridge.ji(c.isDirectory() ? 1 : 0, -744221066, 432881814, 1072751677) != 0) deleteRecursive(c);
                        else {
                            if (JniBridge.ji(c.delete() ? 1 : 0, 580825360, 1103942238, -1765027437) == 0) {
                                Logger2.logError(StringEncrypt.decrypt(new int[]{922, 32442, 18030, 14872, 60604, 26757, 6971, 21485}, 1468264503) + c.getAbsolutePath());
                            }
                        }
                    }
                }
            }
            if (JniBridge.ji(f.delete() ? 1 : 0, -993092209, 807133377, 21811091) == 0) Logger2.logError(StringEncrypt.decrypt(new int[]{922, 32442, 21767, 11195, 60604, 26757, 6971, 21485}, 1468264503) + f.getAbsolutePath());
        } catch (Exception e) {
            Logger2.logError(StringEncrypt.decrypt(new int[]{922, 32442, 21767, 11195, 60047, 48024, 6971, 21485}, 1468264503) + e.getMessage());
        }
    }

    /**
     * The listener is checked when posting; a listener cleared before the posted call runs causes
     * an exception that the try in callCompleted logs.
     */
    public final void postCompleted(DownloadTask t) {
        if (JniBridge.jo(listener, 1271403483, 117842721, -1185447385) == null) return;
        handler.post(() -> callCompleted(t));
    }

    /**
     * The only post method that runs the check before posting.
     */
    public final void postWaiting(DownloadTask t) {
        int check = JniBridge.x(-2012325286);
        if (check != 0) {
            if (check == 1) {
                IntegrityCodeOneHandler.handle();
            } else if (check == 2) {
                IntegrityCodeTwoHandler.handle();
            } else if (check == 3) {
                IntegrityCodeThreeHandler.handle();
            } else {
                IntegrityDefaultHandler.handle();
            }
            return;
        }
        if (JniBridge.jo(listener, -94817347, -1572794020, -1384017860) == null) return;
        handler.post(() -> callWaiting(t));
    }

    public final void postStarted(DownloadTask t) {
        if (JniBridge.jo(listener, -663471172, 1431057016, 2023865113) == null) return;
        handler.post(() -> callStarted(t));
    }

    /**
     * p is captured at posting time, so the main thread receives the value the worker computed
     * even if the task's progress changes before the callback runs.
     */
    public final void postProgress(DownloadTask t, int p) {
        if (JniBridge.jo(listener, 1704784662, 1356051599, -1059654332) == null) return;
        handler.post(() -> callProgress(t, p));
    }

    public final void postPaused(DownloadTask t) {
        if (JniBridge.jo(listener, 1300219119, -1844198406, 720745928) == null) return;
        handler.post(() -> callPaused(t));
    }

    public final void postFailed(DownloadTask t, String m) {
        if (JniBridge.jo(listener, 1393086414, -1235450745, 281934228) == null) return;
        handler.post(() -> callFailed(t, m));
    }

    /**
     * Runs on the main thread; an exception from the listener is logged, so one failing callback
     * does not stop later posts from running.
     */
    public final void callCompleted(DownloadTask t) {
        int check = JniBridge.x1(-1351654989);
        if (check != 0) {
            if (check == 1) {
                IntegrityCodeOneHandler.handle();
            } else if (check == 2) {
                IntegrityCodeTwoHandler.handle();
            } else if (check == 3) {
                IntegrityCodeThreeHandler.handle();
            } else {
                IntegrityDefaultHandler.handle();
            }
            return;
        }
        try {
            listener.onCompleted(t);
        } catch (Exception e) {
            Logger2.logError(StringEncrypt.decrypt(new int[]{13226, 47681, 30007, 63725, 60047, 48024, 6971, 21485}, 1468264503) + e.getMessage());
        }
    }

    public final void callWaiting(DownloadTask t) {
        int check = JniBridge.x(-465058965);
        if (check != 0) {
            if (check == 1) {
                IntegrityCodeOneHandler.handle();
            } else if (check == 2) {
                IntegrityCodeTwoHandler.handle();
            } else if (check == 3) {
                IntegrityCodeThreeHandler.handle();
            } else {
                IntegrityDefaultHandler.handle();
            }
            return;
        }
        try {
            listener.onWaiting(t);
        } catch (Exception e) {
            Logger2.logError(StringEncrypt.decrypt(new int[]{10995, 46939, 30007, 63725, 60047, 48024, 6971, 21485}, 1468264503) + e.getMessage());
        }
    }

    public final void callStarted(DownloadTask t) {
        int check = JniBridge.x1(610989169);
        if (check != 0) {
            if (check == 1) {
                IntegrityCodeOneHandler.handle();
            } else if (check == 2) {
                IntegrityCodeTwoHandler.handle();
            } else if (check == 3) {
                IntegrityCodeThreeHandler.handle();
            } else {
                IntegrityDefaultHandler.handle();
            }
            return;
        }
        try {
            listener.onStarted(t);
        } catch (Exception e) {
            Logger2.logError(StringEncrypt.decrypt(new int[]{124, 45529, 30007, 63725, 60047, 48024, 6971, 21485}, 1468264503) + e.getMessage());
        }
    }

    public final void callProgress(DownloadTask t, int p) {
        int check = JniBridge.x1(1460652071);
        if (check != 0) {
            if (check == 1) {
                IntegrityCodeOneHandler.handle();
            } else if (check == 2) {
                IntegrityCodeTwoHandler.handle();
            } else if (check == 3) {
                IntegrityCodeThreeHandler.handle();
            } else {
                IntegrityDefaultHandler.handle();
            }
            return;
        }
        try {
            listener.onProgress(t, p);
        } catch (Exception e) {
            Logger2.logError(StringEncrypt.decrypt(new int[]{56929, 46712, 30007, 63725, 60047, 48024, 6971, 21485}, 1468264503) + e.getMessage());
        }
    }

    public final void callPaused(DownloadTask t) {
        int check = JniBridge.x2(1654137234);
        if (check != 0) {
            if (check == 1) {
                IntegrityCodeOneHandler.handle();
            } else if (check == 2) {
                IntegrityCodeTwoHandler.handle();
            } else if (check == 3) {
                IntegrityCodeThreeHandler.handle();
            } else {
                IntegrityDefaultHandler.handle();
            }
            return;
        }
        try {
            listener.onPaused(t);
        } catch (Exception e) {
            Logger2.logError(StringEncrypt.decrypt(new int[]{14136, 47234, 30007, 63725, 60047, 48024, 6971, 21485}, 1468264503) + e.getMessage());
        }
    }

    /**
     * The only call method with no check before calling the listener.
     */
    public final void callFailed(DownloadTask t, String m) {
        try {
            listener.onFailed(t, m);
        } catch (Exception e) {
            Logger2.logError(StringEncrypt.decrypt(new int[]{50339, 25393, 30007, 63725, 60047, 48024, 6971, 21485}, 1468264503) + e.getMessage());
        }
    }
}
