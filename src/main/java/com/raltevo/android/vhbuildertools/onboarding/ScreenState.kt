/*
 * What the onboarding screen renders: Content carries login status, login availability and journey
 * mode, while Hide carries no data.
 */
package com.raltevo.android.vhbuildertools.onboarding

import com.raltevo.android.vhbuildertools.journey3.JourneyMode

sealed interface ScreenState {
    data class Content(
        val userIsLoggedIn: Boolean,
        val loginIsEnabled: Boolean,
        val onboardingType: JourneyMode,
    ) : ScreenState

    data object Hide : ScreenState
}
