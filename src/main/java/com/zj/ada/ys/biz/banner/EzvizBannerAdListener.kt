package com.zj.ada.ys.biz.banner

import com.zj.ada.ys.biz.EzvizAdError
import com.zj.ada.ys.biz.EzvizAdInfo
import com.zj.ada.ys.biz.EzvizAdListener

/**
 * These overrides only rename parameters and delegate to the no-op defaults, so implementers of
 * this interface still override only the banner events they need.
 */
interface EzvizBannerAdListener : EzvizAdListener {
    /**
     * 广告加载失败回调
     * @param e EzvizAdError
     */
    override fun onAdError(e: EzvizAdError) {
        super.onAdError(e)
    }

    /**
     * 广告加载成功回调
     * @param info EzvizAdInfo
     */
    override fun onAdLoaded(info: EzvizAdInfo) {
        super.onAdLoaded(info)
    }

    /**
     * 广告展示回调
     * @param info EzvizAdInfo
     */
    override fun onAdShow(info: EzvizAdInfo) {
        super.onAdShow(info)
    }

    /**
     * 广告点击回调
     * @param info EzvizAdInfo
     */
    override fun onAdClick(info: EzvizAdInfo) {
        super.onAdClick(info)
    }

    /**
     * 广告关闭回调
     * @param info EzvizAdInfo
     */
    override fun onAdClose(info: EzvizAdInfo) {
        super.onAdClose(info)
    }
}
