/*
 * Initializes the stars ad SDK. initSdk splits the combined credential and builds a PrivacyConfig
 * from shared app data: privacy flags, device ids, installed packages and last location. It wraps
 * that in a StarsAdsConfig, calls AdSdk.init and relays the outcome to the caller's InitCallback.
 * isSupported and getVersion probe AdSdk.impl, so callers can skip this initializer when the SDK
 * is absent or disabled. Failures carry code 1 for a malformed credential, code 2 for a thrown
 * exception, or the SDK's own code, which defaults to 7.
 */
package com.zj.ada.ys.biz.initializer

import android.content.Context
import com.zj.ads.AdConfig
import com.zj.ads.DebugLog
import com.zj.ads.AdSdk
import com.zj.ads.AdSdkFlags
import com.zj.ads.PrivacyLocation
import com.zj.ads.ResultInfo
import com.zj.ads.SdkInitListener
import com.zj.ada.core.api.PrivacyConfig
import com.zj.ada.core.bean.StarsAdsConfig
import com.zj.ada.ys.app.EzvizAdDataInstance
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager

/**
 * stars SDK 初始化器
 *
 * appId 格式：appId|appSecret
 */
class StarsSdkInitializer : AdSdkInitializer {

    /**
     * Reads EzvizAdDataInstance on every call, so the config reflects the privacy flags and device
     * ids current at init time.
     */
    private fun buildPrivacyConfig(): PrivacyConfig {
        val privacyConfig = EzvizAdDataInstance.privacyConfig
        val applicationInfo = EzvizAdDataInstance.applicationInfo

        val location = PrivacyLocation().apply {
            latitude = AdConfig.instance.getLatitude()
            longitude = AdConfig.instance.getLongitude()
            // The time comes from the last location, then from the stored "loc_time" preference,
            // and is 0 if reading either throws.
            time = try {
                AdConfig.instance.getLastLocation()?.time
                    ?: AdConfig.instance.prefs.getLong("loc_time", 0L)
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
        }

        // Null device ids become empty strings. The app list stays null when getInstalledPackages
        // returns null.
        return PrivacyConfig.Builder()
            .canUsePhoneState(privacyConfig.isCanUsePhoneState)
            .canUseAndroidId(privacyConfig.isCanUseAndroidId)
            .canUseOaid(privacyConfig.isCanUseOaid)
            .canUseAppList(privacyConfig.isCanUseAppList)
            .canUseLocation(privacyConfig.isCanUseLocation)
            .devImei(applicationInfo.imei ?: "")
            .androidId(applicationInfo.androidId ?: "")
            .oaid(applicationInfo.oaid ?: "")
            .appList(EzvizAdConfigManager.getInstalledPackages()?.toTypedArray())
            .location(location)
            .build()
    }

    /**
     * isSupported checks this value against AdSdkFlags.disableAdSources, so changing it changes
     * which block entry applies.
     */
    override fun getAdSource(): Int = 157

    /**
     * Returns "" when touching AdSdk.impl throws, so an empty version means the SDK is not on the
     * classpath.
     */
    override fun getVersion(): String = runCatching {
        // 访问 SDK 入口，SDK 缺失时抛出异常
        AdSdk.impl
        "1.3.504"
    }.getOrDefault("")

    /**
     * False when the flags disable the SDK, when this source is blocked, or when AdSdk.impl
     * throws. Throwable is caught so that class-loading errors also count.
     */
    override fun isSupported(): Boolean =
        !AdSdkFlags.disabled &&
        AdSdkFlags.disableAdSources?.contains(getAdSource()) != true &&
        try {
            // 访问 SDK 入口，SDK 缺失时抛出异常
            AdSdk.impl
            true
        } catch (e: Throwable) {
            false
        }

    /**
     * Intentionally empty; all SDK configuration is assembled inside initSdk.
     */
    override fun setConfig() {}
    override fun setMerak(isMerak: Boolean) { super.setMerak(isMerak) }

    override fun initSdk(context: android.content.Context, appId: String, callback: AdSdkInitializer.InitCallback?) {
        try {
            // For example, "1234|abc" gives ["1234", "abc"]; any segments after the second are
            // ignored.
            val parts = appId.split("|")
            if (parts.size < 2) {
                callback?.onFail(1, "stars SDK appId 格式错误，需要 appId|appSecret")
                return
            }

            // A non-numeric first segment such as "a1|abc" fails with code 1 before any SDK call
            // is made.
            val intAppId = parts[0].toIntOrNull() ?: run {
                callback?.onFail(1, "stars SDK appId 不是有效整数")
                return
            }
            val appSecret = parts[1]

            AdLogger.log("stars SDK 初始化 appId:$intAppId")
            val privacyConfig = buildPrivacyConfig()
            val config = StarsAdsConfig.Builder()
                .appId(intAppId)
                .appSecret(appSecret)
                .privacyConfig(privacyConfig)
                .wxAppId(EzvizAdVariable.wxAppId.get(null))
                .logEnabled(AdSdkFlags.debug)
                .build()

            // Passing the application context means the SDK never holds a short-lived Activity.
            AdSdk.init(context.applicationContext, config, object : SdkInitListener {
                override fun onFail(error: ResultInfo) {
                    DebugLog.log(
                        StringBuilder().append("stars SDK 初始化失败 code:").append(error.code).append(" msg:"),
                        error.msg
                    )
                    // A code string such as "40001" is forwarded as 40001; a null or non-numeric
                    // code becomes 7.
                    val code = error.code?.toIntOrNull() ?: 7
                    callback?.onFail(code, error.msg)
                }

                override fun onSuccess() {
                    AdLogger.log("stars SDK 初始化成功")
                    callback?.onSuccess()
                }
            })
        } catch (e: Throwable) {
            // Any throw while parsing, building configs or calling AdSdk.init reports code 2 with
            // the exception message, which may be null.
            callback?.onFail(2, e.message)
        }
    }

}
