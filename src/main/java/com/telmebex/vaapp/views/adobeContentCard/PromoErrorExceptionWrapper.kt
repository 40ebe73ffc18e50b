/*
 * Data exception that pairs a Throwable with optional campaign and destination strings.
 */
package com.telmebex.vaapp.views.adobeContentCard

data class PromoErrorExceptionWrapper(
    val exception: Throwable,
    val internalCampaignId: String?,
    val campaignDestination: String?,
    val vamaInternalDestination: String?
) : Exception()
