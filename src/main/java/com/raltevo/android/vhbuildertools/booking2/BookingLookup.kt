/*
 * Decides whether the signed-in member can be linked to a booking, and also fetches trips and
 * checks whether baggage is trackable. findBookingForProfile loads the booking's reservations on
 * the IO dispatcher and passes each one to matchBooking. matchBooking accepts a reservation only
 * when exactly one eligible passenger matches the profile's names and has no loyalty membership
 * yet. checkPassengerMatch then reloads that passenger, writes the profile's velocity number into
 * it, and sends the change through the repository's update transformer.
 */
package com.raltevo.android.vhbuildertools.booking2

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules
import com.raltevo.android.vhbuildertools.retrieve.RetrieveBookingDataModel as RetrieveBookingData
import com.raltevo.android.vhbuildertools.retrieve.RETVelocityPassenger
import com.raltevo.android.vhbuildertools.dao.PassengerDao2
import com.raltevo.android.vhbuildertools.dao.PassengerWithInclusions
import com.raltevo.android.vhbuildertools.dao.ReservationDetails
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.model.isAllLanded
import com.raltevo.android.vhbuildertools.boardingpass2.passengerTypes
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.reservationsync.UpdatePassengerDetailsAction
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class BookingLookup(
    internal val profileSummary: ProfilePreferences.MemberPreferences,
    private val tripService: TripSyncManager,
    private val baggageTrackingService: BaggageTrackingRules,
    private val remoteLogger: RemoteLogger,
    internal val reservationRepository: ReservationRepository2,
    internal val passengerDao: PassengerDao2,
) {
    /**
     * Takes only the first emission for this locator and id. If the source completes without
     * emitting, await throws instead of returning an empty list.
     */
    internal suspend fun fetchPassengers(recordLocator: String, passengerId: String): List<PassengerWithInclusions> {
        return listOf(passengerDao
            .getPassengerWithReservation(recordLocator, passengerId)
            .firstOrError()
            .await()
        )
    }

    /**
     * Returns true only when the first result accepted by LoadCompleteLambda has SUCCESS status.
     * Exceptions from the update stream become false. Exceptions from fetchPassengers and from the
     * first lookup below are outside the try and reach the caller.
     */
    internal suspend fun checkPassengerMatch(bookingRef: String, flightId: String, passengerId: String): Boolean = withContext(Dispatchers.IO) {
        val passengers = fetchPassengers(bookingRef, passengerId)
        if (passengers.isNotEmpty()) {
            // first throws NoSuchElementException if no loaded passenger has this id.
            passengers.first { it.passenger.id == passengerId }.let {
                val passenger = it.passenger
                // Mutates the loaded passenger in place, so the update request carries the new
                // loyalty and a cleared contact email.
                passenger.loyalty = Passenger.Loyalty("VA", profileSummary.velocityNumber, null)
                passenger.contactEmail = null

                val request = flowOf(UpdatePassengerDetailsAction(bookingRef, flightId, listOf(it)))
                try {
                    val result = request
                        .asFlowable()
                        .compose(reservationRepository.updatePassengerDetails())
                        .asFlow()
                        .first(LoadCompleteLambda())
                    result.status == Resource.Status.SUCCESS
                } catch (e: Throwable) {
                    false
                }
            }
        } else {
            false
        }
    }

    internal suspend fun searchBookingMatch(bookingRef: String, profile: ProfilePreferences.MemberPreferences, allowedTypes: List<Passenger.PassengerType>): RETVelocityPassenger? {
        val reservations = withContext(Dispatchers.IO) {
            // A null result from the repository is treated as no reservations, so the search
            // returns null.
            reservationRepository.reservationsFor(bookingRef).orEmpty()
        }
        // Reservations are tried in repository order, and the first one that yields a passenger
        // wins.
        return reservations.firstNotNullOfOrNull {
            matchBooking(it, profile, allowedTypes)
        }
    }


    suspend fun findBookingForProfile(bookingRef: String): RETVelocityPassenger? {
        // Without a velocity number there is nothing to link, so no reservations are loaded.
        return if (profileSummary.hasVelocityNumber) {
            searchBookingMatch(bookingRef, profileSummary, passengerTypes)
        } else {
            null
        }
    }

    suspend fun fetchTrip(bookingRef: String, lastName: String): Result<Unit> {
        // A failure is logged under this class's simple name and still returned to the caller
        // unchanged.
        return tripService.suspendFetchRemoteTrip(bookingRef, lastName, true).onFailure {
            remoteLogger.log(LogData.ErrorLogData(BookingLookup::class.java.simpleName, it))
        }
    }

    fun matchBooking(details: ReservationDetails, profile: ProfilePreferences.MemberPreferences, allowedTypes: List<Passenger.PassengerType>): RETVelocityPassenger? {
        // Bookings whose flights have all landed are never offered for linking.
        if (details.flights.isAllLanded()) return null
        // Names compare case-insensitively, and two null names count as equal. Passengers that
        // already have an active loyalty membership id are excluded.
        val passengers = details.passengers
            .filter { passenger ->
                passenger.getPassengerType() in allowedTypes &&
                        passenger.givenName?.lowercase() == profile.givenName?.lowercase() &&
                        passenger.surname?.lowercase() == profile.surname?.lowercase() &&
                        passenger.getActiveLoyalty()?.membershipId.isNullOrEmpty()
            }

        // A unique match is required. For example, two passengers both named with the member's
        // names give a size of 2, so the match is ambiguous and null is returned.
        return if (passengers.size == 1) {
            val velocityPassenger = RETVelocityPassenger(
                bookingReference = passengers.first().recordLocator,
                velocityNumber = profileSummary.velocityNumber.orEmpty(),
                tierLongCode = profileSummary.tierKindAtEnd?.longCode.orEmpty(),
                passengerId = passengers.first().id,
                flightId = details.flights.first().flightId
            )
            velocityPassenger
        } else {
            null
        }
    }

    /**
     * Emits the profile's surname each time the state subject emits.
     */
    fun observeProfileId(): Flow<String?> = profileSummary.stateSubject.asFlow().map { it.surname }

    fun observeTrip(bookingRef: String): Flow<Trip?> = tripService.observeTrip(bookingRef).mapLatest(TripFetchLambda())

    /**
     * Stops at the first itinerary the baggage rules reject. ItineraryValidator decides only when
     * every itinerary passes, including for an empty list.
     */
    fun isBaggageTrackable(itineraryList: List<Trip.Itinerary>): Boolean {
        itineraryList.forEach { itinerary ->
            if (!baggageTrackingService.isItineraryTrackable(itinerary)) {
                return false
            }
        }
        return ItineraryValidator.isValidItinerary(itineraryList)
    }

    suspend fun retrieveBookingData(retrieveBookingDataModel: RetrieveBookingData): Boolean {
        // Runs EligibilityCheckLambda on the IO dispatcher, giving it the model and this lookup.
        return withContext(Dispatchers.IO, EligibilityCheckLambda(retrieveBookingDataModel, this))
    }


}
