/*
 * Draws a selectable flight row with the origin, a share icon and the destination, plus a check
 * mark when selected. Selection lives in a remembered Boolean state seeded from data.isSelected.
 * Each recomposition reads that state to pick colours through resolveColorSet and to choose the
 * spoken selection text. A click goes through onToggleClicked, which flips the state and then
 * passes the flight identifier and the new value to the caller, so the row recomposes with the
 * other colour set.
 */
package com.raltevo.android.vhbuildertools.tooltip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.raltevo.android.vhbuildertools.sharetrip.FlightToShareData
import com.raltevo.android.vhbuildertools.typography.DefaultTextStyles
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette.GreyScale
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette.TealScale
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun ShareTripFlightButton(
    modifier: Modifier = Modifier, data: FlightToShareData, onClicked: (String, Boolean) -> Unit
) {
    // Seeded only on first composition. Because remember has no key, a later change to
    // data.isSelected does not reset this state; only clicks change it.
    val isToggled = remember { mutableStateOf(data.isSelected) }
    // Recomputed on every recomposition, so one flip switches the text, icon tint and background
    // together.
    val colorSet = resolveColorSet(isToggled.toggled())
    val selectionDescription = stringResource(
        if (isToggled.toggled()) ResourceIds.flightSelectedDescription else ResourceIds.flightNotSelectedDescription
    )
    // Modifier order matters: the background and its shape span the whole row, while clickable
    // follows padding and so covers only the inset area.
    Row(modifier = modifier
        .fillMaxWidth()
        .background(colorSet.backgroundColor, MDKTheme.shapes.mediumShape)
        .padding(horizontal = MDKTheme.spacing.large, vertical = MDKTheme.spacing.medium)
        .clickable { onToggleClicked(onClicked, data, isToggled) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        // Weight 1f gives this flow all the width left after the optional check mark. When the
        // origin, icon and destination don't fit, FlowRow wraps them onto further lines.
        FlowRow(modifier = Modifier
            .padding(vertical = MDKTheme.spacing.small)
            .fillMaxHeight()
            .weight(1f),
            verticalArrangement = Arrangement.Center) {
            Text(
                text = data.origin,
                style = DefaultTextStyles.bodyLarge.copy(textAlign = TextAlign.Start),
                color = colorSet.textColor
            )
            Spacer(Modifier.width(MDKTheme.spacing.small))
            Image(
                painter = painterResource(IdIds.shareIcon),
                contentDescription = stringResource(ResourceIds.shareIconDescription),
                modifier = Modifier.size(MDKTheme.spacing.medium).align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(colorSet.textColor)
            )
            Spacer(Modifier.width(MDKTheme.spacing.small))
            Text(
                text = data.destination,
                Modifier.semantics(false) {
                    // Joins the destination and the selection text into one accessibility
                    // description, and the Button role announces the row as actionable. Passing
                    // false leaves descendants unmerged.
                    contentDescription = data.destination + selectionDescription
                    role = Role.Button
                },
                color = colorSet.textColor,
                style = DefaultTextStyles.bodyLarge.copy(textAlign = TextAlign.Start)
            )
        }
        // The check mark appears only while selected, tinted pure white against the teal
        // background.
        if (isToggled.toggled()) {
            Image(
                painter = painterResource(id = IdIds.checkIcon),
                contentDescription = "",
                modifier = Modifier.size(MDKTheme.spacing.large),
                colorFilter = ColorFilter.tint(ColorPalette.pureWhite)
            )
        }
    }
}

/**
 * Writing value through setToggled is what triggers recomposition of ShareTripFlightButton.
 */
private fun MutableState<Boolean>.toggled(): Boolean = value
private fun MutableState<Boolean>.setToggled(value: Boolean) {
    this.value = value
}

private fun onToggleClicked(
    onClicked: (String, Boolean) -> Unit, data: FlightToShareData,
    isToggled: MutableState<Boolean>
) {
    // The state flips before the callback, so the caller gets the new value. A row that started
    // unselected reports (flightIdentifier, true) on its first click and false on its second.
    isToggled.setToggled(!isToggled.toggled())
    onClicked(data.flightIdentifier, isToggled.toggled())
}

@Composable
fun resolveColorSet(isToggled: Boolean): ColorSet {
    // Selected gives white text on teal shade 5; unselected gives grey shade 7 text on grey shade
    // 1.
    return if (isToggled) {
        ColorSet(ButtonPalette.white, TealScale.shade5)
    } else {
        ColorSet(GreyScale.shade7, GreyScale.shade1)
    }
}
