/*
 * Builds the empty-state content of the past-trips list and hands the signed-in flag and both
 * actions to EmptyTrip. The primary action is passed through unchanged, while the secondary one is
 * wrapped so it runs only when the user is not logged in.
 */
package com.raltevo.android.vhbuildertools.pasttrips

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.raltevo.android.vhbuildertools.emptytrip.EmptyTrip

internal class PastTripsStateItem(
    private val state: PastTripsState,
    private val onEmptyPrimaryClick: () -> Unit,
    private val onEmptySecondaryClick: () -> Unit
) {
    @Composable
    fun ItemContent(scope: LazyItemScope) {
        // Throws ClassCastException unless state is PastTripsState.Empty.
        val isLoggedIn = (state as PastTripsState.Empty).isLoggedIn
        // The secondary action only fires for signed-out users
        val onSecondaryClick: () -> Unit = remember(state, onEmptySecondaryClick) {
            {
                if (!(state as PastTripsState.Empty).isLoggedIn) {
                    onEmptySecondaryClick()
                }
            }
        }
        EmptyTrip(
            isSignedIn = isLoggedIn,
            onLoginOrJoin = onEmptyPrimaryClick,
            onRetrieveBooking = onSecondaryClick
        )
    }
}
