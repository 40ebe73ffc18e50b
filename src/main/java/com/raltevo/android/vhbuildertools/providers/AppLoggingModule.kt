/*
 * Builds the logging graph from the bottom up. The New Relic event and error reporters feed
 * TelemetryDispatcher, and that listener plus the crash-report listener become the two inputs of
 * the remote logger. Both listeners have the DataListener type, so only their position tells them
 * apart.
 */
package com.raltevo.android.vhbuildertools.providers

import com.raltevo.android.vhbuildertools.data2.DataListener
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.monitoring.CrashReportListener
import com.raltevo.android.vhbuildertools.monitoring.ErrorRecorder
import com.raltevo.android.vhbuildertools.monitoring.EventRecorder
import com.raltevo.android.vhbuildertools.monitoring.NewRelicErrorReporter
import com.raltevo.android.vhbuildertools.monitoring.NewRelicEventReporter
import com.raltevo.android.vhbuildertools.telemetry.TelemetryDispatcher

/**
 * The logging module of the app component: the remote logger and the two listeners it writes to,
 * the New Relic telemetry (events and handled errors) and the crash report.
 */
class AppLoggingModule {

    /** The crash-report listener: crashes, breadcrumbs and custom keys. */
    fun provideCrashReportListener(): DataListener = CrashReportListener()

    /**
     * Each call returns a new reporter; nothing here caches it.
     */
    fun provideErrorRecorder(): ErrorRecorder = NewRelicErrorReporter()

    fun provideEventRecorder(): EventRecorder = NewRelicEventReporter()

    /** The New Relic listener: events go to the event recorder, handled errors to the error recorder. */
    fun provideNewRelicListener(eventRecorder: EventRecorder, errorRecorder: ErrorRecorder): DataListener =
        TelemetryDispatcher(eventRecorder, errorRecorder)

    /**
     * The New Relic listener must come first and the crash-report listener second; because both
     * are DataListener, a swap compiles. The returned type is the logging package's RemoteLogger,
     * built from the logger package's class of the same name, hence the full name.
     */
    fun provideRemoteLogger(newRelicAnalytic: DataListener, crashlytics: DataListener): RemoteLogger =
        com.raltevo.android.vhbuildertools.logger.RemoteLogger(newRelicAnalytic, crashlytics)
}
