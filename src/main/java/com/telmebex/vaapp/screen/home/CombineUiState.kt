package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.Sg.c
import com.raltevo.android.vhbuildertools.Sg.d
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.home.BannerType
import com.raltevo.android.vhbuildertools.onboarding.ScreenState

/**
 * Pure mapping: flightCards goes into upcomingFlightUiState, and the header, banners and sheets
 * come from the one bundled value, so they always update together.
 */
internal fun combineUiState(
    screenState: ScreenState,
    bannersHeadersAndSheets: HomeViewModel.UiState.BannersHeadersAndSheets,
    flightCards: HomeViewModel.UiState.FlightCards,
    homeComponentOrder: c<out BannerType>,
    mboxes: d<PromoBanner, *>
): HomeViewModel.UiState =
    HomeViewModel.UiState(
        screenState = screenState,
        homeHeaderViewState = bannersHeadersAndSheets.homeHeaderViewState,
        banners = bannersHeadersAndSheets.banners,
        sheets = bannersHeadersAndSheets.sheets,
        upcomingFlightUiState = flightCards,
        homeComponentOrder = homeComponentOrder,
        promoBanners = mboxes
    )
