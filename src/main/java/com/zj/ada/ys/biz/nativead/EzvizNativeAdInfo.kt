package com.zj.ada.ys.biz.nativead

import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.data.model.AdvertisementInfo

/** A loaded native ad handed to the media app, which sets adInteractionListener to hear about it. */
abstract class EzvizNativeAdInfo(val loader: EzvizAdLoader, val adInfo: AdvertisementInfo) {
    var adInteractionListener: AdInteractionListener? = null

    interface AdInteractionListener {
        fun onAdShow(info: EzvizNativeAdInfo) {}

        fun onAdClick(info: EzvizNativeAdInfo) {}

        fun onAdClose(info: EzvizNativeAdInfo) {}
    }
}
