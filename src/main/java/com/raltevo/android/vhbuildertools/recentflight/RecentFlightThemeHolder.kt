/*
 * A process-wide holder of the current theme variant, which starts at DEFAULT and is shared by
 * every collector of themeState.
 */
package com.raltevo.android.vhbuildertools.recentflight

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

object RecentFlightThemeHolder {

    private val themeStateFlow = MutableStateFlow(ThemeVariant.DEFAULT)

    /**
     * Read-only view, so only updateTheme can set it; setting an equal value emits nothing new.
     */
    val themeState: StateFlow<ThemeVariant>
        get() = themeStateFlow

    fun updateTheme(themeValue: ThemeVariant) {
        themeStateFlow.value = themeValue
    }
}
