/*
 * Answers each query by looking up one toggle in FeatureFlagService2. A toggle counts as on only
 * when the service returns exactly true.
 */
package com.raltevo.android.vhbuildertools.homebook

import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag

class HomeBookInteractorImpl(
    private val featureFlagService: FeatureFlagService2,
) : HomeBookInteractor {
    override fun isNfsDisabled(): Boolean {
        // Returns true when the Nfs toggle is on; any other value, including null, gives false.
        return featureFlagService.value(FeatureFlag.Toggle.Nfs) == true
    }

    override fun isCarTrawlerEnabled(): Boolean {
        return featureFlagService.value(FeatureFlag.Toggle.CarTrawler) == true
    }

    override fun isHopperHotelsEnabled(): Boolean {
        return featureFlagService.value(FeatureFlag.Toggle.HopperHotels) == true
    }
}
