/*
 * Draws a flight header in Compose. The first row shows origin and destination names and codes on
 * either side of a tinted plane icon. An optional duration block follows, then a row with the
 * departure time, a flight badge with the flight number, and the arrival time. flightHeader is the
 * public entry point and hands the same display model to the private row builders, which take all
 * spacing, type and colors from MDKTheme. The flight status sets the color of the current times
 * and whether they are struck through. A rescheduled time also shows its original value, struck
 * through, beneath the current one.
 */
package com.raltevo.android.vhbuildertools.flightheader2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.flightduration.FlightDuration
import com.raltevo.android.vhbuildertools.flightduration2.FlightDurationDisplayModel
import com.raltevo.android.vhbuildertools.flightheader.FlightHeaderDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightStatus
import com.raltevo.android.vhbuildertools.recentflight.ThemeVariant
import com.raltevo.android.vhbuildertools.typography.applyMedium
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Size of the flight badge image in the departure and arrival row.
 */
private val iconSize : Dp = 20.dp
/**
 * Size of the plane image between origin and destination.
 */
private val largeIconSize : Dp = 40.dp

@Composable
fun flightHeader(
    displayModel : FlightHeaderDisplayModel,
    modifier : Modifier = Modifier,
    flightTheme : ThemeVariant,
    flightDuration : FlightDurationDisplayModel ?= null) {
    // The theme's section spacing is added above and below the whole header, not between its rows.
    Column(modifier.fillMaxWidth()
        .padding(vertical = MDKTheme.spacing.sectionSpacing),
           verticalArrangement = Arrangement.Top,
           horizontalAlignment = Alignment.Start)
    {
        // Only iconRes is taken from flightTheme; the plane's tint still comes from
        // displayModel.planeIconColor.
        originAndDestinationRow(displayModel = displayModel, flightTheme.iconRes)
        // With no duration model the block is left out entirely, so the two rows sit directly on
        // top of each other.
        if (flightDuration != null) {
            FlightDuration(flightDuration)
        }
        departureAndArrivalRow(displayModel = displayModel)
    }
}

@Composable
private fun originAndDestinationRow(
    displayModel : FlightHeaderDisplayModel,
    @DrawableRes iconRes : Int,
    modifier : Modifier = Modifier) {
    Row(modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {

        // Both side columns get weight 1f, so they split the width left after the 40dp icon
        // equally. This keeps the icon centered however long each city name is.
        originOrDestinationColumn(title = displayModel.origin,
            code = displayModel.originCode,
            horizontal = Alignment.Start,
            modifier = Modifier.weight(1.0f))

        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier.size(largeIconSize),
            colorFilter = ColorFilter.tint(colorResource(displayModel.planeIconColor))
        )

        // Aligning to the end mirrors the origin column, so the destination text hugs the right
        // edge.
        originOrDestinationColumn(title = displayModel.destination,
            code = displayModel.destinationCode,
            horizontal = Alignment.End,
            modifier = Modifier.weight(1.0f))
    }
}

@Composable
private fun originOrDestinationColumn(
    title : String,
    code : String,
    horizontal : Alignment.Horizontal,
    modifier : Modifier = Modifier) {
    // The modifier carries the row's weight, so the column's width is set by its parent rather
    // than by its text.
    Column(modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontal) {

        Text(text = title,
            style = MDKTheme.typographyV2.bodyMedium,
            color = MDKTheme.colors.textPrimary)
        Text(text = code,
            style = MDKTheme.typographyV2.labelMedium,
            color = MDKTheme.colors.textSecondary)
    }
}

@Composable
private fun departureAndArrivalRow(
    displayModel : FlightHeaderDisplayModel,
    modifier : Modifier = Modifier) {

    // Identity comparison works here because enum entries are singletons. Only CANCELLED strikes
    // through the current times; a delayed flight changes color only.
    val decoration : TextDecoration = if (displayModel.flightStatus === FlightStatus.CANCELLED) {
        TextDecoration.LineThrough
    } else {
        TextDecoration.None
    }

    // SpaceBetween pins departure to the left and arrival to the right. None of the three children
    // has a weight, so the badge group is centered only when the two time columns have equal
    // widths.
    Row(modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.Top , horizontalAlignment = Alignment.Start
        ) {
            // Times are lowercased before display, so "10:45 AM" appears as "10:45 am".
            Text(
                text = displayModel.travelTimes.currentDeparture.lowercase(),
                color = checkTravelTimeTextColor(flightStatus = displayModel.flightStatus),
                textDecoration = decoration,
                style = MDKTheme.typographyV2.titleLarge
            )
            // The previous time, when present, is shown struck through
            displayModel.travelTimes.originalDeparture?. let{
                Text(
                    text = it.lowercase(),
                    color = MDKTheme.colors.textSecondary,
                    textDecoration = TextDecoration.LineThrough,
                    style = MDKTheme.typographyV2.bodyMedium
                )
            }
        }


        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {

            // A null flightBadgeTint gives a null colorFilter, and the drawable is drawn in its
            // own colors.
            Image(
                painter = painterResource(displayModel.flightBadgeIcon),
                contentDescription = "",
                modifier = Modifier.size(iconSize),
                colorFilter = displayModel.flightBadgeTint?.let { ColorFilter.tint(colorResource(it)) }
            )
            Text(
                text = displayModel.flightNumber,
                color = MDKTheme.colors.textPrimary,
                modifier = Modifier.padding(start = MDKTheme.spacing.iconGap),
                style = MDKTheme.typographyV2.bodyMedium.applyMedium()
            )
        }
        Column( verticalArrangement = Arrangement.Top , horizontalAlignment = Alignment.End
        ) {
            // The current arrival string is built from the lowercased time plus an optional day
            // offset in superscript labelSmall. For example, "11:20 PM" with offset "+1" renders
            // as "11:20 pm" followed by a raised "+1".
            val annotatedOrigin = buildAnnotatedString {
                append(displayModel.travelTimes.currentArrival.lowercase())
                displayModel.travelTimes.currentArrivalDaysOffset?.let { originDiffBuffer ->
                    val superscriptStyle = MDKTheme.typographyV2.labelSmall.toSpanStyle().merge(SpanStyle(baselineShift = BaselineShift.Superscript))
                    withStyle(style = superscriptStyle) {
                        append(originDiffBuffer)
                    }
                }
            }
            // The status decoration covers the whole annotated string, so a cancelled arrival
            // strikes through the day offset too.
            Text(
                text = annotatedOrigin,
                color = checkTravelTimeTextColor(flightStatus = displayModel.flightStatus),
                textDecoration = decoration,
                style = MDKTheme.typographyV2.titleLarge
            )
            // The original arrival is shown only when present. It uses originalArrivalDaysOffset,
            // which is independent of the current arrival's offset.
            displayModel.travelTimes.originalArrival?.let {destinationTime ->
                val annotatedDestination = buildAnnotatedString {
                    append(destinationTime.lowercase())
                    displayModel.travelTimes.originalArrivalDaysOffset?.let { originDiffBuffer ->
                        val superscriptStyle = MDKTheme.typographyV2.labelSmall.toSpanStyle().merge(SpanStyle(baselineShift = BaselineShift.Superscript))
                        withStyle(style = superscriptStyle) {
                            append(originDiffBuffer)
                        }
                    }
                }
                // Original times are always secondary-colored and struck through, whatever the
                // status.
                Text(
                    text = annotatedDestination,
                    color = MDKTheme.colors.textSecondary,
                    textDecoration = TextDecoration.LineThrough,
                    style = MDKTheme.typographyV2.bodyMedium
                )
            }
        }
    }
}

/**
 * Maps status to a theme color: CANCELLED gives error, DELAYED gives warning, and every other
 * status gives textPrimary. It is composable only because it reads MDKTheme.
 */
@Composable
private fun checkTravelTimeTextColor(flightStatus : FlightStatus): Color {
    return when (flightStatus) {
        FlightStatus.CANCELLED -> MDKTheme.colors.error
        FlightStatus.DELAYED -> MDKTheme.colors.warning
        else -> MDKTheme.colors.textPrimary
    }
}
