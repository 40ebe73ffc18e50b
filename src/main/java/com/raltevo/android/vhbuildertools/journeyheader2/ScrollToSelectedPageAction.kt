/*
 * Suspend action that ignores its coroutine scope and animates the pager to the page index that
 * scrollableTabRowSelectedIndex returns for the shared selected-index state.
 */
package com.raltevo.android.vhbuildertools.journeyheader2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope as LaunchScope

internal class ScrollToSelectedPageAction(
    private val pagerState: PagerState,
    private val selectedIndex: MutableIntState
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(coroutineScope: LaunchScope) {
        pagerState.animateScrollToPage(scrollableTabRowSelectedIndex(selectedIndex))
    }
}
