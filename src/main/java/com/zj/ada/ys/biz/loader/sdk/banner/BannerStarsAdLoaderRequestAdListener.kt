/*
 * Handles the outcome of a Stars SDK banner request for one RTB loader. Success and failure are
 * each logged under the BannerStarsAdLoader tag, and a failure logs both its code and message.
 */
package com.zj.ada.ys.biz.loader.sdk.banner

import com.zj.ada.ys.rtb.banner.RtbBannerStarsAdLoader
import com.zj.ads.DebugLog
import com.zj.ads.ResultInfo
import com.zj.ada.open.api.StarsAdManage
import com.zj.ada.open.api.banner.StarsBannerAd
import com.zj.ada.ys.ext.AdLogger

private class BannerStarsAdLoaderRequestAdListener(private val loader: RtbBannerStarsAdLoader) : StarsAdManage.StarsBannerListener {

    override fun onBannerLoadSuccess(ad: StarsBannerAd) {
        AdLogger.log("BannerStarsAdLoader, onBannerLoadSuccess")
        throw NullPointerException()
    }

    override fun onBannerLoadFail(error: ResultInfo) {
        DebugLog.log(StringBuilder().append("BannerStarsAdLoader, onBannerLoadFail code:").append(error.code).append(" msg:"), error.msg)
        // The code is nullable text, so toIntOrNull gives 3 for "3" and null for a missing or
        // non-numeric code such as "abc".
        error.code?.toIntOrNull()
        throw NullPointerException()
    }

}
