/*
 * Builds the observable source that fills an ImageTarget's drawable from the budget cache. The
 * target's view, ad info, width and height are passed to getBudgetCacheDrawable, and the target
 * itself is emitted. For splash images the result is also posted to the front of the handler
 * queue. Both the post and EzvizAdResourceLoaderBudgetCacheTargetNext check isReleased before
 * calling onLoadDrawableResult. Exceptions become an error observable.
 */
package com.zj.ada.ys.res

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Process
import android.widget.ImageView
import com.zj.ads.ImageTarget
import com.zj.ada.ys.data.model.BudgetImages
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rx.AdObservable

internal class EzvizAdResourceLoaderBudgetCacheTargetTask(
    private val isSplashImage: Boolean,
    private val budgetKey: String, private val target: ImageTarget<ImageView, Drawable>,
    private val resourceLoader: AdResourceLoader, private val context: Context,
    private val budgetCacheImgList: List<BudgetImages>
) : () -> AdObservable<ImageTarget<ImageView, Drawable>> {
    override fun invoke(): AdObservable<ImageTarget<ImageView, Drawable>> {
        // 加载开屏图片需要提升线程优先级
        if (isSplashImage) {
            Process.setThreadPriority(-20)
        }
        try {
            AdLogger.log(
                "EzvizAdResourceLoader, getDrawable budgetKey:$budgetKey"
            )
            // The drawable is written into the target, so later callbacks read it from the target
            // rather than from the emitted value.
            target.drawable = resourceLoader.getBudgetCacheDrawable(
                context, target.view, target.advertisementInfo,
                budgetCacheImgList, target.width, target.height, isSplashImage
            )
            if (isSplashImage) {
                EzvizAdResourceLoader.handler.postAtFrontOfQueue {
                    // A released target is skipped so a view that is no longer in use is not
                    // updated.
                    if (!target.isReleased) {
                        EzvizAdResourceLoader.instance.onLoadDrawableResult(target, budgetKey)
                        AdLogger.log("EzvizAdResourceLoader, postAtFrontOfQueue $budgetKey")
                    }
                }
            }
            // The same target is emitted even when the splash post has already been queued.
            return AdObservable.just(target)
        } catch (t: Throwable) {
            return AdObservable.error(t)
        }
    }

}
