/*
 * Drives the More tab inside a launched NavigationActivity against one BackendServer shared by the
 * whole class. more() opens the tab and waits for the list to fill, and it must run before
 * openRow(), which reads the list that more() stores. openRow() then taps a row by its exact text
 * and returns the intent it started, if any. The tests check that intent's target or cctp
 * parameter, or the screen, sheet or survey that follows.
 */
package com.telmebex.vaapp.legacy.screens.more

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualtrics.digital.Qualtrics
import com.raltevo.android.vhbuildertools.promotion2.PromotionBottomSheet
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.R
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.telmebex.vaapp.testing.AppJobs
import com.telmebex.vaapp.testing.loadable
import com.telmebex.vaapp.testing.texts

/** The More tab's settings and about rows, from NavigationActivity: each opens what its code opens (app feedback: the survey SDK's survey). */
class MoreItemsJobTest : AppJobs() {
    companion object {
        /**
         * Started once before all tests and stopped after them, and JUnit needs these as static
         * methods, hence JvmStatic.
         */
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private lateinit var list: RecyclerView

    /** Opens the More tab and waits for its list. */
    private fun more(): ActivityScenario<NavigationActivity> {
        val scenario = ActivityScenario.launch(NavigationActivity::class.java)
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigationMore }
        // The list is looked up again on each poll, and more than 20 items is taken to mean it has
        // loaded. The wait gives up after 10 seconds.
        compose.waitUntil(10_000) { idle(); scenario.onActivity { list = it.findViewById(R.id.more_list)!! }; list.adapter!!.itemCount > 20 }
        return scenario
    }

    /** Scrolls to the row with this text, taps it and answers the activity that it starts. */
    private fun openRow(text: String): Intent? {
        // Scrolls each position into view and idles the main looper so its view holder is bound
        // before its texts are checked, and first throws if no row matches.
        val row = (0 until list.adapter!!.itemCount).first { pos ->
            list.scrollToPosition(pos); ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(pos)?.itemView?.allViews?.any { it is TextView && it.text == text } == true
        }
        // Clicks the first view in the row that has a click listener, then idles so the work the
        // click triggers runs.
        list.findViewHolderForAdapterPosition(row)!!.itemView.allViews.first { it.hasOnClickListeners() }.performClick(); ShadowLooper.idleMainLooper()
        // Robolectric hands out each started intent only once, so every call reads the intent its
        // own tap started, or null.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aboutAndSettingsRowsOpenTheirScreensAndPages() {
        more()
        assertEquals("vaapp:android:more:about:termsOfUse", loadable(openRow("About terms")!!.data).getQueryParameter("cctp"))
        assertEquals("vaapp:android:more:about:privacyPolicy", loadable(openRow("About policy")!!.data).getQueryParameter("cctp"))
        assertEquals("OssLicensesMenuActivity", openRow("About licenses")!!.component!!.className.substringAfterLast('.'))
        assertEquals("ChangeAppIconActivity", openRow("Change app icon")!!.component!!.className.substringAfterLast('.'))
        assertEquals("PastTripsListView", openRow("Past trips")!!.component!!.className.substringAfterLast('.'))
        // the information and travel add-on links open their pages in a custom tab
        for ((row, cctp) in listOf("Information flight status" to "info:flightStatus", "Information baggage" to "info:baggage",
            "Information upgrade options" to "info:upgradeOptions", "Information airport guides" to "info:airportGuides",
            "Information ife" to "info:inflightServices", "Information lounges" to "info:lounges",
            "Information specific assistance" to "info:specificAssistance", "Travel insurance status" to "travelAddOn:insurance",
            "Experiences status" to "travelAddOn:experiences"))
            // The row label is the assertion message, so a failure names the row.
            assertEquals(row, "vaapp:android:more:$cctp", loadable(openRow(row)!!.data).getQueryParameter("cctp"))
    }

    @Test
    fun theContactRowOpensTheContactList() {
        more()
        // The contact row's intent is launched directly as its own activity.
        val contact = ActivityScenario.launch<Activity>(openRow("About contact")!!)
        var shown = listOf<String>()
        // Waits until the domestic call title is shown, then checks the rest against the texts
        // read in the last poll.
        compose.waitUntil(10_000) { idle(); contact.onActivity { shown = texts(it) }; "Domestic call title" in shown }
        assertTrue(shown.toString(), shown.containsAll(listOf("Contact title", "General subheader title", "General domestic number")))
    }

    @Test
    fun whatsNewShowsThePromotionOfTheAppsVersion() {
        val scenario = more()
        openRow("Whats new title"); idle()
        scenario.onActivity { a ->
            val sheet = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it.childFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments } }
                .filterIsInstance<PromotionBottomSheet>().single()
            assertTrue(sheet.dialog!!.window!!.decorView.allViews.any { it is TextView && it.text.toString() == "Your trips, all in one place" })
        }
    }

    @Test
    fun theWhatsNewSheetIsRestoredAfterTheScreenIsRecreated() {
        val scenario = more()
        openRow("Whats new title"); idle()
        // Recreating the activity is expected to bring the same sheet back with its text.
        scenario.recreate(); idle()
        scenario.onActivity { a ->
            val sheet = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it.childFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments } }
                .filterIsInstance<PromotionBottomSheet>().single()
            assertTrue(sheet.dialog!!.window!!.decorView.allViews.any { it is TextView && it.text.toString() == "Your trips, all in one place" })
        }
    }

    @Test
    fun theFeedbackRowHandsTheFilledSurveyToTheSurveySdk() {
        more()
        // The intent this row returns is not used, because the effect checked is the survey shown
        // through the SDK.
        openRow("App feedback title")
        val shown = Qualtrics.instance().displayedTargets
        // displayedTargets is polled until the survey's URL appears, for up to 10 seconds.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); shown.isNotEmpty() }
        // Exactly one survey is expected, and its path and its deviceOS and cctp parameters are
        // then checked.
        val survey = Uri.parse(shown.single())
        assertEquals("/jfe/form/SV_PLACEHOLDER", survey.path)
        assertEquals("Android", survey.getQueryParameter("deviceOS"))
        assertEquals("vaapp:android:more:about:feedback", survey.getQueryParameter("cctp"))
    }
}
