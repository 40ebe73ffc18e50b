/*
 * Retrieves a booking into Home through NavigationActivity against a BackendServer started once
 * per class, then checks the flight card's content and the Intents its buttons start. The
 * companion builds flightId from the Sydney date 20 minutes ahead and writes it into the SOON12
 * copy before serving. PAST12 is copied from that edited SOON12 and then moved to a past
 * departure. homeWithCard takes the reference and the text whose appearance marks the card as
 * drawn, so one retrieve flow serves both the upcoming card and the recent-flight card.
 */
package com.telmebex.vaapp.screen.home

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.testing.AppJobs
import com.telmebex.vaapp.testing.TestBackend
import com.telmebex.vaapp.testing.TestBackend.copy
import com.telmebex.vaapp.testing.TestBackend.departIn
import com.telmebex.vaapp.testing.edits
import com.telmebex.vaapp.testing.online
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Home's flight card, from NavigationActivity: the user retrieves SOON12 (the stand-in's ABC123 with its first flight
 * leaving in 20 minutes, added to a copy of its data; PAST12 the same with a partner's flight that left three hours ago),
 * and Home shows that flight's card. One test a class (see TripsJobs).
 */
abstract class FlightCardJobs : AppJobs() {
    companion object {
        /**
         * BASIC_ISO_DATE prints yyyyMMdd followed by the zone offset for a ZonedDateTime, and
         * take(8) keeps only the date. A run at 23:50 Sydney time therefore uses the next day's
         * date, matching the departure 20 minutes later.
         */
        val flightId = "VA812-" + ZonedDateTime.now(ZoneId.of("Australia/Sydney")).plusMinutes(20).format(DateTimeFormatter.BASIC_ISO_DATE).take(8)
        lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() {
            // The flightId is written on the booking's first segment and on every passenger's
            // first segment, and the Seats Intent is later checked to carry it. PAST12 copies
            // SOON12 after this edit, so it keeps the same flightId.
            server = TestBackend.start { bookings, _ ->
                val soon = departIn(bookings.copy("ABC123", "SOON12"), 20)
                (listOf(soon) + soon.getAsJsonArray("passengers").map { it.asJsonObject })
                    .forEach { it.getAsJsonArray("itinerary")[0].asJsonObject.addProperty("flightId", flightId) }
                // PAST12: its first flight, operated by a partner, left three hours ago
                departIn(bookings.copy("SOON12", "PAST12"), -180).getAsJsonArray("itinerary")[0].asJsonObject
                    .getAsJsonObject("operatingCarrier").addProperty("code", "QF")
            }
        }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /** Home after the user retrieved SOON12 from its Retrieve booking button, with the card drawn. */
    protected fun homeWithCard(pnr: String = "SOON12", shown: String = "Trip details title"): ActivityScenario<NavigationActivity> {
        val home = ActivityScenario.launch(NavigationActivity::class.java).also { idle() }
        online(app)
        // The steps are the same as CardActionsJobs.home: launch the form for result, type the
        // reference and surname, submit with IME_ACTION_DONE, then wait up to 10 seconds for the
        // form to be destroyed and 10 more for the card text.
        val fetch = ActivityScenario.launchActivityForResult<Activity>(open("Retrieve booking label")!!)
        fetch.onActivity { a ->
            val edits = edits(a.window.decorView)
            edits[0].setText(pnr); edits[1].setText("Citizen")
            edits[1].onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        val until = System.currentTimeMillis() + 10_000
        while (fetch.state != Lifecycle.State.DESTROYED && System.currentTimeMillis() < until) idle()
        compose.waitUntil(10_000) { idle(); compose.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty() }
        return home
    }}

class FlightCardJobsTest : FlightCardJobs() {
    @Test
    fun theCardOfTheFlightLeavingSoonShowsItAndOpensItsScreens() {
        homeWithCard()
        // onNodeWithText fails when no node matches and also when several match, so each of these
        // texts must appear exactly once on Home.
        for (text in listOf("Sydney", "Melbourne", "VA 812", "Gate label", "34")) compose.onNodeWithText(text).assertExists()
        val seats = open("Seats title")!!
        // Only the simple class name is compared, so the test does not depend on the package that
        // holds the target activity.
        assertEquals("SeatSelectionActivity", seats.component!!.className.substringAfterLast('.'))
        assertEquals(flightId, seats.getStringExtra("flightId"))
        // The card's fallback text opens NativeBagTrackingActivity.
        assertEquals("NativeBagTrackingActivity", open("Flight card fallback text")!!.component!!.className.substringAfterLast('.'))
        val details = open("Trip details title")!!
        assertEquals("JourneyDetailsActivity", details.component!!.className.substringAfterLast('.'))
        assertEquals("SOON12", details.getStringExtra("passengerNameRecord"))

        // the boarding pass button opens the flight's passes, one for each checked-in passenger
        val passes = ActivityScenario.launch<Activity>(open("Boarding pass count")!!)
        var title: CharSequence? = null
        // title is read from the activity on each poll, and the wait ends once it starts with "2
        // ". That means two passes, one for each checked-in passenger, and the whole string is
        // then asserted exactly.
        compose.waitUntil(10_000) { idle(); passes.onActivity { title = it.title }; title!!.startsWith("2 ") }
        assertEquals("2 Boarding passes title", title.toString())
    }
}

class ShareTripJobTest : FlightCardJobs() {
    @Test
    fun theCardsShareButtonSharesTheChosenFlight() {
        homeWithCard()
        assertEquals(null, open("Share tooltip text")) // a booking of two flights opens the picker first
        compose.waitUntil(10_000) { idle(); compose.onAllNodesWithText("Footer button text single").fetchSemanticsNodes().isNotEmpty() }
        val chooser = open("Footer button text single")!!
        // The share Intent is a chooser wrapping the real Intent, whose EXTRA_TEXT holds the
        // shared message.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text must describe VA 812 to MEL and must not mention VA 833, the booking's other
        // flight, so only the flight chosen in the picker is shared. The text is also the failure
        // message.
        assertTrue(text, text.startsWith("VA 812 on ") && "MEL" in text && "VA 833" !in text)
    }
}

class RecentTripJobTest : FlightCardJobs() {
    @Test
    fun aFlightThatLeftHoursAgoShowsAsTheRecentFlight() {
        // The test waits for the recent flight card's title, because that card, not Trip details,
        // marks the card as drawn here.
        homeWithCard("PAST12", "Recent flight card title")
        compose.onNodeWithText("Rate flight title", substring = true).assertExists() // the journey feedback of the card
        val details = open("Trip details title")!!
        assertEquals("JourneyDetailsActivity", details.component!!.className.substringAfterLast('.'))
        assertEquals("PAST12", details.getStringExtra("passengerNameRecord"))
    }
}
