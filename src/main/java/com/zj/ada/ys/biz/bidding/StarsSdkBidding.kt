/*
 * Fetches the bidding token for ad source 157. getBiddingToken returns null when the SDK is not
 * supported. Otherwise it returns a deferred observable that starts SDK init, polls a cached buyer
 * id, writes it into a fresh JSONObject through putBuyerToken, reports the timing with an error
 * code (0 found, 1 empty, 2 thrown), and emits that object or the error. putBiddingToken writes
 * whatever buyer id is cached, without init or waiting.
 */
package com.zj.ada.ys.biz.bidding

import android.content.Context
import com.zj.ada.ys.biz.initializer.AdSdkInitializer
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.constant.EzvizAdType
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rx.AdObservable
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

class StarsSdkBidding : AdSdkBidding {

    /**
     * This value is the source key passed to every putBuyerToken, putSdkInfo and reportToken call
     * in this class.
     */
    override fun getAdSource(): Int {
        return 157
    }

    override fun getBiddingToken(
        context: Context,
        type: EzvizAdType,
        param: EzvizAdParam,
        tokens: JSONArray?,
        appId: String,
        adId: String,
        coldMode: Boolean
    ): AdObservable<JSONObject>? {
        // Returning null gives the caller no observable at all, which is different from an
        // observable that emits an empty token.
        if (!SdkClientManager.isStarsSupported()) {
            return null
        }
        // defer runs the blocking init and poll once per subscription, not when getBiddingToken is
        // called.
        return AdObservable.defer {
            var errorMsg: String? = ""
            var errorCode = 0
            // The flag is set only by onSuccess. On onFail it stays false, the buyer id is never
            // read, and the loop uses up all 20 tries.
            val status = Ref.BooleanRef()
            SdkClientManager.initStarsSdk(appId, object : AdSdkInitializer.InitCallback {
                override fun onSuccess() {
                    status.element = true
                }

                override fun onFail(code: Int, msg: String?) {}
            })
            var buyerId: String? = null
            val startTime = System.currentTimeMillis()
            // The counter goes up only after a miss. The sleeps therefore total at most 20 × 50 =
            // 1000 ms. If the id appears on the third check, count is 2 and about 100 ms was spent
            // sleeping.
            var count = 0
            var biddingTokens = JSONObject()
            try {
                // Poll for the buyer id (at most 20 times, 50 ms apart) once the SDK is ready
                while ((buyerId == null || `buyerId`.isEmpty()) && count < 20) {
                    if (status.element) {
                        buyerId = EzvizAdVariable.adStarsBuyerId.get(null)
                    }
                    if (buyerId == null || buyerId.isEmpty()) {
                        try {
                            Thread.sleep(50L)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        count++
                    }
                }
                val costTime = System.currentTimeMillis() - startTime
                AdLogger.log(adId + " stars token耗时:" + costTime + " count:" + count + " buyerId:" + buyerId)
                // On a hit the same id is passed twice, putSdkInfo records an empty string, and
                // errorCode stays 0.
                if (buyerId != null && !buyerId!!.isEmpty()) {
                    EzvizAdVariable.putBuyerToken(
                        getAdSource(),
                        tokens,
                        biddingTokens,
                        adId,
                        buyerId,
                        buyerId
                    )
                    EzvizAdVariable.putSdkInfo(getAdSource(), adId, "")
                } else {
                    // On a miss the cache is read once more, and the null or empty result is still
                    // written. The miss is then reported as code 1.
                    val reportToSDKId = EzvizAdVariable.adStarsBuyerId.get(null)
                    EzvizAdVariable.putBuyerToken(
                        getAdSource(),
                        tokens,
                        biddingTokens,
                        adId,
                        reportToSDKId,
                        reportToSDKId
                    )
                    errorMsg = "token is empty"
                    errorCode = 1
                }
                SdkClientManager.reportToken(
                    getAdSource(),
                    appId,
                    adId,
                    costTime,
                    coldMode,
                    errorCode,
                    errorMsg
                )
                // The object is emitted even when the buyer id was missing. Only a thrown
                // exception turns into an error emission.
                return@defer AdObservable.just<JSONObject>(biddingTokens)
            } catch (e: Throwable) {
                // Any Throwable from the poll, the put calls or the report ends up here. It is
                // reported as code 2 and re-emitted as an error.
                val costTime = System.currentTimeMillis() - startTime
                AdLogger.log(adId + " stars token耗时:" + costTime + " 获取失败:" + e.message)
                val reportToSDKId1 = EzvizAdVariable.adStarsBuyerId.get(null)
                EzvizAdVariable.putBuyerToken(
                    getAdSource(),
                    tokens,
                    biddingTokens,
                    adId,
                    reportToSDKId1,
                    reportToSDKId1
                )
                SdkClientManager.reportToken(
                    getAdSource(),
                    appId,
                    adId,
                    costTime,
                    coldMode,
                    2,
                    e.message
                )
                return@defer AdObservable.error<JSONObject>(e)
            }
        }.subscribeOn()
    }

    override fun putBiddingToken(tokens: JSONArray?, adId: String) {
        // This reads the cache directly with no init or poll, so a null or empty id is written as
        // is. The local JSONObject is not returned.
        val buyerId = EzvizAdVariable.adStarsBuyerId.get(null)
        val biddingTokens = JSONObject()
        EzvizAdVariable.putBuyerToken(
            getAdSource(),
            tokens,
            biddingTokens,
            adId,
            buyerId,
            buyerId
        )
    }
}
