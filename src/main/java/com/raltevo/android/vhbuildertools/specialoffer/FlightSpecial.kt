/*
 * Describes a flight special offer as one immutable value built from nested types: the sale
 * window, the fare prices, the route and cabin, and a list of travel periods, each with its own
 * price. Optional prices are nullable Ints, and two of the enums carry display labels.
 */
package com.raltevo.android.vhbuildertools.specialoffer

import com.raltevo.android.vhbuildertools.airport3.Airport
import java.time.ZonedDateTime

data class FlightSpecial(
    val identifier: Int,
    val inclusions: List<Inclusion>,
    val travelPeriods: List<TravelPeriod>,
    val details: SaleDetails,
    val fare: FareDetails,
    val flight: FlightDetails
) {
    /**
     * Plain enum with no label, unlike CabinClass and Direction.
     */
    enum class Inclusion {
        BAGGAGE,
        BEVERAGES,
        ENTERTAINMET,
        FOOD,
        REFRESHMENT,
        SEAT_SELECTION,
    }

    /**
     * Prices here apply to one period, alongside the offer-wide prices in FareDetails.
     */
    data class TravelPeriod(
        val startDate: ZonedDateTime,
        val endDate: ZonedDateTime,
        val startingPrice: Int,
        val originalPrice: Int?,
        val fareBrand: String,
    )

    data class SaleDetails(
        val start: ZonedDateTime,
        val end: ZonedDateTime,
        val title: String,
        val isHappyHourSale: Boolean,
        val isAdvancePurchase: Boolean,
        val promoCode: String?,
    )

    data class FareDetails(
        val startingPrice: Int,
        val originalPrice: Int?,
        val childPrice: Int?,
        val companionPrice: Int?,
        val pointOfSalesRegion: String,
        val type: String,
    )

    data class FlightDetails(
        val origin: Airport,
        val destination: Airport,
        val connection: Airport?,
        val cabinClass: CabinClass,
        val isInternational: Boolean,
        val direction: Direction,
    )

    /**
     * Each constant's label is its display text, and UNSUPPORTED is a fallback constant.
     */
    enum class CabinClass(val label: String) {
        ECONOMY("Economy"),
        PREMIUM("Premium"),
        BUSINESS("Business"),
        UNSUPPORTED("Unsupported"),
    }

    enum class Direction(val label: String) {
        ONE_WAY("One Way"),
        RETURN("Return"),
        UNSUPPORTED("Unsupported"),
    }
}
