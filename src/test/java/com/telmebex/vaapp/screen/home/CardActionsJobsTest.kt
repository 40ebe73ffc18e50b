package com.telmebex.vaapp.screen.home

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.inflightnetwork.InFlightNetworkModalBottomSheet
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.R
import com.telmebex.vaapp.VirginApp
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity
import com.telmebex.vaapp.screen.inFlightMenu.InFlightMenuActivity
import com.telmebex.vaapp.testing.TestBackend
import com.telmebex.vaapp.testing.TestBackend.copy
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/**
 * The Home flight card's actions on an international flight that leaves in 20 minutes (the test's own data, copies
 * of the stand-in's DPS555): OPEN12, whose online check-in closes 10 minutes before departure and is still open, and
 * BOARD1, whose guest has checked in and whose flight is boarding. One test a class.
 */
@RunWith(RobolectricTestRunner::class)
abstract class CardActionsJobs {
    companion object {
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() {
            server = TestBackend.start { bookings, _ ->
                TestBackend.departIn(bookings.copy("DPS555", "OPEN12"), 20).getAsJsonArray("itinerary")[0].asJsonObject
                    .getAsJsonObject("checkInInfo").getAsJsonObject("onlineCheckIn").addProperty("open", 10)
                val board = TestBackend.departIn(bookings.copy("DPS555", "BOARD1"), 20)
                board.getAsJsonArray("itinerary")[0].asJsonObject.addProperty("flightStatus", "BOARDING")
                board.getAsJsonArray("passengers")[0].asJsonObject.getAsJsonArray("itinerary")[0].asJsonObject.addProperty("checkedIn", true)
            }
        }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @get:Rule val compose = createEmptyComposeRule()
    protected val app = ApplicationProvider.getApplicationContext<Application>()

    protected fun idle() { ShadowLooper.idleMainLooper(); compose.waitForIdle() }

    /** Home, online, after the user retrieved the booking from its Retrieve booking button, with its card drawn. */
    protected fun home(pnr: String): ActivityScenario<NavigationActivity> {
        val home = ActivityScenario.launch(NavigationActivity::class.java).also { idle() }
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val form = ActivityScenario.launchActivityForResult<Activity>(click("Retrieve booking label")!!)
        form.onActivity { a ->
            fun edits(v: View): List<EditText> = if (v is EditText) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } }.orEmpty()
            edits(a.window.decorView).let { it[0].setText(pnr); it[1].setText("Lee"); it[1].onEditorAction(EditorInfo.IME_ACTION_DONE) }
        }
        val until = System.currentTimeMillis() + 10_000
        while (form.state != Lifecycle.State.DESTROYED && System.currentTimeMillis() < until) idle()
        compose.waitUntil(10_000) { idle(); compose.onAllNodesWithText("Trip details title").fetchSemanticsNodes().isNotEmpty() }
        return home
    }

    /** Clicks the node with this text and answers the activity that it starts. */
    protected fun click(text: String): Intent? {
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick); idle()
        return shadowOf(app).nextStartedActivity
    }
}

/** Check-in: while online check-in is open, the card's Check In opens the check-in page for the booking. */
class CardCheckInJobTest : CardActionsJobs() {
    @Test
    fun theCardOpensTheCheckInPage() {
        home("OPEN12")
        val page = click("Check In")!!
        assertEquals(WebContentsActivity::class.java.name, page.component!!.className)
        assertTrue(page.extras!!.get("EXTRA_WEB_URI").toString().contains("pnr=OPEN12&surname=Lee&port=SYD"))
    }
}

/** Upgrade bid: the card's and Journey Details' upgrade open the upgrade options, whose bid opens the offer API's bid page. */
class UpgradeBidJobTest : CardActionsJobs() {
    @Test
    fun theCardAndJourneyDetailsOpenTheUpgradeBidPage() {
        val home = home("OPEN12")
        assertEquals(null, click("Upgrade title"))
        compose.waitUntil(5000) { idle(); compose.onAllNodesWithText("Eu apps bid for upgrade").fetchSemanticsNodes().isNotEmpty() }
        val bid = click("Eu apps bid for upgrade")!!
        assertEquals(WebContentsActivity::class.java.name, bid.component!!.className)
        assertTrue(bid.extras!!.get("EXTRA_WEB_URI").toString().contains("/OPEN12/offer?cctp=vaapp:android:upgrade:upgradeBid"))
        // Journey Details, from the card
        val details = click("Trip details title")!!
        home.close()
        ActivityScenario.launch<Activity>(details)
        compose.waitUntil(5000) { idle(); compose.onAllNodesWithText("Upgrade title").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(null, click("Upgrade title"))
        compose.waitUntil(5000) { idle(); compose.onAllNodesWithText("Eu apps bid for upgrade").fetchSemanticsNodes().isNotEmpty() }
        val page = click("Eu apps bid for upgrade")!!
        assertEquals(WebContentsActivity::class.java.name, page.component!!.className)
        assertTrue(page.extras!!.get("EXTRA_WEB_URI").toString().contains("/OPEN12/offer?cctp="))
    }
}

/**
 * In flight: on the boarding flight's card (location allowed, not on the aircraft's Wi-Fi) the onboard network opens the
 * not-connected sheet; once the app has downloaded the in-flight menu PDF for the upcoming flight, the card and Journey
 * Details offer the menu, which opens the in-flight menu screen on that file.
 */
class InFlightJobTest : CardActionsJobs() {
    @Test
    fun theBoardingFlightsCardOpensTheOnboardNetworkSheetAndTheMenu() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = home("BOARD1")
        assertEquals(null, click("Onboard network title"))
        home.onActivity { assertTrue(it.supportFragmentManager.fragments[0].childFragmentManager.fragments.any { f -> f is InFlightNetworkModalBottomSheet }) }
        compose.waitUntil(10_000) { idle(); (app as VirginApp).downloadStatus.updates().blockingFirst() == "COMPLETE" }
        home.close()
        val again = ActivityScenario.launch(NavigationActivity::class.java)
        compose.waitUntil(10_000) { idle(); compose.onAllNodesWithText("Menu title").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(InFlightMenuActivity::class.java.name, click("Menu title")!!.component!!.className)
        assertEquals("%PDF", File(app.cacheDir, app.getString(R.string.pdfFileName)).readText().take(4))
        // Journey Details, from the card: the same two
        val details = click("Trip details title")!!
        again.close()
        val journey = ActivityScenario.launch<androidx.fragment.app.FragmentActivity>(details)
        compose.waitUntil(10_000) { idle(); compose.onAllNodesWithText("Menu title").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(InFlightMenuActivity::class.java.name, click("Menu title")!!.component!!.className)
        assertEquals(null, click("Onboard network title"))
        journey.onActivity { assertTrue(it.supportFragmentManager.fragments.any { f -> f is InFlightNetworkModalBottomSheet }) }
    }
}
