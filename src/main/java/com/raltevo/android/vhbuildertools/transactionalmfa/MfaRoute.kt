/*
 * Route strings that name the transactional MFA navigation destinations.
 */
package com.raltevo.android.vhbuildertools.transactionalmfa

enum class MfaRoute(val route: String) {
    LOADING("loading"),
    MFA_DEVICE_SELECTION("mfa-device-selection"),
    MFA_OTP_VERIFICATION("mfa-otp")
}
