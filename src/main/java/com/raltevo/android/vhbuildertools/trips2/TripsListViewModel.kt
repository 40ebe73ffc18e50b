/*
 * Backs a trips list. fetchTrips maps each upcoming-trip query result to summaries and also stores
 * the raw trips and the earliest-departing trip in two mutable fields. buildTripParams reads those
 * fields, so it returns an empty map until a successful result has been collected. A failed query
 * clears both fields, logs the error and emits an empty list.
 */
package com.raltevo.android.vhbuildertools.trips2

import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import kotlinx.coroutines.flow.Flow as g
import kotlinx.coroutines.flow.FlowCollector as h
import kotlinx.coroutines.flow.transform
import com.raltevo.android.vhbuildertools.analytics9.FlightAnalyticsMapper
import com.raltevo.android.vhbuildertools.config.FeatureToggle
import com.raltevo.android.vhbuildertools.config.FlightImageHelper
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService
import kotlinx.coroutines.rx2.asFlow
import com.raltevo.android.vhbuildertools.flightsummary.TripSummaryMapper
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.logging.LogData.ErrorLogData
import com.raltevo.android.vhbuildertools.login4.LoginManager
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.tripquery.UpcomingTripQuery
import com.raltevo.android.vhbuildertools.tripsummary.TripSummary
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import java.util.concurrent.CancellationException

class TripsListViewModel(
    private val remoteLogger: RemoteLogger,
    private val mediaConfig: FlightImageHelper,
    private val tripService: TripSyncManager,
    private val loginManager: LoginManager,
    private val featureToggleService: FeatureToggleService,
    private val flightContextDataTransformer: FlightAnalyticsMapper
) {

    /**
     * Snapshot of the journey selected in the list, used by [buildTripParams] to resolve the
     * Trip and the itinerary whose data is reported.
     *
     * Both fields are optional:
     *  - [recordLocator] selects the Trip; without a match the selected trip is used.
     *  - [destination] selects the itinerary within that Trip; without a match the first one is used.
     */
    data class SelectedTripSnapshot(
        val recordLocator: String? = null,
        val destination: String? = null,
    )

    /**
     * The earliest-departing trip from the last success, or null after a failure; the fallback in
     * buildTripParams.
     */
    private var selectedTrip: Trip? = null
    /**
     * The last successful query result, searched by record locator in buildTripParams.
     */
    private var tripList: List<Trip> = emptyList()

    /**
     * Resolves a trip, then an itinerary, falling back at each step. For example, a snapshot whose
     * locator is not in tripList uses selectedTrip, and if that is null the result is an empty
     * map.
     */
    fun buildTripParams(selectedJourney: SelectedTripSnapshot? = null): HashMap<String, String> {
        val tripToUse = when {
            selectedJourney != null -> tripList
                .firstOrNull { it.passengerNameRecord == selectedJourney.recordLocator }
                ?: selectedTrip
            else -> selectedTrip
        } ?: return hashMapOf()

        // The destination is compared with each itinerary's arrival port code; no match falls back
        // to the first itinerary.
        val selectedItinerary = when (val destinationCode = selectedJourney?.destination) {
            // A trip without itineraries yields an empty map, like an unresolved trip.
            null -> tripToUse.itineraries.firstOrNull()
            else -> tripToUse.itineraries.firstOrNull { it.arrival.port.code == destinationCode }
                ?: tripToUse.itineraries.firstOrNull()
        } ?: return hashMapOf()
        return flightContextDataTransformer.buildBookingParams(tripToUse, selectedItinerary, "upcoming")
    }

    /**
     * Bridges the login manager's Rx status stream to a Flow.
     */
    fun observeUser(): g<AuthManager.LoginState> {
        return loginManager.combinedStatus.asFlow()
    }
    fun isLoginEntryPointsHidden(): Boolean {
        return featureToggleService.isEnabled(FeatureToggle.HIDE_LOGIN_ENTRY_POINTS.toggleKey)
    }

    /**
     * Emits exactly one list per query result: summaries on success, an empty list on failure.
     */
    fun fetchTrips(): g<List<TripSummary>> {
        return tripService
            .queryFlow(query = UpcomingTripQuery())
            .transform { result ->
                result
                    .onSuccess { trips ->
                        setTripList(trips)
                        // The choice is made from all trips before mapping, so a trip whose
                        // summary fails to build can still be selected.
                        setSelectedTrip(findEarliestTrip(trips))
                        emit(trips.mapNotNull {
                            // Mapping is guarded per trip, so one failing trip is logged and
                            // dropped while the others are still emitted.
                            try {
                                TripSummaryMapper.createUpcomingTripSummary(it, mediaConfig)
                            } catch (ceEx: CancellationException) {
                                // Rethrown so that coroutine cancellation is not swallowed by the
                                // Throwable catch below.
                                throw ceEx
                            } catch (ex: Throwable) {
                                remoteLogger.log(
                                    ErrorLogData(h::class.java.simpleName, ex)
                                )
                                null
                            }
                        })
                    }
                    .onFailure { error ->
                        setTripList(emptyList())
                        // With both fields cleared, buildTripParams returns an empty map after a
                        // failure.
                        setSelectedTrip(null)
                        remoteLogger.log(
                            ErrorLogData(h::class.java.simpleName, error)
                        )
                        emit(emptyList())
                    }
            }
    }

    @VisibleForTesting
    fun findEarliestTrip(tripList: List<Trip>): Trip? {
        // Each trip is ranked by its earliest departure in epoch seconds. For example, a trip with
        // departures at 100 and 50 ranks 50 and beats a trip at 70. A trip without itineraries
        // ranks Long.MAX_VALUE. Ties keep the first trip, and an empty list gives null.
        return tripList.minByOrNull { trip ->
            trip.itineraries.minOfOrNull { it.departure.schedule.scheduledDate.toEpochSecond() }
                ?: Long.MAX_VALUE
        }
    }

    fun setSelectedTrip(selectedTrip: Trip?) {
        this.selectedTrip = selectedTrip
    }

    fun setTripList(tripList: List<Trip>) {
        this.tripList = tripList
    }

    /**
     * Returns the result of deleting all trips through the sync manager.
     */
    suspend fun refreshTrips(): Result<Unit> {
        return tripService.deleteAllTrips()
    }

    fun isLoginSignUpBannerEnabled(): Boolean {
        return featureToggleService.isEnabled(FeatureToggle.LOGIN_SIGN_UP_BANNER.toggleKey)
    }

    companion object
}
