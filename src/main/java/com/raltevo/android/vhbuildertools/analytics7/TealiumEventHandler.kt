/*
 * Forwards tracking events to the given AnalyticsTracker, adding each event's Tealium-specific
 * metadata to action and screen calls. handleEvent routes by event type. Action and view events
 * pass through the private trackEvent and trackState helpers, which convert state and action
 * objects to their tracking values. SDK events go to handleSdkEvent, which maps authentication,
 * query-parameter, trace-join and clear actions to tracker calls.
 */
package com.raltevo.android.vhbuildertools.analytics7

import com.raltevo.android.vhbuildertools.analytics3.SdkAction
import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent
import com.raltevo.android.vhbuildertools.analytics6.AnalyticsTracker
import com.raltevo.android.vhbuildertools.tracking.TrackingAction
import com.raltevo.android.vhbuildertools.tracking.TrackingState

internal class TealiumEventHandler(private val tealiumService: AnalyticsTracker) :
  AnalyticsEventHandler {
  /**
   * Set only when a JoinTrace action arrives, so reading it before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var traceId: String
  override fun handleEvent(eventAndItsContext: TrackingEvent) {
    when (eventAndItsContext) {
      is TrackingEvent.StandardEvent -> {
        with(eventAndItsContext) {
          // Map plus lets tealiumAdditionalMetaData override metaData on a shared key; for
          // example, if both hold "page", the Tealium value is kept.
          trackEvent(trackingState, trackingAction, metaData + tealiumAdditionalMetaData)
        }
      }

      is TrackingEvent.ViewEvent -> {
        with(eventAndItsContext) {
          trackState(trackingState, metaData + tealiumAdditionalMetaData)
        }
      }

      is TrackingEvent.SdkEvent -> {
        with(eventAndItsContext.sdkEventState) {
          handleSdkEvent(this)
        }
      }
    }
  }

  private fun trackEvent(
    trackingState: TrackingState,
    trackingAction: TrackingAction,
    metaData: Map<String, String>
  ) {
    tealiumService.trackAction(
      screenName = trackingState.getTrackingValue(),
      trackingAction = trackingAction.getTrackingValue(),
      metaData = metaData
    )
  }

  private fun trackState(trackingState: TrackingState, metaData: Map<String, String>) {
    tealiumService.trackState(trackingState.getTrackingValue(), metaData)
  }

  private fun handleSdkEvent(sdkEventState: SdkAction) {
    when (sdkEventState) {
      is SdkAction.AuthenticatedEvent -> tealiumService.setAuthenticatedContextData(sdkEventState.authenticatedContextData)
      is SdkAction.AddAdditionalParameters -> tealiumService.trackQueryParameters(sdkEventState.additionalParameters)
      is SdkAction.JoinTrace -> {
        traceId = sdkEventState.traceId
        tealiumService.setTraceId(traceId)
      }

      is SdkAction.ClearEvent -> tealiumService.clear()

      else -> {
        // other SDK states are not forwarded to Tealium
      }
    }
  }
}
