/*
 * Renders a rewarded video ad: a ratio-sized video container plus countdown, skip, close, volume
 * and text views taken from an inflated layout. The player is attached from outside, for example
 * by RewardVideoLoadListener on load success. This class drives the player and turns its positions
 * into seconds by dividing by 1000. While preload is true, resume and pause are ignored; play()
 * clears the flag. release frees the player only after a caller has set loaded to true.
 */
package com.zj.ada.ys.biz.loader.view.template.reward

import android.content.Context
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zj.ads.RewardAdView
import com.zj.ada.ys.R
import com.zj.ada.ys.biz.loader.view.template.ratioview.RatioFrameLayout
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.res.AdResourceDisplay

/**
 * 奖励视频广告视图实现类
 * 
 * 实现 RewardAdView 接口，提供奖励视频广告的视图渲染和视频播放功能。
 * 负责视频播放器的管理、视图布局和用户交互控制。
 * 通过 RatioFrameLayout 实现视频的自适应比例显示。
 * 
 * @param context Android 上下文，用于视图创建和资源访问
 * @param preload 是否为预加载模式，预加载时不立即开始播放
 */
class RewardVideoAdView(internal val context: Context, var preload: Boolean) : RewardAdView {

    /** 奖励视频广告根视图 */
    private val rootView: View = LayoutInflater.from(context)
        .inflate(R.layout.zjadc_reward_video_ad_view, null, false)

    /** 视频自适应比例容器 */
    val videoContainer: RatioFrameLayout = rootView.findViewById<RatioFrameLayout>(R.id.zjadc_video_container)!!
    
    /** 视频播放视图 */
    internal val videoView = rootView.findViewById<TextureView>(R.id.zjadc_ad_video)!!
    
    /** 关闭按钮容器 */
    private val closeLayout: RelativeLayout = rootView.findViewById<RelativeLayout>(R.id.zjadc_rl_close)!!
    
    /** 音量控制图标*/
    private val volumeView: ImageView = rootView.findViewById<ImageView>(R.id.zjadc_iv_volume)!!
    
    /** 倒计时显示文本 */
    private val timeView: TextView = rootView.findViewById<TextView>(R.id.zjadc_tv_countdown)!!
    
    /** 跳过按钮文本 */
    private val skipView: TextView = rootView.findViewById<TextView>(R.id.zjadc_tv_skip)!!
    
    /** 广告图标图像 */
    internal val iconView: ImageView = rootView.findViewById<ImageView>(R.id.zjadc_iv_icon)!!
    
    /** 广告标题文本 */
    internal val titleView: TextView = rootView.findViewById<TextView>(R.id.zjadc_tv_title)!!
    
    /** 广告内容描述文本 */
    internal val contentView: TextView = rootView.findViewById<TextView>(R.id.zjadc_tv_content)!!
    
    /** 图标旁的推广文案 */
    internal val iconCopywritingView: TextView = rootView.findViewById<TextView>(R.id.zjadc_tv_icon_copywriting)!!

    /** 商店/行动按钮文本 */
    private val shopView: TextView = rootView.findViewById<TextView>(R.id.zjadc_tv_shop)!!
    
    /** 广告标识标签 */
    internal val labelView: TextView = rootView.findViewById<TextView>(R.id.zjadc_ad_label)!!
    
    /** 视频资源播放器实例 */
    var player: AdResourceDisplay? = null
    
    /** 视频资源缓存状态标志 */
    var loaded = false
    
    /** 缓存的视频总时长（秒） */
    var cachedDuration = 0L

    override fun getRootView(): View {
        return rootView
    }

    /**
     * 更新倒计时显示和关闭按钮状态
     * 根据剩余时间控制倒计时显示和关闭功能的启用状态
     * 
     * @param remainder 剩余时间（秒）
     */
    override fun updateCountDown(remainder: Long) {
        AdLogger.log("RewardVideoAdView, updateCountDown remainder: $remainder")
        // A positive remainder shows skip and the countdown and hides close; for example, 3 gives
        // "3s" followed by the countdown string. Zero or a negative remainder hides skip and the
        // countdown and shows close.
        if (remainder > 0) {
            // 显示跳过按钮和倒计时，隐藏关闭按钮
            skipView.visibility = View.VISIBLE
            timeView.visibility = View.VISIBLE
            timeView.text =
                "${remainder}s" + context.getString(R.string.zjadc_ad_reward_count_down)
            closeLayout.visibility = View.GONE
        } else {
            skipView.visibility = View.GONE
            timeView.visibility = View.GONE
            // 显示关闭按钮
            closeLayout.visibility = View.VISIBLE
        }
    }

    override fun getRemainingSeconds(): Long {
        // The division binds before the subtraction, so this is the duration in seconds minus
        // position/1000. For example, a duration of 30 and a position of 12500 give 30 − 12 = 18,
        // since integer division drops the half second. A negative result, as when the duration is
        // still unknown, is clamped to 0.
        val diff = getVideoDuration() - (player?.getCurrentPosition() ?: 0) / 1000L
        return if (diff < 0) 0 else diff
    }

    override fun getShopView(): View? {
        return shopView
    }

    override fun resume() {
        AdLogger.log("RewardVideoAdView, resume preload: $preload")
        // While preloading, resume does not start playback; the video waits for an explicit
        // play().
        if (!preload) {
            player?.play()
        }
    }

    /**
     * 切换音量状态
     * 控制视频播放的静音/非静音状态
     */
    override fun switchVolume() {
        // The value changeVolume returns is taken as the new mute state. With no player the state
        // is false, so the icon shows volume on.
        val isMute = player?.changeVolume() ?: false
        AdLogger.log("RewardVideoAdView, switchVoice, isMute: $isMute")
        volumeView.setImageResource(if (isMute) R.drawable.zjadc_icn_volume_off else R.drawable.zjadc_icn_volume_on)
    }

    override fun getVolumeView(): View {
        return volumeView
    }

    override fun getCloseView(): View {
        return closeLayout

    }

    override fun getVideoCurrentPosition(): Long {
        return (player?.getCurrentPosition() ?: 0) / 1000L
    }

    override fun getVideoDuration(): Long {
        // A cached value of zero counts as not cached, so the player is asked again until it
        // reports at least one second. The computed value is stored even when it is zero.
        return cachedDuration.takeIf { it != 0L } ?: ((player?.getDuration() ?: 0) / 1000L).also {
            cachedDuration = it
        }
    }

    override fun getSkipView(): View {
        return skipView
    }

    override fun pause() {
        AdLogger.log("RewardVideoAdView, pause preload: $preload")
        if (!preload) {
            player?.pause()
        }
    }

    override fun play() {
        AdLogger.log("RewardVideoAdView, play preload: $preload")
        // Clearing preload lets later pause and resume calls reach the player.
        preload = false
        player?.play()
    }

    /**
     * 释放视图资源
     * 清理视频播放器资源
     */
    override fun release() {
        AdLogger.log("RewardVideoAdView, release isLoaded: $loaded")
        // If loaded is false, the player is left as it is. If the player's release throws, the
        // exception is printed and not rethrown, and player stays non-null.
        if (loaded) {
            try {
                // 释放视频资源
                player?.release()
                player = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object
}
