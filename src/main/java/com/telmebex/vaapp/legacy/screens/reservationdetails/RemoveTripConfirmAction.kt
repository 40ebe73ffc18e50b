/*
 * Confirm handler for the remove-trip warning: passes the screen's analytics tracker with the
 * warning and continue constants to a.g, then dismisses the dialog and finishes the screen.
 */
package com.telmebex.vaapp.legacy.screens.reservationdetails

import android.content.DialogInterface
import com.raltevo.android.vhbuildertools.bc.a
import com.raltevo.android.vhbuildertools.cc.c
import com.raltevo.android.vhbuildertools.cc.e

internal class RemoveTripConfirmAction(
    private val activity: ReservationActivity,
    private val dialog: DialogInterface
) : Function0<Unit> {
    override fun invoke() {
        a.g(
            activity.analyticsTracker(),
            e.MYTRIPS_ELLIPSISMENU_REMOVETRIP_WARNING,
            c.MYTRIPS_REMOVE_CONTINUE
        )
        dialog.dismiss()
        activity.finish()
    }
}
