package com.zj.ada.ys.biz

import com.zj.ads.NativeAdInfo

interface NativeAdLoadCallback {
    fun onNativeAdLoaded(
        nativeAd: NativeAdInfo,
        orderId: String,
        adId: String,
        token: String,
        token2: String,
        width: Int,
        height: Int
    )

    fun onAdLoaded(ad: NativeAdInfo) {}

    /**
     * Unlike onAdLoaded, these have no default body and must be implemented.
     */
    fun onAdEmpty()
    fun onError(errorCode: Int, errorMsg: String)
}
