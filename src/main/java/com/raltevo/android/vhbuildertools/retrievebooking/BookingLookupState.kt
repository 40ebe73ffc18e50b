/*
 * Models the three outcomes of a booking lookup as a sealed hierarchy, so a when over it can be
 * exhaustive, and gives each case a fixed toString label.
 */
package com.raltevo.android.vhbuildertools.retrievebooking

sealed class BookingLookupState {
    data object DefaultState : BookingLookupState() {
        override fun toString(): String {
            return "DEFAULT"
        }
    }

    data class SuccessState(
        val bookingRef: String,
        val lastName: String
    ) : BookingLookupState() {
        /**
         * Prints both fields in data class style, with SUCCESS in place of the class name.
         */
        override fun toString(): String {
            return "SUCCESS(bookingRef=$bookingRef, lastName=$lastName)"
        }
    }

    data object ErrorState : BookingLookupState() {
        override fun toString(): String {
            return "ERROR"
        }
    }
}
