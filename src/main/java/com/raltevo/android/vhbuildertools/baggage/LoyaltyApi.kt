/*
 * Declares one Retrofit call that POSTs a lite account registration as the request body and
 * delivers the lookup result as an RxJava Single.
 */
package com.raltevo.android.vhbuildertools.baggage

import io.reactivex.Single as z
import com.raltevo.android.vhbuildertools.liteaccount.LiteAccountRegistration
import com.raltevo.android.vhbuildertools.loyalty.LookupResult

import retrofit2.http.Body
import retrofit2.http.POST

interface LoyaltyApi {
    @POST("/loyalty/v2/members/lite")
    fun registerMember(
        @Body registration: LiteAccountRegistration
    ): z<LookupResult>
}
