package com.zj.ada.ys.biz.detector

/** Hears what the detectors see on an ad view: exposure, clicks, shakes and turns. */
interface AdDetectorListener {
    fun onAdExposeDetect() {}

    fun onAdClickDetect(downXY: IntArray, upXY: IntArray, width: Int, height: Int, clickType: Int) {}

    fun onAdVibrateDetect(downXY: IntArray, upXY: IntArray) {}

    fun onAdSensorChanged(acceleration: FloatArray, angle: FloatArray, detail: String) {}
}
