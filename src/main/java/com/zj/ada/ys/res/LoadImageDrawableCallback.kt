/*
 * Hands a loaded drawable, with the ad's cached resource, to the shared loader's success handler.
 * For splash images the emitted value is ignored. The drawable parked in the view's tag is used
 * instead, and the tag is cleared first so only one path delivers it.
 */
package com.zj.ada.ys.res

import android.graphics.drawable.Drawable
import kotlin.Function1 as tl2
import android.widget.ImageView
import com.zj.ads.DebugLog
import com.zj.ads.StringBuilders
import com.zj.ada.ys.data.model.AdvertisementInfo

internal class LoadImageDrawableCallback(
        val isSplashImage: Boolean, val url: String,
        val imageView: ImageView, val advertisementInfo: AdvertisementInfo?) : tl2<Drawable, Unit> {
    override fun invoke(t: Drawable) {
        if (isSplashImage) {
            DebugLog.log(StringBuilders.create("EzvizAdResourceLoader, onNext "), url)
            // Splash images keep their drawable in the view's tag until it is shown
            val drawable = imageView.tag
            // If the early front-of-queue post has already taken and cleared the tag, nothing is
            // delivered here.
            if (drawable is Drawable) {
                imageView.tag = null; EzvizAdResourceLoader.instance.onLoadDrawableSuccess(imageView, advertisementInfo?.cacheRes, drawable, url)
            }
        } else {
            EzvizAdResourceLoader.instance.onLoadDrawableSuccess(imageView, advertisementInfo?.cacheRes, t, url)
        }
    }
}
