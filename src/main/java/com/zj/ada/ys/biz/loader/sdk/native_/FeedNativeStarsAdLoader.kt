/*
 * Loads one self-rendered feed ad from the stars SDK and relays its load, render, exposure, click,
 * close and video events to an AdLoaderListener, and optionally to a NativeAdLoadCallback. loadAd
 * initialises the SDK and builds a NativeAdImpl whose request result arrives through
 * requestListener; the first success or failure sets loadFinish, so a result arriving later is
 * dropped. A main-thread timer and an observable timeout race the request and end in the same
 * guarded failure path. Showing goes through tryShow, either right after load or when showAd or
 * onRtbAdShow is called. In RTB mode, win and loss outcomes are recorded once each and forwarded
 * to biddingListener.
 */
package com.zj.ada.ys.biz.loader.sdk.native_

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.zj.ads.AdLoaderLifecycle
import com.zj.ads.AdSdk
import com.zj.ads.ErrorReporter
import com.zj.ads.GsonHolder
import com.zj.ads.ResultInfo
import com.zj.ads.VideoPlayCallback
import com.zj.ada.banner.NativeAdImpl
import com.zj.ada.core.bean.AdSlot
import com.zj.ada.open.api.StarsAdManage
import com.zj.ada.open.api.nativeexpress.StarsNativeAd
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.NativeAdLoadCallback
import com.zj.ada.ys.biz.initializer.AdSdkInitializer
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.biz.nativead.EzvizNativeAdInfo
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.data.nativead.StarsEzvizNativeAdInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.rx.AdObservable
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * 信息流自渲染广告加载器（星辰）
 */
internal class FeedNativeStarsAdLoader(
    private val activity: Activity,
    private val adInfo: AdvertisementInfo,
    private var listener: AdLoaderListener?,
    private var loadCallback: NativeAdLoadCallback?,
    private val posId: String,
    private val requestWidth: Int,
    private val requestHeight: Int,
    expressViewWidth: Int,
    val biddingListener: RTBBiddingAdListener?,
    private var autoShow: Boolean,
    private val isRtb: Boolean
) : BaseTaskManager(), EzvizAdLoader, RTBBiddingAdListener, AdLoaderLifecycle {

    /** 加载阶段 */
    var loadStart = false
    /**
     * Set by the first success or failure; it is the flag that makes every later success, failure
     * or timer report a no-op.
     */
    var loadFinish = false
    var adExposed = false
    /**
     * Shared by onNativeAdShowError and handleShowError, so only the first render failure from
     * either path reaches the listener.
     */
    var renderFailed = false
    var renderSucceed = false
    /**
     * Set on the first tryShow call, whether or not an ad is present; later show requests return
     * early, and bidding losses stop being recorded.
     */
    var showStart = false
    var isAdClosed = false
    /**
     * Lets onAdSdkLoaded fire once, even for a success that arrives after loadFinish and is then
     * discarded.
     */
    private var isSdkLoaded = false

    /** 竞价相关 */
    var levelTimeout = false
    /**
     * Zero means no loss has been recorded; onBiddingAdLoss only records a loss while it is still
     * zero, and onBiddingAdWin resets it to zero.
     */
    var biddingLossReason = 0
    /**
     * 0.0 means no win has been recorded, so onBiddingAdWin reports only the first win with a
     * nonzero price.
     */
    var winPrice: Double = 0.0
    var winType  = 0

    /** 第三方 */
    private var nativeAdInfo: EzvizNativeAdInfo? = null
    private var nativeAd: StarsNativeAd? = null

    /**
     * Attached to the ad in onNativeLoadSuccess before success is reported. Clicks are forwarded
     * every time, while close, show and show-error are each forwarded once through their flags.
     */
    private val nativeAdListener = object : StarsNativeAd.NativeAdListener {
        override fun onNativeAdClick() {
            AdLogger.log("FeedNativeStarsAdLoader, onNativeAdClick")
            if (isRtb) {
                listener?.onRtbAdClick(adInfo)
            } else {
                listener?.onAdSdkClick()
            }
        }

        override fun onNativeAdClose() {
            AdLogger.log("FeedNativeStarsAdLoader, onNativeAdClose")
            if (!isAdClosed) {
                isAdClosed = true
                listener?.onAdClose(null)
            }
        }

        override fun onNativeAdShow() {
            AdLogger.log("FeedNativeStarsAdLoader, onNativeAdShow isAdExpose:$adExposed")
            if (adExposed) {
                return
            }
            adExposed = true
            if (isRtb) {
                listener?.onRtbLoadDetectExposed(null, adInfo)
            } else {
                listener?.onAdSdkExpose()
            }
        }

        override fun onNativeAdShowError(error: ResultInfo) {
            AdLogger.log("FeedNativeStarsAdLoader, onNativeAdShowError code:${error.code} msg:${error.msg}")
            if (renderFailed) {
                return
            }
            renderFailed = true
            // A numeric SDK code is offset by 200000, so "12" becomes 200012; a null or
            // non-numeric code falls back to 7, giving 200007.
            listener?.onAdRenderFail(adInfo, (error.code?.toIntOrNull() ?: 7) + 200000, "stars onNativeAdShowError: ${error.msg}")
        }
    }

    /**
     * Single exit for every load failure path: SDK failure, init failure, exceptions, timeouts,
     * empty ids and clear().
     */
    private fun handleLoadFail(code: Int, msg: String?) {
        AdLogger.log("FeedNativeStarsAdLoader, adLoadFail code:$code msg:$msg")
        // A failure is reported at most once, and never after valid turns false.
        if (!valid || loadFinish) {
            return
        }
        loadFinish = true
        if (isRtb) {
            listener?.onRtbAdLoadFail(code, msg, adInfo)
        } else {
            listener?.onAdLoadFail(code, msg)
        }
        loadCallback?.onError(code, msg)
    }

    /**
     * If loading is still in flight, reports failure code 2 before loadFinish is set, because that
     * flag would otherwise silence the report. Nulling the listener afterwards stops late SDK
     * callbacks from reaching anyone.
     */
    override fun clear() {
        if (loadStart && !loadFinish) {
            handleLoadFail(2, "广告异常销毁")
        }
        loadFinish = true
        isAdClosed = true
        listener = null
        try {
            (nativeAd as NativeAdImpl?)?.destroy()
            nativeAd = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        release()
    }

    /**
     * Destroys only the SDK ad; flags and the listener stay as they are, so later calls see a null
     * ad.
     */
    override fun closeAd() {
        AdLogger.log("FeedNativeStarsAdLoader, closeAd")
        try {
            (nativeAd as NativeAdImpl?)?.destroy()
            nativeAd = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun getAdView(): View? {
        return (nativeAd as NativeAdImpl?)?.getView()
    }

    /**
     * Built lazily and cached. It returns null until a load succeeds, and it captures whatever
     * listener is set when it is first built.
     */
    override fun getNativeAdInfo(): EzvizNativeAdInfo? {
        if (nativeAdInfo == null) {
            val ad = nativeAd
            if (ad != null) {
                nativeAdInfo = StarsEzvizNativeAdInfo(this, adInfo, ad, listener)
            }
        }
        return nativeAdInfo
    }

    override fun loadAd() {
        AdLogger.log("FeedNativeStarsAdLoader, loadAd loadIn:${loadStart} valid:${valid} loadFlag:false")
        // A second loadAd call, or one made after the loader stops being valid, does nothing.
        if (loadStart || !valid) {
            return
        }
        val callback = loadCallback
        // With a load callback present, the loader hands itself to the callback first, then
        // requests like any other load, so the callback later hears onAdLoaded or onError.
        if (callback != null) {
            callback.onNativeAdLoaded(this, adInfo.appId, adInfo.adId, posId, "stars", requestWidth, requestHeight)
        }
        loadStart = true
        if (isRtb) {
            listener?.onRtbAdLoadStart(adInfo)
        } else {
            listener?.onAdLoadStart()
        }
        // The start event has already gone out, so the listener sees a start followed by failure
        // code 5.
        if (adInfo.appId.isNullOrEmpty() || adInfo.adId.isNullOrEmpty()) {
            handleLoadFail(5, "广告ID为空")
            return
        }
        // The deferred block emits true once initStarsSdk returns, so the observable timeout
        // bounds that step. The Handler timer below bounds the whole load.
        subscribeAsync(
            AdObservable.defer {
                SdkClientManager.initStarsSdk(adInfo.appId, object : AdSdkInitializer.InitCallback {
                    override fun onSuccess() {
                        try {
                            // An adId that is not numeric becomes slot 0.
                            val reqAd = AdSlot.Builder().slotId(adInfo.adId?.toLongOrNull() ?: 0L).build()
                            if (!adInfo.reqId.isNullOrEmpty()) {
                                reqAd.reqId = adInfo.reqId
                            }
                            AdSdk.getAdManager()
                            if (levelTimeout) {
                                AdLogger.log("FeedNativeStarsAdLoader, 触发全局超时，不再执行后续广告请求")
                                return
                            }
                            val requestListener = object : StarsAdManage.StarsNativeListener {
                                override fun onNativeLoadFail(error: ResultInfo) {
                                    AdLogger.log("FeedNativeStarsAdLoader, onNativeLoadFail code:${error.code} msg:${error.msg}")
                                    // Records a bidding loss with reason 3 before failing. The
                                    // loss is ignored unless this is an RTB load with autoShow
                                    // still true and no show or earlier loss.
                                    onBiddingAdLoss(3)
                                    handleLoadFail((error.code?.toIntOrNull() ?: 7) + 200000, "stars onNativeLoadFail code:${error.code} msg:${error.msg}")
                                }

                                override fun onNativeLoadSuccess(ad: StarsNativeAd) {
                                    AdLogger.log("FeedNativeStarsAdLoader, onNativeLoadSuccess")
                                    // SDK-loaded is reported even when the loader has already
                                    // finished, so the listener can see it after a timeout
                                    // failure. The ad itself is then dropped.
                                    if (!isSdkLoaded) {
                                        isSdkLoaded = true
                                        listener?.onAdSdkLoaded(adInfo)
                                    }
                                    if (loadFinish) {
                                        return
                                    }
                                    loadFinish = true
                                    nativeAd = ad
                                    (ad as NativeAdImpl).nativeAdListener = nativeAdListener
                                    // Client-side bidding: a positive SDK price such as 100 sets
                                    // salePrice to 100.0 and thirdMediaBidPrice to 100 × the
                                    // configured bid ratio. A zero price or an exception keeps the
                                    // earlier values.
                                    if(isRtb && adInfo.defaultAdv == 2){
                                        try {
                                            val bidding = (ad as NativeAdImpl).getBidPrice()
                                            if (bidding > 0) {
                                                adInfo.salePrice = bidding.toDouble()
                                                adInfo.thirdMediaBidPrice = adInfo.salePrice * EzvizAdConfigManager.getBidRatio()
                                            }
                                        } catch (e: Throwable) {
                                            e.printStackTrace()
                                        }
                                        AdLogger.log("FeedNativeStarsAdLoader, onNativeLoadSuccess: clientBidding ${adInfo.salePrice}")
                                    }
                                    if (isRtb) {
                                        listener?.onRtbAdLoadSuccess(null, adInfo)
                                    } else {
                                        listener?.onAdLoadSuccess(null)
                                    }
                                    loadCallback?.onAdLoaded(this@FeedNativeStarsAdLoader)
                                    // When autoShow is false, for example after showAd was called,
                                    // the ad is shown as soon as it loads.
                                    if (!autoShow) {
                                        tryShow()
                                    }
                                }
                            }
                            try {
                                // 请求结果通过 requestListener 回调返回
                                NativeAdImpl(reqAd, activity, requestListener)
                            } catch (e: Throwable) {
                                ErrorReporter.report(e)
                                // Constructor failures go through the normal failure callback, so
                                // code "25007" becomes 225007 and a bidding loss is also recorded.
                                requestListener.onNativeLoadFail(
                                    ResultInfo(
                                        "25007",
                                        activity.getString(activity.resources.getIdentifier("zjadc_s_memory_error", "string", activity.packageName))
                                    )
                                )
                            }
                        } catch (e: Throwable) {
                            // Catches anything thrown while building the request or listener,
                            // reported with code 7.
                            handleLoadFail(7, "stars native requestAd error: ${e.message}")
                        }
                    }

                    override fun onFail(code: Int, msg: String?) {
                        // Init failure codes are offset the same way, so 3 becomes 200003.
                        handleLoadFail(code + 200000, "stars sdk init fail: $msg")
                    }
                })
                AdObservable.just(true)
            }.timeout(if (adInfo.fetchTimeout < 1000L) 5000L else adInfo.fetchTimeout, TimeUnit.MILLISECONDS),
            onError = { e ->
                handleLoadFail(7, "stars native loadAd error: ${e.message}")
            }
        )
        // Always posted. If loading already finished or the loader is no longer valid when it
        // fires, handleLoadFail returns without reporting.
        Handler(Looper.getMainLooper()).postDelayed({
            handleLoadFail(7, "stars native loadAd error: fetch timeout")
        }, if (adInfo.fetchTimeout < 1000L) 5000L else adInfo.fetchTimeout)
    }

    /**
     * Records at most one loss and reports the win price, reason and winning ad type as JSON. It
     * is skipped once showing has started or after showAd turns autoShow off.
     */
    override fun onBiddingAdLoss(reason: Int, price: Double, info: AdvertisementInfo?) {
        if (!isRtb || !autoShow || showStart || !loadStart || biddingLossReason != 0) {
            return
        }
        AdLogger.log("FeedNativeStarsAdLoader, onBiddingAdLoss reason:$reason winType:${info?.adType}")
        biddingLossReason = reason
        winType = info?.adType?:0
        val bidResult = LinkedHashMap<String, Any>()
        bidResult["WIN_PRICE"] = price
        bidResult["LOSS_REASON"] = reason
        bidResult["WIN_BIDDER"] = winType
        reportBiddingFailed(adInfo, GsonHolder.toJson(bidResult))
    }

    /**
     * Reports salePrice and the winning price truncated to integers, so 12.9 is sent as 12.
     */
    override fun onBiddingAdWin(price: Double, info: AdvertisementInfo?) {
        if (!isRtb || winPrice != 0.0) {
            return
        }
        AdLogger.log("FeedNativeStarsAdLoader, onBiddingAdWin")
        biddingLossReason = 0
        winPrice = price
        val bidResult = LinkedHashMap<String, Any>()
        bidResult["COST_PRICE"] = adInfo.salePrice.toInt()
        bidResult["HIGHEST_LOSS_PRICE"] = winPrice.toInt()
        reportBiddingSuccess(adInfo, GsonHolder.toJson(bidResult))
    }

    override fun onRtbAdShow(activity: Activity?) {
        AdLogger.log("FeedNativeStarsAdLoader, onRtbAdShow")
        tryShow()
    }

    /**
     * Besides blocking a request that has not been sent yet, records a bidding loss with reason 2.
     */
    override fun onRtbLevelTimeout() {
        AdLogger.log("FeedNativeStarsAdLoader, onRtbLevelTimeout")
        levelTimeout = true
        onBiddingAdLoss(2)
    }

    /**
     * Reports render success with the ad's view, using its current width and height. When the SDK
     * gives no view, an empty new View is used, which reports 0 × 0.
     */
    private fun tryShow() {
        AdLogger.log("FeedNativeStarsAdLoader, show loadIn:${loadStart} loadOut:${loadFinish} " +
                "isStartShow:${showStart} valid:${valid}")
        if (showStart) {
            return
        }
        showStart = true
        // With no loaded ad, this becomes a render failure with code 7, and showStart stays set.
        val ad = nativeAd as NativeAdImpl? ?: run {
            handleShowError("ad is null")
            return
        }
        val videoView = ad.getView() ?: View(activity)
        if (!renderSucceed) {
            renderSucceed = true
            listener?.onAdRenderSuccess(adInfo, videoView, videoView.width.toFloat(), videoView.height.toFloat())
        }
    }

    override fun registerViews(
        activity: Activity?,
        container: ViewGroup?,
        clickOnly: List<View>?,
        clickAndCreative: List<View>?,
        closeButtons: List<View>?,
        dislike: View?
    ) {
        val ad = nativeAd as NativeAdImpl? ?: run {
            handleShowError("ad is null")
            return
        }
        try {
            // Binds the container and the click-and-creative views. The dislike view is passed as
            // a one-item list, or an empty list when it is null. A binding exception is logged and
            // the video hookup below still runs.
            ad.bindViews(container, clickAndCreative, null, if (dislike != null) { listOf(dislike) } else { emptyList() })
        } catch (e: Throwable) {
            AdLogger.log("FeedNativeStarsAdLoader, registerViews error: ${e.message}")
            e.printStackTrace()
        }
        // 视频广告：转发播放相关回调
        if (!TextUtils.isEmpty(ad.videoUrl)) {
            AdLogger.log("FeedNativeStarsAdLoader, bindAdVideo isVideo:${!TextUtils.isEmpty(ad.videoUrl)}")
            ad.videoListener = object : VideoPlayCallback {
                override fun onVideoStart() {
                    AdLogger.log("FeedNativeStarsAdLoader, onVideoStart")
                    listener?.onAdSdkPlayStart()
                }

                override fun onVideoPause() {
                    AdLogger.log("FeedNativeStarsAdLoader, onVideoPause")
                }

                override fun onVideoProgressUpdate(current: Long, duration: Long) {
                    listener?.onAdSdkPlayProgress(current, duration)
                }

                override fun onVideoError(code: Int, msg: String?) {
                    AdLogger.log("FeedNativeStarsAdLoader, onVideoError code:$code msg:$msg")
                    // Video errors go straight to the listener with code 11, without checking
                    // renderFailed.
                    listener?.onAdRenderFail(adInfo, 11, "stars onVideoError:${code}-${msg}")
                }

                override fun onVideoComplete() {
                    AdLogger.log("FeedNativeStarsAdLoader, onVideoComplete")
                    listener?.onAdSdkPlayComplete()
                }
            }
        }
    }

    /**
     * Copies the recorded loss reason onto the ad info before forwarding, so the bidding listener
     * receives it with the result.
     */
    override fun reportBiddingFailed(info: AdvertisementInfo,result: String?) {
        AdLogger.log("FeedNativeStarsAdLoader, reportBiddingFailed reason:${biddingLossReason}")
        info.biddingLossReason = biddingLossReason
        biddingListener?.reportBiddingFailed(info,result)
    }

    override fun reportBiddingSuccess(info: AdvertisementInfo,result: String?) {
        AdLogger.log("FeedNativeStarsAdLoader, reportBiddingSuccess")
        info.biddingLossReason = 0
        biddingListener?.reportBiddingSuccess(info,result)
    }

    /**
     * Turning autoShow off also means later bidding losses are ignored, and a load that completes
     * afterwards shows immediately.
     */
    override fun showAd(activity: Activity?) {
        AdLogger.log("FeedNativeStarsAdLoader, showAd")
        autoShow = false
        tryShow()
    }

    private fun handleShowError(msg: String?) {
        AdLogger.log("FeedNativeStarsAdLoader, onShowError isAdRenderFail:$renderFailed msg:$msg")
        if (renderFailed) {
            return
        }
        renderFailed = true
        listener?.onAdRenderFail(adInfo, 7, "stars native onShowError: $msg")
    }

    companion object {
        const val ZERO = 0
    }

}
