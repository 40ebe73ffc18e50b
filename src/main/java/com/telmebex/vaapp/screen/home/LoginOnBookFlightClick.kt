/*
 * A stateless click callback that forwards to the held HomeActions login handler.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.Rd.HomeActions

internal class LoginOnBookFlightClick(
    private val receiver: HomeActions
) : () -> Unit {
    override fun invoke() {
        receiver.onLoginClicked()
    }
}
