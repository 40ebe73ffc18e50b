/*
 * Draws one entry of a vertical event timeline: a left column with a round icon and a connecting
 * line, and a right column with the event title and date. `isSelected` chooses between two nearly
 * identical layouts that differ in row height, icon background and padding, and text styles.
 * `isLast` drops the connecting line in both layouts, and `isActive` only affects the selected
 * layout. Sizes, colors and text styles all come from `MDKTheme`.
 */
package com.raltevo.android.vhbuildertools.bagtimeline

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.headers.DrawVerticalLine
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * `modifier` goes only on the outer Box; inner elements build their own modifiers. `iconId` must
 * be a drawable resource id because `painterResource` loads it directly.
 */
@Composable
fun NativeBagTrackingTimelineItem(
    @DrawableRes iconId : Int,
    eventTitle : String,
    eventDate : String,
    isSelected: Boolean,
    isLast: Boolean,
    isActive: Boolean,
    modifier: Modifier = Modifier
) {
    if(isSelected) {
        // The selected height is `itemHeight` plus `medium` and ignores `isLast`. For example, if
        // `itemHeight` were 72.dp and `medium` 16.dp, a selected row would be 88.dp even as the
        // last item.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(MDKTheme.spacing.itemHeight + MDKTheme.spacing.medium)
                .background(MDKTheme.colors.background),
            contentAlignment = Alignment.TopStart
        ) {
            // The Row centers its children vertically, but both columns fill the full height with
            // `Arrangement.Top`, so their content actually starts at the top of the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This column's width comes from the icon, so the vertical line below it is
                // centered under the icon.
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Modifiers apply outer to inner. The background is set before the padding, so
                    // the colored rounded shape also covers the `iconPadding` ring around the
                    // icon. The 1000.dp radius is larger than any half-side, so the shape is fully
                    // rounded.
                    Image(
                        painter = painterResource(iconId),
                        contentDescription = "",
                        modifier = Modifier
                            .background(
                                color = if (isActive) MDKTheme.colors.primary else MDKTheme.colors.disabled,
                                shape = RoundedCornerShape(1000.dp)
                            )
                            .padding(MDKTheme.spacing.iconPadding)
                    )
                    //Vertical Line
                    if (!isLast) {
                        // The line is drawn only when another item follows. `fillMaxHeight`
                        // stretches it over the rest of the column height below the icon, so it
                        // reaches the bottom of this row.
                        DrawVerticalLine(
                            0f,
                            canvasColor = MDKTheme.colors.divider,
                            2f,
                            modifier = Modifier.fillMaxHeight()
                        )
                    }
                }

                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = MDKTheme.spacing.contentStartPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = eventTitle,
                        modifier = Modifier
                            .padding(bottom = MDKTheme.spacing.small),
                        style = MDKTheme.typography.headline
                            .copy(color = MDKTheme.colors.textPrimary),
                    )

                    // The selected date uses the caption style without a color override, unlike
                    // the unselected branch.
                    Text(
                        text = eventDate,
                        style = MDKTheme.typography.caption
                    )

                }
            }
        }
    }
    else {
        // The unselected height is `itemHeight`, or a fixed 40.dp for the last item, which has no
        // connecting line to stretch.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(if(!isLast) MDKTheme.spacing.itemHeight else 40.dp)
                .background(MDKTheme.colors.background),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The outer horizontal padding comes before the background, so it stays
                    // outside the colored circle. The circle is always the divider color, whatever
                    // `isActive` is, and its inner padding is `small` instead of `iconPadding`.
                    Image(
                        painter = painterResource(iconId),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(horizontal = MDKTheme.spacing.small)
                            .background(
                                color = MDKTheme.colors.divider,
                                shape = RoundedCornerShape(1000.dp)
                            )
                            .padding(MDKTheme.spacing.small)
                    )
                    //Vertical Line
                    if (!isLast) {
                        DrawVerticalLine(
                            0f,
                            canvasColor = MDKTheme.colors.divider,
                            2f,
                            modifier = Modifier.fillMaxHeight()
                        )
                    }
                }

                // `contentStartPadding` is the same in both branches, so the text lines up across
                // selected and unselected rows.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = MDKTheme.spacing.contentStartPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Unselected titles use the title style instead of headline; both are
                    // recolored to `textPrimary`.
                    Text(
                        text = eventTitle,
                        modifier = Modifier
                            .padding(bottom = MDKTheme.spacing.small),
                        style = MDKTheme.typography.title
                            .copy(color = MDKTheme.colors.textPrimary),
                    )

                    // The date is recolored to `textSecondary` here, which sets it apart from the
                    // primary-colored title.
                    Text(
                        text = eventDate,
                        style = MDKTheme.typography.caption
                            .copy(color = MDKTheme.colors.textSecondary)
                    )
                }
            }
        }
    }
}
