/*
 * Stand-in for the ad engine of the bundled Ezviz ad SDK, which can't be had (its ad server is the
 * ad network's own). It holds only the members the SDK's ad classes call: every load ends in "no
 * ad" (onAdEmpty), nothing is shown, and SDK info is the request data with no bidding tokens.
 */
package com.zj.ada.ys.biz.core

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdSDKInfoListener
import com.zj.ada.ys.biz.NativeAdType
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.loader.RewardAdListener
import com.zj.ada.ys.biz.loader.VideoAdListener
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.callback.AdSdkCallBack
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.data.model.AdvertisementInfo
import org.json.JSONArray
import org.json.JSONObject

class EzvizAdEngine(private val context: Context) {
    private val mainHandler = Handler(Looper.getMainLooper())

    var callBack: AdSdkCallBack? = null
    var videoListener: VideoAdListener? = null
    var rewardListener: RewardAdListener? = null
    var nativeAdType: NativeAdType = NativeAdType.NATIVE_UNKNOWN_AD
    var loader: EzvizAdLoader? = null
    var container: ViewGroup? = null
    var adLoaded = false
    var adExposed = false
    var adClosed = false
    var adFinished = false
    var valid = true
    var currentAd: AdvertisementInfo? = null
    var requestData: String? = null
    val isAdvanceRequest: Boolean get() = requestData != null
    val isAdReady: Boolean get() = adLoaded && !adClosed
    val bidId: String = ""

    fun registerCallBack(callBack: AdSdkCallBack) {
        this.callBack = callBack
    }

    private fun noAd() {
        mainHandler.post { if (valid) callBack?.onAdEmpty() }
    }

    fun startSplash(container: ViewGroup?, param: EzvizAdParam, isHold: Boolean, isAd: Boolean) {
        this.container = container
        noAd()
    }

    fun startBannerAd(container: ViewGroup?, param: EzvizAdParam, isHold: Boolean, isAd: Boolean) {
        this.container = container
        noAd()
    }

    fun startNativeAd(param: EzvizAdParam, isHold: Boolean, isAd: Boolean) = noAd()

    fun startScreenAd(param: EzvizAdParam, isHold: Boolean, isAd: Boolean) = noAd()

    fun startRewardAd(param: EzvizAdParam, isHold: Boolean) = noAd()

    fun loadAd(param: EzvizAdParam, isHold: Boolean, isAd: Boolean) = noAd()

    fun requestAdInAdvance(param: EzvizAdParam) {
        requestData = prepareRequestData(param)
    }

    fun prepareRequestData(param: EzvizAdParam): String = createRequestData(JSONArray())

    /** The data the media app sends its own server for bidding: the media id and the SDK tokens. */
    fun createRequestData(tokens: JSONArray?): String =
        JSONObject().put("mediaId", EzvizAdVariable.mediaId.get(null) ?: "").put("tokens", tokens ?: JSONArray()).toString()

    fun getSdkInfo(param: EzvizAdParam, listener: EzvizAdSDKInfoListener) {
        listener.getSDKInfoSuccess(EzvizAdVariable.mediaId.get(null) ?: "", createRequestData(JSONArray()))
    }

    fun showAd(activity: Activity?, container: ViewGroup?) {}

    fun showAdInContainer(container: ViewGroup) {}

    fun toEzvizAdInfo(): EzvizAdInfo =
        com.zj.ads.AdInfoWrapper(null, currentAd ?: AdvertisementInfo(), null)

    fun onAdRenderFail(ad: AdvertisementInfo, code: Int, msg: String) {
        callBack?.onAdFail(code, msg)
    }

    fun onSplashAdClose(jumpToMain: Boolean) {
        adClosed = true
        callBack?.onSplashAdClose(jumpToMain)
    }

    fun destroy() {
        valid = false
        callBack = null
    }
}
