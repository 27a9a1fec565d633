/*
 * Receives the outcomes of a native ad load: the loader with identifiers, tokens and size, an
 * empty result, or an error code.
 */
package com.zj.ada.ys.biz

import com.zj.ada.ys.biz.loader.EzvizAdLoader

interface NativeAdLoadCallback {
    fun onNativeAdLoaded(
        nativeAd: EzvizAdLoader,
        orderId: String,
        adId: String,
        token: String,
        token2: String,
        width: Int,
        height: Int
    )

    fun onAdLoaded(ad: EzvizAdLoader) {}

    fun onAdEmpty()
    fun onError(errorCode: Int, errorMsg: String?)
}
