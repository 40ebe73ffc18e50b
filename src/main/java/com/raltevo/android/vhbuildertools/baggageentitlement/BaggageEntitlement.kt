/*
 * Renders a baggage entitlement screen with one card per passenger. BaggageEntitlementScreen turns
 * each non-infant passenger into a MultipaxCardData and passes the list, a link footer and
 * optional bottom buttons to multipaxScreen. Each card's content lambda calls entitlementContent,
 * which forwards to the private BaggageTrackingCardEntitlementContent. That function picks its
 * rows from a flag the screen computed and from the allowance returned by
 * BagTrackingDisplayMapper.normalizePassenger. No state is kept between compositions: the card
 * list is rebuilt every time the screen composes.
 */
package com.raltevo.android.vhbuildertools.baggageentitlement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.raltevo.android.vhbuildertools.bagtracking4.BagTrackingDisplayMapper
import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.multipax.EntitlementValueText
import com.raltevo.android.vhbuildertools.baggagetracking3.MultipaxCardData
import com.raltevo.android.vhbuildertools.baggagetracking3.multipaxScreen
import com.raltevo.android.vhbuildertools.bagtracking.NativeBagTrackingPortInformation
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.strings.DrawableIds
import com.raltevo.android.vhbuildertools.strings.StringIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger

/**
 * Builds the cards and the screen's footer and bottom bar. Passengers of type INFANT get no card
 * at all, so the card count can be lower than passengers.size.
 */
@Composable
@Suppress("LongParameterList")
fun BaggageEntitlementScreen(
    passengers: ImmutableList<Passenger>,
    portInformation: NativeBagTrackingPortInformation,
    onBackPressed: () -> Unit,
    baggageAllowanceCtaBtnData: EntitlementButtonData,
    bottomBaggageInfoCtaBtnData: EntitlementButtonData,
    primaryButtonData: EntitlementButtonData? = null,
    tertiaryButtonData: EntitlementButtonData? = null,
    isEligible: Boolean,
    onEnableClicked: () -> Unit,
    onDismissClicked: () -> Unit,
    modifier: Modifier = Modifier,

    ) {
    // A plain list, not remembered, so it is filled from scratch on each composition and then
    // turned into an immutable list for multipaxScreen.
    val baggageTrackingEntitlementCardMapData = mutableListOf<MultipaxCardData>()

    passengers.forEach { passenger ->
        if (passenger.type != Passenger.PassengerType.INFANT) {
            // A piece count of -1 is counted as zero
            val baggagePieces = passenger.includedBaggage.pieces.takeIf { it != -1 } ?: 0
            val extraBaggagePieces = passenger.ancillaryBaggage.pieces.takeIf { it != -1 } ?: 0
            // True when the two counts sum to zero or less. For example, included 0 and ancillary
            // -1 gives 0 + 0 = 0, so true; included 1 and ancillary -1 gives 1, so false.
            val hasNoAllowance = baggagePieces + extraBaggagePieces <= 0
            val shouldShowTrack = !hasNoAllowance
            // The same sum sets two things: the card is full size only when there is some
            // allowance, and hasNoAllowance is handed to the content's shouldShowTrack parameter.
            // The card's own shouldShowTrack is set to false for every card built here.
            baggageTrackingEntitlementCardMapData.add(
                MultipaxCardData(
                    firstName = passenger.name.firstname ?: "",
                    lastName = passenger.name.surname ?: "",
                    content = {
                        entitlementContent(
                            passenger,
                            hasNoAllowance,
                            baggageAllowanceCtaBtnData
                        )
                    },
                    isFullSize = shouldShowTrack,
                    shouldShowTrack = false
                )
            )
        }
    }
    // The whole footer row is clickable and runs bottomBaggageInfoCtaBtnData.onClick. The banner
    // is shown only when isEligible is true, and its enable and dismiss callbacks are passed
    // through unchanged.
    multipaxScreen(
        portInformation = portInformation,
        onBackPressed = onBackPressed,
        cards = baggageTrackingEntitlementCardMapData.toImmutableList(),
        modifier = modifier,
        footer = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = bottomBaggageInfoCtaBtnData.onClick),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = bottomBaggageInfoCtaBtnData.label,
                    color = MDKTheme.colors.link,
                    textDecoration = TextDecoration.Underline,
                    overflow = TextOverflow.Ellipsis,
                    style = MDKTheme.typography.link,
                )
                Spacer(Modifier.width(MDKTheme.spacing.iconGap))
                // The arrow is tinted with the same link colour as the label. Its content
                // description formats that label into bannerLinkDescription.
                Image(
                    painter = painterResource(DrawableIds.bannerLinkArrow),
                    contentDescription = stringResource(StringIds.bannerLinkDescription, bottomBaggageInfoCtaBtnData.label),
                    modifier = Modifier.size(MDKTheme.spacing.iconSize),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(
                        MDKTheme.colors.link
                    ),
                )
            }
        },
        bottomBarContent = {
            primaryButtonData?.let {
                // This slot draws nothing when primaryButtonData is null.
                MdkButtons.primaryButton(
                    text = it.label,
                    onClick = it.onClick
                )
            }
        },
        bottomBarExtra = {
            tertiaryButtonData?.let {
                // This slot draws nothing when tertiaryButtonData is null.
                MdkButtons.tertiaryButton(
                    text = it.label,
                    onClick = it.onClick
                )
            }
        },
        showBanner = isEligible,
        onEnableClicked = onEnableClicked,
        onDismissClicked = onDismissClicked
    )
}

/**
 * Chooses the card body. Here shouldShowTrack carries the caller's hasNoAllowance value, so true
 * means the raw included plus ancillary count was zero or less.
 */
@Composable
private fun BaggageTrackingCardEntitlementContent(
    passenger: Passenger,
    shouldShowTrack: Boolean,
    buttonData: EntitlementButtonData,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Piece counts and the per-piece weight for the included rows come from this mapped value,
        // not from passenger.includedBaggage.
        val entitledBaggageTrackingAllowance =
            BagTrackingDisplayMapper.normalizePassenger(passenger)
        val extraBaggageTrackingAllowance = passenger.ancillaryBaggage
        // This is null when includedBaggage has no totalWeight. It is read only in the
        // no-allowance branch below.
        val total = passenger.includedBaggage.totalWeight?.number

        // This branch needs both the flag and a mapped piece count of zero or less. Otherwise the
        // normal rows below are drawn.
        if (shouldShowTrack && entitledBaggageTrackingAllowance.pieces <= 0) {
            // A known total weight takes precedence over the piece count. For example, a
            // totalWeight of 30 shows the included label with "30 kg", whatever the mapped pieces
            // are.
            if (total != null) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(ResourceIds.INCLUDED_BAGGAGE),
                        modifier = Modifier.padding(
                            top = MDKTheme.spacing.verticalSpacing,
                            end = MDKTheme.spacing.horizontalSpacing
                        ),
                        style = MDKTheme.typography.body,
                    )
                    EntitlementValueText("$total kg")
                }
            } else {
                // Exactly zero mapped pieces shows the no-included-baggage text. A negative count
                // falls through to the link below.
                if (entitledBaggageTrackingAllowance.pieces == 0) {
                    Text(
                        text = stringResource(ResourceIds.NO_INCLUDED_BAGGAGE),
                        modifier = Modifier.padding(
                            top = MDKTheme.spacing.verticalSpacing,
                            end = MDKTheme.spacing.horizontalSpacing
                        ),
                        style = MDKTheme.typography.body,
                    )
                } else {
                    // The underlined label is tappable and runs buttonData.onClick. From the
                    // screen, this is baggageAllowanceCtaBtnData.
                    Text(
                        text = buttonData.label,
                        modifier = Modifier
                            .padding(
                                top = MDKTheme.spacing.verticalSpacing,
                                end = MDKTheme.spacing.horizontalSpacing
                            )
                            .clickable(onClick = buttonData.onClick),
                        textDecoration = TextDecoration.Underline,
                        overflow = TextOverflow.Ellipsis,
                        style = MDKTheme.typography.body,
                    )
                }
            }
        } else {
            // Reached when the flag is false or the mapped pieces are positive. The included row
            // is always drawn here, so a mapped count of zero still prints as "0 x …".
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(ResourceIds.INCLUDED_BAGGAGE),
                    modifier = Modifier.padding(
                        bottom = MDKTheme.spacing.verticalSpacing,
                        end = MDKTheme.spacing.horizontalSpacing,
                        top = MDKTheme.spacing.verticalSpacing
                    ),
                    style = MDKTheme.typography.body
                )
                // The value text is built as "pieces x weight kg", for example 2 pieces of 23 give
                // "2 x 23 kg". It uses the mapped entitled allowance, not
                // passenger.includedBaggage directly.
                EntitlementValueText(
                    "${entitledBaggageTrackingAllowance.pieces} x ${entitledBaggageTrackingAllowance.weightPerPiece.number} kg"
                )
            }
            // The extra row reads the raw passenger.ancillaryBaggage, not the mapped value. Counts
            // of 0 or -1 leave the row out.
            if (extraBaggageTrackingAllowance.pieces > 0) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(ResourceIds.EXTRA_BAGGAGE),
                        modifier = Modifier.padding(
                            top = MDKTheme.spacing.verticalSpacing,
                            end = MDKTheme.spacing.horizontalSpacing
                        ),
                        style = MDKTheme.typography.body
                    )
                    // For example, 1 ancillary piece of 23 gives "1 x 23 kg".
                    EntitlementValueText(
                        "${extraBaggageTrackingAllowance.pieces} x " +
                                "${extraBaggageTrackingAllowance.weightPerPiece.number} kg"
                    )
                }
            }
        }
    }
}

/**
 * Public entry used by each card's content lambda. It forwards all three arguments, the last one
 * positionally, to the private composable.
 */
@Composable
fun entitlementContent(
    passenger: Passenger,
    shouldShowTrack: Boolean,
    buttonData: EntitlementButtonData,
) {
    BaggageTrackingCardEntitlementContent(passenger = passenger, shouldShowTrack = shouldShowTrack, buttonData)
}
