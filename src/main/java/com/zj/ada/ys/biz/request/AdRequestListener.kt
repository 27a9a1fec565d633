package com.zj.ada.ys.biz.request

import com.zj.ada.ys.data.model.AdRtbInfo
import com.zj.ada.ys.data.model.AdvertisementInfo

/** Hears how an ad request to the ad server went. */
interface AdRequestListener {
    fun onAdRequestStart(info: String) {}

    fun onAdRequestSuccess(ads: List<AdvertisementInfo>, defaultAd: AdvertisementInfo?) {}

    fun onRtbInfoRequestSuccess(rtbInfo: AdRtbInfo) {}

    fun onAdRequestEmpty(cachedAd: AdvertisementInfo?) {}

    fun onAdRequestFail(code: Int, msg: String, cachedAd: AdvertisementInfo?) {}

    fun onAdInfoRequestSuccess(rtbInfo: AdRtbInfo?, buyerId: String?, sdkInfo: String?) {}

    fun onAdInfoRequestFail(code: Int, msg: String) {}
}
