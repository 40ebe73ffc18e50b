/*
 * Supplies the ThemeSource analytics settings, all fixed when the object is built. One flag taken
 * from the application's manifest flags drives both Adobe's debug switch and the choice of Tealium
 * environment. The Tealium configuration is its default and the context payload holds no entries.
 */
package com.raltevo.android.vhbuildertools.themesource

import android.content.Context
import android.content.pm.ApplicationInfo
import com.raltevo.android.vhbuildertools.a9.AppVariant
import com.raltevo.android.vhbuildertools.analytics.AdobeAnalyticsConfiguration
import com.raltevo.android.vhbuildertools.payload.ContextPayload
import com.raltevo.android.vhbuildertools.tealium2.TealiumConfiguration
import com.raltevo.android.vhbuildertools.tealiumenvironment.TealiumEnvironment

/**
 * This app's analytics configuration: Tealium's account defaults, Adobe's setup under the app's
 * report suite (VA2, as AnalyticsTracker.getReportSuite gives it for this app) and the build's
 * environment; a debuggable build reports as debug. The context payload starts empty.
 */
class AppThemeSource(context: Context) : ThemeSource {

    /**
     * Infix and binds tighter than !=, so this reads (flags and FLAG_DEBUGGABLE) != 0; a
     * debuggable build gives true and picks Debug below.
     */
    private val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override val tealiumConfiguration: TealiumConfiguration = TealiumConfiguration()

    override val analyticsConfiguration: AdobeAnalyticsConfiguration =
        AdobeAnalyticsConfiguration(isDebug = debuggable, appName = AppVariant.VA2)

    override val tealiumEnvironment: TealiumEnvironment =
        if (debuggable) TealiumEnvironment.Debug else TealiumEnvironment.Production

    override val contextPayload: ContextPayload = ContextPayload(emptyMap())
}
