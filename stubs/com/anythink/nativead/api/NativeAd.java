/*
 * Stand-in for the AnyThink ad SDK, which no registry serves. It holds only the members the app
 * calls; a request never fills: the listener given to it hears of no fill, and nothing is shown.
 */
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdRevenueListener;

/** A loaded native ad. ATNative.getNativeAd never hands one out here. */
public class NativeAd {
    private final ATNativeMaterial material;
    private final boolean nativeExpress;

    protected NativeAd(ATNativeMaterial material, boolean nativeExpress) {
        this.material = material;
        this.nativeExpress = nativeExpress;
    }

    public boolean isNativeExpress() {
        return nativeExpress;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void renderAdContainer(ATNativeView view, View selfRenderView) {
    }

    public void prepare(ATNativeView view, ATNativePrepareInfo prepareInfo) {
    }

    public void destory() {
    }
}
