/*
 * Lists a flight's display states. FlightDetailsDisplayModel.flightPhase maps each one to a
 * FlightPhase.
 */
package com.raltevo.android.vhbuildertools.flightdetails3

enum class FlightDisplayState {
    DEFAULT,
    PRE_CHECK_IN,
    CHECK_IN_OPEN,
    PARTIALLY_CHECKED_IN,
    ALL_CHECKED_IN,
    BOARDING,
    ON_BOARD,
    IN_FLIGHT,
    RECENTLY_LANDED,
    POST_FLIGHT,
}
