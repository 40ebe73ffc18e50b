/*
 * Describes a toggle update; Changed carries the altered toggles.
 */
package com.raltevo.android.vhbuildertools.featuretoggles2

sealed class FeatureToggleChange {
    class Changed(val changed: List<FeatureToggle>) : FeatureToggleChange()
}
