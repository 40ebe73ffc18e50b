/*
 * Two trip-sharing events: a flight tap carrying its selection state, and a share-icon tap with
 * optional identifiers.
 */
package com.raltevo.android.vhbuildertools.events5

sealed interface ShareTripEvent {
    data class OnFlightTapped(
        val flightNumber: String,
        val isSelected: Boolean
    ) : ShareTripEvent

    data class OnShareIconTapped(
        val passengerNameRecord: String?,
        val flightNumber: String?
    ) : ShareTripEvent
}
