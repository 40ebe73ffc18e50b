package com.raltevo.android.vhbuildertools.recentflight

import kotlinx.coroutines.flow.StateFlow
import com.raltevo.android.vhbuildertools.flow.StateFlowFactory

object RecentFlightThemeHolder {

    /**
     * Starts as DEFAULT until updateTheme is called; shared process-wide as an object.
     */
    private val themeStateFlow = StateFlowFactory.create(ThemeVariant.DEFAULT)

    /**
     * Exposed read-only, so only updateTheme changes the theme.
     */
    val themeState: StateFlow<ThemeVariant>
        get() = themeStateFlow

    fun updateTheme(themeValue: ThemeVariant) {
        themeStateFlow.value = themeValue
    }
}
