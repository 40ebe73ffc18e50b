/*
 * Turns the first trip-and-itinerary pair of a lookup result into an upgrade status for the flight
 * card. A failed or empty result is UpgradeIneligible. So is a flight whose operating carrier, or
 * marketing carrier when no operating carrier is set, is not TelmeBex.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.flightdetails3.FlightData
import com.raltevo.android.vhbuildertools.itinerary.Trip

internal class FlightCardStateLambda : suspend (Result<List<Pair<Trip, Trip.Itinerary>>>) -> UpgradeStatus {

    override suspend fun invoke(
        result: Result<List<Pair<Trip, Trip.Itinerary>>>,
    ): UpgradeStatus = result.getOrNull()?.firstOrNull()?.let { (trip, itinerary) ->
        val passengers = itinerary.passengers
        // Branches are tried in order, so a checked-in passenger outranks any cabin check and
        // Premium outranks Business. For example, a Business itinerary where one passenger has an
        // Economy X seat selection gives AlreadyEconomyXUpgraded.
        when {
            (itinerary.operatingCarrier ?: itinerary.marketingCarrier) !is Trip.Itinerary.Carrier.TelmeBex -> {
                UpgradeStatus.UpgradeIneligible
            }

            passengers.any {
                it.checkInStatus == Trip.Itinerary.Passenger.CheckInStatus.CHECKED_IN
            } -> UpgradeStatus.CheckedIn

            // One Economy X seat among all passengers is enough to count the booking as upgraded.
            itinerary.cabin == Trip.Itinerary.CabinClass.PREMIUM ||
                passengers.any {
                    it.seat.selection?.isEconomyX == true
                }
            -> UpgradeStatus.AlreadyEconomyXUpgraded

            // The cabin check is applied to every passenger, as in the Premium case.
            itinerary.cabin == Trip.Itinerary.CabinClass.BUSINESS ||
                passengers.any {
                    it.seat.selection?.selectedCabinClass == Trip.Itinerary.CabinClass.BUSINESS
                }
            -> UpgradeStatus.BusinessClass

            else -> UpgradeStatus.UpgradeEligible(
                flightIdentifier = FlightData.FlightIdentifier(
                    trip.passengerNameRecord,
                    itinerary.identifier,
                    passengers.firstOrNull()?.name?.surname,
                ),
            )
        }
    } ?: UpgradeStatus.UpgradeIneligible
}
