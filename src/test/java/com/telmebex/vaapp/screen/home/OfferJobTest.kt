package com.telmebex.vaapp.screen.home

import android.app.Application
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.launchdarkly.sdk.android.LDClient
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.testing.TestBackend.kept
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
 * the member activates it (the flag of activatable offers turned on by the test), the backend stand-in registers the
 * member for the promotion and the app opens the offer's page.
 */
@RunWith(RobolectricTestRunner::class)
class OfferJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    companion object {
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            ShadowLooper.idleMainLooper(); compose.waitForIdle(); Thread.sleep(20)
        }
    }

    @Test
    fun theMemberActivatesTheOfferThatHomeShows() {
        ProfilePreferences.MemberPreferences(app).velocityNumber = "1234567890"
        LDClient.setFlag(FeatureFlag.BooleanFlag.VelocityPromo.key, true)
        try {
            ActivityScenario.launch(NavigationActivity::class.java)
            await { compose.onAllNodesWithText("Double points on domestic flights").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Activate offer").performSemanticsAction(SemanticsActions.OnClick)
            await { server.kept("promotionRegistrations").isNotEmpty() }
            val registration = server.kept("promotionRegistrations").single()
            assertEquals(listOf("1234567890", "DOUBLEPTS"), listOf(registration["memberId"].asString, registration["promotionCode"].asString))
            await { shadowOf(app).peekNextStartedActivity() != null }
            val page = shadowOf(app).nextStartedActivity
            assertEquals("WebContentsActivity", page.component!!.shortClassName.substringAfterLast('.'))
            assertEquals("/offers/double-points", (page.extras!!.get("EXTRA_WEB_URI") as Uri).path)
        } finally {
            LDClient.setFlag(FeatureFlag.BooleanFlag.VelocityPromo.key, null)
        }
    }
}
