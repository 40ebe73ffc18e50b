/*
 * Handles the confirm button of the cancel-reservation dialog: when the activity's inProgress flag
 * is set it asks the view model to cancel the reservation, and in the callback passed to that call
 * it logs the event, closes the dialog and finishes the activity.
 */
package com.telmebex.vaapp.reservation

import android.content.DialogInterface
import com.telmebex.vaapp.R

internal class CancelModalConfirmClickListener(
    private val activity: ReservationActivity
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        if (!activity.inProgress) return
        val vm = activity.viewModel
        vm.cancelReservation {
            activity.analyticsManager.getDefaultImpl(
                R.string.cancel_reservation_modal,
                R.string.cancel_reservation_modal_cancel_flight
            )
            di.dismiss()
            activity.finish()
        }
    }
}
