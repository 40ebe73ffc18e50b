/*
 * Routes each incoming Payload to a recorder by its runtime type: EventData goes to the event
 * recorder and ActionEvent goes to the error recorder.
 */
package com.raltevo.android.vhbuildertools.telemetry

import com.raltevo.android.vhbuildertools.monitoring.ErrorRecorder
import com.raltevo.android.vhbuildertools.monitoring.EventRecorder
import com.raltevo.android.vhbuildertools.data2.DataListener
import com.raltevo.android.vhbuildertools.data2.Payload

internal class TelemetryDispatcher(
    private val eventRecorder: EventRecorder,
    private val errorRecorder: ErrorRecorder,
) : DataListener {

    override fun onData(data: Payload) {
        // Any other payload type throws an IllegalArgumentException with no message, which
        // propagates out of onData to whoever delivered the data.
        when (data) {
            is EventData -> eventRecorder.report(data)
            is ActionEvent -> errorRecorder.report(data)
            else -> throw IllegalArgumentException()
        }
    }
}
