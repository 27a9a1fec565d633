package com.zj.ada.ys.biz.loader.sdk.banner

/**
 * Handles a Throwable for the loader it was built with.
 */
private class BannerStarsAdLoaderLoadAdErrorHandler(private val loader: BannerStarsAdLoader) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.message
        throw NullPointerException()
    }
}
