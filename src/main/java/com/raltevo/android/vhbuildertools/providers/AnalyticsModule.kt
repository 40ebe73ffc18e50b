/*
 * Provider methods that build the analytics graph. The theme source supplies the Tealium and Adobe
 * settings. The Tealium sink is unwrapped into the tracker that the Tealium handler uses, and the
 * Adobe handler pairs the Adobe tracker with its provider. provideAnalyticsEventListener then puts
 * the Adobe, Tealium and logger handlers, in that order, into one ReporterDispatcher. The action
 * and state handlers feed the Adobe client.
 */
package com.raltevo.android.vhbuildertools.providers

import android.app.Application
import android.content.Context
import com.raltevo.android.vhbuildertools.adobe.AdobeAnalyticsClient
import com.raltevo.android.vhbuildertools.analytics5.TealiumAnalytics
import com.raltevo.android.vhbuildertools.analytics5.TealiumWrapper
import com.raltevo.android.vhbuildertools.analytics6.AnalyticsTracker
import com.raltevo.android.vhbuildertools.analytics7.AdobeAnalyticsHandler
import com.raltevo.android.vhbuildertools.analytics7.AnalyticsEventHandler
import com.raltevo.android.vhbuildertools.analytics7.LoggerAnalyticsHandler
import com.raltevo.android.vhbuildertools.analytics7.TealiumEventHandler
import com.raltevo.android.vhbuildertools.analytics8.AnalyticsProvider
import com.raltevo.android.vhbuildertools.analytics8.ReporterDispatcher
import com.raltevo.android.vhbuildertools.F9.Transformer
import com.raltevo.android.vhbuildertools.dispatch.ActionHandler
import com.raltevo.android.vhbuildertools.dispatch.ActionTracker
import com.raltevo.android.vhbuildertools.dispatch.StateHandler
import com.raltevo.android.vhbuildertools.dispatch.StateTracker
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.g9.AnalyticsRegistry
import com.raltevo.android.vhbuildertools.g9.AnalyticsSink
import com.raltevo.android.vhbuildertools.h9.AdobeAnalyticsTracker
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.sharedcontext.SharedContextManager
import com.raltevo.android.vhbuildertools.themesource.AppThemeSource
import com.raltevo.android.vhbuildertools.themesource.ThemeSource

/**
 * The analytics module of the app component: the Tealium and Adobe sinks and trackers, the three
 * event handlers (Adobe, Tealium, logger) and the listener that hands each event to all of them.
 */
class AnalyticsModule {

    /** The Tealium sink for the configured account and environment. */
    fun provideTealiumSink(application: Application, analyticConfiguration: ThemeSource): AnalyticsSink =
        AnalyticsRegistry.sinkFor(
            AnalyticsProvider.Tealium(application, analyticConfiguration.tealiumEnvironment, analyticConfiguration.tealiumConfiguration)
        )

    /**
     * Every configuration value used here comes from this source. tealiumEnvironment and
     * tealiumConfiguration build the sink, and analyticsConfiguration builds the Adobe provider.
     */
    fun provideThemeSource(context: Context): ThemeSource = AppThemeSource(context)

    /**
     * The three handlers share one type, so whatever wires this method has to pass each in its own
     * position, and a swap still compiles. The list order (adobe, tealium, logger) is the order
     * handed to ReporterDispatcher.
     */
    fun provideAnalyticsEventListener(
        adobeHandler: AnalyticsEventHandler,
        tealiumHandler: AnalyticsEventHandler,
        loggerHandler: AnalyticsEventHandler
    ): AnalyticsEventListener = ReporterDispatcher(listOf(adobeHandler, tealiumHandler, loggerHandler))

    /**
     * Each call returns a new tracker; this class keeps no instance of its own.
     */
    fun provideActionHandler(): ActionHandler = ActionTracker()

    fun provideStateHandler(): StateHandler = StateTracker()

    fun provideAdobeAnalyticsClient(actionHandler: ActionHandler, stateHandler: StateHandler): AdobeAnalyticsClient =
        AdobeAnalyticsClient(actionHandler, stateHandler)

    /**
     * Each call builds a new manager. The one passed to provideAnalyticsTracker is the one
     * TealiumAnalytics receives.
     */
    fun provideSharedContextManager(): SharedContextManager = SharedContextManager()

    /**
     * The cast throws ClassCastException for any AnalyticsSink that is not a TealiumWrapper. If
     * AnalyticsRegistry.sinkFor ever returns another type for Tealium, this method fails at
     * runtime. The tracker receives the unwrapped Tealium instance, not the sink.
     */
    fun provideAnalyticsTracker(
        tealium: AnalyticsSink,
        sharedContextManager: SharedContextManager,
        analyticConfiguration: ThemeSource
    ): AnalyticsTracker =
        // The sink is provideTealiumSink(): the Tealium instance's wrapper.
        TealiumAnalytics((tealium as TealiumWrapper).tealium, sharedContextManager, analyticConfiguration)

    /**
     * Pairs the Adobe tracker with an AdobeAnalytic provider built from the application and the
     * theme source's analyticsConfiguration, the Adobe counterpart of the Tealium settings above.
     */
    fun provideAdobeEventHandler(
        application: Application,
        adobeAnalyticsTracker: AdobeAnalyticsTracker,
        analyticConfiguration: ThemeSource
    ): AnalyticsEventHandler = AdobeAnalyticsHandler(
        adobeAnalyticsTracker,
        AnalyticsProvider.AdobeAnalytic(application, analyticConfiguration.analyticsConfiguration)
    )

    /**
     * Events reach the remote logger through a transformer from LogData to Unit, so the handler
     * gets nothing back from it.
     */
    fun provideLoggerEventHandler(remoteLogger: Transformer<LogData, Unit>): AnalyticsEventHandler = LoggerAnalyticsHandler(remoteLogger)

    /**
     * Wraps the tracker from provideAnalyticsTracker, which is the path Tealium events take.
     */
    fun provideTealiumEventHandler(analyticsTracker: AnalyticsTracker): AnalyticsEventHandler = TealiumEventHandler(analyticsTracker)
}
