/*
 * Builds the complete home UI state from five separately produced parts, copying the header,
 * banner and sheet fields out of one grouped value.
 */
package com.telmebex.vaapp.screen.home

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.home.BannerType
import com.raltevo.android.vhbuildertools.onboarding.ScreenState

/**
 * The result depends only on the arguments. The screen state is stored as onboardingState, and the
 * grouped value is split into three fields.
 */
internal fun combineUiState(
    screenState: ScreenState,
    bannersHeadersAndSheets: HomeViewModel.UiState.BannersHeadersAndSheets,
    flightCards: HomeViewModel.UiState.FlightCards,
    homeComponentOrder: ImmutableList<BannerType>,
    mboxes: ImmutableMap<PromoBanner, Any>
): HomeViewModel.UiState =
    HomeViewModel.UiState(
        onboardingState = screenState,
        homeHeaderViewState = bannersHeadersAndSheets.homeHeaderViewState,
        banners = bannersHeadersAndSheets.banners,
        bottomSheets = bannersHeadersAndSheets.sheets,
        flightCards = flightCards,
        homeComponentOrder = homeComponentOrder,
        mboxes = mboxes
    )
