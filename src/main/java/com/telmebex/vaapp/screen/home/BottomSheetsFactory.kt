/*
 * Suspend function object that bundles the panel, overlay, visibility and config states, kept in
 * argument order, into one HomeViewModel.UiState.BottomSheets value.
 */
package com.telmebex.vaapp.screen.home

internal class BottomSheetsFactory : suspend (
    PanelState,
    OverlayState,
    VisibilityEvent,
    ConfigState
) -> HomeViewModel.UiState.BottomSheets {

    override suspend fun invoke(
        first: PanelState,
        second: OverlayState,
        third: VisibilityEvent,
        fourth: ConfigState
    ): HomeViewModel.UiState.BottomSheets = HomeViewModel.UiState.BottomSheets(first, second, third, fourth)
}
