/*
 * Handles a successful image load by URL and passes the drawable to onLoadDrawableSuccess with the
 * ad's cacheRes and the URL. For splash images it takes the drawable from the view's tag instead
 * of the emitted value, and delivers it only if the tag still holds a Drawable.
 */
package com.zj.ada.ys.res

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zj.ads.DebugLog
import com.zj.ads.StringBuilders
import com.zj.ada.ys.data.model.AdvertisementInfo

internal class EzvizAdResourceLoaderImageSuccess(
    private val isSplashImage: Boolean,
    private val url: String?, private val imageView: ImageView,
    private val advertisementInfo: AdvertisementInfo?
) : ((Drawable) -> Unit) {
    override fun invoke(it: Drawable) {
        if (isSplashImage) {
            DebugLog.log(StringBuilders.create("EzvizAdResourceLoader, onNext "), url)
            val tag = imageView.tag
            // Clearing the tag means whichever path sets or reads it first delivers the drawable
            // only once.
            if (tag is Drawable) {
                imageView.tag = null
                EzvizAdResourceLoader.instance.onLoadDrawableSuccess(imageView,
                    advertisementInfo?.cacheRes,
                    tag, url
                )
            }
            return
        } else {
            // The non-splash path uses the emitted drawable directly and never touches the tag.
            EzvizAdResourceLoader.instance.onLoadDrawableSuccess(imageView, advertisementInfo?.cacheRes,
                it,
                url
            )
        }
    }

}
