/*
 * Copies bag-tracking choices from a list of passengers onto the stored passengers of a trip,
 * which is looked up by record locator. It then syncs those stored passengers back through the
 * passenger DAO. Each stored passenger is matched by given name and surname. Failures other than
 * cancellation, such as a trip that is not stored, are logged remotely and not rethrown.
 */
package com.raltevo.android.vhbuildertools.accountsync

import com.raltevo.android.vhbuildertools.passenger2.Passenger
import kotlinx.coroutines.CoroutineScope
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.bindings.AppLogger.Logger2
import com.raltevo.android.vhbuildertools.logging.LogData
import java.util.concurrent.CancellationException

class UpdateBagTrackingPrefsLambda(
    private val passengers: ImmutableList<Passenger>,
    private val repository: TripSyncRepository,
    private val identifier: String
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Cancellation is rethrown; any other failure is only logged.
        val updateResult: Result<Unit> = try {
            // An empty list skips the lookup and counts as a success.
            if (passengers.isNotEmpty()) {
                val model = repository.tripDatabase.findTripSummaryByRecordLocator(identifier)!!
                model.passengers.forEach { m ->
                    Logger2.d("####", "updateBagTrackingPreferences saved prefs: " + m.bagTrackingPreference)
                    // first throws if no passenger has the same names, so the update fails before
                    // syncPassengers runs; with duplicates, the earliest match wins.
                    val foundPassenger = passengers.first {
                        it.givenName == m.givenName && it.surname == m.surname
                    }
                    m.bagTrackingPreference = foundPassenger.getShouldTrackBagFlag()
                    m.ignoreBagTracking = foundPassenger.getShouldIgnoreBagTrackingFlag()
                }
                repository.passengerDao.syncPassengers(model.passengers)
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        updateResult.onFailure {
            repository.remoteLogger.log(LogData.ErrorLogData(CoroutineScope::class.java.simpleName, it))
        }

    }
}
