/*
 * Two Compose tests of native flight search. The first opens Home's book section, launches the
 * NativeFlightSearchActivity it records and taps through airports, two days, passengers and the
 * search button. It then reads the query of the DXEnabledActivity intent that follows. The second
 * renders NfsWidgetContent in a bare ComponentActivity with one saved search and records the
 * events that two taps raise. Every tap goes through tap, which waits for clickable nodes to
 * appear before clicking.
 */
package com.telmebex.vaapp.screen.nativeFlightSearch

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.events.NfsEventItemRemove
import com.raltevo.android.vhbuildertools.events.OnRemoveClick
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.nativeflightsearch.NfsWidgetContent
import com.raltevo.android.vhbuildertools.nfs.NfsState.LandingState
import com.raltevo.android.vhbuildertools.nfs.Route
import com.raltevo.android.vhbuildertools.nfs.SavedSearches
import com.raltevo.android.vhbuildertools.nfs.SearchItemData
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.legacy.screens.ssoContent.DXEnabledActivity
import com.telmebex.vaapp.testing.loadable
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The native flight search, opened from Home's book section, against the backend stand-in's airports; the widget's saved searches. */
@RunWith(RobolectricTestRunner::class)
class NfsJobsTest {
    /**
     * Empty because both tests supply their own activity; the tests use it to query nodes and poll
     * with waitUntil.
     */
    @get:Rule val compose = createEmptyComposeRule()

    companion object {
        // started before the Application, whose HTTP clients take the routing when they are built
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /**
     * Only nodes that match and also carry a click action count; the method waits until there are
     * more than index of them, so index 3 needs at least four.
     */
    private fun tap(node: SemanticsMatcher, index: Int = 0) {
        val clickable = node and hasClickAction()
        // The looper is idled on each poll so pending UI work can produce the nodes; waitUntil
        // throws if 10 seconds pass first.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(clickable).fetchSemanticsNodes().size > index }
        // The click is the OnClick semantics action, not a touch gesture, so the node's position
        // on screen plays no part.
        compose.onAllNodes(clickable)[index].performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun aSearchOfRouteDatesAndPassengersOpensTheBookingPage() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch(NavigationActivity::class.java)
        ShadowLooper.idleMainLooper()
        // onNodeWithText requires exactly one matching node.
        compose.onNodeWithText("Book flight label").performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()
        // nextStartedActivity consumes the recorded intent, so the later peek sees only activities
        // started after this one.
        ActivityScenario.launch<NativeFlightSearchActivity>(shadowOf(app).nextStartedActivity)
        tap(hasTestTag("fly_from"))
        tap(hasText("Sydney"))
        tap(hasText("Melbourne")) // a destination of SYD (search-airport/destinations/SYD)
        // A day is a node with exactly one Text value that parses as an integer: "14" matches,
        // while "Sydney" or a node with two texts does not.
        val day = SemanticsMatcher("a day") { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.singleOrNull()?.text?.toIntOrNull() != null }
        tap(day)
        // The second day is the fourth clickable day node in the tree after the first tap.
        tap(day, 3)
        tap(hasText("Next"))
        // One tap of the first plus button; the assertion below expects two adults.
        tap(hasTestTag("plus_button"))
        tap(hasText("Let's fly"))
        // Waits for a recorded start whose intent names a component, without consuming it.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); shadowOf(app).peekNextStartedActivity()?.component != null }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(DXEnabledActivity::class.java.name, page.component!!.className)
        val uri = loadable(page.extras!!.get("EXTRA_WEB_URI"))
        // Each of the four names maps, in order, to its query value; an absent parameter gives
        // null and fails the comparison.
        assertEquals(listOf("SYD", "MEL", "2", "0"), listOf("origin", "destination", "adults", "trip_type").map { uri.getQueryParameter(it) })
    }

    @Test
    fun aSavedSearchOfTheWidgetRunsOnATapAndItsHeartAsksToRemoveIt() {
        // The item's route is Sydney to Melbourne, and the widget shows it as the text tapped
        // below; the favourite's callback does nothing.
        val item = SearchItemData(1, null, 0, SearchItemData.Route("Sydney", "Melbourne", 0, 0), null, emptyList(),
            SearchItemData.Favourite(0, 0) {}, "1", SearchItemData.NFSData(null, null, null, null), true)
        val events = mutableListOf<UiEvent>()
        // setup() takes the bare activity through its lifecycle to resumed, so the content is
        // shown and the compose rule can find its nodes.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            NfsWidgetContent(nfsWidgetStateView = LandingState(Route(), SavedSearches(favouriteSearches = listOf(item))), onNFSEvent = { events += it })
        }
        tap(hasText("Sydney to Melbourne"))
        // This matches a clickable node whose parent carries the item's text.
        tap(hasParent(hasText("Sydney to Melbourne")))
        // List equality checks both the count and the order of the two events raised.
        assertEquals(listOf(NfsEventItemRemove(item), OnRemoveClick(item)), events)
    }
}
