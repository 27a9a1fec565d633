/*
 * Native ad load callbacks; both methods default to doing nothing.
 */
package com.zj.ada.ys.biz.nativead

import com.zj.ada.ys.biz.EzvizAdError

/**
 * native广告回调接口
 */
interface EzvizNativeAdListener {

    fun onAdLoaded(adInfos: List<EzvizNativeAdInfo>?) {}

    fun onAdError(adError: EzvizAdError) {}

}
