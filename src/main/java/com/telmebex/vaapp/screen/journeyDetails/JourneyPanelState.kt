package com.telmebex.vaapp.screen.journeyDetails

import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetDataModel
import com.raltevo.android.vhbuildertools.journeydetails2.BookingAction

/**
 * Represents the state of the journey panel bottom sheet.
 *
 * This sealed class defines the possible states for the journey panel,
 * encapsulating both the action type and associated data when the panel
 * is shown.
 */
sealed class JourneyPanelState {
    /**
     * Represents the hidden state of the journey panel.
     */
    data class Hide(val type: BookingAction) : JourneyPanelState()

    /**
     * Represents the visible state of the journey panel.
     */
    data class Show(val type: BookingAction, val data: BottomSheetDataModel) :
        JourneyPanelState()
}
