/*
 * Carries a named analytics action with string key-value data as one kind of AnalyticsEvent.
 */
package com.raltevo.android.vhbuildertools.adobe


data class AdobeAction(
    val action: String,
    val data: Map<String, String>
) : AnalyticsEvent()
