/*
 * Reads a booking's flights and passengers from local DAOs, and turns seat map load actions into a
 * stream of Resource states from the remote seat map API. Each action goes through
 * fetchTransformer into fetchSeatMapFor. That method waits for the connectivity check, then calls
 * the API with fields taken from the flight and its passengers. Subscribers see a loading Resource
 * first, then one success or error Resource. Failures are turned into values, so a failed fetch
 * does not end the outer stream.
 */
package com.raltevo.android.vhbuildertools.seatmap3

import android.net.ConnectivityManager
import com.raltevo.android.vhbuildertools.baggage.SeatMapApi
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.isoLocalDateFormatter
import com.raltevo.android.vhbuildertools.bindings.connected
import com.raltevo.android.vhbuildertools.dao.FlightDao
import com.raltevo.android.vhbuildertools.dao.PassengerDao2
import com.raltevo.android.vhbuildertools.dao.PassengerWithInclusions
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Single
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.seatmap6.LoadSeatMapAction
import com.raltevo.android.vhbuildertools.seatmap6.LoadSeatMapResult
import com.telmebex.vaapp.domain.repositories.seatselection.errors.SeatMapServiceException
import java.net.ConnectException

/**
 * Repository responsible for fetching seat map data from the backend.
 */
class SeatMapRepository(
    private val connectivityManager: ConnectivityManager,
    private val flightDao: FlightDao,
    private val passengerDao: PassengerDao2,
    private val service: SeatMapApi
) {

    fun getFlights(recordLocator: String): Single<List<Flight>> =
        flightDao.getFlightsByRecordLocator(recordLocator)

    fun getPassengers(recordLocator: String, flightId: String): Flowable<List<PassengerWithInclusions>> =
        passengerDao.getPassengersWithInclusions(recordLocator, flightId)

    /** Turns each seat map action into a seat map fetch, starting with a loading state. */
    val fetchTransformer: FlowableTransformer<LoadSeatMapAction, Resource<LoadSeatMapResult>> =
        FlowableTransformer<LoadSeatMapAction, Resource<LoadSeatMapResult>> { actions ->
            actions.switchMap { fetchSeatMapFor(it) }
        }

    /** Carrier code followed by the flight number without leading zeros. */
    private fun buildFlightCode(flight: Flight): String {
        val carrier = flight.marketingCarrier?.code.orEmpty()
        // Only leading zeros are removed: carrier XY with 0042 gives XY42, and a number of 000
        // leaves just XY.
        val number = flight.marketingFlightNumber?.trimStart('0').orEmpty()
        return "$carrier$number"
    }

    private fun fetchSeatMapFor(action: LoadSeatMapAction): Flowable<Resource<LoadSeatMapResult>> {
        val flight = action.flights.flight
        val passengers = action.passengers
        return connectivityManager.connected()
            .andThen(Single.defer {
                // The three passenger lists are joined with commas in the same order, so the nth
                // id, first name and surname belong to one passenger; missing flight fields are
                // sent as empty strings.
                service.getSeatMap(
                    recordLocator = flight.recordLocator,
                    flightNumber = buildFlightCode(flight),
                    flightDate = flight.departure?.dateTime?.format(isoLocalDateFormatter) ?: "",
                    origin = flight.departure?.port?.code ?: "",
                    destination = flight.arrival?.port?.code ?: "",
                    cabinClass = flight.fareClass ?: "",
                    nameIds = passengers.joinToString(",") { it.passenger.id },
                    firstNames = passengers.joinToString(",") { it.passenger.givenName!! },
                    surnames = passengers.joinToString(",") { it.passenger.surname!! },
                    equipmentCode = flight.equipment?.code.orEmpty()
                )
            })
            .doOnSuccess { logFetchSuccess(it) }
            .doOnError { logFetchError(it) }
            .toFlowable()
            .map<Resource<LoadSeatMapResult>> { Resource.success(LoadSeatMapResult(seatMap = it)) }
            .onErrorReturn { throwable ->
                val exception = when (throwable) {
                    is ConnectException -> throwable
                    else -> SeatMapServiceException(throwable.message)
                }
                // A ConnectException passes through unchanged and stays distinguishable; any other
                // throwable becomes a SeatMapServiceException that keeps only its message, while
                // doOnError has already logged the original throwable.
                Resource.error(exception)
            }
            .startWith(Resource.loading(LoadSeatMapResult(flights = action.flights)))
    }

    /**
     * Logs a successful seat map fetch.
     * @param root - The fetched seat map data
     */
    private fun logFetchSuccess(root: SeatMapApi.SeatMapRoot) {
        // Both log helpers use this class's simple name as the tag; the success entry includes the
        // full toString of the response.
        AppLogger.debug(this::class.java.simpleName, "Seat map fetch successful ${root.toString()}")
    }

    /**
     * Logs an error that occurred during a seat map fetch.
     * @param error - The error that occurred during fetch
     */
    private fun logFetchError(error: Throwable) {
        AppLogger.error(this::class.java.simpleName, "Seat map fetch error", error)
    }
}
