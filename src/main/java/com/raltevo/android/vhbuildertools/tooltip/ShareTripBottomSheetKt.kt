package com.raltevo.android.vhbuildertools.tooltip

import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.raltevo.android.vhbuildertools.sharetrip.ShareTripMDKConfig
import com.raltevo.android.vhbuildertools.sharetrip.ShareTripVisibility
import com.raltevo.android.vhbuildertools.flightshare.ShareTripStateHolder
import com.raltevo.android.vhbuildertools.sharetripevents.CloseSheetEvent
import com.raltevo.android.vhbuildertools.sheets.MDKBottomSheet

@Composable
fun ShareTripBottomSheet(shareTripHolder: ShareTripStateHolder) {
    // Collecting the holder's flow as Compose state makes every new sheet state recompose this
    // function, so showing and hiding follow the holder.
    val state by shareTripHolder.bottomSheetState.collectAsState()

    when (state.viewState) {
        is ShareTripVisibility.Hide -> { }
        is ShareTripVisibility.Show -> {
            // Sheet state is remembered only while the Show branch stays composed; after Hide it
            // is dropped, and the next Show starts fresh and fully expanded, never half open.
            val optionsState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

            MDKBottomSheet(
                config = ShareTripMDKConfig(),
                sheetState = optionsState,
                onDismissRequest = { shareTripHolder.onShareTripEvent(CloseSheetEvent.DismissShareTrip) },
                content = {
                    ShareTripSheet(
                        state = state,
                        onEvent = shareTripHolder::onShareTripEvent
                    )
                },
            )
        }
    }
}
