/*
 * Pairs a destination with nullable hotel, car, insurance and climate link Uris.
 */
package com.raltevo.android.vhbuildertools.flightextras2

import android.net.Uri

data class FlightExtrasData(
    val destination: String,
    val hotelLink: Uri?,
    val carLink: Uri?,
    val insuranceLink: Uri?,
    val climateLink: Uri?
)
