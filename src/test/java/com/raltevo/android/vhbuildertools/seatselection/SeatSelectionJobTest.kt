/*
 * Drives SeatSelectionViewModel against a local BackendServer. start() fetches a booking into an
 * in-memory Room database through ReservationRepository and marks the device online. viewModel()
 * then wires the view model to a SeatMapRepository, that ReservationRepository, an analytics
 * listener that records events, and an interactor whose LoyaltyInfoStore signs in with a real
 * token from the auth flow. load() returns before its results exist, so the tests poll the view
 * model's values with waitFor, which also drains the main Looper. One test follows a seat pick
 * through to confirm; the other asks for a flight the booking lacks.
 */
package com.raltevo.android.vhbuildertools.seatselection

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent
import com.raltevo.android.vhbuildertools.auth.Either
import com.raltevo.android.vhbuildertools.auth3.AuthRepositoryImpl
import com.raltevo.android.vhbuildertools.authentication.AuthenticationStatus
import com.raltevo.android.vhbuildertools.authentication.ClientAuthenticationConfig
import com.raltevo.android.vhbuildertools.authentication.UserCredentials
import com.raltevo.android.vhbuildertools.baggage.ReservationApi
import com.raltevo.android.vhbuildertools.baggage.SeatMapApi
import com.raltevo.android.vhbuildertools.experiments.SeatSelectionViewModel
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyInfoStore
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository
import com.raltevo.android.vhbuildertools.seatmap.SeatMapUiModel
import com.raltevo.android.vhbuildertools.seatmap2.SeatItem
import com.raltevo.android.vhbuildertools.seatmap3.SeatMapRepository
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.domain.database.AppDatabase
import com.telmebex.vaapp.legacy.screens.seatselection.models.exception.FlightDataException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.telmebex.vaapp.testing.online

/**
 * Seat selection of a retrieved booking (XYZ789, Sam Taylor, whose booking names his Velocity number): the
 * view model shows the flight, the passenger's tab and the seat map from the backend stand-in; the signed-in
 * member's profile is fetched again through the interactor and his tab and seat carry the profile's tier;
 * a picked seat is the tab's seat and Done reports the confirmed seats.
 */
/** On a plain Application: the test builds the seat screen's classes itself, apart from the app's own start. */
@org.robolectric.annotation.Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SeatSelectionJobTest {
    private lateinit var server: BackendServer
    private lateinit var db: AppDatabase
    private lateinit var retrofit: Retrofit
    private lateinit var reservations: ReservationRepository
    /**
     * Robolectric's application context, which the Config annotation makes a plain Application.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    /**
     * The interactor and the LoyaltyInfoStore get this same instance, so the velocityNumber set in
     * signedInMemberStore is seen through either.
     */
    private val member = ProfilePreferences.MemberPreferences(context)
    /**
     * The interactor gets this scope; SupervisorJob keeps one failed child from cancelling the
     * others, and stop() cancels the scope so no work outlives the test.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * The analytics listener in viewModel() appends events in the order they arrive; the first
     * test reads the first and last entries.
     */
    private val events = mutableListOf<TrackingEvent>()

    @Before
    fun start() {
        server = BackendServer.start(0, BackendServer.dataDir())
        retrofit = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // the repository holds the trip service for its callers and never calls it itself
        val tripService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TripSyncManager::class.java)) { _, m, _ ->
            throw AssertionError("unexpected call ${m.name}")
        } as TripSyncManager
        // The repository gets every DAO it needs, the database itself, the connectivity manager,
        // and the trip service proxy that throws on any call.
        reservations = ReservationRepository(
            retrofit.create(ReservationApi::class.java), db.reservationDao(), db.flightDao(), db.passengerDao(),
            db.inclusionDao(), db.specialServiceRequestDao(), db, connectivity, tripService
        )
        // blockingLast waits for the fetch stream to end, so the booking's flights and passengers
        // are stored before any test loads the view model; it throws if the stream fails or emits
        // nothing.
        reservations.fetch("Taylor", "XYZ789").blockingLast()
        // Called once the booking is stored, so the requests the view model makes later see the
        // state it sets.
        online(context)
    }

    @After
    fun stop() {
        // The scope is cancelled before the database is closed, so interactor work stops before
        // its DAO goes away.
        scope.cancel()
        db.close()
        server.stop()
    }

    /** Sam signs in; his profile was stored at an earlier sign-in, before his tier was known. */
    private fun signedInMemberStore(): LoyaltyInfoStore {
        // The three suspend auth calls run in order: get a flow id, submit the credentials under
        // that flow, then exchange the authorize code for a token. Each result is cast to
        // Either.Right, so a Left fails the test at that step with a ClassCastException.
        val token = runBlocking {
            val auth = AuthRepositoryImpl(ClientAuthenticationConfig(clientId = "app", baseUrl = server.url()))
            val flow = (auth.getFlowId("app", "mobile_group_scopes", true) as Either.Right).value
            val done = (auth.submitCredentials(UserCredentials("2345678901", "Sunshine2!"), flow.flowId,
                AuthenticationStatus.USERNAME_PASSWORD_REQUIRED) as Either.Right).value
            (auth.exchangeCodeForToken("app", done.authorizeCode!!, "mobile_group_scopes") as Either.Right).value.accessToken!!
        }
        // Set to the same username used to sign in, before the store is built on these
        // preferences.
        member.velocityNumber = "2345678901"
        // Every request from this client carries the bearer token as its Authorization header; the
        // interceptor builds a new request because OkHttp requests are immutable.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        // newBuilder keeps the shared Retrofit's base URL and factories but swaps in the signed-in
        // client, so of the APIs built here only the loyalty API carries the token.
        val api = retrofit.newBuilder().client(client).build().create(LoyaltyApi::class.java)
        return LoyaltyInfoStore(connectivity, api, member, ProfilePreferences.CardPreferences(context),
            ProfilePreferences.StatusPreferences(context), ProfilePreferences.TransactionHistoryPreferences(context),
            ProfilePreferences.TierUpgradePreferences(context))
    }

    /**
     * Each call makes a new view model and a new sign-in, so each test's interactor has its own
     * token.
     */
    private fun viewModel(): SeatSelectionViewModel {
        // Work handed to Dispatchers.IO finishes on another thread, so the tests wait for its
        // results with waitFor instead of reading them at once.
        val interactor = SeatSelectionInteractor(db.flightDao(), member, signedInMemberStore(), scope, Dispatchers.IO)
        val analytics = object : AnalyticsEventListener {
            override fun onEvent(eventAndItsContext: TrackingEvent) {
                events += eventAndItsContext
            }
        }
        // Built on the same DAOs that ReservationRepository filled in start(), so the seat map
        // sees the stored booking.
        val seatMaps = SeatMapRepository(connectivity, db.flightDao(), db.passengerDao(), retrofit.create(SeatMapApi::class.java))
        return SeatSelectionViewModel(context.resources, seatMaps, reservations, analytics, interactor)
    }

    /**
     * Polls until done() holds and fails with "timed out" after about ten seconds. On each pass it
     * idles the main Looper so posted work runs, then sleeps 20 ms so background threads can
     * progress. For example, a condition first met on the third check returns after two sleeps,
     * about 40 ms.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            // Runs the tasks queued on Robolectric's main Looper; without this, values posted to
            // the main thread would not arrive while the loop waits.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theMemberPicksASeatOnHisFlightsSeatMap() {
        val viewModel = viewModel()
        viewModel.load("XYZ789", "VA915-20270203", null)
        // Two results can arrive at different times: the seat map items, and the single tab's tier
        // from the profile fetch. singleOrNull keeps the wait going while there are zero tabs or
        // several.
        waitFor { viewModel.seatMap.value?.items != null && viewModel.tabs.value?.items?.singleOrNull()?.velocityTier != null }

        assertTrue(viewModel.flight.value!!.title!!.startsWith("VA915"))
        assertNull(viewModel.flight.value!!.nextFlightClickListener)
        val tab = viewModel.tabs.value!!.items.single()
        // Comparing pairs checks the given name and the held seat together, so a failure shows
        // both.
        assertEquals("Sam" to "2A", tab.givenName to tab.selectedSeat)
        // the booking's "Red" is no tier code; the fetched profile's tier is
        assertEquals(VelocityTier.RED, tab.velocityTier)
        // filterIsInstance keeps the SeatItem entries and drops any other kind of item in the map.
        val seats = viewModel.seatMap.value!!.items!!.filterIsInstance<SeatItem>()
        val held = seats.single { it.id == "2A" }
        // The held seat carries the passenger's initials and the profile tier, and its description
        // includes the text of the tier's string resource.
        assertEquals("ST" to VelocityTier.RED, held.passengerInitials to held.passengerVelocityTier)
        assertTrue(held.description!!.contains(context.getString(VelocityTier.RED.stringRes)))

        // The first seat that is available and has no passenger on it; first throws if there is
        // none.
        val free = seats.first { it.available && it.passengerInitials == null }
        // After selectSeat the tab holds the new seat and the map reports unsaved selections;
        // confirm() then records the confirmation event.
        viewModel.selectSeat(free.id)
        assertEquals(free.id, viewModel.tabs.value!!.items.single().selectedSeat)
        assertTrue(viewModel.seatMap.value!!.hasUnsavedSelections)
        viewModel.confirm()

        // The first recorded event must be the screen view and the last must be the seat
        // confirmation; the casts fail the test if either is another event type.
        assertEquals(TrackingScreen.SEAT_SELECTION, (events.first() as TrackingEvent.ViewEvent).trackingState)
        assertEquals(AnalyticsEvent.SEAT_CONFIRMED, (events.last() as TrackingEvent.StandardEvent).trackingAction)
    }

    @Test
    fun aFlightThatIsNotOnTheBookingShowsTheLoadError() {
        val viewModel = viewModel()
        // This flight id is not on the stored booking; the wait ends when the map returns to IDLE,
        // not on an error flag.
        viewModel.load("XYZ789", "VA812-20270115", null)
        waitFor { viewModel.seatMap.value?.state == SeatMapUiModel.SeatMapState.IDLE }

        // The error must be a FlightDataException, and the flight value is still null after the
        // failed load.
        assertTrue(viewModel.seatMap.value!!.error is FlightDataException)
        assertNull(viewModel.flight.value)
    }
}
