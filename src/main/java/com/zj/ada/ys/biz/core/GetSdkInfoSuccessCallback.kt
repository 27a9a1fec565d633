/*
 * Success callback that logs the milliseconds since tokenRequestTime. It then gives the listener
 * request data built from whatever array the shared tokens ref holds when it is invoked.
 */
package com.zj.ada.ys.biz.core

import com.zj.ada.ys.biz.EzvizAdSDKInfoListener
import com.zj.ada.ys.ext.AdLogger
import kotlin.jvm.internal.Ref
import org.json.JSONArray

internal class GetSdkInfoSuccessCallback(
    private val tokenRequestTime: Long,
    private val listener: EzvizAdSDKInfoListener,
    private val mediaId: String,
    private val engine: EzvizAdEngine,
    private val tokens: Ref.ObjectRef<JSONArray>
) : () -> Unit {
    override fun invoke(): Unit {
        AdLogger.log("EzvizAdEngine, getSdkInfo 获取tokens完成耗时:${System.currentTimeMillis() - this.tokenRequestTime}")
        this.listener.getSDKInfoSuccess(
            this.mediaId,
            this.engine.createRequestData(this.tokens.element)
        )
    }

}
