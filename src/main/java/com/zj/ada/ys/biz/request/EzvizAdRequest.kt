package com.zj.ada.ys.biz.request

/**
 * In CommonAdRequest, timeOut 0 means no timeout, and needCache true attaches a still-valid cached
 * ad. The four-argument requestAd calls the full one with biddingExtInfo null.
 */
interface EzvizAdRequest {
    /** 清除当前请求 */
    fun clear()

    /**
     * 请求广告
     * @param width 广告宽度
     * @param height 广告高度
     * @param timeOut 自定义超时时间
     * @param needCache 是否需要结合缓存广告
     */
    fun requestAd(width: Int, height: Int, timeOut: Long = 0L, needCache: Boolean = true)

    /**
     * 请求广告
     * @param width 广告宽度
     * @param height 广告高度
     * @param biddingExtInfo 竞价成功后下发的透传参数
     * @param timeOut 自定义超时时间
     * @param needCache 是否需要结合缓存广告
     */
    fun requestAd(
        width: Int,
        height: Int,
        biddingExtInfo: String? = null,
        timeOut: Long = 0L,
        needCache: Boolean = true
    )

    /**
     * 请求广告策略信息
     * @param token 广告信息key
     * @param timeOut 自定义超时时
     * @param needCache 是否结合缓存广告
     */
    fun requestAdInfo(token: String, timeOut: Long = 0L, needCache: Boolean = true)


    /**
     * 请求广告策略信息
     * @param width 广告宽度
     * @param height 广告高度
     * @param biddingExtInfo 竞价成功后下发的透传参数
     * @param timeOut 自定义超时时间
     */
    fun requestAdInfo(
        width: Int, height: Int, biddingExtInfo: String? = null, timeOut: Long = 0L
    )
}
