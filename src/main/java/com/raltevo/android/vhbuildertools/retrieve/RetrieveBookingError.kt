/*
 * Lists error states for retrieving a booking. Each carries a string code from
 * RetrieveBookingStrings for its message.
 */
package com.raltevo.android.vhbuildertools.retrieve

import com.raltevo.android.vhbuildertools.retrievebooking.RetrieveBookingStrings

enum class RetrieveBookingError(val code: Int) {
    /**
     * NO_ERROR uses -1 in place of a string code, the same value HIDDEN uses in
     * AddVelocityDialogState.
     */
    NO_ERROR(-1),
    BOOKING_REF_EMPTY_ERROR(RetrieveBookingStrings.bookingRefEmptyError),
    BOOKING_REF_MIN_LENGTH_ERROR(RetrieveBookingStrings.bookingRefMinLengthError),
    LAST_NAME_EMPTY_ERROR(RetrieveBookingStrings.lastNameEmptyError),
    SERVER_ERROR(RetrieveBookingStrings.serverError),
    GROUP_BOOKING_ERROR(RetrieveBookingStrings.groupBookingError),
    ADD_VELOCITY_ERROR(RetrieveBookingStrings.addVelocityError),
}
