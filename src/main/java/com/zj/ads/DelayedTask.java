package com.zj.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Posts a task to the main looper after a delay, then clears its handler and wrapper once the task
 * runs or is cancelled. tryFire lets exactly one caller claim the task through an atomic flag, and
 * it cancels the pending run without executing it. The scheduled run itself never sets that flag.
 */
public class DelayedTask {
    public Handler mMainHandler;
    public Runnable mTask;

    public DelayedTask(long delay, Runnable task) {
        mMainHandler = new Handler(Looper.getMainLooper());
        mTask = () -> runAndCancel(task);
        mMainHandler.postDelayed(mTask, delay);
    }

    public void cancel() {
        if (mMainHandler != null && mTask != null) {
            mMainHandler.removeCallbacks(mTask);
            mMainHandler = null;
            mTask = null;
        }
    }

    public final AtomicBoolean fired = new AtomicBoolean(false);

    public boolean tryFire() {
        if (fired.compareAndSet(false, true)) {
            cancel();
            return true;
        }
        return false;
    }

    private void runAndCancel(Runnable task) {
        task.run();
        cancel();
    }
}
