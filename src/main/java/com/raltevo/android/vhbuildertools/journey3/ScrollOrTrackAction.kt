/*
 * Suspend action that calls onSkip in JourneyTrackerOnly mode; otherwise it advances the pager one
 * page and then reports TRACK.
 */
package com.raltevo.android.vhbuildertools.journey3

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollOrTrackAction(
    private val mode: JourneyMode,
    private val onSkip: () -> Unit,
    private val state: PagerState,
    private val onTrack: (JourneyStep) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == JourneyMode.JourneyTrackerOnly) onSkip() else {
            // The scroll suspends until it is done, so onTrack runs with the pager already on the
            // next page.
            state.scrollToPage(state.currentPage + 1)
            onTrack(JourneyStep.TRACK)
        }
    }
}
