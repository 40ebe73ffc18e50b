/*
 * Suspend action that advances a pager one page and then reports NFS_FIRST_PAGE, the report coming
 * only after scrollToPage finishes.
 */
package com.raltevo.android.vhbuildertools.journey3

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollFirstPageAction(
    private val state: PagerState,
    private val onStep: (JourneyStep) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.scrollToPage(state.currentPage + 1)
        onStep(JourneyStep.NFS_FIRST_PAGE)
    }
}
