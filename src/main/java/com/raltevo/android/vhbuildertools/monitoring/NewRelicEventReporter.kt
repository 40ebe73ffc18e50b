/*
 * Forwards each event to New Relic as a custom event, passing its type and attributes and no event
 * name.
 */
package com.raltevo.android.vhbuildertools.monitoring

import com.raltevo.android.vhbuildertools.telemetry.EventData
import com.newrelic.agent.android.NewRelic

class NewRelicEventReporter : EventRecorder {

  override fun report(event: EventData) {
    NewRelic.recordCustomEvent(event.eventType, null, event.attributes)
  }
}
