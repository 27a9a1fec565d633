package com.zj.ada.ys.biz.detector

/** Watches an ad view for exposure and clicks. */
interface EzvizAdDetector {
    fun getAdView(): android.view.View

    fun clear()

    fun startDetect()

    fun pauseDetect()

    fun resumeDetect()

    fun setPosition(position: Int)
}
