/*
 * Checks which result the resolver gives for a link: a trip-details link with both its query
 * values, a check-in web link with locator, name and port, and a paid-media web link kept whole.
 * Anything else gives null. Each case parses a string into a Uri and compares it with a
 * DeepLinkResult value.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules by which the launcher picks a screen for a link (StartingActivity routes on the result). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkResolver2Test {

    private val resolver = DeepLinkResolver2(RuntimeEnvironment.getApplication())
    /**
     * A null string reaches resolve as null and skips Uri.parse.
     */
    private fun resolve(link: String?) = resolver.resolve(link?.let(Uri::parse))

    @Test
    fun tripLinkNeedsRecordLocatorAndDateCreated() {
        assertEquals(
            DeepLinkResult.DeepLinkTripDetail("ABC123", "2026-12-01"),
            resolve("com.example.app://tripdetails?recordLocator=ABC123&dateCreated=2026-12-01")
        )
        // Without dateCreated the trip link gives no result at all, not a partial one.
        assertNull(resolve("com.example.app://tripdetails?recordLocator=ABC123"))
    }

    @Test
    fun checkInLinkTakesSurnameOrLastNameAndPortOrDeparturePort() {
        val link = "https://checkin.exampleair.example/?pnr=ABC123&lastName=Smith&departurePort=BNE"
        assertEquals(DeepLinkResult.AppLinkCheckIn("ABC123", "Smith", "BNE", link), resolve(link))
        // A surname alone is not enough: with no port parameter the check-in link resolves to
        // null.
        assertNull(resolve("https://checkin.exampleair.example/?pnr=ABC123&surname=Smith"))
    }

    @Test
    fun paidMediaLinkKeepsTheWholeLinkAndOtherLinksResolveToNothing() {
        val link = "https://economyx.exampleair.example/offer?id=7"
        assertEquals(DeepLinkResult.AppLinkPaidMedia(link), resolve(link))
        assertNull(resolve("com.example.app://shortcut/trips"))
        assertNull(resolve(null))
    }
}
