/*
 * One-shot effects that MfaCooldownViewModel sends to the screen; the only one asks for navigation
 * to the login screen.
 */
package com.raltevo.android.vhbuildertools.mfacooldown

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class MfaEffect {

    @StabilityInferred(parameters = 1)
    data object NavigateToLoginScreen : MfaEffect()
}
