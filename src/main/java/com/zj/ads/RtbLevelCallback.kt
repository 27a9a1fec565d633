package com.zj.ads

import android.app.Activity
import com.zj.ada.ys.constant.EzvizAdType
import com.zj.ada.ys.data.model.AdvertisementInfo

/** What the RTB level runner asks of its owner as the levels of a bidding run go by. */
interface RtbLevelCallback {
    fun onLevelStart(coverType: EzvizAdType?, level: Int, levelAds: List<AdvertisementInfo>?, biddingStrategy: Int)

    fun onBiddingShow(act: Activity?)

    fun getDefaultAd(): AdvertisementInfo?

    fun getMaxAd(): AdvertisementInfo?

    fun getDisplayAd(adInfo: AdvertisementInfo?): AdvertisementInfo?

    fun isLevelsFinished(): Boolean

    fun isLevelTimeout(): Boolean

    fun isMaxAdPresent(): Boolean

    fun canShowDefault(): Boolean

    fun onRtbFinishPending()

    fun preloadFallback(act: Activity?)

    fun loadFallbackAd(coverType: EzvizAdType?, fallbackAd: AdvertisementInfo?, bDSP: Boolean)

    fun loadClientBidding(type: EzvizAdType, bestSalePrice: Int)

    /** Ends the run: timers stopped, loaders released. */
    fun clear()

    /** Closes the ad on show. */
    fun closeAd()

    /** The whole run's time is up; the best ad so far (or none) is taken. */
    fun onTotalTimeout()
}
