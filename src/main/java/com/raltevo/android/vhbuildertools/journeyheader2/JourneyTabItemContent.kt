/*
 * Draws one journey tab with JourneyTab, selected when its destination identifier equals the one
 * at tabRowSelectedIndex(selectedIndex) in tabItems. Because identifiers rather than positions are
 * compared, duplicates both show selected, and an out-of-range index throws.
 */
package com.raltevo.android.vhbuildertools.journeyheader2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.MutableIntState
import com.raltevo.android.vhbuildertools.journey.JourneyHeaderItemDisplayModel

internal class JourneyTabItemContent(
    private val item: JourneyHeaderItemDisplayModel,
    private val tabItems: List<JourneyHeaderItemDisplayModel>,
    private val selectedIndex: MutableIntState
) : @Composable () -> Unit {

    @ComposableTarget("androidx.compose.ui.UiComposable")
    @Composable
    override operator fun invoke() {
        val selected =
            item.destinationIdentifier == tabItems[tabRowSelectedIndex(selectedIndex)].destinationIdentifier
        JourneyTab(
            item,
            isSelected = selected
        )
    }
}
