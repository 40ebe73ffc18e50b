package com.raltevo.android.vhbuildertools.bottomsheet

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

// Coroutine block that hides the given bottom sheet.
internal class HideSheetLambda(private val state: SheetState) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; hiding runs on the caller's coroutine and suspends until the
     * sheet's hide animation finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        state.hide()
    }
}
