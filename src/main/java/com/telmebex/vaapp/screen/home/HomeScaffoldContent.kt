package com.telmebex.vaapp.screen.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.airportsearch.NativeFlightSearchUiState
import com.raltevo.android.vhbuildertools.flightshare.ShareTripStateHolder
import com.raltevo.android.vhbuildertools.recommended.RecommendedStateHolder

/**
 * The Home scaffold's body: one scrolling column of the components that HomeView.HomeComponentSetup
 * draws, with links opened through HomeViewModel.openUrl, and the bottom sheets beside them.
 */
internal class HomeScaffoldContent(
    private val homeView: HomeView,
    private val recommendedState: RecommendedStateHolder,
    private val shareTripState: ShareTripStateHolder,
    private val flightSearchState: NativeFlightSearchUiState,
    private val uiState: State<HomeViewModel.UiState>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            with(homeView) {
                HomeComponentSetup(
                    uiState.value,
                    recommendedState,
                    shareTripState,
                    flightSearchState,
                    { url -> homeViewModel.openUrl(url, requireActivity()) },
                )
            }
        }
    }
}
