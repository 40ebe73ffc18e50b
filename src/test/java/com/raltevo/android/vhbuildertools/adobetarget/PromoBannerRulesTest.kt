/*
 * Checks two promo banner rules: an upgrade banner removes the extra bag banner from a resolved
 * set, and a booking must meet certain conditions before it is offered extra bags.
 */
package com.raltevo.android.vhbuildertools.adobetarget

import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules that decide which Adobe Target promo banners the Home recommendations keep. */
class PromoBannerRulesTest {

    @Test
    fun upgradeBannerDropsResolvedExtraBagEntryOnly() {
        val withUpgrade = mapOf<PromoBanner, String?>(
            PromoBanner.UpgradeBannerPromo to "upgrade",
            PromoBanner.YourTripExtraBag to "bags",
            PromoBanner.LoungePassPromo to "lounge",
        )
        // The bag entry is dropped even though its value is not blank; the other two entries stay.
        assertEquals(
            setOf(PromoBanner.UpgradeBannerPromo, PromoBanner.LoungePassPromo),
            withUpgrade.dropBlankMboxEntries().keys
        )
        val withoutUpgrade = mapOf<PromoBanner, String?>(PromoBanner.YourTripExtraBag to "bags")
        // Without an upgrade banner, the map comes back unchanged.
        assertEquals(withoutUpgrade, withoutUpgrade.dropBlankMboxEntries())
    }

    @Test
    fun extraBagOfferNeedsOwnFlightNotBoardedAndNoBagsBought() {
        // This baseline booking is eligible; each case below changes or adds one key.
        val booking = mapOf(
            "booking.flights.operatingAirline" to "VA",
            "booking.flights.checkInState" to null,
            "booking.flights.ancillariesProductName" to null,
        )
        assertTrue(PromoBanner.YourTripExtraBag.isEligible(booking))
        assertFalse(PromoBanner.YourTripExtraBag.isEligible(booking + ("booking.flights.checkInState" to "ON_BOARD")))
        assertFalse(PromoBanner.YourTripExtraBag.isEligible(booking + ("booking.flights.ancillariesProductName" to "seats,baggage")))
        // Adding a staff travel type alone makes the booking ineligible.
        assertFalse(PromoBanner.YourTripExtraBag.isEligible(booking + ("booking.staffTravelType" to "DT_STBY")))
    }
}
