/*
 * Routes an ad click to a mini program, a deep link or redirect, or a landing page, and sends
 * tracking URL requests over one lazily built OkHttp client. handleAdClick tries openMiniProgram
 * first. It then uses DensityUtils.openUrl for plain http redirects, or openRedirectUrl, which
 * either hands the URL to EzvizOpenDeepLinkActivity through static fields or calls openDeepLink;
 * openLandingPage is the last resort. openDeepLink may first ask a system content provider through
 * HonorRouter, then builds an Intent, may pin it to a package, and can start it through a chooser.
 * The client's DNS hook records resolved IPs in EzvizAdVariable.adUrlHostIps, which buildRequest
 * later uses to swap a host for its cached IP when requestAdLogUrl retries.
 */
package com.zj.ada.ys.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zj.ads.DeviceUtils
import com.zj.ads.DensityUtils
import com.zj.ads.HonorRouter
import com.zj.ads.IpAddressUtil
import com.zj.ads.OpenResult
import com.zj.ada.ys.app.EzvizAdDataInstance
import com.zj.ada.ys.biz.logger.EzvizAdLogger
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.param.BannerSize
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger

import java.io.IOException
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URISyntaxException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Singleton whose only state is the cached sslParams and httpClient, both created on first use and
 * kept for the life of the process.
 */
internal object AdUtils {

    @Throws(URISyntaxException::class)
    fun openDeepLink(context: Context, deepLink: String?, packageName: String?): Boolean {
        // openFix is true only when the config "popupControl" equals 1. With the default 0, the
        // router attempts, package pinning and chooser steps below are all skipped, and the parsed
        // intent is started directly.
        val openFix = EzvizAdConfigManager.getAdIntConfig("popupControl", 0) == 1
        // Try the Honor system router first
        if (openFix && DeviceUtils.isSupported()) {
            // A successful router deep link returns at once without building any Intent; on
            // failure the router is asked to launch packageName instead.
            val deepLinkResult = deepLinkResult(context, deepLink, packageName)
            if (deepLinkResult.isSuccess) {
                return true
            }
            if (!packageName.isNullOrEmpty()) {
                val openResult = openAppResult(context, packageName)
                if (openResult.isSuccess) {
                    return true
                }
            }
        }

        // The router steps above can succeed with an empty deepLink when a package is given; an
        // empty link returns false only after they fail or are skipped.
        if (deepLink.isNullOrEmpty()) {
            return false
        }
        var intent = Intent.parseUri(deepLink, if (deepLink.startsWith("intent://")) Intent.URI_INTENT_SCHEME else 0)
        // BROWSABLE restricts matches to activities that accept links. Clearing the component and
        // selector drops any explicit target taken from the URI, so resolution goes through intent
        // filters.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setComponent(null)
        intent.setSelector(null)

        var handled = false
        if (openFix) {
            // Pinning to the device's store package is undone when the pinned intent resolves to
            // nothing, so any handler of the link can still take it.
            if (deepLink.startsWith("market://")) {
                marketPackageName(context)?.let { marketPackageName ->
                    intent.setPackage(marketPackageName)
                    if (!canResolveIntent(context, intent)) {
                        intent.setPackage(null)
                    }
                }
            } else if (deepLink.startsWith("hap://")) {
                // quickAppPackageName has a default package for unknown manufacturers, so this pin
                // is attempted on every device unless the manufacturer lookup throws.
                quickAppPackageName()?.let {
                    intent.setPackage(it)
                    if (!canResolveIntent(context, intent)) {
                        intent.setPackage(null)
                    }
                }
            } else if (!packageName.isNullOrEmpty()) {
                // If packageName has no activity for this link, the whole intent is replaced by
                // that package's launch intent. The link's data is then dropped and the app opens
                // at its start screen; with no launch intent, the unpinned link is kept.
                intent.setPackage(packageName)
                if (!canResolveIntent(context, intent)) {
                    intent.setPackage(null)
                    launchIntentForPackage(context, packageName)?.let { launchIntent ->
                        intent = launchIntent
                    }
                }
            }

            // Clearing again strips the explicit component from a swapped-in launch intent,
            // leaving it to resolve by package and filters.
            intent.setComponent(null)
            intent.setSelector(null)

            // Only a resolvable intent goes through a chooser. The reflective path is tried first
            // and direct createChooser is the fallback. If both fail, or nothing resolves, handled
            // stays false.
            if (canResolveIntent(context, intent)) {
                handled = startChooserReflectively(context, intent) || startChooser(context, intent)
            }
        }

        // Unhandled intents are started directly with request code 3001 from an Activity, as on
        // the chooser paths. An ActivityNotFoundException here propagates to the caller.
        if (!handled) {
            if (context is Activity) {
                context.startActivityForResult(intent, 3001)
            } else {
                context.startActivity(intent)
            }
        }
        // True means a start call returned without throwing, not that any app actually opened the
        // link.
        return true
    }

    /**
     * Performs the same steps as startChooser through reflective lookups. A failure in lookup or
     * in the invoked method is printed and yields false, as does a null chooser, so the caller
     * then tries startChooser.
     */
    private fun startChooserReflectively(context: Context, intent: Intent): Boolean {
        try {
            val createChooser = Intent::class.java.getMethod(
                "createChooser",
                Intent::class.java,
                CharSequence::class.java
            )
            val chooserIntent = createChooser.invoke(null, intent, "") as? Intent?
            if (chooserIntent != null) {
                // NEW_TASK lets the chooser start from a non-Activity context such as the
                // application.
                Intent::class.java.getMethod("addFlags", Int::class.javaPrimitiveType)
                    .invoke(chooserIntent, Intent.FLAG_ACTIVITY_NEW_TASK)
                if (context is Activity) {
                    Activity::class.java.getMethod(
                        "startActivityForResult",
                        Intent::class.java,
                        Int::class.javaPrimitiveType
                    )
                        .invoke(context, chooserIntent, 3001)
                } else {
                    Context::class.java.getMethod("startActivity", Intent::class.java)
                        .invoke(context, chooserIntent)
                }
                return true
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return false
    }

    /**
     * Returns true once the start call returns. Any throwable, including a missing activity, is
     * printed and gives false.
     */
    private fun startChooser(context: Context, intent: Intent): Boolean {
        try {
            val chooserIntent = Intent.createChooser(intent, "")
            if (chooserIntent != null) {
                chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (context is Activity) {
                    context.startActivityForResult(chooserIntent, 3001)
                } else {
                    context.startActivity(chooserIntent)
                }
                return true
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return false
    }

    /**
     * Maps the lowercase manufacturer string to its store package. An unmatched value gives null,
     * so a market link is left unpinned.
     */
    private fun marketPackageName(context: Context): String? {
        return try {
            when (DeviceUtils.manufacturer) {
                "huawei" -> "com.huawei.appmarket"
                "xiaomi" -> "com.xiaomi.market"
                "oppo" -> oppoMarketPackageName(context)
                "vivo" -> "com.bbk.appstore"
                "meizu" -> "com.meizu.mstore"
                "samsung" -> "com.sec.android.app.samsungapps"
                "honor" -> "com.hihonor.appmarket"
                "oneplus" -> "com.oneplus.market"
                else -> null
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    /**
     * Starts from the first candidate and switches to the second when getPackageInfo returns null
     * or throws an Exception, such as the name-not-found case. The last catch only sees
     * non-Exception throwables and keeps the first name.
     */
    private fun oppoMarketPackageName(context: Context): String {
        var pkgName = "com.heytap.market"
        try {
            context.packageManager.getPackageInfo(pkgName, 0) ?: run { pkgName = "com.oppo.market" }
        } catch (e: java.lang.Exception) {
            pkgName = "com.oppo.market"
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return pkgName
    }

    /**
     * Unlike marketPackageName, unmatched manufacturers get a default package instead of null.
     */
    private fun quickAppPackageName(): String? {
        return try {
            when (DeviceUtils.manufacturer) {
                "huawei" -> "com.huawei.fastapp"
                "xiaomi" -> "com.miui.hybrid"
                "vivo" -> "com.vivo.hybrid"
                "oppo" -> "com.heytap.quickapp"
                "honor" -> "com.hihonor.quickengine"
                else -> "org.aspect.quickapp"
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    /**
     * Yields null when the package has no launcher activity or the lookup throws.
     */
    private fun launchIntentForPackage(context: Context, packageName: String): Intent? {
        return try {
            context.packageManager.getLaunchIntentForPackage(packageName)?.let {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    /**
     * Failure codes: 2001 for an empty link, 2002 when the router service is unavailable, 2005
     * when building the query throws. Request type 1001 marks a deep-link start.
     */
    private fun deepLinkResult(context: Context, deepLink: String?, packageName: String?): OpenResult {
        if (deepLink.isNullOrEmpty()) {
            return OpenResult.fail(2001, "deeplink url is empty")
        }
        if (!HonorRouter.isHonorServiceAvailable(context)) {
            return OpenResult.fail(2002, "Honor system service not available")
        }
        return try {
            val uriAll = HonorRouter.buildRouterUri("deeplinkStart")
            val selection = HonorRouter.buildRouterJson(deepLink, packageName, 1001)
            queryRemoteResult(context, uriAll, selection, "remote_deeplink")
        } catch (t: Exception) {
            OpenResult.fail(2005, "Exception: ${t.message}")
        }
    }

    /**
     * Same shape as deepLinkResult, but 2006 marks an empty package, the link is passed as null,
     * and request type 1002 marks a plain app launch.
     */
    private fun openAppResult(context: Context, packageName: String?): OpenResult {
        if (packageName.isNullOrEmpty()) {
            return OpenResult.fail(2006, "package name is empty")
        }
        if (!HonorRouter.isHonorServiceAvailable(context)) {
            return OpenResult.fail(2002, "Honor system service not available")
        }
        return try {
            val uriAll = HonorRouter.buildRouterUri("openApp")
            val selection = HonorRouter.buildRouterJson(null, packageName, 1002)
            queryRemoteResult(context, uriAll, selection, "remote_open_app")
        } catch (t: Exception) {
            OpenResult.fail(2005, "Exception: ${t.message}")
        }
    }

    /**
     * The router JSON travels as the selection argument of a content provider query, and the
     * answer is read from the cursor's extras, not its rows. A null cursor gives 2003, and use
     * closes the cursor after handling.
     */
    private fun queryRemoteResult(context: Context, uriAll: Uri, selection: String, source: String): OpenResult {
        return try {
            val cursor = context.contentResolver.query(uriAll, null, selection, null, null)
            if (cursor == null) {
                OpenResult.fail(2003, "query returned null cursor")
            } else {
                cursor.use { handleQueryCursor(it, source) }
            }
        } catch (t: Exception) {
            OpenResult.fail(2005, "Exception: ${t.message}")
        }
    }

    private fun handleQueryCursor(cursor: Cursor, source: String): OpenResult {
        // Missing extras give 2004. A missing "code" defaults to -1 and so counts as failure, and
        // any non-zero remote code is passed through as the failure code. Only 0 succeeds, tagged
        // with the source label.
        val extras = cursor.getExtras() ?: return OpenResult.fail(2004, "extras is null")
        val resultCode = extras.getInt("code", -1)
        val msg = extras.getString("msg", "unknown")
        if (resultCode != 0) {
            return OpenResult.fail(resultCode, "Remote failed: $msg")
        }
        return OpenResult(true, 0, "Success", source)
    }

    /**
     * Opens getLoadingUrl on the application context and logs the outcome through adDeepLink,
     * status 1 for opened and 2 for not found or thrown. An empty URL returns false without
     * logging.
     */
    fun openLandingPage(adLogger: EzvizAdLogger?, info: AdvertisementInfo): Boolean {
        val loadingUrl = info.getLoadingUrl()
        AdLogger.log("handleAdClickDirect loadingUrl:$loadingUrl")
        if (!loadingUrl.isNullOrEmpty()) {
            try {
                val isOpen = DensityUtils.openUrl(
                    EzvizAdDataInstance.application,
                    loadingUrl
                )
                if (isOpen) {
                    adLogger?.adDeepLink(info, 1, "\u6253\u5f00\u843d\u5730\u9875\u6210\u529f")
                    return true
                } else {
                    adLogger?.adDeepLink(info, 2, "\u6253\u5f00\u843d\u5730\u9875\u672a\u627e\u5230")
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                adLogger?.adDeepLink(info, 2, "\u6253\u5f00\u843d\u5730\u9875\u5f02\u5e38:" + t.message)
            }
        }
        return false
    }

    /**
     * Filled once by getSslParams and reused by every client build.
     */
    private var sslParams: HttpsUtils.SSLParams? = null
    private var httpClient: OkHttpClient? = null

    /**
     * Later calls do nothing once the client exists. All four timeouts are 20 seconds, callTimeout
     * bounding the whole call. The custom Dns resolves through the system resolver and records
     * every successful result with cacheHostAddress.
     */
    fun initHttpClient() {
        if (httpClient == null) {
            val sslParams = getSslParams()
            httpClient = OkHttpClient.Builder()
                .connectTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .callTimeout(20L, TimeUnit.SECONDS)
                .hostnameVerifier(HttpsUtils.hostnameVerifier)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .dns(object : Dns {
                    override fun lookup(hostname: String): List<InetAddress> {
                        return try {
                            val list = InetAddress.getAllByName(hostname).toList()
                            cacheHostAddress(hostname, list)
                            list
                        } catch (npe: NullPointerException) {
                            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                                initCause(npe)
                            }
                        }
                    }
                })
                .build()
        }
    }

    @Throws(IOException::class)
    fun executeRequest(url: String, replaceHost: Boolean): Response? {
        initHttpClient()
        return httpClient?.newCall(buildRequest(url, replaceHost).build())?.execute()
    }

    @JvmStatic
    fun getSslParams(): HttpsUtils.SSLParams {
        return sslParams ?: HttpsUtils.createSslParams(null, null, null).also {
            sslParams = it
        }
    }

    @JvmStatic
    fun getMainHandler(): Handler {
        // Creates a new Handler on each call; all of them post to the main looper.
        return Handler(Looper.getMainLooper())
    }

    /**
     * With replaceHost, the original host goes into a Host header and replaceHostWithIp swaps it
     * in the URL. If no IP is cached, the URL stays unchanged but the Host header is still added.
     * Without replaceHost, or with no parsable host, the URL is used as given.
     */
    fun buildRequest(url: String, replaceHost: Boolean): Request.Builder {
        val builder = Request.Builder()
        if (replaceHost) {
            val uri = Uri.parse(url)
            val host = uri.host
            if (!host.isNullOrEmpty()) {
                builder.addHeader("Host", host)
                val realUrl = replaceHostWithIp(host, url)
                return builder.url(realUrl)
            }
        }
        return builder.url(url)
    }

    /**
     * Fires one asynchronous request and reports via reportRequestAdUrl with status 31 on success
     * or 30 on failure. The code is -1 for a network error and -2 when building or enqueuing
     * throws. A first failure triggers a single retry with isRetry true, and a retry is never
     * retried again.
     */
    fun requestAdLogUrl(
        url: String,
        adLogger: EzvizAdLogger?,
        ad: AdvertisementInfo,
        extra: String,
        isRetry: Boolean,
        replaceHost: Boolean
    ) {
        try {
            val startTime = System.currentTimeMillis()
            val callback = object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    val errorMsg = e.message ?: e.toString()
                    AdLogger.log("AdUtils, $extra errorMsg:$errorMsg")
                    if (!isRetry) {
                        // Network failures are always retried once. Host replacement is switched
                        // on only when the message contains the DNS phrase, so the retry goes to
                        // the cached IP with a Host header.
                        requestAdLogUrl(
                            url,
                            adLogger,
                            ad,
                            extra,
                            true,
                            errorMsg.contains("No address associated with hostname")
                        )
                    } else {
                        var error = errorMsg
                        // Timeout errors get the elapsed milliseconds appended, measured from this
                        // attempt's own start. For example, a timeout after 20013 ms is reported
                        // as "timeout, 20013".
                        if (error.contains("timeout")) {
                            error += ", " + (System.currentTimeMillis() - startTime)
                        }
                        adLogger?.reportRequestAdUrl(
                            ad,
                            30,
                            -1,
                            error,
                            extra,
                            isRetry, url
                        )
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    AdLogger.log("AdUtils, $extra Response:$response")
                    if (response.isSuccessful) {
                        adLogger?.reportRequestAdUrl(
                            ad,
                            31,
                            response.code,
                            response.message,
                            extra,
                            isRetry, url
                        )
                    } else {
                        val code = response.code
                        if (!isRetry) {
                            // The response is already unsuccessful here, so only 400 and 403 skip
                            // the retry. For example, 503 is retried once, while 403 is reported
                            // as 30 at once.
                            if (code / 100 != 2 && code != 400 && code != 403) {
                                requestAdLogUrl(url, adLogger, ad, extra, true, false)
                                return
                            }
                        }
                        adLogger?.reportRequestAdUrl(
                            ad,
                            30,
                            response.code,
                            response.message,
                            extra,
                            isRetry, url
                        )
                    }
                }

            }
            // A throw while building the request, such as an unparsable URL, lands in the catch
            // below and is reported with code -2.
            enqueueRequest(url, callback, replaceHost)
        } catch (t: Throwable) {
            t.printStackTrace()
            if (adLogger != null) {
                val errorMsg = t.message
                adLogger.reportRequestAdUrl(
                    ad,
                    30, -2,
                    errorMsg ?: t.toString(),
                    extra,
                    isRetry, url
                )
            }
        }
    }

    /**
     * The callback runs on OkHttp's dispatcher thread, not the main thread. The User-Agent comes
     * from the application info on each call.
     */
    fun enqueueRequest(
        url: String,
        callback: Callback,
        replaceHost: Boolean
    ) {
        initHttpClient()
        val request = buildRequest(url, replaceHost).addHeader("Content-Type", "application/json; charset=utf-8")
            .addHeader("User-Agent", EzvizAdDataInstance.applicationInfo.userAgent)
            .build()
        httpClient?.newCall(request)?.enqueue(callback)
    }

    /**
     * Each URL is sent independently with no host replacement on its first attempt. An empty list
     * sends nothing.
     */
    fun reportAdUrls(
        urlArray: List<String>, logger: EzvizAdLogger?,
        info: AdvertisementInfo,
        strReason: String
    ) {
        if (urlArray.isNotEmpty()) {
            for (urlElement in urlArray) {
                requestAdLogUrl(
                    urlElement,
                    logger,
                    info,
                    strReason,
                    isRetry = false,
                    replaceHost = false
                )
            }
        }
    }

    /**
     * Any exception from the package manager counts as unresolvable rather than propagating.
     */
    fun canResolveIntent(context: Context, intent: Intent): Boolean {
        return try {
            context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
        } catch (e: java.lang.Exception) {
            false
        }
    }

    /**
     * Tries, in order: the mini program, then the redirect URL, then the landing page. Each step
     * logs its result through adDeepLink, and only a success stops the chain.
     */
    fun handleAdClick(adLogger: EzvizAdLogger?, info: AdvertisementInfo): Boolean {
        val appId = info.getMiniProgramId()
        val path = info.getMiniProgramPath()
        AdLogger.log("handleAdClickDirect miniProgramId:$appId, miniProgramPath: $path")
        // The mini program is tried only when both its id and path are non-empty; any failure
        // falls through to the redirect.
        if (!path.isNullOrEmpty() && !appId.isNullOrEmpty()) {
            try {
                val isOpen = openMiniProgram(appId, path, info.getMiniProgramExtData())
                if (isOpen) {
                    adLogger?.adDeepLink(info, 1, "\u8df3\u8f6c\u5c0f\u7a0b\u5e8f\u6210\u529f")
                    return true
                } else {
                    adLogger?.adDeepLink(info, 2, "\u8df3\u8f6c\u5c0f\u7a0b\u5e8f\u5931\u8d25")
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                adLogger?.adDeepLink(
                    info,
                    2,
                    "\u8df3\u8f6c\u5c0f\u7a0b\u5e8f\u5f02\u5e38:" + t.message
                )
            }
        }
        val deepLink = info.getOpenExternal()
        val redirectUrl = info.getRedirectUrl()
        AdLogger.log("handleAdClickDirect deepLink:$deepLink, redirectUrl:$redirectUrl")
        if (!redirectUrl.isNullOrEmpty()) {
            try {
                // When getOpenExternal is false and the URL starts with "http" (which includes
                // https), it opens like a landing page. Every other case goes through
                // openRedirectUrl.
                if (!deepLink && redirectUrl.startsWith("http")) {
                    try {
                        val isOpen = DensityUtils.openUrl(
                            EzvizAdDataInstance.application,
                            redirectUrl
                        )
                        if (isOpen) {
                            adLogger?.adDeepLink(info, 1, "\u6253\u5f00\u843d\u5730\u9875\u6210\u529f")
                            return true
                        } else {
                            adLogger?.adDeepLink(info, 2, "\u6253\u5f00\u843d\u5730\u9875\u672a\u627e\u5230")
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        adLogger?.adDeepLink(
                            info,
                            2,
                            "\u6253\u5f00\u843d\u5730\u9875\u5f02\u5e38:" + t.message
                        )
                    }
                } else {
                    try {
                        val result = openRedirectUrl(redirectUrl, info, adLogger)
                        if (result) {
                            return true
                        }
                        // A false result from openRedirectUrl is reported as a failed deep URL
                        // plus an adDeepLink status 2 carrying the URL.
                        adLogger?.requestAdDeepUrls(info, isSuccess = false)
                        adLogger?.adDeepLink(info, 2, "\u8df3\u8f6c\u94fe\u63a5\u672a\u5b89\u88c5:" + redirectUrl)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        adLogger?.requestAdDeepUrls(info, isSuccess = false)
                        adLogger?.adDeepLink(
                            info,
                            2,
                            "\u8df3\u8f6c\u94fe\u63a5\u5f02\u5e38:" + t.message
                        )
                    }
                }
            } catch (t: Throwable) {
                // Catches anything thrown outside the inner handlers, such as from the log calls
                // themselves.
                t.printStackTrace()
                adLogger?.adDeepLink(
                    info,
                    2,
                    "\u8df3\u8f6c\u94fe\u63a5\u5f02\u5e38:" + t.message
                )
            }
        }
        // Every path that did not return true ends here, even after the failures logged above.
        return openLandingPage(adLogger, info)
    }

    fun isMiddlePageEnabled(url: String): Boolean {
        // True unless the config "middlePageControl" equals 1.
        return EzvizAdConfigManager.getAdIntConfig("middlePageControl", 0) != 1
    }

    @Throws(URISyntaxException::class)
    fun openRedirectUrl(url: String?, info: AdvertisementInfo, adLogger: EzvizAdLogger?): Boolean {
        val context: Context? = EzvizAdDataInstance.application
        if (context != null && !url.isNullOrEmpty()) {
            try {
                // When that config is 1, the URL, logger and info are handed over through static
                // fields on EzvizOpenDeepLinkActivity before it starts, so it must read them from
                // there. True is returned once the start call returns.
                if (!isMiddlePageEnabled(url)) {
                    EzvizOpenDeepLinkActivity.mUri = url
                    EzvizOpenDeepLinkActivity.mAdLogger = adLogger
                    EzvizOpenDeepLinkActivity.mAdInfo = info
                    val intent = Intent(context, EzvizOpenDeepLinkActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    return true
                } else if (openDeepLink(context, url, info.getPackageName())) {
                    adLogger?.requestAdDeepUrls(info, isSuccess = true)
                    adLogger?.adDeepLink(info, 1, "\u8df3\u8f6c\u94fe\u63a5\u6210\u529f")
                    return true
                }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Reads the host-to-IP map from the static field adUrlHostIps and wraps IPv6 addresses in
     * brackets. The literal replaceFirst hits the first occurrence of the host, normally the
     * authority. With no cached IP or a throw, the URL comes back unchanged.
     */
    fun replaceHostWithIp(host: String, url: String): String {
        try {
            val ipArray = EzvizAdVariable.adUrlHostIps.get(null)
            val ip = ipArray?.get(host)
            if (ip.isNullOrEmpty()) {
                return url
            }
            val realHost = if (IpAddressUtil.isIpv6Address(ip)) "[$ip]" else ip
            return url.replaceFirst(host, realHost)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return url
    }

    /**
     * A laid-out widget height above 0 wins. Before layout the height is 0, so the nominal dp
     * height of the size is used, e.g. 250 for BANNER_300x250, converted by dpToPx.
     */
    fun getBannerHeight(
        context: Context, adSize: BannerSize,
        adWidget: ViewGroup?
    ): Int {
        val adHeight = adWidget?.height
        if (adHeight != null && adHeight > 0) {
            return adHeight
        }
        val height: Int = when (adSize) {
            BannerSize.BANNER_320x50 -> 50

            BannerSize.BANNER_320x100 -> 100

            BannerSize.BANNER_300x250 -> 250

            BannerSize.BANNER_468x60 -> 60

            BannerSize.BANNER_728x90 -> 90
        }
        return DensityUtils.dpToPx(context, height.toFloat())
    }

    /**
     * Same rule as getBannerHeight: a measured width above 0, otherwise the nominal dp width, e.g.
     * 728 for BANNER_728x90.
     */
    fun getBannerWidth(context: Context, adSize: BannerSize, adWidget: ViewGroup?): Int {
        val adWidth = adWidget?.width
        if (adWidth != null && adWidth > 0) {
            return adWidth
        }
        val widthPix = when (adSize) {
            BannerSize.BANNER_320x50 -> 320
            BannerSize.BANNER_320x100 -> 320
            BannerSize.BANNER_300x250 -> 300
            BannerSize.BANNER_468x60 -> 468
            BannerSize.BANNER_728x90 -> 728
        }
        return DensityUtils.dpToPx(context, widthPix.toFloat())
    }

    @JvmStatic
    fun openMiniProgram(userName: String?, path: String?, extData: String?): Boolean {
        val app = EzvizAdDataInstance.application
        val key = EzvizAdVariable.wxAppId.get(null)
        if (key.isNullOrEmpty() || userName.isNullOrEmpty() || path.isNullOrEmpty()) {
            return false
        }
        val wxApi = WXAPIFactory.createWXAPI(app, key)
        if (!wxApi.isWXAppInstalled || wxApi.getWXAppSupportAPI() < 620757000) {
            return false
        }
        wxApi.registerApp(key)
        val miniProgramJump = WXLaunchMiniProgram.Req()
        miniProgramJump.userName = userName // 小程序原始id
        miniProgramJump.path = path
        miniProgramJump.miniprogramType = 0 // 0-正式版、1-测试版、2-体验版
        miniProgramJump.extData = extData
        return wxApi.sendReq(miniProgramJump)
    }

    @JvmStatic
    fun cacheHostAddress(host: String, list: List<InetAddress>) {
        var hostName = host
        if (hostName.isNotEmpty()) {
            // These loops trim surrounding whitespace so the IP-literal checks below see a bare
            // value.
            while (hostName.startsWith(" ")) {
                hostName = hostName.drop(1).trim()
            }
            while (hostName.endsWith(" ")) {
                hostName = hostName.dropLast(1).trim()
            }
            // Hosts that are already IPv4 or IPv6 literals are never cached, since there is
            // nothing to replace.
            if (IpAddressUtil.parseIpv4Address(hostName) != null) {
                return
            }
            if (IpAddressUtil.isIpv6Address(hostName)) {
                return
            }
        }
        // Prefer the first IPv4/IPv6 address, else the first non-empty one
        var fallbackAddress: String? = null
        var ipAddress: String? = null
        for (element in list) {
            val hostAddress = element.hostAddress
            if (hostAddress.isNullOrEmpty()) {
                continue
            }
            if (element is Inet4Address || element is Inet6Address) {
                ipAddress = hostAddress
                break
            }
            if (fallbackAddress == null) {
                fallbackAddress = hostAddress
            }
        }
        if (ipAddress.isNullOrEmpty()) {
            ipAddress = fallbackAddress
        }
        if (ipAddress.isNullOrEmpty()) {
            return
        }
        try {
            val ipArray = EzvizAdVariable.adUrlHostIps
            val array = ipArray.get(null)
            if (array != null) {
                // The map is keyed by the untrimmed host as OkHttp passed it, and an unchanged IP
                // skips the write.
                val hostIp = array[host]
                if (hostIp == ipAddress) {
                    return
                }
                // With the clear above 110 entries, the map holds at most 111. At 110 an insert
                // makes 111, and the next new host clears it, leaving 1 entry.
                if (array.size > 110) {
                    array.clear()
                }
                array[host] = ipAddress
                AdLogger.log("AdUtils, setHostAddress size:${array.size}")
                // Writes the map back through the static field so later calls to replaceHostWithIp
                // read it.
                ipArray.set(null, array)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

}
