package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.flightdetails3.FlightDetails.FlightData
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileStateCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<FlightData?> {
    override suspend fun emit(value: FlightData?) {
        // A non-null flight yields Empty and null yields Loading, so Loading lasts until flight
        // data arrives.
        viewModel.homeState.value = if (value != null) HomeScreenState.Empty else HomeScreenState.Loading
    }
}
