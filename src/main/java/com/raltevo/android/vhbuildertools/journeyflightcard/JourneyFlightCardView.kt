/*
 * Renders one flight card of a journey details screen: a bordered card with a top panel for
 * status, disruption and partner airline info, then boarding details, then, unless the flight is
 * cancelled, a menu list, a check-in action area and a disclosure text. The card keeps no state of
 * its own. Every tap becomes a JourneyDetailsEvent passed to the single callback the caller
 * supplies. The private action composable picks a button from the check-in option, adds a
 * remaining-guests button for partially checked-in flights, and can start check-in by itself when
 * an incoming deep link matches the booking.
 */
package com.raltevo.android.vhbuildertools.journeyflightcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.raltevo.android.vhbuildertools.bindings.DeepLinkResult
import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import com.raltevo.android.vhbuildertools.buttons3.FlightCardButtons
import com.raltevo.android.vhbuildertools.chips.MDKHorizontalDivider
import com.raltevo.android.vhbuildertools.flightboarding.FlightBoardingDetails
import com.raltevo.android.vhbuildertools.flightcardmodel.FlightCardUiModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel.CheckInDisclosure
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel.CheckInOption
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDisplayState
import com.raltevo.android.vhbuildertools.flighttoppanel.FlightCardTopPanel
import com.raltevo.android.vhbuildertools.AppResources
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsEvent
import androidx.compose.foundation.border
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applyMedium

/**
 * Draws the check-in button area inside the card's column. It is called only when a check-in
 * option exists. Its top and bottom spacing depends on whether a disclosure message follows,
 * because the card's disclosure row brings its own padding.
 */
@Composable
private fun ColumnScope.FlightCardPrimaryAction(
    option: CheckInOption,
    state: FlightDisplayState,
    checkInLink: DeepLinkResult.AppLinkCheckIn?,
    disclosure: CheckInDisclosure?,
    enabled: Boolean,
    onEvent: (JourneyDetailsEvent) -> Unit
) {
    // Separates the buttons from the divider that the card draws above them.
    Spacer(modifier = Modifier.height(MDKTheme.spacing.medium))

    Row(
        modifier = Modifier.padding(horizontal = MDKTheme.spacing.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each option kind handled here maps to one button. The click wraps that option's onClick
        // data in the matching event, so the parent can decide how to act on it.
        when (option) {
            is CheckInOption.DefaultBoarding -> {
                FlightCardButtons.defaultBoardingPassButton(
                    count = option.passengerCount,
                    enabled = enabled,
                    onClick = { onEvent(JourneyDetailsEvent.BoardingPassClicked(option.onClick)) }
                )
            }

            is CheckInOption.DefaultCheckin -> {
                FlightCardButtons.defaultCheckInButton(
                    enabled = enabled,
                    onClick = { onEvent(JourneyDetailsEvent.CheckInClicked(option.onClick)) }
                )
            }

            is CheckInOption.QatarOnlineCheckIn -> {
                // Unlike the other two branches, this event carries no booking data.
                FlightCardButtons.qatarCheckInButton(
                    enabled = enabled,
                    onClick = { onEvent(JourneyDetailsEvent.QatarCheckInClicked) }
                )
            }
        }
        // Starts check-in on its own when the deep link matches this booking.
        LaunchedEffect(checkInLink) {
            // The effect is keyed on checkInLink, so it runs on first composition and again
            // whenever the link changes, not on every recomposition. It fires only when onClick is
            // non-null, the link is non-null, all three of pnr, port and surname match, and the
            // option is DefaultCheckin. For example, a link with pnr P1, port X and surname S
            // fires against onClick P1, X, S. It does nothing if the port differs or if the option
            // is DefaultBoarding.
            option.onClick?.let { onClick ->
                if (checkInLink?.let { link ->
                        link.pnr == onClick.recordLocator &&
                                link.port == onClick.port &&
                                link.surname == onClick.surname
                    } == true && option is CheckInOption.DefaultCheckin) {
                    // Sends the same event that a manual tap on the default check-in button sends,
                    // so the parent handles both paths the same way.
                    onEvent(
                        JourneyDetailsEvent.CheckInClicked(option.onClick)
                    )
                }
            }
        }
    }

    // The extra button appears only in this state, in addition to the primary button above.
    if (state == FlightDisplayState.PARTIALLY_CHECKED_IN
    ) {
        Spacer(modifier = Modifier.height(MDKTheme.spacing.small))
        Row(
            modifier = Modifier.padding(horizontal = MDKTheme.spacing.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The click passes option.onClick, which can be null, so the receiver of
            // CheckInRemainingGuestsClicked must handle a missing value.
            MdkButtons.secondaryButton(
                text = stringResource(id = AppResources.StringIds.checkInRemainingGuestsLabel),
                startIcon = ImageVector.vectorResource(id = AppResources.IdIds.checkInRemainingGuestsIcon),
                loading = enabled,
                onClick = {
                    onEvent(JourneyDetailsEvent.CheckInRemainingGuestsClicked(option.onClick))
                }
            )
        }
    }

    // When a disclosure follows, its row's padding provides the bottom gap, so adding this spacer
    // too would double the space.
    if (disclosure == null) {
        Spacer(modifier = Modifier.height(MDKTheme.spacing.medium))
    }
}

/**
 * Public entry point for one journey flight card. It reads everything from flightCardDisplayModel
 * and forwards every interaction, including the deep-link auto check-in, through
 * onFlightCardClickEvent. The enabled flag is passed straight through to the check-in buttons.
 */
@Composable
fun JourneyFlightCard(
    flightCardDisplayModel: FlightCardUiModel,
    modifier: Modifier = Modifier,
    onFlightCardClickEvent: (JourneyDetailsEvent) -> Unit,
    checkInLink: DeepLinkResult.AppLinkCheckIn?,
    enabled: Boolean
) {
    // The border and the transparent background share the same rounded shape, with a corner radius
    // of spacing.small, so the outline matches the card's clipping.
    Card(
        modifier = modifier.border(
            width = 1.dp,
            color = Color.Black,
            shape = RoundedCornerShape(MDKTheme.spacing.small)
        ).background(
            color = Color.Transparent,
            shape = RoundedCornerShape(MDKTheme.spacing.small)
        )

    ) {
        // The partner airline info is read once here and used twice: as the top panel's menu entry
        // and to decide showPostFlightDetails in the menu list.
        val menu = flightCardDisplayModel.flightDetailsDisplayModel.partnerAirlineInfo
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MDKTheme.colors.surface)
                .semantics {
                    // Exposes the test tags in this subtree as resource ids, so UI automation
                    // tools can find elements such as the disclosure row below.
                    testTagsAsResourceId = true
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FlightCardTopPanel(
                flightDisplayState = flightCardDisplayModel.flightDetailsDisplayModel.flightDisplayState,
                menuEntry = menu,
                flightDisruptionMessageData = flightCardDisplayModel.flightDetailsDisplayModel.disruptionMessage,
                flightStatusBadgeDisplayModel = flightCardDisplayModel.flightDetailsDisplayModel.flightStatusDisplayModel.flightStatusBadgeDisplayModel,
                onPartnerAirlineInfoClick = { disruptionLink ->
                    onFlightCardClickEvent(
                        JourneyDetailsEvent.OnPartnerAirlineInfoLinkClicked(
                            disruptionLink
                        )
                    )
                },
                onDisruptionFaqClick = { disruptionLink ->
                    onFlightCardClickEvent(
                        JourneyDetailsEvent.OnFAQLinkClicked(disruptionLink)
                    )
                })
            FlightBoardingDetails(
                flightDetailsDisplayModel = flightCardDisplayModel.flightDetailsDisplayModel
            )

            // A cancelled flight shows only the top panel and boarding details. The menu, divider,
            // check-in actions and disclosure are all skipped.
            if (!flightCardDisplayModel.isFlightCancelled) {
                // The menu list renders only when menuOption is present. Partner disruption info
                // is shown exactly when partnerAirlineInfo is non-null.
                flightCardDisplayModel.flightMenuListDisplayModel?.let { menuOption ->
                    JourneyFlightCardMenuList(
                        listDisplayModel = menuOption,
                        showPostFlightDetails = menu != null,
                        onFlightCardClickEvent = onFlightCardClickEvent
                    )
                }

                // The divider appears if either a check-in option or a disclosure is present, so
                // it separates that bottom area even when only one of the two exists.
                if (flightCardDisplayModel.checkInOptionDisplayModel != null || flightCardDisplayModel.checkInDisclosureMessage != null) {
                    MDKHorizontalDivider()
                }

                flightCardDisplayModel.checkInOptionDisplayModel?.let { primaryAction ->
                    FlightCardPrimaryAction(
                        option = primaryAction,
                        state = flightCardDisplayModel.flightDetailsDisplayModel.flightDisplayState,
                        checkInLink = checkInLink,
                        disclosure = flightCardDisplayModel.checkInDisclosureMessage,
                        enabled = enabled,
                        onEvent = onFlightCardClickEvent
                    )
                }

                // Rendered after the action area, or on its own when there is no check-in option.
                // The testTag gives tests a stable handle on this row.
                flightCardDisplayModel.checkInDisclosureMessage?.let { disclosure ->
                    Row(
                        modifier = Modifier
                            .padding(MDKTheme.spacing.medium)
                            .fillMaxWidth()
                            .wrapContentSize(align = Alignment.Center)
                            .testTag("reservation-check-in-disclosure-message"),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The text is centred both by wrapContentSize on the row and by TextAlign,
                        // so text that wraps onto several lines stays centred as well.
                        Text(
                            text = disclosure.displayText,
                            color = MDKTheme.colors.textPrimary,
                            textAlign = TextAlign.Center,
                            style = MDKTheme.typography.body.applyMedium()
                        )
                    }
                }
            }
        }
    }
}
