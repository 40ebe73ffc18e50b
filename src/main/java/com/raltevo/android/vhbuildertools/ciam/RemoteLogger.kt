/*
 * Builds Auth-module log events at error or info level, merges caller attributes into them and
 * hands them to one process-wide TelemetryDispatcher. Both logging methods follow the same path:
 * an EventLogData is built, converted with toLogEvent at the current time, its attributes are
 * merged, and a copy is dispatched. setNewRelicAnalytic must run first, because until then every
 * logging call writes a warning and drops its event.
 */
package com.raltevo.android.vhbuildertools.ciam

import android.annotation.SuppressLint
import com.raltevo.android.vhbuildertools.analytics.toLogEvent
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.LogLevel
import com.raltevo.android.vhbuildertools.logging.LogModule
import com.raltevo.android.vhbuildertools.telemetry.TelemetryDispatcher
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.util.Date

/**
 * Centralized analytics utility for CIAM module.
 */
object RemoteLogger {

    /**
     * Shared by every caller of this object; it stays null until setNewRelicAnalytic runs, and
     * each later call replaces it.
     */
    private var newRelicAnalytic: TelemetryDispatcher? = null

    @SuppressLint("LogNotTimber")
    internal fun getNewRelicAnalytic(): TelemetryDispatcher? {
        // The dispatcher is returned unchanged, and the also block only adds a warning when it is
        // null, so callers still have to handle null.
        return newRelicAnalytic.also {
            if (it == null)  {
                LogInstrumentation.w("RemoteLogger Ciam", "RemoteLoggerManager is not initialized. Please call RemoteLoggerManager.setNewRelicAnalytic() first.")
            }
        }
    }

    /**
     * Log an error event for the Auth module, merged with the given custom attributes.
     */
    fun logError(
        location: String,
        eventName: String,
        errorMessage: String,
        customAttributes: Map<String, String> = emptyMap()
    ) {
        val logEvent = LogData.EventLogData(
            logModule = LogModule.Auth,
            message = errorMessage,
            location = location,
            eventName = eventName,
            level = LogLevel.ERROR
        )

        // Date().time is the current wall-clock time in milliseconds since the epoch.
        val telemetryEvent = logEvent.toLogEvent(Date().time)

        // putAll lets custom attributes override generated ones that share a key, so {a=1} merged
        // with {a=2, b=3} gives {a=2, b=3}.
        val attributesWithStability = telemetryEvent.attributes.toMutableMap().apply {
            putAll(customAttributes)
        }

        val telemetryEventWithStability = telemetryEvent.copy(eventPayload = attributesWithStability)

        // If no dispatcher has been set, the event is discarded after the getter logs its warning.
        getNewRelicAnalytic()?.onData(telemetryEventWithStability)
    }

    /**
     * Log an info event for the Auth module, merged with the given custom attributes.
     */
    fun logInfo(
        location: String,
        eventName: String,
        message: String? = null,
        customAttributes: Map<String, String> = emptyMap()
    ) {
        val logEvent = LogData.EventLogData(
            logModule = LogModule.Auth,
            message = message.orEmpty(),
            location = location,
            eventName = eventName,
            level = LogLevel.INFO
        )

        val telemetryEvent = logEvent.toLogEvent(Date().time)

        val attributesWithStability = telemetryEvent.attributes.toMutableMap().apply {
            putAll(customAttributes)
        }

        val telemetryEventWithStability = telemetryEvent.copy(eventPayload = attributesWithStability)

        getNewRelicAnalytic()?.onData(telemetryEventWithStability)
    }

    /** The event names of the sign-in's log events. */
    object Action {
        const val LOGIN_SUCCESS = "LOGIN_SUCCESS"
        const val LOGIN_FAILURE_GENERIC = "LOGIN_FAILURE_GENERIC"
    }

    /**
     * Any dispatcher set earlier is replaced.
     */
    internal fun setNewRelicAnalytic(newRelicAnalyticFromApp: TelemetryDispatcher) {
        newRelicAnalytic = newRelicAnalyticFromApp
    }
}
