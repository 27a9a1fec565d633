/*
 * Starts ad requests for splash, native (feed, express feed, native banner and others), reward,
 * screen and banner slots, in a plain form and an *Info form. Each entry point builds a
 * CommonAdRequest from the slot id and a bid, starts work on it and returns it. A plain request
 * that carries a token goes straight to requestAdInfo with that token. Otherwise, and always in
 * the *Info form, the slot size is resolved and the type's bidding array is checked: a non-empty
 * array routes through requestBiddingAd or requestBiddingAdInfo, which gather SDK tokens before
 * requesting, and an empty one requests with null tokens.
 */
package com.zj.ada.ys.biz.manager

import android.content.Context
import android.view.ViewGroup
import com.zj.ads.AdConfig
import com.zj.ads.AdRequestLogger
import com.zj.ads.adSP
import com.zj.ada.ys.biz.NativeAdType
import com.zj.ada.ys.biz.logger.EzvizAdLogger
import com.zj.ada.ys.biz.param.BannerSize
import com.zj.ada.ys.biz.param.EzvizAdParam
import com.zj.ada.ys.biz.request.AdRequestListener
import com.zj.ada.ys.biz.request.CommonAdRequest
import com.zj.ada.ys.biz.request.EzvizAdRequest
import com.zj.ada.ys.constant.EzvizAdType
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.ext.AdLogger
import org.json.JSONArray
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * 广告请求管理类
 * 按广告类型请求广告或广告信息, 配置了bidding时先获取各SDK的tokens;
 */
object AdRequestManager {

    /**
     * Splash entry point; unlike most other types it takes the overall time budget from the caller
     * and passes it on unchanged, and it is the only plain request that forwards param.coldMode
     * into token collection.
     */
    fun requestSplashAd(
        context: Context,
        param: EzvizAdParam,
        log: EzvizAdLogger?,
        listener: AdRequestListener?,
        totalTimeout: Long,
    ): EzvizAdRequest {
        // The logger's bid is reused when a logger is given, so reporting and the request share
        // one id; without a logger each call gets a fresh random UUID.
        val bid = log?.getBid() ?: UUID.randomUUID().toString()
        val token = param.token
        AdLogger.d("AdRequestManager, requestSplashAd token:$token")
        // This object is what the method returns in every branch below; the branches only choose
        // which request is started on it.
        val bizRequest = CommonAdRequest(param.slotId, bid, listener)
        // A null or empty token means the ad must be fetched (optionally after bidding); a
        // non-empty token skips size resolution and bidding entirely.
        if (token.isNullOrEmpty()) {
            val adType = EzvizAdType.AD_TYPE_SPLASH
            // For a splash slot the width is param.width when positive, else the configured screen
            // width; the height is param.height or five sixths of the configured height (see
            // resolveHeight).
            val width = resolveWidth(context, adType, param)
            val height = resolveHeight(context, adType, param)
            // Splash reads its own bidding array; feed, banner, reward and screen slots each read
            // a different getter.
            val adSDKBiddingArray = EzvizAdConfigManager.getAdSDKBiddingArray()
            // Bidding runs only when the array exists and has at least one entry; a null or empty
            // array falls through to a request with no tokens.
            if (adSDKBiddingArray != null && adSDKBiddingArray.length() > 0) {
                AdLogger.d("AdRequestManager, requestSplashAd 获取tokens信息")
                if (log != null) {
                    // The token report is sent only when a logger was supplied; the request itself
                    // proceeds either way.
                    AdRequestLogger.reportRequestTokens(
                        adSDKBiddingArray,
                        "adSDKBiddingArray.toString()",
                        log
                    )
                }
                // Splash passes the caller's totalTimeout, a token timeout read from the
                // andSdkTokenTimeout config with 300 ms as default, caching unless
                // param.remoteOnly is set, param.coldMode, and composition group 2.
                requestBiddingAd(
                    context,
                    adType,
                    bizRequest,
                    param,
                    bid,
                    adSDKBiddingArray,
                    totalTimeout,
                    EzvizAdConfigManager.getAdLongConfig(
                        "andSdkTokenTimeout",
                        300L
                    ),
                    width,
                    height,
                    !param.remoteOnly,
                    param.coldMode,
                    2
                )
            } else {
                AdLogger.d("AdRequestManager, requestSplashAd requestAd")
                // Passing null tokens makes requestAdWithTokens send a null token string to
                // requestAd.
                requestAdWithTokens(
                    bizRequest,
                    null,
                    totalTimeout,
                    width,
                    height,
                    !param.remoteOnly
                )
            }
        } else {
            AdLogger.d("AdRequestManager, requestSplashAd requestAdInfo")
            // The token overload of requestAdInfo receives no width or height; needCache is again
            // the inverse of param.remoteOnly.
            bizRequest.requestAdInfo(
                token,
                totalTimeout,
                !param.remoteOnly
            )
        }
        return bizRequest
    }

    /**
     * Native entry point; dispatches on param.nativeAdType, and every branch uses a fixed 5000 ms
     * overall budget rather than a caller-supplied one.
     */
    fun requestNativeAd(
        context: Context,
        param: EzvizAdParam,
        log: EzvizAdLogger?,
        listener: AdRequestListener?,
    ): EzvizAdRequest {
        // The when is an expression, so each branch's last line (the built request) is what the
        // method returns.
        return when (param.nativeAdType) {
            NativeAdType.NATIVE_FEED_AD -> {
                // Same bid rule as the splash request: logger bid if present, otherwise a new
                // random UUID.
                val bid = log?.getBid() ?: UUID.randomUUID().toString()
                val token = param.token
                AdLogger.d("AdRequestManager, requestNativeFeedAd token:$token")
                val bizRequest = CommonAdRequest(param.slotId, bid, listener)
                if (token.isNullOrEmpty()) {
                    val adType = EzvizAdType.AD_TYPE_NATIVE
                    // For AD_TYPE_NATIVE that is not a native banner, the width falls back to the
                    // configured width and the height resolves to 0 unless param.height is
                    // positive.
                    val width = resolveWidth(context, adType, param)
                    val height = resolveHeight(context, adType, param)
                    // Native feed and express feed both read the feed bidding array; only the
                    // composition group passed below differs.
                    val adSDKBiddingArray = EzvizAdConfigManager.getAdFeedSDKBiddingArray()
                    if (adSDKBiddingArray != null && adSDKBiddingArray.length() > 0) {
                        AdLogger.d("AdRequestManager, requestNativeFeedAd 获取tokens信息")
                        if (log != null) {
                            AdRequestLogger.reportRequestTokens(
                                adSDKBiddingArray,
                                "adSDKBiddingArray.toString()",
                                log
                            )
                        }
                        // Native feed uses composition group 1, coldMode false, and a token
                        // timeout defaulting to 600 ms, twice the splash default.
                        requestBiddingAd(
                            context,
                            adType,
                            bizRequest,
                            param,
                            bid,
                            adSDKBiddingArray,
                            5000L,
                            EzvizAdConfigManager.getAdLongConfig(
                                "andSdkTokenTimeout",
                                600L
                            ),
                            width,
                            height,
                            !param.remoteOnly,
                            false,
                            1
                        )
                    } else {
                        AdLogger.d("AdRequestManager, requestNativeFeedAd requestAd")
                        // No bidding configured for feeds, so the ad is requested with null tokens
                        // inside the 5000 ms budget.
                        requestAdWithTokens(
                            bizRequest,
                            null,
                            5000L,
                            width,
                            height,
                            !param.remoteOnly
                        )
                    }
                } else {
                    AdLogger.d("AdRequestManager, requestNativeFeedAd requestAdInfo")
                    // A supplied token short-circuits the feed request exactly as in the splash
                    // path.
                    bizRequest.requestAdInfo(
                        token,
                        5000L,
                        !param.remoteOnly
                    )
                }
                bizRequest
            }

            // Express feed follows the native feed path step for step except that composition
            // group 2 is passed to token collection.
            NativeAdType.EXPRESS_FEED_AD -> {
                val bid = log?.getBid() ?: UUID.randomUUID().toString()
                val token = param.token
                AdLogger.d("AdRequestManager, requestFeedAd token:$token")
                val bizRequest = CommonAdRequest(param.slotId, bid, listener)
                if (token.isNullOrEmpty()) {
                    val adType = EzvizAdType.AD_TYPE_NATIVE
                    val width = resolveWidth(context, adType, param)
                    val height = resolveHeight(context, adType, param)
                    val adSDKBiddingArray = EzvizAdConfigManager.getAdFeedSDKBiddingArray()
                    if (adSDKBiddingArray != null && adSDKBiddingArray.length() > 0) {
                        AdLogger.d("AdRequestManager, requestFeedAd 获取tokens信息")
                        if (log != null) {
                            AdRequestLogger.reportRequestTokens(
                                adSDKBiddingArray,
                                "adSDKBiddingArray.toString()",
                                log
                            )
                        }
                        // Group 2 here versus group 1 for native feed; the group is forwarded to
                        // both the remote and the local token lookups.
                        requestBiddingAd(
                            context,
                            adType,
                            bizRequest,
                            param,
                            bid,
                            adSDKBiddingArray,
                            5000L,
                            EzvizAdConfigManager.getAdLongConfig(
                                "andSdkTokenTimeout",
                                600L
                            ),
                            width,
                            height,
                            !param.remoteOnly,
                            false,
                            2
                        )
                    } else {
                        AdLogger.d("AdRequestManager, requestFeedAd requestAd")
                        requestAdWithTokens(
                            bizRequest,
                            null,
                            5000L,
                            width,
                            height,
                            !param.remoteOnly
                        )
                    }
                } else {
                    AdLogger.d("AdRequestManager, requestFeedAd requestAdInfo")
                    bizRequest.requestAdInfo(
                        token,
                        5000L,
                        !param.remoteOnly
                    )
                }
                bizRequest
            }

            // Native banner sizes come from param.bannerSize (for example BANNER_300x250 gives
            // adSP(300) by adSP(250)) unless param.width or param.height is set.
            NativeAdType.NATIVE_BANNER_AD -> {
                val bid = log?.getBid() ?: UUID.randomUUID().toString()
                val token = param.token
                AdLogger.d("AdRequestManager, requestNativeBannerAd token:$token")
                val bizRequest = CommonAdRequest(param.slotId, bid, listener)
                if (token.isNullOrEmpty()) {
                    val adType = EzvizAdType.AD_TYPE_NATIVE
                    val width = resolveWidth(context, adType, param)
                    val height = resolveHeight(context, adType, param)
                    // Native banners share the bidding array used by ordinary banner slots.
                    val adSDKBiddingArray = EzvizAdConfigManager.getAdBannerSDKBiddingArray()
                    if (adSDKBiddingArray != null && adSDKBiddingArray.length() > 0) {
                        AdLogger.d("AdRequestManager, requestNativeBannerAd 获取tokens信息")
                        if (log != null) {
                            AdRequestLogger.reportRequestTokens(
                                adSDKBiddingArray,
                                "adSDKBiddingArray.toString()",
                                log
                            )
                        }
                        // Native banner uses composition group 1, like native feed.
                        requestBiddingAd(
                            context,
                            adType,
                            bizRequest,
                            param,
                            bid,
                            adSDKBiddingArray,
                            5000L,
                            EzvizAdConfigManager.getAdLongConfig(
                                "andSdkTokenTimeout",
                                600L
                            ),
                            width,
                            height,
                            !param.remoteOnly,
                            false,
                            1
                        )
                    } else {
                        AdLogger.d("AdRequestManager, requestNativeBannerAd requestAd")
                        requestAdWithTokens(
                            bizRequest,
                            null,
                            5000L,
                            width,
                            height,
                            !param.remoteOnly
                        )
                    }
                } else {
                    AdLogger.d("AdRequestManager, requestNativeBannerAd requestAdInfo")
                    bizRequest.requestAdInfo(
                        token,
                        5000L,
                        !param.remoteOnly
                    )
                }
                bizRequest
            }

            else -> {
                // Any other native type never consults a bidding array; a tokenless request goes
                // straight to requestAd.
                val bid = log?.getBid() ?: UUID.randomUUID().toString()
                val token = param.token
                AdLogger.d("AdRequestManager, requestNativeAd token:$token")
                val bizRequest = CommonAdRequest(param.slotId, bid, listener)
                if (token.isNullOrEmpty()) {
                    val adType = EzvizAdType.AD_TYPE_NATIVE
                    val width = resolveWidth(context, adType, param)
                    val height = resolveHeight(context, adType, param)
                    // With no explicit size this is the configured width and a height of 0, since
                    // resolveHeight returns 0 for non-banner native types.
                    bizRequest.requestAd(
                        width,
                        height,
                        null,
                        5000L,
                        !param.remoteOnly
                    )
                } else {
                    AdLogger.d("AdRequestManager, requestNativeAd requestAdInfo")
                    // Token path identical to the other native branches.
                    bizRequest.requestAdInfo(
                        token,
                        5000L,
                        !param.remoteOnly
                    )
                }
                bizRequest
            }
        }
    }

    /**
     * Info variant of the native entry point; param.token is never read here, so every branch
     * resolves size and goes through bidding or a null-token requestAdInfo.
     */
    fun requestNativeAdInfo(
        context: Context,
        param: EzvizAdParam,
        log: EzvizAdLogger?,
        listener: AdRequestListener?,
    ): EzvizAdRequest {
        // Branch selection and bidding arrays mirror requestNativeAd; needCache is not passed
        // because the requestAdInfo overload used downstream takes none.
        return when (param.nativeAdType) {
            NativeAdType.NATIVE_FEED_AD -> {
                val bid = log?.getBid() ?: UUID.randomUUID().toString()
                val bizRequest = CommonAdRequest(param.slotId, bid, listener)
                val adType = EzvizAdType.AD_TYPE_NATIVE
                val width = resolveWidth(context, adType, param)
                val height = resolveHeight(context, adType, param)
                // Feed bidding array again; a null or empty array falls through to
                // requestAdInfoWithTokens with null tokens.
                val adSDKBiddingArray = EzvizAdConfigManager.getAdFeedSDKBiddingArray()
                if (adSDKBiddingArray != null && adSDKBiddingArray.length() > 0) {
                    AdLogger.d("AdRequestManager, requestNativeFeedAdInfo 获取tokens信息")
                    if (log != null) {
                        AdRequestLogger.reportRequestTokens(
                            adSDKBiddingArray,
                            "adSDKBiddingArray.toString()",
                            log
                        )
                    }
                    // Group 1, coldMode false, 5000 ms total, token timeout from config with 600
                    // ms default, the same values as the plain native feed request.
                    requestBiddingAdInfo(
                        context,
                        adType,
                        bizRequest,
                        param,
                        bid,
                        adSDKBiddingArray,
                        5000L,
                        EzvizAdConfigManager.getAdLongConfig(
                            "andSdkTokenTimeout",
                            600L
                        ),
                        width,
                        height,
                        false,
                        1
                    )
                } else {
                    AdLogger.d("AdRequestManager, requestNativeFeedAdInfo requestAd")
                    requestAdInfoWithTokens(
                        bizRequest,
                        null,
                        5000L,
                        width,
                        height
                    )
                }
                bizRequest
            }

            NativeAdType.EXPRESS_FEED_AD -> {
                val bid = log?.getBid() ?: UUID.randomUUID().toString()
                val bizRequest = CommonAdRequest(param.slotId, bid, listener)
                val adType = EzvizAdType.AD_TYPE_NATIVE
                val width = resolveWidth(context, adType, param)
                val height = resolveHeight(context, adType, param)
                val adSDKBiddingArray = EzvizAdConfigManager.getAdFeedSDKBiddingArray()
                if (adSDKBiddingArray != null && adSDKBiddingArray.length() > 0) {
                    AdLogger.d("AdRequestManager, requestFeedAd 获取tokens信息")
                    if (log != null) {
                        AdRequestLogger.reportRequestTokens(
                            adSDKBiddingArray,
                            "adSDKBiddingArray.toString()",
                            log
                        )
                    }
                    // Express feed info differs from native feed info only by composition group 2.
                    requestBiddingAdInfo(
                        context,
                        adType,
                        bizRequest,
                        param,
                        bid,
                        adSDKBiddingArray,
                        5000L,
                        EzvizAdConfigManager.getAdLongConfig(
                            "andSdkTokenTimeout",
                            600L
                        ),
                        width,
                        height,
                        false,
                        2
                    )
                } else {
                    AdLogger.d("AdRequestManager, requestFeedAd requestAd")
                    requestAdInfoWithTokens(
                        bizRequest,
                        null,
                        5000L,
                        width,
                        height
                    )
                }
                bizRequest
            }

            NativeAdType.NATIVE_BANNER_AD -> {
                val bid = log?.getBid() ?: UUID.randomUUID().toString()
                val bizRequest = CommonAdRequest(param.slotId, bid, listener)
                val adType = EzvizAdType.AD_TYPE_NATIVE
                val width = resolveWidth(context, adType, param)
                val height = resolveHeight(context, adType, param)
                // Native banner info reads the banner bidding array, matching the plain native
                // banner request.
                val adSDKBiddingArray = EzvizAdConfigManager.getAdBannerSDKBiddingArray()
                if (adSDKBiddingArray != null && adSDKBiddingArray.length() > 0) {
                    AdLogger.d("AdRequestManager, requestNativeBannerAdInfo 获取tokens信息")
                    if (log != null) {
                        AdRequestLogger.reportRequestTokens(
                            adSDKBiddingArray,
                            "adSDKBiddingArray.toString()",
                            log
                        )
                    }
                    // Group 1 for native banner info, as in the plain variant.
                    requestBiddingAdInfo(
                        context,
                        adType,
                        bizRequest,
                        param,
                        bid,
                        adSDKBiddingArray,
                        5000L,
                        EzvizAdConfigManager.getAdLongConfig(
                            "andSdkTokenTimeout",
                            600L
                        ),
                        width,
                        height,
                        false,
                        1
                    )
                } else {
                    AdLogger.d("AdRequestManager, requestNativeBannerAdInfo requestAdInfo")
                    requestAdInfoWithTokens(
                        bizRequest,
                        null,
                        5000L,
                        width,
                        height
                    )
                }
                bizRequest
            }

            else -> {
                // Other native types skip bidding lookup and ask for info with null tokens
                // straight away.
                val bid = log?.getBid() ?: UUID.randomUUID().toString()
                val bizRequest = CommonAdRequest(param.slotId, bid, listener)
                val adType = EzvizAdType.AD_TYPE_NATIVE
                val width = resolveWidth(context, adType, param)
                val height = resolveHeight(context, adType, param)
                AdLogger.d("AdRequestManager, requestNativeAdInfo requestAdInfo")
                // This overload of requestAdInfo takes width, height, tokens and timeout, unlike
                // the token-only overload used by plain requests.
                bizRequest.requestAdInfo(width, height, null, 5000L)
                bizRequest
            }
        }
    }

    /**
     * @param request 广告请求对象
     * @param arrayT 包含广告SDK特定信息的数组
     * @param tokenTimeout 获取tokens的超时时间
     */
    fun requestBiddingAd(
        context: Context,
        adType: EzvizAdType,
        request: EzvizAdRequest?,
        param: EzvizAdParam,
        bid: String,
        arrayT: JSONArray,
        totalTimeout: Long,
        tokenTimeout: Long,
        adWidth: Int,
        adHeight: Int,
        needCache: Boolean,
        coldMode: Boolean,
        displayCompositionGroup: Int,
    ) {
        // The bid is stored in adStarsBuyerId before any tokens are gathered, so it is in place by
        // the time the request is sent.
        EzvizAdVariable.adStarsBuyerId.set(null, bid)
        //加载tokens
        var arrayS = JSONArray()
        // arrayS is handed to the remote lookup; a null return means there is no remote work and
        // only local tokens are used.
        val remoteTokenTask =
            SdkBiddingManager.getRemoteBiddingTokens(
                context,
                adType,
                param,
                arrayS,
                arrayT,
                coldMode,
                displayCompositionGroup
            )
        // A non-null task is run asynchronously with a tokenTimeout bound, and the ad request is
        // issued from its callback rather than here.
        if (remoteTokenTask != null) {
            AdLogger.d("AdRequestManager, requestBiddingAd 获取tokens信息")
            // Start time for cost, which is subtracted from totalTimeout so the ad request only
            // gets what is left of the overall budget.
            val time = System.currentTimeMillis()
            // Exactly one of the two callbacks below issues the ad request; both compute the
            // remaining budget the same way, e.g. totalTimeout 5000 and cost 600 leave 4400 ms.
            EzvizAdConfigManager.subscribeAsync(
                remoteTokenTask.timeout(tokenTimeout, TimeUnit.MILLISECONDS),
                onError = {
                    val cost = System.currentTimeMillis() - time
                    AdLogger.d("AdRequestManager, requestBiddingAd " + it.message + " 获取tokens失败耗时:" + cost)
                    arrayS = JSONArray()
                    SdkBiddingManager.putLocalBiddingTokens(
                        arrayS,
                        arrayT,
                        displayCompositionGroup
                    )
                    AdLogger.d("AdRequestManager, requestAd 获取tokens:${arrayS.length()} totaltimeout:${totalTimeout - cost} needCache:$needCache")
                    if (request != null) {
                        // On failure arrayS is replaced by a fresh array filled only by
                        // putLocalBiddingTokens, so anything the remote lookup put into the old
                        // array is dropped.
                        var tokenStr: String? = null
                        try {
                            // An empty token array is sent as null, not as an empty JSON array
                            // string; serialization errors are printed and also leave tokenStr
                            // null.
                            if (arrayS.length() > 0) {
                                tokenStr = arrayS.toString()
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // No lower bound is applied to totalTimeout - cost, so a fetch that took
                        // longer than totalTimeout passes a negative remaining time.
                        request.requestAd(adWidth, adHeight, tokenStr, totalTimeout - cost, needCache)
                    }
                },
                onComplete = {
                    val cost = System.currentTimeMillis() - time
                    AdLogger.d("AdRequestManager, requestBiddingAd 获取tokens完成耗时:$cost")
                    AdLogger.d("AdRequestManager, requestAd 获取tokens:${arrayS.length()} totaltimeout:${totalTimeout - cost} needCache:$needCache")
                    if (request != null) {
                        // On completion the original arrayS, the one given to
                        // getRemoteBiddingTokens, is used as is; local tokens are not added on
                        // this path.
                        var tokenStr: String? = null
                        try {
                            if (arrayS.length() > 0) {
                                tokenStr = arrayS.toString()
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // Same remaining-budget arithmetic as the failure path, e.g. totalTimeout
                        // 5000 and cost 250 leave 4750 ms.
                        request.requestAd(adWidth, adHeight, tokenStr, totalTimeout - cost, needCache)
                    }
                }
            )
        } else {
            // Without a remote task, local tokens go into the same arrayS the remote lookup
            // received, and the request is made synchronously with the full totalTimeout.
            SdkBiddingManager.putLocalBiddingTokens(arrayS, arrayT, displayCompositionGroup)
            // requestAdWithTokens turns an empty arrayS into a null token string via optString.
            requestAdWithTokens(request, arrayS, totalTimeout, adWidth, adHeight, needCache)
        }
    }

    /**
     * @param request 广告请求对象
     * @param arrayT 包含广告SDK特定信息的数组
     * @param tokenTimeout 获取tokens的超时时间
     */
    fun requestBiddingAdInfo(
        context: Context,
        adType: EzvizAdType,
        request: EzvizAdRequest?,
        param: EzvizAdParam,
        bid: String,
        arrayT: JSONArray,
        totalTimeout: Long,
        tokenTimeout: Long,
        adWidth: Int,
        adHeight: Int,
        coldMode: Boolean,
        displayCompositionGroup: Int,
    ) {
        // Info counterpart of requestBiddingAd: same bid storage, token gathering and timeout
        // accounting, but it ends in requestAdInfo and carries no needCache.
        EzvizAdVariable.adStarsBuyerId.set(null, bid)
        //加载tokens
        var arrayS = JSONArray()
        // A null task again means local tokens only, collected synchronously in the else branch.
        val remoteTokenTask =
            SdkBiddingManager.getRemoteBiddingTokens(
                context,
                adType,
                param,
                arrayS,
                arrayT,
                coldMode,
                displayCompositionGroup
            )
        if (remoteTokenTask != null) {
            AdLogger.d("AdRequestManager, requestBiddingAdInfo 获取tokens信息")
            val time = System.currentTimeMillis()
            // Failure discards remote results and uses a fresh array with local tokens; completion
            // uses the array the remote lookup received.
            EzvizAdConfigManager.subscribeAsync(
                remoteTokenTask.timeout(tokenTimeout, TimeUnit.MILLISECONDS),
                onError = {
                    val cost = System.currentTimeMillis() - time
                    AdLogger.d("AdRequestManager, requestBiddingAdInfo " + it.message + " 获取tokens失败耗时:" + cost)
                    arrayS = JSONArray()
                    SdkBiddingManager.putLocalBiddingTokens(
                        arrayS,
                        arrayT,
                        displayCompositionGroup
                    )
                    AdLogger.d("AdRequestManager, requestAdInfo 获取tokens:${arrayS.length()} totaltimeout:${totalTimeout - cost}")
                    if (request != null) {
                        var tokenStr: String? = null
                        try {
                            if (arrayS.length() > 0) {
                                tokenStr = arrayS.toString()
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // Remaining budget is totalTimeout - cost, e.g. 5000 - 600 = 4400 ms when
                        // the token bound is reached.
                        request.requestAdInfo(adWidth, adHeight, tokenStr, totalTimeout - cost)
                    }
                },
                onComplete = {
                    val cost = System.currentTimeMillis() - time
                    AdLogger.d("AdRequestManager, requestBiddingAdInfo 获取tokens完成耗时:$cost")
                    AdLogger.d("AdRequestManager, requestAdInfo 获取tokens:${arrayS.length()} totaltimeout:${totalTimeout - cost}")
                    if (request != null) {
                        var tokenStr: String? = null
                        try {
                            if (arrayS.length() > 0) {
                                tokenStr = arrayS.toString()
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // Completion path; tokens serialized only when arrayS is non-empty,
                        // otherwise null.
                        request.requestAdInfo(adWidth, adHeight, tokenStr, totalTimeout - cost)
                    }
                }
            )
        } else {
            // Synchronous fallback with the whole totalTimeout, since no time was spent waiting
            // for remote tokens.
            SdkBiddingManager.putLocalBiddingTokens(arrayS, arrayT, displayCompositionGroup)
            requestAdInfoWithTokens(request, arrayS, totalTimeout, adWidth, adHeight)
        }
    }

    /**
     * Issues requestAd with tokens already collected; a null request is ignored, and a null or
     * empty array becomes a null token string.
     */
    fun requestAdWithTokens(
        request: EzvizAdRequest?,
        array: JSONArray?,
        totalTimeout: Long,
        adWidth: Int,
        adHeight: Int,
        needCache: Boolean,
    ) {
        AdLogger.d("AdRequestManager, requestAd 获取tokens:${array?.length()} totaltimeout:$totalTimeout needCache:$needCache")
        if (request != null) {
            // optString is the extension declared at the end of this object, not
            // JSONArray.optString from org.json.
            request.requestAd(adWidth, adHeight, array.optString(), totalTimeout, needCache)
        }
    }

    /**
     * Info counterpart of requestAdWithTokens, same null handling, no cache flag.
     */
    fun requestAdInfoWithTokens(
        request: EzvizAdRequest?,
        array: JSONArray?,
        totalTimeout: Long,
        adWidth: Int,
        adHeight: Int,
    ) {
        AdLogger.d("AdRequestManager, requestAdInfo 获取tokens:${array?.length()} totaltimeout:$totalTimeout")
        if (request != null) {
            // Null or empty array gives null tokens here too.
            request.requestAdInfo(adWidth, adHeight, array.optString(), totalTimeout)
        }
    }

    /**
     * Returns a positive param.width unchanged; otherwise picks a default by ad type, using the
     * configured width for splash, reward, screen and non-banner native slots.
     */
    fun resolveWidth(
        context: Context,
        type: EzvizAdType,
        param: EzvizAdParam,
        rootView: ViewGroup? = null,
    ): Int {
        if (param.width > 0) {
            return param.width
        } else {
            when (type) {
                EzvizAdType.AD_TYPE_SPLASH -> {
                    // Splash width is the configured width without any adSP conversion.
                    return AdConfig.instance.width
                }
                EzvizAdType.AD_TYPE_BANNER -> {
                    // The when over bannerSize has no else branch, so it must list every
                    // BannerSize value and a new size needs a branch here and in the three
                    // matching blocks below.
                    return context.adSP(
                        when (param.bannerSize) {
                            BannerSize.BANNER_320x50 -> 320
                            BannerSize.BANNER_320x100 -> 320
                            BannerSize.BANNER_300x250 -> 300
                            BannerSize.BANNER_468x60 -> 468
                            BannerSize.BANNER_728x90 -> 728
                        }
                    )
                }
                EzvizAdType.AD_TYPE_NATIVE -> {
                    // Only native banners get a banner width; other native types drop through to
                    // the configured width after the when.
                    if (param.nativeAdType == NativeAdType.NATIVE_BANNER_AD) {
                        return context.adSP(
                            when (param.bannerSize) {
                                BannerSize.BANNER_320x50 -> 320
                                BannerSize.BANNER_320x100 -> 320
                                BannerSize.BANNER_300x250 -> 300
                                BannerSize.BANNER_468x60 -> 468
                                BannerSize.BANNER_728x90 -> 728
                            }
                        )
                    }
                }
                else -> {

                }
            }
            // Reached for non-banner native, reward and screen types.
            return AdConfig.instance.width
        }
    }

    /**
     * Returns a positive param.height unchanged; otherwise splash gets five sixths of the
     * configured height, banners their banner height, native banners their banner height, other
     * native types 0, and the rest the configured height.
     */
    fun resolveHeight(
        context: Context,
        type: EzvizAdType,
        param: EzvizAdParam,
        rootView: ViewGroup? = null,
    ): Int {
        if (param.height > 0) {
            return param.height
        } else {
            when (type) {
                EzvizAdType.AD_TYPE_SPLASH -> {
                    // Integer product first, then float division and truncation: a configured
                    // height of 2000 gives 10000 / 6f = 1666.67, returned as 1666.
                    return (AdConfig.instance.height * 5 / 6f).toInt()
                }
                EzvizAdType.AD_TYPE_BANNER -> {
                    return context.adSP(
                        when (param.bannerSize) {
                            // Heights pair with the widths in resolveWidth, e.g. BANNER_320x100
                            // gives adSP(320) by adSP(100).
                            BannerSize.BANNER_320x50 -> 50
                            BannerSize.BANNER_320x100 -> 100
                            BannerSize.BANNER_300x250 -> 250
                            BannerSize.BANNER_468x60 -> 60
                            BannerSize.BANNER_728x90 -> 90
                        }
                    )
                }
                EzvizAdType.AD_TYPE_NATIVE -> {
                    if (param.nativeAdType == NativeAdType.NATIVE_BANNER_AD) {
                        return context.adSP(
                            when (param.bannerSize) {
                                BannerSize.BANNER_320x50 -> 50
                                BannerSize.BANNER_320x100 -> 100
                                BannerSize.BANNER_300x250 -> 250
                                BannerSize.BANNER_468x60 -> 60
                                BannerSize.BANNER_728x90 -> 90
                            }
                        )
                    }
                    // Non-banner native types get 0 here, whereas resolveWidth gives them the
                    // configured width.
                    return 0
                }
                else -> {

                }
            }
            // Reached for reward, screen and any type without its own branch.
            return AdConfig.instance.height
        }
    }

    /**
     * Reward entry point with the same shape as the banner and screen ones: token shortcut, else
     * bidding with group 2 and a 5000 ms budget.
     */
    fun requestRewardAd(
        context: Context,
        param: EzvizAdParam,
        log: EzvizAdLogger?,
        listener: AdRequestListener?,
    ): EzvizAdRequest {
        val bid = log?.getBid() ?: UUID.randomUUID().toString()
        val token = param.token
        AdLogger.d("AdRequestManager, requestRewardAd token:$token")
        val bizRequest = CommonAdRequest(param.slotId, bid, listener)
        if (token.isNullOrEmpty()) {
            val adType = EzvizAdType.AD_TYPE_REWARD
            val width = resolveWidth(context, adType, param)
            val height = resolveHeight(context, adType, param)
            // Reward slots have their own bidding array.
            val adSDKBiddingArray = EzvizAdConfigManager.getAdRewardSDKBiddingArray()
            if (adSDKBiddingArray != null && adSDKBiddingArray.length() > 0) {
                AdLogger.d("AdRequestManager, requestRewardAd 获取tokens信息")
                if (log != null) {
                    AdRequestLogger.reportRequestTokens(
                        adSDKBiddingArray,
                        "adSDKBiddingArray.toString()",
                        log
                    )
                }
                // Token timeout comes from the andSdkTokenTimeout config with a 600 ms default.
                requestBiddingAd(
                    context,
                    adType,
                    bizRequest,
                    param,
                    bid,
                    adSDKBiddingArray,
                    5000L,
                    EzvizAdConfigManager.getAdLongConfig(
                        "andSdkTokenTimeout",
                        600L
                    ),
                    width,
                    height,
                    !param.remoteOnly,
                    false,
                    2
                )
            } else {
                AdLogger.d("AdRequestManager, requestRewardAd requestAd")
                requestAdWithTokens(
                    bizRequest,
                    null,
                    5000L,
                    width,
                    height,
                    !param.remoteOnly
                )
            }
        } else {
            AdLogger.d("AdRequestManager, requestRewardAd requestAdInfo")
            // Supplied token goes directly to the token overload of requestAdInfo.
            bizRequest.requestAdInfo(token, 5000L, !param.remoteOnly)
        }
        return bizRequest
    }

    /**
     * Reward info variant; ignores param.token and always resolves size first.
     */
    fun requestRewardAdInfo(
        context: Context,
        param: EzvizAdParam,
        log: EzvizAdLogger?,
        listener: AdRequestListener?,
    ): EzvizAdRequest {
        val bid = log?.getBid() ?: UUID.randomUUID().toString()
        val bizRequest = CommonAdRequest(param.slotId, bid, listener)
        val adType = EzvizAdType.AD_TYPE_REWARD
        val width = resolveWidth(context, adType, param)
        val height = resolveHeight(context, adType, param)
        val adSDKBiddingArray = EzvizAdConfigManager.getAdRewardSDKBiddingArray()
        if (adSDKBiddingArray != null && adSDKBiddingArray.length() > 0) {
            AdLogger.d("AdRequestManager, requestRewardAdInfo 获取tokens信息")
            if (log != null) {
                AdRequestLogger.reportRequestTokens(
                    adSDKBiddingArray,
                    "adSDKBiddingArray.toString()",
                    log
                )
            }
            // Unlike the other entry points, the token timeout here is a fixed 600 ms and not read
            // from andSdkTokenTimeout.
            requestBiddingAdInfo(
                context,
                adType,
                bizRequest,
                param,
                bid,
                adSDKBiddingArray,
                5000L,
                600L,
                width,
                height,
                false,
                2
            )
        } else {
            AdLogger.d("AdRequestManager, requestRewardAdInfo requestAdInfo")
            requestAdInfoWithTokens(
                bizRequest,
                null,
                5000L,
                width,
                height
            )
        }
        return bizRequest
    }

    /**
     * Screen entry point; same flow as the reward request, with the screen bidding array and the
     * configured width and height as default size.
     */
    fun requestScreenAd(
        context: Context,
        param: EzvizAdParam,
        log: EzvizAdLogger?,
        listener: AdRequestListener?,
    ): EzvizAdRequest {
        val bid = log?.getBid() ?: UUID.randomUUID().toString()
        val token = param.token
        AdLogger.d("AdRequestManager, requestScreenAd token:$token")
        val bizRequest = CommonAdRequest(param.slotId, bid, listener)
        if (token.isNullOrEmpty()) {
            val adType = EzvizAdType.AD_TYPE_SCREEN
            val width = resolveWidth(context, adType, param)
            val height = resolveHeight(context, adType, param)
            val adSDKBiddingArray = EzvizAdConfigManager.getAdScreenSDKBiddingArray()
            if (adSDKBiddingArray != null && adSDKBiddingArray.length() > 0) {
                AdLogger.d("AdRequestManager, requestScreenAd 获取tokens信息")
                if (log != null) {
                    AdRequestLogger.reportRequestTokens(
                        adSDKBiddingArray,
                        "adSDKBiddingArray.toString()",
                        log
                    )
                }
                // Group 2, coldMode false, 600 ms default token timeout.
                requestBiddingAd(
                    context,
                    adType,
                    bizRequest,
                    param,
                    bid,
                    adSDKBiddingArray,
                    5000L,
                    EzvizAdConfigManager.getAdLongConfig(
                        "andSdkTokenTimeout",
                        600L
                    ),
                    width,
                    height,
                    !param.remoteOnly,
                    false,
                    2
                )
            } else {
                AdLogger.d("AdRequestManager, requestScreenAd requestAd")
                requestAdWithTokens(
                    bizRequest,
                    null,
                    5000L,
                    width,
                    height,
                    !param.remoteOnly
                )
            }
        } else {
            AdLogger.d("AdRequestManager, requestScreenAd requestAdInfo")
            bizRequest.requestAdInfo(token, 5000L, !param.remoteOnly)
        }
        return bizRequest
    }

    /**
     * Screen info variant; no token shortcut.
     */
    fun requestScreenAdInfo(
        context: Context,
        param: EzvizAdParam,
        log: EzvizAdLogger?,
        listener: AdRequestListener?,
    ): EzvizAdRequest {
        val bid = log?.getBid() ?: UUID.randomUUID().toString()
        val bizRequest = CommonAdRequest(param.slotId, bid, listener)
        val adType = EzvizAdType.AD_TYPE_SCREEN
        val width = resolveWidth(context, adType, param)
        val height = resolveHeight(context, adType, param)
        val adSDKBiddingArray = EzvizAdConfigManager.getAdScreenSDKBiddingArray()
        if (adSDKBiddingArray != null && adSDKBiddingArray.length() > 0) {
            AdLogger.d("AdRequestManager, requestScreenAdInfo 获取tokens信息")
            if (log != null) {
                AdRequestLogger.reportRequestTokens(
                    adSDKBiddingArray,
                    "adSDKBiddingArray.toString()",
                    log
                )
            }
            // Config-driven token timeout and group 2, as in the plain screen request.
            requestBiddingAdInfo(
                context,
                adType,
                bizRequest,
                param,
                bid,
                adSDKBiddingArray,
                5000L,
                EzvizAdConfigManager.getAdLongConfig(
                    "andSdkTokenTimeout",
                    600L
                ),
                width,
                height,
                false,
                2
            )
        } else {
            AdLogger.d("AdRequestManager, requestScreenAdInfo requestAdInfo")
            requestAdInfoWithTokens(
                bizRequest,
                null,
                5000L,
                width,
                height
            )
        }
        return bizRequest
    }

    /**
     * Banner entry point; size defaults come from param.bannerSize and tokens from the banner
     * bidding array.
     */
    fun requestBannerAd(
        context: Context,
        param: EzvizAdParam,
        log: EzvizAdLogger?,
        listener: AdRequestListener?,
    ): EzvizAdRequest {
        val bid = log?.getBid() ?: UUID.randomUUID().toString()
        val token = param.token
        AdLogger.d("AdRequestManager, requestBannerAd token:$token")
        val bizRequest = CommonAdRequest(param.slotId, bid, listener)
        if (token.isNullOrEmpty()) {
            val adType = EzvizAdType.AD_TYPE_BANNER
            // For AD_TYPE_BANNER both dimensions always come from bannerSize through adSP unless
            // param.width or param.height is positive.
            val width = resolveWidth(context, adType, param)
            val height = resolveHeight(context, adType, param)
            val adSDKBiddingArray = EzvizAdConfigManager.getAdBannerSDKBiddingArray()
            if (adSDKBiddingArray != null && adSDKBiddingArray.length() > 0) {
                AdLogger.d("AdRequestManager, requestBannerAd 获取tokens信息")
                if (log != null) {
                    AdRequestLogger.reportRequestTokens(
                        adSDKBiddingArray,
                        "adSDKBiddingArray.toString()",
                        log
                    )
                }
                // Banner uses group 2, while native banner, which reads the same array, uses group
                // 1.
                requestBiddingAd(
                    context,
                    adType,
                    bizRequest,
                    param,
                    bid,
                    adSDKBiddingArray,
                    5000L,
                    EzvizAdConfigManager.getAdLongConfig(
                        "andSdkTokenTimeout",
                        600L
                    ),
                    width,
                    height,
                    !param.remoteOnly,
                    false,
                    2
                )
            } else {
                AdLogger.d("AdRequestManager, requestBannerAd requestAd")
                requestAdWithTokens(
                    bizRequest,
                    null,
                    5000L,
                    width,
                    height,
                    !param.remoteOnly
                )
            }
        } else {
            AdLogger.d("AdRequestManager, requestBannerAd requestAdInfo")
            // Token path as in the other plain requests.
            bizRequest.requestAdInfo(token, 5000L, !param.remoteOnly)
        }
        return bizRequest
    }

    /**
     * Banner info variant; token is not consulted.
     */
    fun requestBannerAdInfo(
        context: Context,
        param: EzvizAdParam,
        log: EzvizAdLogger?,
        listener: AdRequestListener?,
    ): EzvizAdRequest {
        val bid = log?.getBid() ?: UUID.randomUUID().toString()
        val bizRequest = CommonAdRequest(param.slotId, bid, listener)
        val adType = EzvizAdType.AD_TYPE_BANNER
        val width = resolveWidth(context, adType, param)
        val height = resolveHeight(context, adType, param)
        val adSDKBiddingArray = EzvizAdConfigManager.getAdBannerSDKBiddingArray()
        if (adSDKBiddingArray != null && adSDKBiddingArray.length() > 0) {
            AdLogger.d("AdRequestManager, requestBannerAdInfo 获取tokens信息")
            if (log != null) {
                AdRequestLogger.reportRequestTokens(
                    adSDKBiddingArray,
                    "adSDKBiddingArray.toString()",
                    log
                )
            }
            // Same arguments as the plain banner bidding call minus needCache.
            requestBiddingAdInfo(
                context,
                adType,
                bizRequest,
                param,
                bid,
                adSDKBiddingArray,
                5000L,
                EzvizAdConfigManager.getAdLongConfig(
                    "andSdkTokenTimeout",
                    600L
                ),
                width,
                height,
                false,
                2
            )
        } else {
            AdLogger.d("AdRequestManager, requestBannerAdInfo requestAdInfo")
            requestAdInfoWithTokens(
                bizRequest,
                null,
                5000L,
                width,
                height
            )
        }
        return bizRequest
    }

    /**
     * Splash info variant; like requestSplashAd it takes totalTimeout from the caller and forwards
     * param.coldMode.
     */
    fun requestSplashAdInfo(
        context: Context,
        param: EzvizAdParam,
        log: EzvizAdLogger?,
        listener: AdRequestListener?,
        totalTimeout: Long,
    ): EzvizAdRequest {
        val bid = log?.getBid() ?: UUID.randomUUID().toString()
        val bizRequest = CommonAdRequest(param.slotId, bid, listener)
        val adType = EzvizAdType.AD_TYPE_SPLASH
        val width = resolveWidth(context, adType, param)
        val height = resolveHeight(context, adType, param)
        // Same splash bidding array as requestSplashAd.
        val adSDKBiddingArray = EzvizAdConfigManager.getAdSDKBiddingArray()
        if (adSDKBiddingArray != null && adSDKBiddingArray.length() > 0) {
            AdLogger.d("AdRequestManager, requestAdInfo 获取tokens信息")
            if (log != null) {
                AdRequestLogger.reportRequestTokens(
                    adSDKBiddingArray,
                    "adSDKBiddingArray.toString()",
                    log
                )
            }
            // Token timeout defaults to 300 ms, the splash default, rather than the 600 ms used
            // elsewhere.
            requestBiddingAdInfo(
                context,
                adType,
                bizRequest,
                param,
                bid,
                adSDKBiddingArray,
                totalTimeout,
                EzvizAdConfigManager.getAdLongConfig(
                    "andSdkTokenTimeout",
                    300L
                ),
                width,
                height,
                param.coldMode,
                2
            )
        } else {
            AdLogger.d("AdRequestManager, requestAdInfo requestAdInfo")
            // Null tokens with the caller's full budget when splash bidding is not configured.
            requestAdInfoWithTokens(bizRequest, null, totalTimeout, width, height)
        }
        return bizRequest
    }

    /**
     * Serializes a token array for a request: null receiver or zero length gives null, otherwise
     * the array's JSON text; any throwable during serialization is printed and also yields null.
     */
    fun JSONArray?.optString(): String? {
        try {
            return if (this != null && length() > 0) {
                this.toString()
            } else {
                null
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }
}
