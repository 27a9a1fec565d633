/*
 * Declares the reporting callbacks an ad component uses to log each stage of an ad's life: SDK
 * setup and tokens, server and API requests, loading and rendering, bidding, video download and
 * playback, exposure, clicks, skips and closing. Most events carry the AdvertisementInfo they
 * concern. Some also carry error codes, messages, sizes or a free-form extra string. Besides
 * events, the interface has the setters setColdMode, setAdSlot and setGrayTypeFlag, plus getBid
 * and getMsaOldOaid.
 */
package com.zj.ada.ys.biz.logger

import android.content.Context
import com.zj.ada.ys.data.model.AdvertisementInfo

interface EzvizAdLogger {
    /**
     * downXY and upXY are IntArray values; AdDetectorContainerLayout keeps a click point in the
     * same shape, with x at index 0 and y at index 1.
     */
    fun sdkAdSubClick(advertisementInfo: AdvertisementInfo, downXY: IntArray, upXY: IntArray, width: Int, height: Int)

    fun sdkAdSubExposed(advertisementInfo: AdvertisementInfo)
    fun setColdMode(mode: Int)
    fun setAdSlot(slot: String?)
    fun sdkAdLoaded(advertisementInfo: AdvertisementInfo)

    // SDK 加载广告
    fun sdkAdLoadStart(advertisementInfo: AdvertisementInfo)
    fun sdkAdLoadSuccess(advertisementInfo: AdvertisementInfo)
    fun sdkAdLoadFail(advertisementInfo: AdvertisementInfo, errorCode: Int, errorMsg: String?)
    fun sdkAdRenderSuccess(advertisementInfo: AdvertisementInfo, width: Float, height: Float)
    fun sdkAdRenderFail(advertisementInfo: AdvertisementInfo, errorCode: Int, errorMsg: String?)
    fun adSdkInit(adSource: Int, appId: String?, sdkVersion: String?, duration: Long, errorCode: Int, errorMsg: String?)
    fun adSdkToken(adSource: Int, appId: String?, adId: String?, duration: Long, errorCode: Int, errorMsg: String?)

    // 广告请求服务端
    fun requestAdDeepUrls(advertisementInfo: AdvertisementInfo, isSuccess: Boolean)
    fun adLoadEmpty(advertisementInfo: AdvertisementInfo)

    // Api获取广告
    fun apiAdLoadStart(advertisementInfo: AdvertisementInfo)
    /**
     * Nullable info here and in several request callbacks below means implementations must accept
     * a missing ad.
     */
    fun apiAdLoadSuccess(advertisementInfo: AdvertisementInfo?)
    fun apiAdLoadFail(advertisementInfo: AdvertisementInfo?, errorCode: Int, errorMsg: String?)

    // 下发广告
    fun adListRequestSuccess(advertisementInfos: MutableList<AdvertisementInfo>?)
    fun adRequestTokens(extra: String?)
    fun reportRequestAdUrl(advertisementInfo: AdvertisementInfo, type: Int, errorCode: Int, errorMsg: String?, extra: String?, isRetry: Boolean, url: String?)
    fun adRequestStart(extra: String?)
    fun adRequestSuccess(advertisementInfo: AdvertisementInfo?)
    fun adRequestFail(advertisementInfo: AdvertisementInfo?, errorCode: Int, errorMsg: String?)
    fun adRequestEmpty(advertisementInfo: AdvertisementInfo?)

    // 曝光点击
    fun adExposed(advertisementInfo: AdvertisementInfo?, width: Int, height: Int)
    fun adShow(advertisementInfo: AdvertisementInfo)
    /**
     * AdDetectorContainerLayout's clickType uses 0 for a tap in its default mode and 1 for a tap
     * or upward fling in slide-up mode.
     */
    fun adClick(advertisementInfo: AdvertisementInfo, downXY: IntArray, upXY: IntArray, width: Int, height: Int, clickType: Int)
    fun adClose(advertisementInfo: AdvertisementInfo)
    /**
     * The return type is non-null, so every implementation must supply a String.
     */
    fun getBid(): String

    fun adLoadRtbStart(advertisementInfo: AdvertisementInfo)
    /**
     * Unlike the other failure callbacks, this one takes the error code and message before the ad
     * info, and that info may be null.
     */
    fun adLoadRtbFail(errorCode: Int, errorMsg: String?, advertisementInfo: AdvertisementInfo?)

    // 视频广告
    fun downloadVideoStart(advertisementInfo: AdvertisementInfo)
    fun downloadVideoFailed(advertisementInfo: AdvertisementInfo, errorMsg: String?)
    fun downloadVideoSuccess(advertisementInfo: AdvertisementInfo)
    fun adPlayStart(advertisementInfo: AdvertisementInfo)
    fun adPlayProgress(advertisementInfo: AdvertisementInfo, duration: Long, currentPosition: Long)
    fun adPlayComplete(advertisementInfo: AdvertisementInfo)

    // 竞价广告事件
    fun adBiddingDisplay(advertisementInfo: AdvertisementInfo, extra: String?)
    fun adBiddingLoss(advertisementInfo: AdvertisementInfo, extra: String?)
    fun adBiddingWin(advertisementInfo: AdvertisementInfo, extra: String?)

    // 广告奖励
    fun adReward(advertisementInfo: AdvertisementInfo)

    // 广告跳转
    fun adDeepLink(advertisementInfo: AdvertisementInfo, code: Int, msg: String?)

    // 广告关闭
    fun adCountDownFinish(advertisementInfo: AdvertisementInfo)
    fun adSkip(advertisementInfo: AdvertisementInfo)

    // 广告sensor
    fun adSensorChanged(speed: FloatArray, angle: FloatArray, extra: String?)
    fun setGrayTypeFlag(flag: Int)
    fun adNotNeeded(extra: String?)
    fun getMsaOldOaid(context: Context?)
    fun rewardAdTimeout(advertisementInfo: AdvertisementInfo, extra: String?)
    fun splashAdTotalTimeout(advertisementInfo: AdvertisementInfo, extra: String?)
    fun biddingFailResult(advertisementInfo: AdvertisementInfo, errorCode: Int, errorMsg: String?, extra: String?)
    fun biddingSuccessResult(advertisementInfo: AdvertisementInfo, errorCode: Int, errorMsg: String?, extra: String?)
    /**
     * Only this method and the next have default empty bodies, so implementers may leave them out;
     * every other member must be implemented.
     */
    fun adBiddingSuccess(advertisementInfo: AdvertisementInfo, extra: String?) {}
    fun adBiddingFailed(advertisementInfo: AdvertisementInfo, extra: String?) {}
}
