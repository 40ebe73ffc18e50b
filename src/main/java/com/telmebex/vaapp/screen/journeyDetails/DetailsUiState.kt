/*
 * Journey details screen state: still loading, or loaded with data, the current tab identifier and
 * whether a refresh is running.
 */
package com.telmebex.vaapp.screen.journeyDetails

import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsDataModel

sealed class DetailsUiState {
    data object Loading : DetailsUiState()
    data class Loaded(
        val data: JourneyDetailsDataModel,
        val currentTabIdentifier: String,
        val isRefreshing: Boolean,
    ) : DetailsUiState()

}
