/*
 * Runs an ad request for one slot and buyer through AdSdkHttpManager and reports the outcome to an
 * AdRequestListener. requestAd and the token form of requestAdInfo first check the requesting flag
 * and valid. They then optionally load a still-valid cached ad for the slot, add a millisecond
 * timeout when one is given, and subscribe asynchronously. Their results are routed to
 * onAdResponse or onAdError, which share the responded flag with clear(), so the listener hears at
 * most one result from these paths. The size-based requestAdInfo skips the flags and the cache and
 * reports straight to onAdInfoRequestSuccess or onAdInfoRequestFail. requesting is set but never
 * reset here, so each instance serves one guarded request.
 */
package com.zj.ada.ys.biz.request

import com.zj.ads.AdApiException
import com.zj.ads.NetworkUtils
import com.zj.ada.ys.app.EzvizAdDataInstance
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.manager.AdSdkHttpManager
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.data.http.resp.AdvertisementInfoResp
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * listener is a var so that clear() can drop it; any callback arriving later then finds null and
 * notifies nobody.
 */
internal class CommonAdRequest(
    private val slotId: String,
    private val buyerId: String,
    private var listener: AdRequestListener?
) : BaseTaskManager(), EzvizAdRequest {
    /** 当前请求是否开始 */
    private var requesting = false

    /** 是否已完成(请求结果已响应) */
    private var responded = false

    /** 可用的缓存广告 */
    private var cachedAd: AdvertisementInfo? = null
    /**
     * Receives the request explicitly, and the subscribe lambdas pass this. Ad and sub_ad lists
     * are merged, with sub_ad appended after ad. The outcome is success when the merged list is
     * non-empty or a default_ad exists, and empty otherwise. adRtbInfo is consulted only when both
     * lists are null.
     */
    private fun onAdResponse(request: CommonAdRequest, resp: AdvertisementInfoResp) {
        // Drops any result arriving after a result was already reported or clear() ran, so the
        // listener is told once.
        if (request.responded) {
            return
        }
        AdLogger.log("requestAd success")
        request.responded = true
        // A present but empty list still takes this branch. For example, ad=[] with sub_ad=null
        // and no default_ad gives onAdRequestEmpty even when adRtbInfo is set.
        if (resp.ad != null || resp.sub_ad != null) {
            val ad = resp.ad ?: arrayListOf()
            resp.sub_ad?.let { ad.addAll(it) }

            if (ad.isNotEmpty() || resp.default_ad != null) {
                //有广告下发，分为两种情况：有缓存广告、有当次请求广告
                val cacheAd = request.cachedAd
                // The cached ad goes last. With ad=[A], sub_ad=[B] and cached C, the listener
                // receives [A, B, C].
                cacheAd?.let {
                    ad.add(it)
                }
                request.listener?.onAdRequestSuccess(ad, resp.default_ad)
            } else {
                request.listener?.onAdRequestEmpty(request.cachedAd)
            }
            return
        } else {
            if (resp.adRtbInfo != null) {
                val adsMap = resp.adRtbInfo?.adsMap
                val localAd = resp.adRtbInfo?.adDefaultInfo
                // RTB success needs a non-empty adsMap or a default info. An empty map with no
                // default is reported as empty, together with the cached ad.
                if ((adsMap != null && adsMap.isNotEmpty()) || localAd != null) {
                    request.listener?.onRtbInfoRequestSuccess(resp.adRtbInfo!!)
                } else {
                    request.listener?.onAdRequestEmpty(request.cachedAd)
                }
            } else {
                request.listener?.onAdRequestEmpty(request.cachedAd)
            }
        }
    }

    /**
     * Branches are checked in order, so an offline device reports 17 even when the error was a
     * timeout or an API exception. An AdApiException with code 3 reports 100003.
     */
    private fun onAdError(request: CommonAdRequest, e: Throwable) {
        if (request.responded) {
            return
        }
        AdLogger.log("requestAd error, msg: ${e.message}")
        request.responded = true
        when {
            // 网络不可用
            !NetworkUtils.isNetworkAvailable(EzvizAdDataInstance.application) -> {
                request.listener?.onAdRequestFail(
                    17,
                    e.message ?: "广告请求网络异常",
                    request.cachedAd
                )
            }
            e is AdApiException -> {
                request.listener?.onAdRequestFail(
                    100000 + e.code,
                    e.errorMessage ?: "广告请求接口异常",
                    request.cachedAd
                )
            }
            e is TimeoutException -> {
                request.listener?.onAdRequestFail(
                    1,
                    "广告请求网络超时",
                    request.cachedAd
                )
            }
            else -> {
                request.listener?.onAdRequestFail(
                    7,
                    e.message ?: "广告请求接口异常",
                    request.cachedAd
                )
            }
        }
    }

    /** 清除当前请求 */
    override fun clear() {
        // Fires only while a request is started and unanswered. Setting responded makes a late
        // network result get dropped, and the cached ad is not passed here.
        if (requesting && !responded) {
            responded = true
            listener?.onAdRequestFail(2, "广告异常销毁", null)
        }
        listener = null
        release()
    }

    /**
     * 请求广告
     * @param width 广告宽度
     * @param height 广告高度
     * @param biddingExtInfo 竞价成功后下发的透传参数
     * @param timeOut 自定义超时时间
     * @param needCache 是否需要结合缓存广告
     */
    override fun requestAd(
        width: Int,
        height: Int,
        biddingExtInfo: String?,
        timeOut: Long,
        needCache: Boolean
    ) {
        // Because requesting is never reset, a second call on the same instance, or a call while
        // valid is false, only logs and returns.
        if (requesting || !valid) {
            AdLogger.log("requestAd requestIn:${requesting}, valid:${valid}")
            return
        }
        requesting = true
        // Only the length of biddingExtInfo is logged, and it reads null when the value is absent.
        listener?.onAdRequestStart("width:${width},height:${height},biddingExtInfo:${biddingExtInfo?.length}")
        // 是否需要结合缓存广告处理
        cachedAd = if (needCache) {
            getAdvertisement(slotId)
        } else {
            null
        }
        var observable = AdSdkHttpManager
            .getAdvertisement(slotId, buyerId, width, height, biddingExtInfo)
        // A timeOut of 0 or less means no timeout. With 3000, no reply within 3000 ms raises a
        // TimeoutException, which onAdError maps to 1 when the network is available.
        if (timeOut > 0L) {
            observable = observable.timeout(timeOut, TimeUnit.MILLISECONDS)
            AdLogger.log("requestAd timeout: $timeOut")
        }
        subscribeAsync(
            observable = observable,
            onSuccess = { onAdResponse(this, it) },
            onError = { onAdError(this, it) }
        )
    }

    /**
     * 请求广告策略信息
     * @param width 广告宽度
     * @param height 广告高度
     * @param biddingExtInfo 竞价成功后下发的透传参数
     * @param timeOut 自定义超时时间
     */
    override fun requestAdInfo(
        width: Int,
        height: Int,
        biddingExtInfo: String?,
        timeOut: Long
    ) {
        // No requesting, valid or responded check applies here, and no cache is read. The
        // response's adRtbInfo, buyerId and sdkInfo go straight to the listener.
        listener?.onAdRequestStart("width:${width},height:${height},biddingExtInfo:${biddingExtInfo?.length}")
        var observable = AdSdkHttpManager
            .getAdInfo(slotId, buyerId, width, height, biddingExtInfo)
        if (timeOut > 0L) {
            observable = observable.timeout(timeOut, TimeUnit.MILLISECONDS)
            AdLogger.log("requestAdInfo timeout: $timeOut")
        }
        subscribeAsync(
            observable = observable,
            onSuccess = {
                listener?.onAdInfoRequestSuccess(
                    it.adRtbInfo, it.buyerId, it.sdkInfo
                )
            },
            onError = {
                when {
                    // 网络不可用
                    !NetworkUtils.isNetworkAvailable(EzvizAdDataInstance.application) -> {
                        // Uses the same error-code order as onAdError but without a cached ad, and
                        // the listener is read at callback time, so after clear() nothing is
                        // reported.
                        listener?.onAdInfoRequestFail(
                            17,
                            it.message ?: "广告请求网络异常"
                        )
                    }
                    it is AdApiException -> {
                        listener?.onAdInfoRequestFail(
                            100000 + it.code,
                            it.errorMessage ?: "广告请求接口异常"
                        )
                    }
                    it is TimeoutException -> {
                        listener?.onAdInfoRequestFail(
                            1,
                            "广告请求网络超时"
                        )
                    }
                    else -> {
                        listener?.onAdInfoRequestFail(
                            7,
                            it.message ?: "广告请求接口异常"
                        )
                    }
                }
            }
        )
    }

    /**
     * 请求广告策略信息
     * @param token 广告信息key
     * @param timeOut 自定义超时时
     * @param needCache 是否结合缓存广告
     */
    override fun requestAdInfo(token: String, timeOut: Long, needCache: Boolean) {
        // Shares the requesting flag with requestAd, so an instance runs only one of these two
        // guarded requests.
        if (requesting || !valid) {
            AdLogger.log("requestAdInfo requestIn:${requesting}, valid:${valid}")
            return
        }
        requesting = true
        listener?.onAdRequestStart("token:${token},buyerId:${buyerId}")
        // 是否需要结合缓存广告处理
        cachedAd = if (needCache) {
            getAdvertisement(slotId)
        } else {
            null
        }
        // Only the token and buyerId are sent, and the reply goes through onAdResponse, so the
        // same merge and cache rules apply.
        var observable = AdSdkHttpManager.getAdInfo(token, buyerId)
        if (timeOut > 0L) {
            observable = observable.timeout(timeOut, TimeUnit.MILLISECONDS)
            AdLogger.log("requestAdInfo timeout: $timeOut")
        }
        subscribeAsync(
            observable = observable,
            onSuccess = { onAdResponse(this, it) },
            onError = { onAdError(this, it) }
        )
    }


    /**
     * 请求广告
     * @param width 广告宽度
     * @param height 广告高度
     * @param timeOut 自定义超时时间
     * @param needCache 是否需要结合缓存广告
     */
    override fun requestAd(width: Int, height: Int, timeOut: Long, needCache: Boolean) {
        // Delegates with a null biddingExtInfo; the log line then shows its length as null.
        requestAd(
            width = width,
            height = height,
            biddingExtInfo = null,
            timeOut = timeOut,
            needCache = needCache
        )
    }

    /** 读取广告位的缓存广告，缓存失效时将其清除 */
    private fun getAdvertisement(slotId: String): AdvertisementInfo? {
        // With ads switched off, no cached ad is used, whatever the cache holds.
        if (!EzvizAdConfigManager.isEzvizAdOn()) {
            return null
        }
        val cache = EzvizAdVariable.advertisementCache
        val info = cache.get(slotId) ?: return null
        // Before the validity check, the entry is marked as a cache ad and its default and bidding
        // fields are set to 0.
        info.cacheAd = true
        info.defaultAdv = 0
        info.biddingLevel = 0
        info.biddingType = 0
        if (info.isCacheValid()) {
            return info
        }
        // An expired entry is removed by storing null, so the next lookup for this slot returns
        // null early.
        cache.set(slotId, null)
        return null
    }
}
