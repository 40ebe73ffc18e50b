/*
 * Callers must initialize with a key and the Application before evaluating, and
 * FeatureFlagServiceImpl checks isInitialized before each read. Listeners are held per flag and
 * must be unregistered with the same listener object that was registered.
 */
package com.raltevo.android.vhbuildertools.featureflag

import android.app.Application
import com.raltevo.android.vhbuildertools.featureflags.StringConsumer
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag

/**
 * The feature flag client: it is initialised with the mobile key, then evaluates flags.
 */
interface FeatureFlagService {
    fun initialize(mobileKey: String, application: Application)

    fun isInitialized(): Boolean

    fun evaluateBooleanFlag(booleanFlag: FeatureFlag.BooleanFlag): Boolean

    fun <T> evaluateJsonFlag(jsonFlag: FeatureFlag.JsonFlag<T>): T

    fun registerListener(flag: FeatureFlag<*>, listener: StringConsumer)

    fun unregisterListener(key: FeatureFlag<*>, listener: StringConsumer)
}
