/*
 * Callbacks for the start, the success with its media size, and the failure of loading an ad
 * resource.
 */
package com.zj.ada.ys.res

import com.zj.ada.ys.data.model.AdvertisementInfo

/**
 * 资源加载回调
 */
interface AdResourceLoadListener {

    /**
     * The only callback with a default body; the other two must be implemented.
     */
    fun onResourceLoadStart(adInfo: AdvertisementInfo? = null) {

    }

    fun onResourceLoadSuccess(width: Int, height: Int, adInfo: AdvertisementInfo? = null)

    fun onResourceLoadFail(errorCode: Int, errorMsg: String, adInfo: AdvertisementInfo? = null)

}
