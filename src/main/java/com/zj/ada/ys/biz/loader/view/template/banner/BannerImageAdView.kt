/*
 * Builds an image banner from an inflated layout and hands its image, close button and root view
 * to the banner loader through the BannerAdView methods. applyDisplayType is the only sizing step.
 * It first fixes the image's aspect ratio from the material's width and height, with width as the
 * datum, and then chooses how the bitmap is scaled inside that box. resetState and release have
 * empty bodies, so they can be called in any order.
 */
package com.zj.ada.ys.biz.loader.view.template.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zj.ada.ys.R
import com.zj.ada.ys.biz.loader.view.BannerAdView
import com.zj.ada.ys.biz.loader.view.template.ratioview.RatioDatumMode
import com.zj.ada.ys.biz.loader.view.template.ratioview.RatioImageView
import com.zj.ada.ys.biz.param.DisplayType

/**
 * Banner 广告图片视图实现类
 * 
 * 实现 BannerAdView 接口，提供图片类型横幅广告的视图渲染。
 * 支持根据不同的展示类型适配图片缩放和显示方式。
 * 
 * @param context Android 上下文，用于视图创建和资源访问
 */
class BannerImageAdView(context:Context) : BannerAdView {
    /** 图片广告根视图 */
    private val rootView = LayoutInflater.from(context)
        .inflate(R.layout.zjadc_banner_image_ad_view, null, false)
    
    /** 自适应比例的图片广告视图 */
    private val adImageView = rootView.findViewById<RatioImageView>(R.id.ad_image)!!
    
    /** 广告标识标签 */
    private val adLabel: TextView = rootView.findViewById<TextView>(R.id.ad_label)!!
    
    /** 关闭按钮视图 */
    private val closeView: ImageView = rootView.findViewById<ImageView>(R.id.ad_close)!!

    /**
     * Returns a new one-element list on each call, holding only the ratio image; the close button
     * is not in it.
     */
    override fun getImageViews(): List<ImageView> {
        return mutableListOf<ImageView>().apply {
            add(adImageView)
        }
    }

    override fun getCloseView(): ImageView {
        return closeView
    }

    /**
     * Nothing is reset here because the view's display state is only the image's scale type and
     * ratio, and applyDisplayType overwrites both on every call.
     */
    override fun resetState() {
    }

    /**
     * This is the same ratio image that getImageViews returns, typed as a plain View.
     */
    override fun getAdImageView(): View {
        return adImageView
    }

    override fun release() {

    }

    override fun getRootView(): View {
        return rootView
    }

    /**
     * 应用展示类型并设置图片缩放模式
     * 
     * 根据不同的展示类型配置图片的自适应比例和缩放方式。
     * 支持四种展示类型：填充父容器、按父容器宽度缩放、居中显示、普通缩放。
     * 
     * @param displayType 展示类型，定义图片的缩放和填充策略
     * @param width 图片原始宽度（像素）
     * @param height 图片原始高度（像素）
     * @param materialIds 素材图片列表（此实现中未使用）
     */
    override fun applyDisplayType(
        displayType: DisplayType,
        width: Int,
        height: Int,
        materialIds: MutableList<out Drawable>
    ) {
        // 设置图片的自适应比例基准为宽度优先
        adImageView.ratioDelegate?.setRatio(RatioDatumMode.DATUM_WIDTH, width.toFloat(), height.toFloat())
        
        // 根据展示类型选择相应的图片缩放方式
        when (displayType) {
            // 填充父容器：拉伸填充整个容器，可能导致图片变形
            DisplayType.FIT_PARENT -> {
                // Stretches the bitmap on both axes to fill the ratio box and ignores the bitmap's
                // own aspect.
                adImageView.scaleType = ImageView.ScaleType.FIT_XY
            }
            // 按父容器宽度缩放：居中裁剪
            DisplayType.SCALE_WITH_PARENT_WIDTH -> {
                // Fills the box while keeping the aspect ratio and crops whatever overflows.
                adImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            // 居中显示：完整显示图片内容
            DisplayType.WRAP_CONTENT_CENTER -> {
                // Shrinks the bitmap only when it is larger than the box, keeping the whole image
                // visible and centred.
                adImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            // 普通模式：居中裁剪，可能需要裁剪部分图片
            DisplayType.NORMAL -> {
                // NORMAL crops the same way as SCALE_WITH_PARENT_WIDTH. Any other DisplayType
                // falls to the empty else branch and keeps whatever scale type was set before.
                adImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            // 其他不支持的类型：不做特殊处理
            else ->{

            }
        }
    }


}
