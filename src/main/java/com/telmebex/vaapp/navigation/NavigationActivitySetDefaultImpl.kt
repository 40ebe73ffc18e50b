/*
 * On every emitted value, shows the dialog that binarySearch.onTransact returns for the activity
 * and ignores the value.
 */
package com.telmebex.vaapp.navigation

import androidx.lifecycle.Observer
import o.binarySearch

internal class NavigationActivityAlertObserver<T>(
    private val activity: NavigationActivity
) : Observer<T> {

    override fun onChanged(value: T) {
        binarySearch.onTransact(this.activity).show()
    }
}
