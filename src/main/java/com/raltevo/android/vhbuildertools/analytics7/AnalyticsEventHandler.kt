/*
 * Common contract each analytics backend handler implements to receive tracking events.
 */
package com.raltevo.android.vhbuildertools.analytics7

import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent

interface AnalyticsEventHandler {
  fun handleEvent(eventAndItsContext: TrackingEvent)
}
