/*
 * Forwards a failed target load to the shared loader's error handler, together with the context,
 * the target whose load failed and its URL.
 */
package com.zj.ada.ys.res

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.Function1 as tl2
import android.widget.ImageView
import com.zj.ads.ImageTarget

internal class LoadImageTargetErrorCallback(private val context: Context, private val target: ImageTarget<ImageView, Drawable>, private val url: String) : tl2<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // The throwable is passed on exactly as received, without wrapping.
        EzvizAdResourceLoader.instance.onLoadImageError(
                context,
                target,
                url,
                throwable
        )
    }

}
