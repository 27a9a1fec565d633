/*
 * Loads a reward video ad from a video URL and plays it in a non-cancelable popup dialog. It pays
 * out the reward after a forced watch time and reports load, play, expose, click, skip, close and
 * reward events to two optional listeners. loadAd builds the view, fills in its text and icon, and
 * starts loading the video; the player listener then drives the rest. When not preloading it shows
 * the ad on its own, and otherwise it waits for showAd. A one-second interval subscription counts
 * down the reward and reports progress, and hostPause, hostResume, skip and close stop or restart
 * it. For RTB ads it also records preload state and reports bidding wins and losses.
 */
package com.zj.ada.ys.biz.loader.api

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.bumptech.glide.Glide
import com.zj.ads.DebugLog
import com.zj.ads.AdResourceDisplayParam
import com.zj.ads.GsonHolder
import com.zj.ads.PopupDialog
import com.zj.ads.PreInitListener
import com.zj.ads.PreLoadStateHolder
import com.zj.ads.RewardAdView
import com.zj.ads.StringBuilders
import com.zj.ads.TickSubscription
import com.zj.ads.VideoPlayerListener
import com.zj.ada.ys.R
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.loader.RewardAdListener
import com.zj.ada.ys.biz.loader.view.template.reward.RewardVideoAdView
import com.zj.ada.ys.biz.loader.view.template.reward.RewardVideoLoadListener
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.res.EzvizAdResourceLoader
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.rx.AdObservable
import java.util.Objects
import java.util.concurrent.TimeUnit

class RewardApiAdLoader(
    private val context: Context,
    private val advertisement: AdvertisementInfo,
    private val adUnitId: String,
    private var adListener: AdLoaderListener?,
    private var rewardListener: RewardAdListener?,
    private val biddingListener: RTBBiddingAdListener?,
    private var preload: Boolean,
    private val isRtb: Boolean,
) : BaseTaskManager(), EzvizAdLoader, RTBBiddingAdListener, PreLoadStateHolder, PreInitListener {
    /**
     * loadIn marks that loadAd has started, and a second call returns at once; loadOut marks that
     * a load outcome (success or failure) has been reported, so notifyLoadFail reports nothing
     * afterwards.
     */
    private var loadIn = false
    private var loadOut = false
    /**
     * Latches the first onPlayerReady so a repeated ready event does not report success twice or
     * open a second dialog.
     */
    private var isReady = false
    /**
     * Set once the ad is shown, either automatically in onPlayerReady or by showAd, so it is shown
     * at most once.
     */
    private var isShow = false
    private var hasPlayEnd = false
    private var dialog: Dialog? = null
    private var playerView: RewardAdView? = null
    /**
     * Seconds of watching still needed before the reward, counted down by startCountdown; it is
     * kept across pauses, so a restart continues where it stopped.
     */
    private var rewardRemainder = 0L
    private var countDownSubscription: TickSubscription? = null
    private var rewardGiven = false
    /**
     * Set when the host pauses while the dialog is visible, so hostResume knows playback must be
     * restarted.
     */
    private var pausedByHost = false
    /**
     * True while the skip-confirmation dialog is pending, which makes hostResume leave playback to
     * that dialog's buttons.
     */
    private var skipped = false
    /**
     * A non-zero value means a bidding loss was already reported, which blocks further loss
     * reports; a win resets it to 0.
     */
    private var biddingLossReason = 0
    private var biddingWinPrice = 0.0
    private var biddingWinnerType = 0
    private var preInitListener: PreInitListener? = null
    /**
     * Starts at 1, becomes 3 in onPreLoadSuccess and 2 in onPreLoadFail, and is read back through
     * getLoadState.
     */
    private var loadState = 1
    private var preLoadErrorCode = defaultCode
    private var failMessage: String? = null

    init {
        // forceDuration seeds the reward countdown, which is decremented once per one-second tick.
        rewardRemainder = advertisement.forceDuration
    }

    override fun loadAd() {
        AdLogger.log("RewardApiAdLoader, loadAd, loadIn: $loadIn, loadOut: $loadOut, valid: $valid")
        // Only the first call loads, and nothing is done once the loader is no longer valid.
        if (loadIn || !valid) {
            return
        }
        loadIn = true
        if (isRtb) {
            adListener?.onRtbAdLoadStart(advertisement)
        } else {
            adListener?.onAdLoadStart()
        }
        // Throws if the context has no application context; the view is built on the application
        // context rather than the passed context.
        val applicationContext = Objects.requireNonNull(context.applicationContext)
        val rewardVideoAdView = RewardVideoAdView(applicationContext, preload)
        val videoUrl = advertisement.adVideoUrl;
        // A missing or empty URL reports a bidding loss with reason 5 and a load failure with code
        // 12, and stops here, so no player is created.
        if (videoUrl.isNullOrEmpty()) {
            AdLogger.log("RewardApiAdLoader, url is empty")
            onBiddingAdLoss(5)
            notifyLoadFail(12, "url is empty")
            return
        }
        val title: String? = advertisement.adTitle
        val content: String? = advertisement.adContent
        val tip: String? = advertisement.adTip
        val iconCopywriting: String? = advertisement.iconCopywriting
        val iconUrl: String? = advertisement.icon
        DebugLog.log(
            StringBuilder().append("RewardVideoAdView, updateRemark title:").append(title)
                .append(", context:").append(content)
                .append(", tip:").append(tip)
                .append(", iconCopywriting:").append(iconCopywriting)
                .append(", iconUrl:"),
            iconUrl
        )
        // Filling in text and the icon is best effort: any exception is printed and loading
        // continues with whatever was set.
        try {
            rewardVideoAdView.titleView.setText(title)
            rewardVideoAdView.contentView.setText(content)
            if (!tip.isNullOrEmpty()) {
                rewardVideoAdView.labelView.text = tip
            }
            if (!iconCopywriting.isNullOrEmpty()) {
                rewardVideoAdView.iconCopywritingView.text = iconCopywriting
            }
            if (!iconUrl.isNullOrEmpty()) {
                rewardVideoAdView.iconView.visibility = View.VISIBLE
                Glide.with(rewardVideoAdView.context)
                    .load(iconUrl)
                    .into(rewardVideoAdView.iconView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Shows the full forced duration before playback starts.
        rewardVideoAdView.updateCountDown(rewardRemainder)
        AdLogger.log("RewardApiAdLoader, onAdLoaded")
        val playerListener = object : VideoPlayerListener {
            override fun onPlayerReady() {
                DebugLog.log(StringBuilders.create("RewardApiAdLoader, onPlayerReady, isReady: "), isReady)
                if (isReady) {
                    return
                }
                isReady = true
                hasPlayEnd = false
                // Readiness counts as the load outcome, so a later notifyLoadFail is ignored from
                // here on.
                loadOut = true
                if (isRtb) {
                    adListener?.onRtbAdLoadSuccess(null, advertisement)
                    onPreLoadSuccess(null)
                } else {
                    adListener?.onAdLoadSuccess(null)
                }
                rewardListener?.onADLoad()
                // Shows the ad at once only when not preloading and the load context is an
                // Activity; otherwise showAd must be called later.
                if (!preload && !isShow && context is Activity) {
                    isShow = true
                    playerView?.play()
                    showRewardDialog(context, rewardVideoAdView)
                    startCountdown()
                    exposeTimer()
                }
            }

            override fun onPlayerError(code: Int, msg: String?) {
                AdLogger.log("RewardApiAdLoader, onPlayerError, code: $code, msg: $msg")
                // A playback error reports a bidding loss and a render failure, not a load
                // failure, and releases the view.
                onBiddingAdLoss(5)
                val msgW = msg ?: "广告播放异常"
                notifyRenderFail(code, msgW)
                rewardVideoAdView.release()
            }

            override fun onPlayerEnded() {
                DebugLog.log(StringBuilders.create("RewardApiAdLoader, onPlayerEnded, hasPlayEnd: "), hasPlayEnd)
                // Reports completion only once even if the player signals the end repeatedly.
                if (hasPlayEnd) {
                    return
                }
                hasPlayEnd = true
                adListener?.onAdSdkPlayComplete()
                rewardListener?.onVideoComplete()
            }

            override fun onPlayerStart() {
                AdLogger.log("RewardApiAdLoader, onPlayerStart")
                // Start events are reported only after the ad is shown, so a start during preload
                // stays silent.
                if (isShow) {
                    adListener?.onAdSdkPlayStart()
                    rewardListener?.onVideoStart()
                }
            }

            override fun onLoadError(code: Int, msg: String?) {
                AdLogger.log("RewardApiAdLoader, onLoadError, code: $code, msg: $msg")
                // A load error reports a bidding loss with reason 5 and a load failure through
                // notifyLoadFail, whose loadOut guard keeps it to one report.
                onBiddingAdLoss(5)
                notifyLoadFail(code, msg ?: "广告加载失败")
                rewardVideoAdView.release()
            }
        }
        AdLogger.log("RewardVideoAdView, onAdLoaded")
        EzvizAdResourceLoader.instance.loadVideo(
            rewardVideoAdView.videoView,
            videoUrl, RewardVideoLoadListener(playerListener, rewardVideoAdView), AdResourceDisplayParam(
                /* isRatio */ false, /* isRepeat */ false, /* needGlobalLayoutListener */ false,
                /* playWhenReady */ !rewardVideoAdView.preload, /* isMute */ false
            )
        )
        rewardVideoAdView.loaded = true
        playerView = rewardVideoAdView
    }

    private fun notifyLoadFail(code: Int, msg: String) {
        // Reports at most one load failure, and none after success, because loadOut is shared with
        // onPlayerReady.
        if (!valid || loadOut) {
            return
        }
        loadOut = true
        if (isRtb) {
            adListener?.onRtbAdLoadFail(code, msg, advertisement)
            // RTB ads also record the failure as preload state, so getLoadState returns 2 and the
            // code and message can be read back.
            onPreLoadFail(code, msg)
        } else {
            if (adListener != null) {
                adListener!!.onAdLoadFail(code, msg)
            }
        }
        if (rewardListener != null) {
            rewardListener!!.onError(code, msg)
        }
    }

    /**
     * Unlike notifyLoadFail this has no guard, so each render failure is reported.
     */
    private fun notifyRenderFail(code: Int, msg: String) {
        AdLogger.log("RewardApiAdLoader onVideoFailed $code $msg")
        if (adListener != null) {
            adListener!!.onAdRenderFail(advertisement, code, msg)
        }
        if (rewardListener != null) {
            rewardListener!!.onVideoFailed(code, msg)
        }
    }

    override fun getLoadState(): Int {
        return loadState
    }

    override fun getPreLoadErrorCode(): Int {
        return preLoadErrorCode
    }

    override fun setPreInitListener(preInitListener: PreInitListener?) {
        this.preInitListener = preInitListener
    }

    override fun getPreLoadErrorMessage(): String? {
        return failMessage
    }

    /**
     * Called for RTB loads from onPlayerReady; the view passed is always null there.
     */
    override fun onPreLoadSuccess(view: View?) {
        loadState = 3
        preInitListener?.onPreLoadSuccess(view)
    }

    override fun onPreLoadFail(code: Int, msg: String) {
        loadState = 2
        preLoadErrorCode = code
        failMessage = msg
        preInitListener?.onPreLoadFail(code, msg)
    }

    override fun showAd(activity: Activity?) {
        // Without an activity the dialog cannot be shown, so a render failure with code 7 is
        // reported to both listeners.
        if (activity == null) {
            AdLogger.log("RewardApiAdLoader, showAd return, activity is null")
            AdLogger.log("RewardApiAdLoader onShowError msg:activity is null")
            adListener?.onAdRenderFail(advertisement, 7, "api广告渲染失败:activity is null")
            rewardListener?.onVideoFailed(7, "api广告渲染失败:activity is null")
            return
        }
        // Local copy of the nullable property so the null check below lets it be passed to
        // showRewardDialog.
        val playerView = playerView
        AdLogger.log("RewardApiAdLoader, showAd valid: $valid, isReady: $isReady, isShow: $isShow")
        // Shows only a valid, ready ad that is not already shown and whose view exists; otherwise
        // the call is ignored silently.
        if (!valid || !isReady || isShow || playerView == null) {
            return
        }
        // Clearing preload lets hostPause and hostResume act from now on.
        preload = false
        isShow = true
        this.playerView?.play()
        showRewardDialog(activity, playerView)
        startCountdown()
        exposeTimer()
    }

    override fun closeAd() {
        AdLogger.log("RewardApiAdLoader, closeAd")
        // stopCountDown also pauses the player, so closing leaves playback stopped before the
        // dialog goes away.
        stopCountDown()
        skipped = false
        dialog?.dismiss()
        dialog = null
    }

    override fun stopCountDown() {
        AdLogger.log("RewardApiAdLoader, stopCountDown")
        playerView?.pause()
        // Nulling the subscription is what allows startCountdown to create a new one later.
        countDownSubscription?.cancel()
        countDownSubscription = null
    }

    override fun hostPause() {
        DebugLog.log(StringBuilders.create("RewardApiAdLoader, hostPause preload:"), preload)
        // Host lifecycle is ignored while preloading, since nothing is on screen.
        if (preload) {
            return
        }
        if (isShow && dialog != null) {
            pausedByHost = true
        }
        stopCountDown()
    }

    override fun hostResume() {
        DebugLog.log(
            StringBuilders.create("RewardApiAdLoader, hostResume, preload: ").append(preload)
                .append(", isSkip:").append(skipped).append(", isPause: "),
            pausedByHost
        )
        // While the skip confirmation is pending, its buttons decide whether playback resumes.
        if (preload || skipped) {
            return
        }
        if (pausedByHost) {
            pausedByHost = false
            playerView?.resume()
            startCountdown()
        }
    }

    override fun clear() {
        AdLogger.log("RewardApiAdLoader, clear, loadIn: $loadIn, loadOut: $loadOut, valid: $valid")
        closeAd()
        // A load that started but never reported an outcome is reported as failed with code 2
        // before the listeners are dropped.
        if (loadIn && !loadOut) {
            notifyLoadFail(2, "广告异常销毁")
        }
        playerView?.release()
        // Listeners are cleared after the failure report above, so that report still reaches them.
        rewardListener = null
        adListener = null
        release()
    }

    override fun reportBiddingSuccess(info: AdvertisementInfo, f: String?) {
        AdLogger.log("RewardApiAdLoader, reportBiddingSuccess")
        // Writes the reason onto the shared advertisement before forwarding, so the bidding
        // listener sees it.
        advertisement.biddingLossReason = 0
        biddingListener?.reportBiddingSuccess(info, f)
    }

    override fun reportBiddingFailed(info: AdvertisementInfo, f: String?) {
        AdLogger.log("RewardApiAdLoader, reportBiddingFailed reason:$biddingLossReason")
        advertisement.biddingLossReason = biddingLossReason
        biddingListener?.reportBiddingFailed(info, f)
    }

    override fun onBiddingAdWin(price: Double, winner: AdvertisementInfo?) {
        // Handles only the first win; a win price of 0.0 does not latch, so another win can
        // follow.
        if (biddingWinPrice != 0.0) {
            return
        }
        AdLogger.log("RewardApiAdLoader, onBiddingAdWin")
        biddingLossReason = 0
        biddingWinPrice = price
        reportBiddingSuccess(
            advertisement, GsonHolder.toJson(mapOf(
                "COST_PRICE" to advertisement.salePrice.toInt(),
                "HIGHEST_LOSS_PRICE" to biddingWinPrice.toInt(),
            )),
        )
    }

    override fun onBiddingAdLoss(lossReason: Int, price: Double, winner: AdvertisementInfo?) {
        // Loss is reported only for a preloading loader that has started loading, and only once
        // until a win resets the reason.
        if (!preload || !loadIn || biddingLossReason != 0) {
            return
        }
        AdLogger.log("RewardApiAdLoader, onBiddingAdLoss reason:$lossReason")
        biddingLossReason = lossReason
        // A null winner is reported as bidder type 0.
        biddingWinnerType = winner?.adType ?: 0
        reportBiddingFailed(
            advertisement,
            GsonHolder.toJson(
                mapOf(
                    "WIN_PRICE" to price,
                    "LOSS_REASON" to lossReason,
                    "WIN_BIDDER" to biddingWinnerType,
                )
            )
        )
    }

    override fun onRtbLevelTimeout() {
        AdLogger.log("RewardApiAdLoader, onRtbLevelTimeout")
        onBiddingAdLoss(2)
    }

    /**
     * Reports exposure immediately when called, which happens right after the dialog is shown; RTB
     * ads pass the player's root view.
     */
    private fun exposeTimer() {
        AdLogger.log("RewardApiAdLoader, exposeTimer timeout")
        if (isRtb) {
            adListener?.onRtbLoadDetectExposed(
                playerView?.getRootView(), advertisement
            );
        } else {
            adListener?.onAdSdkExpose()
        }
        rewardListener?.onADExpose()
    }

    private fun startCountdown() {
        // The tick count comes from the player's remaining seconds, so a finished or unknown video
        // starts no countdown, and a running subscription is never doubled.
        val videoRemainder = playerView?.getRemainingSeconds() ?: 0L
        AdLogger.log("RewardApiAdLoader, startCountdown videoRemainder:$videoRemainder, rewardRemainder:$rewardRemainder")
        if (videoRemainder <= 0L || countDownSubscription != null) {
            return
        }
        countDownSubscription?.cancel()
        countDownSubscription =
            AdObservable.interval(1L, 1L, TimeUnit.SECONDS).take(videoRemainder + 1L).subscribeAsync({
                if (rewardRemainder > 0L) {
                    rewardRemainder--
                    val rewardRemainder = rewardRemainder
                    playerView?.updateCountDown(rewardRemainder)
                    // rewardGiven keeps the reward to one payout even if the countdown is
                    // restarted after a pause.
                    if (rewardRemainder == 0L && !rewardGiven) {
                        AdLogger.log("RewardApiAdLoader, onAdReward")
                        adListener?.onAdSdkReward()
                        rewardListener?.onReward(adUnitId)
                        rewardGiven = true
                    }
                }
                val duration = playerView?.getVideoDuration() ?: 0L
                val position = playerView?.getVideoCurrentPosition() ?: 0L
                // Progress is reported only once the player knows the duration and has moved past
                // the start.
                if (duration > 0L && position > 0L) {
                    adListener?.onAdSdkPlayProgress(duration, position)
                    rewardListener?.onVideoProgress(duration, position)
                }
            })
    }

    private fun showRewardDialog(activity: Activity, rewardVideoAdView: RewardAdView) {
        AdLogger.log("RewardApiAdLoader, showRewardDialog")
        // Tapping anywhere on the root view counts as an ad click; the shop view, when present,
        // reports the same click.
        rewardVideoAdView.getRootView().setOnClickListener(::onAdSdkClick)
        rewardVideoAdView.getVolumeView().setOnClickListener { e ->
            switchVoice(
                rewardVideoAdView, e
            )
        }
        rewardVideoAdView.getShopView()?.setOnClickListener(::onAdShopClick)
        rewardVideoAdView.getSkipView().setOnClickListener { v ->
            onSkipClick(activity, rewardVideoAdView, v)
        }
        rewardVideoAdView.getCloseView().setOnClickListener { v ->
            onCloseClick(
                rewardVideoAdView, v
            )
        }
        dialog = PopupDialog(activity, rewardVideoAdView.getRootView())
        // A non-cancelable dialog cannot be dismissed with Back, so only the skip and close
        // controls end it.
        dialog?.setCancelable(false)
        dialog?.show()
    }

    private fun onAdSdkClick(v: View?) {
        AdLogger.log("RewardApiAdLoader, onAdSdkClick")
        if (isRtb) {
            adListener?.onRtbAdClick(advertisement)
        } else {
            adListener?.onAdSdkClick()
        }
    }

    private fun switchVoice(rewardVideoAdView: RewardAdView, v: View?) {
        AdLogger.log("RewardApiAdLoader, switchVoice")
        rewardVideoAdView.switchVolume()
    }

    private fun onAdShopClick(v: View?) {
        AdLogger.log("RewardApiAdLoader, onAdShop")
        if (isRtb) {
            adListener?.onRtbAdClick(advertisement)
        } else {
            adListener?.onAdSdkClick()
        }
    }

    private fun onSkipClick(activity: Activity, rewardVideoAdView: RewardAdView, view: View?) {
        AdLogger.log("RewardApiAdLoader, onAdSkip showCloseDialog")
        // Pauses playback and the countdown while the user decides; the reward remainder is kept
        // for a resume.
        stopCountDown()
        val ok = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
            onAdSkip(
                rewardVideoAdView, dialog, which
            )
        }
        val onClickListener = DialogInterface.OnClickListener{ dialog: DialogInterface?, which: Int ->
            onAdDismiss(
                dialog, which
            )
        }
        AdLogger.log("AdViewUtils, showCloseDialog")
        try {
            val wrapper = ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
            // The negative button runs onAdSkip and the positive button runs onAdDismiss, which
            // resumes playback.
            AlertDialog.Builder(wrapper).setMessage(R.string.zjadc_ad_reward_close_msg)
                .setNegativeButton(R.string.zjadc_ad_reward_close_cancel, ok)
                .setPositiveButton(R.string.zjadc_ad_reward_close_confirm, onClickListener)
                .setCancelable(false).show()
        } catch (e: Exception) {
            e.printStackTrace()
            // Without a confirmation dialog the ad is skipped right away
            ok.onClick(null, 0)
        }
        // Set after the confirmation is shown, so hostResume does not restart playback underneath
        // it.
        skipped = true
    }

    private fun onAdSkip(
        rewardVideoAdView: RewardAdView, dialog: DialogInterface?, which: Int
    ) {
        AdLogger.log("RewardApiAdLoader, onAdSkip")
        // Reports the skip and releases the view; the reward dialog itself is dismissed only
        // through closeAd.
        skipped = false
        rewardListener?.onVideoSkip()
        adListener?.onAdSkip()
        rewardVideoAdView.release()
    }

    private fun onAdDismiss(dialog: DialogInterface?, which: Int) {
        AdLogger.log("RewardApiAdLoader, onAdDismiss")
        skipped = false
        dialog?.dismiss()
        // Resuming works because stopCountDown cleared the subscription, so startCountdown can
        // build a new one from the remaining seconds.
        playerView?.resume()
        startCountdown()
    }

    private fun onCloseClick(rewardVideoAdView: RewardAdView, view: View?) {
        AdLogger.log("RewardApiAdLoader, onAdClose")
        // Reports the close to both listeners and releases the view; dismissing the dialog is left
        // to closeAd.
        rewardListener?.onADClose(adUnitId)
        adListener?.onAdClose(rewardVideoAdView.getCloseView())
        rewardVideoAdView.release()
    }

    companion object {
        /**
         * Initial value of preLoadErrorCode until an RTB preload failure replaces it.
         */
        const val defaultCode: Int = 0
    }
}
