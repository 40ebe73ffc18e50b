package com.telmebex.vaapp.legacy.screens.navigation

import android.app.Activity
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.domain.database.AppDatabase
import com.telmebex.vaapp.testing.AppJobs
import com.telmebex.vaapp.testing.edits
import com.telmebex.vaapp.testing.loadable
import com.telmebex.vaapp.testing.online
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** Home's jobs from NavigationActivity, through the app's own screens and the backend stand-in. */
class HomeJobsTest : AppJobs() {
    companion object {
        // started before the Application, whose HTTP client takes the address routing when it is made
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun bookFromHomeOpensFlightsHotelsCarsAndRetrievesABooking() {
        // Idling after the launch lets Home finish its first layout before any label is tapped.
        ActivityScenario.launch(NavigationActivity::class.java).also { idle() }
        // open taps the labelled item and yields the intent it started. Only the last segment of
        // the short class name is compared.
        assertEquals("NativeFlightSearchActivity", open("Book flight label")!!.component!!.shortClassName.substringAfterLast('.'))
        // Hotels and car hire both go to the shared web container. Each pair holds the label and
        // the path the web address must end with.
        for ((item, path) in listOf("Hotels label" to "hotels:bookHotels", "Car hire label" to "carHire:bookCarHire")) {
            val web = open(item)!!
            assertEquals("WebContentsActivity", web.component!!.shortClassName.substringAfterLast('.'))
            // The colon is compared in its percent-encoded form, so hotels:bookHotels is matched
            // as hotels%3AbookHotels at the end of the URI.
            assertTrue(loadable(web.extras!!.get("EXTRA_WEB_URI")).toString().endsWith(path.replace(":", "%3A")))
        }

        // Retrieve: the user types the reference and surname and confirms on the keyboard
        online(app)
        // launchActivityForResult keeps the activity's result, so RECORD_LOCATOR can be read once
        // the form finishes.
        val fetch = ActivityScenario.launchActivityForResult<Activity>(open("Retrieve booking label")!!)
        fetch.onActivity { a ->
            val edits = edits(a.window.decorView)
            edits[0].setText("ABC123"); edits[1].setText("Citizen")
            // IME_ACTION_DONE on the surname field submits the form, as the keyboard's confirm key
            // would; no button is tapped.
            edits[1].onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        // The looper is idled until the form is destroyed, for at most 10 seconds. On timeout the
        // result assertion below fails.
        val until = System.currentTimeMillis() + 10_000
        while (fetch.state != Lifecycle.State.DESTROYED && System.currentTimeMillis() < until) idle()
        assertEquals("ABC123", fetch.result.resultData.getStringExtra("RECORD_LOCATOR"))
        // A separate Room handle on the app's database file confirms that the fetch stored the
        // trip. Main-thread queries are allowed because the test thread runs the query, and the
        // handle is closed straight after.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "virgin.db").allowMainThreadQueries().build()
        val trip = runBlocking { db.commonDao().findTripSummaryByRecordLocator("ABC123") }!!
        db.close()
        // Sorting by id fixes the order of the flights before their departure airports are
        // compared.
        assertEquals(listOf("SYD", "MEL"), trip.flights.sortedBy { it.id }.map { it.departureAirport })
    }

    @Test
    fun anOutageServedByTargetShowsHomesBannerWhichOpensItsPage() {
        ActivityScenario.launch(NavigationActivity::class.java)
        // The banner's title only appears once the outage content has arrived, so the condition
        // idles the looper itself on each check, for up to 10 seconds.
        compose.waitUntil(10_000) { idle(); compose.onAllNodesWithText("Check-in delays").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Airport check-in queues are longer than usual. Check in online before you go.").assertExists()
        val page = open("Check-in delays")!!
        // The banner's page may come either as the intent's data or as the EXTRA_WEB_URI extra;
        // whichever is present is parsed.
        val url = loadable(page.data ?: page.extras?.get("EXTRA_WEB_URI"))
        assertEquals("/web/travel-alerts", url.path)
        // The full URL is the failure message; the cctp query parameter must mention home.
        assertTrue(url.toString(), url.getQueryParameter("cctp")!!.contains("home"))
    }
}
