/*
 * Draws one tappable trip row. It shows the origin name, a journey icon and the destination name
 * on a line that can wrap, with the departure date and an optional badge below them and a chevron
 * at the right end. All colours, spacing and text styles come from MDKTheme, so the caller passes
 * only strings, a modifier and the click handler. Test tags are set on the names and the chevron,
 * and the root row's semantics expose them as resource ids for UI automation.
 */
package com.raltevo.android.vhbuildertools.tripscard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.raltevo.android.vhbuildertools.typography.applyMedium
import com.raltevo.android.vhbuildertools.badges.BadgeTextViewStyle
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.badge.BadgeTextView
import com.raltevo.android.vhbuildertools.extensions.toTestTag
import com.raltevo.android.vhbuildertools.injection.IdIds

/**
 * Holds no state, so each recomposition redraws from the passed strings. A null badgeText drops
 * the badge entirely, but any non-null value, even an empty one, still draws it.
 */
@Composable
fun TripJourneyList(
    destinationName: String,
    originName: String,
    departureDate: String,
    modifier: Modifier = Modifier,
    badgeText: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // Background comes before padding so it fills the whole row, and clickable sits outside the
    // padding so the padded area also takes taps. The row stays clickable when onClick is null,
    // and a tap then does nothing.
    Row(
        modifier = modifier
            .background(MDKTheme.colors.surface)
            .clickable { onClick?.invoke() }
            .padding(
                horizontal = MDKTheme.spacing.horizontalPadding,
                vertical = MDKTheme.spacing.contentVertical,
            )
            .semantics { testTagsAsResourceId = true },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives this column all the width the 16dp chevron leaves, so long names are
        // cut here instead of pushing the chevron off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = MDKTheme.spacing.itemGap),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the origin and the icon-plus-destination group don't fit side by side, FlowRow
            // moves the group to the next line.
            FlowRow(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(bottom = MDKTheme.spacing.tightSpacing)
            ) {
                // Capped at one line with an ellipsis, so a name wider than the column is cut
                // short instead of making the row taller.
                Text(
                    text = originName,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .testTag(originName),
                    color = MDKTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MDKTheme.typography.body,
                )

                Spacer(modifier = Modifier.width(2.dp))

                // Wraps the icon and the destination as a single FlowRow item, so the two always
                // move to a new line together.
                Box(contentAlignment = Alignment.TopStart) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Icon between origin and destination
                        Image(
                            painter = painterResource(id = IdIds.journeyIcon),
                            contentDescription = "My Image",
                            modifier = Modifier.size(16.dp),
                            colorFilter = ColorFilter.tint(MDKTheme.colors.iconTint),
                        )
                        // Matches the 2dp gap before the icon, so the icon sits evenly between the
                        // two names.
                        Spacer(modifier = Modifier.width(2.dp))

                        Text(
                            text = destinationName,
                            modifier = Modifier
                                .testTag(destinationName.toTestTag()),
                            color = MDKTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MDKTheme.typography.body,
                        )
                    }

                }
            }

            // Centring the date and the badge vertically lines up a taller badge with the
            // caption-sized date.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = departureDate,
                    color = MDKTheme.colors.textSecondary,
                    style = MDKTheme.typography.caption,
                )

                // Only a non-null badgeText adds the badge; otherwise the date stands alone in
                // this row.
                if (badgeText != null) {
                    // Start padding of itemGap separates the badge from the date, and the tiny top
                    // padding shifts it slightly down.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(
                                start = MDKTheme.spacing.itemGap,
                                top = MDKTheme.spacing.tiny,
                            ),
                    ) {
                        // The text style is the date's caption style passed through applyMedium.
                        BadgeTextView(
                            modifier = Modifier.wrapContentWidth(),
                            text = badgeText,
                            textStyle = MDKTheme.typography.caption.applyMedium(),
                            style = BadgeTextViewStyle.default
                        )
                    }
                }
            }
        }

        // Chevron
        Column(
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.CenterVertically)
                .testTag("trip_from_${originName.toTestTag()}_to_${destinationName.toTestTag()}"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The parent Column is fixed at 16dp and centred vertically, overriding the row's Top
            // alignment used by the text column. Its tag joins both names as
            // "trip_from_<origin>_to_<destination>", each passed through toTestTag.
            Image(
                painter = painterResource(id = IdIds.chevronIcon),
                "My Image",
                modifier = Modifier.testTag("flight_card_journey_list_chevron"),
                colorFilter = ColorFilter.tint(MDKTheme.colors.iconTint)
            )
        }
    }
}
