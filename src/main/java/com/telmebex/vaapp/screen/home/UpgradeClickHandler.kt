/*
 * No-argument callback that asks the view model to upgrade the OS banner when invoked.
 */
package com.telmebex.vaapp.screen.home

internal class UpgradeClickHandler(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.upgradeOsBanner()
    }
}
