/*
 * Chooses an ad loader for each ad format: banner, express feed, native feed, full-screen video
 * and splash. Every method returns null when SdkClientManager reports no support or no Activity
 * can be found. Banner and splash first take the Activity from the container's context and then
 * from the passed context. They send RTB, pre-start, container-less or adBiddingType 2 requests to
 * RTB loaders. Otherwise they load the ordinary loader class by name and build it by reflection,
 * printing any failure and returning null. The feed and screen methods accept only a passed
 * context that is itself an Activity.
 */
package com.zj.ada.ys.biz.loader

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.zj.ads.AdLoaderFactory
import com.zj.ads.AdLoaderFactory2
import com.zj.ada.ys.app.EzvizAdDataInstance
import com.zj.ada.ys.biz.NativeAdType
import com.zj.ada.ys.biz.detector.AdDetectorListener
import com.zj.ada.ys.biz.loader.config.SplashAdLoadConfig
import com.zj.ada.ys.biz.loader.sdk.native_.FeedNativeExpressStarsAdLoader
import com.zj.ada.ys.biz.loader.sdk.native_.FeedNativeStarsAdLoader
import com.zj.ada.ys.biz.loader.sdk.screen.FullScreenVideoStarsAdLoader
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.biz.param.BannerSize
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.rtb.RTBBiddingAdListener
import com.zj.ada.ys.rtb.banner.RtbBannerStarsAdLoader
import com.zj.ada.ys.rtb.splash.RtbSplashStarsAdLoader

/**
 * Each override reports an unusable request by returning null rather than throwing, so callers
 * must handle a null loader.
 */
class StarsSdkLoader : AdLoaderFactory2() {

    override fun getSdkBannerLoader(
        context: Context,
        adInfo: AdvertisementInfo,
        adContainer: ViewGroup?,
        adParam: EzvizAdParam,
        adLoadListener: AdLoaderListener,
        rtbBiddingAdListener: RTBBiddingAdListener?,
        isPreStart: Boolean,
        isRtb: Boolean
    ): EzvizAdLoader? {
        // The container's context wins. For example, an Application context passed in, with a
        // container that sits in an Activity, still yields that Activity.
        val activity = when {
            adContainer?.context is Activity -> adContainer.context as Activity
            context is Activity -> context
            else -> null
        }
        return when{
            // This check runs before routing, so an unsupported client or a missing Activity never
            // reaches either loader branch.
            !SdkClientManager.isStarsSupported() || activity == null -> null
            // Any one condition selects the RTB loader. Because a null container always lands
            // here, the reflective branch below only ever sees a non-null adContainer.
            isRtb||isPreStart||adContainer == null||adInfo.adBiddingType == 2 -> {
                RtbBannerStarsAdLoader(
                    activity, adInfo, adContainer,
                    adParam.bannerSize,
                    adParam.adCount,
                    adLoadListener,
                    rtbBiddingAdListener)
            }
            else -> {
                // the banner loader is resolved at runtime through the application's class loader
                try {
                    val application = EzvizAdDataInstance.application
                    // The shared flag is set only once and only when an application exists,
                    // whether or not the class lookup that follows succeeds.
                    if (application != null && !AdLoaderFactory.initialized) {
                        AdLoaderFactory.initialized = true
                    }
                    // With no application there is no class loader, so clazz stays null and the
                    // safe calls below make the result null.
                    val clazz = if (application != null) {
                        // This inner catch turns a failed class load into null locally, so it
                        // never reaches the outer catch.
                        try {
                            application.classLoader?.loadClass("com.zj.ada.ys.biz.loader.sdk.banner.BannerStarsAdLoader")
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    // The constructor must take exactly these six parameter types in this order. A
                    // missing constructor or an exception from it goes to the outer catch. The as?
                    // cast yields null if the instance is not an EzvizAdLoader.
                    clazz?.getConstructor(
                        Activity::class.java, AdvertisementInfo::class.java,
                        ViewGroup::class.java, BannerSize::class.java, Int::class.java,
                        AdLoaderListener::class.java
                    )?.newInstance(
                        activity, adInfo, adContainer, adParam.bannerSize,
                        adParam.adCount, adLoadListener
                    ) as? EzvizAdLoader
                } catch (t: Throwable) {
                    t.printStackTrace()
                    null
                }
            }
        }
    }

    override fun getSdkFeedLoader(
        context: Context,
        adInfo: AdvertisementInfo,
        nativeAdType: NativeAdType,
        adContainer: ViewGroup?,
        adParam: EzvizAdParam,
        posKey: String,
        adLoadListener: AdLoaderListener,
        rtbBiddingAdListener: RTBBiddingAdListener?,
        isPreStart: Boolean,
        isRtb: Boolean
    ): EzvizAdLoader? {
        return when{
            // Unlike banner, only the passed context is checked. A possibly null adContainer is
            // handed to the loader unchanged, along with isPreStart and isRtb.
            SdkClientManager.isStarsSupported()&&context is Activity -> {
                FeedNativeExpressStarsAdLoader(
                    context, adInfo, adContainer, adLoadListener,
                    adParam.width, adParam.height, adParam.adCount, rtbBiddingAdListener,
                    isPreStart, isRtb
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * The native variant takes no container and receives the caller's nativeAdLoadCallback and
     * posKey instead, so rendering is left to that callback.
     */
    override fun getSdkFeedNativeLoader(
        context: Context,
        adInfo: AdvertisementInfo,
        nativeAdType: NativeAdType,
        adContainer: ViewGroup?,
        adParam: EzvizAdParam,
        posKey: String,
        adLoadListener: AdLoaderListener,
        rtbBiddingAdListener: RTBBiddingAdListener?,
        isPreStart: Boolean,
        isRtb: Boolean
    ): EzvizAdLoader? {
        return when{
            SdkClientManager.isStarsSupported()&&context is Activity -> {
                FeedNativeStarsAdLoader(
                    context,
                    adInfo,
                    adLoadListener,
                    adParam.nativeAdLoadCallback,
                    posKey,
                    adParam.width,
                    adParam.height,
                    adParam.adCount, rtbBiddingAdListener, isPreStart, isRtb
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * No container or size is passed here, and adLoadListener may be null for this format only.
     */
    override fun getSdkScreenLoader(
        context: Context,
        adInfo: AdvertisementInfo,
        adParam: EzvizAdParam,
        adLoadListener: AdLoaderListener?,
        rtbBiddingAdListener: RTBBiddingAdListener?,
        isPreStart: Boolean,
        isRtb: Boolean
    ): EzvizAdLoader? {
        return when{
            SdkClientManager.isStarsSupported()&&context is Activity -> {
                FullScreenVideoStarsAdLoader(context, adInfo, adLoadListener, rtbBiddingAdListener, isPreStart, isRtb)
            }
            else -> {
                null
            }
        }
    }

    override fun getSdkSplashLoader(
        context: Context,
        adInfo: AdvertisementInfo,
        adContainer: ViewGroup?,
        adParam: EzvizAdParam,
        adLoadListener: AdLoaderListener,
        adDetectorListener: AdDetectorListener?,
        rtbBiddingAdListener: RTBBiddingAdListener?,
        isPreStart: Boolean,
        isRtb: Boolean
    ): EzvizAdLoader? {
        // The Activity lookup is the same as for banner: the container's context is used first,
        // then the passed context.
        val activity = when {
            adContainer?.context is Activity -> adContainer.context as Activity
            context is Activity -> context
            else -> null
        }
        return when{
            !SdkClientManager.isStarsSupported() || activity == null -> null
            // The routing is the same as for banner. The RTB splash loader also receives the
            // optional adDetectorListener.
            isRtb||isPreStart||adContainer == null||adInfo.adBiddingType == 2 -> {
                RtbSplashStarsAdLoader(
                    activity, adInfo, adContainer,
                    adParam.splashAdConfig,
                    adParam.width,
                    adParam.height,
                    adLoadListener,adDetectorListener,
                    rtbBiddingAdListener)
            }
            else -> {
                // the splash loader is resolved at runtime through the application's class loader
                try {
                    val application = EzvizAdDataInstance.application
                    if (application != null && !AdLoaderFactory.initialized) {
                        AdLoaderFactory.initialized = true
                    }
                    val clazz = if (application != null) {
                        try {
                            application.classLoader?.loadClass("com.zj.ada.ys.biz.loader.sdk.splash.SplashStarsAdLoader")
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    // This splash constructor has eight parameters and takes Context rather than
                    // Activity as its first type. The resolved Activity is still what gets passed,
                    // and adDetectorListener may be null.
                    clazz?.getConstructor(
                        Context::class.java, AdvertisementInfo::class.java,
                        ViewGroup::class.java, SplashAdLoadConfig::class.java, Int::class.java, Int::class.java,
                        AdLoaderListener::class.java, AdDetectorListener::class.java
                    )?.newInstance(
                        activity, adInfo, adContainer,
                        adParam.splashAdConfig,
                        adParam.width,
                        adParam.height,
                        adLoadListener, adDetectorListener
                    ) as? EzvizAdLoader
                } catch (t: Throwable) {
                    t.printStackTrace()
                    null
                }
            }
        }
    }
}
