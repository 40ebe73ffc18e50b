/*
 * Builds Retrofit instances that all share one cookie jar, so cookies set in one flow are visible
 * to every client built here. prepareHeadlessMfaFlow seeds that jar from TokenStore's saved
 * cookies. It has to run before the requests that rely on those cookies.
 */
package com.raltevo.android.vhbuildertools.di

import com.raltevo.android.vhbuildertools.auth.TokenStore
import com.raltevo.android.vhbuildertools.auth3.PingCookieJar
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the authorization server's Retrofit: one cookie jar for the flow's session cookies, body
 * logging when asked for.
 */
object RetrofitBuilder {
    /**
     * Created once with the object and handed to every client, so cookies outlive any single build
     * call.
     */
    private val cookieJar = PingCookieJar()

    fun build(baseUrl: String, enableLogging: Boolean): Retrofit {
        val client = OkHttpClient.Builder().cookieJar(cookieJar)
        if (enableLogging) {
            client.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /** A headless (transactional) MFA flow runs in the signed-in session: its stored cookies go back into the jar. */
    fun prepareHeadlessMfaFlow() {
        TokenStore.getCookies().values.groupBy { it.domain }.forEach { (domain, cookies) ->
            cookieJar.saveFromResponse("https://$domain/".toHttpUrl(), cookies)
        }
    }
}
