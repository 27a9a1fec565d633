package com.zj.ada.open.api.interstitial;

import android.app.Activity;

/** A loaded Stars interstitial video. */
public interface StarsInterstitialAd {
    int getPrice();

    void show(Activity activity);

    void destroy();

    interface InterstitialAdListener {
        void onInterstitialAdShow();

        void onInterstitialAdShowError(com.zj.ads.ResultInfo error);

        void onInterstitialAdClick();

        void onInterstitialAdClose();
    }
}
