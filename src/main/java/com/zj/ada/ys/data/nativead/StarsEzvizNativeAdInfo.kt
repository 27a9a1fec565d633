package com.zj.ada.ys.data.nativead

import com.zj.ada.open.api.nativeexpress.StarsNativeAd
import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.nativead.EzvizNativeAdInfo
import com.zj.ada.ys.data.model.AdvertisementInfo

/** A native ad served through the Stars SDK. */
class StarsEzvizNativeAdInfo(
    loader: EzvizAdLoader,
    adInfo: AdvertisementInfo,
    val starsAd: StarsNativeAd,
    val listener: AdLoaderListener?,
) : EzvizNativeAdInfo(loader, adInfo)
