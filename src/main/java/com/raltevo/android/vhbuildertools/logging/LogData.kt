/*
 * Closed set of log payloads: one event record with defaults for every field, plus crash, error,
 * breadcrumb and custom-key records, so a when over LogData needs no else branch.
 */
package com.raltevo.android.vhbuildertools.logging

sealed class LogData {
    data class EventLogData(
        val type: EventType = EventType.Log,
        val logModule: LogModule = LogModule.Default,
        val message: String = "",
        val location: String = "",
        val eventName: String = "",
        val level: LogLevel = LogLevel.INFO,
    ) : LogData()

    data class CrashLogData(val tag: String, val exception: Throwable) : LogData()

    data class ErrorLogData(val tag: String, val exception: Throwable) : LogData()

    data class CrashBreadcrumbsData(val message: String) : LogData()

    data class CrashCustomKey(val key: String, val value: String) : LogData()
}
