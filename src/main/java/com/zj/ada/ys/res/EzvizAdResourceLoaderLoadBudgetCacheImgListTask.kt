/*
 * Builds the observable source that preloads the budget-cache image list through AdResourceLoader.
 * It sizes images from AdConfig and emits true, or an error observable on any Throwable.
 */
package com.zj.ada.ys.res

import android.content.Context
import com.zj.ads.AdConfig
import com.zj.ada.ys.data.model.BudgetImages
import com.zj.ada.ys.rx.AdObservable

internal class EzvizAdResourceLoaderLoadBudgetCacheImgListTask(
    private val resourceLoader: AdResourceLoader, private val context: Context,
    private val budgetCacheImgList: List<BudgetImages>, private val imgLoadTimeOut: Long
) : () -> AdObservable<Boolean> {
    override fun invoke(): AdObservable<Boolean> {
        try {
            val config = AdConfig.instance
            // Five sixths of the configured height, truncated: 1920 gives 9600 / 6.0 = 1600, and
            // 1000 gives 833.
            val defaultHeight = (config.height * 5 / 6.0f).toInt()
            val defaultWidth = config.width
            // A mutable copy of the list is passed, so the loader can change it without touching
            // the captured list.
            resourceLoader.loadBudgetCacheImgList(
                context, budgetCacheImgList.toMutableList(), imgLoadTimeOut, defaultWidth,
                defaultHeight
            )
            return AdObservable.just(true)
        } catch (t: Throwable) {
            return AdObservable.error(t)
        }
    }

}
