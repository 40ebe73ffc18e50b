package com.raltevo.android.vhbuildertools.journey3

import androidx.compose.foundation.pager.PagerState
import com.raltevo.android.vhbuildertools.Xg.K

/**
 * In JourneyTrackerOnly mode this skips instead of scrolling; in other modes it moves the pager
 * one page forward.
 */
internal class ScrollOrSkipAction(
    private val mode: JourneyMode,
    private val onSkip: () -> Unit,
    private val state: PagerState
) : suspend (K) -> Unit {
    override suspend fun invoke(scope: K) {
        if (mode == JourneyMode.JourneyTrackerOnly) onSkip() else state.scrollToPage(state.currentPage + 1)
    }
}
