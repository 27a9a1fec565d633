package com.zj.ada.ys.biz.param

/** How an ad's creative is fitted into its container. */
enum class DisplayType {
    NORMAL,
    WRAP_CONTENT_CENTER,
    SCALE_WITH_PARENT_WIDTH,
    FIT_PARENT,
}
