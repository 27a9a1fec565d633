/*
 * Defines overridable creation hooks for EzvizAdLoader instances, one per ad format: banner,
 * reward, screen, splash, draw, feed and banner native. The RTB variants carry a bidding listener,
 * and the SDK variants also append the isZjad and isCacheReq flags. Every method body returns
 * null, so a subclass supplies only the formats it can build, and any caller holding this type
 * must expect a null loader for a format left unimplemented. The class keeps no state and needs no
 * particular call order.
 */
package com.zj.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.zj.ada.ys.biz.NativeAdType;
import com.zj.ada.ys.biz.detector.AdDetectorListener;
import com.zj.ada.ys.biz.loader.AdLoaderListener;
import com.zj.ada.ys.biz.loader.EzvizAdLoader;
import com.zj.ada.ys.biz.loader.RewardAdListener;
import com.zj.ada.ys.biz.param.EzvizAdParam;
import com.zj.ada.ys.data.model.AdvertisementInfo;
import com.zj.ada.ys.rtb.RTBBiddingAdListener;

/**
 * Base factory for {@link EzvizAdLoader} instances; every method returns null unless overridden.
 */
public abstract class AdLoaderFactory2 {

    /**
     * A factory method for creating RTB loaders.
     */
    public EzvizAdLoader getRtbBannerSdkAdLoader(Context context, AdvertisementInfo advertisementInfo,
                                                 ViewGroup container, EzvizAdParam adParam,
                                                 AdLoaderListener adLoaderListener,
                                                 RTBBiddingAdListener biddingListener) {
        // Apart from splash, this banner RTB variant is the only RTB hook that receives a
        // ViewGroup container; the base version ignores every argument and yields no loader.
        return null;
    }

    /**
     * A factory method for creating RTB loaders.
     */
    public EzvizAdLoader getRtbRewardSdkAdLoader(Context context, AdvertisementInfo advertisementInfo,
                                                 EzvizAdParam adParam,String adSlot, AdLoaderListener adLoaderListener,
                                                 RewardAdListener rewardAdListener,
                                                 RTBBiddingAdListener biddingListener) {
        // The reward RTB variant takes an adSlot string and a RewardAdListener but no container;
        // reward RTB yields no loader unless a subclass overrides it.
        return null;
    }

    /**
     * A factory method for creating RTB loaders.
     */
    public EzvizAdLoader getRtbScreenSdkAdLoader(Context context, AdvertisementInfo advertisementInfo, EzvizAdParam adParam,
                                                 AdLoaderListener adLoaderListener,
                                                 RTBBiddingAdListener biddingListener) {
        // The screen RTB variant has the shortest parameter list, with neither container nor slot.
        return null;
    }

    /**
     * A factory method for creating RTB loaders.
     */
    public EzvizAdLoader getRtbSplashSdkAdLoader(Context context, AdvertisementInfo advertisementInfo,
                                                 ViewGroup container, EzvizAdParam adParam,
                                                 AdLoaderListener adLoaderListener,
                                                 AdDetectorListener adDetectorListener,
                                                 RTBBiddingAdListener biddingListener) {
        // The splash RTB variant is the only RTB hook that also gets an AdDetectorListener.
        return null;
    }

    /**
     * Same listeners and container as the RTB splash hook, with isZjad and isCacheReq appended;
     * returns null unless a subclass builds a loader.
     */
    public EzvizAdLoader getSdkSplashLoader(Context context, AdvertisementInfo advertisementInfo, ViewGroup container,
                                            EzvizAdParam adParam, AdLoaderListener adLoaderListener,
                                            AdDetectorListener adDetectorListener,
                                            RTBBiddingAdListener biddingListener, boolean isZjad,
                                            boolean isCacheReq) {
        return null;
    }

    /**
     * Its parameter list is identical to those of getSdkFeedNativeLoader, getSdkBannerNativeLoader
     * and getSdkFeedLoader, so only the method chosen distinguishes these formats.
     */
    public EzvizAdLoader getSdkDrawNativeLoader(Context context, AdvertisementInfo advertisementInfo,
                                                NativeAdType nativeAdType, ViewGroup container,
                                                EzvizAdParam adParam, String adSlot,
                                                AdLoaderListener adLoaderListener,
                                                RTBBiddingAdListener biddingListener, boolean isZjad,
                                                boolean isCacheReq) {
        return null;
    }

    /**
     * Same parameters as the draw-native hook; the base result is null.
     */
    public EzvizAdLoader getSdkFeedNativeLoader(Context context, AdvertisementInfo advertisementInfo,
                                                NativeAdType nativeAdType, ViewGroup container,
                                                EzvizAdParam adParam, String adSlot,
                                                AdLoaderListener adLoaderListener,
                                                RTBBiddingAdListener biddingListener, boolean isZjad,
                                                boolean isCacheReq) {
        return null;
    }

    /**
     * Differs from getSdkBannerLoader, which takes no NativeAdType and no adSlot.
     */
    public EzvizAdLoader getSdkBannerNativeLoader(Context context, AdvertisementInfo advertisementInfo,
                                                  NativeAdType nativeAdType, ViewGroup container,
                                                  EzvizAdParam adParam, String adSlot,
                                                  AdLoaderListener adLoaderListener,
                                                  RTBBiddingAdListener biddingListener, boolean isZjad,
                                                  boolean isCacheReq) {
        return null;
    }

    /**
     * Unlike the RTB reward hook, adSlot comes before adParam here, so positional arguments must
     * follow this order when overriding or calling.
     */
    public EzvizAdLoader getSdkRewardLoader(Context context, AdvertisementInfo advertisementInfo,
                                            String adSlot, EzvizAdParam adParam, AdLoaderListener adLoaderListener,
                                            RewardAdListener rewardAdListener, RTBBiddingAdListener biddingListener,
                                            boolean isZjad, boolean isCacheReq) {
        return null;
    }

    /**
     * Matches the RTB screen hook's arguments plus the two flags, with no container or slot.
     */
    public EzvizAdLoader getSdkScreenLoader(Context context, AdvertisementInfo advertisementInfo,
                                            EzvizAdParam adParam, AdLoaderListener adLoaderListener,
                                            RTBBiddingAdListener biddingListener, boolean isZjad,
                                            boolean isCacheReq) {
        return null;
    }

    /**
     * Takes the same arguments as getSdkFeedNativeLoader but is a separate overridable entry
     * point; both default to null.
     */
    public EzvizAdLoader getSdkFeedLoader(Context context, AdvertisementInfo advertisementInfo,
                                          NativeAdType nativeAdType, ViewGroup container,
                                          EzvizAdParam adParam, String adSlot,
                                          AdLoaderListener adLoaderListener,
                                          RTBBiddingAdListener biddingListener, boolean isZjad,
                                          boolean isCacheReq) {
        return null;
    }

    /**
     * Takes a container but no NativeAdType or adSlot; null unless overridden.
     */
    public EzvizAdLoader getSdkBannerLoader(Context context, AdvertisementInfo advertisementInfo, ViewGroup container,
                                            EzvizAdParam adParam, AdLoaderListener adLoaderListener,
                                            RTBBiddingAdListener biddingListener, boolean isZjad,
                                            boolean isCacheReq) {
        return null;
    }
}
