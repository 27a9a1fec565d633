package com.zj.ads

import android.os.Build
import com.zj.ada.ys.app.EzvizAdDataInstance

/** The client facts every request to the ad server carries. */
class DeviceInfo private constructor() {
    /** Android is client type 3. */
    val clientType = "3"
    val osVersion: String = Build.VERSION.RELEASE ?: ""

    val clientVersion: String
        get() {
            val app = EzvizAdDataInstance.application ?: return ""
            return try {
                app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            }
        }

    val clientName: String
        get() {
            val app = EzvizAdDataInstance.application ?: return ""
            return app.applicationInfo.loadLabel(app.packageManager).toString()
        }

    val netType: String
        get() = EzvizAdDataInstance.application?.let { DeviceInfo2.getNetworkType(it) } ?: ""

    companion object {
        @JvmStatic
        val instance = DeviceInfo()
    }
}
