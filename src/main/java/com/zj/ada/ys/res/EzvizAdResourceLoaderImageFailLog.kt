/*
 * Logs an image load failure with the image URL, using the Throwable's toString when it has no
 * message.
 */
package com.zj.ada.ys.res

import com.zj.ads.DebugLog

internal class EzvizAdResourceLoaderImageFailLog(private val imageUrl: String?) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        DebugLog.log(
            StringBuilder().append("EzvizAdResourceLoader, ").append(imageUrl).append(" load fail:"),
            it.message ?: it.toString()
        )
    }

}
