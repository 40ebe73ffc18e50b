/*
 * Reacts to each new CustomTabsCallback value by choosing which callback to display, sometimes
 * rebuilding it with a baggage suffix text, and passing the result with the binder's inclusion
 * baggage to ReservationActivity.getDefaultImpl.asBinder.asInterface. The binder's
 * onTransact.onTransact() result is read several times per change and drives both the choice and
 * the suffix.
 */
package com.telmebex.vaapp.reservation

import androidx.lifecycle.Observer
import com.telmebex.vaapp.R
import o.BrowserActionsIntent
import o.CustomTabsCallback
import o.Dimension
import o.VectorEnabledTintResources
import o.setThumbPosition

internal class BaggageObserver<T>(
    private val binder: ReservationActivity.getDefaultImpl.asBinder,
    private val defaultCallback: CustomTabsCallback?,
    private val compareCallback: CustomTabsCallback?
) : Observer<CustomTabsCallback> {
    override fun onChanged(observer: CustomTabsCallback) {
        // A null result or a false flag keeps the incoming value; a true flag prefers
        // defaultCallback, falling back to the incoming value when defaultCallback is null.
        var next = if (binder.onTransact.onTransact()?.setDefaultImpl == true) {
            defaultCallback ?: observer
        } else {
            observer
        }
        Dimension.Type.setDefaultImpl("===== baggageObserver past = ${binder.onTransact.onTransact()?.setDefaultImpl} observer = ${observer.asBinder} next = ${next.asBinder}")
        // Only a value equal to compareCallback is rebuilt; any other value is passed on
        // unchanged.
        if (next == compareCallback) {
            next.apply {
                val code = binder.onTransact.onTransact()?.MediaDescriptionCompat
                val otherCode = binder.onTransact.onTransact()?.ActivityViewModelLazyKt
                // Either code being in the set is enough to pick ILH, so a null code simply fails
                // its contains check.
                val ilh_text: String =
                    if (BrowserActionsIntent.Builder.setDefaultImpl().contains(code) ||
                            BrowserActionsIntent.Builder.setDefaultImpl().contains(otherCode)) {
                        setThumbPosition.ILH
                    } else {
                        setThumbPosition.OTHERS
                    }.getDefaultImpl
                // Copies every other field of the matched callback and replaces only the second
                // argument with the formatted suffix string.
                next = CustomTabsCallback(
                    IconCompatParcelizer,
                    binder.onTransact.root.context.getString(R.string.reservation_baggage_suffix, ilh_text),
                    onTransact,
                    setDefaultImpl,
                    asInterface,
                    RemoteActionCompatParcelizer,
                    getDefaultImpl
                )
            }
        }
        val inclusionBaggage: VectorEnabledTintResources =
            binder.onTransact.`MediaBrowserCompat$ItemReceiver`.setDefaultImpl
        ReservationActivity.getDefaultImpl.asBinder.asInterface(next, inclusionBaggage)
    }
}
