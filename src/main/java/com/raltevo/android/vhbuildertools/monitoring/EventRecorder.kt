/*
 * Abstraction for reporting analytics events without tying callers to a backend.
 */
package com.raltevo.android.vhbuildertools.monitoring

import com.raltevo.android.vhbuildertools.telemetry.EventData

interface EventRecorder {
    fun report(event: EventData)
}
