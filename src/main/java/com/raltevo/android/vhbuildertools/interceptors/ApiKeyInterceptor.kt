/*
 * OkHttp interceptor that copies each outgoing request, adds an x-apikey header carrying the
 * config store's appId, and passes the copy on down the chain.
 */
package com.raltevo.android.vhbuildertools.interceptors

import com.raltevo.android.vhbuildertools.config.AppConfigStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This will add api key to All requests
 */

class ApiKeyInterceptor(
    private val config: AppConfigStore
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader("x-apikey", config.appId)
            .build()

        return chain.proceed(request)
    }
}
