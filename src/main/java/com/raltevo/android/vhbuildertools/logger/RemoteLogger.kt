/*
 * Routes LogData to two DataListener sinks according to its subtype: event and error logs go to
 * newRelicAnalytic, breadcrumbs and custom keys go to crashlytics, and crash logs go to both. The
 * class serves as a Transformer, whose transform simply delegates to log, and also as the logging
 * RemoteLogger interface. Event logs alone are enriched: the caller's source location is prefixed
 * to the event name, and a timestamp comes from TimeProvider.
 */
package com.raltevo.android.vhbuildertools.logger

import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.F9.Transformer
import com.raltevo.android.vhbuildertools.analytics.toActionEvent
import com.raltevo.android.vhbuildertools.analytics.toClickEvent
import com.raltevo.android.vhbuildertools.analytics.toDismissEvent
import com.raltevo.android.vhbuildertools.analytics.toImpressionEvent
import com.raltevo.android.vhbuildertools.analytics.toLogEvent
import com.raltevo.android.vhbuildertools.analytics.toScrollEvent
import com.raltevo.android.vhbuildertools.data2.DataListener
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.utils.TimeProvider

internal class RemoteLogger(
    private val newRelicAnalytic: DataListener,
    private val crashlytics: DataListener
) : Transformer<LogData, Unit>(), com.raltevo.android.vhbuildertools.logging.RemoteLogger {

    override fun transform(data: LogData) = log(data)

    @VisibleForTesting
    fun getCallerLocation(): String {
        val stack = Thread.currentThread().stackTrace
        // Index 4 skips getStackTrace, this method, log and its bridge to reach the caller.
        val stackTraceElement: StackTraceElement? = stack.getOrNull(4)
        // Falls back to the class name when the frame has no file name; if there is no frame at
        // that index, every part is null.
        val originFile = stackTraceElement?.fileName?: stackTraceElement?.className
        return "$originFile.${stackTraceElement?.methodName}@${stackTraceElement?.lineNumber}"
    }

    @VisibleForTesting
    fun getTimestamp() = TimeProvider.currentTimeMillis()

    override fun log(data: LogData) {
        when (data) {
            is LogData.EventLogData -> {
                newRelicAnalytic.onData(data.copy(eventName = "${getCallerLocation()} ${data.message}").toLogEvent(getTimestamp()))
            }
            is LogData.ErrorLogData -> {
                newRelicAnalytic.onData(data.toScrollEvent())
            }
            is LogData.CrashLogData -> {
                newRelicAnalytic.onData(data.toActionEvent())
                crashlytics.onData(data.toImpressionEvent())
            }
            is LogData.CrashBreadcrumbsData -> {
                crashlytics.onData(data.toDismissEvent())
            }
            is LogData.CrashCustomKey -> {
                crashlytics.onData(data.toClickEvent())
            }
        }
    }
}
