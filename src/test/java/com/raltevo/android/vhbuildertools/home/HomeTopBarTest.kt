/*
 * Checks the toUiModel extension, which turns a LoginState and a fallback name into the profile
 * top bar's state. A logged-in state with no profile and the loading state both map to the loading
 * variant, and a logged-out state maps to the logged-out variant. A profile maps to content whose
 * name, points, card tier and points-change flag the assertions pin down.
 */
package com.raltevo.android.vhbuildertools.home

import com.raltevo.android.vhbuildertools.profiletopbar.CardTier
import com.raltevo.android.vhbuildertools.profiletopbar.ProfileTopBarState
import com.raltevo.android.vhbuildertools.profiletopbar.ProfileTopBarState.LoggedInState
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The login state's mapping to Home's profile top bar. */
class HomeTopBarTest {

    @Test
    fun loginStateMapsProfileToTopBarState() {
        // A LoggedIn state whose profile is null still yields the loading variant rather than
        // content.
        assertTrue(LoginState.LoggedIn(null, 0L).toUiModel("Guest") is LoggedInState.LoggedInLoading)
        assertTrue(LoginState.Loading.toUiModel("Guest") is LoggedInState.LoggedInLoading)
        assertTrue(LoginState.LoggedOut(false, false).toUiModel("Guest") is ProfileTopBarState.LoggedOutState)

        // With every profile field null, the content falls back to the given name, zero points and
        // no card tier, and the change flag stays false.
        val partial = LoginState.LoggedIn(LoggedInProfileData(null, null, null, null, null, null), 0L)
            .toUiModel("Guest") as LoggedInState.LoggedInContent
        assertEquals("Guest", partial.name)
        assertEquals(0L, partial.velocityPoints)
        assertNull(partial.cardTier)
        assertFalse(partial.pastVelocityChanged)

        // Builds content from a profile with only a tier set and returns its card tier, so each
        // assertion below checks one tier's mapping.
        fun card(tier: VelocityTier) =
            (LoginState.LoggedIn(LoggedInProfileData("J", tier, 1L, null, null, null), 1L).toUiModel("") as LoggedInState.LoggedInContent).cardTier
        assertEquals(CardTier.Red, card(VelocityTier.RED))
        assertEquals(CardTier.Silver, card(VelocityTier.PARTNER_SILVER))
        assertEquals(CardTier.Gold, card(VelocityTier.PARTNER_GOLD))
        assertEquals(CardTier.Platinum, card(VelocityTier.PLATINUM))
        assertEquals(CardTier.Beyond, card(VelocityTier.VIP))

        // A profile balance of 1200 against the state's second argument of 1000 sets
        // pastVelocityChanged, while the partial case above, with null points against 0, leaves it
        // false.
        val grown = LoginState.LoggedIn(LoggedInProfileData("J", null, 1200L, null, null, null), 1000L)
            .toUiModel("") as LoggedInState.LoggedInContent
        assertTrue(grown.pastVelocityChanged)
    }
}
