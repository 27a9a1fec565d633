package com.zj.ada.ys.biz

/**
 * What the media app learns about a loaded ad (com.zj.ads.AdInfoWrapper is the one kind): whether
 * it can still be shown, its texts, its source label, its price, the extra links it carries, and
 * the bidding outcome the app reports back.
 */
interface EzvizAdInfo {
    fun isAdValid(): Boolean

    fun getTitle(): String?

    fun getDesc(): String?

    fun getAdSource(): String

    fun getECPM(): Double

    fun getMediaExtraInfo(): Map<String, Any>

    fun notifyWin(params: Map<String, Any?>?)

    fun notifyLoss(params: Map<String, Any?>?)
}
