/*
 * Negative-button handler of the sign-out dialog that only logs an analytics event.
 */
package com.telmebex.vaapp.more

import android.content.DialogInterface
import o.setSwitchMinWidth

/**
 * Logs the sign-out dialog's negative button.
 */
internal class `MoreFragment$onTransact$5`(
    private val observer: `MoreFragment$onTransact`<*>
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Uses the same id pair as the cancel listener, so pressing this button and cancelling the
        // dialog are logged the same way.
        setSwitchMinWidth.getDefaultImpl(observer.fragment.analyticsManager, 2131886209, 2131886141)
    }
}
