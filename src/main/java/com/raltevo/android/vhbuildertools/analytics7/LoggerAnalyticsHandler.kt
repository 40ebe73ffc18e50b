/*
 * Turns tracking events into crash-reporting log data through the supplied transformer. Action and
 * screen events become breadcrumbs holding their tracking value, and an authentication SDK event
 * becomes a custom key recording whether the user is authenticated.
 */
package com.raltevo.android.vhbuildertools.analytics7

import com.raltevo.android.vhbuildertools.F9.Transformer
import com.raltevo.android.vhbuildertools.analytics3.SdkAction
import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent
import com.raltevo.android.vhbuildertools.logging.LogData

internal class LoggerAnalyticsHandler(
  private val baseLogger: Transformer<LogData, Unit>
) :
  AnalyticsEventHandler {
  override fun handleEvent(eventAndItsContext: TrackingEvent) {
    when (eventAndItsContext) {
      is TrackingEvent.StandardEvent -> {
        // Only the action's value is kept; the state and the metadata are not logged.
        baseLogger.transform(data = LogData.CrashBreadcrumbsData(eventAndItsContext.trackingAction.getTrackingValue()))
      }

      is TrackingEvent.SdkEvent -> {
        with(eventAndItsContext) {
          when (sdkEventState) {
            is SdkAction.AuthenticatedEvent -> {
              // Only whether the context data is null is recorded, never its contents: null gives
              // "unauthenticated" and anything else gives "authenticated".
              baseLogger.transform(
                data = LogData.CrashCustomKey(
                  "user.authState",
                  if (sdkEventState.authenticatedContextData != null) "authenticated" else "unauthenticated"
                )
              )
            }

            else -> {
              // don't do anything
            }
          }
        }
      }

      is TrackingEvent.ViewEvent -> {
        baseLogger.transform(data = LogData.CrashBreadcrumbsData(eventAndItsContext.trackingState.getTrackingValue()))
      }
    }
  }
}
