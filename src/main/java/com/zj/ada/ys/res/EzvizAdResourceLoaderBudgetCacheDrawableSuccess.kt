/*
 * Handles a successful drawable load for a budget-cache image and passes it to the shared loader's
 * onLoadDrawableSuccess along with the ad's cacheRes and the budget key. For splash images it
 * ignores the emitted drawable and uses the one that EzvizAdResourceLoaderBudgetCacheDrawableTask
 * stashed in the view's tag. Whoever clears that tag first delivers it, so the result is handed
 * over only once.
 */
package com.zj.ada.ys.res

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zj.ads.DebugLog
import com.zj.ads.StringBuilders
import com.zj.ada.ys.data.model.AdvertisementInfo

internal class EzvizAdResourceLoaderBudgetCacheDrawableSuccess(
    private val isSplashImage: Boolean,
    private val budgetKey: String, private val imageView: ImageView,
    private val advertisementInfo: AdvertisementInfo?
) : (Drawable) -> Unit {
    override fun invoke(it: Drawable) {
        if (isSplashImage) {
            DebugLog.log(
                StringBuilders.create("EzvizAdResourceLoader, onNext "),
                budgetKey
            )
            val tag = imageView.tag
            // The tag is a Drawable only if the task's front-of-queue runnable has not already
            // consumed it; clearing it here makes that runnable skip.
            if (tag is Drawable) {
                imageView.tag = null
                EzvizAdResourceLoader.instance.onLoadDrawableSuccess(imageView,
                    advertisementInfo?.cacheRes,
                    tag, budgetKey
                )
            }
            return
        } else {
            // Non-splash images deliver the emitted drawable directly, with no tag handshake.
            EzvizAdResourceLoader.instance.onLoadDrawableSuccess(imageView, advertisementInfo?.cacheRes,
                it,
                budgetKey
            )
        }
    }

}
