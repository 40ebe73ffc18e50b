/*
 * Handles a dialog's negative button in the same order as the positive listener. It differs only
 * in the second constant and in calling activity.write() at the end.
 */
package com.telmebex.vaapp.reservation

import android.content.DialogInterface
import o.setSwitchMinWidth

internal class FetchReservationNegativeClickListener(private val activity: FetchReservationActivity) : DialogInterface.OnClickListener {
    public override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        val analyticsManager = activity.analyticsManager
        setSwitchMinWidth.getDefaultImpl(analyticsManager, 2131886203, 2131886131)
        activity.write()
    }
}
