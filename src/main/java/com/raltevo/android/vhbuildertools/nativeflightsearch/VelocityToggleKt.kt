/*
 * Draws a full-width row holding a switch on the left and a label column on the right, for turning
 * a velocity option on or off. The switch's position lives in local remembered state, seeded from
 * isVelocitySwitchOn. Each tap updates that state and then passes the new value to onToggle. The
 * same state picks the row's background colour and decides whether the savings line appears under
 * the label.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.typography.applyMedium
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun VelocityToggle(
    modifier: Modifier = Modifier,
    savings: String?,
    isVelocitySwitchOn: Boolean,
    onToggle: (Boolean) -> Unit
) {
    // The remember block has no key, so isVelocitySwitchOn is read only on first composition;
    // after that the switch follows taps stored here rather than later values of the parameter.
    var velocityState by remember { mutableStateOf(isVelocitySwitchOn) }
    val isChecked = velocityState
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(if (isChecked) ColorPalette.lavenderMist else ColorPalette.oliveGreen)
            .padding(horizontal = MDKTheme.spacing.horizontalPadding)
            .padding(top = MDKTheme.spacing.itemSpacing, bottom = MDKTheme.spacing.groupSpacing)
            .semantics {
                // Exposes testTag values such as velocity_toggle_switch as resource IDs for this
                // row and its children, so UI Automator style tests can find them.
                testTagsAsResourceId = true
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Switch(
                checked = isChecked,
                onCheckedChange = remember(onToggle) {
                    {
                        // Local state is set before the callback, so the switch, background and
                        // savings line recompose even if the caller ignores the event.
                        velocityState = it
                        onToggle(it)
                    }
                },
                modifier = Modifier
                    .testTag("velocity_toggle_switch"),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = ColorPalette.pureWhite,
                    checkedTrackColor = ColorPalette.mossGreen,
                    uncheckedThumbColor = ColorPalette.pureWhite,
                    uncheckedTrackColor = ColorPalette.steelBlue
                )
            )
        }
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = MDKTheme.spacing.groupSpacing),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.velocityToggleLabel),
                color = MDKTheme.colors.textColor,
                textAlign = TextAlign.Start,
                style = MDKTheme.typography.body.applyMedium()
            )
            // Both conditions are needed: savings of "40" with the switch off shows nothing, and a
            // null savings with the switch on shows only the label.
            if (savings != null && isChecked) {
                Row(
                    modifier = Modifier
                        .padding(top = MDKTheme.spacing.tightSpacing),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.velocitySavingsLabel),
                        color = MDKTheme.colors.textColor,
                        textAlign = TextAlign.Start,
                        style = MDKTheme.typography.caption
                    )
                    // The savings string is joined to the suffix resource with one space, so "40"
                    // becomes "40 " followed by the suffix text, drawn in mossGreen.
                    Text(
                        text = "$savings ${stringResource(R.string.velocitySavingsSuffix)}",
                        modifier = Modifier.padding(start = MDKTheme.spacing.itemSpacing),
                        color = ColorPalette.mossGreen,
                        textAlign = TextAlign.Start,
                        style = MDKTheme.typography.caption.applyMedium()
                    )
                }
            }
        }
    }
}
