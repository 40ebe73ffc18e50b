/*
 * Drives the flight readiness flow end to end. A push goes into the messaging service, and
 * WorkManager enqueues follow-up work. runScheduledWork then finds the platform job for that work
 * and starts it at once instead of waiting for its delay. The helpers reach the current
 * Application through getters. Each test gives that Application its own WorkManager before running
 * and drops it afterwards, with the flight readiness flag on only in between.
 */
package com.telmebex.vaapp.common.services.notification

import android.app.Application
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobService
import com.google.firebase.messaging.RemoteMessage
import com.launchdarkly.sdk.android.LDClient
import com.raltevo.android.vhbuildertools.flightreadiness.FrtSessionStorage
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.screen.home.FlightCardJobs
import com.telmebex.vaapp.testing.TestBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Getters rather than stored values, so each access uses the Application of the test that is
 * running.
 */
private val app get() = ApplicationProvider.getApplicationContext<Application>()
private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

/**
 * Polls by idling the main looper for up to ten seconds; on timeout it just returns, so the check
 * after it is what fails.
 */
private fun waitFor(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
}

/** A flight readiness push (its flight on time, not checked in, leaving in two hours) reaches the messaging service. */
private fun receiveFrtPush() {
    // The XXX pattern prints the zero UTC offset as Z, and the same instant is used below for both
    // departure and arrival.
    val departs = ZonedDateTime.now(ZoneOffset.UTC).plusHours(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"))
    Robolectric.buildService(VAFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app@fcm")
        .setData(mapOf("type" to "CUSTOMNOTIFICATION", "departurePortCode" to "SYD", "arrivalPortCode" to "MEL",
            "operatingCarrierCode" to "VA", "operatingFlightNumber" to "0812", "departureScheduledDateTime" to departs,
            "departureTimezone" to "Australia/Sydney", "arrivalScheduledDateTime" to departs, "arrivalTimezone" to "Australia/Sydney",
            "status" to "ON_TIME", "metaDataActivityStatus" to "NOT_CHECKED_IN", "metaDataEventTimeStamp" to "1")).build())
    // Returns once any notification is posted, or after the timeout.
    waitFor { notifications.allNotifications.isNotEmpty() }
}

/**
 * Robolectric keeps WorkManager (and App Startup's record of it) from the first Application of the JVM; as each start of
 * the app on a device does, this test's Application gets its own.
 */
private fun ownWorkManager() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))

/** Runs the work of [tag] that WorkManager handed the platform's job scheduler, as the scheduler does once its delay is over. */
private fun runScheduledWork(tag: String) {
    // A lambda, so every call queries WorkManager again; only ENQUEUED work counts, so finished
    // runs under the same tag are ignored.
    val pending = { WorkManager.getInstance(app).getWorkInfosByTag(tag).get().filter { it.state == WorkInfo.State.ENQUEUED } }
    waitFor { pending().isNotEmpty() }
    // single() fails the test if more than one enqueued work carries the tag.
    val work = pending().single()
    var job: JobInfo? = null
    // The platform job for this work is found through the work spec id that its extras carry under
    // this key.
    waitFor { job = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.find { it.extras.getString("EXTRA_WORK_SPEC_ID") == work.id.toString() }; job != null }
    // The parameters are built by reflection through the constructor with 13 parameters, filling
    // in only the job id and extras; which constructors exist depends on the platform level under
    // test.
    val params = JobParameters::class.java.constructors.single { it.parameterCount == 13 }
        .newInstance(null, null, job!!.id, job!!.extras, null, null, 0, false, false, false, null, null, null) as JobParameters
    // onStartJob hands the job to WorkManager, which runs the work now rather than when the
    // scheduler's delay ends.
    Robolectric.buildService(SystemJobService::class.java).create().get().onStartJob(params)
    // isFinished covers succeeded, failed and cancelled, so this only waits and does not check the
    // outcome.
    waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.isFinished }
}

/** The flight readiness push schedules the check-in update, whose worker posts the flight's notification again a minute later. */
@RunWith(RobolectricTestRunner::class)
class FrtCheckInUpdateJobTest {
    /**
     * One server for the whole class, started before any test and stopped after the last.
     */
    companion object {
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = TestBackend.start() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }
    /**
     * The delegate must be in place before the push, because the push's work is enqueued on
     * whatever WorkManager.getInstance returns.
     */
    @Before fun flagOn() { ownWorkManager(); LDClient.setFlag("flightReadinessTool", true) }
    /**
     * Clearing the delegate and the flag keeps them from leaking into the next test class.
     */
    @After fun flagOff() { WorkManagerImpl.setDelegate(null); LDClient.setFlag("flightReadinessTool", null) }

    @Test
    fun theCheckInUpdateWorkerRefreshesTheNotification() {
        receiveFrtPush()
        // Removing the push's own notification means the one waited for next can only come from
        // the worker.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        runScheduledWork("CheckInRemainingTimeUpdateWorker")
        waitFor { notifications.allNotifications.isNotEmpty() }
        // single() also requires that the worker posted exactly one notification.
        assertEquals("CUSTOMNOTIFICATION_31", notifications.allNotifications.single().channelId)
    }
}

/**
 * With SOON12 retrieved (it leaves in 20 minutes) and a device token, the watchdog that a flight readiness push
 * schedules removes its notification and registers the trip for flight readiness with the backend stand-in; a later
 * token is sent to that subscription.
 */
class FrtRegistrationJobTest : FlightCardJobs() {
    @Before fun flagOn() { ownWorkManager(); LDClient.setFlag("flightReadinessTool", true) }
    @After fun flagOff() { WorkManagerImpl.setDelegate(null); LDClient.setFlag("flightReadinessTool", null) }

    @Test
    fun theWatchdogClearsTheNotificationAndRegistersTheTrip() {
        homeWithCard()
        // The token is handed over before the push, so the registration the watchdog sends can
        // carry it.
        Robolectric.buildService(VAFirebaseMessagingService::class.java).create().get().onNewToken("token-frt")
        receiveFrtPush()
        // "8005" is the tag under which the watchdog's work is enqueued.
        runScheduledWork("8005")
        assertTrue(notifications.allNotifications.none { it.channelId == "CUSTOMNOTIFICATION_31" })
        // Waits until the server holds a subscription; single() below then requires exactly one.
        waitFor { server.kept("flightReadinessSubscriptions").isNotEmpty() }
        val request = server.kept("flightReadinessSubscriptions").single().getAsJsonObject("request")
        assertEquals("token-frt", request["pushNotificationToken"].asString)
        assertEquals("SOON12", request.getAsJsonObject("activity").getAsJsonObject("recordLocator")["value"].asString)

        // a later token goes to the registered subscription, once the app has kept its session (on the stand-in's answer)
        waitFor { FrtSessionStorage(app).getFrtSession() != null }
        Robolectric.buildService(VAFirebaseMessagingService::class.java).create().get().onNewToken("token-frt-2")
        // The ?. is there because the stored subscription may lack pushToken until the update
        // arrives; the assert after it reports the failure if the wait times out.
        waitFor { server.kept("flightReadinessSubscriptions").single()["pushToken"]?.asString == "token-frt-2" }
        assertEquals("token-frt-2", server.kept("flightReadinessSubscriptions").single()["pushToken"].asString)
    }
}
