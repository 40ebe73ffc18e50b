/*
 * Lists the steps an authentication flow can report; getMediaType maps seven of them to the vendor
 * media type of the next request.
 */
package com.raltevo.android.vhbuildertools.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("authentication.models.AuthenticationStatus")
enum class AuthenticationStatus {
    FLOW_ID,
    FAILED,
    USERNAME_PASSWORD_REQUIRED,
    DEVICE_PROFILE_REQUIRED,
    AUTHENTICATION_REQUIRED,
    DEVICE_SELECTION_REQUIRED,
    OTP_REQUIRED,
    MFA_FAILED,
    MFA_COMPLETED,
    COMPLETED
}
