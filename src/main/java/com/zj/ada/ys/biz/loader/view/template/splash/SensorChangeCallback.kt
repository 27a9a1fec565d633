/*
 * Forwards peak acceleration deltas, peak rotation angles and a detail string to the owner's
 * detector listener, if one is set.
 */
package com.zj.ada.ys.biz.loader.view.template.splash


class SensorChangeCallback(private val owner: ImageSplashAdView) : (FloatArray, FloatArray, String) -> Unit {

    override fun invoke(accDelta: FloatArray, gyroDelta: FloatArray, detail: String) {
        owner.detectorListener?.onAdSensorChanged(accDelta, gyroDelta, detail)
    }
}
