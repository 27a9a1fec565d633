package com.zj.ada.ys.util

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The application the SDK runs in, and the kind of network it is on. */
object AdSdkManager {
    private var application: Application? = null
    private var processName: String? = null
    private var logStartTime = 0L

    @JvmStatic
    fun initLog(application: Application, startTime: Long) {
        this.application = application
        logStartTime = startTime
    }

    @JvmStatic
    fun initialize(application: Application, processName: String) {
        this.application = application
        this.processName = processName
    }

    /** 10 ethernet, 11 Wi-Fi, 12 cellular, 13 none or unknown. */
    @JvmStatic
    val networkType: Int
        get() {
            val cm = application?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return 13
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return 13
            return when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 10
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 11
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 12
                else -> 13
            }
        }
}
