/*
 * A coarse phase derived from FlightDisplayState. NONE covers states outside boarding and arrival.
 */
package com.raltevo.android.vhbuildertools.flightdetails3

enum class FlightPhase {
    BOARDING,
    ARRIVAL,
    NONE
}
