/*
 * Five labels; e.g. a status text "departed" matches DEPARTED's "Departed" in the case-insensitive
 * comparison.
 */
package com.raltevo.android.vhbuildertools.flight

/**
 * The status texts that a flight notification carries, matched ignoring case to tell the card's
 * FlightStatus.
 */
enum class StatusLabel(val label: String) {
    DEPARTED("Departed"),
    DELAYED("Delayed"),
    CANCELLED("Cancelled"),
    LANDED("Landed"),
    PARTNER("Partner")
}
