package com.telmebex.vaapp.screen.nativeFlightSearch

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The native flight search, opened from Home's book section, against the backend stand-in's airports. */
@RunWith(RobolectricTestRunner::class)
class NfsJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    companion object {
        // started before the Application, whose HTTP clients take the routing when they are built
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private fun pick(city: String) {
        val port = hasText(city) and hasClickAction()
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(port).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(port).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun theRouteIsChosenFromTheAirportsApi() {
        ActivityScenario.launch(NavigationActivity::class.java)
        ShadowLooper.idleMainLooper()
        compose.onNodeWithText("Book flight label").performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()
        ActivityScenario.launch<NativeFlightSearchActivity>(shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity)
        ShadowLooper.idleMainLooper()
        compose.onNodeWithTag("fly_from").performSemanticsAction(SemanticsActions.OnClick)
        pick("Sydney")
        pick("Melbourne") // a destination of SYD (search-airport/destinations/SYD)
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasTestTag("fly_to") and hasText("MEL", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag("fly_from") and hasText("SYD", substring = true)).assertExists()
    }
}
