/*
 * Builds an interstitial dialog's image ad from an inflated layout and exposes the image, the
 * close button and the detector container to the native-ad flow. setupClickView may add a guide
 * inside clickContentLayout, chosen by the ad's interstitialShowType. Type 2 gets no guide. Type 1
 * gets a shake guide whose vibration and sensor callbacks feed the detector listener. Any other
 * value gets a plain click hint. Call refreshLayout once the image size is known. release stops
 * the container's detector and the guide's sensors.
 */
package com.zj.ada.ys.biz.loader.view.template.interstitial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zj.ads.AdClickInteraction
import com.zj.ads.ClickHintView
import com.zj.ads.TickSubscription
import com.zj.ada.ys.R
import com.zj.ada.ys.biz.detector.AdDetectorListener
import com.zj.ada.ys.biz.loader.view.NativeAdView
import com.zj.ada.ys.biz.loader.view.template.ratioview.RatioImageView
import com.zj.ada.ys.biz.loader.view.template.splash.ShakeShakeView
import com.zj.ada.ys.biz.loader.view.widget.AdDetectorContainerLayout
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger

/**
 * 插屏广告图片视图实现类
 * 
 * 实现 NativeAdView 接口，提供图片广告展示。
 * 支持点击、震动、传感器等多种交互检测，以及根据插屏展示类型显示不同的点击引导。
 * 结合 AdDetectorContainerLayout 实现用户交互行为的检测和上报。
 * 
 * @param context Android 上下文，用于视图创建和资源访问
 * @param advertisementInfo 广告信息对象，包含展示类型等配置（可为空）
 * @param detectorListener 检测监听器，用于接收各种交互事件的回调
 */
class InterstitialDialogImageAdView(internal val context: Context, private val advertisementInfo: AdvertisementInfo?, private val detectorListener: AdDetectorListener?) : NativeAdView {
    
    /** 图片广告根视图 */
    internal val rootView = LayoutInflater.from(context)
        .inflate(R.layout.zjadc_interstitial_dialog_image_ad_view, null, false)
    
    /** 广告内容容器，包含点击和检测功能 */
    internal val contentLayout = rootView.findViewById<AdDetectorContainerLayout>(R.id.zjadc_ad_content)!!
    
    /** 自适应比例的图片广告视图 */
    internal val adImageView = rootView.findViewById<RatioImageView>(R.id.zjadc_ad_image)!!
    
    /** 广告标识标签 */
    internal val adLabel: TextView = rootView.findViewById<TextView>(R.id.zjadc_ad_label)!!
    
    /** 关闭按钮视图 */
    internal val closeView: ImageView = rootView.findViewById<ImageView>(R.id.zjadc_ad_close)!!
    
    /** 点击交互提示视图 */
    private val clickView: AdDetectorContainerLayout = rootView.findViewById<AdDetectorContainerLayout>(R.id.zjadc_ad_click_view)!!
    
    /** 点击内容容器 */
    private val clickContentLayout: AdDetectorContainerLayout = rootView.findViewById<AdDetectorContainerLayout>(R.id.zjadc_ad_click_content)!!
    
    /** 当前点击交互实例 */
    private var clickInteraction: AdClickInteraction? = null

    /** The image load running for this view, cancelled on release. */
    internal var pendingTask: TickSubscription? = null

    /** 震动检测防重复标志 */
    private var vibrated: Boolean = false

    /**
     * Returns an immutable one-element list holding only the ratio image.
     */
    override fun getImageViews(): List<ImageView> {
        return listOf(adImageView)
    }

    override fun getCloseView(): ImageView {
        return closeView
    }

    /**
     * The detector-aware content layout serves as the ad container, not the root view; release
     * later stops this layout's detector.
     */
    override fun getContainer(): ViewGroup {
        return contentLayout
    }

    /**
     * Returns null, so the adLabel found in the layout is not handed out through this method.
     */
    override fun getAdLabel(): TextView? {
        return null
    }

    override fun getSubTitleView(): TextView? {
        return null
    }

    /**
     * 设置点击交互视图和动画效果
     * 根据广告信息中的插屏展示类型决定是否显示点击引导
     */
    fun setupClickView(){
        // 检查广告信息是否有效
        val info = advertisementInfo ?: return

        AdLogger.log("InterstitialDialogImageAdView, setupClickView interstitialShowType:" + info.interstitialShowType)
        // 如果展示类型为2，不显示点击引导
        if (info.interstitialShowType == 2) {
            // For type 2 the click containers keep their layout visibility and no interaction is
            // created, so release finds no sensors to stop.
            return
        }
        // 显示点击内容容器并设置点击检测
        clickContentLayout.visibility = View.VISIBLE
        clickContentLayout.setAdClickView(clickView)
        clickView.visibility = View.VISIBLE

        // 为点击视图设置防误触监听器，阻止用户直接点击点击提示区域
        clickView.setOnClickListener {
            // Registering a listener makes the hint consume its own taps, so those taps are only
            // logged and do not reach the parent's click handling.
            AdLogger.log("InterstitialDialogImageAdView, adClickView blocked")
        }

        // For type 1 the shake thresholds have floors of 1.0 for speed and 15.0 for angle, so a
        // configured angle of 10 becomes 15. Every other type except 2 gets a plain ClickHintView.
        AdLogger.log("InterstitialDialogImageAdView, selectClickView interstitialShowType:" + info.interstitialShowType)
        // 根据插屏展示类型选择不同的点击交互方式
        clickInteraction = if (info.interstitialShowType == 1) {
            // 摇一摇交互：配置震动和传感器检测参数
            ShakeShakeView(
                context,
                null,
                // 震动检测回调：检测到震动时触发
                vibrateCallback = { x, y ->
                    if (!vibrated) {
                        // The flag is set before the report, so a run of shake events reports only
                        // the first vibration. Nothing clears the flag, not even release.
                        vibrated = true
                        detectorListener?.onAdVibrateDetect(x, y)
                    }
                },
                // 传感器变化回调：上报传感器数据
                sensorCallback = {values1, vloch, sensorType ->
                    detectorListener?.onAdSensorChanged(values1, vloch, sensorType)
                },
                combType = 1,
                rockCombType = info.combType,
                rockSpeed = info.rockSpeed.coerceAtLeast(1.0f),
                rockAngle = info.rockAngle.coerceAtLeast(15.0f),
                withBottomPadding = false
            )
        } else {
            // 普通点击交互
            ClickHintView(context, false)
        }
        
        // 启动点击交互的手势提示动画
        clickInteraction?.initView()

        // 设置点击内容容器的布局参数，适配点击视图的尺寸
        val params = clickInteraction!!.createLayoutParams()
        // The guide's size and margins are copied field by field into the container's existing
        // params, and only when those params are MarginLayoutParams. Any other param type keeps
        // its old values. The new values take effect when addView below triggers a layout pass.
        clickContentLayout.layoutParams.let {
            (it as? ViewGroup.MarginLayoutParams)?.height = params.height
            (it as? ViewGroup.MarginLayoutParams)?.width = params.width
            (it as? ViewGroup.MarginLayoutParams)?.topMargin = params.topMargin
            (it as? ViewGroup.MarginLayoutParams)?.bottomMargin = params.bottomMargin
            (it as? ViewGroup.MarginLayoutParams)?.leftMargin = params.leftMargin
            (it as? ViewGroup.MarginLayoutParams)?.rightMargin = params.rightMargin
        }
        // 将点击交互视图添加到容器中
        clickContentLayout.addView(clickInteraction!!.contentView)
    }

    /** Lays the dialog out again once the image size is known. */
    fun refreshLayout() {
        // Both the image and the root request layout, so the ratio image's new measured size
        // reaches the dialog's layout.
        adImageView.requestLayout()
        rootView.requestLayout()
    }

    override fun release() {
        AdLogger.log("InterstitialDialogImageAdView, release")
        // Detection stops first, then the guide's sensors. The guide reference is then dropped, so
        // a second release skips the sensor step.
        contentLayout.stopDetector()
        clickInteraction?.stopSensors()
        clickInteraction = null
    }

    override fun getView(): View {
        return rootView
    }

    companion object
}
