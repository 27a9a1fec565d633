/*
 * Passes a finished target to the loader's result handler with an extra argument of 1, under the
 * target's URL, or the ad's image URL when that is null.
 */
package com.zj.ada.ys.res

import android.graphics.drawable.Drawable
import kotlin.Function1 as tl2
import android.widget.ImageView
import com.zj.ads.ImageTarget

internal object LoadImageTargetResolver : tl2<ImageTarget<ImageView, Drawable>, Unit> {
    override fun invoke(drawableImageTarget: ImageTarget<ImageView, Drawable>) {
        // When both are null, a null URL is passed on.
        val url = if (drawableImageTarget.url != null) drawableImageTarget.url else drawableImageTarget.advertisementInfo?.adImageUrl
        EzvizAdResourceLoader.instance.onLoadDrawableResult(drawableImageTarget, url, 1)
    }
}
