package com.raltevo.android.vhbuildertools.adobetarget

import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner

// When the upgrade banner is present, drops the resolved extra-bag entries.
fun <T> Map<PromoBanner, T>.dropBlankMboxEntries(): Map<PromoBanner, T> =
    if (get(PromoBanner.UpgradeBannerPromo) != null) {
        // Only non-null extra-bag entries are dropped; null ones survive.
        filterNot { (banner, value) ->
            banner.trackingId.contains(PromoBanner.YourTripExtraBag.trackingId) && value != null
        }
    } else {
        // Without an upgrade banner value the map is returned unchanged.
        this
    }
