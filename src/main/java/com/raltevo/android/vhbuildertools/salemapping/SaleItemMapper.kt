/*
 * Converts one specials-response sale item into a FlightSpecial, throwing
 * AuthException.GenericAuthException when the id, sale start or end, origin or destination is
 * missing. map hands the same sale item to each to* helper, and the helpers share no state. toTrip
 * resolves airports through the injected AirportService via findAirport, which builds a bare
 * Airport when the lookup finds nothing. Epoch-second timestamps become ZonedDateTime in the
 * device's default zone. Unknown cabin and direction values map to UNSUPPORTED instead of failing.
 */
package com.raltevo.android.vhbuildertools.salemapping

import android.location.Location
import com.raltevo.android.vhbuildertools.airportlookup.AirportService
import com.raltevo.android.vhbuildertools.airport3.Airport
import com.raltevo.android.vhbuildertools.specials.CabinClass
import com.raltevo.android.vhbuildertools.specials.SpecialsResponse.SpecialsResponseItem
import com.raltevo.android.vhbuildertools.errors3.AuthException
import com.raltevo.android.vhbuildertools.specialoffer.FlightSpecial
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class SaleItemMapper(
    private val airportService: AirportService
) {

    /**
     * Named arguments are evaluated in the order written, so a missing id throws before any helper
     * runs; after that toTiming's start and end checks fail before toTrip's origin and destination
     * checks.
     */
    fun map(
        saleItem: SpecialsResponseItem
    ): FlightSpecial = FlightSpecial(
        identifier = saleItem.id ?: throw AuthException.GenericAuthException(
            message = "Missing sale_item[id]"
        ),

        inclusions = toFeatures(saleItem),

        travelPeriods = toSegments(
            saleItem = saleItem
        ),

        details = toTiming(
            saleItem = saleItem
        ),

        fare = toItemInfo(
            saleItem = saleItem
        ),

        flight = toTrip(
            saleItem = saleItem
        )
    )

    /**
     * A null cabin, or any CabinClass value not listed here, becomes UNSUPPORTED.
     */
    fun toCabinClass(
        cabin: CabinClass?
    ) = when (cabin) {
        CabinClass.Business -> FlightSpecial.CabinClass.BUSINESS
        CabinClass.Economy -> FlightSpecial.CabinClass.ECONOMY
        CabinClass.Premium -> FlightSpecial.CabinClass.PREMIUM
        else -> FlightSpecial.CabinClass.UNSUPPORTED
    }

    fun toItemInfo(
        saleItem: SpecialsResponseItem
    ): FlightSpecial.FareDetails {

        // Only posRegion gets a default (empty string); the other fields are passed through as
        // read.
        return FlightSpecial.FareDetails(
            startingPrice = saleItem.fromPrice,
            originalPrice = saleItem.originalPrice,
            childPrice = saleItem.childPrice,
            companionPrice = saleItem.companionPrice,
            pointOfSalesRegion = saleItem.posRegion.orEmpty(),
            type = saleItem.type
        )
    }

    @Throws(AuthException.GenericAuthException::class)
    fun toTrip(
        saleItem: SpecialsResponseItem
    ): FlightSpecial.FlightDetails {

        // Connection may stay null (no code and no name), unlike origin and destination, which
        // throw.
        val connection = findAirport(saleItem.connectionCode, saleItem.connectionNames)
        val origin = findAirport(saleItem.originCode, saleItem.originName)
            ?: throw AuthException.GenericAuthException("Missing sale_item[origin]")
        val destination = findAirport(saleItem.destinationCode, saleItem.destinationName)
            ?: throw AuthException.GenericAuthException("Missing sale_item[destination]")
        val cabinClass = toCabinClass(saleItem.cabin)
        // The match is exact and case-sensitive: "international_fare" gives true,
        // "International_Fare" gives false.
        val fareType = isInternationalFare(saleItem.type)
        val direction = toDirection(saleItem.direction)

        return FlightSpecial.FlightDetails(
            origin = origin,
            destination = destination,
            connection = connection,
            cabinClass = cabinClass,
            isInternational = fareType,
            direction = direction,
        )
    }

    fun isInternationalFare(
        type: String
    ) = type == "international_fare"

    /**
     * Returns null only when both inputs are null. With a code, the service result wins; with no
     * match, the code and name are kept and the other fields are left blank. For example, code
     * "XYZ" unknown to the service with a null name gives an Airport with iataCode "XYZ" and an
     * empty name.
     */
    fun findAirport(
        code: String?,
        name: String?,
    ): Airport? {
        return when {
            // no code and no name
            code == null && name == null -> null

            // code needs to be resolved
            code != null -> {
                airportService.findByIataCode(code)
                    ?: Airport(
                        iataCode = code,
                        name = name ?: "",
                        country = "",
                        region = "",
                        regionCode = "",
                        location = Location("")
                    )
            }

            // we just need to reconstruct
            else -> Airport(
                iataCode = code ?: "",
                name = name ?: "",
                country = "",
                region = "",
                regionCode = "",
                location = Location("")
            )
        }
    }

    @Throws(AuthException.GenericAuthException::class)
    fun toTiming(
        saleItem: SpecialsResponseItem
    ): FlightSpecial.SaleDetails {

        // The start is checked before the end, so an item missing both reports start_time.
        val start = saleItem.saleStart
            ?: throw AuthException.GenericAuthException("Missing sale_item[start_time]")

        val end = saleItem.saleEndTime
            ?: throw AuthException.GenericAuthException("Missing sale_item[end_time]")

        // Seconds since the epoch, shown in the device zone: start = 0 gives 1970-01-01T00:00Z,
        // which is 10:00 on that day on a device set to UTC+10.
        val displayedStart = ZonedDateTime.ofInstant(
            Instant.ofEpochSecond(
                start,
            ),
            ZoneId.systemDefault()
        )

        val displayedEnd = ZonedDateTime.ofInstant(
            Instant.ofEpochSecond(
                end,
            ),
            ZoneId.systemDefault()
        )

        val title: String = saleItem.title ?: ""
        // A null happyHour counts as false; the value is stored as isHappyHourSale.
        val isShortStay: Boolean = saleItem.happyHour == true
        val isAdvancePurchase: Boolean = saleItem.advancePurchase == true
        val promoCode: String? = saleItem.promoCode

        return FlightSpecial.SaleDetails(
            start = displayedStart,
            end = displayedEnd,
            title = title,
            isHappyHourSale = isShortStay,
            isAdvancePurchase = isAdvancePurchase,
            promoCode = promoCode,
        )
    }

    fun toDirection(
        direction: String?
    ) = when (direction) {
        // Matching compares against each Direction's label, so a null or unknown string falls
        // through to UNSUPPORTED.
        FlightSpecial.Direction.ONE_WAY.label -> FlightSpecial.Direction.ONE_WAY
        FlightSpecial.Direction.RETURN.label -> FlightSpecial.Direction.RETURN
        else -> FlightSpecial.Direction.UNSUPPORTED
    }

    fun toSegments(
        saleItem: SpecialsResponseItem
    ): List<FlightSpecial.TravelPeriod> {
        // A null list yields an empty list. Periods missing a start, end or fromPrice are dropped,
        // and the rest keep their order. For example, three periods where one lacks endDate give
        // two TravelPeriods.
        return saleItem.travelPeriods?.mapNotNull { travelPeriod ->

            val startTime = travelPeriod.startDate
            val endTime = travelPeriod.endDate
            val fromPrice = travelPeriod.fromPrice

            if (startTime != null && endTime != null && fromPrice != null) {
                val startDate = ZonedDateTime.ofInstant(Instant.ofEpochSecond(startTime), ZoneId.systemDefault())
                val endDate = ZonedDateTime.ofInstant(Instant.ofEpochSecond(endTime), ZoneId.systemDefault())
                val originalPrice = travelPeriod.originalPrice
                // A missing fare brand becomes an empty string, not null.
                val fareBrand = travelPeriod.fareBrand?.name ?: ""
                FlightSpecial.TravelPeriod(
                    startDate = startDate,
                    endDate = endDate,
                    startingPrice = fromPrice,
                    originalPrice = originalPrice,
                    fareBrand = fareBrand
                )
            } else {
                null
            }
        } ?: emptyList()
    }

    /**
     * Only an exact true adds an inclusion, so null counts as absent. The output order is fixed by
     * this list: baggage and food true with the rest null gives [BAGGAGE, FOOD].
     */
    fun toFeatures(
        saleItem: SpecialsResponseItem
    ) = listOfNotNull(
        FlightSpecial.Inclusion.BAGGAGE.takeIf { saleItem.baggage == true },
        FlightSpecial.Inclusion.BEVERAGES.takeIf { saleItem.beverage == true },
        FlightSpecial.Inclusion.ENTERTAINMET.takeIf { saleItem.entertain == true },
        FlightSpecial.Inclusion.FOOD.takeIf { saleItem.food == true },
        FlightSpecial.Inclusion.REFRESHMENT.takeIf { saleItem.refreshment == true },
        FlightSpecial.Inclusion.SEAT_SELECTION.takeIf { saleItem.seat == true }
    )

    companion object
}
