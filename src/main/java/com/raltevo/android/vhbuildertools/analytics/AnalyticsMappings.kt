/*
 * Maps logging records onto telemetry payloads through extension functions. Crash keys, crash
 * logs, breadcrumbs and error logs each become one typed event built from their fields. Event logs
 * become a generic EventData that holds a string-keyed map.
 */
package com.raltevo.android.vhbuildertools.analytics

import com.raltevo.android.vhbuildertools.telemetry.ActionEvent
import com.raltevo.android.vhbuildertools.telemetry.ClickEvent
import com.raltevo.android.vhbuildertools.telemetry.EventData
import com.raltevo.android.vhbuildertools.telemetry.ImpressionEvent
import com.raltevo.android.vhbuildertools.telemetry.ScreenEvent
import com.raltevo.android.vhbuildertools.logging.LogData.CrashBreadcrumbsData
import com.raltevo.android.vhbuildertools.logging.LogData.CrashCustomKey
import com.raltevo.android.vhbuildertools.logging.LogData.CrashLogData
import com.raltevo.android.vhbuildertools.logging.LogData.ErrorLogData
import com.raltevo.android.vhbuildertools.logging.LogData.EventLogData
import com.raltevo.android.vhbuildertools.logging3.LogField
import com.raltevo.android.vhbuildertools.data2.Payload

fun CrashCustomKey.toClickEvent(): Payload =
    ClickEvent(key, value)

fun CrashLogData.toImpressionEvent(): Payload =
    ImpressionEvent(tag, exception)

fun CrashBreadcrumbsData.toDismissEvent(): Payload =
    ScreenEvent(message)

fun CrashLogData.toActionEvent(): Payload =
    ActionEvent(tag, exception)

fun ErrorLogData.toScrollEvent(): Payload =
    ActionEvent(tag, exception)

/**
 * The timestamp comes from the caller, not the log record. Type, module and level are stored as
 * their toString text under LogField keys, so the map mixes String and Long values.
 */
fun EventLogData.toLogEvent(timestamp: Long) = EventData(
    eventType = type.toString(),
    eventPayload = hashMapOf(
        LogField.Message.key to message,
        LogField.Module.key to logModule.toString(),
        LogField.EventName.key to eventName,
        LogField.Timestamp.key to timestamp,
        LogField.Level.key to level.toString(),
    )
)
