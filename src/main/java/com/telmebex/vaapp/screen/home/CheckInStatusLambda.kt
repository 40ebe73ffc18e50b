/*
 * Chooses which home-screen component set to show for one flight. It runs an itinerary lookup
 * through the view model's trip service and reads the check-in state of the first passenger. It
 * falls back to ComponentSet.Default when the identifier is null, the query yields no value or the
 * itinerary has no passengers.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData
import com.raltevo.android.vhbuildertools.home.ComponentSet
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary2.ItineraryFinder
import kotlinx.coroutines.CoroutineScope

internal class CheckInStatusLambda(
    private val flightIdentifier: FlightData.FlightIdentifier?,
    private val viewModel: ShareTripViewModel,
) : suspend (CoroutineScope) -> ComponentSet {

    override suspend fun invoke(scope: CoroutineScope): ComponentSet {
        // Without an identifier there is nothing to look up, so no query is made.
        flightIdentifier ?: return ComponentSet.Default
        return viewModel.tripService.suspendExecuteQuery(
            query = ItineraryFinder(
                passengerNameRecord = flightIdentifier.pnr,
                itineraryIdentifier = flightIdentifier.flightId,
            ),
        ).getOrNull()?.let { (_, itinerary) ->
            itinerary.passengers.firstOrNull()?.let { passenger ->
                ItineraryStatusHelper.let { helper ->
                    when (passenger.checkInStatus) {
                        // Every status from check-in onward, including the priority list and
                        // boarding, gets the post-check-in set.
                        Trip.Itinerary.Passenger.CheckInStatus.CHECKED_IN,
                        Trip.Itinerary.Passenger.CheckInStatus.ON_PRIORITY_LIST,
                        Trip.Itinerary.Passenger.CheckInStatus.ON_BOARD,
                        -> ComponentSet.PostCheckIn

                        Trip.Itinerary.Passenger.CheckInStatus.NOT_CHECKED_IN ->
                            helper.run {
                                // The check-in window test runs first. A flight that passes both
                                // tests therefore gets CheckIn rather than Within2Weeks.
                                when {
                                    isInOnlineCheckInWindow(itinerary, itinerary.onlineCheckIn) -> ComponentSet.CheckIn

                                    // This is reached only outside the online check-in window.
                                    isDepartingSoon(itinerary = itinerary) -> ComponentSet.Within2Weeks

                                    else -> ComponentSet.Default
                                }
                            }
                    }
                }
            }
        } ?: ComponentSet.Default
    }
}
