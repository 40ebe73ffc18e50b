/*
 * Holds whether an error dialog is shown and which retrieve-booking error it reports, and defaults
 * to hidden with NO_ERROR.
 */
package com.raltevo.android.vhbuildertools.retrievebooking

import com.raltevo.android.vhbuildertools.retrieve.RetrieveBookingError

data class ErrorAlertDialogViewState(
    val toShow: Boolean = false,
    val errorType: RetrieveBookingError = RetrieveBookingError.NO_ERROR,
)
