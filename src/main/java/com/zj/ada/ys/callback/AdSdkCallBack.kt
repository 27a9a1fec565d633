package com.zj.ada.ys.callback

import android.view.View

/**
 * 广告回调
 */
abstract class AdSdkCallBack {
    /**
     * 广告加载成功
     */
    open fun onAdLoaded() {}

    /**
     * 广告失败回调
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    open fun onAdFail(errorCode: Int, errorMsg: String) {}

    /**
     * 广告渲染成功
     */
    open fun onAdRendered(adView: View?, width: Float, height: Float) {}

    /**
     * 广告曝光
     */
    open fun onAdExposed() {}

    /**
     * 广告跳过
     */
    open fun onAdSkip() {}

    /**
     * 广告倒计时结束回调
     */
    open fun onAdCountDownFinish() {}

    /**
     * 广告为空
     */
    open fun onAdEmpty() {}

    /**
     * 广告点击
     */
    open fun onAdClick() {}

    /**
     * 开屏广告关闭或点击结束页
     *
     * @param jumpToMain 从点击跳转返回应用是否要跳转主页面
     */
    open fun onSplashAdClose(jumpToMain: Boolean = false) {}

    /**
     * 广告主动关闭
     */
    open fun onAdClose(adView: View?): Boolean {return false}

    /**
     * 深度调起结果
     * @param result 调起结果
     */
    open fun onDeeplinkCallback(result: Boolean) {}
}
