/*
 * Video playback callbacks. Every method has an empty default, so implementers override only what
 * they need.
 */
package com.zj.ada.ys.biz.loader

interface VideoAdListener {
    fun onVideoStart() {

    }

    fun onVideoComplete() {

    }

    fun onVideoProgress(duration: Long, currentPosition: Long) {

    }

    fun onVideoFailed(errorCode:Int,errorMsg:String) {

    }

    fun onVideoSkip() {

    }
}
