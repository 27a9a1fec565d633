/*
 * Wraps one EzvizAdEngine per instance for reward video ads. The constructor hooks two callback
 * objects onto the engine, and each engine event is forwarded to the current
 * EzvizRewardVideoAdListener, most of them with the engine's ad info attached. Loading goes
 * through startRewardAd with the shared param, and the token overloads overwrite that param's
 * token first. Showing is a separate showAd call that needs an Activity, and destroy releases the
 * engine.
 */
package com.zj.ada.ys.biz.rewardvideo

import android.app.Activity
import android.content.Context
import android.view.View
import com.zj.ada.ys.biz.EzvizAdError
import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdSDKInfoListener
import com.zj.ada.ys.biz.core.EzvizAdEngine
import com.zj.ada.ys.biz.loader.RewardAdListener
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.callback.AdSdkCallBack
import com.zj.ada.ys.ext.AdLogger

/**
 * 激励视频
 */
class EzvizRewardVideoAd constructor(
    private val context: Context,
    private val param: EzvizAdParam,
    private var rewardVideoAdListener: EzvizRewardVideoAdListener
) {

    private val ezvizAdEngine = EzvizAdEngine(context)

    private val adSdkCallBack = object : AdSdkCallBack() {

        // Forwards the close event and always returns false to the engine.
        override fun onAdClose(view: View?): Boolean {
            rewardVideoAdListener.onAdClose(getAdInfo())
            return false
        }

        override fun onAdClick() {
            rewardVideoAdListener.onAdClick(getAdInfo())
        }

        override fun onAdLoaded() {
            rewardVideoAdListener.onAdLoaded(getAdInfo())
        }

        override fun onAdFail(errorCode: Int, errorMsg: String) {
            // The first EzvizAdError argument records whether the engine had already loaded: a
            // failure with code 5 after loading becomes EzvizAdError(1, 5, msg), and before
            // loading it becomes EzvizAdError(0, 5, msg).
            if (ezvizAdEngine.adLoaded) {
                rewardVideoAdListener.onAdError(EzvizAdError(1, errorCode, errorMsg))
            } else {
                rewardVideoAdListener.onAdError(EzvizAdError(0, errorCode, errorMsg))
            }

        }

        override fun onAdExposed() {
            rewardVideoAdListener.onAdShow(getAdInfo())
        }

        // An empty result reaches the listener as an error with the fixed code 21 and stage flag
        // 0, never through onAdLoaded.
        override fun onAdEmpty() {
            rewardVideoAdListener.onAdError(
                EzvizAdError(
                    0,
                    21,
                    "广告加载为空"
                )
            )
        }
    }

    private val rewardAdListener = object : RewardAdListener {

        override fun onReward(adRequestId: String?) {
            rewardVideoAdListener.onReward(getAdInfo())
        }

        override fun onVideoStart() {
            rewardVideoAdListener.onVideoStart()
        }

        override fun onVideoComplete() {
            rewardVideoAdListener.onVideoComplete()
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below both callback objects; placed above them, it would hand the engine null.
     */
    init {
        ezvizAdEngine.callBack = adSdkCallBack
        ezvizAdEngine.rewardListener = rewardAdListener
    }

    fun destroy() {
        ezvizAdEngine.destroy()
    }

    /**
     * 准备好了
     */
    val isAdReady: Boolean
        get() = ezvizAdEngine.isAdReady

    /**
     * 加载激励广告
     * @param token
     */
    fun loadAd(token: String) {
        // The token is stored on the shared param, so later no-argument loadAd or loadAndShow
        // calls reuse it.
        param.token = token
        // Passes true where loadAndShow passes false; otherwise the two calls are identical.
        ezvizAdEngine.startRewardAd(param, true)
    }

    /**
     * 加载并且展示激励广告
     * @param token
     */
    fun loadAndShow(token: String) {
        param.token = token
        ezvizAdEngine.startRewardAd(param, false)
    }

    /**
     * 设置监听
     * @param listener
     */
    fun setRewardVideoAdListener(listener: EzvizRewardVideoAdListener) {
        // The callback objects read this property at each event, so swapping it redirects all
        // later events; the engine hooks are reassigned with the same objects.
        rewardVideoAdListener = listener
        ezvizAdEngine.callBack = adSdkCallBack
        ezvizAdEngine.rewardListener = rewardAdListener
    }

    /**
     * 展示
     * @param activity
     */
    fun showAd(activity: Activity) {
        AdLogger.log("EzvizAdEngine, showAd activity")
        ezvizAdEngine.showAd(activity, null)
    }

    /**
     * ad_info
     */
    fun getAdInfo(): EzvizAdInfo {
        return ezvizAdEngine.toEzvizAdInfo()
    }

    fun getSDKInfo(): String {
        //若未提前请求过，则现在请求
        ezvizAdEngine.requestAdInAdvance(param)
        // Builds the returned string from the same param after the advance request above.
        return ezvizAdEngine.prepareRequestData(param)
    }

    fun getSDKInfo(map: Map<String, Any>, listener: EzvizAdSDKInfoListener) {
        ezvizAdEngine.getSdkInfo(param, listener)
    }

    fun getBuyerId(map: Map<String, Any>): String {
        return ezvizAdEngine.bidId
    }

    /**
     * 加载激励广告
     */
    fun loadAd() {
        ezvizAdEngine.startRewardAd(param, true)
    }

    /**
     * 加载并且展示激励广告
     */
    fun loadAndShow() {
        ezvizAdEngine.startRewardAd(param, false)
    }

}
