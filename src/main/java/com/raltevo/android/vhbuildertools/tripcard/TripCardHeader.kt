/*
 * Header data for a trip card; the booking reference and image may be absent.
 */
package com.raltevo.android.vhbuildertools.tripcard

import androidx.annotation.StringRes

internal data class TripCardHeader(
    @StringRes val tripTitleFormat: Int,
    val tripName: String,
    val bookingReference: String?,
    val image: String?
)
