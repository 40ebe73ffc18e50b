/*
 * Callback that receives a Changed event carrying the converted toggles from a toggle source.
 */
package com.raltevo.android.vhbuildertools.featuretoggles

import com.raltevo.android.vhbuildertools.featuretoggles2.FeatureToggleChange

interface FeatureToggleListener {
    fun onEvent(event: FeatureToggleChange.Changed)
}
