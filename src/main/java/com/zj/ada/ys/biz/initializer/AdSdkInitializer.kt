package com.zj.ada.ys.biz.initializer

import android.content.Context

/** Starts one third-party ad SDK; SdkClientManager finds the initializer of a source by reflection. */
interface AdSdkInitializer {
    fun getAdSource(): Int

    fun getVersion(): String

    fun isSupported(): Boolean

    fun setConfig()

    fun setMerak(isMerak: Boolean) {}

    fun initSdk(context: Context, appId: String, callback: InitCallback?)

    interface InitCallback {
        fun onSuccess()

        fun onFail(code: Int, msg: String?)
    }
}
