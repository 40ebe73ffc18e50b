/*
 * Fetches boarding passes from the trip service and stores them, finds record locators for stored
 * flights, requests a pass JWT, and observes stored pass details. fetchBoardingPasses and
 * fetchFlightPnrs build the same request through the private helpers: joined given names, joined
 * surnames, carrier plus flight number, ISO departure date and departure port. Each then replaces
 * the stored passes with the mapped response. fetchBoardingPasses reports the outcome as Resource
 * states. fetchFlightPnrs first resolves record locators and passengers from the flight and
 * reservation DAOs.
 */
package com.raltevo.android.vhbuildertools.boardingpass2

import com.raltevo.android.vhbuildertools.dao.BoardingPassDao
import com.raltevo.android.vhbuildertools.dao.BoardingPassDetails
import com.raltevo.android.vhbuildertools.dao.FlightDao
import com.raltevo.android.vhbuildertools.dao.ReservationDao
import com.raltevo.android.vhbuildertools.dao.SpecialServiceRequestDao
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.model.SpecialServiceRequest
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.isoLocalDateFormatter
import com.raltevo.android.vhbuildertools.encoding.encodeURL
import com.raltevo.android.vhbuildertools.baggage.TripService
import com.raltevo.android.vhbuildertools.baggage.mapBookings
import io.reactivex.Flowable
import io.reactivex.Single
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import io.reactivex.schedulers.Schedulers

class BoardingPassRepository constructor(
    private val service: TripService,
    private val boardingPassDao: BoardingPassDao,
    private val flightDao: FlightDao,
    private val reservationDao: ReservationDao,
    private val specialServiceRequestDao: SpecialServiceRequestDao,
) {
    /**
     * Carrier code "AB" and number "123" give "AB123", with no separator between them.
     */
    private fun formatFlightName(flight: Flight): String {
        // A null carrier or flight number is written into the name as the literal text "null".
        // Only the number is passed through Uri.encode.
        return "${flight.marketingCarrier?.code}${flight.marketingFlightNumber?.let { Uri.encode(it) }}"
    }

    // join given names with title
    private fun joinGivenNames(list: List<Passenger>): String {
        // For given name Jane and title MRS, prependIndent gives " MRS", so the entry is "Jane
        // MRS". A null given name gives an empty entry even when a title is set. Entries are
        // joined by commas with no spaces.
        return list.joinToString(",") {
            it.givenName?.plus(it.title?.prependIndent(" ").orEmpty()).orEmpty()
        }
    }

    /**
     * A null surname leaves an empty slot, so entries line up by position with joinGivenNames.
     */
    private fun joinSurnames(list: List<Passenger>): String {
        return list.joinToString(",") {
            it.surname.orEmpty()
        }
    }

    /**
     * Emits Resource.loading() first. It then emits one success with no data after the response
     * has been written to boardingPassDao, or one error. Errors become values, so the Flowable
     * itself completes normally.
     */
    fun fetchBoardingPasses(
        resourceLocator: String,
        flights: Flight,
        passengers: List<Passenger>,
    ): Flowable<Resource<Nothing>> {
        val givenNames = joinGivenNames(passengers)
        val surnames = joinSurnames(passengers)
        val flightName = formatFlightName(flights)
        // This is null when the departure or its date-time is missing, and the null is passed to
        // the service unchanged.
        val formattedFlightDate = flights.departure?.dateTime?.format(isoLocalDateFormatter)
        val departureAirportCode = flights.departure?.port?.code
        return service
            .fetchDepartureInfo(
                resourceLocator,
                givenNames,
                surnames,
                flightName, // todo should handle null case
                formattedFlightDate, // todo should handle null case
                departureAirportCode // todo should handle null case
            )
            .doOnSuccess { AppLogger.d(this::class.java.simpleName, "Boarding pass fetch successful") }
            .doOnError { AppLogger.d(this::class.java.simpleName, "Boarding pass fetch error") }
            .doOnSuccess { bp ->
                boardingPassDao.replaceBoardingPasses(bp.mapBookings())
            }
            .doOnSuccess { AppLogger.d(this::class.java.simpleName, "Boarding pass DB store successful") }
            .doOnError { AppLogger.e(this::class.java.simpleName, "Boarding pass DB store error", it) }
            .toFlowable()
            .map {
                // Success carries no data, because the stored passes are observed through
                // boardingPassDao, as in fetchDetailsAndSsrs.
                Resource.success(null)
            }
            .onErrorReturn {
                // This catches network failures and also exceptions thrown by
                // replaceBoardingPasses inside doOnSuccess, since RxJava routes those to onError.
                Resource.error(it)
            }
            .startWith(Resource.loading())
    }

    /**
     * Keeps stored flights whose departure date text starts with departureDateText and that
     * arrived within two days. It then fetches and stores passes for each distinct record locator,
     * keeping only adult and child passengers. A failed fetch or store yields BoardingPass(pnr,
     * null) in the list instead of failing. Failures in the reservation lookup or flight matching
     * still fail the Single. flatMapSingle merges the results, so list order follows completion,
     * not locator order.
     */
    fun fetchFlightPnrs(
        flightNumber: String,
        carrier: String,
        departureDateText: String,
    ): Single<List<TripService.BoardingPass>> =
        flightDao.searchFlightsByNumberAndCarrier(flightNumber, carrier)
            .map { flights ->
                flights
                    .filter {
                        (it.departure?.dateText.orEmpty()).startsWith(departureDateText) && it.isArrivedWithinTwoDays
                    }
                    .map { it.recordLocator }
                    .distinct()
                    .also {
                        AppLogger.d(this::class.java.simpleName, "===== pnrs = $it")
                    }
            }.flattenAsObservable { list ->
                list
            }.map { pnr ->
                // 0. need reservation details for given and surname
                reservationDao.observeReservationDetails(pnr)
                    .firstOrError()
                    .blockingGet()
            }.flatMapSingle {
                // A missing reservation gives an empty pnr. If no flight then has a matching
                // recordLocator, first throws NoSuchElementException and the whole Single fails.
                val pnr = it.reservation?.recordLocator.orEmpty()
                AppLogger.d(this::class.java.simpleName, "===== fetchByFlightId pnr = $pnr")
                // 1. fetch booking by pnr and flight name
                // 1.1 fetch flights
                val flight = it.flights.first { flight -> flight.recordLocator == pnr }
                // 1.2 fetch passengers of this flight
                // adult/child
                val passengers = it.passengers.filter { passenger ->
                    passengerTypes.contains(passenger.getPassengerType())
                }
                // 2. fetch and save
                val givenNames = joinGivenNames(passengers)
                val surnames = joinSurnames(passengers)
                val flightName = formatFlightName(flight)
                val formattedFlightDate = flight.departure?.dateTime?.format(isoLocalDateFormatter)
                val departureAirportCode = flight.departure?.port?.code
                service
                    .fetchDepartureInfo(
                        pnr,
                        givenNames,
                        surnames,
                        flightName,
                        formattedFlightDate,
                        departureAirportCode
                    )
                    .doOnSuccess { bp ->
                        // 3. boarding pass is saved in dao
                        boardingPassDao.replaceBoardingPasses(bp.mapBookings())
                    }
                    .onErrorReturn { error ->
                        TripService.BoardingPass(pnr, null)
                    }
            }.toList()

    /**
     * The title follows the given name after a space, so "Jane" and "MRS" give "Jane MRS", and a
     * null title gives "Jane". The name and the surname are trimmed and URL-encoded. The other
     * fields are passed unchanged.
     */
    fun requestJwt(
        recordLocator: String,
        flightNumber: String,
        flightDate: String,
        departurePortCode: String,
        givenName: String,
        surname: String,
        title: String?,
        destinationPortCode: String,
    ): Single<TripService.JwtResponse> {
        return service.fetchGooglePayPassJwt(
            recordLocator = recordLocator,
            flightNumber = flightNumber,
            flightDate = flightDate,
            departurePortCode = departurePortCode,
            givenName = listOfNotNull(givenName, title).joinToString(" ").trim().encodeURL(),
            surname = surname.trim().encodeURL(),
            destinationPortCode = destinationPortCode,
        )
        .doOnSuccess { AppLogger.d(this::class.java.simpleName, "Jwt fetch successful") }
        .doOnError { AppLogger.d(this::class.java.simpleName, "Jwt fetch failed: $it") }
    }

    /**
     * Returns the record locator of the first stored flight whose departure date text starts with
     * departureDateText, or an empty string when none matches. Unlike fetchFlightPnrs, it does not
     * check arrival time.
     */
    fun findPnr(flightNumber: String, carrier: String, departureDateText: String): Single<String> = flightDao
        .searchFlightsByNumberAndCarrier(flightNumber, carrier)
        .map { flights ->
            flights.firstOrNull {
                (it.departure?.dateText.orEmpty()).startsWith(departureDateText)
            }?.recordLocator.orEmpty().also {
                AppLogger.d(this::class.java.simpleName, "===== pnr = $it")
            }
        }

    /**
     * Nothing is emitted until both sources have emitted once. After that, every new details or
     * requests value emits a fresh pair with the latest of the other. Subscription happens on the
     * io scheduler.
     */
    fun fetchDetailsAndSsrs(
        recordLocator: String, flightId: String,
    ): Flowable<Pair<List<BoardingPassDetails>, List<SpecialServiceRequest>>> =
        Flowable.combineLatest(
            boardingPassDao.getBoardingPassDetails(recordLocator, flightId),
            specialServiceRequestDao.getSpecialServiceRequests(recordLocator).toFlowable(),
        ) { details, ssrs ->
            details to ssrs
        }.subscribeOn(Schedulers.io())
}
