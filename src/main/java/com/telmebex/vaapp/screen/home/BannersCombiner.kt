/*
 * Packs five banner-related states into one HomeViewModel.UiState.Banners value. The class is
 * itself a five-argument suspend function type, so an instance can be passed anywhere such a
 * suspend lambda is expected.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.banner2.CountDownBannerState
import com.raltevo.android.vhbuildertools.bannerstyle.BannerStyleSet
import com.raltevo.android.vhbuildertools.home.HomeNotificationBannerModel
import kotlinx.collections.immutable.PersistentList

internal class BannersCombiner : suspend (
    OutageState,
    BannerStyleSet?,
    CountDownBannerState?,
    PersistentList<HomeNotificationBannerModel>,
    BaggageState
) -> HomeViewModel.UiState.Banners {

    /**
     * The arguments are reordered for the constructor: the style set goes first and the outage
     * state second.
     */
    override suspend fun invoke(
        leadBanner: OutageState,
        bannerContent: BannerStyleSet?,
        header: CountDownBannerState?,
        content: PersistentList<HomeNotificationBannerModel>,
        trailingBanner: BaggageState
    ): HomeViewModel.UiState.Banners =
        HomeViewModel.UiState.Banners(bannerContent, leadBanner, header, content, trailingBanner)
}
