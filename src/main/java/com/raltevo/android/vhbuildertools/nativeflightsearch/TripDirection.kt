/*
 * Names the two directions of a trip: departing or returning.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

enum class TripDirection {
    DEPART,
    RETURN
}
