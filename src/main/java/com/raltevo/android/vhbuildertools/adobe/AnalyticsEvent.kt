package com.raltevo.android.vhbuildertools.adobe

/**
 * An event handed to [AdobeAnalyticsClient]: a user action or a screen state.
 */
sealed class AnalyticsEvent
