package com.zj.ada.ys.biz

interface EzvizAdSDKInfoListener {
    fun getSDKInfoSuccess(mediaId: String, sdkInfo: String)
}
