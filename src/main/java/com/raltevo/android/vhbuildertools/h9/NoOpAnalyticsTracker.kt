/*
 * Implements AnalyticsSink without overriding anything, relying entirely on its defaults.
 */
package com.raltevo.android.vhbuildertools.h9

import com.raltevo.android.vhbuildertools.g9.AnalyticsSink

class NoOpAnalyticsTracker : AnalyticsSink
