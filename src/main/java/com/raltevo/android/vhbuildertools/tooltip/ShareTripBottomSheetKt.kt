/*
 * Shows the share-trip bottom sheet while the holder's state is Show and nothing while it is Hide.
 * The sheet body gets that state and sends its events to the holder, and closing the sheet sends
 * CloseSheetEvent.
 */
package com.raltevo.android.vhbuildertools.tooltip

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.raltevo.android.vhbuildertools.sharetrip.ShareTripMDKConfig
import com.raltevo.android.vhbuildertools.sharetrip.ShareTripVisibility
import com.raltevo.android.vhbuildertools.flightshare.ShareTripStateHolder
import com.raltevo.android.vhbuildertools.events5.CloseSheetEvent
import com.raltevo.android.vhbuildertools.sheets.MDKBottomSheet

@Composable
fun ShareTripBottomSheet(shareTripHolder: ShareTripStateHolder) {
    // Recomposes on each emission from the holder's state flow, so a change in visibility shows or
    // hides the sheet.
    val state by shareTripHolder.shareTripBottomSheetDateState.collectAsState()

    when (state.viewState) {
        is ShareTripVisibility.Hide -> { }
        is ShareTripVisibility.Show -> {
            // skipPartiallyExpanded keeps the sheet from stopping at half height, and this state
            // is remembered only while the Show branch stays composed.
            val optionsState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

            MDKBottomSheet(
                modalBottomSheetState = optionsState,
                config = ShareTripMDKConfig(),
                closeBottomSheet = { shareTripHolder.onEvent(CloseSheetEvent) },
                bodyContent = {
                    ShareTripSheet(
                        state = state,
                        onEvent = shareTripHolder::onEvent
                    )
                },
            )
        }
    }
}
