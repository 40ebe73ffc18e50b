/*
 * Four positions along a card timeline; the companion helpers pick between an end value and a
 * middle value from one flag, e.g. forFirstCard(false) gives DEPARTURE and forLastCard(true) gives
 * LAST_ARRIVAL.
 */
package com.raltevo.android.vhbuildertools.cardposition

/**
 * Where a journey card sits on the journey's timeline: the status badge column draws its line from it. The
 * line starts at the first departure and ends at the last arrival.
 */
enum class FlightCardPosition {
    FIRST_DEPARTURE,
    DEPARTURE,
    ARRIVAL,
    LAST_ARRIVAL;

    companion object {
        fun forFirstCard(isFirst: Boolean): FlightCardPosition = if (isFirst) FIRST_DEPARTURE else DEPARTURE

        fun forLastCard(isLast: Boolean): FlightCardPosition = if (isLast) LAST_ARRIVAL else ARRIVAL
    }
}
