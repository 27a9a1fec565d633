/*
 * Acts as a no-argument factory bound to one RTB banner loader that returns an AdObservable of
 * Boolean.
 */
package com.zj.ada.ys.biz.loader.sdk.banner

import com.zj.ada.ys.rtb.banner.RtbBannerStarsAdLoader
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.rx.AdObservable

private class BannerStarsAdLoaderLoadAdObservable(private val loader: RtbBannerStarsAdLoader) : () -> AdObservable<Boolean> {

    override fun invoke(): AdObservable<Boolean> {
        // Naming the object here initializes it if that has not happened yet.
        SdkClientManager
        throw NullPointerException()
    }

}
