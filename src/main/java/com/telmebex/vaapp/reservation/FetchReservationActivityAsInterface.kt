/*
 * Handles a dialog's positive button: it dismisses the dialog, passes the activity's
 * analyticsManager and two constants to setSwitchMinWidth.getDefaultImpl, then calls
 * activity.IconCompatParcelizer().
 */
package com.telmebex.vaapp.reservation

import android.content.DialogInterface
import o.setSwitchMinWidth

internal class FetchReservationPositiveClickListener(private val activity: FetchReservationActivity) : DialogInterface.OnClickListener {
    public override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        setSwitchMinWidth.getDefaultImpl(activity.analyticsManager, 2131886203, 2131886132)
        activity.IconCompatParcelizer()
    }
}
