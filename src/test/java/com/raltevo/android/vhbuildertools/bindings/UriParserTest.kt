/*
 * Pins three UriParser helpers: grouping a member number, choosing the label for an airport code
 * with two fallbacks, and reading a JSON array back as a list.
 */
package com.raltevo.android.vhbuildertools.bindings

import com.raltevo.android.vhbuildertools.resources.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The texts that the screens build through UriParser: member numbers, airport labels, stored lists. */
@RunWith(RobolectricTestRunner::class)
class UriParserTest {
    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun memberNumbersAreGroupedOnlyWhenComplete() {
        assertEquals("0123 456 789", UriParser.parseAccountNumber("0123456789"))
        // Twelve digits are cut after four and seven, with the rest kept together. A five-digit
        // number is left as it is.
        assertEquals("1234 567 89012", UriParser.parseAccountNumber("123456789012"))
        assertEquals("12345", UriParser.parseAccountNumber("12345"))
    }

    @Test
    fun airportTextFallsBackForMissingAndBlankCodes() {
        // Any two distinct strings serve as the missing and blank fallbacks; only which one comes
        // back matters.
        val missing = R.string.appTitle
        val blank = R.string.appId
        assertEquals("SYD", UriParser.getAirportText("SYD", resources, missing, blank))
        assertEquals(resources.getString(missing), UriParser.getAirportText(null, resources, missing, blank))
        // A code of whitespace only counts as blank, not as a code.
        assertEquals(resources.getString(blank), UriParser.getAirportText("  ", resources, missing, blank))
    }

    @Test
    fun storedListsReadBackOrNothing() {
        assertEquals(listOf("SYD", "MEL"), UriParser.fromJsonArray("[\"SYD\",\"MEL\"]", Array<String>::class.java))
        // An empty string and null both read back as null rather than as an empty list.
        assertNull(UriParser.fromJsonArray("", Array<String>::class.java))
        assertNull(UriParser.fromJsonArray(null, Array<String>::class.java))
    }
}
