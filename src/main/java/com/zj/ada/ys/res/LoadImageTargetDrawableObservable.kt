/*
 * Builds the source stream for loading a drawable into an ImageTarget. When invoked, it fills
 * target.drawable synchronously from the resource loader, using the target's own view, ad info and
 * size. It then emits the target itself, or an error stream on failure. Splash loads also post an
 * early delivery to the front of the shared handler's queue.
 */
package com.zj.ada.ys.res

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Process
import android.widget.ImageView
import com.zj.ads.ImageTarget
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rx.AdObservable

internal class LoadImageTargetDrawableObservable(val isSplashImage: Boolean, val url: String, val target: ImageTarget<ImageView, Drawable>, val resourceLoader: AdResourceLoader, val context: Context) : () -> AdObservable<ImageTarget<ImageView, Drawable>> {
    override fun invoke(): AdObservable<ImageTarget<ImageView, Drawable>> {
        if (isSplashImage) {
            // Top nice priority for the calling thread during splash loads.
            Process.setThreadPriority(-20)
        }
        try {
            AdLogger.log("EzvizAdResourceLoader, getDrawable url:$url")
            target.drawable = resourceLoader.getDrawable(context, target.view, target.advertisementInfo, url, target.width, target.height, isSplashImage)
            if (isSplashImage) {
                EzvizAdResourceLoader.handler.postAtFrontOfQueue { postDrawable(target) }
            }
            return AdObservable.just(target)
        } catch (t: Throwable) {
            return AdObservable.error(t)
        }
    }

    private fun postDrawable(target: ImageTarget<ImageView, Drawable>) {
        // Only targets not cancelled by the time the handler runs this are reported.
        if (!target.cancelled) {
            EzvizAdResourceLoader.instance.onLoadDrawableResult(target, url)
            AdLogger.log("EzvizAdResourceLoader, postAtFrontOfQueue " + url)
        }
    }
}
