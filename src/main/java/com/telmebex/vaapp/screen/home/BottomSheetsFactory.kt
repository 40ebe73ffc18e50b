package com.telmebex.vaapp.screen.home

/**
 * Bundles the four sheet states in the same order as they are passed in.
 */
internal class BottomSheetsFactory : suspend (
    FirstSheetState,
    SecondSheetState,
    ThirdSheetState,
    FourthSheetState
) -> HomeViewModel.UiState.BottomSheets {

    override suspend fun invoke(
        first: FirstSheetState,
        second: SecondSheetState,
        third: ThirdSheetState,
        fourth: FourthSheetState
    ): HomeViewModel.UiState.BottomSheets = HomeViewModel.UiState.BottomSheets(first, second, third, fourth)
}
