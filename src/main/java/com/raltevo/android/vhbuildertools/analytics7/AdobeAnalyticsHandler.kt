/*
 * Forwards tracking events to an AnalyticsService and sets up the Adobe mobile SDK once, when
 * constructed. The init block takes the application and optional settings from an AdobeAnalytic
 * provider, sets the log level from isDebug, and registers the configured extensions, adding
 * Assurance outside store builds. handleEvent sends screen and action events to trackScreen and
 * trackAction, and routes SDK events through handleSdkEvent.
 */
package com.raltevo.android.vhbuildertools.analytics7

import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.C
import com.adobe.marketing.mobile.MobileCore
import com.raltevo.android.vhbuildertools.analytics11.AnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.SdkAction
import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent
import com.raltevo.android.vhbuildertools.analytics8.AnalyticsProvider
import com.raltevo.android.vhbuildertools.logging.Logger
import com.raltevo.android.vhbuildertools.sdklogging.LoggingMode

internal class AdobeAnalyticsHandler(
  private val analyticsService: AnalyticsService,
  adobeAnalyticConfig: AnalyticsProvider
) : AnalyticsEventHandler {

  init {
    // The cast throws ClassCastException for any other provider type, so this handler must only be
    // built with an AdobeAnalytic config.
    with(adobeAnalyticConfig as AnalyticsProvider.AdobeAnalytic) {
      MobileCore.setApplication(application)
      with(adobeAnalyticsConfiguration) {
        // The launch config and the cloud platform app id are each optional; a null value skips
        // its setup call.
        adobeLaunchConfig?.let {
          MobileCore.c(it)
          C.e {
            analyticsService.setUserId(it)
          }
        }
        adobeCloudPlatformAppId?.let {
          MobileCore.b(it)
        }
        MobileCore.setLogLevel(if (isDebug) LoggingMode.DEBUG else LoggingMode.ERROR)
        // Copied to a mutable list so Assurance can be appended without changing the caller's
        // configured extensions.
        val sdkExtensions = extensions.toMutableList()
        if (isStore.not()) sdkExtensions += Assurance.EXTENSION
        // A RuntimeException from registration is logged rather than rethrown, so construction
        // still completes and events keep reaching analyticsService.
        try {
          MobileCore.registerExtensions(sdkExtensions) {
            Logger.tag("LOG_TAG").log("AEP Mobile SDK is initialized")
          }
        } catch (e: RuntimeException) {
          Logger.error(e, "===== cannot instantiate adobe target")
        }
      }
    }
  }

  override fun handleEvent(eventAndItsContext: TrackingEvent) {
    when (eventAndItsContext) {
      is TrackingEvent.StandardEvent -> {
        with(eventAndItsContext) {
          // The state and the action are reduced to their tracking values, and metaData is passed
          // on unchanged.
          analyticsService.trackAction(
            trackingState.getTrackingValue(),
            trackingAction.getTrackingValue(),
            metaData
          )
        }
      }

      is TrackingEvent.ViewEvent -> {
        analyticsService.trackScreen(eventAndItsContext.trackingState.getTrackingValue(), eventAndItsContext.metaData)
      }

      is TrackingEvent.SdkEvent -> {
        with(eventAndItsContext.sdkEventState) {
          handleSdkEvent(this)
        }
      }
    }
  }

  private fun handleSdkEvent(sdkEventState: SdkAction) {
    when (sdkEventState) {
      is SdkAction.AddAdditionalParameters -> {
        analyticsService.setQueryParameters(sdkEventState.additionalParameters)
      }
      is SdkAction.AnalyticsEvent -> {
        analyticsService.trackEvent(sdkEventState.analyticEvent)
      }

      is SdkAction.AuthenticatedEvent -> {
        analyticsService.setAuthContext(sdkEventState.authenticatedContextData)
      }

      is SdkAction.ClearEvent -> {
        analyticsService.reset()
      }

      else -> {
        // other SDK states are not forwarded to Adobe
      }
    }
  }
}
