/*
 * Defines a computation that turns a list of trips into one result of type T.
 */
package com.raltevo.android.vhbuildertools.accountsync

import com.raltevo.android.vhbuildertools.itinerary.Trip

interface TripQuery<out T> {
    fun execute(trips: List<Trip>): T
}
