/*
 * A no-argument callback that calls onSignUpClicked on the held HomeActions when invoked.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.Rd.HomeActions

internal class RetrieveBookingClickRef(private val homeActions: HomeActions) : () -> Unit {
    override fun invoke() {
        homeActions.onSignUpClicked()
    }
}
