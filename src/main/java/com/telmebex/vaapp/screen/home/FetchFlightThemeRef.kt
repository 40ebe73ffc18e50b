/*
 * Wraps the home view model as a no-argument callback that calls its observeBookingFlag.
 */
package com.telmebex.vaapp.screen.home

/** Function reference to [HomeViewModel.fetchFlightTheme]. */
internal class FetchFlightThemeRef(private val homeViewModel: HomeViewModel) : () -> Unit {
    override fun invoke() {
        homeViewModel.observeBookingFlag()
    }
}
