/*
 * Logs a success line naming the image URL when a bitmap load completes; the bitmap itself is not
 * used.
 */
package com.zj.ada.ys.res

import android.graphics.Bitmap
import kotlin.Function1 as tl2
import com.zj.ada.ys.ext.AdLogger

internal class LoadBitmapLogCallback(private val imageUrl: String) : tl2<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) {
        AdLogger.log("EzvizAdResourceLoader, $imageUrl load success")
    }
}
