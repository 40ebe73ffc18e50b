/*
 * Modules a log entry can be tagged with; getLabel and toString both return the upper-case label,
 * so either works when formatting.
 */
package com.raltevo.android.vhbuildertools.logging

enum class LogModule(private val label: String) {
    Auth("AUTH"),
    Notification("NOTIFICATION"),
    ScanBarcode("SCAN_BARCODE"),
    Reservation("RESERVATION"),
    UpdatePassenger("UPDATE_PASSENGER"),
    FeatureToggle("FEATURE_TOGGLE"),
    Default("DEFAULT");

    fun getLabel(): String {
        return label
    }

    override fun toString(): String {
        return label
    }
}
