/*
 * Moves the form either into search state or back to the default fare state. In both cases it then
 * stores the same points flag through setUsePoints, after the state change.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.nfs.FormState
import kotlinx.coroutines.CoroutineScope

internal class ToggleStateAction(
    private val isGoingToSearchState: Boolean,
    private val nfs: NfsViewModel,
    private val points: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isGoingToSearchState) {
            nfs.updateSearchState(usePoints = points)
        } else {
            nfs.setFareState(FormState.DefaultState)
        }
        nfs.setUsePoints(points)
    }
}
