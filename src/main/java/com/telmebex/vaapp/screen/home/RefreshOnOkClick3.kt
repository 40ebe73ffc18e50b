/*
 * A no-argument callback that triggers a refresh through the given HomeActions.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.Rd.HomeActions

internal class RefreshOnOkClick3(
    private val receiver: HomeActions
) : () -> Unit {
    override fun invoke() {
        receiver.onRefresh()
    }
}
