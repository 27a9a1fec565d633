/*
 * Loads, bids on and shows one splash ad through the Stars SDK for a real-time-bidding round, and
 * reports each stage to an AdLoaderListener and an RTBBiddingAdListener. loadAd starts SDK init
 * and then a splash request, and the SDK's load callbacks store the returned StarsSplashAd and,
 * for client bidding, its price. The bidding side then calls onBiddingAdWin or onBiddingAdLoss. A
 * winner is shown through showRtbAd or onRtbAdShow, which attaches an ImageSplashAdView to the
 * container and hands the SDK a listener for show, skip, close, click and error events. Boolean
 * flags shared by all these callbacks keep most reports to at most one, and clear cancels the
 * timers, destroys the SDK ad and releases the view.
 */
package com.zj.ada.ys.rtb.splash

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import com.zj.ads.AdSdk
import com.zj.ads.ErrorReporter
import com.zj.ads.GsonHolder
import com.zj.ads.ResultInfo
import com.zj.ads.TickSubscription
import com.zj.ada.banner.SplashAdImpl
import com.zj.ada.core.bean.AdSlot
import com.zj.ada.open.api.StarsAdManage
import com.zj.ada.open.api.splash.StarsSplashAd
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.detector.AdDetectorListener
import com.zj.ada.ys.biz.initializer.AdSdkInitializer
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.loader.config.SplashAdLoadConfig
import com.zj.ada.ys.biz.loader.view.SplashAdView
import com.zj.ada.ys.biz.loader.view.template.splash.ImageSplashAdView
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.rx.AdObservable
import java.util.concurrent.TimeUnit

/**
 * 星汇开屏广告
 */
class RtbSplashStarsAdLoader(
    private val activity: Activity,
    private val advertisementInfo: AdvertisementInfo,
    private var container: ViewGroup?,
    private val loadConfig: SplashAdLoadConfig,
    scaleType: Int, containerHeight: Int,
    private val listener: AdLoaderListener?,
    private val detectorListener: AdDetectorListener?,
    rtbBiddingAdListener: RTBBiddingAdListener?
) : BaseTaskManager(), EzvizAdLoader, RTBBiddingAdListener {

    /**
     * Created only on the first show by attachSplashView, so it is still null while loading and
     * every use goes through ?.
     */
    private var splashView: SplashAdView? = null

    private val rtbListener: RTBBiddingAdListener? = rtbBiddingAdListener

    /**
     * Set once by loadAd; together with loadFinished it opens the only window in which
     * reportLoadFail reports: after the request starts and before success, failure or clear closes
     * it.
     */
    private var loadInvoked: Boolean = false
    private var loadFinished: Boolean = false
    /**
     * Guards onAdSdkLoaded so it reports once even if the SDK calls back twice.
     */
    private var sdkLoaded: Boolean = false
    /**
     * Set by the first onRtbAdShow; from then on, repeated show calls and bidding losses are
     * ignored.
     */
    private var showStarted: Boolean = false
    /**
     * Set on exposure; the 5-second exposure check reads it to decide whether to report a render
     * failure.
     */
    private var adShown: Boolean = false
    /**
     * Shared by the show-exception path, the exposure timeout and onSplashAdShowError, so only one
     * onAdRenderFail is sent.
     */
    private var renderFailed: Boolean = false
    /**
     * The first of skip, click, close, the 6-second timer or clear to run sets this, and later
     * events no longer report their own outcome.
     */
    private var adStopped: Boolean = false
    /**
     * Becomes true 4.7 seconds after exposure; onSplashAdClose uses it to tell a natural finish
     * from a skip.
     */
    private var countDownFinished: Boolean = false

    /**
     * Assigned only on the first load success that arrives before any failure or clear; otherwise
     * stays null and bidding notices are not sent.
     */
    private var starsAd: StarsSplashAd? = null

    /**
     * Holds the 5-second exposure check first, then is replaced by the 6-second post-exposure
     * timer, so cancelling it stops whichever one is active.
     */
    private var exposeTimeout: TickSubscription? = null
    private var countDownSubscription: TickSubscription? = null

    /**
     * Set by onRtbLevelTimeout; if SDK init completes after that, no ad request is made.
     */
    private var totalTimeout: Boolean = false

    /**
     * Reports only while valid, after loadAd ran and before the load finished, then marks it
     * finished, so the many failure paths and the delayed timeout yield one onRtbAdLoadFail.
     */
    private fun reportLoadFail(code: Int, msg: String?) {
        AdLogger.info("RTB_STARS, adLoadFail code:$code msg:$msg")
        if (valid && (loadInvoked && !loadFinished)) {
            // 防止重复上报
            loadFinished = true
            // 加载失败
            listener?.onRtbAdLoadFail(code, msg, advertisementInfo)
        }
    }

    /**
     * Does nothing once the task manager is no longer valid. A load still in flight is reported as
     * failed with code 2 before the flags are closed.
     */
    override fun clear() {
        if (!valid) {
            return
        }
        AdLogger.info("RTB_STARS, clear loadIn:$loadInvoked loadOut:$loadFinished")
        if (loadInvoked) {
            if (!loadFinished) {
                reportLoadFail(2, "广告异常销毁")
            }
        }
        // Set before cancelling and destroying so any SDK callback arriving afterwards finds the
        // load finished and the ad stopped.
        loadFinished = true
        adStopped = true
        exposeTimeout?.cancel()
        countDownSubscription?.cancel()
        try {
            starsAd?.destroy()
            starsAd = null
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        splashView?.release()
        release()
    }

    override fun closeAd() {
        AdLogger.info("RTB_STARS, closeAd")
        container?.removeAllViews()
    }

    /**
     * Mirrors the SDK readiness into advertisementInfo.isValid; a null ad or a thrown error counts
     * as not ready.
     */
    override fun isAdReady(): Boolean {
        return try {
            val ready = starsAd?.adReady ?: false
            advertisementInfo.isValid = ready
            ready
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }

    override fun loadAd() {
        AdLogger.info("RTB_STARS, loadAd loadIn:$loadInvoked valid:${valid}")
        // loadInvoked is never reset, so each loader instance requests at most once.
        if (loadInvoked || !valid) {
            // 已经处理过，不需要重复处理
            return
        }
        loadInvoked = true
        // 开始请求广告
        listener?.onRtbAdLoadStart(advertisementInfo)
        // Missing ids fail fast with code 5, after the load-start report has already gone out.
        if (TextUtils.isEmpty(advertisementInfo.appId)
            || TextUtils.isEmpty(advertisementInfo.adId)
        ) {
            reportLoadFail(5, "adId is empty")
            return
        }
        // The block starts SDK init and returns just(true) without waiting for the init callbacks,
        // so the SDK's answers arrive through the callbacks rather than through this stream.
        val observable = AdObservable.defer {
            SdkClientManager.initStarsSdk(advertisementInfo.appId,
                object : AdSdkInitializer.InitCallback {
                    override fun onFail(code: Int, msg: String?) {
                        // SDK init codes are offset by 200000, e.g. init code 3 is reported as
                        // 200003.
                        val errorCode = 200000 + code
                        reportLoadFail(errorCode, "stars sdk init fail: $msg")
                    }

                    override fun onSuccess() {
                        try {
                            // A non-numeric adId becomes slot id 0 rather than failing here.
                            val ad = AdSlot.Builder()
                                .slotId(advertisementInfo.adId?.toLongOrNull() ?: 0L)
                                .build()
                            // 设置requestId请求参数
                            advertisementInfo.reqId?.let {
                                if (it.isNotEmpty()) {
                                    ad.requestId = it
                                }
                            }
                            // 开始请求广告
                            AdSdk.getAdManager()
                            // Checked after init succeeds, so a level timeout that came during
                            // init stops the request.
                            if (totalTimeout) {
                                AdLogger.info("RTB_STARS, 触发全局超时，不再执行后续广告请求")
                                return
                            }
                            val splashListener = object : StarsAdManage.StarsSplashListener {
                                // A load failure is also treated as bidding loss 3. A numeric SDK
                                // code "5004" becomes 205004, while a missing or non-numeric one
                                // falls back to 7, giving 200007.
                                override fun onSplashLoadFail(resultInfo: ResultInfo) {
                                    AdLogger.info("RTB_STARS, onSplashLoadFail code:${resultInfo.code} msg:${resultInfo.msg}")
                                    // 加载失败按竞败处理
                                    onBiddingAdLoss(3)
                                    // 解析返回的错误信息
                                    val errorCode =
                                        200000 + (resultInfo.code?.toIntOrNull() ?: 7)
                                    val msg = "stars onSplashLoadFail code:${resultInfo.code} msg:${resultInfo.msg}"
                                    reportLoadFail(errorCode, msg)
                                }

                                override fun onSplashLoadSuccess(splashAd: StarsSplashAd) {
                                    AdLogger.info("RTB_STARS, onSplashLoadSuccess")
                                    // 防止重复上报
                                    // 广告加载成功
                                    if (!sdkLoaded) {
                                        sdkLoaded = true
                                        listener?.onAdSdkLoaded(advertisementInfo)
                                    }
                                    // A success after a failure was already reported, for example
                                    // after the fetch timeout, is ignored and the ad is not kept.
                                    if (!loadFinished) {
                                        loadFinished = true

                                        starsAd = splashAd
                                        // 客户端竞价时解析竞价价格
                                        if (advertisementInfo.defaultAdv == 2) {
                                            try {
                                                // 取出竞价结果
                                                val price = splashAd.price
                                                // Only a positive price is used: price 150 with a
                                                // bid ratio of 0.8 gives salePrice 150.0 and
                                                // thirdMediaBidPrice 120.0.
                                                if (price > 0) {
                                                    advertisementInfo.salePrice = price.toDouble()
                                                    advertisementInfo.thirdMediaBidPrice =
                                                        advertisementInfo.salePrice * EzvizAdConfigManager.getBidRatio()
                                                }
                                            } catch (t: Throwable) {
                                                t.printStackTrace()
                                            }
                                            AdLogger.info("RTB_STARS, onSplashLoadSuccess: clientBidding ${advertisementInfo.salePrice}")
                                        }

                                        // 上报广告加载成功
                                        listener?.onRtbAdLoadSuccess(
                                            splashView?.getMsAdSdkContainer(), advertisementInfo
                                        )
                                    }
                                }

                            }
                            // 添加活动页参数
                            try {
                                SplashAdImpl(ad, activity, splashListener)
                            } catch (t: Throwable) {
                                // A throw while building SplashAdImpl goes through the same
                                // onSplashLoadFail path, so it also counts as bidding loss 3 and
                                // is reported with code 220007.
                                ErrorReporter.report(t)
                                splashListener.onSplashLoadFail(ResultInfo("20007", "zjadc_s memory error"))
                            }
                        } catch (t: Throwable) {
                            // Any other error while building the request is reported with code 7.
                            reportLoadFail(7, "stars requestAd error: ${t.message}")
                        }
                    }
                })
            AdObservable.just(true)
        }
        // A fetchTimeout under 1000 ms is replaced by 5000 ms: 800 gives 5000, 3000 stays 3000.
        subscribeAsync(observable.timeout(
            if (advertisementInfo.fetchTimeout < 1000L) 5000L else advertisementInfo.fetchTimeout,
            TimeUnit.MILLISECONDS
        ), onError = {
            reportLoadFail(7, "stars loadAd error: ${it.message}")
        })
        // Fires after the same delay in every case; reportLoadFail's guard makes it a no-op when
        // the load has already succeeded or failed.
        Handler(Looper.getMainLooper()).postDelayed({
            reportLoadFail(7, "stars loadAd error: fetch timeout")
        }, if (advertisementInfo.fetchTimeout < 1000L) 5000L else advertisementInfo.fetchTimeout)
    }

    /**
     * Records only the first loss after a request, and none once showing has begun, then reports
     * it as JSON through reportBiddingFailed.
     */
    override fun onBiddingAdLoss(reason: Int, price: Double, info: AdvertisementInfo?) {
        // 已经开始展示则不再处理竞败
        if (showStarted) {
            return
        }
        if (!loadInvoked || lossReason != 0) {
            // 没有请求过广告，或者竞败上报过一次当前方法
            return
        }
        AdLogger.info("RTB_STARS, onBiddingAdLoss reason:$reason winType:${info?.adType}")
        lossReason = reason
        bidPrice = price
        winType = info?.adType ?: 0
        // 上报竞败
        val params = mutableMapOf<String, Any>()
        // Keys are the reporting fields expected downstream; the winner type falls back to 0 when
        // no winning info is given.
        params["WIN_PRICE"] = price
        params["LOSS_REASON"] = reason
        params["WIN_BIDDER"] = winType
        val result = GsonHolder.toJson(params)
        reportBiddingFailed(advertisementInfo, result)
    }

    /**
     * winPrice doubles as the once-only flag, so a win at price 0.0 would not block a second call.
     */
    override fun onBiddingAdWin(price: Double, info: AdvertisementInfo?) {
        // 防止重复执行
        if (winPrice != 0.0) {
            return
        }
        AdLogger.info("RTB_STARS, onBiddingAdWin")
        // Clearing lossReason lets a later onBiddingAdLoss report again, unless showing has
        // started.
        lossReason = 0
        // 获胜回调
        winPrice = price
        // 竞胜上报参数
        val params = mutableMapOf<String, Any>()
        // Both prices are truncated to Int, e.g. salePrice 150.7 is sent as 150.
        params["COST_PRICE"] = advertisementInfo.salePrice.toInt()
        params["HIGHEST_LOSS_PRICE"] = winPrice.toInt()
        val result = GsonHolder.toJson(params)
        // 上报竞胜
        reportBiddingSuccess(advertisementInfo, result)
    }

    /**
     * Runs once per loader; the view is attached and the SDK listener set before show so that
     * exposure and close callbacks reach this loader.
     */
    override fun onRtbAdShow(activity: Activity?) {
        AdLogger.info("RTB_STARS, onRtbAdShow isStartShow:$showStarted")
        if (showStarted) {
            // 已经开始进行展示
            return
        }
        // Calling isAdReady here also writes the readiness into advertisementInfo.isValid.
        AdLogger.info("RTB_STARS onRtbAdShow isReady:${isAdReady()}")
        showStarted = true
        try {
            // 展示开屏广告
            attachSplashView()
            // 设置监听器
            starsAd?.listener = splashAdListener
            // 展示广告
            starsAd?.show(activity ?: this.activity, splashView?.getMsAdSdkContainer())
        } catch (t: Throwable) {
            AdLogger.info("RTB_STARS, onShowError isAdRenderFail:$renderFailed")
            // On a show exception, a render failure with code 7 is reported at most once, and the
            // splash is closed at once.
            if (!renderFailed) {
                renderFailed = true
                listener?.onAdRenderFail(advertisementInfo, 7, "stars onShowError: ${t.message}")
            }
            // 关闭广告
            listener?.onSplashAdClose()
            return
        }
        // The SDK draws the creative itself: no logo, image or sizes from here.
        splashView?.onAdLoaded(
            false, false, false, 0, 0, 0, 0,
            advertisementInfo.clickAreaLimitFlag
        )
        // 启动广告曝光超时检测
        exposeTimeout = subscribeAsync(AdObservable.timer(
            5,
            TimeUnit.SECONDS
        )) {
            // If the SDK has not reported exposure within 5 seconds, a render failure with code 19
            // is reported, unless one was already reported or the loader was cleared.
            if (!adShown && !renderFailed && valid) {
                // 防止重复上报
                renderFailed = true
                // 超过5秒仍未曝光则上报渲染失败
                listener?.onAdRenderFail(advertisementInfo, 19, "广告曝光超时")
            }
        }
    }

    override fun onRtbLevelTimeout() {
        AdLogger.info("RTB_STARS, onRtbLevelTimeout")
        // Blocks the request if SDK init has not yet finished, and records bidding loss 2.
        totalTimeout = true
        onBiddingAdLoss(2)
    }

    /**
     * 保证填充的splashContainer跟广告形成父子关系
     */
    private fun attachSplashView() {
        // 只会创建一次
        var splash = splashView
        // The view is built with the application context, once, and reused on later attaches.
        if (splash == null) {
            AdLogger.info("RTB_STARS, create ImageSplashAdView")
            splash = ImageSplashAdView(
                activity.applicationContext, detectorListener, loadConfig, advertisementInfo
            )
            splashView = splash
        }

        val parent = splash.getRootView()
        // Emptying the container first leaves the splash root view as its only child.
        this.container?.removeAllViews()
        this.container?.addView(parent)
    }

    /**
     * 广告事件监听器
     */
    private val splashAdListener = object : StarsSplashAd.SplashAdListener {
        // Exposure is reported once; it starts the 4.7-second finish marker and a 6-second
        // auto-finish.
        override fun onSplashAdShow() {
            AdLogger.info("RTB_STARS, onSplashAdShow")
            // 防止重复上报
            if (adShown) {
                return
            }
            adShown = true
            // 上报广告曝光
            listener?.onRtbLoadDetectExposed(
                splashView?.getMsAdSdkContainer(), advertisementInfo
            )
            // 4.7秒后标记倒计时结束
            countDownSubscription = subscribeAsync(AdObservable.timer(
                4700,
                TimeUnit.MILLISECONDS
            )) {
                countDownFinished = true
            }
            // 启动计时器
            val observable = AdObservable.timer(
                6,
                TimeUnit.SECONDS
            )
            // The pending 5-second exposure check is no longer needed once exposure happened, so
            // the field is reused for the 6-second timer.
            exposeTimeout?.cancel()
            exposeTimeout = subscribeAsync(observable) {
                // Reports a countdown finish after 6 seconds unless skip, click, close or clear
                // got there first.
                if (!adStopped && valid) {
                    adStopped = true
                    listener?.onRtbAdCountDownFinish(advertisementInfo)
                }
            }
        }

        override fun onSplashAdSkip() {
            AdLogger.info("RTB_STARS, onSplashAdSkip")
            // A skip counts only if nothing else has stopped the ad.
            if (!adStopped) {
                adStopped = true
                listener?.onRtbAdSkip(advertisementInfo)
            }
        }

        override fun onSplashAdClose() {
            AdLogger.info("RTB_STARS, onSplashAdClose isAdStop:$adStopped isTickFinish:$countDownFinished")
            // After another event has stopped the ad, close only forwards onSplashAdClose.
            if (adStopped) {
                listener?.onSplashAdClose()
                return
            }
            adStopped = true
            // 上报广告关闭
            if (countDownFinished) {
                listener?.onRtbAdCountDownFinish(advertisementInfo)
            } else {
                if (adShown) {
                    listener?.onRtbAdSkip(advertisementInfo)
                    return
                }
                listener?.onSplashAdClose()
            }
        }

        override fun onSplashAdShowError(resultInfo: ResultInfo) {
            AdLogger.info("RTB_STARS, onSplashAdShowError code:${resultInfo.code} msg:${resultInfo.msg}")
            // SDK show errors use the same 200000 offset, falling back to 200007 when the code is
            // missing or non-numeric.
            if (!renderFailed) {
                renderFailed = true
                listener?.onAdRenderFail(
                    advertisementInfo,
                    200000 + (resultInfo.code?.toIntOrNull() ?: 7), resultInfo.msg
                )
            }
        }

        override fun onSplashAdClick() {
            AdLogger.info("RTB_STARS, onSplashAdClick")
            // A click stops the ad, so a following close only forwards onSplashAdClose.
            if (!adStopped) {
                adStopped = true
                // 上报广告点击
                listener?.onRtbAdClick(advertisementInfo)
            }
        }
    }

    /**
     * The winning price passed with the loss; it is sent back to the SDK in the lose notice.
     */
    private var bidPrice = 0.0
    /**
     * 0 means no loss recorded; onBiddingAdLoss accepts a new loss only while this is 0.
     */
    private var lossReason: Int = 0
    private var winPrice: Double = 0.0
    private var winType: Int = 0

    /**
     * Forwards the loss, then for client bidding (defaultAdv 2) sends the SDK a lose notice; with
     * no stored ad, for example a loss before load success, no notice is sent.
     */
    override fun reportBiddingFailed(
        advertisementInfo: AdvertisementInfo, result: String?
    ) {
        AdLogger.info("RTB_STARS, reportBiddingFailed reason:${lossReason}")
        advertisementInfo.biddingLossReason = lossReason
        rtbListener?.reportBiddingFailed(advertisementInfo, result)
        if (this.advertisementInfo.defaultAdv == 2) {
            try {
                // 触发竞败上报
                starsAd?.apply {
                    // Reason 1 maps to type "0" and every other reason to "1"; bidPrice 120.0 is
                    // sent as "120.0".
                    val ecpmType =
                        if (lossReason == 1) "0" else "1"
                    val lossPrice = bidPrice.toString()
                    sendLoseNotice(ecpmType, lossPrice)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Forwards the win, then for client bidding sends the SDK a win notice.
     */
    override fun reportBiddingSuccess(
        advertisementInfo: AdvertisementInfo, result: String?
    ) {
        AdLogger.info("RTB_STARS, reportBiddingSuccess")
        advertisementInfo.biddingLossReason = 0
        rtbListener?.reportBiddingSuccess(advertisementInfo, result)

        if (this.advertisementInfo.defaultAdv == 2) {
            try {
                // 触发获胜上报
                starsAd?.apply {
                    // Inside apply this name refers to the method's parameter, whose salePrice is
                    // sent as text, e.g. "150.0".
                    val price = advertisementInfo.salePrice.toString()
                    sendWinNotice(price)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Replaces the container given at construction, so the view is attached to the one supplied
     * for showing.
     */
    override fun showRtbAd(activity: Activity?, container: ViewGroup) {
        this.container = container
        onRtbAdShow(activity)
    }

    override fun stopCountDown() {
        AdLogger.info("RTB_STARS, stopCountDown")
        // Cancels both the 4.7-second finish marker and the active timer in exposeTimeout, so
        // neither the auto-finish nor the exposure check reports afterwards.
        exposeTimeout?.cancel()
        countDownSubscription?.cancel()
        splashView?.setupClickView()
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
