/*
 * Checks the departure and arrival texts of FlightTimeDisplayDetails: a known time formats with no
 * whitespace, and a null time gives an empty string.
 */
package com.raltevo.android.vhbuildertools.bindings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZoneId
import java.time.ZonedDateTime

/** A flight card's times: the short time without any space (also the narrow one before AM/PM), nothing when unknown. */
@RunWith(RobolectricTestRunner::class)
class FlightTimeTextTest {
    @Test
    fun timesLoseTheirSpacesAndUnknownTimesAreEmpty() {
        val departure = ZonedDateTime.of(2026, 12, 14, 9, 5, 0, 0, ZoneId.of("Australia/Sydney"))
        // The arrival time is null here, which is why getToDateText must come back empty.
        val details = FlightTimeDisplayDetails(departure, null, "", isDimmed = false, isEstimate = false, isCancelledOrDelayed = false)

        val from = details.getFromDateText()
        // Only the first four characters are compared, so the check holds whatever AM/PM marker
        // follows them.
        assertEquals("9:05", from.take(4))
        assertFalse(from, from.any { it.isWhitespace() })
        assertEquals("", details.getToDateText())
    }
}
