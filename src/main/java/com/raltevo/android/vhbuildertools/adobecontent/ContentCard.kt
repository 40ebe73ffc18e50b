/*
 * Groups the three card kinds as nested data classes of a sealed type, so a when over ContentCard
 * can cover all of them.
 */
package com.raltevo.android.vhbuildertools.adobecontent

/**
 * A recommended-offer card built from Adobe Target content: a web page to open, an offer that is
 * activated through an API, or an upgrade that opens a bottom sheet for a booked flight.
 */
sealed class ContentCard : ContentItem {

    /**
     * termsLink defaults to null, so callers that omit it get a card without one.
     */
    data class WebViewContentCard(
        val campaignDestination: String?,
        val title: String,
        val subtitle: String,
        val ctaText: String?,
        val termsText: String,
        val imageUrl: String,
        val termsLink: String? = null,
    ) : ContentCard()

    /**
     * The only kind with an enabled flag and with offer, API and provider fields, and every one of
     * its fields is a required argument.
     */
    data class ApiContentCard(
        val title: String,
        val subtitle: String,
        val ctaText: String?,
        val termsText: String,
        val imageUrl: String,
        val enabled: Boolean,
        val apiName: String,
        val offerId: String,
        val provider: String,
        val internalCampaignId: String?,
        val termsLink: String?,
        val internalDestination: String?,
        val campaignDestination: String?,
        val campaignExpiry: String?,
    ) : ContentCard()

    /**
     * flightId, pnr and lastName may be null, and toCardModel passes them on unchanged.
     */
    data class BottomSheetContentCard(
        val bottomSheetChipCopy: String?,
        val bottomSheetCtaDestination: String?,
        val flightId: String?,
        val pnr: String?,
        val lastName: String?,
        val heading: String,
        val description: String,
        val ctaText: String?,
        val termsText: String,
        val icon: String,
    ) : ContentCard()
}
