/*
 * Rewrites ad tracking URLs by filling placeholder macros with device identifiers, ad size, touch
 * coordinates, motion readings, timestamps and price, following rules configured per ad source.
 * parseMacroConfig reads the replaces and dpReplaces JSON from EzvizAdConfigManager into the
 * object's maps. replaceMacroUrl then picks the replaces, specialRule and defaultValue arrays for
 * the ad's type, converts them to lists of string maps and hands them to replaceMacros. The
 * resolve helpers fall back to defaultValue entries through findMapValue when a live value is zero
 * or unavailable. While the maps are empty, replaceMacroUrl returns URLs unchanged, and YS_IP uses
 * whatever parseClientIp last cached.
 */
package com.zj.ads

import com.zj.ada.ys.app.EzvizAdDataInstance
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import org.json.JSONArray
import java.lang.reflect.Type

/**
 * 宏替换器
 * <p>
 * 解析 replaces / dpReplaces / specialRule / defaultValue 配置，
 * 替换投放 URL 中的设备标识宏、交互坐标宏等动态参数。
 * <p>
 * - replaces：通用替换规则
 * - dpReplaces：dp 替换规则
 * - specialRule：特殊规则
 * - defaultValue：默认值，当动态值不可用时兜底
 */
object AdMacroReplacer {

    /**
     * Rule arrays are keyed by the adSource config value, which replaceMacroUrl matches against
     * getAdType(). parseMacroConfig fills them but never clears them. A later parse overwrites an
     * ad source yet keeps ad sources absent from the new config.
     */
    val macroReplaces = LinkedHashMap<Int, JSONArray>()
    /**
     * Filled from the dpReplaces config, keyed by ad source in the same way.
     */
    val dpMacroReplaces = LinkedHashMap<Int, JSONArray>()
    val specialRules = LinkedHashMap<Int, JSONArray>()
    val defaultValues = LinkedHashMap<Int, JSONArray>()
    /**
     * Holds the replacement count for each resulting URL, written after every replaceMacros call.
     * Calls that produce the identical URL share one entry.
     */
    val replaceCounts = LinkedHashMap<String, Int>()
    /**
     * Stays empty until parseClientIp finds a non-empty ip parameter; YS_IP is replaced with this
     * value even while it is still empty.
     */
    var clientIp: String = ""

    /**
     * 替换 URL 中的宏内容
     * <p>
     * 替换优先级：
     * 1. 宏值（动态计算）— 优先
     * 2. 默认值（defaultValue）— 兜底
     * <p>
     * @param primaryMacro        replaces 规则（通用替换）
     * @param specialMacro        specialRule 规则（特殊规则）
     * @param defaultMacro        defaultValue 规则（默认值）
     * @param url                 原始 URL
     * @param adResource          广告信息
     * @param down                down 落点 [x, y]
     * @param up                  up 落点 [x, y]
     * @param adWidth             请求宽度
     * @param adHeight            请求高度
     * @param terminalType        终端类型
     * @param mktime              转动时长（毫秒）
     * @param data1               加速度数据
     * @param data2               角度数据
     */
    fun replaceMacros(
        primaryMacro: List<Map<String, String>>,
        specialMacro: List<Map<String, String>>?,
        defaultMacro: List<Map<String, String>>?,
        url: String,
        adResource: AdvertisementInfo,
        down: IntArray, up: IntArray,
        adWidth: Int, adHeight: Int, terminalType: Int,
        mktime: Long,
        data1: FloatArray?, data2: FloatArray?
    ): String {
        var result = url
        var totalReplaceCount = 0

        // Each map pairs a macro key such as YS_IP with the placeholder text found in the URL.
        // Placeholders are checked against the URL as already rewritten by earlier entries.
        for (macroMap in primaryMacro) {
            for ((macroKey, macroName) in macroMap.entries) {
                if (result.contains(macroName)) {
                    // The !! reads below throw when applicationInfo is null; replaceMacroUrl
                    // catches that and returns the unmodified URL.
                    val applicationInfo = EzvizAdDataInstance.applicationInfo
                    // A null replacement leaves the placeholder in place and is not counted.
                    val replacement = when (macroKey) {
                        "YS_IP" -> clientIp
                        "YS_REQ_WIDTH" -> resolveIntMacro(macroKey, adWidth, terminalType, defaultMacro)
                        "YS_REQ_HEIGHT" -> resolveIntMacro(macroKey, adHeight, terminalType, defaultMacro)
                        "YS_SLD_CLICK" -> when (adResource.getShowType()) {
                            // The show type selects the specialRule key. When that key is missing,
                            // the show type number itself becomes the value, e.g. show type 8 with
                            // no RED_ENVELOPE_WAR entry gives "8".
                            1 -> findMapValue(specialMacro, "SHAKE", adResource.getShowType().toString())
                            7,
                            9 -> findMapValue(specialMacro, "CLICK_GIF", adResource.getShowType().toString())
                            8 -> findMapValue(specialMacro, "RED_ENVELOPE_WAR", adResource.getShowType().toString())
                            11 -> findMapValue(specialMacro, "TWIST", adResource.getShowType().toString())
                            else -> findMapValue(specialMacro, "UP_SWIPE", adResource.getShowType().toString())
                        }
                        "YS_DOWN_X" -> resolveDpMacro(macroKey, down[0], terminalType, defaultMacro)
                        "YS_DOWN_Y" -> resolveDpMacro(macroKey, down[1], terminalType, defaultMacro)
                        "YS_UP_X" -> resolveDpMacro(macroKey, up[0], terminalType, defaultMacro)
                        "YS_UP_Y" -> resolveDpMacro(macroKey, up[1], terminalType, defaultMacro)
                        "YS_RAW_DOWN_X" -> resolveDpMacro(macroKey, down[0], terminalType, defaultMacro)
                        "YS_RAW_DOWN_Y" -> resolveDpMacro(macroKey, down[1], terminalType, defaultMacro)
                        "YS_RAW_UP_X" -> resolveDpMacro(macroKey, up[0], terminalType, defaultMacro)
                        "YS_RAW_UP_Y" -> resolveDpMacro(macroKey, up[1], terminalType, defaultMacro)
                        "YS_WIDTH" -> resolveIntMacro(macroKey, adWidth, terminalType, defaultMacro)
                        "YS_HEIGHT" -> resolveIntMacro(macroKey, adHeight, terminalType, defaultMacro)
                        "YS_OS" -> "2"
                        "YS_UA" -> applicationInfo!!.userAgent
                        "YS_MAC" -> applicationInfo!!.macAddress
                        "YS_IMEI" -> applicationInfo!!.imei
                        "YS_ANDROID_ID" -> applicationInfo!!.androidId
                        "YS_OAID" -> applicationInfo!!.oaid
                        "YS_SLD" -> terminalType.toString()
                        "YS_BUTTON_AREA" -> ""
                        "YS_IMP_AREA" -> "0_0_" +
                                resolveIntMacro(macroKey, adWidth, terminalType, defaultMacro) +
                                '_' + resolveIntMacro(macroKey, adHeight, terminalType, defaultMacro)
                        "YS_CLICK_AREA" -> "2"
                        "YS_CLICK_XY" -> {
                            // Both parts come from the up point. If either resolves to null
                            // (terminal type -1 or 2 with no default), the whole macro stays
                            // unreplaced.
                            val x = resolveDpMacro(macroKey, up[0], terminalType, defaultMacro)
                            val y = resolveDpMacro(macroKey, up[1], terminalType, defaultMacro)
                            if (x != null && y != null) StringBuilder(x).append('_').append(y).toString() else null
                        }
                        "YS_TIMESTAMP_SEC" -> (System.currentTimeMillis() / 1000).toString()
                        "YS_TIMESTAMP_MESC", "YS_TIMESTAMP_MSEC" -> System.currentTimeMillis().toString()
                        "YS_TURN_TIME_SEC" -> if (adResource.getShowType() == 1 || adResource.getShowType() == 11) {
                            // Integer division truncates: 2500 ms gives 2, while 800 ms gives 0,
                            // which falls back to the defaultValue entry or "0". Only show types 1
                            // and 11 fill turn time and motion macros.
                            resolveLongMacro(macroKey, mktime / 1000, defaultMacro)
                        } else null
                        "YS_TURN_TIME_MSEC" -> if (adResource.getShowType() == 1 || adResource.getShowType() == 11) {
                            resolveLongMacro(macroKey, mktime, defaultMacro)
                        } else null
                        "YS_CLIKC_ID" -> ""
                        "YS_ACCELER_X" -> if (data1 != null && (adResource.getShowType() == 1 || adResource.getShowType() == 11))
                            // Acceleration is scaled by 100 and truncated, so 0.987 becomes 98.
                            resolveLongMacro(macroKey, (data1[0] * 100).toLong(), defaultMacro) else null
                        "YS_ACCELER_Y" -> if (data1 != null && (adResource.getShowType() == 1 || adResource.getShowType() == 11))
                            resolveLongMacro(macroKey, (data1[1] * 100).toLong(), defaultMacro) else null
                        "YS_ACCELER_Z" -> if (data1 != null && (adResource.getShowType() == 1 || adResource.getShowType() == 11))
                            resolveLongMacro(macroKey, (data1[2] * 100).toLong(), defaultMacro) else null
                        "YS_ANGLE_X" -> if (data2 != null && (adResource.getShowType() == 1 || adResource.getShowType() == 11))
                            // Angles are truncated without scaling, so 12.9 becomes 12 and -0.5
                            // becomes 0, which then goes to the default lookup.
                            resolveLongMacro(macroKey, data2[0].toLong(), defaultMacro) else null
                        "YS_ANGLE_Y" -> if (data2 != null && (adResource.getShowType() == 1 || adResource.getShowType() == 11))
                            resolveLongMacro(macroKey, data2[1].toLong(), defaultMacro) else null
                        "YS_ANGLE_Z" -> if (data2 != null && (adResource.getShowType() == 1 || adResource.getShowType() == 11))
                            resolveLongMacro(macroKey, data2[2].toLong(), defaultMacro) else null
                        "YS_PRICE" -> adResource.getSalePrice().toString()
                        else -> null
                    }
                    if (replacement != null) {
                        // String.replace swaps every occurrence of the placeholder, but the count
                        // rises by one per macro key, not per occurrence.
                        result = result.replace(macroName, replacement)
                        totalReplaceCount++
                    }
                }
            }
        }
        AdLogger.log("replaceStrMacro replaceCount:$totalReplaceCount newUrl:$result")
        replaceCounts[result] = totalReplaceCount
        return result
    }

    /**
     * 解析客户端 IP 并缓存
     */
    fun parseClientIp(url: String) {
        // Only a non-empty value updates the cache, so a URL without ip keeps the previous
        // address.
        val ip = extractParamValue(url, "ip")
        if (ip != null && ip.isNotEmpty()) {
            clientIp = ip
        }
    }

    fun resolveIntMacro(key: String, dynamicValue: Int, terminalType: Int, defaultMacro: List<Map<String, String>>?): String? {
        // A zero value, or terminal type -1, uses the configured default if present and otherwise
        // the number itself. For example, width 0 with no entry gives "0", and width 720 with
        // terminal type 3 gives "720".
        return if (dynamicValue == 0 || terminalType == -1) {
            findMapValue(defaultMacro, key, dynamicValue.toString())
        } else {
            dynamicValue.toString()
        }
    }

    fun resolveLongMacro(key: String, dynamicValue: Long, defaultMacro: List<Map<String, String>>?): String? {
        // Same fallback as resolveIntMacro but with no terminal-type check; zero with no
        // defaultValue entry yields "0".
        return if (dynamicValue == 0L) {
            findMapValue(defaultMacro, key, dynamicValue.toString())
        } else {
            dynamicValue.toString()
        }
    }

    @JvmStatic
    fun replaceMacroUrl(
        url: String,
        adResource: AdvertisementInfo,
        down: IntArray, up: IntArray,
        adWidth: Int, adHeight: Int, terminalType: Int,
        mktime: Long,
        data1: FloatArray?, data2: FloatArray?
    ): String {
        try {
            // The ad type selects which ad source's rule arrays apply.
            val adSource = adResource.getAdType()
            AdLogger.log("replaceMacroUrl adSource:$adSource url:$url")
            val replacesJson = macroReplaces[adSource]
            val specialJson = specialRules[adSource]
            val defaultValueJson = defaultValues[adSource]
            val primaryMacro = toMapList(replacesJson)
            val specialMacro = toMapList(specialJson)
            val defaultMacro = toMapList(defaultValueJson)
            // With no replaces rules for this ad source, the URL is returned as is. Missing
            // specialRule or defaultValue arrays only make the lookups fall back.
            return if (primaryMacro != null) {
                replaceMacros(primaryMacro, specialMacro, defaultMacro, url, adResource, down, up,
                    adWidth, adHeight, terminalType, mktime, data1, data2)
            } else {
                url
            }
        } catch (e: Exception) {
            // Any exception, such as a null applicationInfo or a coordinate array shorter than
            // two, returns the original URL.
            e.printStackTrace()
            return url
        }
    }

    fun extractParamValue(url: String, paramKey: String): String? {
        try {
            // The key must start the string or follow ? or &, so looking up ip does not match
            // inside clientip=.
            val keyMatch = Regex("(?:^|[?&])" + Regex.escape(paramKey) + "=").find(url)
            // range.last is the index of '=', so subtracting the key length lands on the key's
            // first character. For "a?ip=1" the match spans 1..4 and keyIndex is 2.
            val keyIndex = if (keyMatch == null) -1 else keyMatch.range.last - paramKey.length
            if (keyIndex == -1) {
                return null
            }
            var paramEnd = url.indexOf("&", keyIndex)
            if (paramEnd == -1) paramEnd = url.length
            // The value runs from just after '=' to the next & or the end, so "a?ip=1&b=2" yields
            // "1". An empty value returns "" rather than null.
            return url.substring(keyIndex + paramKey.length + 1, paramEnd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the value of the first entry with this key across all maps in list order. Returns
     * defaultValue when nothing matches or map is null.
     */
    fun findMapValue(map: List<Map<String, String>>?, key: String, defaultValue: String?): String? {
        if (map != null) {
            for (item in map) {
                for ((entryKey, entryValue) in item.entries) {
                    if (key == entryKey) return entryValue
                }
            }
        }
        return defaultValue
    }

    /**
     * 解析 replaces / dpReplaces / specialRule / defaultValue 配置
     */
    fun parseMacroConfig() {
        // The two try blocks are separate, so a malformed replaces config does not stop dpReplaces
        // from being parsed.
        try {
            val replaceStrs = EzvizAdConfigManager.getMacroReplaces()
            if (replaceStrs != null && replaceStrs.isNotEmpty()) {
                AdLogger.log("parseMacroReplaces replaces:$replaceStrs")
                val replaces = JSONArray(replaceStrs)
                for (i in 0 until replaces.length()) {
                    val macroMap = replaces.getJSONObject(i)
                    var adSource: Int
                    var replaceStrsArr = macroMap.optJSONArray("replaceStrs")
                    // A missing adSource reads as 0.
                    adSource = macroMap.optInt("adSource")
                    // Missing or empty arrays are skipped, so a rule stored earlier for this ad
                    // source stays in place.
                    if (replaceStrsArr != null && replaceStrsArr.length() > 0) {
                        macroReplaces[adSource] = replaceStrsArr
                    }
                    var specialRuleArr = macroMap.optJSONArray("specialRule")
                    if (specialRuleArr != null && specialRuleArr.length() > 0) {
                        AdLogger.log("specialRuleMap adSource:$adSource length:" + specialRuleArr.length())
                        specialRules[adSource] = specialRuleArr
                    }
                    var defaultValArr = macroMap.optJSONArray("defaultValue")
                    if (defaultValArr != null && defaultValArr.length() > 0) {
                        AdLogger.log("defaultValueMap adSource:$adSource length:" + defaultValArr.length())
                        defaultValues[adSource] = defaultValArr
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val dpReplaceStrs = EzvizAdConfigManager.getMacroDpReplaces()
            if (dpReplaceStrs != null && dpReplaceStrs.isNotEmpty()) {
                AdLogger.log("parseMacroReplaces dpReplaces:$dpReplaceStrs")
                val dpReplaces = JSONArray(dpReplaceStrs)
                for (i in 0 until dpReplaces.length()) {
                    val macroMap = dpReplaces.getJSONObject(i)
                    var replaceStrsArr = macroMap.optJSONArray("replaceStrs")
                    // Entries may name their array replaceStrs or dpReplaceStrs; replaceStrs wins
                    // when both exist.
                    if (replaceStrsArr == null) {
                        replaceStrsArr = macroMap.optJSONArray("dpReplaceStrs")
                    }
                    if (replaceStrsArr != null && replaceStrsArr.length() > 0) {
                        val adSource = macroMap.optInt("adSource")
                        dpMacroReplaces[adSource] = replaceStrsArr
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun toMapList(jsonArray: JSONArray?): List<Map<String, String>>? {
        if (jsonArray != null) {
            try {
                val list = ArrayList<Map<String, String>>()
                for (i in 0 until jsonArray.length()) {
                    val itemStr = jsonArray.getJSONObject(i).toString()
                    // Each rule object is parsed with Gson into a map; if any object fails, the
                    // whole list becomes null.
                    val map = GsonHolder.getInstance().fromJson(itemStr, Map::class.java as Type) as Map<String, String>
                    list.add(map)
                }
                return list
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * 添加签名
     */
    fun appendSignature(url: String): String {
        // Only the appReqId value is signed. If appReqId is absent or empty, the URL is left
        // unsigned.
        val appReqId = extractParamValue(url, "appReqId")
        if (appReqId != null && appReqId.isNotEmpty()) {
            val signature = SignatureUtil.sign(appReqId)
            // The signature is appended with &, relying on appReqId having been found as a query
            // parameter.
            val signedUrl = "$url&signature=$signature"
            AdLogger.log("parseAppReqIdFromDclogUrl $signedUrl")
            return signedUrl
        }
        return url
    }

    fun resolveDpMacro(key: String, dynamicValue: Int, terminalType: Int, defaultMacro: List<Map<String, String>>?): String? {
        // Terminal types -1 and 2 never use the real coordinate: they take the defaultValue entry
        // or return null, leaving the macro in the URL. Other types use the raw value, e.g. x =
        // 340 gives "340".
        return if (terminalType == -1 || terminalType == 2) {
            findMapValue(defaultMacro, key, null)
        } else {
            dynamicValue.toString()
        }
    }
}
