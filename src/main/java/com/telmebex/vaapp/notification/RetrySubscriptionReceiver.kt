/*
 * Handles the ACTION broadcast. Once the lateinit fields are filled through the VirginApp object,
 * it reads a nullable name from config and, when one is stored, builds a chain: take a partial
 * wake lock, load reservations, reduce them with ReservationFilter, then pass them with the name
 * to notificationsManager via RetryListMapper. The chain is run with releaseWakeLock attached.
 * Success and failure are only logged, apart from one notificationsManager call on success.
 * Ordered broadcasts always get RESULT_OK.
 */
package com.telmebex.vaapp.notification

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.PowerManager
import com.telmebex.vaapp.VirginApp
import o.`AbstractResolvableFuture$1`
import o.`BrowserActionsIntent$Builder`
import o.`Dimension$Type`
import o.DirectExecutor
import o.`LruCacheKt$lruCache$4`
import o.SetAbsolutePositions
import o.`access$1302`
import o.`access$602`
import o.allocArrays
import o.calcNaturalCubic
import o.ensureNavButtonView
import o.freeArrays
import o.getLocation2
import o.`getOrDefault$onTransact`
import o.notifyMessageChannelReady
import o.onDisconnectChannel
import o.setHorizontalAlign
import o.setWrapMode

class RetrySubscriptionReceiver : BroadcastReceiver() {

    /**
     * Shared between the acquire lambda and releaseWakeLock; null means no lock is currently
     * owned.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    @`access$602` lateinit var notificationsManager: notifyMessageChannelReady
    @`access$602` lateinit var reservationDao: allocArrays
    @`access$602` lateinit var connectivityManager: ConnectivityManager
    @`access$602` lateinit var config: ensureNavButtonView

    override fun onReceive(context: Context?, intent: Intent?) {
        `Dimension$Type`.setDefaultImpl("===== intent action = ${intent?.action}")
        // Any other action, or a null context, skips all work but still reaches finishIfOrdered.
        if (context != null && intent?.action == ACTION) {
            (context.applicationContext as VirginApp)
                .getDefaultImpl
                .value
                .getDefaultImpl(this)
            // This is the first use of a lateinit field, so the call chain just above must have
            // set them or this throws. A null result means nothing is retried.
            val lastName = config.setDefaultImpl()
            if (lastName != null) {
                // Wait for connectivity, hold a wake lock, then resend the subscriptions for the stored reservations
                val connected = setHorizontalAlign(
                    `LruCacheKt$lruCache$4`.getDefaultImpl(`getOrDefault$onTransact`(connectivityManager)),
                    `access$1302`.asBinder()
                )
                val acquireWakeLock = `LruCacheKt$lruCache$4`.asBinder {
                    if (wakeLock == null) {
                        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                        // The 120 000 ms timeout (two minutes) lets the lock lapse on its own even
                        // if releaseWakeLock never runs.
                        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, context.packageName)?.apply { acquire(120_000L) }
                    }
                }
                val connectedWithLock = `LruCacheKt$lruCache$4`.onTransact(connected, acquireWakeLock)
                val reservations = reservationDao.asBinder()
                val retry = getLocation2(
                    SetAbsolutePositions(
                        calcNaturalCubic(reservations, `access$1302`.asBinder(), reservations !is setWrapMode)
                            .asInterface(emptyList()),
                        ReservationFilter
                    ),
                    RetryListMapper(lastName)
                )
                // The lambda passed here releases the wake lock taken in acquireWakeLock.
                DirectExecutor(`LruCacheKt$lruCache$4`.onTransact(connectedWithLock, retry)) { releaseWakeLock() }
                    .onTransact(
                        {
                            `Dimension$Type`.setDefaultImpl("Retry succeeded")
                            notificationsManager.asBinder()
                        }) { error ->
                        `Dimension$Type`.setDefaultImpl("Retry failed, wait for next schedule $error")
                    }
            }
        }
        // This runs on every path, including ignored intents.
        finishIfOrdered()
    }

    private fun finishIfOrdered() {
        // Broadcast results only apply to ordered broadcasts.
        if (isOrderedBroadcast) {
            setResult(Activity.RESULT_OK, null, null)
        }
    }

    @Synchronized
    private fun releaseWakeLock() {
        wakeLock?.run {
            // A lock that timed out after its 120 s is no longer held, and releasing it would
            // throw.
            if (isHeld) {
                try {
                    release()
                } catch (e: RuntimeException) {
                    `Dimension$Type`.asInterface(e, "failed to release lock")
                }
            }
        }
        // The field is cleared even when release failed, so the next acquire creates a fresh lock.
        wakeLock = null
    }

    /**
     * It is an inner class because apply needs the outer notificationsManager.
     */
    private inner class RetryListMapper(
        private val lastName: String
    ) : `AbstractResolvableFuture$1`<List<onDisconnectChannel.setDefaultImpl>, `LruCacheKt$lruCache$4`> {
        override fun apply(list: List<onDisconnectChannel.setDefaultImpl>): `LruCacheKt$lruCache$4` {
            `Dimension$Type`.setDefaultImpl("Retry list = $list")
            return notificationsManager.getDefaultImpl(lastName, list)
        }
    }

    private object ReservationFilter :
        `AbstractResolvableFuture$1`<List<freeArrays>, List<onDisconnectChannel.setDefaultImpl>> {
        /**
         * A reservation is dropped when the check on its getDefaultImpl is true or when its
         * asBinder is null. For example, three reservations with one flagged give at most two
         * entries, and an empty list gives an empty list.
         */
        override fun apply(reservations: List<freeArrays>): List<onDisconnectChannel.setDefaultImpl> =
            reservations.mapNotNull { reservation ->
                reservation
                    .takeUnless { `BrowserActionsIntent$Builder`.asInterface(it.getDefaultImpl) }
                    ?.asBinder
                    ?.let { onDisconnectChannel.setDefaultImpl(it.asInterface, it.setDefaultImpl) }
            }
    }

    companion object {
        const val ACTION = "com.telmebex.vaapp.subscription.retry"
    }
}
