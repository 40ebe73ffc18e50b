/*
 * Holds the validation result for each search field; both default to no error, and searchBooking
 * replaces the whole state.
 */
package com.raltevo.android.vhbuildertools.retrievebooking

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.retrieve.RetrieveBookingError

@StabilityInferred(parameters = 1)
data class RetrieveBookingViewState(
    val bookingRefError: RetrieveBookingError = RetrieveBookingError.NO_ERROR,
    val lastNameError: RetrieveBookingError = RetrieveBookingError.NO_ERROR
)
