/*
 * Draws one journey list entry: a padded header row with the booking reference, a section gap, one
 * JourneyCard per card model in list order, and finally the flight extras block. User actions go
 * straight to the caller's callbacks, and nothing here keeps state.
 */
package com.raltevo.android.vhbuildertools.journeyList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.bindings.DeepLinkResult
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsEvent
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtraClickEvent
import com.raltevo.android.vhbuildertools.journeycard.JourneyCard
import com.raltevo.android.vhbuildertools.journeycard2.JourneyFlightBooking
import com.raltevo.android.vhbuildertools.flightextras.FlightExtras
import com.raltevo.android.vhbuildertools.journey.JourneyCardListDisplayModel
import kotlin.Unit

@Composable
internal fun LazyItemScope.JourneyCardListItemContent(
    journeyList: JourneyCardListDisplayModel,
    hideFlightExtras: Boolean,
    isPartnerAirline: Boolean,
    onShare: () -> Unit,
    isLiteFare: Boolean,
    checkInLink: DeepLinkResult.AppLinkCheckIn?,
    onJourneyEvent: (JourneyDetailsEvent) -> Unit,
    onExpandChanged: (Boolean) -> Unit,
    onFlightExtraClick: (FlightExtraClickEvent) -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = MDKTheme.spacing.contentPadding,
                vertical = MDKTheme.spacing.contentPadding
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The share button appears only when isPartnerAirline is true, and tapping it calls
        // onShare.
        JourneyFlightBooking(
            pnr = journeyList.passengerNameRecord,
            showShareButton = isPartnerAirline,
            onShareClick = onShare,
        )
    }
    Spacer(Modifier.height(MDKTheme.spacing.sectionSpacing))
    // Cards are emitted in the factory's order, so flight entries and closing entries stay
    // interleaved; every card gets the same checkInLink and callbacks.
    journeyList.journeyList.forEach { journeyCardModel ->
        JourneyCard(
            cardDisplayModel = journeyCardModel,
            isPastTrip = isLiteFare,
            checkInLink = checkInLink,
            onFlightCardClickEvent = onJourneyEvent,
            onExpandEvent = onExpandChanged
        )
    }
    // Flight extras show only when they are not hidden and the model carries them; a null
    // flightExtra draws nothing even when hideFlightExtras is false.
    if (hideFlightExtras.not()) {
        journeyList.flightExtra?.let {
            FlightExtras(
                data = it,
                onFlightExtrasUIEvent = onFlightExtraClick
            )
        }
    }
}
