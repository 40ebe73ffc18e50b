/*
 * Adapts HomeActions to a no-argument callback: invoking it calls onLoginClicked on the held
 * actions object.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.Rd.HomeActions

internal class BookFlightClickRef(private val homeActions: HomeActions) : () -> Unit {
    override fun invoke() {
        homeActions.onLoginClicked()
    }
}
