package com.raltevo.android.vhbuildertools.eligibility

/*
A class that determines whether a user is eligible for adding baggage to a flight based on their booking parameters.
*/
class BaggageEligibility(private val parameters: Map<String, String?>) {

    /**
     * A missing or unknown check-in state is treated as not boarded.
     */
    private fun isNotBoarded() = when (parameters["booking.flights.checkInState"]) {
        "CHECKED_IN", "ON_PRIORITY_LIST", "ON_BOARD" -> false
        else -> true
    }

    private fun isOwnAirlineOperated() = parameters["booking.flights.operatingAirline"] == "VA"

    /**
     * This is a substring test on the raw value, so any entry containing "baggage" counts as a
     * baggage product. A missing key counts as having none.
     */
    private fun hasNoBaggageProduct() =
        parameters["booking.flights.ancillariesProductName"]?.contains("baggage") != true

    private fun isNotStaffStandby() =
        parameters["booking.staffTravelType"] != "DT_STBY" &&
                parameters["booking.staffTravelType"] != "LE_STBY"

    /**
     * All four conditions must hold. The chain stops at the first false one.
     */
    fun isBaggageEligible() = isOwnAirlineOperated()
            && hasNoBaggageProduct()
            && isNotBoarded()
            && isNotStaffStandby()
}
