/*
 * A stateless callback that asks the held HomeActions to refresh.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.Rd.HomeActions

internal class RefreshOnOkClick(
    private val receiver: HomeActions
) : () -> Unit {
    override fun invoke() {
        receiver.onRefresh()
    }
}
