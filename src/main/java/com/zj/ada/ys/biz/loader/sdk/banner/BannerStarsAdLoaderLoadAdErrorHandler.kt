/*
 * Acts as a function that takes a banner load failure for one RTB loader and reads its message.
 */
package com.zj.ada.ys.biz.loader.sdk.banner

import com.zj.ada.ys.rtb.banner.RtbBannerStarsAdLoader

private class BannerStarsAdLoaderLoadAdErrorHandler(private val loader: RtbBannerStarsAdLoader) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.message
        throw NullPointerException()
    }
}
