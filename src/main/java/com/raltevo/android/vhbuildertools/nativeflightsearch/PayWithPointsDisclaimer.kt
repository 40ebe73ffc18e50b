/*
 * Renders a rounded coral-red disclaimer card with a tinted icon on the left and a title and
 * message on the right, all tinted redOrange. Theme spacing values are read once at the top and
 * captured by the drawWithContent lambda. That lambda paints a vertical divider over the card
 * after its children are drawn. The divider's stroke width reuses borderWidth, the same value that
 * pushes the icon column down.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun PayWithPointsDisclaimer(modifier: Modifier = Modifier) {
    val spacing = MDKTheme.spacing
    val topSpacing = spacing.borderWidth
    val dividerX = spacing.dividerInset
    val dividerY = spacing.dividerTop
    // Modifier order matters here. The background comes before padding, so the coral fill covers
    // the padding too. drawWithContent comes after padding, so the divider's coordinates and size
    // are those of the padded inner area, not the whole card.
    Row(
        modifier = modifier.background(ColorPalette.coralRed,RoundedCornerShape(spacing.itemGap))
            .wrapContentHeight().padding(spacing.contentPadding)
            .drawWithContent { drawDisclaimerDivider(topSpacing, dividerX, dividerY) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.padding(top = topSpacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is sized with contentPadding, the same value used for the card's inner
            // padding. With a null contentDescription it is treated as decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_pay_with_points_disclaimer),
                contentDescription = null,
                modifier = Modifier.size(spacing.contentPadding),
                colorFilter = ColorFilter.tint(ColorPalette.redOrange)
            )

        }
        Column(
            modifier = Modifier.padding(horizontal = spacing.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.nfs_pay_with_points_disclaimer_title),
                color = ColorPalette.redOrange,
                style = MDKTheme.typography.calloutTitle
            )
            Text(
                text = stringResource(id = R.string.nfs_pay_with_points_disclaimer_message),
                modifier = Modifier.padding(top = spacing.itemGap),
                color = ColorPalette.redOrange,
                style = MDKTheme.typography.calloutBody
            )
        }
    }
}

// Draws a vertical line at x, from y down to the bottom edge, over the content
private fun ContentDrawScope.drawDisclaimerDivider(strokeSize: Dp, x: Dp, y: Dp) {
    // drawContent runs first so the line is painted above the row's children. Calling it last
    // would hide the line under them.
    drawContent()
    // toPx converts with the current density, so the divider keeps the same visual position on
    // every screen.
    val dividerStartPoint = Offset(x.toPx(), y.toPx())
    // size.height is the padded area's height, so the line stretches with the wrapped text. If
    // dividerTop exceeds that height, the end lies above the start and the line is drawn upward.
    val dividerEndPoint = Offset(x.toPx(), size.height)
    drawLine(
        color = ColorPalette.redOrange,
        start = dividerStartPoint,
        end = dividerEndPoint,
        strokeWidth = strokeSize.toPx()
    )
}
