package com.zj.ada.ys.biz.loader

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.zj.ads.PreInitListener
import com.zj.ada.ys.biz.nativead.EzvizNativeAdInfo

/**
 * Contract for one ad loader. Only loadAd, closeAd and clear must be implemented. Everything else
 * is a no-op by default; isAdReady defaults to true, onVibrateEvent to false, and getAdView and
 * getNativeAdInfo to null.
 */
interface EzvizAdLoader {

    /** 开始加载广告 */
    fun loadAd()

    /**
     * 将广告展示到容器中
     */
    fun showAd(activity: Activity?, container: ViewGroup) {}

    /**
     * 获取广告展示View
     */
    fun getAdView(): View? = null

    /**
     * 获取原生广告对象
     */
    fun getNativeAdInfo(): EzvizNativeAdInfo? = null

    /**
     * 展示广告（不绑定容器）
     */
    fun showAd(activity: Activity?) {}

    /**
     * 关闭广告
     */
    fun closeAd()

    /**
     * 清理广告
     */
    fun clear()


    /**
     * 设置预初始化监听器
     */
    fun setPreInitListener(listener: PreInitListener?) {}

    /**
     * 广告是否就绪
     */
    fun isAdReady(): Boolean = true

    /**
     * 振动事件
     */
    fun onVibrateEvent(): Boolean = false

    /**
     * 暂停广告，生命周期相关
     */
    fun hostPause() {}

    /**
     * 停止广告，生命周期相关
     */
    fun hostStop() {}

    /**
     * 恢复广告，生命周期相关
     */
    fun hostResume() {}

    /**
     * 销毁广告，生命周期相关
     */
    fun hostDestroy() {}

    /**
     * 停止倒计时
     */
    fun stopCountDown() {}

    /**
     * 开启广告，生命周期相关
     */
    fun hostStart() {}

    /**
     * 显示RTB竞价广告
     */
    fun showRtbAd(activity: Activity?, container: ViewGroup) {}

    /**
     * RTB 广告展示
     */
    fun onRtbAdShow(activity: Activity?) {}

    /**
     * RTB 竞价层级超时
     */
    fun onRtbLevelTimeout() {}

    /**
     * 总超时
     */
    fun onTotalTimeout() {}

    /**
     * 注册广告 View
     * @param activity     Activity
     * @param container    广告容器
     * @param imageViews   图片 View 列表
     * @param clickViews   可点击 View 列表
     * @param dislikeView  不感兴趣 View
     */
    fun registerViews(
        activity: Activity?,
        container: ViewGroup?,
        imageViews: List<View>?,
        clickViews: List<View>?,
        dislikeView: View?
    ) {
        // Forwards with null creativeViews, so implementers need to override only the six-argument
        // overload. A loader that overrides just this one ignores direct six-argument calls.
        registerViews(activity, container, imageViews, clickViews, null, dislikeView)
    }

    /**
     * 注册广告 View（支持 creativeViews）
     * @param activity      Activity
     * @param container     广告容器
     * @param imageViews    图片 View 列表
     * @param clickViews    可点击 View 列表
     * @param creativeViews 广告创意 View 列表
     * @param dislikeView   不感兴趣 View
     */
    fun registerViews(
        activity: Activity?,
        container: ViewGroup?,
        imageViews: List<View>?,
        clickViews: List<View>?,
        creativeViews: List<View>?,
        dislikeView: View?
    ) {}
}
