/*
 * Error callback that only logs the message and the milliseconds since tokenRequestTime. It sets
 * no state and notifies no listener.
 */
package com.zj.ada.ys.biz.core

import com.zj.ada.ys.ext.AdLogger

internal class GetSdkInfoErrorCallback(
    private val tokenRequestTime: Long
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable): Unit {
        val costTime = System.currentTimeMillis() - this.tokenRequestTime
        AdLogger.log("EzvizAdEngine, getSdkInfo ${it.message} 获取tokens失败耗时:$costTime")
    }

}
