/*
 * Builds the partner-airline MenuEntry for an itinerary from string resources, or returns null
 * when no entry applies. createDisplayModel picks the kind of entry. Home-carrier Doha itineraries
 * get a Qatar entry when the wet-lease flag is on and an Other entry when it is off, and both
 * point at the Doha partner URL. Other itineraries get an Other entry only when the operating
 * carrier is Itinerary.Carrier.Other, using that carrier's name and the generic partner URL.
 * buildPartnerAirlineUrl supplies every link.
 */
package com.raltevo.android.vhbuildertools.partnerairline

import android.content.res.Resources
import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.flightdetails3.DisruptionLink
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.itinerary.isHomeCarrierDohaItinerary
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary
import com.raltevo.android.vhbuildertools.mapping.buildCctpUri
import com.raltevo.android.vhbuildertools.menu.MenuEntry

class PartnerAirlineInfoMapper {

    /**
     * Resolves the resource to a URL and appends a "channel" query parameter. buildCctpUri then
     * adds the feature, screen and call-to-action values, each read from another string resource,
     * and the result is returned as a string.
     */
    private fun Resources.buildPartnerAirlineUrl(@StringRes urlRes: Int): String {
        val url = UriParser.parse(getString(urlRes))
        val builder = url.buildUpon()
            .appendQueryParameter(
                "channel",
                getString(ResourceIds.partnerAirlineChannel)
            )

        return builder.buildCctpUri(
            featureName = getString(ResourceIds.partnerAirlineLinkSource),
            screenName = getString(ResourceIds.partnerAirlineLinkMedium),
            cta = getString(ResourceIds.partnerAirlineLinkCampaign)
        ).toString()
    }

    /**
     * The return type is inferred as nullable because the non-Doha branch can yield null. In the
     * Doha branch the Qatar entry, including its URL, is built first and then discarded by takeIf
     * when the flag is off. The Other entry that replaces it has the same title, the same three
     * messages and the same link. Both entries fill the header with the Doha carrier name, not the
     * operating carrier.
     */
    fun createDisplayModel(
        itinerary: Itinerary,
        resources: Resources,
        isQRWetLeaseStatusEnabled: Boolean,
    ) = if (itinerary.isHomeCarrierDohaItinerary) {
        // The Qatar entry is only used while the wet-lease status feature is enabled
        MenuEntry.Qatar(
            title = resources.getString(ResourceIds.partnerAirlineHeader, resources.getString(ResourceIds.vaDohCarrierName)),
            message = Triple(
                first = resources.getString(ResourceIds.partnerAirlineFirstMessage),
                second = resources.getString(ResourceIds.partnerAirlineSecondMessage),
                third = resources.getString(ResourceIds.partnerAirlineThirdMessage)
            ),
            onClick = DisruptionLink(
                title = resources.getString(ResourceIds.partnerAirlineLinkTitle),
                url = resources.buildPartnerAirlineUrl(ResourceIds.vaDohPartnerUrl)
            )
        ).takeIf { isQRWetLeaseStatusEnabled } ?: MenuEntry.Other(
            title = resources.getString(ResourceIds.partnerAirlineHeader, resources.getString(ResourceIds.vaDohCarrierName)),
            message = Triple(
                first = resources.getString(ResourceIds.partnerAirlineFirstMessage),
                second = resources.getString(ResourceIds.partnerAirlineSecondMessage),
                third = resources.getString(ResourceIds.partnerAirlineThirdMessage)
            ),
            onClick = DisruptionLink(
                title = resources.getString(ResourceIds.partnerAirlineLinkTitle),
                url = resources.buildPartnerAirlineUrl(ResourceIds.vaDohPartnerUrl)
            )
        )
    } else {
        // Only Carrier.Other yields an entry. Any other carrier subtype returns null.
        when (val carrier = itinerary.operatingCarrier) {
            is Itinerary.Carrier.Other -> {
                // The carrier's name is the format argument for the partnerAirlineHeader string.
                val carrierName = carrier.name
                MenuEntry.Other(
                    title = resources.getString(ResourceIds.partnerAirlineHeader, carrierName),
                    message = Triple(
                        first = resources.getString(ResourceIds.partnerAirlineFirstMessage),
                        second = resources.getString(ResourceIds.partnerAirlineSecondMessage),
                        third = resources.getString(ResourceIds.partnerAirlineThirdMessage)
                    ),
                    onClick = DisruptionLink(
                        title = resources.getString(ResourceIds.partnerAirlineLinkTitle),
                        url = resources.buildPartnerAirlineUrl(ResourceIds.partnerAirlineUrl)
                    )
                )
            }

            else -> null
        }
    }
}
