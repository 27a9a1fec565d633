package com.zj.ada.ys.biz

/** What the media app learns about an ad: its type, id and price. */
data class EzvizAdInfo(val adType: Int, val adId: String?, val price: Double)
