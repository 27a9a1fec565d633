/*
 * Keeps one process-wide copy of the ad strategy configuration. The server response is flattened
 * into two string maps, config and otherConfig, and most getters look a key up in config first,
 * then otherConfig, then fall back to a default. initAdSdkConfig builds that configuration lazily
 * from the cached response or the cached parsed config, which is why most getters call it first.
 * init runs it once, parses macros and starts an asynchronous fetch. The fetch's success handler
 * replaces the configuration, writes the shared EzvizAdVariable slots, and refreshes splash
 * bidding tokens, installed-app data and budget images when they changed.
 */
package com.zj.ada.ys.biz.manager

import android.content.pm.PackageManager
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zj.ads.AdMacroReplacer
import com.zj.ads.GsonHolder
import com.zj.ada.ys.app.EzvizAdDataInstance
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.NativeAdType
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.constant.EzvizAdType
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.data.http.resp.AdSdkConfigInfoResp
import com.zj.ada.ys.data.model.AdSdkConfigInfo
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.data.model.BudgetImages
import com.zj.ada.ys.data.model.PackageName
import com.zj.ada.ys.ext.adxLog
import com.zj.ada.ys.ext.printLog
import com.zj.ada.ys.res.EzvizAdResourceLoader
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * As a Kotlin object there is one instance per process, so every cached field below lives until
 * the process ends or the code reassigns it.
 */
object EzvizAdConfigManager : BaseTaskManager() {

    const val TAG = "EzvizAdConfigManager"

    /**
     * Only ever set to true here, so init does its work once per process.
     */
    private var initFlag = false                 // 是否初始化
    /**
     * Set before the request is sent, so loadAdSdkConfig returns immediately on later calls until
     * clearAdSdkConfig clears it, even if the request failed.
     */
    private var loadAdSdkConfig = false          // 是否加载广告策略配置
    private var queryDomain = false              // 是否查询过domain
    /**
     * Package names from the config app list that have a launch intent. It is overwritten on every
     * getAdInstalledAppList call and filled lazily by getAdInstalledPkgList.
     */
    private var adPkgList: List<String>? = null  // 广告安装包名列表
    /**
     * A comma-joined string of pcode values for launchable ad apps. It is read from
     * EzvizAdVariable.appInstalledList or replaced after a fetch.
     */
    private var appList: String? = null          // 应用列表
    /**
     * Null until initAdSdkConfig finds a cached source or a fetch succeeds. Each successful fetch
     * replaces the whole object.
     */
    internal var adSdkConfigInfo: AdSdkConfigInfo? = null // 广告配置
    /**
     * Reset to null after a fetch only when the splash bidding string changed, so the next
     * getAdSDKBiddingArray() call parses it again.
     */
    internal var adSDKBiddingArray: JSONArray? = null   // 开屏SDK竞价数据配置
    /**
     * This array and the three below are assigned only by their own getters. Once parsed, each
     * keeps its value even after a later fetch.
     */
    private var adSDKBannerBiddingArray: JSONArray? = null  // 任务Banner bidding数据配置
    private var adSDKFeedBiddingArray: JSONArray? = null    // 任务Feed bidding数据配置
    private var adSDKScreenBiddingArray: JSONArray? = null  // 任务插屏bidding数据配置
    private var adSDKRewardBiddingArray: JSONArray? = null  // 任务RV bidding数据配置
    /**
     * Parsed from the "androidOpenShowConfig" entry on first successful read.
     */
    private var adOpenShowConfig: JSONObject? = null     // 广告安全互动配置
    /**
     * Cached device package list. It can be cached as an empty list, and it stays null while the
     * privacy config disallows reading apps.
     */
    private var localAppList: List<String>? = null       // 应用列表

    /**
     * 初始化广告配置
     */
    fun init() {
        if (initFlag) {
            return
        }
        // The flag is set before the steps run, so an exception in any of them still stops a
        // second init from repeating them.
        initFlag = true
        // Builds the configuration from cache before macros are parsed and the fetch starts, so
        // getters work with the last known values until the response arrives.
        initAdSdkConfig()
        AdMacroReplacer.parseMacroConfig()
        loadAdSdkConfig()
        // Takes the last stored installed-app string. The fetch handler may replace it later once
        // it recomputes the list.
        appList = EzvizAdVariable.appInstalledList.get(null)
    }

    /**
     * Order-sensitive comparison on pname and pcode only. For example, [A,B] and [B,A] count as
     * different.
     */
    private fun isAdAppListEqual(
        oldAppList: List<PackageName>?, newAppList: List<PackageName>?
    ): Boolean {
        //都为null则相等
        if (oldAppList == null && newAppList == null) {
            return true
        }
        //一个为null则不相等
        if (oldAppList == null || newAppList == null) {
            return false
        }
        //长度不一样则不相等
        if (oldAppList.size != newAppList.size) {
            return false
        }
        //长度一样，且有一个不一样，就不等
        for (index in oldAppList.indices) {
            val oldInfo = oldAppList[index]
            val newInfo = newAppList[index]
            if (oldInfo.pname != newInfo.pname || oldInfo.pcode != newInfo.pcode) {
                return false
            }
        }
        return true
    }

    /**
     * Compares element by element in order. Two null lists count as equal, but a null list and an
     * empty list do not.
     */
    private fun isImgUrlListEqual(oldImgUrlList: List<String>?, newImgUrlList: List<String>?): Boolean {
        //都为null则相等
        if (oldImgUrlList == null && newImgUrlList == null) {
            return true
        }
        //一个为null则不相等
        if (oldImgUrlList == null || newImgUrlList == null) {
            return false
        }
        //长度不一样则不相等
        if (oldImgUrlList.size != newImgUrlList.size) {
            return false
        }
        //长度一样，且有一个不一样，就不等
        oldImgUrlList.indices.forEach {
            if (oldImgUrlList[it] != newImgUrlList[it]) {
                return false
            }
        }
        return true
    }

    /**
     * Two entries match only when their budgetKey and their full ordered URL lists match. The
     * fetch handler uses this to decide whether previously cached budget images must be cleared.
     */
    private fun isBudgetImageListEqual(
        oldBudgetCacheImgList: List<BudgetImages>?, newBudgetCacheImgList: List<BudgetImages>?
    ): Boolean {
        //都为null则相等
        if (oldBudgetCacheImgList == null && newBudgetCacheImgList == null) {
            return true
        }
        //一个为null则不相等
        if (oldBudgetCacheImgList == null || newBudgetCacheImgList == null) {
            return false
        }
        //长度不一样则不相等
        if (oldBudgetCacheImgList.size != newBudgetCacheImgList.size) {
            return false
        }
        //长度一样，且有一个不一样，就不等
        oldBudgetCacheImgList.indices.forEach {
            if (oldBudgetCacheImgList[it].budgetKey != newBudgetCacheImgList[it].budgetKey || !isImgUrlListEqual(
                    oldBudgetCacheImgList[it].imgUrlList, newBudgetCacheImgList[it].imgUrlList
                )
            ) {
                return false
            }
        }
        return true
    }

    /**
     * 当前流量是否关闭广告
     */
    fun closeAdUserReqFlag() = !isEzvizAdOn() && !isThirdAdOn() && getAdIntConfig("closeAdUserReqFlag") == 0

    /**
     * Looks the key up in the current config. It returns null when the value is missing or is not
     * a JSON array, and the parse error is only printed. The public getters cache only non-null
     * results, so a null is looked up again on each call.
     */
    private fun getAdSDKBiddingArray(key: String): JSONArray? {
        try {
            initAdSdkConfig()
            val adSDKBiddingStr = getAdConfig(key)
            printLog("getAdSDKBiddingArray $key: $adSDKBiddingStr")
            if (adSDKBiddingStr.isNotEmpty()) {
                return JSONArray(adSDKBiddingStr)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return null
    }

    private fun getBudgetCacheImgList(key: String): List<BudgetImages>? {
        try {
            initAdSdkConfig()
            val budgetCacheImgStr = getAdConfig(key)
            printLog("getBudgetCacheImgList $key: $budgetCacheImgStr")
            if (budgetCacheImgStr.isNotEmpty()) {
                val type: Type = object : TypeToken<List<BudgetImages>>() {}.type
                return GsonHolder.get().fromJson(budgetCacheImgStr, type)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return null
    }

    /**
     * Keeps entries whose pname and pcode are both non-empty and whose package has a launch
     * intent, joins their pcode values with commas, and stores their names in adPkgList. Example:
     * entries (a,"1"), (b,""), (c,"3") with a and c launchable give "1,3" and adPkgList [a,c]. It
     * returns null when there is no application or no app list in the config.
     */
    internal fun getAdInstalledAppList(): String? {
        val context = EzvizAdDataInstance.application
        if (context != null) {
            val adAppList = adSdkConfigInfo?.appList
            if (adAppList != null && adAppList.isNotEmpty()) {
                val installedAppList = StringBuffer()
                val installedPkgList = ArrayList<String>()
                for (packageName in adAppList) {
                    val pname = packageName.pname
                    val pcode = packageName.pcode
                    if (pname.isNullOrEmpty() || pcode.isNullOrEmpty()) {
                        continue
                    }
                    try {
                        val pm: PackageManager = context.packageManager
                        //SDK需要获取启动入口，有入口才能进行打开广告
                        val launchIntentForPackage = pm.getLaunchIntentForPackage(pname)
                        // A missing launch intent means the package is absent or has no launcher
                        // entry. Either way it is skipped, along with any lookup that throws.
                        if (launchIntentForPackage == null) {
                            continue
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        continue
                    }
                    // The comma is added only before the second and later items, so the string has
                    // no leading or trailing separator.
                    if (installedAppList.isNotEmpty()) {
                        installedAppList.append(",")
                    }
                    installedAppList.append(pcode)
                    installedPkgList.add(pname)
                }
                adPkgList = installedPkgList
                return installedAppList.toString()
            }
        }
        return null
    }

    /**
     * Applies the same launch-intent filter as getAdInstalledAppList but needs only pname. A
     * computed list, even an empty one, is cached. Without an application or a config app list the
     * field stays null and is computed again on the next call.
     */
    private fun getAdInstalledPkgList(): List<String>? {
        if (adPkgList == null) {
            val context = EzvizAdDataInstance.application
            if (context != null) {
                val adAppList = adSdkConfigInfo?.appList
                if (adAppList != null && adAppList.isNotEmpty()) {
                    val installedPkgList = ArrayList<String>()
                    for (packageName in adAppList) {
                        val pname = packageName.pname
                        if (pname.isNullOrEmpty()) {
                            continue
                        }
                        try {
                            val pm: PackageManager = context.packageManager
                            //SDK需要获取启动入口，有入口才能进行打开广告
                            val launchIntentForPackage = pm.getLaunchIntentForPackage(pname)
                            if (launchIntentForPackage == null) {
                                continue
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                            continue
                        }
                        installedPkgList.add(pname)
                    }
                    adPkgList = installedPkgList
                }
            }
        }
        return adPkgList
    }

    fun getAdBannerSDKBiddingArray(): JSONArray? {
        if (adSDKBannerBiddingArray == null) {
            adSDKBannerBiddingArray = getAdSDKBiddingArray("adAndBannerSDKBiddingInfo")
        }
        return adSDKBannerBiddingArray
    }

    /**
     * Kotlin's String.toBoolean gives true only for "true" in any case and false for any other
     * text, without throwing. So the default applies only when the key is absent from both maps.
     */
    fun getAdBoolConfig(key: String, default: Boolean = false): Boolean {
        initAdSdkConfig()
        // A value in config shadows the same key in otherConfig, whatever its content.
        val str = adSdkConfigInfo?.config?.get(key) ?: adSdkConfigInfo?.otherConfig?.get(key)
        return str?.run {
            try {
                toBoolean()
            } catch (t: Throwable) {
                t.printStackTrace()
                default
            }
        } ?: default
    }

    /**
     * 获取客户端bidding信息
     * @param adType              广告位类型
     * @param adParam             广告位请求参数#
     * @param adBiddingType       bidding信息类型
     */
    @Throws(JSONException::class)
    fun getAdClientBiddingInfos(
        adType: EzvizAdType, adParam: EzvizAdParam, adBiddingType: Int
    ): List<AdvertisementInfo> {
        val adInfoList = ArrayList<AdvertisementInfo>()
        // Chooses the bidding array by ad slot type. Native slots are chosen by nativeAdType, and
        // any other native type gives null, which yields an empty list.
        val adSDKBiddingData = when (adType) {
            EzvizAdType.AD_TYPE_SPLASH -> {
                //开屏
                getAdSDKBiddingArray()
            }
            EzvizAdType.AD_TYPE_BANNER -> {
                //banner
                getAdBannerSDKBiddingArray()
            }
            EzvizAdType.AD_TYPE_REWARD -> {
                //激励
                getAdRewardSDKBiddingArray()
            }
            EzvizAdType.AD_TYPE_SCREEN -> {
                //插屏
                getAdScreenSDKBiddingArray()
            }

            EzvizAdType.AD_TYPE_NATIVE -> {
                //信息流广告，json含有三类：模板、自渲染、banner
                when (adParam.nativeAdType) {
                    NativeAdType.NATIVE_BANNER_AD -> {
                        //自渲染banner信息流处理
                        getAdBannerSDKBiddingArray()
                    }
                    NativeAdType.NATIVE_FEED_AD, NativeAdType.EXPRESS_FEED_AD -> {
                        //模板信息流和自渲染信息流处理，两个信息流处理逻辑一致
                        getAdFeedSDKBiddingArray()
                    }
                    else -> {
                        null
                    }
                }
            }
        }
        if (adSDKBiddingData != null) {
            // Each element is expected to be an object holding adSource, appId and a posIdInfo
            // array of {posId, biddingType}. A non-object element makes getJSONObject throw
            // JSONException, which the method declares.
            for (i in 0 until adSDKBiddingData.length()) {
                val curObj = adSDKBiddingData.getJSONObject(i)
                val posIdInfo = curObj.optJSONArray("posIdInfo")
                posIdInfo?.run {
                    for (j in 0 until length()) {
                        val curPosInfo = posIdInfo.getJSONObject(j)
                        val posId = curPosInfo.optString("posId")
                        if (posId != null) {
                            // optInt reads a missing biddingType as 0. Example: with adBiddingType
                            // 1 and posIdInfo [{posId p1, biddingType 1}, {posId p2, biddingType
                            // 2}], only p1 produces an entry.
                            if (adBiddingType == curPosInfo.optInt("biddingType")) {
                                val adInfo = AdvertisementInfo()
                                adInfo.adCategory = 2
                                adInfo.adBiddingType = 2
                                // adSource and appId come from the outer object, so every matching
                                // posId under it shares them.
                                adInfo.adType = curObj.optInt("adSource")
                                adInfo.adTitle = "${adInfo.adType} 客户端bidding"
                                adInfo.appId = curObj.optString("appId")
                                adInfo.adId = posId
                                adInfo.defaultAdv = 2
                                adInfoList.add(adInfo)
                            }
                        }
                    }
                }
            }
        }
        return adInfoList
    }

    fun getAdFeedSDKBiddingArray(): JSONArray? {
        if (adSDKFeedBiddingArray == null) {
            adSDKFeedBiddingArray = getAdSDKBiddingArray("adAndInformationFlowDKBiddingInfo")
        }
        return adSDKFeedBiddingArray
    }

    /**
     * The 50 applies only when there is no open-show config at all. A config without "minDp" gives
     * optInt's 0.
     */
    fun getAdFlingMinDp(): Int {
        val openShowConfig = getAdOpenShowConfig()
        return openShowConfig?.optInt("minDp") ?: 50
    }

    /**
     * String.toInt throws on any non-numeric text, for example "abc" or " 5" with a space, and the
     * code then returns the default. A missing key also gives the default.
     */
    fun getAdIntConfig(key: String, default: Int = 0): Int {
        initAdSdkConfig()
        val str = adSdkConfigInfo?.config?.get(key) ?: adSdkConfigInfo?.otherConfig?.get(key)
        return str?.run {
            try {
                toInt()
            } catch (t: Throwable) {
                t.printStackTrace()
                default
            }
        } ?: default
    }

    /**
     * Follows the same lookup order and fallback as getAdIntConfig, but parses a Long.
     */
    fun getAdLongConfig(key: String, default: Long = 0): Long {
        initAdSdkConfig()
        val str = adSdkConfigInfo?.config?.get(key) ?: adSdkConfigInfo?.otherConfig?.get(key)
        return str?.run {
            try {
                toLong()
            } catch (t: Throwable) {
                t.printStackTrace()
                default
            }
        } ?: default
    }

    /**
     * Caches only a successful parse. A missing or malformed value leaves the field null, so the
     * lookup and parse run again on the next call.
     */
    fun getAdOpenShowConfig(): JSONObject? {
        if (adOpenShowConfig == null) {
            try {
                initAdSdkConfig()
                val adOpenShowConf = getAdConfig("androidOpenShowConfig")
                if (adOpenShowConf.isNotEmpty()) {
                    adOpenShowConfig = JSONObject(adOpenShowConf)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        return adOpenShowConfig
    }

    /**
     * Like the other bidding getters, this re-reads config only while the cached array is still
     * null.
     */
    fun getAdRewardSDKBiddingArray(): JSONArray? {
        if (adSDKRewardBiddingArray == null) {
            adSDKRewardBiddingArray = getAdSDKBiddingArray("adAndIncentiveVideoDKBiddingInfo")
        }
        return adSDKRewardBiddingArray
    }

    fun getAdScreenSDKBiddingArray(): JSONArray? {
        if (adSDKScreenBiddingArray == null) {
            adSDKScreenBiddingArray = getAdSDKBiddingArray("adAndTablePlaqueSDKBiddingInfo")
        }
        return adSDKScreenBiddingArray
    }

    /**
     * The splash array; this is the only bidding cache the fetch handler resets.
     */
    fun getAdSDKBiddingArray(): JSONArray? {
        if (adSDKBiddingArray == null) {
            adSDKBiddingArray = getAdSDKBiddingArray("adAndSDKBiddingInfo")
        }
        return adSDKBiddingArray
    }

    /**
     * Runs the lazy build first, so the result can still be null when no response or parsed config
     * has been cached.
     */
    fun getAdSdkConfig(): AdSdkConfigInfo? {
        initAdSdkConfig()
        return adSdkConfigInfo
    }

    /**
     * Returns the list kept in the parsed config, which createAdSdkConfig copies from the
     * response.
     */
    fun getBudgetCacheImgList(): List<BudgetImages>? {
        initAdSdkConfig()
        return adSdkConfigInfo?.budgetCacheImgList
    }

    /**
     * Loaded lazily from EzvizAdVariable and read again while it is null.
     */
    fun getApplist(): String? {
        if (appList == null) {
            appList = EzvizAdVariable.appInstalledList.get(null)
        }
        return appList
    }

    /**
     * Any value that does not parse as a double, including a missing one, falls back to 0.90.
     */
    fun getBidRatio(): Double {
        initAdSdkConfig()
        return try {
            getAdConfig("bidRatio").toDouble()
        } catch (t: Throwable) {
            0.90
        }
    }

    /**
     * Runs the shell command "pm list packages" and keeps each line that starts with "package:"
     * (any case), so "package:com.a.b" gives "com.a.b". When that listing finds no package, the
     * list is built from PackageManager.getInstalledPackages instead. The result is cached even
     * when empty, and an empty result falls back to privacyConfig.appList.
     */
    private fun getLocalAppList(): List<String>? {
        if (localAppList == null) {
            val privacyConfig = EzvizAdDataInstance.privacyConfig
            // When app-list access is not allowed, nothing is cached and the method returns
            // privacyConfig.appList.
            if (privacyConfig.isCanUseAppList) {
                val context = EzvizAdDataInstance.application
                var appList = ArrayList<String>()
                try {
                    val process = Runtime.getRuntime().exec("pm list packages")
                    val reader = BufferedReader(InputStreamReader(process.inputStream, StandardCharsets.UTF_8))
                    var line: String? = null
                    while (reader.readLine().also { line = it } != null) {
                        // Trims every character at or below the space, which covers control
                        // characters as well as whitespace.
                        line = line!!.trim { it <= ' ' }
                        // A length above 8 ensures some text follows the prefix before it is cut
                        // off.
                        if (line!!.length > 8 && line!!.substring(0, 8).equals("package:", ignoreCase = true)) {
                            val packageName = line!!.substring(8).trim { it <= ' ' }
                            if (!TextUtils.isEmpty(packageName)) {
                                appList.add(packageName)
                            }
                        }
                    }
                    reader.close()
                    process.destroy()
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                if (appList.isEmpty()) {
                    appList = ArrayList<String>()
                    try {
                        // context!! throws when no application is set. The catch below then leaves
                        // the fallback list empty.
                        val applicationInfo = context!!.packageManager.getInstalledPackages(0)
                        for (packageInfo in applicationInfo) {
                            appList.add(packageInfo.packageName)
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
                localAppList = appList
            }
        }
        return if (!localAppList.isNullOrEmpty()) {
            localAppList
        } else EzvizAdDataInstance.privacyConfig.appList
    }

    /**
     * Prefers the device-wide package list. When that is null or empty, it falls back to
     * launchable packages from the ad config.
     */
    fun getInstalledPackages(): List<String>? {
        val localAppList = getLocalAppList()
        return if (localAppList.isNullOrEmpty()) {
            getAdInstalledPkgList()
        } else {
            localAppList
        }
    }

    /**
     * 获取宏数据替换信息
     */
    fun getMacroDpReplaces(): String? {
        // A value saved in EzvizAdVariable wins over the parsed config. This does not call
        // initAdSdkConfig, so before init it can return null even when a cached config exists.
        val macroDpReplaces = EzvizAdVariable.adDpReplaceInfos.get(null)
        return macroDpReplaces ?: adSdkConfigInfo?.dpReplaceInfos
    }

    /**
     * 获取宏数据替换信息
     */
    fun getMacroReplaces(): String? {
        // Uses the same precedence as getMacroDpReplaces: stored variable first, then the parsed
        // config's replaceInfos.
        val macroReplaces = EzvizAdVariable.adReplaceInfos.get(null)
        return macroReplaces ?: adSdkConfigInfo?.replaceInfos
    }

    /**
     * Returns the getAdConfig default when "adxCertUrl" is absent from both maps.
     */
    fun getOaidCertUrl(): String {
        initAdSdkConfig()
        return getAdConfig("adxCertUrl")
    }

    /**
     * Unlike the generic getters, this reads only the config map and ignores otherConfig. A
     * missing or non-numeric value gives 5.
     */
    fun getRewardAdLoadTimeout(): Long {
        initAdSdkConfig()
        return adSdkConfigInfo?.config?.get("adRewardVideoTimeout")?.run {
            try {
                toLong()
            } catch (t: Throwable) {
                5L
            }
        } ?: 5L
    }

    /**
     * Returns 2 when "skipToCloseAd" is missing or not an integer.
     */
    fun getSkipContinus(): Int = getAdIntConfig("skipToCloseAd", 2)

    /**
     * The cached raw response takes precedence and is rebuilt through createAdSdkConfig. Only
     * without it is the cached parsed config used. Once the field is non-null, this does nothing
     * until a fetch replaces it.
     */
    private fun initAdSdkConfig() {
        if (adSdkConfigInfo == null) {
            val adSdkConfigInfoResp = EzvizAdVariable.adSdkConfigResp.get(null)
            if (adSdkConfigInfoResp != null) {
                //创建广告策略
                adSdkConfigInfo = createAdSdkConfig(adSdkConfigInfoResp)
            } else {
                adSdkConfigInfo = EzvizAdVariable.adSdkConfig.get(null)
            }
        }
    }

    /**
     * Merges the configInfo and otherConfigInfo JSON of every item into two flat maps, where a
     * later item overwrites an earlier one on a duplicate key. optString turns numbers and nested
     * arrays into text, for example 0.8 becomes "0.8", which is how bidding arrays are stored as
     * strings and parsed again later.
     */
    internal fun createAdSdkConfig(adSdkConfigInfoResp: AdSdkConfigInfoResp): AdSdkConfigInfo {
        val startTime = System.currentTimeMillis()
        val adSdkConfigInfo = AdSdkConfigInfo()
        val config = HashMap<String, String>()
        val otherConfig = HashMap<String, String>()
        adSdkConfigInfoResp.sdkConfigVoList?.run {
            for (sdkConfigItem in this) {
                // A malformed configInfo throws before any of its keys are copied. The same item's
                // otherConfigInfo is then skipped too, while the other items are still processed.
                try {
                    if (sdkConfigItem.configInfo != null) {
                        val sdkConfigItemJson = JSONObject(sdkConfigItem.configInfo ?: "")
                        sdkConfigItemJson.keys().forEach {
                            val bidMap1Value = sdkConfigItemJson.optString(it)
                            config[it] = bidMap1Value
                        }
                    }
                    if (sdkConfigItem.otherConfigInfo != null) {
                        val otherSdkConfigItemJson = JSONObject(sdkConfigItem.otherConfigInfo ?: "")
                        otherSdkConfigItemJson.keys().forEach {
                            val bidMap2Value = otherSdkConfigItemJson.optString(it)
                            otherConfig[it] = bidMap2Value
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        adSdkConfigInfo.config = config
        adSdkConfigInfo.otherConfig = otherConfig
        adSdkConfigInfo.appList = adSdkConfigInfoResp.appList
        adSdkConfigInfo.budgetCacheImgList = adSdkConfigInfoResp.budgetCacheImgList
        printLog(
            "createAdSdkConfig cost time:${System.currentTimeMillis() - startTime} config size:${config.size + otherConfig.size} appList:${adSdkConfigInfoResp.appList?.size}"
        )
        return adSdkConfigInfo
    }

    /**
     * 清除广告配置标记
     */
    fun clearAdSdkConfig() {
        // Clears only the fetch guard. The parsed config, the bidding caches and initFlag stay as
        // they are.
        loadAdSdkConfig = false
    }

    /**
     * Reads the current field without triggering initAdSdkConfig, so callers run that first.
     */
    private fun getAdConfig(key: String, default: String = ""): String {
        return adSdkConfigInfo?.config?.get(key)
            ?: adSdkConfigInfo?.otherConfig?.get(key)
            ?: default
    }

    /**
     * Reads from a given config instead of the field, letting the fetch handler read the new
     * configuration's value after capturing the old one.
     */
    private fun getAdConfig(adSdkConfigInfo: AdSdkConfigInfo?, key: String, default: String = ""): String {
        return adSdkConfigInfo?.config?.get(key) ?: adSdkConfigInfo?.otherConfig?.get(key) ?: default
    }

    private fun loadAdSdkConfig() {
        if (loadAdSdkConfig) {
            return
        }
        loadAdSdkConfig = true
        // Uses the logger's bid as the request id, or a random UUID when that is null.
        val adxRequestId = SdkClientManager.getLogger().getBid() ?: UUID.randomUUID().toString()

        AdSdkHttpManager.getAdSdkConfig(adxRequestId).doOnNext {
            printLog("EzvizAdConfigManager, getAdSdkConfig success")
            // Both old values are captured before adSdkConfigInfo is replaced, because the
            // comparisons below need the previous configuration.
            val adAndSDKBiddingInfo = getAdConfig("adAndSDKBiddingInfo")
            val oldBudgetCacheImgList = adSdkConfigInfo?.budgetCacheImgList
            adSdkConfigInfo = createAdSdkConfig(it)
            // Each switch becomes true only when the response value is exactly 1.
            EzvizAdVariable.adYsFlag.set(null, it.adYsFlag == 1)
            EzvizAdVariable.adThirdFlag.set(null, it.adThirdFlag == 1)
            // Storing the raw response lets initAdSdkConfig rebuild from it, since it prefers this
            // cache.
            EzvizAdVariable.adSdkConfigResp.set(null, it)
            EzvizAdVariable.adReplaceInfos.set(null, it.replaceInfosStr)
            EzvizAdVariable.adDpReplaceInfos.set(null, it.dpReplaceInfosStr)
            // Only a change in the splash bidding string drops the cached splash array and reloads
            // splash bidding tokens. The banner, feed, screen and reward arrays keep their earlier
            // values.
            if (adAndSDKBiddingInfo != getAdConfig(adSdkConfigInfo, "adAndSDKBiddingInfo")) {
                adSDKBiddingArray = null
                SdkBiddingManager.loadSplashBiddingTokens(EzvizAdDataInstance.application, false)
            }
            val adAppList = adSdkConfigInfo?.appList
            adxLog {
                val newAppList = adSdkConfigInfo?.appList
                if (!newAppList.isNullOrEmpty()) {
                    // Besides returning the string, this call rebuilds adPkgList from the new app
                    // list.
                    val installedAppList = getAdInstalledAppList()
                    if (installedAppList != null) {
                        // The shared variable is written only when the recomputed string differs
                        // or the list check fails.
                        if (appList != installedAppList || !isAdAppListEqual(adAppList, newAppList)) {
                            appList = installedAppList
                            EzvizAdVariable.appInstalledList.set(null, installedAppList)
                        }
                    }
                }
                AdMacroReplacer.parseMacroConfig()
            }
            // Old images are cleared only when keys or URL lists differ. The new list is loaded
            // either way, with "imgLoadTimeOut" defaulting to 400.
            if (!isBudgetImageListEqual(oldBudgetCacheImgList, adSdkConfigInfo?.budgetCacheImgList)) {
                EzvizAdResourceLoader.instance.clearBudgetCacheImage(oldBudgetCacheImgList)
            }
            EzvizAdResourceLoader.instance.loadBudgetCacheImgList(
                EzvizAdDataInstance.application,
                adSdkConfigInfo?.budgetCacheImgList,
                getAdLongConfig("imgLoadTimeOut", 400)
            )
        }.subscribeAsync(onError = {
            it.printStackTrace()
            printLog("EzvizAdConfigManager, getAdSdkConfig fail")
        })
    }

    private fun parseDeepLinkJump() {
        try {
            val deepLinkJson = getAdConfig("thirdPart", "")
            if (!TextUtils.isEmpty(deepLinkJson)) {
                val packageList = HashSet<String>()
                val thirdPartArray = JSONArray(deepLinkJson)
                val jsonCount = thirdPartArray.length()
                if (jsonCount > 0) {
                    for (i in 0 until jsonCount) {
                        val schemeInfoStr = thirdPartArray.getJSONObject(i).toString()
                        // 提取包名
                        packageList.add(schemeInfoStr.split(Regex(":")).toTypedArray()[1].replace("\"", ""))
                    }
                }
                EzvizAdVariable.adDeepLinkJump.set(null, packageList)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * 是否开启萤石广告
     */
    fun isEzvizAdOn(): Boolean {
        // Defaults to on while no value has been stored.
        return EzvizAdVariable.adYsFlag.get(null) ?: true
    }

    /**
     * 是否开启第三方广告
     */
    fun isThirdAdOn(): Boolean {
        // Defaults to on while no value has been stored, as with the first-party switch.
        return EzvizAdVariable.adThirdFlag.get(null) ?: true
    }

    /**
     * 广告开关状态管理
     */
    fun setAdSwitchStatus(isEzvizAd: Boolean, on: Boolean) {
        // A successful fetch in loadAdSdkConfig later overwrites both switches with the server's
        // flags.
        if (isEzvizAd) {
            EzvizAdVariable.adYsFlag.set(null, on)
        } else {
            EzvizAdVariable.adThirdFlag.set(null, on)
        }
    }

}
