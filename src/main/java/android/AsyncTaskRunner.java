/*
 * Holds one shared thread pool for background work and a Handler bound to the main Looper.
 * executeBackground hands tasks to the pool after a JniBridge switch, and postToMain queues them
 * on the main thread.
 */
package android;

import android.os.Handler;
import android.os.Looper;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 应用级后台/主线程调度工具。
 */
public abstract class AsyncTaskRunner {
    /**
     * Two core threads are kept. The pool grows to 4 only once the bounded queue is full. When it
     * is saturated and not shut down, DiscardOldestPolicy drops the oldest queued task and retries
     * the new one, so callers do not get a rejection exception.
     */
    public static final ExecutorService backgroundExecutor =
            new ThreadPoolExecutor(
                    2,  // corePoolSize
                    4,  // maximumPoolSize
                    ConstEncrypt.b(-7053452142476320847L, -467796699505316494L),  // keepAliveTime
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(ConstEncrypt.a(-955684574, 848354239)),
                    r -> {
                        Thread t = new Thread(r, StringEncrypt.r(new int[]{12393, 35100, 16939, 5489, 54358, 33917}, 1057058052));
                        // Daemon threads do not keep the process's JVM alive on their own.
                        t.setDaemon(true);
                        return t;
                    },
                    new ThreadPoolExecutor.DiscardOldestPolicy());

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在后台线程执行任务。
     */
    public static void executeBackground(Runnable task) {
        // Any switch value other than 0 calls a trip method and returns without queuing the task.
        switch (JniBridge.x2(1125760135)) {
            case 0:
                break;
            case 1:
                GuardBranchOne.trip();
                return;
            case 2:
                GuardBranchTwo.trip();
                return;
            case 3:
                GuardBranchThree.trip();
                return;
            default:
                GuardBranchDefault.trip();
                return;
        }
        backgroundExecutor.execute(task);
    }

    /**
     * 将任务投递到主线程。
     */
    public static void postToMain(Runnable task) {
        mainHandler.post(task);
    }
}
