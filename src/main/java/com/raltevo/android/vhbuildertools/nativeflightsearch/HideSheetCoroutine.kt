/*
 * A suspending function object over a SheetState: invoking it suspends on hide(), so a caller can
 * launch it directly.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Launched to collapse the bottom sheet.
internal class HideSheetCoroutine(
    private val state: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.hide()
    }
}
