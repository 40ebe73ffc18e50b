/*
 * Checks the flight search's own helpers, all pure functions with no server. PassengerCounts
 * applies plus and minus presses under the seat and accompaniment limits and returns a warning
 * with each new model. CalendarBuilder lays out month grids, marks a return range and groups day
 * fares by month. PortFilter ranks and filters ports by a query. NfsUrlBuilder turns a search into
 * the booking link's query parameters.
 */
package com.raltevo.android.vhbuildertools.search

import com.google.gson.Gson
import com.raltevo.android.vhbuildertools.L9.NFSPassenger.PassengerType
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.farewire.Histogram
import com.raltevo.android.vhbuildertools.nfs.BookFlightUrlModel
import com.raltevo.android.vhbuildertools.nfs.CalendarMonth.CalendarDay
import com.raltevo.android.vhbuildertools.nfs.CalendarMonth.CalendarDay.DayStatus
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.nfs.PassengersDisplayModel
import com.raltevo.android.vhbuildertools.nfs.SearchItemData
import com.raltevo.android.vhbuildertools.portsearch.PortFilter
import com.raltevo.android.vhbuildertools.util.NfsUrlBuilder
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The flight search's own rules: passenger counts, the date range on the calendar, fares per day and the booking link. */
@RunWith(RobolectricTestRunner::class)
class FlightSearchRulesTest {

    /**
     * Presses are applied in order. Each step feeds the model from the previous one into
     * updateCount and throws away the previous warning, so the result is the final model with the
     * last press's warning.
     */
    private fun press(model: PassengersDisplayModel, vararg presses: Pair<PassengerType, Boolean>) =
        presses.fold(model to PassengerCounts.PassengerWarning.DEFAULT) { (m, _), (type, plus) -> PassengerCounts.updateCount(type, plus, m) }

    /**
     * Reads the three counters as adults, children and infants for compact comparisons.
     */
    private val PassengersDisplayModel.counts get() = Triple(adultsView.count, childrenView.count, infantsView.count)

    @Test
    fun passengerCountsKeepNineSeatsAnAdultWithChildrenAndOneInfantPerAdult() {
        // Replacing the adult counter makes the start one adult, as the checks below show: eight
        // more presses give nine.
        val start = PassengerCounts.buildPassengerCounts(emptyList()).copy(
            adultsView = PassengerCounts.createAdultCounter()
        )
        // eight more adults fill the nine seats: adults and children can't be added any more
        val (full, nine) = press(start, *Array(8) { PassengerType.ADULT to true })
        // The warning comes from the last press, the one that brings the total to nine.
        assertEquals(PassengerCounts.PassengerWarning.MORE_THAN_NINE, nine)
        assertEquals(Triple(9, 0, 0), full.counts)
        assertFalse(full.adultsView.isPlusActive)
        assertFalse(full.childrenView.isPlusActive)

        // a child can't be left without an adult
        val (withChild, _) = press(start, PassengerType.CHILD to true)
        // Removing the only adult with a child aboard is refused with a warning; the counts stay
        // 1, 1, 0.
        val (stillAccompanied, minor) = press(withChild, PassengerType.ADULT to false)
        assertEquals(PassengerCounts.PassengerWarning.UNACCOMPANIED_MINOR, minor)
        assertEquals(Triple(1, 1, 0), stillAccompanied.counts)

        // one infant per adult; an adult who leaves takes the extra infant along
        val (twoAdults, _) = press(start, PassengerType.ADULT to true, PassengerType.INFANT to true, PassengerType.INFANT to true,
            PassengerType.INFANT to true)
        assertEquals(Triple(2, 0, 2), twoAdults.counts)
        assertFalse(twoAdults.infantsView.isPlusActive)
        // The adult count drops to one, and the infant count is lowered to match.
        assertEquals(Triple(1, 0, 1), press(twoAdults, PassengerType.ADULT to false).first.counts)
        // but the adult whom a child brings back keeps the infant
        val (family, _) = press(start, PassengerType.CHILD to true, PassengerType.INFANT to true)
        // The adult press is refused because a child is aboard, so the infant stays with that
        // adult: 1, 1, 1.
        assertEquals(Triple(1, 1, 1), press(family, PassengerType.ADULT to false).first.counts)

        // a search reopened with nine travellers takes no more
        val reopened = PassengerCounts.buildPassengerCounts(listOf(
            SearchItemData.Passengers(PassengerType.ADULT, 7, 0, 0), SearchItemData.Passengers(PassengerType.CHILD, 2, 0, 0)))
        assertFalse(reopened.adultsView.isPlusActive)
        assertFalse(reopened.childrenView.isPlusActive)
    }

    @Test
    fun aReturnTripMarksBothEndsAndTheDaysBetweenAcrossMonths() {
        val today = LocalDate.of(2027, 1, 20)
        // Months are built from January, given today, so the range below runs across into
        // February.
        val months = CalendarBuilder.buildCalendarMonths(YearMonth.of(2027, 1), today)
        val departure = CalendarDay(LocalDate.of(2027, 1, 30), "30")
        val ret = CalendarDay(LocalDate.of(2027, 2, 2), "2")

        // Both ends are marked with the given status and the days strictly between as IN_BETWEEN,
        // even across a month boundary.
        val marked = CalendarBuilder.selectRange(departure, ret, months.toMutableList(), DayStatus.SELECTED)
        // Padding days from neighbouring months have empty labels. Dropping them keeps each date's
        // status taken from its own month's grid.
        val status = marked.flatMap { it.days }.filter { it.label.isNotEmpty() }.associate { it.date to it.status }

        assertEquals(DayStatus.SELECTED, status[LocalDate.of(2027, 1, 30)])
        assertEquals(DayStatus.IN_BETWEEN, status[LocalDate.of(2027, 1, 31)])
        assertEquals(DayStatus.IN_BETWEEN, status[LocalDate.of(2027, 2, 1)])
        assertEquals(DayStatus.SELECTED, status[LocalDate.of(2027, 2, 2)])
        assertEquals(DayStatus.NOT_SELECTED, status[LocalDate.of(2027, 1, 29)])
        assertEquals(DayStatus.NOT_SELECTED, status[LocalDate.of(2027, 2, 3)])
        // the grid starts on a Monday: days of the month before carry no label
        assertEquals(LocalDate.of(2026, 12, 28), months.first().days.first().date)
        assertEquals("", months.first().days.first().label)
        // With no return day the selection type is one-way.
        assertEquals(CalendarBuilder.getSelectionType(departure, null), com.raltevo.android.vhbuildertools.airportsearch.StringRes2.oneWay)
    }

    @Test
    fun theFareCalendarFlagsTheCheapestDayOfEachMonthAndSkipsDaysWithoutFares() {
        // Builds one histogram day as JSON. A null price gives an empty fares list, which stands
        // for a day without fares.
        fun day(date: String, price: String?) = """{"date":"$date","fares":[${price?.let {
            """{"priceSpecification":{"totalPrice":0,"currencySymbol":"$","usdTotalPrice":0,"currencyCode":"AUD","formattedTotalPrice":"$it","soldOut":false}}"""
        } ?: ""}]}"""
        // Gson parses the array into the app's Histogram type, as the fare service's response
        // would be parsed.
        val histograms = Gson().fromJson(
            "[" + listOf(day("2027-03-01", "1,249.00"), day("2027-03-02", "99.00"), day("2027-03-03", null), day("2027-04-01", "150.00"))
                .joinToString(",") + "]",
            Array<Histogram>::class.java
        ).toList()

        // Groups fare days by month and marks the cheapest day of each month.
        val items = CalendarBuilder.groupHistogramsByMonth(histograms)

        // The day without fares is dropped, and the other days keep their order.
        assertEquals(listOf("2027-03-01", "2027-03-02", "2027-04-01"), items.map { it.date.toString() })
        // In March, 99.00 beats 1,249.00, so the formatted price is compared as a number. April's
        // single day is its own month's minimum.
        assertEquals(listOf(false, true, true), items.map { it.isMonthlyMinimum })
        // The price is kept as its formatted text, comma included.
        assertEquals("1,249.00", items.first().price)
    }

    @Test
    fun portSearchListsCodeMatchesFirstHidesClosedPortsAndTellsWhenNothingMatches() {
        val ports = listOf(
            NFSPort("MEL", "Melbourne", "Australia"),
            NFSPort("AVV", "Melbourne Avalon", "Australia"),
            NFSPort("MLE", "Male", "Maldives"),
            NFSPort("MCY", "Sunshine Coast", "Australia", enabled = false),
        )
        // The second value tells whether the query matched nothing at all.
        val (two, noneForTwo) = PortFilter.filterPorts("me", ports)
        // A code match comes first: MEL matches by code and name, and Melbourne Avalon follows by
        // name. Male doesn't contain the query.
        assertEquals(listOf("MEL", "AVV"), two.map { it.code })
        assertFalse(noneForTwo)
        // one letter: names before codes, then countries; a closed port is never offered
        assertEquals(listOf("MEL", "AVV", "MLE"), PortFilter.filterPorts("m", ports).first.map { it.code })
        // A country name also matches.
        assertEquals(listOf("MLE"), PortFilter.filterPorts("maldives", ports).first.map { it.code })

        val (none, nothingMatches) = PortFilter.filterPorts("xyz", ports)
        assertTrue(none.isEmpty())
        assertTrue(nothingMatches)
        // a closed port still counts as a match, so no "no results" message shows
        assertEquals(emptyList<NFSPort>() to false, PortFilter.filterPorts("sun", ports))
    }

    @Test
    fun theBookingLinkCarriesTheSearch() {
        // A null cmpId leaves the cmpid parameter out of the link entirely.
        val model = BookFlightUrlModel("https://book.example.test/flights", "NFS", cmpId = null, icmpId = "home-widget", sourceApp = null)
        val sydney = NFSPort("SYD", "Sydney", "Australia")
        // This port requires points, which the link reports as a points booking.
        val pointsOnly = NFSPort("HTI", "Hamilton Island", "Australia", velocityPointRequired = true)
        val departure = ZonedDateTime.of(2027, 3, 5, 0, 0, 0, 0, ZoneId.of("Australia/Sydney"))
        // One adult plus press from the start gives two adults.
        val passengers = PassengerCounts.buildPassengerCounts(emptyList()).let {
            PassengerCounts.updateCount(PassengerType.ADULT, true, it.copy(adultsView = PassengerCounts.createAdultCounter())).first
        }

        // No return date makes the trip one-way, so trip_type is 1 and the end day is empty.
        val oneWay = NfsUrlBuilder.buildFlightSearchUri(NfsViewType.NFS_WIDGET, "", model, sydney, pointsOnly, departure, null, passengers, false)
        assertEquals("https://book.example.test/flights", oneWay.toString().substringBefore('?'))
        assertEquals("NFS", oneWay.getQueryParameter("cctp"))
        assertEquals("home-widget", oneWay.getQueryParameter("icmpid"))
        assertNull(oneWay.getQueryParameter("cmpid"))
        assertEquals("SYD", oneWay.getQueryParameter("origin"))
        assertEquals("HTI", oneWay.getQueryParameter("destination"))
        assertEquals("2", oneWay.getQueryParameter("adults"))
        assertEquals("1", oneWay.getQueryParameter("trip_type"))
        // a port that only takes points makes it a points booking
        assertEquals("1", oneWay.getQueryParameter("use_points"))
        assertEquals("5", oneWay.getQueryParameter("date_start_day"))
        // The month parameter is the year followed by the two-digit month.
        assertEquals("202703", oneWay.getQueryParameter("date_start_month"))
        assertEquals("", oneWay.getQueryParameter("date_end_day"))
        assertEquals("0", oneWay.getQueryParameter("showPromoCode"))

        // Thirty days after the fifth of a 31-day month is day 4 of the next month, hence end day
        // 4 and the following month.
        val back = NfsUrlBuilder.buildFlightSearchUri(NfsViewType.FLIGHTS, "SALE10", model, sydney, NFSPort("MEL", "Melbourne", "Australia"),
            departure, departure.plusDays(30), passengers, false)
        assertEquals("0", back.getQueryParameter("trip_type"))
        assertEquals("0", back.getQueryParameter("use_points"))
        assertEquals("4", back.getQueryParameter("date_end_day"))
        assertEquals("202704", back.getQueryParameter("date_end_month"))
        // A non-empty promo code is sent and turns showPromoCode to 1; the empty code above gave
        // 0.
        assertEquals("SALE10", back.getQueryParameter("promoCode"))
        assertEquals("1", back.getQueryParameter("showPromoCode"))
        // each entry point has its own channel
        assertNotEquals(oneWay.getQueryParameter("channel"), back.getQueryParameter("channel"))
    }
}
