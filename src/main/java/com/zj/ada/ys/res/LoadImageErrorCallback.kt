/*
 * Reports a failed image load by passing the context, view, the ad's cached resource, the URL and
 * the throwable to the shared loader's failure handler.
 */
package com.zj.ada.ys.res

import android.content.Context
import kotlin.Function1 as tl2
import android.widget.ImageView
import com.zj.ada.ys.data.model.AdvertisementInfo

internal class LoadImageErrorCallback : tl2<Throwable, Unit> {
    private var imageView: ImageView
    private  var context:Context
    private  var url:String
    private  var advertisementInfo:AdvertisementInfo?

    constructor(context: Context,imageView: ImageView, advertisementInfo:AdvertisementInfo?, url:String) : super() {
        this.imageView = imageView
        this.context = context
        this.advertisementInfo = advertisementInfo
        this.url = url
    }

    override fun invoke(throwable: Throwable) {
        // A null advertisementInfo still reports the failure, just with a null cache resource.
        EzvizAdResourceLoader.instance.onLoadImageFail(
            context,
            imageView,
            advertisementInfo?.cacheRes,
            url,
            throwable
        )
    }
}
