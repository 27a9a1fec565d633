/*
 * Loads one RTB banner ad as a single image into a BannerImageAdView, reports how the load and the
 * bidding ended, and puts the view into a container when the ad is shown. loadAd starts the image
 * load with this object as the callback, and the result comes back through onResourceLoadSuccess
 * or onResourceLoadFail. A success goes to handleLoadSuccess and a failure goes to
 * reportLoadFailure, which then calls handleLoadFailure; both notify loaderListener and then
 * preInitListener through onPreLoadSuccess or onPreLoadFail. Bidding outcomes pass through
 * onBiddingAdWin and onBiddingAdLoss, which build a JSON extra and forward it to biddingListener.
 * The flags loadStarted, loadFinished and showStarted let the load start, finish and show each
 * happen at most once.
 */
package com.zj.ada.ys.rtb.banner

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zj.ads.AdController
import com.zj.ads.DebugLog
import com.zj.ads.GsonHolder
import com.zj.ads.ImageTarget
import com.zj.ads.PreInitListener
import com.zj.ads.StringBuilders
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.loader.view.BannerAdView
import com.zj.ada.ys.biz.loader.view.template.banner.BannerImageAdView
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.param.BannerSize
import com.zj.ada.ys.biz.param.DisplayType
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.res.AdResourceDisplay
import com.zj.ada.ys.res.AdResourceLoadListener
import com.zj.ada.ys.res.AdVideoLoadListener
import com.zj.ada.ys.res.EzvizAdResourceLoader
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.util.AdUtils

/**
 * adInfoList is read only to reject a video ad that comes with more than one item; container can
 * be replaced by showRtbAd before the first show.
 */
class RtbBannerApiAdLoader(
    private val context: Context,
    private val adInfo: AdvertisementInfo,
    private val adInfoList: List<AdvertisementInfo>,
    private var container: ViewGroup?,
    private val bannerSize: BannerSize,
    private var loaderListener: AdLoaderListener?,
    private var resourceLoadListener: AdResourceLoadListener?,
    private val biddingListener: RTBBiddingAdListener?,
    private val displayType: DisplayType,
) : BaseTaskManager(),
    EzvizAdLoader,
    AdResourceLoadListener,
    AdVideoLoadListener,
    BannerAdView.OnItemSelectListener,
    RTBBiddingAdListener,
    AdController,
    PreInitListener {
    /**
     * Written only by onPreLoadSuccess (3) and onPreLoadFail (2) and read through getLoadState.
     */
    private var loadState = 1  //默认1，失败2，成功3
    private var errorCode: Int = 0
    private var errorMessage: String? = null
    private var preInitListener: PreInitListener? = null

    /**
     * loadStarted blocks a second loadAd, loadFinished lets only the first success or failure
     * notify listeners, and showStarted blocks a second show and any loss report after showing.
     */
    private var loadStarted = false
    private var loadFinished = false
    private var showStarted = false

    private var videoDisplay: AdResourceDisplay? = null
    /**
     * Drawables from these pairs are passed to applyDisplayType on show; pairs with a null
     * drawable are dropped by mapNotNull.
     */
    private val imageDrawablePairs: MutableList<ImageTarget<ImageView, Drawable>> = mutableListOf()
    /**
     * Set from the first successful main load and used by onRtbAdShow to size the display.
     */
    private var width = 0
    private var height = 0

    /**
     * A value of 0 means no loss has been reported yet; onBiddingAdLoss sets it once and
     * reportBiddingFailed copies it into adInfo.biddingLossReason.
     */
    var lossReason: Int = 0
    /**
     * A value of 0.0 means no win has been handled; a win with lossPrice 0.0 leaves it at 0.0, so
     * a later win call would report again.
     */
    var highestLossPrice = 0.0
    var winBidderType: Int = 0

    /**
     * The view is always built as BannerImageAdView, so the `is BannerImageAdView` branches below
     * are the ones that run.
     */
    private val adView: BannerAdView = BannerImageAdView(context.applicationContext)

    /**
     * 预加载结果监听者
     */
    override fun setPreInitListener(listener: PreInitListener?) {
        this.preInitListener = listener
    }

    /**
     * 加载状态，默认1，失败2，成功3
     */
    override fun getLoadState(): Int {
        return loadState
    }

    override fun getErrorCode(): Int {
        return errorCode
    }

    override fun getErrorMessage(): String? {
        return errorMessage
    }

    override fun onPreLoadSuccess(view: View?) {
        loadState = 3
        preInitListener?.onPreLoadSuccess(view)
    }

    override fun onPreLoadFail(errorCode: Int, errorMsg: String) {
        loadState = 2
        this.errorCode = errorCode
        this.errorMessage = errorMsg
        preInitListener?.onPreLoadFail(errorCode, errorMsg)
    }

    /**
     * Runs once per instance: it returns early if a load has already started or if the task
     * manager is no longer valid.
     */
    override fun loadAd() {
        AdLogger.log(
            StringBuilders.create("RtbBannerApiAdLoader, load ad, loadIn: ").append(loadStarted)
                .append(", loadOut: ").append(loadFinished)
                .append(", valid: ").append(this.valid).toString()
        )

        if (loadStarted) {
            return
        }

        if (this.valid.not()) {
            return
        }

        loadStarted = true

        loaderListener?.onRtbAdLoadStart(adInfo)

        // A video ad that comes with more than one item fails with code 8 before any view work;
        // handleLoadFailure with a null bindInfo also releases the view.
        if (adInfoList.size > 1 && adInfo.hasVideo != 0) {
            handleLoadFailure(8, "", null)
            return
        }

        // A hideButton value of 0 hides the close view, but the click listener below is still
        // attached.
        if (adInfo.hideButton == 0) {
            adView.getCloseView()?.visibility = View.GONE
        }

        val viewClose = adView.getCloseView()
        viewClose?.setOnClickListener {
            loaderListener?.onAdClose(it)
        }

        val viewLogo: List<ImageView> = adView.getImageViews()

        val containerWidth = AdUtils.getBannerWidth(context, bannerSize, container)
        val containerHeight = AdUtils.getBannerHeight(context, bannerSize, container)
        AdLogger.log("RtbBannerApiAdLoader, loadAd containerWidth:$containerWidth containerHeight:$containerHeight")
        when (adView) {
            is BannerImageAdView -> {
                // Loads the ad image into the first image view at the container's banner size; the
                // result arrives in onResourceLoadSuccess or onResourceLoadFail, because this
                // object is the listener.
                EzvizAdResourceLoader.instance.loadImage(
                    context.applicationContext,
                    viewLogo[0],
                    adInfo,
                    containerWidth,
                    containerHeight,
                    this
                )
            }

            else -> {
                return
            }
        }
    }

    /**
     * Tears down the video display, the image target, the view and the task manager; if a load is
     * still in progress, listeners first get failure code 2.
     */
    override fun clear() {
        if (this.valid.not()) {
            return
        }

        DebugLog.log(
            StringBuilders.create("RtbBannerApiAdLoader, clear, loadIn: ").append(loadStarted).append(", loadOut: "),
            loadFinished
        )

        // handleLoadFailure already clears loaderListener; clearing it here again keeps it null
        // for the release steps that follow.
        if (loadStarted && !loadFinished) {
            handleLoadFailure(2, "广告异常销毁", null)
            loaderListener = null
        }

        videoDisplay?.release()
        videoDisplay = null

        val imageViewList: List<ImageView> = adView.getImageViews()
        when (adView) {
            is BannerImageAdView -> {
                // Gives the first image view back to the resource loader so that a pending load no
                // longer targets it.
                EzvizAdResourceLoader.instance.releaseTarget(imageViewList[0])
            }
        }

        adView.release()
        super.release()
    }

    override fun onItemSelect(index: Int) {
        loaderListener?.onAdItemChecked(index)
    }

    override fun onAdVideoPlayStart(display: AdResourceDisplay) {}

    override fun onAdVideoPlayEnd(display: AdResourceDisplay) {}

    /**
     * A playback failure is handled like a load failure, so it also records bidding loss reason 4.
     */
    override fun onAdVideoPlayFail(errorCode: Int, errorMessage: String) {
        AdLogger.log("RtbBannerApiAdLoader, onAdVideoPlayFail")
        reportLoadFailure(errorCode, errorMessage)
    }

    override fun onVideoLoadSuccess(display: AdResourceDisplay, width: Int, height: Int) {
        AdLogger.log("RtbBannerApiAdLoader, onVideoLoadSuccess width:$width height:$height")
        //销毁上个视频
        videoDisplay?.release()
        videoDisplay = display
        // A null bindInfo routes the result to the main ad path instead of the per-item
        // resourceLoadListener.
        handleLoadSuccess(width, height, null)
    }

    override fun onVideoLoadFail(errorCode: Int, errorMessage: String) {
        AdLogger.log("RtbBannerApiAdLoader, onVideoLoadFail errorCode:$errorCode errorMsg:$errorMessage")
        reportLoadFailure(errorCode, errorMessage, null)
    }

    override fun onResourceLoadSuccess(
        width: Int,
        height: Int,
        bindInfo: AdvertisementInfo?
    ) {
        AdLogger.log("RtbBannerApiAdLoader, onResourceLoadSuccess width:$width height:$height")
        handleLoadSuccess(width, height, bindInfo)
    }

    override fun onResourceLoadFail(
        errorCode: Int,
        errorMsg: String,
        bindInfo: AdvertisementInfo?
    ) {
        AdLogger.log("RtbBannerApiAdLoader, onResourceLoadFail errorCode:$errorCode errorMsg:$errorMsg")

        // For a bound item that failed and has not tried the fallback yet, the code loads a cached
        // budget image instead of failing. Setting budgetRes to true first means a second failure
        // for the same item skips this branch and reaches reportLoadFailure. The fallback load
        // passes adInfo, not bindInfo.
        when (adView) {
            is BannerImageAdView -> {
                if (bindInfo != null && !bindInfo.budgetRes) {
                    val budgetKey = bindInfo.budgetKey
                    if (!budgetKey.isNullOrEmpty()) {
                        val budgetCacheImgList = EzvizAdConfigManager.getBudgetCacheImgList()
                        val viewImage = adView.getImageViews().firstOrNull()
                        if (!budgetCacheImgList.isNullOrEmpty() && viewImage != null) {
                            bindInfo.budgetRes = true
                            val containerWidth = AdUtils.getBannerWidth(context, bannerSize, container)
                            val containerHeight = AdUtils.getBannerHeight(context, bannerSize, container)
                            EzvizAdResourceLoader.instance.loadBudgetCacheImage(
                                context.applicationContext,
                                viewImage,
                                adInfo,
                                budgetCacheImgList,
                                containerWidth,
                                containerHeight,
                                this@RtbBannerApiAdLoader
                            )
                            return
                        }
                    }
                }
            }
            else -> {}
        }

        reportLoadFailure(errorCode, errorMsg, bindInfo)
    }

    override fun onRtbLevelTimeout() {
        AdLogger.log("RtbBannerApiAdLoader, onRtbLevelTimeout")
        // Reason 2 is the win timeout described in RTBBiddingAdListener.
        onBiddingAdLoss(2)
    }

    /**
     * Swaps the container's children for the ad root view, reports exposure, then applies the
     * display type with the stored size and drawables.
     */
    override fun onRtbAdShow(activity: Activity?) {
        DebugLog.log(StringBuilders.create("RtbBannerApiAdLoader, onRtbAdShow, isStartShow: "), showStarted)

        if (showStarted) {
            return
        }

        showStarted = true

        container?.apply {
            removeAllViews()
            addView(adView.getRootView())
        }
        loaderListener?.onRtbLoadDetectExposed(container, adInfo)
        val imageViewList: MutableList<ImageView> = mutableListOf()
        imageDrawablePairs.forEachIndexed { index: Int, pair: ImageTarget<ImageView, Drawable> ->
            imageViewList.add(index, pair.view)
        }

        adView.applyDisplayType(displayType, width, height, imageDrawablePairs.mapNotNull { it.drawable }.toMutableList())
    }

    /**
     * Handled only while highestLossPrice is still 0.0. A default ad (defaultAdv == 1) records the
     * price but sends no report. toInt truncates: with salePrice 12.7 and lossPrice 9.9 the extra
     * is {"COST_PRICE":12,"HIGHEST_LOSS_PRICE":9}.
     */
    override fun onBiddingAdWin(lossPrice: Double, lossAdInfo: AdvertisementInfo?) {
        if (highestLossPrice == 0.0) {
            AdLogger.log(
                StringBuilders.create("RtbBannerApiAdLoader, onBiddingAdWin defaultAdv:").append(adInfo.defaultAdv)
                    .toString()
            )
            lossReason = 0
            highestLossPrice = lossPrice

            if (adInfo.defaultAdv == 1) {
                return
            }

            val map = mutableMapOf<String, Any>()
            map["COST_PRICE"] = adInfo.salePrice.toInt()
            map["HIGHEST_LOSS_PRICE"] = highestLossPrice.toInt()
            reportBiddingSuccess(adInfo, GsonHolder.toJson(map))
        }
    }

    /**
     * Sends no report after the show has started, before the load has started, for a default ad,
     * or once a loss is recorded. For example, reportLoadFailure calls this with reason 4, which
     * sends WIN_PRICE 0.0 and WIN_BIDDER 0.
     */
    override fun onBiddingAdLoss(reason: Int, winPrice: Double, winAdInfo: AdvertisementInfo?) {
        if (showStarted) {
            return
        }

        if (!loadStarted) {
            return
        }

        if (adInfo.defaultAdv == 1) {
            return
        }

        if (lossReason != 0) {
            return
        }

        AdLogger.log("RtbBannerApiAdLoader, onBiddingAdLoss reason:$reason")

        lossReason = reason
        winBidderType = winAdInfo?.adType ?: 0

        val map = mutableMapOf<String, Any>()
        map["WIN_PRICE"] = winPrice
        map["LOSS_REASON"] = reason
        map["WIN_BIDDER"] = winBidderType
        reportBiddingFailed(adInfo, GsonHolder.toJson(map))
    }

    /**
     * Writes lossReason into the constructor's adInfo, not into the info argument, and then
     * forwards to biddingListener.
     */
    override fun reportBiddingFailed(info: AdvertisementInfo, extra: String?) {
        AdLogger.log("RtbBannerApiAdLoader, reportBiddingFailed reason:$lossReason")
        adInfo.biddingLossReason = lossReason
        biddingListener?.reportBiddingFailed(info, extra)
    }

    /**
     * Clears any earlier loss reason on adInfo before forwarding the success.
     */
    override fun reportBiddingSuccess(info: AdvertisementInfo, extra: String?) {
        AdLogger.log("RtbBannerApiAdLoader, reportBiddingSuccess")
        adInfo.biddingLossReason = 0
        biddingListener?.reportBiddingSuccess(info, extra)
    }

    // <editor-fold desc="AdController">

    override fun closeAd() {
        // Only empties the container; the view and its resources stay in place until clear.
        AdLogger.log("RtbBannerApiAdLoader, closeAd")
        container?.removeAllViews()
    }

    override fun showRtbAd(
        activity: Activity?,
        container: ViewGroup
    ) {
        // The container is swapped before the first show only, so onRtbAdShow attaches the view to the new one.
        if (!showStarted) {
            this.container = container
        }
        onRtbAdShow(activity)
    }

    // </editor-fold>

    private fun handleLoadSuccess(
        width: Int,
        height: Int,
        bindInfo: AdvertisementInfo?
    ) {
        // A non-null bindInfo is the result for a single item: it is forwarded to
        // resourceLoadListener and does not complete the main load.
        if (bindInfo != null) {
            resourceLoadListener?.onResourceLoadSuccess(width, height, bindInfo)
            return
        }

        // Only the first main success counts, so a later video success does not notify listeners
        // again.
        if (loadFinished) {
            return
        }

        loadFinished = true
        this.width = width
        this.height = height
        loaderListener?.onRtbAdLoadSuccess(adView.getRootView(), adInfo)
        onPreLoadSuccess(adView.getRootView())
    }

    /**
     * Records bidding loss reason 4 before the failure is handled; the view state is reset only
     * when the main ad fails.
     */
    private fun reportLoadFailure(
        errorCode: Int,
        errorMsg: String,
        bindInfo: AdvertisementInfo? = null
    ) {
        onBiddingAdLoss(4)

        if (bindInfo == null) {
            adView.resetState()
        }

        handleLoadFailure(errorCode, errorMsg, bindInfo)
    }

    private fun handleLoadFailure(
        errorCode: Int,
        errorMsg: String,
        bindInfo: AdvertisementInfo?
    ) {
        if (bindInfo != null) {
            resourceLoadListener?.onResourceLoadFail(errorCode, errorMsg, bindInfo)
            return
        }

        // Only the first unfinished failure notifies listeners. The view and task manager are
        // released even after a successful load, so a video playback failure after success still
        // tears everything down.
        if (valid && !loadFinished) {
            loadFinished = true
            loaderListener?.onRtbAdLoadFail(errorCode, errorMsg, adInfo)
            onPreLoadFail(errorCode, errorMsg)
        }

        loaderListener = null
        adView.release()
        release()
    }

    companion object
}
