package com.zj.ada.ys.app

/**
 * What the media app lets the SDK read. Each isCanUseX says whether the SDK may read X itself; when it
 * may not, the value the app supplies (androidId, oaid, ...) is used instead.
 */
interface EzvizPrivacyConfig {
    val isCanUseAndroidId: Boolean get() = true
    val isCanUseOaid: Boolean get() = true
    val isCanUseGaid: Boolean get() = true
    val isCanUsePhoneState: Boolean get() = true
    val isCanUseLocation: Boolean get() = true
    val isCanUseMacAddress: Boolean get() = true
    val isCanUseAppList: Boolean get() = true
    val isCanUseWifiState: Boolean get() = true
    val isCanUseWriteExternal: Boolean get() = true
    val isAllowPersonalAds: Boolean get() = true
    val androidId: String? get() = null
    val oaid: String? get() = null
    val gaid: String? get() = null
    val imei: String? get() = null
    val macAddress: String? get() = null
    val appList: List<String>? get() = null
}
