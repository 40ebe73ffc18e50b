/*
 * Posts passenger details to a marketing campaign endpoint and returns an RxJava Completable,
 * which signals only completion or error.
 */
package com.raltevo.android.vhbuildertools.baggage

import com.raltevo.android.vhbuildertools.booking3.PassengerDetails
import io.reactivex.Completable as b
import retrofit2.http.Body
import retrofit2.http.POST

interface MarketingApi {

    @POST("/marketing/v1/campaigns/msl")
    fun submitCampaign(
        @Body entry: PassengerDetails
    ): b
}
