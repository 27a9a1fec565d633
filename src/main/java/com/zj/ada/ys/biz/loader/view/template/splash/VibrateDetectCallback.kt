/*
 * Reports a detected shake and its two points to the owner's listener only once, using the owner's
 * pendingFlag as the latch.
 */
package com.zj.ada.ys.biz.loader.view.template.splash


class VibrateDetectCallback(private val owner: ImageSplashAdView) : (IntArray, IntArray) -> Unit {

    override fun invoke(p1: IntArray, p2: IntArray) {
        if (!owner.pendingFlag) {
            owner.pendingFlag = true
            owner.detectorListener?.onAdVibrateDetect(p1, p2)
        }
    }
}
