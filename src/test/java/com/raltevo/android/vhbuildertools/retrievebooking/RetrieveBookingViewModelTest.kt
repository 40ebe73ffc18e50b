/*
 * Checks RetrieveBookingViewModel's own validation of the booking reference and last name before
 * any lookup. searchState carries the outcome, ErrorState or SuccessState with both values.
 * bookingState carries the field errors, and clearing one field's error keeps the other.
 */
package com.raltevo.android.vhbuildertools.retrievebooking

import com.raltevo.android.vhbuildertools.retrieve.RetrieveBookingError
import org.junit.Assert.assertEquals
import org.junit.Test

/** The retrieve-booking form's own checks of the booking reference and the last name. */
class RetrieveBookingViewModelTest {

    @Test
    fun aShortReferenceOrAMissingNameStopsTheLookupWithTheFieldErrors() {
        val viewModel = RetrieveBookingViewModel()

        // Five characters trip the minimum-length rule; the last name is valid, so only the
        // reference error is set.
        viewModel.searchBooking("ABC12", "Citizen")
        assertEquals(BookingLookupState.ErrorState, viewModel.searchState.value)
        assertEquals(RetrieveBookingViewState(bookingRefError = RetrieveBookingError.BOOKING_REF_MIN_LENGTH_ERROR), viewModel.bookingState.value)

        // Both fields empty set both empty-field errors together, replacing the earlier one.
        viewModel.searchBooking("", "")
        assertEquals(
            RetrieveBookingViewState(RetrieveBookingError.BOOKING_REF_EMPTY_ERROR, RetrieveBookingError.LAST_NAME_EMPTY_ERROR),
            viewModel.bookingState.value
        )

        // Typing into the reference clears only its error; the last-name error stays.
        viewModel.clearBookingRefError("A")
        assertEquals(RetrieveBookingViewState(lastNameError = RetrieveBookingError.LAST_NAME_EMPTY_ERROR), viewModel.bookingState.value)
    }

    @Test
    fun aValidReferenceAndNameGoToTheLookup() {
        val viewModel = RetrieveBookingViewModel()

        // Valid input passes both values on to the lookup, and the view state is all defaults with
        // no errors.
        viewModel.searchBooking("ABC123", "Citizen")

        assertEquals(BookingLookupState.SuccessState("ABC123", "Citizen"), viewModel.searchState.value)
        assertEquals(RetrieveBookingViewState(), viewModel.bookingState.value)
    }
}
