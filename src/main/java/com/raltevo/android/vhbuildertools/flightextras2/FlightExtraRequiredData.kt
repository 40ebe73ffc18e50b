/*
 * Holds a show flag and four base links, defaulting to hidden with empty strings and a null
 * insurance Uri.
 */
package com.raltevo.android.vhbuildertools.flightextras2

import android.net.Uri

data class FlightExtraRequiredData(
    val showFlightExtras: Boolean = false,
    val hotelBaseLink: String = "",
    val carBaseLink: String = "",
    val insuranceBaseLink: Uri? = null,
    val climateBaseLink: String = ""
)
