/*
 * Holds no state and, when invoked, calls onLoginClicked on its HomeActions.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.Rd.HomeActions

internal class LoginOnBookFlightClick2(
    private val receiver: HomeActions
) : () -> Unit {
    override fun invoke() {
        receiver.onLoginClicked()
    }
}
