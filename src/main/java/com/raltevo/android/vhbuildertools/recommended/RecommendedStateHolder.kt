/*
 * Holds the flows and callbacks that the recommended section needs, so composables read state and
 * send actions through one object. Events go to the injected handleRecommendedEvent lambda and
 * retries go to onApiRetry; the holder keeps no state of its own.
 */
package com.raltevo.android.vhbuildertools.recommended

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import com.raltevo.android.vhbuildertools.tabs.RecommendedTab
import com.raltevo.android.vhbuildertools.X8.Result2
import com.raltevo.android.vhbuildertools.actions.BaseAction
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsViewModel
import com.raltevo.android.vhbuildertools.promocard.ActivationResponseWrapper
import com.raltevo.android.vhbuildertools.promocard.PromoResultState

@Stable
internal class RecommendedStateHolder(
    public val toHide: Boolean,
    public val dragStateFlow: StateFlow<DraggableState>,
    public val uiStateFlow: StateFlow<RecommendedViewModel.RecommendedState>,
    public val specialsHomeListUiState: StateFlow<HomeSpecialsViewModel.UiState>,
    public val adobeContentCardViewState: StateFlow<PromoResultState>,
    public val activationPromotionEvent: SharedFlow<Result2<ActivationResponseWrapper>>,
    private val handleRecommendedEvent: (BaseAction) -> Unit,
    public val onApiRetry: () -> Unit
) {

    public fun handleEvent(event: BaseAction) {
        // Every action, whatever its type, is forwarded unchanged; the routing happens inside the
        // lambda.
        handleRecommendedEvent.invoke(event)
    }

    @Composable
    public fun shouldRequestLocation(): Boolean {

        // Collecting inside composition makes the caller recompose whenever the selected tab
        // changes to or from RequestLocation.
        return uiStateFlow.collectAsState().value.selectedTab is RecommendedTab.RequestLocation
    }
}
