/*
 * Retrofit definition for registering a loyalty promotion through a single POST endpoint.
 */
package com.raltevo.android.vhbuildertools.loyalty

import com.raltevo.android.vhbuildertools.activation.ActivationResponse
import com.raltevo.android.vhbuildertools.model2.BaseRequest
import com.raltevo.android.vhbuildertools.model2.BaseResponse
import com.raltevo.android.vhbuildertools.model2.LoyaltyPromotionRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface PromotionsApi {

    /**
     * This is a suspend function, so it must be called from a coroutine; the path resolves against
     * the Retrofit base URL, and the request body is serialised by the configured converter.
     */
    @POST("loyalty/v2/promotions/registrations")
    suspend fun registerPromotion(@Body request: BaseRequest<LoyaltyPromotionRequest>): BaseResponse<ActivationResponse>

}
