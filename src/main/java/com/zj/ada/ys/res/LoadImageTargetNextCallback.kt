/*
 * Passes each emitted target to the shared loader's result handler under the given URL.
 */
package com.zj.ada.ys.res

import android.graphics.drawable.Drawable
import kotlin.Function1 as tl2
import android.widget.ImageView
import com.zj.ads.DebugLog
import com.zj.ads.ImageTarget
import com.zj.ads.StringBuilders

internal class LoadImageTargetNextCallback(val isSplashImage: Boolean, val url: String) : tl2<ImageTarget<ImageView, Drawable>, Unit> {
    override fun invoke(t: ImageTarget<ImageView, Drawable>) {
        if (isSplashImage) {
            DebugLog.log(StringBuilders.create("EzvizAdResourceLoader, onNext "), url)
            // For splash loads, a target cancelled after it loaded is dropped; non-splash targets
            // are reported even if cancelled.
            if (t.cancelled) {
                return
            }
        }
        EzvizAdResourceLoader.instance.onLoadDrawableResult(t, url)
    }
}
