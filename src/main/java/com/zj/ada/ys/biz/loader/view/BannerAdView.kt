package com.zj.ada.ys.biz.loader.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.zj.ada.ys.biz.param.DisplayType

/** The view of a rendered banner ad. */
interface BannerAdView {
    fun getRootView(): View

    fun getImageViews(): List<ImageView>

    fun getCloseView(): ImageView

    fun getAdImageView(): View

    fun resetState()

    fun applyDisplayType(displayType: DisplayType, width: Int, height: Int, materialIds: MutableList<out Drawable>)

    fun release()

    /** Told which image of a multi-image banner is on screen. */
    interface OnItemSelectListener {
        fun onItemSelect(index: Int)
    }
}
