package com.telmebex.vaapp.screen.home

import android.Manifest
import android.app.Activity
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.raltevo.android.vhbuildertools.actionsheet.ActionSheetFragment
import com.raltevo.android.vhbuildertools.inflightnetwork.InFlightNetworkModalBottomSheet
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.R
import com.telmebex.vaapp.VirginApp
import com.telmebex.vaapp.legacy.screens.inflightmenu.MenuPdfActivity
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity
import com.telmebex.vaapp.screen.inFlightMenu.InFlightMenuActivity
import com.telmebex.vaapp.testing.AppJobs
import com.telmebex.vaapp.testing.TestBackend
import com.telmebex.vaapp.testing.TestBackend.copy
import com.telmebex.vaapp.testing.edits
import com.telmebex.vaapp.testing.online
import com.telmebex.vaapp.testing.texts
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The Home flight card's actions on an international flight that leaves in 20 minutes (the test's own data, copies
 * of the stand-in's DPS555): OPEN12, whose online check-in closes 10 minutes before departure and is still open, and
 * BOARD1, whose guest has checked in and whose flight is boarding. One test a class.
 */
abstract class CardActionsJobs : AppJobs() {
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

    /** Home, online, after the user retrieved the booking from its Retrieve booking button, with its card drawn. */
    protected fun home(pnr: String): ActivityScenario<NavigationActivity> {
        val home = ActivityScenario.launch(NavigationActivity::class.java).also { idle() }
        online(app)
        val form = ActivityScenario.launchActivityForResult<Activity>(open("Retrieve booking label")!!)
        form.onActivity { a ->
            edits(a.window.decorView).let { it[0].setText(pnr); it[1].setText("Lee"); it[1].onEditorAction(EditorInfo.IME_ACTION_DONE) }
        }
        val until = System.currentTimeMillis() + 10_000
        while (form.state != Lifecycle.State.DESTROYED && System.currentTimeMillis() < until) idle()
        compose.waitUntil(10_000) { idle(); compose.onAllNodesWithText("Trip details title").fetchSemanticsNodes().isNotEmpty() }
        return home
    }}

/** Check-in: while online check-in is open, the card's Check In opens the check-in page for the booking. */
class CardCheckInJobTest : CardActionsJobs() {
    @Test
    fun theCardOpensTheCheckInPage() {
        home("OPEN12")
        val page = open("Check In")!!
        assertEquals(WebContentsActivity::class.java.name, page.component!!.className)
        assertTrue(page.extras!!.get("EXTRA_WEB_URI").toString().contains("pnr=OPEN12&surname=Lee&port=SYD"))
    }
}

/** Upgrade bid: the card's and Journey Details' upgrade open the upgrade options, whose bid opens the offer API's bid page. */
class UpgradeBidJobTest : CardActionsJobs() {
    @Test
    fun theCardAndJourneyDetailsOpenTheUpgradeBidPage() {
        val home = home("OPEN12")
        assertEquals(null, open("Upgrade title"))
        compose.waitUntil(5000) { idle(); compose.onAllNodesWithText("Eu apps bid for upgrade").fetchSemanticsNodes().isNotEmpty() }
        val bid = open("Eu apps bid for upgrade")!!
        assertEquals(WebContentsActivity::class.java.name, bid.component!!.className)
        assertTrue(bid.extras!!.get("EXTRA_WEB_URI").toString().contains("/OPEN12/offer?cctp=vaapp:android:upgrade:upgradeBid"))
        // Journey Details, from the card
        val details = open("Trip details title")!!
        home.close()
        ActivityScenario.launch<Activity>(details)
        compose.waitUntil(5000) { idle(); compose.onAllNodesWithText("Upgrade title").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(null, open("Upgrade title"))
        compose.waitUntil(5000) { idle(); compose.onAllNodesWithText("Eu apps bid for upgrade").fetchSemanticsNodes().isNotEmpty() }
        val page = open("Eu apps bid for upgrade")!!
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
        assertEquals(null, open("Onboard network title"))
        home.onActivity { assertTrue(it.supportFragmentManager.fragments[0].childFragmentManager.fragments.any { f -> f is InFlightNetworkModalBottomSheet }) }
        compose.waitUntil(10_000) { idle(); (app as VirginApp).downloadStatus.updates().blockingFirst() == "COMPLETE" }
        home.close()
        val again = ActivityScenario.launch(NavigationActivity::class.java)
        compose.waitUntil(10_000) { idle(); compose.onAllNodesWithText("Menu title").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(InFlightMenuActivity::class.java.name, open("Menu title")!!.component!!.className)
        assertEquals("%PDF", File(app.cacheDir, app.getString(R.string.pdfFileName)).readText().take(4))
        // Journey Details, from the card: the same two
        val details = open("Trip details title")!!
        again.close()
        val journey = ActivityScenario.launch<androidx.fragment.app.FragmentActivity>(details)
        compose.waitUntil(10_000) { idle(); compose.onAllNodesWithText("Menu title").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(InFlightMenuActivity::class.java.name, open("Menu title")!!.component!!.className)
        assertEquals(null, open("Onboard network title"))
        journey.onActivity { assertTrue(it.supportFragmentManager.fragments.any { f -> f is InFlightNetworkModalBottomSheet }) }
    }
}

/** Upgrade sheet: the card's upgrade action sheet, shown as FlightCardNavigator shows it, comes back when Home is recreated. */
class UpgradeSheetRestoreJobTest : CardActionsJobs() {
    @Test
    fun theUpgradeActionSheetIsRestoredWithItsTitleAndActions() {
        val home = ActivityScenario.launch(NavigationActivity::class.java).also { idle() }
        home.onActivity { a ->
            val view = a.supportFragmentManager.fragments[0].childFragmentManager.fragments.filterIsInstance<HomeView>().single()
            view.flightUpgradeProvider.loadOptions(a, "OPEN12", "Lee", "VA1", null)
            view.flightUpgradeActionSheet.show(view.parentFragmentManager, "ActionSheet")
        }
        idle(); home.recreate(); idle()
        home.onActivity { a ->
            val sheet = a.supportFragmentManager.fragments[0].childFragmentManager.fragments.filterIsInstance<ActionSheetFragment>().single()
            assertTrue(texts(sheet.dialog!!.window!!.decorView).containsAll(listOf("Action sheet title", "Manage booking title")))
        }
    }
}

/** The booking screen's menu (MenuPdfActivity): once closed, it no longer answers the app's download status. */
class MenuPdfJobTest : CardActionsJobs() {
    @Test
    fun aClosedMenuScreenNoLongerAnswersTheDownload() {
        val status = (app as VirginApp).downloadStatus
        val prompt = app.getString(R.string.promptMessage)
        val prompts = { ShadowDialog.getShownDialogs().count { prompt in texts(it.window!!.decorView) } }
        // offline, the screen's own download fails and it prompts
        val menu = ActivityScenario.launch(MenuPdfActivity::class.java)
        compose.waitUntil(5000) { idle(); status.updates().blockingFirst() == "ERROR" }
        assertEquals(1, prompts())
        menu.close()
        // a later download fails (another menu screen's): the closed screen shows nothing
        status.update("ERROR"); idle()
        assertEquals(1, prompts())
    }
}
