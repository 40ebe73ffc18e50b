package com.telmebex.vaapp.legacy.screens.navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.Lifecycle
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.domain.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Home's jobs from NavigationActivity, through the app's own screens and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    companion object {
        // started before the Application, whose HTTP client takes the address routing when it is made
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private fun idle() { ShadowLooper.idleMainLooper(); compose.waitForIdle() }

    /** Clicks the Home node with this text and answers the activity that it starts. */
    private fun click(text: String): Intent {
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun bookFromHomeOpensFlightsHotelsCarsAndRetrievesABooking() {
        ActivityScenario.launch(NavigationActivity::class.java).also { idle() }
        assertEquals("NativeFlightSearchActivity", click("Book flight label").component!!.shortClassName.substringAfterLast('.'))
        for ((item, path) in listOf("Hotels label" to "hotels:bookHotels", "Car hire label" to "carHire:bookCarHire")) {
            val web = click(item)
            assertEquals("WebContentsActivity", web.component!!.shortClassName.substringAfterLast('.'))
            assertTrue(web.extras!!.get("EXTRA_WEB_URI").toString().endsWith(path.replace(":", "%3A")))
        }

        // Retrieve: the user types the reference and surname and confirms on the keyboard
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val fetch = ActivityScenario.launchActivityForResult<Activity>(click("Retrieve booking label"))
        fetch.onActivity { a ->
            val edits = mutableListOf<EditText>()
            fun walk(v: View) { if (v is EditText) edits += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
            walk(a.window.decorView)
            edits[0].setText("ABC123"); edits[1].setText("Citizen")
            edits[1].onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        val until = System.currentTimeMillis() + 10_000
        while (fetch.state != Lifecycle.State.DESTROYED && System.currentTimeMillis() < until) idle()
        assertEquals("ABC123", fetch.result.resultData.getStringExtra("RECORD_LOCATOR"))
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "virgin.db").allowMainThreadQueries().build()
        val trip = runBlocking { db.commonDao().findTripSummaryByRecordLocator("ABC123") }!!
        db.close()
        assertEquals(listOf("SYD", "MEL"), trip.flights.sortedBy { it.id }.map { it.departureAirport })
    }
}
