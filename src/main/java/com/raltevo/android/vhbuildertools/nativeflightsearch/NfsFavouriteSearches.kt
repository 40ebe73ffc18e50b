/*
 * Renders a favourite-searches block: a title heading, then one NFSSearchItemList row for each
 * entry in searches, with medium spacing after the title and after each row. The three click
 * callbacks are passed unchanged to every row, so the caller decides what a tap, a long tap or a
 * favourite toggle does.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.nfs.SearchItemData
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun SearchList(
    modifier: Modifier = Modifier,
    searches: ImmutableList<SearchItemData>,
    onFavouriteClick: (SearchItemData) -> Unit,
    onClick: (SearchItemData) -> Unit,
    onLongClick: (SearchItemData) -> Unit
) {
    // with(modifier) makes this the caller's modifier, so the Column gets the caller's settings
    // plus wrapContentSize; starting from a plain Modifier here would drop them.
    with(modifier) {
        Column(
            this.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is drawn even when searches is empty; in that case only the title and one
            // spacer appear.
            Text(
                stringResource(StringRes2.favourite_searches_title),
                color = ButtonPalette.GreyScale.shade7,
                textAlign = TextAlign.Center,
                style = MDKTheme.defaultTypography.titleMedium
            )
            Spacer(Modifier.height(MDKTheme.spacing.medium))

            // Rows follow list order and each gets a trailing spacer, so three searches give four
            // spacers, counting the one after the title.
            searches.forEach { searchItemData ->
                NFSSearchItemList(
                    displayData = searchItemData,
                    onFavouriteClick = onFavouriteClick,
                    onClick = onClick,
                    onLongClick = onLongClick
                )
                Spacer(Modifier.height(MDKTheme.spacing.medium))
            }
        }
    }
}
