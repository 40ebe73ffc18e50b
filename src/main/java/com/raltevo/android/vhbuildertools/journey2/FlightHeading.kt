/*
 * Names a flight leg's phase; each constant carries its visible heading text.
 */
package com.raltevo.android.vhbuildertools.journey2

enum class FlightHeading(val displayText: String) {
    DEPARTING("Departing"),
    ARRIVING("Arriving"),
    DEPARTED("Departed"),
    ARRIVED("Arrived")
}
