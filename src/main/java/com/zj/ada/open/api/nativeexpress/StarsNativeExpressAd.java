package com.zj.ada.open.api.nativeexpress;

import android.view.View;

/** A loaded Stars express (template) native ad. */
public interface StarsNativeExpressAd {
    int getPrice();

    View getView();

    void render();

    void destroy();

    interface NativeExpressAdListener {
        void onNativeExpressAdShow();

        void onNativeExpressAdShowError(com.zj.ads.ResultInfo error);

        void onNativeExpressAdClick();

        void onNativeExpressAdClose();
    }
}
