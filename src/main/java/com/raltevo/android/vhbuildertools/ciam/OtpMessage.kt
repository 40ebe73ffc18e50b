/*
 * A minutes-and-seconds pair whose isActive is recomputed on each read and holds only when neither
 * part is positive: (0,0) and (-1,0) give true, (0,5) false.
 */
package com.raltevo.android.vhbuildertools.ciam

/**
 * Time left on an OTP timer (resend or cooldown), split into minutes and seconds. isActive, as the
 * OTP screen reads it: the timer has run out, so what it held back (the resend link, the code's
 * inline message) is active again.
 */
data class OtpMessage(
    val minutes: Long,
    val seconds: Long
) {
    val isActive: Boolean
        get() = minutes <= 0 && seconds <= 0
}
