/*
 * Turns the segments of one booking into the ordered card models of a journey list, and wraps them
 * in a JourneyCardListDisplayModel with the booking reference and flight extras.
 * createJourneyCardList first decides once whether any segment is partner-operated, then walks the
 * segments in order. Each segment gets a createFirstCardModel entry whose flight card comes from
 * createFlightCardModel, which delegates to the injected FlightCardFactory. Each segment is also
 * paired with a createLastCardModel entry, flagged isLast only for the final segment, so the list
 * holds two entries per segment. The segment list must not be empty.
 */
package com.raltevo.android.vhbuildertools.journeyList

import android.content.Context
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.isPartnerOperatedItinerary
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtrasData
import com.raltevo.android.vhbuildertools.adobetarget2.AdobeContentInfo
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsItinerary
import com.raltevo.android.vhbuildertools.journeycard.FlightCardMapper
import com.raltevo.android.vhbuildertools.journeyflightcard.FlightCardFactory
import com.raltevo.android.vhbuildertools.journey.JourneyCardListDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags

/**
 * Holds only the FlightCardFactory that builds every flight card, and keeps no data from one call
 * for the next.
 */
@StabilityInferred(parameters = 0)
internal class JourneyCardListFactory(
    private val journeyFlightCardTransformer: FlightCardFactory
) {
    /**
     * Returns a display model whose list has 2n entries for n segments. For segments A, B, C the
     * list is first(A, isFirst=true), last(A, isLast=false), first(B), last(B, false), first(C),
     * last(C, isLast=true). For a single segment A it is first(A, true), last(A, true). isPastTrip
     * reaches every entry, while ssrs, bagsItemTitle, the chips and flightCardFlags reach only the
     * flight cards.
     */
    fun createJourneyCardList(
        pnr: String,
        journeyDetailsItineraryList: List<JourneyDetailsItinerary>,
        ssrs: Set<Trip.Extra>,
        resources: Resources,
        context: Context,
        bagsItemTitle: String,
        chipForLiteFare: AdobeContentInfo?,
        chipsForPerks: AdobeContentInfo?,
        isPastTrip: Boolean,
        flightExtra: FlightExtrasData?,
        flightCardFlags: FlightCardFlags
    ) = buildList {
        // A journey counts as partner-operated when any of its segments is flown by a partner carrier
        val isPartnerAirline = journeyDetailsItineraryList.any {
            // The flag is computed over the whole list before any card is built, so every
            // segment's flight card gets the same value, including segments that are not
            // partner-operated themselves.
            isPartnerOperatedItinerary(it.itinerary)
        }

        // An empty list falls into the else branch and adds nothing in the loop. It then throws
        // NoSuchElementException at last() below, so callers must pass at least one segment.
        when (journeyDetailsItineraryList.size) {
            // With one segment, only the opening card is added here; its closing isLast = true
            // entry comes from the shared add after the when.
            1 -> {
                val journeyDetailsItinerary = journeyDetailsItineraryList.first()
                add(
                    FlightCardMapper.createFirstCardModel(
                        isFirst = true,
                        itinerary = journeyDetailsItinerary.itinerary,
                        isPastTrip,
                        flightCard = createFlightCardModel(
                            pnr,
                            journeyDetailsItinerary,
                            resources,
                            context,
                            ssrs,
                            bagsItemTitle,
                            isPartnerAirline,
                            chipForLiteFare,
                            chipsForPerks = chipsForPerks,
                            flightCardFlags
                        )
                    )
                )
            }
            else -> {
                // Every segment except the last one is followed by a connector card
                journeyDetailsItineraryList.forEachIndexed { index, journeyDetailsItinerary ->
                    when (index) {

                        // Index 0 is checked before size - 1. For two or more segments these never
                        // match the same index, so the first segment always keeps isFirst =
                        // true.
                        0 -> {
                            add(
                                FlightCardMapper.createFirstCardModel(
                                    isFirst = true,
                                    itinerary = journeyDetailsItinerary.itinerary,
                                    isPastTrip,
                                    flightCard = createFlightCardModel(
                                        pnr,
                                        journeyDetailsItinerary,
                                        resources,
                                        context,
                                        ssrs,
                                        bagsItemTitle,
                                        isPartnerAirline,
                                        chipForLiteFare,
                                        chipsForPerks = chipsForPerks,
                                        flightCardFlags
                                    )
                                )
                            )
                            // The first segment's closing entry has isLast = false because more
                            // segments follow it.
                            add(
                                FlightCardMapper.createLastCardModel(
                                    isLast = false,
                                    itinerary = journeyDetailsItinerary.itinerary,
                                    isPastTrip
                                )
                            )
                        }

                        // The final segment adds no closing entry here; the add after the when
                        // supplies it with isLast = true, which keeps the count at two entries per
                        // segment.
                        journeyDetailsItineraryList.size - 1 -> {
                            add(
                                FlightCardMapper.createFirstCardModel(
                                    isFirst = false,
                                    itinerary = journeyDetailsItinerary.itinerary,
                                    isPastTrip,
                                    flightCard = createFlightCardModel(
                                        pnr,
                                        journeyDetailsItinerary,
                                        resources,
                                        context,
                                        ssrs,
                                        bagsItemTitle,
                                        isPartnerAirline,
                                        chipForLiteFare,
                                        chipsForPerks = chipsForPerks,
                                        flightCardFlags
                                    )
                                )
                            )
                        }

                        else -> {
                            // Middle segments are reached only when there are three or more
                            // segments. They are built like index 0, except that isFirst is false.
                            add(
                                FlightCardMapper.createFirstCardModel(
                                    isFirst = false,
                                    itinerary = journeyDetailsItinerary.itinerary,
                                    isPastTrip,
                                    flightCard = createFlightCardModel(
                                        pnr,
                                        journeyDetailsItinerary,
                                        resources,
                                        context,
                                        ssrs,
                                        bagsItemTitle,
                                        isPartnerAirline,
                                        chipForLiteFare,
                                        chipsForPerks = chipsForPerks,
                                        flightCardFlags
                                    )
                                )
                            )
                            add(
                                FlightCardMapper.createLastCardModel(
                                    isLast = false,
                                    itinerary = journeyDetailsItinerary.itinerary,
                                    isPastTrip
                                )
                            )
                        }
                    }
                }
            }
        }

        // Runs for every non-empty list, single or multi-segment, and always uses the final
        // segment's itinerary.
        add(
            FlightCardMapper.createLastCardModel(
                isLast = true,
                itinerary = journeyDetailsItineraryList.last().itinerary,
                isPastTrip
            )
        )
    }.toList().let { journeyCardModels ->
        JourneyCardListDisplayModel(pnr, journeyCardModels, flightExtra)
    }

    /**
     * Builds the flight card for one segment. The with block supplies itinerary,
     * onboardNetworkStatus and isStaffPriorityEnabled from the segment itself. Every other
     * argument is passed through unchanged, so the booking-wide values are identical for all
     * segments.
     */
    @VisibleForTesting
    fun createFlightCardModel(
        passengerNameRecord: String,
        journeyDetailsItinerary: JourneyDetailsItinerary,
        resources: Resources,
        context: Context,
        ssrs: Set<Trip.Extra>,
        bagsItemTitle: String,
        isPartnerAirline: Boolean,
        chipForLiteFare: AdobeContentInfo?,
        chipsForPerks: AdobeContentInfo?,
        flightCardFlags: FlightCardFlags
    ) = with(journeyDetailsItinerary){
        // Most arguments are positional, so their order must follow the create signature of
        // FlightCardFactory; only itinerary and the two chips are named.
        journeyFlightCardTransformer.create(
            passengerNameRecord,
            itinerary = itinerary,
            onboardNetworkStatus,
            resources,
            context,
            ssrs,
            isStaffPriorityEnabled,
            bagsItemTitle,
            isPartnerAirline,
            chipForLiteFare = chipForLiteFare,
            chipsForPerks = chipsForPerks,
            flightCardFlags,
        )
    }
}
