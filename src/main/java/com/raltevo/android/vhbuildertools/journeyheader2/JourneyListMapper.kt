/*
 * Turns a list of journeys, each a list of itinerary legs, into one header display model holding a
 * journey type, a tab header item per journey and a card list per journey. Both lists are filled
 * in the same loop, so index i in each refers to journey i. Card lists come from the injected
 * factory, which also gets a deep link built from the journey's last leg and the next journey's
 * first scheduled departure. The journey type depends only on how many journeys there are.
 */
package com.raltevo.android.vhbuildertools.journeyheader2

import android.content.Context
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.adobetarget2.AdobeContentInfo
import com.raltevo.android.vhbuildertools.deeplink.DeepLinkBuilder
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtraRequiredData
import com.raltevo.android.vhbuildertools.bindings.time12Formatter
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsItinerary
import com.raltevo.android.vhbuildertools.journey.JourneyCardListDisplayModel
import com.raltevo.android.vhbuildertools.journey.JourneyDetailsHeaderDisplayModel
import com.raltevo.android.vhbuildertools.journey.JourneyHeaderItemDisplayModel
import com.raltevo.android.vhbuildertools.journey.JourneyType
import com.raltevo.android.vhbuildertools.journeyList.JourneyCardListFactory
import com.raltevo.android.vhbuildertools.itinerary.Trip

class JourneyListMapper internal constructor(private val journeyCardListTransformer: JourneyCardListFactory) {
    /**
     * Every inner list must be non-empty, because first() and last() throw NoSuchElementException
     * on an empty list. An empty outer list gives DEFAULT and two empty lists.
     */
    fun buildJourneys(
        passengerNameRecord: String,
        journeys: List<List<JourneyDetailsItinerary>>,
        ssrs: Set<Trip.Extra>,
        resources: Resources,
        context: Context,
        bagsItemTitle: String,
        isPastTrip: Boolean,
        chipForLiteFare: AdobeContentInfo?,
        chipsForPerks: AdobeContentInfo?,
        flightExtraRequiredData: FlightExtraRequiredData,
        flightCardFlags: FlightCardFlags
    ): JourneyDetailsHeaderDisplayModel {
        val journeyHeaderList = mutableListOf<JourneyHeaderItemDisplayModel>()
        val journeyCardsList = mutableListOf<JourneyCardListDisplayModel>()
        journeys.forEachIndexed { index, journeyList ->
            journeyHeaderList.add(buildJourneyItem(journeyList))
            // Each card list is built with the same passenger record, extras, strings, chips and
            // flags; only the legs and the deep link differ per journey.
            journeyCardsList.add(
                journeyCardListTransformer.createJourneyCardList(
                    passengerNameRecord,
                    journeyList,
                    ssrs,
                    resources,
                    context,
                    bagsItemTitle,
                    chipForLiteFare,
                    chipsForPerks,
                    isPastTrip,
                    DeepLinkBuilder.buildLink(
                        flightExtraRequiredData,
                        journeyList.last().itinerary,
                        // Departure time of the following journey, if there is one
                        if (index + 1 < journeys.size) {
                            // With three journeys, journey 0 gets journey 1's first-leg departure
                            // date and journey 1 gets journey 2's; journey 2 fails the bound check
                            // and gets null.
                            journeys[index + 1].first().itinerary.departure
                                .schedule
                                .scheduledDate
                        } else {
                            null
                        },
                        passengerNameRecord
                    ),
                    flightCardFlags
                )
            )
        }
        return JourneyDetailsHeaderDisplayModel(
            resolveJourneyType(journeys),
            journeyHeaderList,
            journeyCardsList
        )
    }

    @VisibleForTesting
    fun buildJourneyItem(journeyDetailsItineraryList: List<JourneyDetailsItinerary>): JourneyHeaderItemDisplayModel {
        // Destination and its identifier come from the last leg, origin and departure time from
        // the first, so a one-leg journey uses the same leg for both ends.
        val destinationIataCode = journeyDetailsItineraryList.last().itinerary.arrival.port.code
        val destinationIdentifier = journeyDetailsItineraryList.last().itinerary.identifier
        val origin = journeyDetailsItineraryList.first().itinerary.departure.port.code
        // Both times use time12Formatter on the scheduled date rather than any other time the
        // schedule may hold.
        val departureTime = journeyDetailsItineraryList.first().itinerary.departure.schedule
            .scheduledDate
            .format(time12Formatter)
        val arrivalTime = journeyDetailsItineraryList.last().itinerary.arrival.schedule
            .scheduledDate
            .format(time12Formatter)
        // Actions hold every leg's identifier in leg order, converted to an immutable list.
        val identifiers = journeyDetailsItineraryList.map { it.itinerary.identifier }
        val actions = identifiers.toImmutableList()
        return JourneyHeaderItemDisplayModel(
            origin,
            destinationIataCode,
            destinationIdentifier,
            departureTime,
            arrivalTime,
            actions
        )
    }

    @VisibleForTesting
    fun resolveJourneyType(journeys: List<List<JourneyDetailsItinerary>>): JourneyType =
        when (journeys.size) {
            0 -> JourneyType.DEFAULT
            1 -> JourneyType.SINGLE_JOURNEY
            2 -> JourneyType.TWO_JOURNEY
            else -> JourneyType.MULTIPLE_JOURNEY
        }
}
