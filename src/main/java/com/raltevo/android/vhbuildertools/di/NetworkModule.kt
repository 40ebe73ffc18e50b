/*
 * Assembles OkHttp clients and Retrofit instances for several base URLs read from NavigationLinks,
 * with Gson converting bodies and RxJava2 adapting calls. Builder methods set interceptors,
 * timeouts, an authenticator or a certificate pinner on an OkHttpClient.Builder. The build methods
 * finish a passed builder by adding one more interceptor, and the createRetrofit methods turn a
 * builder or a finished client into a Retrofit. The class keeps no state, but OkHttp builders are
 * mutable, so a builder handed between these methods is changed in place.
 */
package com.raltevo.android.vhbuildertools.di

import com.raltevo.android.vhbuildertools.interceptors.ApiKeyInterceptor
import com.raltevo.android.vhbuildertools.interceptors.AuthInterceptor
import com.raltevo.android.vhbuildertools.interceptors.ClientInfoInterceptor
import com.raltevo.android.vhbuildertools.interceptors.HostInterceptor
import com.raltevo.android.vhbuildertools.interceptors.ImageRequestInterceptor
import com.raltevo.android.vhbuildertools.interceptors.PlusGradeInterceptor
import com.raltevo.android.vhbuildertools.interceptors.TokenAuthenticator
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.login4.LoginManager
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkModule {

    /**
     * Interceptors run in the order added, so the logging interceptor, last here, logs requests
     * after ClientInfoInterceptor and ApiKeyInterceptor have acted on them. This is the only
     * builder here with 40-second timeouts; the rest use 20.
     */
    fun buildAppClientBuilder(
        appInterceptor: ClientInfoInterceptor,
        apiInterceptor: ApiKeyInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .addInterceptor(appInterceptor)
            .addInterceptor(apiInterceptor)
            .addInterceptor(loggingInterceptor)
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .writeTimeout(40, TimeUnit.SECONDS)
    }

    fun createRetrofitForPrimaryUrl(
        urlConfig: NavigationLinks,
        okHttpBuilder: OkHttpClient.Builder
    ): Retrofit {
        // Calling build() here fixes the client, so later changes to the passed builder do not
        // reach this Retrofit. Retrofit throws IllegalArgumentException if appTitle is not an HTTP
        // or HTTPS URL, or if it has path segments without a trailing slash.
        return Retrofit.Builder()
            .baseUrl(urlConfig.appTitle)
            .client(okHttpBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * addInterceptor changes and returns the passed builder itself, so the builder also keeps
     * ApiKeyInterceptor. If that builder already holds the same interceptor, the client runs it
     * twice.
     */
    fun buildApiClient(
        okHttpBuilder: OkHttpClient.Builder,
        apiInterceptor: ApiKeyInterceptor
    ): OkHttpClient =
        okHttpBuilder
            .addInterceptor(apiInterceptor)
            .build()

    companion object {
        // Sends each line written by the logging interceptor to AppLogger under the tag HTTP.
        private fun logHttp(it: String) {
            AppLogger.log("HTTP", it)
        }
    }

    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        // The lambda serves as the interceptor's logger, so output goes through logHttp rather
        // than OkHttp's default platform log.
        val interceptor = HttpLoggingInterceptor {
            logHttp(it)
        }
        // BODY records request and response lines, headers and full bodies, which is the most
        // verbose level.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }


    /**
     * As in buildApiClient, the passed builder is changed too, and its existing interceptors run
     * before ImageRequestInterceptor.
     */
    fun buildMediaClient(
        okHttpBuilder: OkHttpClient.Builder,
        mediaInterceptor: ImageRequestInterceptor
    ): OkHttpClient =
        okHttpBuilder
            .addInterceptor(mediaInterceptor)
            .build()

    fun createApiClientBuilder(
        apiInterceptor: ApiKeyInterceptor
    ): OkHttpClient.Builder {
        // No logging interceptor is added, so traffic through clients built from this builder is
        // not logged.
        return OkHttpClient.Builder()
            .addInterceptor(apiInterceptor)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
    }

    /**
     * Same construction as createRetrofitForPrimaryUrl, with bookingBaseUrl as the base.
     */
    fun createRetrofitForSecondaryUrl(
        urlConfig: NavigationLinks,
        okHttpBuilder: OkHttpClient.Builder
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(urlConfig.bookingBaseUrl)
            .client(okHttpBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Each call makes its own builder with the same interceptor and timeouts as
     * createApiClientBuilder, so changes to one do not reach the other.
     */
    fun createApiClientBuilderAlt(
        apiInterceptor: ApiKeyInterceptor
    ): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .addInterceptor(apiInterceptor)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
    }

    fun createRetrofitForTertiaryUrl(
        urlConfig: NavigationLinks,
        okHttpBuilder: OkHttpClient.Builder
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(urlConfig.shareMessage)
            .client(okHttpBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun buildAuthClientBuilder(
        appInterceptor: ClientInfoInterceptor,
        authInterceptor: AuthInterceptor,
        refreshTokenAuthenticator: TokenAuthenticator,
        loggingInterceptor: HttpLoggingInterceptor,
        loginManager: LoginManager
    ): OkHttpClient.Builder {
        // OkHttp calls TokenAuthenticator on a 401 response and retries with the request it
        // returns, or gives up on null. Logging sits before AuthInterceptor, so requests are
        // logged as they were before AuthInterceptor ran.
        return OkHttpClient.Builder()
            .addInterceptor(appInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(authInterceptor)
            .authenticator(refreshTokenAuthenticator)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
    }

    fun buildPlusGradeClientBuilder(
        plusGradeInterceptor: PlusGradeInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        // PlusGradeInterceptor runs before logging, so logged requests include whatever it
        // changes.
        return OkHttpClient.Builder()
            .addInterceptor(plusGradeInterceptor)
            .addInterceptor(loggingInterceptor)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
    }

    fun createRetrofitForQuaternaryUrl(
        urlConfig: NavigationLinks,
        okHttpBuilder: OkHttpClient.Builder
    ): Retrofit {
        // Same construction as the other createRetrofit methods, with helpLabel as the base.
        return Retrofit.Builder()
            .baseUrl(urlConfig.helpLabel)
            .client(okHttpBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Takes an already built client, so its interceptors are whatever the caller set. It shares
     * appTitle as its base with createRetrofitForPrimaryUrl.
     */
    fun createRetrofitWithClient(
        urlConfig: NavigationLinks,
        client: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(urlConfig.appTitle)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun buildVelocityClient(
        okHttpBuilder: OkHttpClient.Builder,
        velocityInterceptor: HostInterceptor,
        config: AppConfigStore
    ): OkHttpClient {
        val pins = config.monthNames
        val domain = config.getContactEmail()
        // Every configured pin is bound to the single configured host
        val certificatePinnerBuilder = CertificatePinner.Builder()
        // CertificatePinner.Builder.add throws IllegalArgumentException for a pin not written as
        // sha256/ or sha1/ followed by base64. An empty pins list leaves a pinner with no entries,
        // which checks no host.
        for (i in pins.indices) {
            certificatePinnerBuilder.add(domain, pins[i])
        }
        val certificatePinner = certificatePinnerBuilder.build()
        // Sets the pinner on the passed builder itself and replaces any pinner it had, so clients
        // built from that builder later carry these pins too.
        okHttpBuilder.certificatePinner(certificatePinner)
        // Pins are checked during the TLS handshake and not in the interceptor chain, so the order
        // of these two calls does not matter.
        return okHttpBuilder.addInterceptor(velocityInterceptor).build()
    }

    fun createRetrofitForQuinaryUrl(
        urlConfig: NavigationLinks,
        client: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(urlConfig.newsUrl.toString())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
