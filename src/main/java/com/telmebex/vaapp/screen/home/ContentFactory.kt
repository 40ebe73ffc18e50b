package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.entities.HomeHeaderViewState

/**
 * Stateless combiner: one Content per set of header, banners and bottom-sheet states.
 */
internal object ContentFactory : suspend (
    HomeHeaderViewState,
    HomeViewModel.UiState.Banners,
    HomeViewModel.UiState.BottomSheets
) -> HomeViewModel.UiState.Content {

    override suspend fun invoke(
        header: HomeHeaderViewState,
        banners: HomeViewModel.UiState.Banners,
        bottomSheets: HomeViewModel.UiState.BottomSheets
    ): HomeViewModel.UiState.Content = HomeViewModel.UiState.Content(header, banners, bottomSheets)
}
