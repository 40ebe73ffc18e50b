/*
 * Declares a Retrofit POST that sends a booking reference, API key and last name for an offer ID
 * and returns an RxJava Single of the reply. Gson maps fields by their serialized names.
 */
package com.raltevo.android.vhbuildertools.offerapi

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.Single as z
import com.google.gson.annotations.SerializedName as c
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface OfferApi {
    /**
     * The pnr value is sent twice: once in the x-pnr header and once inside the body.
     */
    @POST("/v1/offer/{pid}/pnr")
    fun submitPnr(
        @Path("pid") pid: String,
        @Body requestBody: RequestBody,
        @Header("x-pnr") pnr: String
    ): z<ResponseBody>

    @StabilityInferred(parameters = 1)
    data class RequestBody(
        @c("pnr") val pnr: String,
        @c("apiKey") val apiKey: String,
        @c("lastName") val lastName: String
    )

    /**
     * Every field is nullable and defaults to null, so fields missing from the JSON stay null.
     */
    @StabilityInferred(parameters = 1)
    data class ResponseBody(
        @c("modifyUrl") val modifyUrl: String? = null,
        @c("offerUrl") val offerUrl: String? = null,
        @c("trackingUrl") val trackingUrl: String? = null,
        @c("responseStatus") val responseStatus: ResponseStatus? = null,
    )

    enum class ResponseStatus {
        @c("ELIGIBLE")
        ELIGIBLE,
        @c("MODIFY")
        MODIFY
    }
}
