/*
 * Manages one-time setup of the ad SDK initializer mapped to type 157 and reports setup and token
 * events to a shared logger. initStarsSdk queues callers in pendingCallbacks so that only the
 * first caller starts the initializer. Once the result arrives, every queued callback is notified
 * and initializedAppId records a successful appId. Initializers are created through reflection
 * from initializerMap and cached in initializerCache. If the class cannot be loaded, creation
 * returns null and does not crash. getLogger lazily creates one AdEventTracker that all report
 * calls share.
 */
package com.zj.ada.ys.biz.manager

import com.zj.ads.AdEventTracker
import com.zj.ads.AdLoaderFactory
import com.zj.ada.ys.biz.initializer.AdSdkInitializer
import com.zj.ada.ys.biz.logger.EzvizAdLogger
import com.zj.ada.ys.ext.AdLogger

/**
 * SDK管理器
 */
internal object SdkClientManager {

    /**
     * 已创建的广告SDK初始化器缓存
     */
    private val initializerCache = mutableMapOf<Int, AdSdkInitializer>()

    /**
     * 已成功初始化的 appId（缓存以跳过重复初始化）
     */
    var initializedAppId: String? = null

    /**
     * 等待初始化结果的回调列表
     */
    private val pendingCallbacks = ArrayList<AdSdkInitializer.InitCallback>()

    /**
     * 广告初始化日志
     */
    private var logger: EzvizAdLogger? = null

    /**
     * 初始化Stars SDK
     *
     * @param appId stars SDK 的 appId
     */
    fun initStarsSdk(appId: String?, callback: AdSdkInitializer.InitCallback) {
        val context = com.zj.ada.ys.app.EzvizAdDataInstance.application
        synchronized(pendingCallbacks) {
            // A null application or a missing appId fails at once with code 1 and logs the init
            // event. The callback is never queued, so pending callers are not affected.
            if (context == null || appId.isNullOrEmpty()) {
                AdLogger.d("stars SDK appId 为空")
                getLogger().setColdMode(0)
                getLogger().adSdkInit(157, "", "", 0, 1, "appId为空")
                callback.onFail(1, "appId为空")
                return
            }
            // A cached appId equal to the requested one counts as done; the caller gets
            // onSuccess at once and is never queued.
            if (initializedAppId == appId){
                AdLogger.d("stars SDK 已初始化")
                callback.onSuccess()
                return
            }
            pendingCallbacks.add(callback)
            // A size above 1 means an earlier caller has already started initSdk. The earlier
            // callback is still in the list, so this caller is notified together with it when the
            // result arrives.
            if (pendingCallbacks.size > 1) {
                //一个初始化中，多个调用则加入队列等待
                AdLogger.d("stars SDK 初始化中")
                return
            }
            // The start time is taken before initSdk, so the cost includes the asynchronous setup
            // time. For example, start=1000 and a result at 1450 give cost=450.
            val start = System.currentTimeMillis()
            val initializer = getInitializer(157)
            if (initializer == null) {
                AdLogger.d("stars SDK 初始化器不可用")
                // At this point the list holds only this caller's callback, so clearing it and
                // failing this one caller leaves nothing waiting.
                pendingCallbacks.clear()
                callback.onFail(1, "初始化器不可用")
                return
            }
            initializer.initSdk(context, appId, object : AdSdkInitializer.InitCallback {
                override fun onSuccess() {
                    this@SdkClientManager.initializedAppId = appId
                    val cost = System.currentTimeMillis() - start
                    AdLogger.d("stars SDK 初始化成功耗时:${cost}")
                    // This returns the instance cached under 157, so no new initializer is created
                    // just to read its version.
                    val sdkVersion = getInitializer(157)?.getVersion() ?: ""
                    getLogger().setColdMode(0)
                    getLogger().adSdkInit(
                        157,
                        appId,
                        sdkVersion,
                        cost,
                        0,
                        ""
                    )
                    // The queue is copied and cleared under the lock, and the callbacks then run
                    // on the copy. A callback that calls initStarsSdk again therefore starts a new
                    // round instead of changing the list being iterated.
                    val copy = synchronized(pendingCallbacks) {
                        val copy = pendingCallbacks.toList()
                        pendingCallbacks.clear()
                        copy
                    }
                    copy.forEach {
                        // Each callback is wrapped, so one that throws does not stop the rest from
                        // being notified.
                        runCatching { it.onSuccess() }.onFailure { it.printStackTrace() }
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    val cost = System.currentTimeMillis() - start
                    AdLogger.d("stars SDK 初始化失败，time:$cost, msg:$msg")
                    val sdkVersion = getInitializer(157)?.getVersion() ?: ""
                    getLogger().setColdMode(0)
                    getLogger().adSdkInit(
                        157,
                        appId,
                        sdkVersion,
                        cost,
                        code,
                        msg
                    )
                    val copy = synchronized(pendingCallbacks) {
                        val copy = pendingCallbacks.toList()
                        pendingCallbacks.clear()
                        copy
                    }
                    copy.forEach {
                        runCatching { it.onFail(code, msg) }.onFailure { it.printStackTrace() }
                    }
                }
            })
        }
    }

    /**
     * Maps an ad source type to the fully qualified initializer class name that is loaded by
     * reflection.
     */
    private val initializerMap by lazy {
        // 若需加入新SDK，在此添加
        mapOf<Int, String>(
            157 to "com.zj.ada.ys.biz.initializer.StarsSdkInitializer",
        )
    }

    /**
     * A null result is not cached, so a type whose class failed to load is tried again on every
     * call.
     */
    fun getInitializer(type: Int): AdSdkInitializer? {
        return initializerCache[type] ?: createInitializer(type)?.also {
            initializerCache[type] = it
        }
    }

    /**
     * 检查 MMKV 是否可用
     */
    fun isMmkvAvailable(): Boolean {
        // Catching Throwable treats both a missing class and a linkage error as unavailable.
        return try {
            Class.forName("com.tencent.mmkv.MMKV")
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * sdk当前是否支持
     */
    fun isStarsSupported(): Boolean {
        // This is false when no initializer can be created for type 157.
        return getInitializer(157)?.isSupported() ?: false
    }

    /**
     * @param adSource 广告源
     * @param appId stars_app_id
     * @param sdkVersion sdk版本号
     * @param costTime token接口耗时（ms）
     * @param isColdStart 是否冷启动
     * @param code 接口返回码
     * @param msg 接口返回信息
     */
    fun reportToken(
        adSource: Int,
        appId: String,
        sdkVersion: String,
        costTime: Long,
        isColdStart: Boolean,
        code: Int,
        msg: String?
    ) {
        // A cold start sets cold mode 1 and any other start sets 2, while the init path above
        // always uses 0.
        getLogger().setColdMode(if (isColdStart) 1 else 2)
        getLogger().adSdkToken(
            adSource,
            appId,
            sdkVersion,
            costTime,
            code,
            msg,
        )
    }

    /**
     * 根据型号创建（通过字符串触发类加载，SDK不存在时不会崩溃）
     */
    private fun createInitializer(type: Int): AdSdkInitializer? {
        // A type that has no entry in initializerMap yields null without trying to load anything.
        val className = initializerMap[type] ?: return null
        return runCatching {
            // 标记框架已初始化
            val ctx = com.zj.ada.ys.app.EzvizAdDataInstance.application
            if (ctx != null && !AdLoaderFactory.initialized) {
                AdLoaderFactory.initialized = true
            }
            
            
            // A load failure becomes null here, while failures in the constructor are caught by
            // the outer runCatching. The `as?` cast also gives null if the class does not
            // implement AdSdkInitializer.
            val clazz = runCatching {
                ctx?.classLoader?.loadClass(className)
            }.getOrElse { 
               it.printStackTrace()
               return@getOrElse  null
            } // SDK不存在时类找不到，返回null
            clazz?.getConstructor()?.newInstance() as? AdSdkInitializer
        }.getOrElse { 
            it.printStackTrace()
            return@getOrElse null
        }
    }

    /**
     * The first call creates the AdEventTracker and stores it, and later calls return that same
     * instance.
     */
    fun getLogger(): EzvizAdLogger {
        val loggerRef = logger
        if (loggerRef != null) {
            return loggerRef
        }
        return AdEventTracker().also { logger = it }
    }

}
