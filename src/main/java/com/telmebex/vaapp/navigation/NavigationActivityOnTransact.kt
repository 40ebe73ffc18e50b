/*
 * Observer that, on each emitted value, dismisses and clears the activity's current dialog, then
 * passes the result of calling show() on the binarySearch.setDefaultImpl dialog to
 * NavigationActivity.onTransact.
 */
package com.telmebex.vaapp.navigation

import androidx.lifecycle.Observer
import o.binarySearch
import o.setSwitchMinWidth

internal class NavigationActivityDialogObserver<T>(
    private val outer: NavigationActivity
) : Observer<T> {

    override fun onChanged(value: T) {
        // Replace any dialog that is still showing.
        val asInterface = this.outer.asInterface
        if (asInterface != null) {
            asInterface.dismiss()
        }
        this.outer.asInterface = null
        // Both lambdas are handed over unrun, so they read the activity's state whenever
        // binarySearch calls them.
        NavigationActivity.onTransact(this.outer, binarySearch.setDefaultImpl(this.outer, {
            NavigationActivity.asBinder(outer).getDefaultImpl(outer, 2131886201, null)
        }, {
            setSwitchMinWidth.getDefaultImpl(outer.analyticsManager, 2131886201, 2131886166)
        }).show())
    }
}
