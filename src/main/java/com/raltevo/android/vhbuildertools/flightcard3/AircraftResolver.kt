/*
 * Picks an Aircraft case for an equipment code-name pair by testing whether the equipment name
 * contains each known aircraft name in turn. The first matching branch wins, and an unmatched or
 * null name falls back to DefaultAircraft.
 */
package com.raltevo.android.vhbuildertools.flightcard3

import com.raltevo.android.vhbuildertools.model.CodeNamePair
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft.Aircraft737700
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft.Aircraft737800
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft.AircraftA320
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft.AircraftSF340
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft.AircraftFokker
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft.AircraftE190
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft.AircraftE190E2
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft.AircraftB77l
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft.AircraftB77w
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft.AircraftB787
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft.AircraftB789
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft.DefaultAircraft

fun resolveAircraft(equipment: CodeNamePair, carrierCode: String = ""): Aircraft =
    with(equipment) {
        when {
            name?.contains(Aircraft737800.name) == true -> Aircraft737800
            name?.contains(Aircraft737700.name) == true -> Aircraft737700
            name?.contains(AircraftA320.name) == true -> AircraftA320

            name?.contains(AircraftSF340.name) == true -> AircraftSF340
            name?.contains(AircraftFokker.name) == true -> AircraftFokker
            // Any name with "Embraer 190" lands here, E2 variants included, so the nested check
            // splits them: "Embraer 190 E2" gives AircraftE190E2.
            name?.contains(AircraftE190.name) == true -> {
                when {
                    name?.contains("E2") == true -> AircraftE190E2
                    else -> AircraftE190
                }
            }
            // AircraftB77w is not matched by name: a "Boeing 777" name gives it only when the code
            // is exactly "77W", and a null code counts as empty.
            name?.contains(AircraftB77l.name) == true -> {
                when {
                    (code ?: "") == "77W" -> AircraftB77w
                    else -> AircraftB77l
                }
            }
            // AircraftB787 and AircraftB789 share the name "Boeing 787-900", so both arrive here.
            // A carrier code containing "NH" gives AircraftB787; any other, including the empty
            // default, gives AircraftB789.
            name?.contains(AircraftB787.name) == true -> {
                when {
                    carrierCode.contains("NH") -> AircraftB787
                    else -> AircraftB789
                }
            }
            name?.contains(AircraftB789.name) == true -> AircraftB789
            else -> DefaultAircraft(name ?: "")
        }
    }
