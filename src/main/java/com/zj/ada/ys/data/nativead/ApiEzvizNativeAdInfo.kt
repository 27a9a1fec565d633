package com.zj.ada.ys.data.nativead

import com.zj.ada.ys.biz.loader.AdLoaderListener
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.nativead.EzvizNativeAdInfo
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.res.AdResourceDisplay

/** A native ad served by the Ezviz ad API itself, with the player of its video if it has one. */
class ApiEzvizNativeAdInfo(
    loader: EzvizAdLoader,
    adInfo: AdvertisementInfo,
    val resourceDisplay: AdResourceDisplay?,
    val listener: AdLoaderListener?,
) : EzvizNativeAdInfo(loader, adInfo)
