/*
 * Draws a row that picks the origin and the destination: two tappable port boxes of equal width
 * with a white-tinted route icon between them. Each box shows the port code, or a default title
 * when the code is empty, plus an optional points icon and an optional caption. Selection flags
 * set each box's background and border through the resolver functions, and an empty code switches
 * the text style. The composables keep no state, so callers pass in the ports, the selection flags
 * and the click handlers.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.raltevo.android.vhbuildertools.airportsearch.DrawableRes2
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun NFSODFlyFromFlyTo(
    modifier: Modifier = Modifier,
    originPort: NFSPort,
    originSelected: Boolean = false,
    destinationPort: NFSPort,
    destinationSelected: Boolean = false,
    onOriginClick: () -> Unit,
    onDestinationClick: () -> Unit
) {
    // testTagsAsResourceId exposes the testTag values in this subtree as resource ids, so UI
    // automation can find the origin and destination boxes by those tags.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(MDKTheme.spacing.medium)
            .semantics { testTagsAsResourceId = true },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Both boxes use weight(1f), so they split whatever width the fixed-size route icon leaves
        // equally.
        ODPort(
            modifier = Modifier
                .weight(1f)
                .testTag("origin_button"),
            defaultTitle = stringResource(R.string.originDefaultTitle),
            displayData = originPort,
            isSelected = originSelected,
            onClick = { onOriginClick() }
        )
        // The tint makes the route icon white whatever colours its drawable holds.
        Image(
            painter = painterResource(DrawableRes2.routeIcon),
            contentDescription = stringResource(StringRes2.routeIconDescription),
            modifier = Modifier.padding(MDKTheme.spacing.iconPadding).size(MDKTheme.spacing.iconSize),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(
                color = ButtonPalette.white
            )
        )
        ODPort(
            modifier = Modifier
                .weight(1f)
                .testTag("destination_button"),
            defaultTitle = stringResource(R.string.destinationDefaultTitle),
            displayData = destinationPort,
            isSelected = destinationSelected,
            onClick = { onDestinationClick() }
        )
    }
}

/**
 * Draws one port box. The same displayData.code check decides the text, the test tag, the points
 * icon and the style, so all four change together when a port is chosen.
 */
@Composable
fun ODPort(modifier: Modifier = Modifier, defaultTitle: String, displayData: NFSPort, isSelected: Boolean, onClick: () -> Unit) {
    // The border is always drawn 1dp wide and only its colour changes with selection, so the box
    // keeps the same look apart from colour.
    Column(
        modifier = modifier
            .defaultMinSize(minHeight = MDKTheme.spacing.headerHeight)
            .background(resolveBackgroundColor(isSelected))
            .border(
                width = 1.dp,
                color = resolveBorderColor(isSelected),
                shape = RoundedCornerShape(MDKTheme.spacing.smallSpacing)
            )
            .clickable { onClick() }
            .semantics { testTagsAsResourceId = true },
        Arrangement.Center,
        Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty code falls back to defaultTitle. The test tag gets the same fallback, so an
            // unset origin is tagged "selected_port_" followed by the origin default title string.
            Text(
                text = displayData.code.ifEmpty { defaultTitle },
                modifier = Modifier.testTag("selected_port_"+displayData.code.ifEmpty { defaultTitle }),
                color = ButtonPalette.white,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Visible,
                style = resolveTextStyle(displayData.code)
            )
            // The points icon needs a non-empty code too, so a box still showing its default title
            // never shows it, even when velocityPointRequired is true.
            if (displayData.velocityPointRequired && displayData.code.isNotEmpty()) {
                Spacer(modifier = Modifier.width(MDKTheme.spacing.smallSpacing))
                Image(
                    painter = painterResource(DrawableRes2.pointsIcon),
                    contentDescription = stringResource(StringRes2.pointsIconDescription),
                    modifier = Modifier.size(20.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }
        // The caption appears only when nameAndCountry is non-null. An empty string still adds a
        // Text with nothing to show.
        displayData.nameAndCountry?.let {
            Text(
                text = it,
                color = ButtonPalette.white,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Visible,
                style = MDKTheme.typography.caption
            )
        }
    }
}

/**
 * The integer Color constructor takes 0–255 channels, so alpha 25 is about 10% opacity. The
 * unselected box stays transparent and shows whatever lies behind the row.
 */
@Composable
fun resolveBackgroundColor(selected: Boolean): Color {
    return if (selected) {
        // Translucent white highlight for the selected port
        Color(255, 255, 255, 25)
    } else {
        Color.Transparent
    }
}

/**
 * This uses the same white as the text for the selected border. A transparent border keeps the
 * unselected box free of any outline.
 */
@Composable
fun resolveBorderColor(selected: Boolean): Color {
    return if (selected) {
        ButtonPalette.white
    } else {
        Color.Transparent
    }
}

/**
 * The check uses the raw port code, not the shown text, so the default title gets the title style
 * and a real code such as "SYD" gets the heading style.
 */
@Composable
fun resolveTextStyle(portCode: String): TextStyle {
    return if (portCode.isEmpty()) {
        MDKTheme.typography.title
    } else {
        MDKTheme.typography.heading
    }
}
