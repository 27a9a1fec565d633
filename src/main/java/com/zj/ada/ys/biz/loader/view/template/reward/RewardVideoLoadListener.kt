/*
 * Connects video loading to the rewarded-ad view. On success it swaps the new player into the
 * RewardVideoAdView, sizes the video container and then signals readiness. Every other event is
 * logged and forwarded one-to-one to the VideoPlayerListener. Sizing fits the video to the
 * configured width, and fits the configured max height instead when the width-based height would
 * exceed it. onPlayerReady fires only after the player is attached and the ratio is set.
 */
package com.zj.ada.ys.biz.loader.view.template.reward

import com.zj.ads.AdConfig
import com.zj.ads.VideoPlayerListener
import com.zj.ada.ys.biz.loader.view.template.ratioview.RatioDatumMode
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.res.AdResourceDisplay
import com.zj.ada.ys.res.AdVideoLoadListener

/**
 * 奖励视频加载监听器
 * 
 * 实现 AdVideoLoadListener 接口，用于处理奖励视频广告素材的加载和播放事件。
 * 负责视频加载成功后的播放器配置、尺寸适配、以及各种播放状态的回调处理。
 * 
 * 主要功能：
 * - 视频加载成功时配置播放器
 * - 根据视频尺寸动态调整显示比例
 * - 处理视频播放状态变化（开始、结束、失败）
 * 
 * 核心逻辑：
 * - 自适应比例布局，按宽度或高度进行缩放
 * - 状态回调通知
 * 
 * @param listener 播放器监听器，用于回调播放状态
 * @param rewardAdView 奖励视频广告视图组件
 */
class RewardVideoLoadListener(
    private val listener: VideoPlayerListener, // 播放器状态监听器
    private val rewardAdView: RewardVideoAdView // 广告视图组件
) : AdVideoLoadListener {

    /**
     * 视频加载失败时的回调处理
     * 
     * 记录失败信息并通过播放器监听器传递给上层处理。
     * 
     * @param code 错误代码
     * @param message 错误消息
     */
    override fun onVideoLoadFail(code: Int, message: String) {
        AdLogger.log("RewardVideoAdView, onVideoLoadFail")
        // Load failures go to onLoadError, while failures during playback, handled below, go to
        // onPlayerError.
        listener.onLoadError(code, message)
    }

    /**
     * 视频加载成功时的回调处理（核心逻辑）
     * 
     * 执行视频播放准备，包括播放器配置、尺寸计算、比例设置等关键操作。
     * 
     * @param player 视频资源播放器实例，包含播放控制能力
     * @param videoWidth 视频原始宽度（像素）
     * @param videoHeight 视频原始高度（像素）
     */
    override fun onVideoLoadSuccess(player: AdResourceDisplay, videoWidth: Int, videoHeight: Int) {
        AdLogger.log("RewardVideoAdView, onVideoLoadSuccess, width: $videoWidth, height: $videoHeight")
        // A player attached by an earlier successful load is released before it is replaced, so
        // repeated loads do not hold two players.
        rewardAdView.player?.release()
        rewardAdView.player = player

        // 自适应尺寸计算
        var ratioDatumMode: RatioDatumMode = RatioDatumMode.DATUM_WIDTH
        // 计算基于屏幕宽度的目标尺寸
        val width = AdConfig.instance.width.toFloat()
        var finalWidth = width 
        val maxHeight = ((AdConfig.instance.maxHeight).toFloat()) 
        // With a width of 1080, a 1280×720 video gives 1080×720/1280 = 607.5, which is kept when
        // it is under maxHeight. A 720×1280 video gives 1920. With a maxHeight of 1500, the branch
        // below then sets the width to 1500×720/1280 = 843.75 and switches the datum to height.
        var finalHeight = width * videoHeight.toFloat() / videoWidth.toFloat()
        
        // 如果高度超过最大限制，则按高度进行缩放
        if (finalHeight > maxHeight) {
            finalWidth = maxHeight * videoWidth.toFloat() / videoHeight.toFloat()
            finalHeight = maxHeight
            ratioDatumMode = RatioDatumMode.DATUM_HEIGHT
        }

        AdLogger.log("RewardVideoAdView, onVideoLoadSuccess, mode:$ratioDatumMode, finalWidth: $finalWidth, finalHeight: $finalHeight")
        
        // 设置视频容器的自适应比例
        rewardAdView.videoContainer.setRatio(ratioDatumMode, finalWidth, finalHeight)
        
        // 通知播放器已准备就绪，可以开始播放
        listener.onPlayerReady()
    }

    /**
     * 视频播放开始时的回调处理
     * 
     * @param player 视频播放器实例
     */
    override fun onAdVideoPlayStart(player: AdResourceDisplay) {
        AdLogger.log("RewardVideoAdView, onAdVideoPlayStart")
        listener.onPlayerStart()
    }


    /**
     * 视频播放结束时的回调处理
     * 
     * 通知上层播放完成事件。
     * 
     * @param player 视频播放器实例
     */
    override fun onAdVideoPlayEnd(player: AdResourceDisplay) {
        AdLogger.log("RewardVideoAdView, onAdVideoPlayEnd")
        listener.onPlayerEnded()
    }

    /**
     * 视频播放失败时的回调处理
     * 
     * @param errorCode 播放错误代码
     * @param errorMsg 播放错误消息
     */
    override fun onAdVideoPlayFail(errorCode: Int, errorMsg: String) {
        AdLogger.log("RewardVideoAdView, onAdVideoPlayFail")
        listener.onPlayerError(errorCode, errorMsg)
    }
}
