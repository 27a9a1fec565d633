/*
 * Wraps an EzvizAdEngine to load native banner or feed ads for one EzvizAdParam. Engine events are
 * turned into calls on the native and media listeners. The engine reports through adSdkCallBack
 * and videoAdListener, which are registered in init. These handlers read nativeAdListener and
 * adMediaListener at the moment each event fires, so replacing a listener affects later events.
 * Click, show and close are routed to the interaction listener on the current loader's
 * EzvizNativeAdInfo rather than to nativeAdListener.
 */
package com.zj.ada.ys.biz.nativead

import android.content.Context
import android.view.View
import com.zj.ada.ys.biz.EzvizAdError
import com.zj.ada.ys.biz.EzvizAdMediaListener
import com.zj.ada.ys.biz.EzvizAdSDKInfoListener
import com.zj.ada.ys.biz.NativeAdType
import com.zj.ada.ys.biz.core.EzvizAdEngine
import com.zj.ada.ys.biz.loader.VideoAdListener
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.callback.AdSdkCallBack

class EzvizNativeAd(
    private val context: Context,
    private val param: EzvizAdParam,
    private var nativeAdListener: EzvizNativeAdListener
) {

    private var adMediaListener: EzvizAdMediaListener? = null

    private val ezvizAdEngine = EzvizAdEngine(context)

    private val adSdkCallBack = object : AdSdkCallBack() {
        override fun onAdLoaded() {
            // Delivers a one-element list when the loader exposes ad info, and null otherwise.
            nativeAdListener.onAdLoaded(getNativeAdInfo()?.let {
                listOf(it)
            })

        }

        override fun onAdFail(errorCode: Int, errorMsg: String) {

            // The first EzvizAdError argument is 1 if the engine had already loaded an ad and 0 if
            // it had not.
            if (ezvizAdEngine.adLoaded) {
                nativeAdListener.onAdError(
                    EzvizAdError(
                        1,
                        errorCode,
                        errorMsg
                    )
                )
            } else {
                nativeAdListener.onAdError(
                    EzvizAdError(
                        0,
                        errorCode,
                        errorMsg
                    )
                )
            }

        }

        override fun onAdClose(view: View?): Boolean {
            getNativeAdInfo()?.let { info ->
                info.adInteractionListener?.onAdClose(info)
            }
            // Returning false is the result handed back to the engine after the close is
            // forwarded.
            return false
        }

        override fun onAdEmpty() {
            // An empty result is reported as an error with fixed values 0 and 21.
            nativeAdListener.onAdError(
                //广告加载为空
                EzvizAdError(
                    0,
                    21,
                    "广告加载为空"
                )
            )
        }

        override fun onAdExposed() {
            getNativeAdInfo()?.let { info ->
                info.adInteractionListener?.onAdShow(info)
            }
        }

        override fun onAdClick() {
            getNativeAdInfo()?.let { info ->
                info.adInteractionListener?.onAdClick(info)
            }
        }
    }

    /**
     * Video events are dropped while no media listener has been set.
     */
    private val videoAdListener = object : VideoAdListener {
        override fun onVideoFailed(code: Int, message: String) {
            // 视频播放失败
            adMediaListener?.onVideoError(EzvizAdError(1, code, message))
        }

        override fun onVideoStart() {
            // 视频开始播放
            adMediaListener?.onVideoStart()
        }

        override fun onVideoComplete() {
            // 视频播放结束
            adMediaListener?.onVideoComplete()
        }
    }

    init {
        //注册广告结果回调
        ezvizAdEngine.callBack = adSdkCallBack
        ezvizAdEngine.videoListener = videoAdListener
    }

    /**
     * This is null when the engine has no loader yet, so close, show and click events are then
     * ignored.
     */
    private fun getNativeAdInfo(): EzvizNativeAdInfo? {
        return ezvizAdEngine.loader?.getNativeAdInfo()
    }

    /**
     * 加载原生横幅广告
     */
    fun loadNativeBannerAd() {
        ezvizAdEngine.nativeAdType = NativeAdType.NATIVE_BANNER_AD
        ezvizAdEngine.loadAd(param, true, false)
    }

    /**
     * 加载信息流广告
     */
    fun loadNativeFeedAd() {
        ezvizAdEngine.nativeAdType = NativeAdType.NATIVE_FEED_AD
        ezvizAdEngine.loadAd(param, true, false)
    }

    /**
     * 加载原生横幅广告
     * @param token 广告请求使用的Token
     */
    fun loadNativeBannerAd(token: String) {
        // The token is written into the shared param, so later loads without a token still send
        // it.
        param.token = token
        ezvizAdEngine.nativeAdType = NativeAdType.NATIVE_BANNER_AD
        ezvizAdEngine.loadAd(param, true, false)
    }

    /**
     * 加载信息流广告
     * @param token 广告请求使用的Token
     */
    fun loadNativeFeedAd(token: String) {
        param.token = token
        ezvizAdEngine.nativeAdType = NativeAdType.NATIVE_FEED_AD
        ezvizAdEngine.loadAd(param, true, false)
    }

    fun getSDKInfo(): String {
        // Starts an advance request and then returns the prepared request data built from the same
        // param.
        ezvizAdEngine.requestAdInAdvance(param)
        return ezvizAdEngine.prepareRequestData(param)
    }

    fun getSDKInfo(map: Map<String, Any>?, listener: EzvizAdSDKInfoListener) {
        // The map argument is not used, and only param and the listener reach the engine.
        ezvizAdEngine.getSdkInfo(param, listener)
    }

    fun getBuyerId(map: Map<String, Any>?): String {
        // The map argument is ignored, and the engine's current bidId is returned.
        return ezvizAdEngine.bidId
    }

    fun setNativeAdListener(listener: EzvizNativeAdListener) {
        // The callback object reads nativeAdListener when each event fires, so the new listener
        // takes effect for later events.
        nativeAdListener = listener
        ezvizAdEngine.callBack = adSdkCallBack

    }

    fun setAdMediaListener(listener: EzvizAdMediaListener) {
        // Events from the video listener are forwarded to this listener from now on.
        adMediaListener = listener
        ezvizAdEngine.videoListener = videoAdListener
    }

    fun isAdReady(): Boolean {
        return ezvizAdEngine.isAdReady
    }

    /**
     * 释放当前广告的所有资源
     */
    fun destroy() {
        ezvizAdEngine.destroy()
    }

}
