/*
 * Suspend action that calls onSkip in JourneyTrackerOnly mode and otherwise advances the pager one
 * page from its current page, with no step reported.
 */
package com.raltevo.android.vhbuildertools.journey3

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollOrSkipAction(
    private val mode: JourneyMode,
    private val onSkip: () -> Unit,
    private val state: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == JourneyMode.JourneyTrackerOnly) onSkip() else state.scrollToPage(state.currentPage + 1)
    }
}
