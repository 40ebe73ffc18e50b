/*
 * Builds three sale fares, each with two travel periods over the same days, one at the fare's
 * price and one at 50 more. It checks which fares matchesCriteria keeps for each filter field on
 * its own. Period bounds are day numbers multiplied by day, so all dates compare as plain
 * milliseconds.
 */
package com.raltevo.android.vhbuildertools.flightfilter

import com.raltevo.android.vhbuildertools.fare.SpecialsLocationInfo
import com.raltevo.android.vhbuildertools.model.SaleInfo
import com.raltevo.android.vhbuildertools.model.SaleItem
import com.raltevo.android.vhbuildertools.model.TravelPeriod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The specials filter: which fares a filter by origin, destination, dates, cabin and price keeps. */
@RunWith(RobolectricTestRunner::class)
class SpecialsFilterRulesTest {
    /**
     * One day in milliseconds.
     */
    private val day = 86_400_000L

    /**
     * Only route, cabin, price and travel days vary between fares; the sale window always runs
     * from 0 to Long.MAX_VALUE.
     */
    private fun sale(id: Int, from: String, to: String, cabin: String, price: Int, startDay: Long, endDay: Long) = SaleInfo(
        SaleItem(
            id = id, baggage = null, beverage = null, displayedDiscount = null, entertain = null, food = null, refreshment = null,
            seat = null, cabin = cabin, category = null, connectionCode = null, connectionNames = null, destinationCode = to,
            destinationName = to, direction = "OW", originCode = from, originName = from, priceSort = price, promoCode = null,
            title = null, type = "sale", startTime = 0, endTime = Long.MAX_VALUE, saleTitle = "Summer", happyHour = false,
            posRegion = "AU", currency = "AUD"
        ),
        listOf(TravelPeriod(id, startDay * day, endDay * day, price, null), TravelPeriod(id, startDay * day, endDay * day, price + 50, null))
    )

    private val sales = listOf(
        sale(1, "SYD", "MEL", "Economy", 99, 10, 20),
        sale(2, "SYD", "BNE", "Business", 499, 30, 40),
        sale(3, "MEL", "SYD", "Economy", 129, 20, 25),
    )

    /**
     * Returns the ids of the kept fares in list order.
     */
    private fun kept(criteria: FilterCriteria) = sales.filter { it.matchesCriteria(criteria) }.map { it.saleItem!!.id }

    @Test
    fun aFareIsKeptOnlyWhenItsRouteCabinTravelDatesAndPriceFitTheFilter() {
        assertEquals(listOf(1, 2, 3), kept(FilterCriteria()))
        assertEquals(listOf(1, 2), kept(FilterCriteria(origin = SpecialsLocationInfo("SYD", "Sydney"))))
        assertEquals(listOf(3), kept(FilterCriteria(destination = SpecialsLocationInfo("SYD", "Sydney"))))
        assertEquals(listOf(2), kept(FilterCriteria(cabins = arrayListOf("Business"))))
        // travel dates overlap when the filter touches either end of a period
        assertEquals(listOf(1, 3), kept(FilterCriteria(date = 20 * day to 22 * day)))
        // Days 26 to 30 miss fare 3, which ends on day 25, and touch fare 2's start on day 30.
        assertEquals(listOf(2), kept(FilterCriteria(date = 26 * day to 30 * day)))
        // the price filter is the most one would pay for the cheapest fare; a negative price is no filter
        assertEquals(listOf(1, 3), kept(FilterCriteria(price = 129)))
        assertEquals(listOf(1, 2, 3), kept(FilterCriteria(price = -1)))
    }
}
