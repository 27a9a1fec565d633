/*
 * Adds the SDK's shared client fields to outgoing OkHttp requests and records how long each call
 * took. intercept builds the request through buildRequest and proceeds with it. If the hostname
 * cannot be resolved, it rebuilds the request with the host replaced by a cached IP and tries once
 * more. buildRequest either merges the fields into a form or multipart body (mode 0) or sets them
 * as headers (mode 1), cleaning device strings with sanitizeHeaderValue first. It can also route
 * the body through GzipBodyWrapper and gzipBody. The outcome of each call is logged with its URL
 * and start time in a finally block.
 */
package com.zj.ada.ys.http.core.client

import android.net.Uri
import android.text.TextUtils
import com.zj.ads.AdConfig
import com.zj.ads.AdLogger
import com.zj.ads.DeviceInfo
import com.zj.ads.IpAddressUtil
import com.zj.ads.LruMap
import com.zj.ads.StringBuilders
import com.zj.ada.ys.app.EzvizAdSdk
import com.zj.ada.ys.data.cache.EzvizAdVariable
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * 公共参数拦截器
 * @param  [mode] 公共参数拦截模式：0 为表单参数，1 为请求头
 */
class CommonParamInterceptor(@JvmField var mode: Int) : Interceptor {
    companion object {
        /**
         * 清理非法字符
         */
        @JvmStatic
        fun sanitizeHeaderValue(value: String?): String {
            // Null becomes an empty string so the result can go straight into the OkHttp builders,
            // which take non-null strings.
            if (value == null) return ""
            // One bad character empties the whole value instead of being stripped, because OkHttp
            // header values reject control and non-ASCII characters. A name containing é (code
            // 233) or a newline (code 10) returns "", while a tab (code 9) passes.
            for (i in value.indices) {
                val c = value[i]
                // 允许可打印 ASCII（32-126）和 Tab（9），拒绝其他
                if (c.code in 0..31 && c.code != 9 || c.code >= 127) {
                    return ""
                }
            }
            return value
        }
    }

    /**
     * Only a failure carrying the hostname-resolution message gets a retry, and only one. Any
     * other IOException is rethrown, and non-IO exceptions are rewrapped as IOException, so
     * callers of the chain only see IOException.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Stays null when proceed throws, which the finally block logs as " fail ".
        var result: Response? = null
        val time = System.currentTimeMillis()
        // Built outside the try, so an exception here escapes without a timing log; the finally
        // block needs this request for its URL.
        val request: Request = buildRequest(chain, mode, false)
        try {
            result = chain.proceed(request)
        } catch (e: IOException) {
            // Matched on the message text only, so other IOExceptions such as timeouts are
            // rethrown untouched.
            if (e.message?.contains("No address associated with hostname") == true) {
                // 域名解析失败时改用缓存的 IP 重试
                result = try {
                    // The retry rebuilds from chain.request(), not from the request built above,
                    // so the common fields are added once from scratch rather than twice.
                    chain.proceed(buildRequest(chain, mode, true))
                } catch (e1: IOException) {
                    throw e1
                } catch (e1: Exception) {
                    // A non-IO failure of the retry is converted here because exceptions thrown
                    // inside a catch block are not seen by the sibling catch below.
                    throw IOException(e1.message, e1.cause)
                }
            } else {
                throw e
            }
        } catch (e: Exception) {
            throw IOException(e.message, e.cause)
        } finally {
            // Runs whether the call succeeded or threw. A 404 response logs "<url> error:404",
            // codes 200 and 0 log "<url> OK", and a thrown call logs "<url> fail ". The URL is
            // always the first attempt's, even when the retry used an IP.
            AdLogger.recordTiming(
                StringBuilder().append(request.url)
                    .append(
                        if (result == null)
                            " fail "
                        else if (result.code == 200 || result.code == 0)
                            " OK"
                        else
                            StringBuilders.create(" error:").append(result.code).toString()
                    ).toString(),
                time
            )
        }
        // Every failure path above throws, so result is set whenever this line is reached.
        return result!!
    }

    /**
     * Always starts from chain.request(), so the output depends only on the original request, type
     * and changeHost. originalUrl keeps the URL before any IP swap for the exclusion check and the
     * gzip log.
     */
    fun buildRequest(
        chain: Interceptor.Chain,
        type: Int,
        changeHost: Boolean
    ): Request {
        var request = chain.request()
        var formBody: RequestBody? = request.body
        var apiUrl: String = request.url.toString()
        val originalUrl: String = apiUrl
        // The IP swap happens only on the retry path. A missing map, a missing entry or any thrown
        // error leaves apiUrl unchanged.
        if (changeHost && apiUrl.isNotEmpty()) {
            val host: String = Uri.parse(apiUrl).host ?: ""
            if (host.isNotEmpty()) {
                try {
                    val urlHostIps: LruMap<String, String>? = EzvizAdVariable.adUrlHostIps.get(null)
                    var ip: String? = urlHostIps?.let {
                        urlHostIps[host]
                    }
                    if (!(ip.isNullOrEmpty())) {
                        // IPv6 地址需用方括号包裹
                        if (IpAddressUtil.isIpv6Address(ip)) {
                            ip = "[$ip]"
                        }
                        // Only the first occurrence, the host itself, is swapped; the path and
                        // query keep any copy of the host text.
                        apiUrl = apiUrl.replaceFirst(host, ip, false)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        val deviceInfo: DeviceInfo = DeviceInfo.instance

        // Any type other than 0 or 1 falls to the last branch and returns the request untouched,
        // which also drops any IP swap computed above.
        when (type) {
            // 表单参数模式
            0 -> {
                // Only FormBody and MultipartBody bodies receive the fields; a missing body or any
                // other body type is passed on without them.
                return when (formBody) {
                    is FormBody -> {
                        val la: FormBody = formBody
                        // Common fields go first and the caller's fields are appended after them.
                        // FormBody keeps duplicates, so a caller field with the same name is sent
                        // alongside the common one, not in place of it.
                        val add: FormBody.Builder = FormBody.Builder()
                            .add("sessionId", AdConfig.instance.sessionId)
                            .add("clientType", deviceInfo.clientType)
                            .add("osVersion", deviceInfo.osVersion)
                            .add("clientVersion", deviceInfo.clientVersion)
                            .add("sdkVersion", EzvizAdSdk.getSdkVersion())
                            .add("netType", sanitizeHeaderValue(deviceInfo.netType))
                            .add("clientNo", "") // 客户端编号
                            .add("clientName", sanitizeHeaderValue(deviceInfo.clientName)) // 客户端名称
                        for (i in 0 until la.size) {
                            add.add(la.name(i), la.value(i))
                        }
                        formBody = add.build()
                        // 是否要GZip压缩
                        if (request.header("Content-Encoding") == null && isExcludedUrl(
                                originalUrl
                            )
                        ) {
                            // The gzip path marks Content-Encoding and sends the bytes gzipBody
                            // compressed ahead of time.
                            request.newBuilder()
                                .header("Content-Encoding", "gzip") // 设置请求头，表明请求体做了gzip压缩
                                .url(apiUrl)
                                .method(
                                    request.method,
                                    gzipBody(originalUrl, GzipBodyWrapper(formBody))
                                )
                                .build()
                        } else {
                            request.newBuilder().url(apiUrl)
                                .method(request.method, formBody)
                                .build()
                        }
                    }

                    is MultipartBody -> {
                        val lm: MultipartBody = formBody
                        // The rebuilt body is always of type FORM with a new boundary, whatever
                        // type the original had. The original parts, with their own headers, are
                        // copied in order after the common ones.
                        val multipartBody: MultipartBody.Builder =
                            MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("sessionId", AdConfig.instance.sessionId)
                                .addFormDataPart("clientType", deviceInfo.clientType)
                                .addFormDataPart("osVersion", deviceInfo.osVersion)
                                .addFormDataPart("clientVersion", deviceInfo.clientVersion)
                                .addFormDataPart("sdkVersion", EzvizAdSdk.getSdkVersion())
                                .addFormDataPart("netType", sanitizeHeaderValue(deviceInfo.netType))
                                .addFormDataPart("clientNo", "") // 客户端编号
                                .addFormDataPart("clientName", sanitizeHeaderValue(deviceInfo.clientName)) // 客户端名称
                        for (i in 0 until lm.size) {
                            multipartBody.addPart(lm.part(i))
                        }
                        formBody = multipartBody.build()
                        // 检查请求头，确定是否需要进行gzip压缩
                        if (request.header("Content-Encoding") == null && isExcludedUrl(
                                originalUrl
                            )
                        ) {
                            request.newBuilder()
                                .header("Content-Encoding", "gzip") // 设置请求头，表明请求体做了gzip压缩
                                .url(apiUrl)
                                .method(
                                    request.method,
                                    gzipBody(originalUrl, GzipBodyWrapper(formBody))
                                )
                                .build()
                        } else {
                            request.newBuilder().url(apiUrl)
                                .method(request.method, formBody)
                                .build()
                        }
                    }

                    else -> {
                        // No fields are added here, and the non-gzip branch changes only the URL,
                        // keeping the original body and method.
                        if (request.header("Content-Encoding") == null && isExcludedUrl(
                                originalUrl
                            )
                        ) {
                            request.newBuilder()
                                .header("Content-Encoding", "gzip") // 设置请求头，表明请求体做了gzip压缩
                                .url(apiUrl)
                                .method(
                                    request.method,
                                    gzipBody(originalUrl, GzipBodyWrapper(formBody))
                                )
                                .build()
                        } else {
                            request.newBuilder()
                                .url(apiUrl)
                                .build()
                        }
                    }
                }
            }

            // 请求头模式
            1 -> {
                // header() replaces any value the caller already set under these names, unlike
                // form mode, where duplicates are kept. featureCode and appId are sent only in
                // this mode.
                request =
                    request.newBuilder().header("sessionId", AdConfig.instance.sessionId)
                        .header("clientType", deviceInfo.clientType).header("osVersion", deviceInfo.osVersion)
                        .header("clientVersion", deviceInfo.clientVersion)
                        .header("sdkVersion", EzvizAdSdk.getSdkVersion())
                        .header("netType", sanitizeHeaderValue(deviceInfo.netType)).header("clientNo", "")
                        .header("featureCode", sanitizeHeaderValue(AdConfig.instance.getFeatureCode()))
                        .header("clientName", sanitizeHeaderValue(deviceInfo.clientName))// 客户端名称
                        .header(
                            "appId",
                            "ys7"
                        )
                        .build()
                // The request rebuilt above already carries the headers, so both branches only set
                // the URL, and the gzip branch also sets the body.
                return if (request.header("Content-Encoding") == null && isExcludedUrl(
                        originalUrl
                    )
                ) {
                    request.newBuilder()
                        .header("Content-Encoding", "gzip") // 设置请求头，表明请求体做了gzip压缩
                        .url(apiUrl)
                        .method(
                            request.method,
                            gzipBody(originalUrl, GzipBodyWrapper(formBody))
                        )
                        .build()
                } else {
                    request.newBuilder()
                        .url(apiUrl)
                        .build()
                }
            }

            else -> {
                return request
            }
        }
    }

    /**
     * Splits the comma-separated exclusion list and returns true when url ends with any entry; a
     * null url never matches.
     */
    fun isExcludedUrl(url: String?): Boolean {
        // 获取排除的url
        val excludeUrls: String? = ""
        // 判断url是否以指定的url结尾
        if (!TextUtils.isEmpty(excludeUrls)) {
            for (excludeUrl in excludeUrls?.split(",".toRegex())?.toTypedArray() ?: emptyArray()) {
                if (url?.endsWith(excludeUrl) == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * GZip压缩
     */
    @Throws(IOException::class)
    fun gzipBody(apiUrl: String, requestBody: RequestBody): RequestBody {
        // 实例化缓冲区
        val buffer: Buffer = Buffer()
        // 将请求体的内容写入到缓冲区
        requestBody.writeTo(buffer)
        // The body was written into the buffer once, up front, so contentLength can report the
        // real compressed size instead of the -1 from GzipBodyWrapper.
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return requestBody.contentType()
            }

            override fun contentLength(): Long {
                // Logs the URL and compressed size on every call, so one request may log this more
                // than once.
                AdLogger.logDebug(
                    "EzvizAdSdk",
                    StringBuilders.create("GZIP ").append(apiUrl)
                        .append(" zip length:").append(buffer.size).toString()
                )
                return buffer.size
            }

            @Throws(IOException::class)
            override fun writeTo(sink: BufferedSink) {
                // Writing a snapshot leaves the buffer intact, so the same bytes can be written
                // again if the request is resent.
                sink.write(buffer.snapshot())
            }
        }
    }

    /**
     * 以 gzip 压缩写出请求体
     */
    private class GzipBodyWrapper(private val body: RequestBody?) : RequestBody() {
        /**
         * Keeps the inner body's media type, or null without a body, since only the encoding
         * changes.
         */
        override fun contentType(): MediaType? {
            return body?.contentType()
        }

        override fun contentLength(): Long {
            // -1 marks the length as unknown, because the compressed size exists only after
            // writing.
            return -1
        }

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            val gzipSink = GzipSink(sink).buffer()
            // With a null body, the output is just an empty gzip stream.
            body?.writeTo(gzipSink)
            // Closing flushes the deflater and writes the gzip trailer; without it the stream is
            // incomplete.
            gzipSink.close()
        }
    }
}
