package com.zj.ada.open.api.banner;

import android.view.View;

import com.zj.ads.ResultInfo;

/** A loaded Stars banner: its view, its refresh interval and its bidding outcome. */
public interface StarsBannerAd {
    View getBannerView();

    void setRefreshInterval(int seconds);

    void onBiddingWin(String price);

    void onBiddingFail(String code, String message);

    void destroyAd();

    interface BannerAdListener {
        void onBannerAdShow();

        void onBannerAdShowError(ResultInfo error);

        void onBannerAdClick();

        void onBannerAdClose();
    }
}
