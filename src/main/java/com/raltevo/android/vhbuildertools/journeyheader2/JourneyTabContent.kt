/*
 * Draws one journey tab with JourneyTab, marking it selected when its destination identifier
 * matches that of the item at scrollableTabRowSelectedIndex(selectedIndex). Since identifiers are
 * compared, two items sharing one are both selected; an index outside tabItems throws.
 */
package com.raltevo.android.vhbuildertools.journeyheader2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.MutableIntState
import com.raltevo.android.vhbuildertools.journey.JourneyHeaderItemDisplayModel

internal class JourneyTabContent(
    private val item: JourneyHeaderItemDisplayModel,
    private val tabItems: List<JourneyHeaderItemDisplayModel>,
    private val selectedIndex: MutableIntState
) : @Composable () -> Unit {

    @ComposableTarget("androidx.compose.ui.UiComposable")
    @Composable
    override operator fun invoke() {
        val selected =
            item.destinationIdentifier == tabItems[scrollableTabRowSelectedIndex(selectedIndex)].destinationIdentifier
        JourneyTab(
            item,
            isSelected = selected
        )
    }
}
