/*
 * Observer that logs an analytics event on every change and then, only when the fragment has an
 * activity and is resumed, builds and shows the sign-out dialog. Its buttons and cancel listener
 * receive this observer and reach the fragment through it.
 */
package com.telmebex.vaapp.more

import androidx.lifecycle.Observer
import com.telmebex.vaapp.R
import o.binarySearch
import o.setSwitchMinWidth

/**
 * Logs the event and, while the fragment is resumed, shows the sign-out confirmation dialog.
 */
internal class `MoreFragment$onTransact`<T>(
    val fragment: MoreFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        setSwitchMinWidth.asInterface(fragment.analyticsManager, 2131886209)
        val safeActivity = fragment.activity ?: return
        // A fragment that has an activity but is not resumed, for example one that is paused when
        // the change arrives, gives null here, so no dialog is shown.
        val resumedActivity = if (fragment.isResumed) safeActivity else null
        resumedActivity?.let {
            // Each later builder call is null-safe, so a null from any step skips the rest,
            // including show().
            binarySearch.asBinder(it).setTitle(R.string.more_signout_title)
                ?.setMessage(R.string.more_signout_body)
                ?.setPositiveButton(R.string.more_signout_ok, `MoreFragment$onTransact$4`(this))
                ?.setNegativeButton(R.string.more_signout_cancel, `MoreFragment$onTransact$5`(this))
                ?.setOnCancelListener(`MoreFragment$onTransact$2`(this))
                ?.show()
        }
    }
}
