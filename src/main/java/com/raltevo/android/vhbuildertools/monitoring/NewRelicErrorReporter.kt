/*
 * Sends each reported failure to New Relic as a handled exception, tagged with the location where
 * it occurred.
 */
package com.raltevo.android.vhbuildertools.monitoring

import com.raltevo.android.vhbuildertools.telemetry.ActionEvent
import com.newrelic.agent.android.NewRelic

class NewRelicErrorReporter : ErrorRecorder {
  override fun report(error: ActionEvent) {
    NewRelic.recordHandledException(error.exception, hashMapOf("Location" to error.location))
  }
}
