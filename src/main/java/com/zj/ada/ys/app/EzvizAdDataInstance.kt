/*
 * Holds process-wide SDK state shared across threads: the privacy config, application info and the
 * Application. The init block fills in defaults on first access, and init() replaces them with the
 * host's values.
 */
package com.zj.ada.ys.app

import android.app.Application
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.ext.AdLogger

object EzvizAdDataInstance {
    // 可以将SDK相关设置放入
    @Volatile
    lateinit var privacyConfig: EzvizPrivacyConfig

    @Volatile
    lateinit var applicationInfo: ApplicationInfo

    @Volatile
    var application: Application?= null

    init {
        applicationInfo = EzvizAdVariable.applicationInfo.get(null) ?: ApplicationInfo()
        // The anonymous object overrides nothing, so every EzvizPrivacyConfig member keeps its
        // interface default until init() or setPrivacyConfig replaces it.
        privacyConfig = object : EzvizPrivacyConfig {}
    }

    fun init(application: Application, privacyConfig: EzvizPrivacyConfig) {
        this.application = application
        this.privacyConfig = privacyConfig
        AdLogger.runSafely { applicationInfo.init() }
    }
}
