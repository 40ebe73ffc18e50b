/*
 * Draws one saved flight search as a Compose row: a leading icon, a middle column with the route
 * and, when there are passengers, a passenger chip and an optional date chip, then a trailing
 * favourite icon. NFSSearchItemList reads everything from one SearchItemData and passes that same
 * object back through its three callbacks. The caller therefore holds all state and decides what a
 * tap, a long press or a favourite tap does. TripRoute, TripPassengers and TripDates are stateless
 * pieces composed inside the row, and the two chips share one green rounded background, padding
 * and height.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.nfs.SearchItemData
import com.raltevo.android.vhbuildertools.typography.applyMedium
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * The whole row is one combinedClickable target. A tap calls onClick, and a long press first plays
 * long-press haptic feedback and then calls onLongClick. The favourite icon has its own clickable
 * modifier, which calls onFavouriteClick instead.
 */
@Composable
fun NFSSearchItemList(
    modifier: Modifier = Modifier,
    displayData: SearchItemData,
    onFavouriteClick: (SearchItemData) -> Unit,
    onClick: (SearchItemData) -> Unit,
    onLongClick: (SearchItemData) -> Unit
) {
    // The haptic handle is read here during composition because CompositionLocal values cannot be
    // read from inside the long-press lambda, which runs later as an event handler.
    val haptic = LocalHapticFeedback.current
    // This label is resolved during composition for the same reason. Accessibility services
    // announce it as the name of the long-press action.
    val onLongClickLabel = stringResource(StringRes2.searchItemLabel)
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = MDKTheme.spacing.medium)
            .combinedClickable(
                onLongClickLabel = onLongClickLabel,
                onLongClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onLongClick.invoke(displayData)
                },
                onClick = { onClick.invoke(displayData) })
    ) {
        val iconDesc = stringResource(StringRes2.searchIconDescription)
        Image(
            painter = painterResource(displayData.icon),
            contentDescription = iconDesc,
            modifier = Modifier.size(MDKTheme.spacing.iconSize)
        )
        // Weight 1f makes the column fill the width left between the two fixed-size icons, which
        // pushes the favourite icon to the row's end.
        Column(
            modifier = Modifier
                .padding(start = MDKTheme.spacing.large)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            TripRoute(route = displayData.route)
            Spacer(modifier = Modifier.height(MDKTheme.spacing.medium))
            // This guard is needed because first() throws on an empty list. With no passengers,
            // the date chip is skipped too, even when tripDate is set.
            if (displayData.passengers.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Only the first Passengers entry supplies the icon. The number shown is the
                    // preformatted totalPassengerCount string, not the list size, so a list of one
                    // entry can still show a count such as "3".
                    TripPassengers(
                        passengers = displayData.passengers.first(),
                        count = displayData.totalPassengerCount
                    )
                    // The spacer is inside let so no gap is left after the passenger chip when
                    // there is no date.
                    displayData.tripDate?.let { tripDate ->
                        Spacer(
                            modifier = Modifier
                                .width(MDKTheme.spacing.medium)
                        )
                        TripDates(tripDate = tripDate)
                    }
                }
            }
        }
        // When showFavouriteIcon is false nothing fills the slot, so the text column stretches to
        // the row's edge.
        if (displayData.showFavouriteIcon)
            Image(
                painter = painterResource(displayData.favourite.icon),
                contentDescription = stringResource(displayData.favourite.iconDescriptionRes),
                modifier = Modifier
                    .size(MDKTheme.spacing.iconSize)
                    .clickable {
                        onFavouriteClick.invoke(displayData)
                    }
            )
    }
}

/**
 * Shows the trip dates in a green chip: the departure date, then the separator label and the
 * return date, each only if present.
 */
@Composable
fun TripDates(modifier: Modifier = Modifier, tripDate: SearchItemData.TripDate) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .background(
                color = ColorPalette.forestGreen,
                shape = RoundedCornerShape(MDKTheme.spacing.medium)
            )
            .padding(
                horizontal = MDKTheme.spacing.medium,
                vertical = MDKTheme.spacing.small
            )
            .height(MDKTheme.spacing.rowHeight)
    ) {
        // Each date is optional. A trip with only a departureDate shows that single text. If both
        // dates are null, the chip is drawn empty but keeps its background, padding and fixed
        // height.
        tripDate.departureDate?.let { departureData ->
            Text(
                text = departureData,
                textAlign = TextAlign.Center,
                color = MDKTheme.colors.textPrimary,
                style = MDKTheme.defaultTypography.bodySmall.applyMedium(),
                modifier = Modifier.padding(start = MDKTheme.spacing.medium)
            )
        }
        // The separator label is drawn only together with returnDate, so it never trails after a
        // lone departure date. With only a return date, the chip starts with the label.
        tripDate.returnDate?.let { returnDate ->
            Text(
                text = stringResource(id = StringRes2.tripDatesLabel),
                textAlign = TextAlign.Center,
                color = MDKTheme.colors.textPrimary,
                style = MDKTheme.defaultTypography.bodySmall.applyMedium(),
                modifier = Modifier.padding(start = MDKTheme.spacing.medium)
            )
            Text(
                text = returnDate,
                textAlign = TextAlign.Center,
                color = MDKTheme.colors.textPrimary,
                style = MDKTheme.defaultTypography.bodySmall.applyMedium(),
                modifier = Modifier.padding(start = MDKTheme.spacing.medium)
            )
        }
    }
}

/**
 * The chip pairs the passenger icon with a count string shown exactly as given; no formatting or
 * pluralising is done here.
 */
@Composable
fun TripPassengers(modifier: Modifier = Modifier, passengers: SearchItemData.Passengers, count: String) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .background(
                color = ColorPalette.forestGreen,
                shape = RoundedCornerShape(MDKTheme.spacing.medium)
            )
            .padding(
                horizontal = MDKTheme.spacing.medium,
                vertical = MDKTheme.spacing.small
            )
            .height(MDKTheme.spacing.rowHeight)
    ) {
        // The icon is sized to rowHeight, the same value as the chip's height, so it fills the
        // chip's height.
        Image(
            painter = painterResource(passengers.icon),
            contentDescription = stringResource(passengers.iconDescriptionRes),
            modifier = Modifier.size(MDKTheme.spacing.rowHeight)
        )
        Text(
            text = count,
            textAlign = TextAlign.Center,
            color = MDKTheme.colors.textPrimary,
            style = MDKTheme.defaultTypography.bodySmall.applyMedium(),
            modifier = Modifier.padding(start = MDKTheme.spacing.medium)
        )
    }
}

/**
 * Lays out origin, a route icon and destination in one centred row.
 */
@Composable
fun TripRoute(modifier: Modifier = Modifier, route: SearchItemData.Route) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The end padding here and the start padding on the destination give the icon equal
        // spacing on both sides.
        Text(
            text = route.origin,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            color = MDKTheme.colors.textPrimary,
            style = MDKTheme.typographyV2.bodyMedium,
            modifier = Modifier.padding(end = MDKTheme.spacing.medium)
        )
        Image(
            painter = painterResource(route.icon),
            contentDescription = stringResource(route.iconDescriptionRes),
            modifier = Modifier.size(MDKTheme.spacing.rowHeight)
        )
        Text(
            text = route.destination,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            color = MDKTheme.colors.textPrimary,
            style = MDKTheme.typographyV2.bodyMedium,
            modifier = Modifier.padding(start = MDKTheme.spacing.medium)
        )
    }
}
