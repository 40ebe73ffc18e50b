/*
 * Handles a banner purchase tap on the home screen. It records a HOME_LITE_BANNER_PURCHASE_SEAT
 * analytics event, then emits an OpenUrl navigation event carrying the banner's target URL. The
 * scope argument is not used.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.adobecontent.AdobeContentBanner
import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent

internal class HomeBannerPurchaseLambda(
    private val viewModel: HomeViewModel,
    private val banner: AdobeContentBanner
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackHomeEvent(AnalyticsEvent.HOME_LITE_BANNER_PURCHASE_SEAT)
        viewModel.bannerEventsSource.emit(NavigationEvent.OpenUrl(banner.targetUrl))
    }
}
