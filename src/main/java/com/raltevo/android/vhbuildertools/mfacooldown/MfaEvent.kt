/*
 * Inputs to MfaCooldownViewModel.onEvent: a back press and the end of the countdown, both of which
 * lead to login navigation.
 */
package com.raltevo.android.vhbuildertools.mfacooldown

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class MfaEvent {

    @StabilityInferred(parameters = 1)
    data object BackClicked : MfaEvent()

    @StabilityInferred(parameters = 1)
    data object CooldownComplete : MfaEvent()
}
