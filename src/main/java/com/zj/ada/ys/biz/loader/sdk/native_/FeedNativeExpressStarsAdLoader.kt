/*
 * Loads one native express ad from the Stars SDK for a feed slot, renders it into a container and
 * reports each lifecycle step to an AdLoaderListener, using the RTB callbacks when isRtb is set
 * and the plain ones otherwise. loadAd starts SDK init inside a deferred observable; on success it
 * builds the slot and width and creates an ExpressAdImpl whose listener stores the ad and reports
 * load success. Rendering happens in onRtbAdShow, either right after load when showAd was already
 * called, or later when showAd arrives. Boolean flags keep load start, load result, render
 * failure, exposure and close from reaching the listener more than once. onBiddingAdLoss and
 * onBiddingAdWin record the auction outcome, forward it to rtbListener and, when getDefaultAdv()
 * is 2, notify the loaded ad; clear ends a pending load and destroys the ad.
 */
package com.zj.ada.ys.biz.loader.sdk.native_

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.zj.ads.AdConfig
import com.zj.ads.DebugLog
import com.zj.ads.ErrorReporter
import com.zj.ads.GsonHolder
import com.zj.ads.PreInitListener
import com.zj.ads.ResultInfo
import com.zj.ads.AdSdk
import com.zj.ada.banner.ExpressAdImpl
import com.zj.ada.banner.StarsAdManageImpl
import com.zj.ada.core.bean.AdSlot
import com.zj.ada.open.api.StarsAdManage
import com.zj.ada.open.api.nativeexpress.StarsNativeExpressAd
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.initializer.AdSdkInitializer
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.biz.nativead.EzvizNativeAdInfo
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.rx.AdObservable
import java.util.concurrent.TimeUnit

/**
 * valid, subscribeAsync and release are inherited. A containerWidth or containerHeight of zero or
 * less means the size is taken from the container when the request is built. The container may be
 * null here and replaced later by showAd.
 */
class FeedNativeExpressStarsAdLoader constructor(
    private val activity: Activity,
    private val adInfo: AdvertisementInfo,
    private var container: ViewGroup?,
    private val listener: AdLoaderListener?,
    private val containerWidth: Int,
    private val containerHeight: Int,
    disLikeIconId: Int,
    private val rtbListener: RTBBiddingAdListener?,
    private var autoShow: Boolean,
    private val isRtb: Boolean
) : BaseTaskManager(), EzvizAdLoader, RTBBiddingAdListener {

    companion object {
        const val defaultErrorCode = 0
    }

    /**
     * Set once by loadAd, so repeat calls return early. loadFail reports only while this is true
     * and loadFinished is false.
     */
    private var loadStarted = false
    /**
     * Set by whichever comes first: load success, loadFail or clear. Any load result after that is
     * ignored.
     */
    private var loadFinished = false
    /**
     * Keeps onAdSdkLoaded to one call even if the SDK reports success more than once.
     */
    private var sdkLoaded = false
    private var exposed = false
    /**
     * Once set, later render errors are not reported and exposure is no longer sent.
     */
    private var renderFailed = false
    /**
     * Set when a render is attempted. It blocks a second render and makes onBiddingAdLoss ignore
     * later losses.
     */
    private var showStarted = false
    /**
     * Also set by clear, so an SDK close arriving after clear does not reach onAdClose.
     */
    private var closed = false

    /**
     * Set by onRtbLevelTimeout. It is checked only when SDK init succeeds, so a timeout during
     * init skips the ad request.
     */
    private var timedOut = false

    //竞败赢家价格
    private var winPrice = 0.0

    //竞败原因
    private var lossReason = 0

    //竞胜时的最高竞败价
    private var highestLossPrice = 0.0

    //赢家类型
    private var winBidder: Int = 0

    /**
     * Assigned only on the first load success. Every use casts it to ExpressAdImpl for destroy,
     * bid notifications, isLoaded and render.
     */
    private var expressAd: StarsNativeExpressAd? = null

    /**
     * Several paths call this: SDK init failure, load failure, exceptions, the observable timeout
     * and the delayed main-thread fallback. Only the first call between start and finish reaches
     * the listener. For example, an SDK failure at 3 s is reported, and the 5 s fallback that runs
     * later is dropped.
     */
    private fun loadFail(code: Int, msg: String?) {
        AdLogger.log("FeedNativeExpressStarsAdLoader, adLoadFail code:$code msg:$msg")
        if (valid && loadStarted && !loadFinished) {
            loadFinished = true
            if (isRtb) {
                listener?.onRtbAdLoadFail(code, msg, adInfo)
            } else {
                listener?.onAdLoadFail(code, msg)
            }
        }
    }

    /**
     * A started load that is still pending is reported as failed before loadFinished is forced.
     * The order matters because loadFail checks loadFinished. Errors from destroy are caught so
     * release still runs.
     */
    override fun clear() {
        AdLogger.log("FeedNativeExpressStarsAdLoader, clear")
        if (!valid) {
            return
        }
        if (loadStarted && !loadFinished) {
            loadFail(2, "广告异常销毁")
        }
        loadFinished = true
        closed = true
        try {
            (expressAd as ExpressAdImpl?)?.destroy()
            expressAd = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        release()
    }

    /**
     * Only empties the container. The ad object stays alive until clear.
     */
    override fun closeAd() {
        AdLogger.log("FeedNativeExpressStarsAdLoader, closeAd")
        container?.removeAllViews()
    }

    /**
     * Stamps the recorded lossReason onto info before forwarding it. When getDefaultAdv() is 2,
     * the SDK ad also gets winPrice and lossReason as strings. For example, a price of 12.5 and
     * reason 1 give "12.5" and "1".
     */
    override fun reportBiddingFailed(info: AdvertisementInfo, rawData: String?) {
        AdLogger.log("FeedNativeExpressStarsAdLoader, reportBiddingFailed reason:$lossReason")
        info.setBiddingLossReason(lossReason)
        rtbListener?.reportBiddingFailed(info, rawData)

        if (adInfo.getDefaultAdv() == 2) {
            try {
                (expressAd as ExpressAdImpl?)?.sendLossNotification(winPrice.toString(), lossReason.toString())
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The win notification carries adInfo's sale price. For client bidding, that price may have
     * been replaced by the ad's ecpm at load time.
     */
    override fun reportBiddingSuccess(info: AdvertisementInfo, rawData: String?) {
        AdLogger.log("FeedNativeExpressStarsAdLoader, reportBiddingSuccess")
        info.setBiddingLossReason(0)
        rtbListener?.reportBiddingSuccess(info, rawData)

        if (adInfo.getDefaultAdv() == 2) {
            try {
                (expressAd as ExpressAdImpl?)?.sendWinNotification(adInfo.getSalePrice().toString())
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A missing ad counts as not ready. The result is also written into adInfo; an exception
     * returns false without updating adInfo.
     */
    override fun isAdReady(): Boolean {
        return try {
            val isReady = (expressAd as ExpressAdImpl?)?.isLoaded ?: false
            adInfo.setValid(isReady)
            isReady
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Start is reported before the ID check so that the empty-ID failure pairs with it. loadFail
     * only reports after loadStarted is set.
     */
    override fun loadAd() {
        AdLogger.log("FeedNativeExpressStarsAdLoader, loadAd loadIn:$loadStarted valid:${valid}")
        if (loadStarted || !valid) {
            return
        }
        loadStarted = true
        if (isRtb) {
            listener?.onRtbAdLoadStart(adInfo)
        } else {
            listener?.onAdLoadStart()
        }
        if (TextUtils.isEmpty(adInfo.getAppId()) || TextUtils.isEmpty(adInfo.getAdId())) {
            loadFail(5, "广告ID为空")
            return
        }

        // SDK init runs only when subscribeAsync subscribes. The observable emits true once
        // initStarsSdk returns, so the timeout below bounds that step, not the ad load itself.
        val observable = AdObservable.defer {
            SdkClientManager.initStarsSdk(adInfo.getAppId(), object : AdSdkInitializer.InitCallback {
                override fun onSuccess() {
                    try {
                        // After the RTB level timeout, no ad request is made and nothing is
                        // reported from here.
                        if (timedOut) {
                            AdLogger.log("FeedNativeExpressStarsAdLoader, 触发全局超时，不再执行后续广告请求")
                            return
                        }

                        // A null or non-numeric ad ID becomes slot 0.
                        val adSlot = AdSlot.Builder()
                            .slotId(adInfo.getAdId()?.toLongOrNull() ?: 0L)
                            .build()
                        val reqId = adInfo.getReqId()
                        if (!reqId.isNullOrEmpty()) {
                            adSlot.requestId = reqId
                        }
                        // An explicit width wins; otherwise the container's width is used, then
                        // AdConfig's default. For example, 0 with a container not yet laid out
                        // (width 0) gives defaultWidth. Height has no default, and only the width
                        // is passed to ExpressAdImpl.
                        var containerWidth = if (containerWidth > 0) {
                            containerWidth
                        } else {
                            container?.width ?: 0
                        }
                        if (containerWidth <= 0) {
                            containerWidth = AdConfig.instance.defaultWidth
                        }
                        val containerHeight = if (containerHeight > 0) {
                            containerHeight
                        } else {
                            container?.height ?: 0
                        }
                        AdLogger.log("FeedNativeExpressStarsAdLoader, loadAd containerWidth:$containerWidth containerHeight:$containerHeight")

                        class NativeExpressListener : StarsAdManage.StarsNativeExpressListener {
                            override fun onNativeExpressLoadSuccess(ad: StarsNativeExpressAd) {
                                AdLogger.log("FeedNativeExpressStarsAdLoader, onNativeExpressLoadSuccess")
                                if (!sdkLoaded) {
                                    sdkLoaded = true
                                    listener?.onAdSdkLoaded(adInfo)
                                }

                                // Only the first success is kept. Storing expressAd here is what
                                // later lets onRtbAdShow render.
                                if (!loadFinished) {
                                    loadFinished = true
                                    expressAd = ad
                                    // A positive ecpm replaces the sale price, and the third-party
                                    // bid becomes that price times the bid ratio. For example, an
                                    // ecpm of 100 with a ratio of 0.9 gives 100.0 and 90.0.
                                    if (isRtb && adInfo.getDefaultAdv() == 2) {
                                        try {
                                            val clientBiddingECPM = (ad as ExpressAdImpl).ecpm()
                                            if (clientBiddingECPM > 0) {
                                                adInfo.setSalePrice(clientBiddingECPM.toDouble())
                                                adInfo.setThirdMediaBidPrice(adInfo.getSalePrice() * EzvizAdConfigManager.getBidRatio())
                                            }
                                        } catch (e: Throwable) {
                                            e.printStackTrace()
                                        }
                                        AdLogger.log("FeedNativeExpressStarsAdLoader, onNativeExpressLoadSuccess: clientBidding ${adInfo.getSalePrice()}")
                                    }
                                    (ad as ExpressAdImpl).adListener = expressAdListener
                                    if (isRtb) {
                                        listener?.onRtbAdLoadSuccess(container, adInfo)
                                    } else {
                                        listener?.onAdLoadSuccess(container)
                                    }
                                    // autoShow is false only after showAd ran. That call returned
                                    // early while the load was pending, so rendering happens now.
                                    if (!autoShow) {
                                        onRtbAdShow(activity)
                                    }
                                }
                            }

                            // A loss with reason 3 is recorded before the failure. The SDK code is
                            // offset by 200000, and a null or unparseable code counts as 7. For
                            // example, "40001" becomes 240001, and null becomes 200007.
                            override fun onNativeExpressLoadFail(error: ResultInfo) {
                                DebugLog.log(
                                    StringBuilder().append("FeedNativeExpressStarsAdLoader, onNativeExpressLoadFail code:")
                                        .append(error.code).append(" msg:"),
                                    error.msg
                                )
                                // 竞败
                                onBiddingAdLoss(3)
                                loadFail(
                                    200000 + (error.code?.toIntOrNull() ?: 7),
                                    "stars onNativeExpressLoadFail code:${error.code} msg:${error.msg}"
                                )
                            }
                        }

                        // If the ad manager is not a StarsAdManageImpl, the ClassCastException
                        // reaches the outer catch and becomes failure code 7.
                        AdSdk.getAdManager() as StarsAdManageImpl
                        val expressListener: StarsAdManage.StarsNativeExpressListener = NativeExpressListener()
                        // The created instance is not kept; results come back only through
                        // expressListener. If construction throws, the error goes through the same
                        // listener with code 24007, giving 224007, and a message looked up by
                        // resource name.
                        try {
                            ExpressAdImpl(adSlot, activity, containerWidth, expressListener)
                        } catch (e: Throwable) {
                            ErrorReporter.report(e)
                            expressListener.onNativeExpressLoadFail(
                                ResultInfo(
                                    "24007",
                                    activity.getString(
                                        activity.resources.getIdentifier(
                                            "zjadc_s_memory_error",
                                            "string",
                                            activity.packageName
                                        )
                                    )
                                )
                            )
                        }
                    } catch (e: Throwable) {
                        // Any other exception while building the request becomes failure code 7.
                        loadFail(7, "stars express requestAd error: ${e.message}")
                    }
                }

                // Init failure codes get the same 200000 offset, so code 5 becomes 200005.
                override fun onFail(code: Int, msg: String?) {
                    loadFail(
                        200000 + code,
                        "stars sdk init fail: $msg"
                    )
                }
            })
            AdObservable.just(true)
        }
        // A fetch timeout under 1000 ms is replaced by 5000 ms. For example, 800 becomes 5000
        // while 3000 stays 3000. The observable timeout and the delayed fallback below use the
        // same value.
        val fetchTimeout = adInfo.getFetchTimeout()
        subscribeAsync(
            observable.timeout(if (fetchTimeout < 1000L) 5000L else fetchTimeout, TimeUnit.MILLISECONDS),
            onError = { e ->
                loadFail(7, "stars express loadAd error: ${e.message}")
            }
        )
        // This fires even after a successful load. loadFail ignores it once loadFinished is set.
        Handler(Looper.getMainLooper()).postDelayed({
            loadFail(7, "stars express loadAd error: fetch timeout")
        }, if (fetchTimeout < 1000L) 5000L else fetchTimeout)
    }

    /**
     * Reached from showAd and from load success. With autoShow true and no ad, or after a failed
     * load, it reports a render error ("ad is null") instead of waiting.
     */
    override fun onRtbAdShow(activity: Activity?) {
        AdLogger.log("FeedNativeExpressStarsAdLoader, onRtbAdShow, loadIn: $loadStarted, loadOut: $loadFinished, isStartShow:$showStarted, valid: ${valid}")
        if (showStarted) {
            return
        }
        // While the load is still pending after showAd, rendering waits for the load success.
        if (expressAd == null && !autoShow && !loadFinished) {
            return
        }
        showStarted = true
        try {
            val ad: StarsNativeExpressAd = expressAd ?: run {
                showError("ad is null")
                return
            }
            // Existing views are removed so only this ad is in the container.
            container?.removeAllViews()
            (ad as ExpressAdImpl).render(container)
        } catch (e: Throwable) {
            AdLogger.log("FeedNativeExpressStarsAdLoader, showAdView error: ${e.message}")
            showError(e.message)
        }
    }

    /**
     * Marks the request as abandoned if init has not finished, and records a bidding loss with
     * reason 2.
     */
    override fun onRtbLevelTimeout() {
        AdLogger.log("FeedNativeExpressStarsAdLoader, onRtbLevelTimeout")
        timedOut = true
        onBiddingAdLoss(2)
    }

    /**
     * Only the first loss is recorded, and only for RTB while autoShow is true and nothing has
     * rendered. A lossReason of 0 means no loss has been recorded yet. The JSON keeps insertion
     * order: WIN_PRICE, LOSS_REASON, WIN_BIDDER.
     */
    override fun onBiddingAdLoss(reason: Int, price: Double, info: AdvertisementInfo?) {
        if (isRtb && autoShow && !showStarted && lossReason == 0) {
            AdLogger.log("FeedNativeExpressStarsAdLoader, onBiddingAdLoss reason:$reason winType:${info?.getAdType()}")
            lossReason = reason

            winPrice = price
            winBidder = info?.getAdType() ?: 0

            val map = LinkedHashMap<String, Any>()
            map["WIN_PRICE"] = price
            map["LOSS_REASON"] = reason
            map["WIN_BIDDER"] = winBidder

            reportBiddingFailed(adInfo, GsonHolder.toJson(map))
        }
    }

    /**
     * A highestLossPrice of 0.0 means no win has been recorded yet, so a win at price 0.0 leaves
     * it open. Prices are cut to Int, so a sale price of 12.9 is sent as 12.
     */
    override fun onBiddingAdWin(price: Double, info: AdvertisementInfo?) {
        if (isRtb && highestLossPrice == 0.0) {
            AdLogger.log("FeedNativeExpressStarsAdLoader, onBiddingAdWin")
            lossReason = 0

            highestLossPrice = price
            val map = LinkedHashMap<String, Any>()
            map["COST_PRICE"] = adInfo.getSalePrice().toInt()
            map["HIGHEST_LOSS_PRICE"] = highestLossPrice.toInt()

            reportBiddingSuccess(adInfo, GsonHolder.toJson(map))
        }
    }

    /**
     * Reports render failure with code 7 once. The same flag also guards
     * onNativeExpressAdShowError.
     */
    private fun showError(msg: String?) {
        AdLogger.log("FeedNativeExpressStarsAdLoader, onShowError isAdRenderFail:$renderFailed msg:$msg")
        if (!renderFailed) {
            renderFailed = true
            listener?.onAdRenderFail(
                adInfo,
                7,
                "stars express onShowError: $msg"
            )
        }
    }

    /**
     * Turning off autoShow lets load success render later if the ad is not ready yet. It also
     * stops onBiddingAdLoss from recording losses after this point.
     */
    override fun showAd(activity: Activity?, container: ViewGroup) {
        AdLogger.log("FeedNativeExpressStarsAdLoader, showAd")
        autoShow = false
        this.container = container
        onRtbAdShow(activity)
    }

    /**
     * Exposure is sent once, only while valid and before any render failure. Close is sent once.
     * Every click is forwarded. A show error is reported once with the 200000 code offset.
     */
    private val expressAdListener = object : StarsNativeExpressAd.NativeExpressAdListener {
        override fun onNativeExpressAdShow() {
            AdLogger.log("FeedNativeExpressStarsAdLoader, onNativeExpressAdShow")
            if (!exposed && !renderFailed && valid) {
                exposed = true
                if (isRtb) {
                    listener?.onRtbLoadDetectExposed(container, adInfo)
                } else {
                    listener?.onAdSdkExpose()
                }
            }
        }

        override fun onNativeExpressAdClose() {
            AdLogger.log("FeedNativeExpressStarsAdLoader, onNativeExpressAdClose")
            if (!closed) {
                closed = true
                listener?.onAdClose(container)
            }
        }

        override fun onNativeExpressAdClick() {
            AdLogger.log("FeedNativeExpressStarsAdLoader, onNativeExpressAdClick")
            if (isRtb) {
                listener?.onRtbAdClick(adInfo)
            } else {
                listener?.onAdSdkClick()
            }
        }

        override fun onNativeExpressAdShowError(error: ResultInfo) {
            DebugLog.log(
                StringBuilder().append("FeedNativeExpressStarsAdLoader, onNativeExpressAdShowError code:")
                    .append(error.code).append(" msg:"),
                error.msg
            )
            if (!renderFailed) {
                renderFailed = true
                listener?.onAdRenderFail(
                    adInfo,
                    200000 + (error.code?.toIntOrNull() ?: 7),
                    "stars express onNativeExpressAdShowError: ${error.msg}"
                )
            }
        }
    }

    /**
     * These lifecycle and view overrides only delegate to the inherited implementations.
     */
    override fun hostStart() {
        super.hostStart()
    }

    override fun hostPause() {
        super.hostPause()
    }

    override fun hostResume() {
        super.hostResume()
    }

    override fun hostStop() {
        super.hostStop()
    }

    override fun hostDestroy() {
        super.hostDestroy()
    }

    override fun getNativeAdInfo(): EzvizNativeAdInfo? {
        return super.getNativeAdInfo()
    }

    override fun setPreInitListener(listener: PreInitListener?) {
        super.setPreInitListener(listener)
    }

    override fun showRtbAd(activity: Activity?, container: ViewGroup) {
        super.showRtbAd(activity, container)
    }

    override fun showAd(activity: Activity?) {
        super.showAd(activity)
    }

    override fun getAdView(): View? {
        return super.getAdView()
    }

    override fun registerViews(
        activity: Activity?,
        adContainer: ViewGroup?,
        matchedClickViews: List<View>?,
        matchedShakeViews: List<View>?,
        matchedTwistViews: List<View>?,
        ezvizNativeAdInfo: View?
    ) {
        super.registerViews(
            activity,
            adContainer,
            matchedClickViews,
            matchedShakeViews,
            matchedTwistViews,
            ezvizNativeAdInfo
        )
    }

    override fun registerViews(
        activity: Activity?,
        adContainer: ViewGroup?,
        matchedClickViews: List<View>?,
        matchedShakeViews: List<View>?,
        ezvizNativeAdInfo: View?
    ) {
        super.registerViews(
            activity,
            adContainer,
            matchedClickViews,
            matchedShakeViews,
            ezvizNativeAdInfo
        )
    }

    /**
     * These one-argument versions go to the inherited code, not to the two-argument versions above
     * that notify the ad.
     */
    override fun reportBiddingFailed(info: AdvertisementInfo) {
        super.reportBiddingFailed(info)
    }

    override fun reportBiddingSuccess(info: AdvertisementInfo) {
        super.reportBiddingSuccess(info)
    }

    override fun onVibrateEvent(): Boolean {
        return super.onVibrateEvent()
    }

    override fun stopCountDown() {
        super.stopCountDown()
    }

    /**
     * This delegates to the inherited code and does not set timedOut, unlike onRtbLevelTimeout.
     */
    override fun onTotalTimeout() {
        super.onTotalTimeout()
    }
}
