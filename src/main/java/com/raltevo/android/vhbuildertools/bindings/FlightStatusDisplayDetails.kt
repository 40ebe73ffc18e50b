/*
 * Carries ready-to-display flight status values: texts, colour and background ints, a styled
 * operator id and estimated times. It also holds the cancelled and delayed flags, and
 * FlightButtons reads the cancelled one.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.text.SpannableString

data class FlightStatusDisplayDetails(
    val estimatedTimeDisplayDetails: FlightTimeDisplayDetails,
    val isFlightStatusCancelled: Boolean,
    val isFlightStatusDelayed: Boolean,
    val flightDisplayStatusText: String,
    val flightDisplayStatusColor: Int,
    val statusNoteText: String,
    val statusNoteBackground: Int,
    val flightOperatorIdText: SpannableString,
    val flightDelaySnackbarText: String,
    val description: String
)
