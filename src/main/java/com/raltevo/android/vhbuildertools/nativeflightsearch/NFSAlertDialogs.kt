/*
 * Shows at most one confirmation dialog, chosen by the current value of the native flight search
 * alert state, and turns its button clicks into UiEvents sent through one callback. The state is a
 * nullable pair of dialog type and selected search item. currentAlertPair turns an absent pair
 * into a pair of nulls, and a null or unlisted type shows nothing. The eight dismiss helpers all
 * send NFSDismissEvent. Most confirm helpers send OnConfirmationDialogClick tagged with the type,
 * but the two delete helpers read the item from the state when clicked and send a dismiss followed
 * by a delete event.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.airportsearch.NativeFlightSearchUiState
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.events.DeleteFavouriteSearchEvent
import com.raltevo.android.vhbuildertools.events.DeleteRecentSearchEvent
import com.raltevo.android.vhbuildertools.events.NFSDismissEvent
import com.raltevo.android.vhbuildertools.events.OnConfirmationDialogClick
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.nfs.AlertDialogState
import com.raltevo.android.vhbuildertools.nfs.SearchItemData

/**
 * Each send helper wraps a click in OnConfirmationDialogClick tagged with the dialog type, so one
 * event type covers every dialog and the receiver tells them apart by type.
 */
private fun sendPassengerLimitAlert(
    onNFSEvent: (UiEvent) -> Unit,
    dialogType: AlertDialogState,
    message: String
) {
    // The localized confirmation text goes in data, so the receiver gets it together with the
    // dialog type.
    onNFSEvent(
        OnConfirmationDialogClick(
            type = dialogType,
            data = message
        )
    )
}

/**
 * The receiver is left to clear the alert state, which hides the dialog on the next recomposition.
 */
private fun dismissPassengerLimitDialog(
    onNFSEvent: (UiEvent) -> Unit
) {
    onNFSEvent(
        NFSDismissEvent
    )
}

/**
 * Builds the same event as sendPassengerLimitAlert; only the dialog type passed in tells the two
 * passenger dialogs apart.
 */
private fun sendMinorAlertMessage(
    onNFSEvent: (UiEvent) -> Unit,
    dialogType: AlertDialogState,
    message: String
) {
    onNFSEvent(
        OnConfirmationDialogClick(
            type = dialogType,
            data = message
        )
    )
}

private fun sendDeleteRecentSearch(
    state: State<Pair<AlertDialogState?, SearchItemData?>?>,
    onNFSEvent: (UiEvent) -> Unit
) {
    // The item is read from the state at click time rather than captured, so the latest selection
    // is used.
    val selectedRecentSearch = currentAlertPair(state).second
    // If no item is selected, nothing is sent, not even the dismiss, so the dialog stays open.
    selectedRecentSearch?.let { searchItem ->
        onNFSEvent(NFSDismissEvent)
        onNFSEvent(DeleteRecentSearchEvent(searchItem))
    }
}

private fun dismissMinorDialog(
    onNFSEvent: (UiEvent) -> Unit
) {
    onNFSEvent(
        NFSDismissEvent
    )
}

private fun sendPhoneCapabilitiesAlert(
    onNFSEvent: (UiEvent) -> Unit,
    dialogType: AlertDialogState
) {
    onNFSEvent(
        OnConfirmationDialogClick(
            type = dialogType
        )
    )
}

private fun dismissPhoneErrorDialog(
    onNFSEvent: (UiEvent) -> Unit
) {
    onNFSEvent(
        NFSDismissEvent
    )
}

private fun dismissRecentSearchDialog(
    onNFSEvent: (UiEvent) -> Unit
) {
    onNFSEvent(
        NFSDismissEvent
    )
}

private fun sendDeleteFavouriteSearch(
    state: State<Pair<AlertDialogState?, SearchItemData?>?>,
    onNFSEvent: (UiEvent) -> Unit
) {
    // Reads the selection the same way as sendDeleteRecentSearch, so a null item again sends no
    // events.
    val selectedFavoriteSearch = currentAlertPair(state).second
    selectedFavoriteSearch?.let { searchItem ->
        onNFSEvent(NFSDismissEvent)
        // Only the event type differs from the recent-search path, which routes the item to the
        // favourites list.
        onNFSEvent(DeleteFavouriteSearchEvent(searchItem))
    }
}

@Composable
fun NFSAlertDialogs(
    nfSStateHolder: NativeFlightSearchUiState,
    onNFSEvent: (UiEvent) -> Unit
) {

    // collectAsState without an initial value needs a StateFlow, whose current value seeds the
    // State, and each new value recomposes this function so the matching dialog appears or
    // disappears.
    val alertPair =
        nfSStateHolder.nfsAlertDialogViewState.collectAsState()

    // A null pair, a null type, or any type not listed below falls to the empty else branch, so no
    // dialog is composed.
    when (val dialogType = currentAlertPair(alertPair).first) {
        AlertDialogState.MORE_THAN_NINE_PASSENGERS -> {
            // Passed along with the confirmation event
            val confirmationData = stringResource(StringRes2.passengerConfirmationData)
            // The title and subtitle strings are specific to this case, while the button labels
            // are shared with the unaccompanied-minor dialog.
            NFSAlertDialog(
                dialogTitle = stringResource(StringRes2.moreThanNinePassengersTitle),
                dialogText = stringResource(StringRes2.moreThanNinePassengersSubtitle),
                confirmationButtonText = stringResource(StringRes2.passengerAlertPositiveButton),
                dismissButtonText = stringResource(StringRes2.passengerAlertNegativeButton),
                onConfirmationRequest = remember(
                    onNFSEvent,
                    dialogType,
                    confirmationData
                ) {
                    {
                        sendPassengerLimitAlert(
                            onNFSEvent = onNFSEvent,
                            dialogType = dialogType,
                            message = confirmationData
                        )
                    }
                },
                onDismissRequest = remember(
                    onNFSEvent
                ) { { dismissPassengerLimitDialog(onNFSEvent) } }
            )
        }

        // Carries the same confirmation text and button labels as the passenger-limit case, so
        // only the title, subtitle and type sent differ.
        AlertDialogState.UNACCOMPANIED_MINOR -> {
            // Passed along with the confirmation event
            val confirmationData = stringResource(StringRes2.passengerConfirmationData)
            NFSAlertDialog(
                dialogTitle = stringResource(StringRes2.unaccompaniedMinorTitle),
                dialogText = stringResource(StringRes2.unaccompaniedMinorSubtitle),
                confirmationButtonText = stringResource(StringRes2.passengerAlertPositiveButton),
                dismissButtonText = stringResource(StringRes2.passengerAlertNegativeButton),
                onConfirmationRequest = remember(
                    dialogType,
                    onNFSEvent,
                    confirmationData
                ) {
                    {
                        sendMinorAlertMessage(
                            onNFSEvent = onNFSEvent,
                            dialogType = dialogType,
                            message = confirmationData
                        )
                    }
                },
                onDismissRequest = remember(
                    onNFSEvent
                ) { { dismissMinorDialog(onNFSEvent) } }
            )
        }

        // Shows a title with empty body text and only a confirm label, with no dismissButtonText
        // argument.
        AlertDialogState.PHONE_CAPABILITIES_ERROR -> {
            NFSAlertDialog(
                dialogTitle = stringResource(StringRes2.phoneCapabilitiesErrorTitle),
                dialogText = "",
                confirmationButtonText = stringResource(StringRes2.phoneCapabilitiesErrorPositiveButton),
                onConfirmationRequest = remember(
                    onNFSEvent,
                    dialogType
                ) {
                    {
                        // No data is attached, so the receiver tells this click apart by type
                        // alone.
                        sendPhoneCapabilitiesAlert(
                            onNFSEvent = onNFSEvent,
                            dialogType = dialogType
                        )
                    }
                },
                onDismissRequest = remember(
                    onNFSEvent
                ) { { dismissPhoneErrorDialog(onNFSEvent) } }
            )
        }

        // Confirm and dismiss are sent through separate helpers, leaving it to the receiver to act
        // on the choice, for example by asking for location permission or not.
        AlertDialogState.GEO_LOCATION -> {
            NFSAlertDialog(
                dialogTitle = stringResource(StringRes2.geoLocationTitle),
                dialogText = stringResource(StringRes2.geoLocationSubtitle),
                confirmationButtonText = stringResource(StringRes2.geoLocationPositiveButton),
                dismissButtonText = stringResource(StringRes2.geoLocationNegativeButton),
                onConfirmationRequest = remember(
                    onNFSEvent,
                    dialogType
                ) {
                    {
                        sendGeoLocationAlert(
                            onNFSEvent = onNFSEvent,
                            dialogType = dialogType
                        )
                    }
                },
                onDismissRequest = remember(
                    onNFSEvent
                ) { { dismissGeoLocationDialog(onNFSEvent) } }
            )
        }

        // Confirming only tags the event with this type, and no item is attached because the
        // action covers all recent searches.
        AlertDialogState.CLEAR_ALL_RECENT_SEARCHES -> {
            NFSAlertDialog(
                dialogTitle = stringResource(StringRes2.clearAllTitle),
                dialogText = stringResource(StringRes2.clearAllSubtitle),
                confirmationButtonText = stringResource(StringRes2.clearAllPositiveButton),
                dismissButtonText = stringResource(StringRes2.cancelButton),
                onConfirmationRequest = remember(
                    onNFSEvent,
                    dialogType
                ) {
                    {
                        sendClearAllAlert(
                            onNFSEvent = onNFSEvent,
                            dialogType = dialogType
                        )
                    }
                },
                onDismissRequest = remember(
                    onNFSEvent
                ) { { dismissClearAllDialog(onNFSEvent) } }
            )
        }

        // Like the phone error case, only a confirm label is supplied here.
        AlertDialogState.FAVOURITE_SEARCH_LIMIT -> {
            NFSAlertDialog(
                dialogTitle = stringResource(StringRes2.favouriteLimitTitle),
                dialogText = stringResource(StringRes2.favouriteLimitSubtitle),
                confirmationButtonText = stringResource(StringRes2.favouriteLimitPositiveButton),
                onConfirmationRequest = remember(
                    onNFSEvent,
                    dialogType
                ) {
                    {
                        sendFavouriteLimitAlert(
                            onNFSEvent = onNFSEvent,
                            dialogType = dialogType
                        )
                    }
                },
                onDismissRequest = remember(
                    onNFSEvent
                ) { { dismissFavouriteLimitDialog(onNFSEvent) } }
            )
        }

        // This case differs from the others because the dialog acts on the search item carried in
        // the pair's second slot.
        AlertDialogState.DELETE_RECENT_SEARCH -> {
            NFSAlertDialog(
                dialogTitle = stringResource(StringRes2.deleteSearchTitle),
                dialogText = "",
                confirmationButtonText = stringResource(StringRes2.deleteSearchPositiveButton),
                dismissButtonText = stringResource(StringRes2.cancelButton),
                onConfirmationRequest = remember(
                    alertPair,
                    onNFSEvent
                ) {
                    {
                        sendDeleteRecentSearch(
                            state = alertPair,
                            onNFSEvent = onNFSEvent
                        )
                    }
                },
                onDismissRequest = remember(
                    onNFSEvent
                ) { { dismissRecentSearchDialog(onNFSEvent) } }
            )
        }

        // Shares its title, labels and empty body with the recent-search delete dialog, so only
        // the event sent on confirm tells them apart.
        AlertDialogState.DELETE_FAVOURITE_SEARCH -> {
            NFSAlertDialog(
                dialogTitle = stringResource(StringRes2.deleteSearchTitle),
                dialogText = "",
                confirmationButtonText = stringResource(StringRes2.deleteSearchPositiveButton),
                dismissButtonText = stringResource(StringRes2.cancelButton),
                onConfirmationRequest = remember(
                    alertPair,
                    onNFSEvent
                ) {
                    {
                        sendDeleteFavouriteSearch(
                            state = alertPair,
                            onNFSEvent = onNFSEvent
                        )
                    }
                },
                onDismissRequest = remember(
                    onNFSEvent
                ) { { dismissFavouriteSearchDialog(onNFSEvent) } }
            )
        }

        else -> {

        }
    }
}

/**
 * Both the composable and the delete helpers call this, so every read sees the state's current
 * value as a non-null pair whose slots may still be null.
 */
private fun currentAlertPair(
    state: State<Pair<AlertDialogState?, SearchItemData?>?>
): Pair<AlertDialogState?, SearchItemData?> {

    // No pair means no dialog is shown.
    return state.value ?: Pair(null, null)

}

/**
 * Used only by the favourite delete dialog, and it sends the same event as every other dismiss
 * helper.
 */
private fun dismissFavouriteSearchDialog(
    onNFSEvent: (UiEvent) -> Unit
) {
    onNFSEvent(
        NFSDismissEvent
    )
}

/**
 * No message is attached; the type GEO_LOCATION identifies the request.
 */
private fun sendGeoLocationAlert(
    onNFSEvent: (UiEvent) -> Unit,
    dialogType: AlertDialogState
) {
    onNFSEvent(
        OnConfirmationDialogClick(
            type = dialogType
        )
    )
}

private fun dismissGeoLocationDialog(
    onNFSEvent: (UiEvent) -> Unit
) {
    onNFSEvent(
        NFSDismissEvent
    )
}

/**
 * Matches sendGeoLocationAlert except for the type the caller passes.
 */
private fun sendFavouriteLimitAlert(
    onNFSEvent: (UiEvent) -> Unit,
    dialogType: AlertDialogState
) {
    onNFSEvent(
        OnConfirmationDialogClick(
            type = dialogType
        )
    )
}

private fun dismissFavouriteLimitDialog(
    onNFSEvent: (UiEvent) -> Unit
) {
    onNFSEvent(
        NFSDismissEvent
    )
}

/**
 * The type passed in is CLEAR_ALL_RECENT_SEARCHES, and no item is attached.
 */
private fun sendClearAllAlert(
    onNFSEvent: (UiEvent) -> Unit,
    dialogType: AlertDialogState
) {
    onNFSEvent(
        OnConfirmationDialogClick(
            type = dialogType
        )
    )
}

/**
 * Cancelling the clear-all dialog only closes it and leaves recent searches untouched.
 */
private fun dismissClearAllDialog(
    onNFSEvent: (UiEvent) -> Unit
) {
    onNFSEvent(
        NFSDismissEvent
    )
}
