package com.zj.ada.ys.http.core.client

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The SDK's HTTP clients: each adds the common request parameters (CommonParamInterceptor). */
object EzvizHttpClient {
    /** Clients built for the current API host; cleared when the host changes. */
    @JvmField
    val clientCache: MutableMap<String, OkHttpClient> = HashMap()

    /** A client builder with the given timeout in seconds. */
    @JvmStatic
    fun newBuilder(timeoutSeconds: Int): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        .readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        .writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
        .addInterceptor(CommonParamInterceptor(0))
}
