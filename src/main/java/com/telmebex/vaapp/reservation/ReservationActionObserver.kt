/*
 * Reacts to actions for the reservation options dialog by casting each value to the
 * getSmallIconBitmap.asBinder type and dispatching on it. Most branches log an analytics event for
 * the options modal. VIEW_FLIGHT starts an activity, ERROR_OPEN_APP opens the app and
 * CANCEL_FLIGHT_ERROR shows an error, and each of these three also dismisses the options dialog.
 * Actions without a branch are ignored.
 */
package com.telmebex.vaapp.reservation

import androidx.lifecycle.Observer
import com.telmebex.vaapp.R
import o.areSplashScreensSupported
import o.calcPathPosition
import o.getSize
import o.getSmallIconBitmap
import o.setNavigationBarColor

internal class ReservationActionObserver(private val activity: ReservationActivity) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // A null value returns here, but a non-null value of another type makes this cast throw.
        val action = value as getSmallIconBitmap.asBinder? ?: return
        when (action) {
            getSmallIconBitmap.asBinder.OPEN_APP -> {
                activity.analyticsManager.getDefaultImpl(R.string.reservation_options_modal, R.string.reservation_options_modal_openapp_button)
            }
            getSmallIconBitmap.asBinder.CANCEL_FLIGHT_SHOWN -> {
                activity.analyticsManager.getDefaultImpl(R.string.reservation_options_modal, R.string.cancel_reservation_modal_cancel_flight_shown)
            }
            getSmallIconBitmap.asBinder.VIEW_FLIGHT -> {
                // If the item list is null nothing is started, but the dialog is still dismissed
                // below.
                activity.viewModel.asBinder.value?.let { items ->
                    val flight = items.firstOrNull { it is setNavigationBarColor.getDefaultImpl }
                    if (flight != null) {
                        // Only the first item of type setNavigationBarColor.getDefaultImpl is
                        // used, and its onConnectionFailed value is sent as flightId together with
                        // the activity's recordLocator.
                        val intent = calcPathPosition.getDefaultImpl.onTransact.asBinder(activity, areSplashScreensSupported::class.java, arrayOf(
                            "recordLocator" to activity.recordLocator,
                            "flightId" to (flight as setNavigationBarColor.getDefaultImpl).onConnectionFailed
                        ))
                        activity.startActivity(intent)
                    }
                }
                activity.optionsDialog.dismiss()
            }
            getSmallIconBitmap.asBinder.MODAL_SHOWN -> {
                activity.analyticsManager.setDefaultImpl(R.string.reservation_options_modal, getSize.asBinder(activity.resources, R.string.cancel_reservation_modal_shown, ""))
            }
            getSmallIconBitmap.asBinder.ERROR_OPEN_APP -> {
                activity.analyticsManager.getDefaultImpl(R.string.reservation_options_modal, R.string.cancel_reservation_modal_error_openapp_button)
                activity.openApp()
                activity.optionsDialog.dismiss()
            }
            getSmallIconBitmap.asBinder.CANCEL_FLIGHT_ERROR -> {
                val analyticsManager = activity.analyticsManager
                activity.cancellationViewModel.asInterface.value
                analyticsManager.asInterface(R.string.reservation_options_modal, R.string.cancel_reservation_modal_cancel_flight_error, hashMapOf(
                    "reason.type" to ""
                ))
                // The error is shown only when the cancellation view model holds a non-null value,
                // and the dialog is dismissed in either case.
                activity.cancellationViewModel.asInterface.value?.let {
                    activity.showError(it)
                }
                activity.optionsDialog.dismiss()
            }
            else -> {}
        }
    }

}
