/*
 * Re-registers push notification subscriptions for stored reservations when a broadcast with the
 * retry action arrives, using the notification token kept in config. The Rx chain waits for
 * connectivity, takes a partial wake lock, reads reservation details once, splits them into a
 * reservation list and a bag tracking list, and passes both to the notification handler's
 * registration request. On success it cancels the retry alarm; on error it only logs, so the alarm
 * is left in place. The wakeLock field is shared between acquire and release, and release runs in
 * doFinally whether the chain completes or fails.
 */
package com.telmebex.vaapp.common.services.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.PowerManager
import com.raltevo.android.vhbuildertools.baggage.NotificationApi
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.connected
import com.raltevo.android.vhbuildertools.dao.ReservationDao
import com.raltevo.android.vhbuildertools.dao.ReservationDetails
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.model.allLanded
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.notification2.InjectingBroadcastReceiver
import com.raltevo.android.vhbuildertools.notification2.PushNotificationHandler
import io.reactivex.functions.Action
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.schedulers.Schedulers
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RetrySubscriptionReceiver :
    InjectingBroadcastReceiver() {

    @Inject
    lateinit var reservationDao: ReservationDao

    @Inject
    lateinit var notificationsManager: PushNotificationHandler

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var config: AppConfigStore

    @Inject
    lateinit var featureFlagService: FeatureFlagService2

    /**
     * Null means this receiver holds no lock; createWakeLockCompletable only acquires while it is
     * null and releaseWakeLock sets it back to null.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        AppLogger.d(
            RetrySubscriptionReceiver::class.java.simpleName,
            "===== intent action = ${intent?.action}"
        )
        context?.let {
            // Any other action is only logged and does no work.
            if ("com.telmebex.vaapp.subscription.retry" == intent?.action) {
                retrySubscriptions(it)
            }
        }
        // The retry chain runs asynchronously, so the RESULT_OK set here reports only that the
        // broadcast was received, not that the retry worked.
        if (isOrderedBroadcast) {
            setResult(Activity.RESULT_OK, null, null)
        }
    }

    private fun retrySubscriptions(context: Context) {
        // With no stored token there is nothing to register, so this returns before any network
        // wait or wake lock.
        val token = config.notificationToken ?: return

        // The wake lock is taken only after connected() completes; if that step errors, doFinally
        // still calls releaseWakeLock, which finds a null field and does nothing.
        connectivityManager
            .connected()
            .subscribeOn(Schedulers.io())
            .andThen(createWakeLockCompletable(context))
            .andThen(buildRetryCompletable(token))
            .doFinally(::releaseWakeLockOnComplete)
            .subscribe(
                Action(::onRetrySucceeded),
                { AppLogger.d(RetrySubscriptionReceiver::class.java.simpleName, "Retry failed, wait for next schedule $it") }
            )
    }

    /**
     * first(emptyList()) takes the DAO stream's first emission; if the stream completes without
     * one, both lists built from it are empty.
     */
    private fun buildRetryCompletable(token: String): Completable {
        return reservationDao
            .getAllReservationDetails()
            .subscribeOn(Schedulers.io())
            .first(emptyList())
            .map(::partitionReservations)
            .flatMapCompletable { (regList, baggageList) -> scheduleRetryNotifications(token, regList, baggageList) }
    }

    // Builds the reservation list and the bag tracking list to subscribe again.
    private fun partitionReservations(reservations: List<ReservationDetails>): Pair<List<NotificationApi.NotificationReservation>, List<NotificationApi.NotificationBaggageTracking>> {
        // Collects passengers from every reservation, for example two reservations with 2 and 3
        // passengers give 5.
        val passengers = mutableListOf<Passenger>()
        for (res in reservations) {
            passengers += res.passengers
        }
        // Only passengers preferring bag tracking are kept, and a null surname or given name
        // becomes an empty string.
        val baggageList = passengers
            .filter(Passenger::isBagTrackingPreferred)
            .map {
                NotificationApi.NotificationBaggageTracking(
                    recordLocator = it.recordLocator,
                    surname = it.surname ?: "",
                    givenName = it.givenName ?: ""
                )
            }

        // mapNotNull drops each reservation whose flights have all landed, so none of them is
        // registered again.
        val regList = reservations
            .mapNotNull { reservation ->
                val trackingReservation =
                    if (reservation.flights.allLanded()) {
                        null
                    } else {
                        reservation.reservation
                    }

                if (trackingReservation == null) {
                    null
                } else {
                    // With NativeBagTracking on, the value is true when any bag tracking entry
                    // shares this record locator; off or unset (null counts as false) sends null.
                    // Example: reservation ABC with one bag tracking passenger gives true.
                    val trackingFlag =
                        if (featureFlagService.value(FeatureFlag.BooleanFlag.NativeBagTracking)
                                ?: false
                        ) {
                            baggageList.any { it.recordLocator == trackingReservation.recordLocator }
                        } else {
                            null
                        }
                    NotificationApi.NotificationReservation(
                        trackingReservation.recordLocator,
                        trackingReservation.dateCreated,
                        baggageNotification = trackingFlag
                    )
                }
            }

        // baggageList was built before landed reservations were removed, so it can still hold
        // passengers of reservations missing from regList.
        return Pair(regList, baggageList)
    }

    /**
     * Does nothing when a lock is already held; the 120000 ms timeout lets the lock lapse by
     * itself if release never runs.
     */
    private fun createWakeLockCompletable(bkgCtx: Context) = Completable.fromAction {
        if (wakeLock == null) {
            val powerManager = bkgCtx.getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                bkgCtx.packageName
            )?.apply {
                acquire(120000L)
            }
        }
    }

    @Synchronized
    private fun releaseWakeLock() {
        wakeLock?.run {
            // The timeout may already have released the lock, so release is only attempted while
            // held; a RuntimeException from it is logged, not rethrown, and the field is cleared
            // either way.
            if (isHeld) {
                try {
                    release()
                } catch (re: RuntimeException) {
                    AppLogger.e(
                        PowerManager.WakeLock::class.java.simpleName,
                        "failed to release lock",
                        re
                    )
                }
            }
            wakeLock = null
        }
    }

    /**
     * Gives doFinally a no-argument function reference.
     */
    private fun releaseWakeLockOnComplete() = releaseWakeLock()

    private fun onRetrySucceeded() {
        AppLogger.d(RetrySubscriptionReceiver::class.java.simpleName, "Retry succeeded")
        // Only reached when the registration completes, so a failed retry keeps its alarm.
        notificationsManager.cancelRetryAlarm()
    }

    private fun scheduleRetryNotifications(
        token: String,
        regList: List<NotificationApi.NotificationReservation>,
        baggageList: List<NotificationApi.NotificationBaggageTracking>
    ): CompletableSource {
        AppLogger.d(
            RetrySubscriptionReceiver::class.java.simpleName,
            "Retry list = $regList, $baggageList"
        )
        // This Completable's completion or error decides which subscribe callback in
        // retrySubscriptions runs.
        return notificationsManager.buildRegistrationRequest(token, regList, baggageList)
    }
}
