package com.telmebex.vaapp.screen.journeyDetails

import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsDataModel

internal class ResultBuilderLambda : suspend (JourneyDetailsDataModel?, String?, Boolean) -> JourneyDetailsUiState.Loaded {

    override suspend fun invoke(dataModel: JourneyDetailsDataModel?, lastName: String?, isCheckingIn: Boolean): JourneyDetailsUiState.Loaded {
        // A null surname becomes an empty string, so the Loaded state never holds a null lastName.
        return JourneyDetailsUiState.Loaded(dataModel, lastName ?: "", isCheckingIn)
    }
}
