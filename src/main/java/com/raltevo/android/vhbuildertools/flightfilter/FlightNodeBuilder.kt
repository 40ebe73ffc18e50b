/*
 * Expands flights into departure, optional hidden-stop and arrival nodes in list order. The first
 * departure and the last arrival of each journeyId are marked as main.
 */
package com.raltevo.android.vhbuildertools.flightfilter

import com.raltevo.android.vhbuildertools.model.Flight

fun List<Flight>.flightNodes(): List<FlightNode> {
    val nodes = ArrayList<FlightNode>()

    forEach {
        val isDepMain =
            it == firstOrNull { f -> f.journeyId == it.journeyId }
        nodes.add(FlightNode(it.flightId, it.departure?.port, isDepMain, true))
        it.hiddenStop?.let { hidden ->
            nodes.add(FlightNode(it.flightId, hidden.port, false, true))
        }
        val isArrMain =
            it == lastOrNull { f -> f.journeyId == it.journeyId }
        nodes.add(FlightNode(it.flightId, it.arrival?.port, isArrMain, false))
    }
    // Drop a node when the following node is at the same port.
    nodes.zipWithNext().forEach { (current, next) ->
        if (current.portCode == next.portCode) {
            // Pairs come from a snapshot taken before any removal, and remove drops the first
            // equal node. For example, A→B then B→C gives A, B arrival, B departure, C, and the B
            // arrival is dropped.
            nodes.remove(current)
        }
    }
    return nodes
}
