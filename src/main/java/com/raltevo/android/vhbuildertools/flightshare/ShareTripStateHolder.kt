/*
 * Bundles the bottom sheet state stream and share availability for the UI, and forwards every
 * event to a handler supplied by its creator.
 */
package com.raltevo.android.vhbuildertools.flightshare

import androidx.compose.runtime.Stable

import kotlinx.coroutines.flow.StateFlow
import unnamed.TooltipPreferences
import com.raltevo.android.vhbuildertools.events5.ShareTripEvent

@Stable
class ShareTripStateHolder(
    val shareTripBottomSheetDateState: StateFlow<ShareTripBottomSheetDataViewState>,
    val showShareFlight: Boolean,
    private val handleShareTripEvent: (ShareTripEvent) -> Unit,
    private val shareTripTooltipPreferenceUtils: TooltipPreferences,
) {
    fun onEvent(event: ShareTripEvent) = handleShareTripEvent(event)
    /**
     * A null viewed flag counts as not viewed, so the tooltip shows.
     */
    fun shouldShowTooltip(): Boolean = !(shareTripTooltipPreferenceUtils.isViewed ?: false)
}
