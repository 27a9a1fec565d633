/*
 * Loads one interstitial image ad into a dialog view, sizes the image to fit the screen and shows
 * it in a popup dialog over an Activity, reporting each stage to an AdLoaderListener. loadAd
 * builds the view and asks EzvizAdResourceLoader for the image, with this object as the callback.
 * onResourceLoadSuccess sizes the image and may show it through onRtbAdShow. onResourceLoadFail
 * retries from the budget image cache before it fails. In RTB mode the listener gets the
 * rtb-specific callbacks and bidding results go to biddingListener, while boolean flags keep load,
 * show, render, close and failure notices from repeating.
 */
package com.zj.ada.ys.biz.loader.api

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.zj.ads.GsonHolder
import com.zj.ads.DebugLog
import com.zj.ads.AdConfig
import com.zj.ads.StringBuilders
import com.zj.ads.PopupDialog
import com.zj.ads.DensityUtils
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.detector.AdDetectorListener
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.loader.view.template.interstitial.InterstitialDialogImageAdView
import com.zj.ada.ys.biz.loader.view.template.ratioview.RatioDatumMode
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.param.DisplayType
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.res.AdResourceLoadListener
import com.zj.ada.ys.res.EzvizAdResourceLoader
import com.zj.ada.ys.rtb.RTBBiddingAdListener

internal class ScreenApiAdLoader(
    private val context: Context,
    private val adInfo: AdvertisementInfo,
    private var listener: AdLoaderListener?,
    private val detectorListener: AdDetectorListener?,
    private val biddingListener: RTBBiddingAdListener?,
    private val displayType: DisplayType,
    private var autoShow: Boolean,
    private val rtb: Boolean
) : BaseTaskManager(), EzvizAdLoader, RTBBiddingAdListener, AdResourceLoadListener {
    /**
     * Created by loadAd and set back to null by clear; a show attempt while it is null reports a
     * render failure.
     */
    private var dialogAdView: InterstitialDialogImageAdView? = null
    /**
     * Set by loadAd and never reset here, so a second loadAd is ignored; it also gates
     * onBiddingAdLoss and the failure notice in clear.
     */
    private var isLoading = false
    /**
     * Set by the first load success or by notifyLoadFail, so later successes and duplicate failure
     * notices are dropped.
     */
    private var resourceLoaded = false
    private var resourceWidth = 0
    private var resourceHeight = 0
    private var renderFailed = false
    private var renderReported = false
    private var startShown = false
    private var closed = false
    /**
     * Zero means no loss has been reported yet; onBiddingAdLoss only acts while it is zero.
     */
    private var lossReason = 0
    /**
     * Holds the winning price; once it is nonzero, later win reports are skipped.
     */
    private var highestLossPrice = 0.0
    private var dialog: PopupDialog? = null

    override fun loadAd() {
        AdLogger.log("ScreenApiAdLoader, loadAd, loadIn:$isLoading, valid:$valid")
        // Returns early while a load is already running or when valid is false.
        if (isLoading || !valid) return
        isLoading = true
        if (rtb) {
            listener?.onRtbAdLoadStart(adInfo)
        } else {
            listener?.onAdLoadStart()
        }
        val dialogAdView = InterstitialDialogImageAdView(context.applicationContext, adInfo, detectorListener)
        this.dialogAdView = dialogAdView
        if (!adInfo.adTip.isNullOrEmpty()) {
            dialogAdView.adLabel?.text = adInfo.adTip
        }
        // Shares the closed flag with the dialog's dismiss listener, so onAdClose fires once
        // whether the user taps close or the dialog is dismissed.
        dialogAdView.closeView?.setOnClickListener {
            if (closed) return@setOnClickListener
            closed = true
            listener?.onAdClose(it)
            dismissDialog()
        }
        val adImageView = listOf(dialogAdView.adImageView).firstOrNull() ?: return
        val containerWidth = AdConfig.instance.screenWidth
        // The container height is passed as 0, and only the screen width bounds the request.
        AdLogger.log("ScreenApiAdLoader, loadAd containerWidth:$containerWidth containerHeight:0")
        // The result comes back through onResourceLoadSuccess or onResourceLoadFail on this
        // object.
        EzvizAdResourceLoader.instance
            .loadImage(context.applicationContext, adImageView, adInfo, containerWidth, 0, this)
    }

    override fun showAd(activity: Activity?) {
        AdLogger.log("ScreenApiAdLoader, showAd")
        // Clearing autoShow also makes onBiddingAdLoss ignore later loss reports.
        autoShow = false
        onRtbAdShow(activity)
    }

    override fun onResourceLoadSuccess(width: Int, height: Int, info: AdvertisementInfo?) {
        AdLogger.log("ScreenApiAdLoader, onResourceLoadSuccess, width:$width, height:$height")
        // Only the first success is handled.
        if (resourceLoaded) return
        resourceLoaded = true
        resourceWidth = width
        resourceHeight = height
        dialogAdView?.let {
            it.adImageView.clipToOutline = true
            var finalWidth: Float
            var finalHeight: Float
            var mode = RatioDatumMode.DATUM_WIDTH
            // Leaves 70dp of horizontal and 100dp of vertical margin around the image.
            val maxWidth = AdConfig.instance.screenWidth - DensityUtils.dp2px(it.context, 70f)
            val maxHeight = AdConfig.instance.screenHeight - DensityUtils.dp2px(it.context, 100f)
            // Fit the image into the screen margins while keeping its aspect ratio
            finalWidth = maxWidth.toFloat()
            // Example with a 1080x1920 screen at density 3: the limits are 870 by 1620. A 1000x500
            // image gives height 500*870/1000=435 and keeps DATUM_WIDTH. A 500x2000 image gives
            // 3480, which is too tall, so it becomes 1620 high and 1620*500/2000=405 wide with
            // DATUM_HEIGHT.
            finalHeight = height * finalWidth / width
            if (finalHeight > maxHeight) {
                finalHeight = maxHeight.toFloat()
                finalWidth = finalHeight * width / height
                mode = RatioDatumMode.DATUM_HEIGHT
            }
            AdLogger.log(
                "InterstitialDialogImageAdView, onAdLoaded, mode:$mode, finalWidth: $finalWidth, finalHeight: $finalHeight"
            )
            it.adImageView.ratioDelegate?.setRatio(mode, finalWidth, finalHeight)
            // Types not listed here keep the image view's current scale type.
            when (displayType) {
                DisplayType.SCALE_WITH_PARENT_WIDTH,
                DisplayType.NORMAL -> {
                    it.adImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                DisplayType.WRAP_CONTENT_CENTER -> {
                    it.adImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                DisplayType.FIT_PARENT -> {
                    it.adImageView.scaleType = ImageView.ScaleType.FIT_XY
                }
                else -> Unit
            }
            it.refreshLayout()
        }
        if (rtb) {
            listener?.onRtbAdLoadSuccess(dialogAdView?.contentLayout, adInfo)
        } else {
            listener?.onAdLoadSuccess(dialogAdView?.contentLayout)
        }
        // Shows right away only when autoShow is false and the context is an Activity; otherwise
        // the caller must call showAd.
        if (!autoShow) {
            (context as? Activity)?.let { onRtbAdShow(it) }
        }
    }

    override fun onResourceLoadFail(code: Int, msg: String, info: AdvertisementInfo?) {
        AdLogger.log("ScreenApiAdLoader, onResourceLoadFail, code:$code, msg:$msg")
        // budgetRes is set before the retry, so a second failure skips this branch and reports the
        // loss instead of looping.
        if (info != null && !info.budgetRes && !info.budgetKey.isNullOrEmpty()) {
            val cacheImgList = EzvizAdConfigManager.getBudgetCacheImgList()
            val adImageView = dialogAdView?.let { v -> listOf(v.adImageView).firstOrNull() }
            if (!cacheImgList.isNullOrEmpty() && adImageView != null) {
                info.budgetRes = true
                val containerWidth = AdConfig.instance.screenWidth
                EzvizAdResourceLoader.instance
                    .loadBudgetCacheImage(context.applicationContext, adImageView, adInfo, cacheImgList, containerWidth, 0, this)
                return
            }
        }
        // Reports loss reason 4, subject to the guards in onBiddingAdLoss, before it notifies the
        // failure.
        onBiddingAdLoss(4)
        notifyLoadFail(code, msg)
    }

    override fun onRtbAdShow(activity: Activity?) {
        DebugLog.log(StringBuilders.create("ScreenApiAdLoader, onRtbAdShow isStartShow:"), startShown)
        // startShown is set before the null check, so a failed show is never retried.
        if (startShown) return
        startShown = true
        val rootView = dialogAdView?.rootView
        if (rootView == null || activity == null) {
            showError("roorView is null")
            return
        }
        showDialog(activity, rootView)
        // Keeps onAdRenderSuccess to a single call for this loader.
        if (!renderReported) {
            renderReported = true
            listener?.onAdRenderSuccess(adInfo, rootView, resourceWidth.toFloat(), resourceHeight.toFloat())
        }
    }

    override fun onBiddingAdWin(price: Double, info: AdvertisementInfo?) {
        // Acts only in RTB mode and while no win price is stored.
        if (!rtb || highestLossPrice != 0.0) return
        AdLogger.log("ScreenApiAdLoader, onBiddingAdWin")
        lossReason = 0
        highestLossPrice = price
        reportBiddingSuccess(adInfo, GsonHolder.toJson(mutableMapOf<String, Any>().apply {
            // toInt truncates, so a salePrice of 12.7 is sent as 12.
            put("COST_PRICE", adInfo.salePrice.toInt())
            put("HIGHEST_LOSS_PRICE", highestLossPrice.toInt())
        }))
    }

    override fun onBiddingAdLoss(reason: Int, price: Double, info: AdvertisementInfo?) {
        // A loss is reported only in RTB mode, while autoShow is still true, before showing
        // starts, after loading began and when no reason was recorded earlier.
        if (!rtb || !autoShow || startShown || !isLoading || lossReason != 0) return
        AdLogger.log("ScreenApiAdLoader, onBiddingAdLoss reason:$reason")
        lossReason = reason
        reportBiddingFailed(adInfo, GsonHolder.toJson(mutableMapOf<String, Any>().apply {
            put("WIN_PRICE", price)
            put("LOSS_REASON", reason)
            put("WIN_BIDDER", info?.adType ?: 0)
        }))
    }

    override fun reportBiddingSuccess(info: AdvertisementInfo, json: String?) {
        AdLogger.log("ScreenApiAdLoader, reportBiddingSuccess")
        // Writes the loss reason onto the ad info before forwarding it, so the info carries the
        // latest bidding result.
        info.biddingLossReason = 0
        biddingListener?.reportBiddingSuccess(info, json)
    }

    override fun reportBiddingFailed(info: AdvertisementInfo, json: String?) {
        AdLogger.log("ScreenApiAdLoader, reportBiddingFailed reason:$lossReason")
        info.biddingLossReason = lossReason
        biddingListener?.reportBiddingFailed(info, json)
    }

    override fun onRtbLevelTimeout() {
        AdLogger.log("ScreenApiAdLoader, onRtbLevelTimeout")
        // A bidding timeout counts as loss reason 2.
        onBiddingAdLoss(2)
    }

    private fun notifyLoadFail(code: Int, msg: String?) {
        // Notifies only when valid is true and no result was delivered yet; the listener is
        // dropped and release runs in every case.
        if (valid && !resourceLoaded) {
            resourceLoaded = true
            if (rtb) {
                listener?.onRtbAdLoadFail(code, msg, adInfo)
            } else {
                listener?.onAdLoadFail(code, msg)
            }
        }
        // With the listener gone, later close, render and exposure callbacks reach no one.
        listener = null
        release()
    }

    private fun showDialog(activity: Activity, rootView: View) {
        try {
            // The dialog is stored only after show succeeds; if show throws, the exposure callback
            // is skipped and a render failure is reported.
            val popupDialog = PopupDialog(activity, rootView)
            popupDialog.setOnDismissListener {
                if (!closed) {
                    closed = true
                    listener?.onAdClose(null)
                }
            }
            popupDialog.show()
            dialog = popupDialog
        } catch (e: Throwable) {
            e.printStackTrace()
            showError(e.message)
            return
        }
        // Runs in its own try, so an exception in the listener turns into a render failure instead
        // of escaping.
        try {
            if (rtb) {
                listener?.onRtbLoadDetectExposed(dialogAdView?.contentLayout, adInfo)
            } else {
                listener?.onAdSdkExpose()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            showError(e.message)
        }
    }

    private fun dismissDialog() {
        try {
            dialog?.dismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Set to null even if dismiss throws, so a later dismiss does not retry.
        dialog = null
    }

    override fun hostPause() {
        AdLogger.log("ScreenApiAdLoader, hostPause")
        // Pausing the host tears the loader down completely, not just the dialog.
        clear()
    }

    override fun closeAd() {
        AdLogger.log("ScreenApiAdLoader, closeAd")
        // Only dismisses the dialog; the dismiss listener then reports the close unless the close
        // button already did.
        dismissDialog()
    }

    override fun clear() {
        // Clearing during an unfinished load reports failure code 2 to the listener first.
        if (isLoading && !resourceLoaded) {
            notifyLoadFail(2, "广告异常销毁")
            listener = null
        }
        dismissDialog()
        // Releases the image load target, stops the exposure detector and cancels any pending task
        // on the view before dropping it.
        dialogAdView?.let { view ->
            listOf(view.adImageView).firstOrNull()?.let { EzvizAdResourceLoader.instance.releaseTarget(it) }
            AdLogger.log("InterstitialDialogImageAdView, release")
            view.contentLayout.stopDetector()
            view.pendingTask?.cancel()
            view.pendingTask = null
        }
        dialogAdView = null
        release()
    }

    private fun showError(msg: String?) {
        AdLogger.log("ScreenApiAdLoader, onShowError, isAdRenderFail:$renderFailed, msg:$msg")
        // The renderFailed flag keeps onAdRenderFail to one report, with error code 7.
        if (renderFailed) return
        renderFailed = true
        listener?.onAdRenderFail(adInfo, 7, "screen广告渲染失败:$msg")
    }

    companion object
}
