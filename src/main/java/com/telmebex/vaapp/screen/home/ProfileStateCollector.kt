/*
 * Maps each collected flight identifier into the home screen state: a non-null identifier sets
 * Empty, and null sets Loading.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.flightdetails3.FlightData.FlightIdentifier
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileStateCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<FlightIdentifier?> {
    override suspend fun emit(value: FlightIdentifier?) {
        viewModel.homeScreenState.value = if (value != null) HomeScreenState.Empty else HomeScreenState.Loading
    }
}
