/*
 * Extension helpers over booking flights: landing checks, carrier checks by operating code, and
 * mainJourney, which groups flights by journeyId, orders the groups by their last flight's
 * departure time and picks the current journey.
 */
package com.raltevo.android.vhbuildertools.model

private val hubCodes = listOf("LAX", "HND")

/** True when every flight of the list has arrived. */
fun List<Flight>.isAllLanded(): Boolean = all { it.hasArrived() }

internal fun List<Flight>.mainJourney(): List<Flight> {
    var isCrossingHub = false
    var isHubFound = false
    // A round trip is flagged only when there are two or more journeyIds and the list's first
    // departure and last arrival share a port code, e.g. LAX→HND then HND→LAX.
    if (this.size > 1) {
        val allFlights = this.groupBy { it.journeyId }
        val isMultiTrip = allFlights.values.size > 1
        if (isMultiTrip) {
            val departure = this.first().departure?.port?.code
            val arrival = this.last().arrival?.port?.code
            isCrossingHub = (departure == arrival)
        }
    }

    // When the trip ends where it began, the last journey is left out
    val flightJourneys = this.groupBy { it.journeyId }
        .values
        .sortedBy { it.last().departure?.dateTime }
        .let {
            if (isCrossingHub) {
                it.dropLast(1)
            } else {
                it
            }
        }

    return if (flightJourneys.isNotEmpty()) {
        val isAllLanded = flightJourneys.all { it.last().hasArrived() }
        if (isAllLanded) {
            flightJourneys.last()
        } else {
            // First journey that has not landed yet
            flightJourneys.filter {
                when {
                    isHubFound -> true

                    it.last().hasArrived().not() -> {
                        isHubFound = true
                        true
                    }

                    else -> false
                }
            }.first()
        }
    } else {
        flightJourneys.last()
    }
}

val Flight.isQrFlight: Boolean
    get() = this.operatingCarrier?.code == "QR"


/**
 * Matches VA-operated flights that touch DOH at either end.
 */
val Flight.isVaDoh: Boolean
    get() = this.operatingCarrier?.code == "VA"
        && (this.departure?.port?.code == "DOH" || this.arrival?.port?.code == "DOH")

fun List<Flight>.allLanded(): Boolean = isEmpty() || all { it.hasArrived() }
