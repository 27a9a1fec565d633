package com.zj.ada.ys.ext

import com.zj.ada.ys.rx.AdObservable
import com.zj.ads.TickSubscription

fun log(msg: String?) = AdLogger.log(msg)

fun printLog(msg: String?) = AdLogger.log(msg)

/** Runs the block off the caller's thread. */
fun adxLog(block: () -> Unit) = AdLogger.post(block)

fun <T : Any> AdObservable<T>.subscribeBy(
    onNext: (T) -> Unit = {},
    onError: (Throwable) -> Unit = { it.printStackTrace() },
    onComplete: () -> Unit = {},
): TickSubscription = subscribeAsync(onNext, onError, onComplete)
