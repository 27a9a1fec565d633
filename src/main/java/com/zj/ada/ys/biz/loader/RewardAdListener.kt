package com.zj.ada.ys.biz.loader

/**
 * Adds reward callbacks on top of VideoAdListener, each empty by default. The request ids may be
 * null.
 */
interface RewardAdListener : VideoAdListener {

    /**
     * 广告加载完成
     */
    fun onADLoad() {}

    /**
     * 广告展示成功
     */
    fun onADExpose() {}

    /**
     * 广告点击
     */
    fun onADClick() {}

    /**
     * Deeplink 跳转结果回调
     * @param result 是否成功
     */
    fun onDeeplinkCallback(result: Boolean) {}

    /**
     * 激励成功
     * @param adRequestId 广告请求 id
     */
    fun onReward(adRequestId: String?) {}

    /**
     * 广告关闭
     * @param adRequestId 广告请求 id
     */
    fun onADClose(adRequestId: String?) {}

    /**
     * 广告错误回调
     */
    fun onError(errorCode: Int, errorMsg: String) {}
}
