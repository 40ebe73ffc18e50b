/*
 * Draws a MenuEntry as a full-width, dark blue rounded panel with light blue text: an underlined,
 * centred title and, below it, a fixed note read from resources. Tapping the title hands the
 * entry's DisruptionLink to onLinkClick through emitLinkClick, and nothing is emitted when the
 * entry has no link. Spacing and typography come from MDKTheme.
 */
package com.raltevo.android.vhbuildertools.partnerairline

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.flightdetails3.DisruptionLink
import com.raltevo.android.vhbuildertools.flighttoppanel2.FlightTopPanelColorSet
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.menu.MenuEntry
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun PartnerAirlineInfo(
    modifier: Modifier = Modifier,
    displayModel: MenuEntry,
    onLinkClick: (DisruptionLink) -> Unit,
) {
    val colorSet = FlightTopPanelColorSet(
        backgroundColor = ButtonPalette.BlueScale.darkest,
        textColor = ButtonPalette.BlueScale.lightest
    )

    val spacing = MDKTheme.spacing
    val text = MDKTheme.typography

    // The outer padding comes before background, so the panel is inset by spacing.medium on the
    // top and sides and has no bottom gap. The background is drawn with spacing.large corners. The
    // later 4.dp clip only clips the Text children drawn inside the panel.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(spacing.medium, spacing.medium, spacing.medium, 0.dp)
            .background(colorSet.backgroundColor, RoundedCornerShape(spacing.large))
            .clip(RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the title is clickable, and its tappable area includes its padding. The title text
        // itself comes from displayModel.title.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.small,
                    top = spacing.extraSmall,
                    end = spacing.small
                )
                .clickable { emitLinkClick(onLinkClick, displayModel) },
            text = displayModel.title,
            style = text.body.plus(
                TextStyle(
                    textAlign = TextAlign.Center
                )
            ),
            textDecoration = TextDecoration.Underline,
            color = colorSet.textColor,
            textAlign = TextAlign.Center
        )
        // The note text does not depend on displayModel. It has zero top padding, so it sits
        // directly under the title, and its extraSmall bottom padding closes the panel.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.small,
                    top = 0.dp,
                    end = spacing.small,
                    bottom = spacing.extraSmall
                ),
            text = stringResource(ResourceIds.partnerAirlineLinkNote),
            style = text.body.plus(
                TextStyle(
                    textAlign = TextAlign.Center
                )
            ),
            color = colorSet.textColor,
            textAlign = TextAlign.Center
        )
    }
}

private fun emitLinkClick(
    onLinkClick: (DisruptionLink) -> Unit,
    displayModel: MenuEntry,
) {
    // onClick is nullable, so a tap on an entry without a DisruptionLink does nothing. With a
    // link, onLinkClick receives that same object.
    displayModel.onClick?.let(onLinkClick)
}
