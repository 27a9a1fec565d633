/*
 * Wraps an EzvizAdEngine for banner ads. Load and show calls pass the shared param to the engine.
 * Engine events come back through one AdSdkCallBack, which turns them into EzvizBannerAdListener
 * calls carrying the engine's current ad info. That callback is attached in init and attached
 * again when the listener is replaced. It reads bannerAdListener at call time, so a new listener
 * gets later events. The token overloads write the token into param, so it stays for later calls.
 */
package com.zj.ada.ys.biz.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zj.ada.ys.biz.EzvizAdError
import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdSDKInfoListener
import com.zj.ada.ys.biz.core.EzvizAdEngine
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.callback.AdSdkCallBack

class EzvizBannerAd(
    private val context: Context,
    private val param: EzvizAdParam,
    private var bannerAdListener: EzvizBannerAdListener
) {

    private val ezvizAdEngine = EzvizAdEngine(context)

    fun loadAd(token: String) {
        param.token = token
        // With a null container and true as the third flag, the ad loads without being shown.
        // loadAndShow passes the container and false instead.
        ezvizAdEngine.startBannerAd(null, param, true, false)
    }

    fun loadAndShow(container: ViewGroup, token: String) {
        param.token = token
        ezvizAdEngine.startBannerAd(container, param, false, false)
    }

    /**
     * 加载广告
     */
    fun loadAd() {
        ezvizAdEngine.startBannerAd(null, param, true, false)
    }

    /**
     * 广告展示
     */
    fun showAd(container: ViewGroup) {
        ezvizAdEngine.showAdInContainer(container)
    }

    /**
     * 加载广告，并展示
     */
    fun loadAndShow(container: ViewGroup) {
        ezvizAdEngine.startBannerAd(container, param, false, false)
    }

    /**
     * 广告是否准备好
     */
    fun isAdReady(): Boolean = ezvizAdEngine.isAdReady

    /**
     * 释放资源
     */
    fun destroy() {
        ezvizAdEngine.destroy()
    }

    /**
     * 设置监听
     * @param listener EzvizBannerAdListener
     */
    fun setBannerAdListener(listener: EzvizBannerAdListener) {
        bannerAdListener = listener
        ezvizAdEngine.callBack = adSdkCallBack
    }

    fun getBuyerId(map: Map<String, Any>?): String? {
        return ezvizAdEngine.bidId
    }

    /**
     * 获取信息
     */
    fun getSDKInfo(): String? {
        if (ezvizAdEngine.isAdvanceRequest) {
            val oldData = ezvizAdEngine.requestData
            if (oldData.isNullOrEmpty()) {
                // In advance-request mode, if no request data is cached, a load runs with the
                // fourth flag set before the data is built from param.
                ezvizAdEngine.startBannerAd(null, param, true, true)
            }
        }
        return ezvizAdEngine.prepareRequestData(param)
    }

    /**
     * 获取信息
     */
    fun getSDKInfo(map: Map<String, Any>?, listener: EzvizAdSDKInfoListener) {
        ezvizAdEngine.getSdkInfo(param, listener)
    }

    /**
     * 获取广告信息
     */
    fun getAdInfo(): EzvizAdInfo = ezvizAdEngine.toEzvizAdInfo()

    /**
     * Declared before the init block, so it is already set when init assigns it to the engine.
     */
    private val adSdkCallBack = object : AdSdkCallBack() {
        override fun onAdLoaded() {
            bannerAdListener.onAdLoaded(getAdInfo())
        }
        override fun onAdEmpty() {
            // An empty load reaches the listener as an error with type 0 and code 21.
            bannerAdListener.onAdError(EzvizAdError(0, 21, "广告加载为空"))
        }
        override fun onAdExposed() {
            bannerAdListener.onAdShow(getAdInfo())
        }
        override fun onAdClick() {
            bannerAdListener.onAdClick(getAdInfo())
        }
        override fun onAdClose(view: View?): Boolean {
            bannerAdListener.onAdClose(getAdInfo())
            return false
        }
        override fun onAdFail(errorCode: Int, errorMsg: String) {
            // Failures after the engine has loaded an ad get errorType 1, and earlier failures get
            // 0. The engine's code and message pass through unchanged.
            if (ezvizAdEngine.adLoaded) {
                bannerAdListener.onAdError(EzvizAdError(errorType = 1, errorCode, errorMsg))
            } else {
                bannerAdListener.onAdError(EzvizAdError(errorType = 0, errorCode, errorMsg))
            }
        }
    }

    init {
        ezvizAdEngine.callBack = adSdkCallBack
    }
}
