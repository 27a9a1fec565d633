/*
 * Collects bidding tokens from ad SDK adapters that are described by a JSON config array.
 * getRemoteBiddingTokens walks each source's posIdInfo entries and keeps those that match the
 * requested slot and render mode. For each kept entry it asks that source's adapter for a token
 * observable, and it merges all of them into one. putLocalBiddingTokens walks the same structure
 * to give a cached response to each adapter. getBidding resolves adapters by loading the class
 * named in BIDDING_MAP through reflection, and it caches the instance per ad source in
 * biddingInstances.
 */
package com.zj.ada.ys.biz.manager

import android.content.Context
import com.zj.ads.initialized
import com.zj.ada.ys.app.EzvizAdDataInstance
import com.zj.ada.ys.biz.bidding.AdSdkBidding
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.constant.EzvizAdType
import com.zj.ada.ys.ext.log
import com.zj.ada.ys.ext.subscribeBy
import com.zj.ada.ys.rx.AdObservable
import org.json.JSONArray
import org.json.JSONObject

internal object SdkBiddingManager {

    /**
     * Only adapters that were created successfully are stored here, so a source whose class failed
     * to load is tried again on every lookup.
     */
    private val biddingInstances = mutableMapOf<Int, AdSdkBidding>()

    /**
     * Does nothing when the config has no bidding array or the array is empty. It requests tokens
     * with slot 0, no cached response and render mode 2, and it only logs the elapsed time in the
     * error and success handlers.
     */
    fun loadSplashBiddingTokens(context: Context?, useCache: Boolean) {
        val splashBiddingArray = EzvizAdConfigManager.getAdSDKBiddingArray()
        if (null != splashBiddingArray && splashBiddingArray.length() > 0) {
            log("SdkBiddingManager, loadSplashBiddingTokens 获取tokens信息")
            val startTime = System.currentTimeMillis()
            getRemoteBiddingTokens(
                context, EzvizAdType.AD_TYPE_SPLASH,
                EzvizAdParam.Builder(0).build(), null,
                splashBiddingArray, useCache, 2
            )?.subscribeBy(onError = {
                val elapsedTime = System.currentTimeMillis() - startTime
                log("SdkBiddingManager, loadSplashBiddingTokens ${it.message} 获取tokens失败耗时:${elapsedTime}")
            }) {
                val elapsedTime = System.currentTimeMillis() - startTime
                log("SdkBiddingManager, loadSplashBiddingTokens 获取tokens完成耗时:${elapsedTime}")
            }
        }
    }

    fun getRemoteBiddingTokens(
        context: Context?, type: EzvizAdType, param: EzvizAdParam, cachedInfoResp: JSONArray?,
        adSdkArray: JSONArray, useCache: Boolean, renderMode: Int
    ): AdObservable<JSONObject>? {
        // Stays null unless a context is present and the array is non-empty, and in those cases
        // the method returns null.
        var multirate: MutableList<AdObservable<JSONObject>>? = null
        try {
            val len = adSdkArray.length()
            log("getRemoteBiddingTokens adSDKLen:$len")
            if (null != context && len > 0) {
                multirate = mutableListOf()
                for (index in 0 until len) {
                    val sourceObj = adSdkArray.getJSONObject(index)
                    // Missing keys fall back to the opt defaults, and a source whose posIdInfo is
                    // not a JSONArray adds nothing.
                    val source = sourceObj.optInt("adSource")
                    val appId = sourceObj.optString("appId")
                    val posIdInfo = sourceObj.opt("posIdInfo")
                    val ysSlotId = sourceObj.opt("ysSlotId")
                    if (posIdInfo is JSONArray) {
                        val posIdLen = posIdInfo.length()
                        for (posIndex in 0 until posIdLen) {
                            val itemObj = posIdInfo.get(posIndex)
                            if (itemObj is JSONObject) {
                                val requestSlotId = param.slotId
                                // Outside splash, a ysSlotId entry at the same index must match the requested slot
                                val bool = if (type == EzvizAdType.AD_TYPE_SPLASH || ysSlotId !is JSONArray) {
                                    true
                                } else if (ysSlotId.length() > posIndex) {
                                    // Example: for a non-splash type with ysSlotId ["a","b"] and
                                    // requested slot "b", position 0 is skipped, position 1
                                    // matches, and position 2, which is beyond the array, is kept.
                                    ysSlotId.get(posIndex) == requestSlotId
                                } else {
                                    true
                                }
                                // An entry without renderMode counts as render mode 2, and an
                                // adapter that cannot be created or returns no token adds nothing
                                // to the list.
                                if (bool && renderMode == itemObj.optInt("renderMode", 2)) {
                                    val posId = itemObj.optString("posId")
                                    val itemApi = getBidding(source)
                                    val biddingToken = itemApi?.getBiddingToken(context, type, param, cachedInfoResp, appId, posId, useCache)
                                    if (null != biddingToken) {
                                        multirate.add(biddingToken)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // An empty list gives null instead of a merged observable, so callers must treat null
            // as meaning there are no usable bidding sources.
            return if (null != multirate && multirate.isNotEmpty()) {
                log("getRemoteBiddingTokens mergeDelayError")
                AdObservable.mergeDelayError(multirate)
            } else {
                null
            }
        } catch (e: Throwable) {
            // Any exception, such as an adSdkArray entry that is not a JSON object, drops the
            // tokens gathered so far, and the method returns null.
            e.printStackTrace()
        }
        return null
    }

    private fun getBidding(adSource: Int): AdSdkBidding? {
        var api = biddingInstances[adSource]
        if (null != api) {
            return api
        }

        // A source with no entry in BIDDING_MAP has no adapter, so it returns null without
        // touching the cache.
        val className = BIDDING_MAP[adSource] ?: return null
        api = try {
            val context = EzvizAdDataInstance.application
            // Sets the imported initialized flag once an application is available, before the
            // adapter class is loaded.
            if (null != context && !initialized) {
                initialized = true
            }
            val clazz = context?.classLoader?.loadClass(className)
            // The adapter needs a public no-argument constructor, and a class that is not an
            // AdSdkBidding becomes null through the safe cast instead of throwing.
            clazz?.getConstructor()?.newInstance() as? AdSdkBidding
        } catch (e: Throwable) {
            // Class-loading or constructor failures are logged and give null. A missing
            // application also gives null, through the null-safe calls, without reaching this log.
            log("SdkBiddingManager, getBidding $className ${e.stackTraceToString()}")
            null
        }
        if (null != api) {
            biddingInstances[adSource] = api
            return api
        } else {
            return null
        }
    }

    /**
     * Walks the array the same way as getRemoteBiddingTokens but without a context or slot
     * filtering. For each posId whose render mode matches (default 2), it passes cachedInfoResp
     * and that posId to the source's adapter through putBiddingToken. An exception stops the walk,
     * so later entries are left unprocessed.
     */
    fun putLocalBiddingTokens(cachedInfoResp: JSONArray, adSdkArray: JSONArray, renderMode: Int) {
        try {
            val len = adSdkArray.length()
            log("getLocalBiddingTokens adSDKLen:$len")
            if (len > 0) {
                for (index in 0 until len) {
                    val sourceObj = adSdkArray.getJSONObject(index)
                    val source = sourceObj.optInt("adSource")
                    val posIdInfo = sourceObj.opt("posIdInfo")
                    if (posIdInfo is JSONArray) {
                        val posIdLen = posIdInfo.length()
                        for (posIndex in 0 until posIdLen) {
                            val itemObj = posIdInfo.get(posIndex)
                            if (itemObj is JSONObject) {
                                if (renderMode == itemObj.optInt("renderMode", 2)) {
                                    val posId = itemObj.optString("posId")
                                    val localBiddingToken = getBidding(source)
                                    localBiddingToken?.putBiddingToken(cachedInfoResp, posId)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private val BIDDING_MAP by lazy {
        // Only ad source 157 has an adapter class, so getBidding returns null for every other
        // source.
        mapOf(157 to "com.zj.ada.ys.biz.bidding.StarsSdkBidding")
    }
}
