package com.zj.ada.open.api;

import com.zj.ada.banner.VideoAd;
import com.zj.ada.open.api.banner.StarsBannerAd;
import com.zj.ada.open.api.interstitial.StarsInterstitialAd;
import com.zj.ada.open.api.nativeexpress.StarsNativeAd;
import com.zj.ada.open.api.nativeexpress.StarsNativeExpressAd;
import com.zj.ada.open.api.splash.StarsSplashAd;
import com.zj.ads.ResultInfo;


/** The Stars SDK's ad loading API; each format reports its load through its listener. */
public interface StarsAdManage {
    interface StarsSplashListener {
        void onSplashLoadSuccess(StarsSplashAd splashAd);

        void onSplashLoadFail(ResultInfo error);
    }

    interface StarsBannerListener {
        void onBannerLoadSuccess(StarsBannerAd ad);

        void onBannerLoadFail(ResultInfo error);
    }

    interface StarsInterstitialListener {
        void onInterstitialLoadSuccess(StarsInterstitialAd ad);

        void onInterstitialLoadFail(ResultInfo error);

        default void onInterstitialVideoCached(StarsInterstitialAd ad) {
        }
    }

    interface StarsNativeListener {
        void onNativeLoadSuccess(StarsNativeAd ad);

        void onNativeLoadFail(ResultInfo error);
    }

    interface StarsNativeExpressListener {
        void onNativeExpressLoadSuccess(StarsNativeExpressAd ad);

        void onNativeExpressLoadFail(ResultInfo error);
    }
}
