/*
 * Renders a recent-searches section as one vertical column: a heading, then one row for each entry
 * of the given list with the same gap after each, and optionally a tappable footer link. Each row
 * receives the per-item callbacks, while the footer uses its own callback.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.clickable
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

/**
 * Every parameter except searches and onClick has a default, so a caller that only handles plain
 * taps can leave out the favourite, remove and footer handlers. With an empty list, only the
 * heading, its gap and the footer are drawn.
 */
@Composable
fun recentSearches(
    modifier: Modifier = Modifier,
    searches: ImmutableList<SearchItemData>,
    showFooter: Boolean = true,
    onFooterClick: () -> Unit = {},
    onSelected: (SearchItemData) -> Unit = { },
    onClick: (SearchItemData) -> Unit,
    onRemove: (SearchItemData) -> Unit = { },
) {
    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(StringRes2.recentSearchesHeading),
            color = ButtonPalette.GreyScale.shade7,
            textAlign = TextAlign.Center,
            style = MDKTheme.typography.heading,
        )

        Spacer(modifier = Modifier.height(MDKTheme.spacing.itemGap))

        // Rows follow list order. The gap after the last row means the footer sits itemGap plus
        // sectionGap below it.
        for (item in searches) {
            // onSelected is passed in as onFavouriteClick and onRemove as onLongClick; the row
            // decides when to call each one.
            NFSSearchItemList(
                displayData = item,
                onFavouriteClick = onSelected,
                onClick = onClick,
                onLongClick = onRemove
            )

            Spacer(modifier = Modifier.height(MDKTheme.spacing.itemGap))
        }

        if (showFooter) {
            Spacer(modifier = Modifier.height(MDKTheme.spacing.sectionGap))

            Text(
                text = stringResource(StringRes2.recentSearchesFooter),
                modifier = Modifier
                    .clickable {
                    onFooterClick()
                },
                color = MDKTheme.colors.link,
                textAlign = TextAlign.Center,
                style = MDKTheme.typography.link,
            )
        }
    }
}
