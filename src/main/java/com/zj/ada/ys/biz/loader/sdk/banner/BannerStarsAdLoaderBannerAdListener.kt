/*
 * Receives display-stage events for a banner ad shown through the Stars SDK and writes one log
 * line per event under the BannerStarsAdLoader tag. It is bound to one RTB banner loader, which is
 * passed in at construction.
 */
package com.zj.ada.ys.biz.loader.sdk.banner

import com.zj.ada.ys.rtb.banner.RtbBannerStarsAdLoader
import com.zj.ads.DebugLog
import com.zj.ads.ResultInfo
import com.zj.ada.open.api.banner.StarsBannerAd
import com.zj.ada.ys.ext.AdLogger

/**
 * Private, so only code in this file can construct it.
 */
private class BannerStarsAdLoaderBannerAdListener(private val loader: RtbBannerStarsAdLoader) : StarsBannerAd.BannerAdListener {

    override fun onBannerAdShow() {
        AdLogger.log("BannerStarsAdLoader, onBannerAdShow")
        throw NullPointerException()
    }

    override fun onBannerAdShowError(error: ResultInfo) {
        // The code and prefix are built into one text, and the error message goes as a separate
        // argument to DebugLog.log.
        DebugLog.log(StringBuilder().append("BannerStarsAdLoader, onBannerAdShowError code:").append(error.code).append(" msg:"), error.msg)
        throw NullPointerException()
    }

    override fun onBannerAdClick() {
        AdLogger.log("BannerStarsAdLoader, onBannerAdClick")
        throw NullPointerException()
    }

    override fun onBannerAdClose() {
        AdLogger.log("BannerStarsAdLoader, onBannerAdClose")
        throw NullPointerException()
    }

}
