/*
 * Wraps one EzvizAdEngine as an express feed ad with a fixed request param. Two internal callback
 * objects are wired into the engine and forward ad events to the feed listener and video events to
 * the optional media listener, reading whichever listener is current. loadAd loads without a
 * container, loadAndShow with one, and the token variants first store the token on the param.
 */
package com.zj.ada.ys.biz.feed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zj.ada.ys.biz.EzvizAdError
import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdMediaListener
import com.zj.ada.ys.biz.EzvizAdSDKInfoListener
import com.zj.ada.ys.biz.NativeAdType
import com.zj.ada.ys.biz.core.EzvizAdEngine
import com.zj.ada.ys.biz.loader.VideoAdListener
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.callback.AdSdkCallBack

class EzvizFeedAd {
    private val context: Context
    private var feedAdListener: EzvizFeedAdListener
    private var adMediaListener: EzvizAdMediaListener? = null

    /**
     * 广告对象
     */
    private val ezvizAdEngine: EzvizAdEngine

    private val param: EzvizAdParam

    /**
     * Property initializers run before this secondary constructor body, so adSdkCallBack and
     * videoAdListener declared below are already set when wired to the engine.
     */
    constructor(context: Context, param: EzvizAdParam,
                feedAdListener: EzvizFeedAdListener) {
        this.context = context
        this.param = param
        this.feedAdListener = feedAdListener
        ezvizAdEngine = EzvizAdEngine(context)
        ezvizAdEngine.callBack = adSdkCallBack
        ezvizAdEngine.videoListener = videoAdListener
    }

    fun destroy() {
        ezvizAdEngine.destroy()
    }

    fun getSDKInfo(): String {
        ezvizAdEngine.requestAdInAdvance(param)
        return ezvizAdEngine.prepareRequestData(param)
    }

    /**
     * 获取竞价 token
     */
    fun getBuyerId(extras: Map<String, Any?>?): String {
        return ezvizAdEngine.bidId
    }

    fun getSDKInfo(extras: Map<String, Any?>?, sdkInfoListener: EzvizAdSDKInfoListener) {
        ezvizAdEngine.getSdkInfo(param, sdkInfoListener)
    }

    val adInfo: EzvizAdInfo
        get() = ezvizAdEngine.toEzvizAdInfo()

    val isAdReady: Boolean
        get() = ezvizAdEngine.isAdReady

    /**
     * Load-only path: the container is cleared and true is passed where loadAndShow passes false
     * with a container.
     */
    fun loadAd() {
        ezvizAdEngine.nativeAdType = NativeAdType.EXPRESS_FEED_AD
        ezvizAdEngine.container = null
        ezvizAdEngine.startNativeAd(param, true, false)
    }

    fun loadAd(token: String) {
        // The token stays on the shared param, so later loads without a token reuse it.
        param!!.token = token
        ezvizAdEngine.nativeAdType = NativeAdType.EXPRESS_FEED_AD
        ezvizAdEngine.container = null
        ezvizAdEngine.startNativeAd(param, true, false)
    }

    fun loadAndShow(container: ViewGroup) {
        ezvizAdEngine.nativeAdType = NativeAdType.EXPRESS_FEED_AD
        ezvizAdEngine.container = container
        ezvizAdEngine.startNativeAd(param, false, false)
    }

    fun loadAndShow(container: ViewGroup, token: String) {
        param!!.token = token
        ezvizAdEngine.nativeAdType = NativeAdType.EXPRESS_FEED_AD
        ezvizAdEngine.container = container
        ezvizAdEngine.startNativeAd(param, false, false)
    }

    fun showAd(container: ViewGroup) {
        ezvizAdEngine.showAdInContainer(container)
    }

    /**
     * The callback reads feedAdListener at each event, so a new listener receives all later
     * events.
     */
    fun setFeedAdListener(feedAdListener: EzvizFeedAdListener) {
        this.feedAdListener = feedAdListener
        if (adSdkCallBack != null) ezvizAdEngine.callBack = adSdkCallBack
    }

    /**
     * Each event rebuilds adInfo from the engine through the adInfo getter.
     */
    private val adSdkCallBack: AdSdkCallBack = object : AdSdkCallBack() {
        override fun onAdExposed() {
            feedAdListener!!.onAdShow(adInfo)
        }

        override fun onAdClick() {
            feedAdListener!!.onAdClick(adInfo)
        }

        override fun onAdClose(ad: View?): Boolean {
            feedAdListener!!.onAdClose(adInfo)
            return false
        }

        override fun onAdLoaded() {
            feedAdListener!!.onAdLoaded(adInfo)
        }

        // The first code is 1 when the engine's adLoaded is set, else 0; e.g. a failure before
        // loading completes gives EzvizAdError(0, code, msg).
        override fun onAdFail(code: Int, msg: String) {
            if (ezvizAdEngine.adLoaded) feedAdListener!!.onAdError(EzvizAdError(1, code, msg)) else feedAdListener!!.onAdError(EzvizAdError(0, code, msg))
        }

        override fun onAdEmpty() {
            feedAdListener!!.onAdError(EzvizAdError(0, 21, "广告加载为空"))
        }
    }

    /**
     * 视频状态回调
     */
    private val videoAdListener: VideoAdListener = object : VideoAdListener {
        // Video events are dropped until setAdMediaListener supplies a listener; failures always
        // carry first code 1.
        override fun onVideoComplete() {
            if (adMediaListener != null && adMediaListener is EzvizAdMediaListener) adMediaListener!!.onVideoComplete()
        }

        override fun onVideoFailed(code: Int, msg: String) {
            if (adMediaListener != null && adMediaListener is EzvizAdMediaListener) {
                adMediaListener!!.onVideoError(EzvizAdError(1, code, msg))
            }
        }

        override fun onVideoStart() {
            if (adMediaListener != null && adMediaListener is EzvizAdMediaListener) adMediaListener!!.onVideoStart()
        }
    }

    /**
     * videoAdListener reads this field at each event, so the listener can be set before or after
     * loading.
     */
    fun setAdMediaListener(adMediaListener: EzvizAdMediaListener) {
        this.adMediaListener = adMediaListener
        if (videoAdListener != null) ezvizAdEngine.videoListener = videoAdListener
    }
}
