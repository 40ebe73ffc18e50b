/*
 * Draws one saved-search card as a single horizontal row: a heart icon, a thin vertical divider,
 * the "origin to destination" route, a small dot, a tinted icon and the passenger count. Tapping
 * anywhere on the card calls onSearchClick, while tapping the heart calls onHeartClick. All sizes
 * and text styles come from MDKTheme spacing and typography.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.border
import com.raltevo.android.vhbuildertools.airportsearch.DrawableRes2
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette.GreyScale
import com.raltevo.android.vhbuildertools.nfs.SearchItemData
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applyMedium

/**
 * The caller's modifier is applied first, so any size or padding it sets sits outside the click
 * area, border and background added here.
 */
@Composable
fun NFSHomeFavouriteSearchItem(
    modifier: Modifier = Modifier,
    displayData: SearchItemData,
    onHeartClick: () -> Unit,
    onSearchClick: () -> Unit,
) {
    val spacing = MDKTheme.spacing
    val typography = MDKTheme.typography
    // Because clickable comes before padding, the padded space inside the border also responds to
    // taps.
    Row(modifier = modifier
        .clickable { onSearchClick() }
        .fillMaxWidth()
        .border(1.dp, Color.Black, RoundedCornerShape(spacing.medium))
        .background(color = Color.White, shape = RoundedCornerShape(spacing.small))
        .padding(vertical = spacing.medium, horizontal = spacing.large),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This clickable is nested inside the row's clickable, and Compose gives a tap to the
        // innermost handler, so a tap on the heart calls only onHeartClick and not onSearchClick.
        Image(
            painter = painterResource(DrawableRes2.favouriteFilledIcon),
            contentDescription = "",
            modifier = Modifier
                .size(spacing.iconSize)
                .clickable {
                    onHeartClick()
                },
            )
        // Padding comes before width, so the spacer takes spacing.medium on each side plus 1dp,
        // and the grey background fills only that 1dp by iconSize line.
        Spacer(
            modifier = Modifier
                .padding(horizontal = spacing.medium)
                .clip(RectangleShape)
                .height(spacing.iconSize)
                .width(1.dp)
                .background(GreyScale.shade2)
        )
        // With origin "LHR" and destination "JFK", this shows "LHR to JFK".
        Text(
            text = "${displayData.route.origin} to ${displayData.route.destination}",
            modifier = Modifier.padding(end = spacing.small),
            color = GreyScale.shade7,
            textAlign = TextAlign.Center,
            style = typography.body.applyMedium()
        )
        // The circular clip is applied to the spacing.small square, so the grey background shows
        // as a round dot with gaps of spacing.small on each side.
        Spacer(
            modifier = Modifier
                .padding(horizontal = spacing.small)
                .clip(CircleShape)
                .size(spacing.small)
                .background(GreyScale.shade4)
        )
        Image(
            painter = painterResource(DrawableRes2.searchResultIcon),
            contentDescription = "",
            modifier = Modifier.size(spacing.large),
            colorFilter = ColorFilter.tint(GreyScale.shade7)
        )
        // totalPassengerCount is shown exactly as it is given, so the caller must pass text that
        // is already formatted.
        Text(
            text = displayData.totalPassengerCount,
            modifier = Modifier.padding(start = spacing.small),
            color = GreyScale.shade7,
            textAlign = TextAlign.Center,
            style = typography.body.applyMedium()
        )
    }
}
