/*
 * Receives theme variants and stores each non-null one in RecentFlightThemeHolder, skipping nulls.
 * emit only forwards to storeBooking, which can also be called directly.
 */
package com.telmebex.vaapp.screen.home

import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightThemeHolder
import com.raltevo.android.vhbuildertools.recentflight.ThemeVariant

internal object BookingStateCollector : FlowCollector<ThemeVariant?> {
    override suspend fun emit(value: ThemeVariant?) {
        storeBooking(value)
    }

    suspend fun storeBooking(variant: ThemeVariant?) {
        variant?.let(RecentFlightThemeHolder::updateTheme)
    }
}
