/*
 * Sends pushes to VAFirebaseMessagingService and inspects the notifications it posts. One test
 * follows a tap through NavigationActivity to the page it opens. Each test instance starts its own
 * BackendServer, and after the test it stops the server and resets RxJava's hooks.
 */
package com.telmebex.vaapp.common.services.notification

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.legacy.screens.ssoContent.DXEnabledActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A push reaches the app's messaging service, which posts its notification; tapping it opens what the push names. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    @get:Rule val compose = createEmptyComposeRule() // its clock drives Home's animations
    /**
     * Started when the test instance is created, so every test method gets a fresh server.
     */
    private val server = BackendServer.startForApp()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() { RxJavaPlugins.reset(); server.stop() }

    @Test
    fun infoPagePushOpensItsPage() {
        // Any IO work the service schedules runs on the test thread, so it is done before the
        // looper is idled and the notifications are read.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val service = Robolectric.buildService(VAFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("type", "INFOPAGE").addData("title", "Gate change")
            .addData("message", "Go to gate 5").addData("infoPageUrl", "https://www.example.com/port").build())
        ShadowLooper.idleMainLooper()
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Gate change", shadowOf(posted).contentTitle)

        // The tap intent opens NavigationActivity, which is then launched with it to see where it
        // forwards.
        val tap = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(NavigationActivity::class.java.name, tap.component!!.className)
        ActivityScenario.launch<NavigationActivity>(tap)
        ShadowLooper.idleMainLooper()
        // nextStartedActivity takes the next recorded start off Robolectric's queue, here the page
        // that NavigationActivity started.
        val page = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(DXEnabledActivity::class.java.name, page.component!!.className)
        // startsWith lets the app add to the URL, such as query parameters.
        assertTrue(page.getParcelableExtra<android.net.Uri>("EXTRA_WEB_URI").toString().startsWith("https://www.example.com/port"))
    }

    @Test
    fun twoFlightPushesShowTwoNotifications() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val service = Robolectric.buildService(VAFirebaseMessagingService::class.java).create().get()
        // Both pushes name the same trip and event and differ only in title; both must stay
        // visible, without one replacing the other.
        for (title in listOf("Check in open", "Gate change")) {
            service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("type", "FLIGHT").addData("event", "checkinOpen")
                .addData("recordLocator", "ABC123").addData("title", title).addData("message", "VA812").build())
        }
        ShadowLooper.idleMainLooper()
        val titles = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.map { shadowOf(it).contentTitle }
        // containsAll does not limit the count, and the list itself is the failure message.
        assertTrue(titles.toString(), titles.containsAll(listOf("Check in open", "Gate change")))
    }
}
