/*
 * Public entry point of the ad SDK. init() checks the media ID, then loads local storage and
 * screen size (initData), then resolves environment flags against persisted values (initConfig),
 * and then starts the config, resource, lifecycle and bidding components. The flag setters write
 * to AdSdkFlags and persist only after init has succeeded; before that, initConfig does the
 * resolving and persisting. After init, setTestAddr also switches the API and log endpoints. init
 * is synchronized, and its result flag is volatile so other threads can read it.
 */
package com.zj.ada.ys.app

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.ViewGroup
import android.view.WindowManager
import com.tencent.mmkv.MMKV
import com.zj.ads.AdActivityLifecycleCallbacks
import com.zj.ads.AdConfig
import com.zj.ads.AdContainerRegistry
import com.zj.ads.AdSdkFlags
import com.zj.ads.DensityUtils
import com.zj.ads.SdkHolder
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.manager.SdkBiddingManager
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.res.EzvizAdResourceLoader
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.dclog.DcLog
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.http.core.client.EzvizHttpClient
import com.zj.ada.ys.util.AdSdkManager
import kotlin.jvm.JvmStatic

object EzvizAdSdk {
    private const val TAG = "EzvizAdSdk"

    @Volatile
    private var initialized = false // 标记SDK初始化SDK，保证线程可见性
    /**
     * Written only from init, through the private initData, so the synchronized init guards it.
     */
    private var initData = false

    /**
     * While false, init loads the splash bidding tokens.
     */
    private var preInit = false

    @JvmStatic
    fun closeAd(container: ViewGroup) {
        // Containers with no registered handler are ignored.
        val handler = AdContainerRegistry.viewHandlers[container]
        handler?.closeAd()
    }

    @JvmStatic
    fun disableFreq(disableFreq: Boolean) {
        AdSdkFlags.disableFreq = disableFreq
        // Before init the value stays in memory only; initConfig then sees true and keeps it
        // without reading the builder's value.
        if (initialized) {
            EzvizAdVariable.adRequestFrequencyDisable.set(null, AdSdkFlags.disableFreq)
        }
    }

    @JvmStatic
    fun disableFreq(): Boolean {
        return AdSdkFlags.disableFreq
    }

    /**
     * 返回sdk版本名称
     */
    @JvmStatic
    fun getSdkVersion(): String {
        return "5.0.1.0605"
    }

    @JvmStatic
    fun getTestAddr(): Int {
        return AdSdkFlags.testAddr // 返回测试地址值
    }

    @JvmStatic
    @Synchronized
    fun init(application: Application, param: EzvizAdSdkConfig): Boolean {
        // Repeat calls return true without reading param, so a second config is ignored.
        if (initialized) {
            AdLogger.log("$TAG, 已初始化")
            return true
        }
        // An empty media ID fails before any state is changed.
        if (param.mediaId.isEmpty()) {
            AdLogger.log("$TAG, 初始化失败，媒体ID为空")
            return false
        }
        AdLogger.log("$TAG, 初始化开始")
        val start = System.currentTimeMillis()
        try {
            // The param can turn debug on but never off here, so an earlier setDebug(true) wins
            // over debug=false.
            if (!AdSdkFlags.debug) {
                AdSdkFlags.debug = param.debug
            }
            SdkHolder.instance = { e: Throwable ->
                e.printStackTrace()
            }
            // initData must run first, because initConfig dereferences AdConfig.instance with !!,
            // and initData creates that instance when it is missing.
            this.initData(application)
            this.initConfig(param)

            // 初始化配置信息
            EzvizAdDataInstance.init(application, param.privacyConfig)

            AdSdkManager.initLog(application, System.currentTimeMillis())
            val processName = application.packageName
            AdSdkManager.initialize(application, processName)
            EzvizAdConfigManager.init()
            EzvizAdResourceLoader.instance.clearCacheFile()

            // 监听相关生命周期
            application.registerActivityLifecycleCallbacks(AdActivityLifecycleCallbacks())
            // 只有非预加载的时候才会去加载相关竞价器
            if (!preInit) {
                SdkBiddingManager.loadSplashBiddingTokens(application, true)
            }

            // Set last, so an exception above leaves it false and a later init call tries again;
            // that retry skips initData because of its own flag.
            this.initialized = true
            AdLogger.log("$TAG, 初始化成功，耗时：${System.currentTimeMillis() - start}")
        } catch (e: Exception) {
            // Exceptions are only logged, and init returns false.
            AdLogger.log("$TAG, 初始化失败:${e.message}")
        }
        return initialized
    }

    private fun initConfig(param: EzvizAdSdkConfig) {
        // 初始化环境变量
        val config = AdConfig.instance!!
        config.userId = param.userId
        config.sessionId = param.sessionId
        config.areaId = param.areaId
        // A true isIntl flag already set wins. Otherwise -1 loads the persisted value (false if
        // none), 1 means true and any other value means false, and the result is persisted.
        if (!AdSdkFlags.isIntl) {
            var isIntl = false
            if (param.isIntl == -1) {
                isIntl = EzvizAdVariable.adIntlEnvEnable.get(null) ?: false
            } else if (param.isIntl == 1) {
                isIntl = true
            }
            AdSdkFlags.isIntl = isIntl
            EzvizAdVariable.adIntlEnvEnable.set(null, AdSdkFlags.isIntl)
        }
        // A nonzero testAddr set before init overrides the builder and is persisted. Otherwise -1
        // restores the persisted address or 0 (e.g. a stored 10 gives 10), and a builder value of
        // 0 or 10 is used and persisted.
        if (AdSdkFlags.testAddr != 0) {
            EzvizAdVariable.adTestEnvAddr.set(null, AdSdkFlags.testAddr)
        } else {
            if (param.isTest == -1) {
                AdSdkFlags.testAddr = EzvizAdVariable.adTestEnvAddr.get(null) ?: 0
            } else {
                AdSdkFlags.testAddr = param.isTest
                EzvizAdVariable.adTestEnvAddr.set(null, AdSdkFlags.testAddr)
            }
        }
        AdLogger.log("$TAG, testAddr:${AdSdkFlags.testAddr}")

        // Same rule as isIntl: a true flag wins, -1 loads the stored value, 1 means true and
        // anything else means false.
        if (!AdSdkFlags.disableFreq) {
            var disableFreq = false
            if (param.disableFreq == -1) {
                disableFreq = EzvizAdVariable.adRequestFrequencyDisable.get(null) ?: false
            } else if (param.disableFreq == 1) {
                disableFreq = true
            }
            AdSdkFlags.disableFreq = disableFreq
            EzvizAdVariable.adRequestFrequencyDisable.set(null, disableFreq)
        }
        AdLogger.log("$TAG, disableFreq:${AdSdkFlags.disableFreq}")
        // Replaced on every successful config pass; it is null when no source was disabled.
        AdSdkFlags.disableAdSources = param.disableAdSources

        // 设置媒体ID
        EzvizAdVariable.mediaId.set(null, param.mediaId)
        // 设置oaidCert
        if (param.oaidCert.isNotEmpty()) {
            // Empty oaidCert or wxAPPid values skip the write and keep any stored value.
            EzvizAdVariable.oaidCert.set(null, param.oaidCert)
        }
        // 设置wxAppId
        if (param.wxAPPid.isNotEmpty()) {
            EzvizAdVariable.wxAppId.set(null, param.wxAPPid)
        }
    }

    /**
     * 初始化本地持久化数据
     * @param application
     */
    private fun initData(application: Application) {
        if (initData) {
            return
        }
        AdLogger.log("$TAG, initData")

        // MMKV init errors are only printed; the store falls back to SharedPreferences below.
        if (SdkClientManager.isMmkvAvailable()) {
            try {
                MMKV.initialize(application)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        var config = AdConfig.instance
        if (config == null) {
            config = AdConfig(application)
            AdConfig.instance = config
        }
        // isDataLoaded makes the loading below run at most once per AdConfig instance.
        synchronized(config) {
            if (!config.isDataLoaded) {
                try {
                    if (SdkClientManager.isMmkvAvailable()) {
                        try {
                            // A failure here leaves prefs null, which selects the
                            // SharedPreferences fallback.
                            config.prefs = MMKV.mmkvWithID("com.zj.ada.ys", MMKV.MULTI_PROCESS_MODE)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    var prefs = config.prefs
                    if (prefs == null) {
                        // Same store name, private mode.
                        prefs = config.context.getSharedPreferences("com.zj.ada.ys", Context.MODE_PRIVATE)
                        config.prefs = prefs
                    }
                    if (prefs != null) {
                        config.editor = prefs.edit()
                    }

                    val context = config.context
                    var screenWidth: Int;
                    var screenHeight: Int
                    // API 30+ reads the maximum window bounds. If that throws, an empty Rect is
                    // used, giving 0. Older versions use DisplayMetrics.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        screenWidth = try {
                            val wm = context.getSystemService(WindowManager::class.java)
                            wm!!.getMaximumWindowMetrics().getBounds().width()
                        } catch (_e: Throwable) {
                            _e.printStackTrace()
                            Rect().width()
                        }
                        screenHeight = try {
                            val wm = context.getSystemService(WindowManager::class.java)
                            wm!!.getMaximumWindowMetrics().getBounds().height()
                        } catch (_e: Throwable) {
                            _e.printStackTrace()
                            Rect().height()
                        }
                    } else {
                        screenWidth = DensityUtils.getDisplayMetrics(context).widthPixels
                        screenHeight = DensityUtils.getDisplayMetrics(context).heightPixels
                    }
                    config.screenHeight = screenHeight
                    config.screenWidth = screenWidth

                    config.loadDefaults()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Set even when loading threw, so a failed load is not retried.
                config.isDataLoaded = true
            }
        }
        initData = true
    }

    @JvmStatic
    fun isDebug(): Boolean {
        return AdSdkFlags.debug
    }

    @JvmStatic
    fun isInitSuccess(): Boolean {
        return initialized
    }

    /**
     * 开关调试模式
     */
    @JvmStatic
    fun setDebug(debug: Boolean) {
        // Unlike init's debug param, this can also turn debug off.
        AdSdkFlags.debug = debug
    }

    @JvmStatic
    fun setPrivacyConfig(privacyConfig: EzvizPrivacyConfig) {
        EzvizAdDataInstance.privacyConfig = privacyConfig
        // The initializer is asked to reapply config only when SdkClientManager reports an
        // initialized app ID; otherwise the new config is only stored in EzvizAdDataInstance.
        if (SdkClientManager.initializedAppId != null) {
            val initializer = SdkClientManager.getInitializer(157)
            initializer?.setConfig()
        }
    }

    @JvmStatic
    fun setTestAddr(testAddr: Int) {
        AdLogger.log("$TAG, testAddr:$testAddr")
        // Before init, only the flag changes and initConfig persists it if it is nonzero;
        // setTestAddr(0) lets the builder or stored value decide.
        AdSdkFlags.testAddr = testAddr
        if (initialized) {
            EzvizAdVariable.adTestEnvAddr.set(null, AdSdkFlags.testAddr)
            updateUrl()
        }
    }

    private fun updateUrl() {
        // Any nonzero address selects the test domain and a 3-second log interval, and 0 selects
        // production with 60 seconds; the HTTP client cache is then cleared.
        EzvizAdVariable.apiDomain.set(null, if (AdSdkFlags.testAddr != 0) "https://adx-test.ads.example" else "https://adx.ads.example")
        DcLog.setLogServer(EzvizAdVariable.getApiUrl(false) + "ad/statistics")
        DcLog.setTimerInterval(if (AdSdkFlags.testAddr != 0) 3000L else 60000L)
        EzvizHttpClient.clientCache.clear()
    }
}
