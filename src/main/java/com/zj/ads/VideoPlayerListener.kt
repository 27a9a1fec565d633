package com.zj.ads

/** Hears how the player of a rewarded ad's video is doing. */
interface VideoPlayerListener {
    fun onPlayerReady()

    fun onPlayerStart()

    fun onPlayerEnded()

    fun onPlayerError(code: Int, msg: String?)

    fun onLoadError(code: Int, msg: String?)
}
