/*
 * Models the flight details bottom sheet as either hidden or shown with an immutable list of
 * display models.
 */
package com.telmebex.vaapp.screen.journeyDetails

import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.flightdetails2.FlightDetailsBottomSheetDisplayModel

sealed class JourneyDetailsState {
    data object Hide : JourneyDetailsState()
    /**
     * An empty list is still Show, distinct from Hide.
     */
    data class Show(val data: ImmutableList<FlightDetailsBottomSheetDisplayModel>) :
        JourneyDetailsState()
}
