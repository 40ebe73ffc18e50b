/*
 * Builds a PingError from a decoded error response, taking values from the first detail entry and
 * falling back to the top-level fields. Every property has a default, so keys missing from the
 * JSON take those defaults.
 */
package com.raltevo.android.vhbuildertools.authentication.models.response

import com.raltevo.android.vhbuildertools.authentication.PingError
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("authentication.models.response.PingErrorResponse")
data class PingErrorResponse(
    val code: PingErrorCode = PingErrorCode.UNKNOWN,
    val message: String? = "",
    val details: List<ErrorDetail>? = emptyList(),
    val userMessage: String? = "",
) {

    /**
     * Unlike the top-level code, this code may be null, which makes toErrorResult use the
     * top-level code.
     */
    @Serializable
    @SerialName("authentication.models.response.PingErrorResponse.ErrorDetail")
    data class ErrorDetail(
        val code: PingErrorCode? = PingErrorCode.UNKNOWN,
        val message: String? = "",
        val userMessage: String? = "",
        val quotaLimit: Int = 0,
        val coolDownExpiresAt: Long = 0,
    )

    // Values of the first detail win; missing ones fall back to the top-level fields.
    fun toErrorResult(): PingError {
        /**
         * A null or empty details list both give a null detail, so only top-level values are used.
         */
        val detail = details?.firstOrNull()
        /**
         * Example: details [{code X, message null}] gives code X with the top-level message. Quota
         * and cooldown have no top-level fields, so they are 0 without a detail.
         */
        return PingError(
            pingErrorCode = detail?.code ?: code,
            message = detail?.message ?: message,
            userMessage = detail?.userMessage ?: userMessage,
            quotaLimit = detail?.quotaLimit ?: 0,
            coolDownExpiresAt = detail?.coolDownExpiresAt ?: 0,
        )
    }
}
