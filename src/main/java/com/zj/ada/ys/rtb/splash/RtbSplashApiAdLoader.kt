/*
 * Loads one splash ad on the API path, either a video or a single image, then shows it in a
 * container with a countdown, a two-step skip/close button and bidding win/loss reports. Control
 * runs from loadAd into EzvizAdResourceLoader, whose callbacks land in onLoadSuccess or
 * failAndRelease, and these notify the AdLoaderListener and the PreInitListener. The isLoading,
 * isLoadOut and isStartShow flags make sure that only one load outcome and one show happen. loadAd
 * must run before showRtbAd or onRtbAdShow, because the view, size and video display come from the
 * load; clear tears everything down.
 */
package com.zj.ada.ys.rtb.splash

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zj.ads.AdConfig
import com.zj.ads.GsonHolder
import com.zj.ads.ImageTarget
import com.zj.ads.PreInitAdLoader
import com.zj.ads.PreInitListener
import com.zj.ads.TickSubscription
import com.zj.ada.ys.R
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.detector.AdDetectorListener
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.loader.config.SplashAdLoadConfig
import com.zj.ada.ys.biz.loader.view.SplashAdView
import com.zj.ada.ys.biz.loader.view.template.splash.ImageSplashAdView
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.res.AdResourceDisplay
import com.zj.ada.ys.res.AdResourceLoadListener
import com.zj.ada.ys.res.AdVideoDownloadListener
import com.zj.ada.ys.res.AdVideoLoadListener
import com.zj.ada.ys.res.EzvizAdResourceLoader
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.rx.AdObservable
import java.util.concurrent.TimeUnit

//<editor-fold desc="RTB API开屏广告加载器">

/**
 * RTB API开屏广告加载器
 *
 * 功能说明：
 * - 使用API方式渲染开屏广告
 * - 支持兜底广告模式
 * - 支持RTB竞价广告模式
 *
 * @param context 上下文
 * @param platformInfo 广告信息
 * @param viewContainer 广告展示的容器
 * @param config 开屏广告加载配置
 * @param viewWidth 容器宽度
 * @param viewHeight 容器高度
 * @param listener 广告加载监听器
 * @param detectorListener 广告检测监听器
 * @param downloadListener 下载进度监听器
 * @param biddingListener 竞价结果上报监听器
 * @param isRTB 是否为RTB广告
 */
class RtbSplashApiAdLoader(
    private val context: Context,
    private val platformInfo: AdvertisementInfo,
    private var viewContainer: ViewGroup?,
    private val config: SplashAdLoadConfig,
    private val viewWidth: Int,
    private val viewHeight: Int,
    isBid: Boolean,
    private var listener: AdLoaderListener?,
    private val detectorListener: AdDetectorListener?,
    private val downloadListener: AdVideoDownloadListener?,
    private val biddingListener: RTBBiddingAdListener?,
    private val isRTB: Boolean,
) : BaseTaskManager(), EzvizAdLoader, AdResourceLoadListener, AdVideoLoadListener, RTBBiddingAdListener,
    PreInitAdLoader, PreInitListener {

    /**
     * Last preload failure, written only by onPreLoadFail and returned by the getters below.
     */
    private var failMsg: String? = null
    private var errorCode: Int = 0
    /**
     * Computed during construction, which works because isRTB and platformInfo are constructor
     * properties and are already set.
     */
    private val logTag = buildLogTag("API")
    /**
     * Kept so onResourceLoadSuccess can read the decoded drawable and the budget fallback can
     * reuse the same target; releaseResources nulls it.
     */
    private var imageTarget: ImageTarget<ImageView, Drawable>? = null
    private var startTime = 0L
    private var isVideo = false
    private var isFullScreen = false
    private var adWidth = 0
    private var adHeight = 0
    /**
     * Set by onLoadSuccess; on the video path it releases the display, and the first close-button
     * click invokes it.
     */
    private var clickListener: View.OnClickListener? = null
    private var splashView: SplashAdView? = null
    private var preLoadListener: PreInitListener? = null

    // 1: 初始, 2: 预加载失败, 3: 预加载成功
    private var state = 1
    /**
     * isLoading marks that loadAd started; isLoadOut marks that a success or failure was already
     * delivered, after which later outcomes are ignored.
     */
    private var isLoading = false
    private var isLoadOut = false
    private var isLoadSuccess = false
    /**
     * Two-stage stop: the first close click or the end of the countdown sets it, and the next of
     * these triggers closes the splash.
     */
    private var isAdStop = false
    private var isClosed = false
    private var countDownSubscription: TickSubscription? = null
    private var resourceDisplay: AdResourceDisplay? = null
    /**
     * Guards onRtbAdShow against running twice, and once set it also suppresses bidding-loss
     * reports.
     */
    private var isStartShow = false
    /**
     * Set by stopCountDown so the next hostResume closes the splash instead of resuming playback.
     */
    private var isStopCountDown = false
    /**
     * A nonzero value means a loss was already reported, which blocks further loss reports;
     * onBiddingAdWin resets it to 0.
     */
    private var biddingLossReason = 0
    /**
     * 0.0 means no win recorded yet; onBiddingAdWin acts only while this is still 0.0.
     */
    private var winPrice = 0.0
    private var winnerBidder = 0

    /**
     * 构建日志标签
     */
    private fun buildLogTag(action: String): String {
        // Examples: RTB with defaultAdv 1 gives "RTB_API(兜底)", RTB otherwise gives "RTB_API", and
        // non-RTB gives "API(兜底)".
        return if (isRTB) {
            if (platformInfo.defaultAdv == 1) "RTB_${action}(兜底)" else "RTB_$action"
        } else {
            "$action(兜底)"
        }
    }

    override fun getPreLoadState(): Int {
        return state
    }

    override fun getPreLoadErrorCode(): Int {
        return errorCode
    }

    override fun getPreLoadErrorMsg(): String? {
        return failMsg
    }

    override fun loadAd() {
        AdLogger.log("$logTag, load ad, loadIn: $isLoading, loadOut: $isLoadOut, valid: $valid, adInfo: ${platformInfo.adInfo()}")
        // A second call while a load is running, or once valid is false, does nothing.
        if (isLoading || !valid) {
            return
        }
        isLoading = true
        listener?.onRtbAdLoadStart(platformInfo)
        try {
            startTime = System.currentTimeMillis()
            // hasVideo == 1 selects the video path, whose result arrives in onVideoLoadSuccess or
            // onVideoLoadFail; this also creates splashView through getSplashAdView.
            if (platformInfo.hasVideo == 1) {
                EzvizAdResourceLoader.instance.loadVideo(
                    getSplashAdView().getAdVideoView(),
                    platformInfo, this, downloadListener
                )
            } else {
                // The width is viewWidth if positive, else the container's laid-out width, else
                // the screen width.
                val width = if (viewWidth > 0) viewWidth else {
                    viewContainer?.width?.takeIf { it > 0 } ?: AdConfig.instance.screenWidth
                }
                // Example: viewHeight 0 with a container 1800 px high gives 1500; with an
                // unmeasured container on a 2400 px screen it gives 2000.
                val height = if (viewHeight > 0) {
                    viewHeight
                } else {
                    // 高度取容器高度（容器无高度时取屏幕高度）的5/6
                    val containerHeight = viewContainer?.height?.takeIf { it > 0 } ?: AdConfig.instance.screenHeight
                    (containerHeight * 5 / 6.0f).toInt()
                }
                AdLogger.log("$logTag, loadSplashImage containerWidth:$width containerHeight:$height")
                // The target has no view; the drawable is copied into the splash ImageView later,
                // in onResourceLoadSuccess.
                val target = ImageTarget<ImageView, Drawable>(
                    null, platformInfo.adImageUrl, width, height, platformInfo
                )
                imageTarget = target
                EzvizAdResourceLoader.instance.loadImage(
                    context.applicationContext,
                    target, this
                )
            }
            AdLogger.log("$logTag, loadSplash")
        } catch (t: Throwable) {
            t.printStackTrace()
            loadFail(7, "api广告加载失败:" + t.message)
        }
    }

    override fun setPreInitListener(listener: PreInitListener?) {
        preLoadListener = listener
    }

    override fun onPreLoadSuccess(adView: View?) {
        state = 3
        preLoadListener?.onPreLoadSuccess(adView)
    }

    override fun onPreLoadFail(errorCode: Int, message: String) {
        state = 2
        this.errorCode = errorCode
        failMsg = message
        preLoadListener?.onPreLoadFail(errorCode, message)
    }

    /**
     * Reports only while valid, loading and with no outcome yet, but always detaches the listener;
     * unlike failAndRelease it releases no resources.
     */
    private fun loadFail(code: Int, msg: String) {
        AdLogger.log("$logTag, adLoadFail, code: $code, msg: $msg")
        if (valid && isLoading && !isLoadOut) {
            isLoadOut = true
            listener?.onRtbAdLoadFail(code, msg, platformInfo)
            onPreLoadFail(code, msg)
        }
        listener = null
    }

    /**
     * Also reached after a budget cache image loads, since that load uses this same listener and
     * target; a null resource leaves the ImageView empty.
     */
    override fun onResourceLoadSuccess(width: Int, height: Int, info: AdvertisementInfo?) {
        // 设置图片到ImageView
        getSplashAdView().getAdImageView().setImageDrawable(imageTarget?.resource)

        val duration = System.currentTimeMillis() - startTime
        // adTemplateType 2 means full screen on the image path; this local shadows the field,
        // which onLoadSuccess sets from it.
        val isFullScreen = platformInfo.adTemplateType == 2
        AdLogger.log("$logTag, onResourceLoadSuccess, duration: $duration width: $width, height: $height, isFullScreen: $isFullScreen")
        onLoadSuccess(width, height, isFullScreen, null)
    }

    /**
     * First outcome wins: it stores size, layout and click handler for onRtbAdShow and hands the
     * view's SDK container to both listeners.
     */
    private fun onLoadSuccess(
        width: Int, height: Int,
        isFullScreen: Boolean, onClick: View.OnClickListener?
    ) {
        if (isLoadOut) return
        isLoadOut = true
        this.isFullScreen = isFullScreen
        adWidth = width
        adHeight = height
        clickListener = onClick
        isLoadSuccess = true
        listener?.onRtbAdLoadSuccess(splashView?.getMsAdSdkContainer(), platformInfo)
        onPreLoadSuccess(splashView?.getMsAdSdkContainer())
    }

    override fun onAdVideoPlayStart(s: AdResourceDisplay) {
    }

    override fun onAdVideoPlayEnd(s: AdResourceDisplay) {
    }

    /**
     * After a successful load isLoadOut is already true, so failAndRelease returns at once and
     * only the loss report (skipped once showing began) can take effect.
     */
    override fun onAdVideoPlayFail(code: Int, msg: String) {
        AdLogger.log("$logTag, onAdVideoPlayFail, code: $code, msg: $msg")
        onBiddingAdLoss(4)
        failAndRelease(code, msg)
    }

    override fun onVideoLoadFail(code: Int, msg: String) {
        val duration = System.currentTimeMillis() - startTime
        AdLogger.log("$logTag, onVideoLoadFail, duration: $duration code: $code, msg: $msg")
        onBiddingAdLoss(4)
        failAndRelease(code, msg)
    }

    override fun onResourceLoadFail(code: Int, msg: String, info: AdvertisementInfo?) {
        val duration = System.currentTimeMillis() - startTime
        AdLogger.log("$logTag, onResourceLoadFail, duration: $duration code: $code, msg: $msg")
        // 资源加载失败时尝试使用兜底缓存图片
        if (info != null && !info.budgetRes && !info.budgetKey.isNullOrEmpty()) {
            val imgList = EzvizAdConfigManager.getBudgetCacheImgList()
            val target = imageTarget
            if (!imgList.isNullOrEmpty() && target != null) {
                info.budgetRes = true
                EzvizAdResourceLoader.instance.loadBudgetCacheImage(
                    context.applicationContext, imgList,
                    target, this, true
                )
                return
            }
        }
        // Reason 4 is used here and for both video failure paths.
        onBiddingAdLoss(4)
        failAndRelease(code, msg)
    }

    /**
     * Any earlier display is released before the new one is kept; video is always laid out full
     * screen, and the click handler stops it on the first skip.
     */
    override fun onVideoLoadSuccess(s: AdResourceDisplay, width: Int, height: Int) {
        val duration = System.currentTimeMillis() - startTime
        AdLogger.log("$logTag, onVideoLoadSuccess, duration: $duration width: $width, height: $height")
        resourceDisplay?.release()
        resourceDisplay = s
        isVideo = true
        onLoadSuccess(width, height, true) { view -> s.release() }
    }

    /**
     * The container passed here replaces the one from construction before showing.
     */
    override fun showRtbAd(activity: Activity?, container: ViewGroup) {
        viewContainer = container
        onRtbAdShow(activity)
    }

    override fun onRtbAdShow(activity: Activity?) {
        AdLogger.log("$logTag, onRtbAdShow, isLoadSuccess:$isLoadSuccess, isStartShow: $isStartShow, isVideo: $isVideo")
        // Later calls return at once, so views, listeners and the timer are set up only once.
        if (isStartShow) return
        isStartShow = true

        // 将广告视图管理添加到容器中
        splashView?.getRootView()?.let {
            // The container's previous children are removed, so only the splash root view remains.
            viewContainer?.apply {
                removeAllViews()
                addView(it)
            }
        }

        splashView?.getMsAdSdkContainer()?.let {
            // The exposure callback is posted, so it runs after the current work on the UI thread,
            // that is after the addView above.
            it.post { listener?.onRtbLoadDetectExposed(splashView?.getMsAdSdkContainer(), platformInfo) }
        }

        // 倒计时时长
        val countDown = platformInfo.openScreenDuring * 1000
        AdLogger.log("$logTag, rtbAdShow, countDown: $countDown")
        // 视频广告显示视频与音量按钮
        if (isVideo) {
            splashView?.getAdVideoView()?.visibility = View.VISIBLE
            splashView?.getAdVideoVolumeView()?.apply {
                visibility = View.VISIBLE
                // Toggles sound on the current display; without one the icon is shown as muted.
                setOnClickListener { v ->
                    val isMute =
                        resourceDisplay?.changeVolume() ?: true
                    AdLogger.log("$logTag, onAdVideoVolumeViewClick, isMute: $isMute")
                    setImageResource(if (isMute) R.drawable.zjadc_icn_volume_off else R.drawable.zjadc_icn_volume_on)
                }
            }
        }
        splashView?.onAdLoaded(
            isFullScreen, true, platformInfo.isEzvizAd, adWidth, adHeight,
            countDown, platformInfo.contentShowFlag,
            platformInfo.clickAreaLimitFlag, platformInfo.adTip
        )

        // 设置关闭按钮监听
        splashView?.getCloseView()?.setOnClickListener { v ->
            AdLogger.log("$logTag, onSkip isAdStop:$isAdStop")
            // If the countdown already ended, or a click already skipped, this click closes;
            // otherwise it only marks the stop, runs clickListener and reports the skip.
            if (isAdStop) {
                closeSplash()
            } else {
                isAdStop = true
                clickListener?.onClick(v)
                listener?.onRtbAdSkip(platformInfo)
            }
        }

        // When the timer fires after a skip it closes; otherwise it marks the stop and reports
        // countdown finish, leaving the close to a later click or to hostResume.
        if (countDown > 0) {
            countDownSubscription = subscribeAsync(
                AdObservable.timer(
                    countDown.toLong(),
                    TimeUnit.MILLISECONDS
                ),
                { _: Long ->
                    if (isAdStop) {
                        closeSplash()
                    } else {
                        isAdStop = true
                        listener?.onRtbAdCountDownFinish(platformInfo)
                    }
                }
            )
        }
    }

    override fun hostResume() {
        AdLogger.log("$logTag, hostResume, isStopCountDown: $isStopCountDown, isAdStop: $isAdStop")
        // After stopCountDown both branches close the splash; otherwise the video resumes, if
        // there is one.
        if (isStopCountDown) {
            if (isAdStop) {
                closeSplash()
            } else {
                isAdStop = true
                closeSplash()
            }
        } else {
            resourceDisplay?.play()
        }
    }

    override fun hostPause() {
        AdLogger.log("$logTag, hostPause")
        resourceDisplay?.pause()
    }

    /**
     * Cancels the pending timer, so its callback never fires, and sets the flag that makes the
     * next hostResume close the splash.
     */
    override fun stopCountDown() {
        AdLogger.log("$logTag, stopCountDown")
        isStopCountDown = true
        countDownSubscription?.cancel()
        countDownSubscription = null
        splashView?.setupClickView()
    }

    /**
     * 竞价层超时，按竞价失败处理
     */
    override fun onRtbLevelTimeout() {
        AdLogger.log("$logTag, onRtbLevelTimeout")
        // Reason 2; reported only under the same conditions as any other loss.
        onBiddingAdLoss(2)
    }

    /**
     * 清理加载状态并释放资源
     */
    override fun clear() {
        // Once invalid, repeat calls do nothing; a load still without an outcome is reported as
        // code 2 before teardown.
        if (!valid) {
            return
        }
        AdLogger.log("$logTag, clear, loadIn: $isLoading, loadOut: $isLoadOut")
        if (isLoading && !isLoadOut) {
            loadFail(2, "广告异常销毁")
        }
        listener = null
        splashView?.release()
        releaseResources()
        release()
    }

    /**
     * 移除容器中的广告视图
     */
    override fun closeAd() {
        AdLogger.log("$logTag, closeAd")
        viewContainer?.removeAllViews()
    }

    override fun onBiddingAdLoss(
        reason: Int, bidWinPrice: Double,
        extraInfo: AdvertisementInfo?
    ) {
        // A loss is reported only after loadAd started, for a non-fallback ad, with no earlier
        // loss and before showing.
        if (isStartShow) {
            // 已展示，不上报
            return
        }
        // 已开始加载、非兜底且尚未上报失败时上报
        if (isLoading && platformInfo.defaultAdv != 1 && biddingLossReason == 0) {
            AdLogger.log("$logTag, onBiddingAdLoss reason:$reason")
            biddingLossReason = reason
            // The winning bidder is taken from extraInfo's adType, or 0 without extraInfo.
            winnerBidder = extraInfo?.adType ?: 0
            val ext = GsonHolder.toJson(mutableMapOf<String, Any>().apply {
                put("WIN_PRICE", bidWinPrice)
                put("LOSS_REASON", reason)
                put("WIN_BIDDER", winnerBidder)
            })
            reportBiddingFailed(platformInfo, ext)
        }
    }

    override fun onBiddingAdWin(
        bidWinPrice: Double,
        extraInfo: AdvertisementInfo?
    ) {
        // Example: a first win at 15.9 stores 15.9 and reports HIGHEST_LOSS_PRICE 15; fallback ads
        // store the price but report nothing.
        if (winPrice == 0.0) {
            AdLogger.log("$logTag, onBiddingAdWin defaultAdv:${platformInfo.defaultAdv}")
            // 竞胜
            biddingLossReason = 0
            winPrice = bidWinPrice
            if (platformInfo.defaultAdv == 1) {
                // 兜底广告不上报竞价成功
                return
            }
            val ext = GsonHolder.toJson(mutableMapOf<String, Any>().apply {
                put(
                    "COST_PRICE",
                    platformInfo.salePrice.toInt()
                )
                put("HIGHEST_LOSS_PRICE", winPrice.toInt())
            })
            reportBiddingSuccess(platformInfo, ext)
        }
    }

    override fun reportBiddingSuccess(
        platformInfo: AdvertisementInfo,
        ext: String?
    ) {
        AdLogger.log("$logTag, reportBiddingSuccess")
        // Clears the reason on the loader's own platformInfo, while the parameter is what gets
        // forwarded; the callers here pass that same object.
        this.platformInfo.biddingLossReason = 0
        biddingListener?.reportBiddingSuccess(platformInfo, ext)
    }

    override fun reportBiddingFailed(
        platformInfo: AdvertisementInfo,
        ext: String?
    ) {
        AdLogger.log("$logTag, reportBiddingFailed reason:$biddingLossReason")
        // 记录竞价失败原因
        this.platformInfo.biddingLossReason = biddingLossReason
        biddingListener?.reportBiddingFailed(platformInfo, ext)
    }

    private fun releaseResources() {
        // Releases the video and image views and the image target, then drops the target and the
        // video display; a repeat call only repeats the view releases.
        splashView?.getAdVideoView()?.let { EzvizAdResourceLoader.instance.releaseTarget(it) }
        splashView?.getAdImageView()?.let { EzvizAdResourceLoader.instance.releaseTarget(it) }
        imageTarget?.let { EzvizAdResourceLoader.instance.releaseTarget(it) }
        imageTarget = null
        resourceDisplay?.release()
        resourceDisplay = null
    }

    private fun failAndRelease(code: Int, msg: String) {
        // First outcome wins; the view, the listener and the preload listener are told before the
        // listener is detached and everything is torn down.
        if (isLoadOut) return
        isLoadOut = true
        splashView?.onAdLoadFail()
        listener?.onRtbAdLoadFail(code, msg, platformInfo)
        onPreLoadFail(code, msg)
        listener = null
        splashView?.release()
        releaseResources()
        release()
    }

    /**
     * 获取开屏广告视图管理实现
     */
    private fun getSplashAdView(): SplashAdView {
        // Created lazily with the application context; the first call comes from loadAd on the
        // video path or from onResourceLoadSuccess on the image path.
        return splashView ?: run {
            AdLogger.log("$logTag, create ImageSplashAdView")
            ImageSplashAdView(
                context.applicationContext!!, detectorListener,
                config, platformInfo
            ).also {
                splashView = it
            }
        }
    }

    private fun closeSplash() {
        // onSplashAdClose reaches the listener at most once, however many triggers call this.
        if (!isClosed) {
            listener?.onSplashAdClose()
            isClosed = true
        }
    }
}
//</editor-fold>
