/*
 * Holds the screen state in a StateFlow that starts at StandbyState. Each load() call sets
 * ProcessingState, then SuccessState or ErrorState depending on the awaitDelay result.
 */
package com.telmebex.vaapp.screen.seatMap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.seatmap4.DelayAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SeatMapViewModel(
    private val analyticsManager: AnalyticsEventListener,
    private val interactor: DelayAction,
    private val featureFlagService: FeatureFlagService2
) : ViewModel() {

    val state = MutableStateFlow<SeatMapState>(SeatMapState.StandbyState)

    fun load(){
        viewModelScope.launch {
            state.value = SeatMapState.ProcessingState
            // Any result that is not a success becomes ErrorState. Each load() call launches its
            // own coroutine, so overlapping calls leave whichever state finishes last.
            when(interactor.awaitDelay().isSuccess){
                true -> state.value = SeatMapState.SuccessState
                else -> state.value = SeatMapState.ErrorState
            }

        }
    }
}
