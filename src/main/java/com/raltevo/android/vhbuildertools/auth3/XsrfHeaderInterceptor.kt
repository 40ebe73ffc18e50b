/*
 * An OkHttp interceptor that copies each outgoing request, adds an X-XSRF-Header with the value
 * "PingFederate", and passes the copy down the chain.
 */
package com.raltevo.android.vhbuildertools.auth3

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class XsrfHeaderInterceptor : Interceptor {
    override fun intercept(
        chain: Interceptor.Chain
    ): Response = with(chain) {
        // addHeader appends, so any X-XSRF-Header already on the request stays alongside this one.
        with(
            request().newBuilder()
                .addHeader("X-XSRF-Header", "PingFederate").build()
        ) {
            proceed(this)
        }
    }
}
