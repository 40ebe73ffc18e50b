package com.telmebex.vaapp.legacy.screens.navigation

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.assertTextContains
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.R
import com.telmebex.vaapp.VirginApp
import com.telmebex.vaapp.reservation.FetchReservationActivity
import com.telmebex.vaapp.screen.guestDetails.GuestDetailsActivity
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsActivity
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsViewModel
import com.telmebex.vaapp.testing.AppJobs
import com.telmebex.vaapp.testing.TestBackend
import com.telmebex.vaapp.testing.TestBackend.booking
import com.telmebex.vaapp.testing.edits
import com.telmebex.vaapp.testing.loadable
import com.telmebex.vaapp.testing.online
import com.telmebex.vaapp.testing.texts
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The trips jobs from the start: NavigationActivity's tabs and the screens' own buttons, on the backend stand-in.
 * One test a class: Home's Target callbacks throw on the stand-in's default content (see the report), and coroutines-test
 * hands such exceptions to the next test of the class.
 */
abstract class TripsJobs : AppJobs() {
    companion object {
        // started before the Application, whose HTTP clients take the routing when they are built
        private lateinit var server: BackendServer
        /** The day that ABC123's first flight leaves: ABC123 is moved by whole days to leave 31 days from today. */
        val departs: LocalDate = LocalDate.now().plusDays(31)
        @BeforeClass @JvmStatic fun start() {
            server = TestBackend.start { b, _ ->
                val first = b.booking("ABC123").getAsJsonArray("itinerary")[0].asJsonObject.getAsJsonObject("departure")["date"].asString
                TestBackend.shift(b.booking("ABC123"), Duration.ofDays(ChronoUnit.DAYS.between(LocalDate.parse(first.take(10)), departs)))
            }
        }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /** NavigationActivity on the given tab, online. */
    protected fun tab(title: String): ActivityScenario<NavigationActivity> {
        online(app)
        val scenario = ActivityScenario.launch(NavigationActivity::class.java).also { idle() }
        scenario.onActivity { a ->
            val nav = a.findViewById<BottomNavigationView>(R.id.navigation)!!
            nav.selectedItemId = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == title }.itemId
        }
        idle()
        return scenario
    }

    protected fun click(tag: String): Intent {
        compose.onNodeWithTag(tag).performSemanticsAction(SemanticsActions.OnClick); idle()
        return shadowOf(app).nextStartedActivity
    }

    /** Types a reference and surname into the Trips tab's lookup form and taps its button. */
    protected fun lookUp(pnr: String, surname: String, answered: Boolean = true): ActivityScenario<Activity> {
        val form = ActivityScenario.launchActivityForResult<Activity>(click("trips_retrieve_booking_top_button"))
        form.onActivity { a ->
            assertEquals(FetchReservationActivity::class.java, a.javaClass)
            edits(a.window.decorView).let { it[0].setText(pnr); it[1].setText(surname) }
            a.findViewById<View>(R.id.card_button)!!.performClick()
        }
        if (answered) compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); var done = false; form.onActivity { done = it.isFinishing || ShadowDialog.getLatestDialog() != null }; done }
        return form
    }

    /** Journey Details of the retrieved ABC123, opened from its first journey on the Trips tab. */
    protected fun journeyDetails(): ActivityScenario<Activity> {
        tab("Trips")
        lookUp("ABC123", "Citizen").close(); idle()
        val day = departs.format(DateTimeFormatter.ofPattern("EEE dd MMM yyyy"))
        compose.waitUntil(5000) { compose.onAllNodesWithText(day).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(day).performSemanticsAction(SemanticsActions.OnClick); idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(JourneyDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("ABC123", intent.getStringExtra("passengerNameRecord"))
        return ActivityScenario.launch<Activity>(intent).also { idle() }
    }
}

class RetrieveBookingJobsTest : TripsJobs() {
    @Test
    fun aBookingIsRetrievedFromTheTripsTabAndListed() {
        tab("Trips")
        val form = lookUp(" ABC123 ", "Citizen")
        assertEquals("ABC123", form.result.resultData.getStringExtra("RECORD_LOCATOR"))
        form.close(); idle()
        compose.waitUntil(5000) { compose.onAllNodesWithTag("trip_journey_header_pnr_label").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("trip_journey_header_pnr_label").assertTextContains("ABC123", substring = true)
    }
}

class RetrieveBookingChecksJobsTest : TripsJobs() {
    @Test
    fun theFormChecksTheReferenceAndAnUnknownBookingIsNotFound() {
        tab("Trips")
        lookUp("AB-123", "Citizen", answered = false).onActivity { a ->
            assertEquals(null, ShadowDialog.getLatestDialog())
            assertTrue(texts(a).contains("Must contain only numbers and letters."))
        }
        lookUp("ZZZ999", "Citizen").onActivity { assertTrue(!it.isFinishing && ShadowDialog.getLatestDialog().isShowing) }
        assertEquals(app.getString(R.string.reservationNotFoundMessage),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }
}

/** A fetch of an unknown booking (as Home's share sheet makes it, its failure not passed through) reports the failure. */
class UnknownTripFetchJobsTest : TripsJobs() {
    @Test
    fun fetchingAnUnknownBookingReportsTheFailure() {
        val results = LinkedBlockingQueue<Result<Unit>>()
        (app as VirginApp).tripService.fetchTrip("ZZZ999", "Citizen") { results.put(it) }
        assertTrue(results.poll(10, TimeUnit.SECONDS)!!.isFailure)
    }
}

/** Journey Details opens flight details, seats, guests, bags and, from its manage-booking sheet, the booking on the web. */
class JourneyDetailsJobsTest : TripsJobs() {
    @Test
    fun journeyDetailsShowTheFlightAndOpenTheBookingsScreens() {
        journeyDetails()
        compose.onNodeWithTag("booking_reference_label").assertTextContains("ABC123", substring = true)
        open("Flight details title")
        compose.waitUntil(5000) { compose.onAllNodesWithText("Boeing 737-800").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("VA812-20270115", open("Seats title")!!.getStringExtra("flightId"))
        assertEquals(GuestDetailsActivity::class.java.name, open("Guests title")!!.component!!.className)
        assertEquals("ABC123", open("Bags card message")!!.getStringExtra("PNR"))
        assertEquals(null, open("Button label")) // manage booking: its actions sheet
        val manage = open("Edit action title")!!
        assertEquals(SsoContentsActivity::class.java.name, manage.component!!.className)
        assertEquals("ABC123", loadable(manage.getParcelableExtra<android.net.Uri>("EXTRA_WEB_URI")).getQueryParameter("pnr"))
    }
}

/** Journey Details' manage-booking actions get the selected flight's click data: its destination is where SYD-MEL lands. */
class JourneyDetailsClickDataJobsTest : TripsJobs() {
    @Test
    fun theSelectedFlightsClickDataNamesItsDestination() {
        journeyDetails().onActivity { a ->
            val viewModel = androidx.lifecycle.ViewModelProvider(a as androidx.activity.ComponentActivity)[JourneyDetailsViewModel::class.java]
            val data = viewModel.getSelectedTabData()!!
            assertEquals("MEL", data.destination)
        }
    }
}

/** Bags: Journey Details' bags open bag tracking of that flight (SYD-MEL, before check-in: its entitlement). */
class BagsJobsTest : TripsJobs() {
    @Test
    fun bagsFromJourneyDetailsShowEachPassengersBags() {
        journeyDetails()
        ActivityScenario.launch<Activity>(open("Bags card message")).also { idle() }
        compose.onNodeWithText("Jane Citizen").assertExists()
        compose.onNodeWithText("2 x 23 kg").assertExists()
    }
}
