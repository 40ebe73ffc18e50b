package com.raltevo.android.vhbuildertools.ciam

/**
 * Time left on an OTP timer (resend or cooldown), split into minutes and seconds; it runs while
 * any time is left.
 */
data class OtpMessage(
    val minutes: Long,
    val seconds: Long
) {
    val isActive: Boolean
        get() = minutes > 0 || seconds > 0
}
