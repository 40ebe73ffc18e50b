/*
 * Callback that dismisses the OS banner for the flag's sunset type, and does nothing when the flag
 * has no sunset type.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.featuretogglemodels.OsSunsetFlag

internal class ValueAvailableCallback(
    private val flag: OsSunsetFlag,
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        flag.sunsetType?.let { visibleVersion ->
            viewModel.dismissOsBanner(visibleVersion)
        }
    }
}
