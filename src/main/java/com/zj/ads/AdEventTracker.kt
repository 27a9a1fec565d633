/*
 * Turns ad SDK lifecycle callbacks into AppAdInfo records and sends each one through DcLog. For
 * clicks, exposures, video milestones, rewards and deep links it also fires the ad's own tracking
 * URLs through AdUtils.reportAdUrls. Most callbacks build a record with createEventInfo, which
 * combines fillCommonFields, the tracker settings (slot, cold mode, gray flag, sensor data) and
 * the ad's fields, then set a numeric type and hand the record to reportEvent. reportEvent links
 * records into a chain by remembering the last type and time, per ad or tracker-wide, so later
 * records carry fromType and duration. Request timing starts at adRequestStart, and ads whose load
 * has started sit in cachedAds until a load success or failure removes them. After
 * splashAdTotalTimeout sets splashTimedOut, the request and load callbacks that check it return
 * without reporting.
 */
package com.zj.ads

import android.content.Context
import android.net.Uri
import com.zj.ada.ys.app.EzvizAdDataInstance
import com.zj.ada.ys.app.EzvizAdSdk
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.biz.logger.EzvizAdLogger
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.dclog.DcLog
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.log.AppAdInfo
import com.zj.ada.ys.util.AdUtils
import java.util.UUID

/**
 * Ad tracking and event reporting.
 * Implements EzvizAdLogger for the SDK callbacks,
 * fills common fields, and reports via DcLog.
 */
class AdEventTracker : BaseTaskManager(), EzvizAdLogger {

    /**
     * mediaId and packageName are read once in init and copied into every record by
     * fillCommonFields; they stay empty if that read throws.
     */
    private var mediaId = ""
    private var packageName = ""
    /**
     * Random for each tracker instance and fixed for its lifetime. It is sent as both appReqId and
     * bid on every record, signed into signature, returned by getBid, and put in place of appReqId
     * in cached ads' tracking URLs.
     */
    private val bid: String = UUID.randomUUID().toString()
    /**
     * coldMode, grayTypeFlag and adPosition change only through their setters and affect only
     * records built after the call.
     */
    private var coldMode = 0
    private var grayTypeFlag = 0
    private var dexVersion: String = ""
    private var adPosition = ""

    /**
     * Latest sensor readings from adSensorChanged, null until its first call. createEventInfo
     * reads indexes 0 to 2 of each, and adClick passes them on to macro replacement.
     */
    private var speed: FloatArray? = null
    private var angle: FloatArray? = null

    /**
     * Tracker-wide previous event, used by fillFromType for records with no ad or with an ad that
     * has no event of its own yet; 0 means nothing recorded.
     */
    private var lastType: Int = 0
    private var lastTime: Long = 0
    /**
     * Set by adRequestStart. While it is 0, records get no costTime and the request callbacks add
     * no requestTime extra.
     */
    private var requestStartTime: Long = 0

    /**
     * Each milestone flag is set once in adPlayProgress and nothing in this class clears it, so
     * each milestone is reported at most once per tracker, not once per ad.
     */
    private var halfReported = false
    private var quartileReported = false
    private var threeQuartileReported = false

    /**
     * Built by the first adSdkInit that can read the privacy config, then reused by later calls.
     */
    private var privacyConfigSummary: String? = null
    /**
     * Set by the request success, empty and fail callbacks. splashAdTotalTimeout uses it to choose
     * between failing each pending ad and failing the request as a whole.
     */
    private var requestFinished: Boolean = false
    /**
     * Once true it stays true for the tracker's lifetime, because no code here sets it back.
     */
    private var splashTimedOut: Boolean = false
    /**
     * Ads whose load has started. Start callbacks add to it, load success and failure callbacks
     * remove from it, and a timeout after the request has finished reports what remains.
     */
    private val cachedAds: MutableList<AdvertisementInfo> = mutableListOf()

    init {
        try {
            mediaId = EzvizAdVariable.mediaId.get() ?: ""
            // If application is null, packageName keeps its empty default.
            packageName = com.zj.ada.ys.app.EzvizAdDataInstance.application?.packageName ?: ""
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Null ads and ads already in the list (by equals) are ignored, so repeated start callbacks
     * for the same ad leave a single entry.
     */
    private fun addCachedAd(advertisementInfo: AdvertisementInfo?) {
        if (advertisementInfo != null && !cachedAds.contains(advertisementInfo)) {
            cachedAds.add(advertisementInfo)
        }
    }

    /**
     * Central send path. It fills the chain fields first, then costTime, sends the record, and
     * only afterwards replaces the previous-event state. This order makes the outgoing record
     * point at the event before it and not at itself.
     */
    private fun reportEvent(advertisementInfo: AdvertisementInfo?, appAdInfo: AppAdInfo, reportMode: ReportMode) {
        // Records built directly by adSdkInit and adSdkToken carry their own duration and no
        // fromType.
        if (appAdInfo.type != 106 && appAdInfo.type != 107) {
            fillFromType(advertisementInfo, appAdInfo)
        }
        // 事件距请求开始的耗时
        if (requestStartTime > 0 && appAdInfo.type != 104 && appAdInfo.type != 105) {
            // Example: a request started at 10_000 ms and an event sent at 10_350 ms give costTime
            // 350. Records of types 104 and 105 keep whatever costTime they already had.
            appAdInfo.costTime = System.currentTimeMillis() - requestStartTime
        }

        AdLogger.log("logger ${appAdInfo.adPosition}, ${appAdInfo.adSource}, ${appAdInfo.type}, ${appAdInfo.adTitle}, ${appAdInfo.thirdMediaBidPrice}")
        DcLog.log(appAdInfo, reportMode)

        // Records of the types listed here are sent but never become the previous event. For
        // example, the sequence 8, 103, 9 gives the type 9 record fromType 8, because 103 is
        // skipped.
        if (appAdInfo.type != 103 && appAdInfo.type != 104
            && appAdInfo.type != 106 && appAdInfo.type != 107
            && appAdInfo.type != 108 && appAdInfo.type != 40
            && appAdInfo.type != 42 && appAdInfo.type != 43
        ) {
            // With an ad, only that ad's curType and curTime move. The tracker-wide pair changes
            // only for records that have no ad.
            if (advertisementInfo != null) {
                advertisementInfo.curType = appAdInfo.type
                advertisementInfo.curTime = System.currentTimeMillis()
            } else {
                lastType = appAdInfo.type
                lastTime = System.currentTimeMillis()
            }
        }
    }

    // fromType and duration come from the ad's own previous event when it has one, and otherwise
    // from the tracker-wide previous event. This runs after the caller has set the type and before
    // the previous event is replaced. Example: the prior event at 1_000 ms and this record sent at
    // 1_500 ms give duration 500.
    private fun fillFromType(advertisementInfo: AdvertisementInfo?, appAdInfo: AppAdInfo) {
        // The type check compares against the tracker-wide lastType even in this per-ad branch.
        // When the new type equals lastType, neither branch runs, and fromType and duration keep
        // their defaults even if the ad has an earlier event of its own.
        if (advertisementInfo != null && advertisementInfo.curType != 0 && appAdInfo.type != lastType) {
            appAdInfo.fromType = advertisementInfo.curType
            appAdInfo.duration = System.currentTimeMillis() - advertisementInfo.curTime
        } else if (lastType != 0 && appAdInfo.type != lastType) {
            appAdInfo.fromType = lastType
            appAdInfo.duration = System.currentTimeMillis() - lastTime
        }
    }

    /**
     * Bidding callbacks follow one pattern: a type (111 here) with data as extra. This one,
     * adBiddingLoss and adBiddingWin keep a null data as null, while adBiddingFailed and
     * adBiddingSuccess turn it into an empty string.
     */
    override fun adBiddingDisplay(advertisementInfo: AdvertisementInfo, data: String?) {
        AdLogger.log(
            "adBiddingDisplay, info: ${advertisementInfo?.adInfo()}"
        )

        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 111
            extra = data
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    override fun adBiddingFailed(advertisementInfo: AdvertisementInfo, data: String?) {
        AdLogger.log(
            "adBiddingFailed, info: ${advertisementInfo.adInfo()}"
        )

        val appAdInfo = createEventInfo(advertisementInfo).apply {
            // Type 43, like type 42 in adBiddingSuccess, is on reportEvent's skip list, so it
            // never becomes the previous event for later records.
            type = 43
            extra = data ?: ""
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    override fun adBiddingLoss(advertisementInfo: AdvertisementInfo, data: String?) {
        AdLogger.log(
            "adBiddingLoss, info: ${advertisementInfo?.adInfo()}"
        )

        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 110
            extra = data
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    override fun adBiddingSuccess(advertisementInfo: AdvertisementInfo, data: String?) {
        AdLogger.log(
            "adBiddingSuccess, info:${advertisementInfo.adInfo()}"
        )

        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 42
            extra = data ?: ""
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    override fun adBiddingWin(advertisementInfo: AdvertisementInfo, data: String?) {
        AdLogger.log(
            "adBiddingWin, info:${advertisementInfo?.adInfo()}"
        )

        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 109
            extra = data
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Sends a type 9 record, then gathers the ad's ec click URLs. It rewrites them in stages
     * (signature step, cache id swap, macro replacement) and fires the result. Each stage replaces
     * the contents of the same list in place.
     */
    override fun adClick(
        advertisementInfo: AdvertisementInfo, downLoc: IntArray, upLoc: IntArray,
        lastShowWidth: Int, lastShowHeight: Int, upType: Int
    ) {
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 9
            advertisementInfo?.let {
                // Runs after createEventInfo has copied the ad's own clickAreaLimitFlag, so for
                // business ads this value wins.
                if (it.isBizAd) {
                    clickAreaLimitFlag = 2
                }
            }

            // SDK ads send only size and deep link. The other branch reads indexes 0 and 1 of
            // downLoc and upLoc, so both arrays need at least two entries. Example:
            // width:300,height:250,downX:10,downY:20,upX:12,upY:22,clickType:1,showType:2,deepLink:true.
            extra = if (advertisementInfo?.isSdkAd == true) {
                "width:${lastShowWidth},height:${lastShowHeight},deepLink:${advertisementInfo.openExternal}"
            } else {
                "width:${lastShowWidth},height:${lastShowHeight},downX:${downLoc[0]},downY:${downLoc[1]},upX:${upLoc[0]},upY:${upLoc[1]},clickType:${upType},showType:${advertisementInfo?.showType},deepLink:${advertisementInfo?.openExternal}"
            }
        }

        AdLogger.log("adClick ${appAdInfo.extra}")

        // The DcLog record goes out before any tracking URL is built, so failures in URL
        // processing do not affect it.
        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)

        advertisementInfo?.let { info ->
            //抓取事件链接
            val clickUrls = info.ec
            val urls = mutableListOf<String>()
            // Null or empty entries are dropped. A URL containing the text appReqId is replaced by
            // the value AdMacroReplacer.appendSignature returns, and any other URL is kept as
            // given.
            clickUrls?.forEach { url ->
                val urlTemp = if (!url.isNullOrEmpty()) {
                    if (url.contains("appReqId")) {
                        AdMacroReplacer.parseClientIp(url)
                        AdMacroReplacer.appendSignature(url)
                    } else
                        url
                } else {
                    ""
                }

                if (!url.isNullOrEmpty()) {
                    urls.add(urlTemp)
                }
            }

            // For cached ads, the appReqId value is swapped for this tracker's bid and the old
            // value is appended as appCacheReqId. Example: with bid B, a query appReqId=abc&k=1
            // becomes appReqId=B&k=1&appCacheReqId=abc.
            if (info.cacheAd) {
                val curBid = bid

                urls.run {
                    val tempUrls = mutableListOf<String>()
                    forEach { urlTemp ->
                        if (urlTemp.contains("appReqId")) {
                            try {
                                val uri = Uri.parse(urlTemp)
                                val appReqId = uri.getQueryParameter("appReqId")
                                if (appReqId != null) {
                                    // String.replace swaps every occurrence of the old id text
                                    // anywhere in the URL, not just the parameter value.
                                    tempUrls.add("${urlTemp.replace(appReqId, curBid)}&appCacheReqId=${appReqId}")
                                } else {
                                    tempUrls.add(urlTemp)
                                }
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                                tempUrls.add(urlTemp)
                            }
                        } else {
                            tempUrls.add(urlTemp)
                        }
                    }

                    // Clearing and refilling keeps the same list object that the macro step and
                    // reportAdUrls use afterwards.
                    this.clear()
                    this.addAll(tempUrls)
                }
            }

            // Macro replacement applies only when the ad's flag is false, and it receives the URLs
            // already rewritten for cached ads.
            if (!info.isEzvizAd) {
                val nowTime = System.currentTimeMillis()

                //替换公共宏
                urls.run {
                    val tempUrls = mutableListOf<String>()
                    forEach { urlTemp ->
                        tempUrls.add(
                            AdMacroReplacer.replaceMacroUrl(
                                urlTemp,
                                info,
                                downLoc,
                                upLoc,
                                lastShowWidth,
                                lastShowHeight,
                                upType,
                                nowTime - info.showTime,
                                speed,
                                angle
                            )
                        )
                    }

                    this.clear()
                    this.addAll(tempUrls)
                }
            }

            // Called even when filtering left the list empty.
            AdUtils.reportAdUrls(urls, this, advertisementInfo, "adclick")
        }
    }

    /**
     * Sends type 17, then fires videoCloseUrls as stored, without the signature, cache or macro
     * steps that click and exposure URLs go through.
     */
    override fun adClose(advertisementInfo: AdvertisementInfo) {
        AdLogger.log("adClose")
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 17
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)

        //抓取video close事件链接
        advertisementInfo?.let { info ->
            info.videoCloseUrls?.let {
                AdUtils.reportAdUrls(it, this, advertisementInfo, "adPlayClose")
            }
        }
    }

    /**
     * Type 16. Only non-SDK ads get a showType/skipType extra; SDK ads send none.
     */
    override fun adCountDownFinish(advertisementInfo: AdvertisementInfo) {
        AdLogger.log("adCountDownFinish")
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 16
            if (advertisementInfo != null && !advertisementInfo.isSdkAd) {
                extra = "showType:${advertisementInfo.showType},skipType:${advertisementInfo.skipType}"
            }
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Type 108 is on reportEvent's skip list, so a deep-link result never becomes the previous
     * event.
     */
    override fun adDeepLink(
        advertisementInfo: AdvertisementInfo,
        code: Int,
        errorMsg: String?
    ) {
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 108
            this.errorCode = code
            this.errorMsg = errorMsg
            // Each flag is 1 or 0. Example: a mini-program path with an empty mini-program id
            // gives miniProgram:0, because both fields must be non-empty.
            this.extra = "miniProgram:${if (!advertisementInfo?.miniProgramPath.isNullOrEmpty() && !advertisementInfo?.miniProgramId.isNullOrEmpty()) 1 else 0}" +
                    ", redirectUrl:${if (!advertisementInfo?.redirectUrl.isNullOrEmpty()) 1 else 0}" +
                    ", loadingUrl:${if (!advertisementInfo?.loadingUrl.isNullOrEmpty()) 1 else 0}" +
                    ", deepLink:${advertisementInfo?.openExternal}"
        }

        AdLogger.log("adDeepLink code:${code}, msg:${errorMsg}, ${appAdInfo.extra}")

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Exposure follows the same record-then-URLs path as adClick, with the exposed width and
     * height in place of touch data.
     */
    override fun adExposed(advertisementInfo: AdvertisementInfo?, width: Int, height: Int) {
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 8
            extra = if (advertisementInfo?.isSdkAd == true) {
                "width:${width},height:${height},deepLink:${advertisementInfo.openExternal}"
            } else {
                "width:${width},height:${height},showType:${advertisementInfo?.showType},skipType:${advertisementInfo?.skipType},deepLink:${advertisementInfo?.openExternal}"
            }
        }

        AdLogger.log("adExposed ${appAdInfo.adSource}, ${appAdInfo.adTitle}, ${appAdInfo.extra}")

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)

        advertisementInfo?.let { info ->
            //抓取曝光事件链接
            val showUrls = info.es?.values
            val urls = mutableListOf<String>()
            showUrls?.forEach { list ->
                list.forEach { url ->
                    val urlTemp = if (!url.isNullOrEmpty()) {
                        if (url.contains("appReqId")) {
                            AdMacroReplacer.parseClientIp(url)
                            AdMacroReplacer.appendSignature(url)
                        } else
                            url
                    } else {
                        ""
                    }

                    if (!url.isNullOrEmpty()) {
                        urls.add(urlTemp)
                    }
                }
            }

            if (info.cacheAd) {
                val curBid = bid

                urls.run {
                    val tempUrls = mutableListOf<String>()
                    forEach { urlTemp ->
                        if (urlTemp.contains("appReqId")) {
                            try {
                                val uri = Uri.parse(urlTemp)
                                val appReqId = uri.getQueryParameter("appReqId")
                                if (appReqId != null) {
                                    tempUrls.add("${urlTemp.replace(appReqId, curBid)}&appCacheReqId=${appReqId}")
                                } else {
                                    tempUrls.add(urlTemp)
                                }
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                                tempUrls.add(urlTemp)
                            }
                        } else {
                            tempUrls.add(urlTemp)
                        }
                    }

                    this.clear()
                    this.addAll(tempUrls)
                }
            }

            if (!info.isEzvizAd) {
                //替换公共宏
                urls.run {
                    val tempUrls = mutableListOf<String>()
                    forEach { urlTemp ->
                        tempUrls.add(
                            AdMacroReplacer.replaceMacroUrl(
                                urlTemp,
                                info,
                                intArrayOf(0, 0),
                                intArrayOf(0, 0),
                                width,
                                height,
                                0,
                                0L,
                                null,
                                null
                            )
                        )
                    }

                    this.clear()
                    this.addAll(tempUrls)
                }
            }

            // As in adClick, the list is sent even if it ended up empty.
            AdUtils.reportAdUrls(urls, this, advertisementInfo, "adshow")
        }
    }

    /**
     * Sends one type 2 record per ad, and only the first carries the requestTime extra. A null or
     * empty list sends nothing but still marks the request finished, which changes how a later
     * timeout is reported.
     */
    override fun adListRequestSuccess(advertisementInfoList: MutableList<AdvertisementInfo>?) {
        if (splashTimedOut) {
            return
        }
        AdLogger.log("adListRequestSuccess, size:${advertisementInfoList?.size ?: 0}")
        requestFinished = true
        var first = false
        advertisementInfoList?.forEach {
            val appAdInfo = createEventInfo(it).apply {
                type = 2
                if (!first && requestStartTime > 0) {
                    first = true
                    extra = "requestTime:${(System.currentTimeMillis() - requestStartTime)}"
                    AdLogger.log("adListRequestSuccess, $extra")
                }
            }

            reportEvent(it, appAdInfo, ReportMode.INSTANT)
        }
    }

    /**
     * Type 117, suppressed after a splash timeout.
     */
    override fun adLoadEmpty(advertisementInfo: AdvertisementInfo) {
        if (splashTimedOut) {
            return
        }
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 117
        }
        AdLogger.log("adLoadEmpty ${appAdInfo.adSource}, ${appAdInfo.adTitle}")
        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * The DebugLog line is written before the timeout check, so failures are still logged after a
     * timeout even though no record is sent.
     */
    override fun adLoadRtbFail(
        errorCode: Int,
        errorMsg: String?,
        advertisementInfo: AdvertisementInfo?
    ) {
        DebugLog.log(
            StringBuilder("adLoadRtbFail adSource:${advertisementInfo?.adType} isSdkAd:${advertisementInfo?.isSdkAd} errorCode:$errorCode errorMsg:"),
            errorMsg
        )
        if (splashTimedOut) {
            return
        }
        if (advertisementInfo != null) {
            // Removing the ad keeps a later splashAdTotalTimeout from reporting it as failed a
            // second time.
            cachedAds.remove(advertisementInfo)
        }

        val appAdInfo = createEventInfo(advertisementInfo).apply {
            // SDK ads report 12 and others 7, the same codes that sdkAdLoadFail and apiAdLoadFail
            // use.
            type = if (advertisementInfo?.isSdkAd == true) 12 else 7
            this.errorCode = errorCode
            this.errorMsg = errorMsg
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Adds the ad to cachedAds before reporting. It uses 10 for SDK ads and 5 otherwise, matching
     * sdkAdLoadStart and apiAdLoadStart.
     */
    override fun adLoadRtbStart(advertisementInfo: AdvertisementInfo) {
        AdLogger.log("adLoadRtbStart adSource:${advertisementInfo.adType} isSdkAd:${advertisementInfo.isSdkAd}")
        addCachedAd(advertisementInfo)
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = if (advertisementInfo.isSdkAd) 10 else 5
        }
        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Ad-less type 104. reportEvent sets no costTime for it and does not store it as the previous
     * event.
     */
    override fun adNotNeeded(info: String?) {
        AdLogger.log("adNotNeed $info")
        val appAdInfo = createEventInfo(null).apply {
            type = 104
            extra = info
        }

        reportEvent(null, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Type 19, followed by the stored videoCompleteUrls sent unmodified.
     */
    override fun adPlayComplete(advertisementInfo: AdvertisementInfo) {
        AdLogger.log("adPlayComplete")
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 19
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)

        //抓取video complete事件链接
        advertisementInfo?.let { info ->
            info.videoCompleteUrls?.let {
                AdUtils.reportAdUrls(it, this, advertisementInfo, "adPlayComplete")
            }
        }
    }

    /**
     * Reports at most one milestone per call, checking the highest first.
     */
    override fun adPlayProgress(
        advertisementInfo: AdvertisementInfo,
        duration: Long,
        position: Long
    ) {
        // 上报视频播放进度 1/4、1/2、3/4，每个节点只报一次
        val process = position.toFloat() / duration.toFloat()
        // Example: if progress jumps from 0.1 to 0.8, that call reports type 28 only. The next
        // call reports 27 and the one after reports 26, one lower milestone per call. With
        // duration 0, a positive position gives Infinity and fires the 0.75 branch, while 0/0
        // gives NaN and fires nothing.
        if (process >= 0.75 && !threeQuartileReported) {
            AdLogger.log("adPlayProgress process:$process")
            val appAdInfo = createEventInfo(advertisementInfo).apply {
                type = 28
            }

            reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)

            //抓取video three quartile事件链接
            advertisementInfo?.let { info ->
                info.videoThreeQuartileUrls?.let {
                    AdUtils.reportAdUrls(it, this, advertisementInfo, "adPlayThreeQuartile")
                }
            }

            threeQuartileReported = true
        } else if (process >= 0.5 && !halfReported) {
            AdLogger.log("adPlayProgress process:$process")
            val appAdInfo = createEventInfo(advertisementInfo).apply {
                type = 27
            }

            reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)

            //抓取video half事件链接
            advertisementInfo?.let { info ->
                info.videoHalfUrls?.let {
                    AdUtils.reportAdUrls(it, this, advertisementInfo, "adPlayHalf")
                }
            }

            halfReported = true
        } else if (process >= 0.25 && !quartileReported) {
            AdLogger.log("adPlayProgress process:$process")
            val appAdInfo = createEventInfo(advertisementInfo).apply {
                type = 26
            }

            reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)

            //抓取video quartile事件链接
            advertisementInfo?.let { info ->
                info.videoQuartileUrls?.let {
                    AdUtils.reportAdUrls(it, this, advertisementInfo, "adPlayQuartile")
                }
            }

            quartileReported = true
        }
    }

    /**
     * Type 25, with no tracking URLs fired.
     */
    override fun adPlayStart(advertisementInfo: AdvertisementInfo) {
        AdLogger.log("adPlayStart")
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 25
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * The log line is written before the timeout check. Example extra: a request started at 2_000
     * ms and finishing empty at 2_800 ms gives requestTime:800.
     */
    override fun adRequestEmpty(advertisementInfo: AdvertisementInfo?) {
        AdLogger.log("adRequestEmpty")
        if (splashTimedOut) {
            return
        }
        requestFinished = true

        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 3
            if (requestStartTime > 0) {
                extra = "requestTime:${(System.currentTimeMillis() - requestStartTime)}"
                AdLogger.log("adRequestEmpty, $extra")
            }
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Type 4 with the error code and message; requestTime is added the same way as in
     * adRequestEmpty.
     */
    override fun adRequestFail(
        advertisementInfo: AdvertisementInfo?,
        code: Int,
        errorMsg: String?
    ) {
        AdLogger.log("adRequestFail, code: $code, msg: $errorMsg")
        if (splashTimedOut) {
            return
        }
        requestFinished = true
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 4
            errorCode = code
            this.errorMsg = errorMsg
            if (requestStartTime > 0) {
                extra = "requestTime:${(System.currentTimeMillis() - requestStartTime)}"
                AdLogger.log("adRequestFail, $extra")
            }
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Resets requestStartTime for each new request. This record's own costTime therefore comes out
     * near 0, and every later record measures from this call.
     */
    override fun adRequestStart(info: String?) {
        AdLogger.log("adRequestStart extra:$info")
        requestStartTime = System.currentTimeMillis()
        val appAdInfo = createEventInfo(null).apply {
            type = 1
            extra = info
        }

        reportEvent(null, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Sends the same type 2 record as adListRequestSuccess, but for a single ad with the
     * requestTime extra always present when timing has started.
     */
    override fun adRequestSuccess(advertisementInfo: AdvertisementInfo?) {
        DebugLog.log(StringBuilder("adRequestSuccess title:"), advertisementInfo?.adTitle)
        if (splashTimedOut) {
            return
        }
        requestFinished = true
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 2
            if (requestStartTime > 0) {
                extra = "requestTime:${(System.currentTimeMillis() - requestStartTime)}"
                AdLogger.log("adRequestSuccess, $extra")
            }
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Type 105 gets no costTime, but unlike 104 it does become the tracker-wide previous event.
     */
    override fun adRequestTokens(extra: String?) {
        AdLogger.log("adRequestTokens, extra: $extra")
        val appAdInfo = createEventInfo(null).apply {
            type = 105
            this.extra = extra
        }

        reportEvent(null, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Sends type 18. The callback URL is fired only when both the URL and mediaExtra are
     * non-empty.
     */
    override fun adReward(advertisementInfo: AdvertisementInfo) {
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 18
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)

        //抓取ct事件链接
        val url = advertisementInfo?.incentiveVideoCallbackUrl
        val mediaExtra = advertisementInfo?.mediaExtra
        AdLogger.log("adReward url:$url mediaExtra:${mediaExtra}")
        if (!url.isNullOrEmpty() && !mediaExtra.isNullOrEmpty()) {
            val urls = mutableListOf<String>()
            // Example: cb with mediaExtra k=v gives cb?k=v, and cb?a=1 gives cb?a=1&k=v.
            // mediaExtra is appended as is, without encoding.
            val separator = if (url.contains("?")) '&' else '?'
            val urlTemp = StringBuilder(url).apply {
                append(separator)
                append(mediaExtra)
            }.toString()
            urls.add(urlTemp)
            AdUtils.reportAdUrls(urls, this, advertisementInfo, "adreward")
        }
    }

    /**
     * Builds the record directly, not with createEventInfo, so it has no slot, gray flag, sensor
     * or ad fields. Type 106 skips fillFromType, so the caller's duration is what gets sent.
     */
    override fun adSdkInit(
        adSource: Int,
        appId: String?,
        sdkVersion: String?,
        duration: Long,
        errorCode: Int,
        errorMsg: String?
    ) {
        AdLogger.log("adSdkInit, adSource:$adSource sdkVersion:$sdkVersion duration:$duration")

        val appAdInfo = AppAdInfo().apply {
            fillCommonFields(this)
            // Set after fillCommonFields so the caller's SDK version replaces the one
            // fillCommonFields wrote.
            this.sdkVersion = sdkVersion
            type = 106
            this.appId = appId
            this.coldMode = this@AdEventTracker.coldMode
            this.adSource = adSource
            this.duration = duration
            this.errorCode = errorCode
            this.errorMsg = errorMsg ?: ""

            // If reading the config throws, the summary stays null, this record gets an empty
            // extra, and the next adSdkInit tries again. A successful read gives a string like
            // androidId:true,mac:false,... ending with personal:true.
            if (privacyConfigSummary == null) {
                try {
                    val privacyConfig = EzvizAdDataInstance.privacyConfig
                    privacyConfigSummary =
                        "androidId:" + privacyConfig.isCanUseAndroidId + "," + "mac:" + privacyConfig.isCanUseMacAddress + "," +
                                "oaid:" + privacyConfig.isCanUseOaid + "," + "gaid:" + privacyConfig.isCanUseGaid + "," +
                                "appList:" + privacyConfig.isCanUseAppList + "," + "wifi:" + privacyConfig.isCanUseWifiState + "," +
                                "phone:" + privacyConfig.isCanUsePhoneState + "," + "location:" + privacyConfig.isCanUseLocation + "," +
                                "write:" + privacyConfig.isCanUseWriteExternal + "," + "personal:" + privacyConfig.isAllowPersonalAds
                    AdLogger.log("privacyConfig:$privacyConfigSummary")
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
            extra = privacyConfigSummary ?: ""
        }

        reportEvent(null, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Same direct build as adSdkInit, with adId added and no privacy summary. sdkVersion here
     * stays the value written by fillCommonFields.
     */
    override fun adSdkToken(
        adSource: Int,
        appId: String?,
        adId: String?,
        duration: Long,
        errorCode: Int,
        errorMsg: String?
    ) {
        AdLogger.log("adSdkToken, adSource:$adSource duration:$duration errorCode:$errorCode errorMsg:$errorMsg")

        val appAdInfo = AppAdInfo().apply {
            fillCommonFields(this)
            type = 107
            this.appId = appId
            this.adId = adId
            this.coldMode = this@AdEventTracker.coldMode
            this.adSource = adSource
            this.duration = duration
            this.errorCode = errorCode
            this.errorMsg = errorMsg ?: ""
        }

        reportEvent(null, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Stores the arrays by reference. Records built later format whatever values the arrays hold
     * at that moment.
     */
    override fun adSensorChanged(
        speed: FloatArray,
        angle: FloatArray,
        adId: String?
    ) {
        this.speed = speed
        this.angle = angle
    }

    /**
     * Type 48 with an extra such as isValid:true.
     */
    override fun adShow(advertisementInfo: AdvertisementInfo) {
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 48
            extra = "isValid:${advertisementInfo?.isValid}"
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Type 15; non-SDK ads add showType and skipType. The stored videoSkipUrls are then fired as
     * is.
     */
    override fun adSkip(advertisementInfo: AdvertisementInfo) {
        AdLogger.log("adSkip")
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 15
            if (advertisementInfo != null && !advertisementInfo.isSdkAd) {
                extra = "showType:${advertisementInfo.showType},skipType:${advertisementInfo.skipType}"
            }
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)

        //抓取video skip事件链接
        advertisementInfo?.let { info ->
            info.videoSkipUrls?.let {
                AdUtils.reportAdUrls(it, this, advertisementInfo, "adPlaySkip")
            }
        }
    }

    /**
     * Type 7 with the error code and message. The ad leaves cachedAds so a later timeout does not
     * report it again.
     */
    override fun apiAdLoadFail(
        advertisementInfo: AdvertisementInfo?,
        code: Int,
        errorMsg: String?
    ) {
        AdLogger.log("apiAdLoadFail, code: $code, msg: $errorMsg")
        if (splashTimedOut) {
            return
        }
        if (advertisementInfo != null) {
            cachedAds.remove(advertisementInfo)
        }
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 7
            errorCode = code
            this.errorMsg = errorMsg
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Has no splashTimedOut check, so starts after a timeout are still reported and added to
     * cachedAds.
     */
    override fun apiAdLoadStart(advertisementInfo: AdvertisementInfo) {
        addCachedAd(advertisementInfo)
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 5
        }

        AdLogger.log("apiAdLoadStart ${appAdInfo.adSource}, ${appAdInfo.adTitle}")

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Type 6, suppressed after a timeout. The ad is removed from cachedAds because its load has
     * ended.
     */
    override fun apiAdLoadSuccess(advertisementInfo: AdvertisementInfo?) {
        if (splashTimedOut) {
            return
        }
        if (advertisementInfo != null) {
            cachedAds.remove(advertisementInfo)
        }
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 6
        }

        AdLogger.log("apiAdLoadSuccess ${appAdInfo.adSource}, ${appAdInfo.adTitle}")

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Type 113. A null msg or data becomes an empty string.
     */
    override fun biddingFailResult(
        advertisementInfo: AdvertisementInfo,
        code: Int,
        msg: String?,
        data: String?
    ) {
        AdLogger.log("biddingFailResult, code: $code, msg: $msg extra:$data")

        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 113
            errorCode = code
            errorMsg = msg ?: ""
            extra = data ?: ""
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Type 112, built the same way as biddingFailResult.
     */
    override fun biddingSuccessResult(
        advertisementInfo: AdvertisementInfo,
        code: Int,
        msg: String?,
        data: String?
    ) {
        AdLogger.log("biddingSuccessResult, code: $code, msg: $msg extra:$data")

        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 112
            errorCode = code
            errorMsg = msg ?: ""
            extra = data ?: ""
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Everything runs in one try block, so an exception leaves every later field at its default
     * while the record is still returned and sent.
     */
    private fun createEventInfo(advertisementInfo: AdvertisementInfo?): AppAdInfo {
        return AppAdInfo().apply {

            try {
                fillCommonFields(this)

                this.adPosition = this@AdEventTracker.adPosition
                this.grayTypeFlag = this@AdEventTracker.grayTypeFlag
                this.coldMode = this@AdEventTracker.coldMode
                // Formats the reading as x:0.1,y:0.2,z:9.8. An array shorter than three entries
                // throws here, which skips the ad fields below.
                this@AdEventTracker.speed?.let {
                    this.speed = "x:" + it[0] + ",y:" + it[1] + ",z:" + it[2]
                }
                this@AdEventTracker.angle?.let {
                    this.angle = "x:" + it[0] + ",y:" + it[1] + ",z:" + it[2]
                }
                // A record with no ad carries only the common and tracker fields.
                advertisementInfo?.let { ad ->
                    this.adId = ad.id ?: ""
                    this.adSource = ad.adType
                    this.adTitle = ad.adTitle ?: ""
                    this.adMaterialId = ad.adMaterialId ?: ""
                    this.appId = ad.appId ?: ""
                    this.miniProgramId = ad.miniProgramId ?: ""
                    this.miniProgramPath = ad.miniProgramPath ?: ""
                    this.miniProgramExtData = ad.miniProgramExtData ?: ""
                    this.contentShowFlag = ad.contentShowFlag
                    this.clickAreaLimitFlag = ad.clickAreaLimitFlag
                    this.biddingLevel = ad.biddingLevel
                    this.biddingType = ad.biddingType
                    this.salePrice = ad.salePrice
                    this.thirdMediaBidPrice = ad.thirdMediaBidPrice
                    // advId comes from ad.adId, while adId above comes from ad.id; the two are
                    // separate fields.
                    this.advId = ad.adId ?: ""
                    this.adOrderId = ad.adOrderId ?: ""
                    this.adRuleId = ad.adRuleId ?: ""
                    this.biddingLossReason = ad.biddingLossReason
                    this.defaultAdv = ad.defaultAdv
                    this.ECPMLevel = ad.ECPMLevel ?: ""
                    this.requestId = ad.requestId ?: ""

                    // 缓存标记：1 缓存广告，3 缓存广告且有缓存物料，2 非缓存广告，4 非缓存广告但有缓存物料
                    if (ad.cacheAd) {
                        this.cache = if (ad.cacheRes) 3 else 1
                    } else {
                        this.cache = if (ad.cacheRes) 4 else 2
                    }

                    // 竞价标记：0 未竞价，1 竞价且有竞价信息，2 竞价但无竞价信息
                    this.biddingFlag = if (ad.biddingFlag) {
                        if (!ad.biddingInfo.isNullOrEmpty()) {
                            1
                        } else {
                            2
                        }
                    } else {
                        0
                    }

                    this.parallelFlag = if (ad.parallelFlag) 1 else 0
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Repeats the ad fields with defaults (adSource 0 when there is no ad). It forces cache to 2
     * whatever cacheAd and cacheRes hold.
     */
    private fun createDownloadEventInfo(advertisementInfo: AdvertisementInfo?): AppAdInfo {
        return createEventInfo(advertisementInfo).apply {
            adId = advertisementInfo?.id ?: ""
            adSource = advertisementInfo?.adType ?: 0
            adTitle = advertisementInfo?.adTitle ?: ""
            this.cache = 2
        }
    }

    /**
     * Type 24 with the failure message; downloadVideoStart uses 22 and downloadVideoSuccess uses
     * 23.
     */
    override fun downloadVideoFailed(advertisementInfo: AdvertisementInfo, msg: String?) {
        AdLogger.log("downloadVideoFailed, info: ${advertisementInfo?.adInfo()}")
        val appAdInfo = createDownloadEventInfo(advertisementInfo).apply {
            type = 24
            errorMsg = msg
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    override fun downloadVideoStart(advertisementInfo: AdvertisementInfo) {
        AdLogger.log("downloadVideoStart, info: ${advertisementInfo?.adInfo()}")
        val appAdInfo = createDownloadEventInfo(advertisementInfo).apply {
            type = 22
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    override fun downloadVideoSuccess(advertisementInfo: AdvertisementInfo) {
        AdLogger.log("downloadVideoSuccess, info: ${advertisementInfo?.adInfo()}")
        val appAdInfo = createDownloadEventInfo(advertisementInfo).apply {
            type = 23
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Returns the same id each time for this instance.
     */
    override fun getBid(): String {
        return bid
    }

    override fun getMsaOldOaid(context: Context?) {
        //Do nothing
    }

    /**
     * Sends without reportEvent. It fills fromType itself but sets no costTime and does not update
     * the previous-event state, and the type comes from the caller.
     */
    override fun reportRequestAdUrl(
        advertisementInfo: AdvertisementInfo,
        type: Int,
        errorCode: Int,
        errorMsg: String?,
        extra: String?,
        isSuccess: Boolean,
        advId: String?
    ) {
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            this.type = type
            // remove takes the count out of replaceCounts, so a second report for the same advId
            // gets 0.
            defaultAdv = AdMacroReplacer.replaceCounts.remove(advId) ?: 0
            this.errorCode = errorCode
            this.errorMsg = errorMsg
            // Example: extra abc, success true and advId 42 give abc,true,42. A null value prints
            // as null.
            this.extra = "$extra,$isSuccess,$advId"
        }

        AdLogger.log("logger ${appAdInfo.adPosition}, ${appAdInfo.adSource}, ${appAdInfo.type}, ${appAdInfo.adTitle}, ${appAdInfo.errorCode}, ${appAdInfo.extra}")

        fillFromType(advertisementInfo, appAdInfo)
        DcLog.log(appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Picks the success or failure monitor URLs, then applies the same filtering and cache id swap
     * as adClick. Macro replacement here uses the per-source deep-link table instead of
     * replaceMacroUrl.
     */
    override fun requestAdDeepUrls(
        advertisementInfo: AdvertisementInfo,
        isSuccess: Boolean
    ) {
        AdLogger.log("requestAdDeepUrls isSuccess: $isSuccess")
        advertisementInfo?.let { info ->
            val deepLinkUrls = if (isSuccess) {
                info.dpSuccessMonitorUrls
            } else
                info.dpFailMonitorUrls
            //抓取deep link上报事件链接
            val urls = mutableListOf<String>()
            deepLinkUrls?.forEach { url ->
                AdLogger.log("requestAdDeepUrls url: $url")
                val urlTemp = if (!url.isNullOrEmpty()) {
                    if (url.contains("appReqId")) {
                        AdMacroReplacer.parseClientIp(url)
                        AdMacroReplacer.appendSignature(url)
                    } else
                        url
                } else {
                    ""
                }

                if (!url.isNullOrEmpty()) {
                    urls.add(urlTemp)
                }
            }

            if (info.cacheAd) {
                val curBid = bid

                urls.run {
                    val tempUrls = mutableListOf<String>()
                    forEach { urlTemp ->
                        try {
                            // Unlike adClick, the appReqId check sits inside the try, so any
                            // exception on a URL keeps that URL unchanged.
                            if (urlTemp.contains("appReqId")) {
                                val uri = Uri.parse(urlTemp)
                                val appReqId = uri.getQueryParameter("appReqId")
                                if (appReqId != null) {
                                    tempUrls.add("${urlTemp.replace(appReqId, curBid)}&appCacheReqId=$appReqId")
                                } else {
                                    tempUrls.add(urlTemp)
                                }
                            } else {
                                tempUrls.add(urlTemp)
                            }
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                            tempUrls.add(urlTemp)
                        }
                    }

                    this.clear()
                    this.addAll(tempUrls)
                }
            }

            if (!info.isEzvizAd) {
                //替换公共宏
                urls.run {
                    val tempUrls = mutableListOf<String>()
                    forEach { urlTemp ->
                        try {
                            val adSource = info.adType
                            AdLogger.log("dpReplaceMacroUrl adSource:$adSource url:$urlTemp")
                            // The table is looked up by the ad's adType. A null map, or a null
                            // result from replaceMacros, keeps the URL unchanged through the elvis
                            // fallback.
                            val dpMap = AdMacroReplacer.toMapList(AdMacroReplacer.dpMacroReplaces[adSource])
                            tempUrls.add(
                                dpMap?.let {
                                    AdMacroReplacer.replaceMacros(
                                        dpMap,
                                        null,
                                        null,
                                        urlTemp,
                                        info,
                                        intArrayOf(0, 0),
                                        intArrayOf(0, 0),
                                        0,
                                        0,
                                        0,
                                        0L,
                                        null,
                                        null
                                    )
                                } ?: urlTemp
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            tempUrls.add(urlTemp)
                        }
                    }

                    this.clear()
                    this.addAll(tempUrls)
                }
            }

            // The list is fired even when it is empty.
            AdUtils.reportAdUrls(urls, this, advertisementInfo, "addeep")
        }
    }

    /**
     * Type 41 with the caller's extra. There is no timeout check and no change to cachedAds.
     */
    override fun rewardAdTimeout(advertisementInfo: AdvertisementInfo, extra: String?) {
        AdLogger.log("rewardAdTimeout")
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            this.type = 41
            this.extra = extra
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Type 12, suppressed after a timeout. The ad leaves cachedAds.
     */
    override fun sdkAdLoadFail(
        advertisementInfo: AdvertisementInfo,
        code: Int,
        errorMsg: String?
    ) {
        AdLogger.log("sdkAdLoadFail, code: $code, msg: $errorMsg")
        if (splashTimedOut) {
            return
        }
        if (advertisementInfo != null) {
            cachedAds.remove(advertisementInfo)
        }
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 12

            errorCode = code
            this.errorMsg = errorMsg
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Adds the ad to cachedAds even after a timeout, because there is no splashTimedOut check
     * here.
     */
    override fun sdkAdLoadStart(advertisementInfo: AdvertisementInfo) {
        AdLogger.log("sdkAdLoadStart")
        addCachedAd(advertisementInfo)
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 10
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Type 11; the ad leaves cachedAds because its load has ended.
     */
    override fun sdkAdLoadSuccess(advertisementInfo: AdvertisementInfo) {
        if (splashTimedOut) {
            return
        }
        if (advertisementInfo != null) {
            cachedAds.remove(advertisementInfo)
        }
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 11
        }

        AdLogger.log("sdkAdLoadSuccess ${appAdInfo.adSource}, ${appAdInfo.adTitle}")

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Type 103 has no timeout check, leaves cachedAds alone, and is on reportEvent's skip list for
     * the previous event.
     */
    override fun sdkAdLoaded(advertisementInfo: AdvertisementInfo) {
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 103
        }

        AdLogger.log("sdkAdLoaded ${appAdInfo.adSource}, ${appAdInfo.adTitle}")

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Type 101, then the stored videoFailUrls are fired as is.
     */
    override fun sdkAdRenderFail(
        advertisementInfo: AdvertisementInfo,
        code: Int,
        errorMsg: String?
    ) {
        AdLogger.log("sdkAdRenderFail, code: $code, msg: $errorMsg")
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 101
            this.errorCode = code
            this.errorMsg = errorMsg
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)

        //抓取video fail事件链接
        advertisementInfo?.let { info ->
            info.videoFailUrls?.let {
                AdUtils.reportAdUrls(it, this, advertisementInfo, "adPlayFail")
            }
        }
    }

    /**
     * The sizes are floats, so the extra reads like width:300.0, height:250.0.
     */
    override fun sdkAdRenderSuccess(
        advertisementInfo: AdvertisementInfo,
        width: Float,
        height: Float
    ) {
        AdLogger.log("sdkAdRenderSuccess, width: $width, height: $height")
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 115
            extra = "width:$width, height:$height"
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Type 14 with no extra.
     */
    override fun sdkAdSubClick(
        advertisementInfo: AdvertisementInfo,
        downLoc: IntArray,
        upLoc: IntArray,
        lastShowWidth: Int,
        lastShowHeight: Int
    ) {
        AdLogger.log("sdkAdSubClick")
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 14
        }

        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Only logs; no record is sent.
     */
    override fun sdkAdSubExposed(advertisementInfo: AdvertisementInfo) {
        AdLogger.log("sdkAdSubExposed")
    }

    /**
     * A null slot is stored as an empty string.
     */
    override fun setAdSlot(adSlot: String?) {
        adPosition = adSlot ?: ""
    }

    override fun setColdMode(coldMode: Int) {
        this.coldMode = coldMode
    }

    override fun setGrayTypeFlag(grayTypeFlag: Int) {
        this.grayTypeFlag = grayTypeFlag
    }

    /**
     * Sets splashTimedOut first, which stops the request and load callbacks that check it from
     * reporting anything afterwards.
     */
    override fun splashAdTotalTimeout(advertisementInfo: AdvertisementInfo, extra: String?) {
        DebugLog.log(StringBuilder("splashAdTotalTimeout "), advertisementInfo?.adInfo())
        splashTimedOut = true
        // Once the request has finished, every ad still loading is failed with 12 (SDK) or 7
        // (other) and error code 13. Otherwise a single type 4 request failure with error code 13
        // is sent.
        if (requestFinished) {
            cachedAds.forEach { ad ->
                val appAdInfo = createEventInfo(ad).apply {
                    type =
                        if (ad.isSdkAd) 12 else 7
                    errorCode = 13
                    // A fixed message string is shared by both branches.
                    errorMsg = "\u5e7f\u544a\u6574\u4f53\u8d85\u65f6"
                }
                reportEvent(ad, appAdInfo, ReportMode.INSTANT)
            }

            // Clearing means a second timeout call finds no pending ads left to fail.
            cachedAds.clear()
        } else {
            val appAdInfo = createEventInfo(advertisementInfo).apply {
                type = 4
                errorCode = 13
                errorMsg = "\u5e7f\u544a\u6574\u4f53\u8d85\u65f6"
            }
            reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
        }

        // A type 40 record is always sent last. Type 40 is on reportEvent's skip list, so it never
        // becomes the previous event.
        val appAdInfo = createEventInfo(advertisementInfo).apply {
            type = 40
            this.extra = extra
        }
        reportEvent(advertisementInfo, appAdInfo, ReportMode.INSTANT)
    }

    /**
     * Writes the same id, signature and app identity fields onto every record. An exception stops
     * at the failing field and leaves the rest unset.
     */
    private fun fillCommonFields(appAdInfo: AppAdInfo) {
        try {
            appAdInfo.appReqId = bid
            // The signature is computed again for each record from the fixed bid.
            appAdInfo.signature = SignatureUtil.sign(bid)
            appAdInfo.bid = bid
            appAdInfo.mediaId = mediaId
            appAdInfo.packageName = packageName
            appAdInfo.sdkVersion = EzvizAdSdk.getSdkVersion()
            appAdInfo.dexVersion = dexVersion
            appAdInfo.areaId = AdConfig.instance.areaId
            val applicationInfo = EzvizAdDataInstance.applicationInfo
            appAdInfo.oaid = applicationInfo.oaid ?: ""
            appAdInfo.gaid = applicationInfo.gaid ?: ""
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
