/*
 * Delivers a loaded ImageTarget to the shared loader's onLoadDrawableResult. For splash images it
 * first logs and skips targets that are already released.
 */
package com.zj.ada.ys.res

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zj.ads.DebugLog
import com.zj.ads.ImageTarget
import com.zj.ads.StringBuilders

internal class EzvizAdResourceLoaderBudgetCacheTargetNext(private val isSplashImage: Boolean, private val budgetKey: String) :
    (ImageTarget<ImageView, Drawable>) -> Unit {
    override fun invoke(it: ImageTarget<ImageView, Drawable>) {
        if (isSplashImage) {
            DebugLog.log(
                StringBuilders.create("EzvizAdResourceLoader, onNext "),
                budgetKey
            )
            // Only splash targets are checked here, because
            // EzvizAdResourceLoaderBudgetCacheTargetTask may already have delivered them through
            // its front-of-queue post. Non-splash targets are delivered unconditionally.
            if (it.isReleased) {
                return
            }
        }
        EzvizAdResourceLoader.instance.onLoadDrawableResult(it, budgetKey)
    }

}
