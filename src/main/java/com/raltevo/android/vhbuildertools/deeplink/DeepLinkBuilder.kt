/*
 * Builds the Flight Extras links for one itinerary. buildLink turns departure and return dates,
 * arrival airport code and passenger counts into a FlightExtraLinkData, then hands it to private
 * builders that append query parameters to the base links from data. Times are rounded to the
 * nearest half hour before they are formatted. The link data is computed first either way, and the
 * method returns null when showFlightExtras is off.
 */
package com.raltevo.android.vhbuildertools.deeplink

import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.isoDateFormatter
import com.raltevo.android.vhbuildertools.bindings.isoDateTimeFormatter
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtraLinkData
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtraRequiredData
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtrasData
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger.PassengerType
import java.time.Duration
import java.time.ZonedDateTime
import java.time.temporal.ChronoField
import java.time.temporal.TemporalField

/**
 * Simple class that makes the URL for Flight Extras..
 *
 * @data is the out of package data
 * @destination is selected itinerary and relevant passengers
 * @return is aggregate information that is specific to Flight Extras. Data nullable if FE is off
 *
 */
object DeepLinkBuilder {
    fun buildLink(
        data: FlightExtraRequiredData,
        destination: Trip.Itinerary,
        returnDate: ZonedDateTime?,
        passengerNameRecord: String
    ): FlightExtrasData? {
        destination.run {
            val departureDate = departure.schedule.scheduledDate
            // With no return date, the until date is three days after departure; for example, a
            // departure on 10 March gives 13 March.
            val arrivalDate = returnDate ?: departureDate.plusDays(3 /*autofill a return date three days out */)
            val airportCode = arrival.port.code
            // Every passenger who is not ADULT counts as a child, so adultsCount plus
            // childrenCount always equals passengers.size.
            val linkData = FlightExtraLinkData(
                airportCode,
                fromDate = departureDate.format(isoDateFormatter),
                untilDate = arrivalDate.format(isoDateFormatter),
                fromDateTime = roundTime(departureDate).format(isoDateTimeFormatter),
                untilDateTime = roundTime(arrivalDate).format(isoDateTimeFormatter),
                adultsCount = passengers.count { it.type == PassengerType.ADULT },
                childrenCount = passengers.count { it.type != PassengerType.ADULT }
            )
            return if (data.showFlightExtras) {
                // The insurance link is passed through unchanged; the climate link uses the first
                // passenger's surname, or an empty string when there are no passengers.
                FlightExtrasData(
                    destination = arrival.port.name,
                    hotelLink = buildDestinationUrl(data.hotelBaseLink, linkData),
                    carLink = buildFlightUrl(data.carBaseLink, linkData),
                    insuranceLink = data.insuranceBaseLink,
                    climateLink = buildManageBookingUrl(data.climateBaseLink, passengerNameRecord, passengers.firstOrNull()?.name?.surname ?: "")
                )
            } else {
                null
            }
        }
    }

    private fun buildFlightUrl(baseUrl: String, linkData: FlightExtraLinkData): Uri {
        val keyValues = listOf(
            "pickupDateTime=${linkData.fromDateTime}",
            "returnDateTime=${linkData.untilDateTime}",
            "pickupIATACode=${linkData.destination}",
            "returnIATACode=${linkData.destination}"
        )

        // Parameters are joined straight onto baseUrl with no separator, so the base link must
        // already end where a parameter can begin.
        return Uri.parse("$baseUrl${keyValues.joinToString(separator = "&")}")
    }
    
    private fun buildManageBookingUrl(
        baseUrl: String,
        passengerNameRecord: String,
        lastName: String
    ): Uri {
        val params = listOf(
            "pnr=${passengerNameRecord}",
            "lastName=$lastName"
        )
        // Unlike the other builders, this one puts "&" between baseUrl and the parameters, so the
        // base link is expected to carry a query string already.
        return Uri.parse("$baseUrl&${params.joinToString("&")}")
    }
    
    private fun buildDestinationUrl(baseUrl: String, linkData: FlightExtraLinkData): Uri {
        val keyValues = listOf(
            "destination=${linkData.destination}",
            "destinationType=airport",
            "fromDate=${linkData.fromDate}",
            "untilDate=${linkData.untilDate}",
            "adultsCount=${linkData.adultsCount}",
            "referrer=va-mobile",
            "childrenCount=${linkData.childrenCount}",
            "currency=AUD",
            "lang=en-AU",
            "pointsMode=earn"
        )

        return Uri.parse("$baseUrl${keyValues.joinToString(separator = "&")}")
    }

    // Rounds to the nearest multiple of roundIncrement in the given field (half an hour by default)
    private fun roundTime(
        input: ZonedDateTime,
        roundTo: TemporalField = ChronoField.MINUTE_OF_DAY,
        roundIncrement: Int = 30
    ): ZonedDateTime {
        // The remainder is the distance past the last multiple; for example, 10:44 is minute 644
        // of the day, and 644 % 30 gives 14.
        val rem = input.get(roundTo) % roundIncrement
        // p1 is the next multiple, 10:44 plus 16 minutes giving 11:00, and truncating to minutes
        // drops any seconds.
        val p1 = input.plus((roundIncrement - rem).toLong(), roundTo.baseUnit).truncatedTo(roundTo.baseUnit)
        // p2 is the previous multiple, 10:30; when rem is 0, p2 is the input itself with its
        // seconds dropped.
        val p2 = input.plus((-rem).toLong(), roundTo.baseUnit).truncatedTo(roundTo.baseUnit)
        // For 10:44, 14 minutes back beats 16 forward, so the result is 10:30; ties and seconds
        // can tip it the other way, since 10:45:20 returns 11:00.
        return if (Duration.between(p2, input) < Duration.between(input, p1)) p2 else p1
    }
}
