/*
 * Declaration order sets the ordinal values, so inserting a constant shifts the ordinal of every
 * constant after it.
 */
package com.raltevo.android.vhbuildertools.flightcardmodel

/**
 * The status that a journey card shows for its flight; DELAYED is split by how long the delay is.
 */
enum class FlightStatus {
    DELAYED,
    SLIGHTLY_DELAYED,
    CANCELLED,
    ON_TIME,
    DEPARTING_ON_TIME,
    ARRIVING_ON_TIME,
    DEPARTED,
    LANDED,
    DIVERTED,
    DEPARTING_EARLY,
    ARRIVING_EARLY,
    FINAL_CALL,
    BOARDING,
}
