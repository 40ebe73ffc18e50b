/*
 * Implementations receive each LogData item through a single log call.
 */
package com.raltevo.android.vhbuildertools.logging

/**
 * Sends log data (events, handled errors, crashes, breadcrumbs and custom keys) to the remote monitoring.
 */
interface RemoteLogger {
    fun log(data: LogData)
}
