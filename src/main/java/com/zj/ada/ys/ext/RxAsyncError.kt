/*
 * Error callback for asynchronous streams that only prints the throwable's stack trace.
 */
package com.zj.ada.ys.ext

val RxAsyncError: (Throwable) -> Unit = { e: Throwable ->
    e.printStackTrace()
}
