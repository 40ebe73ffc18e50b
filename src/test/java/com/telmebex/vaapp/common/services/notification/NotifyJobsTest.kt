/*
 * Three test classes drive VAFirebaseMessagingService from outside. A received push must post a
 * notification whose tap intent opens the right screen. A new token must register the device with
 * the local BackendServer. A failed registration must set a repeating alarm whose broadcast
 * retries it. Each class starts one server before its tests and stops it after them.
 */
package com.telmebex.vaapp.common.services.notification

import android.app.AlarmManager
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.telmebex.vaapp.testing.online

/** A trip's push posts its notification; tapping it opens the trip's journey, a marketing push's the tab that it names (see also PushJobsTest; a bag's push: BaggageNotificationJobsTest). */
@RunWith(RobolectricTestRunner::class)
class PushTapJobsTest {
    @get:Rule val compose = createEmptyComposeRule() // its clock drives Home's animations
    companion object {
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Hands the push to the app's messaging service and answers the intent that tapping its notification sends. */
    private fun receiveAndTap(vararg data: Pair<String, String>): android.content.Intent {
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Clearing earlier notifications means first() below can only be this push's.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        Robolectric.buildService(VAFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
        val until = System.currentTimeMillis() + 10_000
        // Idles the main looper until a notification appears or ten seconds pass; on timeout,
        // first() below throws.
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
        val posted = manager.allNotifications.first()
        assertEquals(data.toMap()["title"], shadowOf(posted).contentTitle)
        // The channel id is the push type plus "_31", such as "TABBEDITINERARY_31" for the trip
        // push.
        assertEquals(data.toMap()["type"] + "_31", posted.channelId)
        // The last of the PendingIntent's saved intents is returned as the one that the tap opens.
        return shadowOf(posted.contentIntent).savedIntents.last()
    }

    @Test
    fun aTripPushOpensItsJourney() {
        val trip = receiveAndTap("type" to "TABBEDITINERARY", "event" to "checkinOpen", "recordLocator" to "ABC123", "title" to "Check in")
        assertEquals("JourneyDetailsActivity", trip.component!!.className.substringAfterLast('.'))
        // The push's record locator arrives as the passengerNameRecord extra.
        assertEquals("ABC123", trip.getStringExtra("passengerNameRecord"))
    }

    @Test
    fun aMarketingPushOpensTheTabThatItNames() {
        val marketing = receiveAndTap("type" to "MARKETING", "title" to "Sale", "message" to "Fares from 99")
        assertEquals(NavigationActivity::class.java.name, marketing.component!!.className)
        // getIntExtra falls back to 0, so a missing tab extra also fails here.
        assertEquals(com.telmebex.vaapp.R.id.track_tab, marketing.getIntExtra("CURRENT_TAB", 0))
    }
}

/** A new device token from Firebase subscribes the device to the notification API of the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SubscribeJobTest {
    companion object {
        // started before the Application, whose HTTP clients take the routing when they are built
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /**
     * Queried afresh on each call, so the polling loop sees registrations as they arrive.
     */
    private fun registrations() = server.kept("notificationRegistrations")

    @Test
    fun aNewTokenSubscribesTheDevice() {
        Robolectric.buildService(VAFirebaseMessagingService::class.java).create().get().onNewToken("token-1")
        val until = System.currentTimeMillis() + 10_000
        while (registrations().isEmpty() && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
        // single() requires exactly one registration, so a repeated subscribe for the same token
        // fails the test.
        val registration = registrations().single()
        assertEquals("token-1", registration.get("pushNotificationToken").asString)
        assertEquals(true, registration.getAsJsonObject("subscriptions").get("flights").asBoolean)
    }
}

/** A subscription that fails while the backend is down sets the retry alarm; its broadcast subscribes the device again once the backend is back. */
@RunWith(RobolectricTestRunner::class)
class RetrySubscriptionJobTest {
    companion object {
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun theRetryAlarmSubscribesTheDeviceWhenTheBackendIsBack() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        online(app)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The port is kept so the server can come back at the address the app's clients already
        // send to.
        val port = server.port()
        // With the server stopped, the subscription for the next token fails.
        server.stop()
        Robolectric.buildService(VAFirebaseMessagingService::class.java).create().get().onNewToken("token-2")
        var until = System.currentTimeMillis() + 10_000
        while (alarms.scheduledAlarms.isEmpty() && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
        // The alarm repeats every 300 000 ms, five minutes; single() also rules out a second
        // alarm.
        assertEquals(300_000L, alarms.scheduledAlarms.single().interval)

        // Reassigning server makes the AfterClass stop the restarted instance, and the same data
        // directory gives it the same data.
        server = BackendServer.start(port, BackendServer.dataDir())
        // the platform makes a new receiver of the manifest's for the alarm's broadcast
        RetrySubscriptionReceiver().onReceive(app, shadowOf(alarms.scheduledAlarms.single().operation).savedIntent)
        until = System.currentTimeMillis() + 10_000
        // The loop ends once the alarm is gone, which the successful retry brings about; the final
        // assertion shows it did not just time out.
        while (alarms.scheduledAlarms.isNotEmpty() && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
        // Only the restarted server received a registration, so exactly one is expected.
        assertEquals("token-2", server.kept("notificationRegistrations").single()["pushNotificationToken"].asString)
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
