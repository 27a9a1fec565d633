/*
 * Failure callback that lets the request go on anyway. It logs the elapsed time, resets the shared
 * tokens to local bidding tokens only, and then calls getSDKInfoSuccess with request data built
 * from them.
 */
package com.zj.ada.ys.biz.core

import com.zj.ada.ys.biz.EzvizAdSDKInfoListener
import com.zj.ada.ys.biz.manager.SdkBiddingManager
import com.zj.ada.ys.ext.AdLogger
import kotlin.jvm.internal.Ref
import org.json.JSONArray

internal class GetSdkInfoFailureCallback(
    private val tokenRequestTime: Long,
    private val tokens: Ref.ObjectRef<JSONArray>,
    private val adSDKBiddingArray: JSONArray,
    private val renderMode: Int,
    private val listener: EzvizAdSDKInfoListener,
    private val mediaId: String,
    private val engine: EzvizAdEngine
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable): Unit {

        val costTime = System.currentTimeMillis() - this.tokenRequestTime
        AdLogger.log("EzvizAdEngine, getSdkInfo ${it.message} 获取tokens失败耗时:$costTime")
        // Assigning a new array discards any tokens gathered before the failure, and other holders
        // of the same ref see the replacement.
        this.tokens.element = JSONArray()
        SdkBiddingManager.putLocalBiddingTokens(
            this.tokens.element,
            this.adSDKBiddingArray,
            this.renderMode
        )
        this.listener.getSDKInfoSuccess(
            this.mediaId,
            this.engine.createRequestData(this.tokens.element)
        )
    }

}
