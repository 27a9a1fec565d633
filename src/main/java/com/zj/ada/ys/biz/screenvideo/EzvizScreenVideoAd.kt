/*
 * Wraps one EzvizAdEngine per instance for full-screen video ads. Engine callbacks and video
 * callbacks are forwarded to the current EzvizScreenVideoAdListener, and failures are wrapped in
 * EzvizAdError. Loads go through startScreenAd with the shared param, whose token the token
 * overloads overwrite first. getSDKInfo may start a load itself before returning the engine's
 * prepared request data.
 */
package com.zj.ada.ys.biz.screenvideo

import android.app.Activity
import android.content.Context
import android.view.View
import com.zj.ada.ys.biz.EzvizAdError
import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdSDKInfoListener
import com.zj.ada.ys.biz.core.EzvizAdEngine
import com.zj.ada.ys.biz.loader.VideoAdListener
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.callback.AdSdkCallBack
import com.zj.ada.ys.ext.AdLogger

/**
 * 全屏视频广告
 */
class EzvizScreenVideoAd constructor(
    private val context: Context,
    private val param: EzvizAdParam,
    private var screenVideoAdListener: EzvizScreenVideoAdListener
) {

    private val ezvizAdEngine = EzvizAdEngine(context)


    fun destroy() {
        ezvizAdEngine.destroy()
    }

    private val adSdkCallBack = object : AdSdkCallBack() {

        // Forwards the close event and always returns false to the engine.
        override fun onAdClose(view: View?): Boolean {
            screenVideoAdListener.onAdClose(getAdInfo());
            return false
        }

        override fun onAdClick() {
            screenVideoAdListener.onAdClick(getAdInfo())
        }

        override fun onAdLoaded() {
            screenVideoAdListener.onAdLoaded(getAdInfo())
        }

        override fun onAdFail(errorCode: Int, errorMsg: String) {
            // A failure with code 5 becomes EzvizAdError(1, 5, msg) once the engine reports
            // adLoaded, and EzvizAdError(0, 5, msg) before that.
            if (ezvizAdEngine.adLoaded) {
                screenVideoAdListener.onAdError(EzvizAdError(1, errorCode, errorMsg))
            } else {
                screenVideoAdListener.onAdError(EzvizAdError(0, errorCode, errorMsg))
            }
        }

        override fun onAdExposed() {
            screenVideoAdListener.onAdShow(getAdInfo())
        }

        // An empty result is reported as an error with the fixed code 21 and stage flag 0 instead
        // of through onAdLoaded.
        override fun onAdEmpty() {
            screenVideoAdListener.onAdError(
                EzvizAdError(
                    0,
                    21,
                    "广告加载为空"
                )
            )
        }
    }

    private val videoAdListener = object : VideoAdListener {

        override fun onVideoStart() {
            screenVideoAdListener.onVideoStart()
        }

        override fun onVideoComplete() {
            screenVideoAdListener.onVideoComplete();
        }

        // Playback failures always reach onVideoError with first argument 1, whereas onAdFail
        // picks 0 or 1 from the engine state.
        override fun onVideoFailed(errorCode: Int, errorMsg: String) {
            screenVideoAdListener.onVideoError(EzvizAdError(1, errorCode, errorMsg))
        }
    }

    /**
     * Must stay below both callback objects, because initializers run in declaration order and
     * earlier placement would assign null.
     */
    init {
        ezvizAdEngine.callBack = adSdkCallBack
        ezvizAdEngine.videoListener = videoAdListener
    }

    /**
     * 准备好了
     */
    val isAdReady: Boolean
        get() = ezvizAdEngine.isAdReady

    /**
     * 加载全屏广告
     * @param token
     */
    fun loadFullScreenAd(token: String) {
        param.token = token
        // The second flag is true here and false in loadFullScreenAndShow; the third flag is false
        // for both and true only in getSDKInfo.
        ezvizAdEngine.startScreenAd(param, true, false)
    }

    /**
     * 加载并且展示全屏广告
     * @param token
     */
    fun loadFullScreenAndShow(token: String) {
        param.token = token
        ezvizAdEngine.startScreenAd(param, false, false)
    }


    /**
     * 设置监听
     * @param listener
     */
    fun setScreenVideoAdListener(listener: EzvizScreenVideoAdListener) {
        // Callbacks read this property per event, so later events go to the new listener; the
        // engine hooks are reassigned with the same objects.
        screenVideoAdListener = listener
        ezvizAdEngine.callBack = adSdkCallBack
        ezvizAdEngine.videoListener = videoAdListener
    }

    /**
     * ad_info
     */
    fun getAdInfo(): EzvizAdInfo {
        return ezvizAdEngine.toEzvizAdInfo()
    }

    fun getSDKInfo(): String {
        // Starts a load with the third flag true only when the engine marks an advance request and
        // holds no request data yet; otherwise it goes straight to prepareRequestData.
        if (ezvizAdEngine.isAdvanceRequest && ezvizAdEngine.requestData.isNullOrEmpty()) {
            ezvizAdEngine.startScreenAd(param, true, true)
        }
        return ezvizAdEngine.prepareRequestData(param)
    }

    fun getSDKInfo(map: Map<String, Any>, listener: EzvizAdSDKInfoListener) {
        ezvizAdEngine.getSdkInfo(param, listener)
    }

    fun getBuyerId(map: Map<String, Any>): String {
        return ezvizAdEngine.bidId
    }

    /**
     * 展示
     * @param activity
     */
    fun showFullScreenAd(activity: Activity) {
        AdLogger.log("EzvizAdEngine, showAd activity")
        ezvizAdEngine.showAd(activity, null)
    }

    /**
     * 加载全屏广告
     */
    fun loadFullScreenAd() {
        // Reuses whatever token the shared param already holds.
        ezvizAdEngine.startScreenAd(param, true, false)
    }

    /**
     * 加载并且展示全屏广告
     */
    fun loadFullScreenAndShow() {
        ezvizAdEngine.startScreenAd(param, false, false)
    }

}
