package com.telmebex.vaapp.legacy.screens.navigation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.raltevo.android.vhbuildertools.databinding.BoardingPassFragmentBinding
import com.raltevo.android.vhbuildertools.databinding.PassengerEditBinding
import com.raltevo.android.vhbuildertools.passenger.PassengerEditView
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.R
import com.telmebex.vaapp.testing.AppJobs
import com.telmebex.vaapp.testing.TestBackend
import com.telmebex.vaapp.testing.TestBackend.booking
import com.telmebex.vaapp.testing.TestBackend.copy
import com.telmebex.vaapp.testing.TestBackend.departIn
import com.telmebex.vaapp.testing.edits
import com.telmebex.vaapp.testing.loadable
import com.telmebex.vaapp.testing.online
import com.telmebex.vaapp.testing.texts
import com.telmebex.vaapp.legacy.screens.boardingPass.BoardingPassesActivity
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity
import com.telmebex.vaapp.screen.seatMap.SeatMapV2Activity
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The boarding jobs from the start, on the backend stand-in's data with two bookings that leave soon (the test's own
 * data): ABC123 in 40 minutes (its guests are checked in, online check-in has closed: the app fetches their boarding
 * passes) and XYZ789 in five hours (online check-in is open); WCH123 is ABC123 with a wheelchair (WCHR) for Jane on its
 * first flight. One test a class.
 */
abstract class BoardingJobs : AppJobs() {
    companion object {
        lateinit var server: BackendServer
        /** XYZ789's first departure, as the test's data gives it. */
        lateinit var xyzDeparture: OffsetDateTime
        @BeforeClass @JvmStatic fun start() {
            server = TestBackend.start { bookings, _ ->
                departIn(bookings.booking("ABC123"), 40)
                xyzDeparture = OffsetDateTime.parse(departIn(bookings.booking("XYZ789"), 300).getAsJsonArray("itinerary")[0].asJsonObject.getAsJsonObject("departure")["date"].asString)
                bookings.copy("ABC123", "WCH123").getAsJsonArray("ssrs").add(JsonParser.parseString("""{"id":1,"code":"WCHR","nameId":"1","flightId":"VA812-20270115","fullText":"Wheelchair"}"""))
            }
        }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /** The next activity that the app starts, waiting for the app's background work. */
    protected fun started(): Intent {
        val until = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < until) { idle(); shadowOf(app).nextStartedActivity?.let { return it } }
        throw AssertionError("no activity started")
    }

    /** Journey Details of the booking: retrieved on the Trips tab (online), opened from its first journey. */
    protected fun journeyDetails(pnr: String, surname: String, from: String): ActivityScenario<Activity> {
        online(app)
        ActivityScenario.launch(NavigationActivity::class.java).onActivity { a ->
            a.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigationTrips
        }
        idle()
        compose.onNodeWithTag("trips_retrieve_booking_top_button").performSemanticsAction(SemanticsActions.OnClick); idle()
        val form = ActivityScenario.launchActivityForResult<Activity>(shadowOf(app).nextStartedActivity)
        form.onActivity { a ->
            edits(a.window.decorView).let { it[0].setText(pnr); it[1].setText(surname) }
            a.findViewById<View>(R.id.card_button)!!.performClick()
        }
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); var done = false; form.onActivity { done = it.isFinishing }; done }
        form.close(); idle()
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText(from) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(from) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick); idle()
        return ActivityScenario.launch<Activity>(shadowOf(app).nextStartedActivity).also {
            compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); compose.onAllNodesWithTag("booking_reference_label").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** Opens ABC123's guests in Journey Details, then the edit form of the guest [name]; gives that screen and her page. */
    protected fun guestForm(name: String, title: String): Pair<ActivityScenario<Activity>, PassengerEditBinding> {
        journeyDetails("ABC123", "Citizen", "Sydney")
        ActivityScenario.launch<Activity>(tap("Guests title"))
        val guest = hasTestTag("booking_reservation_guest_name") and hasAnyDescendant(hasText(name))
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(guest).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasAnySibling(hasAnyDescendant(guest)) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        val edit = ActivityScenario.launch<Activity>(started())
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        lateinit var page: PassengerEditBinding
        edit.onActivity { a ->
            page = a.window.decorView.allViews.filterIsInstance<PassengerEditView>().map { DataBindingUtil.getBinding<PassengerEditBinding>(it.getChildAt(0))!! }
                .first { it.passengerName.text == title }
        }
        return edit to page
    }

    /** Clicks the flight card's button whose text holds this. */
    protected fun tap(text: String): Intent {
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText(text, substring = true) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(text, substring = true) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        return started()
    }
}

/** Boarding passes: the flight card's button opens the passes of the departure-info API (kept in Room); one goes to the Wallet. */
class BoardingPassesJobsTest : BoardingJobs() {
    @Test
    fun theFlightCardShowsTheBoardingPassesAndOneIsSavedToTheWallet() {
        journeyDetails("ABC123", "Citizen", "Sydney")
        val intent = tap("Boarding pass count")
        assertEquals(BoardingPassesActivity::class.java.name, intent.component!!.className)
        val passes = ActivityScenario.launch<Activity>(intent)
        compose.waitUntil(5000) { idle(); var n = 0; passes.onActivity { n = texts(it).count { t -> t.startsWith("Boarding pass ") } }; n == 2 }
        passes.onActivity { a ->
            assertTrue(texts(a).containsAll(listOf("Jane Citizen", "4A", "John Citizen", "4B", "ABC123", "Economy")))
            DataBindingUtil.findBinding<BoardingPassFragmentBinding>(a.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
                .boardingPassBarcodeGpaySave.performClick()
        }
        val wallet = started()
        assertEquals(Intent.ACTION_VIEW, wallet.action)
        val claims = String(Base64.getUrlDecoder().decode(wallet.data!!.lastPathSegment!!.split('.')[1]))
        assertTrue(claims, claims.contains("\"passengerName\":\"Jane Citizen\"") && claims.contains("\"seat\":\"4A\""))
    }
}

/** Check-in: once the code finds online check-in open, the flight card's button opens the check-in page for the booking. */
class CheckInJobsTest : BoardingJobs() {
    @Test
    fun theFlightCardOpensTheCheckInPageOnceCheckInIsOpen() {
        journeyDetails("XYZ789", "Taylor", "Brisbane")
        // the card tells when online check-in closes: an hour before the departure (the booking's onlineCheckIn.open)
        val closes = xyzDeparture.minusMinutes(60)
        compose.onNodeWithText("Check in closes ${closes.format(DateTimeFormatter.ofPattern("EEE dd MMM yyyy"))} at ${closes.format(DateTimeFormatter.ofPattern("h:mma")).lowercase()}").assertExists()
        val page = tap("Check In")
        assertEquals(WebContentsActivity::class.java.name, page.component!!.className)
        assertTrue(loadable(page.extras!!.get("EXTRA_WEB_URI")).toString().contains("pnr=XYZ789&surname=Taylor&port=BNE"))
    }
}

/** Seats: Journey Details' seats open the flight's seat map (seat-map API); a free seat picked for the guest is his, Done confirms it. */
class ChooseSeatJobsTest : BoardingJobs() {
    @Test
    fun aFreeSeatIsPickedOnTheSeatMapAndConfirmed() {
        journeyDetails("XYZ789", "Taylor", "Brisbane")
        val seats = ActivityScenario.launchActivityForResult<Activity>(tap("Seats title"))
        compose.waitUntil(5000) { idle(); var n = 0; seats.onActivity { n = texts(it).count { t -> t == "1C" } }; n == 1 }
        seats.onActivity { a -> a.window.decorView.allViews.filterIsInstance<TextView>().first { it.text == "1C" }.performClick() }
        idle()
        seats.onActivity { a ->
            assertTrue(texts(a).contains("Sam 1C"))
            a.findViewById<View>(R.id.seat_selection_done)!!.performClick()
        }
        assertEquals(Activity.RESULT_OK, seats.result.resultCode)
        assertEquals("VA915-20270203", seats.result.resultData.getStringExtra("flightId"))
    }
}

/** Seat map (opened directly): it waits in standby until Save and exit is tapped, and closes once the save succeeds. */
class SeatMapJobsTest : BoardingJobs() {
    @Test
    fun saveAndExitSavesAndClosesTheSeatMap() {
        val map = ActivityScenario.launch(SeatMapV2Activity::class.java)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS); idle()
        compose.onNodeWithText("Save and exit").performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS); idle() // the save takes 3 s
        map.onActivity { assertTrue(it.isFinishing) }
    }
}

/**
 * Guests: Journey Details' guests list the flight's guests with their programme; a guest's edit opens her details form, Save
 * sends it to the passengers API and closes it, and the booking's other guest stays listed when the guests open again.
 */
class GuestDetailsJobsTest : BoardingJobs() {
    @Test
    fun theGuestsOfTheFlightAreListedAndOnesEditedEmailIsSaved() {
        journeyDetails("ABC123", "Citizen", "Sydney")
        val guests = ActivityScenario.launch<Activity>(tap("Guests title"))
        val guest = hasTestTag("booking_reservation_guest_name")
        val john = hasAnyDescendant(hasText("John Citizen")) and guest
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(john).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("1234 567 890", substring = true)).assertCountEquals(1)
        compose.onAllNodes(hasAnySibling(hasAnyDescendant(guest)) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        val intent = started()
        assertEquals("ABC123" to "1", intent.getStringExtra("recordLocator") to intent.getStringExtra("passengerId"))
        val edit = ActivityScenario.launch<Activity>(intent)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS) // the pager adds its page 200 ms later
        edit.onActivity { assertTrue(texts(it).containsAll(listOf("Ms Jane Citizen", "jane.citizen@example.com", "1234567890"))) }
        edit.onActivity { a -> edits(a.window.decorView).first { it.text.toString() == "jane.citizen@example.com" }.setText("jane@example.org") }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) // the dirty check's debounce
        edit.onActivity { it.findViewById<View>(R.id.passenger_edit_save)!!.performClick() }
        compose.waitUntil(10000) { ShadowLooper.idleMainLooper(); var done = false; edit.onActivity { done = it.isFinishing }; done } // 3.5 s after the answer
        assertTrue(java.net.URL(server.url() + "trip/v1/reservations/ABC123").readText().contains("jane@example.org"))
        guests.close()
        ActivityScenario.launch<Activity>(tap("Guests title"))
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(guest).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(john).assertCountEquals(1)
    }
}

/** Guests: a Velocity number that no member holds, given to a guest without one, is refused; the screen shows the code's loyalty error and stays. */
class GuestMembershipJobsTest : BoardingJobs() {
    @Test
    fun anUnknownMembershipNumberShowsTheLoyaltyError() {
        val (edit, page) = guestForm("John Citizen", "Mr John Citizen")
        edits(page.passengerEditFfp)[0].performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle() // Velocity
        edits(page.passengerEditFfpNumber)[0].setText("9999999999")
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        edit.onActivity { it.findViewById<View>(R.id.passenger_edit_save)!!.performClick() }
        compose.waitUntil(5000) { idle(); ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text == "Passenger edit loyalty error" }
        edit.onActivity { assertTrue(!it.isFinishing) }
        assertTrue(!java.net.URL(server.url() + "trip/v1/reservations/ABC123").readText().contains("9999999999"))
    }
}

/** Guests: a guest's stored Velocity number shows in the one field of her form, disabled, with no second row beside it. */
class GuestStoredMembershipJobsTest : BoardingJobs() {
    @Test
    fun aStoredMembershipNumberShowsInOneField() {
        val page = guestForm("Jane Citizen", "Ms Jane Citizen").second
        assertEquals(1, edits(page.passengerEditFfp).size)
        assertEquals(listOf("1234567890"), edits(page.passengerEditFfpNumber).map { it.text.toString() })
    }
}

/** Guests: a guest's special service shows on her row; a tap opens its sheet, whose page shows the service's description. */
class GuestSsrJobsTest : BoardingJobs() {
    @Test
    fun aGuestsWheelchairOpensItsSheet() {
        journeyDetails("WCH123", "Citizen", "Sydney")
        ActivityScenario.launch<Activity>(tap("Guests title"))
        val ssrs = hasText("Ssr heading", substring = true) and hasClickAction()
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(ssrs).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(ssrs)[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(5000) { idle(); compose.onAllNodes(hasText("Value added service wheelchair short description")).fetchSemanticsNodes().isNotEmpty() }
    }
}
