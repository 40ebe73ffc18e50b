/*
 * Carries a named analytics state with string key-value data as one kind of AnalyticsEvent.
 */
package com.raltevo.android.vhbuildertools.adobe


data class AdobeState(
    val state: String,
    val data: Map<String, String>
) : AnalyticsEvent()
