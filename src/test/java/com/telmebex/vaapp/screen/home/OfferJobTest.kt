/*
 * Runs Home in NavigationActivity against a BackendServer started once per class, with two
 * LaunchDarkly flags forced on, signs a member in through SignIn and taps Activate offer. It then
 * checks both the registration the server received and the web pages the app starts. The server
 * records what it receives, and kept("promotionRegistrations") returns those records as JSON
 * objects. reset() sets both flags back to null after each test and settles the UI, so the forced
 * values do not carry into other tests.
 */
package com.telmebex.vaapp.screen.home

import android.app.Application
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.launchdarkly.sdk.android.LDClient
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.testing.SignIn
import com.telmebex.vaapp.testing.loadable
import com.telmebex.vaapp.testing.online
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * See an offer on Home and activate it: the Target stand-in serves the offer of its data file to Home's recommendations,
 * the member signs in (CIAM; a signed-out app keeps no member number) and activates it (the flags turned on by the
 * test), the backend stand-in registers the member for the promotion and the app opens the offer's page (and its terms), both
 * pages of the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OfferJobTest {
    private val ui = SignIn()
    @get:Rule val compose = ui.compose
    private val app = ApplicationProvider.getApplicationContext<Application>()

    companion object {
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @After
    fun reset() {
        LDClient.setFlag(FeatureFlag.BooleanFlag.Ciam.Enabled.key, null)
        LDClient.setFlag(FeatureFlag.BooleanFlag.VelocityPromo.key, null)
        ui.settle()
    }

    @Test
    fun theMemberActivatesTheOfferThatHomeShows() {
        LDClient.setFlag(FeatureFlag.BooleanFlag.Ciam.Enabled.key, true)
        LDClient.setFlag(FeatureFlag.BooleanFlag.VelocityPromo.key, true)
        online(app)
        ActivityScenario.launch(NavigationActivity::class.java).use { home ->
            ui.signIn(home)
            ui.await("Double points on domestic flights")
            ui.tap("Activate offer")
            // This polls until the server has stored a registration, and single() then fails if
            // the tap sent more than one.
            ui.await { server.kept("promotionRegistrations").isNotEmpty() }
            val registration = server.kept("promotionRegistrations").single()
            // The two values are compared as one list, so a failure shows the member number and
            // the promotion code together.
            assertEquals(listOf("1234567890", "DOUBLEPTS"), listOf(registration["memberId"].asString, registration["promotionCode"].asString))
            // the offer's page opens once the activation is answered, and its terms from their link: pages of the stand-in
            fun opens(path: String) = ui.await { generateSequence { shadowOf(app).nextStartedActivity }.any { page ->
                page.component?.shortClassName?.endsWith("WebContentsActivity") == true &&
                    loadable(page.extras!!.get("EXTRA_WEB_URI")).path == path } }
            // opens drains the shadow application's started-activity queue through
            // generateSequence, which stops at the first null. It succeeds once a
            // WebContentsActivity Intent whose URI path matches is found, and Intents read on an
            // unmatched poll are consumed.
            opens("/web/offers/double-points")
            // The terms link must start a page at the offer's path with /terms appended.
            ui.tap("Terms and conditions")
            opens("/web/offers/double-points/terms")
        }
    }
}
