package com.raltevo.android.vhbuildertools.analytics8

import android.app.Application
import com.raltevo.android.vhbuildertools.analytics.AdobeAnalyticsConfiguration
import com.raltevo.android.vhbuildertools.tealiumenvironment.TealiumEnvironment
import com.raltevo.android.vhbuildertools.tealium2.TealiumConfiguration

/**
 * Sealed class representing different analytics providers.
 */
sealed class AnalyticsProvider {
    /**
     * Adobe Analytics provider configuration.
     */
    data class AdobeAnalytic(
        val application: Application,
        val adobeAnalyticsConfiguration: AdobeAnalyticsConfiguration
    ) : AnalyticsProvider()

    /**
     * Tealium analytics provider configuration.
     */
    data class Tealium(
        val application: Application,
        val tealiumEnvironment: TealiumEnvironment,
        val tealiumConfig: TealiumConfiguration
    ) : AnalyticsProvider()
}
