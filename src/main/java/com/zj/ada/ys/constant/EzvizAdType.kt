package com.zj.ada.ys.constant

enum class EzvizAdType {
    AD_TYPE_SPLASH,
    AD_TYPE_BANNER,
    AD_TYPE_NATIVE,
    AD_TYPE_SCREEN,
    AD_TYPE_REWARD,
}
