/*
 * Bundles what the flight search composables read: the view type, and flows for screen state,
 * alert dialog state paired with its search item, and the save-search tooltip flag. It also holds
 * fixed pricing and points-balance values. Events leave only through sendEvent, which forwards
 * each one to the handler given at construction.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.StateFlow as L
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.nfs.AlertDialogState
import com.raltevo.android.vhbuildertools.nfs.NfsState
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.nfs.SearchItemData

@Stable
class NativeFlightSearchUiState(
    val nfsViewType: NfsViewType,
    val nfsState: L<NfsState>,
    val nfsAlertDialogViewState: L<Pair<AlertDialogState?, SearchItemData?>?>,
    val isCalendarPricingEnabled: Boolean,
    val velocityPointBalanceState: String?,
    val isSaveSearchTooltipViewed: L<Boolean?>,
    private val handleNFSEvent: (UiEvent) -> Unit
){
    fun sendEvent(event: UiEvent) {
        handleNFSEvent(event)
    }
}
