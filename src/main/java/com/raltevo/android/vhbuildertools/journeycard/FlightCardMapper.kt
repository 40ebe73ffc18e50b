/*
 * Turns a Trip.Itinerary into the display model for a journey's first or last flight card, and
 * into a FlightStatus for that card. Both card builders pick a FlightHeading, pass it with the
 * itinerary to JourneyFlightHeadingMapper.toHeadingModel, and wrap the result with a one-item
 * action list from FlightCardPosition. They differ in the heading used for past trips, the flag
 * passed to the mapper and the position call, and no state is kept between calls.
 */
package com.raltevo.android.vhbuildertools.journeycard

import com.raltevo.android.vhbuildertools.cardposition.FlightCardPosition
import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper
import kotlinx.collections.immutable.persistentListOf
import com.raltevo.android.vhbuildertools.flightcardmodel.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightcardmodel.FlightCardUiModel
import com.raltevo.android.vhbuildertools.flightcardmodel.FlightStatus
import com.raltevo.android.vhbuildertools.journey2.FlightHeading
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.journeyflightheading.JourneyFlightHeadingMapper

object FlightCardMapper {
    /**
     * For a past trip the heading is fixed to ARRIVED; otherwise resolveStatus decides it with
     * false, and toHeadingModel also gets false, the reverse of the first-card path; flightCard
     * defaults to null.
     */
    fun createLastCardModel(
        isLast: Boolean,
        itinerary: Trip.Itinerary,
        isPastTrip: Boolean,
        flightCard: FlightCardUiModel? = null,
    ): FlightCardDisplayModel {

        val heading = JourneyFlightHeadingMapper.toHeadingModel(
            itinerary,
            if (isPastTrip) FlightHeading.ARRIVED else JourneyFlightHeadingMapper.resolveStatus(itinerary, false),
            false
        )

        return FlightCardDisplayModel(
            actions = persistentListOf(
                FlightCardPosition.forLastCard(isLast)
            ),
            heading = heading,
            flightCard = flightCard,
        )
    }

    /**
     * Past trips always get DEPARTED without reading the itinerary; only the first-card builder
     * calls this.
     */
    private fun resolveTripStatus(
        isPastTrip: Boolean,
        itinerary: Trip.Itinerary,
    ): FlightHeading {
        return if (isPastTrip) {
            FlightHeading.DEPARTED
        } else {
            JourneyFlightHeadingMapper.resolveStatus(itinerary, true)
        }
    }

    fun createFirstCardModel(
        isFirst: Boolean,
        itinerary: Trip.Itinerary,
        isPastTrip: Boolean,
        flightCard: FlightCardUiModel?,
    ): FlightCardDisplayModel {
        val heading = JourneyFlightHeadingMapper.toHeadingModel(
            itinerary,
            resolveTripStatus(isPastTrip, itinerary),
            true
        )

        // heading and flightCard are passed by position after a named argument, so they rely on
        // the constructor listing actions, heading, flightCard in that order.
        return FlightCardDisplayModel(
            actions = persistentListOf(
                FlightCardPosition.forFirstCard(isFirst)
            ),
            heading,
            flightCard,
        )
    }

    /**
     * The when has no else branch, so a new ItineraryStatus value stops compilation until it gets
     * a branch here.
     */
    fun toCardStatus(itinerary: Trip.Itinerary): FlightStatus {
        return when (itinerary.status) {
            Trip.Itinerary.ItineraryStatus.DELAYED -> {
                // DELAYED is the only status split in two: DELAYED when this helper returns true,
                // SLIGHTLY_DELAYED otherwise; every other status maps to the same-named
                // FlightStatus.
                if (ItineraryStatusHelper.isDelayedOver15Min(itinerary)) {
                    FlightStatus.DELAYED
                } else {
                    FlightStatus.SLIGHTLY_DELAYED
                }
            }

            Trip.Itinerary.ItineraryStatus.CANCELLED -> {
                FlightStatus.CANCELLED
            }

            Trip.Itinerary.ItineraryStatus.ON_TIME -> {
                FlightStatus.ON_TIME
            }

            Trip.Itinerary.ItineraryStatus.DEPARTING_ON_TIME -> {
                FlightStatus.DEPARTING_ON_TIME
            }

            Trip.Itinerary.ItineraryStatus.ARRIVING_ON_TIME -> {
                FlightStatus.ARRIVING_ON_TIME
            }

            Trip.Itinerary.ItineraryStatus.DEPARTED -> {
                FlightStatus.DEPARTED
            }

            Trip.Itinerary.ItineraryStatus.LANDED -> {
                FlightStatus.LANDED
            }

            Trip.Itinerary.ItineraryStatus.DIVERTED -> {
                FlightStatus.DIVERTED
            }

            Trip.Itinerary.ItineraryStatus.DEPARTING_EARLY -> {
                FlightStatus.DEPARTING_EARLY
            }

            Trip.Itinerary.ItineraryStatus.ARRIVING_EARLY -> {
                FlightStatus.ARRIVING_EARLY
            }

            Trip.Itinerary.ItineraryStatus.FINAL_CALL -> {
                FlightStatus.FINAL_CALL
            }

            Trip.Itinerary.ItineraryStatus.BOARDING -> {
                FlightStatus.BOARDING
            }
        }
    }
}
