/*
 * Takes a map of countdown states keyed by promotion and picks out the one for
 * HappyHourCountDownBanner.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.banner2.CountDownBannerState

internal class HeaderExtractor : suspend (Map<PromoBanner, CountDownBannerState?>) -> CountDownBannerState? {

    /**
     * The result is null both when the key is missing and when it maps to null.
     */
    override suspend fun invoke(values: Map<PromoBanner, CountDownBannerState?>): CountDownBannerState? =
        values[PromoBanner.HappyHourCountDownBanner]
}
