/*
 * Declares what an ad media view offers: showing a file, playback and mute control, and size,
 * position and duration queries.
 */
package com.zj.ada.ys.res

import android.view.View
import java.io.File

/**
 * 广告资源显示
 */
interface AdResourceDisplay {

    fun show(file: File, playWhenReady: Boolean = true)

    fun getVideoView(): View

    fun pause()

    fun play()

    fun changeVolume(): Boolean

    fun setVideoMute(isMute: Boolean)

    fun getCurrentPosition(): Int

    fun getDuration(): Int

    fun getVideoWidth(): Int

    fun getVideoHeight(): Int

    fun getVideoTotalTime(): Int

    fun release()

    /**
     * The host lifecycle hooks default to no-ops, so implementers override only those they need.
     */
    fun hostPause() {}
    fun hostStop() {}
    fun hostStart() {}
    fun hostResume() {}
    fun hostDestroy() {}

}
