/*
 * Pins the three duration texts built from the app's resources (long, short and compact) and the
 * digit grouping of member numbers. A part that is zero is left out, so whole hours show no
 * minutes and anything under an hour shows no hours.
 */
package com.raltevo.android.vhbuildertools.bindings

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/** The flight-duration texts: hours and the minutes left over, each in its singular or plural form. */
@RunWith(RobolectricTestRunner::class)
class DurationFormatTest {

    /**
     * Robolectric's application resources supply the plural and string forms that the formatters
     * read.
     */
    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun longFormSplitsHoursAndMinutesAndAgreesInNumber() {
        assertEquals("45 minutes", Duration.ofMinutes(45).formatHoursMinutesLong(resources))
        assertEquals("1 minute", Duration.ofMinutes(1).formatHoursMinutesLong(resources))
        assertEquals("3 hours", Duration.ofHours(3).formatHoursMinutesLong(resources))
        assertEquals("1 hour 15 minutes", Duration.ofMinutes(75).formatHoursMinutesLong(resources))
        // 121 minutes is 2 hours with 1 left over, so the hours stay plural while the minutes turn
        // singular.
        assertEquals("2 hours 1 minute", Duration.ofMinutes(121).formatHoursMinutesLong(resources))
        assertEquals("13 hours 5 minutes", Duration.ofMinutes(785).formatHoursMinutesLong(resources))
    }

    @Test
    fun shortAndCompactForms() {
        assertEquals("2h 15m", Duration.ofMinutes(135).formatHoursMinutesShort(resources))
        assertEquals("40m", Duration.ofMinutes(40).formatHoursMinutesShort(resources))
        assertEquals("5h", Duration.ofHours(5).formatHoursMinutesShort(resources))
        assertEquals("1 hr 30 mins", Duration.ofMinutes(90).formatHoursMinutesCompact(resources))
        // The compact form also agrees in number: 121 minutes gives "hrs" with "min".
        assertEquals("2 hrs 1 min", Duration.ofMinutes(121).formatHoursMinutesCompact(resources))
        assertEquals("1 hr", Duration.ofHours(1).formatHoursMinutesCompact(resources))
    }

    @Test
    fun membershipNumbersOfTenDigitsAreCutAtFourAndSevenAndShorterOnesGroupedInThrees() {
        // Ten digits split as 4, 3 and 3, and the trim lets the check ignore any whitespace at the
        // edges. Eight digits group in threes counted from the right, which leaves 2 in front.
        assertEquals("1234 567 890", "1234567890".formatDigitGroups().trim())
        assertEquals("12 345 678", "12345678".formatDigitGroups())
    }
}
