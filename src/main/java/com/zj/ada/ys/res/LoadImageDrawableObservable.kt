/*
 * Builds the source stream for a plain drawable load. When invoked, it loads the drawable
 * synchronously on the calling thread through the resource loader. It wraps the result, or any
 * failure, in an AdObservable. For splash images it also parks the drawable in the view's tag and
 * posts a delivery to the front of the shared handler's queue. That post and the success callback
 * both read the tag, so whichever runs first delivers the drawable and clears it.
 */
package com.zj.ada.ys.res

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Process
import android.widget.ImageView
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rx.AdObservable

internal class LoadImageDrawableObservable(val isSplashImage: Boolean, val url: String, val resourceLoader: AdResourceLoader, val context: Context, val imageView: ImageView, val advertisementInfo: AdvertisementInfo?, val width: Int, val height: Int) : () -> AdObservable<Drawable> {
    override fun invoke(): AdObservable<Drawable> {
        if (isSplashImage) {
            // Raises the calling thread to the top nice priority so the splash load is not
            // starved; the setting stays on that thread after invoke returns.
            Process.setThreadPriority(-20)
        }
        try {
            AdLogger.log("EzvizAdResourceLoader, getDrawable url:$url")

            val resource: Drawable = resourceLoader.getDrawable(context, imageView, advertisementInfo, url, width, height, isSplashImage)
            if (isSplashImage) {
                // Show the splash image as early as possible from the front of the handler's queue
                imageView.tag = resource
                EzvizAdResourceLoader.handler.postAtFrontOfQueue { postDrawable(imageView) }
            }

            return AdObservable.just(resource)
        } catch (t: Throwable) {
            return AdObservable.error(t)
        }
    }

    private fun postDrawable(imageView: ImageView) {
        val drawable = imageView.tag
        // The tag check limits delivery to once: a tag already cleared by the success callback
        // means nothing happens.
        if (drawable is Drawable) {
            imageView.tag = null;  EzvizAdResourceLoader.instance.onLoadDrawableSuccess(imageView, advertisementInfo?.cacheRes, drawable, url)
            AdLogger.log("EzvizAdResourceLoader, postAtFrontOfQueue " + url)
        }
    }

}
