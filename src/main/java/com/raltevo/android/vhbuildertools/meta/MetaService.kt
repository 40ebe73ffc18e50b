/*
 * Issues a suspending GET to meta/v1/mobile, resolved against the Retrofit base URL, and returns
 * the parsed body as MetaNetworkModel.
 */
package com.raltevo.android.vhbuildertools.meta

import com.raltevo.android.vhbuildertools.featuretoggles2.MetaNetworkModel
import retrofit2.http.GET

/**
 * Retrofit service for fetching metadata.
 */
interface MetaService {
    @GET("meta/v1/mobile")
    suspend fun fetchMeta(): MetaNetworkModel
}
