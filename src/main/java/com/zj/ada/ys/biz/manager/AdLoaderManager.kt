/*
 * Builds ad loaders for native, splash, banner, screen and reward placements. API loaders are
 * constructed directly, while SDK loaders come from an AdLoaderFactory2 that is chosen by the ad's
 * numeric adType and created by reflection. Every create method first writes a fetch timeout from
 * computeFetchTimeout and the request id into the caller's AdvertisementInfo, and only then builds
 * the loader. Each create method catches any Throwable thrown while building, prints and logs it,
 * and returns null, so callers must treat null as "no loader available". Reflectively created
 * factories are kept in loaderCache for the life of the process, so later requests for the same
 * adType reuse one instance.
 */
package com.zj.ada.ys.biz.manager

import android.content.Context
import android.view.ViewGroup
import com.zj.ads.AdLoaderFactory
import com.zj.ads.AdLoaderFactory2
import com.zj.ada.ys.app.EzvizAdDataInstance
import com.zj.ada.ys.biz.NativeAdType
import com.zj.ada.ys.biz.detector.AdDetectorListener
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.loader.RewardAdListener
import com.zj.ada.ys.biz.loader.api.EzvizNativeApiAdLoader
import com.zj.ada.ys.biz.loader.api.RewardApiAdLoader
import com.zj.ada.ys.biz.loader.api.ScreenApiAdLoader
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.res.AdResourceLoadListener
import com.zj.ada.ys.res.AdVideoDownloadListener
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.rtb.banner.RtbBannerApiAdLoader
import com.zj.ada.ys.rtb.splash.RtbSplashApiAdLoader
import kotlin.math.min

internal object AdLoaderManager {

    /**
     * Holds one factory per adType, filled only by getLoaderByType after a successful reflective
     * load. Nothing in this object removes entries, so a cached factory is shared by every later
     * request of that type.
     */
    val loaderCache = mutableMapOf<Int, AdLoaderFactory2>()

    /**
     * Maps an adType to the fully qualified class name that getLoaderByType loads. The map is
     * built on first access. Only 157 is mapped, so for any other adType getLoaderByType returns
     * null, and every SDK create method then logs and returns null.
     */
    val loaderMap = lazy {
        mapOf(
            157 to "com.zj.ada.ys.biz.loader.StarsSdkLoader"
        )
    }

    /**
     * 创建信息流api广告加载器
     */
    fun createNativeApiLoader(
        context: Context,
        adInfo: AdvertisementInfo,
        adType: NativeAdType,
        rootView: ViewGroup?,
        adParam: EzvizAdParam,
        reqId: String,
        loadListener: AdLoaderListener,
        rtbBiddingAdListener: RTBBiddingAdListener?
    ): EzvizAdLoader? {
        // adInfo is changed in place before the try block. If construction later fails, the
        // timeout and request id still stay set on the caller's object.
        adInfo.fetchTimeout = computeFetchTimeout(adParam)
        adInfo.appReqId = reqId
        return try {
            when (adType) {
                // Feed and banner native ads share the same loader, configured only by width,
                // height and adCount. rootView and nativeAdLoadCallback are not passed on this
                // path.
                NativeAdType.NATIVE_FEED_AD, NativeAdType.NATIVE_BANNER_AD -> EzvizNativeApiAdLoader(
                    context,
                    adInfo,
                    loadListener,
                    adParam.width,
                    adParam.height,
                    adParam.adCount,
                    rtbBiddingAdListener,
                    true, true
                )

                // Draw feed ads are built through AdLoaderFactory from a class-name string. Unlike
                // the other native API paths, this one also receives rootView,
                // nativeAdLoadCallback and reqId, and whatever the factory returns, including
                // null, is passed back unchanged.
                NativeAdType.EXPRESS_DRAW_FEED_AD -> AdLoaderFactory.instance.createNativeLoader(
                    "com.zj.ada.ys.biz.loader.api.NativeApiAdLoader",
                    context,
                    adInfo,
                    rootView,
                    loadListener,
                    adParam.nativeAdLoadCallback,
                    reqId,
                    adParam.width,
                    adParam.height,
                    adParam.adCount,
                    rtbBiddingAdListener,
                    true, true
                )

                NativeAdType.EXPRESS_FEED_AD -> {
                    // Express feed is accepted only for adPositionType 2, 3, 4, 5 or 6. Any other
                    // value, for example 1 or 7, is logged and yields null.
                    if (adInfo.adPositionType == 5
                        || adInfo.adPositionType == 6
                        || adInfo.adPositionType == 3
                        || adInfo.adPositionType == 2
                        || adInfo.adPositionType == 4
                    ) {
                        EzvizNativeApiAdLoader(
                            context, adInfo,
                            loadListener,
                            adParam.width,
                            adParam.height,
                            adParam.adCount,
                            rtbBiddingAdListener,
                            true, true
                        )
                    } else {
                        AdLogger.log("AdLoaderManager, getRtbNativeApiAdLoader ${adInfo.adPositionType} 类型不支持")
                        null
                    }
                }

                else -> {
                    // Any NativeAdType not handled above lands here. The log prints
                    // adInfo.adPositionType rather than the unsupported adType.
                    AdLogger.log("AdLoaderManager, getRtbNativeApiAdLoader ${adInfo.adPositionType} 类型不支持")
                    null
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            AdLogger.log("AdLoaderManager, getRtbNativeApiAdLoader return null")
            null
        }
    }

    /**
     * 创建信息流sdk广告加载器
     */
    fun createNativeSdkLoader(
        context: Context,
        adInfo: AdvertisementInfo,
        adType: NativeAdType,
        rootView: ViewGroup?,
        adParam: EzvizAdParam,
        reqId: String,
        loadListener: AdLoaderListener,
        rtbBiddingAdListener: RTBBiddingAdListener?
    ): EzvizAdLoader? {
        adInfo.fetchTimeout = computeFetchTimeout(adParam)
        adInfo.appReqId = reqId
        return try {
            val loader = when (adType) {
                // Two different values choose the loader here. adInfo.adType (an Int) picks the
                // factory through getLoaderByType, and the NativeAdType parameter picks which
                // factory method is called. A missing factory short-circuits to null through the
                // safe call.
                NativeAdType.NATIVE_FEED_AD -> getLoaderByType(adInfo.adType)?.getSdkFeedNativeLoader(
                    context,
                    adInfo,
                    adType,
                    rootView,
                    adParam,
                    reqId,
                    loadListener,
                    rtbBiddingAdListener,
                    true, true
                )

                NativeAdType.EXPRESS_FEED_AD -> getLoaderByType(adInfo.adType)?.getSdkFeedLoader(
                    context,
                    adInfo,
                    adType,
                    rootView,
                    adParam,
                    reqId,
                    loadListener,
                    rtbBiddingAdListener,
                    true, true
                )

                NativeAdType.EXPRESS_DRAW_FEED_AD -> getLoaderByType(adInfo.adType)?.getSdkDrawNativeLoader(
                    context,
                    adInfo,
                    adType,
                    rootView,
                    adParam,
                    reqId,
                    loadListener,
                    rtbBiddingAdListener,
                    true, true
                )

                NativeAdType.NATIVE_BANNER_AD -> getLoaderByType(adInfo.adType)?.getSdkBannerNativeLoader(
                    context,
                    adInfo,
                    adType,
                    rootView,
                    adParam,
                    reqId,
                    loadListener,
                    rtbBiddingAdListener,
                    true, true
                )

                else -> {
                    AdLogger.log("AdLoaderManager, getRtbNativeSdkAdLoader NativeAdType:$adType not support")
                    null
                }
            }
            // loader is null for three reasons: an unsupported NativeAdType, no factory for
            // adInfo.adType, or the factory returning null. All three are logged the same way
            // here.
            if (loader == null) {
                AdLogger.log("AdLoaderManager, ${adInfo.adType} getRtbNativeSdkAdLoader null")
            }
            loader
        } catch (t: Throwable) {
            t.printStackTrace()
            AdLogger.log("AdLoaderManager, ${adInfo.adType} getRtbNativeSdkAdLoader null")
            null
        }
    }

    /**
     * Splash SDK path: the factory receives the detector listener directly, and the result is null
     * whenever getLoaderByType finds no factory for adInfo.adType.
     */
    fun createSplashSdkLoader(
        context: Context,
        adInfo: AdvertisementInfo,
        rootView: ViewGroup?,
        adParam: EzvizAdParam,
        reqId: String,
        loadListener: AdLoaderListener,
        adDetectorListener: AdDetectorListener?,
        rtbBiddingAdListener: RTBBiddingAdListener?
    ): EzvizAdLoader? {
        adInfo.fetchTimeout = computeFetchTimeout(adParam)
        adInfo.appReqId = reqId
        return try {
            val loader = getLoaderByType(adInfo.adType)?.getSdkSplashLoader(
                context,
                adInfo,
                rootView,
                adParam,
                loadListener,
                adDetectorListener,
                rtbBiddingAdListener,
                true, true
            )
            if (loader == null) {
                AdLogger.log("AdLoaderManager, ${adInfo.adType} getRtbSplashSdkAdLoader null")
            }
            loader
        } catch (t: Throwable) {
            t.printStackTrace()
            AdLogger.log("AdLoaderManager, ${adInfo.adType} getRtbSplashSdkAdLoader null")
            null
        }
    }

    fun createBannerApiLoader(
        context: Context,
        adInfo: AdvertisementInfo,
        rootView: ViewGroup?,
        adParam: EzvizAdParam,
        reqId: String,
        loadListener: AdLoaderListener?,
        resourceListener: AdResourceLoadListener?,
        rtbBiddingAdListener: RTBBiddingAdListener?
    ): EzvizAdLoader? {
        adInfo.fetchTimeout = computeFetchTimeout(adParam)
        adInfo.appReqId = reqId
        return try {
            // adInfo is passed both as the primary ad and as a one-element list. The banner size
            // and display type come from adParam.
            RtbBannerApiAdLoader(
                context,
                adInfo,
                arrayListOf(adInfo),
                rootView,
                adParam.bannerSize,
                loadListener,
                resourceListener,
                rtbBiddingAdListener,
                adParam.displayType
            )
        } catch (t: Throwable) {
            t.printStackTrace()
            AdLogger.log("AdLoaderManager, getRtbBannerApiAdLoader return null")
            null
        }
    }

    fun createBannerSdkLoader(
        context: Context,
        adInfo: AdvertisementInfo,
        rootView: ViewGroup?,
        adParam: EzvizAdParam,
        reqId: String,
        loadListener: AdLoaderListener,
        rtbBiddingAdListener: RTBBiddingAdListener?
    ): EzvizAdLoader? {
        adInfo.fetchTimeout = computeFetchTimeout(adParam)
        adInfo.appReqId = reqId
        return try {
            // Same lookup as the other SDK paths. A null factory or a null loader from
            // getSdkBannerLoader is logged and returned as null.
            val loader = getLoaderByType(adInfo.adType)?.getSdkBannerLoader(
                context,
                adInfo,
                rootView,
                adParam,
                loadListener,
                rtbBiddingAdListener,
                true, true
            )
            if (loader == null) {
                AdLogger.log("AdLoaderManager, ${adInfo.adType} getRtbBannerSdkAdLoader null")
            }
            loader
        } catch (t: Throwable) {
            t.printStackTrace()
            AdLogger.log("AdLoaderManager, ${adInfo.adType} getRtbBannerSdkAdLoader null")
            null
        }
    }

    fun createSplashApiLoader(
        context: Context,
        adInfo: AdvertisementInfo,
        root: ViewGroup?,
        adParam: EzvizAdParam,
        reqId: String,
        loadListener: AdLoaderListener?,
        loadAllListener: AdDetectorListener?,
        resourceListener: AdVideoDownloadListener?,
        rtbBiddingAdListener: RTBBiddingAdListener?,
        isRealTime: Boolean
    ): EzvizAdLoader? {
        adInfo.fetchTimeout = computeFetchTimeout(adParam)
        adInfo.appReqId = reqId
        return try {
            // The splash API loader receives the splash config, the size, coldMode and isRealTime
            // from the caller, plus three optional listeners, any of which may be null.
            RtbSplashApiAdLoader(
                context,
                adInfo,
                root,
                adParam.splashAdConfig,
                adParam.width, adParam.height,
                adParam.coldMode,
                loadListener,
                loadAllListener,
                resourceListener,
                rtbBiddingAdListener,
                isRealTime
            )
        } catch (t: Throwable) {
            t.printStackTrace()
            AdLogger.log("AdLoaderManager, getRtbSplashApiAdLoader return null")
            null
        }
    }

    fun createScreenApiLoader(
        context: Context,
        adInfo: AdvertisementInfo,
        adParam: EzvizAdParam,
        reqId: String,
        loadListener: AdLoaderListener,
        loadAllListener: AdDetectorListener?,
        rtbBiddingAdListener: RTBBiddingAdListener?,
        loadAll: Boolean,
        inLoadAndShow: Boolean
    ): EzvizAdLoader? {
        adInfo.fetchTimeout = computeFetchTimeout(adParam)
        adInfo.appReqId = reqId
        return try {
            // The screen API loader is built without adParam itself. Only displayType is read from
            // it, while loadAll and inLoadAndShow come from the caller.
            ScreenApiAdLoader(
                context,
                adInfo,
                loadListener,
                loadAllListener,
                rtbBiddingAdListener,
                adParam.displayType,
                loadAll,
                inLoadAndShow
            )
        } catch (t: Throwable) {
            t.printStackTrace()
            AdLogger.log("AdLoaderManager, getScreenApiAdLoader return null")
            null
        }
    }

    fun createRewardSdkLoader(
        context: Context,
        adInfo: AdvertisementInfo,
        adParam: EzvizAdParam,
        reqId: String,
        loadListener: AdLoaderListener,
        rewardListener: RewardAdListener?,
        rtbBiddingAdListener: RTBBiddingAdListener?
    ): EzvizAdLoader? {
        adInfo.fetchTimeout = computeFetchTimeout(adParam)
        adInfo.appReqId = reqId
        // The reward SDK path also copies mediaExtra from adParam into adInfo before building. The
        // reward API path below does not.
        adInfo.mediaExtra = adParam.mediaExtra
        return try {
            val loader = getLoaderByType(adInfo.adType)?.getSdkRewardLoader(
                context,
                adInfo,
                reqId,
                adParam,
                loadListener,
                rewardListener,
                rtbBiddingAdListener,
                true, true
            )
            if (loader == null) {
                AdLogger.log("AdLoaderManager, ${adInfo.adType} getRtbRewardSdkAdLoader null")
            }
            loader
        } catch (t: Throwable) {
            t.printStackTrace()
            AdLogger.log("AdLoaderManager, ${adInfo.adType} getRtbRewardSdkAdLoader null")
            null
        }
    }

    fun createRewardApiLoader(
        context: Context,
        adInfo: AdvertisementInfo,
        adParam: EzvizAdParam,
        reqId: String,
        loadListener: AdLoaderListener,
        rewardListener: RewardAdListener?,
        rtbBiddingAdListener: RTBBiddingAdListener?,
        loadAll: Boolean,
        inLoadAndShow: Boolean
    ): EzvizAdLoader? {
        adInfo.fetchTimeout = computeFetchTimeout(adParam)
        adInfo.appReqId = reqId
        return try {
            // Unlike the SDK reward path, mediaExtra is not copied here. reqId is passed
            // explicitly alongside adInfo, which already carries it as appReqId.
            RewardApiAdLoader(
                context,
                adInfo,
                reqId,
                loadListener,
                rewardListener,
                rtbBiddingAdListener,
                loadAll,
                inLoadAndShow
            )
        } catch (t: Throwable) {
            t.printStackTrace()
            AdLogger.log("AdLoaderManager, getRewardApiAdLoader return null")
            null
        }
    }

    fun createScreenSdkLoader(
        context: Context,
        adInfo: AdvertisementInfo,
        adParam: EzvizAdParam,
        reqId: String,
        loadListener: AdLoaderListener,
        rtbBiddingAdListener: RTBBiddingAdListener?
    ): EzvizAdLoader? {
        adInfo.fetchTimeout = computeFetchTimeout(adParam)
        adInfo.appReqId = reqId
        // As on the reward SDK path, mediaExtra is copied into adInfo before the factory is asked
        // for a screen loader.
        adInfo.mediaExtra = adParam.mediaExtra
        return try {
            val loader = getLoaderByType(adInfo.adType)?.getSdkScreenLoader(
                context,
                adInfo,
                adParam,
                loadListener,
                rtbBiddingAdListener,
                true, true
            )
            if (loader == null) {
                AdLogger.log("AdLoaderManager, ${adInfo.adType} getRtbScreenSdkAdLoader null")
            }
            loader
        } catch (t: Throwable) {
            t.printStackTrace()
            AdLogger.log("AdLoaderManager, ${adInfo.adType} getRtbScreenSdkAdLoader null")
            null
        }
    }

    /**
     * Resolves adType to a factory in three steps: the cache first, then the class-name map, then
     * reflective construction. The result is null when the type is unmapped, the application is
     * absent, or the instance is not an AdLoaderFactory2.
     */
    fun getLoaderByType(adType: Int): AdLoaderFactory2? {
        // A cache hit returns at once and skips reflection and the application check entirely.
        loaderCache[adType]?.let {
            return it
        }
        val loaderClassName = loaderMap.value[adType] ?: return null
        try {
            val app = EzvizAdDataInstance.application
            // The global initialized flag is set as soon as an application exists, even if loading
            // the class afterwards fails.
            if (app != null && !AdLoaderFactory.initialized) {
                AdLoaderFactory.initialized = true
            }
            // 通过应用的类加载器反射创建对应广告类型的加载器
            val clazz = if (app != null) app.classLoader?.loadClass(loaderClassName) else null
            // If the application is null, clazz is null and this yields null. Reflection needs a
            // public no-argument constructor, and otherwise it throws, which is handled in the
            // catch below.
            val instance = clazz?.getConstructor()?.newInstance()
            // An instance of the wrong type returns null without being cached, so the next call
            // repeats the reflection.
            val loader = instance as? AdLoaderFactory2 ?: return null
            loaderCache[adType] = loader
            return loader
        } catch (e: Throwable) {
            // Errors are logged and return null. The cache is left untouched, so the next call
            // for this adType tries again.
            AdLogger.log("AdLoaderManager, getLoaderByType $adType failed: ${e.stackTraceToString()}")
            return null
        }
    }

    /**
     * 计算拉取广告超时时间
     */
    fun computeFetchTimeout(
        adParam: EzvizAdParam
    ): Long {
        // 未设置有效容忍时长时，使用全局总超时配置
        var tolerateTime = adParam.tolerateTime
        // A tolerateTime below 1000 ms, including 0 or a negative value, counts as unset. It is
        // replaced by the adTotalTimeOut config in seconds, which defaults to 5 and so gives 5000
        // ms.
        if (tolerateTime < 1000L) {
            tolerateTime = EzvizAdConfigManager.getAdIntConfig("adTotalTimeOut", 5) * 1000L
        }
        // 扣除从开始计时到现在已经过去的时长
        val nowTime = System.currentTimeMillis()
        // startTimeout is compared with the wall clock in milliseconds. For example, with 5000 ms
        // allowed and a start 1200 ms ago, 3800 ms remain. A zero or future start leaves the
        // budget unchanged.
        if (tolerateTime > 0 && adParam.startTimeout > 0 && nowTime > adParam.startTimeout) {
            tolerateTime -= (nowTime - adParam.startTimeout)
        }
        // 剩余时长不足时，直接使用当前广告位配置
        if (tolerateTime <= 1000L) {
            // When 1000 ms or less remain, the placement's own fetchTimeout is returned as is,
            // even if it exceeds what is left. For example, 5000 allowed minus 4500 elapsed leaves
            // 500, so adParam.fetchTimeout is used.
            return adParam.fetchTimeout
        }
        // Otherwise the smaller of the remaining budget and the placement timeout wins. With 3800
        // ms remaining, a fetchTimeout of 3000 gives 3000, and a fetchTimeout of 6000 gives 3800.
        return min(tolerateTime, adParam.fetchTimeout)
    }
}
