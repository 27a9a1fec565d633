package com.zj.ada.ys.biz.loader

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.zj.ada.ys.data.model.AdvertisementInfo

/**
 * Events sent from an ad loader to its host. Only the first group of methods is abstract. The RTB,
 * notification and splash methods default to no-ops, so implementers override just what they use.
 */
interface AdLoaderListener {

    /**
     * 广告加载开始
     */
    fun onAdLoadStart()

    /**
     * 广告加载成功
     */
    fun onAdLoadSuccess(adView: View?)

    /**
     * 广告加载失败
     */
    fun onAdLoadFail(errorCode: Int, errorMsg: String?)

    /**
     * 广告曝光
     */
    fun onAdSdkExpose()

    /**
     * 广告点击
     */
    fun onAdSdkClick()

    /**
     * 关闭广告
     */
    fun onAdClose(view: View?)

    /**
     * 跳过广告
     */
    fun onAdSkip()

    /**
     * 倒计时结束
     */
    fun onAdCountDownFinish()

    /**
     * 广告播放开始
     */
    fun onAdSdkPlayStart()

    /**
     * 广告播放进度
     * @param duration 总时长
     * @param currentPosition 当前播放进度
     */
    fun onAdSdkPlayProgress(duration: Long, currentPosition: Long)

    /**
     * 广告播放完成
     */
    fun onAdSdkPlayComplete()

    /**
     * 广告奖励
     */
    fun onAdSdkReward()

    /**
     * 广告条目选中事件
     * @param position 选中的条目位置
     */
    fun onAdItemChecked(position: Int)

    // -------------------------------------------------------
    // RTB 扩展接口（默认空实现）
    // -------------------------------------------------------

    /** 第三方 SDK 广告加载成功，返回广告信息 */
    fun onAdSdkLoaded(adInfo: AdvertisementInfo) {}

    /** 广告渲染成功，返回广告 View 及尺寸 */
    fun onAdRenderSuccess(adInfo: AdvertisementInfo?, view: View?, width: Float, height: Float) {}

    /** 广告渲染失败 */
    fun onAdRenderFail(adInfo: AdvertisementInfo?, errorCode: Int, errorMsg: String) {}

    /**
     * RTB 竞价结束通知
     */
    fun onAdRtbFinish() {}

    /**
     * 注册广告 View
     * @param activity  Activity
     * @param container 广告容器
     */
    fun onRegisterViews(activity: Activity?, container: ViewGroup?) {}

    /**
     * 竞价结果通知
     */
    fun onBiddingResult(adInfo: AdvertisementInfo, success: Boolean, result: Boolean, message: String, extra: String?) {}

    /**
     * RTB 广告展示
     */
    fun onRtbAdShow(adLoader: EzvizAdLoader?, adInfo: AdvertisementInfo?) {}

    /**
     * RTB 广告曝光检测
     * @param adView      广告 View
     * @param adInfo      广告信息
     */
    fun onRtbLoadDetectExposed(adView: View?, adInfo: AdvertisementInfo) {}

    // RTB 场景的加载、跳过、倒计时与点击回调
    fun onRtbAdLoadStart(adInfo: AdvertisementInfo) {}
    /**
     * The RTB variants carry the AdvertisementInfo of the bid that raised the event, unlike the
     * plain callbacks. Here the view may be null, whereas onAdLoadSuccess always gets one.
     */
    fun onRtbAdLoadSuccess(adView: View?, adInfo: AdvertisementInfo) {}
    fun onRtbAdLoadFail(errorCode: Int, errorMsg: String?, adInfo: AdvertisementInfo) {}
    fun onRtbAdSkip(adInfo: AdvertisementInfo) {}
    fun onRtbAdCountDownFinish(adInfo: AdvertisementInfo) {}
    fun onRtbAdClick(adInfo: AdvertisementInfo) {}

    /** 展示通知 */
    fun sendDisplayNotification(extra: Map<String, Any?>?) {}

    /** RTB 场景：竞胜 win 通知 */
    fun sendWinNotification(extra: Map<String, Any?>?) {}

    /** RTB 场景：竞败 loss 通知 */
    fun sendLossNotification(extra: Map<String, Any?>?) {}

    /** Deeplink 跳转结果回调 */
    fun onDeeplinkCallback(result: Boolean) {}

    /** 进入下一竞价层级 */
    fun onRtbNextLevel() {}

    /**
     * 开屏广告关闭
     * @param jumpToMain 是否跳转主页
     */
    fun onSplashAdClose(jumpToMain: Boolean = false) {}
}
