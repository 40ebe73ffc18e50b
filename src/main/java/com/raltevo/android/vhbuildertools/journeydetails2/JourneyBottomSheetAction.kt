/*
 * Sealed set of bottom-sheet actions: three click events with no data, a bid click carrying a URL,
 * and open, update and close commands for the sheet, where open and update carry a
 * BottomSheetDataModel.
 */
package com.raltevo.android.vhbuildertools.journeydetails2

import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetDataModel

sealed class JourneyBottomSheetAction {
    data object ChangeBookingClicked : JourneyBottomSheetAction()
    data object DeleteBookingClicked : JourneyBottomSheetAction()
    data object UpgradeWithPointsClicked : JourneyBottomSheetAction()
    data class BidToUpgradeClicked(val url: String = "") : JourneyBottomSheetAction()
    data class OpenBottomSheet(val dataModel: BottomSheetDataModel) : JourneyBottomSheetAction()
    data class UpdateBottomSheet(val dataModel: BottomSheetDataModel) : JourneyBottomSheetAction()
    data object CloseBottomSheet : JourneyBottomSheetAction()
}
