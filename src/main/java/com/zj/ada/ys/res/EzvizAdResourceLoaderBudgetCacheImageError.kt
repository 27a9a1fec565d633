/*
 * Forwards a budget-cache image load failure to the shared loader's onLoadImageFail, with the
 * captured context, view, the ad's cacheRes (null when advertisementInfo is null) and the budget
 * key.
 */
package com.zj.ada.ys.res

import android.content.Context
import android.widget.ImageView
import com.zj.ada.ys.data.model.AdvertisementInfo

internal class EzvizAdResourceLoaderBudgetCacheImageError(
    private val context: Context,
    private val imageView: ImageView,
    private val advertisementInfo: AdvertisementInfo?, private val budgetKey: String
) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        EzvizAdResourceLoader.instance.onLoadImageFail(context, imageView, advertisementInfo?.cacheRes,
            budgetKey, it
        )
    }

}
