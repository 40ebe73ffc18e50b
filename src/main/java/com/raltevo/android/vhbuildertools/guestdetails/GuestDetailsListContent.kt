/*
 * Renders each guest of a loaded trip as a row followed by a spacer, and wires each row's two
 * callbacks. A remove click gives onSubmit every guest's id and first name, plus the clicked
 * guest's id. An item click notifies onGuestSelected, then writes into the caller-owned
 * sheetVisible and selectedIndex states so the caller can show a sheet for that row. Rows are
 * read-only when isEnabled is false.
 */
package com.raltevo.android.vhbuildertools.guestdetails

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.guestdetails.components.GuestItem
import com.raltevo.android.vhbuildertools.guestmodel.GuestItemDisplayModel
import com.raltevo.android.vhbuildertools.passenger.PassengerIdNamePair

internal class GuestDetailsListContent(
    private val tripUiState: TripUiState,
    private val onSubmit: (Array<PassengerIdNamePair>, String) -> Unit,
    private val onGuestSelected: () -> Unit,
    private val isEnabled: Boolean,
    private val sheetVisible: MutableState<Boolean>,
    private val selectedIndex: MutableIntState
) : @Composable (LazyItemScope) -> Unit {
    private fun submitPassengers(
        tripUiState: TripUiState,
        onSubmit: (Array<PassengerIdNamePair>, String) -> Unit,
        passenger: GuestItemDisplayModel
    ) {
        // Rebuilds the full guest list from the state at click time; tripUiState must be Loaded,
        // or the cast throws.
        val passengers = (tripUiState as TripUiState.Loaded).data.guestItems
        onSubmit(
            passengers.map { PassengerIdNamePair(it.guestId, it.guestFirstName) }.toTypedArray(),
            passenger.guestId
        )
    }

    private fun selectGuest(
        onGuestSelected: () -> Unit,
        index: Int,
        sheetVisible: MutableState<Boolean>,
        selectedIndex: MutableIntState
    ) {
        // Clicking the third row sets sheetVisible to true and selectedIndex to 2; the callback
        // runs before both writes.
        onGuestSelected.invoke()
        sheetVisible.value = true
        selectedIndex.intValue = index
    }

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Has the same Loaded precondition as submitPassengers; each row's index is its position
        // in the guest list.
        val passengers = (tripUiState as TripUiState.Loaded).data.guestItems
        passengers.forEachIndexed { i, passenger ->
            GuestItem(
                displayModel = passenger,
                onRemoveClick = {
                    submitPassengers(
                        tripUiState,
                        onSubmit,
                        passenger
                    )
                },
                onItemClick = {
                    selectGuest(
                        onGuestSelected,
                        index = i,
                        sheetVisible,
                        selectedIndex
                    )
                },
                isReadOnly = !isEnabled,
            )
            val spacing = MDKTheme.spacing
            // A spacer follows every row, the last one included, so the list ends with a medium
            // gap.
            Spacer(modifier = Modifier.height(spacing.medium))
        }
    }
}
