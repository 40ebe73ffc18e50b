/*
 * Declares the specials feed endpoint twice on the same path, once returning an RxJava Single and
 * once as a coroutine suspend function.
 */
package com.raltevo.android.vhbuildertools.baggage

import com.raltevo.android.vhbuildertools.specials.SpecialsResponse
import io.reactivex.Single
import retrofit2.http.GET

interface SpecialsFeedApi {

    @GET("content/v1/specials.app_feed.json")
    fun getSpecialsFeed(): Single<SpecialsResponse>

    @GET("content/v1/specials.app_feed.json")
    suspend fun fetchSpecialsFeed(): SpecialsResponse
}
