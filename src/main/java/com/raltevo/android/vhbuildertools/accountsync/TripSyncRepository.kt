/*
 * Keeps locally stored trips in step with a remote reservation service and exposes them through
 * callbacks, suspend functions and flows. Network reads go through fetchTripFromApi, which removes
 * the local copy on an HTTP 404 and logs other failures. Writes go through saveTripInTransaction,
 * which stores the reservation, flights, passengers, inclusions and special service requests
 * inside one database transaction. Callback methods launch on the shared coroutineScope with
 * ioDispatcher, and the suspend variants wrap those callbacks with suspendCancellableCoroutine.
 * The "tripServiceRewrite" flag from developmentFlagService picks between two paths in
 * writeTripToDatabase, fetchTrip and refreshAll.
 */
package com.raltevo.android.vhbuildertools.accountsync

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.passenger2.Passenger
import com.raltevo.android.vhbuildertools.baggage.ReservationApi
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.nonEmptyOrNull
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.dao.FlightDao
import com.raltevo.android.vhbuildertools.dao.InclusionDao
import com.raltevo.android.vhbuildertools.dao.PassengerDao2 as PassengerDao
import com.raltevo.android.vhbuildertools.dao.ReservationDao as ReservationDao2
import com.raltevo.android.vhbuildertools.dao.SpecialServiceRequestDao
import com.raltevo.android.vhbuildertools.data.TripDatabaseModel
import com.raltevo.android.vhbuildertools.date.isCreatedBeforeCutoff
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate
import com.raltevo.android.vhbuildertools.errors.AppException
import com.raltevo.android.vhbuildertools.flightmapper.BookingTripMapper
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.TripIdentifier
import com.raltevo.android.vhbuildertools.logging.LogData.ErrorLogData
import com.raltevo.android.vhbuildertools.login4.LoginManager
import com.raltevo.android.vhbuildertools.mapping.toBookingDetails
import com.raltevo.android.vhbuildertools.mapping.toFlightSummary
import com.raltevo.android.vhbuildertools.mapping.toReservation
import com.raltevo.android.vhbuildertools.mapping.toTicket
import com.raltevo.android.vhbuildertools.mapping.toTrip
import com.raltevo.android.vhbuildertools.model.Reservation.ReservationSource
import com.raltevo.android.vhbuildertools.reservation.ReservationNetworkModel
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.database2.ReservationDao
import com.telmebex.vaapp.domain.database.AppDatabase
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * The default coroutineScope uses a plain Job rather than a SupervisorJob, so an uncaught
 * exception in any block launched on it cancels the whole scope, and later launches on it then do
 * not run their blocks.
 */
@StabilityInferred(parameters = 0)
class TripSyncRepository(
    internal val tripFetcher: TripRepository,
    internal val tripApi: ReservationApi,
    internal val tripDatabase: ReservationDao,
    private val reservationDao: ReservationDao2,
    private val flightDao: FlightDao,
    internal val passengerDao: PassengerDao,
    private val inclusionDao: InclusionDao,
    private val specialServiceRequestDao: SpecialServiceRequestDao,
    internal val remoteLogger: RemoteLogger,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + Job()),
    internal val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val appDatabase: AppDatabase,
    internal val loginManager: LoginManager,
    private val databaseErrorHandler: DatabaseErrorHandler,
    internal val developmentFlagService: BagTrackingGate
) : TripSyncManager {

    /**
     * Maps each stored row to a Trip, drops rows whose mapping throws after logging them, and runs
     * the query on the rest; with three rows where one fails, the query sees two trips. Exceptions
     * from query.execute itself are not caught here, so callers wrap this call.
     */
    internal fun <Q : TripQuery<R>, R> mapAndQueryTrips(query: Q, tripDatabaseModel: List<TripDatabaseModel>) =
        query.execute(
            tripDatabaseModel
                .mapNotNull { trip ->
                    runCatching {
                        BookingTripMapper.toTrip(trip)
                    }.onFailure {
                        remoteLogger.log(ErrorLogData(this::class.java.simpleName, it))
                    }.getOrNull()
                }
        )

    internal suspend fun fetchTripFromApi(tripIdentifier: TripIdentifier): Result<ReservationNetworkModel> {
        val group = runCatching {
            // The age check runs before any network call; its ServerException becomes the Result
            // failure and, not being an HttpException, reaches the logging branch below as a
            // wrapped ConnectionException.
            if (isCreatedBeforeCutoff(dateCreatedStr = tripIdentifier.dateCreated)) {
                throw AppException.ServerException("Trip is too old to fetch")
            }

            tripApi.getReservation(
                tripIdentifier.passengerNameRecord,
                tripIdentifier.dateCreated
            )
        }.onFailure {
            when {
                // A 404 deletes the local trip for this record locator instead of logging; a
                // delete failure goes to databaseErrorHandler and is not rethrown, so the caller
                // still receives the original HttpException.
                it is HttpException && it.code() == 404 -> {
                    runCatching {
                        tripDatabase.delete(tripIdentifier.passengerNameRecord)
                    }.onFailure { databaseErrorHandler.handle(it) }
                }

                else -> remoteLogger.log(
                    ErrorLogData(
                        this::class.java.simpleName,
                        AppException.NetworkException.ConnectionException(it.localizedMessage, it)
                    )
                )
            }
        }

        // The Result is returned unchanged whatever the onFailure side effects did.
        return group
    }

    // Writes the trip and all of its related rows within a single database transaction.
    internal fun saveTripInTransaction(trip: ReservationNetworkModel, source: ReservationSource): Result<Unit> =
        runCatching {
            // Any exception thrown by the writes escapes runInTransaction, is caught here, handed
            // to databaseErrorHandler and returned as the failure instead of propagating.
            appDatabase.runInTransaction { writeTripToDatabase(trip, source) }
        }.onFailure { databaseErrorHandler.handle(it) }

    private fun writeTripToDatabase(trip: ReservationNetworkModel, source: ReservationSource)
    {
        // The stored trip is read before any write so findPassengerCounts sees the bag tracking
        // values from before this sync.
        var currentTrip: TripDatabaseModel? = null

        // A failed lookup is swallowed and leaves currentTrip null, which makes every passenger
        // fall back to the default counts of 0 and 0.
        val isSuccessful: Result<Unit> = runCatching {
            currentTrip = tripDatabase.findTripSummaryByRecordLocator(trip.recordLocator)
        }
        if(isSuccessful.isFailure) {
            AppLogger.d("####", "Trip doesn't exist yet")
        }

        // Both branches store the same toTrip(source) value; only the DAO call differs.
        if (developmentFlagService.isEnabled("tripServiceRewrite")) {
            tripDatabase.upsert(trip.toTrip(source))
        } else {
            reservationDao.saveReservation(trip.toTrip(source))
        }

        // Flights are replaced only when the itinerary is present and nonEmptyOrNull yields a
        // list; otherwise the stored flights are left as they are.
        trip.itinerary?.map { it.toBookingDetails(trip.recordLocator) }?.nonEmptyOrNull()?.let {
            flightDao.replaceFlights(it)
        }

        // Each passenger is stored with the bag tracking values carried over from the matching
        // stored passenger, if there is one.
        trip.passengers
            ?.map { passenger ->
                val (bagTrackingPreference, ignoreBagTracking) = findPassengerCounts(
                    passenger = passenger,
                    storedTrip = currentTrip,
                )

                passenger.toReservation(
                    recordLocator = trip.recordLocator,
                    bagTrackingPreference = bagTrackingPreference,
                    ignoreBagTracking = ignoreBagTracking
                )
            }
            ?.nonEmptyOrNull()
            ?.let {
                passengerDao.syncPassengers(it)
            }

        // Inclusions from all passengers are flattened into one list, each tagged with its
        // passenger id; a passenger with null inclusions contributes nothing.
        trip.passengers?.flatMap { passenger ->
            passenger.inclusions?.map { segment ->
                segment.toTicket(trip.recordLocator, passenger.id)
            }.orEmpty()
        }?.nonEmptyOrNull()?.let {
            inclusionDao.replaceInclusions(it)
        }

        // Only requests with a name id are kept. Unlike the writes above, this one always runs,
        // keyed by record locator, even when the list is empty.
        trip.ssrs.orEmpty().filter { it.hasNameId() }.map { ssrs ->
            ssrs.toFlightSummary(trip.recordLocator)
        }.let {
            specialServiceRequestDao.replaceSpecialServiceRequests(
                trip.recordLocator,
                it
            )
        }
    }

    // Carries over the bag tracking settings of the matching passenger from the stored trip.
    @VisibleForTesting
    fun findPassengerCounts(
        passenger: ReservationNetworkModel.Passenger,
        storedTrip: TripDatabaseModel?
    ) : Pair<Int, Int> {

        var bagTrackingPreference = 0
        var ignoreBagTracking = 0

        // Matching uses exact given name and surname equality, and the first match wins, so two
        // stored passengers with the same names both yield the first one's values; no stored trip
        // or no match gives (0, 0).
        val currentPassenger = storedTrip?.passengers
            ?.nonEmptyOrNull()
            ?.firstOrNull { reservation ->
                passenger.givenName == reservation.givenName && passenger.surname == reservation.surname
            }

        // If no match is found, the defaults of 0 stay in place.
        bagTrackingPreference = currentPassenger?.bagTrackingPreference ?: bagTrackingPreference
        ignoreBagTracking = currentPassenger?.ignoreBagTracking ?: ignoreBagTracking
        return Pair(bagTrackingPreference, ignoreBagTracking)
    }

    /**
     * Returns at once; the update runs on ioDispatcher inside coroutineScope, and no result or
     * error is reported back to the caller.
     */
    override fun observeSelectedPassenger(
        passengerNameRecord: String,
        bagTrackingPassengers: ImmutableList<Passenger>
    ) {
        coroutineScope.launch(
            ioDispatcher,
            block = UpdateBagTrackingPrefsLambda(bagTrackingPassengers, this, passengerNameRecord)
        )
    }

    /**
     * Returns at once; the query runs on ioDispatcher, and its result is handed to
     * ReadTrackingLambda along with completionHandler.
     */
    override fun <Q : TripQuery<R>, R> executeQuery(
        query: Q,
        completionHandler: (Result<R>) -> Unit
    ) {
        coroutineScope.launch(ioDispatcher, block = ReadTrackingLambda(completionHandler, this, query))
    }

    /**
     * Each distinct list of stored summaries re-runs the mapping and the query; an equal list
     * emitted again is skipped by distinctUntilChanged. A throwing query becomes a failure
     * emission instead of ending the flow.
     */
    override fun <Q : TripQuery<R>, R> queryFlow(query: Q): Flow<Result<R>> {
        return tripDatabase.observeAllTripSummaries()
            .distinctUntilChanged()
            .map { tripDatabaseModel ->
                runCatching { mapAndQueryTrips(query, tripDatabaseModel) }
            }
    }

    override fun fetchTrip(
        passengerNameRecord: String,
        surname: String,
        byPassThrow: Boolean,
        completionHandler: (Result<Unit>) -> Unit
    ) {
        // Both branches report failures the same way and differ only in the jobs used to fetch and
        // store the trip.
        if (developmentFlagService.isEnabled("tripServiceRewrite")) {
            coroutineScope.launch {
                val fetchTrip = withContext(
                    ioDispatcher,
                    AccountResolveJob(this@TripSyncRepository, passengerNameRecord, surname)
                )
                // With byPassThrow the failure goes to the completion handler as is; otherwise it
                // is passed to the handler as an AppException, wrapping it when it is not one
                // already.
                if (fetchTrip.isFailure) {
                    fetchTrip.exceptionOrNull()?.let { exception ->
                        if (byPassThrow) completionHandler.invoke(Result.failure(exception)) else when (exception) {
                            is AppException -> completionHandler.invoke(Result.failure(exception))
                            else -> completionHandler.invoke(Result.failure(AppException.NetworkException.ConnectionException(exception.localizedMessage, exception)))
                        }
                    }
                }
                if (fetchTrip.isSuccess) {
                    // The store job runs as a child of this coroutine and is awaited, so success
                    // is reported only after it has finished.
                    val trip = fetchTrip.getOrThrow()
                    async(block = AccountStoreJob(this@TripSyncRepository, trip)).await()
                    completionHandler.invoke(Result.success(Unit))
                }
            }
        } else {
            coroutineScope.launch {
                val fetchResult = withContext(
                    ioDispatcher,
                    com.raltevo.android.vhbuildertools.accountsync.AccountFindJob(this@TripSyncRepository, passengerNameRecord, surname)
                )
                // With byPassThrow false, an IOException, for example, reaches the handler wrapped
                // in a ConnectionException, while an AppException is passed on unchanged.
                if (fetchResult.isFailure) {
                    fetchResult.exceptionOrNull()?.let { exception ->
                        if (byPassThrow) completionHandler.invoke(Result.failure(exception)) else when (exception) {
                            is AppException -> completionHandler.invoke(Result.failure(exception))
                            else -> completionHandler.invoke(Result.failure(AppException.NetworkException.ConnectionException(exception.localizedMessage, exception)))
                        }
                    }
                }
                if (fetchResult.isSuccess) {
                    val syncTrip = fetchResult.getOrThrow()
                    async(
                        block = com.raltevo.android.vhbuildertools.accountsync.SyncPrefsLambda(this@TripSyncRepository, syncTrip)
                    ).await()
                    completionHandler.invoke(Result.success(Unit))
                }
            }
        }
    }

    /**
     * ensureActive throws CancellationException if the repository scope has been cancelled, so the
     * work, which runs in the caller's coroutine, is not started in that case.
     */
    override suspend fun updateFromSource(source: ReservationSource, shouldClearAll: Boolean) {
        coroutineScope.coroutineContext.ensureActive()
        withContext(ioDispatcher, UpdateFromSourceLambda(source, this, shouldClearAll))
    }

    /**
     * Bridges fetchLocalTrip's callback into a suspend call that returns the Result once
     * ResultResumer resumes the continuation.
     */
    override suspend fun loadTrip(passengerNameRecord: String): Result<Trip> =
        suspendCancellableCoroutine { continuation ->
            fetchLocalTrip(passengerNameRecord, ResultResumer(continuation))
        }

    /**
     * Suspends until fetchTrip calls its handler, which it does for both success and failure
     * whatever the value of byPassThrow.
     */
    override suspend fun suspendFetchRemoteTrip(passengerNameRecord: String, surname: String, byPassThrow: Boolean): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            fetchTrip(passengerNameRecord, surname, byPassThrow, UnitResultResumerAlt(continuation))
        }

    /**
     * Any exception from the delete is passed to completionHandler as a failure, and the handler
     * runs on the ioDispatcher thread.
     */
    override fun deleteTrip(passengerNameRecord: String, completionHandler: (Result<Unit>) -> Unit) {
        coroutineScope.launch(ioDispatcher) {
            runCatching {
                tripDatabase.delete(passengerNameRecord)
            }.let(completionHandler)
        }
    }

    /**
     * Suspends until executeQuery hands its result to ObjectResumer.
     */
    override suspend fun <Q : TripQuery<R>, R> suspendExecuteQuery(query: Q): Result<R> =
        suspendCancellableCoroutine { continuation ->
            executeQuery(query, ObjectResumer(continuation))
        }

    /**
     * Suspends until refreshAll reports completion through UnitResultResumer.
     */
    override suspend fun deleteAllTrips(): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            refreshAll(UnitResultResumer(continuation))
        }

    /**
     * Returns at once; FetchPreferencesLambda receives completionHandler and runs on ioDispatcher.
     */
    override fun fetchLocalTrip(passengerNameRecord: String, completionHandler: (Result<Trip>) -> Unit) {
        coroutineScope.launch(
            ioDispatcher,
            block = FetchPreferencesLambda(completionHandler, this, passengerNameRecord)
        )
    }

    /**
     * Unlike queryFlow, a trip that fails to map is emitted as a failure here rather than dropped.
     */
    override fun observeTrip(passengerNameRecord: String): Flow<Result<Trip>> =
        tripDatabase.observeByRecordLocator(passengerNameRecord)
            .distinctUntilChanged()
            .map { trip ->
                runCatching {
                    // The DAO emits the stored trip; a mapping failure is logged and emitted.
                    BookingTripMapper.toTrip(trip)
                }.onFailure {
                    remoteLogger.log(ErrorLogData(this::class.java.simpleName, it))
                }
            }

    override suspend fun clearCache() {
        coroutineScope.coroutineContext.ensureActive()
        withContext(ioDispatcher) {
            val reservations = tripDatabase.getAllReservations()

            // A summary with no flights fails the any() check, so its reservation is not kept.
            val tripSummariesToKeep = tripDatabase.getAllTripSummaries()
                .filter { trip ->
                    trip.flights.any {
                        it.isDepartingWithinDay || it.isInFlight || it.isArrivedWithinTwoDays
                    }
                }

            // A reservation with no trip summary at all is never in this list and is therefore
            // deleted. For example, if summary A has a flight departing within a day and summary B
            // has only past flights, only B's reservation is removed.
            val reservationsToKeep = tripSummariesToKeep.map { it.reservation }

            // Subtraction uses element equality, so a reservation is kept only when it equals one
            // referenced by a kept trip summary; anything with no departing-soon, in-flight or
            // recently arrived flight is deleted.
            val reservationsToDelete = reservations - reservationsToKeep.toSet()
            tripDatabase.deleteReservations(reservationsToDelete)
        }
    }

    override fun refreshAll(completionHandler: (Result<Unit>) -> Unit) {
        coroutineScope.launch {
            if (developmentFlagService.isEnabled("tripServiceRewrite")) {

                // Trips are fetched only for a logged-in user; otherwise allReservations stays
                // null.
                val allReservations = if (loginManager.getLoginStatus() == AuthManager.LoginState.LOGGED_IN) {
                    tripFetcher.fetchAllTrips()
                } else null

                // canClear is true only when a logged-in fetch failed. A logged-out user gives
                // false and an empty list, and a failed fetch also gives an empty list.
                val canClear = allReservations != null && allReservations.isFailure
                val list = allReservations?.getOrNull() ?: emptyList()

                // AccountSyncJob receives this mutable list and may add deferred results to it;
                // the list is read only after withContext returns.
                val deferredList = mutableListOf<Deferred<Result<ReservationNetworkModel>>>()

                withContext(
                    ioDispatcher,
                    AccountSyncJob(this@TripSyncRepository, canClear, list, completionHandler, deferredList)
                )

                // awaitAll suspends until every deferred added to the list has completed, before
                // completion is reported.
                deferredList.awaitAll()

                // The completion notifier runs on Dispatchers.Main, after all the sync work above.
                withContext(Dispatchers.Main, CompletionNotifier(completionHandler))
            } else {
                // This branch has no login check; it uses the failure of the search itself as the
                // clear flag and the reservations field of a successful result as the list.
                val allReservations = withContext(ioDispatcher, SearchTripsLambda(this@TripSyncRepository))
                val list: List<ReservationNetworkModel> = allReservations.getOrNull()?.reservations ?: emptyList()

                val deferredList = mutableListOf<Deferred<Result<ReservationNetworkModel>>>()

                withContext(
                    ioDispatcher,
                    AccountSyncJob(this@TripSyncRepository, allReservations.isFailure, list, completionHandler, deferredList)
                )

                deferredList.awaitAll()

                withContext(Dispatchers.Main, CompletionNotifier(completionHandler))
            }
        }
    }

}
