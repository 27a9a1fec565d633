package com.zj.ada.ys.rtb

import com.zj.ada.ys.data.model.AdvertisementInfo

/**
 * Every method has an empty default body, so an implementer overrides only the callbacks it needs.
 * Loss reasons used here are 2 for a bidding timeout and 4 for a failed ad load.
 */
interface RTBBiddingAdListener {

    /**
     * 竞胜
     *
     * @param lossPrice 最高竞败价格
     * @param lossAdInfo 最高竞败广告的advertisement消息体
     */
    fun onBiddingAdWin(lossPrice: Double, lossAdInfo: AdvertisementInfo? = null) = Unit

    /**
     * 竞败
     *
     * @param reason 原因：2-竞胜超时；4-广告加载失败
     * @param winPrice 最高竞胜价格
     * @param winAdInfo 最高竞胜广告的advertisement消息体
     */
    fun onBiddingAdLoss(
        reason: Int,
        winPrice: Double = 0.0,
        winAdInfo: AdvertisementInfo? = null
    ) = Unit

    /**
     * 加载竞价成功, 上报竞羸市场
     */
    fun reportBiddingSuccess(adInfo: AdvertisementInfo) = Unit

    /**
     * 加载竞价成功, 上报竞羸市场
     */
    fun reportBiddingSuccess(adInfo: AdvertisementInfo, extra: String?) = Unit

    /**
     * 加载竞价失败, 上报竞败市场
     */
    fun reportBiddingFailed(adInfo: AdvertisementInfo) = Unit

    /**
     * 加载竞价失败, 上报竞败市场
     */
    fun reportBiddingFailed(adInfo: AdvertisementInfo, extra: String?) = Unit
}
