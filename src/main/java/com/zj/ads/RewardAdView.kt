package com.zj.ads

import android.view.View

/** The screen of a rewarded video ad: its player controls and countdown. */
interface RewardAdView {
    fun getRootView(): View

    fun getVolumeView(): View

    fun getCloseView(): View

    fun getSkipView(): View

    fun getShopView(): View?

    fun updateCountDown(remainder: Long)

    fun getRemainingSeconds(): Long

    fun getVideoCurrentPosition(): Long

    fun getVideoDuration(): Long

    fun switchVolume()

    fun play()

    fun pause()

    fun resume()

    /** Frees the player once the ad is done. */
    fun release()
}
