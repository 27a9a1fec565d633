/*
 * Forwards a video load error, with its view and message buffer, to
 * EzvizAdResourceLoader.instance.onLoadVideoFail.
 */
package com.zj.ada.ys.res

import android.view.TextureView

class LoadVideoFailAltCallback(private val videoView: TextureView, private val msg: StringBuffer) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        EzvizAdResourceLoader.instance.onLoadVideoFail(videoView, msg, e)
    }
}
