package com.raltevo.android.vhbuildertools.tripfilter

import com.raltevo.android.vhbuildertools.bindings.isCabinClassThreeCode
import com.raltevo.android.vhbuildertools.bindings.isCabinClassTwoCode
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft
import com.raltevo.android.vhbuildertools.model.Flight

class FlightTypeChecker {

    companion object FlightTypeCheckerCompanion {

        /**
         * Determines if a flight is eligible for a charter prompt or flight card.
         * Eligibility is based on carrier, cabin class, equipment, and the full charter flag.
         *
         * An `isEligibleCharterFlight` requires:
         * 1. **Own Carrier:** The flight must be operated by the own carrier.
         * 2. **Premium Cabin:** The flight must be in cabin class two or three.
         * 3. **Not on Predefined Excluded Aircraft:** The flight's equipment name contains none of
         * [Aircraft.AircraftSF340], [Aircraft.AircraftFokker] or [Aircraft.AircraftE190].
         * 4. **Not a Full Charter Flight:** The `isFullCharterFlight` parameter is `false`.
         *
         * @param flight The [Flight] object representing the flight to check.
         * @param isFullCharterFlight A Boolean indicating whether the flight is known to be a full charter flight.
         * @return `true` if the `Flight` meets all eligibility criteria; `false` otherwise.
         */
        fun isEligibleCharterFlight(flight: Flight, isFullCharterFlight: Boolean?): Boolean {
            val isOwnCarrierFlight = flight.isOperatingCarrierVa
            val aircraftName = flight.equipment?.name
            // Cabin class two or three counts as premium; any other class fails.
            val isPremiumSeat = flight.cabin?.code.isCabinClassTwoCode() || flight.cabin?.code.isCabinClassThreeCode()
            val excludeAircraft = listOf(Aircraft.AircraftSF340, Aircraft.AircraftFokker, Aircraft.AircraftE190)
            return isOwnCarrierFlight && isPremiumSeat &&
                    !excludeAircraft.any {
                        // A missing equipment name matches no excluded aircraft, so it does not
                        // block eligibility.
                        aircraftName?.contains(
                            it.name,
                            true
                        ) == true
                    } &&
                    isFullCharterFlight == false
        }
    }
}
