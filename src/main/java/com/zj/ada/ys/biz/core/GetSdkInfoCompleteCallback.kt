/*
 * Completion callback for the token request: it marks the shared flag as done and logs the
 * milliseconds since tokenRequestTime.
 */
package com.zj.ada.ys.biz.core

import com.zj.ada.ys.ext.AdLogger
import kotlin.jvm.internal.Ref

internal class GetSdkInfoCompleteCallback(
    private val onComplete: Ref.BooleanRef,
    private val tokenRequestTime: Long
) : () -> Unit {
    override fun invoke(): Unit {
        onComplete.element = true
        AdLogger.log("EzvizAdEngine, getSdkInfo 获取tokens完成耗时:${System.currentTimeMillis() - this.tokenRequestTime}")
    }

}
