/*
 * Shows the empty state of the native flight search: a column centred on the horizontal axis with
 * an image, a gap, a title and a subtitle, each read from resources and styled from MDKTheme.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.raltevo.android.vhbuildertools.airportsearch.DrawableRes2
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
internal fun NFSEmpty(modifier: Modifier = Modifier) {
    // Spacing tokens are read once and used for the outer padding, the image gap and the title
    // row.
    val spacing = MDKTheme.spacing

    // Padding is chained after the caller's modifier, so anything the caller sets, such as size or
    // background, wraps the padded area rather than sitting inside it.
    Column(
        modifier = modifier
            .padding(spacing.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The description comes from a string resource so accessibility services can announce the
        // image.
        Image(
            painter = painterResource(DrawableRes2.ic_empty),
            contentDescription = stringResource(StringRes2.native_flight_search_empty_image_description),
            modifier = Modifier,
        )

        Spacer(modifier = Modifier.height(spacing.iconGap))

        // Each text sits in its own wrapping Row, so the column's centre alignment positions it;
        // TextAlign.Center only takes effect when the text breaks over several lines.
        Row(
            modifier = Modifier.padding(vertical = spacing.verticalSpacing),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(StringRes2.native_flight_search_empty_title),
                color = MDKTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = MDKTheme.defaultTypography.titleMedium,
            )
        }

        // No padding here: the title row's vertical padding already separates the title from the
        // subtitle.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(StringRes2.native_flight_search_empty_subtitle),
                color = MDKTheme.colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MDKTheme.defaultTypography.bodyLarge,
            )
        }
    }
}
