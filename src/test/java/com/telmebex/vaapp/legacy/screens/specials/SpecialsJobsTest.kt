package com.telmebex.vaapp.legacy.screens.specials

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.raltevo.android.vhbuildertools.fare.FareStructure
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.R
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.legacy.screens.ssoContent.DXEnabledActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.telmebex.vaapp.testing.AppJobs
import com.telmebex.vaapp.testing.loadable
import com.telmebex.vaapp.testing.online
import com.telmebex.vaapp.testing.texts
import com.telmebex.vaapp.testing.TestBackend
import com.telmebex.vaapp.common.media.VirginGlideModule
import com.raltevo.android.vhbuildertools.bindings.MediaHolder
import com.raltevo.android.vhbuildertools.bindings.setMediaHolder
import android.view.ViewGroup
import android.widget.ImageView
import android.view.View
import com.squareup.timessquare.CalendarCellView
import com.squareup.timessquare.CalendarPickerView
import com.squareup.timessquare.MonthView
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import dagger.hilt.android.EntryPointAccessors
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The Book shortcut and the Specials tab, from NavigationActivity, and the images of its fare cards, against the backend stand-in. */
class SpecialsJobsTest : AppJobs() {
    companion object {
        // started before the Application, whose HTTP clients take the routing when they are built
        private lateinit var server: BackendServer
        // the test's sales, moved so that they began two weeks ago
        private lateinit var sales: JsonArray
        @BeforeClass @JvmStatic fun start() {
            server = TestBackend.start { _, data ->
                sales = TestBackend.salesBegan(data, 14)
                ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", File(data, "content/card.png"))
            }
        }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /** The page that the app starts (the Book path starts it from its IO thread), read once its intent is all there. */
    private fun webPage(): String {
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); shadowOf(app).peekNextStartedActivity()?.extras?.get("EXTRA_WEB_URI") != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DXEnabledActivity::class.java.name, intent.component?.className)
        return intent.extras!!.get("EXTRA_WEB_URI").toString()
    }

    @Test
    fun theBookShortcutOpensTheBookingPageWithTheCampaignParameters() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("com.example.app://shortcut/book")).setClass(app, NavigationActivity::class.java)
        ActivityScenario.launch<NavigationActivity>(intent)
        val page = loadable(webPage())
        assertEquals("exampleair:androidapp:book-flights", page.getQueryParameter("icmpid"))
        assertEquals("flight", page.getQueryParameter("bookingType"))
    }

    @Test
    fun theSpecialsLinkShowsTheFeedFilteredByOriginAndAFareOpensTheBookingPage() {
        online(app)
        val link = Uri.parse("com.example.app://navigation/specials?originCode=SYD&originName=Sydney")
        val scenario = ActivityScenario.launch<NavigationActivity>(Intent(Intent.ACTION_VIEW, link).setClass(app, NavigationActivity::class.java))
        var list: RecyclerView? = null
        val fares = { (list?.adapter as? ListAdapter<*, *>)?.currentList.orEmpty().filterIsInstance<FareStructure>() }
        // the screen and its list are read until they show the feed (the specials API answers off the main thread)
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); scenario.onActivity { list = it.findViewById(R.id.specials_search_results) }; fares().isNotEmpty() }
        assertTrue(fares().flatMap { it.rows }.all { "origin=SYD&" in it.uri.toString() })
        ShadowLooper.idleMainLooper()
        scenario.onActivity {
            // the list shows its first card in the screen's layout: a tap opens it, its fare row opens the booking page
            val card = list!!.findViewHolderForAdapterPosition(0)!!
            val fare = fares().first()
            // the card shows the sale's origin and its currency (the point of sale's), its fare rows their travel dates, each formatted into its string
            assertTrue(texts(card.itemView).toString(), "From Sydney" in texts(card.itemView) && "From AUD" in texts(card.itemView))
            assertTrue(fare.rows[0].scheduleText, fare.rows[0].scheduleText.matches(Regex("\\d{1,2} \\w{3} \\d{4} - \\d{1,2} \\w{3} \\d{4}")))
            fare.onClick!!.onClick(card.itemView)
            fare.rows[0].onClick!!.onClick(list!!)
        }
        val page = loadable(webPage()).toString()
        assertTrue(page, "origin=SYD&destination=MEL" in page && "cctp=vaapp%3Aandroid%3Aspecials" in page)
    }

    @Test
    fun eachSpecialsLinkFiltersTheFeedByItsOwnOrigin() {
        online(app)
        fun link(code: String, name: String) = Intent(Intent.ACTION_VIEW, Uri.parse("com.example.app://navigation/specials?originCode=$code&originName=$name"))
            .setClass(app, NavigationActivity::class.java)
        val nav = Robolectric.buildActivity(NavigationActivity::class.java, link("SYD", "Sydney")).setup()
        val origins = { (nav.get().findViewById<RecyclerView>(R.id.specials_search_results)?.adapter as? ListAdapter<*, *>)?.currentList.orEmpty()
            .filterIsInstance<FareStructure>().flatMap { it.rows }.map { Regex("origin=(\\w+)&").find(it.uri.toString())!!.groupValues[1] }.toSet() }
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); origins() == setOf("SYD") }
        // the user goes Home, and the next link comes in
        nav.get().findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigationHome
        ShadowLooper.idleMainLooper()
        nav.newIntent(link("MEL", "Melbourne"))
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); origins() == setOf("MEL") }
        // a link that comes in while the tab is shown
        nav.newIntent(link("SYD", "Sydney"))
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); origins() == setOf("SYD") }
    }

    @Test
    fun theFiltersOpenedWithoutASavedSortShowTheDefaultSortAndNoActiveFilter() {
        val input = ActivityScenario.launch<InputActivity>(Intent(app, InputActivity::class.java).putExtra("type", 8004).putExtra("data", Bundle()))
        ShadowLooper.idleMainLooper()
        input.onActivity { a ->
            val filters = a.supportFragmentManager.fragments.filterIsInstance<SpecialsFilterFragment>().single()
            assertEquals(2, filters.buildResultIntent().getIntExtra("SORT_INDEX", -1))
            assertFalse(a.findViewById<View>(R.id.specials_input_clear)!!.isEnabled) // no filter is active
            assertFalse(a.findViewById<View>(R.id.specials_input_action)!!.isEnabled) // nothing to apply
        }
    }

    @Test
    fun aCardsImageLoadsThroughTheAppsClient() {
        val image = ImageView(app).apply { layoutParams = ViewGroup.LayoutParams(4, 4) } // Glide loads for the view's size
        setMediaHolder(image, MediaHolder(BackendServer.APP_ADDRESS + "content/card.png", 0)) // the cards' image adapter (Glide)
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); image.drawable != null }
        val client = EntryPointAccessors.fromApplication(app, VirginGlideModule.GlideEntryPoint::class.java).okHttpClient()
        assertEquals(1, client.connectionPool.connectionCount()) // the app's media client made the call
    }

    @Test
    fun thePickedOriginFiltersTheSpecials() {
        val (scenario, cards) = specialsTab()
        val routes = { cards().flatMap { it.rows }
            .map { Regex("origin=(\\w+)&destination=(\\w+)").find(it.uri.toString())!!.groupValues.let { (_, from, to) -> "$from-$to" } }.toSet() }
        assertEquals(setOf("SYD-MEL", "MEL-OOL"), routes())
        // the origin control opens the origins' list, whose row is tapped; its result comes back to the tab
        val (input, returnResult) = openInput(scenario) { it is TextView }
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); var shown = false; input.onActivity { shown = "Melbourne" in texts(it) }; shown }
        input.onActivity { a -> a.window.decorView.allViews.filter { v -> v.hasOnClickListeners() && v.allViews.any { it is TextView && it.text.toString() == "Melbourne" } }.last().performClick() }
        returnResult()
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); routes() == setOf("MEL-OOL") }
    }

    @Test
    fun thePickedDatesFilterTheSpecials() {
        val (scenario, shown) = specialsTab()
        // each card's sale and how many of its travel periods (fare rows) it shows
        val cards = { shown().associate { it.fareId to it.rows.size } }
        assertEquals(mapOf(101 to 2, 102 to 1, 103 to 1), cards())
        // the dates icon opens the calendar, where a range is tapped and submitted; its result comes back to the tab
        val (input, returnResult) = openInput(scenario) { it is ImageView }
        fun tap(day: String) = input.onActivity { a ->
            val picker = a.window.decorView.allViews.filterIsInstance<CalendarPickerView>().single()
            picker.scrollToDate(SimpleDateFormat("d MMMM yyyy", Locale.UK).parse(day)); ShadowLooper.idleMainLooper()
            val month = picker.allViews.filterIsInstance<MonthView>().first { day.substringAfter(" ") in texts(it) }
            month.allViews.filterIsInstance<CalendarCellView>().first { it.isCurrentMonth && it.dayOfMonthTextView.text == day.substringBefore(" ") }.performClick()
        }
        // 4 and 19 days into Sydney-Melbourne's first travel period
        val travel = Instant.ofEpochSecond(sales[0].asJsonObject.getAsJsonArray("travelPeriods")[0].asJsonObject["startDate"].asLong)
            .atZone(ZoneId.systemDefault()).toLocalDate()
        val day = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.UK)
        tap(travel.plusDays(4).format(day)); tap(travel.plusDays(19).format(day))
        input.onActivity { it.findViewById<View>(R.id.specials_input_action)!!.performClick() }
        returnResult()
        // the sales that travel in the range, each with its periods in the range (Sydney-Melbourne's later period goes)
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); cards() == mapOf(101 to 1, 103 to 1) }
    }

    /** The Specials tab, opened from NavigationActivity, and its cards once the list shows some. */
    private fun specialsTab(): Pair<ActivityScenario<NavigationActivity>, () -> List<FareStructure>> {
        online(app)
        val scenario = ActivityScenario.launch(NavigationActivity::class.java)
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigationSpecials }
        lateinit var list: RecyclerView
        val cards = { (list.adapter as ListAdapter<*, *>).currentList.filterIsInstance<FareStructure>() }
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); scenario.onActivity { list = it.findViewById(R.id.specials_search_results)!! }; cards().isNotEmpty() }
        return scenario to cards
    }

    /** Taps the tab header's control that [control] picks: the InputActivity it starts, and what hands its result back. */
    private fun openInput(scenario: ActivityScenario<NavigationActivity>, control: (View) -> Boolean): Pair<ActivityScenario<InputActivity>, () -> Unit> {
        lateinit var nav: NavigationActivity
        scenario.onActivity { a -> nav = a; a.findViewById<ViewGroup>(R.id.specials_search_header)!!.allViews.first { control(it) && it.hasOnClickListeners() }.performClick() }
        ShadowLooper.idleMainLooper()
        val request = shadowOf(nav).nextStartedActivityForResult
        val input = ActivityScenario.launchActivityForResult<InputActivity>(request.intent)
        return input to { shadowOf(nav).receiveResult(request.intent, input.result.resultCode, input.result.resultData) }
    }
}
