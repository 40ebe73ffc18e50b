/*
 * Cancel listener for the sign-out dialog that logs an analytics event through the fragment
 * reached via its observer.
 */
package com.telmebex.vaapp.more

import android.content.DialogInterface
import o.setSwitchMinWidth

/**
 * Logs the sign-out dialog being cancelled.
 */
internal class `MoreFragment$onTransact$2`(
    private val observer: `MoreFragment$onTransact`<*>
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        // Logs the same id pair as the negative button in MoreFragment$onTransact$5.
        setSwitchMinWidth.getDefaultImpl(observer.fragment.analyticsManager, 2131886209, 2131886141)
    }
}
