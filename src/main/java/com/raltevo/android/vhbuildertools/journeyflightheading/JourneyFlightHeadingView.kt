/*
 * Renders one flight-leg heading as a Compose column with four parts: a heading label, the port
 * with an optional expand/collapse toggle, the current time beside any struck-through original
 * time, and the current date beside any struck-through original date. JourneyFlightHeading first
 * asks checkJourneyFlightHeadingColorSet for colours based on the heading kind and flight status.
 * That function calls checkTravelTimeTextColor for the time colour on DEPARTING and ARRIVING
 * headings only. Expanded state lives inside the composable and starts as true, and each tap
 * reports the new value through onExpandedChange.
 */
package com.raltevo.android.vhbuildertools.journeyflightheading

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import com.raltevo.android.vhbuildertools.flight.FlightStatus
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.journey2.FlightHeading
import com.raltevo.android.vhbuildertools.journey2.JourneyFlightHeadingColorSet
import com.raltevo.android.vhbuildertools.journey2.JourneyFlightHeadingDisplayModel
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun JourneyFlightHeading(
    displayModel: JourneyFlightHeadingDisplayModel,
    expandable: Boolean,
    modifier: Modifier = Modifier,
    onExpandedChange: (Boolean) -> Unit = {}
) {
    val headingColors = checkJourneyFlightHeadingColorSet(displayModel.heading, displayModel.status)
    // The flag survives recomposition but is owned here: callers only observe it through
    // onExpandedChange and cannot set it, and changing expandable or displayModel does not reset
    // it.
    var isExpanded by remember { mutableStateOf(true) }

    // The toggle icon reflects the current expanded state
    val headingIcon = if (!isExpanded) IdIds.collapsedIcon else IdIds.expandedIcon

    // Only the current time uses this decoration, so a cancelled flight shows its time struck
    // through while its date stays plain.
    val textDecoration = if (displayModel.status == FlightStatus.CANCELLED) {
        TextDecoration.LineThrough
    } else {
        TextDecoration.None
    }

    Column(
        modifier = modifier.padding(bottom = MDKTheme.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = displayModel.heading.displayText,
            color = headingColors.headingColor,
            style = MDKTheme.typography.label,
        )
        Spacer(modifier = Modifier.height(MDKTheme.spacing.small))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = displayModel.port,
                    color = headingColors.portColor,
                    style = MDKTheme.typography.title,
                )
            }
            // When expandable is false, no toggle is drawn, isExpanded stays true and
            // onExpandedChange is never called.
            if (expandable) {
                Row(
                    modifier = Modifier.clickable {
                        // The state is flipped before the callback runs, so the callback receives
                        // the new value; the first tap passes false.
                        isExpanded = !isExpanded
                        onExpandedChange(isExpanded)
                    },
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(id = headingIcon),
                        contentDescription = "",
                        modifier = Modifier.size(MDKTheme.spacing.iconSize),
                        colorFilter = ColorFilter.tint(MDKTheme.colors.iconTint)
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(MDKTheme.spacing.small))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            val travelTime = displayModel.travelTimes.currentTime
            // Kotlin lowercase() ignores the device locale, so a value such as "10:30 AM" shows as
            // "10:30 am" everywhere.
            Text(
                text = travelTime.lowercase(),
                color = headingColors.travelTimeColor,
                style = MDKTheme.typography.subtitle,
                textDecoration = textDecoration
            )

            // This gap is placed whether or not an original time exists, while the date row adds
            // its gap only when an original date is present.
            Spacer(Modifier.width(MDKTheme.spacing.small))
            // An original time appears only when it is non-null, and it is always muted and struck
            // through regardless of heading kind or status.
            displayModel.travelTimes.originalTime?.let { timeChange ->
                Text(
                    text = timeChange.lowercase(),
                    color = MDKTheme.colors.onSurfaceVariant,
                    style = MDKTheme.typography.subtitle,
                    textDecoration = TextDecoration.LineThrough
                )
            }
        }
        Spacer(modifier = Modifier.height(MDKTheme.spacing.small))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val defaultTravelTime = displayModel.travelTimes.currentDate

            Text(
                text = defaultTravelTime,
                color = headingColors.dateColor,
                style = MDKTheme.typography.body
            )
            displayModel.travelTimes.originalDate?.let { previousTime ->
                Spacer(Modifier.width(MDKTheme.spacing.small))
                Text(
                    text = previousTime,
                    color = MDKTheme.colors.onSurfaceVariant,
                    style = MDKTheme.typography.body,
                    textDecoration = TextDecoration.LineThrough
                )
            }
        }
    }
}

/**
 * Picks the four text colours from the heading kind. Only DEPARTING and ARRIVING let the flight
 * status affect the time colour; DEPARTED and ARRIVED mute the heading, port and time. The date
 * colour is the same in both branches.
 */
@Composable
fun checkJourneyFlightHeadingColorSet(
    headingDisplayData: FlightHeading,
    status: FlightStatus
): JourneyFlightHeadingColorSet {
    return when (headingDisplayData) {
        FlightHeading.DEPARTING, FlightHeading.ARRIVING -> {
            JourneyFlightHeadingColorSet(
                headingColor = MDKTheme.colors.textPrimary,
                portColor = MDKTheme.colors.textBody,
                travelTimeColor = checkTravelTimeTextColor(status),
                dateColor = MDKTheme.colors.textSecondary
            )
        }

        FlightHeading.DEPARTED, FlightHeading.ARRIVED -> {
            JourneyFlightHeadingColorSet(
                headingColor = MDKTheme.colors.onSurfaceVariant,
                portColor = MDKTheme.colors.onSurfaceVariant,
                travelTimeColor = MDKTheme.colors.onSurfaceVariant,
                dateColor = MDKTheme.colors.textSecondary
            )
        }
    }
}

/**
 * Maps status to the time colour. For example, DELAYED gives the warning colour, CANCELLED gives
 * the muted colour, and any other status gives the body colour. This applies only when the caller
 * is in the DEPARTING or ARRIVING branch, so a DELAYED flight under DEPARTED still shows a muted
 * time.
 */
@Composable
fun checkTravelTimeTextColor(status: FlightStatus): Color {
    return when (status) {
        FlightStatus.CANCELLED -> MDKTheme.colors.onSurfaceVariant
        FlightStatus.DELAYED -> MDKTheme.colors.warning
        else -> MDKTheme.colors.textBody
    }
}
