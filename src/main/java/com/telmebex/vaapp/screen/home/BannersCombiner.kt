package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.banners.BannerContent
import com.raltevo.android.vhbuildertools.entities.HomeContentEntity
import com.raltevo.android.vhbuildertools.header.HeaderContent
import com.raltevo.android.vhbuildertools.state.DataState

/**
 * Gathers five separately produced inputs into one Banners state; the header may be null.
 */
internal class BannersCombiner : suspend (
    LeadBannerState,
    BannerContent,
    HeaderContent?,
    DataState<HomeContentEntity>,
    TrailingBannerState
) -> HomeViewModel.UiState.Banners {

    override suspend fun invoke(
        leadBanner: LeadBannerState,
        bannerContent: BannerContent,
        header: HeaderContent?,
        content: DataState<HomeContentEntity>,
        trailingBanner: TrailingBannerState
    ): HomeViewModel.UiState.Banners =
        HomeViewModel.UiState.Banners(bannerContent, leadBanner, header, content, trailingBanner)
}
