package com.zj.ada.ys.biz

enum class NativeAdType {
    NATIVE_UNKNOWN_AD,
    NATIVE_FEED_AD,
    NATIVE_BANNER_AD,
    EXPRESS_FEED_AD,
    EXPRESS_DRAW_FEED_AD,
}
