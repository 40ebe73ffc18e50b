/*
 * Close handler that passes the analytics tracker plus the summary and upgrade-bid-close constants
 * to a.g; invoke does nothing else.
 */
package com.telmebex.vaapp.legacy.screens.reservationdetails

import com.raltevo.android.vhbuildertools.bc.a
import com.raltevo.android.vhbuildertools.cc.c
import com.raltevo.android.vhbuildertools.cc.e

internal class UpgradeBidCloseAction(
    private val activity: ReservationActivity
) : Function0<Unit> {
    override fun invoke() {
        a.g(
            activity.analyticsTracker(),
            e.MYTRIPS_SUMMARY,
            c.MYTRIPS_SUMMARY_UPGRADE_BID_CLOSE
        )
    }
}
