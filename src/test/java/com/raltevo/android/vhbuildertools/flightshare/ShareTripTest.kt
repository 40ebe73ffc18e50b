/*
 * Builds a ShareTripViewModel over an in-memory trip source, a flag service with ShareTrip on and
 * an analytics listener that records each event's tracking value. loadAndShare looks up the
 * booking. With one flight it hands that flight's text to the router at once; with several it
 * shows the picker sheet with a preselection, and shareSelectedFlights later sends the chosen
 * flights as one text. Each view model's router appends what it is given to a list, so after the
 * main looper runs, the tests read the shared text, the sheet state and the events.
 */
package com.raltevo.android.vhbuildertools.flightshare

import android.app.Application
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary
import com.raltevo.android.vhbuildertools.sharetrip.ShareTripMDKConfig
import com.raltevo.android.vhbuildertools.sharetrip.ShareTripVisibility
import java.lang.reflect.Proxy
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Share a trip: one flight is shared at once, several open the picker with the tapped flight (and its journey) chosen. */
@RunWith(RobolectricTestRunner::class)
class ShareTripTest {
    private val utc = ZoneId.of("UTC")
    /**
     * 22:30 UTC on Sunday 20 December 2026; with three-hour flights between UTC ports, arrival is
     * 01:30 the next day.
     */
    private val departs = ZonedDateTime.of(2026, 12, 20, 22, 30, 0, 0, utc)

    /**
     * The code serves as both code and name, and every port is in UTC, so shared times equal the
     * UTC times.
     */
    private fun port(code: String) = Itinerary.FlightInformation.Port(code, code, null, null, TimeZone.getTimeZone("UTC"))

    /**
     * Arrival is three hours after departure, the flight number is VA followed by the id, and a
     * non-null operator makes the flight a partner's.
     */
    private fun flight(id: String, journey: String, from: String, to: String, at: ZonedDateTime, operator: Itinerary.Carrier?) =
        Itinerary(
            id, Itinerary.FlightType.FLIGHT, Itinerary.Journey(journey, "route $journey", false, false), null,
            Itinerary.FlightInformation(Itinerary.FlightInformation.Schedule(at, null), port(from), null),
            Itinerary.FlightInformation(Itinerary.FlightInformation.Schedule(at.plusHours(3), null), port(to), null),
            "VA$id", "VA$id", Itinerary.Carrier.TelmeBex("Airline", "VA$id", "VA"), operator,
            listOf(passenger()), emptySet(), Aircraft.DefaultAircraft(""), null,
            Itinerary.Fare("Y", null, null), null, null, null, null, Itinerary.ItineraryStatus.ON_TIME, null, true
        )

    private fun passenger(): Itinerary.Passenger {
        val bag = Itinerary.Passenger.Baggage(1, Measure(23, MeasureUnit.KILOGRAM), null)
        return Itinerary.Passenger(
            "1", Itinerary.Passenger.PassengerType.ADULT, Itinerary.Passenger.PassengerName(null, "Jane", "Citizen"),
            null, null, emptySet(), bag, bag, Itinerary.Passenger.Seat(null, true, null),
            Itinerary.Passenger.CheckInStatus.NOT_CHECKED_IN, true, false
        )
    }

    private fun trips(vararg flights: Itinerary): TripSyncManager {
        // Any TripSyncManager method the test does not override throws with its name, so an
        // unexpected call fails the test.
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TripSyncManager::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as TripSyncManager
        val trip = Trip("ABC123", Trip.TripType2.LEISURE, flights.toList(), emptySet(), "2026-11-20", false)
        return object : TripSyncManager by unused {
            // Only the booking reference ABC123 finds the trip; any other gives a failed Result.
            override suspend fun loadTrip(passengerNameRecord: String): Result<Trip> =
                if (passengerNameRecord == trip.passengerNameRecord) Result.success(trip) else Result.failure(NoSuchElementException())
        }
    }

    private val flags = object : FeatureFlagService2 {
        override fun initialize(mobileKey: String, application: Application) = Unit
        override fun isInitialized(): Boolean = true
        // Only ShareTrip is on; any other flag reads as unset.
        override fun value(flag: FeatureFlag.BooleanFlag): Boolean? = if (flag == FeatureFlag.BooleanFlag.ShareTrip) true else null
    }

    /**
     * JUnit makes a new instance per test, so each test starts with an empty list; both view
     * models in one test write to it.
     */
    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsEventListener {
        override fun onEvent(eventAndItsContext: TrackingEvent) {
            // Only standard events are expected; the cast fails on any other kind.
            events += (eventAndItsContext as TrackingEvent.StandardEvent).trackingAction.getTrackingValue()
        }
    }

    private fun viewModel(trips: TripSyncManager, shared: MutableList<String>) =
        ShareTripViewModel(ShareTripInteractor(flags, trips), analytics).apply { setRouter { shared += it } }

    @Test
    fun aSingleFlightIsSharedAtOnceAsText() {
        val shared = mutableListOf<String>()
        val viewModel = viewModel(trips(flight("1", "J1", "SYD", "LAX", departs, null)), shared)
        val resources = ApplicationProvider.getApplicationContext<Application>().resources

        assertTrue(viewModel.isAvailable())
        viewModel.loadAndShare("ABC123", "1", ShareTripScreenType.HOME, resources)
        ShadowLooper.idleMainLooper()

        // The one flight is shared with no sheet: 22:30 shows as 10:30pm, and the 01:30 arrival
        // falls on the next day, hence (+1 day).
        assertEquals(
            listOf("VA 1 on Sun 20 Dec 2026\nDeparts SYD 10:30pm\nArrives LAX 1:30am\n(+1 day)\nTrack this flight."),
            shared
        )
        assertEquals(listOf("home:sharingFlights:share"), events)
        assertEquals(ShareTripVisibility.Hide, viewModel.state.value.viewState)
    }

    @Test
    fun severalFlightsOpenThePickerAndShareWhatIsChosen() {
        val shared = mutableListOf<String>()
        val partner = Itinerary.Carrier.Other("Partner", "QR2", "QR")
        // Flights 1 and 2 form journey J1 on 19 and 20 December, with flight 2 flown by a partner;
        // flight 3 alone is journey J2 on 29 December.
        val trips = trips(
            flight("1", "J1", "SYD", "DOH", departs.minusDays(1), null),
            flight("2", "J1", "DOH", "LHR", departs, partner),
            flight("3", "J2", "LHR", "SYD", departs.plusDays(9), null)
        )
        val resources = ApplicationProvider.getApplicationContext<Application>().resources

        // From trip details, the first flight of a journey chooses the whole journey
        val fromDetails = viewModel(trips, shared)
        fromDetails.loadAndShare("ABC123", "1", ShareTripScreenType.TRIP_DETAILS, resources)
        ShadowLooper.idleMainLooper()
        val sheet = fromDetails.state.value
        assertEquals(ShareTripVisibility.Show, sheet.viewState)
        // Tapping flight 1 from details chooses both flights of J1 but not the return.
        assertEquals(listOf("1" to true, "2" to true, "3" to false), sheet.data.map { it.flightIdentifier to it.isSelected })
        assertEquals(listOf(false, true, false), sheet.data.map { it.isPartner })
        // The partner row shows the operator's code QR instead of VA.
        assertEquals("QR 2", sheet.data[1].flightNumber)
        // While the sheet is showing, nothing has been shared.
        assertTrue(shared.isEmpty())

        // From Home's upcoming card only the tapped flight is chosen; the user adds the return and shares
        val fromHome = viewModel(trips, shared)
        fromHome.loadAndShare("ABC123", "1", ShareTripScreenType.HOME, resources)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true, false, false), fromHome.state.value.data.map { it.isSelected })
        fromHome.setSelected("3", true)
        ShadowLooper.idleMainLooper()
        fromHome.shareSelectedFlights(resources, ShareTripScreenType.HOME)
        ShadowLooper.idleMainLooper()

        // The two chosen flights go out as one text, separated by a blank line.
        assertEquals(1, shared.size)
        assertTrue(shared[0].startsWith("VA 1 on Sat 19 Dec 2026\nDeparts SYD"))
        assertTrue(shared[0].contains("\n\nVA 3 on Tue 29 Dec 2026\nDeparts LHR"))
        // Flight 2 would arrive at LHR at 1:30am; that line is absent because flight 2 was not
        // chosen.
        assertFalse(shared[0].contains("LHR 1:30am"))
        assertEquals(ShareTripVisibility.Hide, fromHome.state.value.viewState)
        // Events from both view models in order: the details sheet opening, then Home's opening
        // and its share.
        assertEquals(
            listOf("trips:details:sharingFlights:open", "home:sharingFlights:open", "home:sharingFlights:share"),
            events
        )
    }

    @Test
    fun anUnknownBookingSharesNothing() {
        val shared = mutableListOf<String>()
        val viewModel = viewModel(trips(flight("1", "J1", "SYD", "LAX", departs, null)), shared)
        viewModel.loadAndShare("ZZZ999", "1", ShareTripScreenType.HOME, ApplicationProvider.getApplicationContext<Application>().resources)
        ShadowLooper.idleMainLooper()
        assertTrue(shared.isEmpty())
        // An unknown booking records no event either.
        assertTrue(events.isEmpty())
    }

    @Test
    fun theSheetsContentColourIsNotItsBackground() {
        var colours = Color.Unspecified to Color.Unspecified
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ShareTripMDKConfig().let { colours = it.backgroundColor() to it.contentColor() }
        }
        ShadowLooper.idleMainLooper()
        // The sheet's background resolves to an actual colour.
        assertNotEquals(Color.Unspecified, colours.first)
        // The content colour differs from the background it is drawn on.
        assertNotEquals(colours.first, colours.second)
    }
}
