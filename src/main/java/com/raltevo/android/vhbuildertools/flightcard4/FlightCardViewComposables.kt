/*
 * Draws a static skeleton of a flight card. One Column lays out, from top to bottom: a short
 * block, a full-width bar, two bars pushed to opposite edges, and two icon-and-bar rows, each
 * followed by a light gray divider, with fixed-height spacers in between. Each block is painted
 * with its own shimmerBrush(1300f) call and clipped to a 15.dp rounded rectangle or a circle. The
 * value is a ColumnScope extension lambda, so it can only be invoked where a ColumnScope receiver
 * exists. It ignores that receiver and wraps everything in its own Column with the theme
 * background and vertical padding.
 */
package com.raltevo.android.vhbuildertools.flightcard4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.chips.MdlHorizontalDivider
import com.raltevo.android.vhbuildertools.utils2.shimmerBrush
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

// Placeholder card content made of gradient-filled blocks and dividers
val flightCardLambda: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .background(MDKTheme.colors.background)
                .padding(vertical = MDKTheme.spacing.verticalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Modifiers apply outer-first, so the total width is 96.dp but the painted width is
            // 96.dp minus the start and end padding. With a horizontalPadding of 16.dp, that
            // leaves 64.dp of visible block. Height comes after padding, so the painted block is
            // cardHeight tall and the itemSize top padding adds space above it.
            Box(
                modifier = Modifier
                    .width(96.dp)
                    .padding(
                        start = MDKTheme.spacing.horizontalPadding,
                        top = MDKTheme.spacing.itemSize,
                        end = MDKTheme.spacing.horizontalPadding
                    )
                    .height(MDKTheme.spacing.cardHeight)
                    .background(
                        shimmerBrush(1300f),
                        shape = RoundedCornerShape(15.dp)
                    )

            )
            Spacer(
                modifier = Modifier.height(40.dp)
            )
            // Height is set before padding, and the padding is only horizontal, so the bar stays
            // itemSize tall. Its painted width is the column width minus horizontalPadding on each
            // side.
            Box(
                modifier = Modifier
                    .height(MDKTheme.spacing.itemSize)
                    .padding(horizontal = MDKTheme.spacing.horizontalPadding)
                    .fillMaxWidth()
                    .background(
                        shimmerBrush(1300f),
                        shape = RoundedCornerShape(15.dp)
                    )
            )
            Spacer(
                modifier = Modifier.height(60.dp)
            )
            // SpaceBetween places the two barWidth blocks at the left and right edges of the
            // padded row, with the leftover width between them.
            Row(
                Modifier
                    .padding(horizontal = MDKTheme.spacing.horizontalPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .height(MDKTheme.spacing.itemSize)
                        .width(MDKTheme.spacing.barWidth)
                        .background(
                            shimmerBrush(1300f),
                            shape = RoundedCornerShape(15.dp)
                        )
                )
                Box(
                    modifier = Modifier
                        .height(MDKTheme.spacing.itemSize)
                        .width(MDKTheme.spacing.barWidth)
                        .background(
                            shimmerBrush(1300f),
                            shape = RoundedCornerShape(15.dp)
                        )
                )
            }
            Spacer(modifier = Modifier.height(26.dp))
            Row(
                Modifier
                    .padding(horizontal = MDKTheme.spacing.horizontalPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Width and height are both itemSize, so CircleShape draws a true circle rather
                // than an oval.
                Box(
                    modifier = Modifier
                        .height(MDKTheme.spacing.itemSize)
                        .width(MDKTheme.spacing.itemSize)
                        .background(
                            shimmerBrush(1300f),
                            shape = CircleShape
                        )
                )
                // The 8.dp gap separates the circle from its bar. Both are itemSize tall, so under
                // Alignment.Top their top and bottom edges line up.
                Spacer(modifier = Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .height(MDKTheme.spacing.itemSize)
                        .width(MDKTheme.spacing.barWidth)
                        .background(
                            shimmerBrush(1300f),
                            shape = RoundedCornerShape(15.dp)
                        )
                )
            }
            //spacer
            Spacer(modifier = Modifier.height(14.dp))
            // Equal 14.dp spacers above and below keep the divider evenly placed between the two
            // icon rows.
            MdlHorizontalDivider(color = Color.LightGray)
            Spacer(modifier = Modifier.height(14.dp))
            // Repeats the previous icon-and-bar row exactly, so a layout change to one of these
            // rows needs the same edit in the other to keep them matching.
            Row(
                Modifier
                    .padding(horizontal = MDKTheme.spacing.horizontalPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .height(MDKTheme.spacing.itemSize)
                        .width(MDKTheme.spacing.itemSize)
                        .background(
                            shimmerBrush(1300f),
                            shape = CircleShape
                        )
                )
                Spacer(modifier = Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .height(MDKTheme.spacing.itemSize)
                        .width(MDKTheme.spacing.barWidth)
                        .background(
                            shimmerBrush(1300f),
                            shape = RoundedCornerShape(15.dp)
                        )
                )
            }
            //spacer
            Spacer(modifier = Modifier.height(14.dp))
            MdlHorizontalDivider(color = Color.LightGray)
            // The 40.dp trailing space sits inside the Column, so it adds to the bottom vertical
            // padding rather than replacing it.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
