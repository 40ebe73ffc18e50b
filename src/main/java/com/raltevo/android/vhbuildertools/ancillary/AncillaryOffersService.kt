/*
 * Retrofit interface that POSTs an offers request body and returns the parsed reply as an RxJava
 * Single.
 */
package com.raltevo.android.vhbuildertools.ancillary

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AncillaryOffersService {
    @POST("trip/v1/offers")
    fun fetchAncillaryOffers(@Body body: GetAncillaryOffersRequest): Single<GetAncillaryOffersResponse>
}
