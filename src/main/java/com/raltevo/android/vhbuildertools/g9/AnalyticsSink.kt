package com.raltevo.android.vhbuildertools.g9

/**
 * A marker interface for the analytics handlers created by [AnalyticsRegistry].
 */
interface AnalyticsSink
