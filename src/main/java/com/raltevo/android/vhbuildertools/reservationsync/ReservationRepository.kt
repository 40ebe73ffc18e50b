/*
 * Every booking the API returns passes through save, which writes the reservation with its
 * flights, passengers, inclusions and special service requests in one database transaction.
 * Screens then read those rows through the DAO streams, not the network results. fetch and refresh
 * fetch whole bookings, and updatePassengerDetails sends passenger edits and stores the answer.
 * The transformers take a stream of keys and use switchMap, so a new key drops the query or
 * request of the previous one. The busy processor is the only state held here: fetch sets it while
 * it runs, and observeBusy exposes it.
 */
package com.raltevo.android.vhbuildertools.reservationsync

import android.net.ConnectivityManager
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.raltevo.android.vhbuildertools.baggage.ReservationApi
import com.raltevo.android.vhbuildertools.booking.UpdatedPassenger
import com.raltevo.android.vhbuildertools.dao.FlightDao
import com.raltevo.android.vhbuildertools.dao.InclusionDao
import com.raltevo.android.vhbuildertools.dao.PassengerDao2
import com.raltevo.android.vhbuildertools.dao.PassengerWithInclusions
import com.raltevo.android.vhbuildertools.dao.ReservationDao
import com.raltevo.android.vhbuildertools.dao.ReservationDetails
import com.raltevo.android.vhbuildertools.dao.SpecialServiceRequestDao
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.mapping.toBookingDetails
import com.raltevo.android.vhbuildertools.mapping.toFlightSummary
import com.raltevo.android.vhbuildertools.mapping.toInclusion
import com.raltevo.android.vhbuildertools.mapping.toReservation
import com.raltevo.android.vhbuildertools.mapping.toTicket
import com.raltevo.android.vhbuildertools.mapping.toTrip
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.model.Reservation
import com.raltevo.android.vhbuildertools.reservation.ReservationNetworkModel
import com.telmebex.vaapp.domain.database.AppDatabase
import com.telmebex.vaapp.domain.repositories.reservations.InvalidLoyaltyMembershipException
import com.telmebex.vaapp.domain.repositories.reservations.InvalidVFFNumberException
import com.telmebex.vaapp.domain.repositories.reservations.ReservationNotFoundException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The app's reservation repository, which AppModule hands out as ReservationRepository2: bookings
 * come from the reservation API and are kept in the app's database, from which the screens read
 * them.
 */
class ReservationRepository(
    private val service: ReservationApi,
    private val reservationDao: ReservationDao,
    private val flightDao: FlightDao,
    private val passengerDao: PassengerDao2,
    private val inclusionDao: InclusionDao,
    private val specialServiceRequestDao: SpecialServiceRequestDao,
    private val appDatabase: AppDatabase,
    private val connectivityManager: ConnectivityManager,
    private val tripService: TripSyncManager
) : ReservationRepository2 {

    /**
     * Starts false. As a BehaviorProcessor it hands each new observeBusy subscriber the latest
     * value at once, so a screen that subscribes mid-fetch still sees true.
     */
    private val busy = BehaviorProcessor.createDefault(false)

    /** Finds the booking by reference and surname (or by reference and creation date) and keeps it; the API's 404 is ReservationNotFoundException. */
    override fun fetch(surname: String, pnr: String, dateCreated: String?): Flowable<Resource<Any>> {
        // With no creation date, the search by surname can match several bookings. With one,
        // surname is not sent and the single fetched booking is wrapped in a one-element list, so
        // both paths yield the same list type.
        val found = if (dateCreated == null) {
            service.searchReservations(surname, pnr).map { it.reservations }
        } else {
            service.fetchReservation(pnr, dateCreated).map { listOf(it) }
        }
        // Each booking is saved as MANUAL before success is emitted, so the success holds the
        // saved Reservation values in the API's order. An empty answer gives success with an empty
        // list, and errors other than HTTP 404 pass through unchanged.
        return found
            .map { bookings -> Resource.success<Any>(bookings.map { save(it, Reservation.ReservationSource.MANUAL) }) }
            .onErrorReturn { Resource.error(if ((it as? HttpException)?.code() == 404) ReservationNotFoundException(it.message) else it) }
            .toFlowable()
            .startWith(Resource.loading<Any>())
            .doOnSubscribe { busy.onNext(true) }
            .doFinally { busy.onNext(false) }
    }

    /** The booking's flights, with the code of the port where its first journey ends. */
    override fun fetchFlights(pnr: String): Single<Pair<List<Flight>, String>> =
        flightDao.getFlightsByRecordLocator(pnr).map { flights ->
            val sorted = flights.sortedBy { it.id }
            // Flights are ordered by id, and the first journey is every flight sharing the first
            // flight's journeyId. For example, ids 1 (journey J1, A to B), 2 (J1, B to C) and 3
            // (J2, C to A) keep 1 and 2, so the code is C.
            val firstJourney = sorted.filter { it.journeyId == sorted.firstOrNull()?.journeyId }
            // No stored flights, or a missing arrival port, gives an empty code rather than an
            // error.
            sorted to (firstJourney.lastOrNull()?.arrival?.port?.code ?: "")
        }

    /**
     * Calls clearAccountTrips with the default argument that ReservationRepository2 declares.
     */
    override fun clearCache(): Completable = clearAccountTrips()

    /** Removes the stored bookings of the given source (all of them without one); their rows go with them. */
    override fun clearAccountTrips(source: Reservation.ReservationSource?): Completable =
        reservationDao.getAllReservations().firstOrError().flatMapCompletable { reservations ->
            Completable.fromAction {
                // A null source matches every reservation. Deletes run on the snapshot taken by
                // firstOrError, so rows stored after that snapshot stay.
                reservations.filter { source == null || it.getSource() == source }
                    .forEach { reservationDao.deleteReservation(it) }
            }
        }

    override fun reservationsFor(pnr: String): List<ReservationDetails>? = reservationDao.getReservationDetails(pnr)

    override fun observeReservations(): Flowable<List<ReservationDetails>> = reservationDao.getAllReservationDetails()

    override fun observeBusy(): Flowable<Boolean> = busy

    override fun flights(recordLocator: String): Single<List<Flight>> = flightDao.getFlightsByRecordLocator(recordLocator)

    /**
     * Success holds the first stored details of the record locator, or null when none are stored.
     * An exception thrown while reading becomes an error resource instead of failing the Single.
     */
    override fun loadFlightDetails(recordLocator: String): Single<Resource<*>> =
        Single.fromCallable<Resource<*>> { Resource.success(reservationDao.getReservationDetails(recordLocator).firstOrNull()) }
            .onErrorReturn { Resource.error<ReservationDetails>(it) }

    /** Sends the changed passengers of the booking and keeps what the API answers (off the caller's thread, the main one). */
    override fun updatePassengerDetails(): FlowableTransformer<UpdatePassengerDetailsAction, Resource<UpdatePassengerDetailsResult?>> =
        FlowableTransformer { actions ->
            actions.switchMap { action ->
                val passengers = action.passengerDetails.map { it.passenger.toReservation(listOfNotNull(it.inclusions).map { i -> i.toInclusion() }) }
                // The stored reservation supplies the dateCreated sent with the update, so the
                // booking must already be saved. If getReservation returns null, RxJava's
                // fromCallable rejects it and the chain ends in an error resource.
                Single.fromCallable { reservationDao.getReservation(action.recordLocator) }
                    .flatMap { service.updatePassengers(action.recordLocator, UpdatedPassenger(action.recordLocator, it.dateCreated, passengers)) }
                    .map { updated ->
                        passengerDao.syncPassengers(updated.passengers.map { it.toReservation(updated.recordLocator) })
                        // The result echoes the action's keys and transitionalUpdate rather than
                        // the API answer, so the caller can match it to its request. The stored
                        // passengers are already synced when it is emitted.
                        Resource.success<UpdatePassengerDetailsResult?>(
                            UpdatePassengerDetailsResult(action.recordLocator, action.flightId, action.transitionalUpdate)
                        )
                    }
                    .onErrorReturn { Resource.error(passengerError(it)) }
                    .subscribeOn(Schedulers.io())
                    .toFlowable()
                    .startWith(Resource.loading<UpdatePassengerDetailsResult?>())
            }
        }

    /** The passengers API's refusals of a membership number, as the edit screen tells them apart. */
    private fun passengerError(error: Throwable): Throwable {
        // Non-HTTP errors and responses without a body give an empty string and fall through to
        // the original error. string() reads the whole body, which can be read only once.
        val body = (error as? HttpException)?.response()?.errorBody()?.string().orEmpty()
        // The codes are matched with their quotes, so only a whole JSON string value matches, not
        // a longer code containing it. The first match in this order wins.
        return when {
            "\"INVALID_LOYALTY_MEMBERSHIP\"" in body -> InvalidLoyaltyMembershipException(body)
            "\"VFF_NUMBER_DOES_NOT_MATCH\"" in body -> InvalidVFFNumberException(body)
            else -> error
        }
    }

    /** Answers for a flight of a stored booking; a flight that the booking doesn't hold is an error. */
    override fun loadReservation(): FlowableTransformer<LoadReservationAction, Resource<LoadReservationResult?>> =
        FlowableTransformer { actions ->
            actions.switchMap { action ->
                flightDao.getFlight(action.recordLocator, action.flightId)
                    .map { Resource.success<LoadReservationResult?>(LoadReservationResult(action.recordLocator, it.flightId)) }
                    .toSingle()
                    .onErrorReturn { Resource.error(it) }
                    .toFlowable()
                    .startWith(Resource.loading<LoadReservationResult?>())
            }
        }

    /**
     * As in the two transformers below, a new key pair cancels the previous DAO stream, so only
     * the latest key's rows are emitted.
     */
    override fun passengerWithInclusions(): FlowableTransformer<Pair<String, String>, PassengerWithInclusions> =
        FlowableTransformer { keys -> keys.switchMap { (recordLocator, passengerId) -> passengerDao.getPassengerWithReservation(recordLocator, passengerId) } }

    override fun allPassengersWithInclusions(): FlowableTransformer<Pair<String, String>, List<PassengerWithInclusions>> =
        FlowableTransformer { keys -> keys.switchMap { (recordLocator, flightId) -> passengerDao.getPassengersWithInclusions(recordLocator, flightId) } }

    override fun passenger(): FlowableTransformer<Pair<String, String>, Passenger> =
        FlowableTransformer { keys -> keys.switchMap { (recordLocator, passengerId) -> passengerDao.getPassenger(recordLocator, passengerId) } }

    /** The stored booking of each record locator, as it changes; one not stored (yet) is an empty ReservationDetails (no reservation). */
    override fun reservationDetails(): FlowableTransformer<String, ReservationDetails?> =
        FlowableTransformer { recordLocators ->
            recordLocators.switchMap { pnr ->
                reservationDao.getAllReservationDetails().map { all -> all.firstOrNull { it.reservation?.recordLocator == pnr } ?: ReservationDetails() }
            }
        }

    /** Fetches each stored booking again and keeps the answer under its own source. */
    override fun refresh(): Completable =
        reservationDao.getAllReservations().firstOrError().flatMapCompletable { reservations ->
            Flowable.fromIterable(reservations).concatMapCompletable { stored ->
                service.fetchReservation(stored.recordLocator, stored.dateCreated)
                    .doOnSuccess { save(it, stored.getSource()) }
                    .ignoreElement()
            }
        }

    /**
     * Called by fetch and refresh. The source is stored on the reservation, which is how
     * clearAccountTrips and refresh tell bookings apart.
     */
    private fun save(booking: ReservationNetworkModel, source: Reservation.ReservationSource): Reservation {
        val recordLocator = booking.recordLocator
        val reservation = booking.toTrip(source)
        // One transaction means DAO streams see either the whole booking or none of it, never a
        // reservation without its flights or passengers.
        appDatabase.runInTransaction {
            reservationDao.saveReservation(reservation)
            // A null itinerary, passenger list or inclusion list is written as empty.
            flightDao.replaceFlights(booking.itinerary.orEmpty().map { it.toBookingDetails(recordLocator) })
            passengerDao.syncPassengers(booking.passengers.orEmpty().map { it.toReservation(recordLocator) })
            // Inclusions of all passengers are flattened into one list, each tagged with its
            // passenger's id.
            inclusionDao.replaceInclusions(booking.passengers.orEmpty().flatMap { passenger ->
                passenger.inclusions.orEmpty().map { it.toTicket(recordLocator, passenger.id) }
            })
            // Unlike the other writes, this one receives the record locator alongside the rows.
            specialServiceRequestDao.replaceSpecialServiceRequests(recordLocator, booking.ssrs.orEmpty().map { it.toFlightSummary(recordLocator) })
        }
        // Returns the Reservation built by toTrip before the writes, not a row read back from the
        // database.
        return reservation
    }
}
