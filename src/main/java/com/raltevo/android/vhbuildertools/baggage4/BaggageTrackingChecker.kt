/*
 * Decides whether baggage tracking applies to one itinerary, one flight or a whole booking
 * reference, by combining feature toggles with the active ports list from app metadata. Each check
 * needs the toggle that matches the trip's international or domestic status, and needs both end
 * airports to appear in metadata.activePorts. isPnrTrackable loads the stored trip through
 * TripSyncManager and runs the itinerary check on every itinerary, so a booking and its
 * itineraries follow the same rules.
 */
package com.raltevo.android.vhbuildertools.baggage4

import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.raltevo.android.vhbuildertools.bagtracking3.SelectedPassengerStore
import com.raltevo.android.vhbuildertools.config.FeatureToggle
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.metadata.AppMetadata
import com.raltevo.android.vhbuildertools.model.Flight
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class BaggageTrackingChecker(private val metadata: AppMetadata,
                             private val featureToggleService: FeatureToggleService,
                             private val tripService: TripSyncManager,
                             private val bagTrackingPassengerSelectionStorageUtils: SelectedPassengerStore) : BaggageTrackingRules {

    override fun isItineraryTrackable(itinerary: Trip.Itinerary): Boolean {
        // Only one of the two toggle checks can hold, since a journey is either international or
        // not; for example, an international journey with only the domestic toggle on gives false.
        val isAllowedInternational = featureToggleService.isEnabled(FeatureToggle.INTERNATIONAL_BAGGAGE_TRACKING.toggleKey)
                && itinerary.journey.isInternational
        val isAllowedDomestic = featureToggleService.isEnabled(FeatureToggle.DOMESTIC_BAGGAGE_TRACKING.toggleKey)
                && !itinerary.journey.isInternational

        // A null port list makes both airport checks false, so nothing is trackable until metadata
        // holds active ports.
        val departFromValidAirport = metadata.activePorts
            ?.any { it.iataCode == itinerary.departure.port.code } ?: false
        val arriveToValidAirport = metadata.activePorts
            ?.any { it.iataCode == itinerary.arrival.port.code } ?: false

        return (isAllowedInternational || isAllowedDomestic)
                && departFromValidAirport && arriveToValidAirport
    }

    override fun isFlightTrackable(flight: Flight): Boolean {
        // isInternational is compared explicitly with true and with false, so a flight whose flag
        // is null passes neither check and is never trackable.
        val isAllowedInternational = featureToggleService.isEnabled(FeatureToggle.INTERNATIONAL_BAGGAGE_TRACKING.toggleKey)
                && flight.isInternational == true
        val isAllowedDomestic = featureToggleService.isEnabled(FeatureToggle.DOMESTIC_BAGGAGE_TRACKING.toggleKey)
                && flight.isInternational == false

        val departFromValidAirport = metadata.activePorts
            ?.any { it.iataCode == flight.arrivalAirport } ?: false
        val arriveToValidAirport = metadata.activePorts
            ?.any { it.iataCode == flight.departureAirport } ?: false


        return (isAllowedInternational || isAllowedDomestic)
                && departFromValidAirport && arriveToValidAirport
    }

    override suspend fun isPnrTrackable(pnr: String): Boolean {
        // Suspends until fetchLocalTrip calls back. A failed fetch, a null trip or null
        // itineraries resume with false, while an empty itinerary list resumes with true because
        // all() holds on no elements.
        return suspendCancellableCoroutine { continuation ->
            tripService.fetchLocalTrip(pnr) { result ->
                continuation.resume(result.getOrNull()?.itineraries?.all { isItineraryTrackable(it) } ?: false)
            }
        }
    }
}
