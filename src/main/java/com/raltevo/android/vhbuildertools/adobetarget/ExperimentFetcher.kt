/*
 * Contract for fetching several promo banners at once, transforming each banner's content and
 * emitting a flow of maps keyed by banner.
 */
package com.raltevo.android.vhbuildertools.adobetarget

import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import kotlinx.coroutines.flow.Flow

interface ExperimentFetcher {
    fun <T> fetchExperiments(
        experiments: List<PromoBanner>,
        additionalParameters: Map<String?, String?>?,
        transformation: (PromoBanner, ExperienceContent) -> T
    ): Flow<Map<PromoBanner, T>>
}
