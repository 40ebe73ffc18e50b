/*
 * Checks how toUiModel turns each LoginState into the top bar's state, using the passed name as
 * the fallback, and how ScaledPathShape stretches one path string to the screen's width and to a
 * requested height.
 */
package com.raltevo.android.vhbuildertools.home

import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.display.ScreenSizes
import com.raltevo.android.vhbuildertools.profiletopbar.CardTier
import com.raltevo.android.vhbuildertools.profiletopbar.ProfileTopBarState
import com.raltevo.android.vhbuildertools.profiletopbar.ProfileTopBarState.LoggedInState
import com.raltevo.android.vhbuildertools.shape.ScaledPathShape
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login state's mapping to Home's profile top bar, and the shape that the bar is drawn in. */
@RunWith(RobolectricTestRunner::class)
class HomeTopBarTest {

    @Test
    fun loginStateMapsProfileToTopBarState() {
        // A LoggedIn state without profile data is expected to show loading, just as
        // LoginState.Loading does.
        assertTrue(LoginState.LoggedIn(null, 0L).toUiModel("Guest") is LoggedInState.LoggedInLoading)
        assertTrue(LoginState.Loading.toUiModel("Guest") is LoggedInState.LoggedInLoading)
        assertTrue(LoginState.LoggedOut(false, false).toUiModel("Guest") is ProfileTopBarState.LoggedOutState)

        // With every profile field null, the name falls back to toUiModel's argument and the
        // points fall back to 0.
        val partial = LoginState.LoggedIn(LoggedInProfileData(null, null, null, null, null, null), 0L)
            .toUiModel("Guest") as LoggedInState.LoggedInContent
        assertEquals("Guest", partial.name)
        assertEquals(0L, partial.velocityPoints)
        assertNull(partial.cardTier)
        assertFalse(partial.pastVelocityChanged)

        // Partner silver and partner gold map to the plain Silver and Gold cards, and VIP maps to
        // Beyond.
        fun card(tier: VelocityTier) =
            (LoginState.LoggedIn(LoggedInProfileData("J", tier, 1L, null, null, null), 1L).toUiModel("") as LoggedInState.LoggedInContent).cardTier
        assertEquals(CardTier.Red, card(VelocityTier.RED))
        assertEquals(CardTier.Silver, card(VelocityTier.PARTNER_SILVER))
        assertEquals(CardTier.Gold, card(VelocityTier.PARTNER_GOLD))
        assertEquals(CardTier.Platinum, card(VelocityTier.PLATINUM))
        assertEquals(CardTier.Beyond, card(VelocityTier.VIP))

        // 1200 in the profile against the 1000 passed beside it sets pastVelocityChanged, while 0
        // against 0 in the all-null case above leaves it false.
        val grown = LoginState.LoggedIn(LoggedInProfileData("J", null, 1200L, null, null, null), 1000L)
            .toUiModel("") as LoggedInState.LoggedInContent
        assertTrue(grown.pastVelocityChanged)
    }

    @Test
    fun theTopBarShapeGivesEachHeightItsOwnPath() {
        // The path is a 10 by 10 square on a screen 100 wide, so the width is stretched tenfold,
        // while the height follows the argument given to scaledPath.
        val shape = ScaledPathShape("M0,0 L10,0 L10,10 L0,10 Z", ScreenSizes(100.dp, 200.dp, 100, 200))
        val tall = shape.scaledPath(50f)
        val short = shape.scaledPath(20f)

        // tall is measured only after short was built, so a second call must not alter the first
        // path.
        assertEquals(50f, tall.getBounds().height, 0.01f)
        assertEquals(20f, short.getBounds().height, 0.01f)
        assertEquals(100f, tall.getBounds().width, 0.01f)
    }
}
