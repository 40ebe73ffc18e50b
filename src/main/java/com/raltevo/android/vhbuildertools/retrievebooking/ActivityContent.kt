package com.raltevo.android.vhbuildertools.retrievebooking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.NotificationManagerCompat
import com.raltevo.android.vhbuildertools.retrieve.AddVelocityDialogState
import com.raltevo.android.vhbuildertools.retrieve.RetrieveBookingDataModel as RetrieveBookingData
import com.raltevo.android.vhbuildertools.retrievebooking2.RETAlertDialog
import com.raltevo.android.vhbuildertools.retrievebooking2.RetrieveBooking
import com.raltevo.android.vhbuildertools.Qa.VAThemeWrapper

/**
 * Composable for screen content
 */
internal class ActivityContent(
    private val activity: ActivityBaggageController,
) : @Composable () -> Unit {
    /**
     * Implemented as a function object so the activity can pass this instance wherever a
     * composable lambda is expected.
     */
    @Composable
    override fun invoke() = VAThemeWrapper {
        val ctx = LocalContext.current

        // Each collectAsState subscription makes this composable recompose when its flow emits, so
        // every read below sees the latest value.
        val bookingUiState: State<RetrieveBookingViewState> =
            activity.viewModel.bookingState.collectAsState()

        val refTextUiState: State<String> = activity.refText.collectAsState()


        val validationUiState: State<BookingLookupState> =
            activity.viewModel.searchState.collectAsState()

        // Retrieve status comes from the activity rather than the view model, so it is reset
        // through the activity after an error.
        val retrieveUiState = activity.retrieveStatus.collectAsState()

        val errorUiState = activity.viewModel.errorState.collectAsState()

        val velocityPromptUiState = activity.viewModel.dialogState.collectAsState()

        RetrieveBooking(
            maxRef = bookingState(bookingUiState).bookingRefError.code,
            bookingRef = bookingRefText(refTextUiState),
            maxLastName = bookingState(bookingUiState).lastNameError.code,
            isLoading = retrieveStatusOf(retrieveUiState) is RetrieveBookingStatusState.LoadingState,
            onBookingRefValueChange = {
                // Clears the booking reference error while the user types.
                activity.viewModel.clearBookingRefError(value = it)
            },
            onLastNameValueChange = {
                // Clears the last name error while the user types.
                activity.viewModel.clearLastNameError(value = it)
            },
            onRetrieveBookingClick = { ref: String, lastname: String ->
                /*
                 * Searches the booking with the entered reference and last name.
                 * @param ref: String
                 * @param lastname: String
                 */
                activity.viewModel.searchBooking(ref, lastname)
            },
            onClose = {
                // The header's close button leaves the screen
                activity.onClosePressed(true)
            },
        )

        // Handle valid booking, perform navigation
        LaunchedEffect(validationStatusOf(validationUiState)) {
            // The effect is keyed on the validation value, so it reruns only when that value
            // changes; resetting afterwards lets an identical later success fire again.
            if (validationStatusOf(validationUiState) is BookingLookupState.SuccessState) {
                val state = validationStatusOf(validationUiState) as BookingLookupState.SuccessState
                activity.onFinalValidated(state.bookingRef, state.lastName)
                // Reset runs after handing the reference and last name to the activity, so the
                // success state is not acted on twice.
                activity.viewModel.reset()
            }
        }

        // Handle the retrieve booking status
        LaunchedEffect(retrieveStatusOf(retrieveUiState)) {
            // Read once here; the key already restarts this block whenever the status changes,
            // cancelling any earlier run.
            val state = retrieveStatusOf(retrieveUiState)
            // Loading and Initial fall through with no action; only Success and Error have side
            // effects.
            if (state is RetrieveBookingStatusState.SuccessState) {
                // Pass the retrieved booking data on to the view model
                activity.viewModel.handleBookingData(
                    data = (retrieveStatusOf(retrieveUiState) as RetrieveBookingStatusState.SuccessState).data,
                    isNotificationEnabled = NotificationManagerCompat
                        .from(ctx).areNotificationsEnabled()
                )
            } else if (
                state is RetrieveBookingStatusState.ErrorState
            ) {
                // Show the error, then reset the status
                activity.viewModel.showError(true, errorType = (retrieveStatusOf(retrieveUiState) as RetrieveBookingStatusState.ErrorState).error)
                // Without this reset the status stays Error, the key never changes, and a repeated
                // failure with the same error would not show the dialog again.
                activity.resetRetrieveStatus()

            }
        }

        // Error Dialog
        if ( errorState(errorUiState).toShow ) {
            // The message is left empty, so only the title from the error type describes the
            // failure.
            RETAlertDialog(
                dialogTitle = stringResource(
                    errorState(errorUiState).errorType.code
                ),
                dialogText = "",
                confirmationButtonText = stringResource(RetrieveBookingStrings.errorDismissButton),
                onConfirmationRequest = { activity.viewModel.showError(false) },
                onDismissRequest = { activity.viewModel.showError(false) },
            )
        }

        // Dialog offering to add a velocity number to the booking
        if (
            velocityPromptState(velocityPromptUiState).errorType == AddVelocityDialogState.ADD_VELOCITY_DIALOG
        ) {
            // When no booking data is held, no dialog is shown even though the prompt state asks
            // for one.
            activity.viewModel.bookingData?.let { bookingData: RetrieveBookingData ->
                RETAlertDialog(
                    dialogTitle = stringResource(
                        velocityPromptState(velocityPromptUiState).errorType.code
                    ),
                    dialogText = stringResource(
                        RetrieveBookingStrings.addVelocityNumberMessage,
                        bookingData.addVelocityNumberPromptInfo?.velocityNumber ?: ""
                    ),
                    confirmationButtonText = stringResource(RetrieveBookingStrings.velocityConfirmButton),
                    dismissButtonText = stringResource(RetrieveBookingStrings.velocityDeclineButton),
                    onConfirmationRequest = {
                        activity.onVelocityPassengerChosen(bookingData)
                        activity.viewModel.showDialog()
                    },
                    onDismissRequest = {
                        activity.viewModel.showDialog()
                        activity.viewModel.routeBookingData(
                            bookingData,
                            NotificationManagerCompat
                                .from(ctx).areNotificationsEnabled()
                        )
                    }
                )
            }
        }
    }

    /**
     * These helpers only read State.value; reading it inside composition or an effect is what
     * registers the dependency.
     */
    companion object {
        /**
         * Function to unwrap the UI state and retrieve the value.
         *
         * @param validationUiState: State `State` representing the booking validation state provided by the Viewmodel.
         * @return BookingLookupState: the validation state.
         */
        private fun validationStatusOf(validationUiState: State<BookingLookupState>): BookingLookupState {
            // Returns the snapshot current at the call, so repeated calls in one block may differ
            // if the state changes between them.
            return validationUiState.value
        }

        /**
         * Function to unwrap the UI state and retrieve the value.
         *
         * @param retrieveUiState: State `State` representing the  retrieved booking state provided by the Viewmodel.
         * @return RetrieveBookingStatusState: `State` representing the retrieved booking state.
         */
        private fun retrieveStatusOf(retrieveUiState: State<RetrieveBookingStatusState>): RetrieveBookingStatusState {
            // Returns the snapshot current at the call; the smart cast above is checked on a
            // separate read.
            return retrieveUiState.value
        }

        /**
         * Function to unwrap the UI state and retrieve the value.
         *
         * @param bookingUiState: State `State` representing the booking state provided by the Viewmodel.
         * @return RetrieveBookingViewState: the booking state.
         */
        private fun bookingState(bookingUiState: State<RetrieveBookingViewState>): RetrieveBookingViewState {
            // Called twice per composition for the two error codes, each read seeing the same
            // snapshot.
            return bookingUiState.value
        }

        /**
         * Function to unwrap the UI state and retrieve the value.
         *
         * @param bookingRef: State `String` representing the booking reference.
         * @return String: the booking reference.
         */
        private fun bookingRefText(bookingRef: State<String>): String {
            // The reference text is held by the activity, not the view model.
            return bookingRef.value
        }

        /**
         * Function to unwrap the UI state and retrieve the value.
         *
         * @param errorState: State `ErrorAlertDialogViewState` representing the error state provided by the Viewmodel.
         * @return ErrorAlertDialogViewState: `State` representing the  error state.
         */
        private fun errorState(errorState: State<ErrorAlertDialogViewState>): ErrorAlertDialogViewState {
            // toShow decides whether the error dialog is composed at all.
            return errorState.value
        }

        /**
         * Function to unwrap the UI state and retrieve the value.
         *
         * @param dialogState: State `VelocityAlertDialogViewState` representing the velocity state provided by the Viewmodel.
         * @return VelocityAlertDialogViewState: `State` representing velocity state.
         */
        private fun velocityPromptState(dialogState: State<VelocityAlertDialogViewState>): VelocityAlertDialogViewState {
            // The dialog shows only when errorType equals ADD_VELOCITY_DIALOG.
            return dialogState.value
        }
    }
}
