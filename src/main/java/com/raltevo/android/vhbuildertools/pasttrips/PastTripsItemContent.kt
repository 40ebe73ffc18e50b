/*
 * Draws one past-trip row of the lazy list for the given index. Each row is a theme-sized spacer
 * above the trip card for that trip, and card clicks go straight to the supplied five-string
 * callback.
 */
package com.raltevo.android.vhbuildertools.pasttrips

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.tripscard.TripCardView
import com.raltevo.android.vhbuildertools.tripsummary.TripSummary

internal class PastTripsItemContent(
    private val list: List<TripSummary>,
    private val onTripCardClick: (String, String, String, String, String) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val trip = list[index]
        // The spacer sits above every card, so the first card is spaced from the top bar; the list
        // adds one trailing spacer after the last card.
        Spacer(Modifier.height(MDKTheme.spacing.itemSpacing))
        TripCardView(trip, onJourneyClick = onTripCardClick)
    }
}
