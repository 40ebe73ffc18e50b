/*
 * Builds the loaded UI state from the data model, the surname and the check-in flag, turning a
 * null surname into an empty string.
 */
package com.telmebex.vaapp.screen.journeyDetails

import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsDataModel

internal class ResultBuilderLambda : suspend (JourneyDetailsDataModel, String?, Boolean) -> DetailsUiState.Loaded {

    override suspend fun invoke(dataModel: JourneyDetailsDataModel, lastName: String?, isCheckingIn: Boolean): DetailsUiState.Loaded {
        return DetailsUiState.Loaded(dataModel, lastName ?: "", isCheckingIn)
    }
}
