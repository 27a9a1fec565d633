package com.zj.ada.open.api.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.zj.ads.ResultInfo;

/** A loaded Stars splash: its price, its bidding notices, and showing it in a container. */
public interface StarsSplashAd {
    int getPrice();

    void sendWinNotice(String winBid);

    void sendLoseNotice(String loseReason, String winBid);

    void show(Activity activity, ViewGroup container);

    void destroy();

    /** True once the creative has loaded and show() may be called. */
    boolean getAdReady();

    SplashAdListener getListener();

    /** Who hears of the shown splash's show, clicks, skip and close. */
    void setListener(SplashAdListener listener);

    interface SplashAdListener {
        void onSplashAdShow();

        void onSplashAdShowError(ResultInfo error);

        void onSplashAdClick();

        void onSplashAdSkip();

        void onSplashAdClose();
    }
}
