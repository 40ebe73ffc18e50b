/*
 * Renders the upcoming-flight section inside a parent Column: a title row with an optional share
 * tooltip, an optional stack of banners, and then either the flight card or a loading card. Which
 * of the last two appears depends on whether the UI state carries a display model. FlightCard is
 * the public entry point and hands work to FlightCardBanners, FlightCardPrimaryAction and
 * FlightCardViewLoading. Each user action is wrapped as a FlightDetailsAction, carrying the
 * display model's analytics context map, and goes out through the single onFlightCardClickEvent
 * callback.
 */
package com.raltevo.android.vhbuildertools.flightcard4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import com.raltevo.android.vhbuildertools.buttons3.FlightCardButtons
import com.raltevo.android.vhbuildertools.banner.MDKBanner
import com.raltevo.android.vhbuildertools.banner.BannerModel
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import com.raltevo.android.vhbuildertools.flightboarding.FlightBoardingDetails
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel.CheckInDisclosure
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel.CheckInOption
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDetailsAction
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDisplayState
import com.raltevo.android.vhbuildertools.flightmenu2.FlightMenuList
import com.raltevo.android.vhbuildertools.flighttoppanel.FlightCardTopPanel
import com.raltevo.android.vhbuildertools.flightheader2.flightHeader
import com.raltevo.android.vhbuildertools.home.UpcomingFlightCardUiState
import com.raltevo.android.vhbuildertools.home.UpcomingFlightCardUiState.UpcomingFlightCardViewState.Loading
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.strings.ViewIds
import com.raltevo.android.vhbuildertools.chips.MDKHorizontalDivider
import com.raltevo.android.vhbuildertools.tooltip.ShareTripTooltip
import com.raltevo.android.vhbuildertools.typography.DefaultTextStyles
import com.raltevo.android.vhbuildertools.typography.applyTextFontFeatures
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.modifiers.coloredShadow

/**
 * A Composable that displays a primary action button for a flight card,
 * such as "Check-in" or "View boarding pass".
 *
 * @param checkInOption The type of check-in option available for the flight.
 * @param flightDisplayState The current state of the flight (e.g., checked in, partially checked in).
 * @param checkInDisclosure An optional disclosure text related to check-in.
 * @param contextData Analytics data for the click event.
 * @param onClick Callback for any action within the flight card.
 * @param isLoading Whether the card is currently loading.
 */
@Composable
private fun ColumnScope.FlightCardPrimaryAction(
    checkInOption: CheckInOption,
    flightDisplayState: FlightDisplayState,
    checkInDisclosure: CheckInDisclosure?,
    contextData: ImmutableMap<String, String>,
    onClick: (FlightDetailsAction) -> Unit,
    isLoading: Boolean
) {
    // Opens a gap between the divider drawn by FlightCard and the button row below it.
    Spacer(modifier = Modifier.height(MDKTheme.spacing.medium))
    Row(modifier = Modifier
            .padding(horizontal = MDKTheme.spacing.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each CheckInOption branch shows one button and sends one action type. The Qatar branch
        // passes only contextData, while the other two branches also forward the option's own
        // onClick payload.
        when(checkInOption){
            is CheckInOption.DefaultBoarding -> {
                // The lambda reads onClick from the smart-cast DefaultBoarding option, so
                // BoardingPassClicked carries that variant's payload together with the analytics
                // map.
                FlightCardButtons.defaultBoardingPassButton(checkInOption.passengerCount, isLoading) { onClick(FlightDetailsAction.BoardingPassClicked(checkInOption.onClick, contextData)) }
            }
            is CheckInOption.DefaultCheckin -> {
                FlightCardButtons.defaultCheckInButton(isLoading) {  onClick(FlightDetailsAction.CheckInClicked(checkInOption.onClick, contextData))}
            }
            is CheckInOption.QatarOnlineCheckIn -> {
                FlightCardButtons.qatarCheckInButton(isLoading) { onClick(FlightDetailsAction.QatarCheckInClicked(contextData)) }
            }
        }
    }
    // A partially checked-in flight gets a second, secondary button for the remaining guests. It
    // reads checkInOption.onClick from the base type, so that property must exist on every
    // CheckInOption variant, including the Qatar one.
    if (flightDisplayState == FlightDisplayState.PARTIALLY_CHECKED_IN) {
        Spacer(modifier = Modifier.height(MDKTheme.spacing.extraLarge))
        Row(modifier = Modifier
                .padding(horizontal = MDKTheme.spacing.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // While loading, the label is an empty string and loading is true, so the button shows
            // its loading state instead of text.
            MdkButtons.secondaryButton(
                text = if (isLoading) "" else stringResource(ResourceIds.partialCheckInButtonText),
                startIcon = ImageVector.vectorResource(IdIds.partialCheckInIcon),
                onClick =
                    { onClick(FlightDetailsAction.CheckInRemainingGuestsClicked(checkInOption.onClick, contextData)) },
                loading = isLoading
            )
        }
    }
    // This bottom spacer is added only when there is no disclosure. When a disclosure exists,
    // FlightCard draws the disclosure Text, with its own padding, directly below the buttons.
    if (checkInDisclosure == null) {
        Spacer(modifier = Modifier.height(MDKTheme.spacing.medium))
    }
}

/**
 * Returns the receiver unchanged when condition is true. Otherwise it returns a new
 * Modifier.size(0.dp), which drops the whole receiver chain. For example,
 * Modifier.padding(8.dp).modifierOrEmpty(false) loses the padding and gives the element zero size.
 */
fun Modifier.modifierOrEmpty(condition: Boolean): Modifier =
    if (condition) this else Modifier.size(0.dp)


/**
 * Composable for loading state of the Flight Card.
 */
@Composable
private fun ColumnScope.FlightCardViewLoading(
    modifier: Modifier = Modifier,
) {
    // The padding runs start, top, end, bottom (medium, extraSmall, medium, medium). The shadow
    // comes after the padding in the chain, so it is drawn around the inset area.
    Card(
        modifier = modifier
            .padding(
                MDKTheme.spacing.medium,
                MDKTheme.spacing.extraSmall,
                MDKTheme.spacing.medium,
                MDKTheme.spacing.medium
            )
            .coloredShadow(Color.Black, RoundedCornerShape(8.dp)),
    ) {
        // Modifier.align(CenterHorizontally) is available here because Card's content lambda runs
        // in a ColumnScope.
        CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
    }
}

/**
 * Composable to display banners related to a flight card.
 */
@Composable
private fun FlightCardBanners(
    banners: ImmutableList<BannerModel>,
    modifier: Modifier = Modifier
) {
    // Arrangement.spacedBy(large) places gaps only between banners, not above the first or below
    // the last.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // map is used only for its side effect: each BannerModel emits one MDKBanner in list
        // order, and the resulting list is discarded.
        banners.map { banner ->
            MDKBanner(banner)
        }
    }
}

/**
 * Main Composable to display the Flight Card.
 * It handles both loading and content display states.
 */
@Composable
fun ColumnScope.FlightCard(
    uiState: UpcomingFlightCardUiState?,
    banners: ImmutableList<BannerModel>,
    modifier: Modifier = Modifier,
    showShareTooltip: Boolean,
    onFlightCardClickEvent: (FlightDetailsAction) -> Unit,
    onFlightCardShown: () -> Unit,
    onShareClicked: () -> Unit,
    onTooltipCloseClicked: () -> Unit,
    isTooltipVisible: Boolean
) {
        // The title row is padded start medium, top small, end medium, bottom large. The title's
        // weight(1f) takes up the leftover width, which pushes the tooltip to the end of the row.
        Row(
            modifier = Modifier
                .padding(
                    MDKTheme.spacing.medium,
                    MDKTheme.spacing.small,
                    MDKTheme.spacing.medium,
                    MDKTheme.spacing.large
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = ResourceIds.upcomingFlightCardTitle),
                modifier = Modifier
                    .weight(1f)
                    .testTag("upcoming_flight_card_title_label"),
                color = MDKTheme.colors.textPrimary,
                style = MDKTheme.typographyV2.headlineSmall
            )
            // Two flags control the tooltip. showShareTooltip decides whether the tooltip
            // composable exists at all, and isTooltipVisible is passed as showTooltip to control
            // whether it is shown.
            if (showShareTooltip) {
                ShareTripTooltip(
                    text = stringResource(id = ResourceIds.shareTooltipText),
                    textStyle = DefaultTextStyles.bodyLarge,
                    color = ButtonPalette.PinkScale.shade2,
                    tooltipsTextTitle = stringResource(id = ResourceIds.shareTooltipButtonText),
                    tooltipsTextDescription = stringResource(id = ResourceIds.shareTooltipLabel),
                    icon = painterResource(id = IdIds.shareTooltipIcon),
                    showTooltip = isTooltipVisible,
                    onTooltipClick = { onShareClicked() },
                    onDismiss = { onTooltipCloseClicked() }
                )
            }
        }
        // Banners do not depend on uiState, so they also appear above the loading card.
        if (!banners.isEmpty()) {
            FlightCardBanners(
                banners = banners,
                modifier = Modifier
                    .padding(
                        MDKTheme.spacing.medium,
                        MDKTheme.spacing.tiny,
                        MDKTheme.spacing.medium,
                        MDKTheme.spacing.medium
                    ),
            )
        }
        // Content is drawn only when uiState is non-null and has a displayModel. These checks are
        // what let the lines below read uiState.displayModel without safe calls.
        if (uiState?.displayModel != null) {
            // Because the key is Unit, recomposition does not restart the effect, so
            // onFlightCardShown runs once while this branch stays in composition. If displayModel
            // becomes null and later non-null again, the effect leaves and re-enters composition,
            // and the callback fires again.
            LaunchedEffect(Unit) {
                onFlightCardShown()
            }
            // The caller's modifier is applied only to this card, not to the title row, the
            // banners or the loading card. The shadow is added before the rounded surface
            // background in the chain.
            Card(
                modifier = modifier
                    .padding(horizontal = MDKTheme.spacing.medium)
                    .coloredShadow(Color.Black, RoundedCornerShape(MDKTheme.spacing.extraLarge))
                    .background(MDKTheme.colors.surface, RoundedCornerShape(MDKTheme.spacing.extraLarge))
                    .testTag("upcoming_flight_card")
                    .semantics { contentDescription = "Flight Card" },
            ) {
                // Fills the card's width and repaints the surface color, so the card's content
                // area matches the rounded background behind it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MDKTheme.colors.surface)
                        .testTag("upcoming_flight_card_column")
                ) {
                    // Top panel
                    FlightCardTopPanel(
                        uiState.displayModel.flightDetailsDisplayModel.flightDisplayState,
                        uiState.displayModel.flightDetailsDisplayModel.partnerAirlineInfo,
                        uiState.displayModel.flightDetailsDisplayModel.disruptionMessage,
                        uiState.displayModel.flightDetailsDisplayModel.flightStatusDisplayModel.flightStatusBadgeDisplayModel,
                        { link -> onFlightCardClickEvent(FlightDetailsAction.OnPartnerAirlineInfoLinkClicked(link, uiState.displayModel.analyticsContextData)) },
                        { link -> onFlightCardClickEvent(FlightDetailsAction.OnFAQLinkClicked(link, uiState.displayModel.analyticsContextData)) }
                    )
                    // Departure and Arrival Row
                    Row(modifier = Modifier.padding(horizontal = MDKTheme.spacing.medium)) {
                        // The current theme and flight duration are passed alongside the header model,
                        // so the row can be drawn for the active theme.
                        flightHeader(
                            uiState.displayModel.headerDisplayModel,
                            flightTheme = uiState.theme,
                            flightDuration = uiState.displayModel.durationDisplayModel
                        )
                    }

                    //add a space between the flight header and the body
                    Spacer(modifier = Modifier.height(MDKTheme.spacing.getSpacing12().dp))

                    // The divider between the header and the boarding details appears only when a
                    // disruption message exists. The top panel receives the same message.
                    if (uiState.displayModel.flightDetailsDisplayModel.disruptionMessage != null) {
                        MDKHorizontalDivider()
                    }

                    // Boarding details are always shown for a present display model, whether or
                    // not the flight is cancelled.
                    FlightBoardingDetails(
                        uiState.displayModel.flightDetailsDisplayModel,
                    )

                    // The menu appears only when a management list exists. Its item clicks go
                    // straight to onFlightCardClickEvent, with analyticsContextData passed
                    // alongside.
                    if (uiState.displayModel.flightManagementList != null) {
                        FlightMenuList(
                            uiState.displayModel.flightManagementList,
                            uiState.displayModel.analyticsContextData,
                            onFlightMenuListItemClicked = onFlightCardClickEvent
                        )
                    }

                    // For a cancelled flight, the divider, the primary action and the check-in
                    // disclosure are all skipped.
                    if (!uiState.displayModel.isFlightCancelled) {
                        // The divider is drawn only when at least one of the two sections below
                        // will render, so it never ends up at the bottom with nothing after it.
                        if (uiState.displayModel.primaryAction != null || uiState.displayModel.checkInDisclosure != null) {
                            MDKHorizontalDivider()
                        }

                        // isLoading is true when viewState is the Loading type. For example, a
                        // present displayModel with a Loading viewState keeps the card content
                        // visible while the buttons show their loading state.
                        if (uiState.displayModel.primaryAction != null) {
                            FlightCardPrimaryAction(
                                uiState.displayModel.primaryAction,
                                uiState.displayModel.flightDisplayState,
                                uiState.displayModel.checkInDisclosure,
                                uiState.displayModel.analyticsContextData,
                                onFlightCardClickEvent,
                                uiState.viewState is Loading
                            )
                        }

                        // The disclosure text is centered under the buttons, set at 12sp in the
                        // body font with the primary color, and has font features applied through
                        // applyTextFontFeatures.
                        if (uiState.displayModel.checkInDisclosure != null) {
                            Text(
                                modifier = Modifier
                                    .testTag("flight_card_check_in_label")
                                    .padding(MDKTheme.spacing.medium)
                                    .align(Alignment.CenterHorizontally),
                                text = uiState.displayModel.checkInDisclosure.displayText,
                                style = TextStyle(
                                    color = MDKTheme.colors.primary,
                                    fontSize = 12.sp,
                                    fontFamily = FontFamily(Font(ViewIds.bodyFont)),
                                    textAlign = TextAlign.Center
                                ).applyTextFontFeatures()
                            )
                        }
                    }
                }
            }
        }

        // This condition is the exact opposite of the one above, so exactly one of the flight card
        // or the loading card is drawn. A null uiState also leads here. The loading card is given
        // no modifier from the caller.
        if (uiState?.displayModel == null) {
            FlightCardViewLoading()
        }

}
