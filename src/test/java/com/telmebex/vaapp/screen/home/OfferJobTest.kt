package com.telmebex.vaapp.screen.home

import android.app.Application
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.launchdarkly.sdk.android.LDClient
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.legacy.screens.velocityAccount.login.PingLoginActivity
import com.telmebex.vaapp.testing.TestBackend.kept
import com.telmebex.vaapp.testing.online
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * See an offer on Home and activate it: the Target stand-in serves the offer of its data file to Home's recommendations,
 * the member signs in (CIAM; a signed-out app keeps no member number) and activates it (the flags turned on by the
 * test), the backend stand-in registers the member for the promotion and the app opens the offer's page.
 */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class OfferJobTest {
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher())
    private val app = ApplicationProvider.getApplicationContext<Application>()

    companion object {
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /** Runs the main looper and the compose clock until the condition holds (the calls run on other threads). */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            ShadowLooper.idleMainLooper(); compose.mainClock.advanceTimeByFrame(); Thread.sleep(20)
        }
    }

    private fun tap(text: String) {
        await { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun theMemberActivatesTheOfferThatHomeShows() {
        LDClient.setFlag(FeatureFlag.BooleanFlag.Ciam.Enabled.key, true)
        LDClient.setFlag(FeatureFlag.BooleanFlag.VelocityPromo.key, true)
        online(app)
        val home = ActivityScenario.launch(NavigationActivity::class.java)
        try {
            tap("Home login sign up cta")
            home.moveToState(Lifecycle.State.STARTED)
            ActivityScenario.launch<PingLoginActivity>(shadowOf(app).nextStartedActivity).use { login ->
                compose.onNodeWithTag("velocity_number_input_text").performTextInput("1234567890")
                compose.onNodeWithTag("velocity_password_input_text").performTextInput("Velocity1!")
                tap("Login button")
                await { compose.onAllNodesWithText("Verify button").fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithTag("otp_input_box").performTextInput("135790")
                tap("Verify button")
                lateinit var screen: PingLoginActivity
                login.onActivity { screen = it }
                await { screen.isFinishing }
            }
            home.moveToState(Lifecycle.State.RESUMED)

            await { compose.onAllNodesWithText("Double points on domestic flights").fetchSemanticsNodes().isNotEmpty() }
            tap("Activate offer")
            await { server.kept("promotionRegistrations").isNotEmpty() }
            val registration = server.kept("promotionRegistrations").single()
            assertEquals(listOf("1234567890", "DOUBLEPTS"), listOf(registration["memberId"].asString, registration["promotionCode"].asString))
            // the offer's page opens once the activation is answered
            await { generateSequence { shadowOf(app).nextStartedActivity }.any { page ->
                page.component?.shortClassName?.endsWith("WebContentsActivity") == true &&
                    (page.extras!!.get("EXTRA_WEB_URI") as Uri).path == "/offers/double-points" } }
        } finally {
            home.close()
            LDClient.setFlag(FeatureFlag.BooleanFlag.Ciam.Enabled.key, null)
            LDClient.setFlag(FeatureFlag.BooleanFlag.VelocityPromo.key, null)
        }
    }
}
