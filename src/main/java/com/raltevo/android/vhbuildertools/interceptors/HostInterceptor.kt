/*
 * Redirects each request to a host read from the config store while keeping its scheme, path and
 * query, and adds x-apikey and Client-Channel headers taken from the same store.
 */
package com.raltevo.android.vhbuildertools.interceptors

import com.raltevo.android.vhbuildertools.config.AppConfigStore
import okhttp3.Interceptor
import okhttp3.Response

class HostInterceptor(private val config: AppConfigStore): Interceptor {

    /*
        Set the configured host and add the api headers
     */

    override fun intercept(chain: Interceptor.Chain): Response {
        val origRequest = chain.request()

        // Only the host part is replaced; if the configured value cannot be read as a host, the
        // URL builder throws.
        val baseUrl = origRequest.url.newBuilder()
            .host(config.getContactEmail())
            .build()

        val builder = origRequest.newBuilder()
            .url(baseUrl)
            .addHeader("x-apikey", config.getSupportPhone())
            .addHeader("Client-Channel", config.appTitle)

        return chain.proceed(builder.build())
    }
}
