/*
 * Adapts the view model's sheet-event handler into a plain two-argument function value, so callers
 * expecting (JourneyBottomSheetAction, BookingAction) -> Unit can receive it.
 */
package com.telmebex.vaapp.screen.journeyDetails

import com.raltevo.android.vhbuildertools.journeydetails2.BookingAction
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyBottomSheetAction

/**
 * Callable reference equivalent for function:
 * viewModel::onSheetEvent
 */
internal class BottomSheetEventBridge(private val viewModel: JourneyDetailsViewModel) : (JourneyBottomSheetAction, BookingAction) -> Unit {

    override fun invoke(event: JourneyBottomSheetAction, type: BookingAction) {
        // Both arguments pass through unchanged and in the same order.
        viewModel.onSheetEvent(event, type)
    }
}
