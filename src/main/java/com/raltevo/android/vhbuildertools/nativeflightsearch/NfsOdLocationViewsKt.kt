/*
 * Renders the current-location entry of a flight search screen in Jetpack Compose. When location
 * is on, locationSection shows the detected port's name, code and country. When it is off, it
 * shows a prompt row that calls onEnableLocationClick. Both cases draw through locationRow, which
 * lays out a pin icon, a text column that fills the width left over, and a trailing value that a
 * points icon can precede. All content comes from parameters, and each row passes its taps to the
 * caller's callback.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.raltevo.android.vhbuildertools.typography.applyMedium
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.airportsearch.DrawableRes2
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
internal fun locationSection(
    modifier: Modifier = Modifier,
    locationEnabled: Boolean,
    port: NFSPort?,
    onClick: () -> Unit,
    onEnableLocationClick: () -> Unit
) {
    Column(
        modifier = modifier.padding(vertical = MDKTheme.spacing.xSmall),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When location is enabled but port is null, nothing is drawn inside the column, so the
        // section keeps only its vertical padding.
        if (locationEnabled) {
            port?.let {
                // A null nameAndCountry becomes an empty description line rather than removing
                // that line. The points icon follows velocityPointRequired.
                locationRow(
                    name = port.name,
                    value = port.code,
                    description = port.nameAndCountry.orEmpty(),
                    showIcon = port.velocityPointRequired,
                    onClick = { onClick() },
                )
            }
        } else {
            // Location access is off: offer a row that asks the user to enable it
            locationRow(
                name = stringResource(R.string.enableLocationTitle),
                description = stringResource(R.string.enableLocationDescription),
                onClick = { onEnableLocationClick() }
            )
        }
    }
}

/**
 * The defaults fit the enable-location prompt: an empty value and showIcon false leave the
 * trailing area holding only an empty text with its start padding.
 */
@Composable
fun locationRow(
    modifier: Modifier = Modifier,
    name: String,
    value: String = "",
    description: String,
    showIcon: Boolean = false,
    onClick: () -> Unit
) {
    // clickable comes after padding, so the area that reacts to taps is inside the horizontal and
    // vertical padding rather than the full row bounds.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = MDKTheme.spacing.medium, vertical = MDKTheme.spacing.small)
                .clickable(onClick = { onClick() }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The empty contentDescription treats the pin as decorative, so accessibility services
        // skip it.
        Image(
            painter = painterResource(id = R.drawable.nfs_location_pin),
            contentDescription = "",
            modifier =
                Modifier.Companion.size(
                    MDKTheme.spacing.iconSize,
                ),
        )

        // weight(1f) gives this column all the width left after the pin and the trailing row. A
        // long description is then cut short instead of pushing the value off screen.
        Column(
            modifier =
                Modifier
                    .padding(start = MDKTheme.spacing.medium)
                    .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                name,
                color = ButtonPalette.GreyScale.shade7,
                textAlign = TextAlign.Companion.Start,
                style = MDKTheme.typography.body,
            )
            Spacer(modifier = Modifier.height(MDKTheme.spacing.xSmall))
            // The description is held to one line with an ellipsis, while name has no line limit
            // and may wrap.
            Text(
                text = description,
                color = ButtonPalette.GreyScale.shade5,
                textAlign = TextAlign.Companion.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MDKTheme.typography.caption,
            )
        }

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With the icon shown, its spacer plus the value's start padding put two small gaps
            // between the icon and the code; without it, only the padding remains.
            if (showIcon) {
                Image(
                    painter = painterResource(id = DrawableRes2.pointsIcon),
                    contentDescription = stringResource(StringRes2.pointsIconDescription),
                    modifier =
                        Modifier.Companion.size(
                            MDKTheme.spacing.medium,
                        ),
                )
                Spacer(modifier = Modifier.width(MDKTheme.spacing.small))
            }
            Text(
                text = value,
                modifier = Modifier.padding(start = MDKTheme.spacing.small),
                color = ButtonPalette.GreyScale.shade7,
                textAlign = TextAlign.Start,
                style = MDKTheme.typography.body.applyMedium(),
            )
        }
    }
}
