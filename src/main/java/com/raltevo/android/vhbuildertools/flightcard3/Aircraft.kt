/*
 * Fixed set of known aircraft types, each a singleton carrying a display name, plus a
 * DefaultAircraft case that wraps any other name. resolveAircraft in this package tests equipment
 * names against these display names to choose a case.
 */
package com.raltevo.android.vhbuildertools.flightcard3

import androidx.compose.runtime.internal.StabilityInferred

sealed class Aircraft(val name: String) {

    @StabilityInferred(parameters = 1)
    data object Aircraft737700 : Aircraft("Boeing 737-700")

    @StabilityInferred(parameters = 1)
    data object Aircraft737800 : Aircraft("Boeing 737-800")

    @StabilityInferred(parameters = 1)
    data object AircraftA320 : Aircraft("Airbus A320")

    @StabilityInferred(parameters = 1)
    data object AircraftB77l : Aircraft("Boeing 777")

    @StabilityInferred(parameters = 1)
    data object AircraftB77w : Aircraft("Boeing 777-300 ER")

    @StabilityInferred(parameters = 1)
    data object AircraftB787 : Aircraft("Boeing 787-900")

    /**
     * Shares its name with AircraftB787, so only the carrier check in resolveAircraft tells the
     * two apart.
     */
    @StabilityInferred(parameters = 1)
    data object AircraftB789 : Aircraft("Boeing 787-900")

    @StabilityInferred(parameters = 1)
    data object AircraftE190 : Aircraft("Embraer 190")

    @StabilityInferred(parameters = 1)
    data object AircraftE190E2 : Aircraft("Embraer 190 E2")

    @StabilityInferred(parameters = 1)
    data object AircraftFokker : Aircraft("Fokker 100")

    @StabilityInferred(parameters = 1)
    data object AircraftSF340 : Aircraft("SF340")

    /**
     * Fallback for names matching none of the singletons; name and aircraftName hold the same
     * string.
     */
    @StabilityInferred(parameters = 1)
    data class DefaultAircraft(val aircraftName: String) : Aircraft(aircraftName)
}
