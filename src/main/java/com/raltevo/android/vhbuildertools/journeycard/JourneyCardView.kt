package com.raltevo.android.vhbuildertools.journeycard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.bindings.DeepLinkResult.AppLinkCheckIn
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsEvent
import com.raltevo.android.vhbuildertools.flightcardmodel.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.journeyflightcard.JourneyFlightCard
import com.raltevo.android.vhbuildertools.journeyflightheading.JourneyFlightHeading
import com.raltevo.android.vhbuildertools.statusbadge.FlightCardStatusBadge

/**
 * Journey card composable that is able to expand and collapse its flight card.
 *
 * @param cardDisplayModel Card information passed from parent to be displayed.
 * @param isPastTrip Whether it is past trip or upcoming trip
 * @param modifier To customize this element is able to receive a modifier from the outside.
 * @param checkInLink The check-in deep link passed to the flight card.
 * @param onFlightCardClickEvent Journey card can perform [JourneyDetailsEvent] actions
 * @param onExpandEvent Expanded or Collapsed event
 */
@Composable
fun JourneyCard(
    cardDisplayModel: FlightCardDisplayModel,
    isPastTrip: Boolean,
    modifier: Modifier = Modifier,
    checkInLink: AppLinkCheckIn? = null,
    onFlightCardClickEvent: (JourneyDetailsEvent) -> Unit,
    onExpandEvent: (Boolean) -> Unit,
) {
    // Whether the flight card is expanded or collapsed.
    val isExpanded = remember {
        // Cards start expanded. remember keeps the state across recompositions only, so it resets
        // if the card leaves composition.
        mutableStateOf(true)
    }

    // IntrinsicSize.Min height lets the status badge stretch to the row's height as it grows with
    // the expanded content.
    Row(
        modifier = modifier.height(IntrinsicSize.Min).fillMaxWidth().background(MDKTheme.colors.surface).padding(
            horizontal = MDKTheme.spacing.horizontalPadding,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The badge is driven by the card's action list, which itself depends on the card's first
        // or last position.
        FlightCardStatusBadge(
            cardStatus = cardDisplayModel.actions
        )
        Column(
            modifier = Modifier.padding(
                horizontal = MDKTheme.spacing.horizontalPadding,
                vertical = MDKTheme.spacing.verticalPadding,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only cards with a flight card offer the expand control. With none, isExpanded stays
            // true but nothing is drawn.
            JourneyFlightHeading(
                displayModel = cardDisplayModel.heading,
                expandable = cardDisplayModel.flightCard != null,
                onExpandedChange = { expanded ->
                    onExpandChanged(
                        onExpandEvent = onExpandEvent,
                        state = isExpanded,
                        value = expanded
                    )
                }
            )
            // The check-in body renders only while the card both has a flight card and is
            // expanded.
            cardDisplayModel.flightCard?.let { card ->
                if (isExpanded.isExpanded) {
                    Column(
                        modifier = Modifier.fillMaxWidth().background(MDKTheme.colors.surfaceVariant),
                    ) {
                        // The card's flag takes isPastTrip: the buttons show their loading state under it.
                        JourneyFlightCard(
                            flightCardDisplayModel = card,
                            onFlightCardClickEvent = onFlightCardClickEvent,
                            checkInLink = checkInLink,
                            enabled = isPastTrip
                        )
                    }
                }
            }
        }
    }
}

/**
 * Reads the state's value, so reading it inside the composable subscribes that scope to
 * recomposition.
 */
private val MutableState<Boolean>.isExpanded: Boolean
    get() = value

private fun MutableState<Boolean>.setExpanded(expanded: Boolean) {
    value = expanded
}

/**
 * Updates the local state first, then reports the stored value, so the callback always sees the
 * value just set.
 */
private fun onExpandChanged(
    onExpandEvent: (Boolean) -> Unit,
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.setExpanded(value)
    onExpandEvent(state.isExpanded)
}
