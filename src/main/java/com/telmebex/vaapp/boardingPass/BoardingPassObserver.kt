/*
 * Reacts to passenger record updates for the owning fragment, acting only on a non-null record
 * whose passengerId equals the fragment's "passengerId" argument. For such a record it first
 * updates the fragment from a value held on fragment.asBinder(). It then builds a chain: a
 * connection check placed on a scheduler, a request assembled from the record's fields, error
 * handlers and a mapper. The chain is stored in the binder's write field, replacing the previous
 * one.
 */
package com.telmebex.vaapp.boardingPass

import androidx.lifecycle.Observer
import o.`AbstractResolvableFuture$1`
import o.`Dimension$Type`
import o.`KeyCycleOscillator$PathRotateSet`
import o.`LruCacheKt$lruCache$4`
import o.SetAbsolutePositions
import o.`access$1302`
import o.fillInStackTrace
import o.getLocation
import o.getName
import o.`getNonResourceString$MediaBrowserCompat$ItemReceiver`
import o.`getNonResourceString$setInternalConnectionCallback`
import o.`getOrDefault$onTransact`
import o.getOrElse
import o.`hasValue$IconCompatParcelizer`
import o.`hasValue$onConnected`
import o.`hasValue$read`
import o.`hasValue$write`
import o.logStack
import o.makeSpline
import o.setHorizontalAlign
import o.setInteractionEnabled

internal class BoardingPassObserver(private val fragment: BoardingPassFragment) : Observer<PassengerRecord?> {
    override fun onChanged(passenger: PassengerRecord?) {
        if (passenger != null) {
            // With no arguments the expected id falls back to 0L, so a record with passengerId 0
            // passes and one with passengerId 5 returns here with no side effects.
            if (passenger.passengerId != (fragment.arguments?.getLong("passengerId") ?: 0L)) return

            // A null getDefaultImpl.value passes null on; otherwise the converted value gets
            // RatingCompat set to true before being handed over.
            fragment.getDefaultImpl().getDefaultImpl(fragment.asBinder().getDefaultImpl.value?.let { fragment.asInterface(it) }?.also { it.RatingCompat = true })
            passenger.let {
                fragment.asBinder().run {
                    `Dimension$Type`.setDefaultImpl("saveToGoogle")
                    // The old write value has getDefaultImpl called on it while it is still
                    // referenced, before write is reassigned at the end of this block.
                    write?.getDefaultImpl()

                    // Completes once the device has a network connection
                    val connected = `LruCacheKt$lruCache$4`.getDefaultImpl(`getOrDefault$onTransact`(asInterface))
                    val scheduler = `access$1302`.asBinder()
                    // Each step below goes to fillInStackTrace.asBinder with a message naming it
                    // before the next step uses it.
                    fillInStackTrace.asBinder(scheduler, "scheduler is null")
                    val connectedOnScheduler = setHorizontalAlign(connected, scheduler)

                    // Given name and optional middle name, joined by a space
                    val givenNames = `KeyCycleOscillator$PathRotateSet`.asInterface(
                        makeSpline.asInterface(arrayOf(it.`MediaBrowserCompat$CustomActionResultReceiver`, it.Cancellable), ArrayList<String>()),
                        " ", null, null, 0, null, null, 62
                    )
                    // Three record fields go in unchanged, while givenNames and viewModels$default
                    // each pass through setInteractionEnabled.asInterface, toString and
                    // getOrElse.onTransact.
                    val jwt = setInternalConnectionCallback.setDefaultImpl_3.asInterface(
                        `MediaBrowserCompat$ItemReceiver`,
                        it.write,
                        it.RemoteActionCompatParcelizer,
                        it.onConnectionFailed,
                        getOrElse.onTransact(setInteractionEnabled.asInterface(givenNames as CharSequence).toString()),
                        getOrElse.onTransact(setInteractionEnabled.asInterface(it.`viewModels$default`).toString()),
                        it.`access$001`
                    )

                    val onSuccess = `getNonResourceString$MediaBrowserCompat$ItemReceiver`.asInterface
                    fillInStackTrace.asBinder(onSuccess, "onSuccess is null")
                    val jwtWithSuccess = getName(jwt, onSuccess)
                    val onError = `getNonResourceString$setInternalConnectionCallback`.setDefaultImpl
                    fillInStackTrace.asBinder(onError, "onError is null")
                    val loggedJwt = logStack(jwtWithSuccess, onError)
                    fillInStackTrace.asBinder(loggedJwt, "next is null")

                    // Fetches the JWT only after the connection check has completed
                    val jwtWhenConnected = getLocation(loggedJwt, connectedOnScheduler)
                    val onConnectError = `hasValue$onConnected`.getDefaultImpl
                    fillInStackTrace.asBinder(onConnectError, "onError is null")
                    // This handler wraps the connection-gated chain, separate from the onError
                    // attached to the request alone.
                    val loggedJwtWhenConnected = logStack(jwtWhenConnected, onConnectError)
                    val mapper: `AbstractResolvableFuture$1` = `hasValue$write`.setDefaultImpl
                    fillInStackTrace.asBinder(mapper, "mapper is null")
                    // The final chain gets callbacks built from this binder and the record.
                    write = SetAbsolutePositions(loggedJwtWhenConnected, mapper)
                        .asBinder(`hasValue$IconCompatParcelizer`(this, it), `hasValue$read`(this, it))
                }
            }
        }
    }
}
