/*
 * Handles a failed or timed-out batch of targets. First, each target with neither a drawable nor
 * an error has its own listener removed and told of a timeout. Then the listener for the whole
 * list is removed and given the throwable's message.
 */
package com.zj.ada.ys.res

import android.graphics.drawable.Drawable
import kotlin.Function1 as tl2
import android.widget.ImageView
import com.zj.ads.ImageTarget
import com.zj.ada.ys.ext.AdLogger

internal class LoadImageTimeoutCallback(private val targetList: List<ImageTarget<ImageView, Drawable>>) : tl2<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Targets that neither loaded nor failed are reported as timed out
        for (target in targetList) {
            // For example, in a batch of three with one pending target, that target's listener
            // gets code 15 and a message of 3, timeout, then its URL.
            if (target.drawable == null && target.error == null) {
                val url = if (target.url != null) target.url else target.advertisementInfo?.adImageUrl
                AdLogger.log("EzvizAdResourceLoader, onResourceLoadFail url:" + url + " timeout")
                val listener = EzvizAdResourceLoader.imageListeners.remove(target)
                listener?.onResourceLoadFail(15, targetList.size.toString() + ",timeout," + url, target.advertisementInfo)
            }
        }
        // The batch listener is notified once even when no target was pending; the throwable's
        // toString is used when its message is null.
        val listener = EzvizAdResourceLoader.imageListeners.remove(targetList)
        if (listener != null) {
            listener.onResourceLoadFail(0, throwable.message ?: throwable.toString())
        }
    }
}
