/*
 * Reads one snapshot of stored reservation details from the DAO on the io scheduler. It keeps
 * flights whose isArrivedWithinTwoDays flag is set. For each of those flights, it asks the
 * boarding-pass repository for passes, passing only passengers whose type is listed in
 * passengerTypeCodes(). A flight outside the travel window yields one error Resource and no
 * request is made. Because firstElement takes only the first emission, later database changes do
 * not start another load.
 */
package com.raltevo.android.vhbuildertools.trips

import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.boardingpass2.BoardingPassRepository
import com.raltevo.android.vhbuildertools.reservationsync.passengerTypeCodes
import io.reactivex.schedulers.Schedulers
import com.raltevo.android.vhbuildertools.dao.ReservationDao
import com.raltevo.android.vhbuildertools.dao.ReservationDetails
import com.raltevo.android.vhbuildertools.errors.AppException
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import io.reactivex.Flowable

/**
 * Loads stored reservations and fetches boarding passes for their eligible flights.
 */
class ReservationTripLoader(
    private val reservationDao: ReservationDao,
    private val boardingPassRepository: BoardingPassRepository,
) {

    /**
     * flatMap merges the streams for each flight, so results from different flights can
     * interleave. If the DAO completes without emitting, nothing is emitted.
     */
    fun loadTrip(recordLocator: String): Flowable<Resource<Nothing>> =
        reservationDao.observeReservationDetails(recordLocator)
            .subscribeOn(Schedulers.io())
            .firstElement()
            .flatMapPublisher { details ->
                Flowable.fromIterable(details.flights)
                    .filter(::isFlightEligible)
                    .flatMap { flight ->
                        fetchBoardingPasses(recordLocator, details, flight)
                    }
            }

    /**
     * Emits at most one value, which is false when the reservation has no flights.
     */
    fun hasEligibleFlights(recordLocator: String): Flowable<Boolean> =
        reservationDao.observeReservationDetails(recordLocator)
            .subscribeOn(Schedulers.io())
            .firstElement()
            .toFlowable()
            .map { details -> details.flights.any(::isFlightEligible) }

    /** Boarding-pass results for every stored reservation. */
    private val result =
        reservationDao.getAllReservations()
            .subscribeOn(Schedulers.io())
            .firstElement()
            .flattenAsFlowable { reservations -> reservations }
            .flatMap { reservation -> loadTrip(reservation.recordLocator) }

    private fun isFlightEligible(flight: Flight): Boolean =
        flight.isArrivedWithinTwoDays

    private fun fetchBoardingPasses(
        recordLocator: String,
        details: ReservationDetails,
        flight: Flight,
    ): Flowable<Resource<Nothing>> {
        // A missing departure or arrival time makes the window check return false, which leads to
        // the error below.
        val departure = flight.departure?.dateTime
        val arrival = flight.arrival?.dateTime
        if (!TripDates.isWithinTravelWindow(departure, arrival)) {
            return Flowable.just(
                Resource.error(AppException.ServerException("Trip is too old to fetch")),
            )
        }

        // Passengers with unlisted types are dropped. An empty list is still sent to the
        // repository.
        val eligiblePassengers = details.passengers.filter { passenger ->
            passenger.typeText in passengerTypeCodes()
        }
        return boardingPassRepository.fetchBoardingPasses(recordLocator, flight, eligiblePassengers)
    }
}
