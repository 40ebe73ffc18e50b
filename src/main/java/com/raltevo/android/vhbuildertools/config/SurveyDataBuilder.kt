/*
 * Builds the survey property map in two steps: baseProperties gives the device fields, and create
 * lays the booking's fields over any base map it is given.
 */
package com.raltevo.android.vhbuildertools.config

import android.os.Build
import com.raltevo.android.vhbuildertools.itinerary.Trip

/**
 * The properties that a Home survey is given about the booking that the user opened: the booking
 * reference, its creation date and type, the flight, and the signed-in traveller when the booking
 * holds one (null values are sent as they are).
 */
object SurveyDataBuilder {

    /**
     * Read from Build on each call, so the values describe the running device; the OS name is a
     * fixed string.
     */
    fun baseProperties(): Map<String, String?> = mapOf(
        "devicePlatform" to Build.MANUFACTURER,
        "deviceOS" to "Android",
        "deviceOSVersion" to Build.VERSION.RELEASE,
    )

    /**
     * Map plus map keeps the right side on a duplicate key, so a base map holding "pnr" has it
     * replaced by the booking's pnr. A null passenger makes both passengerType and membershipTier
     * null.
     */
    fun create(
        baseProperties: Map<String, String?>,
        pnr: String?,
        itinerary: Trip.Itinerary,
        reservationCreatedDate: String,
        reservationType: String?,
        passenger: Trip.Itinerary.Passenger?,
    ): Map<String, String?> = baseProperties + mapOf(
        "pnr" to pnr,
        "reservationCreatedDate" to reservationCreatedDate,
        "reservationType" to reservationType,
        "flightNumber" to itinerary.marketingFlightNumber,
        "origin" to itinerary.departure.port.code,
        "destination" to itinerary.arrival.port.code,
        "cabin" to itinerary.cabin?.name,
        "passengerType" to passenger?.type?.name,
        "membershipTier" to passenger?.loyaltyMembership?.tier?.name,
    )
}
