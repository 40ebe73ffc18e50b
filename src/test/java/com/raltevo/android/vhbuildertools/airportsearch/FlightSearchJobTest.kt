/*
 * Drives the flight search view model against a stub backend, the way the screen would. Each test
 * builds the view model from the real service, database and analytics modules, with Retrofit
 * pointed at the app's base URL. It records the URIs the view model asks the router to open and
 * the tracking events it sends. awaitState runs the main looper and polls the UI state until a
 * condition holds, because ports, fares and saved searches load asynchronously. The tests cover a
 * full search through to the booking page, a port without routes, and reopening favourite and
 * recent searches.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import android.net.Uri
import android.os.Looper
import com.google.gson.JsonParser
import com.raltevo.android.vhbuildertools.L9.NFSPassenger
import com.raltevo.android.vhbuildertools.Q9.DispatcherModule
import com.raltevo.android.vhbuildertools.Q9.NfsDatabaseModule
import com.raltevo.android.vhbuildertools.Q9.NfsServiceModule
import com.raltevo.android.vhbuildertools.airport.AirportService
import com.raltevo.android.vhbuildertools.callbacks.NfsCallbacks
import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent
import com.raltevo.android.vhbuildertools.farewire.FareWireApi
import com.raltevo.android.vhbuildertools.flightsearch.CalendarDateSelector
import com.raltevo.android.vhbuildertools.flightsearch.SearchAnalytics
import com.raltevo.android.vhbuildertools.flightsearch.SearchModelFactory
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.nfs.AlertDialogState
import com.raltevo.android.vhbuildertools.nfs.BookFlightUrlModel
import com.raltevo.android.vhbuildertools.nfs.CalendarMonth
import com.raltevo.android.vhbuildertools.nfs.FormState
import com.raltevo.android.vhbuildertools.nfs.NfsState
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.nfs.ResultsState
import com.raltevo.android.vhbuildertools.nfs.ReviewState
import com.raltevo.android.vhbuildertools.nfs.Route
import com.raltevo.android.vhbuildertools.repository2.SearchRepository
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.R
import com.telmebex.vaapp.testing.TestBackend
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Search flights: ports from the airport API, fares from the fare calendar (sales that have not ended), dates, passengers, the booking page. */
@RunWith(RobolectricTestRunner::class)
class FlightSearchJobTest {
    private lateinit var backend: BackendServer
    private lateinit var viewModel: NfsViewModel
    /**
     * Every URI passed to the router's onOpenUri, in order.
     */
    private val opened = mutableListOf<Uri>()
    /**
     * Every tracking event that the search analytics emits.
     */
    private val events = mutableListOf<TrackingEvent>()

    @Before
    fun start() {
        // The callback rewrites the backend's data before anything is served.
        backend = TestBackend.start { _, data ->
            // the sales began two weeks ago; a SYD-MEL sale at $59 that ended yesterday: the fare calendar leaves it out
            TestBackend.salesBegan(data, 14)
            val file = File(data, "specials.json")
            val specials = JsonParser.parseString(file.readText()).asJsonObject
            // A deep copy of the first sale, so the original sale keeps its own end time and
            // prices.
            specials.getAsJsonArray("sales").add(specials.getAsJsonArray("sales")[0].asJsonObject.deepCopy().apply {
                // Seconds since the epoch minus 86,400, which is one day; for example, a current
                // time of 1,700,000,000 gives 1,699,913,600.
                addProperty("saleEndTime", System.currentTimeMillis() / 1000 - 86_400)
                getAsJsonArray("travelPeriods").forEach { it.asJsonObject.addProperty("fromPrice", 59) }
            })
            file.writeText(specials.toString())
        }
        val context = RuntimeEnvironment.getApplication()
        // Uses the app's own base URL resource, so the backend started above must answer at that
        // address.
        val retrofit = Retrofit.Builder().baseUrl(context.getString(R.string.baseUrl))
            .addConverterFactory(GsonConverterFactory.create()).build()
        // Discards every remote log.
        val logger = object : RemoteLogger { override fun log(data: LogData) = Unit }
        val services = NfsServiceModule()
        val databases = NfsDatabaseModule()
        // One database backs the favourite, search and recent-search DAOs, so the searches saved
        // here show up in the landing state.
        val database = databases.provideDatabase(context)
        viewModel = NfsViewModel(
            FlightSearchRepository(
                services.createNfsRepository(retrofit.create(AirportService::class.java), logger),
                SearchRepository(databases.provideFavouriteDao(database), databases.provideSearchDao(database), databases.provideRecentSearchDao(database)),
                services.createFareWireRepository(retrofit.create(FareWireApi::class.java), logger),
                DispatcherModule.getDispatcher()
            ),
            SearchModelFactory(),
            CalendarDateSelector(),
            SearchAnalytics(object : AnalyticsEventListener { override fun onEvent(eventAndItsContext: TrackingEvent) { events += eventAndItsContext } })
        )
        // Only opening a URI is recorded; calls, back, alerts and view changes do nothing.
        viewModel.router = object : NfsCallbacks {
            override fun onCall(number: String, onCompletion: () -> Unit) = Unit
            override fun onBack() = Unit
            override fun onAlert(type: NFSPassenger.PassengerType) = Unit
            override fun onOpenUri(uri: Uri) { opened += uri }
            override fun onNfsView(nfsViewType: NfsViewType) = Unit
        }
    }

    @After
    fun stop() = backend.stop()

    /**
     * For example, SYD to MEL gives SYD-MEL; a missing port prints as null.
     */
    private fun Route.codes() = "${origin?.code}-${destination?.code}"

    /**
     * Runs the main looper and checks the state every 20 ms. After 10 seconds it fails with the
     * last state it saw, so a wait that never succeeds shows what the screen held.
     */
    private fun awaitState(check: (NfsState) -> Boolean): NfsState {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.uiState.value
            if (check(state)) return state
            check(System.currentTimeMillis() < deadline) { "state not reached: $state" }
            Thread.sleep(20)
        }
    }

    @Test
    fun searchEndsOnTheBookingPageAndIsKeptAmongRecentSearches() {
        // the origin field lists the origins of the airport API
        viewModel.onRouteSelected(null, originClicked = true, destinationClicked = false)
        // Waits for a non-empty list, because the ports load from the backend.
        val origins = awaitState { it.portSearchState.nfsAvailablePorts.ports.isNotEmpty() }.portSearchState.nfsAvailablePorts.ports
        // ADL is not offered as an origin; the port-without-routes test relies on ADL having no
        // routes.
        assertTrue("ADL" !in origins.map { it.code })
        val sydney = origins.first { it.code == "SYD" }
        // Picks Sydney as the origin only; the destination stays empty.
        viewModel.selectSuggestedPort(Route(sydney, null), isSuggestedPort = false)

        // the destination field lists the routes from Sydney
        viewModel.onRouteSelected(null, originClicked = false, destinationClicked = true)
        // The list has become the destination list once Sydney, the origin, is no longer in it.
        val destinations = awaitState { state -> state.portSearchState.nfsAvailablePorts.ports.none { it.code == "SYD" } }
            .portSearchState.nfsAvailablePorts.ports
        // The order is the one in which the backend returns the routes.
        assertEquals(listOf("MEL", "BNE", "OOL", "PER", "DPS", "NAN"), destinations.map { it.code })
        // Completing the route opens the calendar and starts loading fares.
        viewModel.selectSuggestedPort(Route(sydney, destinations.first { it.code == "MEL" }), isSuggestedPort = false)

        // the calendar opens with the fare calendar's prices
        val calendar = awaitState { it.calendarState.nfsPricingData is ResultsState.LoadedState }
        // The calendar sheet is showing, in its default state.
        assertEquals(FormState.CalendarState(), calendar.viewState.sheetViewState)
        val fares = (calendar.calendarState.nfsPricingData as ResultsState.LoadedState).data
        // Only the live sales' prices appear; the 59 fare from the ended sale is absent.
        assertTrue(fares.all { it.price in listOf("89", "79", "109") })
        // The first priced date, so the departure is a date the fare calendar offers.
        val departure = fares.first().date
        viewModel.selectCalendarDate(0, CalendarMonth.CalendarDay(departure))
        // The second pick on the same calendar is the return date, a week later.
        viewModel.selectCalendarDate(0, CalendarMonth.CalendarDay(departure.plusDays(7)))
        // Marking the form complete, paying with money rather than points, moves the search to the
        // review.
        viewModel.updateCompletionState(usePoints = false, isComplete = true)
        awaitState { it.viewState.screenViewState == ReviewState.Review(false) }

        // passengers: a second adult and a child; at nine passengers the app sends larger groups to its phone line
        viewModel.onPassengerCountChanged(NFSPassenger.PassengerType.ADULT, isPlus = true)
        viewModel.onPassengerCountChanged(NFSPassenger.PassengerType.CHILD, isPlus = true)
        // Six more adults make eight adults and one child, nine in all, which raises the
        // MORE_THAN_NINE_PASSENGERS alert.
        repeat(6) { viewModel.onPassengerCountChanged(NFSPassenger.PassengerType.ADULT, isPlus = true) }
        assertEquals(AlertDialogState.MORE_THAN_NINE_PASSENGERS, viewModel.classSelectionState.value?.first)
        viewModel.showAlert()
        // Back to two adults and one child, three passengers, which is the count the recent search
        // must hold later.
        repeat(6) { viewModel.onPassengerCountChanged(NFSPassenger.PassengerType.ADULT, isPlus = false) }

        val context = RuntimeEnvironment.getApplication()
        // The promo code is passed with spaces around it; the page must receive it trimmed.
        viewModel.openBookingUrl(
            BookFlightUrlModel(context.getString(ResourceIds.NATIVE_FLIGHT_SEARCH_CCTP_URL), TrackingKey.NATIVE_FLIGHT_SEARCH_CCTP.trackingValue, null, "icm1", null),
            " SALE20 "
        )
        // Exactly one URI was opened: the booking page.
        val page = opened.single()
        // The page is the configured booking URL, with the search carried in its query.
        assertEquals(context.getString(ResourceIds.NATIVE_FLIGHT_SEARCH_CCTP_URL), page.toString().substringBefore('?'))
        assertEquals("SYD", page.getQueryParameter("origin"))
        assertEquals("MEL", page.getQueryParameter("destination"))
        assertEquals("2" to "1", page.getQueryParameter("adults") to page.getQueryParameter("children"))
        assertEquals("SALE20", page.getQueryParameter("promoCode"))
        assertEquals("icm1", page.getQueryParameter("icmpid"))
        // Dates are sent as days of the month; for example, a departure on the 5th and a return on
        // the 12th give 5 and 12.
        assertEquals(departure.dayOfMonth.toString(), page.getQueryParameter("date_start_day"))
        assertEquals(departure.plusDays(7).dayOfMonth.toString(), page.getQueryParameter("date_end_day"))
        assertEquals("0", page.getQueryParameter("trip_type"))

        // the search is kept in nfs.db among the recent searches (its passengers are stored after it)
        val recent = awaitState { it.landingState.nfsSavedSearches.recentSearches.singleOrNull()?.totalPassengerCount == "3" }
            .landingState.nfsSavedSearches.recentSearches.single()
        // Recent searches hold the ports' names. Waiting above for three passengers covers the gap
        // before the passengers are stored.
        assertEquals("Sydney" to "Melbourne", recent.route.origin to recent.route.destination)
    }

    @Test
    fun aPortWithoutRoutesShowsTheEmptyPortList() {
        // Set without notifying, so only the destination-list request below loads anything.
        viewModel.updateRoute(Route(com.raltevo.android.vhbuildertools.nfs.Airport.ADL.airport), notifyChange = false)
        viewModel.onRouteSelected(null, originClicked = false, destinationClicked = true)
        // A port with no routes ends with showError set and no ports.
        val ports = awaitState { it.portSearchState.nfsAvailablePorts.showError }.portSearchState.nfsAvailablePorts
        assertTrue(ports.ports.isEmpty())
    }

    @Test
    fun savedSearchesReopenWithTheirRouteDatesAndPassengers() {
        val route = Route(com.raltevo.android.vhbuildertools.nfs.Airport.SYD.airport, com.raltevo.android.vhbuildertools.nfs.Airport.MEL.airport)
        // Three days ahead, so the date is in the future whenever the test runs.
        val departure = java.time.LocalDate.now().plusDays(3)
        viewModel.updateRoute(route, notifyChange = false)
        viewModel.selectCalendarDate(0, CalendarMonth.CalendarDay(departure))
        // One added adult makes two passengers.
        viewModel.onPassengerCountChanged(NFSPassenger.PassengerType.ADULT, isPlus = true)
        viewModel.updateCompletionState(usePoints = false, isComplete = true)
        // Also waits for the search data, because selectFare is given it.
        val review = awaitState { it.viewState.screenViewState == ReviewState.Review(false) && it.reviewState.searchData != null }.reviewState

        // the reviewed search saved as a favourite, and booked (kept among the recent ones)
        viewModel.selectFare(review.searchData)
        // Booking keeps the search among the recent ones; the URL only reaches the recording
        // router.
        viewModel.openBookingUrl(BookFlightUrlModel("http://127.0.0.1:8089/web/book/flights", "tab", null, null, null), null)
        // Both the favourite flag and a recent search with two passengers must be saved before the
        // lists are read.
        val saved = awaitState {
            it.reviewState.toFillFavourite && it.landingState.nfsSavedSearches.recentSearches.singleOrNull()?.totalPassengerCount == "2"
        }.landingState.nfsSavedSearches
        val favourite = saved.favouriteSearches.single()
        assertEquals("2", favourite.totalPassengerCount)
        // Two adults do not count as a full passenger list.
        assertTrue(!viewModel.hasFullPassengerList())

        // a favourite reopens its route and passengers on the calendar, to pick new dates
        viewModel.resetSearch()
        // The search is reset just before this, so the waits below see only what the favourite
        // restores.
        viewModel.submitSearch(favourite)
        val reopened = awaitState { it.calendarState.nfsRoute.codes() == "SYD-MEL" && it.viewState.sheetViewState is FormState.CalendarState }
        assertEquals(2, reopened.reviewState.nfsPassengers.adultsView.count)
        // A favourite keeps no dates.
        assertEquals(null, reopened.calendarState.nfsDates.departureDate)

        // a recent search reopens with its date, on its review
        viewModel.resetSearch()
        viewModel.submitSearch(saved.recentSearches.single())
        val recent = awaitState { it.viewState.screenViewState is ReviewState.Review && it.reviewState.nfsRoute.codes() == "SYD-MEL" }
        // A recent search keeps its departure date.
        assertEquals(departure, recent.reviewState.nfsDates.departureDate?.date)
        assertEquals(2, recent.reviewState.nfsPassengers.adultsView.count)

        // the reopened searches are reported on the search's landing screen
        val reported = events.filterIsInstance<TrackingEvent.StandardEvent>()
            .map { it.trackingState.getTrackingValue() to it.trackingAction.getTrackingValue() }
        // One event per reopened search, sent on the landing screen, with the favourite first.
        assertEquals(listOf("searchLanding" to "favourite:search", "searchLanding" to "recent:search"), reported)
    }
}
