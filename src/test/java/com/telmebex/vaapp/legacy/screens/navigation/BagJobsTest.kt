package com.telmebex.vaapp.legacy.screens.navigation

import android.app.Activity
import android.app.NotificationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.common.services.notification.VAFirebaseMessagingService
import com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingActivity
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.time.OffsetDateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Bag tracking from where the code opens it, on the backend's data with ABC123 moved so that its first flight
 * (SYD-MEL, both passengers checked in) leaves in 20 minutes; its bag events come from the baggage-events API.
 */
abstract class BagJobs : TripsJobs() {
    companion object {
        private lateinit var soon: BackendServer
        // after TripsJobs' server: the Application's clients take this one's routing
        @BeforeClass @JvmStatic fun startSoon() {
            val dir = Files.createTempDirectory("bags-data").toFile().also { File("stubs/backend/data").copyRecursively(it) }
            val file = File(dir, "bookings.json")
            val json = JsonParser.parseString(file.readText()).asJsonObject
            val shift = Duration.between(OffsetDateTime.parse("2027-01-15T08:00:00+11:00"), OffsetDateTime.now().plusMinutes(20))
            fun move(e: JsonElement): JsonElement = e.also {
                if (e.isJsonObject) e.asJsonObject.entrySet().forEach { it.setValue(move(it.value)) }
                if (e.isJsonArray) e.asJsonArray.forEachIndexed { i, x -> e.asJsonArray[i] = move(x) }
                if (e.isJsonPrimitive && e.asString.matches(Regex("\\d{4}-.*T.*[+-]\\d\\d:\\d\\d"))) return JsonPrimitive(OffsetDateTime.parse(e.asString).plus(shift).toString())
            }
            move(json.getAsJsonArray("bookings")[0])
            file.writeText(json.toString())
            System.setProperty("backend.data", dir.path)
            try { soon = BackendServer.startForApp() } finally { System.clearProperty("backend.data") }
        }
        @AfterClass @JvmStatic fun stopSoon() = soon.stop()
    }

    /** The bag tracking screen of this intent shows Jane's bag timeline (she alone has bags) with the events of the baggage-events API. */
    protected fun showsTheBagEvents(intent: android.content.Intent) {
        assertEquals(NativeBagTrackingActivity::class.java.name, intent.component!!.className)
        ActivityScenario.launch<Activity>(intent)
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); compose.onAllNodesWithText("Bag loaded on VA812").fetchSemanticsNodes().isNotEmpty() }
    }
}

class HomeCardBagsJobsTest : BagJobs() {
    @Test
    fun theHomeFlightCardsBagsItemTracksTheBags() {
        tab("Trips")
        lookUp("ABC123", "Citizen").close()
        tab("Home")
        compose.waitUntil(5000) { compose.onAllNodesWithTag("upcoming_flight_card").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Flight card fallback text", substring = true).performSemanticsAction(SemanticsActions.OnClick); idle()
        showsTheBagEvents(shadowOf(app).nextStartedActivity)
    }
}

class BaggageNotificationJobsTest : BagJobs() {
    @Test
    fun theBaggageNotificationTracksTheBags() {
        tab("Trips")
        lookUp("ABC123", "Citizen").close(); idle()
        Robolectric.buildService(VAFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@fcm").addData("type", "BAGGAGE").addData("title", "Your bag is on board").addData("pnr", "ABC123")
                .addData("event", "BagLoadedOnAircraftDeclaration").addData("departingPort", "SYD").addData("arrivingPort", "MEL").build())
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
        compose.waitUntil(5000) { posted.allNotifications.isNotEmpty() }
        ActivityScenario.launch<NavigationActivity>(shadowOf(posted.allNotifications.single().contentIntent).savedIntents.last()); idle()
        showsTheBagEvents(shadowOf(app).nextStartedActivity)
    }
}
