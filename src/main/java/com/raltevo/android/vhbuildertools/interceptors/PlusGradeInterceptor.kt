/*
 * Copies each request with two headers from AppConfigStore added, then sends the copy down the
 * chain.
 */
package com.raltevo.android.vhbuildertools.interceptors

import com.raltevo.android.vhbuildertools.config.AppConfigStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's api key and channel to the upgrade (PlusGrade) client's requests.
 */
class PlusGradeInterceptor(
    private val config: AppConfigStore
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so a request that already has either header keeps both values.
        val request = chain.request()
            .newBuilder()
            .addHeader("x-apikey", config.appId)
            .addHeader("Client-Channel", config.channel)
            .build()

        return chain.proceed(request)
    }
}
