/*
 * Nests the login state with a finished Banners value and a finished BottomSheets value, the types
 * BannersCombiner and BottomSheetsFactory return, into one BannersHeadersAndSheets.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.home.LoginState

/**
 * It is an object with no fields, so one shared instance serves every caller.
 */
internal object ContentFactory : suspend (
    LoginState,
    HomeViewModel.UiState.Banners,
    HomeViewModel.UiState.BottomSheets
) -> HomeViewModel.UiState.BannersHeadersAndSheets {

    override suspend fun invoke(
        header: LoginState,
        banners: HomeViewModel.UiState.Banners,
        bottomSheets: HomeViewModel.UiState.BottomSheets
    ): HomeViewModel.UiState.BannersHeadersAndSheets = HomeViewModel.UiState.BannersHeadersAndSheets(header, banners, bottomSheets)
}
