/*
 * Fires the success listener registered for a whole list of targets, reporting the size of the
 * first target's drawable.
 */
package com.zj.ada.ys.res

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zj.ads.ImageTarget

internal class LoadImageSuccessCallback(private val targetList: List<ImageTarget<ImageView, Drawable>>) : () -> Unit {

    override fun invoke() {
        // Sizes fall back to 0 when the first drawable is null; an empty list throws here.
        val width = targetList[0].drawable?.intrinsicWidth ?: 0
        val height = targetList[0].drawable?.intrinsicHeight ?: 0
        // Removal means a repeated call reports nothing.
        val listener = EzvizAdResourceLoader.imageListeners.remove(targetList)
        listener?.onResourceLoadSuccess(width, height)
    }
}
