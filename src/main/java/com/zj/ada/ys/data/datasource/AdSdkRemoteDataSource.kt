/*
 * Builds and sends the ad SDK's server requests: encrypted ad requests, an ad lookup by token and
 * buyer ID, and an SDK configuration query. createRequestData gathers values from AdConfig,
 * EzvizAdDataInstance and EzvizAdConfigManager into nested maps, serialises them to JSON and hands
 * the text to hybridEncrypt, which returns an AES-encrypted body plus an RSA-wrapped AES key.
 * getAdvertisement and the five-argument getAdInfo post that pair as JSON to different endpoints.
 * Every request runs synchronously on the shared httpClient, so these methods block the calling
 * thread. The body is parsed and reported through a fresh ApiCallback, and caught errors go to
 * handleFailure before the method yields null.
 */
package com.zj.ada.ys.data.datasource

import android.util.Base64
import com.zj.ads.AdConfig
import com.zj.ads.ApiCallback
import com.zj.ads.AdApiException
import com.zj.ads.GsonHolder
import com.zj.ads.HexMd5Util
import com.zj.ads.SignatureUtil
import com.zj.ada.ys.app.EzvizAdDataInstance
import com.zj.ada.ys.app.EzvizAdSdk
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.data.http.resp.AdSdkConfigInfoResp
import com.zj.ada.ys.data.http.resp.AdvertisementInfoResp
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.http.core.client.EzvizHttpClient
import com.zj.ada.ys.util.AdSdkManager
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Call
import org.json.JSONObject

/**
 * 网络数据源实现类
 * 
 * 负责与广告服务器进行网络通信，包括：
 * 1. 广告请求：获取广告信息
 * 2. 广告配置：获取广告SDK配置
 * 3. 数据加密：混合加密传输
 */
internal class AdSdkRemoteDataSource : AdSdkDataSource {

    /**
     * HTTP客户端
     */
    private val httpClient: OkHttpClient = EzvizHttpClient.newBuilder(16).build()

    /**
     * 域名查询，当前未实现，固定返回 null
     */
    override fun queryDomain(domain: String): String? {
        return  null
    }

    /**
     * 创建广告请求数据
     * 
     * @param posId 广告位ID
     * @param reqId 请求ID
     * @param width 广告位宽度
     * @param height 广告位高度
     * @param ext 竞价扩展信息
     * @return 加密后的请求数据
     * 
     * 设计思想：
     * 1. 设备信息收集：收集详细的设备信息
     * 2. 加密传输：使用混合加密保护数据
     * 3. 数据封装：封装请求参数和用户信息
     */
    override fun createRequestData(
        posId: String,
        reqId: String,
        width: Int,
        height: Int,
        ext : String?,
    ): Map<String, String>? {
        // 获取配置信息
        val config = AdConfig.instance
        val latitude = config.getLatitude() // 纬度
        val longitude = config.getLongitude() // 经度
        val areaId = config.areaId // 区域ID
        val carrier = config.carrier // 运营商
        val userId = config.userId // 用户ID
        val screenWidth = config.screenWidth // 屏幕宽度
        val screenHeight = config.screenHeight // 屏幕高度
        // Every AdConfig value is read into a local before any map is built; compareValue is sent
        // later as deviceInfo.featureCode.
        val compareValue = config.getFeatureCode() // 特征码

        // 获取应用信息
        val applicationInfo = EzvizAdDataInstance.applicationInfo
        // Only brand and model are logged here; the full plaintext payload is logged after
        // serialisation below.
        AdLogger.log("AdSdkRemoteDataSource, brand:${applicationInfo.brand} model:${applicationInfo.model}")

        // The top level ends up with exactly two keys, adYsRequest and biddingExtInfo; the nested
        // HashMaps become nested JSON objects when GsonHolder serialises dataMap.
        val dataMap = HashMap<String, Any?>()
        // ad ys request
        run {
            // Both appReqId and signature are derived from the same reqId, so the signature always
            // travels with the ID it was computed from.
            val adYsRequestMap = HashMap<String, Any?>()

            // 应用请求ID
            adYsRequestMap["appReqId"] = reqId
            // 签名
            adYsRequestMap["signature"] = SignatureUtil.sign(reqId)
            // SDK版本
            adYsRequestMap["sdkVer"] = EzvizAdSdk.getSdkVersion()

            // imp info
            run {
                // The impInfo block pairs the caller's slot size with the media ID from
                // EzvizAdVariable.mediaId, the same value getAdSdkConfig sends as adMediaId.
                val impInfoMap = HashMap<String, Any?>()
                // 广告位ID
                impInfoMap["adPosId"] = posId
                // 媒体ID
                impInfoMap["adMediaId"] = EzvizAdVariable.mediaId.get(null)
                // 宽度
                impInfoMap["width"] = width
                // 高度
                impInfoMap["height"] = height
                adYsRequestMap["impInfo"] = impInfoMap
            }

            // app info
            run {
                val appInfoMap = HashMap<String, Any?>()
                // 应用版本
                appInfoMap["appVersion"] = applicationInfo.appVersion
                // 应用名称
                appInfoMap["appName"] = applicationInfo.appName
                // 包名
                appInfoMap["packageName"] = applicationInfo.packageName
                adYsRequestMap["appInfo"] = appInfoMap
            }

            // 区域ID
            if (!areaId.isNullOrEmpty()) {
                val locationInfoMap = HashMap<String, Any?>()
                locationInfoMap["areaId"] = areaId
                adYsRequestMap["locationInfo"] = locationInfoMap
            }

            // 设备信息
            run {
                val deviceInfoMap = HashMap<String, Any?>()
                // 设备类型
                deviceInfoMap["deviceType"] = 1

                // IMEI
                deviceInfoMap["imei"] = applicationInfo.imei
                // OAID
                deviceInfoMap["oaid"] = applicationInfo.oaid
                // GAID
                deviceInfoMap["gaid"] = applicationInfo.gaid
                // Android ID
                deviceInfoMap["androidId"] = applicationInfo.androidId
                // MAC地址
                deviceInfoMap["mac"] = applicationInfo.macAddress
                // 设备型号
                deviceInfoMap["model"] = applicationInfo.model
                // 品牌
                deviceInfoMap["brand"] = applicationInfo.brand
                // 屏幕宽度
                deviceInfoMap["screenWidth"] = screenWidth
                // 屏幕高度
                deviceInfoMap["screenHeight"] = screenHeight

                // 网络连接类型：将SDK内部的网络类型映射为请求所用的取值
                val networkTypeValue = AdSdkManager.networkType
                // Maps AdSdkManager.networkType onto the request's connectionType codes: for
                // example, 12 is sent as 3 and 13 as 0, and any value outside 10 to 14 falls
                // through to 5.
                val connectionTypeValue = when (networkTypeValue) {
                    10 -> 1
                    11 -> 2
                    12 -> 3
                    13 -> 0
                    14 -> 6
                    else -> 5
                }
                deviceInfoMap["connectionType"] = connectionTypeValue

                // 运营商
                deviceInfoMap["carrier"] = carrier
                // 纬度
                deviceInfoMap["lat"] = latitude
                // 经度
                deviceInfoMap["lon"] = longitude

                // 屏幕密度
                deviceInfoMap["screenDensity"] = applicationInfo.screenDensity

                // These fields are copied from applicationInfo exactly as read, with no conversion
                // or validation.
                deviceInfoMap["bootMark"] = applicationInfo.bootMark
                deviceInfoMap["updateMark"] = applicationInfo.updateMark
                deviceInfoMap["ipv6"] = applicationInfo.ipv6
                deviceInfoMap["verCodeOfHms"] = applicationInfo.verCodeOfHms
                deviceInfoMap["clientTime"] = applicationInfo.clientTime
                deviceInfoMap["verCodeOfAG"] = applicationInfo.verCodeOfAG
                deviceInfoMap["hwModel"] = applicationInfo.hwModel
                // hwName is the only deviceInfo value passed through HexMd5Util.md5 before
                // sending; every other field goes out as read.
                deviceInfoMap["hwName"] = HexMd5Util.md5(applicationInfo.hwName)
                deviceInfoMap["hwMachine"] = applicationInfo.hwMachine
                deviceInfoMap["hwv"] = applicationInfo.hwv
                deviceInfoMap["osUpdateTime"] = applicationInfo.osUpdateTime
                deviceInfoMap["ppi"] = applicationInfo.ppi
                deviceInfoMap["sysMemory"] = applicationInfo.sysMemory
                deviceInfoMap["sysDiskSize"] = applicationInfo.sysDiskSize
                deviceInfoMap["jailBreak"] = applicationInfo.jailBreak
                deviceInfoMap["language"] = applicationInfo.language
                
                deviceInfoMap["osVersion"] = applicationInfo.osVersion
                // clientType is fixed at 3, the same literal getAdSdkConfig sends as its
                // clientType query parameter.
                deviceInfoMap["clientType"] = 3
                deviceInfoMap["osLevel"] = applicationInfo.osLevel
                deviceInfoMap["cpuNum"] = applicationInfo.cpuNum
                
                // 特征码
                deviceInfoMap["featureCode"] = compareValue

                adYsRequestMap["deviceInfo"] = deviceInfoMap
            }
            // 用户信息
            run {
                // The app list is fetched from EzvizAdConfigManager on every call, so each request
                // carries whatever it currently returns.
                val userInfoMap = HashMap<String, Any?>()
                // 应用列表
                userInfoMap["appList"] = EzvizAdConfigManager.getApplist()
                // User Agent
                userInfoMap["userAgent"] = applicationInfo.userAgent
                // 用户ID
                userInfoMap["userId"] = userId
                // 个性化广告类型
                userInfoMap["personalAdsType"] = if (EzvizAdDataInstance.privacyConfig.isAllowPersonalAds) 1 else 0

                adYsRequestMap["userInfo"] = userInfoMap
            }
            // adYsRequest is attached only after all its sub-maps are filled, so the serialised
            // JSON contains the complete nested structure.
            dataMap["adYsRequest"] = adYsRequestMap
        }
        // 竞价扩展信息，随请求数据一起加密
        dataMap["biddingExtInfo"] = ext ?: ""

        // 将数据对象序列化为JSON字符串，准备进行混合加密
        // 混合加密流程：
        // 1. 使用AES对称加密对JSON数据进行加密
        // 2. 使用RSA非对称加密对AES密钥进行加密
        // 3. 将加密数据和加密密钥一起发送给服务器
        val ysData = GsonHolder.toJson(dataMap)
        // The whole plaintext JSON, including the device identifiers, is written to AdLogger
        // before encryption.
        AdLogger.log("AdSdkRemoteDataSource, createRequestData:${ysData}")
        
        // 服务器公钥，用于RSA加密AES密钥
        // 2048位RSA公钥，X.509格式的Base64编码
        val serverPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAna9C7iIDK4KYoARHCd0EPa8CAOs1w3XIZ+rkMvrrTi9RZAuzBDBlastXeg2eFcHysoztzp23dzjMyljgmok/lCmfGWgPYpYpwGTcYkvFn7eyvrNLOvEafMwveXcSi+jhn/CiXldtNI6cGkfsWdNRLdRljN4jHWJCjkjD7IJNgkmBpHuSsMBsghqJS2k+qCZA28OrLvbVu8gkUy96p9d/uIFcBg0/1cdR9G14BDSkZWtQU2Jrjgad7OGU7DNkRp/XdQ0vVhDywODEO8isggTCaCOteBYBOJ6w8t3+ahvgQq56A4hiQSoRjYxyiX2Yb0rgJ1eA02DuTuK2SIQQRkBZ5QIDAQAB"
        
        // 执行混合加密
        if (!ysData.isNullOrEmpty() && serverPublicKey.isNotBlank()) {
            // hybridEncrypt returns null if any of its steps throws, and that null is passed
            // straight back to the caller.
            val hybridEncrypt = hybridEncrypt(ysData, serverPublicKey)
            if (hybridEncrypt != null) {
                // The keys "data" and "key" are what getAdvertisement and getAdInfo serialise as
                // the request body, so the server receives both ciphertexts in a single JSON
                // object.
                return mapOf(
                    "data" to hybridEncrypt.first,    // AES加密后的业务数据
                    "key" to hybridEncrypt.second     // RSA加密后的AES密钥
                )
            } else {
                // 混合加密失败时返回null
                return null
            }
        }
        // Reached only when the serialised JSON is null or empty, since the key string above is a
        // non-blank literal.
        AdLogger.log("HybridEncrypt, hybridEncrypt: 数据为空")
        return null
    }

    /**
     * 混合加密方案：使用AES对称加密业务数据，RSA非对称加密AES密钥
     * 
     * 加密流程：
     * 1. 将业务数据转为UTF-8字节
     * 2. 生成16字节AES密钥
     * 3. 使用AES-ECB模式加密业务数据
     * 4. 使用RSA公钥加密AES密钥
     * 5. 返回加密后的业务数据和AES密钥
     * 
     * @param data 需要加密的业务数据（字符串）
     * @param publicKeyBase64 RSA公钥（Base64格式）
     * @return 加密后的业务数据和AES密钥（Base64格式），任一步骤失败时返回null
     */
    private fun hybridEncrypt(data: String, publicKeyBase64: String): Pair<String, String>? {
        // 第一步 - 处理业务数据
        val processedData = runCatching { data.toByteArray(Charsets.UTF_8) }
            .getOrElse {
                // Each step is wrapped in runCatching with a non-local return, so the first
                // failure logs its cause and ends the method with null.
                AdLogger.log("HybridEncrypt, hybridEncrypt: JSON序列化失败 $it")
                return null
            }
        
        // 第二步 - 使用AES对称加密业务数据，密钥为16字节
        val aesKey = ByteArray(16)
        // A fresh random key is drawn on every call, so no two requests share an AES key; 16 bytes
        // selects AES-128.
        SecureRandom().nextBytes(aesKey)
        
        val aesKeySpec = SecretKeySpec(aesKey, "AES")
        val encryptedData = runCatching {
            // PKCS5 padding rounds the ciphertext up to the next 16-byte block: a 100-byte payload
            // encrypts to 112 bytes, which NO_WRAP Base64 turns into one 152-character line.
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, aesKeySpec)
            val encrypted = cipher.doFinal(processedData)
            android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP)
        }.getOrElse {
            AdLogger.log("HybridEncrypt, hybridEncrypt: AES加密失败 $it")
            return null
        }
        
        // 第三步 - 使用RSA非对称加密AES密钥
        val publicKey = runCatching {
            // 清理密钥格式
            val cleanedPublicKey = publicKeyBase64
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
                .replace("\n", "")
                .replace("\r", "")
                .trim()
            
            // 解码公钥
            val publicKeyBytes = Base64.decode(cleanedPublicKey, Base64.DEFAULT)
            // PEM header, footer and line breaks are stripped first, so both raw Base64 and
            // PEM-wrapped text decode to the same X.509 key bytes.
            val keyFactory = KeyFactory.getInstance("RSA")
            val keySpec = X509EncodedKeySpec(publicKeyBytes)
            keyFactory.generatePublic(keySpec)
        }.getOrElse {
            AdLogger.log("HybridEncrypt, hybridEncrypt: 加载RSA公钥失败 $it")
            return null
        }
        
        val encryptedKey = runCatching {
            // Only the 16-byte AES key is RSA-encrypted, well within PKCS#1 limits; with a
            // 2048-bit key the result is 256 bytes, or 344 Base64 characters.
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val encrypted = cipher.doFinal(aesKey)
            android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP)
        }.getOrElse {
            AdLogger.log("HybridEncrypt, hybridEncrypt: RSA加密AES密钥失败 $it")
            return null
        }
        
        // first is the encrypted payload and second the wrapped key, matching the "data" and "key"
        // entries built in createRequestData.
        return Pair(encryptedData, encryptedKey)
    }

    /**
     * 请求广告信息（reqAd/getAds 接口）
     * 
     * @param posId 广告位ID
     * @param reqId 请求ID
     * @param width 广告位宽度
     * @param height 广告位高度
     * @param ext 竞价扩展信息
     * @return 广告信息响应
     */
    @Throws(AdApiException::class)
    override fun getAdInfo(
        posId: String,
        reqId: String,
        width: Int,
        height: Int,
        ext: String?
    ): AdvertisementInfoResp? {
        // useHttp is true only when the "useHttp" config is exactly 1; with the default 0,
        // getApiUrl(false) is used.
        val useHttp = EzvizAdConfigManager.getAdIntConfig("useHttp", 0) == 1
        // The body is the encrypted {data, key} map from createRequestData serialised again as
        // JSON; this variant posts to reqAd/getAds, while getAdvertisement posts the same body to
        // reqAd.
        val json = GsonHolder.toJson(createRequestData(posId, reqId, width, height, ext))
        val requestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val request: Request = Request.Builder()
            .url(EzvizAdVariable.getApiUrl(useHttp) + "reqAd/getAds")
            .post(requestBody)
            .build()
        // The call object belongs to this request only and is executed once below.
        val call: Call = httpClient.newCall(request)
        val callback: ApiCallback<AdvertisementInfoResp> = ApiCallback(
            AdvertisementInfoResp::class.java, null, null
        )
        // parseBody runs before handleResponse so the callback receives the decoded object
        // together with the raw response; anything thrown by execute, parsing or handling lands in
        // the catch.
        return try {
            val response = call.execute()
            val data = callback.parseBody(response.body)
            callback.handleResponse(response, data)
            data
        } catch (e: Throwable) {
            callback.handleFailure(e)
            null
        }
    }

    /**
     * 请求广告信息
     * 
     * @param posId 广告位ID
     * @param reqId 请求ID
     * @param width 广告位宽度
     * @param height 广告位高度
     * @param ext 竞价扩展信息
     * @return 广告信息响应
     * 
     * 功能说明：
     * 1. 创建加密的请求数据
     * 2. 发送HTTP请求到广告服务器
     * 3. 解析广告服务器响应
     * 4. 返回广告信息
     */
    @Throws(AdApiException::class)
    override fun getAdvertisement(
        posId: String,
        reqId: String,
        width: Int,
        height: Int,
        ext: String?
    ): AdvertisementInfoResp? {
        // 根据配置决定使用HTTP还是HTTPS协议
        val useHttp = EzvizAdConfigManager.getAdIntConfig("useHttp", 0) == 1
        
        // 创建加密的请求数据并序列化为JSON
        val json = GsonHolder.toJson(createRequestData(posId, reqId, width, height,ext))
        val requestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        
        // 构建HTTP请求
        val request: Request = Request.Builder()
            .url(EzvizAdVariable.getApiUrl(useHttp) + "reqAd")
            .post(requestBody)
            .build()
        
        // 执行网络请求并返回广告信息
        val call: Call = httpClient.newCall(request)
        val callback: ApiCallback<AdvertisementInfoResp> = ApiCallback(
            AdvertisementInfoResp::class.java, null, null
        )
        return try {
            // 执行同步请求，阻塞等待响应
            val response = call.execute()
            // 解析响应体为AdvertisementInfoResp对象
            val data = callback.parseBody(response.body)
            // 处理响应回调
            callback.handleResponse(response, data)
            data
        } catch (e: Throwable) {
            // 网络请求失败时的错误处理
            callback.handleFailure(e)
            null
        }
    }

    /**
     * Posts a plain, unencrypted JSON object {token, buyerId} to reqAd/info and always uses
     * getApiUrl(false), regardless of the useHttp config.
     */
    @Throws(AdApiException::class)
    override fun getAdInfo(token: String, buyerId: String): AdvertisementInfoResp? {
        // A HashMap of two string entries serialises to a flat JSON object, unlike the nested
        // request built by createRequestData.
        val params = HashMap<String, String>()
        params["token"] = token
        params["buyerId"] = buyerId
        val json = GsonHolder.toJson(params)
        val requestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        val request: Request = Request.Builder()
            .url(EzvizAdVariable.getApiUrl(false) + "reqAd/info")
            .post(requestBody)
            .build()
        val call: Call = httpClient.newCall(request)
        val callback: ApiCallback<AdvertisementInfoResp> = ApiCallback(
            AdvertisementInfoResp::class.java, null, null
        )
        // Same execute, parse, handle sequence as the other ad calls; any Throwable goes to
        // handleFailure and null is returned.
        return try {
            val response = call.execute()
            val data = callback.parseBody(response.body)
            callback.handleResponse(response, data)
            data
        } catch (e: Throwable) {
            callback.handleFailure(e)
            null
        }
    }

    /**
     * 获取广告SDK配置
     * 
     * @param appId 应用ID
     * @return 广告SDK配置响应
     * 
     * 功能说明：
     * 1. 发送HTTP请求获取广告平台配置
     * 2. 解析替换信息配置
     * 3. 返回广告SDK配置
     */
    @Throws(AdApiException::class)
    override fun getAdSdkConfig(appId: String): AdSdkConfigInfoResp? {
        // Sends a GET with device and app identifiers as query parameters instead of the encrypted
        // POST body used for ad requests.
        val applicationInfo = EzvizAdDataInstance.applicationInfo
        
        // 构建SDK配置请求URL，包含应用信息和设备信息
        val uri = (EzvizAdVariable.getApiUrl(false) + "query/sdkConfig").toHttpUrl().newBuilder()
            .addQueryParameter("adMediaId", EzvizAdVariable.mediaId.get(null)) // 媒体ID
            .addQueryParameter("clientType", "3") // 客户端类型
            .addQueryParameter("appVersion", applicationInfo.appVersion) // 应用版本
            .addQueryParameter("sdkVer", EzvizAdSdk.getSdkVersion()) // SDK版本
            .addQueryParameter("model", applicationInfo.model) // 设备型号
            .addQueryParameter("oaid", applicationInfo.oaid) // OAID（开放匿名设备标识符）
            .addQueryParameter("androidId", applicationInfo.androidId) // Android ID
            .addQueryParameter("userId", AdConfig.instance.userId) // 用户ID
            .build()

        // 构建HTTP请求
        val request: Request = Request.Builder()
            .url(uri)
            .get()
            .build()

        // 执行网络请求并解析响应
        val call: Call = httpClient.newCall(request)
        // The callback is typed to AdSdkConfigInfoResp, so parseBody decodes the configuration
        // response shape.
        val callback: ApiCallback<AdSdkConfigInfoResp> = ApiCallback(
            AdSdkConfigInfoResp::class.java, null, null
        )
        // resp is null when the request or parsing threw, after handleFailure has seen the error.
        val resp = try {
            val response = call.execute()
            val data = callback.parseBody(response.body)
            callback.handleResponse(response, data)
            data
        } catch (e: Throwable) {
            callback.handleFailure(e)
            null
        }
        try {
            // The raw body string is parsed again with JSONObject to pull out the replaceInfos and
            // dpReplaceInfos fields as text; optString gives an empty string when a field is
            // missing.
            val jsonObject = JSONObject(resp!!.body)
            resp.replaceInfosStr = jsonObject.optString("replaceInfos")
            resp.dpReplaceInfosStr = jsonObject.optString("dpReplaceInfos")
        }catch (e : Exception){
            e.printStackTrace()
        }
        return resp
    }

    companion object
}
