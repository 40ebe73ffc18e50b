/*
 * Gathers the screen's string resource ids so that its code refers to one object instead of R
 * directly. Each val is an Int id that the caller resolves through resources, not the text itself.
 */
package com.raltevo.android.vhbuildertools.retrievebooking

import com.telmebex.vaapp.R

/**
 * String resource ids of the retrieve-booking screen, under the names its code reads; the texts
 * are in res/values/strings_trips.xml.
 */
object RetrieveBookingStrings {
    val headerTitle = R.string.retrieve_booking_header_title
    val headerSubtitle = R.string.retrieve_booking_header_subtitle
    /**
     * bookingRefLabel and bookingReferenceLabel point to different resources despite their close
     * names, so choose by resource, not by name.
     */
    val bookingRefLabel = R.string.retrieve_booking_booking_ref_label
    val bookingReferenceLabel = R.string.retrieve_booking_booking_reference_label
    val retrieveBooking = R.string.retrieve_booking_button
    val close = R.string.retrieve_booking_close
    /**
     * These three are the validation messages: an empty reference, a reference below its minimum
     * length, and an empty surname. The length limit itself is not held here.
     */
    val bookingRefEmptyError = R.string.retrieve_booking_booking_ref_empty_error
    val bookingRefMinLengthError = R.string.retrieve_booking_booking_ref_min_length_error
    val lastNameEmptyError = R.string.retrieve_booking_last_name_empty_error
    /**
     * This id and the next two cover fetch failures: a server error, a group booking and a failed
     * add of the Velocity number.
     */
    val serverError = R.string.retrieve_booking_server_error
    val groupBookingError = R.string.retrieve_booking_group_booking_error
    val addVelocityError = R.string.retrieve_booking_add_velocity_error
    /**
     * The dialog's ids follow: its title, its message and the accept and decline buttons.
     */
    val addVelocityDialog = R.string.retrieve_booking_add_velocity_dialog
    val addVelocityNumberMessage = R.string.retrieve_booking_add_velocity_number_message
    val velocityConfirmButton = R.string.retrieve_booking_velocity_confirm
    val velocityDeclineButton = R.string.retrieve_booking_velocity_decline
    val errorDismissButton = R.string.retrieve_booking_error_dismiss
}
