package com.zj.ada.ys.rx

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** The threads AdObservable runs on: a pool for work, one scheduler for timers, and the main thread. */
object AdSchedulers {
    @JvmField
    val ioExecutor: Lazy<ExecutorService> = lazy {
        Executors.newCachedThreadPool { r -> Thread(r, "ad-io").apply { isDaemon = true } }
    }

    @JvmField
    val scheduledExecutor: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "ad-timer").apply { isDaemon = true } }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun postToMainThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }
}
