package com.zj.ada.open.api.nativeexpress;

import android.view.View;

/** A loaded Stars native ad. */
public interface StarsNativeAd {
    int getPrice();

    View getView();

    void destroy();

    interface NativeAdListener {
        void onNativeAdShow();

        void onNativeAdShowError(com.zj.ads.ResultInfo error);

        void onNativeAdClick();

        void onNativeAdClose();
    }
}
