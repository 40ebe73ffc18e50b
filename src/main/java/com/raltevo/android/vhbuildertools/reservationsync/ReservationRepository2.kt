/*
 * Declares the reservation data source that reservation-sync code depends on. Fetching and
 * observing return RxJava Flowable streams, and flight lookups return Single. Per-item work is
 * exposed as FlowableTransformer operators that map a stream of actions or keys into results, some
 * of them wrapped in Resource. Clearing and refreshing return Completable.
 */
package com.raltevo.android.vhbuildertools.reservationsync

import com.raltevo.android.vhbuildertools.dao.PassengerWithInclusions
import com.raltevo.android.vhbuildertools.dao.ReservationDetails
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import io.reactivex.Completable as b
import io.reactivex.Flowable as h
import io.reactivex.FlowableTransformer as l
import io.reactivex.Single as z
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.model.Reservation

interface ReservationRepository2 {
    /**
     * Fetches the reservations for the given [surname] and [pnr].
     *
     * @param dateCreated Optional, may be left out.
     */
    fun fetch(surname: String, pnr: String, dateCreated: String? = null): h<Resource<Any>>

    /**
     * Fetches the flights of the given record locator.
     */
    fun fetchFlights(pnr: String): z<Pair<List<Flight>, String>>

    fun clearCache(): b
    fun clearAccountTrips(source: Reservation.ReservationSource? = null): b

    /**
     * Unlike the other reads, this one answers synchronously with a nullable list instead of
     * through a stream.
     */
    fun reservationsFor(pnr: String): List<ReservationDetails>?

    fun observeReservations(): h<List<ReservationDetails>>
    fun observeBusy(): h<Boolean>

    fun flights(recordLocator: String): z<List<Flight>>
    fun loadFlightDetails(recordLocator: String): z<Resource<*>>
    /**
     * Returned as a transformer, so callers apply it with compose() to their own stream of
     * actions; the Resource payload may be null.
     */
    fun updatePassengerDetails(): l<UpdatePassengerDetailsAction, Resource<UpdatePassengerDetailsResult?>>
    fun loadReservation(): l<LoadReservationAction, Resource<LoadReservationResult?>>

    fun passengerWithInclusions(): l<Pair<String, String>, PassengerWithInclusions>
    fun allPassengersWithInclusions(): l<Pair<String, String>, List<PassengerWithInclusions>>
    fun passenger(): l<Pair<String, String>, Passenger>
    fun reservationDetails(): l<String, ReservationDetails?>
    fun refresh(): b
}
