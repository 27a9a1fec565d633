package com.zj.ada.ys.biz.loader.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/** The view of a rendered native ad: its parts, for binding and click registration. */
interface NativeAdView {
    fun getView(): View

    fun getImageViews(): List<ImageView>

    fun getCloseView(): ImageView

    fun getContainer(): ViewGroup

    fun getTitleView(): TextView? = null

    fun getSubTitleView(): TextView? = null

    fun getAdLabel(): TextView? = null

    fun release()
}
