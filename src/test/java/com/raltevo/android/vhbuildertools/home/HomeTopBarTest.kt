package com.raltevo.android.vhbuildertools.home

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.raltevo.android.vhbuildertools.display.formatLong
import com.raltevo.android.vhbuildertools.profiletopbar.CardTier
import com.raltevo.android.vhbuildertools.profiletopbar.MDKProfileTopAppBar
import com.raltevo.android.vhbuildertools.profiletopbar.ProfileTopBarState
import com.raltevo.android.vhbuildertools.profiletopbar.ProfileTopBarState.LoggedInState
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Home's profile top bar: what it shows logged out and logged in, and the login state's mapping to it. */
@RunWith(RobolectricTestRunner::class)
class HomeTopBarTest {

    private val screens = mutableListOf<ActivityController<ComponentActivity>>()

    /** The screens close, so the recording SDK forgets the bars' masked areas. */
    @After
    fun closeScreens() {
        screens.forEach { it.pause().stop().destroy() }
        ShadowChoreographer.setPaused(false)
    }

    /**
     * Shows the top bar for one login state on a new screen and returns the texts it shows. The bars
     * animate their background forever, so frames run only as the test moves the clock: ten frames
     * compose, lay out and draw the bar.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    private fun shownTexts(state: LoginState): Pair<ComponentActivity, List<String>> {
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screens += controller
        val activity = controller.get()
        activity.setContent {
            MDKProfileTopAppBar(
                profileTopAppBarState = state.toUiModel("Traveller"),
                scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(),
                onProfileClick = {},
                onVelocityPointsClick = {},
                onMemberCardTap = {},
                onVelocityCountAnimFinished = {},
            )
        }
        val looper = shadowOf(Looper.getMainLooper())
        repeat(10) { looper.idleFor(Duration.ofMillis(16)) }
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::collect)
        }
        collect(root)
        return activity to texts
    }

    @Test
    fun topBarGreetsLoggedOutTravellerAndShowsMemberWhenLoggedIn() {
        val loggedOut = LoginState.LoggedOut(isLoginEnabled = true, isLoginAndSignUpBannerEnabled = true)
        val (activity, outTexts) = shownTexts(loggedOut)
        assertTrue(outTexts.toString(), activity.getString(loggedOut.timeSlot.labelRes) in outTexts)
        assertTrue(outTexts.toString(), "Traveller" in outTexts)

        val member = LoggedInProfileData("Jane", VelocityTier.GOLD, 12345L, null, "1234567890", "JC")
        val (_, inTexts) = shownTexts(LoginState.LoggedIn(member, pastVelocityPoints = 12345L))
        assertTrue(inTexts.toString(), "Jane" in inTexts)
        assertTrue(inTexts.toString(), 12345L.formatLong() in inTexts)
        assertFalse(inTexts.toString(), "Traveller" in inTexts)
    }

    @Test
    fun loginStateMapsProfileToTopBarState() {
        assertTrue(LoginState.LoggedIn(null, 0L).toUiModel("Guest") is LoggedInState.LoggedInLoading)
        assertTrue(LoginState.Loading.toUiModel("Guest") is LoggedInState.LoggedInLoading)
        assertTrue(LoginState.LoggedOut(false, false).toUiModel("Guest") is ProfileTopBarState.LoggedOutState)

        val partial = LoginState.LoggedIn(LoggedInProfileData(null, null, null, null, null, null), 0L)
            .toUiModel("Guest") as LoggedInState.LoggedInContent
        assertEquals("Guest", partial.name)
        assertEquals(0L, partial.velocityPoints)
        assertNull(partial.cardTier)
        assertFalse(partial.pastVelocityChanged)

        fun card(tier: VelocityTier) =
            (LoginState.LoggedIn(LoggedInProfileData("J", tier, 1L, null, null, null), 1L).toUiModel("") as LoggedInState.LoggedInContent).cardTier
        assertEquals(CardTier.Red, card(VelocityTier.RED))
        assertEquals(CardTier.Silver, card(VelocityTier.PARTNER_SILVER))
        assertEquals(CardTier.Gold, card(VelocityTier.PARTNER_GOLD))
        assertEquals(CardTier.Platinum, card(VelocityTier.PLATINUM))
        assertEquals(CardTier.Beyond, card(VelocityTier.VIP))

        val grown = LoginState.LoggedIn(LoggedInProfileData("J", null, 1200L, null, null, null), 1000L)
            .toUiModel("") as LoggedInState.LoggedInContent
        assertTrue(grown.pastVelocityChanged)
    }
}
