package com.raltevo.android.vhbuildertools.featureflag

import android.app.Application
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag

/**
 * The app's feature flags, as its screens and services read them.
 */
interface FeatureFlagService2 {
    fun initialize(mobileKey: String, application: Application)

    fun isInitialized(): Boolean

    /**
     * The flag's value, or null while the flags are not initialised.
     */
    fun value(flag: FeatureFlag.BooleanFlag): Boolean?
}
