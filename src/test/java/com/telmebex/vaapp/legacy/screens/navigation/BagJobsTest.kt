/*
 * Sets up shared data and helpers for bag tracking, then runs five classes that each reach bag
 * tracking, or a screen beside it, a different way: Home's flight card, a mishandled bag's card, a
 * baggage push message, the flagged retrieve screen, and More's past trips. BagJobs starts a
 * second server after TripsJobs' one, with its own edited bookings. trackFromHome ends in
 * showsTheBagEvents, which launches the intent the app started and waits for a known event text.
 * Each class holds one test, so each flow gets its own class-level servers.
 */
package com.telmebex.vaapp.legacy.screens.navigation

import android.app.Activity
import android.app.NotificationManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.assertTextContains
import androidx.recyclerview.widget.RecyclerView
import com.telmebex.vaapp.R
import com.telmebex.vaapp.testing.TestBackend
import com.telmebex.vaapp.testing.TestBackend.booking
import com.telmebex.vaapp.testing.TestBackend.copy
import com.telmebex.vaapp.testing.TestBackend.departIn
import com.telmebex.vaapp.testing.loadable
import com.telmebex.vaapp.screen.pastTripsList.PastTripsListView
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.text.AnnotatedString
import androidx.room.Room
import com.launchdarkly.sdk.android.LDClient
import com.telmebex.vaapp.VirginApp
import com.telmebex.vaapp.domain.database.AppDatabase
import com.telmebex.vaapp.screen.bagTrackingPassengerSelection.BagTrackingPassengerSelectionActivity
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.google.firebase.messaging.RemoteMessage
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.common.services.notification.VAFirebaseMessagingService
import com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import androidx.core.view.allViews

/**
 * Bag tracking from where the code opens it, on the backend's data with ABC123 moved so that its first flight
 * (SYD-MEL, both passengers checked in) leaves in 20 minutes; its bag events come from the baggage-events API.
 * The same booking is also there as QBAGSX and, ten days earlier (a past trip), as PAST10.
 */
abstract class BagJobs : TripsJobs() {
    companion object {
        private lateinit var soon: BackendServer
        // after TripsJobs' server: the Application's clients take this one's routing
        @BeforeClass @JvmStatic fun startSoon() {
            // copy returns the new booking, so shift moves only PAST10 and leaves ABC123 at its
            // 20-minute departure.
            soon = TestBackend.start { bookings, _ ->
                departIn(bookings.booking("ABC123"), 20)
                bookings.copy("ABC123", "QBAGSX") // a reference of letters only, as RetrieveBookingActivity's field takes
                TestBackend.shift(bookings.copy("ABC123", "PAST10"), Duration.ofDays(-10)) // a past trip
            }
        }
        @AfterClass @JvmStatic fun stopSoon() = soon.stop()
    }

    /** Home's flight card of the retrieved ABC123: its bags item opens tracking. */
    protected fun trackFromHome() {
        // Home's card shows the retrieved booking, so the lookup on Trips comes first; lookUp's
        // result is closed once the retrieval is done.
        tab("Trips")
        lookUp("ABC123", "Citizen").close()
        tab("Home")
        // Waits up to five seconds for the upcoming flight card to be composed before clicking
        // into it.
        compose.waitUntil(5000) { compose.onAllNodesWithTag("upcoming_flight_card").fetchSemanticsNodes().isNotEmpty() }
        // The click goes through the semantics OnClick action; idle then lets the resulting start
        // be recorded, so the following read finds it.
        compose.onNodeWithText("Flight card fallback text", substring = true).performSemanticsAction(SemanticsActions.OnClick); idle()
        showsTheBagEvents(shadowOf(app).nextStartedActivity)
    }

    /** The bag tracking screen of this intent shows Jane's bag timeline (she alone has bags) with the events of the baggage-events API. */
    protected fun showsTheBagEvents(intent: android.content.Intent) {
        // The intent must target NativeBagTrackingActivity. After the launch, the wait idles the
        // main looper on each poll until the timeline shows the VA812 loaded event that comes from
        // the events API.
        assertEquals(NativeBagTrackingActivity::class.java.name, intent.component!!.className)
        ActivityScenario.launch<Activity>(intent)
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); compose.onAllNodesWithText("Bag loaded on VA812").fetchSemanticsNodes().isNotEmpty() }
    }
}

class HomeCardBagsJobsTest : BagJobs() {
    @Test
    fun theHomeFlightCardsBagsItemTracksTheBags() = trackFromHome()
}

/** The timeline's card of a mishandled bag (its MISHANDLED event) opens the report of the booking. */
class MishandledBagJobsTest : BagJobs() {
    @Test
    fun aMishandledBagIsReported() {
        trackFromHome()
        compose.onNodeWithText("Bag index label 2").performSemanticsAction(SemanticsActions.OnClick); idle()
        compose.onNodeWithText("Mishandled baggage primary option").performSemanticsAction(SemanticsActions.OnClick); idle()
        // The report is a WebContentsActivity whose EXTRA_WEB_URI carries the booking reference as
        // its pnr parameter.
        val report = shadowOf(app).nextStartedActivity
        assertEquals(WebContentsActivity::class.java.name, report.component!!.className)
        assertEquals("ABC123", loadable(report.getParcelableExtra<Uri>("EXTRA_WEB_URI")).getQueryParameter("pnr"))
    }
}

class BaggageNotificationJobsTest : BagJobs() {
    @Test
    fun theBaggageNotificationTracksTheBags() {
        tab("Trips")
        lookUp("ABC123", "Citizen").close(); idle()
        // Builds and creates the messaging service directly and hands it a data message the way
        // FCM delivery would. The fields give the type, title, booking, bag event and both ports.
        Robolectric.buildService(VAFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@fcm").addData("type", "BAGGAGE").addData("title", "Your bag is on board").addData("pnr", "ABC123")
                .addData("event", "BagLoadedOnAircraftDeclaration").addData("departingPort", "SYD").addData("arrivingPort", "MEL").build())
        // The shadow of NotificationManager records every posted notification, so the wait polls
        // its list.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        compose.waitUntil(5000) { posted.allNotifications.isNotEmpty() }
        // The content PendingIntent is not sent. Its saved intents are read from the shadow, and
        // the last one launches NavigationActivity, which is expected to start bag tracking.
        ActivityScenario.launch<NavigationActivity>(shadowOf(posted.allNotifications.single().contentIntent).savedIntents.last()); idle()
        showsTheBagEvents(shadowOf(app).nextStartedActivity)
    }
}

/** With FeatureOne on, the Trips tab retrieves on RetrieveBookingActivity; a booking with bags goes on to choosing whose bags are tracked. */
class RetrieveWithBagsJobsTest : BagJobs() {
    @Test
    fun aRetrievedBookingWithBagsLetsThePassengerChooseTracking() {
        LDClient.setFlag("featureOne", true)
        // The finally block resets the flag to null, so later tests in the same process do not see
        // featureOne on.
        try {
            tab("Trips")
            (app as VirginApp).metadataRepository.state.blockingLast() // the start's metadata load: the test's network comes later
            ActivityScenario.launch<Activity>(click("trips_retrieve_booking_top_button")); idle()
            // The text fields are taken in order: the first gets the reference and the second the
            // surname.
            val fields = compose.onAllNodes(hasSetTextAction())
            fields[0].performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("QBAGSX")) }
            fields[1].performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("Citizen")) }
            // Takes the last node with the "Retrieve booking" text and clicks it.
            compose.onAllNodesWithText("Retrieve booking").onLast().performSemanticsAction(SemanticsActions.OnClick)
            // peek leaves the intent queued, so the read that follows still gets it.
            compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); shadowOf(app).peekNextStartedActivity() != null }
            val selection = shadowOf(app).nextStartedActivity
            assertEquals(BagTrackingPassengerSelectionActivity::class.java.name, selection.component!!.className)
            ActivityScenario.launch<Activity>(selection); idle()
            compose.onNodeWithTag("bag_tracking_passenger_list_view_card").performSemanticsAction(SemanticsActions.OnClick)
            compose.onNodeWithText("Bag tracking secondary button").performSemanticsAction(SemanticsActions.OnClick); idle() // the track button
            val db = Room.databaseBuilder(app, AppDatabase::class.java, "virgin.db").allowMainThreadQueries().build()
            // Success is observed in the database: the wait polls until the trip summary stored
            // for QBAGSX has a passenger with bag tracking preferred. The !! fails at once if no
            // summary is stored yet.
            compose.waitUntil(5000) { runBlocking { db.commonDao().findTripSummaryByRecordLocator("QBAGSX") }!!.passengers.any { it.isBagTrackingPreferred() } }
            db.close()
        } finally { LDClient.setFlag("featureOne", null) }
    }
}

/** Trips: a retrieved booking whose flights have gone shows under More -> Past trips. */
class PastTripsJobsTest : BagJobs() {
    @Test
    fun aPastTripShowsUnderPastTripsFromTheMoreTab() {
        tab("Trips")
        lookUp("PAST10", "Citizen").close()
        val more = tab("More")
        // the list comes once the login state and the flags have (off the main thread): it is looked through once it is there
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); var n = 0; more.onActivity { n = it.findViewById<RecyclerView>(R.id.more_list)!!.adapter!!.itemCount }; n > 20 }
        var row: View? = null
        // The Past trips row may not be laid out. Each pass scrolls to the next of up to 40
        // positions and forces a layout so that its views exist, and the loop stops looking once
        // the text is found.
        for (p in 0 until 40) if (row == null) more.onActivity {
            it.findViewById<RecyclerView>(R.id.more_list)!!.also { list -> list.scrollToPosition(p); list.layout(0, 0, list.width, list.height) }
            row = it.findViewById<View>(R.id.more_list)!!.allViews.firstOrNull { v -> v is TextView && v.text == "Past trips" }
        }
        // The text view may have no click listener of its own, so the loop climbs parent views to
        // the first one that has one and clicks it.
        more.onActivity { while (!row!!.hasOnClickListeners()) row = row!!.parent as View; row!!.performClick() }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PastTripsListView::class.java.name, intent.component!!.className)
        ActivityScenario.launch<Activity>(intent)
        // Waits for the past trip's flight card, whose tag uses the reference in lower case.
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); compose.onAllNodesWithTag("flight_card_past10").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("trip_journey_header_pnr_label").assertTextContains("PAST10")
    }
}
