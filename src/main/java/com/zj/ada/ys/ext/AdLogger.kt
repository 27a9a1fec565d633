package com.zj.ada.ys.ext

import android.util.Log
import com.zj.ada.ys.rx.AdSchedulers
import com.zj.ads.AdSdkFlags

/** The SDK's log and its background runner. Lines are written only in debug mode. */
object AdLogger {
    private const val TAG = "EzvizAdSdk"

    @JvmStatic
    fun log(msg: String?) {
        if (AdSdkFlags.debug) Log.d(TAG, msg ?: "null")
    }

    @JvmStatic
    fun d(msg: String?) = log(msg)

    @JvmStatic
    fun i(msg: String?) {
        if (AdSdkFlags.debug) Log.i(TAG, msg ?: "null")
    }

    @JvmStatic
    fun info(msg: String?) = i(msg)

    /** Runs the block now; a failure is logged, not thrown. */
    @JvmStatic
    fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            log("runSafely ${e.message}")
        }
    }

    /** Runs the block on the SDK's background thread; a failure is logged. */
    @JvmStatic
    fun post(block: () -> Unit) {
        AdSchedulers.ioExecutor.value.execute { runSafely(block) }
    }

    @JvmStatic
    fun runAsync(block: () -> Unit) = post(block)

    @JvmStatic
    fun runTask(block: () -> Unit) = post(block)

    @JvmStatic
    fun runInBackground(block: () -> Unit) = post(block)
}
