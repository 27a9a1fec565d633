/*
 * Keeps the ad SDK's persisted settings and caches as fields of one object, each an
 * EzvizAdCacheData built from a storage key, CachePolicy.PERSIST_STORAGE, a boolean flag, a value
 * type and a default value. Plain values pass a Class, while several generic collections pass a
 * TypeToken type so their element types reach the cache. The code here reads and writes entries
 * through get(null) and set(null, value). The helper methods build on these entries: getApiUrl
 * derives the request base URL from AdSdkFlags and apiDomain, putSdkInfo routes a buyer token into
 * one of the per-platform maps by numeric type, putBuyerToken appends a token record to a JSON
 * array, and saveBiddingWin records the last bidding win across four entries.
 */
package com.zj.ada.ys.data.cache

import com.google.gson.reflect.TypeToken
import com.zj.ads.LruMap
import com.zj.ads.AdSdkFlags
import com.zj.ada.ys.app.ApplicationInfo
import com.zj.ada.ys.data.cache.EzvizAdCacheData.CachePolicy
import com.zj.ada.ys.data.http.resp.AdSdkConfigInfoResp
import com.zj.ada.ys.data.model.AdDayActionInfo
import com.zj.ada.ys.data.model.AdSdkConfigInfo
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger

import kotlin.jvm.JvmStatic

import org.json.JSONArray
import org.json.JSONObject

/**
 * 广告SDK变量
 */
object EzvizAdVariable {

    /**
     * 手机已安装应用列表
     */
    val appInstalledList =
        EzvizAdCacheData<String>(
            "APP_INSTALLED_LIST",
            CachePolicy.PERSIST_STORAGE,
            true,
            String::class.java,
            ""
        )

    /**
     * 广告缓存
     */
    val advertisementCache =
        EzvizAdCacheData<AdvertisementInfo?>(
            "ADVERTISEMENT_CACHE",
            CachePolicy.PERSIST_STORAGE,
            true,
            AdvertisementInfo::class.java,
            null
        )

    /**
     * sdk配置
     */
    val adSdkConfig = EzvizAdCacheData<AdSdkConfigInfo?>(
        "AD_SDK_CONFIG",
        CachePolicy.PERSIST_STORAGE,
        true,
        AdSdkConfigInfo::class.java,
        null
    )

    /**
     * sdk配置，后台返回的原始数据
     */
    val adSdkConfigResp = EzvizAdCacheData<AdSdkConfigInfoResp?>(
        "AD_SDK_CONFIG_RESP",
        CachePolicy.PERSIST_STORAGE,
        true,
        AdSdkConfigInfoResp::class.java,
        null
    )

    /**
     * Replacement info is kept as raw String text under AD_REPLACE_INFOS with a null default, so
     * no parsing happens at this layer; it shares the true flag used by the config entries above.
     */
    val adReplaceInfos = EzvizAdCacheData<String?>(
        "AD_REPLACE_INFOS",
        CachePolicy.PERSIST_STORAGE,
        true, String::class.java, null
    )

    /**
     * Same shape as adReplaceInfos but under its own key, a nullable String defaulting to null;
     * the two are stored and read independently.
     */
    val adDpReplaceInfos = EzvizAdCacheData<String?>(
        "AD_DP_REPLACE_INFOS",
        CachePolicy.PERSIST_STORAGE,
        true, String::class.java, null
    )

    /**
     * 广告曝光时间
     */
    val adExposeTime = EzvizAdCacheData<Long>(
        "AD_EXPOSE_TIME", CachePolicy.PERSIST_STORAGE, true,
        Long::class.java, 0
    )

    /**
     * 广告跳过时间
     */
    val adSkipTime = EzvizAdCacheData<Long>(
        "AD_SKIP_TIME", CachePolicy.PERSIST_STORAGE, true,
        Long::class.java, 0
    )

    /**
     * 当天上报多种数据的缓存
     */
    val adActionInfo = EzvizAdCacheData<AdDayActionInfo>(
        "AD_ACTION_INFO", CachePolicy.PERSIST_STORAGE, true,
        AdDayActionInfo::class.java, AdDayActionInfo()
    )

    /**
     * 资源下载成功列表
     */
    val adResourceCacheTime = EzvizAdCacheData<HashMap<String, Long>>(
        "AD_RESOURCE_CACHE_TIME",
        CachePolicy.PERSIST_STORAGE,
        false,
        object : TypeToken<HashMap<String, Long>>() {}.type,
        hashMapOf()
    )

    /**
     * 自渲染视频广告资源下载成功列表
     */
    val adSplashVideoCacheTime = EzvizAdCacheData<HashMap<String, AdvertisementInfo>>(
        "AD_SPLASH_VIDEO_CACHE_TIME",
        CachePolicy.PERSIST_STORAGE,
        false,
        object : TypeToken<HashMap<String, AdvertisementInfo>>() {}.type,
        hashMapOf()
    )

    /**
     * bucket广告资源下载成功列表
     */
    val adImageCacheTime = EzvizAdCacheData<HashMap<String, AdvertisementInfo>>(
        "AD_IMAGE_CACHE_TIME",
        CachePolicy.PERSIST_STORAGE,
        false,
        object : TypeToken<HashMap<String, AdvertisementInfo>>() {}.type,
        hashMapOf()
    )

    /**
     * 包名、版本号等
     */
    val applicationInfo = EzvizAdCacheData<ApplicationInfo?>(
        "APPLICATION_INFO", CachePolicy.PERSIST_STORAGE, false,
        ApplicationInfo::class.java, null
    )

    /**
     * MediaId
     */
    val mediaId = EzvizAdCacheData<String>(
        "MEDIA_ID", CachePolicy.PERSIST_STORAGE, false,
        String::class.java, ""
    )

    /**
     * OAID
     */
    val oaidCert = EzvizAdCacheData<String>(
        "OAID_CERT", CachePolicy.PERSIST_STORAGE, false,
        String::class.java, ""
    )

    /**
     * WX AppId
     */
    val wxAppId = EzvizAdCacheData<String>(
        "WX_APPID", CachePolicy.PERSIST_STORAGE, false,
        String::class.java, ""
    )

    /**
     * 环境：api域名
     */
    val apiDomain = EzvizAdCacheData<String>(
        "API_DOMAIN", CachePolicy.PERSIST_STORAGE, true, String::class.java,
        if (AdSdkFlags.testAddr != 0) "https://adxtest.cloud-ads.example"
        else "https://adx.cloud-ads.example"
    )

    /**
     * 闪屏热启动时间
     */
    val adSplashHotTime = EzvizAdCacheData<Long>(
        "AD_SPLASH_HOT_TIME", CachePolicy.PERSIST_STORAGE, true,
        Long::class.java, 0
    )

    /**
     * 视频广告默认落地页URL
     */
    val adDefaultVideoRedirectUrl = EzvizAdCacheData<String?>(
        "AD_DEFAULT_VIDEO_REDIRECT_URL",
        CachePolicy.PERSIST_STORAGE, false, String::class.java, ""
    )

    /**
     * 最后一个广告请求返回的数据
     */
    private val lastAdRequest =
        EzvizAdCacheData<ArrayList<AdvertisementInfo>?>(
            "LAST_AD_REQUEST",
            CachePolicy.PERSIST_STORAGE,
            false,
            object : TypeToken<ArrayList<AdvertisementInfo>>() {}.type,
            null
        )

    /**
     * 广告平台 - 最后一次胜出对方竞价时间
     */
    val adBiddingWinTime = EzvizAdCacheData<Long>(
        "AD_BIDDING_WIN_TIME",
        CachePolicy.PERSIST_STORAGE, false, Long::class.java, 0
    )

    /**
     * 广告平台 - 最后一次胜出对方竞价广告平台，AdSource
     */
    val adBiddingWinSource = EzvizAdCacheData<Int>(
        "AD_BIDDING_WIN_SOURCE",
        CachePolicy.PERSIST_STORAGE, false, Int::class.java, 0
    )

    /**
     * 广告平台 - 最后一次胜出对方竞价广告的ecpm
     */
    val adBiddingWinEcpm = EzvizAdCacheData<Int>(
        "AD_BIDDING_WIN_ECPM",
        CachePolicy.PERSIST_STORAGE, false, Int::class.java, 0
    )

    /**
     * 广告平台 - 最后一次胜出对方竞价广告是否曝光
     */
    val adBiddingWinExposed = EzvizAdCacheData<Int>(
        "AD_BIDDING_WIN_EXPOSED",
        CachePolicy.PERSIST_STORAGE, false, Int::class.java, 0
    )

    /**
     * 广点通竞价广告 buyerId
     */
    private val adGdtBuyerId =
        EzvizAdCacheData<String?>(
            "AD_GDT_BUYER_ID",
            CachePolicy.PERSIST_STORAGE,
            false,
            String::class.java,
            null
        )

    /**
     * Vlion竞价广告 buyerId
     */
    private val adVlionBuyerId =
        EzvizAdCacheData<String?>(
            "AD_VLION_BUYER_ID",
            CachePolicy.PERSIST_STORAGE,
            false,
            String::class.java,
            null
        )

    /**
     * Stars竞价广告 buyerId
     */
    val adStarsBuyerId =
        EzvizAdCacheData<String?>(
            "AD_STARS_BUYER_ID",
            CachePolicy.PERSIST_STORAGE,
            false,
            String::class.java,
            null
        )

    /**
     * MS竞价广告 buyerId
     */
    private val adMsBuyerId =
        EzvizAdCacheData<String?>(
            "AD_MS_BUYER_ID",
            CachePolicy.PERSIST_STORAGE,
            false,
            String::class.java,
            null
        )

    /**
     * 厂商SDK信息(appId, appKey), key-posId, value-appId
     */
    val adGdtSdkInfos = EzvizAdCacheData<HashMap<String, String>>(
        "AD_GDT_SDK_INFOS",
        CachePolicy.PERSIST_STORAGE,
        false,
        HashMap::class.java,
        hashMapOf()
    )
    /**
     * Same shape as adGdtSdkInfos; putSdkInfo fills it for type 61, keyed by the buyerId argument.
     * Like the other maps here it passes the raw HashMap class rather than a TypeToken, so the
     * cache receives no key or value types.
     */
    val adMsSdkInfos = EzvizAdCacheData<HashMap<String, String>>(
        "AD_MS_SDK_INFOS",
        CachePolicy.PERSIST_STORAGE,
        false,
        HashMap::class.java,
        hashMapOf()
    )

    /**
     * 厂商SDK信息(token), key-posId, value-token
     */
    val adBaiduSdkTokens = EzvizAdCacheData<HashMap<String, String>>(
        "AD_BAIDU_SDK_TOKENS",
        CachePolicy.PERSIST_STORAGE,
        false,
        HashMap::class.java,
        hashMapOf()
    )
    /**
     * Filled by putSdkInfo for type 33; each put overwrites any earlier token stored for the same
     * buyerId.
     */
    val adKsSdkTokens = EzvizAdCacheData<HashMap<String, String>>(
        "AD_KS_SDK_TOKENS",
        CachePolicy.PERSIST_STORAGE,
        false,
        HashMap::class.java,
        hashMapOf()
    )
    /**
     * Filled by putSdkInfo for type 20.
     */
    val adCsjSdkTokens = EzvizAdCacheData<HashMap<String, String>>(
        "AD_CSJ_SDK_TOKENS",
        CachePolicy.PERSIST_STORAGE,
        false,
        HashMap::class.java,
        hashMapOf()
    )
    /**
     * Filled by putSdkInfo for type 151; separate from adVlionBuyerId, which holds a single
     * nullable String rather than a map.
     */
    val adVlionSdkTokens = EzvizAdCacheData<HashMap<String, String>>(
        "AD_VLION_SDK_TOKENS",
        CachePolicy.PERSIST_STORAGE,
        false,
        HashMap::class.java,
        hashMapOf()
    )
    /**
     * Filled by putSdkInfo for type 53, the last of the seven maps that method writes.
     */
    val adUbixSdkTokens = EzvizAdCacheData<HashMap<String, String>>(
        "AD_UBIX_SDK_TOKENS",
        CachePolicy.PERSIST_STORAGE,
        false,
        HashMap::class.java,
        hashMapOf()
    )

    /**
     * deep link 要跳转的 host 列表
     */
    var adDeepLinkJump = EzvizAdCacheData<HashSet<String>>(
        "AD_DEEP_LINK_JUMP",
        CachePolicy.PERSIST_STORAGE,
        false,
        HashSet::class.java,
        hashSetOf()
    )

    /**
     * 环境：测试环境地址
     */
    val adTestEnvAddr = EzvizAdCacheData<Int>(
        "AD_TEST_ENV_ADDR", CachePolicy.PERSIST_STORAGE, true,
        Int::class.java, 0
    )

    /**
     * 测试环境禁用广告请求频率限制
     */
    val adRequestFrequencyDisable = EzvizAdCacheData<Boolean>(
        "AD_REQUEST_FREQUENCY_DISABLE", CachePolicy.PERSIST_STORAGE, true,
        Boolean::class.java, false
    )

    /**
     * 环境：是否启用国际化环境
     */
    val adIntlEnvEnable = EzvizAdCacheData<Boolean>(
        "AD_INTL_ENV_ENABLE", CachePolicy.PERSIST_STORAGE, true,
        Boolean::class.java, false
    )

    /**
     * 是否由自有服务请求广告
     */
    val adYsFlag = EzvizAdCacheData<Boolean>(
        "AD_YS_FLAG", CachePolicy.PERSIST_STORAGE, true,
        Boolean::class.java, true
    )

    /**
     * 广告商的服务请求广告
     */
    val adThirdFlag = EzvizAdCacheData<Boolean>(
        "AD_THIRD_FLAG", CachePolicy.PERSIST_STORAGE, true,
        Boolean::class.java, true
    )

    /**
     * App包名
     */
    fun getAppPackageName(): String = applicationInfo.get(null)?.packageName ?: ""

    /**
     * API域名
     */
    @JvmStatic
    fun getApiUrl(noSsl: Boolean = false): String {
        // With AdSdkFlags.useApiDomain set, the base comes from the stored apiDomain plus the
        // /api/service/adx/ path, so a saved domain replaces the default chosen when the entry was
        // built; otherwise a fixed host with the /api/sdk/v2/ path is chosen by
        // AdSdkFlags.testAddr. Example: useApiDomain false and testAddr 12 gives the test12 URL.
        val url =
            if (AdSdkFlags.useApiDomain) "${apiDomain.get(null)}/api/service/adx/"
            else when (AdSdkFlags.testAddr) {
                // Only the exact values 10 and 12 pick test hosts; any other testAddr, including
                // 0, falls through to the else host. apiDomain's own default checks testAddr != 0,
                // a different test from this one.
                10 -> "https://test10.ads-test.example/api/sdk/v2/"
                12 -> "https://test12.ads-test.example/api/sdk/v2/"
                else -> "https://adx.home-ads.example/api/sdk/v2/"
            }
        return if (noSsl) url.replace("https://", "http://") else url
    }

    /**
     * ip解析域名, 100条缓存
     */
    val adUrlHostIps = EzvizAdCacheData<LruMap<String, String>?>(
        "AD_URL_HOST_IPS", CachePolicy.PERSIST_STORAGE, false,
        LruMap::class.java, LruMap(100)
    )

    /**
     * 按广告平台保存厂商SDK信息
     */
    fun putSdkInfo(type: Int, buyerId: String, token: String) {
        // Each branch reads the platform's map, inserts buyerId to token in place, then passes the
        // same map to set so the change is written back. When get returns null, also is skipped
        // and null is what let hands to set. Types not listed fall through the when without any
        // write.
        when (type) {
            // Type 6 writes adGdtSdkInfos; the other branches follow the same pattern for their
            // own maps.
            6 ->
                adGdtSdkInfos.get(null)?.also { it[buyerId] = token }
                    .let { adGdtSdkInfos.set(null, it) }
            33 ->
                adKsSdkTokens.get(null)?.also { it[buyerId] = token }
                    .let { adKsSdkTokens.set(null, it) }
            20 ->
                adCsjSdkTokens.get(null)?.also { it[buyerId] = token }
                    .let { adCsjSdkTokens.set(null, it) }
            50 ->
                adBaiduSdkTokens.get(null)?.also { it[buyerId] = token }
                    .let { adBaiduSdkTokens.set(null, it) }
            61 ->
                adMsSdkInfos.get(null)?.also { it[buyerId] = token }
                    .let { adMsSdkInfos.set(null, it) }
            151 ->
                adVlionSdkTokens.get(null)?.also { it[buyerId] = token }
                    .let { adVlionSdkTokens.set(null, it) }
            53 ->
                adUbixSdkTokens.get(null)?.also { it[buyerId] = token }
                    .let { adUbixSdkTokens.set(null, it) }
        }
    }

    /**
     * Adds one buyer token record to array by filling the caller's jsonObject, so any keys already
     * in it are kept and sent too. Nothing is added unless array is non-null and both buyerId and
     * token are non-empty; posId may be null.
     */
    fun putBuyerToken(
        adSource: Int,
        array: JSONArray?,
        jsonObject: JSONObject,
        posId: String?,
        buyerId: String?,
        token: String?
    ) {
        // Any Throwable from the puts is caught, so a failure leaves array without this record
        // though jsonObject may already hold some of the fields.
        try {
            if (array != null && buyerId != null && buyerId.isNotEmpty() && token != null && token.isNotEmpty()) {
                jsonObject.put("adSource", adSource)
                // org.json's put removes the key when the value is null, so a null posId leaves no
                // posId field rather than a JSON null.
                jsonObject.put("posId", posId)
                if (buyerId != null && buyerId.isNotEmpty()) jsonObject.put(
                    "buyerId",
                    buyerId
                )
                // The token is stored under the key SDKInfo.
                jsonObject.put("SDKInfo", token)
                AdLogger.log("putBuyerToken adSource:$adSource")
                // The object is appended only after all fields are set, so the array never
                // receives a half-filled record from this call.
                array.put(jsonObject)
            }
        } catch (e: Throwable) {
            // Errors are only printed; the caller gets no result and cannot tell whether the
            // record was added.
            e.printStackTrace()
        }
    }

    /**
     * 广告平台 - 最后一次胜出对方竞价
     */
    fun saveBiddingWin(adSource: Int, ecpm: Int) {
        // The four entries are written one after another, each through its own set call; source
        // and ecpm come straight from the caller.
        adBiddingWinSource.set(null, adSource)
        adBiddingWinEcpm.set(null, ecpm)
        // Win time is the wall-clock time of this call in milliseconds.
        adBiddingWinTime.set(null, System.currentTimeMillis())
        // Exposed is reset to 0, its default, for every recorded win, so a value left from an
        // earlier win does not carry over.
        adBiddingWinExposed.set(null, 0)
    }
}
