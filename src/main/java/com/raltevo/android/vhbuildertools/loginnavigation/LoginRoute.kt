/*
 * Maps each login-flow screen to its navigation route string, read through getRoute; the cooldown
 * route carries a {timeRemaining} argument placeholder.
 */
package com.raltevo.android.vhbuildertools.loginnavigation

enum class LoginRoute(private val route: String) {
    Login("login"),
    MFA_DEVICE_SELECTION("device-selection"),
    MFA_OTP_VERIFICATION("otp"),
    HELP_SCREEN("help"),
    INTRO("intro"),
    COOLDOWN_SCREEN("otp-cooldown/{timeRemaining}");

    fun getRoute() = route
}
