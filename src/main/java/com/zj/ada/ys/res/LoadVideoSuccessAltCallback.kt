/*
 * A (File) -> Unit callback that passes the loaded video file, its TextureView and display params
 * on to EzvizAdResourceLoader.instance.onLoadVideoSuccess.
 */
package com.zj.ada.ys.res

import android.view.TextureView
import com.zj.ads.AdResourceDisplayParam
import java.io.File

class LoadVideoSuccessAltCallback(private val videoView: TextureView, private val param: AdResourceDisplayParam) : (File) -> Unit {
    override fun invoke(file: File) {
        EzvizAdResourceLoader.instance.onLoadVideoSuccess(videoView, file, param)
    }
}
