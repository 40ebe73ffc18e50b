/*
 * Draws a full-width top bar on the theme surface colour, with a title on the left and an optional
 * tappable icon-and-label group on the right. The caller supplies the top inset and decides
 * whether the group shows, and a tap on the group runs the supplied callback. The bar keeps no
 * state of its own.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.raltevo.android.vhbuildertools.airportsearch.DrawableRes2
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
internal fun TopBarWithoutBackButton(
    modifier: Modifier = Modifier,
    title: String,
    showNewSearchButton: Boolean,
    onNewSearchClick: () -> Unit,
    topPadding: Dp,
    ) {
    // Padding comes before background, so the surface colour fills only the area below topPadding
    // and the inset strip above it stays unpainted by this bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding)
            .background(MDKTheme.colors.surface),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all width left over after the button group, which keeps
            // the group at the right edge and makes a long title shrink instead of pushing the
            // group out.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        MDKTheme.spacing.medium
                    ),
                color = MDKTheme.colors.onSurface,
                style = MDKTheme.defaultTypography.titleMedium
            )

            // When false, nothing else sits in the row, so the weighted title spans the full
            // width.
            if (showNewSearchButton) {
                // Because clickable follows padding, the end padding is outside the touch area;
                // only the icon and label respond.
                Row(
                    modifier = Modifier
                        .padding(end = MDKTheme.spacing.medium)
                        .clickable {
                            onNewSearchClick()
                        },
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Sized with a spacing token rather than an icon size, and Crop scales the
                    // drawable to fill that square, trimming any overflow.
                    Image(
                        painter = painterResource(id = DrawableRes2.icon),
                        contentDescription = stringResource(id = StringRes2.newSearch),
                        modifier = Modifier
                            .size(MDKTheme.spacing.medium),
                        contentScale = ContentScale.Crop
                    )

                    // Its colour comes from the button palette, not the theme, so it does not
                    // change with theme colours.
                    Text(
                        text = stringResource(id = StringRes2.newSearch),
                        modifier = Modifier.padding(start = MDKTheme.spacing.small),
                        color = ButtonPalette.TealScale.shade5,
                        style = MDKTheme.defaultTypography.bodyLarge,
                    )
                }
            }
        }
    }
}
