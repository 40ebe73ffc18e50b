/*
 * Abstraction for reporting a failed action without tying callers to a backend.
 */
package com.raltevo.android.vhbuildertools.monitoring

import com.raltevo.android.vhbuildertools.telemetry.ActionEvent

interface ErrorRecorder {
    fun report(error: ActionEvent)
}
