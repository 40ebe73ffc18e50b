/*
 * Declares an empty event class that is deprecated with a pointer to DfkAnalyticEvent.
 */
package com.raltevo.android.vhbuildertools.analytics2

@Deprecated(message = "Use the DfkAnalyticEvent")
class LegacyAnalyticEvent
