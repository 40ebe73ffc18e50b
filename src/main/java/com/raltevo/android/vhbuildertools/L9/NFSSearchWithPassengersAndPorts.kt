/*
 * Room loads this result as a search joined to its passenger rows by search_id and to its origin
 * and destination ports by their ids. A port is null when no port row has the stored id.
 */
package com.raltevo.android.vhbuildertools.L9

import androidx.room.Embedded
import androidx.room.Relation

data class NFSSearchWithPassengersAndPorts(
    @Embedded val nfsSearch: NFSSearch,
    @Relation(
        parentColumn = "id",
        entityColumn = "search_id"
    )
    val passengers: List<NFSPassenger>,
    @Relation(
        parentColumn = "origin_id",
        entityColumn = "id"
    )
    val nfsOrigin: NFSPort?,
    @Relation(
        parentColumn = "destination_id",
        entityColumn = "id"
    )
    val nfsDestination: NFSPort?
) {
    // Returns the id of the first search with the same origin, destination and total passenger count, or 0.
    fun findMatchingSearchId(data: List<NFSSearchWithPassengersAndPorts>): Int {
        val passengerCount= passengers.sumOf { it.count }
        return data.find {
            val countOfDataPassengers = it.passengers.sumOf { it.count }
            // Ports are compared by code, so two missing ports also match. Passenger types are
            // ignored: 2 adults plus 1 child matches any search that totals 3.
            it.nfsOrigin?.code == nfsOrigin?.code
            && it.nfsDestination?.code == nfsDestination?.code
            && countOfDataPassengers == passengerCount
        }?.nfsSearch?.id ?: 0
    }
}
