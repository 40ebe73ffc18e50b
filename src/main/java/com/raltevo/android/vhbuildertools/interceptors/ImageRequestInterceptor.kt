/*
 * For image requests, asks for any image type through the Accept header and removes any
 * authorization header already on the request at this point in the chain.
 */
package com.raltevo.android.vhbuildertools.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Remove Authorization headers
 * Add Accept Headers
 */
class ImageRequestInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader("Accept", "image/*")
            .removeHeader("authorization")
            .build()

        return chain.proceed(request)
    }
}
