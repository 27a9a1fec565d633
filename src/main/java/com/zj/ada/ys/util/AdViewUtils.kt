package com.zj.ada.ys.util

import android.app.Activity
import android.content.Context
import com.bumptech.glide.Glide
import com.zj.ada.ys.biz.loader.EzvizAdLoader
import com.zj.ada.ys.biz.loader.view.NativeAdView
import com.zj.ada.ys.biz.nativead.EzvizNativeAdInfo
import com.zj.ads.HorizontalNativeAdView
import com.zj.ads.VerticalNativeAdView

object AdViewUtils {
    /** The view of a native ad: template 2 is the vertical layout, every other the horizontal one. */
    @JvmStatic
    fun createNativeAdView(
        context: Context, activity: Activity?, loader: EzvizAdLoader, templateType: Int,
        ad: EzvizNativeAdInfo, listener: Any?,
    ): NativeAdView {
        val view: NativeAdView = if (templateType == 2) VerticalNativeAdView(context) else HorizontalNativeAdView(context)
        view.getTitleView()?.text = ad.adInfo.adTitle
        view.getSubTitleView()?.text = ad.adInfo.adContent
        view.getImageViews().firstOrNull()?.let { Glide.with(context).load(ad.adInfo.adImageUrl).into(it) }
        return view
    }
}
