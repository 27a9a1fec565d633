package com.zj.ada.ys.biz

/**
 * All video callbacks default to no-op; override just the ones needed.
 */
interface EzvizAdMediaListener {
    /**
     * 视频播放完毕回调
     */
    fun onVideoComplete() {}

    /**
     * 视频播放开始回调
     */
    fun onVideoStart() {}

    /**
     * 视频播放失败回调
     * @param adError EzvizAdError
     */
    fun onVideoError(adError: EzvizAdError) {}
}
