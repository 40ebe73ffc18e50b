/*
 * Error codes serialized by kotlinx.serialization under the name
 * authentication.models.PingErrorCode. Each constant's wire string is set explicitly by its
 * SerialName, so renaming a constant leaves its wire value unchanged.
 */
package com.raltevo.android.vhbuildertools.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("authentication.models.PingErrorCode")
enum class PingErrorCode {

    @SerialName("INVALID_OTP")
    INVALID_OTP,

    @SerialName("OTP_EXPIRED")
    OTP_EXPIRED,

    @SerialName("OTP_ATTEMPTS_LIMIT")
    OTP_ATTEMPTS_LIMIT,

    @SerialName("OTP_RESEND_LIMIT")
    OTP_RESEND_LIMIT,

    @SerialName("INVALID_MOBILE_PAYLOAD")
    INVALID_MOBILE_PAYLOAD,

    @SerialName("FIELD_REQUIRED")
    FIELD_REQUIRED,

    @SerialName("CREDENTIAL_VALIDATION_FAILED")
    CREDENTIAL_VALIDATION_FAILED,

    @SerialName("RESOURCE_NOT_FOUND")
    RESOURCE_NOT_FOUND,

    /**
     * Unlike every other constant here, this one is lowercase on the wire, so it matches only the
     * string access_denied.
     */
    @SerialName("access_denied")
    ACCESS_DENIED,

    @SerialName("NO_USABLE_DEVICES")
    NO_USABLE_DEVICES,

    @SerialName("INVALID_DEVICE")
    INVALID_DEVICE,

    @SerialName("UNKNOWN")
    UNKNOWN,
}
