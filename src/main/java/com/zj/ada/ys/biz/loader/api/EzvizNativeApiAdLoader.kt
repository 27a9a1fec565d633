/*
 * Loads and shows one natively rendered ad whose data comes from an API rather than an ad SDK, and
 * reports each stage to an AdLoaderListener. In RTB mode it calls the onRtb variants of each
 * listener method, and otherwise the plain ones. When loadAd meets a video ad or template type 3,
 * it hands a TextureView to EzvizAdResourceLoader and waits for the video callbacks; any other ad
 * counts as loaded at once. showAd builds the template view, and registerViews wires up clicks and
 * polls every 500 ms until the ad becomes visible, which counts as exposure. Boolean flags make
 * each start, finish, exposure, render and close notification fire at most once, and clear tears
 * everything down.
 */
package com.zj.ada.ys.biz.loader.api

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.zj.ads.AdContainerRegistry
import com.zj.ads.AdResourceDisplayParam
import com.zj.ads.GsonHolder
import com.zj.ads.TickSubscription
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.loader.view.NativeAdView
import com.zj.ada.ys.biz.nativead.EzvizNativeAdInfo
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.data.nativead.ApiEzvizNativeAdInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rx.AdObservable
import com.zj.ada.ys.util.AdViewUtils
import com.zj.ada.ys.res.AdResourceDisplay
import com.zj.ada.ys.res.AdResourceLoadListener
import com.zj.ada.ys.res.AdVideoLoadListener
import com.zj.ada.ys.res.EzvizAdResourceLoader
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import java.util.concurrent.TimeUnit

/**
 * api feed广告加载实现类
 */
class EzvizNativeApiAdLoader(
    private val context: Context,
    private val adInfo: AdvertisementInfo,
    private var listener: AdLoaderListener?,
    level: Int,
    timeoutMs: Int, retryCount: Int,
    private val biddingListener: RTBBiddingAdListener?,
    private var muteVideo: Boolean,
    private val rtbMode: Boolean, // 本地广告模式 或者 竞价广告模式
) : BaseTaskManager(), EzvizAdLoader, RTBBiddingAdListener, AdVideoLoadListener,
    AdResourceLoadListener {

    /**
     * Set once and never reset, so loadAd runs at most once; onBiddingAdLoss also needs it set
     * before it records a loss.
     */
    private var loadStarted: Boolean = false  //加载是否进入流程
    /**
     * Set by success, failure or clear, so notifyLoadFail reports only the first outcome;
     * onResourceLoadFail uses it to choose between a load failure and a render failure.
     */
    private var loadFinished: Boolean = false //加载是否结束
    /**
     * Created on first use by showAd or by getNativeAdInfo, whichever runs first, and reused after
     * that, so both return the same instance.
     */
    private var nativeAdInfo: EzvizNativeAdInfo? = null
    /**
     * Holds the video display from onVideoLoadSuccess. It stays null for non-video ads, so pause
     * and resume do nothing for them.
     */
    private var resourceDisplay: AdResourceDisplay? = null
    /**
     * Polling subscription from registerViews; disposed on first exposure and by closeAd,
     * hostStop, clear, or before a new one is made.
     */
    private var exposureTimer: TickSubscription? = null
    /**
     * Keeps the exposure callback to a single call, even when polling is started again.
     */
    private var adExposed: Boolean = false
    /**
     * Keeps onAdRenderFail to one call across registerViews, showAd and resource failures.
     */
    private var renderFailed: Boolean = false    //是否广告渲染失败
    /**
     * Keeps onAdRenderSuccess to one call when resources report success more than once.
     */
    private var adRendered: Boolean = false
    /**
     * Set by clear or by the dislike click; once set, onAdClose is not sent again.
     */
    private var closed: Boolean = false
    private var paused: Boolean = false

    // 竞价优化参数
    private var biddingLossReason: Int = 0
    /**
     * Zero means no win has been reported yet; onBiddingAdWin stores the win price here.
     * biddingLossReason uses zero in the same way for losses.
     */
    private var highestLossPrice = 0.0
    /**
     * Taken from the winning bidder's adType, and 0 when no bidder is passed.
     */
    private var winBidderType: Int = 0

    //展示时使用
    private var showStarted: Boolean = false
    /**
     * Set even when registration then fails on null views, so registerViews runs at most once.
     */
    private var viewsRegistered: Boolean = false // 是否注册过 view
    private var adContainer: ViewGroup? = null
    /**
     * Set only after the view has been added in showAd; it supplies the view for render success
     * and is released in clear.
     */
    private var nativeAdView: NativeAdView? = null

    override fun loadAd() {
        AdLogger.log("EzvizNativeApiAdLoader, loadAd loadIn:$loadStarted, valid:$valid, isRTB:$rtbMode")
        // Also stops after clear, which leaves the loader not valid.
        if (loadStarted || !valid) {
            return
        }
        loadStarted = true
        if (rtbMode) {
            listener?.onRtbAdLoadStart(adInfo)
        } else {
            listener?.onAdLoadStart()
        }
        // Video path; load success or failure comes back later through onVideoLoadSuccess or
        // onVideoLoadFail.
        if (adInfo.hasVideo == 1
            || adInfo.adTemplateType == 3
        ) {
            val view = TextureView(context)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Passes this as the listener, with repeat, play-when-ready and the muteVideo setting.
            EzvizAdResourceLoader.instance.loadVideo(
                view, adInfo.adVideoUrl, this, AdResourceDisplayParam(
                    /* isRatio */ false,
                    /* isRepeat */ true,
                    /* needGlobalLayoutListener */ true,
                    /* playWhenReady */ true,
                    /* isMute */ muteVideo
                )
            )
        } else {
            // With no video there is nothing to fetch, so success is reported at once with a null
            // first argument.
            loadFinished = true
            if (rtbMode) {
                listener?.onRtbAdLoadSuccess(null, adInfo)
            } else {
                listener?.onAdLoadSuccess(null)
            }
        }
    }

    override fun onAdVideoPlayEnd(ezvizAdResourceDisplay: AdResourceDisplay) {
        AdLogger.log("EzvizNativeApiAdLoader, onAdVideoPlayEnd")
    }

    /**
     * Once loading has finished, notifyLoadFail ignores this, so a playback failure only counts
     * while the load is still pending.
     */
    override fun onAdVideoPlayFail(errorCode: Int, errorMessage: String) {
        AdLogger.log("EzvizNativeApiAdLoader, onAdVideoPlayFail, errorCode: $errorCode, errorMsg: $errorMessage")
        notifyLoadFail(errorCode, errorMessage)
    }

    override fun onAdVideoPlayStart(ezvizAdResourceDisplay: AdResourceDisplay) {
        AdLogger.log("EzvizNativeApiAdLoader, onAdVideoPlayStart")
    }

    override fun onVideoLoadFail(errorCode: Int, errorMessage: String) {
        AdLogger.log("EzvizNativeApiAdLoader, onVideoLoadFail, errorCode: $errorCode, errorMsg: $errorMessage")
        notifyLoadFail(errorCode, errorMessage)
    }

    override fun onVideoLoadSuccess(display: AdResourceDisplay, width: Int, height: Int) {
        AdLogger.log("EzvizNativeApiAdLoader, onVideoLoadSuccess, width: $width, height: $height")
        // After clear the loader is no longer valid, so a late display is released at once.
        if (!valid) {
            display.release()
            return
        }
        // Releases any earlier display before replacing it, so a second success does not leave the
        // first one playing.
        resourceDisplay?.release()
        resourceDisplay = display
        loadFinished = true
        if (rtbMode) {
            listener?.onRtbAdLoadSuccess(null, adInfo)
        } else {
            listener?.onAdLoadSuccess(null)
        }
    }

    override fun onResourceLoadFail(
        errorCode: Int,
        errorMessage: String,
        ad: AdvertisementInfo?,
    ) {
        AdLogger.log("EzvizNativeApiAdLoader, onResourceLoadFail, code: $errorCode, msg: $errorMessage")
        // Each resource failure also counts as a bidding loss; onBiddingAdLoss drops it outside
        // RTB mode, before loading starts, or after showing starts.
        onBiddingAdLoss(4)
        if (!loadFinished) {
            notifyLoadFail(errorCode, errorMessage)
        } else {
            notifyRenderFail(errorCode, errorMessage)
        }
    }

    override fun onResourceLoadSuccess(width: Int, height: Int, ad: AdvertisementInfo?) {
        AdLogger.log("EzvizNativeApiAdLoader, onResourceLoadSuccess, width: $width, height: $height")
        // Null whenever showAd has not yet stored nativeAdView.
        val view = nativeAdView?.getView()
        if (!adRendered) {
            adRendered = true
            listener?.onAdRenderSuccess(
                adInfo, view, width.toFloat(), height.toFloat()
            )
        }
    }

    override fun onRtbLevelTimeout() {
        AdLogger.log("EzvizNativeApiAdLoader, onRtbLevelTimeout")
        onBiddingAdLoss(2)
    }

    /**
     * No loss is recorded once showing has started, because the ad is already being displayed.
     */
    override fun onBiddingAdLoss(reason: Int, winPrice: Double, bidder: AdvertisementInfo?) {
        if (!rtbMode) {
            return
        }
        //强校验
        if (!loadStarted) {
            return
        }
        if (showStarted) {
            return
        }
        // Only the first loss is recorded. For example, reasons 2 and then 4 report only 2, unless
        // onBiddingAdWin first resets the reason to 0.
        if (biddingLossReason == 0) {
            AdLogger.log("EzvizNativeApiAdLoader, onBiddingAdLoss reason:$reason")
            // Must be set before reportBiddingFailed, which copies biddingLossReason onto adInfo.
            biddingLossReason = reason
            winBidderType = bidder?.adType ?: 0
            //上报
            val ext = mutableMapOf<String, Any>()
            ext["WIN_PRICE"] = winPrice
            ext["LOSS_REASON"] = reason
            ext["WIN_BIDDER"] = winBidderType
            reportBiddingFailed(adInfo, GsonHolder.toJson(ext))
        }
    }

    override fun onBiddingAdWin(price: Double, ad: AdvertisementInfo?) {
        if (!rtbMode) {
            return
        }

        // A second win is ignored once a nonzero price is stored.
        if (highestLossPrice != 0.0) {
            return
        }
        AdLogger.log("EzvizNativeApiAdLoader, onBiddingAdWin")
        // Resetting the loss reason lets a later loss be recorded again.
        biddingLossReason = 0
        highestLossPrice = price
        //上报
        val ext = mutableMapOf<String, Any>()
        // toInt truncates, so a sale price of 12.9 is reported as 12.
        ext["COST_PRICE"] = adInfo.salePrice.toInt()
        ext["HIGHEST_LOSS_PRICE"] = highestLossPrice.toInt()
        reportBiddingSuccess(adInfo, GsonHolder.toJson(ext))
    }

    private fun notifyLoadFail(errorCode: Int, errorMsg: String) {
        // After clear or a finished load, this does nothing.
        if (valid && !loadFinished) {
            loadFinished = true
            if (rtbMode) {
                listener?.onRtbAdLoadFail(errorCode, errorMsg, adInfo)
            } else {
                listener?.onAdLoadFail(errorCode, errorMsg)
            }
        }
    }

    private fun notifyRenderFail(errorCode: Int, errorMsg: String?) {
        AdLogger.log("EzvizNativeApiAdLoader onShowError, isAdRenderFail:$renderFailed, msg:$errorMsg")
        if (!renderFailed) {
            renderFailed = true
            listener?.onAdRenderFail(
                adInfo, errorCode, "api广告渲染失败:$errorMsg"
            )
        }
    }

    /**
     * notifyLoadFail runs before listener is nulled, so a pending load still gets its failure.
     * Setting loadFinished afterwards blocks any later load callbacks.
     */
    override fun clear() {
        if (loadStarted && !loadFinished) {
            notifyLoadFail(2, "广告异常销毁")
        }
        loadFinished = true
        closed = true
        exposureTimer?.let {
            it.dispose()
        }
        resourceDisplay?.release()
        resourceDisplay = null
        listener = null
        nativeAdView?.release()
        release()
    }

    override fun reportBiddingSuccess(ad: AdvertisementInfo, extMsg: String?) {
        AdLogger.log("EzvizNativeApiAdLoader, reportBiddingSuccess")
        // Clears any loss reason left on the shared adInfo before forwarding the win.
        ad.biddingLossReason = 0
        biddingListener?.reportBiddingSuccess(ad, extMsg)
    }

    override fun reportBiddingFailed(ad: AdvertisementInfo, extMsg: String?) {
        AdLogger.log("EzvizNativeApiAdLoader, reportBiddingFailed reason:$biddingLossReason")
        ad.biddingLossReason = biddingLossReason
        biddingListener?.reportBiddingFailed(ad, extMsg)
    }

    override fun registerViews(
        activity: Activity?,
        adContainer: ViewGroup?,
        imageViewList: List<View>?,
        clickableViews: List<View>?,
        creativeViews: List<View>?,
        dislikeView: View?,
    ) {
        //强校验
        if (viewsRegistered) {
            return
        }
        // Set before the null check, so a failed call cannot be retried.
        viewsRegistered = true
        if (adContainer == null || clickableViews == null) {
            notifyRenderFail(
                7, "view is null"
            )
            return
        }
        listener?.onRegisterViews(activity, adContainer)
        this.adContainer = adContainer

        AdLogger.log("EzvizNativeApiAdLoader, registerViews image size:${imageViewList?.size} click size:${clickableViews.size}")
        // Replaces each view's existing click listener; every click is forwarded, with no
        // deduplication.
        clickableViews.forEach {
            it.setOnClickListener { view ->
                onAdClicked()
            }
        }
        // A null activity counts as visible; the value is only logged.
        val isActivityVisible =
            activity == null || AdContainerRegistry.instance.isActivityVisible(activity)
        AdLogger.log("EzvizNativeApiAdLoader, registerViews isActivityVisible:$isActivityVisible")
        exposureTimer?.let {
            it.dispose()
        }
        // Every 500 ms, flatMap emits true only when all visibility checks pass and nothing
        // otherwise, so the subscriber runs on the first tick where the ad can be seen.
        exposureTimer = AdObservable.interval(500L, TimeUnit.MILLISECONDS)
            .flatMap {
                val viewRect = Rect()
                // getGlobalVisibleRect fills viewRect. Its area must also be positive, so a 0×300
                // rect still counts as hidden.
                val containerVisible = adContainer.visibility == View.VISIBLE
                        && adContainer.isShown
                        && adContainer.getGlobalVisibleRect(viewRect)
                var imageVisible = true
                // Only the first image is checked; a missing or empty list counts as visible.
                if (imageViewList?.isNotEmpty() == true) {
                    val imageView = imageViewList[0]
                    imageVisible = imageView.visibility == View.VISIBLE
                            && imageView.isShown
                }
                AdLogger.log("EzvizNativeApiAdLoader, onDetector childCount:${adContainer.childCount}, containerVisibility:${containerVisible}, imageVisibility:${imageVisible}")
                if (imageVisible
                    && containerVisible
                    && adContainer.childCount > 0
                    && (viewRect.width() * viewRect.height() > 0)
                ) {
                    AdObservable.just(true)
                } else {
                    AdObservable.empty()
                }
            }
            .subscribeAsync({
                // Stops polling on the first emission, so exposure is detected once per
                // registration.
                exposureTimer?.let {
                    it.dispose()
                }
                AdLogger.log("EzvizNativeApiAdLoader, onAdShow isAdExpose:$adExposed, isAdRenderFail:$renderFailed")
                if (!adExposed) {
                    adExposed = true
                    if (rtbMode) {
                        listener?.onRtbLoadDetectExposed(null, adInfo)
                    } else {
                        listener?.onAdSdkExpose()
                    }
                }
            })
        // The dislike click passes dislikeView itself to onDislikeClicked.
        dislikeView?.setOnClickListener { v -> onDislikeClicked(dislikeView) }
    }

    override fun showAd(activity: Activity?, container: ViewGroup) {
        AdLogger.log("EzvizNativeApiAdLoader, showAd, loadIn: $loadStarted, loadOut: $loadFinished, isStartShow:$showStarted, valid: $valid")
        if (showStarted) {
            return
        }
        // Set before anything can fail, so a failed show is not retried; it also stops later
        // bidding-loss reports.
        showStarted = true
        var ad = nativeAdInfo
        if (ad == null) {
            ad =
                ApiEzvizNativeAdInfo(this@EzvizNativeApiAdLoader, adInfo, resourceDisplay, listener)
            nativeAdInfo = ad
        }
        if (ad == null) {
            notifyRenderFail(
                7, "ad is null"
            )
            return
        }
        // An exception while building the view is reported as render failure 7. The container is
        // left as it was, because removeAllViews runs only after the view exists.
        try {
            val view = AdViewUtils.createNativeAdView(
                context, activity, this@EzvizNativeApiAdLoader, adInfo.adTemplateType, ad, this@EzvizNativeApiAdLoader
            )
            val adView = view.getView()
            // Clears earlier content so the container holds only the ad view.
            container.removeAllViews()
            container.addView(adView)
            nativeAdView = view
        } catch (e: Exception) {
            AdLogger.log("EzvizNativeApiAdLoader, showAd, e:${e.message}")
            notifyRenderFail(7, e.message)
        }
    }

    override fun getNativeAdInfo(): EzvizNativeAdInfo? {
        // Returns the same instance that showAd may already have created.
        nativeAdInfo?.apply {
            return this
        }
        val ad = ApiEzvizNativeAdInfo(this, adInfo, resourceDisplay, listener)
        nativeAdInfo = ad
        return ad
    }

    private fun onAdClicked() {
        AdLogger.log("EzvizNativeApiAdLoader, onAdClicked ${adInfo.adTitle}")
        if (rtbMode) {
            listener?.onRtbAdClick(adInfo)
        } else {
            listener?.onAdSdkClick()
        }
    }

    private fun onDislikeClicked(view: View) {
        AdLogger.log("EzvizNativeApiAdLoader, 广告${adInfo.adTitle}不喜欢点击")
        if (!closed) {
            closed = true
            listener?.onAdClose(view)
        }
    }

    /**
     * Only stops polling and empties the container; releasing the display and resetting listeners
     * are left to clear.
     */
    override fun closeAd() {
        AdLogger.log("EzvizNativeApiAdLoader, closeAd")
        exposureTimer?.let {
            it.dispose()
        }
        adContainer?.removeAllViews()
    }

    override fun hostPause() {
        AdLogger.log("EzvizNativeApiAdLoader, hostPause")
        // Records the pause so hostResume restarts playback only after a pause.
        paused = true
        resourceDisplay?.pause()
    }

    override fun hostResume() {
        AdLogger.log("EzvizNativeApiAdLoader, hostResume isPause:$paused")
        if (paused) {
            paused = false
            resourceDisplay?.play()
        }
    }

    override fun hostStop() {
        AdLogger.log("EzvizNativeApiAdLoader, hostStop")
        // Stops exposure polling; video playback is left to hostPause and hostResume.
        exposureTimer?.let {
            it.dispose()
        }
    }

    companion object
}
