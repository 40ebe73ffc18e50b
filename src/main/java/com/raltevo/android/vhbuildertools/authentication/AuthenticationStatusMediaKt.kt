package com.raltevo.android.vhbuildertools.authentication

/**
 * Maps each pending step to the vendor JSON media type for the next call. For example,
 * OTP_REQUIRED gives "application/vnd.teltatec.checkOtp+json".
 */
fun AuthenticationStatus.getMediaType(): String {
    val mediaTypeTail = when (this) {
        AuthenticationStatus.FLOW_ID
        -> "initiateOAuthAuthorization"

        AuthenticationStatus.USERNAME_PASSWORD_REQUIRED
        -> "checkUsernamePassword"

        AuthenticationStatus.DEVICE_PROFILE_REQUIRED
        -> "submitDeviceProfile"

        AuthenticationStatus.AUTHENTICATION_REQUIRED
        -> "authenticate"

        AuthenticationStatus.DEVICE_SELECTION_REQUIRED
        -> "selectDevice"

        AuthenticationStatus.OTP_REQUIRED
        -> "checkOtp"

        AuthenticationStatus.MFA_COMPLETED
        -> "continueAuthentication"

        else -> null
    }

    return "application/vnd.teltatec.${mediaTypeTail}+json"
}
