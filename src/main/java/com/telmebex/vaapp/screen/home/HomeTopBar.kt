package com.telmebex.vaapp.screen.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltevo.android.vhbuildertools.Rd.HomeProfileTopBar

/**
 * The Home scaffold's top bar: the profile top bar for the header state, its clicks routed through
 * HomeViewModel.onHomeAction and the points count kept with setPastPoints.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class HomeTopBar(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val homeView: HomeView,
    private val uiState: State<HomeViewModel.UiState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val viewModel = homeView.homeViewModel
        HomeProfileTopBar(
            state = uiState.value.homeHeaderViewState,
            scrollBehavior = scrollBehavior,
            onProfileTopBarUIEvent = { event -> viewModel.onHomeAction(event, homeView.requireActivity()) },
            onVelocityCountAnimFinished = viewModel::setPastPoints,
        )
    }
}
