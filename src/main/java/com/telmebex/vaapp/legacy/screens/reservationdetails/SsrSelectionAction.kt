/*
 * Callback that hands a selected m item to the reservation screen's showSsrItem; invoke and
 * onSsrItemSelected do the same.
 */
package com.telmebex.vaapp.legacy.screens.reservationdetails

import com.raltevo.android.vhbuildertools.sc.m

internal class SsrSelectionAction(
    private val activity: ReservationActivity
) : Function1<m, Unit> {
    fun onSsrItemSelected(ssrItem: m) {
        activity.showSsrItem(ssrItem)
    }

    override fun invoke(item: m) {
        onSsrItemSelected(item)
    }
}
