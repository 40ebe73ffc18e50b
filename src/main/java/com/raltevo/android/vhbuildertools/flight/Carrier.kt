package com.raltevo.android.vhbuildertools.flight

/**
 * Carrier type of a flight.
 */
enum class Carrier(private val label: String) {
    /**
     * The label is private, so callers compare constants rather than display text.
     */
    VA("Northwind Air"),
    PARTNER("Partner")
}
