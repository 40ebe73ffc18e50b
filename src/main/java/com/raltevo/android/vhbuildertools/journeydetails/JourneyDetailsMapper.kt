/*
 * Turns a Trip into the journey details screen's data model in two steps. buildJourneyList runs
 * first and groups JourneyDetailsItinerary values by journey. Its nested list is then passed to
 * buildHeaderModel, which works out the charter flag, a click map keyed by itinerary and the
 * past-trip flag. The journey cards themselves are built by the injected JourneyListMapper.
 */
package com.raltevo.android.vhbuildertools.journeydetails

import android.content.Context
import android.content.res.Resources
import com.raltevo.android.vhbuildertools.adobetarget2.AdobeContentInfo
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules
import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtraRequiredData
import com.raltevo.android.vhbuildertools.flightmenu3.ConnectionStatus
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.journeyheader2.JourneyListMapper
import com.raltevo.android.vhbuildertools.journeydetails2.ClickData
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsDataModel
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsItinerary

class JourneyDetailsMapper (
    private val journeyDetailsHeaderTransformer: JourneyListMapper
){
    /**
     * Keeps the grouping returned by getItinerariesByJourney, with each inner list mapped in the
     * same order. Each itinerary is flagged separately for baggage tracking and staff standby, and
     * every itinerary gets the same onboard network status.
     */
    fun buildJourneyList(
        trip: Trip,
        baggageTrackingService: BaggageTrackingRules,
        onboardNetworkStatus: ConnectionStatus,
        config: AppConfigStore
    ) = trip.getItinerariesByJourney().map { segment ->
        segment.map { itinerary ->
            JourneyDetailsItinerary(
                itinerary = itinerary,
                isBaggageTrackingEnabled = baggageTrackingService.isItineraryTrackable(itinerary),
                onboardNetworkStatus = onboardNetworkStatus,
                isStaffPriorityEnabled = ItineraryStatusHelper.isStaffStandby(config.standbyConfig, config.tabNames, itinerary)
            )
        }
    }

    /**
     * Expects journeyList in the shape produced by buildJourneyList. The two Adobe content chips
     * default to null and, like the flight extra data and card flags, are only passed through to
     * buildJourneys.
     */
    fun buildHeaderModel(
        passengerNameRecord: String,
        journeyList: List<List<JourneyDetailsItinerary>>,
        ssrs: Set<Trip.Extra>,
        resources: Resources,
        context: Context,
        bagsItemTitle: String,
        chipForLiteFare: AdobeContentInfo? = null,
        chipsForPerks: AdobeContentInfo? = null,
        flightExtraRequiredData: FlightExtraRequiredData = FlightExtraRequiredData(),
        flightCardFlags: FlightCardFlags
    ): JourneyDetailsDataModel {
        // The trip is a charter if any SSR is in the charter set, and this flag is shared by every
        // ClickData.
        val isBusiness = ssrs.any { it in Trip.Extra.charterSsrs }
        // Flattens the journeys into one list, so the click map and the arrival check cover every
        // itinerary no matter which journey it belongs to.
        val allItineraries = journeyList.flatMap { segment -> segment.map { it.itinerary } }
        // Maps each itinerary identifier to its ClickData and skips itineraries with no
        // passengers. If two itineraries share an identifier, associate keeps the later one.
        val tripIsFutureTrip = allItineraries
            .filter { it.passengers.isNotEmpty() }
            .associate {
                // Uses the first passenger's surname only.
                it.identifier to ClickData(
                    passengerNameRecord,
                    it.passengers.first().name.surname,
                    it.identifier,
                    it.arrival.port.code,
                    isBusiness
                )
            }
        // All returns true for an empty list, so a trip with no itineraries counts as past.
        // Otherwise every itinerary must have arrived.
        val isFullyArrived = allItineraries.all { ItineraryStatusHelper.hasArrived(it) }
        // The same isFullyArrived value feeds both isPastTrip and buildJourneys, so the model flag
        // and the journey cards agree about whether the trip is over.
        return JourneyDetailsDataModel(
            passengerNameRecord = passengerNameRecord,
            isCharter = isBusiness,
            isPastTrip = isFullyArrived,
            journeys = journeyDetailsHeaderTransformer.buildJourneys(
                passengerNameRecord,
                journeyList,
                ssrs,
                resources,
                context,
                bagsItemTitle,
                isFullyArrived,
                chipForLiteFare,
                chipsForPerks,
                flightExtraRequiredData,
                flightCardFlags
            ),
            clickDataHashMap = tripIsFutureTrip
        )
    }
}
