/*
 * Lists the kinds of disruption that a FlightDisruptionMessageData can report.
 */
package com.raltevo.android.vhbuildertools.flightdetails3

enum class DisruptionType {
    CANCELLED,
    DELAYED,
    REBOOKED,
    GO_TO_GATE,
    BOARDING,
}
