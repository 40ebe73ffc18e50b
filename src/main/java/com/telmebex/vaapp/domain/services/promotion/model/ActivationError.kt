/*
 * Models promotion activation failures as sealed exceptions: four variants carry a message string,
 * while ApiError maps a JSON error body through Gson's SerializedName, imported as c, with
 * defaults for absent fields.
 */
package com.telmebex.vaapp.domain.services.promotion.model

import com.google.gson.annotations.SerializedName as c

sealed class ActivationError : Exception() {
    /**
     * Each message variant overrides Throwable.message, so the supplied text is what getMessage
     * returns.
     */
    data class OfferAlreadyActivatedError(override val message: String) :
        ActivationError()

    data class NetworkError(override val message: String) : ActivationError()
    data class MalformedResponse(override val message: String) : ActivationError()
    data class UnknownError(override val message: String) : ActivationError()

    /**
     * API error deserialized from a response body.
     */
    data class ApiError(
        @c("code")
        var code: Int = 0,

        @c("title")
        private var title: String = "",

        @c("detail")
        var detail: String = "",

        @c("status")
        private var status: Int = 0
    ) : ActivationError()
}
