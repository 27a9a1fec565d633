package com.zj.ada.ys.res

/** Hears how an ad video loads and plays. */
interface AdVideoLoadListener {
    fun onVideoLoadSuccess(player: AdResourceDisplay, videoWidth: Int, videoHeight: Int) {}

    fun onVideoLoadFail(code: Int, message: String) {}

    fun onAdVideoPlayStart(player: AdResourceDisplay) {}

    fun onAdVideoPlayEnd(player: AdResourceDisplay) {}

    fun onAdVideoPlayFail(errorCode: Int, errorMsg: String) {}
}
