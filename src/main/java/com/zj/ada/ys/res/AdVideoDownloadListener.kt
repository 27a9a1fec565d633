package com.zj.ada.ys.res

import com.zj.ada.ys.data.model.AdvertisementInfo

/** Hears about the download of an ad video that was not cached yet. */
interface AdVideoDownloadListener {
    fun downloadStart(info: AdvertisementInfo?) {}

    fun downloadSuccess(info: AdvertisementInfo?) {}

    fun downloadFailed(info: AdvertisementInfo?, msg: String) {}
}
