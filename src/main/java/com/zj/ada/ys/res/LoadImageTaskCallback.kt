/*
 * Runs a target's load through the resource loader and records any failure on the target instead
 * of throwing.
 */
package com.zj.ada.ys.res

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.Function1 as tl2
import android.widget.ImageView
import com.zj.ads.ImageTarget

internal class LoadImageTaskCallback(val resourceLoader: AdResourceLoader, val context: Context) : tl2<ImageTarget<ImageView, Drawable>, Unit> {
    override fun invoke(target: ImageTarget<ImageView, Drawable>) {
        try {
            resourceLoader.loadResourceTarget(context, target)
        } catch (t: Throwable) {
            // Keeping the error on the target lets later checks, such as the timeout callback,
            // treat it as failed rather than pending.
            target.error = t
        }
    }
}
