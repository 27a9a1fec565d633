/*
 * Loads one banner from the Stars SDK as a bidder in an RTB round, reporting load results to an
 * AdLoaderListener and bidding outcomes to an RTBBiddingAdListener. loadAd sets loadStarted,
 * starts SDK init inside a deferred observable, and requests the ad once init succeeds; the
 * success callback keeps the ad and attaches bannerAdListener. Two timers guard the load: the
 * observable timeout and a delayed main-thread post. The loadStarted/loadDone flags let only the
 * first success or failure reach the listener, and lossReason/winPrice let each bidding report go
 * out once. showRtbAd moves the loaded banner view into a container, and clear reports a pending
 * failure, destroys the ad and drops the listener.
 */
package com.zj.ada.ys.rtb.banner

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import com.zj.ads.AdSdk
import com.zj.ads.AdUtils2
import com.zj.ads.ResultInfo
import com.zj.ada.banner.BannerAdImpl
import com.zj.ada.banner.StarsAdManageImpl
import com.zj.ada.core.bean.AdSlot
import com.zj.ada.open.api.StarsAdManage
import com.zj.ada.open.api.banner.StarsBannerAd
import com.zj.ads.toJson
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.initializer.AdSdkInitializer
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.biz.param.BannerSize
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.rx.AdObservable
import java.util.concurrent.TimeUnit

/**
 * size and position are ignored; adContainer and listener are copied into mutable fields so
 * showRtbAd can swap the container and clear can detach the listener.
 */
class RtbBannerStarsAdLoader constructor(
    private val activity: Activity, private val adInfo: AdvertisementInfo, adContainer: ViewGroup?,
    @Suppress("UNUSED_PARAMETER") size: BannerSize, @Suppress("UNUSED_PARAMETER") position: Int,
    listener: AdLoaderListener?, private val biddingListener: RTBBiddingAdListener?
) : BaseTaskManager(), EzvizAdLoader, RTBBiddingAdListener {

    /** 加载是否开始 */
    private var loadStarted = false

    /** 加载是否结束 */
    private var loadDone = false

    /** 广告是否已曝光 */
    private var exposed = false

    /** 广告渲染是否失败 */
    private var renderFailed = false
    /**
     * Keeps onAdClose from being forwarded more than once.
     */
    private var closed = false

    /** 是否触发平台全局竞价超时 */
    private var globalTimedOut = false

    /** 竞败价格与原因，原因为0表示未竞败 */
    private var lossPrice = 0.0
    /**
     * While nonzero, later loss reports are blocked; onBiddingAdWin sets it back to 0.
     */
    private var lossReason = 0

    /** 竞胜价格 */
    private var winPrice = 0.0
    /**
     * adType of the winning ad, or 0 when the loss comes without one.
     */
    private var winBidder = 0

    /** 加载好的广告 */
    private var bannerAd: StarsBannerAd? = null
    private var adContainer: ViewGroup? = adContainer
    private var listener: AdLoaderListener? = listener
    /**
     * As a side effect this writes the result into adInfo.isValid; a failed cast or any other
     * throwable counts as not ready.
     */
    override fun isAdReady(): Boolean {
        return try {
            val loaded = (bannerAd as BannerAdImpl?)?.loaded == true
            adInfo.isValid = loaded
            loaded
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    override fun loadAd() {
        //防止多次调用loadAd
        if (this.loadStarted || !valid) {
            return
        }
        this.loadStarted = true
        this.listener?.onRtbAdLoadStart(this.adInfo)
        // Fails with code 5 before any SDK work; loadStarted is already true, so notifyLoadFailed
        // lets this report through.
        if (TextUtils.isEmpty(adInfo.appId) || TextUtils.isEmpty(adInfo.adId)) {
            notifyLoadFailed(5, "广告ID为空"); return
        }
        // defer runs init and the request only on subscription, and it emits true right after
        // starting init, so completion does not mean the ad has loaded.
        val observable = AdObservable.defer {
            SdkClientManager.initStarsSdk(adInfo.appId, object : AdSdkInitializer.InitCallback {
                override fun onSuccess() {
                    try {
                        // A non-numeric or missing adId becomes slot 0.
                        val adSlot = AdSlot.Builder().slotId(adInfo.adId?.toLongOrNull() ?: 0L).build()
                        val reqId = adInfo.reqId
                        if (!reqId.isNullOrEmpty()) {
                            adSlot.reqId = reqId
                        }
                        val adManage = AdSdk.getAdManager()
                        // Checked after init, so a global RTB timeout that fires during init stops
                        // the request from being sent.
                        if (globalTimedOut) {
                            AdLogger.log("RTB_STARS_BANNER, 触发全局超时，不再执行后续广告请求"); return
                        }
                        (adManage as StarsAdManageImpl).loadAd(adSlot, activity, object : StarsAdManage.StarsBannerListener {
                            override fun onBannerLoadFail(error: ResultInfo) {
                                AdLogger.log("RTB_STARS_BANNER, onBannerLoadFail code:${error.code} msg:${error.msg}")
                                // Load failure is reported as loss reason 3. The SDK code is
                                // offset by 200000, so "12" becomes 200012, and a missing or
                                // non-numeric code becomes 200007.
                                onBiddingAdLoss(3)
                                notifyLoadFailed(200000 + (error.code?.toIntOrNull() ?: 7), "stars onBannerLoadFail code:${error.code} msg:${error.msg}")
                            }

                            override fun onBannerLoadSuccess(ad: StarsBannerAd) {
                                AdLogger.log("RTB_STARS_BANNER, onBannerLoadSuccess loadOut:$loadDone")
                                // A success that arrives after a timeout, failure or clear is
                                // dropped, and the ad is not kept.
                                if (!loadDone) {
                                    AdLogger.log("RTB_STARS_BANNER, onADReceive isAdReady:${isAdReady()}")
                                    loadDone = true
                                    bannerAd = ad
                                    (ad as BannerAdImpl).apply {
                                        setRefreshInterval(0)
                                        adListener = bannerAdListener

                                        // Only when defaultAdv is 2 is the first response ad's
                                        // price copied. For example, price 500 with a bid ratio of
                                        // 0.8 gives salePrice 500.0 and thirdMediaBidPrice 400.0.
                                        if (adInfo.defaultAdv == 2) {
                                            try {
                                                var salePrice = 0
                                                if (AdUtils2.hasAds(this.adResponse)) {
                                                    salePrice = this.adResponse.ads[0].price
                                                }
                                                // A missing or non-positive price leaves the adInfo
                                                // prices unchanged.
                                                if (salePrice > 0) {
                                                    adInfo.salePrice = salePrice.toDouble()
                                                    adInfo.thirdMediaBidPrice = adInfo.salePrice * EzvizAdConfigManager.getBidRatio()
                                                }
                                            } catch (e: Throwable) {
                                                e.printStackTrace()
                                            }
                                        }

                                        // The view only goes to the listener here; it is placed in
                                        // a container later by onRtbAdShow.
                                        val adView = this.bannerView
                                        this@RtbBannerStarsAdLoader.listener?.onRtbAdLoadSuccess(adView, adInfo)
                                    }
                                }
                            }
                        })
                    } catch (e: Throwable) {
                        // Any throwable from building the slot or requesting the ad becomes code
                        // 7.
                        notifyLoadFailed(7, "stars rtb banner requestAd error: ${e.message}")
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    // Init failure codes get the same 200000 offset as load failures.
                    notifyLoadFailed(200000 + code, "stars sdk init fail: $msg")
                }
            })
            AdObservable.just(true)
        }
        // fetchTimeout values under 1000 ms become 5000 ms. For example, 800 gives 5000 and 3000
        // stays 3000.
        val timeout = adInfo.fetchTimeout.run { if (this < 1000) 5000L else this }.toLong()
        // A timeout or error from the observable becomes code 7.
        subscribeAsync(observable.timeout(timeout, TimeUnit.MILLISECONDS), onError = {
            notifyLoadFailed(7, "stars rtb banner loadAd error: ${it.message}")
        })
        // This timer is never cancelled. If an outcome was already reported, loadDone makes its
        // call a no-op.
        Handler(Looper.getMainLooper()).postDelayed({
            notifyLoadFailed(7, "stars rtb banner loadAd error: fetch timeout")
        }, timeout)
    }

    private fun notifyLoadFailed(code: Int, msg: String) {
        // Reports only a started, still-pending load, so the first outcome wins and later ones are
        // dropped.
        if (!valid || !loadStarted || loadDone) {
            return
        }
        loadDone = true
        listener?.onRtbAdLoadFail(code, msg, adInfo)
    }

    override fun showRtbAd(activity: Activity?, container: ViewGroup) {
        AdLogger.log("RTB_STARS_BANNER, showRtbAd")
        // The container is stored so that closeAd later empties the same one.
        adContainer = container
        onRtbAdShow(activity)
    }

    override fun closeAd() {
        AdLogger.log("RTB_STARS_BANNER, closeAd")
        // Removes every child of the container, not only the banner.
        adContainer?.removeAllViews()
    }

    override fun clear() {
        if (!valid) {
            return
        }
        // A clear before any outcome reports code 2. Setting loadDone and nulling the listener
        // afterwards silences any SDK callbacks that come later.
        if (this.loadStarted && !this.loadDone) {
            notifyLoadFailed(2, "广告异常销毁")
        }
        this.loadDone = true
        this.listener = null
        try {
            val bannerAd = this.bannerAd
            if (bannerAd != null) {
                (bannerAd as BannerAdImpl).destroyAd()
            }
            this.bannerAd = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        this.release()
    }

    override fun onRtbAdShow(activity: Activity?) {
        AdLogger.log("RTB_STARS_BANNER, onRtbAdShow")
        // Does nothing if no ad has loaded; otherwise the container is emptied before the banner
        // is added.
        val adView = (bannerAd as BannerAdImpl?)?.bannerView
        adView?.let {
            adContainer?.removeAllViews()
            adContainer?.addView(it)
        }
    }

    override fun onRtbLevelTimeout() {
        AdLogger.log("RTB_STARS_BANNER, onRtbLevelTimeout")
        // onSuccess reads this flag to skip the request if init finishes after the timeout. The
        // timeout itself is reported as loss reason 2.
        globalTimedOut = true
        //平台超时失败上报竞败
        onBiddingAdLoss(2)
    }

    override fun onBiddingAdWin(price: Double, info: AdvertisementInfo?) {
        // Only the first win at a nonzero price is reported. COST_PRICE is this ad's salePrice and
        // HIGHEST_LOSS_PRICE is the winning price, both truncated, so 12.9 becomes 12.
        if (winPrice == 0.0) {
            lossReason = 0
            winPrice = price
            val jsonMap: MutableMap<String, Any> = mutableMapOf()
            jsonMap["COST_PRICE"] = adInfo.salePrice.toInt()
            jsonMap["HIGHEST_LOSS_PRICE"] = winPrice.toInt()
            reportBiddingSuccess(adInfo, jsonMap.toJson())
        }
    }

    override fun reportBiddingSuccess(info: AdvertisementInfo, s: String?) {
        // Clears the loss reason on the shared info before forwarding the report.
        info.biddingLossReason = 0
        biddingListener?.reportBiddingSuccess(info, s)
        // The SDK is told of the win only when defaultAdv is 2 and an ad has loaded.
        if (adInfo.defaultAdv == 2) {
            try {
                bannerAd?.apply {
                    (this as BannerAdImpl).onBiddingWin(info.salePrice.toString())
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onBiddingAdLoss(reason: Int, price: Double, info: AdvertisementInfo?) {
        // Reports at most one loss per lossReason reset, and none before loadAd has started.
        if (loadStarted && lossReason == 0) {
            AdLogger.log("RTB_STARS_BANNER, onBiddingAdLoss reason:$reason")
            lossReason = reason
            lossPrice = price
            winBidder = info?.adType ?: 0
            val jsonMap: MutableMap<String, Any> = mutableMapOf()
            jsonMap["WIN_PRICE"] = price
            jsonMap["LOSS_REASON"] = reason
            jsonMap["WIN_BIDDER"] = winBidder
            reportBiddingFailed(adInfo, jsonMap.toJson())
        }
    }

    override fun reportBiddingFailed(info: AdvertisementInfo, s: String?) {
        info.biddingLossReason = lossReason
        biddingListener?.reportBiddingFailed(info, s)
        if (adInfo.defaultAdv == 2) {
            try {
                bannerAd?.apply {
                    // Loss reason 1 is sent to the SDK as "0" and every other reason as "1", so
                    // timeout reason 2 gives "1".
                    val reason = if (lossReason == 1) "0" else "1"
                    val sPrice = lossPrice.toString()
                    (this as BannerAdImpl).onBiddingFail(reason, sPrice)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the listener field on each event, so nothing is forwarded after clear has set it to
     * null.
     */
    private val bannerAdListener: StarsBannerAd.BannerAdListener = object : StarsBannerAd.BannerAdListener {
        override fun onBannerAdClick() {
            AdLogger.log("RTB_STARS_BANNER, onBannerAdClick")
            listener?.onRtbAdClick(adInfo)
        }

        override fun onBannerAdClose() {
            AdLogger.log("RTB_STARS_BANNER, onBannerAdClose")
            if (!closed) {
                closed = true
                listener?.let { it.onAdClose((bannerAd as BannerAdImpl?)?.bannerView) }
            }
        }

        override fun onBannerAdShow() {
            AdLogger.log("RTB_STARS_BANNER, onBannerAdShow")
            // Exposure is reported once, and never after a render error.
            if (!exposed && !renderFailed) {
                exposed = true
                listener?.let { it.onRtbLoadDetectExposed((bannerAd as BannerAdImpl?)?.bannerView, this@RtbBannerStarsAdLoader.adInfo) }
            }
        }

        override fun onBannerAdShowError(error: ResultInfo) {
            AdLogger.log("RTB_STARS_BANNER, onBannerAdShowError code:${error.code} msg:${error.msg}")
            if (!renderFailed) {
                renderFailed = true
                // Reported once; codes get the 200000 offset, with 200007 when the code is missing
                // or not numeric.
                listener?.onAdRenderFail(adInfo, 200000 + (error.code?.toIntOrNull() ?: 7), error.msg)
            }
        }
    }

    companion object
}
