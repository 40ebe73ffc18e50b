/*
 * Declares what the application must supply to set up analytics; each call returns one piece, the
 * Tealium environment, the app identity, the Tealium configuration or the Adobe configuration.
 */
package com.raltevo.android.vhbuildertools.analyticsconfig

import com.raltevo.android.vhbuildertools.analytics.AdobeAnalyticsConfiguration
import com.raltevo.android.vhbuildertools.appinfo.AppInfo
import com.raltevo.android.vhbuildertools.tealium2.TealiumConfiguration
import com.raltevo.android.vhbuildertools.tealiumenvironment.TealiumEnvironment

/**
 * What the application tells the analytics set-up: the environment, the app's identity, and the
 * Tealium and Adobe configurations.
 */
interface AnalyticsConfigProvider {
    fun environment(): TealiumEnvironment

    fun appInfo(): AppInfo

    fun tagConfig(): TealiumConfiguration

    fun adobeConfig(): AdobeAnalyticsConfiguration
}
