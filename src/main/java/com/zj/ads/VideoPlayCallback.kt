package com.zj.ads

/** Hears how an ad's video plays. */
interface VideoPlayCallback {
    fun onVideoStart() {}

    fun onVideoPause() {}

    fun onVideoProgressUpdate(current: Long, duration: Long) {}

    fun onVideoError(code: Int, msg: String?) {}

    fun onVideoComplete() {}
}
