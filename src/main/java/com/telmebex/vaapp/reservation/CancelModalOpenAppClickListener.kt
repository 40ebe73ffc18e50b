/*
 * Handles the open-app button of the cancel-reservation dialog by logging an analytics event for
 * that modal and button, then dismissing the dialog.
 */
package com.telmebex.vaapp.reservation

import android.content.DialogInterface
import com.telmebex.vaapp.R

internal class CancelModalOpenAppClickListener(private val activity: ReservationActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        activity.analyticsManager.getDefaultImpl(R.string.cancel_reservation_modal, R.string.cancel_reservation_modal_openapp_button)
        di.dismiss()
    }
}
