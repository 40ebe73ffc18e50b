/*
 * Lists the flight status values that FlightDetailsDisplayModel carries alongside its separate
 * FlightDisplayState.
 */
package com.raltevo.android.vhbuildertools.flightdetails3

enum class FlightStatus {
    DELAYED,
    CANCELLED,
    ON_TIME,
    DEPARTED,
    LANDED,
    BOARDING,
    ON_BOARD,
    GO_TO_GATE,
    PAST,
    DEPARTING_ON_TIME,
    ARRIVING_ON_TIME,
    DEPARTING_EARLY,
    ARRIVING_EARLY,
    FINAL_CALL,
    DIVERTED,
}
