/*
 * Immutable state for the MFA cooldown screen: the isVaState flag and the remaining-time data,
 * which stays OtpMessage(0L, 0L) until the first timer tick replaces it.
 */
package com.raltevo.android.vhbuildertools.mfacooldown

import androidx.compose.runtime.internal.StabilityInferred

import com.raltevo.android.vhbuildertools.ciam.OtpMessage

@StabilityInferred(parameters = 0)
data class MFACooldownState(
    val isVaState: Boolean = false,
    val timerData: OtpMessage = OtpMessage(0L, 0L),
)
