/*
 * Builds the observable source that loads a budget-cache drawable for an ImageView through
 * AdResourceLoader.getBudgetCacheDrawable. Any Throwable becomes an error observable instead of
 * being thrown. For splash images it stores the drawable in the view's tag and posts a runnable to
 * the front of the handler queue. That runnable and
 * EzvizAdResourceLoaderBudgetCacheDrawableSuccess compete for the tag, and the first to clear it
 * calls onLoadDrawableSuccess.
 */
package com.zj.ada.ys.res

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Process
import android.widget.ImageView
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.data.model.BudgetImages
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rx.AdObservable

internal class EzvizAdResourceLoaderBudgetCacheDrawableTask(
    private val isSplashImage: Boolean,
    private val budgetKey: String,
    private val resourceLoader: AdResourceLoader,
    private val context: Context, private val imageView: ImageView,
    private val advertisementInfo: AdvertisementInfo?,
    private val budgetCacheImgList: MutableList<BudgetImages>,
    private val width: Int, private val height: Int
) : () -> AdObservable<Drawable> {
    override fun invoke(): AdObservable<Drawable> {
        // 加载开屏图片需要提升线程优先级
        if (isSplashImage) {
            // -20 is the lowest nice value, so the calling thread gets the highest scheduling
            // priority Process allows.
            Process.setThreadPriority(-20)
        }
        try {
            AdLogger.log(
                "EzvizAdResourceLoader, getDrawable budgetKey:$budgetKey"
            )
            val resource1: Drawable = resourceLoader.getBudgetCacheDrawable(
                context, imageView, advertisementInfo, budgetCacheImgList, width,
                height, isSplashImage
            )
            if (isSplashImage) {
                // The tag is set before the post so the runnable, or the success callback, can
                // find the drawable.
                imageView.tag = resource1
                // Posting at the front lets the splash image reach the view ahead of other queued
                // messages, possibly before the observable's own delivery runs.
                EzvizAdResourceLoader.handler.postAtFrontOfQueue {
                    val tag = imageView.tag
                    if (tag is Drawable) {
                        imageView.tag = null
                        EzvizAdResourceLoader.instance.onLoadDrawableSuccess(imageView,
                            advertisementInfo?.cacheRes, tag, budgetKey
                        )
                        AdLogger.log("EzvizAdResourceLoader, postAtFrontOfQueue $budgetKey")
                    }
                }
            }
            return AdObservable.just(resource1)
        } catch (t: Throwable) {
            // Failures from getBudgetCacheDrawable or logging go to the subscriber's error path.
            return AdObservable.error(t)
        }
    }

}
