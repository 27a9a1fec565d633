/*
 * Runs a tiered, price-based ad selection for one ad slot. Each onLevelStart call loads one level
 * of candidate ads in parallel through loaders from AdLoaderManager, and those loaders report back
 * through the listener and callback methods implemented here. Load results feed onLevelLoadResult,
 * which keeps the highest-priced ad and its loader, plus a runner-up used for win-price reporting.
 * Once every candidate of a level has answered or the level timer fires, showBestOrNextLevel
 * either shows the winner or asks the outer listener for the next level. A client-bidding batch
 * (loadClientBidding) and a fallback ad (loadFallbackAd) run alongside, and shared timeout flags
 * turn late load results into failures.
 */
package com.zj.ada.ys.rtb

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup

import com.zj.ads.DebugLog
import com.zj.ads.PreInitListener
import com.zj.ads.PreLoadStatus
import com.zj.ads.PreloadAdLoader
import com.zj.ads.RtbLevelCallback
import com.zj.ads.StringBuilders
import com.zj.ads.TickSubscription
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.NativeAdType
import com.zj.ada.ys.biz.detector.AdDetectorListener
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.loader.RewardAdListener
import com.zj.ada.ys.biz.logger.EzvizAdLogger
import com.zj.ada.ys.biz.manager.AdLoaderManager
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.constant.EzvizAdType
import com.zj.ada.ys.constant.EzvizAdType.AD_TYPE_BANNER
import com.zj.ada.ys.constant.EzvizAdType.AD_TYPE_NATIVE
import com.zj.ada.ys.constant.EzvizAdType.AD_TYPE_REWARD
import com.zj.ada.ys.constant.EzvizAdType.AD_TYPE_SCREEN
import com.zj.ada.ys.constant.EzvizAdType.AD_TYPE_SPLASH
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.res.AdResourceLoadListener
import com.zj.ada.ys.res.AdVideoDownloadListener
import com.zj.ada.ys.rx.AdObservable
import com.zj.ada.ys.util.AdUtils

import java.util.concurrent.TimeUnit

import org.json.JSONException

/**
 * RTB广告竞价管理类
 */
class RtbLevelManager(
    private val context: Context,
    private val container: ViewGroup?,
    private val loadOnly: Boolean,
    private val nativeAdType: NativeAdType,
    private val adParam: EzvizAdParam,
    private val listener: AdLoaderListener?,
    private val rewardListener: RewardAdListener?,
    private var resourceListener: AdResourceLoadListener?,
    private var detectorListener: AdDetectorListener?,
    private var preLoadListener: PreInitListener?,
    private val logger: EzvizAdLogger?,
    private val handler: Handler,
    private val videoDownloadListener: AdVideoDownloadListener
) : BaseTaskManager(),
    RtbLevelCallback,
    AdLoaderListener,
    RTBBiddingAdListener {

    /**
     * Set by onLevelStart; onRtbAdClick reads it to decide whether a non-SDK click needs AdUtils
     * click handling.
     */
    private var adType: EzvizAdType? = null//广告类型
    /**
     * Counts client-bidding ads that have answered, or that got no loader; isLevelsFinished
     * compares it with clientBiddingAds.size.
     */
    private var clientBiddingIndex = 0//当前client bidding的加载索引
    private var levelIndex = 0//当前比价层级
    /**
     * Counts level candidates that are done: a load result arrived, no loader could be made, or a
     * client-bidding load already covers the candidate. When it reaches levelAds.size, the level
     * is decided.
     */
    private var adIndex = 0//当前层级广告的加载索引
    /**
     * Once true, results of this level are only forwarded to the listener (successes as failure
     * code 18) and no longer take part in the price comparison.
     */
    private var levelTimeout = false//层级比价是否超时
    private var clientBiddingTimeOut = false//clientBidding是否超时
    private var totalTimeout = false//是否全局超时
    /**
     * Set when a level is decided or client bidding completes; the level timer callback returns
     * early when it is true.
     */
    private var rtbFinished = false//比价是否结束

    /**
     * Holds the candidates left after filtering in onLevelStart; adIndex is measured against its
     * size.
     */
    private var levelAds: MutableList<AdvertisementInfo> = mutableListOf()//当前层级竞价的广告信息列表
    /**
     * getDisplayAd returns the last entry added here.
     */
    private var rtbSuccessAds: MutableList<AdvertisementInfo> = mutableListOf()//当前层级竞价成功的广告信息列表
    /**
     * onLevelStart searches this list by appId and adId so that it does not load a candidate a
     * second time when client bidding already loaded it.
     */
    private var clientBiddingAds: MutableList<AdvertisementInfo> = mutableListOf()//clientBidding层级广告信息列表
    /**
     * Keyed by "adType-adId", the same key used to look up the loader of a successful
     * client-bidding ad.
     */
    private var clientBiddingLoaders: MutableMap<String, EzvizAdLoader> = mutableMapOf()//clientBidding层级的广告加载
    /**
     * Keyed by "adType-adId"; onLevelLoadResult uses the key to find the loader of a successful
     * level ad, and clearRtbLevel empties the map at each new level.
     */
    private var levelLoaders: MutableMap<String, EzvizAdLoader> = mutableMapOf()//当前层级广告的加载

    private var levelTimer: TickSubscription? = null//层级比价计时器
    private var clientBiddingTimer: TickSubscription? = null//clientBidding比价计时器

    /**
     * Set when a priced winner exists but client bidding is still running; the last client-bidding
     * result or the client-bidding timer then reports onAdRtbFinish.
     */
    private var rtbFinishPending = false//比价结束待通知

    /**
     * Not reset by onLevelStart, so a winner from an earlier level or from client bidding keeps
     * competing against later levels.
     */
    private var maxAd: AdvertisementInfo? = null//当前层级的最高价广告
    private var maxLoader: EzvizAdLoader? = null//当前层级的最高价广告加载类
    /**
     * Its salePrice becomes the win price passed to the winner's loader in onBiddingShow.
     */
    private var secondBestAd: AdvertisementInfo? = null  // 用于存储竞价第二的广告，用以确认竞争对手的价格

    private var defaultAd: AdvertisementInfo? = null//兜底广告
    private var defaultLoader: EzvizAdLoader? = null//兜底广告加载器

    /**
     * Read by showAdOrLog so the same ad is not shown twice, and a shown non-fallback ad is never
     * replaced.
     */
    private var shownAd: AdvertisementInfo? = null//当前已显示的广告

    /**
     * Starts one bidding level. It filters the candidates, resets the per-level state and starts
     * the level timer unless biddingStrategy is 2. It then creates and starts one loader per
     * candidate and decides the level at once if nothing is left pending. A null levelAds only
     * stores adType and level.
     */
    override fun onLevelStart(
        coverType: EzvizAdType?,
        level: Int,
        levelAds: List<AdvertisementInfo>?,
        biddingStrategy: Int
    ) {
        this.adType = coverType
        this.levelIndex = level
        if (levelAds != null) {
            // 使用迭代器过滤广告列表
            val itAd = levelAds.iterator()
            val filteredAds = mutableListOf<AdvertisementInfo>()
            while (itAd.hasNext()) {
                val ad = itAd.next()
                // Snapshot of the current winner. Any candidate with the same adType as a winner
                // whose defaultAdv is not 2 (not a client-bidding ad) is dropped from this level.
                // For example, a type-A winner with defaultAdv 0 removes every type-A candidate.
                val maxAd = this.maxAd
                // 跳过与最高价广告同类型的广告（最高价为clientBidding广告时除外）
                if (maxAd != null && maxAd.defaultAdv != 2 && ad.adType == maxAd.adType) {
                    continue // 不将其添加到结果列表中
                }
                filteredAds.add(ad) // 将广告添加到结果列表中
            }

            // 清理老的竞价信息
            clearRtbLevel()
            // The previous level's timer and loaders were released just above, keeping only the
            // winner's loader. The counters and lists are reset before loading so this level's
            // results count from zero.
            adIndex = 0
            rtbFinished = false
            rtbSuccessAds.clear()
            this@RtbLevelManager.levelAds.clear()
            this@RtbLevelManager.levelAds.addAll(filteredAds)

            // 打印参与竞价的广告信息
            filteredAds.forEachIndexed { index, advertisementInfo ->
                AdLogger.log(
                    StringBuilders
                        .create("RtbLevelManager, RTB竞价开始，当前第")
                        .append(levelIndex)
                        .append("层，第")
                        .append(index)
                        .append("个参与竞价的广告信息:")
                        .append(advertisementInfo.adInfo())
                        .toString()
                )
            }

            levelTimeout = false
            // With biddingStrategy 2 no level timer runs, so the level is decided only after every
            // candidate has reported.
            if (biddingStrategy != 2) {
                // 启动层级比价计时
                levelTimeout = false
                // A parallelTimeout under 1000 ms is replaced by the "adLevelTimeOut" config value
                // in seconds times 1000. For example, 500 ms with no configured value becomes 3 ×
                // 1000 = 3000 ms.
                var parallelTimeout = adParam.parallelTimeout
                //如果并行超时时间小于1秒，读取配置的层级超时时间
                if (parallelTimeout < 1000L) {
                    val defaultTimeout = 3
                    parallelTimeout =
                        EzvizAdConfigManager.getAdIntConfig("adLevelTimeOut", defaultTimeout)
                            .toLong() * 1000L
                }
                AdLogger.log("RtbLevelManager, RTB竞价超时设置: $parallelTimeout 毫秒")
                levelTimer = AdObservable.timer(parallelTimeout, TimeUnit.MILLISECONDS)
                    .subscribeAsync {
                        // Runs when the timer fires. It does nothing if the level was already
                        // decided or a total timeout happened; otherwise it decides the level with
                        // whatever winner exists so far.
                        if (rtbFinished) {
                            return@subscribeAsync
                        }
                        if (totalTimeout) {
                            AdLogger.log("RtbLevelManager, 已触发全局超时，不再进行后续比价操作.")
                            return@subscribeAsync
                        }
                        levelTimeout = true//触发层级超时，此后的加载结果不再参与比价
                        AdLogger.log(
                            StringBuilders.create(
                                "RtbLevelManager, RTB竞价超时，当前第"
                            ).append(
                                levelIndex
                            ).append(
                                '层'
                            ).toString()
                        )
                        // Results still in flight after this point hit the levelTimeout checks in
                        // the load callbacks and do not advance adIndex.
                        showBestOrNextLevel()
                    }
            }

            AdLogger.log(
                StringBuilders.create("RtbLevelManager, RTB竞价开始加载，rtbType:")
                    .append(adType)
                    .append("，当前第")
                    .append(levelIndex)
                    .append("层，共")
                    .append(this.levelAds.size)
                    .append("家参与竞价").toString()
            )
            //遍历加载
            for (info in this.levelAds) {
                //是否已有同一广告位的clientBidding广告
                val clientBiddingAd: AdvertisementInfo? =
                    clientBiddingAds.find { it.appId == info.appId && it.adId == info.adId }
                var loader: EzvizAdLoader? = null
                if (clientBiddingAd != null) {
                    //已由clientBidding加载，就不用重复加载了
                    AdLogger.log(
                        StringBuilders.create("RtbLevelManager, RTB竞价加载渠道订单:").append(
                            info.adOrderId
                        )
                            .append("，clientBidding已加载").toString()
                    )
                    // No loader is created for this candidate, because its outcome comes through
                    // the client-bidding callbacks; adIndex counts it as answered right away.
                    clientBiddingAd.copy(info)
                    adIndex++
                } else {
                    // Each branch hands this manager to the factory, so the created loader can
                    // report back through the AdLoaderListener and RtbLevelCallback methods below.
                    when (coverType) {
                        AD_TYPE_SPLASH -> {
                            // 创建加载共通类
                            loader = if (info.isSdkAd) {
                                AdLoaderManager.createSplashSdkLoader(
                                    context,
                                    info,
                                    container,
                                    adParam,
                                    bid,
                                    this,
                                    detectorListener,
                                    this
                                )
                            } else {
                                // A non-SDK ad gets defaultAdv 0, so its callbacks take the
                                // regular level branch in onRtbAdLoadSuccess and onRtbAdLoadFail
                                // rather than the fallback or client-bidding branch.
                                info.defaultAdv = 0
                                AdLoaderManager.createSplashApiLoader(
                                    context,
                                    info,
                                    container,
                                    adParam,
                                    bid,
                                    this,
                                    detectorListener,
                                    videoDownloadListener,
                                    this,
                                    true
                                )
                            }
                        }

                        AD_TYPE_BANNER -> {
                            loader = if (info.isSdkAd) {
                                // 创建加载共通类
                                AdLoaderManager.createBannerSdkLoader(
                                    context,
                                    info,
                                    container,
                                    adParam,
                                    bid,
                                    this,
                                    this
                                )
                            } else {
                                info.defaultAdv = 0
                                AdLoaderManager.createBannerApiLoader(
                                    context,
                                    info,
                                    container,
                                    adParam,
                                    bid,
                                    this,
                                    resourceListener,
                                    this
                                )
                            }
                        }

                        AD_TYPE_REWARD -> {
                            loader = if (info.isSdkAd) {
                                // 创建加载共通类
                                AdLoaderManager.createRewardSdkLoader(
                                    context,
                                    info,
                                    adParam,
                                    bid,
                                    this,
                                    rewardListener,
                                    this
                                )
                            } else {
                                info.defaultAdv = 0
                                // 创建加载共通类
                                AdLoaderManager.createRewardApiLoader(
                                    context,
                                    info,
                                    adParam,
                                    bid,
                                    this,
                                    rewardListener,
                                    this,
                                    true,
                                    true
                                )
                            }
                        }

                        AD_TYPE_NATIVE -> {
                            loader = if (info.isSdkAd) {
                                // 创建加载共通类
                                AdLoaderManager.createNativeSdkLoader(
                                    context,
                                    info,
                                    nativeAdType,
                                    container,
                                    adParam,
                                    bid,
                                    this,
                                    this
                                )
                            } else {
                                // 创建加载共通类
                                AdLoaderManager.createNativeApiLoader(
                                    context,
                                    info,
                                    nativeAdType,
                                    container,
                                    adParam,
                                    bid,
                                    this,
                                    this
                                )
                            }
                        }

                        AD_TYPE_SCREEN -> {
                            loader = if (info.isSdkAd) {
                                // 创建加载共通类
                                AdLoaderManager.createScreenSdkLoader(
                                    context, info, adParam, bid, this, this
                                )
                            } else {
                                // 创建加载共通类
                                AdLoaderManager.createScreenApiLoader(
                                    context, info, adParam, bid, this, detectorListener, this, true, true
                                )
                            }
                        }

                        else -> AdLogger.log("RtbLevelManager, RTB竞价加载类型不支持")
                    }
                    if (loader != null) {
                        AdLogger.log(
                            StringBuilders.create("RtbLevelManager, RTB竞价加载渠道:").append(
                                loader.javaClass.simpleName
                            )
                                .toString()
                        )
                        // 缓存加载对象
                        val advKey = info.adType.toString() + "-" + info.adId
                        // A loader already stored under the same key (for example adType 3 and
                        // adId "abc" give "3-abc") is cleared before being replaced, so only one
                        // loader per key stays live.
                        val oldLoader = levelLoaders.get(advKey)
                        oldLoader?.clear()
                        levelLoaders.put(advKey, loader)
                        // 实行加载
                        loader.loadAd()
                    } else {
                        // A candidate of an unsupported cover type has no loader, so it is counted
                        // as answered; otherwise the level could never complete.
                        adIndex++
                    }
                }
            }

            AdLogger.log(
                StringBuilders
                    .create("RtbLevelManager, 当前第")
                    .append(levelIndex)
                    .append("层, adIndex:")
                    .append(adIndex)
                    .append(" adSize:")
                    .append(this.levelAds.size)
                    .toString()
            )
            //全部加载结束则进行比价
            if (adIndex >= this.levelAds.size) {
                // This covers levels where nothing was left pending, such as an empty filtered
                // list or candidates that were all unsupported or already loaded by client
                // bidding. Otherwise the last load callback or the level timer makes the decision.
                showBestOrNextLevel()
            }
        }
    }

    /**
     * Shows the current winner. First, if the winner's loader implements RTBBiddingAdListener, it
     * is told the win price: the runner-up's salePrice, or the winner's own price minus 0.01 when
     * there is no positive runner-up price. For example, a winner at 8.5 with no runner-up reports
     * 8.49, and with a runner-up at 6.0 it reports 6.0.
     */
    override fun onBiddingShow(act: Activity?) {
        if (maxAd != null && maxLoader != null) {
            //竞价胜利上报
            if (maxLoader is RTBBiddingAdListener) {
                // 竞胜价格取次高价，无次高价时取最高价减0.01
                var bestPrice = secondBestAd?.salePrice ?: 0.00
                if (bestPrice <= 0) {
                    bestPrice = maxAd!!.salePrice - 0.01
                }
                (maxLoader as RTBBiddingAdListener).onBiddingAdWin(bestPrice, secondBestAd)
                //记录竞胜时的ecpm
                EzvizAdVariable.saveBiddingWin(maxAd!!.adType, maxAd!!.salePrice.toInt())
            }
            //停止计时器，超时时通知其余加载对象
            onRtbLevelTimeout()
            showAdOrLog(act, maxLoader, maxAd)
        } else {
            AdLogger.log("RtbLevelManager, RTB比价展示最高价为空")
        }
    }

    override fun getDefaultAd(): AdvertisementInfo? {
        return defaultAd
    }

    /**
     * Does nothing when the inherited valid flag is false. Otherwise it releases the level
     * loaders, the client-bidding loaders, the fallback loader and the shown-ad state, and it
     * defers clearing the winner's loader.
     */
    override fun clear() {
        if (!valid) {
            return
        }
        //通用销毁接口
        release()

        clearRtbLevel()
        DebugLog.log(
            StringBuilder()
                .append("RtbLevelManager, clearClientBidding clientBiddingTimeOut:")
                .append(clientBiddingTimeOut)
                .append(" totalTimeout:"),
            totalTimeout
        )
        clientBiddingTimer?.cancel()
        clientBiddingTimer = null
        // 销毁 clientBidding 加载的对象
        clientBiddingLoaders.forEach { (_, loader) ->
            //跳过最高价广告的加载器
            if (loader != maxLoader) {
                if (clientBiddingTimeOut || totalTimeout) {
                    loader.onRtbLevelTimeout()
                }
                loader.clear()
            }
        }

        clientBiddingLoaders.clear()

        shownAd = null
        secondBestAd = null

        defaultLoader?.clear()
        defaultLoader = null

        // 延迟释放最高价广告的加载器
        handler.postDelayed({
            maxLoader?.clear()
            maxLoader = null
        }, if (maxAd?.isSdkAd == true) MAX_DELAY_SDK else MAX_DELAY_NORMAL)

        AdLogger.log("destroyBiddingAd")
    }

    /**
     * Closes every loader this manager holds. The winner's loader is skipped in both loops so it
     * gets closeAd only once, from the first call.
     */
    override fun closeAd() {
        AdLogger.log("RtbLevelManager closeAd")
        //关闭竞价缓存广告
        maxLoader?.closeAd()
        defaultLoader?.closeAd()
        levelLoaders.forEach { (_, loader) ->
            //跳过最高价广告的加载器
            if (loader != maxLoader) {
                loader.closeAd()
            }
        }
        clientBiddingLoaders.forEach { (_, loader) ->
            //跳过最高价广告的加载器
            if (loader != maxLoader) {
                loader.closeAd()
            }
        }
    }

    /**
     * True when every client-bidding ad has answered or the client-bidding timer fired. With no
     * client-bidding ads (index 0, size 0) it is true; with 2 ads and 1 answered it is false.
     */
    override fun isLevelsFinished(): Boolean {
        return clientBiddingIndex >= clientBiddingAds.size || clientBiddingTimeOut
    }

    /**
     * Only sets the flag. Timer callbacks and load callbacks check it afterwards and stop taking
     * part in bidding.
     */
    override fun onTotalTimeout() {
        totalTimeout = true
    }

    override fun isLevelTimeout(): Boolean {
        return levelTimeout
    }

    /**
     * Read on every use. When logger is null or returns null, each read produces a new random
     * UUID, so loaders created in the same level can receive different values.
     */
    val bid: String
        get() = logger?.getBid() ?: java.util.UUID.randomUUID().toString()

    override fun getMaxAd(): AdvertisementInfo? {
        return maxAd
    }

    /**
     * True only when a fallback ad exists with a PreloadAdLoader, and either its preLoadState is 3
     * or no total timeout has happened yet.
     */
    override fun canShowDefault(): Boolean {
        // 预加载状态 3 为已成功
        return defaultAd != null &&
                defaultLoader is PreloadAdLoader &&
                ((defaultLoader as PreloadAdLoader).preLoadState() == 3 ||
                        !totalTimeout)
    }

    /**
     * Lets the caller defer the finish notification the same way showBestOrNextLevel does when
     * client bidding is still running.
     */
    override fun onRtbFinishPending() {
        rtbFinishPending = true
    }

    /**
     * The plain callbacks from here through onAdSkip pass loader events straight to the outer
     * listener; when listener is null, they are dropped.
     */
    override fun onAdClose(view: View?) {
        listener?.onAdClose(view)
    }

    override fun onAdCountDownFinish() {
        listener?.onAdCountDownFinish()
    }

    override fun onAdItemChecked(loadState: Int) {
        listener?.onAdItemChecked(loadState)
    }

    override fun onAdLoadFail(errCode: Int, errMsg: String?) {
        listener?.onAdLoadFail(errCode, errMsg)
    }

    override fun onAdLoadStart() {
        listener?.onAdLoadStart()
    }

    override fun onAdLoadSuccess(view: View?) {
        listener?.onAdLoadSuccess(view)
    }

    override fun onAdRenderFail(adInfo: AdvertisementInfo?, errCode: Int, errMsg: String) {
        AdLogger.log("RtbLevelManager, onAdRenderFail, code: $errCode, msg: $errMsg")
        // Clearing shownAd lets showAdOrLog show a different ad later, such as the fallback, after
        // a failed render.
        shownAd = null//显示失败清理
        listener?.onAdRenderFail(adInfo, errCode, errMsg)
    }

    override fun onAdRenderSuccess(adInfo: AdvertisementInfo?, view: View?, width: Float, height: Float) {
        AdLogger.log("RtbLevelManager, onAdRenderSuccess width: $width, height: $height")
        listener?.onAdRenderSuccess(adInfo, view, width, height)
    }

    override fun onAdSdkClick() {
        AdLogger.log("RtbLevelManager, onAdSdkClick")
        listener?.onAdSdkClick()
    }

    override fun onAdSdkExpose() {
        AdLogger.log("RtbLevelManager, onAdSdkExpose")
        listener?.onAdSdkExpose()
    }

    override fun onAdSdkLoaded(info: AdvertisementInfo) {
        listener?.onAdSdkLoaded(info)
    }

    override fun onAdSdkPlayComplete() {
        listener?.onAdSdkPlayComplete()
    }

    override fun onAdSdkPlayProgress(totalDuration: Long, curDuration: Long) {
        listener?.onAdSdkPlayProgress(totalDuration, curDuration)
    }

    override fun onAdSdkPlayStart() {
        listener?.onAdSdkPlayStart()
    }

    override fun onAdSdkReward() {
        listener?.onAdSdkReward()
    }

    override fun onAdSkip() {
        listener?.onAdSkip()
    }

    override fun onBiddingResult(adInfo: AdvertisementInfo, isSuccess: Boolean, result: Boolean, msg: String, reason: String?) {
        DebugLog.log(
            StringBuilder()
                .append("RtbLevelManager, onBiddingResult, success:")
                .append(isSuccess)
                .append(" result: ")
                .append(result)
                .append(", msg: "),
            msg
        )
        // Forwarded unchanged; the flags and message are only logged here.
        listener?.onBiddingResult(adInfo, isSuccess, result, msg, reason)
    }

    override fun onRegisterViews(activity: Activity?, viewGroup: ViewGroup?) {
        AdLogger.log("RtbLevelManager, onRegisterViews")
        listener?.onRegisterViews(activity, viewGroup)
    }

    /**
     * Always forwards the click. For non-SDK reward, native and screen ads, the click is also
     * handled by AdUtils.handleAdClick, and its result goes to onDeeplinkCallback; splash and
     * banner API clicks are only forwarded.
     */
    override fun onRtbAdClick(info: AdvertisementInfo) {
        AdLogger.log("RtbLevelManager, onRtbAdClick")
        listener?.onRtbAdClick(info)
        if (!info.isSdkAd) {
            // 激励、信息流、插屏类API广告处理点击跳转
            if (adType == AD_TYPE_REWARD || adType == AD_TYPE_NATIVE || adType == AD_TYPE_SCREEN) {
                val deeplinkCallback = AdUtils.handleAdClick(logger, info)
                listener?.onDeeplinkCallback(deeplinkCallback)
            }
        }
    }

    override fun onRtbAdCountDownFinish(info: AdvertisementInfo) {
        AdLogger.log("RtbLevelManager, onRtbAdCountDownFinish")
        listener?.onRtbAdCountDownFinish(info)
    }

    /**
     * Handles a failed load in one of three ways, chosen by defaultAdv: 1 is the fallback ad, 2 is
     * a client-bidding ad, and any other value is a regular level candidate.
     */
    override fun onRtbAdLoadFail(errCode: Int, errMsg: String?, info: AdvertisementInfo) {
        if (info.defaultAdv == 1) {
            AdLogger.log("RtbLevelManager, 兜底广告预加载失败, code: $errCode, msg: $errMsg, adInfo: ${info.adInfo()}")
            val adParamId = adParam.slotId
            // A failed fallback preload removes the cached advertisement for this slotId before
            // the failure is forwarded.
            EzvizAdVariable.advertisementCache.set(adParamId, null)
            listener?.onRtbAdLoadFail(errCode, errMsg, info)
        } else if (info.defaultAdv == 2) {
            AdLogger.log("RtbLevelManager, clientBidding广告预加载失败, code: $errCode, msg: $errMsg, adInfo: ${info.adInfo()}")
            //超时处理
            if (clientBiddingTimeOut || totalTimeout) {
                DebugLog.log(
                    StringBuilders
                        .create("RtbLevelManager, clientBidding竞价加载失败,触发超时机制. clientBiddingTimeOut:")
                        .append(clientBiddingTimeOut)
                        .append(", totalTimeout:"),
                    totalTimeout
                )
                listener?.onRtbAdLoadFail(errCode, errMsg, info)
                return
            }
            listener?.onRtbAdLoadFail(errCode, errMsg, info)
            //clientBidding层级切换
            clientBiddingIndex++
            DebugLog.log(
                StringBuilders
                    .create("RtbLevelManager, 当前clientBidding, adClientBiddingIndex:")
                    .append(clientBiddingIndex)
                    .append(" adSize:")
                    .append(clientBiddingAds.size)
                    .append(" isRtbFinish:"),
                rtbFinishPending
            )
            //都完成加载才通知竞价结束
            if (rtbFinishPending && isLevelsFinished()) {
                rtbFinished = true
                listener?.onAdRtbFinish()
            }
        } else {
            AdLogger.log("RtbLevelManager, RTB竞价加载失败, code: $errCode, msg: $errMsg, adInfo: ${info.adInfo()}")
            //超时处理
            if (levelTimeout || totalTimeout) {
                DebugLog.log(
                    StringBuilders
                        .create("RtbLevelManager, RTB竞价加载失败,触发超时机制. levelTimeout:")
                        .append(levelTimeout)
                        .append(", totalTimeout:"),
                    totalTimeout
                )
                listener?.onRtbAdLoadFail(errCode, errMsg, info)
                return
            }
            listener?.onRtbAdLoadFail(errCode, errMsg, info)
            //触发层级切换
            onLevelLoadResult(info, false)
        }
    }

    override fun onRtbAdLoadStart(info: AdvertisementInfo) {
        AdLogger.log("RtbLevelManager, RTB竞价层加载开始, adInfo: ${info.adInfo()}")
        listener?.onRtbAdLoadStart(info)
    }

    /**
     * Mirrors onRtbAdLoadFail with the same three defaultAdv branches. A success that arrives
     * after the relevant timeout is reported to the listener as failure code 18.
     */
    override fun onRtbAdLoadSuccess(view: View?, info: AdvertisementInfo) {
        if (info.defaultAdv == 1) {
            AdLogger.log(
                StringBuilders.create("RtbLevelManager, 兜底广告预加载成功, adInfo: ")
                    .append(info.adInfo()).toString()
            )
            // A fallback success is only forwarded; defaultLoader keeps the loaded ad until
            // preloadFallback shows it.
            listener?.onRtbAdLoadSuccess(view, info)
        } else if (info.defaultAdv == 2) {
            AdLogger.log(
                StringBuilders.create("RtbLevelManager, clientBidding广告预加载成功, adInfo: ")
                    .append(info.adInfo()).toString()
            )
            //超时处理
            if (clientBiddingTimeOut || totalTimeout) {
                DebugLog.log(
                    StringBuilders
                        .create("RtbLevelManager, clientBidding广告预加载成功但触发超时机制, clientBiddingTimeOut:")
                        .append(clientBiddingTimeOut)
                        .append(", totalTimeout:"),
                    totalTimeout
                )
                listener?.onRtbAdLoadFail(18, "广告竞价超时", info)
                return
            }
            listener?.onRtbAdLoadSuccess(view, info)
            //clientBidding层级切换
            AdLogger.log(
                StringBuilders.create("RtbLevelManager, 当前clientBidding, ")
                    .append(info.adInfo())
                    .append(" 获取价格结束, 加载状态成功").toString()
            )
            // A client-bidding ad competes on price through its loader in clientBiddingLoaders. It
            // is not added to rtbSuccessAds and does not advance adIndex.
            onLevelLoadResult(info, clientBiddingLoaders[info.adType.toString() + "-" + info.adId])
            clientBiddingIndex++
            DebugLog.log(
                StringBuilders
                    .create("RtbLevelManager, 当前clientBidding, adClientBiddingIndex:")
                    .append(clientBiddingIndex)
                    .append(" adSize:")
                    .append(clientBiddingAds.size)
                    .append(" isRtbFinish:"),
                rtbFinishPending
            )
            //都完成加载才通知竞价结束
            if (rtbFinishPending && isLevelsFinished()) {
                rtbFinished = true
                listener?.onAdRtbFinish()
            }
        } else {
            AdLogger.log(
                StringBuilders.create("RtbLevelManager, RTB竞价加载成功, adInfo: ")
                    .append(info.adInfo()).toString()
            )
            //超时处理
            if (levelTimeout || totalTimeout) {
                DebugLog.log(
                    StringBuilders
                        .create("RtbLevelManager, RTB竞价成功但触发超时机制, levelTimeout:")
                        .append(levelTimeout)
                        .append(", totalTimeout:"),
                    totalTimeout
                )
                listener?.onRtbAdLoadFail(18, "广告竞价超时", info)
                return
            }
            listener?.onRtbAdLoadSuccess(view, info)
            //触发层级切换
            onLevelLoadResult(info, true)
        }
    }

    override fun onRtbAdSkip(info: AdvertisementInfo) {
        AdLogger.log("RtbLevelManager, onRtbAdSkip")
        listener?.onRtbAdSkip(info)
    }

    /**
     * Cancels both timers. It tells level loaders other than the winner about a timeout when the
     * level or total time ran out, and client-bidding loaders when client bidding or the total
     * time ran out. Unlike clearRtbLevel, it clears no loader.
     */
    fun onRtbLevelTimeout() {
        DebugLog.log(
            StringBuilders
                .create("RtbLevelManager, onRtbLevelTimeout levelTimeout:")
                .append(levelTimeout)
                .append(" totalTimeout:"),
            totalTimeout
        )
        levelTimer?.cancel()
        levelTimer = null
        if (levelTimeout || totalTimeout) {
            levelLoaders.forEach { (_, loader) ->
                if (loader != maxLoader) {
                    loader.onRtbLevelTimeout()
                }
            }
        }
        clientBiddingTimer?.cancel()
        clientBiddingTimer = null
        if (clientBiddingTimeOut || totalTimeout) {
            clientBiddingLoaders.forEach { (_, loader) ->
                if (loader != maxLoader) {
                    loader.onRtbLevelTimeout()
                }
            }
        }
    }

    override fun onRtbLoadDetectExposed(view: View?, info: AdvertisementInfo) {
        AdLogger.log("RtbLevelManager, RTB竞价层曝光检测回调, adInfo: ${info.adInfo()}")
        // Records the winner's exposure in the shared EzvizAdVariable state before forwarding the
        // detector callback.
        EzvizAdVariable.adBiddingWinExposed.set(null, 1)
        listener?.onRtbLoadDetectExposed(view, info)
    }

    override fun onSplashAdClose(isAlreadyShowed: Boolean) {
        listener?.onSplashAdClose(isAlreadyShowed)
    }

    /**
     * 清理当前层级比价
     */
    private fun clearRtbLevel() {
        // Each level loader other than the winner is told of any level or total timeout and then
        // cleared. After the map is emptied, the winner's loader stays reachable only through
        // maxLoader.
        DebugLog.log(
            StringBuilders
                .create("RtbLevelManager, clearRtbLevel levelTimeout:")
                .append(levelTimeout)
                .append(" totalTimeout:"),
            totalTimeout
        )
        levelTimer?.cancel()
        levelTimer = null
        levelLoaders.forEach { (_, loader) ->
            //跳过最高价广告的加载器
            if (loader != maxLoader) {
                if (levelTimeout || totalTimeout) {
                    loader.onRtbLevelTimeout()
                }
                loader.clear()
            }
        }
        levelLoaders.clear()
    }

    /**
     * 显示最高价或进行下一级比价
     */
    private fun showBestOrNextLevel() {
        // Marking the level as finished first makes a later firing of the level timer a no-op.
        rtbFinished = true
        val maxAd = this.maxAd
        // 最高价广告有订单且售价不低于底价时展示，否则进行下一级比价
        if (maxAd != null && !maxAd.adOrderId.isNullOrEmpty() && maxAd.basePrice > 0.0 &&
            maxAd.salePrice >= maxAd.basePrice
        ) {
            // 如果所有渠道的竞价都已结束，则展示最高价广告
            if (isLevelsFinished()) {
                AdLogger.log(
                    StringBuilders
                        .create("RtbLevelManager, 当前第")
                        .append(levelIndex)
                        .append("层比价成功且最高竞价高于底价，展示: ")
                        .append(maxAd.adType)
                        .toString()
                )
                // A Context that is not an Activity gives null here, and showAdOrLog then only
                // shows through the container if one exists.
                onBiddingShow(context as? Activity)
            } else {
                // Client bidding is still running, so showing is deferred. The last client-bidding
                // result or its timer reports onAdRtbFinish to the listener instead of showing
                // here.
                rtbFinishPending = true
            }
        } else {
            AdLogger.log(
                StringBuilders
                    .create("RtbLevelManager, 当前第")
                    .append(levelIndex)
                    .append("层比价失败或者最高价低于底价，进行下一层级比价")
                    .toString()
            )
            // maxAd is kept, so candidates of the next level compete against it.
            listener?.onRtbNextLevel()
        }
    }

    /**
     * Reports the loss only when the current winner's loader implements RTBBiddingAdListener and
     * the ad's biddingLossReason is 1.
     */
    override fun reportBiddingFailed(info: AdvertisementInfo, errMsg: String?) {
        AdLogger.log("RtbLevelManager, reportBiddingFailed")
        // 仅最高价加载器参与客户端竞价且失败原因为1时上报
        val needReport = maxLoader is RTBBiddingAdListener &&
                info.biddingLossReason == 1
        if (needReport) {
            logger?.adBiddingFailed(info, errMsg)
        }
    }

    override fun reportBiddingSuccess(info: AdvertisementInfo, errMsg: String?) {
        AdLogger.log("RtbLevelManager, reportBiddingSuccess")
        // Always forwarded to the logger, with no condition on the winner.
        logger?.adBiddingSuccess(info, errMsg)
    }

    override fun sendDisplayNotification(map: Map<String, Any?>?) {
        AdLogger.log("RtbLevelManager, sendDisplayNotification")
        listener?.sendDisplayNotification(map)
    }

    override fun sendLossNotification(map: Map<String, Any?>?) {
        AdLogger.log("RtbLevelManager, sendLossNotification")
        listener?.sendLossNotification(map)
    }

    override fun sendWinNotification(map: Map<String, Any?>?) {
        AdLogger.log("RtbLevelManager, sendWinNotification")
        listener?.sendWinNotification(map)
    }

    /**
     * Same as the two-argument form, with a null errMsg.
     */
    override fun reportBiddingSuccess(info: AdvertisementInfo) {
        reportBiddingSuccess(info, null)
    }

    /**
     * Same as the two-argument form, with a null errMsg.
     */
    override fun reportBiddingFailed(info: AdvertisementInfo) {
        reportBiddingFailed(info, null)
    }

    /**
     * 展示兜底广告预加载
     *
     * @param act 上下文参数
     */
    override fun preloadFallback(act: Activity?) {
        // Needs both a fallback ad and a loader that supports preload; otherwise only a log line
        // is written.
        val loader = defaultLoader
        if (defaultAd == null || loader !is PreloadAdLoader) {
            AdLogger.log("RtbLevelManager, 兜底广告为空")
            return
        }
        //启动兜底时结束层级计时
        onRtbLevelTimeout()
        // 1: 预加载失败, 2: 预加载成功
        when (PreLoadStatus.toStatus(loader.preLoadState())) {
            2 -> {
                AdLogger.log("RtbLevelManager, 兜底广告预加载已成功")
                showAdOrLog(act, loader, defaultAd)
            }

            1 -> {
                AdLogger.log(
                    StringBuilders.create("RtbLevelManager, 兜底广告预加载失败：")
                        .append(loader.preLoadErrorCode())
                        .append(' ')
                        .append(loader.preLoadErrorMsg())
                        .toString()
                )
                preLoadListener?.onPreLoadFail(
                    loader.preLoadErrorCode(),
                    StringBuilders.create("预加载失败: ").append(loader.preLoadErrorMsg())
                        .toString()
                )
            }

            else -> {
                AdLogger.log("RtbLevelManager, 兜底广告预加载未完成")
                // The registered listener shows the fallback with the act passed in this call once
                // preload succeeds. showAdOrLog still refuses if a winner was shown in the
                // meantime.
                loader.setPreInitListener(
                    object : PreInitListener {
                        override fun onPreLoadFail(errCode: Int, errMsg: String) {
                            AdLogger.log("RtbLevelManager, onPreLoadFail：$errCode $errMsg")
                            preLoadListener?.onPreLoadFail(errCode, errMsg)
                        }

                        override fun onPreLoadSuccess(view: View?) {
                            AdLogger.log("RtbLevelManager, onPreLoadSuccess")
                            preLoadListener?.onPreLoadSuccess(view)

                            showAdOrLog(act, loader, defaultAd)
                        }
                    })
            }
        }
    }

    /**
     * 展示广告或者记录日志
     *
     * @param loader 广告加载器
     * @param ad     广告加载器的广告对象
     */
    private fun showAdOrLog(
        activity: Activity?,
        loader: EzvizAdLoader?,
        ad: AdvertisementInfo?
    ) {
        // 当前广告已展示则不再展示
        val hadShowed = shownAd != null && shownAd == ad
        if (hadShowed) {
            DebugLog.log(
                StringBuilders.create("RtbLevelManager, RTB当前广告已展示:"),
                shownAd?.adInfo()
            )
            return
        }
        // 已展示非兜底广告则不再展示
        if (shownAd != null && shownAd != defaultAd) {
            DebugLog.log(
                StringBuilders.create("RtbLevelManager, RTB竞胜广告已展示:"),
                shownAd?.adInfo()
            )
            return
        }

        DebugLog.log(
            StringBuilders.create("RtbLevelManager, RTB展示广告:").append(ad?.adInfo()).append(", loadOnly:"),
            loadOnly
        )
        // shownAd is set even when loadOnly is true or nothing can be shown, so later calls treat
        // this ad as shown.
        shownAd = ad
        if (!loadOnly && ad != null) {
            ad.showTime = System.currentTimeMillis()
        }
        listener?.onRtbAdShow(loader, ad)
        // In loadOnly mode nothing is shown. An activity without a container uses
        // showAd(activity), and a container without an activity uses showAd(null, container). Only
        // when both exist is onRtbAdShow called before showAd(activity, container).
        if (loadOnly ||
            container == null || activity == null
        ) {
            if (!loadOnly && activity != null) {
                loader?.showAd(activity)
            } else if (!loadOnly && container != null) {
                loader?.showAd(activity, container)
            } else {
                AdLogger.log(
                    StringBuilders.create("RtbLevelManager, RTB未展示广告, loadOnly:").append(
                        loadOnly
                    ).append(", activity:").append(
                        activity
                    ).append(", container:").append(container)
                        .toString()
                )
            }
        } else {
            loader?.onRtbAdShow(activity)//通知加载器准备展示
            loader?.showAd(activity, container)
        }
        // The show is logged whenever loadOnly is false, including the case where neither an
        // activity nor a container allowed a show.
        if (!loadOnly) {
            ad?.let { logger?.adShow(it) }
        }
    }

    /**
     * Replaces the fallback ad: a null fallbackAd changes nothing, and otherwise the old fallback
     * loader is cleared. Only API loaders are created here, and bDSP reaches the splash factory
     * only. For an unsupported type, defaultAd is still replaced while defaultLoader becomes null,
     * so canShowDefault then returns false.
     */
    override fun loadFallbackAd(coverType: EzvizAdType?, fallbackAd: AdvertisementInfo?, bDSP: Boolean) {
        if (fallbackAd == null) {
            AdLogger.log("RtbLevelManager, 没有兜底广告预加载")
            return
        }
        defaultLoader?.clear()
        AdLogger.log("RtbLevelManager, 加载兜底广告, coverType:$coverType, isRTB:$bDSP, info: ${fallbackAd.adInfo()}")
        defaultAd = fallbackAd
        val loader = when (coverType) {
            AD_TYPE_SPLASH -> {
                AdLoaderManager.createSplashApiLoader(context, fallbackAd, container, adParam, bid, this, detectorListener, videoDownloadListener, this, bDSP)
            }

            AD_TYPE_BANNER -> {
                AdLoaderManager.createBannerApiLoader(context, fallbackAd, container, adParam, bid, this, resourceListener, this)
            }

            AD_TYPE_REWARD -> {
                AdLoaderManager.createRewardApiLoader(context, fallbackAd, adParam, bid, this, rewardListener, this, true, true)
            }

            AD_TYPE_NATIVE -> {
                AdLoaderManager.createNativeApiLoader(context, fallbackAd, nativeAdType, container, adParam, bid, this, this)
            }

            AD_TYPE_SCREEN -> {
                AdLoaderManager.createScreenApiLoader(context, fallbackAd, adParam, bid, this, detectorListener, this, true, true)
            }

            else -> {
                AdLogger.log("RtbLevelManager, 兜底广告预加载类型不支持")
                null
            }
        }
        defaultLoader = loader
        loader?.loadAd()
    }

    /**
     * Unlike getMaxAd, this also requires the winner's loader and a non-empty order id.
     */
    override fun isMaxAdPresent(): Boolean {
        return maxAd != null && maxLoader != null && !maxAd!!.adOrderId.isNullOrEmpty()
    }

    /**
     * 处理竞价结果
     */
    @Suppress("IfThenToSafeAccess")
    private fun onLevelLoadResult(curAd: AdvertisementInfo, curLoader: EzvizAdLoader?) {
        val maxAdPrice = if (maxAd == null) 0.0 else maxAd!!.salePrice
        val currAdPrice = curAd.salePrice
        //未加载到广告值时进行默认赋值操作，（第一个加载成功的广告作为默认值）
        if (maxAd == null && currAdPrice > 0) {
            AdLogger.log(
                StringBuilders
                    .create("RtbLevelManager, 当前第")
                    .append(levelIndex)
                    .append("层比价, 所有层级竞价最高广告位空，默认赋值为当前层级竞价成功广告")
                    .toString()
            )
            this.maxAd = curAd
            this.maxLoader = curLoader
        } else if (!curAd.adOrderId.isNullOrEmpty() && maxAd?.adOrderId.isNullOrEmpty() && currAdPrice > 0) {
            //最高价广告无订单时，由有订单的当前广告替换
            AdLogger.log(
                StringBuilders
                    .create("RtbLevelManager, 当前第")
                    .append(levelIndex)
                    .append("层比价, clientBidding竞价最高广告位无订单，默认赋值为当前层级竞价成功广告")
                    .toString()
            )
            // The replaced winner's loader is cleared; secondBestAd is not updated in this case.
            maxLoader?.clear()
            this.maxAd = curAd
            this.maxLoader = curLoader
        } else if (curAd.adOrderId.isNullOrEmpty() && !maxAd?.adOrderId.isNullOrEmpty()) {
            DebugLog.log(
                StringBuilders
                    .create("RtbLevelManager, 当前第")
                    .append(levelIndex)
                    .append("层比价, 当前层级竞价无参与广告, defaultAdv:")
                    .append(curAd.defaultAdv)
                    .append(", curOrderId:")
                    .append(
                        curAd.adOrderId
                    )
                    .append(", maxOrderId:"),
                maxAd?.adOrderId
            )
        } else if (currAdPrice > maxAdPrice) {
            // For example, with a winner at 5.0 and a new ad at 7.0, both with orders, the 5.0 ad
            // becomes secondBestAd and the 7.0 ad becomes the winner.
            AdLogger.log(
                StringBuilders
                    .create("RtbLevelManager, 当前第")
                    .append(levelIndex)
                    .append("层比价, 当前层级竞价成功广告:当前价>最高价, 重新赋值")
                    .toString()
            )
            // 更新最高价广告
            if (maxLoader is RTBBiddingAdListener) {
                (maxLoader as RTBBiddingAdListener).onBiddingAdLoss(1, currAdPrice, curAd)
            }
            // 记录潜在的竞争对手
            secondBestAd = maxAd
            // The outgoing winner's loader is cleared right away, since only the winner's loader
            // survives clearRtbLevel and clear.
            maxLoader?.clear()
            this.maxAd = curAd
            this.maxLoader = curLoader
        } else {
            AdLogger.log(
                StringBuilders
                    .create("RtbLevelManager, 当前第")
                    .append(levelIndex)
                    .append("层比价, 当前层级竞价失败广告:当前价<=最高价")
                    .toString()
            )
            // Continuing the example, a later ad at 6.0 loses to 7.0 but beats the 5.0 runner-up,
            // so the win price later reported is 6.0. A zero-priced ad with no winner also ends
            // here and changes nothing.
            val lossAdInfo = maxAd
            if (curLoader is RTBBiddingAdListener) {
                (curLoader as RTBBiddingAdListener).onBiddingAdLoss(1, maxAdPrice, lossAdInfo)
            }
            // 更新 secondBestAd
            if (currAdPrice > (secondBestAd?.salePrice ?: 0.0)) {
                secondBestAd = curAd
            }
        }
        AdLogger.log(
            StringBuilders
                .create("RtbLevelManager, 当前第")
                .append(levelIndex)
                .append("层比价, 最高价广告：")
                .append(maxAd?.adInfo())
                .append(", 当前层级竞价成功广告：")
                .append(curAd.adInfo())
                .toString()
        )
    }

    /**
     * Loads the client-bidding batch from config for this type, slot and bestSalePrice. It resets
     * clientBiddingIndex, empties levelAds, starts one SDK loader per entry under the same
     * "adType-adId" keys and starts a timer when the batch is not empty. The config call may throw
     * JSONException.
     */
    @Throws(JSONException::class)
    override fun loadClientBidding(type: EzvizAdType, bestSalePrice: Int) {
        val clientBiddingInfos =
            EzvizAdConfigManager.getAdClientBiddingInfos(type, adParam, bestSalePrice)
        clientBiddingIndex = 0
        // Emptying levelAds makes getDisplayAd fall back to rtbSuccessAds or its argument until
        // the next level starts.
        levelAds.clear()
        clientBiddingAds.addAll(clientBiddingInfos)
        clientBiddingInfos.forEach { info ->
            AdLogger.log("RtbLevelManager, 加载clientBidding广告, clientBiddingType:$type, info: ${info.adInfo()}")
            val loader = when (type) {
                AD_TYPE_SPLASH -> {
                    AdLoaderManager.createSplashSdkLoader(context, info, container, adParam, bid, this, detectorListener, this)
                }

                AD_TYPE_BANNER -> {
                    AdLoaderManager.createBannerSdkLoader(context, info, container, adParam, bid, this, this)
                }

                AD_TYPE_REWARD -> {
                    AdLoaderManager.createRewardSdkLoader(context, info, adParam, bid, this, rewardListener, this)
                }

                AD_TYPE_NATIVE -> {
                    AdLoaderManager.createNativeSdkLoader(context, info, nativeAdType, container, adParam, bid, this, this)
                }

                AD_TYPE_SCREEN -> {
                    AdLoaderManager.createScreenSdkLoader(context, info, adParam, bid, this, this)
                }
            }
            if (loader != null) {
                AdLogger.log(
                    StringBuilders.create("RtbLevelManager, clientBidding竞价加载渠道:")
                        .append(loader.javaClass.simpleName)
                        .toString()
                )
                // 缓存加载对象
                val advKey = info.adType.toString() + "-" + info.adId
                val oldLoader = clientBiddingLoaders[advKey]
                oldLoader?.clear()
                clientBiddingLoaders[advKey] = loader
                // 实行加载
                loader.loadAd()
            } else {
                // An entry without a loader counts as answered, so isLevelsFinished can still
                // become true.
                clientBiddingIndex++
            }
        }

        if (clientBiddingInfos.isNotEmpty()) {
            clientBiddingTimeOut = false
            // The client-bidding timeout is fixed at 3000 ms and is not taken from adParam or
            // config.
            val clientBiddingTimeOutValue = 3000L
            AdLogger.log("RtbLevelManager, clientBidding竞价超时设置: $clientBiddingTimeOutValue 毫秒")
            clientBiddingTimer = AdObservable
                .timer(clientBiddingTimeOutValue, TimeUnit.MILLISECONDS)
                .subscribeAsync {
                    // The timer does nothing if every entry already answered or the total timeout
                    // hit. Otherwise it sets clientBiddingTimeOut, which makes isLevelsFinished
                    // true, and reports a pending finish.
                    if (isLevelsFinished()) {
                        return@subscribeAsync
                    }
                    if (totalTimeout) {
                        AdLogger.log("RtbLevelManager, 已触发全局超时，不再进行后续比价操作.")
                        return@subscribeAsync
                    }
                    clientBiddingTimeOut = true
                    DebugLog.log(
                        StringBuilders.create("RtbLevelManager, clientBidding竞价超时, isRtbFinish:"),
                        rtbFinishPending
                    )
                    if (rtbFinishPending) {
                        rtbFinished = true
                        listener?.onAdRtbFinish()
                    }
                }
        }
    }

    /**
     * Prefers the last successful level ad, then the first level candidate, then the argument. For
     * example, successes [A, B] return B.
     */
    override fun getDisplayAd(adInfo: AdvertisementInfo?): AdvertisementInfo? {
        return when {
            rtbSuccessAds.isNotEmpty() -> rtbSuccessAds[rtbSuccessAds.size - 1]
            levelAds.isNotEmpty() -> levelAds[0]
            else -> adInfo
        }
    }

    /**
     * Records one level candidate's outcome. A success is added to rtbSuccessAds and priced
     * against the winner using its loader from levelLoaders; a failure is only logged. Either way
     * adIndex advances, so with 3 candidates the third answer triggers showBestOrNextLevel.
     */
    private fun onLevelLoadResult(info: AdvertisementInfo, success: Boolean) {
        if (success) {
            // 竞价成功广告加入成功集合
            rtbSuccessAds.add(info)
            AdLogger.log("RtbLevelManager, 当前第" + levelIndex + "层, ${info.adInfo()} 获取价格结束, 加载状态成功, 共计:${rtbSuccessAds.size}")
            onLevelLoadResult(info, levelLoaders[info.adType.toString() + "-" + info.adId])
        } else {
            AdLogger.log(
                StringBuilders
                    .create("RtbLevelManager, 当前第")
                    .append(levelIndex)
                    .append("层, ")
                    .append(info.adInfo())
                    .append(" 获取价格结束, 加载状态失败").toString()
            )
        }

        adIndex++
        AdLogger.log(
            StringBuilders
                .create("RtbLevelManager, 当前第")
                .append(levelIndex)
                .append("层, adIndex:")
                .append(adIndex)
                .append(" adSize:")
                .append(levelAds.size)
                .toString()
        )
        if (adIndex >= levelAds.size) {
            showBestOrNextLevel()
        }
    }

    /**
     * Delays used by clear before the winner's loader is released.
     */
    companion object {
        /**
         * 非SDK广告时最高价加载器的延迟释放时间
         */
        private const val MAX_DELAY_NORMAL = 5000L

        /**
         * SDK广告时最高价加载器的延迟释放时间
         */
        private const val MAX_DELAY_SDK = 10000L
    }
}
