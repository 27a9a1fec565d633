/*
 * Splash listener that adds time-over and skip events, both with empty default bodies so
 * implementers may ignore them.
 */
package com.zj.ada.ys.biz.splash

import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdListener

/**
 * 开屏广告回调
 */
interface EzvizSplashAdListener : EzvizAdListener {

    fun onAdTimeOver(adInfo: EzvizAdInfo?) {}

    fun onAdSkip(adInfo: EzvizAdInfo?) {}

}
