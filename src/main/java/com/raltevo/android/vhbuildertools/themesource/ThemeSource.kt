/*
 * Declares a contract for supplying analytics setup: a Tealium configuration and environment, an
 * analytics configuration imported under an alias, and a context payload, which every implementer
 * must expose as read-only properties.
 */
package com.raltevo.android.vhbuildertools.themesource

import com.raltevo.android.vhbuildertools.analytics.AdobeAnalyticsConfiguration as AnalyticsConfiguration
import com.raltevo.android.vhbuildertools.tealium2.TealiumConfiguration
import com.raltevo.android.vhbuildertools.tealiumenvironment.TealiumEnvironment
import com.raltevo.android.vhbuildertools.payload.ContextPayload

interface ThemeSource {
    val tealiumConfiguration: TealiumConfiguration
    val analyticsConfiguration: AnalyticsConfiguration
    val tealiumEnvironment: TealiumEnvironment
    val contextPayload: ContextPayload
}
