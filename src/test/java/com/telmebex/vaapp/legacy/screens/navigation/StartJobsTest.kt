package com.telmebex.vaapp.legacy.screens.navigation

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telmebex.stubs.backend.BackendServer
import com.raltevo.android.vhbuildertools.bindings.DeepLinkResolver2
import com.raltevo.android.vhbuildertools.bindings.DeepLinkResult
import com.telmebex.vaapp.R
import com.telmebex.vaapp.domain.database.AppDatabase
import com.telmebex.vaapp.reservation.FetchReservationActivity
import com.telmebex.vaapp.testing.edits
import com.telmebex.vaapp.testing.online
import com.telmebex.vaapp.legacy.screens.reservationdeeplink.TripDetailDeepLinkActivity
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsActivity
import com.telmebex.vaapp.legacy.screens.more.MoreFragment
import com.telmebex.vaapp.legacy.screens.specials.SearchFragment
import com.telmebex.vaapp.legacy.screens.velocityAccount.VelocityActivity
import com.telmebex.vaapp.screen.home.HomeView
import com.telmebex.vaapp.screen.nativeFlightSearch.NativeFlightSearchFragment
import com.telmebex.vaapp.screen.tripsList.TripsListView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** NavigationActivity (behind the launcher's update check) opens on Home; each bottom tab opens its screen. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * createEmptyComposeRule starts no activity of its own; each test launches its activities
     * through ActivityScenario.
     */
    @get:Rule val compose = createEmptyComposeRule() // its clock drives Home's animations
    private val server = BackendServer.startForApp()

    @After
    fun stop() = server.stop()

    @Test
    fun eachTabOpensItsScreen() {
        // With no link, the activity opens on its default screen, which must be Home.
        val s = openNavigation(null)
        assertEquals(HomeView::class.java, shownScreen(s))
        // Home comes last in the list, so the switch back to Home from another tab is also
        // checked.
        for ((title, screen) in listOf("Trips" to TripsListView::class.java, "Specials" to SearchFragment::class.java,
            "More" to MoreFragment::class.java, "Home" to HomeView::class.java)) {
            s.onActivity { a ->
                val nav = a.findViewById<BottomNavigationView>(R.id.navigation)!!
                // The item is found by its shown title and selected by its id, as a tap would.
                // first throws if no item has that title.
                nav.selectedItemId = (0 until nav.menu.size()).map(nav.menu::getItem).first { it.title == title }.itemId
            }
            // The title is the assertion's message, so a failure names the tab.
            assertEquals(title, screen, shownScreen(s))
        }
    }
}

/** Each launcher shortcut's link (VirginApp's list) and the flight-search link open their tabs (the account's: the account) (a class of its own: Home's promo card leaves
 * uncaught errors, with no Target experience served, that the compose rule would report in the next test). */
@RunWith(RobolectricTestRunner::class)
class ShortcutJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = BackendServer.startForApp()

    @After
    fun stop() = server.stop()

    @Test
    fun shortcutLinksOpenTheirTabs() {
        // Each shortcut link is set as the intent's data, and the screen that NavigationActivity
        // ends up showing is compared.
        assertEquals(TripsListView::class.java, shownScreen(openNavigation("com.example.app://shortcut/trips")))
        assertEquals(SearchFragment::class.java, shownScreen(openNavigation("com.example.app://shortcut/specials")))
        // the account's link is routed to the account screen, which, opened from it, goes up to a new Home
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val account = Intent(Intent.ACTION_VIEW, Uri.parse("com.example.app://shortcut/account?isFromShortcut=true"))
        // resolveActivity checks that the manifest routes the account link to VelocityActivity;
        // the activity is then launched directly by class name.
        assertEquals(VelocityActivity::class.java.name, app.packageManager.resolveActivity(account, 0)!!.activityInfo.name)
        // Earlier started activities are cleared first, so the next one read is the one that
        // onSupportNavigateUp starts.
        ActivityScenario.launch<VelocityActivity>(account.setClassName(app, VelocityActivity::class.java.name)).onActivity { shadowOf(app).clearNextStartedActivities(); it.onSupportNavigateUp() }
        // Going up from the account screen opened by the link must start NavigationActivity.
        assertEquals(NavigationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // the flight-search tab's link opens it while the flag keeps its bar item hidden
        assertEquals(NativeFlightSearchFragment::class.java, shownScreen(openNavigation("com.example.app://navigation/nftNavBar")))
    }
}

/** A trip link, behind the launcher's update check (which stays in force: StartingActivity never routes here): the
 * link's booking, not kept in the app yet, is fetched and opens its journey; an unknown booking ends in the screen's message.
 * A check-in link for a booking not kept opens the lookup form filled in from the link. */
@RunWith(RobolectricTestRunner::class)
class TripLinkJobsTest {
    companion object {
        // started before the Application, whose HTTP clients take the routing when they are built
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /**
     * The Robolectric Application, used by the helper and both tests below.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Opens the trip link as StartingActivity's routing resolves it and runs the looper until [done] or 10 s. */
    private fun openLink(uri: String, done: () -> Boolean) {
        // The cast throws ClassCastException if the resolver yields any other kind of result,
        // failing the test at once.
        val link = DeepLinkResolver2(app).resolve(Uri.parse(uri)) as DeepLinkResult.DeepLinkTripDetail
        ActivityScenario.launch<TripDetailDeepLinkActivity>(Intent(app, TripDetailDeepLinkActivity::class.java)
            .putExtra("recordLocator", link.recordLocator).putExtra("dateCreated", link.dateCreated))
        // The looper is idled until done holds or 10 seconds pass. A timeout falls through to the
        // caller's assertions.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
    }

    @Test
    fun aTripLinkOpensTheBookingsJourney() {
        online(app)
        // The condition peeks at the started activity, so it stays queued for nextStartedActivity
        // to take.
        openLink("com.example.app://tripdetails?recordLocator=ABC123&dateCreated=2026-11-20T09:15:00") { shadowOf(app).peekNextStartedActivity() != null }
        val journey = shadowOf(app).nextStartedActivity
        assertEquals(JourneyDetailsActivity::class.java.name, journey?.component?.className)
        // The booking's reference is handed on to Journey Details as passengerNameRecord.
        assertEquals("ABC123", journey.getStringExtra("passengerNameRecord"))

        // Reads the message of the latest dialog, or null while no dialog is shown.
        val message = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        openLink("com.example.app://tripdetails?recordLocator=ZZZ999&dateCreated=2026-11-20T09:15:00") { message() != null }
        assertEquals(app.getString(R.string.trip_deep_link_error_not_found), message())
    }

    @Test
    fun aCheckInLinkForABookingNotKeptOpensTheFilledFormWhichStoresIt() {
        online(app)
        // The resolver must read this web link as a check-in link; its pnr, surname, port and
        // applink fields feed the extras below.
        val link = DeepLinkResolver2(app).resolve(Uri.parse("https://checkin.exampleair.example/?pnr=XYZ789&lastName=Taylor&departurePort=BNE")) as DeepLinkResult.AppLinkCheckIn
        // as StartingActivity routes it
        ActivityScenario.launch<TripDetailDeepLinkActivity>(Intent(app, TripDetailDeepLinkActivity::class.java).putExtra("APP_LINK_CHECK_IN", true)
            .putExtra("passengerNameRecord", link.pnr).putExtra("passengerSurname", link.surname).putExtra("port", link.port).putExtra("link", link.applink))
        // The looper is idled until the deep-link activity starts the lookup form, for up to 10
        // seconds.
        val until = System.currentTimeMillis() + 10_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
        // The started intent is relaunched for a result, so the form's RECORD_LOCATOR can be read
        // after it finishes.
        val form = ActivityScenario.launchActivityForResult<FetchReservationActivity>(shadowOf(app).nextStartedActivity)
        form.onActivity { a ->
            assertEquals(listOf("XYZ789", "Taylor"), edits(a.window.decorView).map { it.text.toString() })
            a.findViewById<android.view.View>(R.id.card_button)!!.performClick()
        }
        var done = false
        // This wait gets its own 10 seconds past the first deadline. isFinishing is read through
        // onActivity, since the activity is only reachable through the scenario.
        while (!done && System.currentTimeMillis() < until + 10_000) { ShadowLooper.idleMainLooper(); form.onActivity { done = it.isFinishing } }
        assertEquals("XYZ789", form.result.resultData.getStringExtra("RECORD_LOCATOR"))
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "virgin.db").allowMainThreadQueries().build()
        // also closes the database once the lookup returns, while still passing the found trip to
        // assertNotNull.
        assertNotNull(runBlocking { db.commonDao().findTripSummaryByRecordLocator("XYZ789") }.also { db.close() })
    }
}

/**
 * A null link leaves the intent without data, as a plain launcher start would.
 */
internal fun openNavigation(link: String?): ActivityScenario<NavigationActivity> = ActivityScenario.launch(
    Intent(ApplicationProvider.getApplicationContext(), NavigationActivity::class.java).setData(link?.let(Uri::parse)))

/** The screen that the nav host shows. */
internal fun shownScreen(s: ActivityScenario<NavigationActivity>): Class<*> {
    // Idling first lets pending fragment transactions run, so the screen read below is current.
    ShadowLooper.idleMainLooper()
    var f: Fragment? = null
    // The activity's first fragment is taken as the nav host; its child manager's primary
    // navigation fragment is the screen it shows.
    s.onActivity { f = it.supportFragmentManager.fragments[0].childFragmentManager.primaryNavigationFragment }
    // Throws NullPointerException when no screen is shown, which fails the test.
    return f!!.javaClass
}
