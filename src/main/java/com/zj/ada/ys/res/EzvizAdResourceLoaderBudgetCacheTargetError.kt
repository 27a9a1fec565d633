/*
 * Forwards a failed target-based budget-cache load to the shared loader's onLoadImageError, with
 * the captured context, target and budget key.
 */
package com.zj.ada.ys.res

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zj.ads.ImageTarget

internal class EzvizAdResourceLoaderBudgetCacheTargetError(
    private val context: Context,
    private val target: ImageTarget<ImageView, Drawable>, private val budgetKey: String
) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        EzvizAdResourceLoader.instance.onLoadImageError(context,
            target,
            budgetKey,
            it
        )
    }

}
