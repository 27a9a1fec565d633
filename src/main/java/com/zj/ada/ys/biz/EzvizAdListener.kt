package com.zj.ada.ys.biz

/**
 * Every callback has an empty default body, so implementers override only the events they care
 * about.
 */
interface EzvizAdListener {
    /**
     * 广告加载失败回调
     * @param adError EzvizAdError
     */
    fun onAdError(adError: EzvizAdError) {}

    /**
     * 广告加载成功回调
     * @param adInfo EzvizAdInfo
     */
    fun onAdLoaded(adInfo: EzvizAdInfo) {}

    /**
     * 广告展示回调
     * @param adInfo EzvizAdInfo
     */
    fun onAdShow(adInfo: EzvizAdInfo) {}

    /**
     * 广告点击回调
     * @param adInfo EzvizAdInfo
     */
    fun onAdClick(adInfo: EzvizAdInfo) {}

    /**
     * 广告关闭回调
     * @param adInfo EzvizAdInfo
     */
    fun onAdClose(adInfo: EzvizAdInfo) {}
}
