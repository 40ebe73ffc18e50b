/*
 * Turns an Adobe Target experience into a home-screen content item. createContentModel accepts
 * only the test-and-learn variant with a non-null experience. When the CTA destination is a valid
 * URL, it builds a tracked campaign URL through buildUrl. It then picks the item type from the
 * mBox id and that URL string. buildUrl adds the booking and channel query parameters, the icmpid
 * and a CctpValue tag, and keeps no state between calls.
 */
package com.raltevo.android.vhbuildertools.recommended

import android.webkit.URLUtil
import com.raltevo.android.vhbuildertools.adobecontent.AdobeContentBanner
import com.raltevo.android.vhbuildertools.adobecontent.ContentCard
import com.raltevo.android.vhbuildertools.adobecontent.ContentItem
import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.AppResources
import com.raltevo.android.vhbuildertools.mapping.CctpValue
import com.raltevo.android.vhbuildertools.mapping.withCctpValue
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import java.util.concurrent.CancellationException

object ContentUrlBuilder {

    /**
     * The four PromoBanner entries grouped as card types.
     */
    val cardTypes = listOf(
        PromoBanner.YourTripEconomyX,
        PromoBanner.YourTripExtraBag,
        PromoBanner.LoungePassPromo,
        PromoBanner.UpgradeBannerPromo
    )

    private fun buildUrl(
        destination: String,
        pnr: String,
        lastName: String,
        icmpId: String,
        screenID: String,
        channel: String,
        id: String?,
    ) = run {
        // When LoungePassPromo's trackingId contains the id's text, only the channel parameter is
        // added; every other id also gets pnr and lastName. These parameters are joined with '&',
        // so they follow whatever query the destination already carries. A null id is turned into
        // the text "null" before the contains check.
        val baseUri = UriParser.parseUri(
            if (PromoBanner.LoungePassPromo.trackingId.contains(id.toString()))
                "$destination?channel=$channel" else
                "$destination&pnr=$pnr&lastName=$lastName&channel=$channel"
        ).buildUpon().appendQueryParameter("icmpid", icmpId)

        // The lite-fare production id is tagged home/litebanner/purchaseseat. Every other id is
        // tagged recommended/<screenID>/view, which from createContentModel is always
        // recommended/yourTrip/view.
        baseUri.withCctpValue(if (id == PromoBanner.LiteFareBanner.productionId) CctpValue(
            "home",
            "litebanner",
            "purchaseseat"
        ) else CctpValue(
            "recommended",
            screenID,
            "view"
        ))
    }

    fun createContentModel(
        adobeContent: ExperienceContent,
        pnr: String,
        lastName: String,
        flightId: String,
    ): ContentItem? {
        // Only the test-and-learn variant can produce an item. Every other ExperienceContent, and
        // a test-and-learn whose experience is null, yields null.
        return when (adobeContent) {
            is ExperienceContent.AdobeContentTestAndLearn -> {
                val mBoxContent = adobeContent.mBox.experience
                if (mBoxContent != null) {
                    val cta = mBoxContent.properties?.cta

                    // A destination that is not a valid URL is kept as it is
                    val webUrl = runCatching {
                        // Cancellation is rethrown so the coroutine still stops. Any other failure
                        // gives null, and the trailing toString turns a null result, from a
                        // failure or a null destination, into the text "null".
                        val destination = cta?.destination
                        if (URLUtil.isValidUrl(destination)) destination?.let {
                            buildUrl(
                                destination = it,
                                pnr = pnr,
                                lastName = lastName,
                                icmpId = cta?.icmpid ?: "",
                                screenID = "yourTrip",
                                channel = TrackingKey.MYTRIPS_OPEN_MANAGE_BOOKING_CHANNEL.trackingValue,
                                id = adobeContent.mBox.mBoxInfo?.id
                            )
                        } else destination
                    }.onFailure { if (it is CancellationException) throw it }
                        .getOrNull().toString()

                    // Branch order matters: the lite-fare id wins before the URL is looked at. A
                    // destination of "businessUpgrade" fails isValidUrl, comes through unchanged
                    // and selects the bottom sheet card. Anything else, including "null", becomes
                    // a web view card.
                    when {
                        // For the lite-fare banner, the PNR goes into heading and the built URL
                        // into iconType. The icmpid comes from AppResources rather than from the
                        // CTA.
                        adobeContent.mBox.mBoxInfo?.id == PromoBanner.LiteFareBanner.productionId -> AdobeContentBanner(
                            heading = pnr,
                            iconType = webUrl,
                            title = mBoxContent.properties?.title,
                            description = mBoxContent.properties?.bodyText,
                            icon = mBoxContent.properties?.icon,
                            isCloseVisible = mBoxContent.properties?.dismissible ?: false,
                            icmpid = AppResources.liteFareIcmpId
                        )

                        // Title, body and terms are converted from HTML to plain text, and a
                        // missing image path becomes an empty icon string.
                        webUrl == "businessUpgrade" -> ContentCard.BottomSheetContentCard(
                            bottomSheetChipCopy = mBoxContent.properties?.bottomSheet?.chip?.text,
                            bottomSheetCtaDestination = mBoxContent.properties?.bottomSheet?.cta?.destination,
                            flightId = flightId,
                            pnr = pnr,
                            lastName = lastName,
                            heading = UriParser.htmlToText(mBoxContent.properties?.title)
                                .toString(),
                            description = UriParser.htmlToText(
                                mBoxContent.properties?.bodyText
                            ).toString(),
                            ctaText = cta?.text,
                            termsText = UriParser.htmlToText(mBoxContent.properties?.terms?.text)
                                .toString(),
                            icon = mBoxContent.properties?.image?.path ?: ""
                        )

                        else -> ContentCard.WebViewContentCard(
                            campaignDestination = webUrl,
                            title = UriParser.htmlToText(
                                mBoxContent.properties?.title
                            ).toString(),
                            subtitle = UriParser.htmlToText(
                                mBoxContent.properties?.bodyText
                            ).toString(),
                            ctaText = cta?.text,
                            termsText = UriParser.htmlToText(
                                mBoxContent.properties?.terms?.text
                            ).toString(),
                            imageUrl = mBoxContent.properties?.image?.path ?: ""
                        )
                    }
                } else null
            }

            else -> null
        }
    }
}
