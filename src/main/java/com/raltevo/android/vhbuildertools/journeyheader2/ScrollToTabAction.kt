/*
 * Suspend action that runs the click callback and then animates the pager to the page given by
 * tabRowSelectedIndex for the shared selected-index state.
 */
package com.raltevo.android.vhbuildertools.journeyheader2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope as LaunchScope

internal class ScrollToTabAction(
    private val onClick: () -> Unit,
    private val pagerState: PagerState,
    private val selectedIndex: MutableIntState
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(coroutineScope: LaunchScope) {
        // This runs before the index is read, so any change it makes to selectedIndex decides the
        // target page.
        onClick()
        pagerState.animateScrollToPage(tabRowSelectedIndex(selectedIndex))
    }
}
