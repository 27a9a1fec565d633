/*
 * Wraps an ad engine for splash ads and relays its events to a listener. The constructor registers
 * one AdSdkCallBack on the engine, and each engine event is forwarded to whichever
 * EzvizSplashAdListener is stored at that moment, mostly with ad info rebuilt from the engine. An
 * ad is either loaded without a container via loadAd and shown later with showAd, or loaded and
 * displayed in one call with loadAndShow. The token overloads write into the shared param object,
 * so the token persists for later calls that omit it. destroy hands teardown to the engine.
 */
package com.zj.ada.ys.biz.splash

import android.content.Context
import android.view.ViewGroup
import com.zj.ada.ys.biz.EzvizAdError
import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdSDKInfoListener
import com.zj.ada.ys.biz.core.EzvizAdEngine
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.callback.AdSdkCallBack

class EzvizSplashAd(private val context: Context, private val param: EzvizAdParam, splashAdListener: EzvizSplashAdListener) {

    /**
     * This is mutable so setSplashAdListener can swap it. The callback reads this field on every
     * event, so a swap affects all later events.
     */
    private var splashAdListener: EzvizSplashAdListener = splashAdListener
    private val ezvizAdEngine = EzvizAdEngine(context)

    /**
     * This must stay declared above the init block, because Kotlin runs initializers in
     * declaration order and init registers this object.
     */
    private val adSdkCallBack: AdSdkCallBack = object : AdSdkCallBack() {
        override fun onAdLoaded() {
            // 加载成功回调
            this@EzvizSplashAd.splashAdListener.onAdLoaded(adInfo)
        }

        // The first EzvizAdError argument is 1 if the engine already reports adLoaded, and 0
        // otherwise. The engine's code and message pass through unchanged.
        override fun onAdFail(errorCode: Int, errorMsg: String) {
            // 拉取失败
            this@EzvizSplashAd.splashAdListener.onAdError(
                if (ezvizAdEngine.adLoaded) EzvizAdError(
                    1,
                    errorCode,
                    errorMsg
                ) else EzvizAdError(0, errorCode, errorMsg)
            )
        }

        override fun onAdExposed() {
            // 广告展示成功回调
            this@EzvizSplashAd.splashAdListener.onAdShow(adInfo)
        }

        override fun onAdSkip() {
            this@EzvizSplashAd.splashAdListener.onAdSkip(ezvizAdEngine.toEzvizAdInfo())
        }

        override fun onAdCountDownFinish() {
            this@EzvizSplashAd.splashAdListener.onAdTimeOver(ezvizAdEngine.toEzvizAdInfo())
        }

        // An empty result is reported as an error, with first argument 0, code 21 and a fixed
        // message.
        override fun onAdEmpty() {
            // 广告加载为空
            this@EzvizSplashAd.splashAdListener.onAdError(EzvizAdError(0, 21, "\u5e7f\u544a\u52a0\u8f7d\u4e3a\u7a7a"))
        }

        override fun onAdClick() {
            this@EzvizSplashAd.splashAdListener.onAdClick(ezvizAdEngine.toEzvizAdInfo())
        }

        // jumpToMain is not forwarded, so the listener receives only the current ad info.
        override fun onSplashAdClose(jumpToMain: Boolean) {
            // 开屏广告关闭
            this@EzvizSplashAd.splashAdListener.onAdClose(ezvizAdEngine.toEzvizAdInfo())
        }
    }

    /**
     * This is a getter, not a stored value, so each read builds fresh info from the engine's
     * current state.
     */
    val adInfo: EzvizAdInfo
        /**
         * 获取广告数据
         *
         * @return 广告信息
         */
        get() = ezvizAdEngine.toEzvizAdInfo()

    init {
        ezvizAdEngine.registerCallBack(adSdkCallBack)
    }

    fun destroy() {
        ezvizAdEngine.destroy()
    }

    /**
     * 获取买家id
     *
     * @return 买家id
     */
    fun getBuyerId(data: Map<String, *>): String {
        // data is not read, and the engine's bidId is returned as-is.
        return ezvizAdEngine.bidId
    }

    /**
     * 获取SDK信息
     *
     * @return SDK信息
     */
    fun getSDKInfo(): String {
        val requestData = param
        // In advance-request mode with no request data yet, this first starts a held splash with
        // isAd = true and no container. In every case it then returns prepareRequestData(param).
        if (ezvizAdEngine.isAdvanceRequest) {
            val data = ezvizAdEngine.requestData
            if (data.isNullOrEmpty()) {
                ezvizAdEngine.startSplash(null, requestData, isHold = true, isAd = true)
            }
        }
        return ezvizAdEngine.prepareRequestData(requestData)
    }

    /**
     * 开屏广告是否可以被展示
     *
     * @return 是否可展示
     */
    val isAdReady: Boolean
        get() = ezvizAdEngine.isAdReady

    /**
     * 加载阶段调用
     */
    fun loadAd(token: String) {
        param.token = token
        // isHold = true with a null container loads without displaying, and showAd supplies the
        // container afterwards.
        ezvizAdEngine.startSplash(null, param, isHold = true, isAd = false)
    }

    /**
     * 加载并展示
     */
    fun loadAndShow(adContainer: ViewGroup, token: String) {
        param.token = token
        // isHold = false with a container loads and displays in a single call.
        ezvizAdEngine.startSplash(adContainer, param, isHold = false, isAd = false)
    }

    fun setSplashAdListener(splashAdListener: EzvizSplashAdListener) {
        this.splashAdListener = splashAdListener
        // Inside apply, this refers to adSdkCallBack, so the same callback object is assigned
        // again to the engine's callBack.
        adSdkCallBack.apply {
            ezvizAdEngine.callBack = this
        }
    }

    /**
     * 展示广告
     */
    fun showAd(adContainer: ViewGroup) {
        ezvizAdEngine.showAdInContainer(adContainer)
    }

    /**
     * 加载阶段调用
     */
    fun loadAd() {
        ezvizAdEngine.startSplash(null, param, isHold = true, isAd = false)
    }

    /**
     * 加载并展示
     */
    fun loadAndShow(adContainer: ViewGroup) {
        ezvizAdEngine.startSplash(adContainer, param, isHold = false, isAd = false)
    }

    fun getSDKInfo(data: Map<String, *>, sdkInfoListener: EzvizAdSDKInfoListener) {
        // data is not read; the shared param goes to the engine, which answers through
        // sdkInfoListener.
        ezvizAdEngine.getSdkInfo(param, sdkInfoListener)
    }
}
