/*
 * Forwards an image load failure to the shared loader's onLoadImageFail, with the captured
 * context, view, the ad's cacheRes and the image URL in place of a budget key.
 */
package com.zj.ada.ys.res

import android.content.Context
import android.widget.ImageView
import com.zj.ada.ys.data.model.AdvertisementInfo

internal class EzvizAdResourceLoaderImageFailView(
    private val context: Context,
    private val imageView: ImageView,
    private val advertisementInfo: AdvertisementInfo?, private val url: String?
) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        EzvizAdResourceLoader.instance.onLoadImageFail(context, imageView, advertisementInfo?.cacheRes, url, it
        )
    }

}
