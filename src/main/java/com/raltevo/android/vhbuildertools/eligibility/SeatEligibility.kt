/*
 * Decides seat-selection eligibility from a flat map of booking and user fields: each private
 * check reads one or two keys, and isEligible grants eligibility only when all six checks are
 * false.
 */
package com.raltevo.android.vhbuildertools.eligibility

/*
A class that determines whether a user is eligible for selecting seats based on their booking parameters.
*/
class SeatEligibility(private val parameters: Map<String, String?>) {

    /**
     * Splits on commas without trimming, so only an exact "seats" entry matches; a missing value
     * gives false.
     */
    private fun hasSeatsProduct() =
        parameters["booking.flights.ancillariesProductName"]?.split(",")?.contains("seats") == true

    /**
     * True unless the check-in state is exactly NOT_CHECKED_IN; a missing or empty value also
     * counts as true.
     */
    private fun isNotCheckedIn() =
        parameters["booking.flights.checkInState"].isNullOrEmpty() || parameters["booking.flights.checkInState"] != "NOT_CHECKED_IN"

    private fun isRbOrBuFare() =
        parameters["booking.flights.fareBrand"] == "RB" || parameters["booking.flights.fareBrand"] == "BU"

    private fun isNotOwnAirlineOperated() =
        parameters["booking.flights.operatingAirline"].isNullOrEmpty() || parameters["booking.flights.operatingAirline"] != "VA"

    private fun isStaffStandby() =
        parameters["booking.staffTravelType"] == "DT_STBY" || parameters["booking.staffTravelType"] == "LE_STBY"

    private fun isPlatinumOrVip() =
        parameters["user.velocityTier"] == "PLT" || parameters["user.velocityTier"] == "VIP"

    fun isEligible(): Boolean {
        val conditions = listOf(
            isNotOwnAirlineOperated(),
            isNotCheckedIn(),
            isStaffStandby(),
            isRbOrBuFare(),
            hasSeatsProduct(),
            isPlatinumOrVip()
        )
        val eligible = conditions.none { it }
        return eligible
    }

}
