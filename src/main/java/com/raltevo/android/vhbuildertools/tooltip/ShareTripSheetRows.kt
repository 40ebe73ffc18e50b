/*
 * Compose pieces for the share-trip sheet: a pinned header and one selectable row per flight. Both
 * only report taps through the onEvent callback. A row draws whatever isSelected its data holds,
 * so the tick changes only when the caller handles OnFlightTapped and recomposes with new data.
 */
package com.raltevo.android.vhbuildertools.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.events5.CloseSheetEvent
import com.raltevo.android.vhbuildertools.events5.ShareTripEvent
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.sharetrip.FlightToShareData

/** The share sheet's pinned header: what the sheet is for, and its close control. */
@Composable
internal fun StickyHeaderContent(onEvent: (ShareTripEvent) -> Unit) {
    // Closing is just another event, CloseSheetEvent, so the sheet's owner decides how to dismiss
    // it.
    HeaderContent(
        modifier = Modifier.background(MDKTheme.colors.sheetBackground),
        titleText = stringResource(R.string.share_trip_sheet_title),
        subtitleText = stringResource(R.string.share_trip_sheet_subtitle),
        closeBottomSheet = { onEvent(CloseSheetEvent) },
    )
}

/** One flight of the booking in the share sheet; tapping it selects it for sharing or leaves it out. */
@Composable
internal fun ItemContent(data: List<FlightToShareData>, onEvent: (ShareTripEvent) -> Unit, index: Int) {
    // index must lie within data, or this throws IndexOutOfBoundsException.
    val flight = data[index]
    // toggleable makes the whole row the tap target and passes on the inverted state, for example
    // true when the flight was unselected. The test tag carries the index, such as
    // share_trip_flight_0.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = flight.isSelected,
                role = Role.Checkbox,
                onValueChange = { onEvent(ShareTripEvent.OnFlightTapped(flight.flightIdentifier, it)) },
            )
            .padding(horizontal = MDKTheme.spacing.contentPadding, vertical = MDKTheme.spacing.small)
            .testTag("share_trip_flight_$index"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null onCheckedChange leaves the box without its own click handling, so taps reach the
        // row's toggle and are reported only once.
        Checkbox(checked = flight.isSelected, onCheckedChange = null)
        // weight(1f) gives the text column all the width left beside the checkbox.
        Column(modifier = Modifier.weight(1f).padding(start = MDKTheme.spacing.small)) {
            Text(
                text = "${flight.origin} - ${flight.destination}",
                color = MDKTheme.colors.textPrimary,
                style = MDKTheme.typographyV2.titleMedium,
            )
            Text(
                text = "${flight.flightNumber}  ${flight.departureDate} ${flight.departureTime}",
                color = MDKTheme.colors.textSecondary,
                style = MDKTheme.typographyV2.bodyMedium,
            )
        }
    }
}
