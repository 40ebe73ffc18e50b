/*
 * Stamps every request with fixed client identifier and app version headers, both hard-coded
 * strings and not values read from configuration.
 */
package com.raltevo.android.vhbuildertools.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class ClientInfoInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .addHeader("x-client", "android-com.example.mobileapp")
            .addHeader("x-appversion", "2.50.0(12557)")
        return chain.proceed(builder.build())
    }
}
