/*
 * Shows a "recent flight" section inside the caller's Column. It draws a title row and, below it,
 * a bordered card whose contents appear only when uiState.displayModel is non-null. The contents
 * are a status badge, a header, arrival details, optional menu items and a boarding pass button.
 * Each click becomes a RecentFlightEvent passed to onRecentFlightCardClickEvent, carrying the
 * model's clickData and its analytics context, or an empty map when that context is null.
 * onFlightCardShown runs when the populated block enters composition, and a Loading viewState
 * switches the button into its loading form.
 */
package com.raltevo.android.vhbuildertools.recentflightcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.raltevo.android.vhbuildertools.modifiers.mdlCardBorder
import com.raltevo.android.vhbuildertools.flightstatus.NewFlightStatus
import com.raltevo.android.vhbuildertools.buttons.MdkButtons.primaryButton
import com.raltevo.android.vhbuildertools.chips.MDKHorizontalDivider
import kotlinx.collections.immutable.persistentMapOf
import com.raltevo.android.vhbuildertools.flightboarding.FlightArrivalDetails
import com.raltevo.android.vhbuildertools.flightheader2.flightHeader
import com.raltevo.android.vhbuildertools.flightmenu.FlightMenuListItem
import com.raltevo.android.vhbuildertools.home.RecentFlightCardUiState
import com.raltevo.android.vhbuildertools.home.RecentFlightCardUiState.RecentFlightCardViewState
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightEvent
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Recent Flight Card Composable
 * Consumer should ensure their parent composable is a Column layout.
 * @param uiState: RecentFlightCardUiState - The UI state of the RecentFlightCard
 * @param modifier: Modifier - The modifier to be applied to the RecentFlightCard
 * @param onRecentFlightCardClickEvent: (RecentFlightEvent) -> Unit - The event to be triggered when a flight menu list item or the boarding pass button is clicked
 * @param onFlightCardShown: () -> Unit - The event to be triggered when the flight card is shown
 *
 */
@Composable
fun ColumnScope.RecentFlightCard(
    uiState: RecentFlightCardUiState,
    modifier: Modifier = Modifier,
    onRecentFlightCardClickEvent: (RecentFlightEvent) -> Unit,
    onFlightCardShown: () -> Unit
) {
    // Because the function extends ColumnScope, this title row and the Card below are emitted
    // straight into the caller's Column. The title therefore stacks above the card and shows even
    // when there is no display model.
    Row(
        modifier = Modifier
            .padding(
                start = MDKTheme.spacing.large,
                top = MDKTheme.spacing.getSpacing12().dp,
                end = MDKTheme.spacing.large,
                bottom = MDKTheme.spacing.small
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = ResourceIds.recent_flight_card_title),
            modifier = Modifier
                .testTag("recent_flight_card_title_label"),
            color = MDKTheme.colors.textPrimary,
            style = MDKTheme.typographyV2.headlineSmall
        )
    }
    // The caller's modifier is applied only to the Card, not to the title row. Padding comes first
    // in the chain, so the border and the surface fill are both inset by the large horizontal
    // spacing.
    Card(
        modifier = modifier
            .padding(horizontal = MDKTheme.spacing.large)
            .mdlCardBorder(
                borderColor = Color.Black,
                shape = RoundedCornerShape(MDKTheme.spacing.medium)
            )
            .background(
                color = MDKTheme.colors.surface,
                shape = RoundedCornerShape(MDKTheme.spacing.medium)
            )
            .testTag("recent_flight_card")
            .semantics {
                // The fixed description is set on the card node itself, so it applies whether or
                // not content is shown.
                applyCardSemantics()
            },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MDKTheme.colors.surface,
                )
                .testTag("recent_flight_card_column"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With a null displayModel the card renders only its empty column inside the border
            // and background, and onFlightCardShown is not called.
            uiState.displayModel?.let { displayModel ->
                LaunchedEffect(key1 = Unit) {
                    onFlightCardShown()
                }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    NewFlightStatus(
                        flightStatusBadgeDisplayModel = displayModel.flightStatusDisplayModel.flightStatusBadgeDisplayModel
                    )
                    Row(
                        modifier = Modifier
                            .padding(
                                horizontal = MDKTheme.spacing.large
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The theme comes from uiState rather than from the display model, so the
                        // header follows the card-level theme.
                        flightHeader(
                            displayModel = displayModel.headerDisplayModel,
                            flightTheme = uiState.theme,
                        )
                    }
                }
                // The small spacing separates the header block from the first divider.
                Spacer(
                    modifier = Modifier
                        .height(MDKTheme.spacing.small)
                )
                MDKHorizontalDivider()
                // Terminal and gate are both passed as null when arrivalPort is null.
                FlightArrivalDetails(
                    flightStatus = displayModel.flightStatus,
                    terminal = displayModel.arrivalPort?.terminal,
                    gate = displayModel.arrivalPort?.gate,
                )
                // A null list shows no items. Each item's click carries its own itemType but
                // shares the card's clickData and context.
                displayModel.flightMenuItemList?.forEach { model ->
                    FlightMenuListItem(
                        listItemDisplayModel = model,
                        onClick = {
                            onRecentFlightCardClickEvent(
                                RecentFlightEvent.OnFlightMenuListItemClicked(
                                    itemType = model.itemType,
                                    data = displayModel.clickData,
                                    contextData = displayModel.analyticsContextData ?: persistentMapOf()
                                )
                            )
                        }
                    )
                }
                // This divider is drawn even when the menu list is null or empty, so it then
                // follows the first divider with only the arrival details between them.
                MDKHorizontalDivider()
                // Equal large spacers above and below the button row keep the button centred
                // vertically between the divider and the card's bottom edge.
                Spacer(
                    modifier = Modifier.height(MDKTheme.spacing.large)
                )
                Row(
                    modifier = Modifier.padding(
                        horizontal = MDKTheme.spacing.large
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // isLoading is derived from viewState on each recomposition. Every viewState
                    // other than Loading shows the button text, for example a non-loading state
                    // displays boardingPassButtonText.
                    val isLoading = uiState.viewState is RecentFlightCardViewState.Loading

                    // While loading, the label is blanked and the flag is passed on, so the text
                    // and the loading state do not render together. The click handler builds the
                    // same boarding pass event in both states.
                    primaryButton(
                        text = if (isLoading) "" else displayModel.boardingPassButtonText,
                        loading = isLoading,
                        onClick = {
                            onRecentFlightCardClickEvent(
                                RecentFlightEvent.OnBoardingPassButtonClicked(
                                    data = displayModel.clickData,
                                    contextData = displayModel.analyticsContextData ?: persistentMapOf()
                                )
                            )
                        }
                    )
                }
                // This spacer matches the one above the button row, giving equal large gaps on
                // both sides of the button.
                Spacer(
                    modifier = Modifier.height(MDKTheme.spacing.large)
                )
            }
        }
    }
}

/**
 * This sets a fixed English description that accessibility services read for the whole card node.
 */
private fun SemanticsPropertyReceiver.applyCardSemantics() {
    contentDescription = "Recent Flight Card"
}
