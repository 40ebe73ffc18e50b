/*
 * Validates the booking search input and exposes the results as state flows for the UI to observe.
 * searchBooking checks both fields, then publishes a lookup state and per-field errors. When
 * booking data arrives, handleBookingData either holds it and raises the Velocity number dialog or
 * passes it to routeBookingData, which calls the router. If the router is null, routing does
 * nothing.
 */
package com.raltevo.android.vhbuildertools.retrievebooking

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import com.raltevo.android.vhbuildertools.baggagepassengers.PassengerActionListener
import com.raltevo.android.vhbuildertools.retrieve.AddVelocityDialogState
import com.raltevo.android.vhbuildertools.retrieve.RetrieveBookingDataModel as RetrieveBookingData
import com.raltevo.android.vhbuildertools.retrieve.RetrieveBookingError

@StabilityInferred(parameters = 0)
class RetrieveBookingViewModel : ViewModel() {

    var router: PassengerActionListener? = null
    /**
     * Only handleBookingData writes this, and only when a Velocity prompt is present; nothing here
     * ever clears it.
     */
    var bookingData: RetrieveBookingData? = null
        private set
    val bookingState = MutableStateFlow(RetrieveBookingViewState())
    val searchState = MutableStateFlow<BookingLookupState>(BookingLookupState.DefaultState)
    val errorState = MutableStateFlow(
        ErrorAlertDialogViewState()
    )
    val dialogState = MutableStateFlow(
        VelocityAlertDialogViewState()
    )

    // A booking reference needs at least six characters
    private fun validateBookingRef(bookingRef: String): RetrieveBookingError {
        // The empty check comes first, so an empty value gets the empty error rather than the
        // length error; a five-character value such as ABC12 gets the length error.
        return when {
            bookingRef.isEmpty() -> RetrieveBookingError.BOOKING_REF_EMPTY_ERROR
            bookingRef.length < 6 -> RetrieveBookingError.BOOKING_REF_MIN_LENGTH_ERROR
            else -> RetrieveBookingError.NO_ERROR
        }
    }

    private fun validateLastName(lastName: String): RetrieveBookingError {
        return if (lastName.isEmpty()) RetrieveBookingError.LAST_NAME_EMPTY_ERROR else RetrieveBookingError.NO_ERROR
    }

    fun routeBookingData(data: RetrieveBookingData, isNotificationEnabled: Boolean) {
        // The passenger screen needs both conditions; if either is false, onConfirm is called
        // instead.
        if (data.showBagTrackingPaxScreen && isNotificationEnabled) {
            router?.onPassengersSelected(data.passengers)
        } else {
            router?.onConfirm()
        }
    }

    fun clearBookingRefError(value: String) {
        // An empty value leaves any existing error in place, so the error clears only once the
        // user has typed something.
        if (value.isNotEmpty()) {
            bookingState.value = bookingState.value.copy(bookingRefError = RetrieveBookingError.NO_ERROR)
        }
    }

    fun clearLastNameError(value: String) {
        if (value.isNotEmpty()) {
            bookingState.value = bookingState.value.copy(lastNameError = RetrieveBookingError.NO_ERROR)
        }
    }

    fun searchBooking(bookingRef: String, lastName: String) {
        val bookingRefError = validateBookingRef(bookingRef)
        val lastNameError = validateLastName(lastName)
        // Both fields are validated before either result is used, so both errors appear together.
        // bookingState is then replaced whole, which drops earlier errors for fields that are now
        // valid.
        searchState.value =
            if (bookingRefError == RetrieveBookingError.NO_ERROR && lastNameError == RetrieveBookingError.NO_ERROR) {
                BookingLookupState.SuccessState(bookingRef, lastName)
            } else {
                BookingLookupState.ErrorState
            }
        bookingState.value = RetrieveBookingViewState(
            bookingRefError = bookingRefError,
            lastNameError = lastNameError
        )
    }

    // When a Velocity number prompt is present, the data is held until the dialog is answered
    fun handleBookingData(data: RetrieveBookingData, isNotificationEnabled: Boolean) {
        if (data.addVelocityNumberPromptInfo != null) {
            bookingData = data
            dialogState.value =
                VelocityAlertDialogViewState(AddVelocityDialogState.ADD_VELOCITY_DIALOG)
        } else {
            routeBookingData(data, isNotificationEnabled)
        }
    }

    /**
     * Only the lookup state goes back to its default; field errors, the error dialog and the
     * Velocity dialog keep their values.
     */
    fun reset() {
        searchState.value = BookingLookupState.DefaultState
    }

    fun showError(toShow: Boolean, errorType: RetrieveBookingError = RetrieveBookingError.NO_ERROR) {
        errorState.value = ErrorAlertDialogViewState(toShow, errorType)
    }

    fun showDialog(errorType: AddVelocityDialogState = AddVelocityDialogState.HIDDEN) {
        dialogState.value = VelocityAlertDialogViewState(errorType)
    }
}
