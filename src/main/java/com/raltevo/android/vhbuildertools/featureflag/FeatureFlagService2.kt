/*
 * Implementations need only initialize, isInitialized and value, because the default flows emit a
 * single item and then complete, so collectors get no later changes. FeatureFlagServiceImpl
 * overrides both flows so that they keep emitting on the client's change callbacks until the
 * collector cancels.
 */
package com.raltevo.android.vhbuildertools.featureflag

import android.app.Application
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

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

    /**
     * The flag's value now and each time the service reports a change of it (a service that
     * reports no changes answers its value once).
     */
    fun observeFlag(flag: FeatureFlag.BooleanFlag): Flow<Boolean?> = flowOf(value(flag))

    /**
     * A JSON flag's value; a service that holds no JSON values answers the flag's default.
     */
    fun <T> observeJson(flag: FeatureFlag.JsonFlag<T>): Flow<T> = flowOf(flag.defaultValue)
}
