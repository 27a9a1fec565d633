package com.zj.ada.ys.biz.loader.view

import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * 开屏广告视图接口
 * 
 * 定义开屏广告所需的视图组件和操作，支持图片和视频两种模式。
 * 通过接口抽象实现开屏广告视图的统一管理。
 */
interface SplashAdView {
    
    /**
     * 获取广告图片视图
     * 
     * @return 图片视图，用于显示开屏广告图片
     */
    fun getAdImageView(): ImageView
    
    /**
     * 获取广告视频视图
     * 
     * @return 视频视图，用于播放开屏广告视频（可选）
     */
    fun getAdVideoView(): TextureView? = null 
    
    /**
     * 获取SDK广告容器
     * 
     * @return 容器视图，用于添加第三方SDK广告（可选）
     */
    fun getMsAdSdkContainer(): ViewGroup? = null 
    
    /**
     * 获取关闭按钮视图
     * 
     * @return 关闭按钮，用户可点击关闭开屏广告
     */
    fun getCloseView(): View 
    
    /**
     * 获取根视图
     * 
     * @return 开屏广告的根视图
     */
    fun getRootView(): View

    /**
     * 设置广告数据并加载内容
     */
    fun onAdLoaded(
        logoHidden: Boolean,
        imageVisible: Boolean,
        playTextWithAudio: Boolean,
        volume: Int,
        videoWidth: Int,
        tickTimeMs: Int,
        contentShowFlag: Int,
        clickAreaLimitFlag: Int,
        labelText: String? = null,
        showLogoLayout: Boolean = false
    )

    /**
     * 设置点击事件处理
     * 
     * 配置开屏广告的点击响应。
     */
    fun setupClickView()

    /** The load failed before anything was shown; views with nothing to undo ignore it. */
    fun onAdLoadFail() {}
    
    /**
     * 释放视图资源
     */
    fun release()

    /**
     * 切换音量状态
     * 
     * 对于视频开屏广告，可以切换静音/非静音状态。
     */
    fun switchVolume()

    /**
     * 获取广告视频音量控制视图
     */
    fun getAdVideoVolumeView(): ImageView? = null
}
