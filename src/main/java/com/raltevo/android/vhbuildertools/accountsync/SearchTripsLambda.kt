/*
 * Runs the reservation lookup as a suspend function value that takes a scope, and wraps the
 * outcome in a Result.
 */
package com.raltevo.android.vhbuildertools.accountsync

import com.raltevo.android.vhbuildertools.reservationsearch.ReservationSearchResults
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

// Looks up the signed-in member's reservations for the account sync; signed out there are none (nothing is fetched)
internal class SearchTripsLambda(private val repository: TripSyncRepository) :
    suspend (CoroutineScope) -> Result<ReservationSearchResults> {

    override suspend fun invoke(coroutineScope: CoroutineScope): Result<ReservationSearchResults> =
        try {
            // The login status is checked once per call; only LOGGED_IN triggers the API call, and
            // any other state yields an empty result.
            Result.success(
                if (repository.loginManager.getLoginStatus() == AuthManager.LoginState.LOGGED_IN) repository.tripApi.getMyReservationsSuspend()
                else ReservationSearchResults(emptyList())
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of becoming a
            // failed Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
}
