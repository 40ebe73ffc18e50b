package com.raltevo.android.vhbuildertools.featuretoggles

/**
 * Implementations load toggles, answer lookups by id, and push changes to listeners.
 */
interface FeatureToggleService {
    // The service will load toggles here
    fun loadToggles()

    // Report the status of toggles, when a toggle value changes
    fun addListener(listener: FeatureToggleListener)

    // Check enabled with the service to see if a toggle is enabled
    fun isEnabled(id: String): Boolean
}
