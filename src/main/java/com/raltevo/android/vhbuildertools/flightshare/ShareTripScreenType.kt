package com.raltevo.android.vhbuildertools.flightshare

/**
 * Enum to represent the screen where the user is performing a flight share action
 */
enum class ShareTripScreenType {
    /**
     * Passed along with tracked actions so analytics can tell the two entry points apart.
     */
    HOME, TRIP_DETAILS
}
